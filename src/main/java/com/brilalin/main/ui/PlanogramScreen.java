/*
 * Shows stored planogram images one at a time in a zoomable view with back and forward buttons.
 * The intent's screenType chooses which LoadDataDao query supplies the image names, using ids from
 * the intent or from UploadAbleDataConteiner. If no names come back, an alert appears instead.
 * imageCount tracks the shown image; the click handlers move it and repaintScreen keeps button
 * visibility in step.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.ZoomImageView;

import java.util.ArrayList;

public class PlanogramScreen extends BaseActivity {

    private LinearLayout back_button;
    private LinearLayout forward_button;

    private ZoomImageView planogramImage;

    /**
     * Set only once onCreate has found images; imageCount stays within 0 to imagesSize-1 because
     * each click handler undoes an out-of-range step.
     */
    private int imagesSize = 0;
    private int imageCount = 0;
    private ArrayList<String> imagesNames = null;

    /**
     * Each of these stays -1 when the intent lacks the matching extra.
     */
    int screenType = -1;
    int questionCategoryId = -1;
    int channelId = -1;
    int categoryId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.planogram_screen);

        back_button = (LinearLayout) findViewById(R.id.backBtnLy);
        forward_button = (LinearLayout) findViewById(R.id.nextBtnLy);

        if (getIntent() != null) {
            screenType = getIntent().getIntExtra("screenType", -1);
            questionCategoryId = getIntent().getIntExtra(getString(R.string.question_category_id), -1);
            try {
                channelId = getIntent().getIntExtra(getString(R.string.question_channel_id), -1);
                categoryId =  getIntent().getIntExtra(getString(R.string.cid), -1);
            }catch (Exception e){}
        }

        /** Marks the planogram as visited **/
        CategoriesScreen.isPlanogramVisited = true;

        planogramImage = (ZoomImageView) findViewById(R.id.planogramImage);

        // Types 1 to 7 each pick one query; any other value, including the default -1, leaves
        // imagesNames null and ends in the not-available alert.
        if (screenType == 1) {
            imagesNames = LoadDataDao.getPlanogramImageByType("Chiller_Verification", UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());

        } else if (screenType == 2) {
            imagesNames = LoadDataDao.getPlanogramImageByType("Asset_Verification", UploadAbleDataConteiner.getDataContainer().getOrginalChillerType());

        } else if (screenType == 3) {
            imagesNames = LoadDataDao.getPlanogramImageByType("share_shelf", "-1");
        }else if (screenType == 4) {

            // A positive channel id narrows the question planogram to that channel; otherwise only
            // the question category id is used.
            if (channelId > 0) {
                imagesNames = LoadDataDao.getQuestionPlanogram("question", questionCategoryId, channelId);
            }else{
                imagesNames = LoadDataDao.getQuestionPlanogram("question", questionCategoryId);
            }

        }else if (screenType == 5) {
            imagesNames = LoadDataDao.getQuestionPlanogram("asset_tracking", -1);
        }else if (screenType == 6){
            // Types 6 and 7 differ in the filter: 6 passes the selected shop id with channel "-1",
            // 7 passes the selected channel with shop -1, both with the intent's category id.
            imagesNames = LoadDataDao.getPlanogramImagesShopWise("-1", categoryId+"", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
        }else if (screenType == 7){
            imagesNames = LoadDataDao.getPlanogramImagesShopWise(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId(), categoryId+"", -1);
        }

        if (imagesNames != null && imagesNames.size() > 0) {
            imagesSize = imagesNames.size();
            planogramImage.setImageBitmap(Utils.loadPlanogramFromStorage("" + imagesNames.get(0), this));
            // With one image neither button shows; with two or more only forward shows, since the
            // first image has nothing before it.
            if (imagesNames.size() == 1) {
                forward_button.setVisibility(View.INVISIBLE);
                back_button.setVisibility(View.INVISIBLE);
            }

            if (imagesNames.size() >= 2) {
                forward_button.setVisibility(View.VISIBLE);
                back_button.setVisibility(View.INVISIBLE);
            }
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.planogram_not_available));
        }
    }


    public void proceedBtnClick(View view) {
        // Increments first and rolls back if past the end: with three images and imageCount 2, it
        // becomes 3, fails 3 < 3 and returns to 2 with no image change.
        imageCount++;
        if (imageCount < imagesSize) {
            planogramImage.setImageBitmap(Utils.loadPlanogramFromStorage("" + imagesNames.get(imageCount), this));
            repaintScreen();
        } else {
            imageCount--;
        }

    }

    public void exitBtnClick(View view) {
        finish();
    }

    public void backBtnClick(View view) {
        // Same pattern downward: from 0 it goes to -1, fails the check and returns to 0.
        imageCount--;
        if (imageCount >= 0) {
            planogramImage.setImageBitmap(Utils.loadPlanogramFromStorage("" + imagesNames.get(imageCount), this));
            repaintScreen();
        } else {
            imageCount++;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    return super.onKeyDown(keyCode, event);
                }

            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * finish() here closes the screen whenever it stops being visible, so a later visit opens a
     * fresh instance that starts at the first image.
     */
    @Override
    protected void onStop() {
        super.onStop();
        super.finish();
        PlanogramScreen.this.finish();
    }

    private void repaintScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    planogramImage.invalidate();
                    // One image hides both buttons; the first of several hides back; the last
                    // hides forward; a middle image shows both. With four images at index 3, back
                    // shows and forward hides.
                    if (imagesNames.size() <= 1) {
                        forward_button.setVisibility(View.INVISIBLE);
                        back_button.setVisibility(View.INVISIBLE);

                    } else if (imageCount == 0) {
                        back_button.setVisibility(View.INVISIBLE);
                        if (imageCount == imagesNames.size() - 1) {
                            forward_button.setVisibility(View.INVISIBLE);
                        } else {
                            forward_button.setVisibility(View.VISIBLE);
                        }
                    } else if (imageCount == imagesNames.size() - 1) {
                        back_button.setVisibility(View.VISIBLE);
                        forward_button.setVisibility(View.INVISIBLE);
                    } else {
                        back_button.setVisibility(View.VISIBLE);
                        forward_button.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
