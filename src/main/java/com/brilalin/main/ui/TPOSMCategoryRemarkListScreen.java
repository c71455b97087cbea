/*
 * Lists the remarks of one remark type for a single TPOSM type and stores the remark the user
 * taps. The category, category-map and type ids and the remark type come from the launching
 * intent, each falling back to -1 when its extra is missing. Tapping a row builds a TposmType from
 * those ids and then either opens a quantity dialog or writes the remark straight into the current
 * survey. The list is rebuilt after each tap and on every resume.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMRemarkListAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

public class TPOSMCategoryRemarkListScreen  extends BaseListActivity {

	private TextView title;
	private Button proceedBtn;
	private ListView listView;
	private TPOSMRemarkListAdapter adapter;
	/**
	 * Set once in onCreate from the intent. They are passed unchanged to every adapter and to
	 * every TposmType saved from this screen.
	 */
	private int categoryId = 0;
	private int categoryMapId = 0;
	private int tposmTypeId = 0;
    /**
     * Selects which remark list LoadDataDao returns, both here and in every repaint.
     */
    private int remarkType ;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tposm_remark_list_screen);
		categoryId = getIntent().getIntExtra("tposm_category_id", -1);
		categoryMapId = getIntent().getIntExtra("category_map_id", -1);
		tposmTypeId = getIntent().getIntExtra("tposm_type_id", -1);

		title = (TextView) findViewById(R.id.title);
		proceedBtn = (Button) findViewById(R.id.proceed_btn);
		title.setText("POSM REMARK");
        remarkType = getIntent().getIntExtra("remark_Id", -1);

		listView = (ListView) findViewById(android.R.id.list);
		// onResume always follows onCreate, so repaint replaces this adapter straight away with
		// one built from a fresh query.
		adapter = new TPOSMRemarkListAdapter(this, LoadDataDao.getRemarkByType(remarkType), categoryId, tposmTypeId);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// A new TposmType is built for each tap. It carries only the category map id and the type
		// id, and every other field keeps its default.
		TposmType tposmType = new TposmType();
		tposmType.setCategoryMapId(categoryMapId);
		tposmType.setId(tposmTypeId);
        // The remark id is stored as a string in Remarks and parsed here. The click position
        // indexes the adapter's vector directly.
        int reamarkIds = Utils.parseInteger(((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId());
        // remark 26 asks for a quantity before saving
        if (reamarkIds == 26){
            Resources.getResources().showAddQuantityAlert(this, tposmType,categoryId, Utils.parseInteger(((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId()));
        } else {
            // Any other remark is written at once against the survey id held in preferences.
            MerchandiserDataDao.insertTPOSMCategoryTypeDataSync(tposmType,categoryId, UserPreferences.getPreferences().getSurveyId(this), Utils.parseInteger(((Remarks) adapter.getParentTitleVector().get(position)).getRemarkId()));
        }
		repaint();
	}

	/**
	 * Builds a new adapter from a fresh remark query instead of updating the old one.
	 * notifyDataSetChanged then only redraws the adapter just set.
	 */
	public void repaint(){
        adapter = new TPOSMRemarkListAdapter(this, LoadDataDao.getRemarkByType(remarkType), categoryId, tposmTypeId);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		repaint();
	}
}
