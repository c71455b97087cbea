/*
 * Receives the server reply to an image upload. Errors are shown to the user only for foreground
 * uploads. A successful reply is parsed with Gson into a Response, whose date and survey ids are
 * written back locally.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.google.gson.Gson;

public class ImageDataModel implements Response.Listener, Response.ErrorListener {
	private boolean isBackgroundSync;
	private Context context;

	public ImageDataModel(Context context, boolean isBackgroundSync) {
		this.context = context;
		this.isBackgroundSync = isBackgroundSync;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A background sync reports nothing. The context is cast to Activity only in the
		// foreground case, so foreground callers must pass an Activity.
		if (!isBackgroundSync) {
			NetManger.handleErrorMessage((Activity) context, error);
		}
	}

	@Override
	public void onResponse(Object response) {
		Gson gson = new Gson();
		com.brilalin.main.bo.Response res = gson.fromJson(response.toString(), com.brilalin.main.bo.Response.class);

		// Stores the server date, links the client survey id to the id the server returned and
		// marks the survey's pictures sent.
		UserPreferences.getPreferences().setServerDate(context, res.getDate());
		MerchandiserDataDao.updateImageData(res.getClientSurveyId(), res.getServerSurveyId());
		MerchandiserDataDao.updateImageDataSyncStatus(res.getClientSurveyId(), res.getServerSurveyId());
	}
}
