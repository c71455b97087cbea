package com.brilalin.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Does the host's part for the tests and the start example: the replacement server on loopback (started
 * in-process unless app.server.url already points at one), the launcher activity, and each activity
 * that the app starts, driven on the main looper while the app's network threads answer.
 */
public final class AppHost {

	public static StubServer server;

	private AppHost() {
	}

	/** Points the app at the replacement server; must run before NetManger loads. */
	public static synchronized void ensureServer() throws Exception {
		if (System.getProperty("app.server.url") == null) {
			server = StubServer.start(0);
			System.setProperty("app.server.url", server.url());
		}
	}

	/**
	 * The manifest's launch intent, as the host starts it. The app keeps its database handle and
	 * helper in statics, which a new process would not have: it is opened again on this test's own database.
	 */
	public static Activity launch() throws Exception {
		if (DatabaseConnection.db != null && !DatabaseConnection.db.getPath().equals(
				ApplicationProvider.getApplicationContext().getDatabasePath("audit.db").getPath())) {
			DatabaseConnection.db.close();
			DatabaseConnection.db = null;
			Field helper = DatabaseConnection.class.getDeclaredField("dbHelper");
			helper.setAccessible(true);
			helper.set(null, null);
			DatabaseConnection.open();
		}
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.brilalin.main.ui", "com.brilalin.main.ui.SplashScreen");
		return start(intent);
	}

	/**
	 * From the start to the home screen: splash, login with the given code and password, then each
	 * screen that the app opens (planogram download) until MainScreen shows.
	 */
	public static Activity login(String code, String password) throws Exception {
		Activity login = next(launch());
		((EditText) login.findViewById(R.id.usercode_field_id)).setText(code);
		((EditText) login.findViewById(R.id.password_field_id)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		Activity screen = next(login);
		while (!(screen instanceof MainScreen)) {
			screen = next(screen);
		}
		return screen;
	}

	/** Opens the home screen's drawer with its Menu button and taps a row (row 0 is the header). */
	public static void drawer(Activity main, int row) {
		main.findViewById(R.id.on_option_click).performClick();
		shadowOf((ListView) main.findViewById(R.id.ListView1)).performItemClick(row);
		idle();
	}

	/** Builds and shows the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			idle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits for the next activity that the given one starts, and shows it. */
	public static Activity next(Activity from) throws Exception {
		final Activity source = from;
		Intent intent = until(new Callable<Intent>() {
			@Override
			public Intent call() {
				return shadowOf(source).getNextStartedActivity();
			}
		});
		return start(intent);
	}

	/** Runs the main looper until the condition gives a non-null, non-false value (10 s at most). */
	public static <T> T until(Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			T value = condition.call();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity's name and the texts that it shows. */
	public static String describe(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return activity.getClass().getSimpleName() + " " + texts;
	}

	public static String describe(android.view.View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts.toString();
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
