/*
 * Robolectric tests that drive each module of a shop's hub through its screens with FieldHost and
 * then check what the module left behind. Two things are checked: the module's visited marker for
 * the shop being visited, read by visited, and rows read straight from the app's database by
 * query. Each test starts over with FieldHost.openHub, whose three arguments pick the
 * merchandiser, route and shop rows, so no test depends on another's screens. Most tests first try
 * to leave a module incomplete and assert that its screen stays open, then complete it and assert
 * that it finishes.
 */
package com.brilalin.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brilalin.main.AppHost;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop modules of the module hub, each run from the start (login, merchandiser, route,
 * shop, visit remark and shop photo) on shop 1001 of the Clifton route unless said otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopModulesTest {

	/**
	 * Runs once for the class, before its first test, so every test works against what
	 * AppHost.ensureServer sets up; the upload test later reads AppHost.server.
	 */
	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void retailerRemarksNeedOneRemarkPerTypeAndAreStored() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity types = (ListActivity) FieldHost.open(hub, "Retailer Remarks");
		// The count is read once, and the loop opens each remark type in turn; the stored ids
		// expect three types here.
		int count = types.getListView().getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			FieldHost.tap(types.getListView(), i);
			Activity remarks = AppHost.next(types);
			// Only on the first type, pressing the menu item before any box is chosen must leave
			// the screen open, so a remark is required before saving.
			if (i == 0) {
				shadowOf(remarks).clickMenuItem(0);
				assertFalse(remarks.isFinishing());
			}
			LinearLayout boxes = remarks.findViewById(R.id.dynamic_generation);
			((ViewGroup) boxes.getChildAt(0)).getChildAt(0).performClick();
			shadowOf(remarks).clickMenuItem(0);
			assertTrue(remarks.isFinishing());
		}
		types.findViewById(R.id.on_cancel_button).performClick();
		assertTrue(visited("-80"));
		// One stored remark per type, ordered by id; three types give [161, 171, 181].
		assertEquals("[161, 171, 181]", query("SELECT remark_id FROM retailer_remarks_table ORDER BY remark_id").toString());
	}

	@Test
	public void competitionCountsAreStoredOnBack() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity competition = FieldHost.open(hub, "Competition Tracking");
		// Only the first count field is filled. The second product is never touched and is still
		// stored, as 0, which gives "3001:7, 3002:0".
		edits(competition.findViewById(R.id.dynamic_generation)).get(0).setText("7");
		// The back key alone saves the counts and finishes the screen; there is no separate save
		// button in this flow.
		FieldHost.back(competition);
		assertTrue(competition.isFinishing());
		assertTrue(visited("-6"));
		assertEquals("[3001:7, 3002:0]", query("SELECT competition_product_id || ':' || competition_product_count FROM competition_table WHERE competition_shop_id='1001' ORDER BY 1").toString());
	}

	@Test
	public void tradeLetterYesTakesItsPhoto() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity letter = FieldHost.open(hub, "Trade Letter");
		// Cancel before Yes or No is answered must not finish the letter screen.
		letter.findViewById(R.id.on_cancel_button).performClick();
		assertFalse(letter.isFinishing());
		letter.findViewById(R.id.yes).performClick();
		// Yes starts the camera for a result, and FieldHost.photo hands the photo back to the
		// letter screen. Only after that does cancel finish it.
		FieldHost.photo(letter);
		letter.findViewById(R.id.on_cancel_button).performClick();
		assertTrue(letter.isFinishing());
		assertTrue(visited("-40"));
		assertEquals("Y", DataHolder.getDataHolder().getTradeLetterData());
		// The image file name joins the shop id 1001 and 10 as they stand.
		assertTrue(Utils.loadImageFileObject(letter, "tradeLetterImage_1001_10").exists());
	}

	@Test
	public void hangerAvailabilityNeedsAnAnswer() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity hanger = FieldHost.open(hub, "Hanger Availibility");
		// Back with no answer keeps the screen open. After No is chosen, back finishes it and "N"
		// is stored in the upload container.
		FieldHost.back(hanger);
		assertFalse(hanger.isFinishing());
		hanger.findViewById(R.id.no).performClick();
		FieldHost.back(hanger);
		assertTrue(hanger.isFinishing());
		assertTrue(visited("-10"));
		assertEquals("N", UploadAbleDataConteiner.getDataContainer().getHangerAvailbility());
	}

	@Test
	public void marketShareTakesGroupPhotoCountsAndReceipt() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity groups = (ListActivity) FieldHost.open(hub, "Market Share");
		FieldHost.tap(groups.getListView(), 0);
		FieldHost.photo(groups);
		Activity products = AppHost.next(groups);
		List<EditText> inputs = edits(products.findViewById(R.id.dynamic_generation));
		// Every field but the last gets its index plus one; with six fields that is 1 to 5, so
		// submit must be refused until the last one gets 6. The stored rows then read 2001:1/2/3
		// and 2002:4/5/6, three fields per product.
		for (int i = 0; i < inputs.size() - 1; i++) {
			inputs.get(i).setText("" + (i + 1));
		}
		products.findViewById(R.id.on_cancel_button).performClick();
		assertFalse(products.isFinishing());
		inputs.get(inputs.size() - 1).setText("6");
		products.findViewById(R.id.on_cancel_button).performClick();
		assertTrue(products.isFinishing());
		// Back on the groups screen is refused while the tertiary picture is missing; after its
		// photo, back finishes the screen.
		FieldHost.back(groups);
		assertFalse(groups.isFinishing());
		groups.findViewById(R.id.tertiaryPicture).performClick();
		FieldHost.photo(groups);
		FieldHost.back(groups);
		assertTrue(groups.isFinishing());
		assertTrue(visited("-5"));
		assertEquals("[2001:1/2/3, 2002:4/5/6]", query("SELECT off_take_product_id || ':' || off_take_count || '/' || off_take_purchased || '/' || off_take_facing FROM off_take_merchandiser_table ORDER BY 1").toString());
		// The one group photographed, row 0, is the only one with an image time.
		assertEquals("[1]", query("SELECT off_take_group_id FROM off_take_merchandiser_group_images_table WHERE off_take_group_image_time IS NOT NULL").toString());
	}

	@Test
	public void rtmStoresAVisitFrequencyPerCategory() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity categories = (ListActivity) FieldHost.open(hub, "RTM");
		// Category i is paired with dialog row i, so the first category gets the first frequency
		// and the second the second, stored as 1:121 and 2:122.
		for (int i = 0; i < 2; i++) {
			FieldHost.tap(categories.getListView(), i);
			FieldHost.tap((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list), i);
			// Cancel after only the first category is answered must leave the screen open.
			if (i == 0) {
				categories.findViewById(R.id.on_cancel_button).performClick();
				assertFalse(categories.isFinishing());
			}
		}
		categories.findViewById(R.id.on_cancel_button).performClick();
		assertTrue(categories.isFinishing());
		assertTrue(visited("-7"));
		assertEquals("[1:121, 2:122]", query("SELECT rtm_category_id || ':' || remarks_id FROM merchandiser_survey_rtm_remarkts ORDER BY 1").toString());
	}

	@Test
	public void tposmDeploymentStoresPicturesAndQuantity() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity categories = (ListActivity) FieldHost.open(hub, "TPOSM Deployment");
		// Both pictures are taken before the category list is used; the image files are named with
		// the survey id read from preferences.
		categories.findViewById(R.id.tposm_picture_one).performClick();
		FieldHost.photo(categories);
		categories.findViewById(R.id.tposm_picture_two).performClick();
		FieldHost.photo(categories);
		FieldHost.tap(categories.getListView(), 0);
		ListActivity types = (ListActivity) AppHost.next(categories);
		FieldHost.tap(types.getListView(), 0);
		ListActivity remarks = (ListActivity) AppHost.next(types);
		FieldHost.tap(remarks.getListView(), FieldHost.row(remarks.getListView(), "Deployed"));
		Dialog quantity = ShadowDialog.getLatestDialog();
		// Submitting an empty quantity only shows the toast; the same dialog then takes 3.
		quantity.findViewById(R.id.submit).performClick();
		assertEquals("Empty fields are not allowed", ShadowToast.getTextOfLatestToast());
		((EditText) quantity.findViewById(R.id.quantity)).setText("3");
		quantity.findViewById(R.id.submit).performClick();
		FieldHost.back(categories);
		assertTrue(visited("-18"));
		// One deployment row: category 1, type 1, remark 26 and quantity 3.
		assertEquals("[1:1:26:3]", query("SELECT tpsom_category_id || ':' || tpsom_type_id || ':' || tpsom_type_remark_ID || ':' || tposm_quantity FROM tposm_deployment_sync").toString());
		int survey = com.brilalin.main.preferences.UserPreferences.getPreferences().getSurveyId(hub);
		assertTrue(Utils.loadImageFileObject(hub, "firstTposmImage_" + survey).exists());
		assertTrue(Utils.loadImageFileObject(hub, "secondTposmImage_" + survey).exists());
	}

	@Test
	public void expiryIssueNeedsItsPhotoAndStoresExpiredProducts() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		// The first expiry screen gets no photo, so back leaves it open and no marker is stored.
		// The test then reopens the module from the hub and works on the new screen.
		ListActivity unphotographed = expiry(hub);
		FieldHost.back(unphotographed);
		assertFalse(unphotographed.isFinishing());
		assertFalse(visited("-27"));
		ListActivity parent = expiry(hub);
		parent.findViewById(R.id.expire_picture_camera).performClick();
		FieldHost.photo(parent);
		FieldHost.tap(parent.getListView(), FieldHost.row(parent.getListView(), "Expired Product"));
		ListActivity products = (ListActivity) AppHost.next(parent);
		// The first product row is tapped twice before the latest dialog is read.
		FieldHost.tap(products.getListView(), 0);
		FieldHost.tap(products.getListView(), 0);
		Dialog product = ShadowDialog.getLatestDialog();
		((EditText) product.findViewById(R.id.quantity_edittext)).setText("4");
		// A quantity without a date is refused and the dialog stays showing. The date picker's
		// positive button fills the date, after which submit closes the dialog.
		product.findViewById(R.id.submit).performClick();
		assertTrue(product.isShowing());
		product.findViewById(R.id.date_edittext).performClick();
		((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		product.findViewById(R.id.submit).performClick();
		assertFalse(product.isShowing());
		FieldHost.back(parent);
		assertTrue(parent.isFinishing());
		assertTrue(visited("-27"));
		assertEquals("[EXPIRED_PRODUCT:4]", query("SELECT expire_type || ':' || expire_quantity FROM expire_product_detail_table").toString());
	}

	@Test
	public void additionalPictureNeedsTheRequiredOne() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity grid = FieldHost.open(hub, "Additional Picture");
		// Back is refused until grid cell 0 has its photo.
		FieldHost.back(grid);
		assertFalse(grid.isFinishing());
		android.widget.GridView cells = grid.findViewById(R.id.grid);
		cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
		FieldHost.photo(grid);
		FieldHost.back(grid);
		assertTrue(grid.isFinishing());
		assertTrue(visited("-11"));
		// The picture's file name ends in the survey id that the database holds for shop 1001, 10
		// and this visit's time stamp.
		long survey = MerchandiserDataDao.getSurveyId("1001", "10", UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		assertTrue(Utils.loadImageFileObject(hub, "additionalPicture_1_1001_10_" + survey).exists());
	}

	@Test
	public void hangerTakesBeforeAndAfterPicturesAndUploadsItsCounts() throws Exception {
		// Route row 2 is used here. The visit's time stamp is kept before any module runs, so the
		// upload of this very visit can be found later.
		CategoryKPIListScreen hub = FieldHost.openHub(0, 2, 0);
		String visit = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
		ListActivity hangers = (ListActivity) FieldHost.open(hub, "Hanger");
		FieldHost.back(hangers);
		assertFalse(hangers.isFinishing());
		// Row 0's photo is taken on the hanger list and is the before picture. The
		// take_photo_button on the categories screen gives the after picture, and the query needs
		// both times set.
		FieldHost.tap(hangers.getListView(), 0);
		FieldHost.photo(hangers);
		ListActivity categories = (ListActivity) AppHost.next(hangers);
		FieldHost.tap(categories.getListView(), 0);
		Activity products = AppHost.next(categories);
		products.findViewById(R.id.available_radio_group_yes).performClick();
		EditText facing = products.findViewById(R.id.facing_input);
		// The facing field stays disabled and submit is refused until a stock value is typed;
		// stock 10 and facing 7 are then stored as 2201:10/7.
		assertFalse(facing.isEnabled());
		products.findViewById(R.id.on_submit_data_click).performClick();
		assertFalse(products.isFinishing());
		((EditText) products.findViewById(R.id.stock_input)).setText("10");
		assertTrue(facing.isEnabled());
		facing.setText("7");
		products.findViewById(R.id.on_submit_data_click).performClick();
		assertTrue(products.isFinishing());
		categories.findViewById(R.id.take_photo_button).performClick();
		FieldHost.photo(categories);
		categories.findViewById(R.id.on_cancel_button).performClick();
		assertTrue(categories.isFinishing());
		// The categories screen was started for a result from the hangers screen, so its result is
		// delivered by hand before back can finish the hanger list.
		deliver(hangers, categories);
		FieldHost.back(hangers);
		assertTrue(hangers.isFinishing());
		assertTrue(visited("-13"));
		assertEquals("[1]", query("SELECT hanger_id FROM hanger_merchandiser_table WHERE pre_picture_time IS NOT NULL AND post_picture_time IS NOT NULL").toString());
		assertEquals("[2201:10/7]", query("SELECT product_id || ':' || stock_value || '/' || facing_value FROM product_data_table "
				+ "WHERE product_data_type=2 AND product_chiller_type_Id='1'").toString());

		FieldFlowTest.save(hub, "1006");
		// The save runs with the shop id "1006". The test then waits for a survey upload with the
		// same visit time and shop id, and its first hanger's first product must carry the same
		// 2201, 10 and 7.
		JsonObject survey = AppHost.until(() -> AppHost.server.received("survey").stream().filter(upload -> visit.equals(upload.get("visitTime").getAsString())
				&& upload.getAsJsonObject("shop").get("id").getAsInt() == 1006).findFirst().orElse(null));
		JsonObject product = survey.getAsJsonArray("hangerList").get(0).getAsJsonObject().getAsJsonArray("productDetails").get(0).getAsJsonObject();
		assertEquals(2201, product.get("productMapId").getAsInt());
		assertEquals(10, product.get("stock").getAsInt());
		assertEquals(7, product.get("facingUnits").getAsInt());
	}

	@Test
	public void visitedModuleAsksBeforeOverwrite() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		FieldHost.back(FieldHost.open(hub, "Competition Tracking"));
		// A second tap on a visited module shows a question. No must start nothing.
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Competition Tracking"));
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		assertEquals(null, shadowOf(hub).getNextStartedActivity());
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Competition Tracking"));
		// Yes removes the module's marker and opens the competition screen again.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertFalse(visited("-6"));
		assertEquals("CompetitionCollectionScreen", AppHost.next(hub).getClass().getSimpleName());
	}

	@Test
	public void optionalModuleAnsweredNoIsMarkedVisited() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 2, 0);
		// On this shop, tapping the module first asks whether to visit it. No marks it visited,
		// marker -11, without opening its screen.
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Additional Picture"));
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(AppHost.describe(ask.getWindow().getDecorView()).contains("Do you want to visit this category"));
		ask.findViewById(R.id.no).performClick();
		assertTrue(visited("-11"));
		assertEquals(null, shadowOf(hub).getNextStartedActivity());
	}

	@Test
	public void shopWithoutModuleFlagsShowsNoModuleRows() throws Exception {
		// Shop row 1 is expected to show no module rows. Each name is searched as a fragment of
		// the joined labels, so "Expir" covers the expiry row.
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 1);
		String rows = labels(hub.getListView()).toString();
		for (String module : new String[]{"Market Share", "Competition", "RTM", "Hanger", "Complaint", "Trade Letter",
				"POP", "Retailer Remarks", "Display Drive", "Additional Picture", "Expir", "Visibility Drive"}) {
			assertFalse(module, rows.contains(module));
		}
	}

	/** Taps the hub's row with the label and returns the module screen that it opens. */
	/** Yes to the hub's expiry question: the expiry module opens. */
	private static ListActivity expiry(CategoryKPIListScreen hub) throws Exception {
		// Each call taps the row again and answers Yes, so it returns the newest screen the hub
		// started, not an earlier one.
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Expiry Issue"));
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		return (ListActivity) AppHost.next(hub);
	}

	/** The text fields under the view, in order. */
	private static List<EditText> edits(android.view.View view) {
		List<EditText> edits = new ArrayList<EditText>();
		// Depth first, with children in index order, so the list follows the layout order. A view
		// that is neither an EditText nor a ViewGroup adds nothing.
		if (view instanceof EditText) {
			edits.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				edits.addAll(edits(((ViewGroup) view).getChildAt(i)));
			}
		}
		return edits;
	}

	/** The finished screen's result goes back to the screen that started it. */
	private static void deliver(Activity caller, Activity callee) {
		ShadowActivity.IntentForResult started;
		// Earlier starts for a result, such as the camera, are taken off the queue and dropped.
		// The loop only stops at the one whose class is the callee's.
		do {
			started = shadowOf(caller).getNextStartedActivityForResult();
		} while (!started.intent.getComponent().getClassName().equals(callee.getClass().getName()));
		shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		AppHost.idle();
	}

	/** Whether the module's marker is stored for the shop being visited. */
	private static boolean visited(String marker) {
		UploadAbleDataConteiner visit = UploadAbleDataConteiner.getDataContainer();
		// The shop and root ids come from the visit that openHub selected, so a marker is checked
		// only for that shop on that route.
		return MerchandiserDataDao.isShopAssetVisited(visit.getSelectedShopId(), marker, visit.getSelectedRootId());
	}

	/**
	 * Each row's text as AppHost.describe gives it, in adapter order.
	 */
	private static List<String> labels(ListView list) {
		List<String> labels = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			labels.add(AppHost.describe(adapter.getView(i, null, list)));
		}
		return labels;
	}

	/** The first column of each row that the query gives. */
	static List<String> query(String sql, String... args) {
		// The connection is opened first, because the static db field is used right after it.
		DatabaseConnection.open();
		// Only column 0 is read, so the tests join several values into one column with || in SQL.
		// Rows keep the query's order, and an empty result prints as "[]".
		Cursor cursor = DatabaseConnection.db.rawQuery(sql, args);
		List<String> rows = new ArrayList<String>();
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0));
		}
		cursor.close();
		return rows;
	}
}
