package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmLoading;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * LoadDataDao : Handle database operation which is related to load 
 * database object from the database  
 */
public class LoadDataDao extends DatabaseConnection{

	static Logger LOG = LoggerFactory.getLogger(LoadDataDao.class);

	public LoadDataDao(Context context) {
		super(context);
	}

	/**
	 * Returns the loading rows of one product type for today. The list is empty, never null, when
	 * nothing matches.
	 */
	public static ArrayList<TposmLoading> getTPOSMLoadingData(String productType ){

		
		open();
		ArrayList<TposmLoading> tposmList = new ArrayList<TposmLoading>();
		// Only rows whose created_date_time falls on the current day are returned. For example, a
		// current date-time of "2020-05-14 09:30:00" becomes '2020-05-14', and date() of each row
		// must equal it. The value is written into the SQL text itself, while productType is bound
		// as a parameter.
		String query = "  FROM tpsom_category_loading_sync_table" +
				" WHERE tposm_product_type=? AND  ((date(created_date_time) = strftime('%Y-%m-%d','"+Utils.getCurrentDateTime()+"')))";

		// The select list sets the column indexes 0 to 5 read below. Adding, removing or
		// reordering a column here means changing the matching getInt and getString calls.
		Cursor cursor = db.rawQuery(" SELECT " +
				"   tposm_category_map_id, tpsom_category_id,tpsom_type_id,tposm_quantity,created_date_time,tposm_product_type "+query,
				new String[]{String.valueOf(productType)});

		// For an empty result the cursor stays before the first row, but an empty cursor still
		// reports isAfterLast as true, so the loop below never runs. Every loading method in this
		// class relies on this guard-and-loop pattern.
		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			TposmLoading tposmLoading = new TposmLoading();
			tposmLoading.setTposmCategoryTypeId(cursor.getInt(0));
			tposmLoading.setCategoryId(cursor.getInt(1));
			tposmLoading.setTypeId(cursor.getInt(2));
			tposmLoading.setQuantity(cursor.getInt(3));
			tposmLoading.setDate(cursor.getString(4));
			tposmLoading.setProductType(cursor.getString(5));
			tposmList.add(tposmLoading);
			cursor.moveToNext();
		}

		// The cursor is closed before close() releases the connection, so no cursor outlives the
		// database it reads from. Every method keeps this order.
		cursor.close();
		close();
		return tposmList;
	}
	/**
	 * Returns the optional flag of one module in one shop. It returns "N" when no row matches;
	 * when several rows match, the last one read wins.
	 */
	public static String isShopModuleOptional(int shop_id, String moduleTitle){

		String optional = "N";
		open();

		Cursor cursor = db.query(
				"modules_table", // a. table
				new String[]{"optional"}, // b. column names
				"title=? AND shop_id="+shop_id, // c. selections
				new String[]{String.valueOf(moduleTitle)}, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			optional = cursor.getString(cursor.getColumnIndex("optional"));
			cursor.moveToNext();
		}

		cursor.close();
		close();
		return optional;
	}
	/**
	 * Returns every row of loading_table. The result is null, not an empty list, when the table is
	 * empty, so callers must check for null.
	 */
	public static ArrayList<Image> getLoadingImageList() {
		open();
		ArrayList<Image> list = null;

		Cursor cursor = db.query(
				"loading_table", // a. table
				new String[]{"time",
						"url",
						"date","type"}, // b. column names
				null, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0) {
			list = new ArrayList<Image>();
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			Image image = new Image();
			image.setTime(cursor.getString(cursor.getColumnIndex("time")));
			image.setPath(cursor.getString(cursor.getColumnIndex("url")));
			image.setDate(cursor.getString(cursor.getColumnIndex("date")));
			image.setType(cursor.getString(cursor.getColumnIndex("type")));
			list.add(image);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;

	}

	/**
	 * Loads all question details stored under survey_id equal to the given shop id. The list is
	 * empty, never null, when no rows match.
	 */
	public static ArrayList<MerchandiserQuestionDetail> getMerchandiserQuestionDetailsDataList(
			int shop_id) {

		open();
		ArrayList<MerchandiserQuestionDetail> list = new ArrayList<MerchandiserQuestionDetail>();

		Cursor cursor = db.query(
				"merchandiser_questions_detail", // a. table
				new String[]{"question_id",
						"option_id",
						"asset_type_category_id",
						"utilization",
						"image_time",
						"image_url",
						"question_value",
						"question_category_id", 
						"visit_date_time"}, // b. column names
				"survey_id="+shop_id, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			int question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
			MerchandiserQuestionDetail merchandiserQuestion = new MerchandiserQuestionDetail();
			merchandiserQuestion.setQuestionId(question_id);
			merchandiserQuestion.setOptionId(cursor.getInt(cursor.getColumnIndex("option_id")));
			merchandiserQuestion.setAsseTypeCategoryId(cursor.getInt(cursor.getColumnIndex("asset_type_category_id")));
			merchandiserQuestion.setOptionValue(cursor.getString(cursor.getColumnIndex("question_value")));
			merchandiserQuestion.setQuestionCategoryId(cursor.getInt(cursor.getColumnIndex("question_category_id")));
			merchandiserQuestion.setVisitTime(cursor.getString(cursor.getColumnIndex("visit_date_time")));
			// Utilization is only copied for question 1; for any other question it stays at the
			// MerchandiserQuestionDetail default.
			if(question_id == 1){
				merchandiserQuestion.setUtilization(cursor.getInt(cursor.getColumnIndex("utilization")));
			}
			// Each detail always gets an end-cap image carrying only the stored image time, which
			// can be null.
			Image image = new Image();
			image.setTime(cursor.getString(cursor.getColumnIndex("image_time")));
			merchandiserQuestion.setEndCapImage(image);
			list.add(merchandiserQuestion);
			cursor.moveToNext();
		}

		cursor.close();
		close();
		return list;
	}
	/**
	 * True as soon as at least one detail row exists for this shop and question category.
	 */
	public static boolean isQuestionCategoryExit(int shop_id, int question_category_id){
		boolean isExistds = false;
		open();
		Cursor cursor = db.query(
				"merchandiser_questions_detail", // a. table
				new String[]{"question_id"}, // b. column names
				"survey_id="+shop_id+" AND question_category_id="+question_category_id, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by
		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			isExistds = true;
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return isExistds;
	}
	/**
	 * Counts detail rows for one shop and asset type category by stepping through them. It returns
	 * 0 when there are none.
	 */
	public static int getMerchandiserQuestionDetailsDataCount(int shop_id, int category_id) {

		int count = 0;
		open();

		Cursor cursor = db.query(
				"merchandiser_questions_detail", // a. table
				new String[]{"question_id"}, // b. column names
				"survey_id="+shop_id+" AND asset_type_category_id="+category_id, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			count ++;
			cursor.moveToNext();
		}

		cursor.close();
		close();
		return count;
	}

	/**
	 * Returns the first detail row matching question, category and shop, or null when none
	 * matches. Integer ids are joined straight into the selection; for example, 1, 4 and 12 give
	 * "question_id=1 AND asset_type_category_id=4 AND survey_id=12".
	 */
	public static MerchandiserQuestionDetail getMerchandiserQuestionDetailsData(int question_id,
			int category_id,int shop_id ) {

		MerchandiserQuestionDetail merchandiserQuestion = null;
		open();

		Cursor cursor = db.query(
				"merchandiser_questions_detail", // a. table
				new String[]{"option_id",
						"asset_type_category_id",
						"utilization",
						"image_time",
						"image_url"}, // b. column names
				"question_id="+question_id+" AND "+
				"asset_type_category_id="+category_id+" AND survey_id="+shop_id, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			merchandiserQuestion = new MerchandiserQuestionDetail();
			merchandiserQuestion.setOptionId(cursor.getInt(cursor.getColumnIndex("option_id")));
			merchandiserQuestion.setAsseTypeCategoryId(cursor.getInt(cursor.getColumnIndex("asset_type_category_id")));
			// Utilization and the end-cap image, with both time and url, are only filled for
			// question 1.
			if(question_id == 1){
				merchandiserQuestion.setUtilization(cursor.getInt(cursor.getColumnIndex("utilization")));
				Image image = new Image();
				image.setTime(cursor.getString(cursor.getColumnIndex("image_time")));
				image.setUrl(cursor.getString(cursor.getColumnIndex("image_url")));
				merchandiserQuestion.setEndCapImage(image);
			}
			// Only the first matching row is used; any other rows are ignored.
			break;
		}

		cursor.close();
		close();
		return merchandiserQuestion;
	}
	/**
	 * Returns every qualitative measure row, or null when the table is empty.
	 */
	public static ArrayList<QualitativeMeasures> getQualitativeMeasureArrayList() {

		ArrayList<QualitativeMeasures> list = null;
		QualitativeMeasures qualitativeMeasures = null;
		open();

		Cursor cursor = db.query(
				"qualitative_measures_table", // a. table
				new String[]{"remarks_type_id",
						"remark_id",
						"merchandiser_id",
						"remark_id",
						"review_type",
						"remark_value",
						"visit_date_time"}, // b. column names
				null, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			list = new ArrayList<QualitativeMeasures>();
		}

			while (!cursor.isAfterLast()) {
				qualitativeMeasures = new QualitativeMeasures();
				qualitativeMeasures.setMerchandiserId(cursor.getInt(cursor.getColumnIndex("merchandiser_id")));
				qualitativeMeasures.setRemarkTypeId(cursor.getInt(cursor.getColumnIndex("remarks_type_id")));
				qualitativeMeasures.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
				qualitativeMeasures.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
				qualitativeMeasures.setReviewType(cursor.getString(cursor.getColumnIndex("review_type")));
				qualitativeMeasures.setRemarkValue(cursor.getString(cursor.getColumnIndex("remark_value")));
				list.add(qualitativeMeasures);
				cursor.moveToNext();
			}
		cursor.close();
		close();
		return list;
	}
	/**
	 * Returns the first measure that matches merchandiser, remark type, visit date-time and review
	 * type, or null. The date and type strings are bound as parameters and must equal the stored
	 * text exactly.
	 */
	public static QualitativeMeasures getQualitativeMeasureData(int merchandiser, int remark_tyepId, String date,
			String type) {

		open();

		QualitativeMeasures qualitativeMeasures = null;
		Cursor cursor = db.query(
				"qualitative_measures_table", // a. table
				new String[]{"remarks_type_id",
						"remark_id"}, // b. column names
				"merchandiser_id="+merchandiser+" AND remarks_type_id="+remark_tyepId+
				" AND visit_date_time=? AND review_type=?", // c. selections
				new String[]{String.valueOf(date), String.valueOf(type)}, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			qualitativeMeasures = new QualitativeMeasures();
			qualitativeMeasures.setRemarkTypeId(cursor.getInt(cursor.getColumnIndex("remarks_type_id")));
			qualitativeMeasures.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			// Only the first matching row is read.
			break;
		}

		cursor.close();
		close();
		return qualitativeMeasures;

	}
	/**
	 * A route id greater than 0 limits the result to that route; 0 or a negative id returns the
	 * shops of every route. The result is null when no shop is found.
	 */
	public static Vector<Shop> getSelectedRouteShop(int route_id){
		open();
		Cursor cursor;
		if(route_id>0) {
			cursor = db.query(
					"shops_table", // a. table
					new String[]{"rout_id", "shop_id",
							"shop_name", "shop_address",
							"shop_channel_id", "shop_channel_name",
							"shop_is_disk_drive", "shop_is_chiller_available",
							"shop_is_take_off_available", "shop_is_competition_available",
							"shop_longitude", "shop_latitude",
							"chiller_verification_tab",
							"is_hanger_allocated",
							"shop_is_rtm_allocated", "shop_group_id",
							"shop_trade_letter", "shop_is_pop_allocated",
							"is_retailer_remark_allocated",
							"is_additional_pic_allocated",
							"is_shop_visited", "is_question_module_active",
							"gondola_active", "shop_tertiary_sale",
							"shop_re_registration", "shop_asset_verification",
							"survey_info_active", "shop_area",
							"shop_landmark", "shop_is_new_shop"}, // b. column names
					"rout_id=" + route_id, // c. selections
					null, // d. selections args
					null, // e. group by
					null, // f. having
					null); // g. order by
		}else {
			// This list orders its columns differently from the filtered query. That is harmless,
			// because every value below is read by column name, not by position.
			cursor = db.query(
					"shops_table", // a. table
					new String[]{"rout_id", "shop_id",
							"shop_name", "shop_address",
							"shop_channel_id", "shop_channel_name",
							"shop_is_disk_drive", "shop_is_chiller_available",
							"shop_is_take_off_available", "shop_is_competition_available",
							"shop_longitude", "shop_latitude",
							"chiller_verification_tab",
							"is_hanger_allocated",
							"shop_is_rtm_allocated", "shop_group_id",
							"shop_trade_letter", "shop_is_pop_allocated",
							"is_retailer_remark_allocated",
							"is_additional_pic_allocated",
							"is_shop_visited", "is_question_module_active",
							"shop_tertiary_sale",
							"shop_re_registration", "shop_asset_verification",
							"gondola_active",
							"survey_info_active", "shop_area",
							"shop_landmark", "shop_is_new_shop"}, // b. column names
					null, // c. selections
					null, // d. selections args
					null, // e. group by
					null, // f. having
					null); // g. order by
		}
		Vector<Shop> vctShops = null;
		if(cursor.getCount() > 0){
			vctShops = new Vector<Shop>();
			cursor.moveToFirst();
		}
		// Fields read as strings keep the stored text as it is, while hanger allocation, group id
		// and trade letter are read as integers.
		while (!cursor.isAfterLast()) {
			Shop entity = new Shop();
			entity.rootId = cursor.getString(cursor.getColumnIndex("rout_id"));
			entity.id = cursor.getString(cursor.getColumnIndex("shop_id"));
			entity.shop_name = cursor.getString(cursor.getColumnIndex("shop_name"));
			entity.shopAddress = cursor.getString(cursor.getColumnIndex("shop_address"));
			entity.chennelId = cursor.getString(cursor.getColumnIndex("shop_channel_id"));
			entity.isDiskDrive = cursor.getString(cursor.getColumnIndex("shop_is_disk_drive"));
			entity.chennelName = cursor.getString(cursor.getColumnIndex("shop_channel_name"));
			entity.isChiilerAvailable = cursor.getString(cursor.getColumnIndex("shop_is_chiller_available"));
			entity.isTakeOffAvailable = cursor.getString(cursor.getColumnIndex("shop_is_take_off_available"));
			entity.longitude =  cursor.getString( cursor.getColumnIndex( "shop_longitude")) ;
			entity.latitude =  cursor.getString( cursor.getColumnIndex( "shop_latitude")) ;
			entity.isCompetitionAvailable = cursor.getString(
					cursor.getColumnIndex("shop_is_competition_available")) ;
			entity.isChillerVerificationTab = cursor.getString(cursor.getColumnIndex("chiller_verification_tab"));
			entity.setHangerAllocated(cursor.getInt(cursor.getColumnIndex("is_hanger_allocated")));
			entity.setIsRtmAllocated(cursor.getString(cursor.getColumnIndex("shop_is_rtm_allocated")));
			entity.setShopGroupId(cursor.getInt(cursor.getColumnIndex("shop_group_id")));
			entity.setIsTradeLetterAllocated(cursor.getInt(cursor.getColumnIndex("shop_trade_letter")));
			entity.setIsPOPActive(cursor.getString(cursor.getColumnIndex("shop_is_pop_allocated")));
			entity.setIsRetailerRemarkActive(cursor.getString(cursor.getColumnIndex("is_retailer_remark_allocated")));
			entity.setIsAdditionalPicTab(cursor.getString(cursor.getColumnIndex("is_additional_pic_allocated")));
			entity.setIsVisited(cursor.getString(cursor.getColumnIndex("is_shop_visited")));
			entity.setIsQuestionModuleActive(cursor.getString(cursor.getColumnIndex("is_question_module_active")));
			entity.setIsGondolaActive(cursor.getString(cursor.getColumnIndex("gondola_active")));
			entity.setIsSurveyInfoActive(cursor.getString(cursor.getColumnIndex("survey_info_active")));
			entity.setLandmark(cursor.getString(cursor.getColumnIndex("shop_landmark")));
			entity.setArea(cursor.getString(cursor.getColumnIndex("shop_area")));
			entity.setIsNewShop(cursor.getString(cursor.getColumnIndex("shop_is_new_shop")));
			entity.setIsTeriaryModuleActive(cursor.getString(cursor.getColumnIndex("shop_tertiary_sale")));
			entity.setIsReRegistrationActive(cursor.getString(cursor.getColumnIndex("shop_re_registration")));
			entity.setIsAssetTrackingModuleActive(cursor.getString(cursor.getColumnIndex("shop_asset_verification")));
			vctShops.add(entity);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return vctShops;
	}
	/**
	 * Builds one Shop from the rows whose rout_id equals the first argument. When several rows
	 * match, the last one read is returned; when none match, the result is null.
	 */
	public static Shop getShopInfo(int shopid, int routeId){
		open();
		Cursor cursor = db.query(
				"shops_table", // a. table
				new String[]{"rout_id","shop_id",
						"shop_name","shop_address",
						"shop_channel_id","shop_channel_name",
						"shop_is_disk_drive","shop_is_chiller_available",
						"shop_is_take_off_available","shop_is_competition_available",
						"shop_longitude","shop_latitude",
						"chiller_verification_tab","is_hanger_allocated",
						"shop_is_rtm_allocated","shop_group_id",
						"shop_trade_letter","shop_is_pop_allocated",
						"is_retailer_remark_allocated","is_additional_pic_allocated",
						"is_shop_visited","is_question_module_active",
						"gondola_active","survey_info_active",
						"shop_area","shop_landmark",
						"shop_is_new_shop","expiry_issue"}, // b. column names
				"rout_id="+shopid, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		Shop entity = null;
		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			entity = new Shop();
			entity.rootId =cursor.getString( cursor.getColumnIndex("rout_id"));
			entity.id =  cursor.getString( cursor.getColumnIndex("shop_id"));
			entity.shop_name =  cursor.getString( cursor.getColumnIndex("shop_name")) ;
			entity.shopAddress =  cursor.getString( cursor.getColumnIndex("shop_address")) ;
			entity.chennelId =  cursor.getString( cursor.getColumnIndex("shop_channel_id")) ;
			entity.isDiskDrive =  cursor.getString( cursor.getColumnIndex("shop_is_disk_drive")) ;
			entity.chennelName =  cursor.getString( cursor.getColumnIndex("shop_channel_name")) ;
			entity.isChiilerAvailable =  cursor.getString( cursor.getColumnIndex("shop_is_chiller_available")) ;
			entity.isTakeOffAvailable =  cursor.getString( cursor.getColumnIndex("shop_is_take_off_available")) ;
			entity.longitude =  cursor.getString( cursor.getColumnIndex( "shop_longitude")) ;
			entity.latitude =  cursor.getString( cursor.getColumnIndex( "shop_latitude")) ;
			entity.isCompetitionAvailable = cursor.getString(
					cursor.getColumnIndex("shop_is_competition_available"));
			entity.isChillerVerificationTab = cursor.getString(cursor.getColumnIndex("chiller_verification_tab"));
			entity.setHangerAllocated(cursor.getInt(cursor.getColumnIndex("is_hanger_allocated")));
			entity.setIsRtmAllocated(cursor.getString(cursor.getColumnIndex("shop_is_rtm_allocated")));
			entity.setShopGroupId(cursor.getInt(cursor.getColumnIndex("shop_group_id")));
			entity.setIsTradeLetterAllocated(cursor.getInt(cursor.getColumnIndex("shop_trade_letter")));
			entity.setIsPOPActive(cursor.getString(cursor.getColumnIndex("shop_is_pop_allocated")));
			entity.setIsRetailerRemarkActive(cursor.getString(cursor.getColumnIndex("is_retailer_remark_allocated")));
			entity.setIsAdditionalPicTab(cursor.getString(cursor.getColumnIndex("is_additional_pic_allocated")));
			entity.setIsVisited(cursor.getString(cursor.getColumnIndex("is_shop_visited")));
			entity.setIsQuestionModuleActive(cursor.getString(cursor.getColumnIndex("is_question_module_active")));
			entity.setIsGondolaActive(cursor.getString(cursor.getColumnIndex("gondola_active")));
			entity.setIsSurveyInfoActive(cursor.getString(cursor.getColumnIndex("survey_info_active")));
			entity.setLandmark(cursor.getString(cursor.getColumnIndex("shop_landmark")));
			entity.setArea(cursor.getString(cursor.getColumnIndex("shop_area")));
			entity.setIsNewShop(cursor.getString(cursor.getColumnIndex("shop_is_new_shop")));
			// Unlike getSelectedRouteShop, this loader fills expiryIssue and skips the tertiary
			// sale, re-registration and asset verification flags.
			entity.setExpiryIssue(cursor.getString(cursor.getColumnIndex("expiry_issue")));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return entity;
	}
	
	
	
	/**
	 * Returns all routes, or null when routs_table is empty. The column names are used exactly as
	 * they are stored in the table.
	 */
	public static Vector<Route> getAllRoutesData() {
		open();
		Cursor cursor = db.query(
				"routs_table",
				new String[] { "rout_id", "toot_name", "root_date"},
				null, null, null, null, null);
		Vector<Route> vctRoutes = null;
		if(cursor.getCount() > 0){
			vctRoutes = new Vector<Route>();
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			Route entity = new Route();
			entity.setId(cursor.getString(cursor.getColumnIndex("rout_id")));
			entity.setRoute_title(cursor.getString(cursor.getColumnIndex("toot_name")));
			entity.setRouteDate(cursor.getString(cursor.getColumnIndex("root_date")));
			vctRoutes.add(entity);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return vctRoutes;
	}

	/**
	 * Returns the hanger rows of one survey. The vector is empty, never null, when there are none.
	 */
	public static Vector<MerchandiserHanger> getMerchandiserHangerData(int survey_id) {
		open();
		Vector<MerchandiserHanger> vctHangers = new Vector<MerchandiserHanger>();
		Cursor cursor = db.query(
				"hanger_merchandiser_table", // a. table
				new String[]{"survey_id", "hanger_id", "remark_id",
						"post_picture_time", "pre_picture_time"}, // b. column names
				"survey_id="+survey_id, // c. selections
				null, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		if(cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MerchandiserHanger hanger = new MerchandiserHanger();
			// Hanger id, remark id and both picture times are copied; survey_id is selected but
			// not set on the hanger.
			hanger.setHangerId(cursor.getInt(cursor.getColumnIndex("hanger_id")));
			hanger.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			hanger.setPrePicture(cursor.getString(cursor.getColumnIndex("pre_picture_time")));
			hanger.setPostPicture(cursor.getString(cursor.getColumnIndex("post_picture_time")));
			vctHangers.add(hanger);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return vctHangers;
	}

}
