/*
 * Tests the home screen and the flows it opens, each starting from a fresh launch and login
 * through AppHost against the stub server. Drawer rows are reached by index, with row 0 as the
 * header, and the activity each row starts is taken with AppHost.next. Results are checked through
 * the shown views and dialog texts, through UserPreferences, and through row counts in the app's
 * tables. Some tests prepare state directly, such as a pending survey or a far-future server date,
 * and then check that the app refuses the action.
 */
package com.brilalin.main;

import static com.brilalin.main.StartTest.count;
import static com.brilalin.main.StartTest.dialog;
import static com.brilalin.main.StartTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.PreviewCamera;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen, own attendance, logout, the server's prompts on home and info, from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The stub server has to be running before the app's network code loads.
	 */
	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void homeShowsUserVersionRoutesAndDrawer() throws Exception {
		MainScreen main = (MainScreen) AppHost.login("S042", "1234");
		assertEquals("Sara Khan", ((EditText) main.findViewById(R.id.username_field_id)).getText().toString());
		assertEquals("Version 1.6.7 LIVE", ((TextView) main.findViewById(R.id.version)).getText().toString());
		Spinner routes = main.findViewById(R.id.day_spinner);
		// The route spinner has one entry per row of routs_table.
		assertEquals(count("routs_table"), routes.getCount());
		assertEquals("Supervisor Route", routes.getSelectedItem());
		System.out.println(AppHost.describe(main));
		main.findViewById(R.id.on_option_click).performClick();
		ListView drawer = main.findViewById(R.id.ListView1);
		// Eleven rows in all: the header at 0, then ten entries, ending with Info at 9 and Logout
		// at 10.
		assertEquals(11, drawer.getCount());
		assertEquals("Info", drawer.getItemAtPosition(9));
		assertEquals("Logout", drawer.getItemAtPosition(10));
	}

	@Test
	public void chosenCompressionRateStaysWhenHomeOpensAgain() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		((Spinner) main.findViewById(R.id.compression_spinner)).setSelection(2);
		AppHost.idle();
		// A fresh MainScreen instance must read the rate back from preferences, which shows the
		// selection was saved, not just shown.
		Activity again = AppHost.start(new Intent(main, MainScreen.class));
		assertEquals("70", ((Spinner) again.findViewById(R.id.compression_spinner)).getSelectedItem());
		assertEquals("70", UserPreferences.getPreferences().getCompressionRate(again));
	}

	@Test
	public void infoShowsLoginSyncAndVersion() throws Exception {
		Activity info = drawer(AppHost.login("S042", "1234"), 9);
		System.out.println(AppHost.describe(info));
		assertEquals("InfoScreen", name(info));
		assertEquals("S042", text(info, R.id.login_code));
		assertEquals(UserPreferences.getPreferences().getLoginTime(info), text(info, R.id.login_time));
		assertFalse(text(info, R.id.login_time).isEmpty());
		// Both sync fields show the not-synced text because nothing has been uploaded after login.
		assertEquals("Data not synced yet", text(info, R.id.attempted_text));
		assertEquals("Data not synced yet", text(info, R.id.success_text));
		assertEquals("1.6.7 LIVE", text(info, R.id.current_version));
	}

	@Test
	public void attendanceTakesSelfieAndRemarkThenOpensGpsOrMerchandisers() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		main.findViewById(R.id.on_attendance_clicked).performClick();
		Activity attendance = AppHost.next(main);
		System.out.println(AppHost.describe(attendance));
		attendance.findViewById(R.id.on_submit_clicked).performClick();
		// Submitting is refused before a picture exists, and then again before a remark is chosen.
		assertEquals("Alert: Please take a picture first", dialog());

		attendance.findViewById(R.id.on_take_picture_clicked).performClick();
		Activity camera = AppHost.next(attendance);
		camera.findViewById(R.id.take_photo_button).performClick();
		// the device focuses, then its shadow hands the picture to the app
		Camera device = ((PreviewCamera) ((FrameLayout) camera.findViewById(R.id.preview)).getChildAt(0)).camera;
		// Taking the photo waits for autofocus, so the test fires the shadow's focus callback with
		// success to deliver the picture.
		shadowOf(device).invokeAutoFocusCallback(true, device);
		camera.findViewById(R.id.done_photo_button).performClick();
		assertTrue(camera.isFinishing());

		attendance.findViewById(R.id.on_submit_clicked).performClick();
		assertEquals("Alert: Please select a remark", dialog());
		// The remark buttons use the remark ids as their view ids, which is why the table is
		// queried with the same number.
		attendance.findViewById(251).performClick(); // the remark "Check In"
		attendance.findViewById(R.id.on_submit_clicked).performClick();
		assertEquals(1, count("own_attendance_table where remark_id = 251"));
		// The "Check In" remark continues to GpsCoordinates with screenType 1, not to an activity
		// AppHost would wait for.
		Intent gps = shadowOf(attendance).getNextStartedActivity();
		assertEquals("com.brilalin.main.ui.GpsCoordinates", gps.getComponent().getClassName());
		assertEquals(1, gps.getIntExtra("screenType", -1));

		// The "Leave" remark is also stored, but it opens the merchandiser list instead of the GPS
		// screen.
		attendance.findViewById(252).performClick(); // "Leave"
		attendance.findViewById(R.id.on_submit_clicked).performClick();
		assertEquals(1, count("own_attendance_table where remark_id = 252"));
		assertEquals("MerchandiserListActivity", name(AppHost.next(attendance)));
	}

	@Test
	public void logoutClearsDataAndReturnsToLogin() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		Activity login = drawer(main, 10);
		assertEquals("LoginScreen", name(login));
		assertTrue(main.isFinishing());
		// Logout empties the route and merchandiser tables and clears the data-completed flag.
		assertEquals(0, count("routs_table"));
		assertEquals(0, count("merchandiser_table"));
		assertFalse(UserPreferences.getPreferences().isDataCompleted(login));
		// A later launch therefore stops at the login screen instead of going on to home.
		assertEquals("LoginScreen", name(AppHost.next(AppHost.launch())));
	}

	/** The pending survey is saved by Utils.storeDataInDatabase(activity, "1"), as a shop visit saves it. */
	@Test
	public void logoutRefusedWhileSurveyWaitsToBeSynced() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		UploadAbleDataConteiner visit = UploadAbleDataConteiner.getDataContainer();
		visit.setSelectedRootId("40");
		visit.setSelectedShopId("1001");
		visit.setShopTimeStamp(Utils.getCurrentDateTime());
		visit.setRemarksId(2);
		Utils.storeDataInDatabase(main, "1");
		// Drawer row 10 is Logout. With a survey stored and not yet synced, the app refuses it,
		// starts nothing and keeps its data.
		AppHost.drawer(main, 10);
		assertEquals("Alert: Please sync your data first", dialog());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
		assertTrue(count("routs_table") > 0);
	}

	@Test
	public void serverHeadersLeadToReLoginAndUpdatePrompts() throws Exception {
		// This account's server replies carry headers that set the re-login flag and announce a
		// newer version.
		Activity main = AppHost.login("S051", "1234");
		// Row 5 triggers the upload whose reply sets the re-login flag.
		AppHost.drawer(main, 5);
		assertEquals("Alert: Data uploaded successfully", dialog());
		assertEquals("Y", UserPreferences.getPreferences().isReLoginFlagEnabled(main));
		main.findViewById(R.id.on_attendance_clicked).performClick();
		// While the flag is "Y", attendance is blocked with a dialog and no activity starts.
		assertEquals("Alert: Please log in again", dialog());
		assertNull(shadowOf(main).getNextStartedActivity());

		Activity planograms = drawer(main, 3);
		assertEquals("Info: Version 1.7.0_1.0 is available, please update the application", dialog());
		// Answering yes to the update prompt starts a view intent on the server's download path
		// for the announced version.
		StartTest.alert.findViewById(R.id.yes).performClick();
		assertTrue(shadowOf(planograms).getNextStartedActivity().getDataString().endsWith("/app/download/1.7.0_1.0"));
	}

	@Test
	public void shopTapRefusedWhileDeviceDateIsBeforeServerDate() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		// Selecting route 40 gives the shops list its rows.
		UserPreferences.getPreferences().setUserSelectedRoot(main, "40");
		ShopsListScreen shops = (ShopsListScreen) AppHost.start(new Intent(main, ShopsListScreen.class));
		ListView list = shops.findViewById(android.R.id.list);
		// The real server date is kept so it can be restored for the second tap.
		String serverDate = UserPreferences.getPreferences().getServerDate(main);
		// A far-future server date makes the device date earlier, so the shop tap is refused.
		UserPreferences.getPreferences().setServerDate(main, "2999-01-01");
		shadowOf(list).performItemClick(0);
		assertEquals("Alert: The device date is earlier than the server date. Please correct the date.", dialog());
		assertNull(shadowOf(shops).getNextStartedActivity());
		UserPreferences.getPreferences().setServerDate(main, serverDate);
		shadowOf(list).performItemClick(0);
		assertEquals("ShopsActionListScreen", name(AppHost.next(shops)));
	}

	/**
	 * Taps a drawer row, then waits for and shows the activity that the row starts.
	 */
	private static Activity drawer(Activity main, int row) throws Exception {
		AppHost.drawer(main, row);
		return AppHost.next(main);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
