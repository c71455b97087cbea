package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.complaint.ComplaintGroup;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 
 * This class is used for loading and reading data from local database.
 * 
 */
public class LoadDataDao extends DatabaseConnection {

	/**
	 * Gets the category product list.
	 * 
	 * @param dataType
	 *            the data type
	 * @param chennelID
	 *            the chennel id
	 * @param assertTypeID
	 *            the assert type id
	 * @return the category product list
	 */
	public static Vector<Category> getCategoryProductList(int dataType,
			int chennelID, int assertTypeID) {
		open();
		Vector<Category> data = null;
		String selection = "category_dataType=? " + " AND "
				+ "category_chennel_id=?" + " AND "
				+ "category_asset_type_id=? ";
		String[] selectionArgs = { dataType + "", chennelID + "",
				assertTypeID + "" };
		Cursor c = db.rawQuery("SELECT category_id,category_name,"
				+ "category_asset_type_id,category_chennel_id,"
				+ "category_category_name,category_asset_type_name ,"
				+ " has_sub_categories , categories_take_picure , "
				+ "sub_categories_take_picure , category_share_shelf , "
				+ "category_post_picture , sub_category_post_picture  "
				+ "FROM category_table WHERE " + selection + " ORDER BY order_id ", selectionArgs);

		// With no rows the vector stays null and the loop does not run, because isAfterLast() is
		// true on an empty cursor. Callers get null, not an empty vector.
		if (c.getCount() > 0) {
			data = new Vector<Category>();
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			Category cat = new Category();
			// Column indexes follow the SELECT order. Index 5 (category_asset_type_name) is
			// selected but not read, so 6 to 11 must stay in step with any change to the column
			// list.
			cat.setCategoryId(c.getString(0));
			cat.setCategoryName(c.getString(1));
			cat.setAssetTypeId(c.getString(2));
			cat.setChennelId(c.getString(3));
			cat.setChannelName(c.getString(4));
			cat.setHasSubcategories(c.getString(6));
			cat.setCategoryTakePicture(c.getString(7));
			cat.setSubCategoryTakePicture(c.getString(8));
			cat.setShareOfShelf(c.getInt(9));
			cat.setPostCategoryPicture(c.getString(10));
			cat.setPostSubCategoryPicture(c.getString(11));
			data.add(cat);
			c.moveToNext();
		}
		// The cursor is closed before close() releases the database that backs it.
		c.close();
		close();
		return data;
	}

	/**
	 * Gets the category product list.
	 * 
	 * @param dataType
	 *            the data type
	 * @return the category product list
	 */
	public static Vector<Category> getCategoryProductList(int dataType) {
		open();
		Vector<Category> data = null;
		String selection = "category_dataType=? ";
		String[] selectionArgs = { dataType + "" };
		// DISTINCT applies to the asset type id and name pair, so each pair appears once. Only
		// those two fields are filled on each Category.
		Cursor c = db.rawQuery(
				"SELECT distinct category_asset_type_id,category_name "
						+ " FROM category_table WHERE " + selection + " ORDER BY  order_id",
				selectionArgs);

		if (c.getCount() > 0) {
			data = new Vector<Category>();
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			Category cat = new Category();
			cat.setCategoryName(c.getString(1));
			cat.setAssetTypeId(c.getString(0));
			data.add(cat);
			c.moveToNext();
		}
		c.close();
		close();
		return data;
	}

	/**
	 * Gets the category product list.
	 * 
	 * @param dataType
	 *            the data type
	 * @param chennelID
	 *            the chennel id
	 * @return the category product list
	 */
	public static Vector<Category> getCategoryProductList(int dataType,
			int chennelID) {
		open();
		Vector<Category> data = null;
		String selection = "category_dataType=? " + " AND "
				+ "category_chennel_id=? ";
		String[] selectionArgs = { dataType + "", chennelID + "" };
		// Same columns as the three-argument overload. Rows are ordered by channel and asset type
		// here, not by order_id.
		Cursor c = db.rawQuery("SELECT category_id,category_name,"
				+ "category_asset_type_id,category_chennel_id,"
				+ "category_category_name,category_asset_type_name , "
				+ "has_sub_categories , categories_take_picure ,"
				+ " sub_categories_take_picure , category_share_shelf , "
				+ "category_post_picture , sub_category_post_picture  "
				+ "FROM category_table WHERE " + selection
				+ "  ORDER BY category_chennel_id,category_asset_type_id", selectionArgs);
		if (c.getCount() > 0) {
			data = new Vector<Category>();
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			Category cat = new Category();
			cat.setCategoryId(c.getString(0));
			cat.setCategoryName(c.getString(1));
			cat.setAssetTypeId(c.getString(2));
			cat.setChennelId(c.getString(3));
			cat.setChannelName(c.getString(4));
			cat.setHasSubcategories(c.getString(6));
			cat.setCategoryTakePicture(c.getString(7));
			cat.setSubCategoryTakePicture(c.getString(8));
			cat.setShareOfShelf(c.getInt(9));
			cat.setPostCategoryPicture(c.getString(10));
			cat.setPostSubCategoryPicture(c.getString(11));
			data.add(cat);
			c.moveToNext();
		}
		c.close();
		close();
		return data;
	}

	/**
	 * Populate roots shops list items.
	 */
	public static void populateRootsShopsListItems() {
		// No open() call here, so db must already be open when this runs. This method also leaves
		// it open.
		Hashtable<String, Integer> rootsList = new Hashtable<String, Integer>();
		Cursor c = db.query("routs_table", new String[] { "rout_id",
				"toot_name", "root_date" }, null, null, null, null, null);
		Vector<Route> routeVector = null;
		if (c.getCount() > 0) {
			routeVector = new Vector<Route>();
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			Route r = new Route();
			r.setId(c.getString(c.getColumnIndex("rout_id")));
			r.setRoute_title(c.getString(c.getColumnIndex("toot_name")));
			r.setRouteDate(c.getString(c.getColumnIndex("root_date")));
			routeVector.add(r);
			c.moveToNext();
		}
		c.close();
	}

	/**
	 * Read date routes filter according to current date
	 * 
	 * @param context
	 *            Parent Activity Context
	 * @return Vector<Route>
	 */
	public static Vector<Route> getOutOfRouteListByDate(Context context) {
		open();
		Hashtable<String, Integer> rootsList = new Hashtable<String, Integer>();
		Cursor c = db.query("routs_table", new String[] { "rout_id",
				"toot_name", "root_date" },
				"root_date not like  '" + Utils.getCurrentDate() + "'", null, null,
				null, null);// Limit to route not present on
							// current day

		Vector<Route> routeVector = null;
		if (c.getCount() > 0) {
			routeVector = new Vector<Route>();
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			Route r = new Route();
			r.setId(c.getString(c.getColumnIndex("rout_id")));
			r.setRoute_title(c.getString(c.getColumnIndex("toot_name")));
			r.setRouteDate(c.getString(c.getColumnIndex("root_date")));
			routeVector.add(r);
			c.moveToNext();
		}
		c.close();
		close();
		return routeVector;

	}

	/**
	 * Read routes filter according to the route of the current day
	 * 
	 * @param context
	 *            Parent Activity Context
	 * @return Vector<Route>
	 */
	public static Vector<Route> getOutOfRouteList(Context context) {
		open();
		Hashtable<String, Integer> rootsList = new Hashtable<String, Integer>();
		Cursor c = db.query(
				"routs_table",
				new String[] { "rout_id", "toot_name", "root_date" },
				"toot_name not like  "
						+ "'"
						+ Utils.Root_Name[Utils.getCurrentDateRouteId(context)]
						+ "'", null, null, null, null);// Limit to route not
														// present on current
														// day

		Vector<Route> routeVector = null;
		if (c.getCount() > 0) {
			routeVector = new Vector<Route>();
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			Route r = new Route();
			r.setId(c.getString(c.getColumnIndex("rout_id")));
			r.setRoute_title(c.getString(c.getColumnIndex("toot_name")));
			r.setRouteDate(c.getString(c.getColumnIndex("root_date")));
			routeVector.add(r);
			c.moveToNext();
		}
		c.close();
		close();
		return routeVector;

	}

	/**
	 * Gets the complaint groups.
	 *
	 * @return the complaint groups
	 */
	public static ArrayList<ComplaintGroup> getComplaintGroups() {
		open();
		// Starts as an empty list, so a table with no rows returns an empty list, never null.
		ArrayList<ComplaintGroup> complants = new ArrayList<ComplaintGroup>();
		Cursor c = db.rawQuery("select    groupd_id,group_title from complaint_group_table", null);
		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			ComplaintGroup complaint = new ComplaintGroup();
			complaint.setId(c.getInt(0));
			complaint.setTitle(c.getString(1));
			complants.add(complaint);
			c.moveToNext();
		}

		c.close();
		close();
		return complants;
	}

	/**
	 * Gets the complaint groups action.
	 *
	 * @param categoryId the category id
	 * @return the complaint groups action
	 */
	public static ArrayList<ComplaintActions> getComplaintGroupsAction(int categoryId) {
		open();
		ArrayList<ComplaintActions> complants = new ArrayList<ComplaintActions>();
		String[] selectionArgs = { categoryId + "" };

		// categoryId is passed as a bound argument. An id with no actions yields an empty list.
		Cursor c = db.rawQuery("SELECT    action_id,action_title FROM complaint_action_table WHERE category_id=?",
				selectionArgs);
		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			ComplaintActions action = new ComplaintActions();
			action.setId(c.getInt(0));
			action.setTitle(c.getString(1));
			complants.add(action);
			c.moveToNext();
		}

		c.close();
		close();
		return complants;
	}

	/**
	 * Gets the complaint groups category.
	 *
	 * @param groupId the group id
	 * @return the complaint groups category
	 */
	public static ArrayList<ComplaintCategories> getComplaintGroupsCategory(int groupId) {
		open();
		ArrayList<ComplaintCategories> complants = new ArrayList<ComplaintCategories>();
		Cursor c = db.rawQuery(
				"select    category_id,category_title , instructions from complaint_category_table WHERE groupd_id="
						+ groupId, null);
		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			ComplaintCategories com = new ComplaintCategories();
			com.setId(c.getInt(0));
			com.setTitle(c.getString(1));
			com.setInstruction(c.getString(2));
			complants.add(com);
			c.moveToNext();
		}

		c.close();
		close();
		return complants;
	}

	/**
	 * Gets the complaint sync data.
	 *
	 * @param shopId the shop id
	 * @param routeId the route id
	 * @return the complaint sync data
	 */
	public static SyncComplaintData getComplaintSyncData(int shopId, int routeId) {
		// The arguments are built before open(). They do not touch the database.
		String[] selectionArgs = { shopId + "", routeId + "" };
		open();

		Cursor c = db.rawQuery(
				"SELECT survey_id, shop_id,rout_id,action_id,category_id,complaint_remark,image_url,image_time "
						+ "FROM complaint_sync_table " + "WHERE shop_id=? " + " AND " + "rout_id=?", selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		// Always returns an object with the shop and route ids set. When no rows match, the action
		// list is empty rather than null.
		SyncComplaintData syncData = new SyncComplaintData();
		syncData.setShopId(shopId);
		syncData.setRouteId(routeId);
		ArrayList<ComplaintActions> action = new ArrayList<ComplaintActions>();
		while (!c.isAfterLast()) {

			ComplaintActions a = new ComplaintActions();
			int actionId = c.getInt(3);
			int categoryId = c.getInt(4);
			String remarkId = c.getString(5);
			String urlString = c.getString(6);
			String imageTime = c.getString(7);
			a.setId(actionId);
			a.setComplaintCategoryId(categoryId);
			a.setRemarkId(remarkId);
			com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
			// complaint_remark must be non-null here, since equalsIgnoreCase is called on it. URL
			// and time are copied only for "Y". Every other action still gets an Image, left
			// unfilled.
			if (remarkId.equalsIgnoreCase("Y")) {
				image.setImageUrl(urlString);
				image.setImageTime(imageTime);
			}

			a.setImage(image);
			action.add(a);
			c.moveToNext();
		}
		syncData.setComplaintActionList(action);
	
		c.close();
		close();
		return syncData;
	}

	/**
	 * Gets the complaint image count.
	 *
	 * @param downloadImageStatus the download image status, or -1 for all images
	 * @return the complaint image count
	 */
	public static int getComplaintImage(int downloadImageStatus) {
		open();
		Cursor c = null;
		// Pass -1 to count every image. Any other value counts only images with that download
		// status.
		if (downloadImageStatus != -1) {
			String[] selectionArgs = { downloadImageStatus + "" };
			c = db.rawQuery("select  COUNT( * )  from complaint_image_table" + " " + "WHERE "
					+ " complaint_image_download_status=?", selectionArgs);
		} else {
			c = db.rawQuery("select  COUNT( * )  from complaint_image_table", null);

		}
		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		int downloadImageList = 0;
		// COUNT(*) always returns exactly one row, so the loop reads a single value. The result is
		// 0 only if no image matches.
		while (!c.isAfterLast()) {
			downloadImageList = c.getInt(0);
			c.moveToNext();
		}

		c.close();
		close();
		return downloadImageList;
	}

	/**
	 * Gets the complaint image.
	 *
	 * @return the complaint image
	 */
	public static ArrayList<ComplaintImage> getComplaintImage() {
		open();

		// Only images whose download status is 2 are returned.
		String[] selectionArgs = { "2" };

		ArrayList<ComplaintImage> downloadImageList = new ArrayList<ComplaintImage>();
		Cursor c = db.rawQuery(
				"select    action_id,complaint_image_id , complaint_image_download_status from complaint_image_table"
						+ " " + "WHERE complaint_image_download_status= ?",
				selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			ComplaintImage complaintImage = new ComplaintImage();
			complaintImage.setActionId(c.getInt(0));
			complaintImage.setImageId(c.getInt(1));
			complaintImage.setDownloadStatus(c.getInt(2));
			
			downloadImageList.add(complaintImage);
			c.moveToNext();
		}
		
		c.close();
		close();
		return downloadImageList;
	}

	/**
	 * Gets the complaint image by action id.
	 *
	 * @param actionId the action id
	 * @return the complaint image by action id
	 */
	public static ArrayList<ComplaintImage> getComplaintImageByActionId(int actionId) {
		open();

		ArrayList<ComplaintImage> downloadImageList = new ArrayList<ComplaintImage>();
		String[] selectionArgs = { actionId + "" };

		Cursor c = db.rawQuery(
				"SELECT    action_id,complaint_image_id , complaint_image_download_status FROM complaint_image_table"
						+ " " + "WHERE action_id=?",
				selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			ComplaintImage complaintImage = new ComplaintImage();
			complaintImage.setActionId(c.getInt(0));
			complaintImage.setImageId(c.getInt(1));
			complaintImage.setDownloadStatus(c.getInt(2));

			downloadImageList.add(complaintImage);
			c.moveToNext();
		}

		c.close();
		close();
		return downloadImageList;
	}

	/**
	 * Groups the display drive rows by shop and route (group headers) and by
	 * shop, route and group (products and product titles).
	 */
	public static void populateDisplayDriveItemsItems() {
		HashMap<String, Vector<String>> headerGrupName = new HashMap<String, Vector<String>>();
		// Rows are grouped only while consecutive rows share a key, so the result depends on the
		// table's stored row order, since no ORDER BY is given. If a key shows up again after
		// other keys, the later put replaces the vector built earlier for that key.
		Cursor c = db.query(
				"display_drive_table",
				new String[] { "display_drive_shop_id",
						"display_drive_shop_root_id",
						"display_drive_product_id",
						"display_drive_product_title",
						"display_drive_product_remarkId",
						"display_drive_group_id",
						"display_drive_group_name",
						"display_drive_image_time",
						"facing",
						"is_asset_avaiable"}, null, null, null, null,
				null);
		int count = c.getCount();
		String Key1_Check = null;
		Vector<DisplayDriveOb> displayDriveProductVector;
		if (count > 0) {
			displayDriveProductVector = new Vector<DisplayDriveOb>();
			c.moveToFirst();
		} else {
			displayDriveProductVector = new Vector<DisplayDriveOb>();
		}
		HashMap<String, Vector<DisplayDriveOb>> displayDriveProductList = null;
		String Key2_Check = null;
		HashMap<String, Vector<String>> productTitleList = null;
		String productTitleKey = null;
		Vector<String> valuePrductTitle = null;
		Vector<String> headerName = null;

		while (!c.isAfterLast()) {

			DisplayDriveOb imageVector = new DisplayDriveOb();

			imageVector.setProductId(c.getString(c.getColumnIndex("display_drive_product_id")));
			imageVector.setProductTitle(c.getString(c.getColumnIndex("display_drive_product_title")));
			imageVector.setRemarkId(c.getString(c.getColumnIndex("display_drive_product_remarkId")));
			imageVector.setShopId(c.getString(c.getColumnIndex("display_drive_shop_id")));
			imageVector.setRootId(c.getString(c.getColumnIndex("display_drive_shop_root_id")));
			imageVector.setGroupId(c.getString(c.getColumnIndex("display_drive_group_id")));
			imageVector.setGroupName(c.getString(c.getColumnIndex("display_drive_group_name")));
			imageVector.setImageTime(c.getString(c.getColumnIndex("display_drive_image_time")));
			imageVector.setFacing(c.getInt(c.getColumnIndex("facing")));
			imageVector.setAssetAvaiable(c.getString(c.getColumnIndex("is_asset_avaiable")));

			// Second-level key is shop, route and group. For example, shop "12", route "3" and
			// group "7" give "12_3_7".
			String Key2 = imageVector.getShopId() +
					"_"  + imageVector.getRootId()
					+ "_" + imageVector.getGroupId();

			// First-level key is shop and route only. The same row gives "12_3", and the group
			// headers for that pair collect under it.
			String Key1 = imageVector.getShopId() + "_" + imageVector.getRootId();

			// first Check Level
			if (Key1_Check == null) {
				headerName = new Vector<String>();
				if (!headerName.contains((imageVector.getGroupId() + "_" + imageVector.getGroupName()))) {
					// Header entries are "groupId_groupName", such as "7_Chillers". The contains
					// check keeps one entry per group within a key.
					headerName.add(imageVector.getGroupId() + "_" + imageVector.getGroupName());
				}
				headerGrupName.put(Key1, headerName);
				Key1_Check = Key1;
			} else {
				if (!Key1_Check.equals(Key1)) {
					headerName = new Vector<String>();
					headerGrupName.put(Key1, headerName);
				}
				if (!headerName.contains((imageVector.getGroupId() + "_" + imageVector.getGroupName()))) {
					headerName.add(imageVector.getGroupId() + "_" + imageVector.getGroupName());
				}
			}

			// Second check Level
			if (Key2_Check == null) {
				displayDriveProductList = new HashMap<String, Vector<DisplayDriveOb>>();
				valuePrductTitle = new Vector<String>();
				valuePrductTitle.add(imageVector.getProductTitle());
				productTitleList = new HashMap<String, Vector<String>>();
				displayDriveProductVector.add(imageVector);
				productTitleKey = Key2;
			} else {
				if (!Key2_Check.equals(Key2)) {
					displayDriveProductList.put(Key2_Check, displayDriveProductVector);
					if (productTitleKey.equals(imageVector.getShopId() + imageVector.getRootId())) {
						valuePrductTitle.add(imageVector.getProductTitle());
					} else {
						productTitleList.put(productTitleKey, valuePrductTitle);
						valuePrductTitle = new Vector<String>();
						valuePrductTitle.add(imageVector.getProductTitle());
						productTitleKey = Key2;
					}
				}
				if (Key2_Check.equals(Key2)) {
					displayDriveProductVector.add(imageVector);
				} else {
					displayDriveProductVector = new Vector<DisplayDriveOb>();
					displayDriveProductVector.add(imageVector);
				}
			}

			c.moveToNext();
			// Set only after the row is handled, so during the next pass Key2_Check holds the
			// previous row's key. That is what lets a key change be detected.
			Key2_Check = Key2;
		}

		// The last group is never written inside the loop, because a flush only happens when the
		// key changes. It is written here instead. The size check skips this on an empty table,
		// where displayDriveProductList is still null.
		if (displayDriveProductVector.size() > 0) {
			displayDriveProductList.put(Key2_Check, displayDriveProductVector);
			productTitleList.put(productTitleKey, valuePrductTitle);
		}
		c.close();
	}

	/**
	 * Read Secondary Product Category according to merchandiser survey id
	 * 
	 * @param surveyId
	 *            Merchandiser Survey Id
	 * @return Vector<RTMCategory>
	 */
	
	public static Vector<RTMCategory> getRtmCategorySurveyData(
			long surveyId) {

		String[] selectionArgs = { surveyId + "" };
		open();
		// Returns every remark row of the survey as a list, duplicates included.
		// getTertiaryRtmCategorySurveyData runs the same query but keys the results by category.
		Cursor c = db.rawQuery(
				"SELECT rtm_category_id, remarks_id "
						+ "FROM merchandiser_survey_rtm_remarkts "
						+ "WHERE merchandiser_survey_id=?", selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}

		Vector<RTMCategory> secondaryCategoryList = new Vector<RTMCategory>();
		while (!c.isAfterLast()) {

			RTMCategory obj = new RTMCategory();
			obj.setCategoryId(c.getInt(0));
			obj.setRemarkId(c.getInt(1));
			secondaryCategoryList.add(obj);
			c.moveToNext();
		}

		c.close();
		close();
		return secondaryCategoryList;
	}
	
	
	/**
	 * Returns the remark ids of a display drive survey in cursor order, or null when the survey
	 * has none.
	 */
	public static ArrayList<Integer> readRetailerRemarks(long displayDriveSurveyId) {
			open();
			Cursor c = db.query("retailer_remarks_table", new String[] { "survey_id", 
					"remark_id", "is_available" }, "survey_id= '"+ displayDriveSurveyId + "'", null, null, null, null);
			ArrayList<Integer> retailerRemarkId = null;
			if(c.getCount()> 0) {
				retailerRemarkId = new ArrayList<Integer>();
				c.moveToFirst();
			}
			while(!c.isAfterLast()) {
				// remark_id is read as text and converted through Utils.parseInteger.
				retailerRemarkId.add(Utils.parseInteger(c.getString(c.getColumnIndex("remark_id"))));
				c.moveToNext();
			}
		c.close();
		close();		
		return retailerRemarkId;
	}
	
	
	/**
	 * Read Tertiary Product Category according to merchandiser survey id
	 *
	 * @param surveyId the survey id
	 * @return HashMap<Integer, Integer>
	 */
	public static HashMap<Integer, Integer> getTertiaryRtmCategorySurveyData(
			long surveyId) {

		String[] selectionArgs = { surveyId + "" };
		open();
		Cursor c = db.rawQuery(
				"SELECT rtm_category_id, remarks_id "
						+ "FROM merchandiser_survey_rtm_remarkts "
						+ "WHERE merchandiser_survey_id=?", selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}

		HashMap<Integer, Integer> tertiaryProductId = new HashMap<Integer, Integer>();
		while (!c.isAfterLast()) {
			// One map entry per rtm_category_id. If a survey holds the same category twice, the
			// row read last sets the remark.
			tertiaryProductId.put(c.getInt(0), c.getInt(1));
			c.moveToNext();
		}

		c.close();
		close();
		return tertiaryProductId;
	}

	/**
	 * Load the additionalPicture Category
	 * 
	 * @param context
	 *            Parent Activity Context
	 * @return ArrayList<AdditionalPicture>
	 */
	
	public static ArrayList<AdditionalPicture> getAdditionalPictureInfo(Context context) {
		open();
		ArrayList<AdditionalPicture> data = new ArrayList<AdditionalPicture>();
		// All additional picture categories are returned, in whatever order SQLite yields, since
		// no ORDER BY is given.
		Cursor c = db.rawQuery(
				"SELECT  category_id ,category_title,required_picture "
						+ " from additional_pictures_table", null);
		if (c.getCount() > 0) {
			c.moveToFirst();
		}
		while (!c.isAfterLast()) {
			AdditionalPicture additionalPicture = new AdditionalPicture();
			additionalPicture.setCategoryId(c.getInt(0));
			additionalPicture.setCategoryTitle(c.getString(1));
			additionalPicture.setRequiredPicture(c.getString(2));
			data.add(additionalPicture);
			c.moveToNext();
		}
		c.close();
		close();
		return data;
	}
	
	/**
	 * Read RTM category by shop id
	 * @param shopId shop id
	 * @return rtm category
	 */
	
	public static Vector<RTMCategory> getRtmCategoryData(int shopId) {
		String[] selectionArgs = { shopId + "" };
		open();
		// Inner join through rtm_shop_categories, so a shop with no linked categories gets an
		// empty vector. Only categories linked to shopId are returned.
		Cursor c = db
				.rawQuery(
						"SELECT rtm_categories.rtm_category_id, title FROM"
								+ " rtm_categories,rtm_shop_categories "
								+ "WHERE rtm_shop_categories.rtm_category_id=rtm_categories.rtm_category_id AND shop_id=?",
						selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}

		Vector<RTMCategory> secondaryCategoryList = new Vector<RTMCategory>();
		while (!c.isAfterLast()) {

			RTMCategory obj = new RTMCategory();
			obj.setCategoryId(c.getInt(0));
			obj.setCategoryTitle(c.getString(1));
			secondaryCategoryList.add(obj);
			c.moveToNext();
		}

		c.close();
		close();
		return secondaryCategoryList;
	}
}
