/*
 * One list screen serves three modes, chosen by the "request_type" extra. "request_loading_tposm"
 * lists the category's types in a quantity adapter for productType and saves the whole list on
 * leaving. "request_deployment_remarks_tposm" lists deployment-order types, hides Proceed and
 * opens TPOSMCategoryRemarkListScreen for the tapped type. Any other value lists deployment types,
 * saves each item on leaving, and passes the items with positive quantities to
 * SummarySaleListScreen through UploadAbleDataConteiner. Back and Proceed both end in onBackClick,
 * and the screen closes when the summary returns RESULT_OK.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMTypeListAdapter;
import com.brilalin.main.adapters.TPOSMTypeListDeploymentAdapter;
import com.brilalin.main.adapters.TPOSMTypeListDeploymentWithRemarksAdapter;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.ArrayList;

public class TPOSMTypeListScreen extends BaseListActivity {

	private TextView title;
	private ListView listView;
	private Button proceed;
	private TPOSMTypeListAdapter adapter;
	private int categoryId = 0;
	/**
	 * Only the adapter for the current mode is ever assigned. The other two stay null, so every
	 * method checks requestType the same way before touching one.
	 */
	private TPOSMTypeListDeploymentWithRemarksAdapter tposmTypeListDeploymentWithRemarksAdapter;
	private TPOSMTypeListDeploymentAdapter tposmTypeListDeploymentAdapter;
	private String requestType;
    private String productType;
    /**
     * Read from "request_type_sale_order". It is passed to each DAO save and existence check in
     * the third mode.
     */
    private String dataType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tposm_type_list_screen);

		listView = (ListView) findViewById(android.R.id.list);
		title = (TextView) findViewById(R.id.title);
		proceed = (Button) findViewById(R.id.proceed_btn);
		title.setText("PRODUCT");
        categoryId = getIntent().getIntExtra("tposm_category_id", -1);
        requestType = getIntent().getStringExtra("request_type");
        productType = getIntent().getStringExtra("product_type");
        dataType = getIntent().getStringExtra("request_type_sale_order");
		proceed.setVisibility(View.VISIBLE);
        // requestType must be present, because a null value would throw on this first equals call.
        if(requestType.equals("request_loading_tposm")) {
            adapter = new TPOSMTypeListAdapter(this, productType,LoadDataDao.getTPOSMTypes(categoryId));
            listView.setAdapter(adapter);
        } else if(requestType.equals("request_deployment_remarks_tposm")) {
            tposmTypeListDeploymentWithRemarksAdapter = new TPOSMTypeListDeploymentWithRemarksAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeploymentOrder(categoryId));
            listView.setAdapter(tposmTypeListDeploymentWithRemarksAdapter);
            proceed.setVisibility(View.GONE);
        } else {
            // "SALE_DATA" selects the deployment list and any other value selects the
            // deployment-order list. dataType must not be null in this mode.
            if(dataType.equals("SALE_DATA")) {
                tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeployment(categoryId));
            } else {
                tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeploymentOrder(categoryId));
            }
            listView.setAdapter(tposmTypeListDeploymentAdapter);
        }
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

        // Only the remarks mode reacts to a tap. Taps in the other modes do nothing here.
        if(requestType.equals("request_deployment_remarks_tposm")) {
            Intent intent = new Intent(this, TPOSMCategoryRemarkListScreen.class);
            // Passes the keys that TPOSMCategoryRemarkListScreen reads in onCreate: remark type,
            // category map id, category id and type id.
            intent.putExtra("remark_Id", ((TposmType) tposmTypeListDeploymentWithRemarksAdapter.getParentTitleVector().get(position)).getRemarkTypeId());
            intent.putExtra("category_map_id", ((TposmType) tposmTypeListDeploymentWithRemarksAdapter.getParentTitleVector().get(position)).getCategoryMapId());
            intent.putExtra("tposm_category_id", categoryId);
            intent.putExtra("tposm_type_id", ((TposmType) tposmTypeListDeploymentWithRemarksAdapter.getParentTitleVector().get(position)).getId());
            startActivity(intent);
        }
	}

	/**
	 * Runs on every resume, including the first one after onCreate, so the adapters built in
	 * onCreate are replaced at once. In the third mode this method always queries the
	 * deployment-order list, whatever dataType holds.
	 */
	private void repaint(){
        if(requestType.equals("request_loading_tposm")) {
            adapter = new TPOSMTypeListAdapter(this, productType, LoadDataDao.getTPOSMTypes(categoryId));
            listView.setAdapter(adapter);
        } else if(requestType.equals("request_deployment_remarks_tposm")) {
            tposmTypeListDeploymentWithRemarksAdapter = new TPOSMTypeListDeploymentWithRemarksAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeploymentOrder(categoryId));
            listView.setAdapter(tposmTypeListDeploymentWithRemarksAdapter);
        } else {
            tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeploymentOrder(categoryId));
            listView.setAdapter(tposmTypeListDeploymentAdapter);
        }

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// onBackClick handles the back key and decides whether this screen finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		repaint();
	}

    /**
     * Returns true only if every listed type already has a survey record, and stops at the first
     * type that has none. An empty list returns false because isExist starts false.
     */
    private boolean isVisitedCategory() {
        boolean isExist = false;
        ArrayList<TposmType> items = tposmTypeListDeploymentAdapter.getParentTitleVector();
        for (TposmType item : items) {
            isExist = MerchandiserDataDao.isTPOSMCategoryDeploymentTypeSurveyExist(categoryId, item.getId(), UserPreferences.getPreferences().getSurveyId(this), dataType);
            if (!isExist) {
                break;
            }
        }
        return isExist;
    }
	public void onBackClick() {
        if(requestType.equals("request_loading_tposm")) {

            // Saves every row of the loading adapter for this category and product type, then
            // closes.
            MerchandiserDataDao.insertTPOSMCategorySyncData(adapter.getParentTitleVector(),categoryId, productType);
            finish();
        } else if(requestType.equals("request_deployment_remarks_tposm")) {
            finish();
        } else {
            ArrayList<TposmType> tposmTypes = new ArrayList<>();
            ArrayList<TposmType> items = tposmTypeListDeploymentAdapter.getParentTitleVector();
            // Every item is written with remark -1, whatever its quantity. Only items with a
            // quantity above zero are collected for the summary.
            for (TposmType item : items) {
                MerchandiserDataDao.insertTPOSMCategoryTypeDataSync(item, categoryId,
                        UserPreferences.getPreferences().getSurveyId(this), -1, dataType);
                if (item.getQuantity() > 0) {
                    tposmTypes.add(item);
                }
            }
            if (tposmTypes.size() > 0) {
                // The filtered list is handed over through the shared container for the summary
                // screen to read.
                UploadAbleDataConteiner.getDataContainer().setTposmTypes(tposmTypes);
                Intent intent = new Intent(this, SummarySaleListScreen.class);
                // Request code 2. onActivityResult closes this screen on RESULT_OK without
                // checking the code, and any other result leaves the screen open.
                startActivityForResult(intent, 2);
            } else {
                finish();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            finish();
        }
    }
	public void onProceedClick(View v) {
		onBackClick();
	}

}
