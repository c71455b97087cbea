/*
 * Handles a JSON object from the server holding a time string and a time difference for one shop
 * visit. It writes both into the merchandiser sync item matched by the shopId and routeId found in
 * the response body, not the ids given to the constructor. A missing or mistyped key throws
 * JSONException, which is printed, and no update happens. Error responses are ignored.
 */
package com.brilalin.main.model;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.MerchandiserDataDao;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeRequest implements Response.Listener<JSONObject>,Response.ErrorListener {


    Activity activity;
    int shopId,routeId;
    public TimeRequest(Activity activity, int shopId, int routeId) {
        this.activity = activity;
        this.shopId = shopId;
        this.routeId = routeId;
    }


    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            String time = jsonObject.getString("time");
            long diff = jsonObject.getLong("difference");
            int id  = jsonObject.getInt("shopId");
            int routId = jsonObject.getInt("routeId");
            // The final 0 is passed as a constant for every response.
            MerchandiserDataDao.updateMerchandisorSyncItem(routId,id,time,diff,0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
