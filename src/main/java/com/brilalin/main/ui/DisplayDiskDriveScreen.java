/*
 * Drives the display-drive step for the selected shop, where the user records availability as yes
 * or no and takes a before and an after photo. Both photos come from CameraActivity, with image
 * type 6 for before and 7 for after, and the results land in the container's display-drive object.
 * The after photo can only be taken once a before image exists. Back leaves only when both images
 * are present. In that case asset type "-3" is marked visited for the shop and route before the
 * screen finishes.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class DisplayDiskDriveScreen extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    /**
     * Both photo launches use this same request code.
     */
    private final static int CAMERA_PIC_REQUEST = 1;
    private TextView headingText;
    private TextView rootName = null;
    private TextView date = null;
    private RadioGroup yesNoRadionGroup = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.display_disk_drive_screen);
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());
        headingText.setSelected(true);

        rootName = (TextView) this.findViewById(R.id.rootname_text);
        date = (TextView) this.findViewById(R.id.date_text);
        // The channel name goes into the rootname view and the KPI category name into the date
        // view, each prefixed with its label.
        rootName.setText(getString(R.string.channel) + ":" + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ":" + Resources.getResources().getCategoryName());

        yesNoRadionGroup = (RadioGroup) findViewById(R.id.yehNoRadioGroup);
        yesNoRadionGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Requires a stored before image; without one the shared display-drive alert appears and the
     * camera does not open.
     */
    public void onTakePhotoAfter(View view) {
        if (UploadAbleDataConteiner.getDataContainer()
                .getDisplayDrive().getBeforeImage() != null) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(getString(R.string.image_type), 7);
            startActivityForResult(intent, CAMERA_PIC_REQUEST);
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title),
                    getString(R.string.display_drive_picture));
        }

    }

    /**
     * The before photo has no precondition and passes image type 6 under the image_type extra key.
     */
    public void onTakePhotoBefore(View view) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), 6);
        startActivityForResult(intent, CAMERA_PIC_REQUEST);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checks the before image first, then the after image; either one missing gives the same
        // alert and keeps the screen open.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (UploadAbleDataConteiner.getDataContainer()
                    .getDisplayDrive().getBeforeImage() != null) {
                if (UploadAbleDataConteiner.getDataContainer()
                        .getDisplayDrive().getAfterImage() != null) {
                    // The visited flag is set and the visited asset type row inserted, both for
                    // "-3", before finish().
                    MerchandiserDataDao.isShopAssetVisited(
                            "-3",
                            UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedShopId(),
                            UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedRootId());

                    MerchandiserDataDao.insertVisitedAssetTypeItems("-3",
                            UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedShopId(),
                            UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedRootId());

                    finish();
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title),
                            getString(R.string.display_drive_picture));

                }

            } else {
                Resources.getResources().showAlert(this, getString(R.string.alert_title),
                        getString(R.string.display_drive_picture));

            }
            // Back is always consumed here, so the screen closes only through finish() once both
            // images exist.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Decides by the checked button's visible label: "Yes" in any letter case stores "Y", and
        // any other label stores "N".
        RadioButton checkedRadioButton = (RadioButton) findViewById(yesNoRadionGroup
                .getCheckedRadioButtonId());
        if (checkedRadioButton.getText().toString().equalsIgnoreCase("Yes"))

        {
            UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
                    .setIsAvailable("Y");
        } else {
            UploadAbleDataConteiner.getDataContainer().getDisplayDrive()
                    .setIsAvailable("N");
        }
    }
}
