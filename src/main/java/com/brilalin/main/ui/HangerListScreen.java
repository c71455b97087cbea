/*
 * selectedHanger and hasProducts carry the tapped hanger from onListItemClick into both
 * onActivityResult branches. The container is primed at the tap, before the camera starts, so
 * CategoriesScreen finds the hanger type, data type 2, the first category and the screen type
 * already set. The before-picture branch inserts the hanger row only if absent and then opens
 * CategoriesScreen; the other branch updates that row with the after picture time when one was
 * set. isAllHangerVisited checks only for the inserted rows, so the after picture is not needed to
 * leave.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.HangerListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

/**
 * Hangers of the selected shop (shop_hanger_table). A hanger takes its before picture (type 26),
 * which records it in hanger_merchandiser_table, then opens its products, if it has any, in
 * CategoriesScreen (data type 2, after picture type 27); the after picture time is stored when
 * that screen returns. Back leaves, marking the module -13, once every hanger is recorded.
 */
public class HangerListScreen extends BaseListActivity {

    /**
     * Serves both as the image type extra and as the request code for the before picture.
     */
    private static final int CAMERA_HANGER_BEFORE_REQUEST = 26;
    private static final int HANGER_CATEGORIES_REQUEST = 27;
    private HangerListAdapter adapter;
    private String shopId, rootId;
    /**
     * Read once in onCreate; inserts, updates and the completeness check all use this value.
     */
    private int surveyId;
    private ShopHanger selectedHanger;
    /**
     * Whether the selected hanger has product categories to open after its before picture.
     */
    private boolean hasProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_list_screen);
        ((TextView) findViewById(R.id.title_text)).setText(Resources.getResources().getCategoryName());
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        surveyId = UserPreferences.getPreferences().getSurveyId(this);
        // Shop and root ids are held as strings in the container and parsed for the lookup.
        Vector<ShopHanger> hangers = LoadDataDao.getShopHangerData(Utils.parseInteger(shopId), Utils.parseInteger(rootId));
        adapter = new HangerListAdapter(this, rootId, hangers, surveyId);
        ((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position indexes the hanger list returned by getBackWallVector.
        selectedHanger = adapter.getBackWallVector().get(position);
        // The hanger type, as a string, stands in for the asset and chiller type in the container
        // and for the chiller_id extra.
        String hangerType = "" + selectedHanger.getHangerType();
        UploadAbleDataConteiner.getDataContainer().setDataType(2);
        // CategoriesScreen counts a category as visited under the selected asset type, which its
        // input screen records under the hanger type.
        UploadAbleDataConteiner.getDataContainer().setSelectedAssetType(hangerType);
        UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(hangerType);
        UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(hangerType);
        // Categories of data type 2 for this hanger type; only the first becomes the selected
        // category, and with none the camera still opens but no categories follow.
        Vector<Category> categories = LoadDataDao.getMainCategoryList(selectedHanger.getHangerType(), 2);
        hasProducts = categories.size() > 0;
        if (hasProducts) {
            UploadAbleDataConteiner.getDataContainer().setSelectedCategory(categories.get(0));
        }
        // Set before the camera starts, so CategoriesScreen finds it when it opens after the
        // picture.
        DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_AVAILABILITY);

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.chiller_id), hangerType);
        intent.putExtra(getString(R.string.image_type), CAMERA_HANGER_BEFORE_REQUEST);
        startActivityForResult(intent, CAMERA_HANGER_BEFORE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled before picture records nothing and opens no categories.
        if (requestCode == CAMERA_HANGER_BEFORE_REQUEST && resultCode == RESULT_OK) {
            // Inserted once per survey and hanger type; a retaken before picture leaves the first
            // stored time in place.
            if (!MerchandiserDataDao.isHangerExist(surveyId, selectedHanger.getHangerType())) {
                MerchandiserHanger hanger = new MerchandiserHanger();
                hanger.setSurveyId(surveyId);
                hanger.setHangerId(selectedHanger.getHangerType());
                // The before picture time is read from the container's selected chiller image
                // time.
                hanger.setPrePicture(UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime());
                MerchandiserDataDao.insertMerchandiserHanger(hanger);
            }
            if (hasProducts) {
                // Cleared before CategoriesScreen starts, so an after time left from an earlier
                // hanger is not stored for this one.
                UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(null);
                Intent intent = new Intent(this, CategoriesScreen.class);
                startActivityForResult(intent, HANGER_CATEGORIES_REQUEST);
            }
        } else if (requestCode == HANGER_CATEGORIES_REQUEST
                && UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime() != null) {
            MerchandiserHanger hanger = new MerchandiserHanger();
            hanger.setSurveyId(surveyId);
            hanger.setHangerId(selectedHanger.getHangerType());
            hanger.setPostPicture(UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime());
            MerchandiserDataDao.updateMerchandiserHanger(hanger);
        }
        // Refreshes after every return, whichever branch ran.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false at the first hanger without a row for this survey; with no hangers it returns
     * true.
     */
    private boolean isAllHangerVisited() {
        for (ShopHanger hanger : adapter.getBackWallVector()) {
            if (!MerchandiserDataDao.isHangerExist(surveyId, hanger.getHangerType())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    private void backPress() {
        if (isAllHangerVisited()) {
            // Marks the module with HANGER_ITEM_ID once, even if the screen is left several times.
            if (!MerchandiserDataDao.isShopAssetVisited(shopId, Constants.HANGER_ITEM_ID, rootId)) {
                MerchandiserDataDao.insertVisitedAssetTypeItems(Constants.HANGER_ITEM_ID, shopId, rootId);
            }
            finish();
        } else {
            // The screen stays open until every hanger has a row.
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields_general));
        }
    }
}
