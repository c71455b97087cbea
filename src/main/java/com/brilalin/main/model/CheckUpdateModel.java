/*
 * Handles the update-check reply. Success closes the shared progress dialog and opens the
 * OwnAttendance screen without reading the response body. An error closes the dialog and lets
 * NetManger show the message.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.OwnAttendance;
import com.brilalin.main.utils.Utils;

public class CheckUpdateModel implements Response.Listener,Response.ErrorListener {
    Activity activity;
    public CheckUpdateModel(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        NetManger.handleErrorMessage(activity , error);
    }

    @Override
    public void onResponse(Object response) {
        Log.e("server-data ", "" + response);
        // Any successful reply, whatever its content, leads to the next screen.
        Utils.getInstance().getpDialog().dismiss();

        Intent intent=new Intent(activity, OwnAttendance.class);
        activity.startActivity(intent);
    }

}
