/*
 * Lists the display-drive groups of the selected shop and route and requires each one to be opened
 * before the user can leave. Tapping a group records its name as visited under the display-drive
 * key. It then stores the text before the first underscore as the selected group id and opens
 * DisplayDriveProductListScreen, which reads that id. Back checks every group name against the
 * visited records. When all are visited, it marks asset type "-15", reloads the display-drive
 * items and finishes; otherwise it shows an info alert and stays.
 */
package com.brilalin.main.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.DisplayDriveGroupAdapter;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class DisplayDriveGroupListScreen extends ListActivity {
    private DisplayDriveGroupAdapter adapter;
    private ListView listView;
    private TextView shopName, rootName;
    private String rootId, shopId;
    private Button tertiaryPicture;

    private TextView date;
    String selectedShopTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the off-take list layout; its tertiary picture button is hidden at the end of
        // onCreate.
        setContentView(R.layout.off_take_title_list_screen);

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);

        rootName = (TextView) this.findViewById(R.id.rootname_text);
        rootName = (TextView) this.findViewById(R.id.rootname_text);
        date = (TextView) this.findViewById(R.id.date_text);
        // Unlike the product list screen, these label prefixes are fixed English text rather than
        // string resources.
        rootName.setText("Channel: " + Resources.getResources().getChennelName());
        date.setText("KPI: " + Resources.getResources().getCategoryName());

        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

        listView = (ListView) findViewById(android.R.id.list);
        // The adapter is built from the shop and route ids, and its group name vector is the
        // source for both taps and the Back check.
        adapter = new DisplayDriveGroupAdapter(shopId, rootId, this);
        listView.setAdapter(adapter);
        selectedShopTitle = Resources.getResources().getSelectedShopName();

        tertiaryPicture = (Button) findViewById(R.id.tertiaryPicture);
        tertiaryPicture.setVisibility(View.GONE);
    }

    /**
     * Checks every group without stopping early and returns false if any is unvisited; an empty
     * group list returns true, so Back is allowed.
     */
    private boolean isVisitedAssetType() {
        boolean success = true;

        for (int i = 0; i < adapter.getDisplayDriveGroupNameVector().size(); i++) {
            String assetType = adapter.getDisplayDriveGroupNameVector().get(i);
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, assetType,
                    Resources.dATABASE_VISITED_DISPLAY_DRIVE)) {
                success = false;
            }
        }
        return success;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The group counts as visited as soon as it is tapped, before anything is entered on the
        // next screen.
        MerchandiserDataDao.insertVisitedParentTitle(
                UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                adapter.getDisplayDriveGroupNameVector().get(position), Resources.dATABASE_VISITED_DISPLAY_DRIVE);

        // The group id is the part before the first underscore.
        String[] array = adapter.getDisplayDriveGroupNameVector().get(position).split("_");
        // For example, a group name "12_Front" stores "12"; a name without an underscore stores
        // the whole name.
        UploadAbleDataConteiner.getDataContainer().setSelectedDisplayDriveGroupId(array[0]);
        startActivity(new Intent(this, DisplayDriveProductListScreen.class));
    }

    @Override
    protected void onRestart() {
        // Asks the adapter to redraw its rows when the user returns from the product screen.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // There is no repeat-count check, so each Back event runs the visited check again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isVisitedAssetType()) {
                MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner
                        .getDataContainer().getSelectedShopId(), "-15",
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

                MerchandiserDataDao
                        .insertVisitedAssetTypeItems("-15", UploadAbleDataConteiner
                                .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                                .getDataContainer().getSelectedRootId());

                // Reloads the display-drive items before finishing, after the visited records are
                // written.
                LoadDataDao.populateDisplayDriveItemsItems();
                finish();
            } else {
                // Consuming the event keeps the screen open until every group has been visited.
                Resources.getResources().showAlert(this, "Info", "Please visit all groups.");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
