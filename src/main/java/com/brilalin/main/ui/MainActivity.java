/*
 * Shows the selected shop's coordinates, then sends each device fix from one provider to
 * onLocationChanged, which writes the fix and, when the shop has both coordinates, the distance
 * and bearing. requestLocation is the only place updates start: it runs from onCreate and again
 * after every permission result, and returns without effect until both location permissions are
 * held and the provider is enabled. Subclasses change only getProvider, and onDestroy removes the
 * updates.
 */
package com.brilalin.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import com.brilalin.main.bo.Shop;
import com.brilalin.main.utils.PermissionSettingUtils;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

/**
 * Direction to the selected shop ("Get Direction", screenType 1; otherwise a route). No map is drawn: the
 * screen shows the shop's coordinates, the device's fix and the straight-line distance and
 * bearing from the device to the shop, updated as the fix changes.
 */
public class MainActivity extends BaseActivity implements LocationListener {

    /**
     * Both permissions must be held before requestLocation touches the LocationManager.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private LocationManager locationManager;
    private TextView deviceLocationText, distanceText;
    private Shop shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_route_screen);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getIntExtra(getString(R.string.screen_type), 2) == 1
                ? getString(R.string.get_directions) : getString(R.string.map_route_title));
        // Read once here; onLocationChanged reads its latitude and longitude strings on every fix.
        shop = Resources.getResources().getSelectedShopObj();
        ((TextView) findViewById(R.id.shop_name)).setText(shop.shop_name);
        ((TextView) findViewById(R.id.shop_location_text)).setText(Utils.isNullOrEmptyString(shop.latitude)
                ? getString(R.string.data_not_available) : shop.latitude + ", " + shop.longitude);
        deviceLocationText = (TextView) findViewById(R.id.device_location_text);
        distanceText = (TextView) findViewById(R.id.distance_text);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // requestLocation runs right after the check; if permissions are not granted yet it
        // returns early, and onRequestPermissionsResult calls it again.
        PermissionSettingUtils.checkPermissions(this);
        requestLocation();
    }

    /**
     * The provider the fix is taken from.
     */
    protected String getProvider() {
        // requestLocation calls this three times, so an override must return the same provider on
        // each call.
        return LocationManager.GPS_PROVIDER;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestLocation();
    }

    @SuppressLint("MissingPermission")
    private void requestLocation() {
        if (!PermissionSettingUtils.hasPermissions(this, PERMISSIONS) || !locationManager.isProviderEnabled(getProvider())) {
            return;
        }
        // The cached fix is shown at once so the text is filled before the first update; it is
        // null when the provider has none.
        Location lastLocation = locationManager.getLastKnownLocation(getProvider());
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
        // A minimum time and distance of 0 ask for every update the provider produces.
        locationManager.requestLocationUpdates(getProvider(), 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        deviceLocationText.setText(location.getLatitude() + ", " + location.getLongitude());
        // The device fix is written first, so it still shows when the shop has no coordinates; the
        // distance text then keeps its earlier value.
        if (Utils.isNullOrEmptyString(shop.latitude) || Utils.isNullOrEmptyString(shop.longitude)) {
            return;
        }
        float[] results = new float[2];
        // results[0] gets the distance in metres and results[1] the initial bearing in degrees,
        // which can be negative.
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                Utils.parseDouble(shop.latitude), Utils.parseDouble(shop.longitude), results);
        // Adding 360 before the modulo maps the bearing to 0 to 359: -90 gives 270/360 remainder
        // 270, and 45 gives 405 % 360 = 45.
        distanceText.setText(getString(R.string.distance_bearing, Math.round(results[0]), Math.round((results[1] + 360) % 360)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks once the screen is gone.
        locationManager.removeUpdates(this);
    }

    /**
     * The three empty callbacks are required by LocationListener.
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
