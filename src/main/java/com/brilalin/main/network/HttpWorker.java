package com.brilalin.main.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that sends a JSON object and expects a JSON object back, with the app version
 * header that the server checks.
 */
public class HttpWorker extends JsonObjectRequest {

    public HttpWorker(int method, String url, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        super(method, url, params, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("version", "1.6.7_1.1");
        return headers;
    }
}
