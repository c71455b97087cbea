package com.brilalin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.test.core.app.ApplicationProvider;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.ui.FieldHost;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListSyncScreen;
import com.brilalin.main.ui.ThanksScreen;
import com.brilalin.main.ui.complaints.PlanogramActivity;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Sync and uploads, run from the start after shop visits were saved: the drawer's Sync Data, the
 * background chain after a save, the pending-uploads screen, the QA build's split upload, the
 * database export, the planogram refresh and the android-job sync job, each against the
 * replacement server; then the order, deletion and error rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

	/** The shops at rows 0 and 1 of merchandiser 7's first route. */
	private static final int FIRST_SHOP = 1001;
	private static final int SECOND_SHOP = 1002;

	private String started;

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Before
	public void start() {
		started = Utils.getCurrentDateTime();
	}

	/** The first Sync Data of a login sends the day's survey before the visits; a later one sends only the visits. */
	@Test
	public void syncDataSendsTheDayOnceThenTheSavedVisits() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		Activity shops = shops(main);
		NetworkInfo network = offline();
		closeShop(shops, 0);
		online(network);
		AppHost.drawer(main, 2);
		Activity pending = AppHost.next(main);
		assertTrue(pending instanceof NonSyncShopsListScreen);
		assertTrue(AppHost.next(pending) instanceof ThanksScreen);
		JsonObject day = lastDay();
		assertEquals(42, day.getAsJsonObject("surveyor").get("id").getAsInt());
		assertEquals(10, day.getAsJsonArray("checkInStatList").get(0).getAsJsonObject().get("routeId").getAsInt());
		assertEquals("[\"shop_1001\"]", uploaded(FIRST_SHOP).get("files").toString());

		offline();
		closeShop(shops, 1);
		online(network);
		AppHost.drawer(main, 2);
		assertTrue(AppHost.next(AppHost.next(main)) instanceof ThanksScreen);
		assertEquals(day.get("date"), lastDay().get("date"));
		assertNotNull(uploaded(SECOND_SHOP));
		assertNull(SyncDao.populateMerchandisorSavedData(main));
	}

	/** A visit saved offline waits; the next save online sends the day, then both visits, each with its photo. */
	@Test
	public void savedVisitsGoUpOneAfterAnotherInTheBackground() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		Activity shops = shops(main);
		NetworkInfo network = offline();
		closeShop(shops, 0);
		online(network);
		closeShop(shops, 1);
		waitUntilSynced(main);
		JsonObject first = uploaded(FIRST_SHOP);
		JsonObject second = uploaded(SECOND_SHOP);
		assertEquals(1, first.get("clientSurveyId").getAsInt());
		assertEquals(2, second.get("clientSurveyId").getAsInt());
		assertEquals(2, second.get("remarkId").getAsInt());
		assertEquals("[\"shop_1002\"]", second.get("files").toString());
	}

	/** Drawer "Setting" lists the unsynced shops and deletes one; Sync Data then sends attendance and the rest. */
	@Test
	public void pendingUploadsScreenDeletesOneThenSendsAttendanceAndTheRest() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		markAttendance(main);
		Activity shops = shops(main);
		NetworkInfo network = offline();
		closeShop(shops, 0);
		closeShop(shops, 1);
		online(network);
		AppHost.drawer(main, 4);
		Activity setting = AppHost.next(main);
		ListView list = ((ListActivity) setting).getListView();
		assertEquals(2, list.getAdapter().getCount());
		FieldHost.tap(list, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertEquals(1, ((ListActivity) setting).getListView().getAdapter().getCount());

		AppHost.drawer(main, 2);
		Activity pending = AppHost.next(main);
		assertTrue(AppHost.next(pending) instanceof ThanksScreen);
		assertNotNull(uploaded(FIRST_SHOP));
		assertNull(uploaded(SECOND_SHOP));
		JsonObject day = lastDay();
		assertEquals(251, day.getAsJsonArray("attendanceList").get(0).getAsJsonObject().get("remarkId").getAsInt());
		assertTrue(day.get("files").toString().contains("attendenceImage_0_"));
		assertEquals(241, merchandiserAttendance(7).get("remarkId").getAsInt());
		assertNull(LoadDataDao.merchandiserAttendanceList());
	}

	/**
	 * The QA build opens ShopsListSyncScreen with the sync flag set; this build's constant is LIVE.
	 * Each survey's picture goes to that survey alone, and reopening the screen counts both as sent.
	 */
	@Test
	public void qaBuildSendsTheDataThenEachSurveysOwnImage() throws Exception {
		final Activity main = AppHost.login("S042", "1234");
		Activity shops = shops(main);
		NetworkInfo network = offline();
		closeShop(shops, 0);
		closeShop(shops, 1);
		online(network);
		Resources.getResources().setSyncFlag(true);
		AppHost.start(new Intent(main, ShopsListSyncScreen.class));
		waitUntilSynced(main);
		AppHost.until(() -> uploaded(FIRST_SHOP) != null && uploaded(SECOND_SHOP) != null
				&& uploaded(FIRST_SHOP).get("files").toString().contains("shop_1001")
				&& uploaded(SECOND_SHOP).get("files").toString().contains("shop_1002"));
		assertEquals("[\"shop_1001\"]", uploaded(FIRST_SHOP).get("files").toString());
		assertEquals("[\"shop_1002\"]", uploaded(SECOND_SHOP).get("files").toString());
		AppHost.until(() -> MerchandiserDataDao.getImageDataList(main, 0).isEmpty());
		Activity reopened = AppHost.start(new Intent(main, ShopsListSyncScreen.class));
		assertTrue(AppHost.describe(reopened).contains("Images Sync 2/0"));
	}

	/** Drawer "Export Data": the server allows the export, then receives the zipped database. */
	@Test
	public void exportDataSendsTheZippedDatabase() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		AppHost.drawer(main, 5);
		alert("Data uploaded successfully");
		File zip = Utils.getInstance().getZipBackupDirectory(main);
		assertTrue(zip.length() > 1000);
		assertTrue(AppHost.server.received("database").toString().contains("\"bytes\":" + zip.length() + ","));
	}

	/** The device lost its planogram pictures; drawer "Refresh Planogram" reloads the list and fetches each one. */
	@Test
	public void refreshPlanogramDownloadsEachImageAndShowsIt() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		for (File image : new File(Utils.getPath(main)).listFiles()) {
			image.delete();
		}
		AppHost.drawer(main, 3);
		Activity status = AppHost.next(main);
		assertTrue(status instanceof PlanogramStatusScreen);
		assertEquals("MainScreen", AppHost.next(status).getClass().getSimpleName());
		assertEquals(LoadDataDao.getTotalPlanogramList().size(), new File(Utils.getPath(main)).listFiles().length);
		ListView list = (ListView) status.findViewById(R.id.list);
		assertEquals(LoadDataDao.getTotalPlanogramList().size(), list.getAdapter().getCount());
		list.getAdapter().getView(0, null, list).findViewById(R.id.planogram_image).performClick();
		assertTrue(AppHost.next(status) instanceof PlanogramActivity);
	}

	/** The app registers its job creator at start; the test schedules the sync job's tag and runs it as the system would. */
	@Test
	public void syncJobUploadsTheSavedVisits() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		NetworkInfo network = offline();
		closeShop(shops(main), 0);
		online(network);
		int job = new JobRequest.Builder("job_demo_tag").startNow().build().schedule();
		PlatformJobService system = Robolectric.buildService(PlatformJobService.class).create().get();
		system.onStartJob(new JobParameters(null, null, job, null, null, null, 0, false, false, false, null, null, null));
		waitUntilSynced(main);
		assertNotNull(uploaded(FIRST_SHOP));
	}

	@Test
	public void withoutNetworkSyncDataAlertsAndKeepsTheVisit() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		offline();
		closeShop(shops(main), 0);
		AppHost.drawer(main, 2);
		assertTrue(alert("Network is not available").contains("Network Error"));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNotNull(SyncDao.populateMerchandisorSavedData(main));
		assertNull(uploaded(FIRST_SHOP));
	}

	/** The first saved visit lost its shop photo: the server refuses it, and the next one waits behind it. */
	@Test
	public void refusedVisitStaysAndStopsTheChain() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		Activity shops = shops(main);
		NetworkInfo network = offline();
		closeShop(shops, 0);
		closeShop(shops, 1);
		Utils.loadImageFileObject(main, "shop_1001_10").delete();
		online(network);
		AppHost.drawer(main, 2);
		Activity pending = AppHost.next(main);
		assertTrue(alert("Shop picture missing").contains("Error(3)"));
		assertEquals(2, ((ListActivity) pending).getListView().getAdapter().getCount());
		assertEquals(FIRST_SHOP, SyncDao.populateMerchandisorSavedData(main).getShop().getId());
		assertNull(uploaded(FIRST_SHOP));
		assertNull(uploaded(SECOND_SHOP));
		// The refusal closed the progress; shops counted later by other uploads don't end it in thanks.
		Thread.sleep(1500);
		Resources.getResources().setLessCount(2);
		Thread.sleep(1500);
		AppHost.idle();
		assertNull(shadowOf(pending).getNextStartedActivity());
	}

	/** From home: Submit, the first merchandiser, "Merchandising", the first route: its shop list. */
	private static Activity shops(Activity main) throws Exception {
		main.findViewById(R.id.on_submit_click).performClick();
		Activity merchandisers = AppHost.next(main);
		FieldHost.tap((ListView) merchandisers.findViewById(R.id.merchandiser_list), 0);
		Activity review = AppHost.next(merchandisers);
		ListView types = (ListView) review.findViewById(R.id.list);
		FieldHost.tap(types, FieldHost.row(types, "Merchandising"));
		Activity routes = AppHost.next(review);
		FieldHost.tap(((ListActivity) routes).getListView(), 0);
		return AppHost.next(routes);
	}

	/** Visits the shop at the row and saves it as "Shop Closed" with its photo; the app then syncs in the background. */
	private static void closeShop(Activity shops, int row) throws Exception {
		FieldHost.tap(((ListActivity) shops).getListView(), row);
		Activity actions = AppHost.next(shops);
		FieldHost.locate(24.86, 67.01);
		FieldHost.tap(((ListActivity) actions).getListView(), 0);
		Activity remarks = AppHost.next(AppHost.next(actions));
		ListView list = (ListView) remarks.findViewById(R.id.list);
		FieldHost.tap(list, FieldHost.row(list, "Shop Closed"));
		FieldHost.photo(remarks);
	}

	/** Own attendance "Check In" with a selfie and the location, then the first merchandiser "Present". */
	private static void markAttendance(Activity main) throws Exception {
		main.findViewById(R.id.on_attendance_clicked).performClick();
		Activity own = AppHost.next(main);
		own.findViewById(R.id.on_take_picture_clicked).performClick();
		FieldHost.photo(own);
		((RadioGroup) own.findViewById(R.id.attendance_radio_group)).check(251);
		FieldHost.locate(24.86, 67.01);
		own.findViewById(R.id.on_submit_clicked).performClick();
		Activity merchandisers = AppHost.next(AppHost.next(own));
		FieldHost.tap((ListView) merchandisers.findViewById(R.id.merchandiser_list), 0);
		FieldHost.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list), 0);
	}

	/** Taps a row of the home screen's drawer (row 0 is its header). */
	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** The device loses its network; returns the network it had. */
	private static NetworkInfo offline() {
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		return network;
	}

	private static void online(NetworkInfo network) {
		shadowOf(connectivity()).setActiveNetworkInfo(network);
	}

	private static void waitUntilSynced(final Activity activity) throws Exception {
		AppHost.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return SyncDao.populateMerchandisorSavedData(activity) == null;
			}
		});
	}

	/** This test's visit to the shop as the server stored it, or null. */
	private JsonObject uploaded(int shopId) {
		for (JsonObject survey : AppHost.server.received("survey")) {
			if (survey.getAsJsonObject("shop").get("id").getAsInt() == shopId
					&& survey.get("visitTime").getAsString().compareTo(started) > 0) {
				return survey;
			}
		}
		return null;
	}

	/** The day's single survey that the server stored last. */
	private static JsonObject lastDay() {
		List<JsonObject> days = AppHost.server.received("singleSurvey");
		return days.get(days.size() - 1);
	}

	/** The attendance the server stored for the merchandiser. */
	private static JsonObject merchandiserAttendance(int id) {
		for (JsonObject record : AppHost.server.received("attendance")) {
			if (record.has("merchandiserId") && record.get("merchandiserId").getAsInt() == id) {
				return record;
			}
		}
		return null;
	}

	/** Waits for the app's alert that shows the text; returns all the alert's texts. */
	private static String alert(final String text) throws Exception {
		return AppHost.until(new Callable<String>() {
			@Override
			public String call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				String shown = dialog == null ? "" : AppHost.describe(dialog.getWindow().getDecorView());
				return shown.contains(text) ? shown : null;
			}
		});
	}
}
