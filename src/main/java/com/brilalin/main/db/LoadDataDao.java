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
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.blockbo.ChillerSurveyPosmDetail;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import android.util.Log;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.TertiarySurveyDetail;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import java.util.HashMap;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.ShopAction;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.SupervisorDataHolder;
import java.util.Hashtable;
import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.complaint.ComplaintGroup;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.bo.question.Question;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.Surveyor;

/*
 * LoadDataDao : Handle database operation which is related to load 
 * database object from the database  
 */
public class LoadDataDao extends DatabaseConnection{

	/**
	 * Class-wide SLF4J logger; it is static, so the static query methods can reach it without an
	 * instance.
	 */
	static Logger LOG = LoggerFactory.getLogger(LoadDataDao.class);

	/**
	 * The constructor only hands the context to DatabaseConnection. The query methods below are
	 * static and work through the inherited static open(), close() and db, so they are called on
	 * the class rather than on an instance.
	 */
	public LoadDataDao(Context context) {
		super(context);
	}

	/**
	 * Returns today's TPOSM loading rows for one product type, as an empty list when none match.
	 * The date test compares the calendar day of created_date_time with the day part of
	 * Utils.getCurrentDateTime(), so a row of the right type from an earlier day is left out.
	 */
	public static ArrayList<TposmLoading> getTPOSMLoadingData(String productType ){

		
		open();
		ArrayList<TposmLoading> tposmList = new ArrayList<TposmLoading>();
		// The FROM and WHERE text is kept apart from the select list and appended to it below. The
		// product type is bound to the single ? placeholder, while the current date time is
		// spliced into the strftime call as a quoted literal.
		String query = "  FROM tpsom_category_loading_sync_table" +
				" WHERE tposm_product_type=? AND  ((date(created_date_time) = strftime('%Y-%m-%d','"+Utils.getCurrentDateTime()+"')))";

		// Columns are read back by position, so the select list order (map id, category, type,
		// quantity, date, product type) must stay in step with indexes 0 to 5 in the loop.
		Cursor cursor = db.rawQuery(" SELECT " +
				"   tposm_category_map_id, tpsom_category_id,tpsom_type_id,tposm_quantity,created_date_time,tposm_product_type "+query,
				new String[]{String.valueOf(productType)});

		// moveToFirst() runs only when there are rows. On an empty cursor Android's isAfterLast()
		// already returns true, so the loop body never runs and the caller gets the empty list.
		// The same guard appears in nearly every method of this class.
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

		// The cursor is closed before close() so nothing still reads through the handle once the
		// connection is released.
		cursor.close();
		close();
		return tposmList;
	}
	/**
	 * Reports the optional column of modules_table for one shop and module title, or "N" when no
	 * row matches. The title is bound as an argument while shop_id is concatenated into the
	 * selection; if several rows match, the loop overwrites optional on each one, so the last row
	 * read decides the answer.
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
	 * Lists every row of loading_table as Image objects with time, url, date and type. The list is
	 * only created when the cursor has rows, so an empty table returns null rather than an empty
	 * list and callers must check for null before iterating.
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
			// The url column is stored as the Image's path, not through setUrl.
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
	 * Returns every stored question answer for one survey; the shop_id parameter is matched
	 * against the survey_id column. The list is never null and is empty when nothing matches.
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
			// question_id is read first because it decides, further down, whether utilization is
			// copied.
			int question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
			MerchandiserQuestionDetail merchandiserQuestion = new MerchandiserQuestionDetail();
			merchandiserQuestion.setQuestionId(question_id);
			merchandiserQuestion.setOptionId(cursor.getInt(cursor.getColumnIndex("option_id")));
			merchandiserQuestion.setAsseTypeCategoryId(cursor.getInt(cursor.getColumnIndex("asset_type_category_id")));
			merchandiserQuestion.setOptionValue(cursor.getString(cursor.getColumnIndex("question_value")));
			merchandiserQuestion.setQuestionCategoryId(cursor.getInt(cursor.getColumnIndex("question_category_id")));
			merchandiserQuestion.setVisitTime(cursor.getString(cursor.getColumnIndex("visit_date_time")));
			// Utilization is copied only for question 1; for any other question the field keeps
			// whatever default MerchandiserQuestionDetail gives it.
			if(question_id == 1){
				merchandiserQuestion.setUtilization(cursor.getInt(cursor.getColumnIndex("utilization")));
			}
			// The end-cap Image built here carries only the capture time, while
			// getMerchandiserQuestionDetailsData also fills the url for question 1.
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
	 * True when at least one answer row exists for this survey and question category. Both ids are
	 * concatenated into the selection as numbers, and the loop sets the flag on every row, so any
	 * row count above zero yields true and zero rows leave it false.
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
	 * Counts answer rows for one survey and asset type category by stepping through the cursor and
	 * adding one per row; the result equals the cursor's row count and is 0 when nothing matches.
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
	 * Looks up the answer to one question for an asset category and survey, all three concatenated
	 * into the selection. Only the first row is used and null comes back when there is none.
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
			// For question 1 the answer also carries utilization and an end-cap Image with both
			// time and url; other questions get only the option and asset category.
			if(question_id == 1){
				merchandiserQuestion.setUtilization(cursor.getInt(cursor.getColumnIndex("utilization")));
				Image image = new Image();
				image.setTime(cursor.getString(cursor.getColumnIndex("image_time")));
				image.setUrl(cursor.getString(cursor.getColumnIndex("image_url")));
				merchandiserQuestion.setEndCapImage(image);
			}
			// The break ends the loop after the first row, so any further matching rows are
			// ignored.
			break;
		}

		cursor.close();
		close();
		return merchandiserQuestion;
	}
	/**
	 * Reads every qualitative measure row in the table with no filter. The list is created only
	 * when rows exist, so an empty table yields null instead of an empty list.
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
				// visit_date_time becomes the measure's date; getQualitativeMeasureData filters on
				// that same column.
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
	 * Finds the measure for one merchandiser, remark type, visit date and review type. The two ids
	 * are concatenated, while date and type are bound and must match the stored text exactly. Only
	 * the first row is read; null means no match.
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
			break;
		}

		cursor.close();
		close();
		return qualitativeMeasures;

	}
	/**
	 * Loads the shops of one route together with all their module flags. A route_id of 0 or less
	 * drops the filter and returns every shop in shops_table. Null, not an empty vector, is
	 * returned when no shop matches.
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
			// This branch lists the same columns in a different order; every value below is
			// fetched with getColumnIndex by name, so the order has no effect on the result.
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
		while (!cursor.isAfterLast()) {
			Shop entity = new Shop();
			// Most flags are copied as raw strings; only is_hanger_allocated, shop_group_id and
			// shop_trade_letter are read as ints.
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
	 * Builds the Shop whose rout_id equals the first argument and whose shop_id equals the second
	 * (the caller passes the route, then the shop); when none matches, the result is null.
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
				"rout_id="+shopid+" AND shop_id=?", // c. selections
				new String[]{"" + routeId}, // d. selections args
				null, // e. group by
				null, // f. having
				null); // g. order by

		// entity is replaced on every row, so if route and shop ids match more than one row the
		// last one read is returned.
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
			// expiry_issue is only loaded here; the shop list methods in this class leave it
			// unset.
			entity.setExpiryIssue(cursor.getString(cursor.getColumnIndex("expiry_issue")));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return entity;
	}
	
	
	
	/**
	 * Returns every route as id, title and date, the title being held in the toot_name column.
	 * Null is returned when routs_table is empty, so callers must check before iterating.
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
	 * Hanger entries recorded for one survey, with the survey id concatenated into the selection.
	 * The vector is created up front, so it comes back empty, not null, when nothing was recorded.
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
			hanger.setHangerId(cursor.getInt(cursor.getColumnIndex("hanger_id")));
			hanger.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
			// The pre and post picture columns hold capture times, which go into the hanger's pre
			// and post picture fields.
			hanger.setPrePicture(cursor.getString(cursor.getColumnIndex("pre_picture_time")));
			hanger.setPostPicture(cursor.getString(cursor.getColumnIndex("post_picture_time")));
			vctHangers.add(hanger);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return vctHangers;
	}


    /**
     * Joins shops_table with abnormal_shops_table on shop_id and returns each match together with
     * its reason. With this inner join a shop with no abnormal row is left out, and a shop with
     * several abnormal rows appears once per row. Null comes back when there are no matches.
     */
    public static Vector<Shop> getAbnormalShopList() {

        Vector<Shop> shops = null;
        open();
        String sql = "SELECT rout_id,shp_list.shop_id,shop_name,shop_address,shop_channel_id,shop_channel_name,shop_is_disk_drive,shop_is_chiller_available,shop_is_take_off_available,shop_is_competition_available,shop_longitude,shop_latitude,chiller_verification_tab,is_hanger_allocated,shop_is_rtm_allocated,shop_group_id,shop_trade_letter,shop_is_pop_allocated,reason,is_retailer_remark_allocated,is_additional_pic_allocated,is_question_module_active,gondola_active,survey_info_active FROM shops_table shp_list,abnormal_shops_table abnormal_shop WHERE shp_list.shop_id=abnormal_shop.shop_id";
        Cursor c = db.rawQuery(sql, null);
        Shop shop;
        if (c.getCount() > 0) {
            shops = new Vector<Shop>();
            c.moveToFirst();
        }
        while (c.isAfterLast() == false) {
            shop = new Shop();
            shop.rootId = c.getString(c.getColumnIndex("rout_id"));
            shop.id = c.getString(c.getColumnIndex("shop_id"));
            shop.shop_name = c.getString(c.getColumnIndex("shop_name"));
            shop.shopAddress = c.getString(c.getColumnIndex("shop_address"));
            shop.chennelId = c.getString(c.getColumnIndex("shop_channel_id"));
            shop.isDiskDrive = c.getString(c.getColumnIndex("shop_is_disk_drive"));
            shop.chennelName = c.getString(c.getColumnIndex("shop_channel_name"));
            shop.isChiilerAvailable = c.getString(c.getColumnIndex("shop_is_chiller_available"));
            shop.isTakeOffAvailable = c.getString(c.getColumnIndex("shop_is_take_off_available"));
            shop.longitude = c.getString(c.getColumnIndex("shop_longitude"));
            shop.latitude = c.getString(c.getColumnIndex("shop_latitude"));
            shop.isCompetitionAvailable = c.getString(c.getColumnIndex("shop_is_competition_available"));
            shop.isChillerVerificationTab = c.getString(c.getColumnIndex("chiller_verification_tab"));
            shop.setHangerAllocated(c.getInt(c.getColumnIndex("is_hanger_allocated")));
            shop.setIsRtmAllocated(c.getString(c.getColumnIndex("shop_is_rtm_allocated")));
            shop.setShopGroupId(c.getInt(c.getColumnIndex("shop_group_id")));
            shop.setIsTradeLetterAllocated(c.getInt(c.getColumnIndex("shop_trade_letter")));
            shop.setIsPOPActive(c.getString(c.getColumnIndex("shop_is_pop_allocated")));
            shop.setIsRetailerRemarkActive(c.getString(c.getColumnIndex("is_retailer_remark_allocated")));
            shop.setIsAdditionalPicTab(c.getString(c.getColumnIndex("is_additional_pic_allocated")));
            shop.setIsQuestionModuleActive(c.getString(c.getColumnIndex("is_question_module_active")));
            shop.setIsGondolaActive(c.getString(c.getColumnIndex("gondola_active")));
            shop.setIsSurveyInfoActive(c.getString(c.getColumnIndex("survey_info_active")));
            shop.setReason(c.getString(c.getColumnIndex("reason")));

            shops.add(shop);
            c.moveToNext();
        }
        c.close();
        close();
        return shops;
    }

    /**
     * Same shape as getAbnormalShopList but joined with red_flag_shops_table; GROUP BY
     * shp_list.shop_id collapses a shop with several red-flag rows into a single Shop. No reason
     * column is read here.
     */
    public static Vector<Shop> getRedFlagShopList() {

        Vector<Shop> shops = null;
        open();
        String sql = "SELECT rout_id,shp_list.shop_id,shop_name,shop_address,shop_channel_id,shop_channel_name,shop_is_disk_drive,shop_is_chiller_available,shop_is_take_off_available,shop_is_competition_available,shop_longitude,shop_latitude,chiller_verification_tab,is_hanger_allocated,shop_is_rtm_allocated,shop_group_id,shop_trade_letter,shop_is_pop_allocated,is_retailer_remark_allocated,is_additional_pic_allocated,is_question_module_active,gondola_active,survey_info_active FROM shops_table shp_list,red_flag_shops_table abnormal_shop WHERE shp_list.shop_id=abnormal_shop.shop_id GROUP BY shp_list.shop_id";
        Cursor c = db.rawQuery(sql, null);
        Shop shop;
        if (c.getCount() > 0) {
            shops = new Vector<Shop>();
            c.moveToFirst();
        }
        while (c.isAfterLast() == false) {
            shop = new Shop();
            shop.rootId = c.getString(c.getColumnIndex("rout_id"));
            shop.id = c.getString(c.getColumnIndex("shop_id"));
            shop.shop_name = c.getString(c.getColumnIndex("shop_name"));
            shop.shopAddress = c.getString(c.getColumnIndex("shop_address"));
            shop.chennelId = c.getString(c.getColumnIndex("shop_channel_id"));
            shop.isDiskDrive = c.getString(c.getColumnIndex("shop_is_disk_drive"));
            shop.chennelName = c.getString(c.getColumnIndex("shop_channel_name"));
            shop.isChiilerAvailable = c.getString(c.getColumnIndex("shop_is_chiller_available"));
            shop.isTakeOffAvailable = c.getString(c.getColumnIndex("shop_is_take_off_available"));
            shop.longitude = c.getString(c.getColumnIndex("shop_longitude"));
            shop.latitude = c.getString(c.getColumnIndex("shop_latitude"));
            shop.isCompetitionAvailable = c.getString(c.getColumnIndex("shop_is_competition_available"));
            shop.isChillerVerificationTab = c.getString(c.getColumnIndex("chiller_verification_tab"));
            shop.setHangerAllocated(c.getInt(c.getColumnIndex("is_hanger_allocated")));
            shop.setIsRtmAllocated(c.getString(c.getColumnIndex("shop_is_rtm_allocated")));
            shop.setShopGroupId(c.getInt(c.getColumnIndex("shop_group_id")));
            shop.setIsTradeLetterAllocated(c.getInt(c.getColumnIndex("shop_trade_letter")));
            shop.setIsPOPActive(c.getString(c.getColumnIndex("shop_is_pop_allocated")));
            shop.setIsRetailerRemarkActive(c.getString(c.getColumnIndex("is_retailer_remark_allocated")));
            shop.setIsAdditionalPicTab(c.getString(c.getColumnIndex("is_additional_pic_allocated")));
            shop.setIsQuestionModuleActive(c.getString(c.getColumnIndex("is_question_module_active")));
            shop.setIsGondolaActive(c.getString(c.getColumnIndex("gondola_active")));
            shop.setIsSurveyInfoActive(c.getString(c.getColumnIndex("survey_info_active")));

            shops.add(shop);
            c.moveToNext();
        }
        c.close();
        close();
        return shops;
    }

    /**
     * Hanger types assigned to one shop on one route; both ids are concatenated into the
     * selection. The vector always exists and is empty when nothing is assigned.
     */
    public static Vector<ShopHanger> getShopHangerData(int shopId, int routeId) {
        open();
        Vector<ShopHanger> shopHangers = new Vector<ShopHanger>();
        Cursor cursor = db.query("shop_hanger_table",
                new String[]{"shop_id", "rout_id", "shop_hanger_type", "shop_hanger_type_title"},
                "shop_id=" + shopId + " AND rout_id=" + routeId, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {
            ShopHanger shopHanger = new ShopHanger();
            shopHanger.setShopId(cursor.getInt(cursor.getColumnIndex("shop_id")));
            shopHanger.setRouteId(cursor.getInt(cursor.getColumnIndex("rout_id")));
            shopHanger.setHangerType(cursor.getInt(cursor.getColumnIndex("shop_hanger_type")));
            shopHanger.setHangerTitle(cursor.getString(cursor.getColumnIndex("shop_hanger_type_title")));
            shopHangers.add(shopHanger);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shopHangers;
    }

    /**
     * Market intelligence images for one survey, each wrapped with its category id and an Image
     * holding url and time. The list is null when the survey has none, so callers must check
     * before iterating.
     */
    public static ArrayList<MarketIntelligenceImages> getMarketIntelligence(long surveyId) {
        open();
        Cursor cursor = db.query("market_intelligence_table",
                new String[]{"_id", "survey_id", "category_id", "image_url", "image_time"},
                "survey_id=" + surveyId, null, null, null, null);
        ArrayList<MarketIntelligenceImages> marketIntelligenceImages = null;
        if (cursor.getCount() > 0) {
            marketIntelligenceImages = new ArrayList<>();
            cursor.moveToFirst();
        }
        MarketIntelligenceImages market;
        while (cursor.isAfterLast() == false) {
            market = new MarketIntelligenceImages();
            market.setSurveyId(cursor.getInt(cursor.getColumnIndex("survey_id")));
            market.setCategoryId(cursor.getInt(cursor.getColumnIndex("category_id")));
            Image image = new Image();
            image.setTime(cursor.getString(cursor.getColumnIndex("image_time")));
            image.setUrl(cursor.getString(cursor.getColumnIndex("image_url")));
            market.setImage(image);
            marketIntelligenceImages.add(market);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return marketIntelligenceImages;
    }

    /**
     * POSM deployment remarks for one chiller in one survey; only category and remark are copied
     * into each detail. The list is empty, not null, when nothing matches.
     */
    public static ArrayList<ChillerSurveyPosmDetail> getPosmDeploymentData(int surveyId, int chillerId) {
        open();

        ArrayList<ChillerSurveyPosmDetail> posmDetails = new ArrayList<>();
        Cursor cursor = db.query("posm_deployment_table",
                new String[]{"chiller_id", "category_id", "remark_id", "survey_id"},
                "survey_id=" + surveyId + " AND chiller_id=" + chillerId, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        ChillerSurveyPosmDetail chillerSurveyPosmDetail;
        while (cursor.isAfterLast() == false) {
            chillerSurveyPosmDetail = new ChillerSurveyPosmDetail();
            chillerSurveyPosmDetail.setCategoryId(cursor.getInt(cursor.getColumnIndex("category_id")));
            chillerSurveyPosmDetail.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
            posmDetails.add(chillerSurveyPosmDetail);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return posmDetails;
    }

    /**
     * Lists supervisor attendance rows still at sync_flag=0, returning an empty list when all of
     * them are synced. Column names and setters cross over: visit_date_time goes to setDate and
     * the date column to setDateTime.
     */
    public static ArrayList<SupervisorAttendance> supervisorAttendanceList() {
        open();
        ArrayList<SupervisorAttendance> supervisorAttendances = new ArrayList<>();
        Cursor cursor = db.query(
                "own_attendance_table",
                new String[]{"supervisor_id", "remark_id",
                        "visit_date_time", "sync_flag", "latitude", "longitude", "date"},
                "sync_flag=0", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        SupervisorAttendance supervisorAttendance;
        while (cursor.isAfterLast() == false) {
            supervisorAttendance = new SupervisorAttendance();
            supervisorAttendance.setSupervisorId(cursor.getInt(cursor.getColumnIndex("supervisor_id")));
            supervisorAttendance.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
            supervisorAttendance.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
            supervisorAttendance.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            supervisorAttendance.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
            supervisorAttendance.setDateTime(cursor.getString(cursor.getColumnIndex("date")));
            supervisorAttendances.add(supervisorAttendance);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return supervisorAttendances;
    }

    /**
     * Looks up supervisor attendance by the exact visit_date_time text, bound as an argument; null
     * when no row has that value.
     */
    public static SupervisorAttendance getSupervisorAttendance(String visitDateTime) {
        open();
        SupervisorAttendance supervisorAttendance = null;
        Cursor cursor = db.query("own_attendance_table",
                new String[]{"supervisor_id", "remark_id", "visit_date_time"}, "visit_date_time=?", new String[]{String.valueOf(visitDateTime)}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        // The last matching row wins
        while (cursor.isAfterLast() == false) {
            supervisorAttendance = new SupervisorAttendance();
            supervisorAttendance.setSupervisorId(cursor.getInt(cursor.getColumnIndex("supervisor_id")));
            supervisorAttendance.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
            supervisorAttendance.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
            cursor.moveToNext();

        }
        cursor.close();
        close();
        return supervisorAttendance;
    }

    /**
     * Merchandiser attendance rows with sync_flag=0. Unlike supervisorAttendanceList, this returns
     * null, not an empty list, when there are none.
     */
    public static ArrayList<MerchandiserAttendance> merchandiserAttendanceList() {
        open();
        ArrayList<MerchandiserAttendance> merchandiserAttendances = null;
        Cursor cursor = db.query("attendance_table", new String[]{"merchandiser_id", "remark_id", "visit_date_time", "sync_flag"},
                "sync_flag=0",
                null, null, null, null);
        if (cursor.getCount() > 0) {
            merchandiserAttendances = new ArrayList<>();
            cursor.moveToFirst();
        }
        MerchandiserAttendance attendance;
        while (cursor.isAfterLast() == false) {
            attendance = new MerchandiserAttendance();
            attendance.setMerchandiserId(cursor.getInt(cursor.getColumnIndex("merchandiser_id")));
            attendance.setDate(cursor.getString(cursor.getColumnIndex("visit_date_time")));
            attendance.setRemarkId(cursor.getInt(cursor.getColumnIndex("remark_id")));
            merchandiserAttendances.add(attendance);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return merchandiserAttendances;
    }

    /**
     * Per-category timing records of one survey at one shop on one route, read by position into
     * SurveyTiming objects. The list is empty when nothing matches.
     */
    public static ArrayList<SurveyTiming> getSurveyTiming(long surveyId, int shopId, int routeId) {
        open();
        ArrayList<SurveyTiming> surveyTimings = new ArrayList<>();

        String sql = "SELECT category_id,type_id,availability_start_time,availability_end_time,primary_start_time,primary_end_time,secondary_start_time,secondary_end_time,facing_start_time,facing_end_time,availability_count_start_time,availability_count_end_time FROM "
                + "merchandiser_survey_timing WHERE shop_id= ? AND rout_id=? AND merchandiser_survey_id=?";
        SurveyTiming surveyTiming;
        // Arguments follow the placeholder order shop_id, rout_id, merchandiser_survey_id, which
        // differs from the method's parameter order of survey, shop, route.
        String[] where = {shopId + "", routeId + "", surveyId + ""};
        Cursor cursor = db.rawQuery(sql, where);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {
            surveyTiming = new SurveyTiming();
            // Indexes 0 to 11 map one to one onto the select list: category, type, then start and
            // end pairs for availability, primary, secondary, facing and availability count.
            surveyTiming.setCategoryId(cursor.getInt(0));
            surveyTiming.setTypeId(cursor.getInt(1));
            surveyTiming.setAvailStartTime(cursor.getString(2));
            surveyTiming.setAvailEndTime(cursor.getString(3));
            surveyTiming.setPrimaryStartTime(cursor.getString(4));
            surveyTiming.setPrimaryEndTime(cursor.getString(5));
            surveyTiming.setSecondaryStartTime(cursor.getString(6));
            surveyTiming.setSecondaryEndTime(cursor.getString(7));
            surveyTiming.setFacingStartTime(cursor.getString(8));
            surveyTiming.setFacingEndTime(cursor.getString(9));
            surveyTiming.setAvailiblityCountStartTime(cursor.getString(10));
            surveyTiming.setAvailiblityCountEndTime(cursor.getString(11));
            surveyTimings.add(surveyTiming);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return surveyTimings;
    }

    /**
     * Every check-in record, read by position as route, visit time, longitude and latitude; the
     * list is empty when the table is.
     */
    public static ArrayList<CheckInStat> getCheckInStats() {
        open();
        ArrayList<CheckInStat> checkInStats = new ArrayList<>();
        String sql = "select    rout_id,visit_date_time,longitude,latitude from check_in_table_stats";
        Cursor c = db.rawQuery(sql, null);
        CheckInStat stat;
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (c.isAfterLast() == false) {
            stat = new CheckInStat();

            stat.setRouteId(c.getInt(0));
            stat.setVisitDateTime(c.getString(1));
            stat.setLongitude(c.getString(2));
            stat.setLatitude(c.getString(3));
            checkInStats.add(stat);
            c.moveToNext();
        }
        c.close();
        close();
        return checkInStats;
    }

    /**
     * Share-of-shelf targets and totals per category for one route and shop, bound in that order.
     * Every value is read with getInt, so the share_of_shelf figure arrives as an integer.
     */
    public static ArrayList<ShareOfShelf> getShareOfShelf(int routId, int shopId) {
        open();
        ArrayList<ShareOfShelf> shares = new ArrayList<ShareOfShelf>();

        String sql = "select    category_id,desired_facing,minimum_required_facing ,total_facing,share_of_shelf from share_of_shelf_table where rout_id=? AND shop_id=?";
        String[] args = {routId + "", shopId + ""};
        Cursor c = db.rawQuery(sql, args);
        ShareOfShelf shareOfShelf;
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (c.isAfterLast() == false) {
            shareOfShelf = new ShareOfShelf();
            shareOfShelf.setCategoryId(c.getInt(0));
            shareOfShelf.setDesiredfacing(c.getInt(1));
            shareOfShelf.setMinFacing(c.getInt(2));
            shareOfShelf.setTotalfacing(c.getInt(3));
            shareOfShelf.setShareshelf(c.getInt(4));
            shares.add(shareOfShelf);
            c.moveToNext();
        }
        c.close();
        close();
        return shares;
    }

    // A category id above zero narrows the query to that category; "Y" includes competition products.
    public static Vector<Product> getChillerProduct(int chennelId, String competition, int shopCHannelId, int categoryId) {
        // Four query texts come from two choices: a positive categoryId adds ct.category_id=?, and
        // any competition value other than "Y" adds prdt.is_compettion bound to
        // Constants.SCANDARY_DISPLAY_TYPE_UNIT. The first parameter, chennelId, is bound to
        // ct.category_dataType and shopCHannelId to ct.category_chennel_id.
        open();
        Vector<Product> assetProducts = new Vector<Product>();
        String sql = "";
        String[] args;
        Cursor c;
        if (categoryId > 0) {
            // equals is called on the competition argument itself, so a null value throws
            // NullPointerException before any query runs.
            if (competition.equals("Y")) {
                sql = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   "
                        + "WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
                        + "AND ct.category_chennel_id=? AND ct.category_id=?";
                args = new String[]{chennelId + "", shopCHannelId + "", categoryId + ""};
            } else {
                sql = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   "
                        + "WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
                        + "AND ct.category_chennel_id=? AND ct.category_id=? AND prdt.is_compettion=?";
                args = new String[]{chennelId + "", shopCHannelId + "", categoryId + "", Constants.SCANDARY_DISPLAY_TYPE_UNIT + ""};
            }
        } else {
            if (competition.equals("Y")) {
                sql = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   "
                        + "WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
                        + "AND ct.category_chennel_id=?";
                args = new String[]{chennelId + "", shopCHannelId + ""};
            } else {
                sql = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   "
                        + "WHERE  ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type  AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
                        + "AND ct.category_chennel_id=? AND prdt.is_compettion=?";
                args = new String[]{chennelId + "", shopCHannelId + "", Constants.SCANDARY_DISPLAY_TYPE_UNIT + ""};
            }

        }

        c = db.rawQuery(sql, args);
        if (c.getCount() > 0) {
            c.moveToFirst();
        }

        Product product;
        while (c.isAfterLast() == false) {

            product = new Product();
            // Columns are looked up with table-prefixed names; Android's cursor drops everything
            // up to the last dot when resolving a column index, so these resolve to product_id,
            // product_name, product_facing_id and depth_id.
            product.setProductId(c.getString(c.getColumnIndex("prdt.product_id")));
            product.setProductName(c.getString(c.getColumnIndex("prdt.product_name")));
            product.setFacing(c.getInt(c.getColumnIndex("prdt.product_facing_id")));
            product.setDepth(c.getInt(c.getColumnIndex("prdt.depth_id")));
            assetProducts.add(product);
            c.moveToNext();
        }
        c.close();
        close();
        return assetProducts;
    }

	/*
	 * Static query methods that read survey, planogram, chiller, product and route data
	 * from the local database.
	 */

	public static ArrayList<SecondaryDisplay> getScandaryDisplayInfo(
			long serveyId, int shopId, int rootId) {
		// Returns secondary display entries for one survey, shop and route, the three values bound
		// as text in that order. Each display gets an Image holding only its capture time. The
		// list is empty when nothing matches.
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
		String str[] = new String[] { "" + serveyId, "" + shopId, "" + rootId };
		Cursor cursor = db.rawQuery(selectQuery, str);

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
			Image image = new Image();
			image.setTime(cursor.getString(cursor
					.getColumnIndex("image_datetime")));
			secondaryDisplay.setImage(image);
			secondaryDisplay.setUtilization(cursor.getInt(cursor
					.getColumnIndex("utilization")));
			// display_no is kept as a string while the other ids and utilization are read as ints.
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

	/**
	 * count(*) always yields exactly one row, so the loop runs once and returns the number of
	 * attendance rows whose visit_date_time equals the given text; 0 when none do.
	 */
	public static int getAttendanceCount(String visitDateTime) {
		int count = 0;
		open();
		String selectQuery = "SELECT count(*)" + " FROM "
				+ " attendance_table" + " where "
				+ "visit_date_time" + "=?";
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

	/**
	 * Counts planogram_images rows whose image_path is set, one increment per row. The gap between
	 * this and getPlanogramImagesCountTotal is the number of ids getPlanogramImages() returns:
	 * with 10 rows in total and 7 paths set, that list holds 3 ids.
	 */
	public static int getPlanogramCountRemaining() {
		int count = 0;
		open();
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

	/**
	 * Counts every planogram_images row by walking the cursor, one increment per row; 0 for an
	 * empty table.
	 */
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

	/**
	 * Returns the planogram_image values for an asset type, channel and action. The method takes
	 * the channel first, but the arguments are bound as asset type, channel, action to match the
	 * placeholders.
	 */
	public static ArrayList<String> getPlanogramImages(String channelId,
			String assetType, int actionId) {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "planogram_image" + " "
				+ " FROM " + "planogram" + " WHERE "
				+ "asset_type_id" + " = ? AND "
				+ "channel_id" + " = ?" + " AND "
				+ "complaint_action_id" + " =?";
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

	
	/**
	 * Planogram image references for one question category, joined to planogram_images so only
	 * images of the given planogram_type are kept. The arguments bind category then type, the
	 * reverse of the parameter order.
	 */
	public static ArrayList<String> getQuestionPlanogram(String type, int questionCategoryId) {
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
	
	
	/**
	 * Same join as the two-argument version, narrowed further to one channel; arguments bind as
	 * category, type, channel.
	 */
	public static ArrayList<String> getQuestionPlanogram(String type, int questionCategoryId,int channelId) {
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
	
	
	/**
	 * Planogram images of one asset type whose linked planogram_images row has the given type; the
	 * binding order is asset type then type, again reversed from the parameters.
	 */
	public static ArrayList<String> getPlanogramImageByType(String type, String assetType) {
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
	
	/**
	 * Planogram images for an asset type, channel and shop, bound in that order; an empty list
	 * comes back when none match.
	 */
	public static ArrayList<String> getPlanogramImagesShopWise(String channelId,
			String assetType,int shopId) {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "planogram_image" + " "
				+ " FROM " + "planogram" + " WHERE "
				+ "asset_type_id" + "=?  AND "
				+ "channel_id" + "=?" + " AND "
				+ "shop_id" + "=?";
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

	/**
	 * Planogram images for an asset type and channel with no action or shop filter; the asset type
	 * is bound first although the channel is the first parameter.
	 */
	public static ArrayList<String> getPlanogramImages(String channelId,
			String assetType) {
		open();
		ArrayList<String> list = new ArrayList<String>();
		String selectQuery = "SELECT  " + "planogram_image" + " "
				+ " FROM " + "planogram" + " WHERE "
				+ "asset_type_id" + "=?  AND "
				+ "channel_id" + "=?";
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
	 * Ids of the planogram_images rows that have no image_path yet, as strings; these are the
	 * complement of the rows getPlanogramCountRemaining counts.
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

	/**
	 * Every planogram_images row as a PlanogramImages object with id, title, path, active flag and
	 * creation time; the list is empty, not null, for an empty table.
	 */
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
		// id, active and created_datetime are qualified with planogram_images so the join takes
		// them from that table; title and image_path are left bare. The cursor still names the
		// results id, active and created_datetime for the lookups below.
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

		// The binding order asset type, channel, action matches the placeholders rather than the
		// parameter order.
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

	

	/**
	 * Chiller pictures for one shop, route and chiller type, bound in that order. Each image is
	 * read as a raw blob together with its capture time; the list is empty when none are stored.
	 */
	public static ArrayList<Picture> getChillerImage(String shopChillerType,
			String rootId, String shopId) {
		open();
		String selectQuery = "SELECT    "
				+ "shop_chiller_image_image" + ","
				+ "shop_chiller_image_image_time"
				+ " FROM " + "shop_chiller_image_table" + " WHERE "
				+ "shop_id" + "=?" + " AND " + "rout_id"
				+ "=?" + " AND " + "shop_chiller_image" + "=?";
		String[] str = new String[] { shopId, rootId, shopChillerType };
		ArrayList<Picture> list = new ArrayList<Picture>();
		Cursor cursor = db.rawQuery(selectQuery, str);
		if (cursor.getCount() > 0)
			cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Picture picture = new Picture();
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
	 * Counts products of a channel whose product_data_type is "0". count(*) gives a single row, so
	 * the result is 0 when nothing matches.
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
	 * Counts the product answers of data type "0" saved under one survey; the survey id is bound
	 * as text.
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
	 * Cleans up every survey already marked sync_flag=1 in mer_data_table. For each one it deletes
	 * the product answers of that shop on the same calendar day, then the survey row itself, then
	 * its rows in the image, display disk, asset tracking and retailer remark tables.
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

				// Product answers are matched by shop and by the day part of visit_time, not by
				// survey id: a synced survey of shop 40 removes every product_data_table row for
				// shop 40 dated that same day, whichever survey saved it.
				db.delete("product_data_table",
						"shop_id" + "= ?"
								+ " and strftime('%Y-%m-%d', " + "visit_time" + ") = strftime('%Y-%m-%d', ?)",
						new String[] { String.valueOf(shopId), String.valueOf(visitTime) });

				db.delete("mer_data_table",
						"_id" + "= ?",
						new String[] { String.valueOf(id) });

				// These child tables refer to the survey through merchandiser_survey_id, which
				// holds the mer_data_table _id read above.
				db.delete("merchandiser_surveys_images","merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				db.delete("display_disk_table", "merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				db.delete("asset_tracking_table", "merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				db.delete("retailer_remarks_table", "merchandiser_survey_id"+ "= ?",new String[] { String.valueOf(id) });
				// A null where clause deletes every row of time_change_log_table, and this runs
				// once for each synced survey.
				db.delete("time_change_log_table",null,null);

				mainTableCursor.moveToNext();
			}
		}
		mainTableCursor.close();
		close();
	}

	/**
	 * All chiller types recorded for a shop on a route, both bound as text, with image blob,
	 * remark, times, question, utilization and verification fields. The list is empty when the
	 * shop has none.
	 */
	public static ArrayList<ShopChillerList> getShopChiller(String shopId, String rootId){

		open();
		ArrayList<ShopChillerList> list = new ArrayList<ShopChillerList>();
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
			shopChillerList.setChillerVerificationImage(cursor.getString(cursor.getColumnIndex("verification_image_time")));

			list.add(shopChillerList);
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return list;
	}

	/**
	 * Looks up one chiller type of a shop and route. Only the ids and verification_code_active are
	 * filled, and that column, not verification_code_, goes into the verification code field. The
	 * last matching row wins and null means no match.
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
			shopChillerList.setChillerVerificationCode(cursor.getString(cursor.getColumnIndex("verification_code_active")));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return shopChillerList;
	}

	/**
	 * Reads one route by id. An if instead of a loop means only the first matching row is used,
	 * and null comes back when the id is unknown.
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
			rout.setId(cursor.getString(0));
			rout.setRoute_title(cursor.getString(1));
			rout.setRouteDate(cursor.getString(2));
			cursor.moveToNext();
		}
		cursor.close();
		close();
		return rout;

	}

	/**
	 * Number of mer_data_table rows flagged sync_flag=1. count(*) yields a single row, so the
	 * result is 0 when none are synced.
	 */
	public static int getTotalSyncShopsCount(){
		open();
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

	/**
	 * Number of surveys still at sync_flag=0 with storage_type_id 1, using the same single-row
	 * count(*) pattern as getTotalSyncShopsCount.
	 */
	public static int getNonSyncShopsCount(){
		open();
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


    /**
     * Builds the upload object for one unsent tertiary survey: the limit "1" picks at most one
     * mer_data_table row with storage type 1 and sync_flag 0, and null comes back when there is
     * none. Besides returning the survey, it writes that row's off-take delivery flag and
     * coordinates into the UploadAbleDataConteiner singleton.
     */
    public static TertiarySurvey getTertiarySalesData(Context context) {
        TertiarySurvey tertiarySurvey = null;
        ArrayList<TertiarySurveyDetail> tertiarySurveyDetails;
        ArrayList<TertiaryGroupData> tertiaryGroupDatas = new ArrayList<TertiaryGroupData>();

        open();
        String whereClause = "storage_type_id='1' AND sync_flag=0";
        Cursor shopCursor = db.query("mer_data_table", new String[]{"_id",
                "root_id",
                "shop_id", "remark_id", "visit_time",
                "chennel_id",
                "off_take_delivery",
                "m_shop_longitude", "m_shop_latitude", "shop_pic_time",
                "off_take_picture"}, whereClause, null, null, null, "1");
        if (shopCursor.getCount() > 0) {
            shopCursor.moveToFirst();
            tertiarySurvey = new TertiarySurvey();


            // The surveyor id comes from the stored user id in UserPreferences, parsed with
            // Utils.parseInteger, and the IMEI from Resources; neither is read from the database.
            tertiarySurvey.setSurveyorId(Utils.parseInteger(UserPreferences.getPreferences().
                    getUserId(context)));

            tertiarySurvey.setImei(Resources.getResources().getPhoneIME(context));
            // The app version sent with the survey is a fixed string literal.
            tertiarySurvey.setAppVersion("1.6.7_1.1");

            // _id becomes the client survey id; the remark, group and product lookups below are
            // all keyed by it.
            tertiarySurvey.setClientSurveyId(shopCursor.getInt(shopCursor.
                    getColumnIndex("_id")));

            tertiarySurvey.setRouteId(Utils.parseInteger(shopCursor.getString(shopCursor.
                    getColumnIndex("root_id"))));
            tertiarySurvey.setShopId(Utils.parseInteger(shopCursor.getString(shopCursor.
                    getColumnIndex("shop_id"))));
            tertiarySurvey.setChannelId(Utils.parseInteger(shopCursor.getString(shopCursor.
                    getColumnIndex("chennel_id"))));
            tertiarySurvey.setRemarkId(Utils.parseInteger(shopCursor.getString(shopCursor.
                    getColumnIndex("remark_id"))));
            tertiarySurvey.setVisitDateTime(shopCursor.getString(shopCursor.
                    getColumnIndex("visit_time")));

            tertiarySurvey.setShopImageTime(shopCursor.getString(shopCursor.getColumnIndex("shop_pic_time")));
            tertiarySurvey.setReceiptImageTime(shopCursor.getString(shopCursor.getColumnIndex("off_take_picture")));

            // readRetailerRemarks and getTertiaryRtmCategorySurveyData each call open() and
            // close() themselves while shopCursor is still being read here. The retailer remark
            // list may be null when the survey has none.
            tertiarySurvey.setRetailerRemarks(readRetailerRemarks(
                    tertiarySurvey.getClientSurveyId()));
            tertiarySurvey.setRtmRemarks(getTertiaryRtmCategorySurveyData(
                    tertiarySurvey.getClientSurveyId()));


            UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(shopCursor.
                    getString(shopCursor.getColumnIndex("off_take_delivery")));

            UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(shopCursor.
                    getString(shopCursor.getColumnIndex("m_shop_longitude")));

            UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(shopCursor.
                    getString(shopCursor.getColumnIndex("m_shop_latitude")));


        }
        shopCursor.close();

        if (tertiarySurvey != null) {
            // Off-take groups are only loaded when the survey's remark id is 1; for any other
            // remark the group data is left unset on the survey.
            if (tertiarySurvey.getRemarkId() == 1) {
                String[] selectionArgs;

                // Arguments bind shop, route and survey id to off_take_shop_id, off_take_route_id
                // and off_take_merchandiser_id; the last column is matched against the client
                // survey id.
                selectionArgs = new String[]{
                        tertiarySurvey.getShopId() + "",
                        tertiarySurvey.getRouteId() + "",
                        tertiarySurvey.getClientSurveyId() + "",

                };
                // Joins the shop's off-take groups with their captured group images, yielding one
                // row per group image with the group id and the image time.
                StringBuilder sb = new StringBuilder("");

                sb.append("SELECT  ");
                sb.append("off_take_merchandiser_group_images_table" + "." +
                        "off_take_group_id");
                sb.append(",");
                sb.append("off_take_group_image_time");
                sb.append(" FROM ").append("off_take_shops_table");
                sb.append(",");
                sb.append("off_take_merchandiser_group_images_table");
                sb.append(" WHERE ");
                sb.append("off_take_shops_table").append(".").append("off_take_group_id");
                sb.append("=");
                sb.append("off_take_merchandiser_group_images_table").append(".").append
                        ("off_take_group_id");
                sb.append(" AND ");
                sb.append("off_take_shop_id").append("=?");
                sb.append(" AND ");
                sb.append("off_take_route_id").append("=?");
                sb.append(" AND ");
                sb.append("off_take_merchandiser_id").append("=?");
                Cursor cursor = db.rawQuery(sb.toString(), selectionArgs);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }
                while (!cursor.isAfterLast()) {
                    TertiaryGroupData tertiaryGroupData = new TertiaryGroupData();

                    tertiaryGroupData.setGroupId(Utils.parseInteger(cursor.getString(0)));
                    tertiaryGroupData.setGroupImageTime(cursor.getString(1));

                    tertiarySurveyDetails = new ArrayList<TertiarySurveyDetail>();

                    // Product lines are fetched per group with a second cursor, keyed by the group
                    // id and the same client survey id.
                    String[] selectionArg = new String[]{
                            tertiaryGroupData.getGroupId() + "",
                            tertiarySurvey.getClientSurveyId() + ""};

                    StringBuilder sb2 = new StringBuilder("");
                    sb2.append("SELECT ");
                    sb2.append("off_take_product_id");
                    sb2.append(",");
                    sb2.append("off_take_count");
                    sb2.append(",");
                    sb2.append("off_take_purchased");
                    sb2.append(",");
                    sb2.append("off_take_facing");
                    sb2.append(" FROM ").append("off_take_merchandiser_table");
                    sb2.append(" WHERE ").append("off_take_group_id").append("=?");
                    sb2.append(" AND ").append("off_take_merchandiser_id").append("=?");
                    Cursor cursor2 = db.rawQuery(sb2.toString(), selectionArg);
                    if (cursor2.getCount() > 0) {
                        cursor2.moveToFirst();
                    }
                    while (!cursor2.isAfterLast()) {
                        TertiarySurveyDetail tertiarySurveyDetail = new TertiarySurveyDetail();
                        tertiarySurveyDetail.setProductId(Utils.parseInteger(cursor2.getString(0)));
                        tertiarySurveyDetail.setStock(Utils.parseInteger(cursor2.getString(1)));
                        tertiarySurveyDetail.setPurchased(Utils.parseInteger(cursor2.getString(2)));
                        tertiarySurveyDetail.setFacing(Utils.parseInteger(cursor2.getString(3)));
                        tertiarySurveyDetails.add(tertiarySurveyDetail);
                        // The details list is assigned to the group on each product row; a group
                        // with no product rows never gets a list assigned.
                        tertiaryGroupData.setTertiarySurveyDetail(tertiarySurveyDetails);

                        cursor2.moveToNext();
                    }
                    cursor2.close();

                    // Each group is added whether or not it has products, so the survey lists
                    // every group that has an image row.
                    tertiaryGroupDatas.add(tertiaryGroupData);
                    cursor.moveToNext();
                }
                tertiarySurvey.setTertiaryGroupData(tertiaryGroupDatas);
                cursor.close();
            }
        }
        close();
        return tertiarySurvey;
    }

    /**
     * Products defined for one off-take group. The id is read as an int and turned back into text,
     * and the title goes through + "", so a NULL title arrives as the text "null".
     */
    public static Vector<TakeOff> getOffTakeProductData(String groupId) {
        open();
        Vector<TakeOff> offTakeList = new Vector<TakeOff>();
        String[] selectionArg = new String[]{groupId};
        StringBuilder sb = new StringBuilder("");
        sb.append("SELECT  ");
        sb.append("off_take_product_id");
        sb.append(",");
        sb.append("off_take_product_title");
        sb.append(" FROM ").append("off_take_group_product_table");
        sb.append(" WHERE ");
        sb.append("off_take_group_id").append("=?");
        Cursor cursor = db.rawQuery(sb.toString(), selectionArg);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TakeOff takeOff = new TakeOff();
            takeOff.setProductId(cursor.getInt(0) + "");
            takeOff.setProductTitle(cursor.getString(1) + "");
            offTakeList.add(takeOff);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return offTakeList;
    }

    /**
     * Off-take counts entered under one survey, matched through off_take_merchandiser_id. Count,
     * purchased and facing land in the product, pieces and facing values in that order.
     */
    public static Vector<TakeOff> getOffTakeData(long offTakenId) {
        open();
        String[] selectionArg = new String[]{offTakenId + ""};
        Vector<TakeOff> offTakeList = new Vector<TakeOff>();
        StringBuilder sb = new StringBuilder("");
        sb.append("SELECT  ");
        sb.append("off_take_product_id");
        sb.append(",");
        sb.append("off_take_group_id");
        sb.append(",");
        sb.append("off_take_count");
        sb.append(",");
        sb.append("off_take_purchased");
        sb.append(",");
        sb.append("off_take_facing");
        sb.append(" FROM ").append("off_take_merchandiser_table");
        sb.append(" WHERE ");
        sb.append("off_take_merchandiser_id").append("=?");
        Cursor cursor = db.rawQuery(sb.toString(), selectionArg);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TakeOff takeOff = new TakeOff();
            takeOff.setProductId(cursor.getString(0));
            takeOff.setGroupId(cursor.getString(1));
            takeOff.setProductValue(cursor.getString(2));
            takeOff.setPiecesValue(cursor.getString(3));
            takeOff.setFacingValue(cursor.getString(4));
            offTakeList.add(takeOff);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return offTakeList;

    }

    /**
     * Off-take groups assigned to a shop on a route, joined to the group table for name and
     * picture. The arguments bind route then shop, the reverse of the parameter order.
     */
    public static Vector<String> getOffTakeGroupTitle(String shopId, String routeId) {
        open();
        Vector<String> offTakeGroupTitle = new Vector<String>();
        Cursor cursor = null;
        String[] selectionArgs = {String.valueOf(routeId), String.valueOf(shopId)};
        StringBuilder sb = new StringBuilder("");
        sb.append("SELECT  ");
        sb.append("off_take_group_name");
        sb.append(",");
        sb.append("off_take_group_table" + "." + "off_take_group_id");
        sb.append(",");
        sb.append("off_take_group_pic");
        sb.append(",").append("off_take_shop_id");
        sb.append(",").append("off_take_route_id");
        sb.append(" FROM ").append("off_take_group_table");
        sb.append(",").append("off_take_shops_table");
        sb.append(" WHERE ").append("off_take_route_id").append("=?");
        sb.append(" AND ").append("off_take_shop_id").append("=?");
        sb.append(" AND ").append("off_take_group_table" + "." + "off_take_group_id").append("=").append("off_take_shops_table" + "." + "off_take_group_id");
        try {

            cursor = db.rawQuery(sb.toString(), selectionArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            // Entry format: groupId_groupName_groupPic
            String concatGroupTitle = cursor.getString(1) + "_" + cursor.getString(0) + "_" +
                    cursor.getString(2);
            offTakeGroupTitle.add(concatGroupTitle);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return offTakeGroupTitle;
    }


    /**
     * Lists stored surveys (storage_type_id 1) joined to their shop by shop and route, keeping
     * those synced today plus every one still unsynced whatever its date. Today is the day part of
     * Utils.getCurrentTime(context).
     */
    public static Vector<Shop> getNonSyncShopList(Context context) {
        open();
        String selectQuery1 = " SELECT mdt._id,st.shop_name ,mdt.root_id,mdt.shop_id ,st.shop_channel_id,mdt.sync_flag,mdt.visit_time  FROM mer_data_table mdt ,shops_table st WHERE mdt.shop_id=st.shop_id AND mdt.root_id=st.rout_id AND mdt.storage_type_id=? AND  ((date(visit_time) = strftime('%Y-%m-%d',?) AND  sync_flag = ? ) OR sync_flag = ?)";
        // Binding order: storage type "1", the current time, then the flags "1" and "0"; the first
        // flag pairs with the date test, the second stands alone after OR.
        String[] selectionArgs = {"1", Utils.getCurrentTime(context
        ), 1 + "", 0 + ""};
        Cursor cursor = db.rawQuery(selectQuery1,
                selectionArgs);
        Vector<Shop> nonSyncShopList = new Vector<Shop>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Shop shop = new Shop();
            // merchandiderId receives the survey's mer_data_table _id, and syncFlag keeps the raw
            // text of sync_flag.
            shop.merchandiderId = cursor.getInt(0);
            shop.shop_name = cursor.getString(1);
            shop.rootId = cursor.getString(2);
            shop.id = cursor.getString(3);
            shop.chennelId = cursor.getString(4);
            shop.syncFlag = cursor.getString(5);
            shop.setVisitTime(cursor.getString(6));
            nonSyncShopList.add(shop);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return nonSyncShopList;
    }

    /**
     * For each channel in chennel_tble, loads the products of data type 0 linked through that
     * channel's categories and collects them in a local map keyed by channel id; a channel with no
     * products gets no entry. It uses db without calling open() or close(), so the connection must
     * already be open.
     */
    public static void populatNonSyncProducts() {
        HashMap<String, Vector<Product>> syncProductList = new HashMap<String, Vector<Product>>();
        Cursor cursor = db.query("chennel_tble", new
                String[]{"chennel_id", "chennel_title"}, null,
                null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            String channelId = cursor.getString(cursor.getColumnIndex("chennel_id"));
            String[] selectionArg = new String[]{channelId + "", 0 + ""};
            String selectQuery1 = "select p.product_id,p.product_name,cat_table.category_chennel_id ,is_compettion from category_table cat_table , asset_type_category_product_table atcp , product_table p where cat_table.category_id =  atcp.category_id and p.product_id=atcp.product_id and cat_table.category_chennel_id =? AND p.product_data_type=?";
            Cursor cursor1 = db.rawQuery(selectQuery1, selectionArg);
            Vector<Product> nonSyncProductList = null;
            if (cursor1.getCount() > 0) {
                nonSyncProductList = new Vector<Product>();
                cursor1.moveToFirst();
            }
            while (!cursor1.isAfterLast()) {
                Product product = new Product();
                product.setProductId(cursor1.getString(0));
                product.setProductName(cursor1.getString(1));
                product.setCategoryId(cursor1.getString(2));
                product.setIsCompetitionProduct(cursor1.getInt(3));
                nonSyncProductList.add(product);
                cursor1.moveToNext();
            }
            cursor1.close();
            if (nonSyncProductList != null) {
                syncProductList.put(channelId, nonSyncProductList);
            }
            cursor.moveToNext();

        }
        cursor.close();
    }

    /**
     * Returns the chennel_show_hide_unit flag for one channel and data type, "N" by default. Both
     * ints are concatenated into the selection. Any exception in the query is caught, and the
     * method then returns the value held so far, which is "N" unless a row had already been read.
     */
    public static String isShowHide(int surveyType, int channelId) {
        open();
        String isShowHide = "N";
        try {
            Cursor cursor = db.query("chennel_tble", new
                            String[]{"chennel_id", "chennel_title", "chennel_show_hide_unit",
                            "chennel_data_type"},
                    "chennel_data_type" + "=" + surveyType
                            + " AND " + "chennel_id" + "=" + channelId,
                    null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            while (!cursor.isAfterLast()) {
                isShowHide = cursor.getString(cursor.getColumnIndex("chennel_show_hide_unit"));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("", "");
        }
        close();
        return isShowHide;
    }

    /**
     * Returns the chennel_show_sos flag for one channel and data type, "N" when no row matches or
     * the query throws; the last matching row decides. isShowSOS runs the same query with the same
     * handling.
     */
    public static String isSOSShowHide(int surveyType, int channelId) {
        open();
        String isShowHide = "N";
        try {
            Cursor cursor = db.query("chennel_tble", new
                            String[]{"chennel_id", "chennel_title", "chennel_show_sos",
                            "chennel_data_type"},
                    "chennel_data_type" + "=" + surveyType
                            + " AND " + "chennel_id" + "=" + channelId,
                    null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            while (!cursor.isAfterLast()) {
                isShowHide = cursor.getString(cursor.getColumnIndex("chennel_show_sos"));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("", "");
        }
        close();
        return isShowHide;
    }

    /**
     * Same query, default and exception handling as isSOSShowHide; both read chennel_show_sos.
     */
    public static String isShowSOS(int surveyType, int channelId) {
        open();
        String isShowHide = "N";
        try {
            Cursor cursor = db.query("chennel_tble", new
                            String[]{"chennel_id", "chennel_title", "chennel_show_sos",
                            "chennel_data_type"},
                    "chennel_data_type" + "=" + surveyType
                            + " AND " + "chennel_id" + "=" + channelId,
                    null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            while (!cursor.isAfterLast()) {
                isShowHide = cursor.getString(cursor.getColumnIndex("chennel_show_sos"));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("", "");
        }
        close();
        return isShowHide;
    }


    /**
     * Channels of one data type as Chiller objects holding only id and title; the id is parsed
     * from text with Utils.parseInteger. The vector is empty when no channel has that type.
     */
    public static Vector<Chiller> getChannelList(int chennelDataType) {
        open();

        Cursor cursor = db.query("chennel_tble", new
                String[]{"chennel_id", "chennel_title"}, "chennel_data_type" + "=" + chennelDataType, null, null,
                null,
                null);
        Vector<Chiller> channelList = new Vector<Chiller>();
        if (cursor.getCount() > 0) {


            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            int channelId = Utils.parseInteger(cursor.getString(cursor.
                    getColumnIndex("chennel_id")));
            String channelTitle = cursor.getString(cursor.
                    getColumnIndex("chennel_title"));
            Chiller channelTitleUrl = new Chiller();
            channelTitleUrl.setId(channelId);
            channelTitleUrl.setTitle(channelTitle);
            channelList.add(channelTitleUrl);


            cursor.moveToNext();
        }
        cursor.close();
        close();
        return channelList;
    }

    /**
     * The channel row for one id and data type, with its chiller_asset_tag stored as the
     * verification code. The last matching row wins; null when none matches.
     */
    public static Chiller getChillerVerificationCodeFlag(int chennelId, int chennelDataType) {
        open();

        Cursor cursor = db.query("chennel_tble", new
                String[]{"chennel_id", "chennel_title",
                "chiller_asset_tag"}, "chennel_data_type" + "=" +
                chennelDataType + " AND " + "chennel_id" + "=" + chennelId, null, null, null,
                null);

        if (cursor.getCount() > 0) {


            cursor.moveToFirst();
        }
        Chiller channelTitleUrl = null;
        while (!cursor.isAfterLast()) {
            int channelId = Utils.parseInteger(cursor.getString(cursor.
                    getColumnIndex("chennel_id")));
            String channelTitle = cursor.getString(cursor.
                    getColumnIndex("chennel_title"));
            String channelAssetTag = cursor.getString(cursor.
                    getColumnIndex("chiller_asset_tag"));
            channelTitleUrl = new Chiller();
            channelTitleUrl.setId(channelId);
            channelTitleUrl.setTitle(channelTitle);
            channelTitleUrl.setChillerVerificationCode(channelAssetTag);


            cursor.moveToNext();
        }

        cursor.close();
        close();
        return channelTitleUrl;
    }


    /**
     * Top-level categories of a channel and survey type, one per asset type through GROUP BY
     * category_asset_type_id and sorted by it. SQLite takes the other, non-grouped columns from
     * one row of each group, so which category of an asset type is returned is not fixed by this
     * query. The vector is empty when none match.
     */
    public static Vector<Category> getMainCategoryList(int channelId, int surveyType) {
        open();
        String selectQuery1 = "select distinct " +
                "" + "category_id" +
                "," + "category_name" +
                "," + "category_asset_type_id" +
                " ," + "category_asset_type_name" +
                " , " + "has_sub_categories" +
                " ," + "categories_take_picure" +
                " ," + "sub_categories_take_picure" +
                " ," + "category_share_shelf" +
                " ," + "category_dataType" + "," + "category_post_picture" +
                "," + "sub_category_post_picture" +
                "  from category_table" +
                " where " + "category_chennel_id" + "=" + channelId + " and " + "category_dataType" +
                "=" + surveyType + " " +
                " group by " + "category_asset_type_id" + " " +
                "  order by " + "category_asset_type_id" + " asc";
        Cursor cursor = db.rawQuery(selectQuery1, null);
        Vector<Category> mainCategoryList = new Vector<Category>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Category category = new Category();

            // The mapping differs from the column names: category_name goes to the sub-category
            // title and category_asset_type_name to the category name. Index 8, the data type, is
            // skipped.
            category.setCategoryId(cursor.getString(0));
            category.setSubCategoryTitle(cursor.getString(1));
            category.setAssetTypeId(cursor.getString(2));
            category.setCategoryName(cursor.getString(3));
            category.setHasSubcategories(cursor.getString(4));
            category.setCategoryTakePicture(cursor.getString(5));
            category.setSubCategoryTakePicture(cursor.getString(6));
            category.setShareOfShelf(cursor.getInt(7));
            category.setPostCategoryPicture(cursor.getString(9));
            category.setPostSubCategoryPicture(cursor.getString(10));
            mainCategoryList.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return mainCategoryList;
    }

    public static Category getMainCategoryList(int channelId, int surveyType, int assetTypeId) {

        open();

        String[] selectionArgs = {channelId + "", assetTypeId + "", 1 + ""};
        String selectQuery1 = "SELECT DISTINCT category_id,category_name,category_asset_type_id ,category_asset_type_name , has_sub_categories ,categories_take_picure ,sub_categories_take_picure ,category_share_shelf ,category_dataType,category_post_picture,sub_category_post_picture  FROM category_table WHERE category_chennel_id=? AND category_dataType=? AND category_asset_type_id=?  GROUP BY category_asset_type_id   ORDER BY category_asset_type_id ASC";
        Cursor cursor = db.rawQuery(selectQuery1, selectionArgs);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

        }
        // category is replaced on every row, so the last row read is returned and null means
        // nothing matched.
        Category category = null;
        while (!cursor.isAfterLast()) {

            category = new Category();
            category.setCategoryId(cursor.getString(0));
            category.setSubCategoryTitle(cursor.getString(1));
            category.setAssetTypeId(cursor.getString(2));
            category.setCategoryName(cursor.getString(3));
            category.setHasSubcategories(cursor.getString(4));
            category.setCategoryTakePicture(cursor.getString(5));
            category.setSubCategoryTakePicture(cursor.getString(6));
            category.setShareOfShelf(cursor.getInt(7));
            category.setPostCategoryPicture(cursor.getString(9));
            category.setPostSubCategoryPicture(cursor.getString(10));

            cursor.moveToNext();
        }
        cursor.close();
        close();
        return category;
    }

    /**
     * Categories of a channel and data type, one per category_id and ordered by it. Null, not an
     * empty vector, comes back when there are none; the column-to-setter mapping matches
     * getMainCategoryList.
     */
    public static Vector<Category> getCategoryList(int channelId, int surveyType) {
        String[] selectionArgs = {channelId + "", surveyType + ""};
        open();
        String selectQuery1 = "SELECT DISTINCT category_id,category_name,category_asset_type_id ,category_asset_type_name , has_sub_categories ,categories_take_picure ,sub_categories_take_picure ,category_share_shelf ,category_dataType,category_post_picture,sub_category_post_picture  \nFROM category_table WHERE category_chennel_id=?  AND category_dataType=?  GROUP BY category_id   ORDER BY category_id ASC";
        Cursor cursor = db.rawQuery(selectQuery1, selectionArgs);
        Vector<Category> mainCategoryList = null;
        if (cursor.getCount() > 0) {
            mainCategoryList = new Vector<Category>();
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            Category category = new Category();
            category.setCategoryId(cursor.getString(0));
            category.setSubCategoryTitle(cursor.getString(1));
            category.setAssetTypeId(cursor.getString(2));
            category.setCategoryName(cursor.getString(3));
            category.setHasSubcategories(cursor.getString(4));
            category.setCategoryTakePicture(cursor.getString(5));
            category.setSubCategoryTakePicture(cursor.getString(6));
            category.setShareOfShelf(cursor.getInt(7));
            category.setPostCategoryPicture(cursor.getString(9));
            category.setPostSubCategoryPicture(cursor.getString(10));


            mainCategoryList.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return mainCategoryList;
    }


    /**
     * Product values saved for one chiller type in one survey and survey type. The chiller type is
     * bound, while survey id and type are inlined as quoted literals. The vector always exists and
     * is empty when nothing matches.
     */
    public static Vector<PruductsValues> getChillerProductData(int survayId, int surveyType,
                                                               String selectedChillerTypeId) {
        open();
        Cursor cursor = db.query("product_data_table", new
                String[]{"product_id", "available_value",
                "facing_value", "product_chiller_type_Id",
                "product_data_type", "stock_value"},
                "product_chiller_type_Id" + "=? AND " +
                        "survey_id" + "= '" + survayId + "' AND  " + "product_data_type" +
                        "= '" + surveyType + "'",
                new String[]{String.valueOf(selectedChillerTypeId)}, null, null, null);
        if (cursor.getCount() > 0) {


            cursor.moveToFirst();

        }


        Vector<PruductsValues> chillerProductValueList = new Vector<PruductsValues>();
        while (!cursor.isAfterLast()) {
            PruductsValues productsValues = new PruductsValues();

            productsValues.setProductId(cursor.getString(cursor.getColumnIndex
                    ("product_id")));
            productsValues.setAvailableValue(cursor.getString(cursor.getColumnIndex
                    ("available_value")));
            productsValues.setMustHaveValue(cursor.getString(cursor.getColumnIndex
                    ("facing_value")));
            productsValues.setStockCount(cursor.getString(cursor.getColumnIndex
                    ("stock_value")));
            productsValues.setChillerTypeId(cursor.getString(cursor.getColumnIndex
                    ("product_chiller_type_Id")));
            // Rows whose product_id is null or empty are dropped, so the result can be shorter
            // than the cursor.
            if (productsValues.getProductId() != null && productsValues.getProductId().length() >
                    0) {
                chillerProductValueList.add(productsValues);
            }

            cursor.moveToNext();
        }
        cursor.close();

        close();

        return chillerProductValueList;
    }


	/**
	 * Retailer remarks stored for one survey id, each with its parsed remark id and the
	 * is_available text as its remark. The id is inlined as a quoted literal; the list is empty
	 * when none exist.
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
		Cursor resultCursor;
		open();

		// Map from merchandiser id to that merchandiser's shops. A merchandiser with no shops gets
		// no entry, and the merchandiser list stays null when merchandiser_table is empty.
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

		while (!resultCursor.isAfterLast()) {
			Cursor cursor;
			Merchandisers merchandisers = new Merchandisers();
			merchandisers.setMerchandiserId(resultCursor.getString(resultCursor.getColumnIndex("merchandiser_id")));
			merchandisers.setMerchandiserName(resultCursor.getString(resultCursor.getColumnIndex("merchandiser_name")));
			merchandisersList.add(merchandisers);



			// Shops are found by comparing rout_id with the merchandiser id, inlined as a quoted
			// literal; a second cursor is opened and closed for each merchandiser.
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
			if(shops!=null)
				merchandisorShops.put(merchandisers.getMerchandiserId(), shops);
			resultCursor.moveToNext();
		}
		resultCursor.close();
		// Both results are published to the SupervisorDataHolder singleton rather than returned,
		// so callers read them from there after this call.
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
		Cursor resultCursor;
		open();
		// Only the first suppervisor_table row is copied, field by field, into the
		// SuperUploadAbleDataConteiner singleton; further rows are counted but not loaded.
		resultCursor =  db.query("suppervisor_table", new String[]{"root_id","merchandiser_id","shop_id","remark_id","visit_time","image"}, null, null, null, null, null);
		Log.i("RECORD SIZE", "<<<<>>"+resultCursor.getCount());
		if(resultCursor.getCount()>0)
		{
			resultCursor.moveToFirst();

			SuperUploadAbleDataConteiner.getDataContainer().setSelectedRootId(resultCursor.getString(resultCursor.getColumnIndex("root_id")));
			SuperUploadAbleDataConteiner.getDataContainer().setSelectedMerchandisorId(resultCursor.getString(resultCursor.getColumnIndex("merchandiser_id")));
			SuperUploadAbleDataConteiner.getDataContainer().setSelectedShopId(resultCursor.getString(resultCursor.getColumnIndex("shop_id")));
			// remark_id is parsed to an int with Utils.parseInteger, and the image is copied as a
			// raw blob.
			SuperUploadAbleDataConteiner.getDataContainer().setRemarksId(Utils.parseInteger(resultCursor.getString(resultCursor.getColumnIndex("remark_id"))));
			SuperUploadAbleDataConteiner.getDataContainer().setShopTimeStamp(resultCursor.getString(resultCursor.getColumnIndex("visit_time")));
			SuperUploadAbleDataConteiner.getDataContainer().setShopImage(resultCursor.getBlob(resultCursor.getColumnIndex("image")));



		}
		resultCursor.close();
		close();
		return resultCursor.getCount();
	}

	/**
	 * Loads every route and stores the vector in SupervisorDataHolder; what is stored is null when
	 * routs_table is empty.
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
	 * Every merchandiser with id, name and code; null when the table is empty.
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
		
		Cursor resultCursor = null;
		Vector<ShopAction> shopActions;

		// Uses db without open() or close(), so it needs a connection the caller has already
		// opened. No ORDER BY is given, so the grouping below expects rows of the same shop, route
		// and parent title to arrive next to each other.
		resultCursor = db.query("shop_action_table", new String[] { "shop_id",
				"shop_action_id", "shop_action_title", "shop_root_id",
				"shop_action_parent_title" }, null, null, null, null, null);
		if (resultCursor.getCount() > 0) {
			shopActions = new Vector<>();
			resultCursor.moveToFirst();
		} else
			shopActions = new Vector<>();

		// viewType tracks the current shop+route+parent-title key and ids the current shop+route
		// key; both are plain concatenations without a separator.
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

			// The first row creates the maps and starts both the first action group and the first
			// list of parent titles.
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
				// When the key changes, the finished group is stored under its old key. The new
				// parent title is then appended to the same shop's title list, or, for a new shop
				// and route, the old title list is stored and a fresh one begun.
				if (!viewType.equals(shopAction.shopId + shopAction.rootId
						+ shopAction.shopActionParentTitle)) {
					actionPage.put(viewType, shopActions);

					if (ids.equals(shopAction.shopId + shopAction.rootId)) {
						actions.add(shopAction.shopActionParentTitle);

					} else {
						action.put(ids, actions);
						ids = shopAction.shopId + shopAction.rootId;
						actions = new Vector<String>();
						actions.add(shopAction.shopActionParentTitle);
					}
				}

				// A row with the same key joins the current group; a new key starts a fresh vector
				// holding just this row. Keys A, A, B give a group of two under A, then a group of
				// one under B.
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
		// After the loop the last group and title list have not been stored yet, so they are put
		// here; an empty table skips this step.
		if (shopActions.size() > 0) {
			actionPage.put(viewType, shopActions);
			action.put(ids, actions);
		}
		resultCursor.close();
	}

	/**
	 * Distinct remark type titles for the three fixed type ids named in the query, one row per
	 * type through GROUP BY. Null when none of those types exist.
	 */
	public static Vector<com.brilalin.main.bo.Remarks> populateRetailerRemarksTitle() {
		Vector<com.brilalin.main.bo.Remarks> remarksVector = null;
		com.brilalin.main.bo.Remarks remarks = null;
		open();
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
	 * Shop counts per channel on the user's selected route, followed by a final "Total" entry with
	 * their sum: channels with 4 and 6 shops give 4, 6, then Total 10. With no shops the list
	 * holds only Total 0.
	 */
	public static ArrayList<RouteInfo> getRouteInfo(Context mContext) {
		open();
		ArrayList<RouteInfo> list = new ArrayList<>();
		RouteInfo info;
		int total = 0;

		// The route comes from UserPreferences rather than from a parameter.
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
	 * Same per-channel counts and trailing "Total" entry as getRouteInfo, but over every shop in
	 * shops_table regardless of route.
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
	 * Groups remarks by remark type into a local map, using db without open() or close(). With no
	 * ORDER BY, rows of one type are expected to come consecutively, since a type seen again later
	 * gets a fresh list that takes its place in the map.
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
			
			// remarkId holds the type of the previous row; null marks the first row.
			if(remarkId == null){
				remarksMap = new HashMap<>();
				remarkId = rmks.getRemarkTypeId();
				remarksList.add(rmks);
			}else{
			
			
			// On a type change the finished list was already stored under its type on the previous
			// row, and a new vector is started for this row.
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
			// The current list is re-put under its type after every row, so the map is up to date
			// without a final flush after the loop.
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
		// The vector is created up front, so a type with no remarks gives an empty vector, whereas
		// getAssetRemarkList returns null in that case.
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
		// remarks stays null when no remark has this asset type, so callers must check before
		// iterating.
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
		// Products of a data type and channel, linked through the category-product table; the data
		// type is bound to ct.category_dataType and the channel second. Results are sorted by
		// competition flag then name, and each product carries its own category id as text.
		open();
		Vector<Product> productList = new Vector<>();

		String Select_Product_Query = "SELECT  prdt.product_id, prdt.product_name ,product_must_have,product_facing_id  ,is_compettion  ,depth_id , ct.category_id"
				+ "  FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type"
				+ " AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
				+ "AND ct.category_chennel_id=?  ORDER BY  "
				+ " is_compettion , prdt.product_name  ASC;";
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
		// Products of one category for a data type and channel, bound as data type, channel,
		// category. Within each competition flag, must-have products sort first (descending) and
		// then by name; the categoryId parameter is copied into every product.
		open();
		Vector<Product> productList = new Vector<>();

		String Select_Product_Query = "SELECT  prdt.product_id, prdt.product_name ,product_must_have,product_facing_id  ,is_compettion  ,depth_id  "
				+ "  FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type"
				+ " AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
				+ "AND ct.category_chennel_id=? AND ct.category_id=? ORDER BY   "
				+ "is_compettion,product_must_have DESC , prdt.product_name  ASC;";
		String args[] = { "" + dataType, "" + chennelId, "" + categoryId };

		Cursor cursor = db.rawQuery(Select_Product_Query, args);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
		}
		while (!cursor.isAfterLast()) {
			Product product = new Product();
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
		// Only competitor products (is_compettion=1) of the named category for a data type. GROUP
		// BY product name leaves one row per name, so two products sharing a name come back as
		// one.
		open();
		Vector<Product> productList = new Vector<Product>();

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

	/**
	 * 
	 * This class is used for loading and reading data from local database.
	 * 
	 */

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
		// Categories of one data type, channel and asset type, ordered by order_id; null when none
		// match.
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
			// category_category_name is stored as the channel name, and index 5, the asset type
			// name, is not read.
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
	 * Gets the category product list.
	 * 
	 * @param dataType
	 *            the data type
	 * @return the category product list
	 */
	public static Vector<Category> getCategoryProductList(int dataType) {
		// Distinct asset type id and category name pairs for one data type, ordered by order_id;
		// null when none match.
		open();
		Vector<Category> data = null;
		String selection = "category_dataType=? ";
		String[] selectionArgs = { dataType + "" };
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
		// Categories of a data type and channel ordered by channel then asset type, with the same
		// column mapping as the three-argument version; null when none match.
		open();
		Vector<Category> data = null;
		String selection = "category_dataType=? " + " AND "
				+ "category_chennel_id=? ";
		String[] selectionArgs = { dataType + "", chennelID + "" };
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
		// Reads every route into a local vector, using db without open() or close(), so the
		// connection must already be open.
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
		// LIKE with no wildcard in the pattern works as a case-insensitive equality test, so this
		// keeps routes whose root_date text differs from Utils.getCurrentDate(), inlined as a
		// quoted literal. Null when no route remains.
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
		// Keeps routes whose title differs from the Utils.Root_Name entry at the index
		// Utils.getCurrentDateRouteId(context) returns, compared with LIKE and no wildcards. Null
		// when no route remains.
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
		// Every complaint group by id and title; the list is empty when the table is.
		open();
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

		// Actions of one complaint category, with the category id bound as text; the list is empty
		// when there are none.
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
		// Categories of one complaint group with their instructions; the group id is concatenated
		// into the query.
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
		// Always returns a SyncComplaintData for the shop and route, with one action entry per
		// stored row; the action list is empty when nothing is stored.
		String[] selectionArgs = { shopId + "", routeId + "" };
		open();

		Cursor c = db.rawQuery(
				"SELECT survey_id, shop_id,rout_id,action_id,category_id,complaint_remark,image_url,image_time "
						+ "FROM complaint_sync_table " + "WHERE shop_id=? " + " AND " + "rout_id=?", selectionArgs);

		if (c.getCount() > 0) {
			c.moveToFirst();
		}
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
			// Only a complaint_remark of "Y", in any letter case, fills the image url and time;
			// otherwise the action still gets an Image object, left empty.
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
		// A status of -1 drops the filter and counts every complaint image; any other value counts
		// only images with that download status. count(*) gives a single row either way.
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

		// Lists only the images whose download status is "2", with action id, image id and status.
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
		// Every image of one action regardless of download status; the list is empty when there
		// are none.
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
		// Reads display_drive_table through db as already opened by the caller; this method calls
		// neither open() nor close().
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

			// Key2 (shop_route_group) groups products and Key1 (shop_route) groups headers: shop
			// 12, route 3 and group 5 give "12_3_5" and "12_3".
			String Key2 = imageVector.getShopId() +
					"_"  + imageVector.getRootId()
					+ "_" + imageVector.getGroupId();

			String Key1 = imageVector.getShopId() + "_" + imageVector.getRootId();

			// first Check Level
			if (Key1_Check == null) {
				// Headers are "groupId_groupName" strings, added once per shop and route: rows for
				// group 5 named Front add "5_Front" the first time only.
				headerName = new Vector<String>();
				if (!headerName.contains((imageVector.getGroupId() + "_" + imageVector.getGroupName()))) {
					headerName.add(imageVector.getGroupId() + "_" + imageVector.getGroupName());
				}
				headerGrupName.put(Key1, headerName);
				Key1_Check = Key1;
			} else {
				// A new shop and route pair starts a fresh header vector under its key, so rows of
				// one shop and route are expected to come together.
				if (!Key1_Check.equals(Key1)) {
					headerName = new Vector<String>();
					headerGrupName.put(Key1, headerName);
					Key1_Check = Key1;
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
				// When Key2 changes, the finished product group is stored under its old key before
				// a new vector is started.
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
			Key2_Check = Key2;
		}

		// The last product group is stored after the loop. With an empty table nothing is stored
		// and the product map handed to DataHolder is null.
		if (displayDriveProductVector.size() > 0) {
			displayDriveProductList.put(Key2_Check, displayDriveProductVector);
			productTitleList.put(productTitleKey, valuePrductTitle);
		}
		c.close();
		// Results go to the DataHolder singleton instead of being returned.
		DataHolder.getDataHolder().setDisplayDriveGroups(headerGrupName);
		DataHolder.getDataHolder().setDisplayDriveProducts(displayDriveProductList);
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

		// RTM category and remark pairs saved for one survey, bound as text; the vector is empty
		// when none exist.
		String[] selectionArgs = { surveyId + "" };
		open();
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
	 * Parsed remark ids saved for one survey, with the id inlined as a quoted literal. Null, not
	 * an empty list, comes back when the survey has no remarks, and getTertiarySalesData passes
	 * that value straight into the survey.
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

		// Same query as getRtmCategorySurveyData, returned as a map from category id to remark id;
		// a category that appears twice keeps the remark of the later row.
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
		// Every additional picture category with its title and required_picture flag; the list is
		// empty when there are none.
		open();
		ArrayList<AdditionalPicture> data = new ArrayList<AdditionalPicture>();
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
		// RTM categories assigned to one shop, joined with the category table for titles; the
		// vector is empty when none are assigned.
		String[] selectionArgs = { shopId + "" };
		open();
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


	// Returns the last matching category for the channel and category id, or null when none matches.
	public static QuestionCategory getQuestionCategoryList(int outletChannelId, int questionCategoryId) {

		String[] selArgs = { outletChannelId + "", questionCategoryId + "" };

		// Both tables have an id column, so they are aliased qcctID and qctID for the lookups
		// below; title has no alias and is found under its own name.
		String query = "SELECT " + "qcct.id" + " qcctID " + ","
				+ "qct.title" + "," + "qct.id" + " qctID " + ","

				+ "qct.has_planogram" + " FROM " + "question_category qct " + ","
				+ "question_category_channel qcct " + " WHERE " + "qct.id"
				+ "=" + "qcct.question_category_id" + " AND " + "channel_id"
				+ "=? AND " + "qct.id" + "=?";

		open();

		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();

		QuestionCategory questionCategory = null;
		while (!c.isAfterLast()) {
			questionCategory = new QuestionCategory();
			questionCategory.setId(c.getInt(c.getColumnIndex("qcctID")));
			questionCategory.setTitle(c.getString(c.getColumnIndex("title")));

			questionCategory.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
			questionCategory.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
			c.moveToNext();
		}
		c.close();
		close();
		return questionCategory;

	}

	/**
	 * Question categories of a channel (the parameter is bound to channel_id) leaving out the two
	 * ids listed in NOT IN. Unlike getQuestionCategoryList(int), the optional flag is not read.
	 */
	public static ArrayList<QuestionCategory> getQuestionCategoryTertiaryList(
			int merchandiserSurveyDetailerId) {

		String[] selArgs = { merchandiserSurveyDetailerId + "" };

		String query = "SELECT " + "qcct.id" + " qcctID " + ","
				+ "qct.title" + "," + "qct.id" + " qctID " + ","

				+ "qct.has_planogram" + " FROM " + "question_category qct " + ","
				+ "question_category_channel qcct " + " WHERE " + "qct.id"
				+ "=" + "qcct.question_category_id" + " AND " + "channel_id"
				+ "=? AND " + "qct.id" + " NOT IN(5,2)";

		open();

		ArrayList<QuestionCategory> questionCategoryInventoryArrayList = new ArrayList<QuestionCategory>();
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			QuestionCategory questionCategoryInventory = new QuestionCategory();
			questionCategoryInventory.setId(c.getInt(c.getColumnIndex("qcctID")));
			questionCategoryInventory.setTitle(c.getString(c.getColumnIndex("title")));

			questionCategoryInventory.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
			questionCategoryInventory.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));

			questionCategoryInventoryArrayList.add(questionCategoryInventory);
			c.moveToNext();
		}
		c.close();
		close();
		return questionCategoryInventoryArrayList;

	}
	
	

	/**
	 * Every TPOSM category except the one id excluded in the query; DISTINCT removes duplicate id
	 * and title pairs.
	 */
	public static ArrayList<TposmCategory> getTPOSMOrderCategoryList() {

		ArrayList<TposmCategory> tposmCategoryArrayList = new ArrayList<TposmCategory>();
		String query = "SELECT Distinct tposm_category_table.id, tposm_category_table.title "
				+ " FROM tposm_category_table  WHERE  tposm_category_table.id!=11";

		open();

		Cursor c = db.rawQuery(query, null);
		if (c.getCount() > 0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			TposmCategory tposm = new TposmCategory();
			
			tposm.setId((c.getInt(0)));
			tposm.setTitle(c.getString(1));

			tposmCategoryArrayList.add(tposm);
			c.moveToNext();
		}
		c.close();
		close();
		return tposmCategoryArrayList;

	}
	/**
	 * Types of one TPOSM category through the category-type map, sorted by the type's order_id;
	 * the category id is concatenated into the query. Each type carries its map row id as the
	 * category map id.
	 */
	public static ArrayList<TposmType> getTPOSMTypesDeploymentOrder(int tposmTypeCategoryId) {

		ArrayList<TposmType> tposmArrayList = new ArrayList<TposmType>();
		String query = "SELECT distinct " +
				"tpsom_types_table.id, " +
				"tpsom_types_table.title," +
				"tposm_category_types_table.id," +
				"tpsom_types_table.tpsom_type_remark_ID," +
				"tpsom_types_table.tpsom_type_value," +
				"tpsom_types_table.order_id " +

				" FROM tposm_category_table" +
				",tposm_category_types_table" +
				" ,tpsom_types_table" +
				"    WHERE " +
				"tposm_category_table.id" +
				"=tposm_category_types_table.tpsom_category_id" +
				"   AND  tpsom_types_table.id=" +
				"tposm_category_types_table.tpsom_type_id" +
				"  AND tposm_category_table.id= "
				+  tposmTypeCategoryId+ " ORDER BY "+
				" tpsom_types_table" +
				".order_id " ;

		open();

		Cursor c = db.rawQuery(query, null);
		if (c.getCount() > 0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			TposmType tposm = new TposmType();
			
			tposm.setId((c.getInt(0)));
			tposm.setTitle(c.getString(1));
			tposm.setCategoryMapId(c.getInt(2));
			tposm.setRemarkTypeId(c.getInt(3));
			// Concatenating with "" turns a NULL tpsom_type_value into the text "null".
			tposm.setValue1(""+c.getString(4));
			
			tposmArrayList.add(tposm);
			c.moveToNext();
		}
		c.close();
		close();
		return tposmArrayList;

	}

	/**
	 * Question categories of a channel with the same exclusions as
	 * getQuestionCategoryTertiaryList, also reading the optional flag of each category.
	 */
	public static ArrayList<QuestionCategory> getQuestionCategoryList(
			int outletChannelId) {

		String[] selArgs = { outletChannelId + "" };

		String query = "SELECT " + "qcct"+ ".id"+ " qcctID " + ","
				+ "qct.title" + "," + "qct.id" + " qctID " + ","

				+ "qct.has_planogram" +","+ "qct.parent_id" +","+"qct.order_id" +","+ "qct.optional"
				+ " FROM " + "question_category qct " + ","
				+ "question_category_channel qcct " + " WHERE " + "qct.id"
				+ "=" + "qcct.question_category_id" + " AND " + "channel_id"
				+ "=? AND " + "qct.id" + " NOT IN(5,2)" ;

		open();

		ArrayList<QuestionCategory> questionCategoryInventoryArrayList = new ArrayList<QuestionCategory>();
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();

		while (!c.isAfterLast()) {
			QuestionCategory questionCategoryInventory = new QuestionCategory();
			questionCategoryInventory.setId(c.getInt(c.getColumnIndex("qcctID")));
			questionCategoryInventory.setTitle(c.getString(c.getColumnIndex("title")));

			questionCategoryInventory.setQuestionCategoryId(c.getInt(c.getColumnIndex("qctID")));
			questionCategoryInventory.setHasPlanogram(c.getString(c.getColumnIndex("has_planogram")));
			questionCategoryInventory.setOptional(c.getString(c.getColumnIndex("optional")));
			questionCategoryInventoryArrayList.add(questionCategoryInventory);
			c.moveToNext();
		}
		c.close();
		close();
		return questionCategoryInventoryArrayList;

	}



	/**
	 * Questions linked to one asset type category, leaving out those whose question_type is 'sos',
	 * sorted by order_id. The status column is copied into the sub-question flag.
	 */
	public static ArrayList<Question> getQuestionList(int assetTypeCategoryId) {

		String selArgs[] = new String[] { assetTypeCategoryId + "" };
		open();
		ArrayList<Question> questionArrayList = new ArrayList<Question>();
		String query = "SELECT "
				+ "q.id"
				+ " As "
				+ "id"
				+ ","
				+ "q.title"
				+ " As "
				+ "title" + "," + " "
				+ "q.question_type"
				+ " As "
				+ "question_type"
				+ "," + " " + "q.length"
				+ " As " + "length" + "," + " "
				+ "q.data_type" + " As " + "data_type" + ","
				+ "q.is_required"
				+ " As " + "is_required" + "," + " " + "q.status" + " As " + "status"
				+ " FROM " + "questions q" + "," + "channel_category_questions ccq"
				+ " WHERE " + "q.id" + "=" + "ccq.question_id" + " " + "AND "
				+ "ccq.asset_type_category_id" + "=?" +" AND "+ "q.question_type" +"!='sos' ORDER BY "+
                " q.order_id ;";
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {
			Question question = new Question();
			question.setId((c.getInt(c.getColumnIndex("id"))));
			question.setTitle(c.getString(c.getColumnIndex("title"))
					);
			question.setQuestionType(c
					.getString(c.getColumnIndex("question_type"))
					);
			question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
			question.setDataType(c
					.getInt(c.getColumnIndex("data_type"))
					);
			question.setIsSubQuestion(c.getString(c
					.getColumnIndex("status")));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));

			questionArrayList.add(question);

			c.moveToNext();
		}
		c.close();
		close();
		return questionArrayList;

	}

    /**
     * Questions of one question category whose isSos column equals the given text, sorted by
     * order_id; unlike getQuestionList there is no 'sos' question type exclusion.
     */
    public static ArrayList<Question> getQuestionListByCategory(int questionCategoryId, String isSos) {

        String[] selArgs = new String[]{questionCategoryId + "",isSos};
        open();
        ArrayList<Question> questionArrayList = new ArrayList<Question>();
        String query = "SELECT "
                + "q.id As id,q.title As title, q.question_type As question_type, q.length As length, q.data_type As data_type,q.is_required As is_required, q.status As status"
                + " FROM " + "questions q" + ","
                + "channel_category_questions ccq" + " WHERE " + "q.id" + "="
                + "ccq.question_id" + " " + "AND "
                + "ccq.question_category_id" + "=?" +" AND "+"q.isSos" + "=?"+
                "  ORDER BY "+
                " q.order_id;";
        Cursor c = db.rawQuery(query, selArgs);
        if (c.getCount() > 0)
            c.moveToFirst();
        while (!c.isAfterLast()) {

            Question question = new Question();
            question.setId(c.getInt(c.getColumnIndex("id")));
            question.setTitle(c.getString((c.getColumnIndex("title"))));
            question.setQuestionType(c
                    .getString((c.getColumnIndex("question_type"))));
            question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
            question.setDataType(c
                    .getInt((c.getColumnIndex("data_type"))));
            question.setIsSubQuestion((c.getString(c
                    .getColumnIndex("status"))));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);



            c.moveToNext();
        }
        c.close();
        close();
        return questionArrayList;

    }

    /**
     * Questions of one asset type category, not question category, filtered by the isSos text and
     * sorted by order_id.
     */
    public static ArrayList<Question> getSOSQuestionList(int questionCategoryId, String isSos) {

        String[] selArgs = new String[]{questionCategoryId + "",isSos};
        open();
        ArrayList<Question> questionArrayList = new ArrayList<Question>();
        String query = "SELECT "
                + "q.id As id,q.title As title, q.question_type As question_type , q.isSos As isSos, q.length As length, q.data_type As data_type,"
                + "q.is_required As is_required, q.status As status" + " FROM "
                + "questions q" + "," + "channel_category_questions ccq"
                + " WHERE " + "q.id" + "=" + "ccq.question_id"
                + " " + "AND " + "ccq.asset_type_category_id"
                + "=?" +" AND "+"q.isSos" + "=?"+
                " ORDER BY "+
                " q.order_id ;";
        Cursor c = db.rawQuery(query, selArgs);
        if(c.getCount()>0)
            c.moveToFirst();
        while (!c.isAfterLast()) {
            Question question = new Question();
            question.setId((c.getInt(c.getColumnIndex("id"))));
            question.setTitle(c.getString((c.getColumnIndex("title")))
            );
            question.setQuestionType(c
                    .getString((c.getColumnIndex("question_type")))
            );
            question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
            question.setDataType(c
                    .getInt((c.getColumnIndex("data_type")))
            );
            question.setIsSubQuestion((c.getString(c
                    .getColumnIndex("status"))));

            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));

            questionArrayList.add(question);



            c.moveToNext();
        }
        c.close();
        close();
        return questionArrayList;

    }


    /**
     * Questions of one question category minus the given question id and any 'sos' type, sorted by
     * order_id. The arguments bind category first, the reverse of the parameter order.
     */
    public static ArrayList<Question> getQuestionListByCategoryExcludingHotspot(
			int excludeQuestionId, int questionCategoryId) {

		String[] selArgs = new String[] { questionCategoryId + "" , excludeQuestionId+""};
		open();
		ArrayList<Question> questionArrayList = new ArrayList<Question>();
		String query = "SELECT " +
				"q.id " +
				"As " +
				"id" +
				"," +
				"q.title" +
				" As " +
				"title" + "," +
				" " +"q.question_type"+" As "+
				"question_type"+ "," + " " +
				"q.length" +
				" As " +
				"length" +
				"," +
				" " +
				"q.data_type" +
				" As " +
				"data_type" +
				"," +
				"q.is_required" +
				" As " +
				"is_required" +
				"," +
				" " +
				"q.status" +
				" As " +
				"status" +
				" FROM " +
				"questions q" +
				"," +
				"channel_category_questions ccq" +
				" WHERE " +
				"q.id" +
				"=" +
				"ccq.question_id" +
				" " +
				"AND " +
				"ccq.question_category_id" +
				"=?" +
				" AND " +
				"ccq.question_id" +
				"!=?" +" AND "+ "q.question_type" +"!='sos' ORDER BY "+
                " q.order_id;";
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {

			Question question = new Question();
			question.setId((c.getInt(c.getColumnIndex("id"))));
			question.setTitle(c.getString((c.getColumnIndex("title")))
			);
			question.setQuestionType(c
					.getString((c.getColumnIndex("question_type")))
			);
			question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
			question.setDataType(c
					.getInt((c.getColumnIndex("data_type")))
			);
			question.setIsSubQuestion((c.getString(c
					.getColumnIndex("status"))));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);



			c.moveToNext();
		}
		c.close();
		close();
		return questionArrayList;

	}
	/**
	 * Returns the given question when it belongs to the question category, as a list with one
	 * entry, or an empty list when it does not.
	 */
	public static ArrayList<Question> getQuestionListByCategoryQuestion(
			int questionId, int questionCategoryId) {

		String[] selArgs = new String[] { questionCategoryId + "" , questionId+""};
		open();
		ArrayList<Question> questionArrayList = new ArrayList<Question>();
		String query = "SELECT " +
				"q.id " +
				"As " +
				"id" +
				"," +
				"q.title" +
				" As " +
				"title" + "," +
				" " +"q.question_type"+" As "+
				"question_type"+ "," + " " +
				"q.length" +
				" As " +
				"length" +
				"," +
				" " +
				"q.data_type" +
				" As " +
				"data_type" +
				"," +
				"q.is_required" +
				" As " +
				"is_required" +
				"," +
				" " +
				"q.status" +
				" As " +
				"status" +
				" FROM " +
				"questions q" +
				"," +
				"channel_category_questions ccq" +
				" WHERE " +
				"q.id" +
				"=" +
				"ccq.question_id" +
				" " +
				"AND " +
				"ccq.question_category_id" +
				"=?" +
				" AND " +
				"ccq.question_id" +
				"=?;";
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {

			Question question = new Question();
			question.setId((c.getInt(c.getColumnIndex("id"))));
			question.setTitle(c.getString((c.getColumnIndex("title")))
			);
			question.setQuestionType(c
					.getString((c.getColumnIndex("question_type")))
			);
			question.setLength((c
                    .getInt(c.getColumnIndex("length"))));
			question.setDataType(c
					.getInt((c.getColumnIndex("data_type")))
			);
			question.setIsSubQuestion((c.getString(c
					.getColumnIndex("status"))));
            question.setIsRequired(c.getString(c
                    .getColumnIndex("is_required")));
            questionArrayList.add(question);



			c.moveToNext();
		}
		c.close();
		close();
		return questionArrayList;

	}


	/**
	 * Options of one question, joined through question_options; each option carries its
	 * conditional_question_id and take_picture flag. The list is empty when the question has no
	 * options.
	 */
	public static ArrayList<Option> getOptionList(int questionId) {
		
		String selArgs[] = new String[] { questionId + "" };
		open();
		ArrayList<Option> optionArrayList = new ArrayList<Option>();
		String query = "SELECT "
				+ "op.id"
				+ " As "
				+ "id"
				+ ","
				+ "op.title"
				+ " As "
				+ "title" + ","+ "op.conditional_question_id"
				+ " As "
				+ "conditional_question_id"
				+ "," + " " + "op.take_picture"
				+ " As " + "take_picture" +" FROM " +
				"options op " +
				"," +
				"questions q" +
				"," +
				"question_options qo" +
				" WHERE " +
				"op.id" +
				"=" +
				"qo.option_id" +
				" " +
				"AND " +
				"q.id" +
				"=" +
				"qo.question_id" +
				" " +
				"AND " +
				"q.id" +
				"=?" ;
		Cursor c = db.rawQuery(query, selArgs);
		if(c.getCount()>0)
			c.moveToFirst();
		while (!c.isAfterLast()) {
			Option option = new Option();
			option.setId((c.getInt(c.getColumnIndex("id"))));
			option.setTitle(c.getString(c.getColumnIndex("title"))
					);
			
			option.setConditionalFieldId(c.getInt(c.getColumnIndex("conditional_question_id")));
			option.setTakePicture(c.getString(c.getColumnIndex("take_picture")));
			optionArrayList.add(option);
			c.moveToNext();
		}
		c.close();
		close();
		return optionArrayList;

	}


	/**
	 * Before and after images of one category in a survey, with all three ids concatenated into
	 * the selection. Only the first matching row is read.
	 */
	public static CategoryImage getCategoryImageData(int merchandiserSurveyId,int assetCategoryId, int categoryId){
		open();
	
		String[] column = { "merchandiser_survey_id" , "asset_type_id" , "product_category_id"
				, "remark_id" ,"rtm_remarks_id"  , "start_time"
				, "end_time", "befor_image_url" , "before_image_datetime"
				, "after_imageUrl" , "after_image_datetime"};
		String table = "merchandiser_surveys_images";

		String selection = "merchandiser_survey_id" +"="+ merchandiserSurveyId  +" AND "+"asset_type_id"+ "="+ assetCategoryId+" AND "+"product_category_id" +"="+categoryId;
		String[] selArgs = null;
		String groupBy = null;
		String having = null;
		String orderBy = null; 
		String limit = null;

		Cursor c = db.query(table, column, selection, selArgs, groupBy, having,orderBy, limit);
		if(c.getCount()>0)
		c.moveToFirst();
		// The object is created before the row check, so the result is never null; when no row
		// matches, its fields simply keep their defaults.
		CategoryImage image = new CategoryImage();
		if (!c.isAfterLast()) {
	
			
			image.setSurveyId(c.getInt(c.getColumnIndex("merchandiser_survey_id")));
			image.setAssetTypeCategryId(c.getInt(c.getColumnIndex("asset_type_id")));
			image.setProductCategoryId(c.getInt(c.getColumnIndex("product_category_id")));
			image.setRemarksId(c.getInt(c.getColumnIndex("remark_id")));
			image.setRtmRemarksId(c.getInt(c.getColumnIndex("rtm_remarks_id")));
			image.setStartTime(c.getString(c.getColumnIndex("start_time")));
			image.setEndTime(c.getString(c.getColumnIndex("end_time")));
			Image img  = new Image();
			img.setUrl(c.getString(c.getColumnIndex("befor_image_url")));
			img.setTime(c.getString(c.getColumnIndex("before_image_datetime")));
			Image afterImage = new Image();
			afterImage .setUrl(c.getString(c.getColumnIndex("after_imageUrl")));
			afterImage.setTime(c.getString(c.getColumnIndex("after_image_datetime")));
			image.setImage(img);
			image.setAfterImage(afterImage);
		
			c.moveToNext();
		}
		c.close();
		close();
		return image;
		
	}
	
	/**
	 * Every category image row of one survey, in table order; the list is empty when there are
	 * none.
	 */
	public static ArrayList<CategoryImage> getCategoryImageListItems(int merchandiserSurveyId){
		open();
		
		ArrayList<CategoryImage> imageArrayList = new ArrayList<CategoryImage>();
		String[] column = { "merchandiser_survey_id" , "asset_type_id" , "product_category_id"
				, "remark_id" ,"rtm_remarks_id"  , "start_time"
				, "end_time", "befor_image_url" , "before_image_datetime"
				, "after_imageUrl" , "after_image_datetime" ,"is_main_category" };
	
		String table = "merchandiser_surveys_images";

		String selection = "merchandiser_survey_id" +"="+ merchandiserSurveyId ;
		String[] selArgs = null;
		String groupBy = null;
		String having = null;
		String orderBy = null; 
		String limit = null;

		Cursor c = db.query(table, column, selection, selArgs, groupBy, having,orderBy, limit);
		if(c.getCount()>0)
		c.moveToFirst();
		
		
		while (!c.isAfterLast()) {
			CategoryImage image = new CategoryImage();
		
		image.setSurveyId(c.getInt(c.getColumnIndex("merchandiser_survey_id")));
		image.setAssetTypeCategryId(c.getInt(c.getColumnIndex("asset_type_id")));
		image.setIsMainCategory(c.getString(c.getColumnIndex("is_main_category")));
			// A main-category row gets -1 as its product category id instead of the stored value;
			// is_main_category is compared with "Y" directly, so the column must not be NULL.
			if(image.getIsMainCategory().equals("Y"))
				image.setProductCategoryId(-1);
			else
		image.setProductCategoryId(c.getInt(c.getColumnIndex("product_category_id")));
	
		image.setRemarksId(c.getInt(c.getColumnIndex("remark_id")));
		image.setRtmRemarksId(c.getInt(c.getColumnIndex("rtm_remarks_id")));
		image.setStartTime(c.getString(c.getColumnIndex("start_time")));
		image.setEndTime(c.getString(c.getColumnIndex("end_time")));
		Image img  = new Image();
		img.setUrl(c.getString(c.getColumnIndex("befor_image_url")));
		img.setTime(c.getString(c.getColumnIndex("before_image_datetime")));
		Image afterImage = new Image();
		afterImage .setUrl(c.getString(c.getColumnIndex("after_imageUrl")));
		afterImage.setTime(c.getString(c.getColumnIndex("after_image_datetime")));
		image.setImage(img);
		image.setAfterImage(afterImage);
		imageArrayList.add(image);
			c.moveToNext();
		}
		c.close();
		close();
		return imageArrayList;
		
	}
	
	/**
	 * Same as the one-argument version, narrowed to one asset type category.
	 */
	public static ArrayList<CategoryImage>  getCategoryImageListItems(int merchandiserSurveyId,int assetCategoryId){
		open();
		
		ArrayList<CategoryImage> imageArrayList = new ArrayList<CategoryImage>();
		String[] column = { "merchandiser_survey_id" , "asset_type_id" , "product_category_id"
				, "remark_id" ,"rtm_remarks_id"  , "start_time"
				, "end_time", "befor_image_url" , "before_image_datetime"
				, "after_imageUrl" , "after_image_datetime" ,"is_main_category" };
				
		String table = "merchandiser_surveys_images";

		String selection = "merchandiser_survey_id" +"="+
				merchandiserSurveyId+" AND "+"asset_type_id" +"=" +assetCategoryId ;
		String[] selArgs = null;
		String groupBy = null;
		String having = null;
		String orderBy = null; 
		String limit = null; 

		Cursor c = db.query(table, column, selection, selArgs, groupBy, having,orderBy, limit);
		if(c.getCount()>0)
		c.moveToFirst();
		
		
		while (!c.isAfterLast()) {
			CategoryImage image = new CategoryImage();
		
		image.setSurveyId(c.getInt(c.getColumnIndex("merchandiser_survey_id")));
		image.setAssetTypeCategryId(c.getInt(c.getColumnIndex("asset_type_id")));
		image.setIsMainCategory(c.getString(c.getColumnIndex("is_main_category")));
			if(image.getIsMainCategory().equals("Y"))
				image.setProductCategoryId(-1);
			else
		image.setProductCategoryId(c.getInt(c.getColumnIndex("product_category_id")));
	
		image.setRemarksId(c.getInt(c.getColumnIndex("remark_id")));
		image.setRtmRemarksId(c.getInt(c.getColumnIndex("rtm_remarks_id")));
		image.setStartTime(c.getString(c.getColumnIndex("start_time")));
		image.setEndTime(c.getString(c.getColumnIndex("end_time")));
		Image img  = new Image();
		img.setUrl(c.getString(c.getColumnIndex("befor_image_url")));
		img.setTime(c.getString(c.getColumnIndex("before_image_datetime")));
		Image afterImage = new Image();
		afterImage .setUrl(c.getString(c.getColumnIndex("after_imageUrl")));
		afterImage.setTime(c.getString(c.getColumnIndex("after_image_datetime")));
		image.setImage(img);
		image.setAfterImage(afterImage);
		imageArrayList.add(image);
			c.moveToNext();
		}
		c.close();
		close();
		return imageArrayList;
		
	}


    /**
     * Shops of one route with fewer flags than getSelectedRouteShop (no visited, question module,
     * gondola, survey info or new-shop fields); null when the route has none.
     */
    public static ArrayList<Shop> getRouteShopsList(String routeID) {
        open();
        Cursor cursor = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id", "shop_channel_name", "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available", "shop_longitude", "shop_latitude", "chiller_verification_tab", "is_hanger_allocated", "shop_is_rtm_allocated", "shop_group_id", "shop_trade_letter", "shop_is_pop_allocated", "is_retailer_remark_allocated", "is_additional_pic_allocated"}, "rout_id=?", new String[]{String.valueOf(routeID)}, null, null, null);
        ArrayList<Shop> entities = null;
        if (cursor.getCount() > 0) {
            entities = new ArrayList<>();
            cursor.moveToFirst();

        }
        while (!cursor.isAfterLast()) {
            Shop shop = new Shop();
            shop.rootId = cursor.getString(cursor.getColumnIndex("rout_id"));
            shop.id = cursor.getString(cursor.getColumnIndex("shop_id"));
            shop.shop_name = cursor.getString(cursor.getColumnIndex("shop_name"));
            shop.shopAddress = cursor.getString(cursor.getColumnIndex("shop_address"));
            shop.chennelId = cursor.getString(cursor.getColumnIndex("shop_channel_id"));
            shop.isDiskDrive = cursor.getString(cursor.getColumnIndex("shop_is_disk_drive"));
            shop.chennelName = cursor.getString(cursor.getColumnIndex("shop_channel_name"));
            shop.isChiilerAvailable = cursor.getString(cursor.getColumnIndex("shop_is_chiller_available"));
            shop.isTakeOffAvailable = cursor.getString(cursor.getColumnIndex("shop_is_take_off_available"));
            shop.longitude = cursor.getString(cursor.getColumnIndex("shop_longitude"));
            shop.latitude = cursor.getString(cursor.getColumnIndex("shop_latitude"));
            shop.isCompetitionAvailable = cursor.getString(cursor.getColumnIndex("shop_is_competition_available"));
            shop.isChillerVerificationTab = cursor.getString(cursor.getColumnIndex("chiller_verification_tab"));
            shop.setHangerAllocated(cursor.getInt(cursor.getColumnIndex("is_hanger_allocated")));
            shop.setIsRtmAllocated(cursor.getString(cursor.getColumnIndex("shop_is_rtm_allocated")));
            shop.setShopGroupId(cursor.getInt(cursor.getColumnIndex("shop_group_id")));
            shop.setIsTradeLetterAllocated(cursor.getInt(cursor.getColumnIndex("shop_trade_letter")));
            shop.setIsPOPActive(cursor.getString(cursor.getColumnIndex("shop_is_pop_allocated")));
            shop.setIsRetailerRemarkActive(cursor.getString(cursor.getColumnIndex("is_retailer_remark_allocated")));
            shop.setIsAdditionalPicTab(cursor.getString(cursor.getColumnIndex("is_additional_pic_allocated")));
            entities.add(shop);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return entities;
    }

    /**
     * Every TPOSM category by id and title; the list is empty when the table is.
     */
    public static ArrayList<TposmCategory> getTPOSMCategoryList() {
        open();
        ArrayList<TposmCategory> tposmCategoryList = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT  ");
        query.append(" id ,title ");
        query.append(" from tposm_category_table");
        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {

            TposmCategory category = new TposmCategory();
            category.setId(cursor.getInt(0));
            category.setTitle(cursor.getString(1));
            tposmCategoryList.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmCategoryList;
    }

    /**
     * Types of one category that also have a row in the loading sync table for the same category
     * and type. There is no DISTINCT, so a type with two loading rows appears twice.
     */
    public static ArrayList<TposmType> getTPOSMTypesDeployment(int categoryId) {

        open();
        ArrayList<TposmType> tposmTypeList = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT  tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id ");
        query.append(" ,tpsom_types_table.tpsom_type_remark_ID ");
        query.append(" FROM tposm_category_table,tposm_category_types_table ");
        query.append(" ,tpsom_types_table ");
        query.append(" ,tpsom_category_loading_sync_table ");
        query.append("  WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id ");
        query.append("  AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id ");

        query.append("  AND   tposm_category_table.id=tpsom_category_loading_sync_table.tpsom_category_id ");
        query.append(" ");
        query.append("      AND   tpsom_types_table.id=tpsom_category_loading_sync_table.tpsom_type_id ");
        query.append("  AND tposm_category_table.id= " + categoryId);

        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {

            TposmType type = new TposmType();
            type.setId(cursor.getInt(0));
            type.setTitle(cursor.getString(1));
            type.setCategoryMapId(cursor.getInt(2));
            type.setRemarkTypeId(cursor.getInt(3));
            tposmTypeList.add(type);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmTypeList;
    }

    /**
     * Every type mapped to one category, without the loading table filter used by
     * getTPOSMTypesDeployment.
     */
    public static ArrayList<TposmType> getTPOSMTypes(int categoryId) {
        open();
        ArrayList<TposmType> tposmTypeList = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT tpsom_types_table.id, tpsom_types_table.title,tposm_category_types_table.id ");

        query.append(" FROM tposm_category_table,tposm_category_types_table ");
        query.append(" ,tpsom_types_table ");
        query.append("  WHERE tposm_category_table.id=tposm_category_types_table.tpsom_category_id ");
        query.append("  AND  tpsom_types_table.id=tposm_category_types_table.tpsom_type_id ");
        query.append("  AND tposm_category_table.id= " + categoryId);

        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TposmType type = new TposmType();
            type.setId(cursor.getInt(0));
            type.setTitle(cursor.getString(1));

            type.setCategoryMapId(cursor.getInt(2));

            tposmTypeList.add(type);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmTypeList;
    }

    /**
     * Categories with at least one loading row, each listed once through DISTINCT, leaving out the
     * id excluded in the query.
     */
    public static ArrayList<TposmCategory> getTPOSMCategoryListDeployment() {
        open();
        ArrayList<TposmCategory> tposmCategoryList = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT Distinct tposm_category_table.id, tposm_category_table.title ");
        query.append(" FROM tposm_category_table,tpsom_category_loading_sync_table ");
        query.append(" WHERE tposm_category_table.id=tpsom_category_loading_sync_table.tpsom_category_id AND  tposm_category_table.id!=11");


        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TposmCategory category = new TposmCategory();
            category.setId(cursor.getInt(0));
            category.setTitle(cursor.getString(1));
            tposmCategoryList.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmCategoryList;
    }

    /**
     * Today's loading rows for every product type, unlike getTPOSMLoadingData, which filters one
     * type; the product type is not read here.
     */
    public static ArrayList<TposmLoading> getTPOSMLoadingSyncData() {
        open();
        ArrayList<TposmLoading> tposmLoadingList = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        where.append("  FROM tpsom_category_loading_sync_table  ");
        where.append("WHERE   ((date(created_date_time) = strftime('%Y-%m-%d','" + Utils.getCurrentDateTime() + "')))");
        StringBuilder query = new StringBuilder();
        query.append(" SELECT   ");

        query.append("  tposm_category_map_id, ");
        query.append("tpsom_category_id,tpsom_type_id,tposm_quantity,created_date_time ");
        query.append(where.toString());


        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TposmLoading loading = new TposmLoading();
            loading.setTposmCategoryTypeId(cursor.getInt(0));
            loading.setCategoryId(cursor.getInt(1));
            loading.setTypeId(cursor.getInt(2));
            loading.setQuantity(cursor.getInt(3));
            loading.setDate(cursor.getString(4));
            tposmLoadingList.add(loading);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmLoadingList;
    }

    /**
     * Builds a lookup from "categoryMapId_typeId" to quantity without touching the database.
     */
    public static HashMap<String, Integer> getTpsomTypesData(ArrayList<TposmLoading> listValues) {
        HashMap<String, Integer> map = new HashMap<>();
        for (TposmLoading tposm : listValues) {
            // Map id 7 and type 3 give the key "7_3"; a later entry with the same key and a
            // different quantity is ignored.
            String key = tposm.getTposmCategoryTypeId() + "_" + tposm.getTypeId();
            Integer val = map.get(key);
            // the first quantity seen for a key is kept
            if (val == null) {
                map.put(key, tposm.getQuantity());
            }
        }
        return map;
    }

    /**
     * Share-of-shelf entries of one survey with title and width; GROUP BY _id keeps one row per
     * entry id. The survey id is concatenated into the query.
     */
    public static ArrayList<ShareOfShelfItem> getShelfList(int surevyId) {
        open();
        ArrayList<ShareOfShelfItem> shareOfShelfItems = new ArrayList<>();
        StringBuilder query = new StringBuilder();

        query.append("SELECT title,_id,sos_width");
        query.append(" FROM share_of_shelf_entry ");
        query.append(" WHERE survey_id=");

        query.append(surevyId);
        query.append(" GROUP BY _id");
        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            ShareOfShelfItem item = new ShareOfShelfItem();
            item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            item.setSosWidth(cursor.getFloat(cursor.getColumnIndex("sos_width")));

            shareOfShelfItems.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelfItems;
    }

    /**
     * One share-of-shelf entry with its own and competition widths and heights; the last matching
     * row wins and null means none.
     */
    public static ShareOfShelfItem getShelfItem(int surevyId, int shelfId) {
        open();
        ShareOfShelfItem shareOfShelfItems = null;
        StringBuilder query = new StringBuilder();

        query.append("SELECT title,_id,sos_width,sos_height,competition_width,competition_height");
        query.append(" FROM share_of_shelf_entry WHERE survey_id=");
        query.append(surevyId);
        query.append(" AND _id=" + shelfId);

        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            shareOfShelfItems = new ShareOfShelfItem();
            shareOfShelfItems.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            shareOfShelfItems.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            shareOfShelfItems.setSosWidth(cursor.getFloat(cursor.getColumnIndex("sos_width")));
            shareOfShelfItems.setSosHeight(cursor.getFloat(cursor.getColumnIndex("sos_height")));
            shareOfShelfItems.setCompetitionWidth(cursor.getFloat(cursor.getColumnIndex("competition_width")));
            shareOfShelfItems.setCompetitionHeight(cursor.getFloat(cursor.getColumnIndex("competition_height")));

            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelfItems;
    }

    /**
     * Rebuilds today's stored survey (storage type 1) for a route and shop, or null when there is
     * none. Route and shop are bound, and the current day is inlined through strftime. Only the
     * first row is read.
     */
    public static AuditSurvey getSurveyData(Context context, String routeId, String shopId) {
        AuditSurvey survey = null;
        open();
        String storageQuery = "storage_type_id='" + 1 + "'";

        String Whereclause = storageQuery + " AND " + "root_id=? AND shop_id=? AND ((date(visit_time) = strftime('%Y-%m-%d','" + Utils.getCurrentDateTime() + "')))";
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "root_id", "shop_id", "remark_id", "visit_time", "shop_pic_time", "before_pic_time", "after_pic_time", "shop_image"
                , "chiller_before_image", "chiller_after_image", "chennel_id", "off_take_delivery", "m_shop_longitude", "m_shop_latitude", "competition_delivery", "m_shop_chiller_verification", "hanger_availibity", "pin_address",
                "trade_letter", "trade_letter_image", "shop_end_time", "m_route_type", "merch_id", "ww_wr_type", "location_status", "is_shop_converted", "is_red_flag", "shop_landmark",
                "shop_is_new_shop", "shop_area", "shop_name", "shop_address", "shop_time_flage", "shop_time_diffrence", "tposm_image_time_one", "tposm_image_time_two"
                , "share_of_shelf_time", "share_of_shelf_pre_time", "share_of_shelf_post"
                , "sync_flag"}
                , Whereclause, new String[]{String.valueOf(routeId), String.valueOf(shopId)}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            survey = new AuditSurvey();
            Surveyor surveyor = new Surveyor();
            // The surveyor id comes from UserPreferences; merchandiser id and work status come
            // from the survey row.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            surveyor.setMerchandiserId(cursor.getInt(cursor.getColumnIndex("merch_id")));
            surveyor.setWorkStatus(cursor.getString(cursor.getColumnIndex("ww_wr_type")));
            survey.setSurveyor(surveyor);
            // The long _id is turned into text and parsed back to an int for the client survey id.
            survey.setClientSurveyId(Utils.parseInteger(cursor.getLong(cursor.getColumnIndex("_id")) + ""));
            survey.setHangerAvailability(cursor.getString(cursor.getColumnIndex("hanger_availibity")));
            survey.setPinAddress(cursor.getString(cursor.getColumnIndex("pin_address")));
            survey.setRouteId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("root_id"))));
            survey.setSyncStatus(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("sync_flag"))));

            // Each Image here carries only a capture time; the share_of_shelf_time column becomes
            // the first shelf image even though the variable is named imageAfter.
            Image imageBefore = new Image();
            imageBefore.setTime(cursor.getString(cursor.getColumnIndex("tposm_image_time_one")));
            survey.setFirstTposmImage(imageBefore);

            Image imageAfter = new Image();

            imageAfter.setTime(cursor.getString(cursor.getColumnIndex("share_of_shelf_time")));
            survey.setFirstShelfImage(imageAfter);

            Image shelfImagePre = new Image();

            shelfImagePre.setTime(cursor.getString(cursor.getColumnIndex("share_of_shelf_pre_time")));
            survey.setPreShelfImage(shelfImagePre);

            Image shelfImagePost = new Image();

            shelfImagePost.setTime(cursor.getString(cursor.getColumnIndex("share_of_shelf_post")));
            survey.setPostShelfImage(shelfImagePost);

            Image secondTposmImage = new Image();
            secondTposmImage.setTime(cursor.getString(cursor.getColumnIndex("tposm_image_time_two")));
            survey.setSecondTposmImage(secondTposmImage);

            com.brilalin.main.bo.blockbo.Shop shop = new com.brilalin.main.bo.blockbo.Shop();
            shop.setIsNewShop(cursor.getString(cursor.getColumnIndex("shop_is_new_shop")));
            shop.setId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("shop_id"))));
            shop.setConverted(cursor.getString(cursor.getColumnIndex("is_shop_converted")));
            shop.setLandmark(cursor.getString(cursor.getColumnIndex("shop_landmark")));
            shop.setArea(cursor.getString(cursor.getColumnIndex("shop_area")));

            shop.setShop_name(cursor.getString(cursor.getColumnIndex("shop_name")));
            shop.setShop_address(cursor.getString(cursor.getColumnIndex("shop_address")));
            survey.setShop(shop);
            survey.setChannelId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("chennel_id"))));
            survey.setRemarkId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("remark_id"))));
            survey.setOfROute(cursor.getInt(cursor.getColumnIndex("m_route_type")));
            survey.setTimeFlag(cursor.getInt(cursor.getColumnIndex("shop_time_flage")));
            survey.setTimeDifference(cursor.getString(cursor.getColumnIndex("shop_time_diffrence")));
            survey.setIsRedFlag(cursor.getString(cursor.getColumnIndex("is_red_flag")));
            survey.setVisittime(cursor.getString(cursor.getColumnIndex("visit_time")));

            Image imageShop = new Image();
            imageShop.setTime(cursor.getString(cursor.getColumnIndex("shop_pic_time")));
            survey.setShopImage(imageShop);

            survey.setEndTime(cursor.getString(cursor.getColumnIndex("shop_end_time")));
            survey.setIsOffTakeDelivered(cursor.getString(cursor.getColumnIndex("off_take_delivery")));

            survey.setIsCompetitionActive(cursor.getString(cursor.getColumnIndex("competition_delivery")));


            survey.setLongitude(cursor.getString(cursor.getColumnIndex("m_shop_longitude")));
            survey.setLatitude(cursor.getString(cursor.getColumnIndex("m_shop_latitude")));
            survey.setIsChillerVerificationActive(cursor.getString(cursor.getColumnIndex("m_shop_chiller_verification")));
            // The stored chiller verification value is normalised: "1" becomes "Y", and anything
            // else, NULL included, becomes "N".
            if (survey.getIsChillerVerificationActive() != null && survey.getIsChillerVerificationActive().equals("1")) {
                survey.setIsChillerVerificationActive("Y");
            } else {
                survey.setIsChillerVerificationActive("N");
            }
            survey.setGpsStatus(cursor.getInt(cursor.getColumnIndex("location_status")));
        }
        cursor.close();
        close();
        return survey;
    }

    /**
     * Sums facing_value, cast to integer, over type 0 product answers of one category in one
     * survey. SUM without GROUP BY always yields one row, so an object is returned even when no
     * answers match, its total then read from a NULL sum.
     */
    public static com.brilalin.main.blocbo.ShareOfShelf getTotalFacing(int auditSurveyID, int categoryId) {
        open();
        com.brilalin.main.blocbo.ShareOfShelf shareOfShelf = null;
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append(" SUM (CAST (product_data_table.facing_value AS integer)) ");
        query.append(" as total_facing  FROM product_data_table ");
        query.append("  WHERE product_data_table.category_id =" + categoryId);
        query.append(" AND product_data_table.survey_id=" + auditSurveyID);
        query.append(" AND product_data_table.product_data_type=0");

        Cursor cursor = db.rawQuery(query.toString(), null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            shareOfShelf = new com.brilalin.main.blocbo.ShareOfShelf();
            shareOfShelf.setTotalFacing(cursor.getInt(cursor.getColumnIndex("total_facing")) + "");
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return shareOfShelf;
    }

    /**
     * Child question categories of one parent for a channel; the first parameter is bound to
     * channel_id and parentId is concatenated. parent_id != -1 leaves out top-level categories,
     * and results follow order_id.
     */
    public static ArrayList<QuestionCategory> getQuestionSubCategoryList(int id, int parentId) {
        open();
        String[] arguments = {id + ""};
        ArrayList<QuestionCategory> questionCategories = new ArrayList<>();
        StringBuilder query = new StringBuilder();

        query.append("SELECT qcct.id qcctID ,qct.title,qct.id qctID ");
        query.append(" ,qct.has_planogram,qct.parent_id,qct.order_id,qct.optional ");
        query.append("  FROM question_category qct ");
        query.append(" ,question_category_channel qcct ");

        query.append("  WHERE qct.id=qcct.question_category_id AND channel_id=? ");
        query.append(" AND qct.parent_id!=-1 ");
        query.append(" AND qct.parent_id=" + parentId);
        query.append(" ORDER BY order_id");
        Cursor cursor = db.rawQuery(query.toString(), arguments);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            QuestionCategory category = new QuestionCategory();
            category.setId(cursor.getInt(cursor.getColumnIndex("qcctID")));
            category.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            category.setQuestionCategoryId(cursor.getInt(cursor.getColumnIndex("qctID")));
            category.setHasPlanogram(cursor.getString(cursor.getColumnIndex("has_planogram")));
            category.setParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
            category.setOptional(cursor.getString(cursor.getColumnIndex("optional")));
            questionCategories.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return questionCategories;
    }

    /**
     * Desired share of shelf for a shop and category, 0 when no row exists. Both ids are inlined
     * as quoted literals, and with several rows the last one read wins.
     */
    public static int getDesiredSOS(int shop_id, int cat_id) {
        open();
        int desired_sos = 0;
        Cursor cursor = (db.query("desired_sos_table", new String[]{"_id", "desired_sos", "category_id", "shop_id"},
                "shop_id= '" + shop_id + "' and category_id= '" + cat_id + "'", null, null, null, null));

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            desired_sos = cursor.getInt(cursor.getColumnIndex("desired_sos"));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return desired_sos;
    }

}
