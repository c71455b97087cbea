/*
 * onCreate loads the additional picture categories into CustomGrid, whose category list serves
 * both the camera extra on a tap and the required-picture check on back. Every camera return
 * refreshes the grid, whatever its result. Completeness is decided only from image files on
 * storage, named from category, shop, root and the survey id found for the container's shop time
 * stamp.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.brilalin.main.adapters.CustomGrid;
import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

/**
 * Additional pictures of the shop visit: one cell per additional picture category, a tap takes
 * that category's picture (type 23). Back leaves, marking the module -11, once every required
 * picture is taken.
 */
public class CategoryGridActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Serves both as the image type extra and as the request code.
     */
    private static final int CAMERA_ADDITIONAL_PIC_REQUEST = 23;
    private CustomGrid adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_grid_activity);
        ((TextView) findViewById(R.id.title_text)).setText(Resources.getResources().getCategoryName());
        GridView grid = (GridView) findViewById(R.id.grid);
        adapter = new CustomGrid(this, LoadDataDao.getAdditionalPictureInfo(this));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), CAMERA_ADDITIONAL_PIC_REQUEST);
        // The tapped cell's category id goes with the image type, so the camera knows which
        // category the picture is for.
        intent.putExtra("category_id", adapter.getCategoryList().get(position).getCategoryId());
        startActivityForResult(intent, CAMERA_ADDITIONAL_PIC_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes on any return, including a cancelled camera, so the cells can reflect files
        // just taken.
        adapter.notifyDataSetChanged();
    }

    /**
     * Files are named as CameraActivity names them for type 23.
     */
    private boolean isRequiredPictureTaken() {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        // Looked up from shop, root and the shop time stamp, so pictures saved under another
        // survey id do not count.
        long surveyId = MerchandiserDataDao.getSurveyId(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        for (AdditionalPicture picture : adapter.getCategoryList()) {
            // Only categories whose required flag is "Y" are checked; for category 5, shop 12,
            // root 4 and survey 30 the file looked for is additionalPicture_5_12_4_30.
            if ("Y".equals(picture.getRequiredPicture()) && !Utils.loadImageFileObject(this,
                    "additionalPicture_" + picture.getCategoryId() + "_" + shopId + "_" + rootId + "_" + surveyId).exists()) {
                return false;
            }
        }
        // Also true when no category is required or the list is empty.
        return true;
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    private void backPress() {
        if (isRequiredPictureTaken()) {
            String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
            String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
            // Marks the module -11 once, even if the screen is left several times.
            if (!MerchandiserDataDao.isShopAssetVisited(shopId, "-11", rootId)) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-11", shopId, rootId);
            }
            finish();
        } else {
            // The screen stays open while a required picture is missing.
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.please_take_picture));
        }
    }
}
