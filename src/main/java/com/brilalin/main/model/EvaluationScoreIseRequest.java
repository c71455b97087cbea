/*
 * Handles the JSON array reply to a volley request for evaluation score entries. Both outcomes
 * first dismiss the shared progress dialog. Errors go to NetManger for display. A successful array
 * is converted with Gson into Score objects, placed in the shared DataHolder and shown by opening
 * EvaluationScoreDetailScreen.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.EvaluationScoreDetailScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class EvaluationScoreIseRequest implements Response.Listener<JSONArray>, Response.ErrorListener {

    Activity activity;

    public EvaluationScoreIseRequest(Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(volleyError, activity);
    }

    @Override
    public void onResponse(final JSONArray response) {
        Utils.getInstance().getpDialog().dismiss();
        // Parsing, the holder update and the screen launch all run on the UI thread of the
        // activity passed in. A null parse result opens no screen.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Gson gson = new Gson();
                ArrayList<Score> evaluationScoreIssue = gson.fromJson(response.toString(),
                        new TypeToken<ArrayList<Score>>() {
                        }.getType());
                if (evaluationScoreIssue != null) {
                    DataHolder.getDataHolder().setScoreArrayList(null);
                    DataHolder.getDataHolder().setScoreArrayList(evaluationScoreIssue);
                    Intent intent =
                            new Intent(activity, EvaluationScoreDetailScreen.class);
                    activity.startActivity(intent);
                }
            }
        });
    }
}
