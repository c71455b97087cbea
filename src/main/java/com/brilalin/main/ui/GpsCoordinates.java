/*
 * onCreate asks for the permissions and calls requestLocation, which runs again when the
 * permission answer arrives. It takes a last known location from the enabled providers if one
 * exists and otherwise subscribes to all of them. onLocationChanged accepts only the first
 * location, stops updates, shows it and calls locationFound. The location field is the shared
 * state: once set, requestLocation and later callbacks do nothing. GpsCoordinatesRE overrides
 * locationFound, selectLocation and skipLocation.
 */
package com.brilalin.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.utils.PermissionSettingUtils;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

/**
 * Waits for a location fix. After own attendance (screenType 1) the fix is stored on today's
 * attendance and the merchandiser attendance list opens. Before a shop visit (RequestType 1) the
 * fix is logged as a check-in; a shop without coordinates may take the fix as its location
 * (selectLocation) or go on without it (skipLocation), then the visit remarks open.
 */
public class GpsCoordinates extends BaseActivity implements LocationListener {

    /**
     * Both coarse and fine location must be granted before any provider is queried.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private LocationManager locationManager;
    private TextView coordinatesText;
    /**
     * Null until the first location arrives; getLatitude and getLongitude read it without a null
     * check, so they may be called only after that.
     */
    protected Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gps_coordinates_screen);
        coordinatesText = (TextView) findViewById(R.id.coordinates_text);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // If the permissions are not yet granted, requestLocation returns at once and
        // onRequestPermissionsResult tries again.
        PermissionSettingUtils.checkPermissions(this);
        requestLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestLocation();
    }

    /**
     * The lint check is suppressed because the permission is checked at runtime through
     * hasPermissions.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        // Skips when a location is already held or the permissions are missing.
        if (location != null || !PermissionSettingUtils.hasPermissions(this, PERMISSIONS)) {
            return;
        }
        // With both GPS and network off the settings alert is shown, but the method goes on and
        // tries any other enabled provider.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Resources.getResources().showSettingsAlert(this);
        }
        // getProviders(true) lists enabled providers only; the first with a cached last location
        // is used and no updates are requested, e.g. if GPS has none but network has one, the
        // network location is taken.
        for (String provider : locationManager.getProviders(true)) {
            Location lastLocation = locationManager.getLastKnownLocation(provider);
            if (lastLocation != null) {
                onLocationChanged(lastLocation);
                return;
            }
        }
        for (String provider : locationManager.getProviders(true)) {
            // A zero time and distance ask every enabled provider for updates as often as it sends
            // them; whichever reports first is kept.
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Several providers may report, so every location after the first is ignored.
        if (location != null) {
            return;
        }
        location = newLocation;
        locationManager.removeUpdates(this);
        coordinatesText.setText(getLatitude() + ", " + getLongitude());
        locationFound();
    }

    protected String getLatitude() {
        return String.valueOf(location.getLatitude());
    }

    protected String getLongitude() {
        return String.valueOf(location.getLongitude());
    }

    protected void locationFound() {
        // A missing extra gives -1, so any screenType other than 1 takes the shop visit branch.
        if (getIntent().getIntExtra("screenType", -1) == 1) {
            // own_attendance_table keeps the day (database format) in visit_date_time.
            SupervisorDataDao.updateSupervisorAttendanceLocation(getLatitude(), getLongitude(),
                    Utils.getCurrentDateDatabaseFormat());
            Intent attendanceIntent = new Intent(this, MerchandiserListActivity.class);
            attendanceIntent.putExtra("screenType", 1);
            startActivity(attendanceIntent);
            finish();
        } else {
            // Every location found in the shop branch is logged as a check-in with the route id
            // and current time, before the shop location question.
            CheckInStat checkInStat = new CheckInStat();
            checkInStat.setRouteId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
            checkInStat.setVisitDateTime(Utils.getCurrentDateTime());
            checkInStat.setLatitude(getLatitude());
            checkInStat.setLongitude(getLongitude());
            MerchandiserDataDao.insertCheckInStats(checkInStat);

            // An empty latitude means the shop has no location, as in ShopsActionListAdapter.
            if (Utils.isNullOrEmptyString(getIntent().getStringExtra(getString(R.string.Latitude)))) {
                Resources.getResources().showLocationUpdateAlert(this, getString(R.string.alert_title),
                        getString(R.string.update_shop_location));
            } else {
                // The shop already has a latitude, so the visit goes straight on without asking.
                skipLocation();
            }
        }
    }

    /**
     * Takes the fix as the selected shop's location, in shops_table and in the survey data.
     */
    public void selectLocation() {
        // The shared shop object is changed in place as well as in the database;
        // updateShopLocation takes the longitude before the latitude.
        Shop shop = Resources.getResources().getSelectedShopObj();
        shop.latitude = getLatitude();
        shop.longitude = getLongitude();
        MerchandiserDataDao.updateShopLocation(shop.rootId, shop.id, getLongitude(), getLatitude());
        UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(getLatitude());
        UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(getLongitude());
        skipLocation();
    }

    public void skipLocation() {
        startActivity(new Intent(this, ShopRemarksScreen.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen before any location arrives; removeUpdates is also called once
        // a location is accepted.
        locationManager.removeUpdates(this);
    }

    /**
     * The remaining LocationListener callbacks are empty; only onLocationChanged drives this
     * screen.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
