/*
 * Volley listener that logs every error and response and, on a separate thread, parses the
 * response text with Gson into a Message object.
 */
package com.brilalin.main.model;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

public class RefreshTokenModel implements Response.Listener, Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("",""+error);
    }

    @Override
    public void onResponse(final Object response) {
        Log.e("server-data ",""+response);
        // Do this in thread
        final Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                Message message = new Gson().fromJson(response.toString(), Message.class);
            }
        });
        thread.start();

    }
}
