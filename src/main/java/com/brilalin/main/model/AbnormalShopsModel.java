/*
 * Handles the reply to an abnormal-shops request. On success Gson parses the JSON array into
 * AbnormalShops objects, the locally stored abnormal-shop rows are replaced with them, and
 * ShopsListScreen opens. On failure the shared progress dialog closes and NetManger reports the
 * error. The activity given to the constructor supplies strings and starts the next screen.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.blocbo.AbnormalShops;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AbnormalShopsModel implements Response.Listener<JSONArray>, Response.ErrorListener {

    Activity activity;

    public AbnormalShopsModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, activity);
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.e("server-data ", "" + response);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AbnormalShops objects rather than generic maps.
        final Type listType = new TypeToken<ArrayList<AbnormalShops>>() {
        }.getType();

        List<AbnormalShops> items = new Gson().fromJson(response.toString(), listType);

        Utils.getInstance().getpDialog();


        // Old rows are removed before inserting, so the table holds only the shops from this
        // response. An empty array leaves it empty.
        MerchandiserDataDao.removeAbnormalShops();

        for (AbnormalShops shops : items) {
            MerchandiserDataDao.insertAbnormalShops(shops);
        }

        Utils.getInstance().getpDialog().dismiss();
        UploadAbleDataConteiner.getDataContainer().setRouteType(0);

        Intent i = new Intent(activity, ShopsListScreen.class);
        i.putExtra(activity.getString(R.string.request_type), "abnormal_shops");
        activity.startActivity(i);

    }
}
