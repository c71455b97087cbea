/*
 * Handles the reply to a shop re-registration. On a worker thread it parses the reply as Shop and
 * marks the re-registration remarks of the currently selected shop inactive in the database. Then,
 * on the UI thread, it dismisses the progress dialog, shows a success alert and stores "Y" as the
 * re-registered flag. Errors dismiss the dialog and go to NetManger.handleErrorMessage.
 */
package com.brilalin.main.model;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.Shop;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class SignUpModel implements Response.Listener, Response.ErrorListener {
	Activity activity;
	int type; 

	public SignUpModel(Activity mActivity) {
		this.activity = mActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Utils.getInstance().getpDialog().dismiss();
		NetManger.handleErrorMessage(activity, error);
	}

	@Override
	public void onResponse(Object response) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Gson mGson = new Gson();
				Shop sResponse = mGson.fromJson(response.toString(),
						Shop.class);
				// The shop id comes from the shared upload container, not from the reply;
				// Utils.parseInteger converts the stored string.
				LoginDao.updateReShopRemarksInactive(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
				// The dialog and alert work is posted back to the UI thread only after the
				// database update has finished.
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						Utils.getInstance().getpDialog().dismiss();
						Resources.getResources().showAlertwithFinishReRegistration(activity, "Info",
								"Registered successfully");
						UserPreferences.getPreferences().setReRegistered(activity, "Y");
					}
				});
				
			}
		}).start();

	}

}
