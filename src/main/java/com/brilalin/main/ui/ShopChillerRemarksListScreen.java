/*
 * Lists chiller remark entries for the selected shop and route through ShopChillerRemarksAdapter,
 * under headers showing the shop name, channel and KPI. Tapping a row loads the first main
 * category for the selected chiller type and stores it as the selected category in the shared data
 * container. It then opens CategoriesScreen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopChillerRemarksAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class ShopChillerRemarksListScreen extends BaseListActivity {

    private ListView listView;
    private ShopChillerRemarksAdapter adapter;
    private String rootId;
    private String shopId;
    private String selectedShopTitle = null;
    private TextView shopName;
    private TextView rootName;
    private TextView date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_tracking_parent_title_list_screen);
        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        rootName.setText(getString(R.string.channel) + ": "
                + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

        listView = (ListView) findViewById(android.R.id.list);

        // Shop and route ids are read from the shared data container once in onCreate and passed
        // to the adapter, which builds its rows from them.
        adapter = new ShopChillerRemarksAdapter(shopId,
                rootId, ShopChillerRemarksListScreen.this);
        listView.setAdapter(adapter);
        selectedShopTitle = Resources.getResources().getSelectedShopName();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        super.onListItemClick(l, v, position, id);
        // The category comes only from the selected chiller type, not the tapped row, so every row
        // opens the same category; the lookup must return at least one category or get(0) throws.
        Category category = LoadDataDao.getMainCategoryList(
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
                        .getSelectedChillerType()), 1).get(0);
        // CategoriesScreen picks up the category through the shared data container, so it must be
        // set before the activity starts.
        UploadAbleDataConteiner.getDataContainer().setSelectedCategory(category);
        Intent intent = new Intent(ShopChillerRemarksListScreen.this,
                CategoriesScreen.class);
        startActivity(intent);

    }

    @Override
    protected void onRestart() {

        // Refreshes the rows when returning from CategoriesScreen, so changes made there show up
        // in this list.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

}
