/*
 * Drives the profile and password-change screens from a real launch through AppHost, against the
 * stub server. The profile test fills the form, submits, waits for the server's dialog, then
 * checks both the stored preferences and the request the server recorded. The password tests reach
 * ChangePasswordScreen by logging in with a default password. They then type into the three fields
 * with type() and click, checking the button state, the dialogs and what was saved.
 */
package com.brilalin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Account jobs: the profile (as S045) and the password change after a default-password login (as
 * S044); the refused changes use S043, whose password they leave as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The stub server must be running and its URL set before the app's network code first loads,
	 * so this runs once before any test.
	 */
	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void profileUpdateSendsSelfieAndStoresTheServersReply() throws Exception {
		// The profile screen is reached through drawer row 1 of the home screen.
		Activity main = AppHost.login("S045", "5678");
		Activity profile = SupervisorTest.drawer(main, 1);
		SupervisorTest.takePicture(profile, R.id.take_picture_btn);
		((EditText) profile.findViewById(R.id.contact_field_id)).setText("0333-4445556");
		((EditText) profile.findViewById(R.id.email_field_id)).setText("omar.f@example.com");
		((EditText) profile.findViewById(R.id.cnic_field_id)).setText("42301-2222222-4");
		// The submission goes to the server on a network thread, so the result is awaited through
		// the dialog rather than checked right away.
		profile.findViewById(R.id.submit_btn).performClick();
		waitForDialog("Profile updated successfully");
		assertEquals("0333-4445556", UserPreferences.getPreferences().getPhone(main));
		assertEquals("omar.f@example.com", UserPreferences.getPreferences().getEmail(main));
		assertEquals("42301-2222222-4", UserPreferences.getPreferences().getCnic(main));
		// The stored profile URL comes from the server's reply, not from the form.
		assertTrue(UserPreferences.getPreferences().getProfileUrl(main).contains("/profile-image/45"));
		// The recorded request body shows the selfie taken above was sent as a file entry.
		assertTrue(AppHost.server.received("profile").toString().contains("\"files\":[\"1\"]"));
	}

	@Test
	public void defaultPasswordLoginLeadsToAPasswordChange() throws Exception {
		// Logging in with this account's default password routes to the password-change screen
		// instead of home.
		Activity change = changePasswordScreen("S044", "abcd");
		type(change, "abcd", "Strong#Pass9", "Strong#Pass9");
		// A strong new password typed the same twice enables the button.
		assertTrue(change.findViewById(R.id.login_btn).isEnabled());
		change.findViewById(R.id.login_btn).performClick();
		waitForDialog("Password changed");
		assertEquals("Strong#Pass9", UserPreferences.getPreferences().getPassword(change));
		// Besides storing the new password, the app marks the password as changed with "Y".
		assertEquals("Y", UserPreferences.getPreferences().getPasswordChanged(change));
		// Backing out after a successful change continues to the home screen.
		change.onBackPressed();
		assertTrue(AppHost.next(change) instanceof MainScreen);
	}

	@Test
	public void weakMismatchedOrWronglyAuthorisedPasswordsAreRefused() throws Exception {
		Activity change = changePasswordScreen("S043", "abcd");
		// A weak new password keeps the submit button disabled, and also keeps the confirmation
		// field disabled.
		type(change, "abcd", "password1", "");
		assertFalse(change.findViewById(R.id.login_btn).isEnabled());
		assertFalse(change.findViewById(R.id.new_match_password).isEnabled());

		// The button is enabled even though the confirmation differs, so the mismatch is only
		// caught on click and reported with the mis_match string.
		type(change, "abcd", "Strong#Pass9", "Strong#Pass8");
		assertTrue(change.findViewById(R.id.login_btn).isEnabled());
		change.findViewById(R.id.login_btn).performClick();
		assertTrue(SupervisorTest.dialogText().contains(change.getString(R.string.mis_match)));

		// With a wrong old password the request reaches the server and is refused, so nothing
		// saved locally changes.
		type(change, "wrong", "Strong#Pass9", "Strong#Pass9");
		change.findViewById(R.id.login_btn).performClick();
		waitForDialog("The old password is not correct");
		assertNotEquals("Y", UserPreferences.getPreferences().getPasswordChanged(change));
		assertEquals("abcd", UserPreferences.getPreferences().getPassword(change));
	}

	/** From the start: login with a default password opens ChangePasswordScreen. */
	private static Activity changePasswordScreen(String code, String password) throws Exception {
		// The first activity after launch is the splash screen, and the one it opens is the login
		// screen.
		Activity login = AppHost.next(AppHost.launch());
		((EditText) login.findViewById(R.id.usercode_field_id)).setText(code);
		((EditText) login.findViewById(R.id.password_field_id)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		Activity change = AppHost.next(login);
		// Compared by simple name only.
		assertEquals("ChangePasswordScreen", change.getClass().getSimpleName());
		return change;
	}

	/**
	 * Each call overwrites all three fields, so one screen can be reused for several attempts in a
	 * row.
	 */
	private static void type(Activity change, String old, String fresh, String confirm) {
		((EditText) change.findViewById(R.id.old_password)).setText(old);
		((EditText) change.findViewById(R.id.new_password)).setText(fresh);
		((EditText) change.findViewById(R.id.new_match_password)).setText(confirm);
	}

	/**
	 * Polls through AppHost.until, which idles the main looper between checks and fails after
	 * about 10 seconds.
	 */
	private static void waitForDialog(final String text) throws Exception {
		AppHost.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return SupervisorTest.dialogText().contains(text);
			}
		});
	}
}
