/*
 * Handles the JSON object reply for a supervisor evaluation score. Both outcomes dismiss the
 * shared progress dialog, and errors are shown through NetManger. A successful body is converted
 * with Gson into SupervisorEvaluationScore, stored in DataHolder and shown by opening
 * SuperviserScoreScreen.
 */
package com.brilalin.main.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.SuperviserScoreScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class EvaluationScoreRequest implements Response.Listener<JSONObject>, Response.ErrorListener {

    Activity activity;
    /**
     * Passed to the score screen as the "userType" extra without being checked here.
     */
    String userType;

    public EvaluationScoreRequest(Activity activity1, String type) {
        activity = activity1;
        userType = type;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(volleyError, activity);
    }

    @Override
    public void onResponse(final JSONObject response) {
        Utils.getInstance().getpDialog().dismiss();
        // The holder is set before startActivity, so the score is already there when the screen
        // starts. The result is logged even when it is null and no screen opens.
        activity.runOnUiThread(new Runnable() {
            @SuppressLint("LongLogTag")
            @Override
            public void run() {
                Gson gson = new Gson();
                SupervisorEvaluationScore supervisorEvaluationScore = gson.fromJson(response.toString(), SupervisorEvaluationScore.class);
                if (supervisorEvaluationScore != null) {
                    DataHolder.getDataHolder().setSupervisorEvaluationScore(null);
                    DataHolder.getDataHolder().setSupervisorEvaluationScore(supervisorEvaluationScore);
                    Intent intent = new Intent(activity, SuperviserScoreScreen.class);
                    intent.putExtra("userType", userType);
                    activity.startActivity(intent);
                }
                Log.e("supervisorEvaluationScore: ", "supervisorEvaluationScore: " + supervisorEvaluationScore);
            }
        });
    }
}
