/*
 * App-wide constants in one class: string keys, tags and menu titles, item IDs written as text
 * (mostly negative numbers), and integer codes for screens, remarks, sync states and request
 * types. Most fields are static final, but a number are plain static fields, so any code can
 * reassign them and every reader in the process sees the new value. Several names share one value,
 * within a group or across groups, so a comparison by value cannot tell those names apart. Some
 * codes exist both as an int and as a string of the same digits, and the two forms are never equal
 * to each other under equals.
 */
package com.brilalin.main.utils;

public class Constants {
    /**
     * Image keys are matched by their text, so each must stay distinct from the others or two
     * kinds of image could not be told apart.
     */
    public static final String COMPLAINT_IMAGE = "complaintImage";
    public static final String QUESTION_IMAGE = "questionImage";
    public static final String MARKET_INTELLIGENCE_IMAGE = "marketIntelligenceImage";
    /**
     * Item IDs are kept as strings, so compare them with equals rather than ==; when an int is
     * needed, Integer.parseInt("-12") gives -12.
     */
    public static final String MARKET_INTELLIGENCE_ITEM_ID = "-12";
    public static final String TRADE_LETTER_IMAGE  = "tradeLetterImage";
    /**
     * The trailing space lets a number be appended directly, e.g. SHELF_TITLE + 3 gives "shelf No.
     * 3".
     */
    public static final String SHELF_TITLE  = "shelf No. ";
    /**
     * Menu titles; a constant's text can differ from its name (REFRESH_PLNOGRAM holds
     * "Instructions"), so search by value when tracing a label seen on screen.
     */
    public static final String EXPORT_DATA  = "Export Data";
    public static final String SYNC_DATA  = "Sync Data";
    public static final String REFRESH_ROUTES  = "Refresh Routes";
    public static final String REFRESH_PRODUCTS  = "Refresh Products";
    public static final String REFRESH_PLNOGRAM  = "Instructions";
    public static final String UPDATE_PROFILE  = "Update Profile";
    /**
     * Not final and starts as null, so reading it before any code assigns it gives null.
     */
    public static String SELECTED_REVIEW;
    /**
     * This field and the plain static strings after it are not final; reassigning one changes it
     * for the whole process.
     */
    public static String HAIR_CARE = "5";
    public static String SURVEY_REQQUEST_TYPE = "survey";
    public static String SOS_IMAGE = "sos_image";
    public static String SOS = "sos";
    public static String ORDER_TITLE = "Order";

    public static String QUESTION_REQQUEST_TYPE = "question_request_type";


    public static String MERCHANDISER_TITLE = "Merchandising";


    /**
     * A new ID must avoid values already used across this class; "-30" and "-7" each already
     * belong to two constants.
     */
    public static final String TRADE_LETTER_VISITED_ITEM_ID = "-40";
    public static final String TERTIARY_SALE_ITEM_ID = "-29";
    public static final String TERTIARY_SALES = "Tertiary_ Sales";
    public static final String HOTZONE_ITEM_ID = "-25";
    public static final String SECANDARY_ITEM_ID = "-26";
    public static final String SALE_TITLE = "Sale";
    public static final String ORDER_ITEM_ID = "-31";


    public static final String SHOP_POP_VISITED_ITEM_ID = "-20";
    public static final String GONDOLA_ITEM_ID = "-16";
    public static final String HANGER_ITEM_ID = "-13";
    public static final String SURVEY_ITEM_ID = "-17";
    public static final String TPOSM_ITEM_ID = "-18";
    public static final String SOS_ITEM_ID = "-19";
    public static final String SALE_DATA  = "SALE_DATA";
    public static final String ORDER_DATA  = "ORDER_DATA";
    public static final String TPOSM_DEPLOYMENT_REMARKS_DATA  = "TPOSM_DEPLOYMENT_REMARKS_DATA";
    public static final String MERCHANDISER_DATA  = "MERCHANDISER_DATA";
    public static final String CATEGORY_MAP_ID  = "category_map_id";
    public static final String IMAGE_TYPE = "image";
    public static final String ASSET_TRACKING_IMAGE = "assetTrackingImage";
    public static final String EXPIRY_PRODUCT_IMAGE = "expireImage";
    /**
     * EXPIRE_PRODUCT_CATEGORY_ID is the key text "category_Id", while EXPIRE_PRODCUT_CATEGORY is
     * the ID value "-27"; the first names a slot, the second is what can go in one.
     */
    public static final String EXPIRE_PRODUCT_CATEGORY_ID = "category_Id";
    public static final String EXPIRE_PRODCUT_CATEGORY = "-27";
    public static final String EXPIRY_ISSUE = "expiry_issue";
    public static final String REMARK_TYPE = "remark_Id";
    public static final String TPOSM_TYPE_ID = "tposm_type_id";
    public static final String TPOSM_CATEGORY_ID = "tposm_category_id";
    public static final String SECONDARY_IMAGE = "secondaryImage";



    public static final String CHANGE_PASSWORD = "Change Password";
    public static final String SETTING = "Setting";
    public static final String INFO = "Info";
    public static final String LOGOUT = "Logout";
    public static final String ASSET_VERIFICATION = "Asset_Tracking";
    public static final String Qualitative_Measure_MENU = "Qualitative Measure";
    /**
     * Holds the same text as MERCHANDISING_SCORE, so either constant matches a title built from
     * the other.
     */
    public static final String MERCHANDISER_SCORE= "Merchandiser Scores";
    public static final String MERCHANDISING_SCORE= "Merchandiser Scores";
    public static final String ABNORMAL_SHOPS_MENU= "Abnormal Shops";
    public static final String RED_FLAG= "RedFlag Shops";
    public static final String RE_REGISTRATION = "RE-Addition";
    /**
     * Same text as COMPLAINT_CATEGORY_VISITED_ITEM_ID, so a value check for "-30" cannot tell
     * which one was meant.
     */
    public static final String RE_REGISTRATION_LABLE = "-30";
    public static final String POP = "POP";
    /**
     * These are display texts and differ from DIRECT_STOCK_TYPE and DISTRIBUTION_STOCK_TYPE, e.g.
     * "Stock" is not equal to "DIRECT_STOCK", so the two sets are not interchangeable.
     */
    public static final String DIRECT_STOCK ="Stock";
    public static final String DISTRIBUTION_STOCK ="Stock from Sub Distributor";
    public static final String EDIT_STOCK = "Edit POSM";
    public static final String CHECK_IN_REMARK_TTILE = "Check In";
    public static final String EXPIRED_PRODUCT_TYPE ="Expired Product";
    public static final String SHORT_EXPIRY_TYPE ="Shortly Expire";
    public static final String NESTLE_MERCHANDISING = "Nestle Merchandising";
    public static final String USC_MERCHANDISING = "USC Merchandising";
    public static final String USC = "USC";
    public static final String MERCHANDISING = "MERCHANDISING";
    /**
     * Short codes compared as exact text; case and spelling must match.
     */
    public static final String MERCHANDISER_TYPE = "VO";
    public static final String SCORE_TYPE_MTD = "MTDS";
    public static final String SCORE_TYPE_PD = "PDS";



    /**
     * Three distinct mode strings; code that checks one of them by value treats the others as
     * different modes.
     */
    public static final String PIC_WITH_PROCEED  = "pic_with_proceed";
    public static final String PIC_WITHOUT_PROCEED  = "pic_without_proceed";
    public static final String ONLY_PROCEED  = "only_proceed";
    /**
     * Not final; they start at 0 and 1, and any reassignment is seen everywhere.
     */
    public static int START_TIME = 0;
    public static int END_TIME = 1;


    /**
     * Three distinct sync states, 0, 1 and 2, so a check against one value excludes the other two.
     */
    public static final int NEXT_DAY_SYNC = 1;
    public static final int SAME_DAY_SYNC = 0;
    public static final int NOT_SYNCED = 2;


    /**
     * "-7" is also the value of CATEGORY_VISITED_ITEM_ID.
     */
    public static final String RTM_ACTION_VISITED_ITEM_ID = "-7";
    public static final String COMPETITION_COLLECTION_VISITED_ITEM_ID = "-6";
    public static final String OFFTAKE_GROUP_VISITED_ITEM_ID = "-5";
    public static final String DISPLAY_DAY_VISITED_ITEM_ID = "-3";
    /**
     * Positive unlike its neighbours, and equal to PLANOGRAM_VISITED_ITEM_ID ("1").
     */
    public static final String OFFTAKE_TITLE_VISITED_ITEM_ID = "1";
    public static final String RETAILER_REMARK_VISITED_ITEM_ID = "-80";
    public static final String COMPLAINT_CATEGORY_VISITED_ITEM_ID = "-30";
    public static final String SHOP_CHILLER_TYPE_VISITED_ITEM_ID = "-8";
    public static final int TPOSM_CATEGORY_ID_RANGE = 10;
    public static final int QUESTION_NESLE_PRODUCT_ID = 5;
    /**
     * Both this and SHOP_MT are 6, so an int comparison is only meaningful within one group of
     * codes.
     */
    public static final int QUESTION_COMPETITION_PRODUCT_ = 6;
    public static final int SHOP_MT = 6;
    public static final int SHOP_GT = 7;
    /**
     * Pre and post image types are 1 and 2; each is a distinct value for telling the two images
     * apart.
     */
    public static final int SOS_PRE_IMAGE_TYPE = 1;
    public static final int SOS_POST_IMAGE_TYPE = 2;
    /**
     * Two declarations share this line: SCANDARY_DISPLAY_TYPE_UNIT, and the strings NO = "0" and
     * YES = "1". None of them is final.
     */
    public static int SCANDARY_DISPLAY_TYPE_UNIT = 1;public static String NO = "0", YES = "1";
    public static int SCANDARY_DISPLAY_TYPE_COMPETITION  = 2;
    public static int SCANDARY_COMPETITION = 1000;
    public static final int INCATEGORY_QUESTION_SCREEN = 1;
    public static final int OUTCATEGORY_QUESTION_SCREEN = 2;
    /**
     * Single-letter flags compared as exact text, so "y" does not equal IS_MAIN_CATEGORY_YES.
     */
    public static final String IS_MAIN_CATEGORY_YES = "Y";
    public static final String IS_MAIN_CATEGORY_NO  = "N";
    public static final String PARENT_CATEGORY_TITLE = "parent_category_title";
    public static final String QUESTION_TITLE  = "question_title";
    public static final String CATEGORY_IMAGE  = "category";
    public static final String PRODUCT_TYPE  = "product_type";
    public static final String PRE_PRIMARY_SHELF_IMAGE  = "preShelfImage";
    public static final String POST_PRIMARY_SHELF_IMAGE  = "postShelfImage";
    public static final String TPOSM_IMAGE_ONE  = "firstTposmImage";
    public static final String TPOSM_IMAGE_TWO  = "secondTposmImage";
    public static final String EXPIRE_TYPE  = "expire_type";
    /**
     * Same "-7" as RTM_ACTION_VISITED_ITEM_ID.
     */
    public static final String CATEGORY_VISITED_ITEM_ID = "-7";
    public static final String CATEGORY_ID  = "categoryId";
    public static final String SUB_CATEGORY_IMAGE = "subCategory";
    /**
     * Mutable process-wide flag that starts false; whatever code sets it changes it for every
     * later reader.
     */
    public static boolean  IS_LOCATION_REMOVED = false;
    public static final String CHILLER_VERIFICATION_CODE = "chillerVerificcationCode";
    public static final String ADDITIONAL_PICTURE = "additionalPicture";
    public static final String CHILLER_DEPTH_IMAGE = "chillerDepthImage";
    /**
     * Not final; starts as "1", the same text as CHILLER_ASSET_TYPE.
     */
    public static String DEFAULT_CHILLER_TYPE = "1";
    public static final String MANUAL_SETTING_TYPE_ID = "2";
    public static final String CHILLER_ASSET_TYPE = "1";
    public static final String DISPLAY_DRIVE_PRODUCT_VISITED_ITEM_ID = "-15";
    /**
     * Module names differ in case; POP_MODULE "Pop" is not equal to POP_TYPE "POP" under equals,
     * but the two match under equalsIgnoreCase.
     */
    public static final String RETAILER_REMARKS_MODULE  = "RETAILER_REMARKS";
    public static final String POP_MODULE= "Pop";
    public static final String DISPLAY_DRIVE_MODULE = "Display_Drive";
    public static final String SURVEY_MODULE= "Survey";
    public static final String ADDITIONAL_PICTURE_MODULE = "additional_picture";
    public static final String QUESTION_MODULE  = "KBD";
    public static final String DIRECT_STOCK_TYPE = "DIRECT_STOCK";
    public static final String DISTRIBUTION_STOCK_TYPE = "DISTRIBUTION_STOCK";
    public static final String SUPERVISOR_TYPE = "SUP";

    public static final String NORMAL  = "normal";

    /**
     * Distinct lowercase keys; each compares equal only to its own exact text.
     */
    public static final String RED_FLAG_SHOPS  = "red_flag_shops";
    public static final String UNCAPTERED_SHOPS = "uncaptured_shops";
    public static final String ABNORMAL_SHOPS = "abnormal_shops";

    public static final String POP_TYPE  = "POP";

    public static final String CHILD = "child";

    public static final String RADIO_GROUP = "radio_group";
    public static final String PLANOGRAM_VISITED_ITEM_ID  = "1";
    public static final String QUESTION_TYPE_PLANOGRAM = "question";
    public static final String SHELF_IMAGE = "ShelfImage";
    public static final String SHARE_OF_SHELF_PLANOGRAM  = "share_shelf";
    public static final String ASSET_TRACKING_TYPE_PLANOGRAM  = "asset_tracking";
    public static final String GONDOLA_IMAGE = "gondola";
    public static final String POP_IMAGE = "popImage";
    public static final String HANGER = "hanger";
    public static final String REMARK_NOT_RECOMMANDED_FOR_CHANNAL = "1";
    public static final String GO_BACK = "go_back";

    /**
     * These int screen types are not final, so they are not compile-time constants and cannot be
     * used as case labels in a switch; only ASSETTRACKING and QUESTION can. Values: availability
     * 0, primary 1, secondary 2, facing 3, availability count 4.
     */
    public static  int  SCREEN_TYPE_SCANDARY_DISPLAY = 2;
    public static  int SCREEN_TYPE_PRIMARY_DISPLAY = 1;
    public static String SCREEN_TYPE_SECONDARY_TITLE = "Secondary Display";
    public static String SCREEN_TYPE_PRIMARY_TITLE = "Primary Display";
    public static  int SCREEN_TYPE_AVAILABILITY = 0;
    public static String SCREEN_TYPE_AVAILABILITY_TITLE = "SKU Tracking";
    public static  int SCREEN_TYPE_FACING= 3;
    public static  int SCREEN_TYPE_AVAILABILTY_COUNT= 4;
    public static final int SCREEN_TYPE_ASSETTRACKING = 5;
    /**
     * 4 is also SCREEN_TYPE_AVAILABILTY_COUNT, so the two screen types match each other in an int
     * comparison.
     */
    public static final int SCREEN_TYPE_QUESTION = 4;
    public static String SCREEN_TYPE_SOS_TITLE = "Share Of Shelf";
    public static final String PNG_MAIN_MENU_REQUEST_TYPE = "png_request_type";
    public static final String PNG_MENU_REQUEST_TYPE = "png_menu_request_type";
    public static final int PLANOGRAM_STATUS_SCREEN = 1;
    public static final String DOWNLOAD_PDF = "Download PDF";
    public static final String CHILLER_IMAGE = "chiller";
    public static final String REQUEST_LOADING_TPOSM = "request_loading_tposm";
    public static final String REQUEST_DEPLOYMENT_TPOSM = "request_deployment_tposm";
    public static final String REQUEST_DEPLOYMENT_WITH_REMARKS_TPOSM = "request_deployment_remarks_tposm";

    /**
     * Three distinct codes, 100, 200 and 300; a new code must not reuse any of them.
     */
    public static final int SELFI_IMAGE = 100;
    public static final int SHOP_IMAGE_RE = 200;
    public static final int SHOP_AESST_TRACKING = 300;

    public static final String REQUEST_TYPE = "request_type";

    public static final String SHOP_IMAGE = "shop";

    public static final String BEFORE_IMAGE = "before";
    public static final String AFTER_IMAGE = "after";

    public static final int CATEGORY_QUESTION_SECANDARY = 2;
    public static final int CATEGORY_QUESTION_HOTZONE = 5;
    public static final String REQUEST_TYPE_SALE = "request_type_sale";
    public static final String REQUEST_TYPE_SALE_ORDER = "request_type_sale_order";
    public static final String REQUEST_TYPE_ORDER = "request_type_order";
    /**
     * Same text as QUESTION_REQQUEST_TYPE, so either constant matches a value set from the other.
     */
    public static final String QUESTION_REQUEST_TYPE  = "question_request_type";
    public static final String QUESTION_REQUEST_SECANDARY="question_request_secandary";
    public static final String QUESTION_REQUEST_HOTZONE = "question_request_hotzone";
    public static final String REQUEST_TYPE_OTHER  = "other";
    /**
     * OFF_ROUTE is 0, which is also the int default, so an unset int field reads as off route.
     */
    public static final int ON_ROUTE = 1;
    public static final int OFF_ROUTE = 0;

    /**
     * Both this and SCREEN_TYPE_SHARE_OF_SHELF are 3, as is SCREEN_TYPE_FACING.
     */
    public static final int SCREEN_TYPE_MAIN_SCREEN = 3;
    public static final int SCREEN_TYPE_SHARE_OF_SHELF = 3;
    public static final String OUT_OF_ROUTE_REQUEST_TYPE_KEY = "outOfRouteKey";
    public static final String OUT_OF_ROUTE_REQUEST_TYPE_VALUE = "outOfRouteValue";

    public static final String OUT_OF_ROUTE = "Out Of Route";

    /**
     * Codes as text; MMA_2 "5" has the same text as HAIR_CARE.
     */
    public static final String SUPPER_MARKET = "3";
    public static final String STOCK_1 = "stock1";
    public static final String STOCK_2 = "stock2";
    public static final String MMA_1 = "4";
    public static final String MMA_2 = "5";
    public static final String MMA_3 = "6";

    public static final String REVIEW_CCSD = "DEPOT";
    public static final String REVIEW_WR = "WR";
    public static final String REVIEW_WW = "WW";
    public static final String REVIEW_UNCAPTURED = "UNVISITED";
    public static final String REVIEW_HYPERSTAR = "HYPERSTAR";


    public static final int QUANTITY_REMARK_ID = 26;

    /**
     * Five consecutive values, 101 to 105, that do not collide with any other int code in this
     * class.
     */
    public static final int TYPE_ID_PREPARATION = 101;
    public static final int TYPE_ID_IN_MARKET_ACTIVITIES_KNOWLEDGE_OF_PANOGRAM = 102;
    public static final int TYPE_ID_IN_MARKET_ACTIVITIES_COORDINATION = 103;
    public static final int TYPE_ID_ACTION_PLAN = 104;
    public static final int TYPE_ID_LAST_ACTION_SUMMARY = 105;


    public static final int POP_TPOSM_CATEGORY_ID = 11;
    public static final int MANUAL_SETTING_REMARK_ID = 10;
    public static final String HANGER_AVAILABILITY_VISITED_ITEM_ID = "-10";
    public static final int HANGER_NOT_AVAILABLE = 121;
    public static final String ASSET_TRACKING_VISITED_ITEM_ID = "-1";
    /**
     * The int 63 here and the string "63" of SCANDARY_DISPLAY_NOT_AVAILABLE are different types:
     * Integer.valueOf(63).equals("63") is false, while String.valueOf(63).equals("63") is true.
     */
    public static final int CHILLER_VERIFICATION_NOT_AVAILABLE = 63;
    public static final int HANGER_REMARKS_TYPE = 27;
    public static final int CHILLER_DATA_VECTOR_REMARK_ID = 13;
    public static final String SCANDARY_DISPLAY_NOT_AVAILABLE = "63";
    public static final int END_CAP_QUESTION_ID = 1;
    /**
     * 23 is also POS_PICTURE, so the two are indistinguishable as ints.
     */
    public static final int OFFROUTE_ALLOWED = 23;
    public static final int POS_PICTURE = 23;
    public static final int OFFROUTE_NOT_ALLOWED = 24;

    /**
     * Not final; they start at 1 and 2.
     */
    public static int CHILLER_QUESTION_YES = 1;
    public static int CHILLER_QUESTION_NO = 2;
    /**
     * 10 is also MANUAL_SETTING_REMARK_ID and TPOSM_CATEGORY_ID_RANGE.
     */
    public static final int TAKEOFF_VECTOR_REMARK_ID = 10;
    public static final int GONDOLA_SCREEN_TYPE = 1;
    public static final int POP_SCREEN_TYPE = 2;
    /**
     * The ten values from here down are all non-final and distinct from one another, ranging from
     * 8 to 113.
     */
    public static int NO_SPACE_DISPLAY_DIPERS = 8;
    public static int NO_SPACE_DISPLAY_LANDARY = 21;
    public static int NO_SPACE_DISPLAY_Razors = 15;
    public static int NO_SPACE_DISPLAY_PERSONAL_CARE = 27;
    public static int NO_SPACE_DISPLAY_HAIR_CARE = 24;
    public static int NO_SPACE_DISPLAY_FEM_CARE = 18;
    public static int NO_SPACE_DISPLAY_ORAL_CARE = 30;
    public static int NO_SPACE_DISPLAY_SKIN_CARE = 34;
    public static int NO_SPACE_DISPLAY_PETENE = 110;
    public static int NO_SPACE_DISPLAY_PERSONAL_CATE = 113;




}
