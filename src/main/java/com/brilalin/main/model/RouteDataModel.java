/*
 * Volley listener for route data tied to an activity. Errors go to NetManger.handleErrorMessage.
 * Each response is logged and then handed to the activity's UI thread, where the progress bar from
 * Utils is dismissed and the response text is parsed with Gson into a Message.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class RouteDataModel implements Response.Listener, Response.ErrorListener {

    Activity activity;
    public RouteDataModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetManger.handleErrorMessage(activity, error);
    }

    @Override
    public void onResponse(final Object response) {
        Log.e("server-data ",""+response);
        // Do this in thread
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //Do this in main(UI) thread
                activity.runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        Utils.getRoudProgressBar(activity).dismiss();
                        Message message = new Gson().fromJson(response.toString(), Message.class);
                    }
                });
            }
        });
        thread.start();
    }
}
