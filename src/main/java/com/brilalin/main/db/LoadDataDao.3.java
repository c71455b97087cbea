package com.brilalin.main.db;

import android.database.Cursor;

import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;

import java.util.ArrayList;

/*
 * Static query methods that read survey, planogram, chiller, product and route data
 * from the local database.
 */
public class LoadDataDao extends DatabaseConnection {

	public static ArrayList<SecondaryDisplay> getScandaryDisplayInfo(
			long serveyId, int shopId, int rootId) {
		open();
		ArrayList<SecondaryDisplay> list = new ArrayList<SecondaryDisplay>();
		String selectQuery = "SELECT  "
				+ "merchandiser_survey_id" + ","
				+ "category_id" + ","
				+ "scandary_survey_type" + ","
				+ "remark_id" + ","
				+ "image_datetime" + ","
				+ "utilization" + ","
				+ "display_no" + " " + " FROM "
				+ "merchandiser_survey_secondary" + " WHERE "
				+ "merchandiser_survey_id" + "=? " + " AND "
				+ "shop_id" + "= ?" + " AND " + "rout_id" + "=?";
		// Values are bound as strings in placeholder order: survey, shop, route.
		String str[] = new String[] { "" + serveyId, "" + shopId, "" + rootId };
		Cursor cursor = db.rawQuery(selectQuery, str);

		// An empty cursor already reports isAfterLast, so the loop is skipped and an empty list
		// comes back. The same pattern is used in every method below.
		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SecondaryDisplay secondaryDisplay = new SecondaryDisplay();
			secondaryDisplay
					.setMerchandiserSurveyId(cursor.getInt(cursor
							.getColumnIndex("merchandiser_survey_id")));
			secondaryDisplay.setCategoryId(cursor.getInt(cursor
					.getColumnIndex("category_id")));
			secondaryDisplay.setDisplayType(cursor.getInt(cursor
					.getColumnIndex("scandary_survey_type")));
			secondaryDisplay.setRemarkId(cursor.getInt(cursor
					.getColumnIndex("remark_id")));
			// Only the capture time comes from this table, so the Image carries no picture data.
			Image image = new Image();
			image.setTime(cursor.getString(cursor
					.getColumnIndex("image_datetime")));
			secondaryDisplay.setImage(image);
			secondaryDisplay.setUtilization(cursor.getInt(cursor
					.getColumnIndex("utilization")));
			secondaryDisplay
					.setDisplayNo(cursor.getString(cursor
							.getColumnIndex("display_no")));
			list.add(secondaryDisplay);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	public static int getAttendanceCount(String visitDateTime) {
		int count = 0;
		open();
		String selectQuery = "SELECT count(*)" + " FROM "
				+ " attendance_table" + " where "
				+ "visit_date_time" + "=?";
		// count(*) always yields exactly one row, so the loop runs once and returns 0 when nothing
		// matches.
		Cursor cursor = db.rawQuery(selectQuery,
				new String[] { visitDateTime });

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count = cursor.getInt(0);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return count;
	}

	public static int getPlanogramCountRemaining() {
		int count = 0;
		open();
		// Counts rows that already have an image_path by stepping through them. The result is
		// never below 0 and never above getPlanogramImagesCountTotal().
		String selectQuery = "SELECT  " + "id" + " " + " from "
				+ "planogram_images" + "  WHERE "
				+ "image_path" + " IS NOT NULL";
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count = count + 1;
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return count;
	}

	public static int getPlanogramImagesCountTotal() {
		int count = 0;
		open();
		String selectQuery = "SELECT  " + "id" + " " + " from "
				+ "planogram_images";
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count = count + 1;
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return count;
	}

	public static ArrayList<String> getPlanogramImages(String channelId,
			String assetType, int actionId) {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "planogram_image" + " "
				+ " FROM " + "planogram" + " WHERE "
				+ "asset_type_id" + " = ? AND "
				+ "channel_id" + " = ?" + " AND "
				+ "complaint_action_id" + " =?";
		// The bind order follows the placeholders in the query: asset type, then channel, then
		// action. This differs from the parameter order, so both must change together.
		String str[] = new String[] { assetType, channelId, "" + actionId };
		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	
	public static ArrayList<String> getQuestionPlanogram(String type, int questionCategoryId) {
		// planogram_image in planogram holds the id of a planogram_images row; the join relies on
		// this. The returned strings are those ids.
		String str[] = new String[] {  "" + questionCategoryId,"" + type};
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT p."
				+ "planogram_image" + " FROM " 
				+ "planogram" +" p,"+"planogram_images"+" i WHERE p."+"planogram_image"+"=i."+"id"+" AND p."+
				"question_category_id" + "=?  AND i."+"planogram_type"+"=?";
		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}
	
	
	public static ArrayList<String> getQuestionPlanogram(String type, int questionCategoryId,int channelId) {
		// Same as the two-argument form, with a third placeholder that narrows by channel.
		String str[] = new String[] {  "" + questionCategoryId,"" + type,""+channelId};
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT p."
				+ "planogram_image" + " FROM " 
				+ "planogram" +" p,"+"planogram_images"+" i WHERE p."+"planogram_image"+"=i."+"id"+" AND p."+
				"question_category_id" + "=?  AND i."+"planogram_type"+"=? AND p."+"channel_id"+"=?";
		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}
	
	
	public static ArrayList<String> getPlanogramImageByType(String type, String assetType) {
		// Asset type is bound before type because p.asset_type_id precedes i.planogram_type in the
		// query.
		String str[] = new String[] {  "" + assetType,"" + type};
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT p."
				+ "planogram_image" + " FROM " 
				+ "planogram" +" p,"+"planogram_images"+" i WHERE p."+"planogram_image"+"=i."+"id"+" AND p."+
				"asset_type_id" + "=?  AND i."+"planogram_type"+"=?";
		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}
	
	public static ArrayList<String> getPlanogramImagesShopWise(String channelId,
			String assetType,int shopId) {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "planogram_image" + " "
				+ " FROM " + "planogram" + " WHERE "
				+ "asset_type_id" + "=?  AND "
				+ "channel_id" + "=?" + " AND "
				+ "shop_id" + "=?";
		// Bind order is asset type, channel, shop, matching the WHERE clause rather than the
		// parameter list.
		String str[] = new String[] { assetType, channelId, "" + shopId };
		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	public static ArrayList<String> getPlanogramImages(String channelId,
			String assetType) {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "planogram_image" + " "
				+ " FROM " + "planogram" + " WHERE "
				+ "asset_type_id" + "=?  AND "
				+ "channel_id" + "=?";
		// Asset type is bound first because asset_type_id is the first placeholder.
		String str[] = new String[] { assetType, channelId };
		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	/*
	 * Counts all rows in planogram_images.
	 */
	public static int getTotalPlanogramImages() {
		int count=0;
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "id" + " " + " from "
				+ "planogram_images" ;
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count = count + 1;
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return count;
	}
	
	/**
	 * Returns the ids of planogram_images rows that have no image_path yet, the complement of
	 * getPlanogramCountRemaining().
	 */
	public static ArrayList<String> getPlanogramImages() {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "id" + " " + " from "
				+ "planogram_images" + "  WHERE "
				+ "image_path" + " IS NULL";
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	public static ArrayList<PlanogramImages> getTotalPlanogramList() {
		open();
		ArrayList<PlanogramImages> list = new ArrayList<PlanogramImages>();
		String selectQuery = "SELECT  " + "id" + "," + "title"
				+ "," + "image_path"+","+"active"+","+"created_datetime" + "  from "
				+ "planogram_images";
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PlanogramImages plImages=new PlanogramImages();
			plImages.setPlanogramId(cursor.getInt(cursor.getColumnIndex("id")));
			plImages.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			plImages.setImagePath(cursor.getString(cursor.getColumnIndex("image_path")));
			// active is read as text, so callers compare it as a string.
			plImages.setActive(cursor.getString(cursor.getColumnIndex("active")));
			plImages.setCreateDateTime(cursor.getString(cursor.getColumnIndex("created_datetime")));
			list.add(plImages);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	/*
	 * Planogram images for the given asset type, channel and compliance action.
	 */
	public static ArrayList<PlanogramImages> getActionPlanogram(
			String channelId, String assetType, int actionId) {
		String str[] = new String[] { assetType, channelId, "" + actionId };

		open();
		ArrayList<PlanogramImages> list = new ArrayList<PlanogramImages>();
		// id, active and created_datetime are qualified so the join takes them from
		// planogram_images. The cursor still exposes them under the bare names read below.
		String selectQuery = "SELECT  " + "planogram_images" + "."
				+ "id" + "," + "title" + ","
				+ "image_path" + "," + "planogram_images"
				+ "." + "active" + "," + "planogram_images"
				+ "." + "created_datetime" + "  from "
				+ "planogram_images" + ", "
				+ "planogram" + " WHERE "
				+ "planogram_images" + "." + "id" + "="
				+ "planogram" + "."
				+ "planogram_image" + " AND "
				+ "asset_type_id" + " =? AND "
				+ "channel_id" + " = ?" + " AND "
				+ "complaint_action_id" + " = ?";

		Cursor cursor = db.rawQuery(selectQuery, str);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PlanogramImages plImages = new PlanogramImages();
			plImages.setPlanogramId(cursor.getInt(cursor
					.getColumnIndex("id")));
			plImages.setTitle(cursor.getString(cursor
					.getColumnIndex("title")));
			plImages.setImagePath(cursor.getString(cursor
					.getColumnIndex("image_path")));
			plImages.setActive(cursor.getString(cursor
					.getColumnIndex("active")));
			plImages.setCreateDateTime(cursor.getString(cursor
					.getColumnIndex("created_datetime")));
			list.add(plImages);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	

	public static ArrayList<Picture> getChillerImage(String shopChillerType,
			String rootId, String shopId) {
		open();
		String selectQuery = "SELECT    "
				+ "shop_chiller_image_image" + ","
				+ "shop_chiller_image_image_time"
				+ " FROM " + "shop_chiller_image_table" + " WHERE "
				+ "shop_id" + "=?" + " AND " + "rout_id"
				+ "=?" + " AND " + "shop_chiller_image" + "=?";
		// Bound as shop, route, chiller type to match the placeholders, not the parameter order.
		String[] str = new String[] { shopId, rootId, shopChillerType };
		ArrayList<Picture> list = new ArrayList<Picture>();
		Cursor cursor = db.rawQuery(selectQuery, str);
		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Picture picture = new Picture();
			// Read by position, so the blob must stay first and the time second in the SELECT
			// list.
			picture.setPicture(cursor.getBlob(0));
			picture.setPictureTime(cursor.getString(1));
			list.add(picture);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}


	/**
	 * Only rows with product_data_type "0" are counted.
	 */
	public static int getServerProductCount(String channelId) {
		int count = 0;
		open();
		String selectQuery = "SELECT count(*)" + " FROM "
				+ "product_table" + " WHERE "
				+ "product_channel_id" + "=?" + " AND "
				+ "product_data_type" + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { channelId, "0" });

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count = cursor.getInt(0);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return count;
	}

	/**
	 * Counts this survey's product rows of data type "0". Returns 0 for an unknown survey.
	 */
	public static int getProductDataCount(int surveyId) {
		int count = 0;
		open();
		String selectQuery = "SELECT count(*)" + " FROM "
				+ "product_data_table" + " WHERE "
				+ "survey_id" + "=?" + " AND "
				+ "product_data_type" + "=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[] { surveyId + "", "0" });

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count = cursor.getInt(0);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return count;
	}

	

	/**
	 * Deletes every survey with sync_flag = 1 together with its dependent rows. Nothing happens
	 * when no row is synced.
	 */
	public static void deleteSyncSurveyRecords() {
		open();

		Cursor mainTableCursor = db.query("mer_data_table",new String[]{"_id", "shop_id", "visit_time", "root_id"},
												"sync_flag" + "=1",
												null, null, null, null);

		if (mainTableCursor.getCount() > 0) {
			mainTableCursor.moveToFirst();
			while (!mainTableCursor.isAfterLast()) {

				String id = mainTableCursor.getString(mainTableCursor.getColumnIndex("_id"));
				String shopId = mainTableCursor.getString(mainTableCursor.getColumnIndex("shop_id"));
				String visitTime = mainTableCursor.getString(mainTableCursor.getColumnIndex("visit_time"));
				mainTableCursor.getString(mainTableCursor.getColumnIndex("root_id"));

				// Removes every product row for this shop whose visit falls on the same calendar
				// day as the synced visit, since strftime keeps only the date part. Rows are
				// matched by shop and day, not by the survey _id.
				db.delete("product_data_table",
						"shop_id" + "= ?"
								+ " and strftime('%Y-%m-%d', " + "visit_time" + ") = strftime('%Y-%m-%d', ?)",
						new String[] { String.valueOf(shopId), String.valueOf(visitTime) });

				// The main row and the child rows below are matched by the survey _id read above.
				// product_data_table is matched by shop and day instead.
				db.delete("mer_data_table",
						"_id" + "= ?",
						new String[] { String.valueOf(id) });

				db.delete("merchandiser_surveys_images","merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				db.delete("display_disk_table", "merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				db.delete("asset_tracking_table", "merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				db.delete("retailer_remarks_table", "merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				// Clears the whole time change log, not just this survey's entries. This repeats
				// once per synced row, and runs only when at least one synced row exists.
				db.delete("time_change_log_table",null,null);

				mainTableCursor.moveToNext();
			}
		}
		mainTableCursor.close();
		close();
	}

	public static ArrayList<ShopChillerList> getShopChiller(String shopId, String rootId){

		open();
		ArrayList<ShopChillerList> list = new ArrayList<ShopChillerList>();
		// Every name here must also be read below through getColumnIndex. A name missing from this
		// array gives index -1.
		String[] colums = new String[]{"_id", "shop_chiller_type", "shop_id", "rout_id", "shop_chiller_type_title"
				,"shop_chiller_type_image","shop_chiller_type_remark","shop_chiller_type_image_time","shop_chiller_modified_type"
				,"shop_chiller_utilization","shop_chiller_question","shop_chiller_type_after_time","shop_chiller_start"
				,"shop_chiller_end","verification_code_","verification_image_time"
		};
		Cursor cursor = db.query(
				"shop_chiller_type_table",
				colums,
				"shop_id" + "=? AND "+ "rout_id" +"=?",
				new String[] { String.valueOf(shopId), String.valueOf(rootId) }, null, null, null);

		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ShopChillerList shopChillerList = new ShopChillerList();
			shopChillerList.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			shopChillerList.setShopChillerId(cursor.getString(cursor.getColumnIndex("shop_chiller_type")));
			shopChillerList.setRootId(cursor.getString(cursor.getColumnIndex("rout_id")));
			shopChillerList.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
			shopChillerList.setShopChillerTitle(cursor.getString(cursor.getColumnIndex("shop_chiller_type_title")));
			// The image column is a blob; the time and after-time columns are text.
			shopChillerList.setShopChillerImage(cursor.getBlob(cursor.getColumnIndex("shop_chiller_type_image")));
			shopChillerList.setShopChillerRemakrId(cursor.getString(cursor.getColumnIndex("shop_chiller_type_remark")));
			shopChillerList.setShopChillerTime(cursor.getString(cursor.getColumnIndex("shop_chiller_type_image_time")));
			shopChillerList.setChillerModifiedType(cursor.getString(cursor.getColumnIndex("shop_chiller_modified_type")));
			shopChillerList.setChillerQuestion(cursor.getInt(cursor.getColumnIndex("shop_chiller_question")));
			shopChillerList.setChillerUtilization(cursor.getInt(cursor.getColumnIndex("shop_chiller_utilization")));
			shopChillerList.setChillerAfterTime(cursor.getString(cursor.getColumnIndex("shop_chiller_type_after_time")));
			shopChillerList.setStartTime(cursor.getString(cursor.getColumnIndex("shop_chiller_start")));
			shopChillerList.setEndTime(cursor.getString(cursor.getColumnIndex("shop_chiller_end")));
			shopChillerList.setChillerVerificationCode(cursor.getString(cursor.getColumnIndex("verification_code_")));
			// The verification_image_time column is stored through setChillerVerificationImage.
			shopChillerList.setChillerVerificationImage(cursor.getString(cursor.getColumnIndex("verification_image_time")));

			list.add(shopChillerList);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * Returns null when no row matches. If several rows match, each overwrites the previous one,
	 * so the last row wins.
	 */
	public static ShopChillerList getShopChiller(String shopId, String rootId, String selectedTitleId) {
		open();

		Cursor cursor = db.query("shop_chiller_type_table",
				new String[] { "shop_chiller_type", "shop_id", "rout_id","verification_code_active" },
				"shop_id"+ "=? AND " +"rout_id" + "=? AND "+"shop_chiller_type"+"=?",
				new String[] { String.valueOf(shopId), String.valueOf(rootId), String.valueOf(selectedTitleId) }, null, null, null);

		ShopChillerList shopChillerList = null;
		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			shopChillerList = new ShopChillerList();
			shopChillerList.setShopChillerId(cursor.getString(cursor.getColumnIndex("shop_chiller_type")));
			shopChillerList.setRootId(cursor.getString(cursor.getColumnIndex("rout_id")));
			shopChillerList.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
			// Reads verification_code_active here, unlike the list form, which reads
			// verification_code_.
			shopChillerList.setChillerVerificationCode(cursor.getString(cursor.getColumnIndex("verification_code_active")));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return shopChillerList;
	}

	/**
	 * Returns null when the route id is unknown. Only the first matching row is used.
	 */
	public static Route getRootInfo(String rootId){
		open();
		String query="select    "+"rout_id"+","+"toot_name"+","+"root_date"+" from"
				+ " "+"routs_table"+" where "+"rout_id"+"=?";
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(rootId) });
		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		Route rout = null;
		if (!cursor.isAfterLast()) {
			rout = new Route();
			// Columns are read by position, so the SELECT order id, name, date must be kept.
			rout.setId(cursor.getString(0));
			rout.setRoute_title(cursor.getString(1));
			rout.setRouteDate(cursor.getString(2));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return rout;

	}

	public static int getTotalSyncShopsCount(){
		open();
		// Counts surveys already marked synced, the same rows deleteSyncSurveyRecords removes.
		String colums =  "select count(*) from "+"mer_data_table"+" where "+"sync_flag"+"=1";
		Cursor mainTableCursor = db.rawQuery(colums, null);
		int NumberOfSyncShop=0;
		if (mainTableCursor.getCount() > 0)
			mainTableCursor.moveToFirst();
		while (!mainTableCursor.isAfterLast()) {

			NumberOfSyncShop = mainTableCursor.getInt(0);
			mainTableCursor.moveToNext();
		}
		mainTableCursor.close();
		close();
		return NumberOfSyncShop;
	}

	public static int getNonSyncShopsCount(){
		open();
		// Counts unsynced surveys, but only those with storage_type_id 1. Unsynced rows of other
		// storage types are excluded.
		String colums =  "select count(*) from "+"mer_data_table"+
				" where "+"sync_flag"+"=0"+" AND "+"storage_type_id"+"=1";
		Cursor mainTableCursor = db.rawQuery(colums, null);
		int NumberOfSyncShop=0;
		if (mainTableCursor.getCount() > 0)
			mainTableCursor.moveToFirst();
		while (!mainTableCursor.isAfterLast()) {

			NumberOfSyncShop = mainTableCursor.getInt(0);
			mainTableCursor.moveToNext();
		}
		mainTableCursor.close();
		close();
		return NumberOfSyncShop;
	}



}
