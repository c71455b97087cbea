/*
 * Lists the complaint categories of the selected shop group and opens ComplaintsActionsListScreen
 * for the tapped category. Creating the screen clears DataHolder's visited categories, visited
 * actions and complaint-alert flag, so each new instance starts a fresh round. On resume it shows
 * the complaint alert panel when a yes on ComplaintsActionScreen has set the flag. Back is refused
 * until every category has been opened. Once all have been opened, the "-30" asset entry is
 * recorded for the shop and root before the screen closes.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brilalin.main.adapters.ComplaintAdapter;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

/**
 * <h1>Complaint Categories List Screen</h1>
 * Lists the complaint categories of the selected shop group
 * @category Activity
 */
public class ComplaintsCategoryListScreen extends Activity implements AdapterView.OnItemClickListener {

    private ComplaintAdapter complaintAdapter;
    /**
     * Categories in list order; onItemClick and isVisited both read from this list.
     */
    ArrayList<ComplaintCategories> complaintCategoriesArrayList;
    private ListView listView;
    private LinearLayout complaintAlert;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_screen);
        listView=(ListView)findViewById(R.id.list);
        complaintAlert=(LinearLayout)findViewById(R.id.complaintAlert);
        // These are reset before any click can fill them, so visits from a previous round do not
        // count.
        DataHolder.getDataHolder().setVisitedComplaintActions(null);
        DataHolder.getDataHolder().setVisitedComplaintCategories(null);
        DataHolder.getDataHolder().setShowCompalintAlert(false);

         try{
             complaintCategoriesArrayList=LoadDataDao.getComplaintGroupsCategory(UploadAbleDataConteiner.getDataContainer().getSelectedShopGroupId());
             // Mode 1 with the category list and null for actions, the reverse of the call in
             // ComplaintsActionsListScreen.
             complaintAdapter=new ComplaintAdapter(this,Utils.getStringList(complaintCategoriesArrayList),1,complaintCategoriesArrayList,null);
             listView.setAdapter(complaintAdapter);
             listView.setOnItemClickListener(this);
         }catch(Exception e){
             Resources.getResources().showAlertwithFinish(this,getString(R.string.alert_title),getString(R.string.no_data));
         }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A category counts as visited as soon as it is tapped, whatever happens on its action
        // screens.
        DataHolder.getDataHolder().getVisitedComplaintCategories().put(complaintCategoriesArrayList.get(position).getId(),complaintCategoriesArrayList.get(position).getId());
        UploadAbleDataConteiner.getDataContainer().setSelectedComplaintCategory(complaintCategoriesArrayList.get(position));
        startActivity(new Intent(this, ComplaintsActionsListScreen.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set by a yes answer on ComplaintsActionScreen and is cleared in onCreate, so
        // once the panel appears it stays visible for the rest of this instance.
        if(DataHolder.getDataHolder().isShowCompalintAlert()){
            complaintAlert.setVisibility(View.VISIBLE);
        }else{
            complaintAlert.setVisibility(View.GONE);
        }
        if (complaintAdapter != null) {
            complaintAdapter.notifyDataSetChanged();
        }

    }
    /**
     * True only when every category id has an entry in the visited map; an empty list gives true.
     */
    private boolean isVisited(){
        boolean isVisited=true;
        for (ComplaintCategories al : complaintCategoriesArrayList) {
            if(DataHolder.getDataHolder().getVisitedComplaintCategories().get(al.getId())==null)
                isVisited=false;
        }
        return isVisited;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // After finish() the method does not return true, so the event still reaches
            // super.onKeyDown; only the refused case is consumed.
            if(isVisited()){
                markRed();
                finish();
            }else{
                Resources.getResources().showAlert(this,getString(R.string.alert_title),getString(R.string.visit_all_fields));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records the "-30" asset entry for the current shop and root; the visited check keeps a later
     * pass from inserting it a second time.
     */
    private void markRed(){
        if (!MerchandiserDataDao.isShopAssetVisited(
                "-30", UploadAbleDataConteiner
                        .getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer()
                        .getSelectedRootId())) {
            MerchandiserDataDao
                    .insertVisitedAssetTypeItems(
                            "-30",
                            UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedShopId(),
                            UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedRootId());
        }
    }



}
