/*
 * Shows a list of units from UnitAdapter for the selected shop. Tapping a unit opens
 * CameraActivity for it. Only a RESULT_OK return records the unit as visited under the "-3"
 * marker, puts it in DataHolder and opens CategoryRemarkListScreen. The tapped row index is kept
 * in a field between the click and the camera result, so takePicture and onActivityResult read the
 * same position. Back or the cancel button saves an end time, then closes the screen only when
 * every unit in the adapter has a visited record; otherwise it shows an alert and stays.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.UnitAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class UnitListScreen extends BaseListActivity {

    private UnitAdapter adapter;
    private TextView shopName;
    private TextView rootName;
    private TextView date;

    private ListView listView;
    /**
     * Row tapped last; set in onListItemClick before the camera starts and read again in
     * onActivityResult to pick the unit to mark and pass on.
     */
    private int selectedPosoition;
    private String selectedShopTitle = null;
    /**
     * Route and shop ids read once in onCreate and used by isVisitedAssetType; markRed reads its
     * own fresh copies from the container.
     */
    private String rootId,shopId;

    private static final int CAMERA_PIC_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_tracking_parent_title_list_screen);
        shopName = (TextView)findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName =(TextView)findViewById(R.id.rootname_text);
        rootName = (TextView)findViewById(R.id.rootname_text);
        date = (TextView)findViewById(R.id.date_text);
        rootName.setText("Channel: "+Resources.getResources().getChennelName());
        date.setText("KPI: "+Resources.getResources().getCategoryName());

        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();


        listView = (ListView) findViewById(android.R.id.list);
        adapter = new UnitAdapter(this);
        listView.setAdapter(adapter);
         selectedShopTitle = Resources.getResources().getSelectedShopName();
    }

    /**
     * Returns true only if each unit in the adapter has a visited record for this shop and route
     * with the "-3" marker. The loop keeps scanning after the first miss. An empty adapter yields
     * true, so back then closes the screen.
     */
    private boolean isVisitedAssetType(){

        boolean allVisited = true;

        for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
            String parentId = adapter.getParentTitleVector().get(i).getId();
            boolean value = MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentId, "-3");
            if (!value)
                allVisited = false;
        }

        return allVisited;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        super.onListItemClick(l, v, position, id);
        // Stored before takePicture because both it and onActivityResult index the adapter with
        // this field.
        selectedPosoition = position;

        takePicture();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed capture leaves the unit unmarked and keeps the user on this
        // screen.
        if (requestCode == CAMERA_PIC_REQUEST && RESULT_OK == resultCode) {
            // Recorded before the next screen starts, so isVisitedAssetType counts this unit once
            // the user comes back.
            markRed(selectedPosoition);

            DataHolder.getDataHolder().setUnit(adapter.getParentTitleVector().get(selectedPosoition));

            Intent intent = new Intent(UnitListScreen.this, CategoryRemarkListScreen.class);
            DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_SCANDARY_DISPLAY);
            startActivity(intent);

        }

    }

    /**
     * Starts the camera with image type 17 and the unit's id as the image id; the result returns
     * to onActivityResult under CAMERA_PIC_REQUEST.
     */
    private void takePicture() {
        Intent intent = new Intent(UnitListScreen.this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), 17);
        intent.putExtra(getString(R.string.image_id),adapter.getParentTitleVector().get(selectedPosoition).getId());
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    /**
     * Inserts the visited record only when the lookup finds none, so photographing the same unit
     * twice adds no second record.
     */
    private void markRed(int poition) {

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        String parentId = adapter.getParentTitleVector().get(poition).getId();
        boolean isRedVisited = MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentId, "-3");
        if (!isRedVisited)
            MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, parentId, "-3");

    }

    @Override
    protected void onRestart() {

        // Redraws the list when the user returns to this screen from a later one.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed here so the visit check in backPress decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onCancelButton(View view) {
        backPress();
    }

    private void backPress(){

        // The end time is saved on every back attempt, even when the alert keeps the user on this
        // screen.
        Utils.saveSurveyTiming(UnitListScreen.this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);

        if (isVisitedAssetType())
            finish();
        else
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_asset_tracking));

    }

}
