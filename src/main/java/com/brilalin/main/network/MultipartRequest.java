/*
 * A Volley JSON request whose body is sent as multipart form data (text fields plus files) instead
 * of JSON. It adds app and user headers and stores two response-header flags before
 * JsonObjectRequest parses the reply. Parts are added to the builder once, in the constructor.
 * getBody builds the entity that getBodyContentType reads, so getBody must run first.
 */
package com.brilalin.main.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONObject;

public class MultipartRequest extends JsonObjectRequest {

    private static final String FILE_PART_NAME = "file";

    /**
     * One builder per request; parts are added only once, at construction.
     */
    MultipartEntityBuilder entity = MultipartEntityBuilder.create();
    /**
     * Stays null until getBody runs.
     */
    HttpEntity httpentity;

    Context context = null;

    private Map<String, File> fileMap = null;
    /**
     * dataMap is iterated without a null check, so it must not be null; fileMap may be null.
     */
    private Map<String, String> dataMap = null;
    int clientSurveyId;
    /**
     * Left at 0 by the shorter constructor, which keeps both ids out of the headers.
     */
    int serverSurveyId;

    public MultipartRequest(Context context, final int method, final String url, final JSONObject jsonRequest, final Response.Listener<JSONObject> listener,
                            final Response.ErrorListener errorListener, final Map<String, File> fileMap, final Map<String, String> dataMap) {
        // jsonRequest goes to the superclass, but the getBody override means its JSON is not sent.
        super(method, url, jsonRequest, listener, errorListener);

        this.fileMap = fileMap;
        this.dataMap = dataMap;
        this.context = context;

        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        buildMultipartEntity();
    }

    public MultipartRequest(Context context, final int method, final String url, final JSONObject jsonRequest, final Response.Listener<JSONObject> listener,
                            final Response.ErrorListener errorListener, final Map<String, File> fileMap, final Map<String, String> dataMap, int clientSurveyId, int serverSurveyId) {
        super(method, url, jsonRequest, listener, errorListener);

        this.fileMap = fileMap;
        this.dataMap = dataMap;
        this.context = context;
        this.clientSurveyId = clientSurveyId;
        this.serverSurveyId = serverSurveyId;

        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        buildMultipartEntity();
    }

    /**
     * Text fields come first, then one file part per map entry, named by its key.
     */
    private void buildMultipartEntity() {
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            entity.addTextBody(entry.getKey(), entry.getValue());
        }
        if (fileMap != null) {
            for (Map.Entry<String, File> entry : fileMap.entrySet()) {
                entity.addPart(entry.getKey(), new FileBody(entry.getValue()));
            }
        }
    }

    @Override
    public String getBodyContentType() {
        // Reads the entity from the latest getBody call, so the content type and its boundary
        // match the body just sent.
        return httpentity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // Every call rebuilds from the same builder, so repeated calls produce the same parts.
            // On IOException the request fails rather than sending an empty or partial body.
            httpentity = entity.build();
            httpentity.writeTo(bos);
        } catch (IOException e) {
            VolleyLog.e("IOException writing to ByteArrayOutputStream");
            throw new IllegalStateException("Unable to write multipart body", e);
        }

        return bos.toByteArray();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // A new map on each call, so only these headers are sent.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("version", "1.6.7_1.1");
        headers.put("upc", "" + UserPreferences.getPreferences().getUpdateRootCount(context));
        headers.put("surveyorId", UserPreferences.getPreferences().getUserId(context));
        // A user type of 2 sends "8"; any other value sends "7".
        if (UserPreferences.getPreferences().getUserType(context) == 2)
            headers.put("User-Type", "8");
        else
            headers.put("User-Type", "7");

        if (clientSurveyId > 0) {
            headers.put("clientSurveyId", "" + clientSurveyId);
        }
        if (serverSurveyId > 0) {
            headers.put("serverSurveyId", "" + serverSurveyId);
        }

        headers.put("File-Extension", "" + Utils.PROJECT_FILE_EXTENSION);

        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Both flags are stored before the superclass parses the JSON, so they are kept even when
        // parsing fails.
        Map<String, String> headers = response.headers;
        String debug = headers.get("debug");
        String reLogin = headers.get("forceReLogin");

        if (debug != null && debug.length() > 0) {
            Log.i("Debug", "<><>" + debug);
            UserPreferences.getPreferences().setDebugFlag(context, debug);
        }
        if (reLogin != null && reLogin.length() > 0) {
            Log.i("reLogin", "<><>" + reLogin);
            UserPreferences.getPreferences().setReLoginFlagEnabled(context, reLogin);
        }
        return super.parseNetworkResponse(response);
    }

}
