/*
 * Robolectric tests that drive each category module of the shop hub through its screens and then
 * check what those screens write to the local database. Each test opens the hub with
 * FieldHost.openHub, opens a module row by its title, fills the inputs and leaves through a menu
 * item, a back press or a back key event. It asserts on the alert text shown, on whether the
 * screen is finishing, and on the rows found by FieldFlowTest.count. Most queries filter on the
 * survey id that UserPreferences holds for the hub, and visited() checks the flag a finished
 * module leaves on the hub.
 */
package com.brilalin.main.ui;

import static com.brilalin.main.ui.FieldFlowTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.AppHost;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The category module rows of the shop hub, each from the start to what it stores. */
@RunWith(RobolectricTestRunner.class)
public class CategoryModulesTest {

	@BeforeClass
	public static void server() throws Exception {
		// Runs once for the whole class through BeforeClass, before any test opens the hub or logs
		// in.
		AppHost.ensureServer();
	}

	@Test
	public void skuTrackingStoresAvailabilityStockAndFacing() throws Exception {
		// The hub opened with these arguments is shop 1001, which every query below filters on.
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity menu = (ListActivity) FieldHost.open(hub, "Laundry");
		FieldHost.tap(menu.getListView(), 0);
		Activity sku = AppHost.next(menu);
		// Saving before any input is rejected with the visit_all_fields alert, so this first click
		// only checks that guard.
		shadowOf(sku).clickMenuItem(0);
		assertEquals(sku.getString(R.string.visit_all_fields), alert());
		// Row 0 is stored as product 2003 and row 1 as product 2004 in the queries below.
		View kilo = product(sku, 0);
		kilo.findViewById(R.id.available_radio_group_yes).performClick();
		((EditText) kilo.findViewById(R.id.stock_input)).setText("6");
		((EditText) kilo.findViewById(R.id.facing_input)).setText("4");
		// The second product gets no stock, so its query below leaves out stock_value.
		View half = product(sku, 1);
		half.findViewById(R.id.available_radio_group_yes).performClick();
		((EditText) half.findViewById(R.id.facing_input)).setText("2");
		shadowOf(sku).clickMenuItem(0);
		// The save asks for confirmation, and only Yes finishes the screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(sku.isFinishing());
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		assertEquals(1, count("SELECT * FROM product_data_table WHERE survey_id=? AND product_id='2003' AND available_value='1' AND stock_value='6' AND facing_value='4'", survey));
		assertEquals(1, count("SELECT * FROM product_data_table WHERE survey_id=? AND product_id='2004' AND available_value='1' AND facing_value='2'", survey));
		// The category total is the sum of the facings entered: 4 for the first product plus 2 for
		// the second gives total_facing=6.
		assertEquals(1, count("SELECT * FROM share_of_shelf_table WHERE shop_id=1001 AND category_id=102 AND total_facing=6"));
		// Laundry's row is marked under asset type id 1 for the shop.
		assertTrue(visited("1", "1001"));
	}

	@Test
	public void shareOfShelfAndMerchandisingQuestionsAreAnswered() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity menu = (ListActivity) FieldHost.open(hub, "Laundry");
		FieldHost.tap(menu.getListView(), 1);
		Activity sos = AppHost.next(menu);
		// Leaving with the share-of-shelf input empty keeps the screen open and shows
		// enter_all_values.
		sos.onBackPressed();
		assertEquals(sos.getString(R.string.enter_all_values), alert());
		((TextInputLayout) sos.findViewById(4)).getEditText().setText("40");
		sos.onBackPressed();
		assertTrue(sos.isFinishing());
		FieldHost.tap(menu.getListView(), 2);
		Activity questions = AppHost.next(menu);
		// View 11 is question 11, which stays hidden until spinner 10 selects position 1, stored
		// as "Gondola end".
		TextInputLayout gondolaEnd = questions.findViewById(11);
		assertEquals(View.GONE, gondolaEnd.getVisibility());
		((Spinner) questions.findViewById(10)).setSelection(1);
		// Lets the spinner's selection listener run so the visibility change can be observed.
		AppHost.idle();
		assertEquals(View.VISIBLE, gondolaEnd.getVisibility());
		((RadioGroup) ((ViewGroup) questions.findViewById(R.id.main_layout)).getChildAt(0).findViewWithTag("Y")).getChildAt(0).performClick();
		questions.onBackPressed();
		// The check fails again because the gondola-end input became visible and is still empty.
		assertEquals(questions.getString(R.string.enter_all_values), alert());
		gondolaEnd.getEditText().setText("2");
		questions.onBackPressed();
		assertTrue(questions.isFinishing());
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		String answer = "SELECT * FROM merchandiser_questions_detail WHERE survey_id=? AND asset_type_category_id=102 AND question_id=? AND question_value=?";
		assertEquals(1, count(answer, survey, "4", "40"));
		assertEquals(1, count(answer, survey, "5", "Yes"));
		assertEquals(1, count(answer, survey, "10", "Gondola end"));
		assertEquals(1, count(answer, survey, "11", "2"));
	}

	/** Hair Care has a planogram of shop 1001 (screen type 6), Laundry one of the shop's channel (7). */
	@Test
	public void shopAndChannelPlanogramsAreShownFromTheCategoryMenu() throws Exception {
		// The two categories are visited in order, so with i as the index the expected screen type
		// is 6 + i: 6 for Hair Care, 7 for Laundry.
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		String[] categories = {"Hair Care", "Laundry"};
		for (int i = 0; i < categories.length; i++) {
			Activity menu = FieldHost.open(hub, categories[i]);
			assertEquals(View.VISIBLE, menu.findViewById(R.id.planogram_ly).getVisibility());
			menu.findViewById(R.id.planogram_button).performClick();
			Activity planogram = AppHost.next(menu);
			// The default of -1 makes the check fail if the screenType extra is absent.
			assertEquals(6 + i, planogram.getIntent().getIntExtra("screenType", -1));
			// A non-null drawable shows that the planogram image was actually loaded into the
			// view.
			assertTrue(((ImageView) planogram.findViewById(R.id.planogramImage)).getDrawable() != null);
		}
	}

	@Test
	public void planogramsArePagedFullScreenFromTheDownloadList() throws Exception {
		// AppHost.next on the launched activity gives the login screen.
		Activity login = AppHost.next(AppHost.launch());
		((EditText) login.findViewById(R.id.usercode_field_id)).setText("S042");
		((EditText) login.findViewById(R.id.password_field_id)).setText("1234");
		login.findViewById(R.id.login_btn).performClick();
		Activity downloads = AppHost.next(login);
		ListView list = downloads.findViewById(R.id.list);
		// Builds the view of list row 2 through the adapter and clicks its planogram image, so the
		// pager should open at that row.
		list.getAdapter().getView(2, null, list).findViewById(R.id.planogram_image).performClick();
		Intent started;
		// Skips the other activities started before the planogram screen until the
		// PlanogramActivity intent is reached.
		do {
			started = shadowOf(downloads).getNextStartedActivity();
		} while (!started.getComponent().getClassName().endsWith("PlanogramActivity"));
		ViewPager pages = AppHost.start(started).findViewById(R.id.viewPager);
		// The pager has one page per row of the download list and opens on the tapped row, index
		// 2.
		assertEquals(list.getAdapter().getCount(), pages.getAdapter().getCount());
		assertEquals(2, pages.getCurrentItem());
	}

	@Test
	public void hotZoneQuestionsAreAnsweredWithThePlanogramSeen() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity questions = FieldHost.open(hub, "Hot Zone");
		assertEquals("Hot Zone", ((TextView) questions.findViewById(R.id.question_title)).getText().toString());
		// Leaving with nothing answered is rejected with enter_all_values.
		questions.onBackPressed();
		assertEquals(questions.getString(R.string.enter_all_values), alert());
		((RadioGroup) ((ViewGroup) questions.findViewById(R.id.main_layout)).getChildAt(0).findViewWithTag("Y")).getChildAt(0).performClick();
		((TextInputLayout) ((ViewGroup) questions.findViewById(R.id.main_layout)).getChildAt(1)).getEditText().setText("3");
		questions.onBackPressed();
		// Even with every answer given, leaving is refused until the planogram has been opened.
		assertEquals(questions.getString(R.string.visit_planogram), alert());
		questions.findViewById(R.id.planogram_button).performClick();
		// Hot Zone opens the planogram as screen type 4; after that the next back press finishes
		// the screen.
		assertEquals(4, AppHost.next(questions).getIntent().getIntExtra("screenType", -1));
		questions.onBackPressed();
		assertTrue(questions.isFinishing());
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		assertTrue(count("SELECT * FROM merchandiser_questions_detail WHERE survey_id=? AND question_category_id=51 AND question_id=2 AND question_value='3'", survey) > 0);
		// Hot Zone is marked under asset type id -25.
		assertTrue(visited("-25", "1001"));
	}

	@Test
	public void visibilityDriveRecordsEachChillerWithItsPhotos() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity chillers = (ListActivity) FieldHost.open(hub, "Visibility Drive");
		// Leaving the chiller list before any chiller is done shows visit_all_fields.
		back(chillers);
		assertEquals(chillers.getString(R.string.visit_all_fields), alert());
		FieldHost.tap(chillers.getListView(), 0);
		// Tapping a chiller opens a question dialog, and its submit moves on to that chiller's
		// category list.
		Dialog questions = ShadowDialog.getLatestDialog();
		questions.findViewById(R.id.hotspot_available_radio_yes).performClick();
		questions.findViewById(R.id.posm_available_radio_yes).performClick();
		((EditText) questions.findViewById(R.id.utilization_edittext)).setText("3");
		questions.findViewById(R.id.submit).performClick();
		ListActivity categories = (ListActivity) AppHost.next(chillers);
		// The planogram is opened before the products, as the visibility flow expects it to be
		// seen.
		categories.findViewById(R.id.planogram_button).performClick();
		AppHost.next(categories);
		FieldHost.tap(categories.getListView(), 0);
		Activity products = AppHost.next(categories);
		View cola = product(products, 0);
		cola.findViewById(R.id.available_radio_group_yes).performClick();
		((EditText) cola.findViewById(R.id.stock_input)).setText("2");
		((EditText) cola.findViewById(R.id.facing_input)).setText("2");
		((RadioGroup) product(products, 1).findViewById(R.id.available_radio_group)).getChildAt(1).performClick();
		// Unlike the SKU screen, this product screen finishes on the menu item without a
		// confirmation dialog.
		shadowOf(products).clickMenuItem(0);
		assertTrue(products.isFinishing());
		categories.findViewById(R.id.take_photo_button_pre).performClick();
		// The pre and post buttons store the chiller photos as chiller_1001_10_1_before and
		// chiller_1001_10_1_after, checked below.
		FieldHost.photo(categories);
		categories.findViewById(R.id.take_photo_button).performClick();
		FieldHost.photo(categories);
		back(categories);
		// Leaving the category list asks the hotspot questions again before it finishes.
		Dialog hotspot = ShadowDialog.getLatestDialog();
		hotspot.findViewById(R.id.hotspot_available_radio_yes).performClick();
		((EditText) hotspot.findViewById(R.id.utilization_edittext)).setText("80");
		hotspot.findViewById(R.id.submit).performClick();
		assertTrue(categories.isFinishing());
		back(chillers);
		assertTrue(chillers.isFinishing());
		assertTrue(visited("-8", "1001"));
		assertTrue(Utils.loadImageFileObject(hub, "chiller_1001_10_1_before").exists() && Utils.loadImageFileObject(hub, "chiller_1001_10_1_after").exists());
		// The stored utilization is the 3 from the opening dialog; the query also needs the after
		// time and end time set by finishing the chiller.
		assertEquals(1, count("SELECT * FROM shop_chiller_type_table WHERE shop_id='1001' AND shop_chiller_utilization=3 AND shop_chiller_type_after_time IS NOT NULL AND shop_chiller_end IS NOT NULL"));
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		assertEquals(1, count("SELECT * FROM product_data_table WHERE survey_id=? AND product_data_type=1 AND product_id='2101' AND stock_value='2' AND facing_value='2'", survey));
	}

	@Test
	public void displayDriveWithoutGroupsIsMarkedVisited() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity groups = (ListActivity) FieldHost.open(hub, "Display Drive KPI");
		// The fixture has no display-drive groups for the shop, so the list starts empty.
		assertEquals(0, groups.getListView().getAdapter().getCount());
		back(groups);
		assertTrue(groups.isFinishing());
		// An empty display drive is still marked visited, under asset type id -15.
		assertTrue(visited("-15", "1001"));
	}

	@Test
	public void displayDriveGroupListsItsOwnProducts() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		// Each row gives a group id, group name, product id and product title; group 7 gets two
		// products and group 8 one, so a group list showing only its own products has a single row
		// for Stands.
		for (String[] row : new String[][] {{"7", "Chillers", "501", "Cola"}, {"7", "Chillers", "502", "Juice"}, {"8", "Stands", "503", "Water"}}) {
			DisplayDriveOb product = new DisplayDriveOb();
			// Rows take the selected shop and route, so they belong to the visit the hub has open.
			product.setShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
			product.setRootId(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			product.setGroupId(row[0]);
			product.setGroupName(row[1]);
			product.setProductId(row[2]);
			product.setProductTitle(row[3]);
			MerchandiserDataDao.insertDisplayDrive(product);
		}
		ListActivity groups = (ListActivity) FieldHost.open(hub, "Display Drive KPI");
		FieldHost.tap(groups.getListView(), FieldHost.row(groups.getListView(), "Stands"));
		ListActivity products = (ListActivity) AppHost.next(groups);
		assertEquals(1, products.getListView().getAdapter().getCount());
		FieldHost.row(products.getListView(), "Water");
		// Opening the Stands group records its group id, 8, as the selected group.
		assertEquals("8", UploadAbleDataConteiner.getDataContainer().getSelectedOffTakeGroupId());
	}

	@Test
	public void popPhotosAreTakenRequiredAndStoredWithTheVisit() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity pop = FieldHost.open(hub, "POP Application");
		back(pop);
		// Leaving without photos asks for the first picture, then for the second once the first is
		// taken.
		assertEquals(pop.getString(R.string.take_first_picture), alert());
		pop.findViewById(R.id.pictureOneImageBtn).performClick();
		FieldHost.photo(pop);
		back(pop);
		assertEquals(pop.getString(R.string.take_second_picture), alert());
		pop.findViewById(R.id.pictureTwoLablel).performClick();
		FieldHost.photo(pop);
		back(pop);
		assertTrue(pop.isFinishing());
		// The two POP photos are saved as image types 4 and 5, named type_shop_route.
		assertTrue(Utils.loadImageFileObject(pop, "4_1001_10").exists() && Utils.loadImageFileObject(pop, "5_1001_10").exists());
		// POP Application is marked under asset type id -20.
		assertTrue(visited("-20", "1001"));
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		// The POP row in shop_pop_table is checked only after the visit is saved.
		FieldFlowTest.save(hub, "1001");
		assertEquals(1, count("SELECT * FROM shop_pop_table WHERE survey_id=? AND data_type=2 AND shop_before_time IS NOT NULL AND shop_after_time IS NOT NULL", survey));
	}

	@Test
	public void visitedPopIsOverwrittenOnlyWhenConfirmed() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		Activity pop = FieldHost.open(hub, "POP Application");
		((RadioGroup) pop.findViewById(R.id.sofRadioGroup)).getChildAt(1).performClick();
		back(pop);
		assertTrue(visited("-20", "1001"));
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "POP Application"));
		// Tapping a visited module asks whether to overwrite its data.
		assertEquals(hub.getString(R.string.overwrite_data_alert), alert());
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		// No starts nothing and leaves the module visited.
		assertEquals(null, shadowOf(hub).getNextStartedActivity());
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "POP Application"));
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		// Yes reopens the module with RequestType 2 and clears its visited flag.
		assertEquals(2, AppHost.next(hub).getIntent().getIntExtra("RequestType", -1));
		assertTrue(!visited("-20", "1001"));
	}

	/** The row of the product at the given position on an input screen. */
	static View product(Activity screen, int position) {
		// Product rows sit at even child indices of dynamic_generation, so position 1 is child 2.
		return ((ViewGroup) screen.findViewById(R.id.dynamic_generation)).getChildAt(2 * position);
	}

	/** The text of the alert on top. */
	static String alert() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Reads the latest dialog shown, so it must be called right after the action that raises
		// the alert.
		return ((TextView) dialog.findViewById(R.id.alert_text)).getText().toString();
	}

	/** The module's row is marked visited on the hub. */
	static boolean visited(String module, String shop) {
		// True when there is at least one matching row, so duplicate marks still count as visited.
		return count("SELECT * FROM visited_asset_type_table WHERE asset_type_id=? AND shop_id=?", module, shop) > 0;
	}

	static boolean back(Activity activity) {
		// Sends the key through onKeyDown rather than onBackPressed, so screens that handle the
		// back key themselves are exercised.
		boolean handled = activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Runs the posted work so that dialogs or finishing caused by the key are visible to the
		// caller.
		AppHost.idle();
		return handled;
	}
}
