/*
 * Handles the reply to one sync upload made from NonSyncShopsListScreen. It parses a bo.Response
 * and deletes the merchandiser record and visited red-flag shops for the returned client survey
 * id. It then updates the remaining count and repaints the screen. Finally it sends tertiary sales
 * data if there is any, or launches the thanks screen. The activity must be a
 * NonSyncShopsListScreen, because it is cast.
 */
package com.brilalin.main.model;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.google.gson.Gson;

public class SyncDataModel implements Response.Listener, Response.ErrorListener {

	Activity activity;

	public SyncDataModel(Activity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetManger.handleErrorMessage(activity, error);
	}

	@Override
	public void onResponse(Object response) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Gson sGson = new Gson();
				com.brilalin.main.bo.Response sResponse = sGson.fromJson(response.toString(),
						com.brilalin.main.bo.Response.class);
				// The client survey id in the reply selects which stored records are deleted.
				MerchandiserDataDao.deleteFirstMerchandisor(sResponse.getClientSurveyId(), false);
				MerchandiserDataDao.removeVisitedRedFlagShops(sResponse.getClientSurveyId());
				UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(LoadDataDao.getNonSyncShopsCount());
				((NonSyncShopsListScreen) activity).repaintScreen();
				TertiarySurvey sTertiarySurvey = LoadDataDao.getTertiarySalesData(activity);
				// When tertiary sales data exists, another sync request is sent with it; a null
				// result goes straight to the thanks screen.
				if (sTertiarySurvey != null) {
					NetManger.sendDataSyncRequest(activity, sTertiarySurvey);
				} else {				
					((NonSyncShopsListScreen) activity).launchThanksScreen();
				}
			}
		});
	}
}
