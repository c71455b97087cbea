/*
 * Takes the server's JSON array of scores from a Volley request. On success it dismisses the
 * shared progress dialog, parses the array into Score objects with Gson on the UI thread, places
 * the list in the DataHolder singleton and opens ProductivityListScreen to show it. On failure it
 * dismisses the dialog and hands the error to NetManger for display.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ProductivityListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class UniqueBasedScoreRequest implements Response.Listener<JSONArray>,Response.ErrorListener {

    Activity activity;
    public UniqueBasedScoreRequest(Activity activity) {
        this.activity=activity;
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
                // The TypeToken subclass carries the generic element type, so Gson produces Score
                // objects.
                ArrayList<Score> scoreList = gson.fromJson(response.toString(), new TypeToken<ArrayList<Score>>() {
                }.getType());
                // An empty array parses to an empty list, which still replaces the held list and
                // opens the screen.
                if (scoreList!=null){
                    DataHolder.getDataHolder().setScoreArrayList(null);
                    DataHolder.getDataHolder().setScoreArrayList(scoreList);
                    Intent in = new Intent(activity, ProductivityListScreen.class);
                    activity.startActivity(in);
                }
            }
        });
    }
}
