/*
 * Handles the JSON response to a profile update made through Volley. On success it logs the raw
 * response and then works on a new thread. There it parses the body into the profile object,
 * stores the image URL, contact, email and CNIC in preferences, dismisses the shared progress
 * dialog and posts an "updated" alert back to the UI thread. On failure it dismisses the dialog
 * and lets NetManger show the error.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class UpdateProfileModel implements Response.Listener<JSONObject>,Response.ErrorListener {

    Activity activity;
    public UpdateProfileModel(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.handleErrorMessage(activity,error);

    }

    @Override
    public void onResponse(final JSONObject response) {
        Log.e("server-data ", response + "");
        // Parsing and the preference writes run off the UI thread, so the alert has to be posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                com.brilalin.main.bo.UpdateProfile updateProfile = gson.fromJson(response.toString(), com.brilalin.main.bo.UpdateProfile.class);
                UserPreferences.getPreferences().setProfileUrl(activity,updateProfile.getImageUrl());
                UserPreferences.getPreferences().setPhone(activity,updateProfile.getContact());
                UserPreferences.getPreferences().setEmail(activity,updateProfile.getEmail());
                UserPreferences.getPreferences().setCnic(activity,updateProfile.getCnic());
                // The dialog is dismissed only after all four preferences are written, so it stays
                // up until the data is stored.
                Utils.getInstance().getpDialog().dismiss();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Resources.getResources()
                                .showAlert(activity, "Info",
                                        "Profile updated successfully");
                    }
                });
            }
        }).start();
    }
}
