/*
 * Lists the actions of the complaint category chosen on ComplaintsCategoryListScreen. Tapping an
 * action stores it as the current action in UploadAbleDataConteiner and opens
 * ComplaintsActionScreen for it. Each tapped action id is recorded in DataHolder's visited-actions
 * map. The back key closes the screen only after every listed action has been opened. If loading
 * or setting up the list throws, an alert is shown and the screen finishes.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ComplaintAdapter;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

/**
 * <h1>Complaint Actions List Screen</h1>
 * Lists the actions of the selected complaint category
 */
public class ComplaintsActionsListScreen extends Activity implements AdapterView.OnItemClickListener {

	private TextView title;
    private TextView details;
    private ComplaintAdapter complaintAdapter;
    private ListView listView;
    /**
     * Rows in display order; the position passed to onItemClick indexes straight into this list.
     */
    private ArrayList<ComplaintActions> complaintActionsArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sublist_activity);
		title = (TextView) findViewById(R.id.title_text);
        details=(TextView) findViewById(R.id.detail_text);
        listView=(ListView)findViewById(R.id.list);
        try{
            complaintActionsArrayList= LoadDataDao.getComplaintGroupsAction(UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId());
            // Passes mode 2 and the actions list, with null for the category list that
            // ComplaintsCategoryListScreen supplies instead.
            complaintAdapter=new ComplaintAdapter(this, Utils.getStringList(complaintActionsArrayList),2,null,complaintActionsArrayList);
            title.setText(getString(R.string.category)+":"+UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getTitle());
            details.setText(UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getInstruction());
            listView.setAdapter(complaintAdapter);
            listView.setOnItemClickListener(this);
        }catch(Exception e){
            Resources.getResources().showAlertwithFinish(this,getString(R.string.alert_title),getString(R.string.no_data));
        }

	}

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null when onCreate failed; otherwise the rows are redrawn when the user
        // returns from an action screen.
        if (complaintAdapter != null) {
            complaintAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is used as both key and value; isVisited checks only whether the key is present.
        DataHolder.getDataHolder().getVisitedComplaintActions().put(complaintActionsArrayList.get(position).getId(),complaintActionsArrayList.get(position).getId());
        UploadAbleDataConteiner.getDataContainer().setComplaintActions(complaintActionsArrayList.get(position));
        startActivity(new Intent(this, ComplaintsActionScreen.class));
    }
	/**
	 * True only when every listed action id has an entry in the visited map; an empty list gives
	 * true.
	 */
	private boolean isVisited(){
        boolean isVisited=true;
        for (ComplaintActions al : complaintActionsArrayList) {
            if(DataHolder.getDataHolder().getVisitedComplaintActions().get(al.getId())==null)
                isVisited=false;
        }
        return isVisited;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here, and it is always consumed, so the
        // screen closes only through finish(). Key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            if(isVisited()){
                finish();
            }else{
                Resources.getResources().showAlert(this,getString(R.string.alert_title),getString(R.string.visit_all_fields));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
