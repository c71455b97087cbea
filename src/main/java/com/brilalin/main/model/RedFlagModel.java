/*
 * Receives the red-flag shop list as a JSON array from Volley, rebuilds the local red-flag table
 * from it and opens the shop list in red-flag mode. Both callbacks dismiss the shared progress
 * dialog first; errors are logged and shown through NetManger.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.RedFlagShop;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class RedFlagModel implements Response.Listener<JSONArray>, Response.ErrorListener {

    Activity activity;
    /**
     * The context must be an Activity, since it is cast here and later used to start screens and
     * show errors.
     */
    public RedFlagModel(Context context) {
        this.activity = (Activity)context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("",""+error);
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, activity);
    }

    @Override
    public void onResponse(final JSONArray response) {
        Log.e("server-data ",""+response);
        Utils.getInstance().getpDialog().dismiss();
        // Do this in thread
        final Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                // Parsing and the database writes run on a new thread. Old rows are removed before
                // the inserts, so an empty array leaves the table empty and still opens the
                // screen.
                ArrayList<RedFlagShop> shops = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<RedFlagShop>>(){}.getType());
                MerchandiserDataDao.removeRedFlagShops();
                for(RedFlagShop redFlagShop: shops){
                    MerchandiserDataDao.insertRedFlagShops(redFlagShop.getShopId(),redFlagShop.getCategoryIds());
                }
                Intent intent = new Intent(activity, ShopsListScreen.class);
                intent.putExtra("RequestType", "red_flag_shops");
                activity.startActivity(intent);
            }
        });
        thread.start();

    }
}
