/*
 * Lists the off-take product titles of the group, shop and root selected in the shared container.
 * Tapping a title marks it visited under "1", stores its product id in the container and opens
 * OffTakeInformationScreen. On back, every title in the adapter is checked against the visited
 * records. When all are visited the screen records the shop under asset type "-5" and finishes;
 * otherwise it shows an alert and consumes the key.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TakeOffTitleAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class OffTakeTitleListScreen extends BaseListActivity {
    private TextView shopName;
    private TextView rootName;
    private TextView date;
    private ListView listView;
    private String shopId;
    private String rootId;
    private String groupId;
    String selectedShopTitle = null;
    private TakeOffTitleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.off_take_title_list_screen);

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);

        rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());

        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        // Read once here and passed with the shop and root ids to the adapter that supplies the
        // list.
        groupId = UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId();

        listView = (ListView) findViewById(android.R.id.list);
        adapter = new TakeOffTitleAdapter(shopId, rootId, groupId, this);
        listView.setAdapter(adapter);
        selectedShopTitle = Resources.getResources().getSelectedShopName();

    }

    /**
     * Each title is checked with its getProductTitle text under marker "1", the same text and
     * marker onListItemClick writes. It returns true when the list is empty.
     */
    private boolean isVisitedAssetType() {
        boolean isPreference = true;
        for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
            String parentTitle = adapter.getParentTitleVector().get(i).getProductTitle();
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitle, "1")) {
                isPreference = false;
            }
        }
        return isPreference;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The visited mark is written before the detail screen opens, so the title counts as
        // visited even if the user backs out without entering values.
        MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), adapter.getParentTitleVector()
                        .get(position).getProductTitle(), "1");

        // OffTakeInformationScreen reads this product id from the container when it saves.
        UploadAbleDataConteiner.getDataContainer().setSelectedProductId(
                adapter.getParentTitleVector().get(position).getProductId());

        startActivity(new Intent(OffTakeTitleListScreen.this, OffTakeInformationScreen.class));

    }

    @Override
    protected void onRestart() {

        // Refreshes the list on return so titles visited in the meantime are shown as such.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When every title is visited, the visit is recorded, finish is called and the key still
        // reaches the superclass. Otherwise the alert is shown and true keeps the key from the
        // superclass. Keys other than back go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisitedAssetType()) {
                MerchandiserDataDao.isShopAssetVisited("-5", UploadAbleDataConteiner
                        .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                MerchandiserDataDao.insertVisitedAssetTypeItems("-5", UploadAbleDataConteiner
                        .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                finish();
            } else {
                Resources.getResources().showAlert(OffTakeTitleListScreen.this, getString(R.string.alert_title),
                        getString(R.string.visit_all_offtake_categories));
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

}
