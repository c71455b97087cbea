/*
 * Reads a merchandiser's saved, not-yet-synced visit from SQLite and builds one AuditSurvey from
 * it. The shop, image times, asset tracking, competition, display drive, product, POP/gondola
 * image and remark data come from separate tables, keyed by the visit's row id or by its shop and
 * route ids. Other methods check, read and write expired-product entries and read share-of-shelf
 * entries. Every method is static and works through the inherited db handle.
 * populateMerchandisorSavedData, getShareOfShelfItemArrayList and addExpireProduct open and close
 * the connection themselves, and getCompetitionItem does so only when asked; the others query db
 * directly and must run while a caller's connection is open.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.DisplayDrive;
import com.brilalin.main.bo.blockbo.GondolaImages;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.PopImages;
import com.brilalin.main.bo.blockbo.Remarks;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.Shop;
import com.brilalin.main.bo.blockbo.SurveyDetail;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncDao extends DatabaseConnection
{
    /**
     * The logger is created for DatabaseHandler.class, so debug output from this class is reported
     * under that class's name.
     */
    static Logger LOG = LoggerFactory.getLogger(DatabaseHandler.class);
    /**
     * Only hands the context to DatabaseConnection; none of the static methods below use an
     * instance.
     */
    public SyncDao(Context context) {
        super(context);
    }

    /**
     * Returns the first row of mer_data_table with storage type 1 and sync flag 0 as an
     * AuditSurvey, or null when no such row exists. The connection opened here is reused by every
     * helper it calls, so those calls must stay before the final close(). As a side effect it
     * rebuilds the shop chiller map held by DataHolder.
     */
    public static AuditSurvey populateMerchandisorSavedData(Context context) {
        open();
        AuditSurvey auditSurvey = null;
        // The concatenation yields storage_type_id='1' AND sync_flag=0; the 1 is quoted and the 0
        // is not.
        String selection = "storage_type_id='" + 1 + "' AND " + "sync_flag" + "=" + 0;
        // Each value below is looked up by name with getColumnIndex, so a column read below but
        // left out of this projection would give index -1.
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "root_id", "shop_id",
                        "remark_id", "visit_time", "shop_pic_time", "before_pic_time", "after_pic_time",
                        "shop_image", "chiller_before_image", "chiller_after_image", "chennel_id", "off_take_delivery",
                        "m_shop_longitude", "m_shop_latitude", "competition_delivery", "m_shop_chiller_verification",
                        "hanger_availibity", "trade_letter", "trade_letter_image",
                        "shop_end_time", "m_route_type", "merch_id", "pin_address", "ww_wr_type",
                        "location_status", "is_shop_converted", "is_red_flag", "shop_landmark",
                        "shop_is_new_shop", "shop_area", "shop_name", "shop_address",
                        "shop_time_flage", "shop_time_diffrence", "tposm_image_time_one",
                        "tposm_image_time_two", "share_of_shelf_time", "share_of_shelf_pre_time",
                        "share_of_shelf_post", "image_time_expired", "image_time_expired2",
                        "image_time_expired3", "shop_re_registered", "shop_re_remark",
                        "remarks_asset_tracking", "utilization_asset_tracking", "asset_id", "time_asset_tracking_image"
                }, selection,
                null, null, null, null);
        // Only the first matching row is used; any further matching rows are ignored by this call.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            auditSurvey = new AuditSurvey();

            // Surveyor from preferences
            Surveyor surveyor = new Surveyor();
            // Surveyor id and password come from the saved user preferences, while the
            // merchandiser id and work status come from the visit row.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences()
                    .getUserId(context)));
            surveyor.setPassword(UserPreferences.getPreferences().getPassword(
                    context));
            surveyor.setMerchandiserId(cursor.getInt(cursor
                    .getColumnIndex("merch_id")));
            surveyor.setWorkStatus(cursor.getString(cursor
                    .getColumnIndex("ww_wr_type")));
            auditSurvey.setSurveyor(surveyor);
            // client survey id from the row id
            auditSurvey.setClientSurveyId(Utils.parseInteger(""
                    + cursor.getLong(cursor.getColumnIndex("_id"))));

            auditSurvey.setHangerAvailability(cursor.getString(cursor
                    .getColumnIndex("hanger_availibity")));
            // The route id is stored as text and converted with Utils.parseInteger; it later keys
            // the competition and display drive lookups together with the shop id.
            auditSurvey.setRouteId(Utils.parseInteger(cursor.getString(cursor
                    .getColumnIndex("root_id"))));

            auditSurvey.setPinAddress(cursor.getString(cursor
                    .getColumnIndex("pin_address")));

            // first POSM Image
            Image tImg = new Image();
            // Each of these Image objects carries only a capture time read from this row; no image
            // data or URL is set on them here.
            tImg.setTime(cursor.getString(cursor.getColumnIndex("tposm_image_time_one")));
            auditSurvey.setFirstTposmImage(tImg);

            // first Shelf Image
            Image fImg = new Image();
            fImg.setTime(cursor.getString(cursor.getColumnIndex("share_of_shelf_time")));
            auditSurvey.setFirstShelfImage(fImg);

            // Pre Shelf Image
            Image sImg = new Image();
            sImg.setTime(cursor.getString(cursor.getColumnIndex("share_of_shelf_pre_time")));
            auditSurvey.setPreShelfImage(sImg);

            // Post Shelf Image
            Image shImg = new Image();
            shImg.setTime(cursor.getString(cursor.getColumnIndex("share_of_shelf_post")));
            auditSurvey.setPostShelfImage(shImg);

            // Second POSM Image
            Image ssImg = new Image();
            ssImg.setTime(cursor.getString(cursor.getColumnIndex("tposm_image_time_two")));
            auditSurvey.setSecondTposmImage(ssImg);

            // Expire Product
            Image sixImg = new Image();
            sixImg.setTime(cursor.getString(cursor.getColumnIndex("image_time_expired")));
            auditSurvey.setExpireProductImage(sixImg);

            Image sixImg2 = new Image();
            sixImg2.setTime(cursor.getString(cursor.getColumnIndex("image_time_expired2")));
            auditSurvey.setExpireProductImage2(sixImg2);

            Image sixImg3 = new Image();
            sixImg3.setTime(cursor.getString(cursor.getColumnIndex("image_time_expired3")));
            auditSurvey.setExpireProductImage3(sixImg3);

            // Shop Object
            Shop shop = new Shop();
            // The Shop is filled across this section and attached with setShop further down; its
            // id is read back from the survey for the later lookups, so setShop must come before
            // them.
            shop.setIsNewShop(cursor.getString(cursor.getColumnIndex("shop_is_new_shop")));
            shop.setId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("shop_id"))));
            shop.setConverted(cursor.getString(cursor.getColumnIndex("is_shop_converted")));
            // The asset tracking list always holds exactly one entry, built from the asset columns
            // of this same row.
            ArrayList<AssetTracking> assetTrackingList = new ArrayList<>();
            AssetTracking assetTracking = new AssetTracking();

            assetTracking.setAssetId(cursor.getInt(cursor.getColumnIndex("asset_id")));

            assetTracking.setUtilization(cursor.getInt(cursor.getColumnIndex("utilization_asset_tracking")));

            assetTracking.setRemarkId(cursor.getInt(cursor.getColumnIndex("remarks_asset_tracking")));

            Image assetTrackingImage = new Image();
            // The time is set only when the column holds a non-empty string; a null or empty value
            // leaves the Image's time unset.
            if (!Utils.isNullOrEmptyString(cursor.getString(cursor.getColumnIndex("time_asset_tracking_image")))) {
                assetTrackingImage.setTime(cursor.getString(cursor.getColumnIndex("time_asset_tracking_image")));
            }

            assetTracking.setImage(assetTrackingImage);
            assetTrackingList.add(assetTracking);
            auditSurvey.setAssetTrackingList(assetTrackingList);


            shop.setLandmark(cursor.getString(cursor
                    .getColumnIndex("shop_landmark")));
            shop.setArea(cursor.getString(cursor.getColumnIndex("shop_area")));
            shop.setShop_name(cursor.getString(cursor
                    .getColumnIndex("shop_name")));
            shop.setShop_address(cursor.getString(cursor
                    .getColumnIndex("shop_address")));
            shop.setReRegisteredStatus(cursor.getString(cursor
                    .getColumnIndex("shop_re_registered")));
            shop.setReRegistrationRemarkId(cursor.getInt(cursor
                    .getColumnIndex("shop_re_remark")));
            auditSurvey.setShop(shop);
            // Channel and remark ids are read as text and converted with Utils.parseInteger, while
            // route type and time flag are read directly as ints.
            auditSurvey.setChannelId(Utils.parseInteger(cursor
                    .getString(cursor.getColumnIndex("chennel_id"))));
            auditSurvey.setRemarkId(Utils.parseInteger(cursor
                    .getString(cursor.getColumnIndex("remark_id"))));
            auditSurvey.setOfROute(cursor.getInt(cursor
                    .getColumnIndex("m_route_type")));
            auditSurvey.setTimeFlag(cursor.getInt(cursor
                    .getColumnIndex("shop_time_flage")));
            auditSurvey.setTimeDifference(cursor.getString(cursor
                    .getColumnIndex("shop_time_diffrence")));

            auditSurvey.setIsRedFlag(cursor.getString(cursor
                    .getColumnIndex("is_red_flag")));

            auditSurvey.setVisittime(cursor.getString(cursor
                    .getColumnIndex("visit_time")));

            // Shop Image
            Image img = new Image();
            img.setTime(cursor.getString(cursor.getColumnIndex("shop_pic_time")));
            auditSurvey.setShopImage(img);

            auditSurvey.setEndTime(cursor.getString(cursor
                    .getColumnIndex("shop_end_time")));

            auditSurvey.setIsOffTakeDelivered(cursor.getString(cursor
                    .getColumnIndex("off_take_delivery")));
            // This value from competition_delivery is replaced a few lines below by the result of
            // the competition table lookup, so the stored column does not reach the returned
            // survey.
            auditSurvey.setIsCompetitionActive(cursor.getString(cursor
                    .getColumnIndex("competition_delivery")));
            auditSurvey.setLongitude(cursor.getString(cursor
                    .getColumnIndex("m_shop_longitude")));
            auditSurvey.setLatitude(cursor.getString(cursor
                    .getColumnIndex("m_shop_latitude")));
            auditSurvey.setIsChillerVerificationActive(cursor.getString(cursor
                    .getColumnIndex("m_shop_chiller_verification")));
            // A stored "1" becomes "Y"; null, "0" or any other value becomes "N". Example:
            // m_shop_chiller_verification = "1" gives "Y", "0" gives "N".
            if (auditSurvey.getIsChillerVerificationActive() != null && auditSurvey.getIsChillerVerificationActive().equals("1")) {
                auditSurvey.setIsChillerVerificationActive("Y");
            } else {
                auditSurvey.setIsChillerVerificationActive("N");
            }
            // GPS location status
            auditSurvey.setGpsStatus(cursor.getInt(cursor
                    .getColumnIndex("location_status")));

            // if competition is stored for this shop and route
            Vector<Competition> vector = getCompetitionItem(false, "" + auditSurvey.getShop().getId(), "" + auditSurvey.getRouteId());
            // getCompetitionItem is called with false, so it uses the connection opened above and
            // leaves it open for the queries that follow. When any competition row exists for this
            // shop and route the flag is "Y", and the group id comes from the first row only, e.g.
            // rows with group ids "4" and "9" give 4.
            if (vector.size() > 0) {
                auditSurvey.setIsCompetitionActive("Y");
                auditSurvey.setCompetitionGroupId(Utils.parseInteger(vector.get(0).getGroupId()));
            } else {
                auditSurvey.setIsCompetitionActive("N");
            }

            // The flag is "Y" when at least one display_drive_table row matches the shop and route
            // id; the same pair then loads the display drive list.
            if (isDisplayDriveTakeExitInDB(auditSurvey.getShop().getId(), auditSurvey.getRouteId())) {
                auditSurvey.setIsDisplayDriveActive("Y");
            } else {
                auditSurvey.setIsDisplayDriveActive("N");
            }

            // Product data table
            auditSurvey.setSurveyDetail(getProductData(auditSurvey
                    .getClientSurveyId()));

            auditSurvey.setDisplayDriveList(getDisplayDriveList(auditSurvey.getShop().getId(), auditSurvey.getRouteId()));

            // POP and gondola images come from the same shop_pop_table and differ only in
            // data_type (2 and 1); either can be null when the survey has no such row.
            auditSurvey.setPopImage(getPopImages(auditSurvey.getClientSurveyId()));

            auditSurvey.setGondolaImage(getGondolaImages(auditSurvey
                    .getClientSurveyId()));

            auditSurvey.setRetailerRemarksList(getRetailerRemarksData(auditSurvey
                    .getClientSurveyId()));

            // Rebuilds the DataHolder chiller map for every shop, not just this one; it queries db
            // directly, so it has to run before close().
            populateShopChillerTypeListItems();
            cursor.close();

        }
        // Closes the connection opened at the start; every helper result has already been copied
        // into plain objects, so nothing returned depends on an open cursor.
        close();
        return auditSurvey;
    }

    /**
     * Loads competition rows for a shop and route passed as strings. With status true it opens and
     * closes its own connection; with status false it relies on a connection the caller opened and
     * leaves it open. Returns an empty vector when nothing matches.
     */
    public static Vector<Competition> getCompetitionItem(boolean status, String shopId, String routeId) {
        if (status) {
            open();
        }
        Vector<Competition> detailVector = new Vector<Competition>();
        Competition competition;
        // Both ids are placed inside single quotes and compared as text, e.g. shopId "12" and
        // routeId "3" give competition_shop_id='12' AND competition_shop_root_id='3'.
        String selection = "competition_shop_id='" + shopId + "'" + " AND " + "competition_shop_root_id" + "='" + routeId + "'";
        Cursor cursor = db
                .query("competition_table",
                        new String[]{"competition_shop_id",
                                "competition_shop_root_id",
                                "competition_product_id",
                                "competition_product_title",
                                "competition_product_count",
                                "competition_product_count",
                                "competition_group_id",
                                "competition_group_name"},
                        selection, null, null, null, null);
        // moveToFirst is skipped when nothing matches; an empty Android cursor reports
        // isAfterLast() as true, so the loop below runs zero times. The same pattern guards the
        // loops in the other readers here.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            competition = new Competition();
            competition.setProductId(cursor.getString(cursor
                    .getColumnIndex("competition_product_id")));
            competition.setProductTitle(cursor.getString(cursor
                    .getColumnIndex("competition_product_title")));
            competition.setProductCount(cursor.getString(cursor
                    .getColumnIndex("competition_product_count")));
            competition.setShopId(cursor.getString(cursor
                    .getColumnIndex("competition_shop_id")));
            competition.setRootId(cursor.getString(cursor
                    .getColumnIndex("competition_shop_root_id")));
            competition.setGroupId(cursor.getString(cursor
                    .getColumnIndex("competition_group_id")));
            competition.setGroupTitle(cursor.getString(cursor
                    .getColumnIndex("competition_group_name")));
            detailVector.add(competition);
            cursor.moveToNext();
        }
        cursor.close();
        if (status) {
            close();
        }
        return detailVector;
    }

    /**
     * True when at least one display_drive_table row has this shop id and route id. It uses db
     * without opening it, so it must be called while a connection is open, as
     * populateMerchandisorSavedData does.
     */
    public static boolean isDisplayDriveTakeExitInDB(int shopId, int rootId) {
        boolean status = false;
        Cursor cursor = db.query("display_drive_table",
                new String[]{"_id"}, "display_drive_shop_id= '"
                        + shopId + "' "
                        + "and display_drive_shop_root_id= '" + rootId
                        + "'", null,
                null, null, null);

        // Both branches close the cursor; only the row count decides the result.
        if (cursor.getCount() > 0) {
            status = true;
            cursor.close();
        } else {
            status = false;
            cursor.close();
        }
        return status;
    }

    /**
     * Reads shop_chiller_type_table, groups the rows into vectors keyed by "shopId_routeId", and
     * stores the map in DataHolder. It uses db directly, so a connection must already be open.
     * When the query returns no rows the map is never created and null is stored.
     */
    public static void populateShopChillerTypeListItems() {
        Vector<ShopChillerList> tempVector = null;
        ShopChillerList shopChillerList;
        HashMap<String, Vector<ShopChillerList>> shopChillerTypeHashMap = null;
        Cursor cursor = db.query("shop_chiller_type_table",
                new String[]{"shop_chiller_type",
                        "shop_id",
                        "rout_id",
                        "shop_chiller_type_title",
                        "shop_chiller_type_image",
                        "shop_chiller_type_remark",
                        "shop_chiller_type_image_time",
                        "shop_chiller_modified_type"},
                null, null, "shop_id", null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }

        // key of the previous row, rows with the same shop and route key share one vector
        String temp = null;
        while (!cursor.isAfterLast()) {
            shopChillerList = new ShopChillerList();
            shopChillerList.setShopChillerId(cursor.getString(cursor
                    .getColumnIndex("shop_chiller_type")));
            shopChillerList.setRootId(cursor.getString(cursor
                    .getColumnIndex("rout_id")));
            shopChillerList.setShopId(cursor.getString(cursor
                    .getColumnIndex("shop_id")));
            shopChillerList.setShopChillerTitle(cursor.getString(cursor
                    .getColumnIndex("shop_chiller_type_title")));
            shopChillerList.setShopChillerImage(cursor.getBlob(cursor
                    .getColumnIndex("shop_chiller_type_image")));

            shopChillerList.setShopChillerRemakrId(cursor.getString(cursor
                    .getColumnIndex("shop_chiller_type_remark")));
            shopChillerList.setShopChillerTime(cursor.getString(cursor
                    .getColumnIndex("shop_chiller_type_image_time")));
            shopChillerList.setChillerModifiedType(cursor.getString(cursor
                    .getColumnIndex("shop_chiller_modified_type")));

            // The first row creates both the map and the first vector. After that, a row whose key
            // equals the previous row's key joins the current vector, and a different key starts a
            // new vector that is put into the map. Example: keys "5_2", "5_2", "7_3" give {"5_2":
            // [row1, row2], "7_3": [row3]}. Grouping relies on equal keys arriving next to each
            // other; if a key reappears after another one, put replaces its earlier vector.
            if (temp == null) {
                tempVector = new Vector<ShopChillerList>();
                tempVector.add(shopChillerList);
                shopChillerTypeHashMap = new HashMap<String, Vector<ShopChillerList>>();
                shopChillerTypeHashMap.put(shopChillerList.getShopId() + "_" + shopChillerList.getRootId(), tempVector);

            } else {
                if (temp.equals(shopChillerList.getShopId() + "_" + shopChillerList.getRootId())) {
                    tempVector.add(shopChillerList);
                } else if (!temp.equals(shopChillerList.getShopId() + "_" + shopChillerList.getRootId())) {
                    tempVector = new Vector<ShopChillerList>();
                    tempVector.add(shopChillerList);
                    shopChillerTypeHashMap.put(shopChillerList.getShopId() + "_" + shopChillerList.getRootId(), tempVector);
                }
            }
            // This key is remembered so that the next row can be compared with it.
            temp = shopChillerList.getShopId() + "_"
                    + shopChillerList.getRootId();
            cursor.moveToNext();
        }
        cursor.close();
        // The new map replaces whatever DataHolder held before, including with null when the table
        // yields no rows.
        DataHolder.getDataHolder().setShopChillerHashMap(
                shopChillerTypeHashMap);
    }

    /**
     * Returns the product data of type 0 stored for a given survey id,
     * skipping rows without a product id.
     */
    private static ArrayList<SurveyDetail> getProductData(int surveyId) {
        // Uses the caller's open connection; the survey id is quoted and product_data_type is
        // matched against '0', so only type 0 rows are read.
        ArrayList<SurveyDetail> adData = new ArrayList<SurveyDetail>();
        Cursor cursor = db.query("product_data_table", new String[]{
                        "product_id",
                        "available_value",
                        "facing_value",
                        "stock_value",
                        "product_data_type"},
                "survey_id= '" + surveyId + "' " +
                        "AND  product_data_type= '0'", null, null, null,
                null);
        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            SurveyDetail surveyDetail = new SurveyDetail();
            // The numeric columns are stored as text and converted with Utils.parseInteger before
            // being set.
            surveyDetail.setProductMapId(Utils.parseInteger(cursor
                    .getString(cursor.getColumnIndex("product_id"))));
            surveyDetail.setFacingUnits(Utils.parseInteger(cursor
                    .getString(cursor.getColumnIndex("facing_value"))));
            surveyDetail.setUnitsAvailable(Utils.parseInteger(cursor
                    .getString(cursor.getColumnIndex("stock_value"))));
            surveyDetail.setStock(Utils.parseInteger(cursor
                    .getString(cursor.getColumnIndex("available_value"))));
            // Rows whose product id parses to 0 or below are skipped, so a row with product_id "0"
            // never reaches the result.
            if (surveyDetail.getProductMapId() > 0) {
                adData.add(surveyDetail);
            }
            cursor.moveToNext();
        }
        cursor.close();

        return adData;
    }

    /**
     * Returns the before and after POP image times for a survey from shop_pop_table rows with
     * data_type 2, or null when none exist. It uses the caller's open connection.
     */
    private static PopImages getPopImages(int surveyId) {
        Cursor cursor = db.query("shop_pop_table", new String[]{
                        "survey_id",
                        "befor_image",
                        "after_image",
                        "shop_before_time",
                        "shop_after_time"},
                "survey_id= '" + surveyId + "' " +
                        "AND data_type= 2", null, null, null,
                null);
        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        PopImages images = null;
        // A new PopImages is made on every pass, so with several rows only the last one read is
        // returned; the image blob columns in the projection are not read.
        while (!cursor.isAfterLast()) {
            images = new PopImages();

            images.setFirstPopImageTime(cursor.getString(cursor.getColumnIndex("shop_before_time")));
            images.setSecondPopImageTime(cursor.getString(cursor.getColumnIndex("shop_after_time")));

            cursor.moveToNext();
        }
        cursor.close();

        return images;
    }

    /**
     * Works like getPopImages but for data_type 1, filling a GondolaImages; it returns null when
     * no row exists, and the last row read wins when several exist.
     */
    private static GondolaImages getGondolaImages(int surveyId) {
        Cursor cursor = db.query("shop_pop_table", new String[]{
                        "survey_id",
                        "befor_image",
                        "after_image",
                        "shop_before_time",
                        "shop_after_time"},
                "survey_id= '" + surveyId + "' " +
                        "AND data_type= 1", null, null, null,
                null);

        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        GondolaImages images = null;
        while (!cursor.isAfterLast()) {
            images = new GondolaImages();

            images.setFirstGondolaImageTime(cursor.getString(cursor
                    .getColumnIndex("shop_before_time")));

            images.setSecondGondolaImageTime(cursor.getString(cursor
                    .getColumnIndex("shop_after_time")));

            cursor.moveToNext();
        }
        cursor.close();


        return images;
    }

    /**
     * Returns the display drive entries stored for a given shop and route.
     */
    private static ArrayList<DisplayDrive> getDisplayDriveList(int shopId, int rootId) {
        // Uses the caller's open connection; here the shop and route ids are placed into the
        // condition without quotes, as bare numbers.
        ArrayList<DisplayDrive> displayDriveList = new ArrayList<DisplayDrive>();

        Cursor cursor = db.query("display_drive_table", new String[]{
                        "display_drive_shop_id",
                        "display_drive_shop_root_id",
                        "display_drive_product_id",
                        "display_drive_product_title",
                        "display_drive_product_remarkId",
                        "display_drive_group_id",
                        "display_drive_group_name",
                        "display_drive_image_time",
                        "facing",
                        "is_asset_avaiable"},
                "display_drive_shop_id=" + shopId + " AND "
                        + "display_drive_shop_root_id=" + rootId,
                null, null, null,
                null);

        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        // Each matching row becomes one DisplayDrive. The remark id column is stored as the
        // availability string, and the product id, group id and facing are parsed from text. An
        // empty list is returned when nothing matches.
        while (!cursor.isAfterLast()) {
            DisplayDrive drive = new DisplayDrive();
            drive.setProductId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("display_drive_product_id"))));
            drive.setProductTitle(cursor.getString(cursor.getColumnIndex("display_drive_product_title")));
            drive.setIsDisplayDriveAvailable(cursor.getString(cursor.getColumnIndex("display_drive_product_remarkId")));
            drive.setGroupId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("display_drive_group_id"))));
            drive.setDisplayDriveImgTime(cursor.getString(cursor.getColumnIndex("display_drive_image_time")));
            drive.setFacing(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("facing"))));
            displayDriveList.add(drive);
            cursor.moveToNext();
        }
        cursor.close();
        return displayDriveList;
    }

    /**
     * Builds a list of the blockbo AssetTracking class, a different class from the AssetTracking
     * imported at the top, with one object per asset_tracking_table row for the survey. It uses
     * the caller's open connection and returns an empty list when no row matches.
     */
    private static ArrayList<com.brilalin.main.bo.blockbo.AssetTracking> getAssetTrackingData(int surveyId) {

        ArrayList<com.brilalin.main.bo.blockbo.AssetTracking> assetTrackingList = new ArrayList<com.brilalin.main.bo.blockbo.AssetTracking>();

        Cursor cursor = db.query("asset_tracking_table", new String[]{
                        "survey_id",
                        "remark_id",
                        "is_available"},
                "survey_id= '" + surveyId + "'",
                null, null, null,
                null);

        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            com.brilalin.main.bo.blockbo.AssetTracking assetTracking = new com.brilalin.main.bo.blockbo.AssetTracking();
            assetTracking.setAssetId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("survey_id"))));
            assetTracking.setIsAvalible(cursor.getString(cursor.getColumnIndex("is_available")));
            assetTrackingList.add(assetTracking);
            cursor.moveToNext();
        }
        cursor.close();

        return assetTrackingList;

    }
    /**
     * Returns the retailer remarks stored for a given survey id.
     */
    public static ArrayList<Remarks> getRetailerRemarksData(int surveyId) {

        // Uses the caller's open connection; populateMerchandisorSavedData calls it before closing
        // its own.
        ArrayList<Remarks> retailerRemarksList = new ArrayList<Remarks>();

        Cursor cursor = db.query("retailer_remarks_table", new String[]{
                        "survey_id",
                        "remark_id",
                        "is_available"},
                "survey_id= '" + surveyId + "'",
                null, null, null,
                null);

        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Remarks remarks = new Remarks();
            // The remark id comes from remark_id and the remark text from is_available; a survey
            // without rows yields an empty list.
            remarks.setId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("remark_id"))));
            remarks.setRemark(cursor.getString(cursor.getColumnIndex("is_available")));
            retailerRemarksList.add(remarks);
            cursor.moveToNext();

        }
        cursor.close();

        return retailerRemarksList;
    }

    /**
     * Opens its own connection, reads every share_of_shelf_entry row for the survey with a raw SQL
     * statement, and returns one ShareOfShelfItem per row with its id, title and four dimensions
     * read as floats. It closes the connection before returning and gives an empty list when no
     * row matches.
     */
    public static ArrayList<ShareOfShelfItem> getShareOfShelfItemArrayList(
            int surveyId) {
        open();

        ArrayList<ShareOfShelfItem> shareOfShelfItems = new ArrayList<>();
        Cursor cursor;

        // The int survey id is appended directly, e.g. 42 gives "... FROM share_of_shelf_entry
        // WHERE survey_id=42".
        String sql = "SELECT title,_id,sos_width,sos_height,"
                + "competition_width,competition_height,"
                + "pre_image_time,pre_image_url,"
                + "post_image_time,post_image_url"
                + " FROM share_of_shelf_entry WHERE survey_id=" + surveyId;

        cursor = db.rawQuery(sql, null);

        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ShareOfShelfItem shareOfShelfItem = new ShareOfShelfItem();
            shareOfShelfItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            shareOfShelfItem.setTitle(cursor.getString(cursor
                    .getColumnIndex("title")));
            shareOfShelfItem.setSosWidth(cursor.getFloat(cursor
                    .getColumnIndex("sos_width")));
            shareOfShelfItem.setSosHeight(cursor.getFloat(cursor
                    .getColumnIndex("sos_height")));
            shareOfShelfItem.setCompetitionWidth(cursor.getFloat(cursor
                    .getColumnIndex("competition_width")));
            shareOfShelfItem.setCompetitionHeight(cursor.getFloat(cursor
                    .getColumnIndex("competition_height")));

            Image pre_image = new Image();
            pre_image.setUrl(cursor.getString(cursor
                    .getColumnIndex("pre_image_url")));
            pre_image.setTime(cursor.getString(cursor
                    .getColumnIndex("pre_image_time")));

            Image post_time = new Image();
            post_time.setUrl(cursor.getString(cursor
                    .getColumnIndex("post_image_url")));
            post_time.setTime(cursor.getString(cursor
                    .getColumnIndex("post_image_time")));

            shareOfShelfItems.add(shareOfShelfItem);
            cursor.moveToNext();
        }
        cursor.close();

        close();
        return shareOfShelfItems;
    }

    /**
     * True when any expire_product_detail_table row has the first argument as its survey_id and
     * the type code derived from the label. type must not be null, since equalsIgnoreCase is
     * called on it. It uses the caller's open connection.
     */
    public static boolean isExpireProductVisited(int categoryId, String type) {
        boolean flag;
        StringBuffer sb = new StringBuffer();
        // "Expired Product" in any letter case maps to EXPIRED_PRODUCT; every other label maps to
        // SHORTLY_EXPIRED.
        if (type.equalsIgnoreCase("Expired Product"))
            sb.append("EXPIRED_PRODUCT");
        else
            sb.append("SHORTLY_EXPIRED");
        Cursor cursor = db.query("expire_product_detail_table", new String[]{
                        "_id"},
                "expire_type= '" + sb.toString() + "' "
                        + "AND survey_id= " + categoryId, null, null, null, null);


        if (cursor.getCount() > 0) {
            cursor.close();
            flag = true;
        } else {
            flag = false;
            cursor.close();
        }
        return flag;
    }

    /**
     * The first argument is again compared with survey_id. A productId of -1 checks only whether
     * the survey has any expiry row at all, ignoring product and type, so type is not read and may
     * be null in that case. Otherwise survey, product and translated type code must all match on
     * the same row.
     */
    public static boolean isExpireProductVisited(int categoryId, int productId, String type) {
        boolean flag;
        Cursor cursor;
        if (productId == -1)
            cursor = db.query("expire_product_detail_table", new String[]{
                            "_id"},
                    "survey_id= " + categoryId, null, null, null, null);
        else {
            StringBuffer sb = new StringBuffer();
            if (type.equalsIgnoreCase("Expired Product"))
                sb.append("EXPIRED_PRODUCT");
            else
                sb.append("SHORTLY_EXPIRED");

            cursor = db.query("expire_product_detail_table", new String[]{
                            "_id"},
                    "survey_id= " + categoryId +
                            " AND product_id = " + productId +
                            " AND expire_type = '" + sb.toString() + "'", null, null, null, null);
        }


        if (cursor.getCount() > 0) {
            cursor.close();
            flag = true;
        } else {
            flag = false;
            cursor.close();
        }
        return flag;
    }

    /**
     * Checks for a row matching category, survey and type. Unlike isExpireProductVisited, type
     * goes into the condition unchanged, so it only matches when it has the exact stored form,
     * such as EXPIRED_PRODUCT, rather than a display label like "Expired Product".
     */
    public static boolean isExpireCategoryVisited(int surveyId, int categoryId, String type) {
        boolean flag;
        Cursor cursor = db.query("expire_product_detail_table", new String[]{
                        "_id"},
                "category_id= " + categoryId +
                        " AND survey_id= " + surveyId +
                        " AND expire_type = '" + type + "'", null, null, null, null);


        if (cursor.getCount() > 0) {
            cursor.close();
            flag = true;
        } else {
            flag = false;
            cursor.close();
        }
        return flag;
    }

    /**
     * Opens its own connection, inserts one expiry row for the survey, logs the values and closes.
     * The type is stored unchanged, so the visited checks above find the row only when it holds
     * one of the codes they query for. Nothing checks for an existing row, so calling it twice for
     * the same product adds two rows.
     */
    public static void addExpireProduct(int surveyId, ExpireProduct product) {
        open();
        ContentValues cv = new ContentValues();
        cv.put("product_id", product.getId());
        cv.put("category_id", product.getCategoryId());
        cv.put("expire_quantity", +product.getQuantity());
        cv.put("expire_type", product.getType());
        cv.put("expire_date", product.getDate());
        cv.put("survey_id", surveyId);

        db.insert("expire_product_detail_table",
                null, cv);

        LOG.debug("insertOffTakeGroupProductData " + cv.toString());
        close();
    }

    /**
     * Returns every expiry row of the survey, of both types, using the caller's open connection;
     * an empty list is returned when nothing matches.
     */
    public static ArrayList<ExpireProduct> getExpireProductList(int surveyId) {

        ArrayList<ExpireProduct> productList = new ArrayList<ExpireProduct>();
        Cursor cursor = db.query("expire_product_detail_table", new String[]{
                        "product_id",
                        "category_id",
                        "expire_type",
                        "expire_quantity",
                        "expire_date"},
                "survey_id= " + surveyId, null, null, null,
                null);


        if (cursor.getCount() > 0)
            cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ExpireProduct product = new ExpireProduct();
            product.setCategoryId(cursor.getInt(cursor.getColumnIndex("category_id")));
            product.setId(cursor.getInt(cursor.getColumnIndex("product_id")));
            product.setType(cursor.getString(cursor.getColumnIndex("expire_type")));
            product.setQuantity(cursor.getInt(cursor.getColumnIndex("expire_quantity")));
            // The expiry date is kept as the stored string, without parsing.
            product.setDate(cursor.getString(cursor.getColumnIndex("expire_date")));
            productList.add(product);
            cursor.moveToNext();

        }
        cursor.close();

        return productList;
    }

}
