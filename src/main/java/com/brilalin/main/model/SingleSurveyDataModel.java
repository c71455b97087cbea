/*
 * Handles the reply to a single survey upload, in either background or foreground mode. On success
 * it parses a Message, marks the memory sync status and the single survey's sync status, and
 * updates the remaining count. If saved data remains, background mode continues uploading, while
 * foreground mode sets the sync flag and opens a shop list screen chosen by build type. If nothing
 * is left, foreground mode shows the server message. Background mode suppresses both error and
 * message alerts.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.ShopsListSyncScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class SingleSurveyDataModel implements Response.Listener, Response.ErrorListener {

	private Activity activity;
	/**
	 * When true, no error dialog or alert is ever shown, and any remaining data is uploaded
	 * straight away through NetManger.uploadShopData.
	 */
	private boolean isBackgroundSync;

	public SingleSurveyDataModel(Activity pActivity,boolean isBackgroundSync) {
		activity = pActivity;
		this.isBackgroundSync=isBackgroundSync;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// In background mode errors are dropped, so the user sees nothing.
		if(!isBackgroundSync){
		NetManger.handleErrorMessage(activity, error);
		}
	}

	@Override
	public void onResponse(Object response) {
        Log.e("server-data ", response + "");
		// The thread posts straight back to the UI thread, so all the work below runs there.
		new Thread(new Runnable() {
			@Override
			public void run() {
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {		
						Utils.getRoudProgressBar(activity).dismiss();
						Gson sGson = new Gson();
						Message sMessage = sGson.fromJson(response.toString(),
								Message.class);
				        UserPreferences.getPreferences().setMemoryStatusSync(activity, true);
				        // This status update runs before the remaining count and the saved-data
				        // lookup below are read.
				        MerchandiserDataDao.updateSingleSurveySyncStatus();
				        UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());					
						 if(SyncDao.populateMerchandisorSavedData(activity)!=null)
							{
							 if(isBackgroundSync){
								 NetManger.uploadShopData(activity,isBackgroundSync);
							 }else{
							 Resources.getResources().setSyncFlag(true);
							 // QA builds open ShopsListSyncScreen; every other build type opens
							 // NonSyncShopsListScreen.
							 if(Utils.PROJECT_BUILD_TYPE==Utils.PROJECT_BUILD_QA)
								{
									Intent mIntent = new Intent(activity, ShopsListSyncScreen.class);
									activity.startActivity(mIntent);
								}else{
									Intent mIntent = new Intent(activity, NonSyncShopsListScreen.class);
									activity.startActivity(mIntent);
								}
								
								}
							}
							else if(!isBackgroundSync)
							{							
								// This is reached only in foreground mode with no saved data left;
								// background mode with nothing left does nothing further.
								Resources.getResources().showAlert(activity, sMessage.getTitle(),
										sMessage.getDescription());								
							}
								
					}
				});
			}
		}).start();

	}
}
