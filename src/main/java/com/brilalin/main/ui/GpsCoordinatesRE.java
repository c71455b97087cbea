package com.brilalin.main.ui;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;

/**
 * Location pick for shop re-registration: once a fix is found the user may keep it as the shop's
 * location (prefs latitude/longitude, read by RegistrationScreen.onResume) or leave without it.
 */
public class GpsCoordinatesRE extends GpsCoordinates {

    @Override
    protected void locationFound() {
        Resources.getResources().showLocationUpdateAlert(this, getString(R.string.alert_title),
                getString(R.string.update_shop_location));
    }

    @Override
    public void selectLocation() {
        UserPreferences.getPreferences().setLatitude(this, getLatitude());
        UserPreferences.getPreferences().setLongitude(this, getLongitude());
        finish();
    }

    @Override
    public void skipLocation() {
        finish();
    }
}
