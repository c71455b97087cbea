/*
 * Lists the categories of the selected channel through CategoryMarketIntelligenceAdapter, keyed by
 * the survey id from preferences. A tap on a category row starts CameraActivity with the image
 * type, the survey id as image id and the row's category id, and the adapter is redrawn on return.
 * Back checks every category with isMarketIntelligenceCategoryExist and, if any has a picture,
 * records the module as visited for the selected shop and rootId before finishing.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoryMarketIntelligenceAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

/**
 * Market intelligence (promotional activity) pictures per category of the shop's channel. A
 * category takes a picture (type 25), which CameraActivity stores in market_intelligence_table
 * under this survey. Back leaves, marking the module -12, once at least one picture is taken.
 */
public class MarketIntelligenceScreen extends BaseListActivity {

    /**
     * Used both as the image type extra and as the request code.
     */
    private static final int CAMERA_MARKET_INTELLIGENCE_REQUEST = 25;
    private CategoryMarketIntelligenceAdapter adapter;
    /**
     * Read once in onCreate and shared by the adapter, the camera extra and the back check.
     */
    private int surveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_list_screen);
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.market_intelligence));
        surveyId = UserPreferences.getPreferences().getSurveyId(this);
        adapter = new CategoryMarketIntelligenceAdapter(this, UploadAbleDataConteiner.getDataContainer().getSelectedChannelId(), surveyId);
        ((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Positions at or past the size of the category vector are ignored, so only category rows
        // start the camera.
        if (position >= adapter.getCategoryKPIVector().size()) {
            return;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), CAMERA_MARKET_INTELLIGENCE_REQUEST);
        intent.putExtra(getString(R.string.image_id), "" + surveyId);
        intent.putExtra("category_id", Utils.parseInteger(adapter.getCategoryKPIVector().get(position).getCategoryId()));
        startActivityForResult(intent, CAMERA_MARKET_INTELLIGENCE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws whatever the result code, so a cancelled camera also refreshes the rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The loop does not stop early; one match is enough, e.g. three categories with a picture
        // only for the second still give true.
        boolean isPictureTaken = false;
        for (Category category : adapter.getCategoryKPIVector()) {
            if (MerchandiserDataDao.isMarketIntelligenceCategoryExist(surveyId, Utils.parseInteger(category.getCategoryId()))) {
                isPictureTaken = true;
            }
        }
        if (isPictureTaken) {
            String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
            String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
            // The visited row is inserted only when missing, so repeated back presses add no
            // second row.
            if (!MerchandiserDataDao.isShopAssetVisited(shopId, Constants.MARKET_INTELLIGENCE_ITEM_ID, rootId)) {
                MerchandiserDataDao.insertVisitedAssetTypeItems(Constants.MARKET_INTELLIGENCE_ITEM_ID, shopId, rootId);
            }
            finish();
        } else {
            // Without any picture the screen stays open.
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.please_take_picture));
        }
    }
}
