package com.brilalin.main.ui;

import android.location.LocationManager;

/**
 * Route to the selected shop ("Get Routes"): the direction screen with its fix taken from the
 * provider the caller passes in the extra "provider".
 */
public class MapRouteActivity extends MainActivity {

    @Override
    protected String getProvider() {
        String provider = getIntent().getStringExtra("provider");
        return provider != null ? provider : LocationManager.GPS_PROVIDER;
    }
}
