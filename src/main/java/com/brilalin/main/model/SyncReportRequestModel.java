/*
 * Takes the server's JSON array of surveyor sync records from a Volley request. On success it
 * dismisses the shared progress dialog, parses the array with Gson on the UI thread, places the
 * list in the DataHolder singleton and opens SyncStatusListScreen, which reads it from there. On
 * failure it dismisses the same dialog and passes the error to NetManger for display.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.SurveyorSync;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.SyncStatusListScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;

public class SyncReportRequestModel implements Response.Listener<JSONArray>,Response.ErrorListener {

    Activity activity;
    private String selectedDate;

    public SyncReportRequestModel(Activity activity, String selectedDate) {
        this.activity=activity;
        this.selectedDate = selectedDate;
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
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SurveyorSync objects rather than untyped maps.
                Gson gson = new Gson();
                ArrayList<SurveyorSync> surveyorSyncArrayList = gson.fromJson(response.toString(), new TypeToken<ArrayList<SurveyorSync>>() {
                }.getType());
                // An empty array "[]" still parses to an empty list, so the status screen opens
                // with no rows.
                if (surveyorSyncArrayList!=null){
                    DataHolder.getDataHolder().setSurveyorSyncArrayList(null);
                    DataHolder.getDataHolder().setSurveyorSyncArrayList(surveyorSyncArrayList);
                    Intent in = new Intent(activity, SyncStatusListScreen.class);
                    activity.startActivity(in);
                }
            }
        });
    }
}
