/*
 * Handles the reply to a shop detail request. It parses the JSON object into UnCapturedShops and
 * stores its converted-shop value in the shared upload container. Then, on the UI thread, it
 * either shows a shop-visit dialog or asks ShopsListScreen to move to the next screen. The
 * Activity passed in must be a ShopsListScreen whenever the converted shop is null, because it is
 * cast on that path.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.UnCapturedShops;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ShopsDetailModel implements Response.Listener, Response.ErrorListener {

	Activity mActivity;

	public ShopsDetailModel(Activity activity) {
		this.mActivity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Utils.getInstance().getpDialog().dismiss();
		NetManger.showResponceError(error, mActivity);

	}

	@Override
	public void onResponse(Object response) {
		Log.e("server-data ", response + "");
		Gson mGson = new Gson();
		// The response is cast to JSONObject, so a reply of any other type throws
		// ClassCastException here.
		final UnCapturedShops unCapturedShops = mGson.fromJson(((JSONObject) response).toString(), UnCapturedShops.class);
		Utils.getInstance().getpDialog();
		Utils.getInstance().getpDialog().dismiss();
		
		// The value is stored even when it is null, which replaces any value left from an earlier
		// shop.
		UploadAbleDataConteiner.getDataContainer().setConvertedShopStatus(unCapturedShops.getConvertedShop());
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A non-null converted shop shows the visit list dialog instead of advancing.
				if (unCapturedShops.getConvertedShop() != null) {
					Utils.showShopDetailDailogue(mActivity,unCapturedShops.getShopVisitsList());
				} else {
					((ShopsListScreen) mActivity).moveNextScreen();
				}

			}
		});

	}
}
