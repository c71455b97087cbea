/*
 * Handles a route download reply in the same way as RoutesModel. It parses the JSON array into
 * Route objects, replaces the stored routes in one transaction, dismisses the progress dialog and
 * opens RouteListScreen. Unlike RoutesModel, it writes no preferences after saving. On failure it
 * dismisses the dialog and shows the error.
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
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

public class ShopsModel extends DatabaseConnection implements Response.Listener<JSONArray>, Response.ErrorListener {
	Activity activity;

	public ShopsModel(Context mContext) {
		super(mContext);
		// The Context must be an Activity, because it is cast here and later used to start
		// RouteListScreen.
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
		Type listType = new TypeToken<ArrayList<Route>>() {
		}.getType();
		final ArrayList<Route> mEntryList = sGson.fromJson(mResponse.toString(),
				listType);
		Utils.getInstance().getpDialog();
		// Old routes are cleared first, so an empty array leaves no routes stored.
		MerchandiserDataDao.removeOldRoutes();
		open();
		// The inserts share one transaction and are committed together when
		// setTransactionSuccessful is reached before endTransaction.
		db.beginTransaction();
		for (Route bo : mEntryList) {
			// Concatenating the id with "" gives its decimal text, so 7 becomes "7".
			LoginDao.insertRootListItems(bo.getId()+"", bo.getRoute_title(), bo.getRouteDate());
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		close();
		Utils.getInstance().getpDialog().dismiss();
		
		Intent detailScreenIntent = new Intent(activity, RouteListScreen.class);
		activity.startActivity(detailScreenIntent);
	}	
	
}
