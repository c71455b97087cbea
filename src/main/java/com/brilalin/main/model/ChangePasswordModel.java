/*
 * Handles the server reply to a password change. The response is parsed into a Message on a new
 * background thread, and the alert and any follow-up run back on the UI thread through
 * runOnUiThread. An error reply dismisses the shared progress dialog and is passed to NetManger.
 * When the reply id is 1 the activity must be a ChangePasswordScreen, because it is cast to that
 * type.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.ChangePasswordScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

public class ChangePasswordModel implements com.android.volley.Response.Listener, Response.ErrorListener {

    private Activity activity;
    private String password;

    public ChangePasswordModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("", "" + error);
        Utils.getInstance().getpDialog().dismiss();
        NetManger.handleErrorMessage(activity, error);
    }

    @Override
    public void onResponse(final Object response) {
        Log.e("server-data ", "" + response);

        Thread old = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any parse failure, including a body that does not fit Message, goes to the
                    // catch block, which closes the dialog and shows a generic error alert.
                    final Message message = new Gson().fromJson(response.toString(), Message.class);
                    Utils.getInstance().getpDialog().dismiss();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Resources.getResources().showAlert(activity, message.getTitle(), message.getDescription());
                            // Id 1 is the only value that updates the stored previous password and
                            // sets the password-changed preference to "Y". Other ids only show the
                            // alert.
                            if (message.getId() == 1) {
                                ((ChangePasswordScreen) activity).updatePreviousPassword();
                                UserPreferences.getPreferences().setPasswordChanged(activity, "Y");
                            }
                        }
                    });
                } catch (Exception e) {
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
        });

        old.start();
    }
}
