/*
 * Defines the on-device SQLite schema for the audit database and builds or rebuilds it through
 * Android's SQLiteOpenHelper. Public string constants name every table and column, so other code
 * can query with the same names the private CREATE strings are assembled from. When the helper
 * opens a file with no stored version it calls onCreate, which runs each CREATE string. When the
 * stored version is lower than the constructor's, onUpgrade either migrates one table in place or
 * calls reSetDb, which drops every table and recreates them empty. Most tables pair an
 * autoincrement _id key with a UNIQUE constraint using ON CONFLICT REPLACE, so inserting a row
 * whose key already exists replaces the old row.
 */
package com.brilalin.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SQLiteOpenHelper opens the file lazily and calls onCreate or onUpgrade inside its own
 * transaction. A statement that throws there leaves the file as it was and makes the open fail, so
 * a broken CREATE string shows up as an open error rather than a half-built schema.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private Context context;
    /**
     * Handle read by dropDb, which takes no parameter. It is assigned only in the reset branch of
     * onUpgrade, just before reSetDb. onCreate and the migration branch work on the handle passed
     * to them instead, so the field stays unset on those paths.
     */
    private SQLiteDatabase db;
    Logger LOG = LoggerFactory.getLogger(DatabaseHandler.class);

    /**
     * Passes all four arguments straight to SQLiteOpenHelper and does nothing else. The
     * DATABASE_NAME and DATABASE_VERSION constants below are not applied here, so the file opened
     * and the version compared with the stored one are whatever the caller supplies.
     */
    public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

    }

    /**
     * Returns the handle stored by onUpgrade's reset branch. In any instance where that branch has
     * not run, the field was never assigned and this returns null, so it is not a general way to
     * reach the open database.
     */
    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * Bare file name. When it is passed to the constructor, SQLiteOpenHelper resolves it inside
     * the app's private database directory rather than as a path.
     */
    public static final String DATABASE_NAME = "audit.db";
    /**
     * When passed to the constructor, SQLiteOpenHelper compares it with the version stored in the
     * file. With onUpgrade's branching, a file stored at 99 gets only the retailer-remarks
     * migration on reaching 102, while one stored at 100 or 101 has every table dropped and
     * recreated empty. Raising this to 103 would send files at 102 down the reset path as well.
     */
    public static final int DATABASE_VERSION = 102;


    /**
     * Primary key column of almost every table below. Android's cursor adapters expect a column
     * with exactly this name in the cursors they bind. AUTOINCREMENT keeps SQLite from reusing the
     * value of a deleted row, including rows removed by ON CONFLICT REPLACE.
     */
    public static final String AUTOINCREMENTED_ID_COLUMN = "_id";

    /**
     * Column of mer_data_table. The strings in this block are the names stored on disk. Changing a
     * value makes files already on devices disagree with new queries until a reset rebuilds the
     * tables.
     */
    public static final String M_ASSET_ID = "asset_id";

    /**
     * Module table and its two data columns. MODULE_OPTIONAL is also used as a column of
     * question_category, so the string optional names a column in both tables.
     */
    public static final String MODULES_TABLE = "modules_table";
    public static final String MODULE_TITLE = "title";
    public static final String MODULE_OPTIONAL = "optional";


    /**
     * Table holding one reason text per shop, keyed on shop_id in CREATE_ABNORMAL_SHOPS.
     */
    public static final String ABNORMAL_SHOPS_TABLE = "abnormal_shops_table";
    public static final String REASON = "reason";

    /**
     * Table holding one red_flag_categories text per shop. The category list is kept in a single
     * text column rather than as separate rows.
     */
    public static final String RED_FLAG_SHOPS_TABLE = "red_flag_shops_table";
    public static final String RED_FLAG_CATEGORIES = "red_flag_categories";

    /**
     * This is a table name even though it sits among column names.
     * CREATE_MERCHANDISER_SURVEY_RTM_REMARKS_TABLE and dropDb both use the stored string exactly
     * as written.
     */
    public static final String MERCHANDISER_SURVEY_RTM_REMARKS = "merchandiser_survey_rtm_remarkts";
    /**
     * M_ASSET_TRACKING_REMARK is an integer column of mer_data_table. UTILIZATION is used by the
     * secondary-survey and question-detail tables, while M_UTILIZATION further down maps to a
     * different column, utilization_asset_tracking.
     */
    public static final String M_ASSET_TRACKING_REMARK = "remarks_asset_tracking";
    public static final String UTILIZATION = "utilization";
    /**
     * Column of merchandiser_surveys_images, stored beside the separate REMARK_ID column of that
     * table.
     */
    public static final String RTM_REMARK_ID = "rtm_remarks_id";

    public static final String RTM_CATEGORIES_TABLE = "rtm_categories";
    /**
     * Private because only the two RTM CREATE strings use it. It is declared text in
     * rtm_categories but integer in rtm_shop_categories, so the same flag is stored with different
     * affinities in the two tables.
     */
    private static final String RTM_CATEOGRY_ACTIVE = "rtm_category_active";
    public static final String RTM_CATEOGRY_ID = "rtm_category_id";
    /**
     * Holds the same string as TITLE, which is the constant CREATE_RTM_CATEGORY_TABLE actually
     * references, so either constant addresses that column.
     */
    public static final String RTM_CATEGORY_TITLE = "title";

    /**
     * Table linking RTM category ids to shops; see CREATE_RTM_SHOP_CATEGORIES_TABLE for its key.
     */
    public static final String RTM_SHOP_CATEGORIES_TABLE = "rtm_shop_categories";

    /**
     * Planogram image records. PLANOGRAM_ID is the plain string id: it is an ordinary unique
     * column in planogram_images but the autoincrement primary key of the planogram table.
     */
    public static final String PLANOGRAM_IMAGES_TABLE = "planogram_images";
    /**
     * Differs from CREATED_DATE_TIME by one underscore. Both exist in planogram_images: this one
     * is filled by the caller as text, the other by the table default.
     */
    public static final String PLANOGRAM_IMAGES_CREATED_DATE_TIME = "created_datetime";
    public static final String PLANOGRAM_IMAGES_ACTIVE = "active";
    public static final String PLANOGRAM_IMAGES_PLANOGRAM_TYPE = "planogram_type";
    public static final String PLANOGRAM_IMAGES_IMAGE_PATH = "image_path";
    public static final String PLANOGRAM_IMAGES_TITLE = "title";
    public static final String PLANOGRAM_ID = "id";


    /**
     * Added to almost every table with a default of datetime('now','localtime'). Any insert that
     * leaves it out gets the device's local time as text in the form YYYY-MM-DD HH:MM:SS. The
     * column has no declared type, so SQLite applies no affinity and keeps whatever value is
     * stored.
     */
    public static final String CREATED_DATE_TIME = "created_date_time";

    /**
     * Shop POP table. Its before and after image columns are blobs, so the picture bytes are kept
     * inside the database file itself.
     */
    public static final String SHOP_POP_TABLE = "shop_pop_table";
    public static final String SHOP_POP_BEFORE_IMAGE = "befor_image";
    public static final String SHOP_POP_AFTAR_IMAGE = "after_image";
    public static final String SHOP_POP_BEFORE_IMAGE_TIME = "shop_before_time";
    public static final String SHOP_POP_AFTAR_IMAGE_TIME = "shop_after_time";
    public static final String SHOP_POP_SURVEY_ID = "survey_id";
    public static final String SHOP_POP_DATA_TYPE = "data_type";

    /**
     * Reuses the same column strings as SHOP_POP_TABLE (befor_image, after_image,
     * shop_before_time, shop_after_time, survey_id). SQL written for the columns of one table
     * therefore also names the columns of the other.
     */
    public static final String DISPLAY_DISK_DRIVE_TABLE = "display_disk_table";
    public static final String DISPLAY_DISK_DRIVE_BEFORE_IMAGE = "befor_image";
    public static final String DISPLAY_DISK_DRIVE_AFTAR_IMAGE = "after_image";
    public static final String DISPLAY_DISK_DRIVE_BEFORE_IMAGE_TIME = "shop_before_time";
    public static final String DISPLAY_DISK_DRIVE_AFTAR_IMAGE_TIME = "shop_after_time";
    public static final String DISPLAY_DISK_DRIVE_SURVEY_ID = "survey_id";
    public static final String DISPLAY_DISK_DRIVE_REMARK_ID = "remark_id";

    /**
     * The asset tracking and retailer remarks tables share the survey_id, remark_id and
     * is_available strings. Only retailer_remarks_table has a unique key over them.
     */
    public static final String ASSET_TRACKING_TABLE = "asset_tracking_table";
    public static final String ASSET_TRACKING_SURVEY_ID = "survey_id";
    public static final String ASEET_TRACKING_REMARK_ID = "remark_id";
    public static final String ASSET_TRACKING_IS_AVAILABLE = "is_available";

    public static final String RETAILER_REMARKS_TABLE = "retailer_remarks_table";
    public static final String RETAILER_REMARKS_SURVEY_ID = "survey_id";
    public static final String RETAILER_REMARKS_REMARK_ID = "remark_id";
    public static final String RETAILER_REMARK_IS_AVAILABLE = "is_available";

    /**
     * Route list columns. The stored strings are used exactly as written by the CREATE and DROP
     * statements, so queries have to go through these constants to match them.
     */
    public static final String ROUTE_LIST_TABLE = "routs_table";
    public static final String ROUTE_NAME_COLUMN = "toot_name";
    public static final String ROUTE_ID_COLUMN = "rout_id";
    public static final String ROUTE_DATE_COLUMN = "root_date";

    /**
     * SHOP_ID and SHOP_ID_COLUMN hold the same string, so both address one column. Many other
     * tables reuse shop_id, which matters when a join must tell them apart.
     */
    public static final String SHOPS_LIST_TABLE = "shops_table";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOP_ID_COLUMN = "shop_id";
    public static final String SHOP_NAME_COLUMN = "shop_name";
    public static final String SHOP_ADDRESS_COLUMN = "shop_address";
    public static final String SHOP_CHANNEL_ID_COLUMN = "shop_channel_id";
    public static final String SHOP_CHANNEL_NAME_COLUMN = "shop_channel_name";
    public static final String SHOP_IS_DISK_DRIVE_COLUMN = "shop_is_disk_drive";
    public static final String SHOP_LATITUDE_COLUMN = "shop_latitude";
    public static final String SHOP_LONGITUDE_COLUMN = "shop_longitude";
    public static final String SHOP_ROOT_ID = "shop_root_id";
    public static final String SHOP_IS_COMPETITION_COLUMN = "shop_is_competition_available";
    public static final String SHOP_IS_TAKE_OFF_COLUMN = "shop_is_take_off_available";
    public static final String SHOP_IS_CHILLER_AVAILABLE_COLUMN = "shop_is_chiller_available";
    /**
     * Like most shop flags this is a text column. An integer 1 written here is stored and read
     * back as the text '1', so comparisons should use the same form the writer used.
     */
    public static final String SHOP_CHILLER_VERIFICATION_TAB = "chiller_verification_tab";
    public static final String SHOP_HANGER_ALLOCATED_TAB = "is_hanger_allocated";
    public static final String SHOP_GROUP_ID = "shop_group_id";
    public static final String SHOP_TRADE_LETTER = "shop_trade_letter";
    public static final String SHOP_IS_RTM_ALLOCATED_COLUMN = "shop_is_rtm_allocated";
    public static final String SHOP_IS_POP_ALLOCATED_COLUMN = "shop_is_pop_allocated";
    public static final String SHOP_IS_RETAILER_ALLOCATED_COLUMN  = "is_retailer_remark_allocated";
    public static final String SHOP_GONDOLA_ACTIVE  = "gondola_active";
    public static final String SHOP_IS_NEW_SHOP  = "shop_is_new_shop";
    public static final String SHOP_SURVEY_INFO_ACTIVE  = "survey_info_active";
    public static final String SHOP_LANDMARK  = "shop_landmark";
    public static final String SHOP_AREA  = "shop_area";
    public static final String SHOP_EXPIRY_ISSUE  = "expiry_issue";
    public static final String SHOP_TERTIARY_SALE  = "shop_tertiary_sale";
    public static final String SHOP_RE_REGISTRATION  = "shop_re_registration";
    public static final String SHOP_ASSET_VERIFICATION  = "shop_asset_verification";
    public static final String SHOP_IS_ADDITIONAL_PIC_ALLOCATED  = "is_additional_pic_allocated";
    public static final String SHOP_IS_VISITED  = "is_shop_visited";
    public static final String SHOP_IS_QUESTION_MODULE_ACTIVE = "is_question_module_active";

    /**
     * Category columns. The id, asset type id and data type together form the unique key of
     * category_table, so one category id can appear once for each asset type and data type
     * combination.
     */
    public static final String CATEGORY_LIST_TABLE = "category_table";
    public static final String CATEGORY_ID_COLUMN = "category_id";
    public static final String CATEGORY_NAME_COLUMN = "category_name";
    public static final String CATEGORY_ASSET_TYPE_ID_COLUMN = "category_asset_type_id";
    public static final String CATEGORY_CHANNEL_ID_COLUMN = "category_chennel_id";
    public static final String CATEGORY_CHANNEL_NAME_COLUMN = "category_category_name";
    public static final String CATEGORY_ASSET_TYPE_NAME_COLUMN = "category_asset_type_name";
    public static final String CATEGORY_DATA_TYPE = "category_dataType";
    public static final String HAS_SUBCATEGORIES = "has_sub_categories";
    public static final String CATEGORIES_TAKE_PICTURE = "categories_take_picure";
    public static final String SUB_CATEGORIES_TAKE_PICTURE = "sub_categories_take_picure";
    public static final String CATEGORY_POST_PICTURE_COLUMN = "category_post_picture";
    public static final String SUB_CATEGORY_POST_PICTURE_COLUMN = "sub_category_post_picture";
    private static final String SUB_CATEGORY_PRE_TIME = "sub_category_pre_time";
    private static final String SUB_CATEGORY_POST_TIME = "sub_category_post_time";
    public static final String CATEGORY_SHARE_SHELF_COLUMN = "category_share_shelf";
    public static final String CATEGORY_IS_RTM_ALLOCATED_COLUMN = "category_is_rtm_allocated";
    /**
     * Flag column of question_category, not of category_table, although it is declared among the
     * category constants.
     */
    public static final String HAS_PLANOGRAM = "has_planogram";

    /**
     * VISITED_ASSET_ID holds asset_type_id, the same string as ASSET_TYPE_ID and
     * PLANOGRAM_ASSET_TYPE_ID used by other tables.
     */
    public static final String VISITED_ASSET_TYPES_TABLE = "visited_asset_type_table";
    public static final String VISITED_ASSET_ID  = "asset_type_id";

    /**
     * Product list columns. product_id plus product_data_type is the unique key, so the same
     * product id may exist once per data type.
     */
    public static final String PRODUCT_LIST_TABLE = "product_table";
    public static final String PRODUCT_ID_COLUMN = "product_id";
    public static final String PRODUCT_DATA_TYPE_COLUMN = "product_data_type";
    public static final String PRODUCT_FACING_COLUMN = "product_facing_id";
    public static final String PRODUCT_DEPTH_COLUMN = "depth_id";
    public static final String IS_COMPETITION_COLUMN = "is_compettion";
    public static final String PRODUCT_NAME_COLUMN = "product_name";
    public static final String PRODUCT_MUST_HAVE_COLUMN = "product_must_have";
    public static final String PRODUCT_CHANNEL_COLUMN = "product_channel_id";

    /**
     * Question tables. Strings such as id, title, active and order_id are shared by several of
     * them, so a join across these tables must qualify columns with the table name.
     */
    public static final String CHANNEL_CATEGORY_QUESTIONS_TABLE = "channel_category_questions";
    public static final String QUESTIONS_TABLE = "questions";
    public static final String STATUS = "status";
    public static final String LENGTH = "length";
    public static final String QUESTION_TYPE = "question_type";
    public static final String OPTIONAL = "optional";
    public static final String IS_REQUIRED = "is_required";
    public static final String IS_SOS = "isSos";

    /**
     * Merchandiser list; merchandiser_id is also a column of the attendance and qualitative
     * measures tables, through MERCHNDISER_ID_COLUMN.
     */
    public static final String MERCHNDISER_LIST_TABLE = "merchandiser_table";
    public static final String MERCHNDISER_USERCODE_COLUMN = "merchandiser_code";
    public static final String MERCHNDISER_NAME_COLUMN = "merchandiser_name";
    public static final String MERCHNDISER_ID_COLUMN = "merchandiser_id";


    /**
     * Supervisor visit columns. The S_ constants repeat strings used by mer_data_table (root_id,
     * shop_id, remark_id, visit_time), so both tables expose the same names.
     */
    public static final String SUPERVISOR_DATA_TABLE = "suppervisor_table";
    public static final String S_ROOT_ID_COLUMN = "root_id";
    public static final String S_SHOP_ID_COLUMN = "shop_id";
    public static final String S_MERCHNDISER_ID_COLUMN = "merchandiser_id";
    public static final String S_VISIT_TIME_COLUMN = "visit_time";
    public static final String S_IMAGE_COLUMN = "image";
    public static final String S_REMARK_ID_COLUMN = "remark_id";

    /**
     * Columns of mer_data_table, the widest table here. Several of them repeat strings from other
     * blocks, such as shop_id, remark_id and survey_id.
     */
    public static final String MERCHNADISOR_DATA_TABLE = "mer_data_table";
    public static final String M_ROOT_ID_COLUMN = "root_id";
    public static final String M_CHENNEL_ID_COLUMN = "chennel_id";
    public static final String M_SHOP_ID_COLUMN = "shop_id";
    public static final String M_REMARK_ID_COLUMN = "remark_id";
    public static final String M_VISIT_TIME_COLUMN = "visit_time";
    public static final String M_SHOP_IMAGE_TIME_COLUMN = "shop_pic_time";
    public static final String M_BEFORE_IMAGE_TIME_COLUMN = "before_pic_time";
    public static final String M_AFTER_IMAGE_TIME_COLUMN = "after_pic_time";
    public static final String M_SHOP_LONGITUDE_COLUMN = "m_shop_longitude";
    public static final String M_SHOP_LATITUDE_COLUMN = "m_shop_latitude";
    public static final String M_PIN_ADDRESS_COLUMN = "pin_address";
    public static final String M_TRADELETTER_COLUMN = "trade_letter";
    public static final String M_TRADELETTER_IMAGE_COLUMN = "trade_letter_image";
    public static final String M_SURVEY_ID_COLUMN = "survey_id";
    public static final String M_SYNC_FLAG_COLUMN = "sync_flag";
    public static final String M_SHOP_IMAGE_COLUMN = "shop_image";
    public static final String M_CHILLER_BEFORE_IMAGE_COLUMN = "chiller_before_image";
    public static final String M_CHILLER_AFTER_IMAGE_COLUMN = "chiller_after_image";
    public static final String M_SHOP_CHILLER_VERIFICATION_COLUMN = "m_shop_chiller_verification";
    public static final String M_OFF_TAKE_DELIVERY_COLUMN = "off_take_delivery";
    public static final String M_OFF_TAKE_PICTURE_COLUMN = "off_take_picture";
    public static final String M_COMPETITION_COLUMN = "competition_delivery";
    public static final String M_HANGER_AVAILIBITY_COLUMN = "hanger_availibity";
    public static final String M_ROUTE_TYPE = "m_route_type";
    /**
     * V_ROOT_ID_COLUMN and V_SHOP_ID_COLUMN belong to visited_asset_type_table.
     * V_STORAGE_TYPE_COLUMN and M_STORAGE_TYPE_COLUMN hold the same string, and
     * M_STORAGE_TYPE_COLUMN is also used by visited_shops_table.
     */
    public static final String V_ROOT_ID_COLUMN = "root_id";
    public static final String V_SHOP_ID_COLUMN = "shop_id";
    public static final String V_STORAGE_TYPE_COLUMN = "storage_type_id";
    public static final String M_STORAGE_TYPE_COLUMN = "storage_type_id";
    public static final String M_MERCH_ID = "merch_id";
    public static final String M_WW_WR_TYPE = "ww_wr_type";
    public static final String M_IS_SHOP_CONVERTED = "is_shop_converted";
    public static final String M_SHOP_END_TIME_COLUMN = "shop_end_time";
    public static final String M_GPS_STATUS = "location_status";
    public static final String M_TIME_DIFFERNCE = "shop_time_diffrence";
    public static final String M_TIME_FLAGE = "shop_time_flage";
    public static final String M_IS_RED_FLAG = "is_red_flag";
    public static final String M_TIME_ASSET_TRACKING_IMAGE = "time_asset_tracking_image";
    public static final String M_IMAGE_TIME_EXPIRED_PRODUCT = "image_time_expired";
    public static final String M_IMAGE_TIME_EXPIRED_PRODUCT2 = "image_time_expired2";
    public static final String M_IMAGE_TIME_EXPIRED_PRODUCT3 = "image_time_expired3";
    public static final String M_SHOP_RE_REMARK = "shop_re_remark";
    public static final String M_SHOP_RE_REGISTERED = "shop_re_registered";
    /**
     * Maps to utilization_asset_tracking, a column of mer_data_table distinct from the plain
     * utilization column of other tables.
     */
    public static final String M_UTILIZATION = "utilization_asset_tracking";
    public static final String M_SHARE_OF_SHELF_TIME = "share_of_shelf_time";
    public static final String M_SHARE_OF_SHELF_PRE_TIME = "share_of_shelf_pre_time";
    public static final String M_SHARE_OF_SHELF_POST_TIME = "share_of_shelf_post";
    public static final String M_TPOSM_IMAGE_TIME_ONE= "tposm_image_time_one";
    public static final String M_TPOSM_IMAGE_TIME_TWO= "tposm_image_time_two";


    /**
     * Product answer columns. The table takes its survey_id from M_SURVEY_ID_COLUMN and declares
     * it text, while mer_data_table declares the same column name integer.
     */
    public static final String PRODUCT_DATA_TABLE = "product_data_table";
    public static final String PRODUCT_DATA_ID_COLUMN = "product_id";
    public static final String PRODUCT_DATA_AVAILABLE_COLUMN = "available_value";
    public static final String PRODUCT_DATA_FACING_COLUMN = "facing_value";
    public static final String PRODUCT_DATA_STOCK_COLUMN = "stock_value";
    public static final String PRODUCT_CHILLER_TYPE_ID_COLUMN = "product_chiller_type_Id";
    private static final String PRODUCT_DATA_ROOTID_COLUMN = "product_rootId";
    public static final String ORDER_ID = "order_id";

    public static final String VISITED_SHOPS_TABLE = "visited_shops_table";
    public static final String VISITED_SHOP_ID = "shop_id";
    public static final String VISITED_ROOT_ID = "root_id";

    /**
     * REMARKS_ID (remarks_id) is the unique key of remarks_table. REMARK_ID further down is a
     * different string, remark_id, used by the survey and attendance tables.
     */
    public static final String REMARKS_TABLE = "remarks_table";
    public static final String REMARKS_ID = "remarks_id";
    public static final String REMARKS_NAME = "remarks_name";
    public static final String REMARKS_TYPE_ID = "remarks_type_id";
    public static final String REMARKS_SKDNA_ACTIVE = "skdna_active";
    public static final String REMARKS_TYPE_Title = "remarks_type_title";
    public static final String ACTION_TYPE = "action_type";
    public static final String ASSET_TYPE_ID = "asset_type_id";

    /**
     * Shop action columns. SHOP_ROOT_ID, declared with the shop constants, joins these in that
     * table's three-column key.
     */
    public static final String SHOP_ACTION_TABLE = "shop_action_table";
    public static final String SHOP_ACTION_ID = "shop_action_id";
    public static final String SHOP_ACTION_TITLE = "shop_action_title";
    public static final String SHOP_ACTION_PARENT_TITLE = "shop_action_parent_title";

    /**
     * Table linking products to categories per asset category data type.
     */
    public static final String ASSSET_TYPE_CATEGORY_PRODUCT_TABLE = "asset_type_category_product_table";
    public static final String ASSET_CATEGORY_DATA_TYPE = "asset_category_data_type";

    /**
     * SHOP_CHILLER_ASSET_TAG and CHILLER_ASSET_TAG further down hold the same string. The private
     * one is used in shop_chiller_type_table, the public one in the channel table.
     */
    public static final String CHILLER_CODE_TABLE = "chiller_code_table";
    private static final String SHOP_CHILLER_ASSET_TAG = "chiller_asset_tag";
    public static final String CHILLER_CODE = "chiller_code";

    /**
     * POP issue table. Every material count is declared text.
     */
    public static final String POP_TABLE = "pop_table";
    public static final String SELECTED_ROUTE = "selected_route";
    public static final String POSTERS = "posters";
    public static final String BUNTINGS = "buntings";
    public static final String SHELFTALKERS = "shelf_talkers";
    public static final String BANNERS = "banners";

    /**
     * Visited category columns; each has its own prefix, so none of them collides with shop_id or
     * root_id used elsewhere.
     */
    public static final String VISITED_CAT_TABLE = "visited_cat_table";
    public static final String VISITED_CAT_ASSET_ID = "visited_asset_id";
    public static final String VISITED_CAT_ID = "visited_cat_id";
    public static final String VISITED_CAT_SHOP_ID = "visited_shop_id";
    public static final String VISITED_CAT_ROOT_ID = "cat_root_id";

    /**
     * Table logging time-change entries as text, one row per entry.
     */
    public static final String TIME_CHANGED_LOG_TABLE = "time_change_log_table";
    public static final String TIME_CHANGED = "time_changed";

    /**
     * Channel table. Channel id with data type forms its key, and the two show/hide columns are
     * text flags.
     */
    public static final String CHENNEL_TABLE = "chennel_tble";
    public static final String CHENNEL_ID = "chennel_id";
    public static final String CHENNEL_TITLE = "chennel_title";
    public static final String CHENNEL_DATA_TYPE = "chennel_data_type";
    public static final String CHILLER_ASSET_TAG = "chiller_asset_tag";
    public static final String CHANNEL_SHOW_HIDE_UNITE_AVAILABLE = "chennel_show_hide_unit";
    public static final String CHANNEL_SHOW_HIDE_SOS = "chennel_show_sos";

    /**
     * Visited asset-tracking parent columns. VISITED_ASSET_TRACKING_PARENT_SHOP_ID holds
     * visited_shop_id, the same string as VISITED_CAT_SHOP_ID.
     */
    public static final String VISITED_ASSET_TRACKING_PARENT_TABLE = "visited_asset_tracking_table";
    public static final String VISITED_ASSET_TRACKING_PARENT_TYPE = "visited_asset_parent_type";
    public static final String VISITED_ASSET_TRACKING_PARENT_TITLE = "visited_asset_parent_title";
    public static final String VISITED_ASSET_TRACKING_PARENT_SHOP_ID = "visited_shop_id";
    public static final String VISITED_ASSET_TRACKING_PARENT_ROOT_ID = "visited_root_id";

    /**
     * Competition columns; root, shop and product ids form the table's key.
     */
    public static final String COMPETITION_TABLE = "competition_table";
    public static final String COMPETITION_PRODUCT_TITLE = "competition_product_title";
    public static final String COMPETITION_SHOP_ROOT_ID = "competition_shop_root_id";
    public static final String COMPETITION_SHOP_ID = "competition_shop_id";
    public static final String COMPETITION_PRODUCT_ID = "competition_product_id";
    public static final String COMPETITION_PRODUCT_GROUP_ID = "competition_group_id";
    public static final String COMPETITION_PRODUCT_COUNT = "competition_product_count";
    public static final String COMPETITION_PRODUCT_GROUP_NAME = "competition_group_name";

    /**
     * Chiller type columns stored per route and shop, including start and end times and
     * verification fields.
     */
    public static final String SHOP_CHILLER_TYPE_TABLE = "shop_chiller_type_table";
    public static final String SHOP_CHILLER_TYPE = "shop_chiller_type";
    public static final String SHOP_CHILLER_UTILIZATION = "shop_chiller_utilization";
    public static final String SHOP_CHILLER_QUESTION = "shop_chiller_question";
    public static final String SHOP_CHILLER_TYPE_REMARK = "shop_chiller_type_remark";
    public static final String SHOP_CHILLER_TYPE_IMAGE = "shop_chiller_type_image";
    public static final String SHOP_CHILLER_TYPE_IMAGE_TIME = "shop_chiller_type_image_time";
    public static final String SHOP_CHILLER_START_TIME = "shop_chiller_start";
    public static final String SHOP_CHILLER_END_TIME = "shop_chiller_end";
    public static final String SHOP_CHILLER_TYPE_AFTER_IMAGE_TIME = "shop_chiller_type_after_time";
    public static final String SHOP_CHILLER_TYPE_TITLE = "shop_chiller_type_title";
    public static final String SHOP_MODIFIED_CHILLER_TYPE = "shop_chiller_modified_type";
    /**
     * The stored column name ends in an underscore. Referring to it through this constant keeps
     * queries and the CREATE string in step.
     */
    public static final String SHOP_VERIFICATION_CODE = "verification_code_";
    public static final String SHOP_VERIFICATION_IMAGE_TIME = "verification_image_time";
    public static final String SHOP_VERIFICATION_CODE_ACTIVE = "verification_code_active";

    /**
     * Chiller image table columns: type, image blob and image time.
     */
    public static final String SHOP_CHILLER_IMAGE_TABLE = "shop_chiller_image_table";
    public static final String SHOP_CHILLER_IMAGE_TYPE = "shop_chiller_image";
    public static final String SHOP_CHILLER_IMAGE_IMAGE = "shop_chiller_image_image";
    public static final String SHOP_CHILLER_IMAGE_IMAGE_TIME = "shop_chiller_image_image_time";

    /**
     * Planogram columns. PLANOGRAM_ACTIVE and PLANOGRAM_DATE_TIME hold the same strings as the
     * planogram_images constants, although they describe a different table.
     */
    public static final String PLANOGRAM_TABLE = "planogram";
    public static final String PLANOGRAM_CHANNEL_ID = "channel_id";
    public static final String PLANOGRAM_IMAGE_ID = "planogram_image";
    public static final String PLANOGRAM_COMPLAINT_ACTION_ID = "complaint_action_id";
    public static final String PLANOGRAM_QUESTION_CATEGORY_ID = "question_category_id";
    public static final String PLANOGRAM_ASSET_TYPE_ID = "asset_type_id";
    public static final String PLANOGRAM_ACTIVE = "active";
    public static final String PLANOGRAM_DATE_TIME = "created_datetime";

    /**
     * The complaint tables chain group to category to action: complaint_category_table carries
     * groupd_id and complaint_action_table carries category_id. COMPLAINT_CATEGORY_ID holds the
     * same string as CATEGORY_ID.
     */
    public static final String COMPLAINT_GROUP_TABLE = "complaint_group_table";
    public static final String COMPLAINT_GROUP_ID="groupd_id";
    public static final String COMPLAINT_GROUPD_TITLE="group_title";

    public static final String COMPLAINT_ACTION_TABLE = "complaint_action_table";
    public static final String COMPLAINT_ACTION_ID="action_id";
    public static final String COMPLAINT_ACTION_TITLE="action_title";

    public static final String COMPLAINT_CATEGORY_TABLE = "complaint_category_table";
    public static final String COMPLAINT_CATEGORY_ID="category_id";
    public static final String COMPLAINT_CATEGORY_TITLE="category_title";
    public static final String COMPLAINT_CATEGORY_INSTRUCTION="instructions";

    /**
     * Complaint records saved for sync; image URL and image time are reused by the market
     * intelligence and secondary survey tables.
     */
    public static final String COMPLAINT_SYNC_TABLE = "complaint_sync_table";
    public static final String COMPLAINT_REMARK = "complaint_remark";
    public static final String IMAGE_URL = "image_url";
    public static final String IMAGE_TIME = "image_time";

    /**
     * Tracks download status for each complaint image id.
     */
    public static final String COMPLAINT_IMAGE_TABLE = "complaint_image_table";
    public static final String COMPLAINT_IMAGE_DOWNLOAD_STATUS = "complaint_image_download_status";
    public static final String COMPLAINT_IMAGE_ID = "complaint_image_id";

    /**
     * Display drive columns. Product, shop and root id form the table's key.
     */
    public static final String DISPLAY_DRIVE_TABLE = "display_drive_table";
    public static final String DISPLAY_DRIVE_SHOP_ROOT_ID = "display_drive_shop_root_id";
    public static final String DISPLAY_DRIVE_SHOP_ID = "display_drive_shop_id";
    public static final String DISPLAY_DRIVE_PRODUCT_ID = "display_drive_product_id";
    public static final String DISPLAY_DRIVE_PRODUCT_GROUP_ID = "display_drive_group_id";
    public static final String DISPLAY_DRIVE_PRODUCT_GROUP_NAME = "display_drive_group_name";
    public static final String DISPLAY_DRIVE_PRODUCT_REMARK_ID = "display_drive_product_remarkId";
    public static final String DISPLAY_DRIVE_PRODUCT_TITLE = "display_drive_product_title";
    public static final String DISPLAY_DRIVE_ASSET_AVAILABLE = "is_asset_avaiable";
    /**
     * DISPLAY_DRIVE_FACING and FACING hold the same string.
     */
    public static final String DISPLAY_DRIVE_FACING = "facing";
    private static final String FACING = "facing";
    public static final String DISPLAY_DRIVE_PRODUCT_IMAGE_TIME = "display_drive_image_time";

    /**
     * Off-take group columns. OFF_TAKE_GROUP_ID is the shared link used by the off-take shop,
     * product, merchandiser and image tables.
     */
    public static final String OFF_TAKE_GROUP_TABLE = "off_take_group_table";
    public static final String OFF_TAKE_GROUP_NAME = "off_take_group_name";
    public static final String OFF_TAKE_GROUP_ID = "off_take_group_id";
    public static final String OFF_TAKE_GROUP_PIC = "off_take_group_pic";

    public static final String OFF_TAKE_SHOPS_TABLE = "off_take_shops_table";
    public static final String OFF_TAKE_SHOP_ID = "off_take_shop_id";
    public static final String OFF_TAKE_ROUTE_ID = "off_take_route_id";
    private static final String OFF_TAKE_CREATED_DATE_TIME = "off_take_created_date_time";

    /**
     * Off-take products grouped by OFF_TAKE_GROUP_ID.
     */
    public static final String OFF_TAKE_GROUP_PRODUCT_TABLE = "off_take_group_product_table";
    public static final String OFF_TAKE_PRODUCT_TITLE = "off_take_product_title";
    public static final String OFF_TAKE_PRODUCT_ID = "off_take_product_id";

    /**
     * Merchandiser off-take entry columns, which link merchandiser, group and product and hold
     * integer counts.
     */
    public static final String OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE = "off_take_merchandiser_table";
    public static final String OFF_TAKE_PURCHASED = "off_take_purchased";
    public static final String OFF_TAKE_FACING = "off_take_facing";
    public static final String OFF_TAKE_PRODUCT_COUNT = "off_take_count";
    public static final String OFF_TAKE_MERCHANDISER_ID = "off_take_merchandiser_id";

    /**
     * Table storing an image time per off-take group and merchandiser.
     */
    public static final String OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE = "off_take_merchandiser_group_images_table";
    public static final String OFF_TAKE_GROUP_IMAGE_TIME = "off_take_group_image_time";

    /**
     * Secondary survey table. Its rows use IMAGES_SURVEY_ID for the survey link, together with
     * utilization, display number and survey type.
     */
    public static final String MERCHANDISER_SURVEY_SECANDARY = "merchandiser_survey_secondary";
    public static final String DISPLAY_NO  = "display_no";
    public static final String SCANDARY_SURVEY_TYPE  = "scandary_survey_type";
    public static final String IMAGE_DATETIME  = "image_datetime";

    /**
     * Share-of-shelf facing counts, all integers, keyed per route, shop and category.
     */
    public static final String SHARE_OF_SHELF_TABLE = "share_of_shelf_table";
    public static final String TOTAL_FACING = "total_facing";
    public static final String MINIMUM_REQUIRED_FACING = "minimum_required_facing";
    public static final String SHARE_OF_SHELF = "share_of_shelf";
    public static final String DESIRED_FACING = "desired_facing";

    /**
     * Check-in stats table, built from ROUTE_ID_COLUMN, LATITUDE, LOGITUDE and VISIT_DATE.
     */
    public static final String CHECK_IN_STATS_TABLE = "check_in_table_stats";

    /**
     * Survey timing columns. Every start and end time is text, stored beside an integer type_id.
     */
    public static final String MERCHANDISER_SURVEY_TIMING_TABLE = "merchandiser_survey_timing";
    public static final String TYPE_ID = "type_id";
    public static final String AVAILABILITY_START_TIME = "availability_start_time";
    public static final String AVAILABILITY_END_TIME  = "availability_end_time";
    public static final String AVAILIBILITY_COUNT_START_TIME = "availability_count_start_time";
    public static final String AVAILIBILITY_COUNT_END_TIME  = "availability_count_end_time";
    public static final String PRIMARY_START_TIME = "primary_start_time";
    public static final String PRIMARY_END_TIME  = "primary_end_time";
    public static final String SECONDARY_START_TIME = "secondary_start_time";
    public static final String SECONDARY_END_TIME = "secondary_end_time";
    public static final String FACING_START_TIME = "facing_start_time";
    public static final String FACING_END_TIME = "facing_end_time";

    /**
     * Additional picture requirements per category; required_picture is text.
     */
    public static final String ADDITIONAL_PICTURES_TABLE = "additional_pictures_table";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_TITLE = "category_title";
    public static final String REQUIRED_PICTURE = "required_picture";

    /**
     * TPOSM_CATEGORY_LOADING_SYNC_DATA is a table name. The two TPOSM sync tables share the map,
     * type, category, product type and quantity columns.
     */
    public static final String TPOSM_CATEGORY_LOADING_SYNC_DATA = "tpsom_category_loading_sync_table";
    public static final String TPOSM_CATEGORY_MAP_ID = "tposm_category_map_id";
    public static final String TPOSM_TYPE_ID = "tpsom_type_id";
    public static final String TPOSM_CATEGORY_ID = "tpsom_category_id";
    public static final String TPOSM_TYPE_VALUE = "tpsom_type_value";
    public static final String TPOSM_TYPE_TITLE = "tpsom_type_title";
    public static final String TPOSM_QUANTITY = "tposm_quantity";
    public static final String TPOSM_PRODUCT_TYPE = "tposm_product_type";
    public static final String TPOSM_TYPE_REMARK_ID = "tpsom_type_remark_ID";
    /**
     * Same string as SHOP_POP_DATA_TYPE. It is integer in questions and shop_pop_table but text in
     * tposm_deployment_sync.
     */
    public static final String DATA_TYPE = "data_type";
    public static final String TPOSM_DEPLOYMENT_SYNC_TABLE = "tposm_deployment_sync";

    /**
     * ID and TITTLE are generic strings reused by the question and TPOSM tables. TITTLE holds the
     * same value as TITLE.
     */
    public static final String TPOSM_TYPES_TABLE = "tpsom_types_table";
    public static final String ID = "id";

    public static final String TPOSM_CATEGORY_TABLE = "tposm_category_table";
    public static final String TITTLE = "title";

    public static final String TPOSM_CATEGORY_TYPES_TABLE = "tposm_category_types_table";

    /**
     * DATE and DATE_TIME hold the same string, date. VISIT_DATE is a separate column,
     * visit_date_time.
     */
    public static final String ATTENDANCE_TABLE = "attendance_table";
    public static final String REMARK_ID = "remark_id";
    public static final String SYNC_DATA = "sync_data";
    public static final String VISIT_DATE = "visit_date_time";
    public static final String OWN_ATTENDANCE_TABLE = "own_attendance_table";
    public static final String SUPERVISOR_ID_COLUMN = "supervisor_id";
    /**
     * LOGITUDE stores its value in a column named longitude.
     */
    public static final String LATITUDE = "latitude";
    public static final String LOGITUDE = "longitude";
    public static final String DATE = "date";
    public static final String DATE_TIME = "date";

    /**
     * Market intelligence table, keyed on SURVEY_ID with a category.
     */
    public static final String MARKET_INTELLIGENCE_TABLE = "market_intelligence_table";
    public static final String SURVEY_ID = "survey_id";

    /**
     * POSM deployment table and its chiller_id column.
     */
    public static final String POSM_DEPLOYMENT_TABLE = "posm_deployment_table";
    public static final String CHILLER_ID = "chiller_id";

    /**
     * Hanger types available per shop and route.
     */
    public static final String SHOP_HANGER_TABLE = "shop_hanger_table";
    public static final String SHOP_HANGER_TYPE = "shop_hanger_type";
    public static final String SHOP_HANGER_TYPE_TITLE = "shop_hanger_type_title";

    /**
     * HANGER_REMARK_ID holds the same string as REMARK_ID.
     */
    public static final String HANGER_MERCHANDISER_TABLE = "hanger_merchandiser_table";
    public static final String HANGER_PRE_PICTURE_TIME = "pre_picture_time";
    public static final String HANGER_POST_PICTURE_TIME  = "post_picture_time";
    public static final String HANGER_ID = "hanger_id";
    public static final String HANGER_REMARK_ID = "remark_id";

    /**
     * Qualitative measures columns; the review type and remark value are text.
     */
    public static final String QUALITATIVE_MEASURES_TABLE = "qualitative_measures_table";
    public static final String REVIEW_TYPE = "review_type";
    public static final String REMARK_VALUE = "remark_value";

    /**
     * MERCHANDISER_SURVEY_ID and IMAGES_SURVEY_ID both hold merchandiser_survey_id. CREATE strings
     * use IMAGES_SURVEY_ID in several tables that store no images.
     */
    public static final String MERCHANDISER_SURVEYS_IMAGES_TABLE = "merchandiser_surveys_images";
    public static final String MERCHANDISER_SURVEY_ID = "merchandiser_survey_id";
    public static final String IMAGES_SURVEY_ID = "merchandiser_survey_id";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String BEFORE_IMAGE_URL = "befor_image_url";
    public static final String BEFORE_IMAGE_DATE_TIME = "before_image_datetime";
    public static final String AFTER_IMAGE_URL = "after_imageUrl";
    public static final String IS_MAIN_CATEGORY = "is_main_category";
    public static final String AFTER_IMAGE_DATE_TIME = "after_image_datetime";

    /**
     * Holds question_category_id, the same string as QUESTION_CATEGORY_ID and
     * PLANOGRAM_QUESTION_CATEGORY_ID.
     */
    public static final String QUESTIONS_CATEGORY_CHANNEL_ID = "question_category_id";
    public static final String QUESTION_ID = "question_id";
    public static final String OPTION_ID = "option_id";
    public static final String ASSET_TYPE_CATEGORY_ID = "asset_type_category_id";

    /**
     * Question-to-option mapping table; conditional_question_id and take_picture are columns of
     * the options table.
     */
    public static final String QUESTIONS_OPTIONS_TABLE = "question_options";
    public static final String CONDITIONAL_QUESTION_ID = "conditional_question_id";
    public static final String ACTIVE = "active";
    public static final String OPTIONS_TABLE = "options";
    public static final String TAKE_PICTURE  = "take_picture";

    /**
     * OPTION_VALUE stores its answer in a column named question_value.
     */
    public static final String MERCHANDISER_QUESTION_DETAIL_TABLE  = "merchandiser_questions_detail";
    public static final String QUESTION_CATEGORY_ID = "question_category_id";
    public static final String OPTION_VALUE = "question_value";

    /**
     * Question category table. PARENT_ID lets one category row point at another.
     */
    public static final String QUESTION_CATEGORY_TABLE = "question_category";
    public static final String PARENT_ID = "parent_id";
    public static final String TITLE = "title";

    /**
     * Table linking question categories to channels.
     */
    public static final String QUESTION_CATEGORY_CHANNEL_TABLE = "question_category_channel";
    public static final String CHANNEL_ID = "channel_id";

    /**
     * Share-of-shelf entry columns. Heights and widths are declared real so that fractional
     * measurements keep their decimals.
     */
    public static final String SHARE_OF_SHELF_ENTRY_TABLE = "share_of_shelf_entry";
    public static final String SOS_HEIGHT = "sos_height";
    public static final String SOS_WIDTH = "sos_width";
    public static final String COMPETITION_HEIGHT = "competition_height";
    public static final String COMPETITION_WIDTH = "competition_width";
    public static final String PRE_IMAGE_TIME = "pre_image_time";
    public static final String PRE_IMAGE_URL = "pre_image_url";
    public static final String POST_IMAGE_TIME = "post_image_time";
    public static final String POST_IMAGE_URL = "post_image_url";

    /**
     * Expired product detail columns. Date and type are text and quantity is integer.
     */
    public static final String EXPIRE_PRODUCT_DETAIL_TABLE = "expire_product_detail_table";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_CATEGORY_ID = "product_category_id";
    public static final String EXPIRE_DATE = "expire_date";
    public static final String EXPIRE_QUANTITY = "expire_quantity";
    public static final String EXPIRE_TYPE = "expire_type";

    /**
     * Desired share per shop and category.
     */
    public static final String DESIRED_SOS_TABLE = "desired_sos_table";
    public static final String DESIRED_SOS = "desired_sos";

    /**
     * URL, TIME and TYPE are columns of loading_table, keyed on DATE and TYPE.
     */
    public static final String LOADING_TABLE = "loading_table";
    public static final String URL = "url";
    public static final String TIME = "time";
    public static final String TYPE = "type";

    /**
     * IMAGE_DATA is a table name. CREATE_IMAGE_DATA_SYNC_TABLE and dropDb both use it that way.
     */
    public static final String IMAGE_KEY = "key";
    public static final String SERVER_SURVEY_ID = "server_survey_id";
    public static final String IMAGE_DATA = "image_data";

    /**
     * Runs each CREATE string once on the fresh handle. No statement declares a foreign key, so
     * the order carries no dependency. reSetDb calls this right after dropDb, so any table added
     * here needs a matching drop there, or the plain create table would fail because the table
     * already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_MODULE_LIST);
        db.execSQL(CREATE_IMAGE_LOADING);
        db.execSQL(CREATE_RED_FLAG_SHOPS);
        db.execSQL(CREATE_MERCHANDISER_SURVEY_RTM_REMARKS_TABLE);
        db.execSQL(CREATE_RTM_CATEGORY_TABLE);
        db.execSQL(CREATE_RTM_SHOP_CATEGORIES_TABLE);
        db.execSQL(CREATE_PLANOGRAM_IMAGES_TABLE);
        db.execSQL(CREATE_OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE);
        db.execSQL(CREATE_OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE);
        db.execSQL(CREATE_OFF_TAKE_GROUP_TABLE);
        db.execSQL(CREATE_OFF_TAKE_SHOPS_TABLE);
        db.execSQL(CRETE_OFF_TAKE_GROUP_PRODUCT_TABLE);
        db.execSQL(CREATE_SHOP_POP_TBLE);
        db.execSQL(CREATE_DISPLAY_DISK_TBLE);
        db.execSQL(CREATE_ASSET_TRACKING_TBLE);
        db.execSQL(CREATE_RETAILER_REMARKS_TBLE);
        db.execSQL(CREATE_ROOT_TBL);
        db.execSQL(CREATE_SHOPLIST_TBL);
        db.execSQL(CREATE_CATEGORY_TBL);
        db.execSQL(CREATE_PRODUCT_TBL);
        db.execSQL(CREATE_MERCHANDISER_TBL);
        db.execSQL(CREATE_SUPER_DATA_TBL);
        db.execSQL(CREATE_MER_DATA_TBL);
        db.execSQL(CREATE_PRODUCTDATA_TBL);
        db.execSQL(CREATE_VSHOPS_TBL);
        db.execSQL(CREATE_REMARKS_TBL);
        db.execSQL(CREATE_SHOP_ACTION_TBL);
        db.execSQL(CREATE_PRODUCT_ASSET_CATEGORY_TBL);
        db.execSQL(CREATE_VISTED_ASSET_TYPES_TBL);
        db.execSQL(CREATE_CHILLER_CODE_TBL);
        db.execSQL(CREATE_POP_ISSUED_TABLE);
        db.execSQL(CREATE_VISITED_CATEGORIES_TABLE);
        db.execSQL(CREATE_TIME_CHANGED_TBL);
        db.execSQL(CREATE_CHENNEL_TBLE);
        db.execSQL(CREATE_VISITED_ASSET_TRACKING_PARENT_TABLE);
        db.execSQL(CREATE_COMPETITION_TABLE);
        db.execSQL(CREATE_CHILLER_SHOP_TYPE_TABLE);
        db.execSQL(CREATE_CHILLER_SHOP_IMAGE_TABLE);
        db.execSQL(CREATE_PLANOGRAM_TABLE);
        db.execSQL(CREATE_COMPLAINTS_GROUP);
        db.execSQL(CREATE_COMPLAINTS_ACTIONS);
        db.execSQL(CREATE_COMPLAINTS_CATEGORY);
        db.execSQL(CREATE_COMPLAINT_SYNC);
        db.execSQL(CREATE_COMPLAINTS_IMAGE_TABLE);
        db.execSQL(CREATE_DISPLAY_DRIVE_TABLE);
        db.execSQL(CREATE_MERCHANDISER_SURVEY_SECANDARY_TABLE);
        db.execSQL(CREATE_SHARE_OF_SHELF_TABLE);
        db.execSQL(CREATE_CHECK_IN_STATS_TABLE);
        db.execSQL(CREATE_MERCHANDISER_SURVEY_TIMING_TABLE);
        db.execSQL(CREATE_ADDITIONAL_PICTURES_TABLE);
        db.execSQL(CREATE_ATTENDANCE_TABLE);
        db.execSQL(CREATE_OWN_ATTENDANCE_TABLE);
        db.execSQL(CREATE_MARKET_INTELLIGENCE_TABLE);
        db.execSQL(CREATE_POSM_DEPLOYMENT_TABLE);
        db.execSQL(CREATE_SHOP_HANGER_TABLE);
        db.execSQL(CREATE_ABNORMAL_SHOPS);
        db.execSQL(CREATE_HANGER_MERCHANDISER_TABLE);
        db.execSQL(CREATE_QUALITATIVE_MEASURES_TABLE);
        db.execSQL(CREATE_MERCHANDISER_SURVEYS_IMAGES_TABLE);
        db.execSQL(CREATE_QUESTIONS_TABLE);
        db.execSQL(CREATE_OPTIONS_TABLE);
        db.execSQL(CREATE_QUESTIONS_OPTIONS_TABLE);
        db.execSQL(CREATE_CHANNEL_CATEGORY_QUESTIONS_TABLE);
        db.execSQL(CREATE_QUESTION_CATEGORY_TABLE);
        db.execSQL(CREATE_QUESTION_CATEGORY_CHANNEL_TABLE);
        db.execSQL(CREATE_MERCHANDISER_QUESTION_DETAIL_TABLE);
        db.execSQL(CREATE_TPOSM_CATEGORY_TYPES_TABLE);
        db.execSQL(CREATE_TPOSM_TYPES_TABLE);
        db.execSQL(CREATE_TPOSM_CATEGORY_TABLE);
        db.execSQL(CREATE_TPOSM_CATEGORY_LOADING_SYNC_DATA);
        db.execSQL(CREATE_TPOSM_DEPLOYMENT_SYNC_TABLE);
        db.execSQL(CREATE_IMAGE_DATA_SYNC_TABLE);
        db.execSQL(CREATE_SHARE_OF_SHELF_ENTRY_TABLE);
        db.execSQL(CREATE_EXPIRE_PRODUCT_DETAIL_TABLE);
        db.execSQL(CREATE_DESIRED_SOS);
      }

    /**
     * Drops every table that onCreate creates, through the stored handle. IF EXISTS lets it run on
     * a file that lacks some tables, and with no foreign keys the drop order does not matter. It
     * must run only after onUpgrade has assigned db.
     */
    private void dropDb() {
        db.execSQL("DROP TABLE IF EXISTS " + MODULES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TPOSM_DEPLOYMENT_SYNC_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TPOSM_CATEGORY_LOADING_SYNC_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TPOSM_CATEGORY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TPOSM_TYPES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TPOSM_CATEGORY_TYPES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_QUESTION_DETAIL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEY_RTM_REMARKS);
        db.execSQL("DROP TABLE IF EXISTS " + RTM_CATEGORIES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + RTM_SHOP_CATEGORIES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PLANOGRAM_IMAGES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHOP_POP_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DISPLAY_DISK_DRIVE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ASSET_TRACKING_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + RETAILER_REMARKS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ROUTE_LIST_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHOPS_LIST_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CATEGORY_LIST_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PRODUCT_LIST_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHNDISER_LIST_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SUPERVISOR_DATA_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHNADISOR_DATA_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PRODUCT_DATA_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VISITED_SHOPS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + REMARKS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHOP_ACTION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ASSSET_TYPE_CATEGORY_PRODUCT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VISITED_ASSET_TYPES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CHILLER_CODE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + POP_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VISITED_CAT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TIME_CHANGED_LOG_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CHENNEL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VISITED_ASSET_TRACKING_PARENT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COMPETITION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHOP_CHILLER_TYPE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHOP_CHILLER_IMAGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PLANOGRAM_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_GROUP_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_ACTION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_CATEGORY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_SYNC_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COMPLAINT_IMAGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DISPLAY_DRIVE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_GROUP_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_SHOPS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_GROUP_PRODUCT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEY_SECANDARY);
        db.execSQL("DROP TABLE IF EXISTS " + SHARE_OF_SHELF_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CHECK_IN_STATS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEY_TIMING_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ADDITIONAL_PICTURES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ATTENDANCE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OWN_ATTENDANCE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MARKET_INTELLIGENCE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + POSM_DEPLOYMENT_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHOP_HANGER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ABNORMAL_SHOPS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + HANGER_MERCHANDISER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + QUALITATIVE_MEASURES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MERCHANDISER_SURVEYS_IMAGES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + QUESTIONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + OPTIONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + QUESTIONS_OPTIONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CHANNEL_CATEGORY_QUESTIONS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + QUESTION_CATEGORY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + QUESTION_CATEGORY_CHANNEL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + RED_FLAG_SHOPS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHARE_OF_SHELF_ENTRY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + EXPIRE_PRODUCT_DETAIL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + LOADING_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DESIRED_SOS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + IMAGE_DATA);

    }


    /**
     * Chooses a path from oldVersion alone; newVersion is not read. onDowngrade is not overridden,
     * so opening a file whose stored version is higher makes SQLiteOpenHelper's default throw.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Worked example: a file stored at 99 opened at version 102 takes this migration, while
        // one stored at 100 or 101 takes the full reset below. Only retailer_remarks_table is
        // touched on this path; every other table stays as it was.
        if (oldVersion < 100) {
            // Rebuild the retailer remarks table with its unique constraint, keeping the existing rows
            db.beginTransaction();
            // Renaming keeps the existing rows while freeing the original name for the new
            // definition with its unique key.
            db.execSQL("ALTER TABLE " + RETAILER_REMARKS_TABLE + "  RENAME TO temp_table");
            // Recreates the table from the same CREATE string onCreate uses, so the migrated table
            // matches a fresh install.
            db.execSQL(CREATE_RETAILER_REMARKS_TBLE);
            // Copies only the three data columns. Each copied row gets a new _id and the current
            // local created_date_time. Rows sharing a remark_id and survey_id collapse into one,
            // because the later insert replaces the earlier under ON CONFLICT REPLACE.
            db.execSQL("INSERT INTO retailer_remarks_table (survey_id, remark_id,is_available)  SELECT survey_id, remark_id , is_available FROM temp_table");
            // Removes the renamed copy once its rows are in the new table.
            db.execSQL("DROP TABLE IF EXISTS temp_table");
            // Marks the work for commit; endTransaction then commits it. Without this call,
            // endTransaction would roll back the rename and copy.
            db.setTransactionSuccessful();
            db.endTransaction();
        } else {
            // reSetDb reaches the database only through dropDb's use of the field, so the handle
            // must be stored before the call.
            this.db = db;
            // Drops all tables and recreates them empty, so every stored row is lost on this path.
            reSetDb();
        }

    }

    /**
     * One row per module title and shop. Re-inserting title X for shop 5 deletes the old row and
     * inserts a new one with a fresh _id. SQLite treats NULLs as distinct in a UNIQUE constraint,
     * so rows with a null shop_id never replace each other.
     */
    private static final String CREATE_MODULE_LIST = "create table " + MODULES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            MODULE_TITLE + " text , " +
            SHOP_ID_COLUMN + " integer , " +
            MODULE_OPTIONAL + " text , " +

            "UNIQUE (" + MODULE_TITLE + "," + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE);";

    /**
     * Loading entries keyed on date and type. A second insert for the same type on the same date
     * replaces the earlier url and time, while other types on that date are left alone.
     */
    private static final String CREATE_IMAGE_LOADING = "create table " + LOADING_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            URL + " text , " +
            DATE + " text , " +
            TYPE + " text , " +
            TIME + " text , " +
            "UNIQUE (" + DATE + "," + TYPE + ") ON CONFLICT REPLACE);";

    /**
     * One red-flag row per shop. REPLACE deletes before it inserts, so the created_date_time
     * default is evaluated again and the stored time reflects the latest insert unless the caller
     * supplies it.
     */
    private static final String CREATE_RED_FLAG_SHOPS = "create table " + RED_FLAG_SHOPS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            RED_FLAG_CATEGORIES + " text , " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + " integer , " +
            "UNIQUE (" + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE);";


    /**
     * Each survey keeps at most one remark per RTM category, because rtm_category_id and
     * merchandiser_survey_id form the key. Saving a new remark for the same pair overwrites the
     * old one.
     */
    private static final String CREATE_MERCHANDISER_SURVEY_RTM_REMARKS_TABLE = "create table " + MERCHANDISER_SURVEY_RTM_REMARKS + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            RTM_CATEOGRY_ID + " integer , " +
            REMARKS_ID + " integer , " +
            IMAGES_SURVEY_ID + " integer , " +
            "UNIQUE (" + RTM_CATEOGRY_ID + "," + IMAGES_SURVEY_ID + ") ON CONFLICT REPLACE);";

    /**
     * RTM category master list keyed on rtm_category_id. The active flag is text here.
     */
    private static final String CREATE_RTM_CATEGORY_TABLE = "create table " + RTM_CATEGORIES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            RTM_CATEOGRY_ID + " integer , " +
            TITLE + " text , " +
            RTM_CATEOGRY_ACTIVE + " text , " +

            "UNIQUE (" + RTM_CATEOGRY_ID + ") ON CONFLICT REPLACE);";

    /**
     * rtm_category_id is text here, so an integer 4 bound on insert is stored as '4'. The key
     * compares that text together with shop_id, and re-sending the same pair replaces the existing
     * row.
     */
    private static final String CREATE_RTM_SHOP_CATEGORIES_TABLE = "create table " + RTM_SHOP_CATEGORIES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            RTM_CATEOGRY_ID + " text , " +
            SHOP_ID_COLUMN + " integer , " +
            RTM_CATEOGRY_ACTIVE + " integer , " +

            "UNIQUE (" + RTM_CATEOGRY_ID + "," + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE);";

    /**
     * Keyed on the plain id column. Sending the same id again replaces title, path, type, active
     * flag and the caller-supplied created_datetime text, and gives the row a new _id.
     */
    private static final String CREATE_PLANOGRAM_IMAGES_TABLE = "create table " + PLANOGRAM_IMAGES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            PLANOGRAM_ID + "  integer, " +
            PLANOGRAM_IMAGES_TITLE + "  text, " +
            PLANOGRAM_IMAGES_IMAGE_PATH + "  text, " +
            PLANOGRAM_IMAGES_PLANOGRAM_TYPE + "  text, " +
            PLANOGRAM_IMAGES_ACTIVE + "  text, " +
            PLANOGRAM_IMAGES_CREATED_DATE_TIME + "  text, " +

            "UNIQUE (" + PLANOGRAM_ID + ") ON CONFLICT REPLACE);";

    /**
     * One image-time record per off-take group and merchandiser; a repeat pair overwrites the
     * stored time.
     */
    private static final String CREATE_OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE = "create table " + OFF_TAKE_MERCHANDISER_GROUP_IMAGES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            OFF_TAKE_GROUP_ID + " integer , " +
            OFF_TAKE_MERCHANDISER_ID + " integer , " +
            OFF_TAKE_GROUP_IMAGE_TIME + " text , " +
            OFF_TAKE_CREATED_DATE_TIME + " text ," +
            "UNIQUE (" + OFF_TAKE_GROUP_ID + "," + OFF_TAKE_MERCHANDISER_ID + ") ON CONFLICT REPLACE);";

    /**
     * No unique key, so saving the same merchandiser, group and product twice leaves two rows.
     * Code that rewrites these entries has to delete the old ones first.
     */
    private static final String CREATE_OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE = "create table " + OFF_TAKE_MERCHANDISER_OFF_TAKE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            OFF_TAKE_MERCHANDISER_ID + " integer , " +
            OFF_TAKE_GROUP_ID + " integer , " +
            OFF_TAKE_PRODUCT_ID + " integer , " +
            OFF_TAKE_PRODUCT_COUNT + " integer , " +
            OFF_TAKE_PURCHASED + " integer , " +
            OFF_TAKE_FACING + " integer , " +
            OFF_TAKE_CREATED_DATE_TIME + " text );";

    /**
     * Off-take groups keyed on group id. The group picture column is text, unlike the blob image
     * columns of other tables.
     */
    private static final String CREATE_OFF_TAKE_GROUP_TABLE = "create table " + OFF_TAKE_GROUP_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            OFF_TAKE_GROUP_NAME + " text , " +
            OFF_TAKE_GROUP_ID + " integer , " +
            OFF_TAKE_GROUP_PIC + " text , " +
            OFF_TAKE_CREATED_DATE_TIME + " text," +
            "UNIQUE (" + OFF_TAKE_GROUP_ID + ") ON CONFLICT REPLACE);";

    /**
     * All three ids form the key, so the same group and shop on a second route is a separate row,
     * while a repeat of all three replaces the existing row.
     */
    private static final String CREATE_OFF_TAKE_SHOPS_TABLE = "create table " + OFF_TAKE_SHOPS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            OFF_TAKE_SHOP_ID + " integer , " +
            OFF_TAKE_GROUP_ID + " integer , " +
            OFF_TAKE_ROUTE_ID + " integer , " +
            OFF_TAKE_CREATED_DATE_TIME + " text ," +
            "UNIQUE (" + OFF_TAKE_GROUP_ID + "," + OFF_TAKE_SHOP_ID + "," + OFF_TAKE_ROUTE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Products in each off-take group, one row per group and product pair, with the product title
     * stored beside them.
     */
    private static final String CRETE_OFF_TAKE_GROUP_PRODUCT_TABLE = "create table " + OFF_TAKE_GROUP_PRODUCT_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            OFF_TAKE_GROUP_ID + " integer , " +
            OFF_TAKE_PRODUCT_ID + " integer , " +
            OFF_TAKE_CREATED_DATE_TIME + " text , " +
            OFF_TAKE_PRODUCT_TITLE + " text," +
            "UNIQUE (" + OFF_TAKE_GROUP_ID + "," + OFF_TAKE_PRODUCT_ID + ") ON CONFLICT REPLACE);";

    /**
     * Image blobs per survey and data type. survey_id is text and data_type is integer, so each
     * survey holds at most one before/after pair per data type, and re-saving replaces both blobs.
     */
    private static final String CREATE_SHOP_POP_TBLE = "create table " + SHOP_POP_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_POP_BEFORE_IMAGE + "  blob, " +
            SHOP_POP_AFTAR_IMAGE + "  blob, " +
            SHOP_POP_BEFORE_IMAGE_TIME + "  text, " +
            SHOP_POP_AFTAR_IMAGE_TIME + "  text, " +
            SHOP_POP_SURVEY_ID + "  text ," +
            SHOP_POP_DATA_TYPE + "  integer," +
            "UNIQUE (" + SHOP_POP_SURVEY_ID + "," + SHOP_POP_DATA_TYPE + ") ON CONFLICT REPLACE);";

    /**
     * Same image and time columns as shop_pop_table plus remark_id, but with no unique key, so
     * each insert adds another row together with its blobs.
     */
    private static final String CREATE_DISPLAY_DISK_TBLE = "create table " + DISPLAY_DISK_DRIVE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            DISPLAY_DISK_DRIVE_BEFORE_IMAGE + "  blob, " +
            DISPLAY_DISK_DRIVE_AFTAR_IMAGE + "  blob, " +
            DISPLAY_DISK_DRIVE_BEFORE_IMAGE_TIME + "  text, " +
            DISPLAY_DISK_DRIVE_AFTAR_IMAGE_TIME + "  text, " +
            DISPLAY_DISK_DRIVE_SURVEY_ID + "  text, " +
            DISPLAY_DISK_DRIVE_REMARK_ID + "  text);";

    /**
     * Asset tracking answers per survey and remark, with no unique key. Availability is stored as
     * text.
     */
    private static final String CREATE_ASSET_TRACKING_TBLE = "create table " + ASSET_TRACKING_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ASSET_TRACKING_SURVEY_ID + "  text, " +
            ASEET_TRACKING_REMARK_ID + "  text, " +
            ASSET_TRACKING_IS_AVAILABLE + "  text);";

    /**
     * Also used by the version-below-100 migration after the old table is renamed, so changing it
     * affects both fresh installs and that migration. A repeated remark_id and survey_id pair
     * replaces the earlier row.
     */
    private static final String CREATE_RETAILER_REMARKS_TBLE = "create table " + RETAILER_REMARKS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            RETAILER_REMARKS_SURVEY_ID + "  text, " +
            RETAILER_REMARKS_REMARK_ID + "  text, " +
            RETAILER_REMARK_IS_AVAILABLE + "  text," +
            "UNIQUE (" + RETAILER_REMARKS_REMARK_ID + "," + RETAILER_REMARKS_SURVEY_ID + ") ON CONFLICT REPLACE);";

    /**
     * One row per route id; re-sending a route replaces its name and date.
     */
    private static final String CREATE_ROOT_TBL = "create table " + ROUTE_LIST_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ROUTE_ID_COLUMN + "  text  , " +
            ROUTE_NAME_COLUMN + " text , " +
            ROUTE_DATE_COLUMN + " text , " +

            "UNIQUE (" + ROUTE_ID_COLUMN + ") ON CONFLICT REPLACE);";
    /**
     * Keyed on route and shop id together. Shop 7 on routes 1 and 2 is two rows, while re-sending
     * shop 7 for route 1 replaces its row. Flags are text; group id and trade letter are integers.
     */
    private static final String CREATE_SHOPLIST_TBL = "create table " + SHOPS_LIST_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ROUTE_ID_COLUMN + "  text  , " +
            SHOP_ID_COLUMN + "  text  , " +
            SHOP_NAME_COLUMN + "  text  , " +
            SHOP_ADDRESS_COLUMN + " text, " +
            SHOP_CHANNEL_ID_COLUMN + " text, " +
            SHOP_IS_DISK_DRIVE_COLUMN + " text, " +
            SHOP_CHANNEL_NAME_COLUMN + " text, " +
            SHOP_IS_TAKE_OFF_COLUMN + " text, " +
            SHOP_IS_COMPETITION_COLUMN + " text, " +
            SHOP_LONGITUDE_COLUMN + " text, " +
            SHOP_LATITUDE_COLUMN + " text, " +
            SHOP_CHILLER_VERIFICATION_TAB + " text, " +
            SHOP_HANGER_ALLOCATED_TAB + " text, " +
            SHOP_GROUP_ID + " integer, " +
            SHOP_TRADE_LETTER + " integer, " +
            SHOP_IS_RTM_ALLOCATED_COLUMN + " text, " +
            SHOP_IS_POP_ALLOCATED_COLUMN + " text ," +
            SHOP_IS_RETAILER_ALLOCATED_COLUMN + " text ," +
            SHOP_GONDOLA_ACTIVE + " text ," +
            SHOP_IS_NEW_SHOP + " text ," +
            SHOP_SURVEY_INFO_ACTIVE + " text ," +
            SHOP_LANDMARK + " text ," +
            SHOP_AREA + " text ," +
            SHOP_EXPIRY_ISSUE + " text ," +
            SHOP_TERTIARY_SALE + " text ," +
            SHOP_RE_REGISTRATION + " text ," +
            SHOP_ASSET_VERIFICATION + " text ," +
            SHOP_IS_ADDITIONAL_PIC_ALLOCATED + " text ," +
            SHOP_IS_VISITED + " text, " +
            SHOP_IS_QUESTION_MODULE_ACTIVE + " text, " +

            SHOP_IS_CHILLER_AVAILABLE_COLUMN + " text, " +
            "UNIQUE (" + ROUTE_ID_COLUMN + "," + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE);";
    /**
     * Keyed on id, asset type id and data type, all declared text. An integer 5 bound to one of
     * them is stored as '5' and then matches an existing '5'. order_id is the only integer column.
     */
    private static final String CREATE_CATEGORY_TBL = "create table " + CATEGORY_LIST_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            CATEGORY_ID_COLUMN + "  text  , " +
            CATEGORY_NAME_COLUMN + " text , " +
            CATEGORY_ASSET_TYPE_ID_COLUMN + " text , " +
            CATEGORY_CHANNEL_ID_COLUMN + " text , " +
            HAS_SUBCATEGORIES + " text , " +
            CATEGORIES_TAKE_PICTURE + " text , " +
            CATEGORY_DATA_TYPE + " text , " +
            SUB_CATEGORIES_TAKE_PICTURE + " text , " +
            CATEGORY_CHANNEL_NAME_COLUMN + " text, " +
            CATEGORY_POST_PICTURE_COLUMN + " text, " +
            SUB_CATEGORY_POST_PICTURE_COLUMN + " text, " +
            ORDER_ID + " integer, " +
            CATEGORY_SHARE_SHELF_COLUMN + " text, " +
            CATEGORY_IS_RTM_ALLOCATED_COLUMN + " text, " +
            CATEGORY_ASSET_TYPE_NAME_COLUMN + " text, " +
            "UNIQUE (" + CATEGORY_ID_COLUMN + "," + CATEGORY_ASSET_TYPE_ID_COLUMN + "," + CATEGORY_DATA_TYPE + ") ON CONFLICT REPLACE);";

    /**
     * Products keyed on id plus data type; depth is the only integer column and the rest are text.
     */
    private static final String CREATE_PRODUCT_TBL = "create table " + PRODUCT_LIST_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            PRODUCT_ID_COLUMN + "  text  , " +
            PRODUCT_DATA_TYPE_COLUMN + " text, " +
            PRODUCT_FACING_COLUMN + " text , " +
            PRODUCT_DEPTH_COLUMN + " integer , " +
            IS_COMPETITION_COLUMN + " text , " +
            PRODUCT_NAME_COLUMN + " text, " +
            PRODUCT_MUST_HAVE_COLUMN + " text, " +
            PRODUCT_CHANNEL_COLUMN + " text, " +

            "UNIQUE (" + PRODUCT_ID_COLUMN + "," + PRODUCT_DATA_TYPE_COLUMN + ") ON CONFLICT REPLACE );";

    /**
     * Merchandisers keyed on merchandiser_id, which is an integer here, unlike the text ids of
     * most other master tables.
     */
    private static final String CREATE_MERCHANDISER_TBL = "create table " + MERCHNDISER_LIST_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            MERCHNDISER_ID_COLUMN + "  integer  , " +
            MERCHNDISER_USERCODE_COLUMN + " text , " +
            MERCHNDISER_NAME_COLUMN + " text , " +
            " UNIQUE (" + MERCHNDISER_ID_COLUMN + ") ON CONFLICT REPLACE );";

    /**
     * Supervisor visit records with an image blob and no unique key, so each save appends a row.
     */
    private static final String CREATE_SUPER_DATA_TBL = "create table " + SUPERVISOR_DATA_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            S_ROOT_ID_COLUMN + "  text  , " +
            S_MERCHNDISER_ID_COLUMN + "  text  , " +
            S_SHOP_ID_COLUMN + "  text  , " +
            S_REMARK_ID_COLUMN + "  text  , " +
            S_VISIT_TIME_COLUMN + "  text  , " +
            S_IMAGE_COLUMN + "  blob);";


    /**
     * Visit records with three image blobs and many time, location and flag columns, and no unique
     * key. The landmark, area, name, address and new-shop columns reuse the shops_table strings,
     * so a join between the two tables must qualify them.
     */
    private static final String CREATE_MER_DATA_TBL = "create table " + MERCHNADISOR_DATA_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            M_ROOT_ID_COLUMN + " text , " +
            M_CHENNEL_ID_COLUMN + "  text  , " +
            M_SHOP_ID_COLUMN + "  text  , " +
            M_REMARK_ID_COLUMN + "  text  , " +
            M_VISIT_TIME_COLUMN + "  text  , " +
            M_SHOP_IMAGE_TIME_COLUMN + "  text  , " +
            M_BEFORE_IMAGE_TIME_COLUMN + "  text  , " +
            M_AFTER_IMAGE_TIME_COLUMN + "  text  , " +
            M_SHOP_LONGITUDE_COLUMN + "  text  , " +
            M_SHOP_LATITUDE_COLUMN + "  text  , " +
            M_SURVEY_ID_COLUMN + "  integer  , " +
            M_SHOP_IMAGE_COLUMN + "  blob  , " +
            M_SYNC_FLAG_COLUMN + "  text  , " +
            M_CHILLER_BEFORE_IMAGE_COLUMN + "  blob  , " +
            M_CHILLER_AFTER_IMAGE_COLUMN + " blob, " +
            M_OFF_TAKE_DELIVERY_COLUMN + " text, " +
            M_COMPETITION_COLUMN + " text, " +
            M_SHOP_CHILLER_VERIFICATION_COLUMN + " text, " +
            M_HANGER_AVAILIBITY_COLUMN + " text, " +
            M_PIN_ADDRESS_COLUMN + " text, " +
            M_TRADELETTER_COLUMN + " text, " +
            M_TRADELETTER_IMAGE_COLUMN + " text, " +
            M_OFF_TAKE_PICTURE_COLUMN + " text, " +
            M_ROUTE_TYPE + " integer, " +
            M_MERCH_ID + " integer, " +
            M_WW_WR_TYPE + " text, " +
            M_IS_SHOP_CONVERTED + " text, " +
            M_SHOP_END_TIME_COLUMN + " text, " +
            SHOP_LANDMARK + " text, " +
            SHOP_AREA + " text, " +
            SHOP_IS_NEW_SHOP + " text, " +
            SHOP_NAME_COLUMN + " text, " +
            SHOP_ADDRESS_COLUMN + " text, " +
            M_GPS_STATUS + " integer, " +
            M_TIME_DIFFERNCE + " text, " +
            M_TIME_FLAGE + " integer, " +
            M_IS_RED_FLAG + " text, " +
            M_SHOP_RE_REGISTERED + " text, " +
            M_SHOP_RE_REMARK + " integer, " +
            M_SHARE_OF_SHELF_TIME + " text, " +
            M_TIME_ASSET_TRACKING_IMAGE + " text, " +
            M_ASSET_TRACKING_REMARK + " integer, " +
            M_UTILIZATION + " integer, " +
            M_ASSET_ID + " integer, " +
            M_SHARE_OF_SHELF_PRE_TIME + " text, " +
            M_SHARE_OF_SHELF_POST_TIME + " text, " +
            M_TPOSM_IMAGE_TIME_ONE + " text, " +
            M_IMAGE_TIME_EXPIRED_PRODUCT + " text, " +
            M_IMAGE_TIME_EXPIRED_PRODUCT2 + " text, " +
            M_IMAGE_TIME_EXPIRED_PRODUCT3 + " text, " +
            M_TPOSM_IMAGE_TIME_TWO + " text, " +
            M_STORAGE_TYPE_COLUMN + " text);";

    /**
     * Product-level answers with no key, so repeated saves accumulate rows. survey_id and
     * product_id are text while category_id is integer.
     */
    private static final String CREATE_PRODUCTDATA_TBL = "create table " + PRODUCT_DATA_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            M_SURVEY_ID_COLUMN + "  text  , " +
            CATEGORY_ID_COLUMN + "  integer  , " +
            PRODUCT_DATA_ID_COLUMN + "  text  , " +
            PRODUCT_DATA_AVAILABLE_COLUMN + "  text  , " +
            PRODUCT_DATA_FACING_COLUMN + " text, " +
            PRODUCT_DATA_STOCK_COLUMN + " text, " +
            PRODUCT_DATA_TYPE_COLUMN + " text, " +
            PRODUCT_CHILLER_TYPE_ID_COLUMN + " text)";

    /**
     * Each logged change becomes its own row, timestamped by the column default.
     */
    private static final String CREATE_TIME_CHANGED_TBL = "create table " + TIME_CHANGED_LOG_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            TIME_CHANGED + "  text);";

    /**
     * Channels keyed on id plus data type, so one id can appear once per data type. The asset-tag
     * and show/hide columns are text.
     */
    private static final String CREATE_CHENNEL_TBLE = "create table " + CHENNEL_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            CHENNEL_ID + "  text, " +
            CHILLER_ASSET_TAG + "  text, " +
            CHANNEL_SHOW_HIDE_UNITE_AVAILABLE + "  text, " +
            CHANNEL_SHOW_HIDE_SOS + "  text, " +
            CHENNEL_TITLE + "  text ," +
            CHENNEL_DATA_TYPE + "  text"
            + ",UNIQUE (" + CHENNEL_ID + "," + CHENNEL_DATA_TYPE + ") ON CONFLICT REPLACE "
            + ");";


    /**
     * Visited categories with no key. A repeated visit adds another row, so counts over this table
     * include duplicates.
     */
    private static final String CREATE_VISITED_CATEGORIES_TABLE = "create table " + VISITED_CAT_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            VISITED_CAT_SHOP_ID + " text , " +
            VISITED_CAT_ASSET_ID + " text , " +
            VISITED_CAT_ID + " text, " +
            VISITED_CAT_ROOT_ID + " text );";

    /**
     * POP counts per selected route, stored as text with no key.
     */
    private static final String CREATE_POP_ISSUED_TABLE = "create table " + POP_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SELECTED_ROUTE + " text , " +
            POSTERS + " text , " +
            BUNTINGS + " text , " +
            SHELFTALKERS + " text , " +
            BANNERS + " text );";


    /**
     * Chiller codes per shop with no key, so a shop can hold several codes, including repeats.
     */
    private static final String CREATE_CHILLER_CODE_TBL = "create table " + CHILLER_CODE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + " text , " +
            CHILLER_CODE + " text );";

    /**
     * Visited asset types per shop and root, with no key.
     */
    private static final String CREATE_VISTED_ASSET_TYPES_TBL = "create table " + VISITED_ASSET_TYPES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            VISITED_ASSET_ID + " text , " +
            V_SHOP_ID_COLUMN + " text, " + V_ROOT_ID_COLUMN + " text);";

    /**
     * The three-column key stops the same product being linked twice to one category for the same
     * data type.
     */
    private static final String CREATE_PRODUCT_ASSET_CATEGORY_TBL = "create table " + ASSSET_TYPE_CATEGORY_PRODUCT_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            PRODUCT_ID_COLUMN + " text , " +
            ASSET_CATEGORY_DATA_TYPE + " text , " +
            CATEGORY_ID_COLUMN + " text, " +
            "UNIQUE (" + PRODUCT_ID_COLUMN + "," + CATEGORY_ID_COLUMN + "," + ASSET_CATEGORY_DATA_TYPE + ") ON CONFLICT REPLACE " +
            ");";

    /**
     * Shop actions keyed on root, shop and action id; a repeated action replaces its titles.
     */
    private static final String CREATE_SHOP_ACTION_TBL = "create table " + SHOP_ACTION_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + " text , " +
            SHOP_ACTION_ID + " text, " +
            SHOP_ACTION_TITLE + " text, " +
            SHOP_ROOT_ID + " text, " +
            SHOP_ACTION_PARENT_TITLE + " text,"+
            "UNIQUE (" + SHOP_ROOT_ID + "," + SHOP_ID_COLUMN + "," + SHOP_ACTION_ID + ") ON CONFLICT REPLACE " +
            ");";

    /**
     * Remarks master keyed on remarks_id. asset_type_id is integer and the other columns are text.
     */
    private static final String CREATE_REMARKS_TBL = "create table " + REMARKS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            REMARKS_NAME + " text , " +
            REMARKS_TYPE_ID + " text, " +
            REMARKS_ID + " text, " +
            REMARKS_SKDNA_ACTIVE + " text, " +
            ASSET_TYPE_ID + " integer, " +
            REMARKS_TYPE_Title + " text," +
            ACTION_TYPE + " text," +
            "UNIQUE (" + REMARKS_ID + ") ON CONFLICT REPLACE " +
            ");";

    /**
     * Visited shops with a storage type and no unique key.
     */
    private static final String CREATE_VSHOPS_TBL = "create table " + VISITED_SHOPS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + " text, " +
            VISITED_ROOT_ID + " text, " +
            M_STORAGE_TYPE_COLUMN + " text);";


    /**
     * Visited asset-tracking parents per shop and root, with no key.
     */
    private static final String CREATE_VISITED_ASSET_TRACKING_PARENT_TABLE = "create table " + VISITED_ASSET_TRACKING_PARENT_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            VISITED_ASSET_TRACKING_PARENT_SHOP_ID + "  text, " +
            VISITED_ASSET_TRACKING_PARENT_TYPE + "  text, " +
            VISITED_ASSET_TRACKING_PARENT_ROOT_ID + "  text, " +
            VISITED_ASSET_TRACKING_PARENT_TITLE + "  text);";

    /**
     * Competition counts keyed on root, shop and product. The count is stored as text.
     */
    private static final String CREATE_COMPETITION_TABLE = "create table " + COMPETITION_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            COMPETITION_PRODUCT_GROUP_ID + "  text, " +
            COMPETITION_PRODUCT_GROUP_NAME + "  text, " +
            COMPETITION_PRODUCT_ID + "  text, " +
            COMPETITION_PRODUCT_COUNT + "  text, " +
            COMPETITION_SHOP_ID + "  text, " +
            COMPETITION_SHOP_ROOT_ID + "  text, " +
            COMPETITION_PRODUCT_TITLE + "  text,"
            + "UNIQUE (" + COMPETITION_SHOP_ROOT_ID + "," + COMPETITION_SHOP_ID + "," + COMPETITION_PRODUCT_ID + ") ON CONFLICT REPLACE"
            + ");";

    /**
     * Keyed on route, shop and chiller type. Re-saving a type for a shop on the same route
     * overwrites its image blob, times, verification fields and remark in one replacement.
     */
    private static final String CREATE_CHILLER_SHOP_TYPE_TABLE = "create table " + SHOP_CHILLER_TYPE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + "  text, " +
            SHOP_CHILLER_TYPE + "  text, " +
            SHOP_CHILLER_QUESTION + "  integer, " +
            SHOP_CHILLER_UTILIZATION + "  integer, " +
            SHOP_CHILLER_TYPE_REMARK + "  text, " +
            SHOP_CHILLER_TYPE_IMAGE + "  blob, " +
            SHOP_CHILLER_TYPE_IMAGE_TIME + "  text, " +
            SHOP_CHILLER_START_TIME + "  text, " +
            SHOP_CHILLER_END_TIME + "  text, " +
            SHOP_CHILLER_TYPE_AFTER_IMAGE_TIME + "  text, " +
            SHOP_CHILLER_ASSET_TAG + "  text, " +
            SHOP_MODIFIED_CHILLER_TYPE + "  text, " +
            SHOP_VERIFICATION_CODE + "  text, " +
            SHOP_VERIFICATION_IMAGE_TIME + "  text, " +
            SHOP_VERIFICATION_CODE_ACTIVE + "  text, " +
            SHOP_CHILLER_TYPE_TITLE + "  text, " +
            ROUTE_ID_COLUMN + "  text,"
            + "UNIQUE (" + ROUTE_ID_COLUMN + "," + SHOP_ID_COLUMN + "," + SHOP_CHILLER_TYPE + ") ON CONFLICT REPLACE"
            + ");";


    /**
     * Chiller images per shop, type and route with no key, so several images of one type can
     * coexist.
     */
    private static final String CREATE_CHILLER_SHOP_IMAGE_TABLE = "create table " + SHOP_CHILLER_IMAGE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + "  text, " +
            SHOP_CHILLER_IMAGE_TYPE + "  text, " +
            SHOP_CHILLER_IMAGE_IMAGE + "  blob, " +
            SHOP_CHILLER_IMAGE_IMAGE_TIME + "  text, " +
            ROUTE_ID_COLUMN + "  text);";


    /**
     * The only table whose primary key is id rather than _id. Its unique key spans channel, asset
     * type, image and shop. Rows with a null shop_id never conflict with each other, so re-sent
     * rows without a shop add new rows instead of replacing.
     */
    private static final String CREATE_PLANOGRAM_TABLE = "create table " + PLANOGRAM_TABLE + " (" +
            PLANOGRAM_ID + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            PLANOGRAM_CHANNEL_ID + "  integer, " +
            PLANOGRAM_IMAGE_ID + "  integer, " +
            PLANOGRAM_ASSET_TYPE_ID + "  integer, " +
            PLANOGRAM_COMPLAINT_ACTION_ID + "  integer, " +
            SHOP_ID_COLUMN + "  integer, " +
            PLANOGRAM_ACTIVE + "  text, " +
            PLANOGRAM_QUESTION_CATEGORY_ID + "  integer, " +
            PLANOGRAM_DATE_TIME + "  text,"
            + "UNIQUE (" + PLANOGRAM_CHANNEL_ID + "," + PLANOGRAM_ASSET_TYPE_ID + "," + PLANOGRAM_IMAGE_ID + "," + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE"
            + ");";


    /**
     * Complaint groups keyed on group id.
     */
    private static final String CREATE_COMPLAINTS_GROUP = "create table " + COMPLAINT_GROUP_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            COMPLAINT_GROUP_ID + "  integer, " +
            COMPLAINT_GROUPD_TITLE + "  text,"
            + "UNIQUE (" + COMPLAINT_GROUP_ID + ") ON CONFLICT REPLACE"
            + ");";


    /**
     * Actions keyed by category and action id, so the same action id under two categories gives
     * two rows.
     */
    private static final String CREATE_COMPLAINTS_ACTIONS = "create table " + COMPLAINT_ACTION_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            COMPLAINT_ACTION_ID + "  integer, " +
            COMPLAINT_ACTION_TITLE + "  text, " +
            COMPLAINT_CATEGORY_ID + "  integer,"
            + "UNIQUE (" + COMPLAINT_CATEGORY_ID + "," + COMPLAINT_ACTION_ID + ") ON CONFLICT REPLACE"
            + ");";

    /**
     * Categories keyed by group and category id, with instruction text.
     */
    private static final String CREATE_COMPLAINTS_CATEGORY = "create table " + COMPLAINT_CATEGORY_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            COMPLAINT_CATEGORY_ID + "  integer, " +
            COMPLAINT_CATEGORY_TITLE + "  text, " +
            COMPLAINT_GROUP_ID + "  integer, " +
            COMPLAINT_CATEGORY_INSTRUCTION + "  text,"
            + "UNIQUE (" + COMPLAINT_GROUP_ID + "," + COMPLAINT_CATEGORY_ID + ") ON CONFLICT REPLACE"
            + ");";

    /**
     * Complaints awaiting sync, with no key, so each saved complaint is a new row.
     */
    private static final String CREATE_COMPLAINT_SYNC = "create table " + COMPLAINT_SYNC_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SURVEY_ID + "  integer, " +
            SHOP_ID_COLUMN + "  integer, " +
            ROUTE_ID_COLUMN + "  integer, " +
            CATEGORY_ID + "  integer, " +
            COMPLAINT_ACTION_ID + "  integer, " +
            COMPLAINT_REMARK + "  text, " +
            IMAGE_TIME + "  text, " +
            IMAGE_URL + "  text" +
            ");";

    /**
     * Download status per complaint image and action, with no key.
     */
    private static final String CREATE_COMPLAINTS_IMAGE_TABLE = "create table " + COMPLAINT_IMAGE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            COMPLAINT_IMAGE_ID + "  integer, " +
            COMPLAINT_IMAGE_DOWNLOAD_STATUS + "  integer, " +
            COMPLAINT_ACTION_ID + "  integer" +
            ");";

    /**
     * Keyed on product, shop and root. Re-saving a product for a shop on the same root replaces
     * its facing, availability and image time.
     */
    private static final String CREATE_DISPLAY_DRIVE_TABLE = "create table " + DISPLAY_DRIVE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            DISPLAY_DRIVE_SHOP_ID + " text , " +
            DISPLAY_DRIVE_SHOP_ROOT_ID + " text , " +
            DISPLAY_DRIVE_PRODUCT_ID + " text, " +
            DISPLAY_DRIVE_PRODUCT_TITLE + " text , " +
            DISPLAY_DRIVE_PRODUCT_GROUP_ID + " text, " +
            DISPLAY_DRIVE_PRODUCT_REMARK_ID + " text, " +
            DISPLAY_DRIVE_PRODUCT_GROUP_NAME + " text, " +
            DISPLAY_DRIVE_ASSET_AVAILABLE + " text, " +
            DISPLAY_DRIVE_FACING + " text, " +
            DISPLAY_DRIVE_PRODUCT_IMAGE_TIME + " text, " +
            "UNIQUE (" + DISPLAY_DRIVE_PRODUCT_ID + "," + DISPLAY_DRIVE_SHOP_ID + "," + DISPLAY_DRIVE_SHOP_ROOT_ID + ") ON CONFLICT REPLACE" +
            ");";

    /**
     * Secondary survey entries with no unique key. display_no is text and the ids are integers.
     */
    private static final String CREATE_MERCHANDISER_SURVEY_SECANDARY_TABLE = "create table " + MERCHANDISER_SURVEY_SECANDARY + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            IMAGES_SURVEY_ID + " integer , " +
            CATEGORY_ID + " integer , " +
            UTILIZATION + " integer , " +
            DISPLAY_NO + " text , " +
            ROUTE_ID_COLUMN + " integer , " +
            SHOP_ID_COLUMN + " integer , " +
            REMARK_ID + " integer , " +
            SCANDARY_SURVEY_TYPE + " integer , " +
            IMAGE_URL + " text , " +
            IMAGE_DATETIME + " text " +
            " );";

    /**
     * One facing record per route, shop and category; all counts are integers.
     */
    private static final String CREATE_SHARE_OF_SHELF_TABLE = "create table " + SHARE_OF_SHELF_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            DESIRED_FACING + " integer , " +
            CATEGORY_ID + " integer , " +
            ROUTE_ID_COLUMN + " integer , " +
            SHOP_ID_COLUMN + " integer , " +
            SHARE_OF_SHELF + " integer , " +
            MINIMUM_REQUIRED_FACING + " integer , " +
            TOTAL_FACING + " integer , " +
            "UNIQUE (" + ROUTE_ID_COLUMN + "," + SHOP_ID_COLUMN + "," + CATEGORY_ID + ") ON CONFLICT REPLACE " +
            ");";

    /**
     * One check-in per route. A second check-in on the same route replaces the coordinates and
     * visit date.
     */
    private static final String CREATE_CHECK_IN_STATS_TABLE = "create table " + CHECK_IN_STATS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ROUTE_ID_COLUMN + " integer , " +
            LATITUDE + " text , " +
            LOGITUDE + " text , " +
            VISIT_DATE + " integer , " +
            "UNIQUE (" + ROUTE_ID_COLUMN + ") ON CONFLICT REPLACE " +
            ");";

    /**
     * Survey timing rows with no key. Every phase start and end is text.
     */
    private static final String CREATE_MERCHANDISER_SURVEY_TIMING_TABLE = "create table " + MERCHANDISER_SURVEY_TIMING_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            IMAGES_SURVEY_ID + " integer , " +
            CATEGORY_ID + " integer , " +
            SHOP_ID_COLUMN + " integer , " +
            ROUTE_ID_COLUMN + " integer , " +
            TYPE_ID + " integer , " +
            AVAILABILITY_START_TIME + " text , " +
            AVAILABILITY_END_TIME + " text , " +
            PRIMARY_START_TIME + " text , " +
            PRIMARY_END_TIME + " text , " +
            AVAILIBILITY_COUNT_START_TIME  + " text , " +
            AVAILIBILITY_COUNT_END_TIME  + " text , " +
            SECONDARY_START_TIME  + " text , " +
            SECONDARY_END_TIME  + " text , " +
            FACING_START_TIME  + " text , " +
            FACING_END_TIME  + " text " +
            ");";


    /**
     * Additional picture requirements per category, with no key.
     */
    private static final String CREATE_ADDITIONAL_PICTURES_TABLE = "create table " + ADDITIONAL_PICTURES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            CATEGORY_ID + " integer , " +
            CATEGORY_TITLE + " text , " +
            REQUIRED_PICTURE + " text" +
            ");";

    /**
     * One attendance row per merchandiser and visit date text, so a second entry for the same day
     * replaces the first.
     */
    private static final String CREATE_ATTENDANCE_TABLE = "create table " + ATTENDANCE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            MERCHNDISER_ID_COLUMN + " integer , " +
            REMARK_ID + " integer , " +
            M_SYNC_FLAG_COLUMN + " integer , " +
            VISIT_DATE + " text ," +
            " UNIQUE (" + MERCHNDISER_ID_COLUMN + ", " + VISIT_DATE + ") ON CONFLICT REPLACE );";

    /**
     * Keyed on visit_date_time alone, so a second entry with the same visit date text replaces the
     * first. It also carries a separate date column.
     */
    private static final String CREATE_OWN_ATTENDANCE_TABLE = "create table " + OWN_ATTENDANCE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SUPERVISOR_ID_COLUMN + " integer , " +
            REMARK_ID + " integer , " +
            LATITUDE + " text , " +
            LOGITUDE + " text , " +
            DATE + " text , " +
            M_SYNC_FLAG_COLUMN + " integer , " +
            VISIT_DATE + " text ," +
            " UNIQUE (" + VISIT_DATE + ") ON CONFLICT REPLACE );";

    /**
     * One image entry per survey and category.
     */
    private static final String CREATE_MARKET_INTELLIGENCE_TABLE = "create table " + MARKET_INTELLIGENCE_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SURVEY_ID + " integer , " +
            CATEGORY_ID + " integer , " +
            IMAGE_TIME + " text , " +
            IMAGE_URL + " text ," +
            " UNIQUE (" + SURVEY_ID + ", " + CATEGORY_ID + ") ON CONFLICT REPLACE );";

    /**
     * One deployment entry per category and survey.
     */
    private static final String CREATE_POSM_DEPLOYMENT_TABLE = "create table " + POSM_DEPLOYMENT_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            CATEGORY_ID + " integer , " +
            SURVEY_ID + " integer , " +
            CHILLER_ID + " integer , " +
            REMARK_ID + " integer , " +
            "UNIQUE (" + CATEGORY_ID + ", " + SURVEY_ID + ") ON CONFLICT REPLACE );";

    /**
     * One hanger type per shop and route; a repeat replaces its title.
     */
    private static final String CREATE_SHOP_HANGER_TABLE = "create table " + SHOP_HANGER_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SHOP_ID_COLUMN + " integer , " +
            ROUTE_ID_COLUMN + " integer , " +
            SHOP_HANGER_TYPE + " integer , " +
            SHOP_HANGER_TYPE_TITLE + " text, " +
            " UNIQUE (" + SHOP_ID_COLUMN + ", " + ROUTE_ID_COLUMN + ", " + SHOP_HANGER_TYPE + ") ON CONFLICT REPLACE );";

    /**
     * One abnormal reason per shop; a new reason replaces the old one.
     */
    private static final String CREATE_ABNORMAL_SHOPS = "create table " + ABNORMAL_SHOPS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            REASON + " text , " +
            SHOP_ID_COLUMN + " integer , " +
            "UNIQUE (" + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE);";

    /**
     * One pre/post picture time record per hanger and survey.
     */
    private static final String CREATE_HANGER_MERCHANDISER_TABLE = "create table " + HANGER_MERCHANDISER_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            HANGER_PRE_PICTURE_TIME + " text , " +
            HANGER_POST_PICTURE_TIME + " text , " +
            HANGER_ID + " integer , " +
            SURVEY_ID + " integer , " +
            HANGER_REMARK_ID + " integer , " +
            "UNIQUE (" + HANGER_ID + "," + SURVEY_ID + ") ON CONFLICT REPLACE);";

    /**
     * One value per merchandiser, visit date and remark type.
     */
    private static final String CREATE_QUALITATIVE_MEASURES_TABLE = "create table " + QUALITATIVE_MEASURES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            MERCHNDISER_ID_COLUMN + " integer , " +
            VISIT_DATE + " text , " +
            REVIEW_TYPE + " text , " +
            REMARK_ID + " integer , " +
            REMARKS_TYPE_ID + " integer , " +
            REMARK_VALUE + " text , " +
            "UNIQUE (" + MERCHNDISER_ID_COLUMN + "," + VISIT_DATE + "," + REMARKS_TYPE_ID + ") ON CONFLICT REPLACE);";

    /**
     * Keyed on survey, asset type, product category and the is_main_category text. The same
     * category can therefore hold one main and one non-main image row.
     */
    private static final String CREATE_MERCHANDISER_SURVEYS_IMAGES_TABLE = "create table " + MERCHANDISER_SURVEYS_IMAGES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            IMAGES_SURVEY_ID + " integer , " +
            ASSET_TYPE_ID + " integer , " +
            PRODUCT_CATEGORY_ID + " integer , " +
            REMARK_ID + " integer , " +
            RTM_REMARK_ID + " integer , " +
            START_TIME + " text , " +
            END_TIME + " text , " +
            BEFORE_IMAGE_URL + " text , " +
            BEFORE_IMAGE_DATE_TIME + " text , " +
            AFTER_IMAGE_URL + " text , " +
            IS_MAIN_CATEGORY + " text , " +
            AFTER_IMAGE_DATE_TIME + " text ," +
            "UNIQUE (" + IMAGES_SURVEY_ID + "," + ASSET_TYPE_ID + "," + PRODUCT_CATEGORY_ID + "," + IS_MAIN_CATEGORY + ")" +
            " ON CONFLICT REPLACE );";

    /**
     * Keyed on question, asset type category and question category, so a question can be mapped
     * under several categories.
     */
    private static final String CREATE_CHANNEL_CATEGORY_QUESTIONS_TABLE = "create table " + CHANNEL_CATEGORY_QUESTIONS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ID + " integer , " +
            ASSET_TYPE_CATEGORY_ID + " integer , " +
            QUESTION_CATEGORY_ID + " integer , " +
            QUESTION_ID + " integer , " +
            ACTIVE + " text , " +
            "UNIQUE (" + QUESTION_ID + " , " + ASSET_TYPE_CATEGORY_ID + "," + QUESTION_CATEGORY_ID + ")" +
            " ON CONFLICT REPLACE  ); ";


    /**
     * Questions keyed on the server id; re-sending an id replaces its type, length, order and
     * flags.
     */
    private static final String CREATE_QUESTIONS_TABLE = "create table " + QUESTIONS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ID + " integer , " +
            TITLE + " text , " +
            QUESTION_TYPE + " text , " +
            LENGTH + " integer , " +
            ORDER_ID + " integer , " +
            DATA_TYPE + " integer , " +
            IS_REQUIRED + " text , " +
            IS_SOS + " text , " +
            STATUS + " text , " +
            ACTIVE + " text , " +
            "UNIQUE (" + ID + ") ON CONFLICT REPLACE  ); ";

    /**
     * Options keyed on id, with an optional conditional question and a picture flag.
     */
    private static final String CREATE_OPTIONS_TABLE = "create table " + OPTIONS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ID + " integer , " +
            TITLE + " text , " +
            CONDITIONAL_QUESTION_ID + " integer , " +
            TAKE_PICTURE + " text , " +
            ACTIVE + " text , " +
            "UNIQUE (" + ID + ") ON CONFLICT REPLACE  ); ";


    /**
     * One mapping per question and option pair.
     */
    private static final String CREATE_QUESTIONS_OPTIONS_TABLE = "create table " + QUESTIONS_OPTIONS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ID + " integer , " +
            QUESTION_ID + " integer , " +
            OPTION_ID + " integer , " +
            ACTIVE + " text , " +
            "UNIQUE (" + QUESTION_ID + " , " + OPTION_ID + ") ON CONFLICT REPLACE  ); ";

    /**
     * option_value (the question_value column) is part of the key. Two different values for one
     * question in a survey are both kept, while the same value saved twice replaces the earlier
     * row along with its image fields.
     */
    private static final String CREATE_MERCHANDISER_QUESTION_DETAIL_TABLE = "create table " + MERCHANDISER_QUESTION_DETAIL_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            QUESTION_ID + " integer , " +
            OPTION_ID + " integer , " +
            ASSET_TYPE_CATEGORY_ID + " integer , " +
            QUESTION_CATEGORY_ID + " integer , " +
            SURVEY_ID + " integer , " +
            UTILIZATION + " text , " +
            VISIT_DATE + " text , " +
            IMAGE_URL + " text , " +
            OPTION_VALUE + " text , " +
            CREATED_DATE_TIME + "DATETIME DEFAULT (datetime('now','localtime')) , " +
            IMAGE_TIME + " text  , " +
            "UNIQUE (" + QUESTION_ID + "," + ASSET_TYPE_CATEGORY_ID + "," + SURVEY_ID + "," + QUESTION_CATEGORY_ID + "," + OPTION_VALUE + ")" +
            " ON CONFLICT REPLACE); ";

    /**
     * Question categories keyed on id; parent_id links a category to another row of this table.
     */
    private static final String CREATE_QUESTION_CATEGORY_TABLE = "create table " + QUESTION_CATEGORY_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ID + " integer , " +
            PARENT_ID + " integer , " +
            ORDER_ID + " integer , " +
            TITLE + " text , " +
            MODULE_OPTIONAL + " text , " +
            HAS_PLANOGRAM + " text , " +
            "UNIQUE (" + ID + ") ON CONFLICT REPLACE ); ";

    /**
     * One link per question category and channel.
     */
    private static final String CREATE_QUESTION_CATEGORY_CHANNEL_TABLE = "create table " + QUESTION_CATEGORY_CHANNEL_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            ID + " integer , " +
            QUESTIONS_CATEGORY_CHANNEL_ID + " integer , " +
            CHANNEL_ID + " integer , " +
            "UNIQUE (" + QUESTIONS_CATEGORY_CHANNEL_ID + "," + CHANNEL_ID + ") ON CONFLICT REPLACE ); ";


    /**
     * The TPOSM reference tables have no created_date_time column. This one is keyed on category
     * and type.
     */
    private static final String CREATE_TPOSM_CATEGORY_TYPES_TABLE = "create table " + TPOSM_CATEGORY_TYPES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            ID + " integer , " +
            TPOSM_CATEGORY_ID + " integer , " +
            TPOSM_TYPE_ID + " integer , " +
            "UNIQUE (" + TPOSM_CATEGORY_ID + ", " + TPOSM_TYPE_ID + ") ON CONFLICT REPLACE ); ";


    /**
     * TPOSM types keyed on id, with remark id, value, order and title.
     */
    private static final String CREATE_TPOSM_TYPES_TABLE = "create table " + TPOSM_TYPES_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            ID + " integer , " +
            TPOSM_TYPE_REMARK_ID + " integer , " +
            TPOSM_TYPE_VALUE + " text , " +
            ORDER_ID + " integer , " +
            TITTLE + " text , " +
            "UNIQUE (" + ID + ") ON CONFLICT REPLACE ); ";


    /**
     * TPOSM categories keyed on id.
     */
    private static final String CREATE_TPOSM_CATEGORY_TABLE = "create table " + TPOSM_CATEGORY_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            ID + " integer , " +
            TITTLE + " text , " +
            "UNIQUE (" + ID + ") ON CONFLICT REPLACE ); ";

    /**
     * Keyed on map, type and category ids; a repeat replaces the quantity and product type.
     */
    private static final String CREATE_TPOSM_CATEGORY_LOADING_SYNC_DATA = "create table " + TPOSM_CATEGORY_LOADING_SYNC_DATA + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            TPOSM_CATEGORY_MAP_ID + " integer , " +
            TPOSM_CATEGORY_ID + " integer , " +
            TPOSM_TYPE_ID + " integer , " +
            TPOSM_PRODUCT_TYPE + " integer , " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            TPOSM_QUANTITY + " integer , " +
            "UNIQUE (" + TPOSM_CATEGORY_MAP_ID + ", " + TPOSM_TYPE_ID + ", " + TPOSM_CATEGORY_ID + ") ON CONFLICT REPLACE ); ";


    /**
     * Keyed on map, type, survey, category and data type. The same type can be stored once per
     * data type in each survey.
     */
    private static final String CREATE_TPOSM_DEPLOYMENT_SYNC_TABLE = "create table " + TPOSM_DEPLOYMENT_SYNC_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            TPOSM_CATEGORY_MAP_ID + " integer , " +
            TPOSM_CATEGORY_ID + " integer , " +
            TPOSM_TYPE_ID + " integer , " +
            TPOSM_TYPE_TITLE + " text , " +
            TPOSM_TYPE_VALUE + " text , " +
            DATA_TYPE + " text , " +
            TPOSM_PRODUCT_TYPE + " text , " +
            TPOSM_TYPE_REMARK_ID + " integer , " +
            SURVEY_ID + " integer , " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            TPOSM_QUANTITY + " integer , " +
            "UNIQUE (" + TPOSM_CATEGORY_MAP_ID + ", " + TPOSM_TYPE_ID + ", " + SURVEY_ID + ", " + TPOSM_CATEGORY_ID + ", " + DATA_TYPE + ") ON CONFLICT REPLACE ); ";

    /**
     * Image sync records in the image_data table, keyed on survey and key. Re-saving a key for a
     * survey replaces its URL and sync state.
     */
    private static final String CREATE_IMAGE_DATA_SYNC_TABLE = "create table " + IMAGE_DATA + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            IMAGE_KEY  + " text , " +
            IMAGE_URL  + " text , " +
            SERVER_SURVEY_ID  + " text , " +
            SYNC_DATA  + " integer , " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SURVEY_ID + " integer , " +
            "UNIQUE(" + SURVEY_ID + "," + IMAGE_KEY + ") ON CONFLICT REPLACE ); ";

    /**
     * One entry per survey and title. The real columns keep fractional measurements.
     */
    private static final String CREATE_SHARE_OF_SHELF_ENTRY_TABLE = "create table " + SHARE_OF_SHELF_ENTRY_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            TITLE + " text , " +
            SURVEY_ID + " integer , " +
            SOS_WIDTH + " real , " +
            SOS_HEIGHT + " real , " +
            COMPETITION_WIDTH + " real , " +
            COMPETITION_HEIGHT + " real , " +
            PRE_IMAGE_TIME + " text , " +
            PRE_IMAGE_URL + " text , " +
            POST_IMAGE_TIME + " text , " +
            POST_IMAGE_URL + " text , " +
            "UNIQUE (" + SURVEY_ID + "," + TITLE + ") ON CONFLICT REPLACE ); ";

    /**
     * Keyed on category, product, survey and expire type, so a product can hold one row per type
     * in a survey.
     */
    private static final String CREATE_EXPIRE_PRODUCT_DETAIL_TABLE = "create table " + EXPIRE_PRODUCT_DETAIL_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            PRODUCT_ID + " integer , " +
            CATEGORY_ID + " integer , " +
            EXPIRE_DATE + " text , " +
            EXPIRE_QUANTITY + " integer , " +
            EXPIRE_TYPE + " text , " +
            CREATED_DATE_TIME + " DEFAULT (datetime('now','localtime')) , " +
            SURVEY_ID + " integer , " +
            "UNIQUE (" + CATEGORY_ID + "," + PRODUCT_ID + "," + SURVEY_ID + "," + EXPIRE_TYPE + ") ON CONFLICT REPLACE ); ";

    /**
     * One desired value per category and shop, with no created_date_time column.
     */
    private static final String CREATE_DESIRED_SOS = "create table " + DESIRED_SOS_TABLE + " (" +
            AUTOINCREMENTED_ID_COLUMN + " integer primary key autoincrement, " +
            DESIRED_SOS + " integer , " +
            SHOP_ID_COLUMN + " integer , " +
            CATEGORY_ID + " integer , " +
            "UNIQUE (" + CATEGORY_ID + "," + SHOP_ID_COLUMN + ") ON CONFLICT REPLACE ); ";

    /**
     * Drops every table through the stored handle and then runs onCreate on that same handle,
     * discarding all data. It relies on onUpgrade having assigned the field first, because dropDb
     * has no other way to reach the database.
     */
    private void reSetDb() {
        dropDb();
        onCreate(db);
    }
}
