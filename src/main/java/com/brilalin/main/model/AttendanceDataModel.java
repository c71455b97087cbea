/*
 * Handles the attendance reply. On success it updates merchandiser and supervisor attendance in
 * the local database and closes the round progress bar. It then either continues to the upload of
 * saved data or shows an alert. On failure NetManger handles the error message.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

public class AttendanceDataModel implements Response.Listener, Response.ErrorListener {
    Activity activity;

    public AttendanceDataModel(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetManger.handleErrorMessage(activity, error);
    }

    @Override
    public void onResponse(Object response) {
        Log.e("server-data ", "" + response);
        MerchandiserDataDao.updateMerchandiserAttendance();
        SupervisorDataDao.updateSupervisorAttendance();

        // A null result from SyncDao means there is no saved data to send, which leads to the
        // data_not_available alert in the else branch.
        AuditSurvey support_shops = SyncDao.populateMerchandisorSavedData(activity);
        Utils.getRoudProgressBar(activity).dismiss();
        if (support_shops != null) {
            String users[] = {UserPreferences.getPreferences().getUserId(activity)};
            AuditSurvey savedData = SyncDao.populateMerchandisorSavedData(activity);

            // Only NonSyncShopsListScreen can start the upload. For any other activity, a non-null
            // result leads to no further action once the progress bar has closed.
            if (activity instanceof NonSyncShopsListScreen) {
                if (savedData != null) {
                    ((NonSyncShopsListScreen) activity).sendUploadDataRequest();
                } else {
                    Resources.getResources().showAlert(activity, activity.getString(R.string.alert_title), activity.getString(R.string.data_completed));
                }
            }
        } else {
            Resources.getResources().showAlert(activity, activity.getString(R.string.alert_title), activity.getString(R.string.data_not_available));
        }
    }
}
