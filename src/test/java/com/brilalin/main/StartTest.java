/*
 * Robolectric tests that drive the app from its launch through the login screen, against the
 * server that AppHost.ensureServer prepares once per class. They check which screen opens next,
 * which tables the download filled and which alerts show. The static helpers type, dialog and
 * count are reused by other classes. dialog keeps the alert it last read in the static field
 * alert, so each call waits for a newer dialog; this lets one test read two alerts in a row and
 * tap the yes button of the one just read.
 */
package com.brilalin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launch, login and download, and the login-time prompts, from SplashScreen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void splashOpensLoginWithNoStoredData() throws Exception {
		Activity splash = AppHost.launch();
		Activity login = AppHost.next(splash);
		System.out.println(AppHost.describe(login));
		assertEquals("LoginScreen", name(login));
	}

	@Test
	public void loginDownloadsTheUsersDataThenPlanogramsThenHome() throws Exception {
		// The calls nest from the inside out: launch the splash screen, take the login screen it
		// opens, type the credentials, then take the screen that the login opens.
		Activity planograms = AppHost.next(type(AppHost.next(AppHost.launch()), "S042", "1234"));
		assertEquals("PlanogramStatusScreen", name(planograms));
		// The table name is the assertion message, so a failure names the table that the download
		// left empty.
		for (String table : new String[]{"chennel_tble", "product_table", "remarks_table", "planogram_images", "questions"}) {
			assertTrue(table, count(table) > 0);
		}
		// S042's own routes with their shops, and S042's two merchandisers
		assertEquals(1, count("routs_table where toot_name = 'Supervisor Route'"));
		assertEquals(2, count("routs_table"));
		assertEquals(4, count("shops_table"));
		assertEquals(2, count("merchandiser_table"));
		Activity main = AppHost.next(planograms);
		System.out.println(AppHost.describe(main));
		assertEquals("MainScreen", name(main));
		// with the data stored and the planograms downloaded, the next start goes straight home
		assertEquals("MainScreen", name(AppHost.next(AppHost.launch())));
	}

	@Test
	public void defaultPasswordLoginOpensChangePassword() throws Exception {
		Activity next = AppHost.next(type(AppHost.next(AppHost.launch()), "S043", "abcd"));
		System.out.println(AppHost.describe(next));
		assertEquals("ChangePasswordScreen", name(next));
	}

	@Test
	public void loginRefusesEmptyFieldAndWrongPassword() throws Exception {
		Activity login = AppHost.next(AppHost.launch());
		type(login, "S042", "");
		// dialog() joins the alert's title and text with ": ", so the title here is "Alert".
		assertEquals("Alert: Field can't be empty", dialog());
		type(login, "S042", "4321");
		assertEquals("Error(2): Invalid user code or password", dialog());
		// A refused login starts no activity and leaves the stored data marked incomplete.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(UserPreferences.getPreferences().isDataCompleted(login));
	}

	@Test
	public void serverRefusalsAtLoginLeadToUpdateAndDatePrompts() throws Exception {
		Activity login = AppHost.next(AppHost.launch());
		type(login, "S052", "1234");
		assertEquals("Update Required: Please install version 1.7.0_1.0 to log in", dialog());
		// alert is the dialog that dialog() has just read, so this taps yes on the update prompt.
		alert.findViewById(R.id.yes).performClick();
		Intent browser = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().endsWith("/app/download/1.7.0_1.0"));

		// This is the same login screen again; dialog() skips the update alert because it is the
		// stored one.
		type(login, "S053", "1234");
		assertTrue(dialog().startsWith("Device time changed: Please set the device date to "));
		alert.findViewById(R.id.yes).performClick();
		assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
		// Tapping yes on the date prompt opens the date settings and also finishes the login
		// screen.
		assertTrue(login.isFinishing());
	}

	static String name(Activity activity) {
		return activity.getClass().getSimpleName();
	}

	/** Types the code and password on the login screen and taps Login. */
	static Activity type(Activity login, String code, String password) {
		((EditText) login.findViewById(R.id.usercode_field_id)).setText(code);
		((EditText) login.findViewById(R.id.password_field_id)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	/** The alert that dialog() last read. */
	static Dialog alert;

	/** Waits for a new alert of the app and gives its title and text. */
	static String dialog() throws Exception {
		return AppHost.until(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// A dialog counts only if it differs from the stored alert, is showing and has an
			// alert_text view; otherwise null means no new alert yet.
			TextView text = d == null || d == alert || !d.isShowing() ? null : (TextView) d.findViewById(R.id.alert_text);
			if (text == null) {
				return null;
			}
			// The dialog is stored before returning, so the next call waits for a later dialog and
			// the tests can tap its buttons.
			alert = d;
			return ((TextView) d.findViewById(R.id.dialoug_title)).getText() + ": " + text.getText();
		});
	}

	/** Rows of a table of the app's SQLite database (with an optional where clause). */
	static int count(String table) {
		// Opening first sets up the static DatabaseConnection.db used on the next line.
		DatabaseConnection.open();
		// A count(*) query yields exactly one row, so moving to the first row and reading column 0
		// gives the count; try-with-resources closes the cursor.
		try (Cursor c = DatabaseConnection.db.rawQuery("select count(*) from " + table, null)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}
}
