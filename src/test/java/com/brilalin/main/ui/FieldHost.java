package com.brilalin.main.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.brilalin.main.AppHost;

import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;

/**
 * The field path that the shop-visit tests share, driven as a user drives it: home, Submit, a
 * merchandiser, the review type, a route and a shop, the shop's first action, the location fix, a
 * visit remark and the shop photo, up to the module hub.
 */
public final class FieldHost {

	private FieldHost() {
	}

	/**
	 * From the start to the module hub of a shop: login as S042, Submit, the merchandiser, review
	 * "Merchandising", the route and the shop at the given rows, "Start Working", the location fix,
	 * remark 1 (full visit) and the shop photo.
	 */
	public static CategoryKPIListScreen openHub(int merchandiser, int route, int shop) throws Exception {
		Activity main = AppHost.login("S042", "1234");
		main.findViewById(R.id.on_submit_click).performClick();
		Activity merchandisers = AppHost.next(main);
		tap((ListView) merchandisers.findViewById(R.id.merchandiser_list), merchandiser);
		Activity review = AppHost.next(merchandisers);
		ListView types = (ListView) review.findViewById(R.id.list);
		tap(types, row(types, "Merchandising"));
		Activity routes = AppHost.next(review);
		tap(((ListActivity) routes).getListView(), route);
		Activity shops = AppHost.next(routes);
		tap(((ListActivity) shops).getListView(), shop);
		Activity actions = AppHost.next(shops);
		locate(24.86, 67.01);
		tap(((ListActivity) actions).getListView(), 0);
		Activity remarks = AppHost.next(AppHost.next(actions));
		tap((ListView) remarks.findViewById(R.id.list), 0);
		photo(remarks);
		return (CategoryKPIListScreen) AppHost.next(remarks);
	}

	/** Taps the hub's row with the label and shows the screen that it opens. */
	public static Activity open(CategoryKPIListScreen hub, String label) throws Exception {
		tap(hub.getListView(), row(hub.getListView(), label));
		return AppHost.next(hub);
	}

	/** A press of the device's back key. */
	public static void back(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHost.idle();
	}

	/** The camera that the caller started takes a photo, and its result goes back to the caller. */
	public static void photo(Activity caller) throws Exception {
		CameraActivity camera = (CameraActivity) AppHost.next(caller);
		takePhoto(camera);
		Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
		shadowOf(caller).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		AppHost.idle();
	}

	/** Taps a row of a list, as a finger does. */
	public static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		AppHost.idle();
	}

	/** The row whose text contains the label. */
	public static int row(ListView list, String label) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (AppHost.describe(list.getAdapter().getView(i, null, list)).contains(label)) {
				return i;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** The device delivers a photo: tap the shutter, the camera hands in a JPEG, then Done. */
	public static void takePhoto(CameraActivity camera) {
		camera.findViewById(R.id.take_photo_button).performClick();
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
		PreviewCamera preview = ReflectionHelpers.getField(camera, "preview");
		camera.jpegCallback.onPictureTaken(jpeg.toByteArray(), preview.camera);
		camera.findViewById(R.id.done_photo_button).performClick();
		AppHost.idle();
	}

	/** A location fix where the device is, with the permissions the app asks for. */
	public static void locate(double latitude, double longitude) {
		Application app = ApplicationProvider.getApplicationContext();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(fix);
	}
}
