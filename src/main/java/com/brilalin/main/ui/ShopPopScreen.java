/*
 * Captures a before and an after photo for the selected shop and root in one of two modes chosen
 * by the "RequestType" extra: 1 for gondola images, 2 for shop POP with a YES/NO radio gate.
 * Whether each photo exists is read from the before/after times on the shared container objects,
 * and saved thumbnails are reloaded from storage under names of the form type_shopId_rootId.
 * CameraActivity is launched with an image type number that matches the prefix later used to load
 * the stored file. The back key validates completion, records a visited asset item and finishes;
 * choosing NO in mode 2 discards both stored photos.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

/**
 * this is activity is used for gondola and hanger pop pictures
 */

public class ShopPopScreen extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * One request code serves both captures; the screen tells them apart only by which
     * before/after time is set when it resumes.
     */
    private final static int CAMERA_PIC_REQUEST = 1;
    private TextView rootName = null;
    private TextView date = null;
    private RadioGroup softRadio;
    private TextView softRadioLabel;
    /**
     * 1, 2, or -1 when the extra is missing; onCreate, onResume and onCheckedChanged test only for
     * 2, while the photo and back handlers test only for 1.
     */
    private int screenType;
    private TextView headingText;
    private ImageButton firstImage;
    private ImageButton secondImage;
    /**
     * Cached once in onCreate and used to build every stored image file name, so all files belong
     * to the shop and root selected when the screen opened.
     */
    private String shopId;
    private String rootId;
    /**
     * Shown only in mode 2.
     */
    private LinearLayout isPOPLayout;

    /**
     * this method is invoked when this activity is launched first time.
     * it gets the data required for screen creation and loads into UI
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_pop_screen);
        try {
            // An intent with no extras makes getExtras() return null; the resulting exception is
            // caught and screenType falls back to -1, as it does when the key is absent.
            screenType = getIntent().getExtras().getInt("RequestType", -1);
        } catch (Exception exception) {
            screenType = -1;
        }
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());
        headingText.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        rootName.setText("Channel :" + Resources.getResources().getChennelName());
        date.setText("KPI :" +  Resources.getResources().getCategoryName());

        softRadio = (RadioGroup) findViewById(R.id.sofRadioGroup);
        softRadioLabel = (TextView) findViewById(R.id.radioGroupLable);
        firstImage = (ImageButton) findViewById(R.id.pictureOneImageBtn);
        secondImage = (ImageButton) findViewById(R.id.pictureTwoLablel);

        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        isPOPLayout = (LinearLayout) findViewById(R.id.is_pop_available);
        if(screenType == 2)
            isPOPLayout.setVisibility(View.VISIBLE);
        else
            isPOPLayout.setVisibility(View.GONE);

        // The radio group is shown in both modes, but its listener only acts in mode 2.
        softRadio.setVisibility(View.VISIBLE);
        softRadioLabel.setVisibility(View.VISIBLE);
        softRadio.setOnCheckedChangeListener(this);

        // Sets placeholder icons from the recorded times: picture_done where a photo exists,
        // takepicture where not; if the container object is null, the layout's own drawables stay.
        if (screenType == 2) {
            if (UploadAbleDataConteiner.getDataContainer().getShopPop() != null) {
                if (UploadAbleDataConteiner.getDataContainer().getShopPop().getBeforeTime() != null) {
                    firstImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
                } else {
                    firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
                }
                if (UploadAbleDataConteiner.getDataContainer().getShopPop().getAfterTime() != null) {
                    secondImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
                } else {
                    secondImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
                }
            }
        } else if (UploadAbleDataConteiner.getDataContainer().getGondolaImages() != null) {
            if(UploadAbleDataConteiner.getDataContainer().getGondolaImages().getBeforeTime() != null){
                firstImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
            } else {
                firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
            }
            if (UploadAbleDataConteiner.getDataContainer().getGondolaImages().getAfterTime() != null) {
                secondImage.setImageDrawable(getResources().getDrawable(R.drawable.picture_done));
            } else {
                secondImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs after CameraActivity returns, so the icons set in onCreate are
        // replaced by the actual saved bitmaps. Example: shop 12, root 3 in mode 2 with a before
        // time loads file "4_12_3" into the first button.
        if(screenType == 2){
            if (UploadAbleDataConteiner.getDataContainer().getShopPop() != null) {
                if(UploadAbleDataConteiner.getDataContainer().getShopPop().getBeforeTime() != null){

                    Bitmap bitmap = Utils.loadImageFromStorage(this, "4_" + shopId + "_" + rootId);
                    firstImage.setImageBitmap(bitmap);
                }
                if (UploadAbleDataConteiner.getDataContainer().getShopPop().getAfterTime() != null) {
                    Bitmap bitmap = Utils.loadImageFromStorage(this, "5_" + shopId + "_" + rootId);
                    secondImage.setImageBitmap(bitmap);
                }
            }

        } else if (UploadAbleDataConteiner.getDataContainer().getGondolaImages() != null) {
            if (UploadAbleDataConteiner.getDataContainer().getGondolaImages().getBeforeTime() != null) {
                Bitmap bitmap = Utils.loadImageFromStorage(this, "31_" + shopId + "_" + rootId);
                firstImage.setImageBitmap(bitmap);
            }
            if (UploadAbleDataConteiner.getDataContainer().getGondolaImages().getAfterTime() != null) {
                Bitmap bitmap = Utils.loadImageFromStorage(this, "32_" + shopId + "_" + rootId);
                secondImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Mode 1 launches the camera for type 31 at once; any other mode needs the checked radio
     * button to read YES before type 4 is launched, so a button must already be checked.
     */
    public void onTakeBeforePhoto(View view) {
        int selectedItem = softRadio.getCheckedRadioButtonId();
        RadioButton selectedItems = (RadioButton) findViewById(selectedItem);

        if (screenType == 1) {
            Intent beforePop = new Intent(ShopPopScreen.this, CameraActivity.class);
            beforePop.putExtra(getString(R.string.image_type), 31);
            startActivityForResult(beforePop, CAMERA_PIC_REQUEST);
        } else {
            if (selectedItems.getText().equals("YES")) {
                Intent beforePop = new Intent(ShopPopScreen.this, CameraActivity.class);
                beforePop.putExtra(getString(R.string.image_type), 4);
                startActivityForResult(beforePop, CAMERA_PIC_REQUEST);
            } else {
                Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.pop_no_alert));
            }
        }

    }

    /**
     * The after photo is only allowed once a before time exists; mode 1 reads the gondola object
     * and other modes the shop POP object without a null check, so that object must exist.
     */
    public void onTakeAfterPhoto(View view) {
        int selectedItem = softRadio.getCheckedRadioButtonId();
        RadioButton selectedItems = (RadioButton) findViewById(selectedItem);
        if (screenType == 1) {
            if (UploadAbleDataConteiner.getDataContainer().getGondolaImages().getBeforeTime() != null) {
                Intent afterPop = new Intent(ShopPopScreen.this, CameraActivity.class);
                afterPop.putExtra(getString(R.string.image_type), 32);
                startActivityForResult(afterPop, CAMERA_PIC_REQUEST);
            } else {
                Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.take_first_picture));
            }
        } else {
            if (UploadAbleDataConteiner.getDataContainer().getShopPop().getBeforeTime() != null) {
                if (selectedItems.getText().equals("YES")) {
                    Intent afterPop = new Intent(ShopPopScreen.this, CameraActivity.class);
                    afterPop.putExtra(getString(R.string.image_type), 5);
                    startActivityForResult(afterPop, CAMERA_PIC_REQUEST);
                } else {
                    Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.pop_no_alert));
                }
            } else {
                Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.take_first_picture));
            }
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super; only the first back press is handled
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            int selectedItem = softRadio.getCheckedRadioButtonId();
            RadioButton selectedItems = (RadioButton) findViewById(selectedItem);

            // Mode 1 checks the before photo first, then the after photo, so a missing before
            // photo reports take_first_picture even if the after photo is also missing.
            if (screenType == 1) {
                if (UploadAbleDataConteiner.getDataContainer().getGondolaImages().getBeforeTime() != null) {
                    if (UploadAbleDataConteiner.getDataContainer().getGondolaImages().getAfterTime() != null) {
                        boolean isPopVisited = MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-16", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        // Records visited item "-16" for this shop and root before the screen
                        // closes.
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-16", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        this.finish();
                    } else {
                        Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.take_second_picture));
                    }

                } else {
                    Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.take_first_picture));
                }
            } else {
                // With YES chosen, both photos must exist before item "-20" is recorded and the
                // screen closes.
                if (selectedItems.getText().equals("YES")) {
                    if (UploadAbleDataConteiner.getDataContainer().getShopPop().getBeforeTime() != null) {
                        if (UploadAbleDataConteiner.getDataContainer().getShopPop().getAfterTime() != null) {
                            boolean isDiscountsAssetVisited = MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-20", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-20", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                            // The button re-read here is the one already found to read YES, so
                            // within this branch the hanger remark becomes "Y".
                            int selectedHangerItem = softRadio.getCheckedRadioButtonId();
                            if (selectedHangerItem != -1) {
                                RadioButton selectedHangerItems = (RadioButton) findViewById(selectedHangerItem);
                                if (selectedHangerItems.getText().equals("YES")) {
                                    UploadAbleDataConteiner.getDataContainer().setHangerSoftRemark("Y");
                                } else {
                                    UploadAbleDataConteiner.getDataContainer().setHangerSoftRemark("N");
                                }
                            }
                            this.finish();
                        } else {
                            Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.take_second_picture));
                        }

                    } else {
                        Resources.getResources().showAlert(ShopPopScreen.this, getString(R.string.alert_title), getString(R.string.take_first_picture));
                    }
                } else {
                    // With NO chosen, item "-20" is recorded and the screen closes without any
                    // photos, and the hanger remark is left unchanged.
                    boolean isPopVisited = MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-20", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-20", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    this.finish();
                }
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fires on every check change but acts only in mode 2; the checked id is read from the
        // group again rather than taken from checkedId.
        int selectedItem = softRadio.getCheckedRadioButtonId();
        RadioButton selectedItems = (RadioButton) findViewById(selectedItem);
        if (screenType == 2) {
            // Switching to NO deletes both stored files, clears both times and resets the icons.
            // Choosing YES again therefore needs fresh before and after photos before the back key
            // will accept it.
            if (selectedItems.getText().equals("NO")) {
                Utils.deleteImageFromStorage(ShopPopScreen.this, "4_" + shopId + "_" + rootId);
                Utils.deleteImageFromStorage(ShopPopScreen.this, "5_" + shopId + "_" + rootId);
                UploadAbleDataConteiner.getDataContainer().getShopPop().setBeforeTime(null);
                UploadAbleDataConteiner.getDataContainer().getShopPop().setAfterTime(null);
                firstImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
                secondImage.setImageDrawable(getResources().getDrawable(R.drawable.takepicture));
            }
        }
    }
}
