/*
 * Volley listener for a JSON array of Score objects; both callbacks first dismiss the shared
 * progress dialog from Utils. An error is handed to NetManger.showResponceError. A response is
 * parsed with Gson on the UI thread, stored in DataHolder, and PenaltyListScreen is then started.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.PenaltyListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class PenaltyScoreRequest implements Response.Listener<JSONArray>, Response.ErrorListener {

    Activity activity;

    public PenaltyScoreRequest(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error,activity);
    }

    @Override
    public void onResponse(final JSONArray response) {
        Utils.getInstance().getpDialog().dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

        // An empty array still yields a non-null empty list, so the screen opens with no rows.
        final ArrayList<Score> scoreArrayList = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<Score>>() {
        }.getType());

        if (scoreArrayList != null) {
            // Uses the same DataHolder slot as ProductVisitBasedRequest, so the later response
            // replaces the other's list.
            DataHolder.getDataHolder().setScoreArrayList(null);
            DataHolder.getDataHolder().setScoreArrayList(scoreArrayList);

            Intent intent=new Intent(activity, PenaltyListScreen.class);
            activity.startActivity(intent);
        }
        }
        });
    }


}
