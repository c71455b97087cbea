/*
 * Collects display-drive remarks for the selected product: two radio groups (display space, asset
 * availability), a facing count and a photo button that opens CameraActivity. On creation it fills
 * the header labels from the Resources singleton and caches the route and shop ids from the shared
 * UploadAbleDataConteiner. Nothing is saved until Back is pressed. Back validates the inputs,
 * requires a display-drive time in the container, builds a DisplayDriveOb, passes it to
 * MerchandiserDataDao and closes the screen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class DisplayDriveRemarksListScreen extends BaseActivity {
    /**
     * Request code that tags the camera launch in onTakePhoto.
     */
    private static final int CAMERA_PIC_REQUEST = 1;
    private String shopId;
    private String rootId;
    private String groupId;
    private TextView shopName, rootName, date;
    private RadioGroup displaySpaceRadioGroup, assetAvaiableRadioGroup;
    private DatabaseHandler dbDatabaseHandler = null;
    private EditText facing;


    /**
     * Called when the activity is first created. This is where you should do
     * all of your normal static set up: create views, bind data to lists, and
     * so on. This method is passed a Bundle object containing the activity's
     * previous state, if that state was captured. Always followed by onStart().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.display_drive_asset_screen);

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);

        displaySpaceRadioGroup = (RadioGroup) findViewById(R.id.display_space_avaiable_rgroup);
        assetAvaiableRadioGroup = (RadioGroup) findViewById(R.id.asset_available_rgroup);
        facing = (EditText) findViewById(R.id.facing_id);


        // The view held in the date field shows the KPI label with the category name, not a date.
        rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());

        // These ids are read once here, so later changes to the container do not reach shopId or
        // rootId on this screen.
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        groupId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedOffTakeGroupId();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // getCheckedRadioButtonId returns -1 when nothing is checked, so both groups need a
            // selection. The facing text must also be non-empty, though whitespace alone still
            // passes.
            if (displaySpaceRadioGroup.getCheckedRadioButtonId() > 0 && assetAvaiableRadioGroup.getCheckedRadioButtonId() > 0 && !facing.getText().toString().equals("")) {
                // The save goes ahead only when the shared container holds a display-drive time.
                // Otherwise the picture alert is shown and the screen stays open.
                if (UploadAbleDataConteiner.getDataContainer().getDisplayDriveTime() != null) {

                    // The visible labels of the chosen buttons, not their ids, decide the stored
                    // codes.
                    String spaceAvaiable = ((RadioButton) findViewById(displaySpaceRadioGroup.getCheckedRadioButtonId())).getText().toString();
                    String assetAvaiable = ((RadioButton) findViewById(assetAvaiableRadioGroup.getCheckedRadioButtonId())).getText().toString();

                    DisplayDriveOb poob = new DisplayDriveOb();
                    // The group and product ids are read fresh from the container rather than
                    // taken from the fields cached in onCreate.
                    poob.setGroupId(UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId());
                    poob.setProductId(UploadAbleDataConteiner.getDataContainer().getSelectedProductId());
                    // The comparison ignores case, so "yes" and "YES" both give "Y". Any other
                    // label, including "NA", gives "N".
                    if (spaceAvaiable.equalsIgnoreCase("Yes")) {
                        poob.setRemarkId("Y");
                    } else {
                        poob.setRemarkId("N");
                    }
                    poob.setImageTime(UploadAbleDataConteiner.getDataContainer().getDisplayDriveTime());
                    poob.setFacing(Utils.parseInteger(facing.getText().toString()));
                    // Asset availability has three outcomes: "Yes" gives "Y", "NA" gives "NA", and
                    // anything else gives "N".
                    if (assetAvaiable.equalsIgnoreCase("Yes")) {
                        poob.setAssetAvaiable("Y");
                    } else if (assetAvaiable.equalsIgnoreCase("NA")) {
                        poob.setAssetAvaiable("NA");

                    } else {
                        poob.setAssetAvaiable("N");
                    }
                    poob.setShopId(shopId);
                    poob.setRootId(rootId);

                    MerchandiserDataDao.updateDisplayDriveImageRemarks(poob);

                    // Clearing the time means the next save needs the time set again, which blocks
                    // a second save that reuses the same image time.
                    UploadAbleDataConteiner.getDataContainer().setDisplayDriveTime(null);
                    finish();
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title),
                            getString(R.string.picture_alert));
                }
            } else {
                Resources.getResources().showAlert(this, getString(R.string.alert_title),
                        getString(R.string.empty_msg));
            }
            // Returning true consumes Back in every branch. The activity closes only through the
            // finish call after a successful save.
            return true;
        }


        // Keys other than Back reach the default handling.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Takes a View argument, as an XML onClick handler does. It passes image type 20 and the
     * selected product id under extra keys taken from string resources.
     */
    public void onTakePhoto(View v) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), 20);
        intent.putExtra(getString(R.string.image_id), UploadAbleDataConteiner.getDataContainer().getSelectedProductId());
        startActivityForResult(intent, CAMERA_PIC_REQUEST);

    }

}
