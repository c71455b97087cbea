/*
 * Holds the application's shared fixed values: integer codes that select report types, hierarchy
 * levels, score modes and operation types; display titles; string keys; and base server paths.
 * Other classes read the static members directly, and no member is computed at run time. Some
 * members are public, static and not final, so they act as process-wide state that any code can
 * reassign, and every reader sees the latest assignment. The nested enums turn numeric ids into
 * titles and weekday names by scanning their own constants.
 */
package com.brilalin.main.utils;

/**
 * Declared abstract so it cannot be instantiated, but it declares no abstract methods and is only
 * used through its static members and nested enums.
 */
public abstract class SysConstants {

	/**
	 * Report-type codes 1 to 7; several later constants are defined as aliases of these, so
	 * changing one here also changes every alias that points at it.
	 */
	public static final Integer MERCHANDISE_VISIT_REPORT = 1;
	public static final Integer MERCHANDISE_ACTIVITY_REPORT = 2;
	public static final Integer PRODUCTAVAILIBITY_REPORT = 3;
	public static final Integer PRODUCT_FACING_REPORT = 4;
	public static final Integer PRODUCT_OUT_STOCK_REPORT = 5;
	public static final Integer SHOP_VISIT_REPORT = 6;
	public static final Integer PDF_REPORT = 7;

	/**
	 * Public, static and not final, so any code may overwrite it and every later reader in the
	 * same process sees the new value.
	 */
	public static String IMAGES_CHILLER_FOLDER = "";

	public static final int AUDIT = 1;
	public static final int MMA_AUDIT = 2;


	/**
	 * These are boxed Integer constants, so they should be compared with equals or unboxed first;
	 * plain == between two Integer objects compares references rather than numeric values.
	 */
	public static final Integer MAIL_TYPE_ZSM = 0;
	/**
	 * Aliases resolve at class initialisation by copying the referenced constant; for example,
	 * Chiller_Available becomes SHOP_OPEN, which is MAIL_TYPE_RSM, which is
	 * MERCHANDISE_VISIT_REPORT, so all four equal 1.
	 */
	public static final Integer MAIL_TYPE_RSM = MERCHANDISE_VISIT_REPORT;
	public static final Integer MAIL_TYPE_CCSD = MERCHANDISE_ACTIVITY_REPORT;
	public static final Integer MAIL_TYPE_SPM = PRODUCTAVAILIBITY_REPORT;
	public static final Integer MAIL_MANUAL_REGIONAL = PRODUCT_FACING_REPORT;
	/**
	 * The visit-status codes reuse report-type values, so two different statuses can share a
	 * number; SHOP_OPEN and Chiller_Available are both 1, and code that receives a 1 cannot tell
	 * which was meant.
	 */
	public static final Integer SHOP_OPEN = MAIL_TYPE_RSM;
	public static final Integer Chiller_Available = SHOP_OPEN;
	public static final Integer Chiller_need_Maintenance = MAIL_TYPE_CCSD;
	public static final Integer Shopkeeper_did_not_Allowed = MAIL_TYPE_SPM;
	public static final Integer Merchandising_Partially_Allowed = MAIL_MANUAL_REGIONAL;
	public static final Integer Chiller_not_Available = PRODUCT_OUT_STOCK_REPORT;
	public static final Integer Store_Permanently_Closed = SHOP_VISIT_REPORT;
	public static final Integer Store_Closed = PDF_REPORT;
	/**
	 * Continues the status sequence after Store_Closed (7) with literal numbers, because no
	 * earlier constant holds 8 or 9.
	 */
	public static final Integer Store_not_Found = 8;
	public static final Integer Shop_to_be_Removed = 9;
	
	/**
	 * Base server paths are public, static and not final, so they can be reassigned at run time,
	 * and every reader sees whichever value was set last.
	 */
	public static String CHILLER_SERVER_CONTEXT_PATH = "http://chiller.reports-host.example";
	public static String CHILLER_DRIVE_SERVER_CONTEXT_PATH = "http://chillerdrive.reports-host.example";
	public static String SERVER_CONTEXT_PATH = "http://audit.reports-host.example";
	public static String MMA_SERVER_CONTEXT_PATH = "http://mma.reports-host.example";
	public static String AFGHANISTAN_AUDIT_SERVER_CONTEXT_PATH = "http://afg.reports-host.example";
	public static String TERTIARY_SERVER_CONTEXT_PATH = "http://tertiary.reports-host.example";
	public static String HANGER_SERVER_CONTEXT_PATH = "http://hanger.reports-host.example";
	public static String PNG_SERVER_CONTEXT_PATH = "http://pg.reports-host.example";
	public static String MMAPLUS_SERVER_CONTEXT_PATH = "http://mmaplus.reports-host.example";

	public static String QA_SERVER_CONTEXT_PATH = "http://ice.qa-host.example";
	
	private static final String IMAGES_SURVEY_FOLDER = "/survey_images/";
	public static final String IMAGES_SUPERVISOR_SURVEY_FOLDER = "/images/supervisor_survey/";

	public static final String CONTEXT_PATH = "http://www.reports-host.example/view-report";

	/**
	 * Has no initial value, so it stays null until some code assigns it; any reader that runs
	 * before that assignment gets null.
	 */
	public static String CONFIG_PATH;

	public static final String APPLICATION_LOG_SETTING = "log_setting_path";

	public final static String PROJECT_NAME = "project";
	public final static String PROJECT_TITLE = "Project-Title";
	/**
	 * Hierarchy levels stored as strings whose numbers match the ReportTitles ids; for example,
	 * Integer.parseInt(AREA) gives 3, and ReportTitles.geTitle(3) returns "Area Level".
	 */
	public static final String AREA = "3";
	public static final String ZONAL = "1";
	public static final String REGIONAL = "2";
	public static final String DISTRIBUTION = "4";
	public static final String NATIONAL = "0";

	/**
	 * Codes are only distinct within their own group: HANGER_SHOPS and MMAPLUS_WEEKLY_ROUTES are
	 * both 2, so the meaning of a value depends on which parameter carries it.
	 */
	public static final int ALL_SHOPS = 1;
	public static final int HANGER_SHOPS = 2;
	public static final int MMAPLUS_WEEKLY_ROUTES = 2;

	public static final int CHILLER_SHOPS = 3;
	public static final int MMA_SURVEYOR = 1;
	public static final int HANGER_SURVEYOR = 2;
	public static final int CADBURY_TOTAL_CHILLER = 7;

	public static final int NESTLE_COMPETITION_SHOPS_LIST = 1;
	public static final int NESTLE_COMPETITION_SHOPS_SUMMARY = 2;
	public static final int COMPETITION_TRACKING_SHOPS = 2;
	public static final int MARKET_SHARE_SHOPS = 1;

	public static final int NEW_SHOP = 1;
	public static final int OLD_SHOP = 2;

	public static final int CHANNEL_TYPE_CHILD = 1;
	public static final int CHANNEL_TYPE_PARENT = 2;

	public static final int MAIN_KPI_SHOP = 1;
	public static final int MAIN_KPI_CATEGORY = 2;

	public static final int OPERATION_TYPE_AUDIT = 1;
	public static final int OPERATION_TYPE_SHELF_FRESHNESS = 2;
	public static final int OPERATION_TYPE_COMPETITION_PRODUCTS = 3;
	public static final int OPERATION_TYPE_CHILLER_DATA = 4;
	public static final int OPERATION_TYPE_ICE_Training = 5;

	public final static String PROJECT_NAME_OSF = "osf";
	public final static String PROJECT_NAME_MMA = "MMA";
	public final static String PROJECT_NAME_MMA_PLUS = "MMA_Plus";
	public final static String PROJECT_NAME_ICE_PAKISTAN = "ICE_Audit";
	public final static String PROJECT_NAME_ICE_AFGHANISTAN = "AFG_Audit";
	public final static String PROJECT_NAME_AFGHANISTAN_MMA = "AFG_MMA";
	public final static String PROJECT_NAME_HANGER = "Hanger";
	public final static String PROJECT_NAME_CHILLER = "Chiller";
	public final static String PROJECT_NAME_CHILLER_DRIVE = "Chiller_Drive";
	public final static String PROJECT_NAME_CADBURY = "Cadbury";
	public final static String PROJECT_NAME_PNG = "P&G";
	public final static String PROJECT_NAME_TERTIARY = "Tertiary";

	public static final String CHILLER_UTILIZATION_REPORT_TITLE = "chiller_utilization_report";
	public static final String CHILLER_TRACKING_LIST_REPORT_TITLE = "chiller_tracking_list_report";
	public static final String CHILLER_OOS_REPORT_TITLE = "chiller_oos_report";

	public static final String COMPETITION_OSF_REPORT = "competition_osf_report";

	/**
	 * Several codes in this group share a value (CHILLER_OOS_REPORT and CHILLER_UTILIZATION_REPORT
	 * are 1, CHILLER_OOS_SUMMARY_REPORT and CHILLER_STOCK_UTILIZATION_REPORT are 4), so two of
	 * them cannot appear as case labels in the same switch, because Java rejects duplicate case
	 * constants.
	 */
	public static final int CHILLER_UTILIZATION_REPORT = 1;
	public static final int CHILLER_OOS_REPORT = 1;
	public static final int CHILLER_OOS_SUMMARY_REPORT = 4;
	public static final int CHILLER_PRODUCT_AVAILABILITY_REPORT = 5;
	public static final int CHILLER_STOCK_UTILIZATION_REPORT = 4;
	public static final int CHILLER_COMPETITION_AVAILABILITY = 1;

	public static final int SHOP_WISE_OOS_REPORT = 2;
	public static final int OOS_SUMMARY_REPORT = 3;
	public static final int PRODUCT_AVAILABILITY_REPORT = 2;
	public static final int MARKET_VISIT_REPORT = 4;

	public static final String CC_EMAIL = "cc_email";
	public static final String ABNORMALITY_REPORT = "shelf_freshness_abnormality_report";
	public static final String ASSET_AVAILIBITY_REPORT = "Asset Availability Report";
	public static final String BATCH_CODE_REPORT = "Sku_batch_code_report";
	public static final String Tertiary_Sales = "Tertiary Sales Report";
	public static final String ASSET_NOT_AVAILIBITY_REPORT = "Asset Not Availability Report";
	public static final String PRODUCT_AVAILIBITY_SUMMARY = "Product Availability Summary";
	public static final String COMPETITION_PRODUCT_AVAILIBITY_SUMMARY = "Competition Product Availability Summary";
	/**
	 * These two titles begin with a space, so appending them directly after another word leaves a
	 * gap between the words.
	 */
	public static final String MARKET_SHARE_REPORT = " Market Share";
	public static final String MARKET_SHARE_CHANNEL_REPORT = " Market Share By Channel";
	/**
	 * Image paths are relative, with no leading slash, so where they resolve depends on the base
	 * path the caller joins them to.
	 */
	public static final String EveryDay = "images/insight/everyday.png";
	public static final String Nido = "images/insight/nido.png";
	public static final String FruitaVitals = "images/insight/fruitaVitals.png";
	public static final String MilkPack = "images/insight/milkPack.png";
	public static final String Nesfruita = "images/insight/nesfruita.png";
	/**
	 * Several titles here end with a trailing space, so any text appended directly afterwards is
	 * already separated from the title.
	 */
	public static final String SUB_CATEGORY_SCORE_CARD_REPORT = "Sub Category Score Card ";
	public static final String CATEGORY_SCORE_CARD_REPORT = "Category Score Card ";
	public static final String RED_FLAG_REPORT = "Red Flag Report";
	public static final String OB_SCORING_REPORT = "OrderBooker Scoring Report ";
	public static final String ZONAL_ABNORMALITY_REPORT_Shops_List = "Zonal Abnormality Report - Shops list";
	public static final String COMPLIANT_SHOP_LIST = "Complaint Shop List";
    public static final String COMPLAIN_SHOPLIST_REPORT = "Complaint Tracking ShopList Report";

	public static final String RECEIPT_TITLE = "receipt_title";
	public static final int FRUITA_VITALS_CHAUNSA = 1;
	public static final int NESFRUITA_MANGO = 4;
	/**
	 * From here on, most strings are names used as keys rather than the settings themselves; the
	 * constant name and its text do not always match, for example PROT holds "port", so lookups
	 * must use the constant and not a retyped spelling.
	 */
	public final static String DRIVER = "driver";
	public final static String PROJECT_TYPE = "project_type";

	public final static String FILE_URL = "file_url";
	public final static String FILE_URL_PDF = "file_url_pdf";

	public final static String USER_NAME = "user_name";
	public final static String PASSWORD = "password";

	public final static String DATABASE_SERVER = "database_server";
	public final static String DATABASE_NAME = "database_name";
	public final static String PROT = "port";
	public final static String HOUR = "day_hour";
	public final static String MINS = "min";
	public final static String SECONDS = "second";
	public final static String SMS_URL = "sms_url";
	public final static String INCOMING_SERVER = "incoming_server";
	public final static String DOWNLOAD_SERVER = "download_server";
	public final static String OTA_SERVER = "ota_server";
	public final static String SMTP_SERVER = "smtp_server";
	public final static String SENDER_EMAIL = "sender_email";
	/**
	 * The key text "recive_email" is spelled differently from the constant name, so searching the
	 * code by the key text will not find this constant under its name.
	 */
	public final static String RECIEVER_EMAIL = "recive_email";
	public final static String SENDER_PASS = "sender_pass";
	public final static String RECIEVER_PASS = "recieve_pass";
	public final static String TO_EMAIL = "to_email";
	public final static String LOG_EMAIL = "log_email";

	public final static String SERVER_PORT = "email_server_port";
	public final static String SYNC = "SYNC";
	public final static String LOGIN = "LOGIN";
	public final static String VERSION = "version";
	public final static String CHECK_VERSION = "check_version";
	public final static String UPDATE_COUNT = "upc";
	public final static String SAVE_DIR = "save_dir";
	public final static String ATTACHMENT_SAVE_DIR = "att_save_dir";
	public final static String INITIAL_CONNECTION = "initial_connection";
	public final static String MAXIMUM_CONNECTION = "maximum_connection";

	public final static String NEW_VERSION_MESSAGE = "new_version_message";

	public final static String CHECK_IMEI = "check_imei";
	public final static String CHECK_RECEIPT = "check_receipt";

	public final static String IMEI = "imei";

	public final static String THEME_TYPE = "theme_type";
	public final static String REFRESH_PRODUCTS = "REFRESH_PRODUCTS";
	public final static String REFRESH_ROUTE = "REFRESH_ROUTE";
	public final static String DOWNLOAD_DIRECTORY_PATH = "download_directory";

	public static final String RTM_REMARKS_SHOPSLIST = "rtm_remarks_shopsList";
	public static final String RTM_SUMMARY_REPORT = "rtm_summary_report";
	public static final String PRODUCTION_MODE = "production_mode";
	public static final String TAG_PROJECT = "project";

	public static final String ICE_TRAINING_DOWNLOAD = "ice_training_download";
	public static final String ICE_TRAINING_VERSION = "ice_training_version";
	public static final String ICE_VERSION = "ice_version";
	public static final String SHELF_VERSION = "shelf_version";

	/**
	 * Score-card grouping selectors 1 to 3; the next group reuses the same numbers and adds
	 * SHOP_WISE_SCORE as 0.
	 */
	public static final int SCORE_CARD_BY_AREA = 1;
	public static final int SCORE_CARD_BY_AUDITOR = 2;
	public static final int SCORE_CARD_BY_SHOP = 3;

	public static final int CATEGORY_WISE_SCORE = 1;
	public static final int PRODUCTS_WISE_SCORE = 2;
	public static final int BRANDS_WISE_SCORE = 3;
	public static final int SHOP_WISE_SCORE = 0;

	public static final int SCORE_TYPE_MUST_HAVE = 1;
	public static final int SCORE_TYPE_GOOD_TO_HAVE = 2;
	public static final int SCORE_TYPE_ALL = 3;

	/**
	 * AUDITOR_PRODUCTIVITY_REPORT, AUDIT_SCORE_CARD_REPORT and AUDIT_DATE_WISE_ROUTES all equal 1,
	 * so each is only meaningful where a single one of them is expected.
	 */
	public static final int AUDITOR_PRODUCTIVITY_REPORT = 1;
	public static final int AUDIT_SCORE_CARD_REPORT = 1;
	public static final int AUDIT_DATE_WISE_ROUTES = 1;
	public static final int CADBURY_DATE_WISE_ROUTES = 3;
	public static final int AUDITOR_WISE_DATA = 5;
	public static final int ASM_WISE_DATA = 6;
	public static final int ASM_WISE = 1;
	public static final int TSE_WISE = 2;

	//Auditor PDF Report
	public static final int AUDITOR_PDF_REPORT = 9;

	//Training PDF Report
	public static final int TRAINING_PDF_REPORT = 10;
	//Market Visit PDF Report
	public static final int MARKET_VISIT_PDF_REPORT = 11;
	// PDF Report for TSE_TRAINING
	public static final int TSE_TRAINING_PDF_REPORT = 12;

	/**
	 * Shares the value 2 with many other selectors, such as SHELF_PRODUCTIVITY_REPORT and
	 * DSF_TRAINING_REPORT.
	 */
	public static final int OB_SCORE_CARD_REPORT = 2;

	public static final String HANGER_SUMMARY ="Hanger Summary";
	public static final String HANGER_SHOPLIST ="Hanger ShopList";
	public static final int HANGER_SHOPS_PPP = 1;
	public static final int HANGER_SHOPS_EX_PPP = 2;

	public static final String CHILLER_OUTOFSTOCK_REPORT = "Chiller Out of Stock Report";
	public static final String CHILLER_PRODUCT_AVAILABILITY = "Chiller Product Availability";
	public static final String CHILLER_TRACKING_SUMMARY = "Chiller Tracking Summary";
	public static final String ASM_DETAILED_RANKING_REPORT = "ASM Detailed Ranking Report ";
	public static final String ASM_RANKING_REPORT = "ASM Ranking Report ";

	public static final int VISIT_PRODUCTIVITY_REPORT = 1;
	public static final int MERCH_DAILY_VISIT_REPORT = 2;
	public static final int TIME_ANALYSIS_REPORT = 3;

	public static final int CHILLER_PRODUCTIVITY_REPORT = 3;
	public static final String CHILLER_PRODUCTIVITY_TAG = "Chiller - Productivity Report";

	public static final int SHELF_PRODUCTIVITY_REPORT = 2;
	public static final String SHELF_PRODUCTIVITY_TAG  = "Shelf - Productivity Report";

	public static final int REGIONAL_PRODUCTIVITY_SHOPS = 1;
	public static final String REGIONAL_PRODUCTIVITY_SHOPS_TAG = "Shops Based - Productivity Report";
	public static final int REGIONAL_PRODUCTIVITY_VISITS = 2;
	public static final String REGIONAL_PRODUCTIVITY_VISITS_TAG = "Visits Based - Productivity Report";

	public static final String POS_SCORE_TAG = "POS Score";
	public static final String TOTAL_SCORE_TAG = "Total POS Score";
	/**
	 * These tag texts name the same split as MUST_HAVE_WEIGHTED_SCORE_MAX (40) and
	 * PLANOGRAM_WEIGHTED_SCORE_MAX (60), whose maximums add up to 100.
	 */
	public static final String WEIGHTAGE_40_TAG = "Weightage 40%";
	public static final String WEIGHTAGE_60_TAG = "Weightage 60%";
	public static final String PLANOGRAM_SCORE_TAG = "Planogram Score";

	//ASM Report Id
	public static final int MERCHANDISER_PLANOGRAMS = 1;
	public static final int ASM_PLANOGRAMS = 2;
	public static final int ASM_TRAINING_PDF = 6;
	public static final int ASM_TRAINING_POS = 7;

	public static final int SHELF_WISE_DATA = 1;
	public static final int CHILLER_WISE_DATA = 2;

	public static final String MERCHANDISING_ACTIVITY_SUMMARY_REGION_WISE = "Merchandising Activity Summary - Region Wise";
	public static final String NATIONAL_PRODUCT_FACING_SUMMARY = "National Product Facing Summary";
	public static final String ZONAL_PRODUCT_AVAILIBITY_SUMMARY = "Zonal Product Availability Summary";
	public static final String REGIONAL_PRODUCT_AVAILIBITY_SUMMARY = "Regional Product Availability Summary";

	public static final int DISTRIBUTION_POWDER = 1;
	public static final int DISTRIBUTION_lIQUID = 2;
	public static final int DISTRIBUTION_NPL = 3;
	public static final int DISTRIBUTION_BOTH = 4;

	public static final int HEAD_OF_SALES = 1;
	public static final int ZONAL_SALES_MANAGER = 2;
	public static final int REGIONAL_SALES_MANAGER = 3;
	public static final int AREA_SALES_MANAGER = 4;
	public static final int DISTRIBUTION_SALES_MANAGER = 5;
	public static final int TSE = 6;

	//ABNORMALITY REPORT QUESTIONS
	public static final String NATIONAL_ABNORMALITY_REPORT_SUMMARY = "National Abnormality Report - Summary";
	public static final String NATIONAL_ABNORMALITY_REPORT_Shops_List = "National Abnormality Report - Shops list";
	public static final String ZONAL_ABNORMALITY_REPORT_SUMMARY = "Zonal Abnormality Report - Summary";
	public static final String REGIONAL_ABNORMALITY_REPORT_SUMMARY = "Regional Abnormality Report - Summary";
	public static final String REGIONAL_ABNORMALITY_REPORT_Shops_List = "Regional Abnormality Report - Shops list";
	/**
	 * Public, static, not final and null at start: one value is shared by every caller in the
	 * process, so a date set for one report run stays visible to the next run until it is
	 * reassigned.
	 */
	public static String REGIONAL_ABNORMALITY_REPORT_START_DATE = null;
	public static String REGIONAL_ABNORMALITY_REPORT_END_DATE = null;

	public static final String NATIONAL_SHOPS_VISIT_REPORT_SUMMARY = "National Shops Visit Report - Summary";
	public static final String REGIONAL_SHOPS_VISIT_REPORT_SUMMARY = "REGIONAL Shops Visit Report - Summary";
	public static final String ZONAL_SHOPS_VISIT_REPORT_SUMMARY = "ZONAL Shops Visit Report - Summary";

	//ASSET_ReportS
	public static final String NATIONAL_ASSET_AVAILABILTY_REPORT_SUMMARY = "National Asset Availablilty Report - Summary";
	public static final String REGIONAL_ASSET_AVAILABILTY_REPORT_SUMMARY = "Regional Asset Availablilty Report - Summary";
	public static final String ZONAL_ASSET_AVAILABILTY_REPORT_SUMMARY = "Zonal Asset Availablilty Report - Summary";

	public static final String NATIONAL_ASSET_NOT_AVAILABILTY_REPORT_SUMMARY = "National Asset Not Availablilty Report - Summary";
	public static final String REGIONAL_ASSET_NOT_AVAILABILTY_REPORT_SUMMARY = "Regional Asset Not Availablilty Report - Summary";
	public static final String ZONAL_ASSET_NOT_AVAILABILTY_REPORT_SUMMARY = "Zonal Asset Not Availablilty Report - Summary";

	public static final String ATTENDANCE = "ATTENDANCE";
	public static final String ZONAL_PRODUCT_FACING_SUMMARY = "Zonal Product Facing Summary";
	public static final String REGIONAL_PRODUCT_FACING_SUMMARY = "Regional Product Facing Summary";
	public static final String COMPETITION_ANALYSIS_SHOP_LIST = "Competition Analysis Shop List";
	public static final String View_Stock_Sale_List = "Offtake  - Stock taking list";
	public static final String OffTake_REPORT_List = "OffTake Report - offTake list";
	public static final String TOTAL_SHOPS_AUDITED_TAG = "Total Shops Visited";
	public static final String OUT_OF_STOCK_SUMMERY = "OOS Summary";
	public static final String COOLER_VISIT_REPORT = "Regional Productivity Report";
	public static final String DAILY_AUDITOR_VISIT_REPORT_EXCEL = "Daily Visit Report - Excel";
	public static final String SHOPWISE_OUTOFSTOCK_REPORT = "ShopWise OOS Report";
	public static final String CHILLER_OUT_OF_STOCK_SUMMERY = "Chiller Out of Stock Summary";

	public static final int CATEGORY_PACKGING = 1;
	public static final int CATEGORY_TVC = 2;
	public static final int CATEGORY_INSTORE = 3;
	public static final int CATEGORY_FACEBOOK = 4;
	public static final int CATEGORY_ACTIVATION = 5;
	public static final int CATEGORY_OUTDOOR = 6;
	public static final int CATEGORY_OTHERS = 7;

	public static final int PNG_PDF_REPORT = 8;


	public static final String AUDIT_SCORE_SUMMARY_REPORT = "Audit Score Summary Zonal Report- Channel wise";
	public static final String AUDIT_SCORE_SUMMARY_NATIONAL_REPORT = "Score Summary National Report- Channel wise";

	public static final int TOTAL_VISITS = 1;
	public static final int UNIQUE_VISITS = 2;

	/**
	 * The two chiller maximums add up to 100 (30 + 70), the same total as the 40 + 60 pair used
	 * for the non-chiller score.
	 */
	public static final int CHILLER_MUST_HAVE_WEIGHTED_SCORE_MAX = 30;
	public static final int CHILLER_PLANOGRAM_WEIGHTED_SCORE_MAX = 70;

	public static final int	EVALUATION_STATUS_CHECKED = 1;
	public static final int	EVALUATION_STATUS_REDFLAGGED = 2;

	public static final String CONSOLIDATED_SCORE_CARD = "Consolidated Score Card";

	public static final int MUST_HAVE_WEIGHTED_SCORE_MAX = 40;
	public static final int PLANOGRAM_WEIGHTED_SCORE_MAX = 60;

	//TRADE_PRICE
	public static final int TRADE_PRICE = 1;
	public static final int RETAILER_PRICE = 2;

	//Tertiary List Reports ...
	public static final int TERTIARY_SHOPS_SUMMARY = 1;
	public static final int TERTIARY_PRODUCT_SALES_SUMMARY = 2;

	// GPS STATUS VALUE SET
	public static final int GPS_STATUS_SKIP = 1;
	public static final int GPS_STATUS_UPDATE = 2;

	/**
	 * Fixed item ids that do not follow name order (OLPERS_UHT_250ML is 47 while OLPERS_UHT_1000ML
	 * is 46), so no id may be derived from another by arithmetic.
	 */
	public static final int MILKPAK_UHT_250ML = 8;
	public static final int MILKPAK_UHT_1000ML = 9;
	public static final int OLPERS_UHT_250ML = 47;
	public static final int OLPERS_UHT_1000ML = 46;
	public static final int MAGGI_CHICKEN = 38;
	public static final int MAGGI_CHATPATTA = 39;
	public static final int KNORR_CHATPATTA = 49;
	public static final int KNORR_CHICKEN = 50;
	public static final int SLICE_MANGO = 48;
	public static final int SHEZAN_MANGO = 52;
	public static final int TOPS_MANGO = 51;
	public static final int FRUITEIN_MANGO = 53;

	public static final String SURVEYOR_TITLE = "surveyor";

	public static final int TERTIARY_SHOP_IMAGE = 0;
	public static final int SURVEYOR_WISE_DATA = 15;

	/**
	 * Equal to SURVEYOR_WISE_DATA and TERTIARY_GROUP_IMAGE (all 15), so this value only identifies
	 * a meaning together with the context it is passed in.
	 */
	public static final int PLANNED_TRAININGS = 15;
	public static final int SUPERVISOR_ATTENDANCE_IMAGE = 24;

	//For DSF Training Report
	public static final int DSF_TRAINING_REPORT = 2;

	//For Complaints
	public static final int COMPLAINT_SHOPLIST = 1;
	public static final int COMPLAINT_SUMMARY = 2;
	public static final int COMPLAINT_PLANOGRAMS = 3;
	public static final int COMPLAINT_GROUPS = 4;

	//COMPLAINT Module
	public static final int COMPLAINT_MODULE = 13;

	public static final int TRADE_LETTER = 14;

	//ICE Adherence Report
	public static final int ICE_ADHERENCE_REPORT = 5;


	public static final String SKU_AVAILABILITY_TAG = "MH SKU Availability Score";
	/**
	 * An int with the same number as the Integer constant PDF_REPORT (7); comparing the two
	 * unboxes PDF_REPORT, so they test as equal.
	 */
	public static final int TERTIARY_PDF_REPORT = 7; 

	public static final int TERTIARY_GROUP_IMAGE = 15;
	public static final int TERTIARY_RECEIPT_IMAGE = 16;

	/**
	 * Both achievement constants are 50; they are separate names, so either can change without
	 * affecting the other.
	 */
	public static final int DSF_TRAINED_ACHIEVEMENT = 50;
	public static final int TARGET_TRAINING_ACHIEVEMENT = 50;

	public static final int CHILLER_DRIVE_WISE_DATA = 16;
	public static final int CHILLER_DRIVE_WISE_CHILLER_DATA = 17;

	/**
	 * Pattern text in the form used by Java date formatters; HH is the 24-hour field, so quarter
	 * past two in the afternoon prints as 14:15:00 in the time part.
	 */
	public static final String APPLICATION_DATE_FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
	/**
	 * this enum is used for Report titles
	 */
	public enum ReportTitles{
		/**
		 * Each constant pairs a display title with an id from 0 to 6; every id is used once, so
		 * each lookup below matches at most one constant.
		 */
		NATIONAL("National",0), ZONAL("Zonal",1), REGIONAL("Regional",2), AREA("Area Level",3),DISTRIBUTION("Distribution",4),REGIOINAL_DISTRIBUTION("Regional Distribution",5),REGIOINAL_AREA("Regional Area",6);

		/**
		 * Package-private and not final, so any class in this package can read or even reassign
		 * these fields on the shared enum constants, bypassing the getters.
		 */
		String typeString;
		int typeId;
		private ReportTitles(String typeString, int typeId) {
			this.typeString = typeString;
			this.typeId = typeId;
		}		
		public int getValue() {	return typeId; }
		/**
		 * Scans values() in declaration order and returns the first title whose id matches; an
		 * unmatched id such as 9 returns an empty string rather than null.
		 */
		public static String geTitle(int typeId) {
			for(ReportTitles reportTitle : ReportTitles.values()) {
				if(reportTitle.typeId == typeId)
					return reportTitle.typeString;
			}
			return "";
		}
		public String getTitle() {return typeString;}
		/**
		 * Uses the same scan as geTitle, but returns the constant itself, for example
		 * getReportTitles(2) gives REGIONAL; an unmatched id returns null, so callers must check
		 * before dereferencing.
		 */
		public static ReportTitles getReportTitles(int typeId) {
			for(ReportTitles reportTitle : ReportTitles.values()) {
				if(reportTitle.typeId == typeId) {
					return reportTitle;
				}
			}
			return null;
		}
	}

	/**
	 * Has no explicit ids, so ordinal() runs from SUNDAY as 0 to SATURDAY as 6; this numbering
	 * differs from WeakDAy, where SUNDAY is 7.
	 */
	public enum Day{
		SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY; 
	}

	/**
	 * Ids run from MONDAY as 1 to SUNDAY as 7, and each typeString equals the constant's own name.
	 */
	public enum WeakDAy {
		MONDAY("MONDAY" , 1), 
		TUESDAY("TUESDAY" , 2), 
		WEDNESDAY("WEDNESDAY" , 3), 
		THURSDAY("THURSDAY" , 4),
		FRIDAY("FRIDAY" , 5), 
		SATURDAY("SATURDAY" , 6),
		SUNDAY("SUNDAY", 7);

		String typeString;
		int typeId;
		WeakDAy(String typeString, int typeId) {
			this.typeString = typeString;
			this.typeId = typeId;
		}		
		public int getValue() {	return typeId; }
		/**
		 * Scans all seven constants for a matching id, so getDayString(7) returns "SUNDAY", while
		 * 0 or any number outside 1 to 7 returns an empty string.
		 */
		public static String getDayString(int typeId) {
			for(WeakDAy weaksDAy : WeakDAy.values()) {
				if(weaksDAy.typeId == typeId)
					return weaksDAy.typeString;
			}
			return "";
		}
	}
}
