/*
 * Listens for the result of a profile update sent over HTTPWorkerAsyncTask. dataArrived runs
 * first: it reads a status int and, on success, the new user id and name into preferences, and
 * leaves an alert title and message in static fields on Resources. dataParsed runs next and acts
 * on that state. It shows an update-app alert when the server reports a version other than "0".
 * Otherwise it tells the calling main screen about the update and shows the stored alert. The
 * context, updated flag and worker are shared between the two calls.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

public class UpdateProfile implements DataListener {

    public HTTPWorkerAsyncTask httpWorker = null;
    private Context cntx;
    /**
     * Reset at the start of every dataArrived and read by dataParsed to decide whether to notify
     * the screen.
     */
    private boolean updated = false;


    public void dataArrived(Object ofClass, InputStream inputStream) {
        CommunicationUtil utils = new CommunicationUtil();
        updated = false;
        try {
            // The context comes from the sender object, and dataParsed later uses it for alerts. A
            // non-Context sender throws here and is reported as a failed update.
            cntx = (Context) ofClass;
            // status
            if (utils.readInt(inputStream) == 1) {
                // With status 1 but a server version other than "0", the id and name are left
                // unread and the alert fields keep their earlier values. dataParsed then shows the
                // update alert instead.
                if ("0".equals(Resources.getResources()
                        .getServersideApplicationVersion())) {
                    Resources.alertTitle = "Info";
                    Resources.alertMessage = "Profile updated successfully";
                    // The user id arrives as an int but is stored as its decimal string.
                    int userId = utils.readInt(inputStream); // login id
                    String userName = utils.readString(inputStream); // login name
                    UserPreferences.getPreferences().setUserId(cntx, userId+"");
                    UserPreferences.getPreferences().setUserName(cntx, userName);
                    updated = true;
                }

            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }

        } catch (Exception e) {
            updated = false;
            Resources.alertTitle = "Error";
            Resources.alertMessage = "Profile update failed";
        }
    }

    /**
     * Cancels the task and drops the reference, so a later dataParsed call returns without showing
     * anything.
     */
    public void cancleRequest() {
        if (httpWorker != null) {
            httpWorker.cancel(true);
            httpWorker = null;
        }
    }

    public void setHTTPWorker(HTTPWorkerAsyncTask httpWorker) {
        this.httpWorker = httpWorker;
    }

    public void dataParsed() {
        // A null worker means the request was cancelled or never attached, so no UI is shown.
        if (httpWorker != null) {
            // Checking if application version is out dated
            if (!"0".equals(Resources.getResources()
                    .getServersideApplicationVersion())) {
                Resources.getResources().showUpdateAppAlert(cntx, "Info",
                        Resources.getResources().getUpdateApplicationAlert());
            } else {
                // Notify the calling screen that the profile was updated
                if (updated && cntx instanceof MainScreen) {
                    MainScreen context = (MainScreen) cntx;
                    context.updateProfileSuccess();
                } else if (updated && cntx instanceof SupervisorMainScreen) {
                    SupervisorMainScreen context = (SupervisorMainScreen) cntx;
                    context.updateProfileSuccess();
                }
                // Any title left from an earlier alert is also shown here, because dataArrived
                // does not always set the fields.
                if ((Resources.alertTitle != null)
                        && (Resources.alertTitle.length() > 0)) {
                    Resources.getResources().showAlert(cntx,
                            Resources.alertTitle, Resources.alertMessage);

                }

            }

        }
    }

}
