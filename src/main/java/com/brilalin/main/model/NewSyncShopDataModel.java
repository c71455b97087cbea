/*
 * Handles the reply to one shop-data upload. It stores the server date, calls
 * deleteFirstMerchandisor and updateImageData with the reply's survey ids, repaints the sync
 * screen in the foreground, and then calls NetManger.newUploadShopData again.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.ShopsListSyncScreen;
import com.google.gson.Gson;

/**
 * Raw listener: the response object's toString() is parsed as a com.brilalin.main.bo.Response.
 */
public class NewSyncShopDataModel implements Response.Listener, Response.ErrorListener {
    private Context context;
    /**
     * When true, errors are silent and nothing is repainted. When false, context must be a
     * ShopsListSyncScreen Activity.
     */
    private boolean isBackgroundSync;


    public NewSyncShopDataModel(Context ctx,boolean isBackgroundSync) {
        context = ctx;
        this.isBackgroundSync = isBackgroundSync;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(!isBackgroundSync) {
            // The error path never calls newUploadShopData, so a failed upload ends the chain of
            // uploads.
            NetManger.handleErrorMessage((Activity) context, error);
        }
    }

    @Override
    public void onResponse(Object res) {
        Gson gson = new Gson();
        com.brilalin.main.bo.Response response = gson.fromJson(res.toString(),com.brilalin.main.bo.Response.class);
        UserPreferences.getPreferences().setServerDate(context,response.getDate());
        MerchandiserDataDao.deleteFirstMerchandisor(response.getClientSurveyId(),isBackgroundSync);
        MerchandiserDataDao.updateImageData(response.getClientSurveyId(),response.getServerSurveyId());
        if(!isBackgroundSync) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((ShopsListSyncScreen) context).repaintScreen();
                }
            });
        }
        // This runs for both foreground and background syncs, so every successful reply triggers
        // another upload call.
        NetManger.newUploadShopData(context,isBackgroundSync);
    }
}
