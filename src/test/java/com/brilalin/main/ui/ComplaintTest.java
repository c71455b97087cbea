/*
 * Robolectric tests of complaint tracking on shop 1001, from the hub row through each category and
 * action screen to the stored answers and the uploaded survey. Actions in the first category are
 * answered Yes with a photo and the others No, and the answers are read back from
 * complaint_sync_table and from the JSON the server receives. The second test saves the visit
 * offline and sends it later from the pending shops screen, checking which photo file name goes
 * with the modules upload.
 */
package com.brilalin.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.brilalin.main.AppHost;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Complaint tracking on shop 1001, whose group 1 has the categories "Damaged Display" (two
 * actions) and "Expired Stock" (one action).
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void everyActionIsAnsweredStoredAndUploadedWithTheVisit() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		// The visit's timestamp is kept so the matching survey upload can be picked out below.
		String visit = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Complaint Tracking"));
		Activity categories = AppHost.next(hub);
		ListView categoryList = categories.findViewById(R.id.list);
		// Goes through every category and every action in adapter order, so the expected strings
		// below depend on that order.
		for (int c = 0; c < categoryList.getAdapter().getCount(); c++) {
			FieldHost.tap(categoryList, c);
			Activity actions = AppHost.next(categories);
			ListView actionList = actions.findViewById(R.id.list);
			for (int a = 0; a < actionList.getAdapter().getCount(); a++) {
				FieldHost.tap(actionList, a);
				Activity action = AppHost.next(actions);
				ImageView image = action.findViewById(R.id.popup_img);
				if (c == 0 && a == 0) {
					// The very first action cannot be left unanswered, and its image opens a
					// one-page pager.
					FieldHost.back(action);
					assertFalse(action.isFinishing());
					image.performClick();
					ViewPager pages = AppHost.next(action).findViewById(R.id.viewPager);
					assertEquals(1, pages.getAdapter().getCount());
				}
				if (c == 0) {
					action.findViewById(R.id.popup_yes).performClick();
					// A Yes answer needs a photo, named complaintImage_1001_10_ followed by the
					// action's one-based position and _1.
					FieldHost.photo(action);
					Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
					assertTrue(shadowOf(shown).getDescription().endsWith("/complaintImage_1001_10_" + (a + 1) + "_1"));
				} else {
					action.findViewById(R.id.popup_no).performClick();
				}
				FieldHost.back(action);
				assertTrue(action.isFinishing());
			}
			FieldHost.back(actions);
			assertTrue(actions.isFinishing());
		}
		FieldHost.back(categories);
		assertTrue(categories.isFinishing());
		// Complaint tracking is marked under asset type id -30 for shop 1001 on route 10.
		assertTrue(MerchandiserDataDao.isShopAssetVisited("1001", "-30", "10"));
		// Each entry is category:action:remark; categories 1 and 2 hold actions 1, 2 and 3 here.
		assertEquals("[1:1:Y, 1:2:Y, 2:3:N]", ShopModulesTest.query(
				"SELECT category_id || ':' || action_id || ':' || complaint_remark FROM complaint_sync_table ORDER BY action_id").toString());

		FieldFlowTest.save(hub, "1001");
		// Polls the server until a survey upload arrives for this visit time and shop 1001.
		JsonObject survey = AppHost.until(() -> AppHost.server.received("survey").stream().filter(upload -> visit.equals(upload.get("visitTime").getAsString())
				&& upload.getAsJsonObject("shop").get("id").getAsInt() == 1001).findFirst().orElse(null));
		List<String> answers = new ArrayList<String>();
		for (JsonElement answer : survey.getAsJsonArray("complaintActionList")) {
			JsonObject o = answer.getAsJsonObject();
			answers.add(o.get("complaintCategoryId") + ":" + o.get("id") + ":" + o.get("remarkId").getAsString());
		}
		assertEquals("[1:1:Y, 1:2:Y, 2:3:N]", answers.toString());
		String files = survey.get("files").toString();
		assertTrue(files, files.contains("complaintImage_1001_10_1_1") && files.contains("complaintImage_1001_10_2_1"));
		// Action 3 was answered No, so no photo of it is sent.
		assertFalse(files, files.contains("complaintImage_1001_10_3_2"));
	}

	/** A visit saved offline and sent by the pending screen's Sync Data carries its complaint photo with the modules. */
	@Test
	public void pendingSyncDataSendsTheComplaintPhotoWithTheModules() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Complaint Tracking"));
		Activity categories = AppHost.next(hub);
		FieldHost.tap((ListView) categories.findViewById(R.id.list), 0);
		Activity actions = AppHost.next(categories);
		FieldHost.tap((ListView) actions.findViewById(R.id.list), 0);
		Activity action = AppHost.next(actions);
		action.findViewById(R.id.popup_yes).performClick();
		FieldHost.photo(action);
		FieldHost.back(action);
		// The current network is kept so it can be restored after the offline save.
		ConnectivityManager connectivity = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the save keeps the visit pending instead of uploading it.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		FieldFlowTest.save(hub, "1001");
		shadowOf(connectivity).setActiveNetworkInfo(network);
		Activity pending = AppHost.start(new Intent(hub, NonSyncShopsListScreen.class));
		// Menu item 0 of the pending screen is Sync Data.
		pending.onMenuItemSelected(0, new RoboMenuItem(0));
		JsonObject modules = AppHost.until(() -> AppHost.server.received("modules").stream().findFirst().orElse(null));
		// The file sent with the modules is named complaintImage_1_1001_10_1, not the name used by
		// the upload from the hub.
		assertEquals("[\"complaintImage_1_1001_10_1\"]", modules.get("files").toString());
	}
}
