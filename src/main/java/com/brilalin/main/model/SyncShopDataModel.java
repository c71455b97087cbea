/*
 * Uploads pending shop records one at a time as a self-continuing chain. Each successful response
 * is parsed into Response, its server date is saved, the first stored merchandiser record with the
 * returned client survey id is deleted and a shared counter goes up by one.
 * NetManger.uploadShopData is then called to send the next record. An error response ends the
 * chain and is shown only in foreground mode.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.google.gson.Gson;

/**
 * In foreground mode the context must be an Activity that is also a NonSyncShopsListScreen,
 * because both handlers cast it.
 */
public class SyncShopDataModel implements Response.Listener, Response.ErrorListener {
    private Context context;
    private boolean isBackgroundSync;

    public SyncShopDataModel(Context context, boolean isBackgroundSync) {
        this.context = context;
        this.isBackgroundSync = isBackgroundSync;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!isBackgroundSync) {
            NetManger.handleErrorMessage((Activity) context, error);
        }
    }

    @Override
    public void onResponse(Object response) {
        Gson gson = new Gson();
        com.brilalin.main.bo.Response res = gson.fromJson(response.toString(), com.brilalin.main.bo.Response.class);
        UserPreferences.getPreferences().setServerDate(context, res.getDate());
        MerchandiserDataDao.deleteFirstMerchandisor(res.getClientSurveyId(), isBackgroundSync);
        // Counts one more acknowledged record for each success, e.g. 3 becomes 4.
        Resources.getResources().setLessCount(Resources.getResources().getLessCount() + 1);
        if (!isBackgroundSync) {
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((NonSyncShopsListScreen) context).repaintScreen();
                }
            });
        }
        // Called after the delete, so the next upload starts from the record that is now first.
        NetManger.uploadShopData(context, isBackgroundSync);
    }
}
