/*
 * Decides whether the user may work outside the assigned route. The server replies with a Message
 * whose id is stored in UserPreferences. Id 23 sets the review type to SELECTED_REVIEW and opens
 * RouteListScreen with the out-of-route extra, and id 24 shows the message as an alert. On a
 * network error the last stored id is reused, so an earlier 23 still opens the route list.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.model.Message;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class CheckOutOfRouteModel implements Response.Listener, Response.ErrorListener {

    Activity activity;

    public CheckOutOfRouteModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.getInstance().getpDialog().dismiss();
        // Any stored id other than 23 or 24 only closes the dialog, with no message shown.
        if (UserPreferences.getPreferences().getOutOfRouteAthentication(activity) == 23) {
            UserPreferences.getPreferences().setReviewType(activity, Constants.SELECTED_REVIEW);
            Intent intent = new Intent(activity, RouteListScreen.class);
            intent.putExtra("outOfRouteKey", "outOfRouteValue");
            activity.startActivity(intent);

        } else if (UserPreferences.getPreferences().getOutOfRouteAthentication(activity) == 24) {
            NetManger.handleErrorMessage(activity, error);
        }

    }

    @Override
    public void onResponse(Object response) {
        Log.e("server-data ", "" + response);
        Utils.getInstance().getpDialog().dismiss();
        Message message = new Gson().fromJson(response.toString(), Message.class);
        // The id is saved before branching so that onErrorResponse can repeat this decision when a
        // later request fails.
        UserPreferences.getPreferences().setOutOfRoutAthentication(activity, message.getId());
        if (message.getId() == 23) {
            UserPreferences.getPreferences().setReviewType(activity, Constants.SELECTED_REVIEW);
            Intent intent = new Intent(activity, RouteListScreen.class);
            intent.putExtra("outOfRouteKey", "outOfRouteValue");
            activity.startActivity(intent);
        } else if (message.getId() == 24) {

            Resources.getResources().showAlert(activity, message.getTitle(), message.getDescription());
        }
    }
}
