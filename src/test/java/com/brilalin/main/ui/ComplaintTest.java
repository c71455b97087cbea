package com.brilalin.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.brilalin.main.AppHost;
import com.brilalin.main.db.MerchandiserDataDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Complaint tracking (C1) on shop 1001, whose group 1 has the categories "Damaged Display" (two
 * actions) and "Expired Stock" (one action).
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

	@BeforeClass
	public static void server() throws Exception {
		AppHost.ensureServer();
	}

	@Test
	public void everyActionIsAnsweredAndStored() throws Exception {
		CategoryKPIListScreen hub = FieldHost.openHub(0, 0, 0);
		FieldHost.tap(hub.getListView(), FieldHost.row(hub.getListView(), "Complaint Tracking"));
		Activity categories = AppHost.next(hub);
		ListView categoryList = categories.findViewById(R.id.list);
		for (int c = 0; c < categoryList.getAdapter().getCount(); c++) {
			FieldHost.tap(categoryList, c);
			Activity actions = AppHost.next(categories);
			ListView actionList = actions.findViewById(R.id.list);
			for (int a = 0; a < actionList.getAdapter().getCount(); a++) {
				FieldHost.tap(actionList, a);
				Activity action = AppHost.next(actions);
				ImageView image = action.findViewById(R.id.popup_img);
				if (c == 0 && a == 0) {
					FieldHost.back(action);
					assertFalse(action.isFinishing());
					image.performClick();
					ViewPager pages = AppHost.next(action).findViewById(R.id.viewPager);
					assertEquals(1, pages.getAdapter().getCount());
					action.findViewById(R.id.popup_yes).performClick();
					FieldHost.photo(action);
					Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
					assertTrue(shadowOf(shown).getDescription().endsWith("/complaintImage_1001_10_1_1"));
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
		assertTrue(MerchandiserDataDao.isShopAssetVisited("1001", "-30", "10"));
		assertEquals("[1:1:Y, 1:2:N, 2:3:N]", ShopModulesTest.query(
				"SELECT category_id || ':' || action_id || ':' || complaint_remark FROM complaint_sync_table ORDER BY action_id").toString());
		assertEquals("[1]", ShopModulesTest.query("SELECT action_id FROM complaint_sync_table WHERE image_url LIKE ?",
				"%/complaintImage_1001_10_1_1").toString());
	}
}
