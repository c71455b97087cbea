/*
 * Lists the display-drive products of the selected group and requires each one to be opened before
 * the user can leave. onCreate reads the group id chosen on the group screen and also stores it as
 * the selected off-take group id. It then loads the display-drive items before building the
 * adapter for that shop, route and group. Tapping a product records its title as visited under the
 * product-list key, stores its product id and opens DisplayDriveRemarksListScreen. Back is always
 * consumed: it finishes only when every listed title is visited, and otherwise alerts the user.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.DisplayDriveProductListAdapter;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class DisplayDriveProductListScreen extends BaseListActivity {
    private DisplayDriveProductListAdapter adapter;
    private ListView listView;
    private TextView shopName, rootName;
    private String rootId, shopId, groupId;
    private TextView date;
    private Button tertiaryPicture;
    private DatabaseHandler dbDatabaseHandler = null;
    private String selectedShopTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.off_take_title_list_screen);

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);

        rootName = (TextView) this.findViewById(R.id.rootname_text);
        rootName = (TextView) this.findViewById(R.id.rootname_text);
        date = (TextView) this.findViewById(R.id.date_text);
        rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());

        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        groupId = UploadAbleDataConteiner.getDataContainer().getSelectedDisplayDriveGroupId();
        // The display-drive group id is also stored as the selected off-take group id.
        UploadAbleDataConteiner.getDataContainer().setSelectedOffTakeGroupId(
                groupId);
        // The items are populated before the adapter is constructed for this shop, route and
        // group.
        LoadDataDao.populateDisplayDriveItemsItems();
        selectedShopTitle = Resources.getResources().getSelectedShopName();
        listView = (ListView) findViewById(android.R.id.list);
        adapter = new DisplayDriveProductListAdapter(shopId, rootId, groupId,
                this);
        listView.setAdapter(adapter);

        tertiaryPicture = (Button) findViewById(R.id.tertiaryPicture);
        tertiaryPicture.setVisibility(View.GONE);
    }

    private boolean isVisitedAssetType() {
        boolean success = true;

        // Visits are keyed by product title, so products sharing a title share one visited mark;
        // an empty list counts as all visited.
        for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
            String assetType = adapter.getParentTitleVector().get(i)
                    .getProductTitle();
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
                    assetType, Resources.dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST))
                success = false;
        }

        return success;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Recording the visit before navigating means the product counts as visited even if the
        // remarks screen is left without input.
        MerchandiserDataDao.insertVisitedParentTitle(
                UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                adapter.getParentTitleVector().get(position)
                        .getProductTitle(), Resources.dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST);
        // The chosen product's id is stored in the container before the remarks screen starts.
        UploadAbleDataConteiner.getDataContainer().setSelectedProductId(
                adapter.getParentTitleVector().get(position).getProductId());
        startActivity(new Intent(this, DisplayDriveRemarksListScreen.class));
    }

    @Override
    protected void onRestart() {
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When every product is visited, the items are reloaded before finishing; otherwise an
            // alert asks the user to visit all products.
            if (isVisitedAssetType()) {
                LoadDataDao.populateDisplayDriveItemsItems();
                finish();
            } else {
                Resources.getResources().showAlert(this, getString(R.string.alert_title),
                        getString(R.string.visit_all_products));
            }
            // Both outcomes consume Back, so only finish() closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
