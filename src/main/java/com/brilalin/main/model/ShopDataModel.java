/*
 * Listens for the reply to a shop data upload. On success it parses the reply into a Message, sets
 * the memory sync status and refreshes the remaining non-synced shop count. It then opens
 * NonSyncShopsListScreen when saved merchandiser data is still present; otherwise it shows the
 * message's title and description in an alert. Errors are passed to NetManger.handleErrorMessage.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class ShopDataModel implements Response.Listener, Response.ErrorListener {

	Activity activity ;
	public ShopDataModel(Activity pActivity) {
		activity = pActivity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		NetManger.handleErrorMessage(activity, error);
	}

	@Override
	public void onResponse(Object response) {
		Log.e("server-data ", response + "");
		// The new thread only posts the work back to the UI thread, so the parsing and database
		// reads below all run on the UI thread.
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
				 UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());		
						
						 // A non-null result means saved merchandiser data remains; the sync flag
						 // is set before the screen switch.
						 if(SyncDao.populateMerchandisorSavedData(activity)!=null)
							{
							 Resources.getResources().setSyncFlag(true);
							Intent mIntent  = new Intent(activity, NonSyncShopsListScreen.class);
							activity.startActivity(mIntent);
							}
							else
							{
								Resources.getResources().showAlert(activity, sMessage.getTitle(),
										sMessage.getDescription());
								
							}
					}
				});
			}
		}).start();
		
		
	}

}
