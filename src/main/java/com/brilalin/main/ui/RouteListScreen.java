/*
 * Lists every route from LoadDataDao, passing the currently selected route id to RouteListAdapter.
 * Tapping a route stores its id and title as the user's chosen route. The app then either opens
 * the shop list using shops already downloaded, or asks the server for that route's shops. A new
 * download is requested only when SyncDao reports no saved merchandiser data; otherwise the user
 * is told to sync first.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.brilalin.main.adapters.RouteListAdapter;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.Vector;

public class RouteListScreen extends BaseListActivity {

    private ListView listView;
    private RouteListAdapter adapter = null;
    private Vector<RouteInfo> list;
    private String selectedRootId;
    private String selectedShopId;
    private String requestType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_list_screen);
        selectedRootId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId();
        selectedShopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();

        try {
            // getStringExtra returns null when the "outOfRouteKey" extra is absent; any exception
            // also leaves requestType null.
            requestType = getIntent().getStringExtra("outOfRouteKey");
        } catch (Exception e) {
            requestType = null;
        }

        listView = (ListView) findViewById(android.R.id.list);
        Vector<Route> allRoutesVec = LoadDataDao.getAllRoutesData();
        adapter = new RouteListAdapter(RouteListScreen.this, selectedRootId,
                allRoutesVec);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        super.onListItemClick(l, v, position, id);

        // The list position indexes the adapter's backing vector, so that vector must be in the
        // same order as the rows shown.
        UserPreferences.getPreferences().setUserSelectedRoot(RouteListScreen.this,
                ((Route) adapter.getBackWallVector().get(position)).getId());
        UserPreferences.getPreferences().setUserSelectedRootName(
                RouteListScreen.this,
                ((Route) adapter.getBackWallVector().get(position))
                        .getRoute_title());
        // Route type 0 is set for routes chosen from this list.
        UploadAbleDataConteiner.getDataContainer().setRouteType(0);

        // Reuse the already downloaded shops when route, review type and merchandiser all match
        if (UserPreferences.getPreferences().getDownloadedRoot(
                RouteListScreen.this).equalsIgnoreCase(
                UserPreferences.getPreferences().getUserSelectedRoot(
                        RouteListScreen.this))
                && Constants.SELECTED_REVIEW.equalsIgnoreCase(UserPreferences
                .getPreferences().getReviewType(RouteListScreen.this))
                && UserPreferences.getPreferences().getSelectedMerchandiserId(RouteListScreen.this)
                == UserPreferences.getPreferences().getLoadedMerchandiserId(RouteListScreen.this)) {
            Intent intent = new Intent(RouteListScreen.this,
                    ShopsListScreen.class);
            startActivity(intent);
        } else {
            // A non-null result means saved merchandiser data is still held locally, and the user
            // is asked to sync before shops for another route are fetched.
            if (SyncDao
                    .populateMerchandisorSavedData(RouteListScreen.this) == null) {
                // Request parameters in order: review type, selected merchandiser id as a string,
                // and the chosen route id.
                String[] data = new String[]{
                        UserPreferences.getPreferences().getReviewType(
                                RouteListScreen.this),
                        "" + UserPreferences.getPreferences()
                                .getSelectedMerchandiserId(RouteListScreen.this),
                        UserPreferences.getPreferences().getUserSelectedRoot(
                                RouteListScreen.this)};
                NetManger.sendShopRequest(RouteListScreen.this,
                        Resources.getResources().getRefreshShops(RouteListScreen.this, ""), data);
            } else {
                Resources.getResources().showAlert(
                        RouteListScreen.this,
                        getString(R.string.alert_title),
                        getString(R.string.sync_first_data));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {

        // Refreshes the rows when the user returns from the shop list.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

}
