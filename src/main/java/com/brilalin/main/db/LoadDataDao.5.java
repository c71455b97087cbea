package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.ShopAction;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class LoadDataDao extends DatabaseConnection{

	/**
	 * Loads the remark rows saved for one survey id. Each Remarks gets remark_id, parsed through
	 * Utils.parseInteger, as its id and the is_available column as its remark text. Returns an
	 * empty list, never null, when nothing matches.
	 */
	private static ArrayList<Remarks> getRetailerRemarksData(int selectedShopID)
	{
		open();
		ArrayList<Remarks> remarksCon = new ArrayList<>();
		Cursor resultCursor =  db.query("retailer_remarks_table", new String[]{"survey_id","remark_id","is_available"},"survey_id= '"+selectedShopID+"'", null, null, null, null);
		if(resultCursor.getCount()>0)
		{
			resultCursor.moveToFirst();
		}
		// An empty cursor reports isAfterLast as true, so this loop is skipped without
		// moveToFirst. The same guard pattern is used throughout this class.
		while (!resultCursor.isAfterLast()) {
			Remarks remarks = new Remarks();
			remarks.setId(Utils.parseInteger(resultCursor.getString(resultCursor.getColumnIndex("remark_id"))));
			remarks.setRemark(resultCursor.getString(resultCursor.getColumnIndex("is_available")));
			remarksCon.add(remarks);
			resultCursor.moveToNext();
		}
		resultCursor.close();
		close();
		return remarksCon;
	}

	/**
	 * Get the merchandisor and their shops list
	 */
	public static void populateMerchandisorShopsListItems()
	{
		// Fills SupervisorDataHolder with all merchandisers and a map from merchandiser id to
		// their shops. Shops are matched where rout_id equals the merchandiser id.
		Cursor resultCursor;
		open();

		Hashtable<String,  Vector<MerchandisorShopsList>> merchandisorShops = new Hashtable<String, Vector<MerchandisorShopsList>>();
		Vector<Merchandisers> merchandisersList;
		Vector<MerchandisorShopsList> shops;
		resultCursor =  db.query("merchandiser_table", new String[]{"merchandiser_id","merchandiser_name"}, null, null, null, null, null);
		if(resultCursor.getCount()>0)
		{
			merchandisersList = new Vector<>();
			resultCursor.moveToFirst();
		}
		else
			merchandisersList = null;

		// With no merchandisers the list stays null and is still handed to the holder, so its
		// readers must accept null.
		while (!resultCursor.isAfterLast()) {
			Cursor cursor;
			Merchandisers merchandisers = new Merchandisers();
			merchandisers.setMerchandiserId(resultCursor.getString(resultCursor.getColumnIndex("merchandiser_id")));
			merchandisers.setMerchandiserName(resultCursor.getString(resultCursor.getColumnIndex("merchandiser_name")));
			merchandisersList.add(merchandisers);



			// A second cursor is opened per merchandiser row and closed before the outer cursor
			// advances.
			cursor = db.query("shops_table", new String[]{"rout_id","shop_id","shop_name","shop_address"}, "rout_id='"+merchandisers.getMerchandiserId()+"'", null, null, null, null);
			if(cursor.getCount()>0)
			{
				shops = new Vector<>();
				cursor.moveToFirst();
			}
			else
				shops = null;
			while (!cursor.isAfterLast()) {
				MerchandisorShopsList shopList = new MerchandisorShopsList();
				shopList.setMerchandisorId(cursor.getString(cursor.getColumnIndex("rout_id")));
				shopList.setShopId(cursor.getString(cursor.getColumnIndex("shop_id")));
				shopList.setShopName(cursor.getString(cursor.getColumnIndex("shop_name")));
				shopList.setShopAddress(cursor.getString(cursor.getColumnIndex("shop_address")));
				shops.add(shopList);
				cursor.moveToNext();
			}
			cursor.close();
			// Merchandisers with no shops get no map entry rather than an empty vector, so lookups
			// for them return null.
			if(shops!=null)
				merchandisorShops.put(merchandisers.getMerchandiserId(), shops);
			resultCursor.moveToNext();
		}
		resultCursor.close();
		SupervisorDataHolder.getSupervisorDataHolder().setMerchandiserList(merchandisersList);
		SupervisorDataHolder.getSupervisorDataHolder().setMerShopsListContainer(merchandisorShops);

		close();

	}

	/**
	 * Get the merchandisor Saved Shop details
	 * @return the number of saved records
	 */

	public static int  populateSupervisorSavedData()
	{
		// Loads only the first saved supervisor row into SuperUploadAbleDataConteiner. Any further
		// rows are counted but not read.
		Cursor resultCursor;
		open();
		resultCursor =  db.query("suppervisor_table", new String[]{"root_id","merchandiser_id","shop_id","remark_id","visit_time","image"}, null, null, null, null, null);
		Log.i("RECORD SIZE", "<<<<>>"+resultCursor.getCount());
		if(resultCursor.getCount()>0)
		{
			resultCursor.moveToFirst();

			SuperUploadAbleDataConteiner.getDataContainer().setSelectedRootId(resultCursor.getString(resultCursor.getColumnIndex("root_id")));
			SuperUploadAbleDataConteiner.getDataContainer().setSelectedMerchandisorId(resultCursor.getString(resultCursor.getColumnIndex("merchandiser_id")));
			SuperUploadAbleDataConteiner.getDataContainer().setSelectedShopId(resultCursor.getString(resultCursor.getColumnIndex("shop_id")));
			SuperUploadAbleDataConteiner.getDataContainer().setRemarksId(Utils.parseInteger(resultCursor.getString(resultCursor.getColumnIndex("remark_id"))));
			SuperUploadAbleDataConteiner.getDataContainer().setShopTimeStamp(resultCursor.getString(resultCursor.getColumnIndex("visit_time")));
			// The image column is read as a raw blob.
			SuperUploadAbleDataConteiner.getDataContainer().setShopImage(resultCursor.getBlob(resultCursor.getColumnIndex("image")));



		}
		resultCursor.close();
		close();
		return resultCursor.getCount();
	}

	/**
	 * Stores the route list in SupervisorDataHolder, or null when routs_table is empty. The
	 * toot_name column becomes the route title.
	 */
	public static void populateRootsListItems()
	{
		Cursor resultCursor;
		Vector<Route> routeList;
		open();

		resultCursor =  db.query("routs_table", new String[]{"rout_id","toot_name","root_date"}, null, null, null, null, null);
		if(resultCursor.getCount()>0)
		{
			routeList = new Vector<>();
			resultCursor.moveToFirst();
		}
		else
			routeList = null;

		while (!resultCursor.isAfterLast()) {
			Route rootDetails = new Route();
			rootDetails.setId(resultCursor.getString(resultCursor.getColumnIndex("rout_id")));
			rootDetails.setRoute_title(resultCursor.getString(resultCursor.getColumnIndex("toot_name")));
			rootDetails.setRouteDate(resultCursor.getString(resultCursor.getColumnIndex("root_date")));
			routeList.add(rootDetails);
			resultCursor.moveToNext();
		}
		resultCursor.close();
		SupervisorDataHolder.getSupervisorDataHolder().setRoute(routeList);
		close();

	}

	/**
	 * Returns null, not an empty list, when merchandiser_table has no rows. merchandiser_id is
	 * read as an int here, while populateMerchandisorShopsListItems reads it as a string.
	 */
	public static ArrayList<Merchandiser> getMerchandiserListItems()
	{
		Cursor resultCursor;
		ArrayList<Merchandiser> list = null;
		open();
		resultCursor = db.query("merchandiser_table", new String[] { "merchandiser_id", "merchandiser_name","merchandiser_code" },
				null, null, null, null, null);

		if(resultCursor.getCount()>0)
		{
			list = new ArrayList<>();
			resultCursor.moveToFirst();
		}
		while (!resultCursor.isAfterLast()) {
			Merchandiser merchandisers = new Merchandiser();
			merchandisers.setId(
					resultCursor.getInt(resultCursor.getColumnIndex("merchandiser_id")));
			merchandisers.setTitle(resultCursor.getString(resultCursor
					.getColumnIndex("merchandiser_name")));
			merchandisers.setUserCode(resultCursor.getString(resultCursor
					.getColumnIndex("merchandiser_code")));

			list.add(merchandisers);
			resultCursor.moveToNext();
		}
		resultCursor.close();
		close();
		return list;
	}

	/**
	 * Get route shop actions, grouped by shop, route and parent title
	 */
	public static void populateShopActionsItems() {
		
		// Groups shop actions over consecutive rows. A page key is shopId + rootId + parent title
		// joined as strings, so "12", "3" and "Shelf" give "123Shelf". The shop key drops the
		// title and gives "123". A row joins a group only when it arrives next to rows with the
		// same key.
		Cursor resultCursor = null;
		Vector<ShopAction> shopActions;

		resultCursor = db.query("shop_action_table", new String[] { "shop_id",
				"shop_action_id", "shop_action_title", "shop_root_id",
				"shop_action_parent_title" }, null, null, null, null, null);
		if (resultCursor.getCount() > 0) {
			shopActions = new Vector<>();
			resultCursor.moveToFirst();
		} else
			shopActions = new Vector<>();

		String viewType = null;
		String ids = null;
		Vector<String> actions = null;
		HashMap<String, Vector<String>> action = null;
		HashMap<String, Vector<ShopAction>> actionPage = null;
		while (!resultCursor.isAfterLast()) {

			ShopAction shopAction = new ShopAction();
			shopAction.shopId = resultCursor.getString(resultCursor
					.getColumnIndex("shop_id"));
			shopAction.shopActionId = resultCursor.getString(resultCursor
					.getColumnIndex("shop_action_id"));
			shopAction.shopActionTitle = resultCursor
					.getString(resultCursor
							.getColumnIndex("shop_action_title"));
			shopAction.rootId = resultCursor.getString(resultCursor
					.getColumnIndex("shop_root_id"));
			shopAction.shopActionParentTitle = resultCursor
					.getString(resultCursor
							.getColumnIndex("shop_action_parent_title"));

			// The first row opens the first group. A null viewType marks that no row has been seen
			// yet.
			if (viewType == null) {
				actionPage = new HashMap<String, Vector<ShopAction>>();
				viewType = shopAction.shopId + shopAction.rootId
						+ shopAction.shopActionParentTitle;
				ids = shopAction.shopId + shopAction.rootId;
				actions = new Vector<String>();
				actions.add(shopAction.shopActionParentTitle);
				action = new HashMap<String, Vector<String>>();
				shopActions.add(shopAction);
			} else {
				if (!viewType.equals(shopAction.shopId + shopAction.rootId
						+ shopAction.shopActionParentTitle)) {
					// On a key change the finished group is stored before shopActions is replaced
					// below, so this put must stay ahead of the new Vector.
					actionPage.put(viewType, shopActions);

					// Parent titles are collected per shop key. A new shop key first stores the
					// titles gathered for the previous one.
					if (ids.equals(shopAction.shopId + shopAction.rootId)) {
						actions.add(shopAction.shopActionParentTitle);

					} else {
						action.put(ids, actions);
						ids = shopAction.shopId + shopAction.rootId;
						actions = new Vector<String>();
						actions.add(shopAction.shopActionParentTitle);
					}
				}

				if (viewType.equals(shopAction.shopId + shopAction.rootId
						+ shopAction.shopActionParentTitle))
					shopActions.add(shopAction);
				else {
					shopActions = new Vector<ShopAction>();
					shopActions.add(shopAction);
				}
				viewType = shopAction.shopId + shopAction.rootId
						+ shopAction.shopActionParentTitle;
			}

			resultCursor.moveToNext();
		}
		// The last group is never closed inside the loop, so it is stored here. This is skipped
		// when no rows were read.
		if (shopActions.size() > 0) {
			actionPage.put(viewType, shopActions);
			action.put(ids, actions);
		}
		resultCursor.close();
	}

	public static Vector<com.brilalin.main.bo.Remarks> populateRetailerRemarksTitle() {
		Vector<com.brilalin.main.bo.Remarks> remarksVector = null;
		com.brilalin.main.bo.Remarks remarks = null;
		open();
		// Returns null when no rows match. GROUP BY yields one row per remarks_type_id. Columns
		// are read by position, with the title at 0 and the id at 1.
		Cursor resultCursor = db
				.rawQuery(
						"SELECT  distinct remarks_type_title,remarks_type_id FROM remarks_table WHERE remarks_type_id IN (16,17,18) group by remarks_type_id",
						null);

		if (resultCursor.getCount() > 0) {
			remarksVector = new Vector<>();
			resultCursor.moveToFirst();
		}
		while (!resultCursor.isAfterLast()) {
			remarks = new com.brilalin.main.bo.Remarks();
			remarks.setRemarkTypeTitle(resultCursor.getString(0));
			remarks.setRemarkTypeId(resultCursor.getString(1));
			
			remarksVector.add(remarks);
			resultCursor.moveToNext();
		}
		
		resultCursor.close();
		close();
		return remarksVector;
	}

	/**
	 * Counts the selected route's shops per channel, then appends a "Total" row as the last
	 * element. Counts of 4 and 6 give a list of three entries with Total 10. With no shops the
	 * list holds only Total with 0.
	 */
	public static ArrayList<RouteInfo> getRouteInfo(Context mContext) {
		open();
		ArrayList<RouteInfo> list = new ArrayList<>();
		RouteInfo info;
		int total = 0;

		// The route id is passed as a bound argument, not concatenated into the SQL.
		String[] args = { UserPreferences.getPreferences()
				.getUserSelectedRoot(mContext) };

		Cursor resultCursor = db
				.rawQuery(
						"SELECT  shop_channel_name ,count(*)  FROM shops_table WHERE rout_id=? GROUP BY shop_channel_id",
						args);

		if (resultCursor.getCount() > 0) {

			resultCursor.moveToFirst();
		}
		while (!resultCursor.isAfterLast()) {
			
			info = new RouteInfo();
			info.setCount(resultCursor.getInt(1));
			info.setTitle(resultCursor.getString(0));
			total += info.getCount();
			list.add(info);

			resultCursor.moveToNext();

		}
		info = new RouteInfo();
		info.setTitle("Total");
		info.setCount(total);
		list.add(info);
		
		resultCursor.close();
		close();

		return list;
	}

	/**
	 * Same as getRouteInfo, but over every shop in shops_table regardless of route.
	 */
	public static ArrayList<RouteInfo> getRouteInfoData(Context mContext) {
		open();
		ArrayList<RouteInfo> list = new ArrayList<>();
		RouteInfo info;
		int total = 0;

		Cursor resultCursor = db.rawQuery("SELECT  shop_channel_name ,count(*)  from shops_table group by shop_channel_id", null);

		if (resultCursor.getCount() > 0) {
			resultCursor.moveToFirst();
		}
		while (!resultCursor.isAfterLast()) {
			info = new RouteInfo();
			info.setCount(resultCursor.getInt(1));
			info.setTitle(resultCursor.getString(0));
			total += info.getCount();
			list.add(info);

			resultCursor.moveToNext();

		}
		info = new RouteInfo();
		info.setTitle("Total");
		info.setCount(total);
		list.add(info);

		resultCursor.close();
		close();

		return list;
	}

	
	/**
	 * Groups remarks by remarks_type_id over consecutive rows, in the same way as the shop action
	 * grouping.
	 */
	public static void populateRemarksListItems() {
		Cursor resultCursor;
		

		resultCursor = db
				.query("remarks_table",
						new String[] { "remarks_id", "remarks_name",
								"remarks_type_id", "remarks_type_title",
								"skdna_active", "asset_type_id",
								"action_type" }, null, null, null, null, null);
		Vector<com.brilalin.main.bo.Remarks> remarksList = null;
		HashMap<String, Vector<com.brilalin.main.bo.Remarks>> remarksMap = null;
		String remarkId = null;
		if (resultCursor.getCount() > 0) {
			remarksList = new Vector<>();
			resultCursor.moveToFirst();
		}
		while (!resultCursor.isAfterLast()) {
			com.brilalin.main.bo.Remarks rmks = new com.brilalin.main.bo.Remarks();
			rmks.setRemarkId(resultCursor.getString(resultCursor
					.getColumnIndex("remarks_id")));
			rmks.setRemarkTitle(resultCursor.getString(resultCursor
					.getColumnIndex("remarks_name")));
			rmks.setRemarkTypeId(resultCursor.getString(resultCursor
					.getColumnIndex("remarks_type_id")));
			rmks.setRemarkTypeTitle(resultCursor.getString(resultCursor
					.getColumnIndex("remarks_type_title")));
			rmks.setIsSKDNaActive(resultCursor.getString(resultCursor
					.getColumnIndex("skdna_active")));
			rmks.setAssetTypeId(resultCursor.getString(resultCursor
					.getColumnIndex("asset_type_id")));
			rmks.setActionType(resultCursor.getString(resultCursor
					.getColumnIndex("action_type")));
			
			if(remarkId == null){
				remarksMap = new HashMap<>();
				remarkId = rmks.getRemarkTypeId();
				remarksList.add(rmks);
			}else{
			
			
			if(!remarkId.equals(rmks.getRemarkTypeId())){
				remarksMap.put(remarkId, remarksList);
			}
			if(remarkId.equals(rmks.getRemarkTypeId())){
				remarksList.add(rmks);
			}else{
				remarksList = new Vector<>();
				remarksList.add(rmks);
			}
			remarkId = rmks.getRemarkTypeId();
			}
			// The put runs after every row, so the final group is stored without an extra step
			// after the loop.
			remarksMap.put(remarkId, remarksList);
			resultCursor.moveToNext();
		}
		resultCursor.close();
	}

	/**
	 * Get the remarks list based on type
	 *
	 * @param remarkTypeId
	 */
	public static Vector<com.brilalin.main.bo.Remarks> getRemarkByType(
			int remarkTypeId) {
		open();
		// Returns an empty vector when nothing matches, unlike getAssetRemarkList, which returns
		// null.
		Vector<com.brilalin.main.bo.Remarks> remarks = new Vector<>();
		Cursor cursor = db.query("remarks_table", new String[] { "remarks_id",
				"remarks_name", "remarks_type_id", "remarks_type_title",
				"skdna_active", "asset_type_id", "action_type" },
				"remarks_type_id=" + remarkTypeId, null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			com.brilalin.main.bo.Remarks remark = new com.brilalin.main.bo.Remarks();
			remark.setRemarkId(cursor.getString(cursor
					.getColumnIndex("remarks_id")));
			remark.setRemarkTitle(cursor.getString(cursor
					.getColumnIndex("remarks_name")));
			remark.setRemarkTypeId(cursor.getString(cursor
					.getColumnIndex("remarks_type_id")));
			remark.setRemarkTypeTitle(cursor.getString(cursor
					.getColumnIndex("remarks_type_title")));
			remark.setIsSKDNaActive(cursor.getString(cursor
					.getColumnIndex("skdna_active")));
			remark.setAssetTypeId(cursor.getString(cursor
					.getColumnIndex("asset_type_id")));
			remark.setActionType(cursor.getString(cursor
					.getColumnIndex("action_type")));
			remarks.add(remark);
			cursor.moveToNext();
		}
		cursor.close();
		close();

		return remarks;
	}

	/**
	 * Get the remarks list based on asset type
	 *
	 * @param assetType
	 */
	public static Vector<com.brilalin.main.bo.Remarks> getAssetRemarkList(
			int assetType) {
		open();
		// Stays null when no remark has this asset type, so callers must check for null.
		Vector<com.brilalin.main.bo.Remarks> remarks =null;
		Cursor cursor = db.query("remarks_table", new String[] { "remarks_id",
				"remarks_name", "remarks_type_id", "remarks_type_title",
				"skdna_active", "asset_type_id", "action_type" },
				"asset_type_id=" + assetType, null, null, null, null);
		if (cursor.getCount() > 0) {
			remarks = new Vector<>();
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			com.brilalin.main.bo.Remarks remark = new com.brilalin.main.bo.Remarks();
			remark.setRemarkId(cursor.getString(cursor
					.getColumnIndex("remarks_id")));
			remark.setRemarkTitle(cursor.getString(cursor
					.getColumnIndex("remarks_name")));
			remark.setRemarkTypeId(cursor.getString(cursor
					.getColumnIndex("remarks_type_id")));
			remark.setRemarkTypeTitle(cursor.getString(cursor
					.getColumnIndex("remarks_type_title")));
			remark.setIsSKDNaActive(cursor.getString(cursor
					.getColumnIndex("skdna_active")));
			remark.setAssetTypeId(cursor.getString(cursor
					.getColumnIndex("asset_type_id")));
			remark.setActionType(cursor.getString(cursor
					.getColumnIndex("action_type")));
			remarks.add(remark);
			cursor.moveToNext();
		}
		cursor.close();
		close();

		return remarks;
	}

	/**
	 * Get the product list for a data type and channel
	 *
	 * @param assetDataType
	 * @param chennelId
	 */
	public static Vector<Product> getProductListVD(int assetDataType,
			int chennelId) {
		open();
		Vector<Product> productList = new Vector<>();

		// Columns are read by position below, so the SELECT order must match indexes 0 to 6.
		// Results sort by is_compettion, then by product name.
		String Select_Product_Query = "SELECT  prdt.product_id, prdt.product_name ,product_must_have,product_facing_id  ,is_compettion  ,depth_id , ct.category_id"
				+ "  FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type"
				+ " AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
				+ "AND ct.category_chennel_id=?  ORDER BY  "
				+ " is_compettion , prdt.product_name  ASC;";
		// The argument order follows the placeholders: data type, then channel.
		String args[] = { "" + assetDataType, "" + chennelId };

		Cursor cursor = db.rawQuery(Select_Product_Query, args);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			Product product = new Product();
			product.setProductId(cursor.getString(0));
			product.setProductName(cursor.getString(1));
			product.setProductMustHave(cursor.getString(2));
			product.setFacing(cursor.getInt(3));
			product.setIsCompetitionProduct(cursor.getInt(4));
			product.setDepth(cursor.getInt(5));
			product.setCategoryId(cursor.getInt(6) + "");
			productList.add(product);
			cursor.moveToNext();
		}
		cursor.close();
		close();

		return productList;
	}

	/**
	 * Get the product list using category ID
	 *
	 * @param dataType
	 * @param categoryId
	 * @param chennelId
	 */
	public static Vector<Product> getProductList(int dataType, int categoryId,
			int chennelId) {
		open();
		Vector<Product> productList = new Vector<>();

		String Select_Product_Query = "SELECT  prdt.product_id, prdt.product_name ,product_must_have,product_facing_id  ,is_compettion  ,depth_id  "
				+ "  FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type"
				+ " AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
				+ "AND ct.category_chennel_id=? AND ct.category_id=? ORDER BY   "
				+ "is_compettion,product_must_have DESC , prdt.product_name  ASC;";
		// The placeholders expect data type, channel, then category, which differs from the
		// parameter order of this method.
		String args[] = { "" + dataType, "" + chennelId, "" + categoryId };

		Cursor cursor = db.rawQuery(Select_Product_Query, args);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			Product product = new Product();
			// The category id comes from the argument, since the query does not select it.
			product.setCategoryId("" + categoryId);
			product.setProductId(cursor.getString(0));
			product.setProductName(cursor.getString(1));
			product.setProductMustHave(cursor.getString(2));
			product.setFacing(cursor.getInt(3));
			product.setIsCompetitionProduct(cursor.getInt(4));
			product.setDepth(cursor.getInt(5));
			productList.add(product);
			cursor.moveToNext();
		}
		cursor.close();
		close();

		return productList;
	}

	/**
	 * Get the product list using category Name
	 *
	 * @param dataType
	 * @param categoryName
	 */
	public static Vector<Product> getProductList(int dataType,
			String categoryName) {
		open();
		Vector<Product> productList = new Vector<Product>();

		// Only competition products (is_compettion=1) are returned, one row per product name
		// because of GROUP BY.
		String Select_Product_Query = "SELECT  prdt.product_id, prdt.product_name ,product_must_have,product_facing_id  ,is_compettion  ,depth_id  "
				+ "  FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type"
				+ " AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
				+ "AND ct.category_name=? AND  is_compettion=1 GROUP BY prdt.product_name   ORDER BY is_compettion ASC;";
		String args[] = { "" + dataType, "" + categoryName };
		Cursor cursor = db.rawQuery(Select_Product_Query, args);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			Product product = new Product();
			product.setProductId(cursor.getString(0));
			product.setProductName(cursor.getString(1));
			product.setProductMustHave(cursor.getString(2));
			product.setFacing(cursor.getInt(3));
			product.setIsCompetitionProduct(cursor.getInt(4));
			product.setDepth(cursor.getInt(5));
			productList.add(product);
			cursor.moveToNext();
		}
		cursor.close();
		close();

		return productList;
	}

}
