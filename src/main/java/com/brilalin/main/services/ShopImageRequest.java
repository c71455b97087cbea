/*
 * Handles both outcomes of one JSON request for a screen. Each path first dismisses the progress
 * dialog held by Utils, then either opens ShopImageActivity with the returned url, shows an alert
 * when the url is absent or empty, or reports the error through NetManger.
 */
package com.brilalin.main.services;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopImageActivity;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import org.json.JSONObject;

/**
 * Answer of /shop-image: the response's "url" is the shop fascia picture, which
 * ShopImageActivity shows. Without a url the shop has no picture yet.
 */
public class ShopImageRequest implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Used for string lookups, the alert and startActivity, so it must be a Context that can do
     * all three.
     */
    private Context context;

    public ShopImageRequest(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed before branching so the dialog closes whether the shop has a picture or not.
        Utils.getInstance().getpDialog().dismiss();
        // optString with an empty default turns a missing key into "", so the following check also
        // covers a response without "url".
        String url = response.optString("url", "");
        if (Utils.isNullOrEmptyString(url)) {
            Resources.getResources().showAlert(context, context.getString(R.string.shop_fascia),
                    context.getString(R.string.data_not_available));
        } else {
            Intent intent = new Intent(context, ShopImageActivity.class);
            // The url reaches ShopImageActivity under the "url" extra key.
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error path also dismisses the dialog first, so it does not stay open after a failed
        // request.
        Utils.getInstance().getpDialog().dismiss();
        NetManger.showResponceError(error, context);
    }
}
