/*
 * Robolectric tests of the supervisor's jobs after logging in as S042: attendance and Start Day,
 * the score screens, rankings, qualitative measures and the sync report. Most tests begin with
 * startDay or AppHost.login and then walk the screens through AppHost.next. Private helpers tap
 * list rows, mark merchandisers, take photos through PreviewCamera, pick radio buttons by their
 * title and gather alert texts. The checks compare screens described as "ClassName [texts]",
 * values kept in UserPreferences and rows stored through LoadDataDao. The server and its uploads
 * are shared with other tests, so some expectations match patterns or prefixes instead of exact
 * values.
 */
package com.brilalin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.blockbo.SurveyorSync;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.PreviewCamera;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The supervisor's jobs, each from the start (login as S042), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void attendanceOfEveryMerchandiserStartsTheDayWithScores() throws Exception {
		// startDay returns the screen that Start Day opens.
		Activity score = startDay();
		assertEquals("SuperviserScoreScreen", score.getClass().getSimpleName());
		assertEquals("Sara Khan", text(score, R.id.supervisor_name));
		assertEquals("9", text(score, R.id.supervisor_pd));
		// startDay marks every row of the merchandiser list, and S042 has two merchandisers, so
		// today's attendance count is 2.
		assertEquals(2, LoadDataDao.getAttendanceCount(Utils.getCurrentDateDatabaseFormat()));
		SupervisorAttendance own = LoadDataDao.supervisorAttendanceList().get(0);
		// Remark 251 is the "Check In" that startDay picks, and the latitude is the simulated fix
		// 24.8607 stored as a string.
		assertEquals(251, own.getRemarkId());
		assertEquals("24.8607", own.getLatitude());
	}

	@Test
	public void scoresOpenIseAndProductivityDetailsAndAMerchandisersFieldFlow() throws Exception {
		Activity score = startDay();
		// Tapping MTD stores score type MTDS and role SUP in the preferences before it opens the
		// list of score kinds.
		score.findViewById(R.id.supervisor_mtd).performClick();
		Activity kinds = AppHost.next(score);
		assertEquals("MTDS", UserPreferences.getPreferences().getScoreType(score));
		assertEquals("SUP", UserPreferences.getPreferences().getRoleType(score));
		assertEquals("EvaluationScoreDetailScreen [Availability, 18, Visibility, 12]", row(kinds, R.id.score_list, 0));
		// Synced visits count the day's uploads, which other tests may add to.
		assertTrue(addsUp(kinds, 1).startsWith("ProductivityListScreen [Planned visits, 20, Synced visits, "));
		assertTrue(addsUp(kinds, 2).startsWith("ProductivityListScreen [Planned shops, 15, Unique shops synced, "));

		score.findViewById(R.id.supervisor_pd).performClick();
		kinds = AppHost.next(score);
		assertEquals("PDS", UserPreferences.getPreferences().getScoreType(score));
		assertEquals("EvaluationScoreDetailScreen [Availability, 4, Visibility, 3]", row(kinds, R.id.score_list, 0));

		// Row 1 of the merchandiser list opens the review choice and stores merchandiser id 8 as
		// the selection.
		assertEquals("WwWrSelectionScreen [WW, WR, Merchandising]", row(score, R.id.merchandiser_score_list, 1));
		assertEquals(8, UserPreferences.getPreferences().getSelectedMerchandiserId(score));
	}

	@Test
	public void aPendingSurveyKeepsTheSupervisorOnItsMerchandiser() throws Exception {
		Activity score = startDay();
		// Tapping row 0 first selects merchandiser 7; row() consumes the screen that the tap
		// opens.
		row(score, R.id.merchandiser_score_list, 0);
		// With a survey marked pending, tapping a different merchandiser starts nothing and the
		// selection stays at 7, while row 0 still opens its review choice.
		Utils.storeDataInDatabase(score, "1");
		shadowOf((ListView) score.findViewById(R.id.merchandiser_score_list)).performItemClick(1);
		assertNull(shadowOf(score).getNextStartedActivity());
		assertEquals(7, UserPreferences.getPreferences().getSelectedMerchandiserId(score));
		assertEquals("WwWrSelectionScreen [WW, WR, Merchandising]", row(score, R.id.merchandiser_score_list, 0));
	}

	@Test
	public void startDayNeedsEveryMerchandiserMarked() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		main.findViewById(R.id.on_attendance_clicked).performClick();
		Activity own = AppHost.next(main);
		// Submitting before a photo is taken only raises the take_picture_first alert.
		own.findViewById(R.id.on_submit_clicked).performClick();
		assertTrue(dialogText().contains(own.getString(R.string.take_picture_first)));
		takePicture(own, R.id.on_take_picture_clicked);
		// With "Office Meeting" the next screen is the merchandiser list itself; startDay's "Check
		// In" passes through a location screen first.
		check((RadioGroup) own.findViewById(R.id.attendance_radio_group), "Office Meeting");
		own.findViewById(R.id.on_submit_clicked).performClick();
		Activity list = AppHost.next(own);
		// Only row 0 is marked, so Start Day refuses with mark_all_attendance and opens nothing.
		mark(list, 0);
		list.findViewById(R.id.on_start_day_clicked).performClick();
		assertTrue(dialogText().contains(list.getString(R.string.mark_all_attendance)));
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void rankingsOfTheSupervisorAndTheMerchandisers() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		Activity ranking = drawer(main, 7);
		// Ranks follow the net scores, which grow with the uploads of other tests.
		assertTrue(row(ranking, R.id.score_list, 0).matches("SupervisorRankingScreen \\[Your ranking, [12], (st|nd)\\]"));
		String merchandisers = row(ranking, R.id.score_list, 1);
		assertTrue(merchandisers, merchandisers.matches("MerchandiserRankingListScreen \\[.*Ahmed Raza, \\d+.*\\]")
				&& merchandisers.contains("Bilal Hussain"));
	}

	@Test
	public void qualitativeMeasuresAreStoredPerMerchandiserAndReview() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		Activity merchandisers = drawer(main, 6);
		// Merchandiser row 1 with WW is answered first, so it is stored first: merchandiser 8 with
		// remark type 1012 and remark 10122. Row 0 with WR comes second, as merchandiser 7.
		answer(merchandisers, 1, 0);
		answer(merchandisers, 0, 1);
		ArrayList<QualitativeMeasures> stored = LoadDataDao.getQualitativeMeasureArrayList();
		assertEquals(2, stored.size());
		assertEquals(8, stored.get(0).getMerchandiserId());
		assertEquals(1012, stored.get(0).getRemarkTypeId());
		assertEquals(10122, stored.get(0).getRemarkId());
		assertEquals("WW", stored.get(0).getReviewType());
		assertEquals(7, stored.get(1).getMerchandiserId());
		assertEquals("WR", stored.get(1).getReviewType());
	}

	/** Picks the merchandiser and the review (WW or WR), then "Needs Improvement" on the first type's second item. */
	private static void answer(Activity merchandisers, int merchandiser, int review) throws Exception {
		shadowOf((ListView) merchandisers.findViewById(R.id.merchandiser_list)).performItemClick(merchandiser);
		Activity reviews = AppHost.next(merchandisers);
		assertEquals("WwWrSelectionScreen [WW, WR]", AppHost.describe(reviews));
		shadowOf((ListView) reviews.findViewById(R.id.list)).performItemClick(review);
		Activity types = AppHost.next(reviews);
		// The first review type is taken; its items then show a radio group on each row.
		shadowOf((ListView) types.findViewById(android.R.id.list)).performItemClick(0);
		Activity items = AppHost.next(types);
		ListView list = (ListView) items.findViewById(android.R.id.list);
		// The child at index 1 is the second item's row; "Needs Improvement" is clicked inside its
		// radio group.
		check((RadioGroup) list.getChildAt(1).findViewById(R.id.radioGroup), "Needs Improvement");
	}

	@Test
	public void syncReportOfADay() throws Exception {
		Activity main = AppHost.login("S042", "1234");
		// Drawer row 8 opens the date picker; in updateDate the month is zero-based, so 0 means
		// January.
		Activity calendar = drawer(main, 8);
		((DatePicker) calendar.findViewById(R.id.date_picker)).updateDate(2024, 0, 15);
		calendar.findViewById(R.id.submit_btn).performClick();
		Activity report = AppHost.next(calendar);
		assertEquals("SyncStatusListScreen [Ahmed Raza, Bilal Hussain]", AppHost.describe(report));
		ListView list = (ListView) report.findViewById(R.id.list);
		// The adapter's items are SurveyorSync objects; the first merchandiser's status for that
		// day is 2.
		assertEquals(2, ((SurveyorSync) list.getAdapter().getItem(0)).getSyncStatus());
	}

	/** From the start to the score screen: own attendance with a fix, each merchandiser marked, Start Day. */
	private static Activity startDay() throws Exception {
		// The location permissions are granted before login, so the location screen after "Check
		// In" can receive the simulated fix.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Activity main = AppHost.login("S042", "1234");
		main.findViewById(R.id.on_attendance_clicked).performClick();
		Activity own = AppHost.next(main);
		takePicture(own, R.id.on_take_picture_clicked);
		check((RadioGroup) own.findViewById(R.id.attendance_radio_group), "Check In");
		own.findViewById(R.id.on_submit_clicked).performClick();
		Activity gps = AppHost.next(own);
		LocationManager manager = (LocationManager) gps.getSystemService(Context.LOCATION_SERVICE);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(24.8607);
		location.setLongitude(67.0011);
		// The simulated GPS fix lets the location screen move on to the merchandiser list.
		shadowOf(manager).simulateLocation(location);
		Activity list = AppHost.next(gps);
		ListView merchandisers = (ListView) list.findViewById(R.id.merchandiser_list);
		// Every row is marked, because Start Day refuses while any merchandiser is unmarked.
		for (int i = 0; i < merchandisers.getAdapter().getCount(); i++) {
			mark(list, i);
		}
		list.findViewById(R.id.on_start_day_clicked).performClick();
		return AppHost.next(list);
	}

	/** Taps the merchandiser and picks the first remark ("Present") in the dialog. */
	private static void mark(Activity list, int position) {
		shadowOf((ListView) list.findViewById(R.id.merchandiser_list)).performItemClick(position);
		// The latest alert dialog is the remark picker that opened on the tap; its row 0 is
		// "Present".
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		shadowOf((ListView) dialog.findViewById(R.id.list)).performItemClick(0);
	}

	/** Opens the camera from the screen's button, takes the photo and keeps it. */
	static void takePicture(Activity screen, int button) throws Exception {
		screen.findViewById(button).performClick();
		Activity camera = AppHost.next(screen);
		camera.findViewById(R.id.take_photo_button).performClick();
		// The PreviewCamera is the first child of the preview layout. When the photo tap has asked
		// for auto focus, the callback is fired with success so that the capture can go on.
		Camera device = ((PreviewCamera) ((ViewGroup) camera.findViewById(R.id.preview)).getChildAt(0)).camera;
		if (shadowOf(device).hasRequestedAutoFocus()) {
			shadowOf(device).invokeAutoFocusCallback(true, device);
		}
		camera.findViewById(R.id.done_photo_button).performClick();
		// The photo is kept only when the camera screen finishes with RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
	}

	private static void check(RadioGroup group, String title) {
		// Every button whose text equals the title is clicked; when no text matches, nothing is
		// clicked and no error is raised.
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton button = (RadioButton) group.getChildAt(i);
			if (button.getText().toString().equals(title)) {
				button.performClick();
			}
		}
	}

	/** Opens the drawer and taps its row (the header is position 0). */
	static Activity drawer(Activity main, int row) throws Exception {
		// AppHost.drawer taps the row, and the screen that the row opens is returned.
		AppHost.drawer(main, row);
		return AppHost.next(main);
	}

	/** Taps a list row and describes the screen that it opens. */
	private static String row(Activity screen, int list, int position) throws Exception {
		shadowOf((ListView) screen.findViewById(list)).performItemClick(position);
		return AppHost.describe(AppHost.next(screen));
	}

	/** Taps a score row and describes its detail list, whose numbers add up to the row's score. */
	private static String addsUp(Activity kinds, int position) throws Exception {
		ListView list = (ListView) kinds.findViewById(R.id.score_list);
		// This is the score row's own text, taken from a fresh adapter view, before tapping opens
		// its detail.
		String shown = AppHost.describe(list.getAdapter().getView(position, null, list));
		String detail = row(kinds, R.id.score_list, position);
		int sum = 0;
		// Only the bracket contents are summed, counting the parts that are all digits: "[Planned
		// visits, 20, Synced visits, 5]" gives 20 + 5 = 25, so the shown row must end with ",
		// 25]".
		for (String text : detail.substring(detail.indexOf('[') + 1, detail.length() - 1).split(", ")) {
			sum += text.matches("\\d+") ? Integer.parseInt(text) : 0;
		}
		assertTrue(shown + " " + detail, shown.endsWith(", " + sum + "]"));
		return detail;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String dialogText() {
		ArrayList<String> texts = new ArrayList<String>();
		// The latest alert's window is walked depth-first, and the texts come back as
		// ArrayList.toString gives them, for example "[title, message, …]"; button labels are
		// included because buttons are TextViews.
		collect(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), texts);
		return texts.toString();
	}

	private static void collect(View view, ArrayList<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
