package com.brilalin.main.ui;

import static com.brilalin.main.ui.FieldFlowTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.AppHost;
import com.brilalin.main.preferences.UserPreferences;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The module rows of the shop hub (M1-M8), each from the start to what it stores. */
@RunWith(RobolectricTestRunner.class)
public class CategoryModulesTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void skuTrackingStoresAvailabilityStockAndFacing() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity menu = (ListActivity) open(hub, "Laundry");
		FieldHost.tap(menu.getListView(), 0);
		Activity sku = AppHost.next(menu);
		shadowOf(sku).clickMenuItem(0);
		assertEquals(sku.getString(R.string.visit_all_fields), alert());
		View kilo = product(sku, 0);
		kilo.findViewById(R.id.available_radio_group_yes).performClick();
		((EditText) kilo.findViewById(R.id.stock_input)).setText("6");
		((EditText) kilo.findViewById(R.id.facing_input)).setText("4");
		View half = product(sku, 1);
		half.findViewById(R.id.available_radio_group_yes).performClick();
		((EditText) half.findViewById(R.id.facing_input)).setText("2");
		shadowOf(sku).clickMenuItem(0);
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(sku.isFinishing());
		String survey = "" + UserPreferences.getPreferences().getSurveyId(hub);
		assertEquals(1, count("SELECT * FROM product_data_table WHERE survey_id=? AND product_id='2003' AND available_value='1' AND stock_value='6' AND facing_value='4'", survey));
		assertEquals(1, count("SELECT * FROM product_data_table WHERE survey_id=? AND product_id='2004' AND available_value='1' AND facing_value='2'", survey));
		assertEquals(1, count("SELECT * FROM share_of_shelf_table WHERE shop_id=1001 AND category_id=102 AND total_facing=6"));
		assertEquals(1, count("SELECT * FROM visited_asset_type_table WHERE asset_type_id='1' AND shop_id='1001'"));
	}

	@Test
	public void shareOfShelfAndMerchandisingQuestionsAreAnswered() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		ListActivity menu = (ListActivity) open(hub, "Laundry");
		FieldHost.tap(menu.getListView(), 1);
		Activity sos = AppHost.next(menu);
		sos.onBackPressed();
		assertEquals(sos.getString(R.string.enter_all_values), alert());
		((TextInputLayout) sos.findViewById(4)).getEditText().setText("40");
		sos.onBackPressed();
		assertTrue(sos.isFinishing());
		FieldHost.tap(menu.getListView(), 2);
		Activity questions = AppHost.next(menu);
		TextInputLayout gondolaEnd = questions.findViewById(11);
		assertEquals(View.GONE, gondolaEnd.getVisibility());
		((Spinner) questions.findViewById(10)).setSelection(1);
		AppHost.idle();
		assertEquals(View.VISIBLE, gondolaEnd.getVisibility());
		((RadioGroup) ((ViewGroup) questions.findViewById(R.id.main_layout)).getChildAt(0).findViewWithTag("Y")).getChildAt(0).performClick();
		questions.onBackPressed();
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

	static Activity open(CategoryKPIListScreen hub, String row) throws Exception {
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), row));
		return AppHost.next(hub);
	}

	/** The row of the product at the given position on an input screen. */
	static View product(Activity screen, int position) {
		return ((ViewGroup) screen.findViewById(R.id.dynamic_generation)).getChildAt(2 * position);
	}

	/** The text of the alert on top. */
	static String alert() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.alert_text)).getText().toString();
	}

	static boolean back(Activity activity) {
		boolean handled = activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHost.idle();
		return handled;
	}
}
