/*
 * Handles the reply to a profile load. On a worker thread it parses LoadProfile, stores it through
 * LoginDao.parseLoginData, dismisses the progress dialog, marks data as completed and launches the
 * main screen. Any exception during this shows an error alert on the UI thread.
 * populatesDataInMemory separately opens the login database, loads several lists into memory and
 * closes it again.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.blocbo.LoadProfile;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class SyncJsonModel implements Response.Listener, Response.ErrorListener {
	private Activity activity;

	public SyncJsonModel(Activity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.e("", "" + error);
		Utils.getInstance().getpDialog().dismiss();
		NetManger.handleErrorMessage(activity, error);
	}

	@Override
	public void onResponse(Object response) {
		Log.e("server-data ", response + "");
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Parsing and saving run on the worker thread; a failure anywhere in the block,
				// including a malformed reply, is caught below and moved to the UI thread for the
				// alert.
				try {
					Gson mGson = new Gson();
					LoadProfile mResponse = mGson.fromJson(response.toString(), LoadProfile.class);
					new LoginDao(activity).parseLoginData(activity, mResponse);
					Utils.getInstance().getpDialog().dismiss();
					// The data-completed flag is set only after parseLoginData returns without
					// throwing.
					UserPreferences.getPreferences().setDataCompleted(
							activity, true);
					Utils.launchMainScreen(activity);
				} catch (Exception ex) {
					Log.e("", "");
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Utils.getInstance().getpDialog().dismiss();
							Resources.getResources().showAlert(activity, "Error", "Something wrong with the request, Please ensure you are using right version");
						}
					});
				}
			}
		}).start();

	}

	public void populatesDataInMemory() {
		// The loaders run in a fixed order between LoginDao.open and LoginDao.close; an exception
		// from any of them propagates and skips close.
		new LoginDao(activity);
		LoginDao.open();
		SyncDao.populateShopChillerTypeListItems();
		LoadDataDao.populateRootsShopsListItems();
		LoadDataDao.populateRemarksListItems();
		LoadDataDao.populateRetailerRemarksTitle();
		LoadDataDao.populateShopActionsItems();
		LoadDataDao.populatNonSyncProducts();
		LoadDataDao.populateDisplayDriveItemsItems();
		LoginDao.close();
	}
}
