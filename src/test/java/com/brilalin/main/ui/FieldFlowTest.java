/*
 * Robolectric tests that walk the field flow from login through merchandiser, review type, routes,
 * shops and the shop menu to the shop hub and the final save. The helpers review, routes and
 * actions chain each other, each tapping one more screen, so a test can start at whatever depth it
 * needs. save marks every hub row visited and submits, and it is also used by the other module
 * tests. count and rows read the database and list views that the assertions compare.
 */
package com.brilalin.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.AppHost;
import com.brilalin.main.adapters.CategoryKPIListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The field flow from the start: merchandiser, review type, routes, shops, shop menu, visit and hub. */
@RunWith(RobolectricTestRunner.class)
public class FieldFlowTest {

	@BeforeClass
	public static void server() throws Exception {
		// Runs once for the whole class through BeforeClass, before any test logs in.
		AppHost.ensureServer();
	}

	@Test
	public void merchandiserIsChosenForTheFieldWork() throws Exception {
		Activity review = review(0);
		// Row 0 of the merchandiser list is the one with id 7 and code M007.
		assertEquals(7, UserPreferences.getPreferences().getSelectedMerchandiserId(review));
		assertEquals("M007", UserPreferences.getPreferences().getSelectedMerchandiserCode(review));
		assertEquals("[[WW], [WR], [Merchandising]]", rows((ListView) review.findViewById(R.id.list)).toString());
	}

	@Test
	public void reviewTypeWwLeadsToRouteOrUncaptured() throws Exception {
		Activity review = review(0);
		// Tapping WW stores it in Constants.SELECTED_REVIEW and in the preferences used by the
		// route screen.
		FieldHost.tap((ListView) review.findViewById(R.id.list), 0);
		Activity options = AppHost.next(review);
		assertEquals("WW", Constants.SELECTED_REVIEW);
		assertEquals("[[Route], [Un-Captured]]", rows((ListView) options.findViewById(R.id.list)).toString());
		FieldHost.tap((ListView) options.findViewById(R.id.list), 0);
		Activity routes = AppHost.next(options);
		assertEquals("RouteListScreen", routes.getClass().getSimpleName());
		assertEquals("WW", UserPreferences.getPreferences().getReviewType(routes));
	}

	@Test
	public void routesAreDownloadedAndPicked() throws Exception {
		// Merchandiser row 1 is the one with id 8, whose only route is Defence Route.
		ListActivity routes = routes(1);
		assertEquals("[[Defence Route]]", rows(routes.getListView()).toString());
		assertEquals(8, UserPreferences.getPreferences().getLoadedMerchandiserId(routes));
		FieldHost.tap(routes.getListView(), 0);
		// Picking a route stores its id, 20, as the selected root.
		assertEquals("20", UserPreferences.getPreferences().getUserSelectedRoot(routes));
		assertEquals("ShopsListScreen", AppHost.next(routes).getClass().getSimpleName());
	}

	@Test
	public void routeShopsAreListedSortedAndSearched() throws Exception {
		ListActivity routes = routes(0);
		FieldHost.tap(routes.getListView(), 0);
		ListActivity shops = (ListActivity) AppHost.next(routes);
		// Shops are sorted by name ascending by default, so Al-Madina Store comes first and City
		// Mart after descending.
		assertTrue(rows(shops.getListView()).toString(), rows(shops.getListView()).get(0).contains("Al-Madina Store"));
		shops.findViewById(R.id.descending_btn).performClick();
		assertTrue(rows(shops.getListView()).get(0).contains("City Mart"));
		shops.findViewById(R.id.search_btn).performClick();
		((EditText) shops.findViewById(R.id.search_text_field)).setText("madina");
		assertEquals(1, rows(shops.getListView()).size());
		// Shop 1002 is stored under route 10.
		assertEquals(1, count("SELECT * FROM shops_table WHERE shop_id=1002 AND rout_id=10"));
	}

	@Test
	public void uncapturedShopsAreListedAndAConvertedShopShowsItsVisits() throws Exception {
		Activity review = review(1);
		FieldHost.tap((ListView) review.findViewById(R.id.list), 0);
		Activity options = AppHost.next(review);
		FieldHost.tap((ListView) options.findViewById(R.id.list), 1);
		// Un-Captured opens a dialog whose submit leads to the uncaptured shop list.
		ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
		ListActivity shops = (ListActivity) AppHost.next(options);
		assertEquals("Uncaptured Shops", ((TextView) shops.findViewById(R.id.shops_list_id)).getText().toString());
		// Uncaptured shops use -1 as the selected root instead of a route id.
		assertEquals("-1", UserPreferences.getPreferences().getUserSelectedRoot(shops));
		FieldHost.tap(shops.getListView(), FieldHost.row(shops.getListView(), "City Mart"));
		assertEquals("ShopsActionListScreen", AppHost.next(shops).getClass().getSimpleName());
		FieldHost.tap(shops.getListView(), FieldHost.row(shops.getListView(), "Defence Super Store"));
		// Waits until the latest dialog is the one holding the visits list.
		final Dialog visits = AppHost.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.list) != null ? ShadowDialog.getLatestDialog() : null);
		assertEquals("Un-captured visit", ((TextView) visits.findViewById(R.id.collection_heading_text)).getText().toString());
		// Opening a converted shop flags it with status Y.
		assertEquals("Y", UploadAbleDataConteiner.getDataContainer().getConvertedShopStatus());
	}

	@Test
	public void shopMenuOpensFasciaDirectionAndRoute() throws Exception {
		ListActivity actions = actions(0);
		assertEquals("[[Start Working], [Shop Fascia], [Get Direction], [Get Routes]]", rows(actions.getListView()).toString());
		LocationManager gps = (LocationManager) actions.getSystemService(Context.LOCATION_SERVICE);
		// With GPS off, Get Direction shows the settings alert instead of starting the direction
		// screen.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		FieldHost.tap(actions.getListView(), 2);
		assertEquals("GPS is settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		FieldHost.tap(actions.getListView(), 1);
		Activity fascia = AppHost.next(actions);
		// Shop Fascia passes the shop's image URL, ending in its id 1001.
		assertTrue(fascia.getIntent().getStringExtra("url").endsWith("/shop-image/1001"));
		FieldHost.locate(24.81, 67.03);
		FieldHost.tap(actions.getListView(), 2);
		Activity direction = AppHost.next(actions);
		// Once a location is set, the direction screen shows its coordinates.
		assertTrue(AppHost.describe(direction), AppHost.describe(direction).contains("24.81, 67.03"));
		FieldHost.tap(actions.getListView(), 3);
		Activity route = AppHost.next(actions);
		assertEquals("gps", route.getIntent().getStringExtra("provider"));
		assertEquals("MapRouteActivity", route.getClass().getSimpleName());
	}

	@Test
	public void visitIsSavedFromTheHubAndHandedToTheUpload() throws Exception {
		// These arguments open the hub for shop 1002, which shows five modules.
		final CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 1);
		assertEquals("[[Hot Zone], [Laundry], [Oral Care], [Hair Care], [TPOSM Deployment]]", rows(hub.getListView()).toString());
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		// Opening the hub stores the visit with storage type 0 and the shop photo time.
		assertEquals(1, count("SELECT * FROM mer_data_table WHERE _id=? AND shop_id=1002 AND storage_type_id='0' AND shop_pic_time IS NOT NULL", survey));
		final String visit = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
		save(hub, "1002");
		// After the save the same row has storage type 1 and an end time.
		assertEquals(1, count("SELECT * FROM mer_data_table WHERE _id=? AND storage_type_id='1' AND shop_end_time IS NOT NULL", survey));
		// Polls the server until the survey for this visit time and shop 1002 is received.
		AppHost.until(() -> AppHost.server.received("survey").stream().anyMatch(upload -> visit.equals(upload.get("visitTime").getAsString())
				&& upload.getAsJsonObject("shop").get("id").getAsInt() == 1002));
	}

	@Test
	public void cameraSavesEachPhotoUnderTheNameItsCallerReads() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		int survey = (int) MerchandiserDataDao.getSurveyId("1001", "10", UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		// Each shot is image type, image id extra and expected file name; for example type 13 with
		// id 7 gives complaintImage_7, and types 36, 37 and 39 name the file after the survey id.
		String[][] shots = {{"0", "", "shop_1001_10"}, {"4", "", "4_1001_10"}, {"5", "", "5_1001_10"},
				{"16", "", "16_1001_10"}, {"13", "7", "complaintImage_7"}, {"14", "1001_10", "tradeLetterImage_1001_10"},
				{"36", "", "firstTposmImage_" + survey}, {"37", "", "secondTposmImage_" + survey},
				{"39", "", "expireImage_" + survey}, {"100", "", "100_1001_10"}};
		for (String[] shot : shots) {
			Intent intent = new Intent(hub, CameraActivity.class).putExtra(hub.getString(R.string.image_type), Integer.parseInt(shot[0]))
					.putExtra(hub.getString(R.string.image_id), shot[1]);
			CameraActivity camera = (CameraActivity) AppHost.start(intent);
			FieldHost.takePhoto(camera);
			assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
			assertTrue(shot[2], Utils.loadImageFileObject(hub, shot[2]).exists());
		}
		// The type 36 shot also records tposm_image_time_one on the visit row.
		assertEquals(1, count("SELECT * FROM mer_data_table WHERE _id=? AND tposm_image_time_one IS NOT NULL", "" + survey));
	}

	@Test
	public void shopPhotoIsRequiredBeforeTheHubOpens() throws Exception {
		ListActivity actions = actions(0);
		FieldHost.locate(24.86, 67.01);
		FieldHost.tap(actions.getListView(), 0);
		// Start Working goes through one screen to the remarks list.
		Activity remarks = AppHost.next(AppHost.next(actions));
		FieldHost.tap((ListView) remarks.findViewById(R.id.list), 0);
		CameraActivity camera = (CameraActivity) AppHost.next(remarks);
		// The camera handles back itself and stays open.
		assertTrue(CategoryModulesTest.back(camera));
		assertTrue(!camera.isFinishing());
		camera.findViewById(R.id.cancel_camera_button).performClick();
		// The cancel result is handed back to the remarks screen by hand, since the result is not
		// delivered on its own here.
		shadowOf(remarks).receiveResult(shadowOf(remarks).getNextStartedActivityForResult().intent, shadowOf(camera).getResultCode(), null);
		AppHost.idle();
		// Without a shop photo nothing is started and the remarks screen stays open.
		assertEquals(null, shadowOf(remarks).getNextStartedActivity());
		assertTrue(!remarks.isFinishing());
	}

	@Test
	public void hubShowsEveryModuleThatTheShopFlagsEnable() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		assertEquals("[[Hot Zone], [Visibility Drive], [Laundry], [Oral Care], [Hair Care], [TPOSM Deployment], [Market Share], "
				+ "[Competition Tracking], [RTM -Visit Frequency], [Hanger Availibility], [Complaint Tracking], [Trade Letter], "
				+ "[POP Application], [Retailer Remarks], [Display Drive KPI], [Expiry Issue], [Additional Picture]]", rows(hub.getListView()).toString());
	}

	@Test
	public void submitStaysAsksToExitOrSavesByTheVisitState() throws Exception {
		// These arguments open the hub for shop 1003, where no module is done yet.
		CategoryKPIListScreen hub = FieldHost.openHub(0, 1, 0);
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		Dialog before = ShadowDialog.getLatestDialog();
		hub.findViewById(R.id.on_submit_data_clicked).performClick();
		// Submit with no module visited shows no dialog at all.
		assertEquals(before, ShadowDialog.getLatestDialog());
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "POP Application"));
		Dialog optional = ShadowDialog.getLatestDialog();
		assertEquals("Do you want to visit this category", ((TextView) optional.findViewById(R.id.alert_text)).getText().toString());
		// No on the optional module still marks it visited, under -20 for shop 1003.
		optional.findViewById(R.id.no).performClick();
		assertEquals(1, count("SELECT * FROM visited_asset_type_table WHERE asset_type_id='-20' AND shop_id='1003'"));
		hub.findViewById(R.id.on_submit_data_clicked).performClick();
		Dialog exit = ShadowDialog.getLatestDialog();
		// Once a module is visited, Submit asks whether to leave the shop.
		assertEquals(hub.getString(R.string.exit_shop), ((TextView) exit.findViewById(R.id.alert_text)).getText().toString());
		exit.findViewById(R.id.yes).performClick();
		assertTrue(hub.isFinishing());
		// Leaving the shop this way removes the visit row instead of saving it.
		assertEquals(0, count("SELECT * FROM mer_data_table WHERE _id=?", survey));
	}

	/**
	 * The final save: each module marks its row visited when it is done (CategoryModulesTest), the
	 * rows not visited yet are marked so here, then Submit and Yes.
	 */
	static void save(CategoryKPIListScreen hub, String shop) {
		// Marks every hub row visited for the shop and the selected route, so Submit takes the
		// save path.
		for (Category row : ((CategoryKPIListAdapter) hub.getListView().getAdapter()).getCategoryKPIVector()) {
			MerchandiserDataDao.insertVisitedAssetTypeItems(row.getAssetTypeId(), shop, UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}
		hub.findViewById(R.id.on_submit_data_clicked).performClick();
		SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 6000); // a device has been up longer than the 5 s tap guard
		// Yes on the submit confirmation saves the visit and finishes the hub.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(hub.isFinishing());
	}

	/** Home, Submit and the merchandiser at the given row: the review type screen. */
	static Activity review(int merchandiser) throws Exception {
		// Logs in and submits from the home screen to reach the merchandiser list.
		Activity main = AppHost.login("S042", "1234");
		main.findViewById(R.id.on_submit_click).performClick();
		Activity merchandisers = AppHost.next(main);
		FieldHost.tap((ListView) merchandisers.findViewById(R.id.merchandiser_list), merchandiser);
		return AppHost.next(merchandisers);
	}

	/** The merchandiser's routes for review "Merchandising". */
	static ListActivity routes(int merchandiser) throws Exception {
		Activity review = review(merchandiser);
		ListView types = (ListView) review.findViewById(R.id.list);
		// Picks the Merchandising row by its title, not by its position.
		FieldHost.tap(types, FieldHost.row(types, "Merchandising"));
		return (ListActivity) AppHost.next(review);
	}

	/** The action menu of the first shop on the merchandiser's first route. */
	static ListActivity actions(int merchandiser) throws Exception {
		ListActivity routes = routes(merchandiser);
		FieldHost.tap(routes.getListView(), 0);
		ListActivity shops = (ListActivity) AppHost.next(routes);
		// Takes the first shop in the list's default order.
		FieldHost.tap(shops.getListView(), 0);
		return (ListActivity) AppHost.next(shops);
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds each row through the adapter, so rows off screen are included too.
			rows.add(AppHost.describe(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	static int count(String sql, String... args) {
		// Opens the connection first, so count works before any screen has opened the database.
		DatabaseConnection.open();
		Cursor cursor = DatabaseConnection.db.rawQuery(sql, args);
		// Only the number of rows is used, so callers select * and filter in the WHERE clause.
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
