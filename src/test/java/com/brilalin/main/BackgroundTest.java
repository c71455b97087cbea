/*
 * Exercises the app's background pieces, each from its entry point. The Application object serves
 * as the NetManger instance and sets the font. A token-refresh intent sends the push token to the
 * stub server, which the test polls for. A messaging intent posts a shop-alert notification whose
 * tap intent opens home. The started TimeChangedService logs a row when the device time changes.
 * Services are built with Robolectric and given one start command by hand, with the main looper
 * idled through AppHost.
 */
package com.brilalin.main;

import static com.brilalin.main.StartTest.count;
import static com.brilalin.main.StartTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.services.TimeChangedService;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.MyFirebaseInstanceIDService;
import com.brilalin.main.utils.MyFirebaseMessagingService;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.github.inflationx.calligraphy3.TypefaceUtils;

/** The application, the push token, the shop alert and the time change log. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	/**
	 * Starts the stub server before the network code loads and reads its URL.
	 */
	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void applicationSetsFontAndServesRequests() throws Exception {
		Activity login = AppHost.next(AppHost.launch());
		Application app = ApplicationProvider.getApplicationContext();
		// The Application object is itself what NetManger.getInstance returns.
		assertSame(app, NetManger.getInstance());
		Button button = login.findViewById(R.id.login_btn);
		// assertSame holds only if load returns the very Typeface object that the app applied to
		// the button.
		assertSame(TypefaceUtils.load(app.getAssets(), "fonts/Montserrat-Regular.ttf"), button.getTypeface());
		StartTest.type(login, "S042", "1234");
		// A successful login on this account continues to the planogram status screen.
		assertEquals("PlanogramStatusScreen", name(AppHost.next(login)));
	}

	@Test
	public void refreshedPushTokenGoesToServer() throws Exception {
		AppHost.login("S042", "1234");
		// nanoTime makes the token unique, so requests from earlier tests on the shared server
		// cannot match.
		final String token = "token-" + System.nanoTime();
		Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").putExtra("token", token);
		// Robolectric does not run the service by itself, so the event is delivered with one start
		// command.
		Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 1);
		// Returning null keeps until polling; the first recorded token request carrying this token
		// ends the wait.
		JsonObject sent = AppHost.until(() -> {
			for (JsonObject o : AppHost.server.received("token")) {
				if (token.equals(o.get("usertoken").getAsString())) {
					return o;
				}
			}
			return null;
		});
		// The logged-in account S042 is sent as user id 42 with user type 4.
		assertEquals("42", sent.get("userId").getAsString());
		assertEquals("4", sent.get("userType").getAsString());
	}

	@Test
	public void shopAlertMessageShowsNotificationThatOpensHome() throws Exception {
		Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "server")
				.putExtra("shopId", "1001").putExtra("title", "Shop alert").putExtra("VoName", "Ahmed Raza")
				.putExtra("VoCode", "M007").putExtra("shopTitle", "Al-Madina Store").putExtra("ShopCode", "1001")
				.putExtra("address", "12 Main Boulevard, Clifton").putExtra("reason", "Not visited");
		Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
		Application app = ApplicationProvider.getApplicationContext();
		// The notification is looked up under id 1001, the same value sent as shopId.
		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
		assertEquals("Shop alert", shown.extras.getString(Notification.EXTRA_TITLE));
		String text = shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString();
		System.out.println(text);
		// The big text combines the message's extras into labelled lines such as the merchandiser
		// name and the reason.
		assertTrue(text.contains("Merchandiser Name:Ahmed Raza") && text.contains("Reason: Not visited"));
		// The saved intent behind the notification's tap is started directly, as if the user
		// tapped it.
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("MainScreen", name(AppHost.start(open)));
	}

	@Test
	public void deviceTimeChangeIsLogged() throws Exception {
		AppHost.launch();
		Application app = ApplicationProvider.getApplicationContext();
		// Launching the app starts TimeChangedService, and the shadow keeps the started intent.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TimeChangedService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(TimeChangedService.class, started).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		// Idling lets the broadcast reach the receiver before the table is counted.
		AppHost.idle();
		assertEquals(1, count("time_change_log_table"));
	}
}
