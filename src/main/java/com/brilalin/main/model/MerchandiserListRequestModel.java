/*
 * Volley listener for the merchandiser list request. Both the error and success paths dismiss the
 * shared progress dialog, and a successful JSON array becomes Merchandiser objects handed to
 * MerchandiserListActivity.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.MerchandiserListActivity;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class MerchandiserListRequestModel implements Response.Listener<JSONArray>,Response.ErrorListener {
    Activity activity;
    public MerchandiserListRequestModel(Activity a) {
        activity = a;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error,activity);
    }

    @Override
    public void onResponse(final JSONArray response) {
        Utils.getInstance().getpDialog().dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // The array is parsed with Gson and then serialized again, so the activity
                // receives the list as a JSON string in "merchList" with screenType 4. An empty
                // array still gives a non-null list and opens the screen.
                ArrayList<Merchandiser> merchandiserArrayList = gson.fromJson(response.toString(),new TypeToken<ArrayList<Merchandiser>>(){}
                        .getType());
                if(merchandiserArrayList != null) {
                    Intent intent = new Intent(activity,MerchandiserListActivity.class);
                    intent.putExtra("screenType",4);
                    intent.putExtra("merchList",gson.toJson(merchandiserArrayList));
                    activity.startActivity(intent);
                }

            }
        });

    }
}
