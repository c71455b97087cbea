package com.brilalin.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, as the README gives it: the app from its launch intent against the replacement server
 * (app.server.url, else one started in-process), logging in with login.code / login.password
 * (default S042 / 1234), printing each screen the user sees up to the home screen, its drawer and
 * the Info screen. Not a test (no *Test name): run it with -Dtest=StartExample.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void start() throws Exception {
		Activity screen = AppHost.launch();
		System.out.println(AppHost.describe(screen));
		Activity login = AppHost.next(screen);
		System.out.println(AppHost.describe(login));
		String code = System.getProperty("login.code", "S042");
		System.out.println("typing code " + code + " and the password, tapping Login");
		StartTest.type(login, code, System.getProperty("login.password", "1234"));
		screen = login;
		while (!(screen instanceof MainScreen)) {
			try {
				screen = AppHost.next(screen);
			} catch (AssertionError nothingStarted) {
				Dialog alert = ShadowDialog.getLatestDialog();
				TextView text = alert == null || !alert.isShowing() ? null : (TextView) alert.findViewById(R.id.alert_text);
				System.out.println(text == null ? "(the screen waits for the user)" : "alert: "
						+ ((TextView) alert.findViewById(R.id.dialoug_title)).getText() + ": " + text.getText());
				return;
			}
			System.out.println(AppHost.describe(screen));
		}
		screen.findViewById(R.id.on_option_click).performClick();
		ListView drawer = screen.findViewById(R.id.ListView1);
		StringBuilder rows = new StringBuilder("drawer:");
		for (int i = 1; i < drawer.getCount(); i++) {
			rows.append(" [").append(drawer.getItemAtPosition(i)).append(']');
		}
		System.out.println(rows);
		System.out.println("tapping Info");
		shadowOf(drawer).performItemClick(9);
		System.out.println(AppHost.describe(AppHost.next(screen)));
	}
}
