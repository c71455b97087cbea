/*
 * Lists the off-take groups of the selected shop and root and opens the collection screen for a
 * tapped group, taking a picture first when the group requires one. Each group entry is a string
 * split on "_". Part 0 becomes the selected group id in the shared container, and part 2 equal to
 * "Y" requires a camera capture. A successful capture marks the group visited, records image data
 * and then opens OfTakeInformationCollectionScreen; groups without that flag are marked visited
 * and opened directly. Back leaves only when every group is marked visited and, if the receipt
 * button is shown, a receipt picture was taken; the button's red text records that.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TakeOffGroupAdapter;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class OffTakeGroupListScreen extends BaseListActivity {
    private Vector<String> groupTitle;
    private ListView listView;
    private TextView shopName;
    private TextView rootName;
    private TextView date;
    private String selectedShopTitle = null;
    private TakeOffGroupAdapter adapter;
    private String shopId;
    private String rootId;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so onActivityResult can still find
     * the tapped group if the activity was recreated while the camera ran.
     */
    private int selectedPosition;
    /**
     * The two request codes let onActivityResult tell a group picture from a receipt picture.
     */
    private static final int CAMERA_AFTER_PIC_REQUEST = 2;
    private static final int CAMERA_TERTIRAY_SALES_PICS = 3;
    /**
     * Its text colour doubles as state: it turns red once a receipt picture returns RESULT_OK, and
     * onKeyDown checks for that colour.
     */
    private Button tertiaryPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.off_take_title_list_screen);
        if (savedInstanceState != null)
            selectedPosition = savedInstanceState.getInt("selectedPosition");

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        tertiaryPicture = (Button) findViewById(R.id.tertiaryPicture);
        rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        // If loading throws, the assignment never completes, so groupTitle is still null when the
        // alert is shown and when it is passed to the adapter.
        try {
            groupTitle = LoadDataDao.getOffTakeGroupTitle(shopId, rootId);
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(OffTakeGroupListScreen.this, groupTitle);
        }
        listView = (ListView) findViewById(android.R.id.list);
        adapter = new TakeOffGroupAdapter(shopId, rootId, this, groupTitle);
        listView.setAdapter(adapter);
        selectedShopTitle = Resources.getResources().getSelectedShopName();

        tertiaryPicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Receipt capture uses its own request code, so its result only recolours this
                // button and opens no screen.
                Intent i = new Intent(OffTakeGroupListScreen.this, CameraActivity.class);
                i.putExtra(getString(R.string.image_type), 16);
                startActivityForResult(i, CAMERA_TERTIRAY_SALES_PICS);
            }

        });

        tertiaryPicture.setText(getString(R.string.receipt));
        tertiaryPicture.setTextColor(getResources().getColor(R.color.white));
        // Only the exact preference value "Y" shows the button; any other value hides it, and then
        // back does not wait for a receipt.
        if (UserPreferences.getPreferences().getOffTakePictureStatus(this).equals("Y"))
            tertiaryPicture.setVisibility(View.VISIBLE);
        else
            tertiaryPicture.setVisibility(View.GONE);

    }

    /**
     * Checks every group string in the adapter against the visited records under
     * DATABASE_VISITED_OFF_TAKE without stopping at the first miss. It returns true for an empty
     * list.
     */
    private boolean isVisitedAssetType() {
        boolean isPreference = true;
        for (int i = 0; i < adapter.getTakeOffGroupNameVector().size(); i++) {
            String parentTitle = adapter.getTakeOffGroupNameVector().get(i);
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitle,
                    Resources.DATABASE_VISITED_OFF_TAKE)) {
                isPreference = false;
            }
        }
        return isPreference;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        selectedPosition = position;

        // An entry such as "12_Name_Y" gives group id "12" and picture flag "Y". An entry with
        // fewer than two underscores makes idvalue[2] throw ArrayIndexOutOfBoundsException.
        String[] idvalue = adapter.getTakeOffGroupNameVector().get(position).split("_");
        UploadAbleDataConteiner.getDataContainer().setSelectedOffTakeGroupId(idvalue[0]);
        // A group that needs a picture is marked visited only after the capture returns RESULT_OK;
        // a cancelled capture leaves it unvisited.
        if (idvalue[2].equals("Y")) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(getString(R.string.image_type), 15);
            startActivityForResult(intent, CAMERA_AFTER_PIC_REQUEST);
        } else {
            // Marks the full group string as visited, the same string isVisitedAssetType later
            // checks.
            MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                    adapter.getTakeOffGroupNameVector().get(selectedPosition), Resources.DATABASE_VISITED_OFF_TAKE);
            Intent i = new Intent(this, OfTakeInformationCollectionScreen.class);
            Bundle b = new Bundle();
            b.putString("SHOP", "Tertiary");
            i.putExtras(b);
            startActivity(i);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedPosition", selectedPosition);
    }

    /**
     * Refreshes the list when returning from the camera or collection screen so the latest visited
     * state is shown.
     */
    @Override
    protected void onRestart() {
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_AFTER_PIC_REQUEST) {

            MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                    adapter.getTakeOffGroupNameVector().get(selectedPosition), Resources.DATABASE_VISITED_OFF_TAKE);

            // Merchandiser record key for the selected shop and shop timestamp; the image row is
            // written under it with the selected group and tertiary timestamp.
            long pk = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());

            MerchandiserDataDao.insertOffTakeImageData(pk, UploadAbleDataConteiner.getDataContainer()
                    .getSelectedOffTakeGroupId(), UploadAbleDataConteiner.getDataContainer().getTertiaryTimeStamp());

            Intent intent = new Intent(OffTakeGroupListScreen.this, OfTakeInformationCollectionScreen.class);
            Bundle b = new Bundle();
            b.putString(getString(R.string.shop), "Tertiary");
            intent.putExtras(b);
            startActivity(intent);

        } else if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_TERTIRAY_SALES_PICS) {
            // Red text is the marker onKeyDown requires before leaving while the button is
            // visible.
            tertiaryPicture.setTextColor(getResources().getColor(R.color.red));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisitedAssetType()) {
                // Visible and red means the receipt was taken; hidden means none is needed;
                // visible but not red falls through to the alert.
                if (tertiaryPicture.getVisibility() == View.VISIBLE
                        && tertiaryPicture.getCurrentTextColor() == getResources().getColor(R.color.red)) // if tertiarysales
                    // picturs is enabled
                    finishBtn();
                else if (tertiaryPicture.getVisibility() == View.GONE) // if tertiarysales picturs is disabled
                    finishBtn();
                else
                    Resources.getResources()
                            .showAlert(OffTakeGroupListScreen.this, getString(R.string.alert_title),
                                    getString(R.string.visit_all_categories));

            } else {
                Resources.getResources().showAlert(OffTakeGroupListScreen.this, getString(R.string.alert_title),
                        getString(R.string.visit_all_categories));

            }

        }
        // Returns false for every key, including back, and never passes the event to the
        // superclass.
        return false;
    }

    /**
     * Records the shop under asset type "-5" for the selected shop and root, then calls
     * storeDataInDatabase with "1" before finishing.
     */
    private void finishBtn() {
        MerchandiserDataDao.isShopAssetVisited("-5", UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        MerchandiserDataDao.insertVisitedAssetTypeItems("-5", UploadAbleDataConteiner
                .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

        Utils.storeDataInDatabase(OffTakeGroupListScreen.this, "1");
        finish();
    }

}
