package com.brilalin.main.db;

import android.database.Cursor;
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.blockbo.ChillerSurveyPosmDetail;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.utils.Constants;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Each method opens the shared connection, reads its cursor fully, and closes the cursor before
 * the connection. A method that returns early without close() would leave the connection open for
 * the next caller.
 */
public class LoadDataDao extends DatabaseConnection {

    /**
     * Returns null, not an empty Vector, when no shop is listed as abnormal, so callers must check
     * for null. There is no GROUP BY, so a shop with several abnormal rows appears once per row,
     * each with its own reason.
     */
    public static Vector<Shop> getAbnormalShopList() {

        Vector<Shop> shops = null;
        open();
        // shop_id is qualified because both tables have it, but the cursor still exposes it under
        // the bare name shop_id.
        String sql = "SELECT rout_id,shp_list.shop_id,shop_name,shop_address,shop_channel_id,shop_channel_name,shop_is_disk_drive,shop_is_chiller_available,shop_is_take_off_available,shop_is_competition_available,shop_longitude,shop_latitude,chiller_verification_tab,is_hanger_allocated,shop_is_rtm_allocated,shop_group_id,shop_trade_letter,shop_is_pop_allocated,reason,is_retailer_remark_allocated,is_additional_pic_allocated,is_question_module_active,gondola_active,survey_info_active FROM shops_table shp_list,abnormal_shops_table abnormal_shop WHERE shp_list.shop_id=abnormal_shop.shop_id";
        Cursor c = db.rawQuery(sql, null);
        Shop shop;
        if (c.getCount() > 0) {
            shops = new Vector<Shop>();
            c.moveToFirst();
        }
        // On an empty cursor isAfterLast() is already true, so the loop never runs. shops is
        // therefore non-null whenever add() is reached.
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
        // The cursor is closed before the connection it was read from.
        c.close();
        close();
        return shops;
    }

    /**
     * Returns null when no red-flag shop exists. GROUP BY keeps one entry per shop even when the
     * red-flag table holds several rows for it.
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
     * Returns an empty Vector, never null, when the shop and route pair has no hangers. Both ids
     * are ints, so the concatenated selection contains only digits.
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
     * Returns null when the survey has no rows. Each row becomes its own entry holding a single
     * image, so a category with three images yields three entries.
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
     * Returns an empty list, never null, when the survey and chiller pair has no deployment rows.
     * Only category and remark ids are copied into each detail.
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
     * Only unsynced rows (sync_flag=0) are returned, and the result is empty rather than null when
     * there are none.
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
            // visit_date_time goes to setDate and the date column goes to setDateTime. Keep this
            // crossed mapping if either column changes.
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
     * Returns null when no row matches.
     */
    public static SupervisorAttendance getSupervisorAttendance(String visitDateTime) {
        open();
        SupervisorAttendance supervisorAttendance = null;
        Cursor cursor = db.query("own_attendance_table",
                new String[]{"supervisor_id", "remark_id", "visit_date_time"}, "visit_date_time=" + visitDateTime, null, null, null, null);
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
     * Returns null when every row is synced or the table is empty, unlike
     * supervisorAttendanceList, which returns an empty list.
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
     * Returns an empty list, never null, when no timing exists for this shop, route and survey.
     */
    public static ArrayList<SurveyTiming> getSurveyTiming(long surveyId, int shopId, int routeId) {
        open();
        ArrayList<SurveyTiming> surveyTimings = new ArrayList<>();

        String sql = "SELECT category_id,type_id,availability_start_time,availability_end_time,primary_start_time,primary_end_time,secondary_start_time,secondary_end_time,facing_start_time,facing_end_time,availability_count_start_time,availability_count_end_time FROM "
                + "merchandiser_survey_timing WHERE shop_id= ? AND rout_id=? AND merchandiser_survey_id=?";
        SurveyTiming surveyTiming;
        // The argument order must match the placeholders: shop_id, then rout_id, then
        // merchandiser_survey_id. The long survey id is bound as text.
        String[] where = {shopId + "", routeId + "", surveyId + ""};
        Cursor cursor = db.rawQuery(sql, where);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (cursor.isAfterLast() == false) {
            surveyTiming = new SurveyTiming();
            // Columns are read by position, so indices 0 to 11 must follow the order of the SELECT
            // list. Inserting or reordering a column there shifts every later setter.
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
     * Reads every row of check_in_table_stats with no filter. The result is empty, never null,
     * when the table is empty.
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

            // Positions follow the SELECT list: 0 rout_id, 1 visit_date_time, 2 longitude, 3
            // latitude.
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
     * Returns an empty list, never null, when nothing matches.
     */
    public static ArrayList<ShareOfShelf> getShareOfShelf(int routId, int shopId) {
        open();
        ArrayList<ShareOfShelf> shares = new ArrayList<ShareOfShelf>();

        String sql = "select    category_id,desired_facing,minimum_required_facing ,total_facing,share_of_shelf from share_of_shelf_table where rout_id=? AND shop_id=?";
        // The order must match the placeholders: rout_id first, then shop_id.
        String[] args = {routId + "", shopId + ""};
        Cursor c = db.rawQuery(sql, args);
        ShareOfShelf shareOfShelf;
        if (c.getCount() > 0) {
            c.moveToFirst();
        }
        while (c.isAfterLast() == false) {
            shareOfShelf = new ShareOfShelf();
            // Positions follow the SELECT list, from 0 category_id to 4 share_of_shelf. Reordering
            // that list silently swaps the facing values.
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
        open();
        Vector<Product> assetProducts = new Vector<Product>();
        String sql = "";
        String[] args;
        Cursor c;
        // A categoryId of zero or less drops the category filter and returns products from every
        // category of the channel.
        if (categoryId > 0) {
            // competition must not be null, or equals() throws before any query runs. Any value
            // other than "Y" adds the is_compettion filter.
            if (competition.equals("Y")) {
                sql = "SELECT  prdt.product_id, prdt.product_name ,prdt.product_facing_id ,depth_id    FROM  category_table  ct,product_table prdt,asset_type_category_product_table ctprdt   "
                        + "WHERE ct.category_id=ctprdt.category_id AND ct.category_datatype= prdt.product_data_type AND prdt.product_id=ctprdt.product_id   AND ct.category_dataType=? AND ctprdt.asset_category_data_type= prdt.product_data_type "
                        + "AND ct.category_chennel_id=? AND ct.category_id=?";
                // The first placeholder, category_dataType, takes chennelId, and the second,
                // category_chennel_id, takes shopCHannelId. Swapping the two arguments still runs
                // the query but returns the wrong products.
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
            // Android's cursor drops everything up to the last dot when looking up a column name,
            // so "prdt.product_id" resolves to the result column product_id. Aliasing a selected
            // column would break these lookups.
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

}
