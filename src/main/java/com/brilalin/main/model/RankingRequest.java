/*
 * Handles the JSON array reply of a ranking request made through Volley. Either callback first
 * dismisses the shared progress dialog from Utils. An error is handed to NetManger for display. A
 * successful reply is parsed into Score objects, stored in the DataHolder singleton, and followed
 * by a ranking screen chosen from the user type given at construction.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.MerchandiserRankingListScreen;
import com.brilalin.main.ui.SupervisorRankingScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class RankingRequest implements Response.Listener<JSONArray>, Response.ErrorListener {

    /**
     * Compared with "VO" in onResponse to pick the merchandiser screen; any other value, null
     * included, leads to the supervisor screen.
     */
    String userType;
    Activity activity;
    public RankingRequest(Activity activity, String userType) {
        this.activity = activity;
        this.userType = userType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, activity);
    }

    @Override
    public void onResponse(final JSONArray response) {
        Utils.getInstance().getpDialog().dismiss();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Score> scoresArrayList = new Gson().fromJson(response.toString(), new TypeToken<ArrayList<Score>>(){}.getType());
                // An empty array or a null parse result stores nothing and opens no screen, so the
                // user stays on the calling activity with the dialog already gone.
                if (null!=scoresArrayList&&!scoresArrayList.isEmpty()){
                    DataHolder.getDataHolder().setScoreArrayList(null);
                    DataHolder.getDataHolder().setScoreArrayList(scoresArrayList);
                    if ("VO".equals(userType)){
                        Intent intent = new Intent(activity, MerchandiserRankingListScreen.class);
                        activity.startActivity(intent);
                    }else{
                        Intent intent = new Intent(activity, SupervisorRankingScreen.class);
                        activity.startActivity(intent);
                    }

                }
            }
        });
    }
}
