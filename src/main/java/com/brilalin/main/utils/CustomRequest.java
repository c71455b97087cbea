/*
 * Sends a request with an optional JSON body through Volley and expects a JSON array back. The
 * constructors turn a JSONArray or JSONObject body into text, and a null body becomes no body.
 * getHeaders attaches a JSON content type and a fixed version header to every request.
 * parseNetworkResponse decodes the response bytes and parses them as a JSONArray, and a decoding
 * or parsing failure reaches the error listener as a ParseError.
 */
package com.brilalin.main.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomRequest extends JsonRequest<JSONArray> {

    protected static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Set only by the constructor that takes a Context; it stays null for every other constructor.
     */
    Context context;
    public CustomRequest(int method, String url, String requestBody,
                         Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener,
                errorListener);
    }


    /**
     * Passing some request headers
     * */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so headers do not carry over from one request to
        // another.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        Utils.getInstance();
        // A constant header value sent unchanged with every request.
        headers.put("version", "1.6.7_1.1");
        return headers;
    }


    public CustomRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }



    public CustomRequest(int method, String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }


    public CustomRequest(int method, String url, JSONArray jsonRequest,
                         Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        // A null array gives a null body, so no body is sent; otherwise the array's toString
        // output is the body.
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
    }

    public CustomRequest(Context context, int method, String url, JSONObject jsonRequest,
                         Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener, errorListener);
        this.context = context;
    }

    /**
     * Constructor which defaults to <code>GET</code> if <code>jsonRequest</code> is
     * <code>null</code>, <code>POST</code> otherwise.
     */
    public CustomRequest(String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener,
                         Response.ErrorListener errorListener) {
        // Choosing on null alone means an empty JSONArray still gives POST with the body "[]".
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest,
                listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; when it is absent, PROTOCOL_CHARSET
            // is used.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            // A reply that is valid JSON but an object, e.g. {"a":1}, makes the JSONArray
            // constructor throw JSONException, which becomes a ParseError; the response's cache
            // headers set the cache entry.
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
