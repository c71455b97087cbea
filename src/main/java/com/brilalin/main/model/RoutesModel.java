/*
 * Handles the server reply to a route download. On success it parses the JSON array into Route
 * objects and replaces the stored routes inside one database transaction. It then records the
 * download date, the loaded merchandiser and the review type in preferences, and opens
 * RouteListScreen. On failure it dismisses the progress dialog and shows the error. The Context
 * given to the constructor must be an Activity, because it is cast and later used to start screens
 * and write preferences.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.Route;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

public class RoutesModel extends DatabaseConnection implements Response.Listener<JSONArray>, Response.ErrorListener {
	Activity activity;

	public RoutesModel(Context mContext) {
		super(mContext);
		// The cast throws ClassCastException if a Context that is not an Activity is passed.
		activity=(Activity) mContext;
	}

	@Override
	public void onErrorResponse(VolleyError mError) {
		Utils.getInstance().getpDialog().dismiss();
		NetManger.showResponceError(mError,activity);
	}

	@Override
	public void onResponse(JSONArray mResponse) {
		Log.e("server-data ", mResponse + "");
		Gson sGson = new Gson();
		// The anonymous TypeToken subclass keeps the generic ArrayList<Route> type, so Gson builds
		// Route elements rather than generic maps.
		Type listType = new TypeToken<ArrayList<Route>>() {
		}.getType();
		final ArrayList<Route> mEntryList = sGson.fromJson(mResponse.toString(),
				listType);
		Utils.getInstance().getpDialog();
		// Old routes are removed before the inserts, so the table ends up holding only this
		// reply's routes; an empty array leaves no routes stored.
		MerchandiserDataDao.removeOldRoutes();
		open();
		// All inserts share one transaction, which is committed together once
		// setTransactionSuccessful is reached before endTransaction.
		db.beginTransaction();
		for (Route bo : mEntryList) {
			// Concatenating the id with an empty string gives its decimal text, so 42 becomes
			// "42".
			LoginDao.insertRootListItems(bo.getId()+"", bo.getRoute_title(), bo.getRouteDate());
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		close();
		Utils.getInstance().getpDialog().dismiss();
		UserPreferences.getPreferences().setRouteDownloadDate(activity, Utils.getCurrentDate());
		// The currently selected merchandiser id is copied into the loaded merchandiser id.
		UserPreferences.getPreferences().setloadedMerchandiserId(activity, UserPreferences.getPreferences().getSelectedMerchandiserId(activity));	
		UserPreferences.getPreferences().setReviewType(activity,Constants.SELECTED_REVIEW );				
		Intent detailScreenIntent = new Intent(activity, RouteListScreen.class);
		activity.startActivity(detailScreenIntent);
	}	
	
}
