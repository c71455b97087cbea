/*
 * Shows the stored login code and time, the app version with build type, and the last sync
 * attempt, sync success and route refresh times from UserPreferences, with fallback text for any
 * time never recorded.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

public class InfoScreen extends BaseActivity {

    private TextView loginCode, loginTime, attemptedTime, successTime, refreshTime, appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_screen);

        loginCode = findViewById(R.id.login_code);
        loginTime = findViewById(R.id.login_time);
        attemptedTime = findViewById(R.id.attempted_text);
        successTime = findViewById(R.id.success_text);
        refreshTime = findViewById(R.id.refresh_text);
        appVersion = findViewById(R.id.current_version);

        loadInformation();
    }

    private void loadInformation(){
        loginCode.setText(UserPreferences.getPreferences().getUserCode(this));
        loginTime.setText(UserPreferences.getPreferences().getLoginTime(this));
        // Only the part before the first underscore is shown, so "1.6.7_1.1" is displayed as
        // "1.6.7" followed by the build type.
        String projectVersion = "1.6.7_1.1";
        appVersion.setText(projectVersion.split("_")[0] + " " + Utils.PROJECT_BUILD_TYPE);

        String attemptTime = UserPreferences.getPreferences().getSyncAttemptTime(this);
        String syncTime = UserPreferences.getPreferences().getSyncSuccessTime(this);
        String getRefreshTime = UserPreferences.getPreferences().getRefreshRouteTime(this);

        // An empty stored time means the event never happened; both sync fields then share the
        // data_not_synced text, and refresh uses its own message.
        if (attemptTime.equalsIgnoreCase(""))
            attemptedTime.setText(getString(R.string.data_not_synced));
        else
            attemptedTime.setText(attemptTime);
        if (syncTime.equalsIgnoreCase(""))
            successTime.setText(getString(R.string.data_not_synced));
        else
            successTime.setText(syncTime);
        if (getRefreshTime.equalsIgnoreCase(""))
            refreshTime.setText(getString(R.string.routes_never_refreshed));
        else
            refreshTime.setText(getRefreshTime);
    }
}
