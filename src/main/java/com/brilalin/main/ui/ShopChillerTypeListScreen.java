/*
 * Lists the chillers of the shop and root currently chosen in the shared UploadAbleDataConteiner
 * and gates leaving the screen on all of them being visited. onCreate first clears earlier visit
 * records for that shop and root, then loads the chiller rows through LoadDataDao into a
 * ShopChillerListAdapter. Tapping a row writes that chiller's type and id back into the container,
 * picks the first main category for the type and opens the asset question for the row's
 * verification code. The hardware back key and the back button both go through backOption, which
 * finishes only when MerchandiserDataDao reports every listed chiller type visited; otherwise it
 * shows an alert. The adapter is refreshed on resume and restart so rows reflect visits made on
 * later screens.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopChillerListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;


/**
 * displays the list of chiller type screen associated with chiller verification
 */


public class ShopChillerTypeListScreen extends BaseListActivity {
    /**
     * Request code matched in onActivityResult; only results carrying this value are examined
     * there.
     */
    private final static int CAMERA_PIC_CHILLER_REQUEST = 2;
    /**
     * Built once in onCreate; its chiller type vector is indexed by list position in
     * onListItemClick and scanned in isVisitedAssetType.
     */
    private ShopChillerListAdapter adapter = null;
    /**
     * Stays null when the load in onCreate throws, and the adapter is still constructed with that
     * value.
     */
    private ArrayList<ShopChillerList> chillerLists = null;
    private ListView listView;
    private TextView title;
    private int selectedPosition;

    /**
     * this method is invoked when this activity is launched first time.
     * it gets the data required for user interface and loads into UI
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nonsync_shops_list_screen);
        title = (TextView) findViewById(R.id.shops_list_id);
        title.setText("Visibility Drive");
        // Runs before the load so the visit state of this shop and root is cleared each time the
        // screen is created, not only on first visit.
        resetChillerTypeValues();
        try {
            // A failing load shows an alert through showAlertwithFinish, but execution continues
            // and the list view and adapter below are still set up.
            chillerLists = LoadDataDao.getShopChiller(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        } catch (Exception e) {
            Resources
                    .getResources()
                    .showAlertwithFinish(this,
                            getString(R.string.alert_title),
                            getString(R.string.no_data));
        }
        listView = (ListView) findViewById(android.R.id.list);
        adapter = new ShopChillerListAdapter(this, chillerLists);
        listView.setAdapter(adapter);


    }



    /**
     * clears the visited chiller data of the selected shop and root
     */
    public void resetChillerTypeValues() {

        // Every call here uses the same selected shop and root ids from the container; the first
        // two differ only in the table constant passed.
        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_VERIFICATION);
        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_TYPE);
        MerchandiserDataDao.removeVisitedCategory(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "1", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        MerchandiserDataDao.removeVisitedShopActionItems(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "-8");
        Utils.delOldProductData(this, 1);
    }

    public void launchThanksScreen() {
        startActivity(new Intent(this, ThanksScreen.class));
    }

    @Override
    protected void onListItemClick(ListView lView, View view, int position, long id) {
        super.onListItemClick(lView, view, position, id);
        selectedPosition = position;


        // Original and selected chiller type both start as the tapped row's shop chiller id; the
        // selected value is read back just below and by onClickEvent.
        UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(((ShopChillerList) adapter.getChillerTypeVector().get(position)).getShopChillerId());
        UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(((ShopChillerList) adapter.getChillerTypeVector().get(position)).getShopChillerId());
        UploadAbleDataConteiner.getDataContainer().setChillerId(((ShopChillerList) adapter.getChillerTypeVector().get(position)).getId());

        // The selected type is parsed to an int and only the first category returned is used, so
        // the lookup must yield at least one category for that type.
        Category chillerCategory = (Category) LoadDataDao.getMainCategoryList(Utils.parseInteger(UploadAbleDataConteiner
                .getDataContainer().getSelectedChillerType()), 1).get(0);
        UploadAbleDataConteiner.getDataContainer().setSelectedCategory(chillerCategory);

        // The question shown depends on the verification code of the same row whose ids were
        // stored above.
        Resources.getResources().showAssetQuestion(this, ((ShopChillerList) adapter.getChillerTypeVector().get(position)).getChillerVerificationCode());
    }

    @Override
    protected void onRestart() {
        // Refreshes the rows before the activity restarts so visit markers changed on other
        // screens show up; onResume repeats the refresh.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * Starts true and clears the flag for any chiller type not yet visited; the loop does not stop
     * early, and an empty list yields true. Example: three rows with only the second unvisited
     * give false.
     */
    private boolean isVisitedAssetType() {
        boolean isVisited = true;
        for (int i = 0; i < adapter.getChillerTypeVector().size(); i++) {
            String shopChillerId = ((ShopChillerList) adapter.getChillerTypeVector().get(i)).getShopChillerId();
            if (!MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner
                    .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), shopChillerId, Resources.DATABASE_VISITED_CHILLER_TYPE)) {
                isVisited = false;
            }
        }
        return isVisited;
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CAMERA_PIC_CHILLER_REQUEST) {
            if (resultCode == RESULT_OK) {
                UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Expects a row to have been tapped first, since the POP category lookup parses the selected
     * chiller type that onListItemClick stores; data type 1 is set before the category so both are
     * in the container when ChillerPopScreen starts.
     */
    public void onClickEvent() {
        UploadAbleDataConteiner.getDataContainer().setDataType(1);

        //Set POP category
        Category popCategory = (Category) LoadDataDao
                .getMainCategoryList(
                        Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType())
                        , 1).get(0);
        UploadAbleDataConteiner.getDataContainer().setSelectedCategory(popCategory);


        startActivity(new Intent(ShopChillerTypeListScreen.this, ChillerPopScreen.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event acts; auto-repeats are swallowed, and true is returned in both
        // cases so the default back handling never runs and backOption alone decides whether to
        // close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                backOption();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The visited record for asset type "-8" is only inserted when the check finds none for this
     * shop and root.
     */
    private void markRed() {
        boolean isDiscountsAssetVisited = MerchandiserDataDao.isShopAssetVisited("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        if (!isDiscountsAssetVisited) {
            MerchandiserDataDao.insertVisitedAssetTypeItems("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        }
    }

    /**
     * Closing requires every chiller type to be visited; otherwise the screen stays open with the
     * visit_all_fields alert.
     */
    private void backOption() {
        if (isVisitedAssetType()) {
            finish();
        } else {
            Resources.getResources().showAlert(ShopChillerTypeListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it applies the same gate as the hardware
     * back key.
     */
    public void onBackClicked(View v) {
        backOption();
    }
}
