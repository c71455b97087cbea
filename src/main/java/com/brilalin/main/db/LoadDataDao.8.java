package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmLoading;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static read helpers over the local SQLite tables. Each method opens the inherited connection and
 * closes it before returning.
 */
public class LoadDataDao extends DatabaseConnection {

    public static ArrayList<Shop> getRouteShopsList(String routeID) {
        open();
        Cursor cursor = db.query("shops_table", new String[]{"rout_id", "shop_id", "shop_name", "shop_address", "shop_channel_id", "shop_channel_name", "shop_is_disk_drive", "shop_is_chiller_available", "shop_is_take_off_available", "shop_is_competition_available", "shop_longitude", "shop_latitude", "chiller_verification_tab", "is_hanger_allocated", "shop_is_rtm_allocated", "shop_group_id", "shop_trade_letter", "shop_is_pop_allocated", "is_retailer_remark_allocated", "is_additional_pic_allocated"}, "rout_id=?", new String[]{String.valueOf(routeID)}, null, null, null);
        ArrayList<Shop> entities = null;
        // The list is created only when the cursor has rows, so a route with no shops returns
        // null, not an empty list. An empty cursor reports isAfterLast as true, so the loop below
        // is skipped and entities is never touched.
        if (cursor.getCount() > 0) {
            entities = new ArrayList<>();
            cursor.moveToFirst();

        }
        // This loop relies on the moveToFirst above. A non-empty cursor still at position -1 is
        // not after last, and reading from it would throw.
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
     * Returns every category with no filter, including the one the deployment list leaves out. An
     * empty table gives an empty list.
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
            // Columns are read by position, so the SELECT order (id, then title) must be kept.
            category.setId(cursor.getInt(0));
            category.setTitle(cursor.getString(1));
            tposmCategoryList.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return tposmCategoryList;
    }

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

        // Joining the loading sync table limits the result to types that have loading rows for
        // this category. There is no DISTINCT, so a type appears once for each matching loading
        // row.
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
            // Positions 0 to 3 follow the SELECT order. Position 2 is the category-type mapping
            // id, not the type id.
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
     * Unlike the deployment variant, this returns every type mapped to the category, whether
     * loaded or not, and leaves the remark type id unset.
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

    public static ArrayList<TposmCategory> getTPOSMCategoryListDeployment() {
        open();
        ArrayList<TposmCategory> tposmCategoryList = new ArrayList<>();
        StringBuilder query = new StringBuilder();
        // DISTINCT collapses the many loading rows per category into one entry. Category 11 is
        // always left out.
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
            // Position 0 is tposm_category_map_id, the value getTpsomTypesData pairs with the type
            // id to build its key.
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

    public static HashMap<String, Integer> getTpsomTypesData(ArrayList<TposmLoading> listValues) {
        HashMap<String, Integer> map = new HashMap<>();
        for (TposmLoading tposm : listValues) {
            // The key is the map id and the type id joined by an underscore; for example, map id 5
            // and type 12 give "5_12".
            String key = tposm.getTposmCategoryTypeId() + "_" + tposm.getTypeId();
            Integer val = map.get(key);
            // the first quantity seen for a key is kept
            if (val == null) {
                map.put(key, tposm.getQuantity());
            }
        }
        return map;
    }

    public static ArrayList<ShareOfShelfItem> getShelfList(int surevyId) {
        open();
        ArrayList<ShareOfShelfItem> shareOfShelfItems = new ArrayList<>();
        StringBuilder query = new StringBuilder();

        query.append("SELECT title,_id,sos_width");
        query.append(" FROM share_of_shelf_entry ");
        query.append(" WHERE survey_id=");

        query.append(surevyId);
        // GROUP BY _id yields one row per _id. Only title, id and width are loaded; the heights
        // stay unset.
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
        // Returns null when no row matches. If several rows match, the last one read wins.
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

    public static AuditSurvey getSurveyData(Context context, String routeId, String shopId) {
        AuditSurvey survey = null;
        open();
        String storageQuery = "storage_type_id='" + 1 + "'";

        // Only storage type 1 rows for this route and shop, visited on the current day, qualify.
        // The route and shop ids are bound as arguments; the date is inlined.
        String Whereclause = storageQuery + " AND " + "root_id=? AND shop_id=? AND ((date(visit_time) = strftime('%Y-%m-%d','" + Utils.getCurrentDateTime() + "')))";
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "root_id", "shop_id", "remark_id", "visit_time", "shop_pic_time", "before_pic_time", "after_pic_time", "shop_image"
                , "chiller_before_image", "chiller_after_image", "chennel_id", "off_take_delivery", "m_shop_longitude", "m_shop_latitude", "competition_delivery", "m_shop_chiller_verification", "hanger_availibity", "pin_address",
                "trade_letter", "trade_letter_image", "shop_end_time", "m_route_type", "merch_id", "ww_wr_type", "location_status", "is_shop_converted", "is_red_flag", "shop_landmark",
                "shop_is_new_shop", "shop_area", "shop_name", "shop_address", "shop_time_flage", "shop_time_diffrence", "tposm_image_time_one", "tposm_image_time_two"
                , "share_of_shelf_time", "share_of_shelf_pre_time", "share_of_shelf_post"
                , "sync_flag"}
                , Whereclause, new String[]{String.valueOf(routeId), String.valueOf(shopId)}, null, null, null);
        // Only the first matching row is read, and later visits that day are ignored. Null is
        // returned when no row matches.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            survey = new AuditSurvey();
            Surveyor surveyor = new Surveyor();
            // The surveyor id comes from the stored user preference, not from the row. Only the
            // merchandiser id and work status come from the visit.
            surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            surveyor.setMerchandiserId(cursor.getInt(cursor.getColumnIndex("merch_id")));
            surveyor.setWorkStatus(cursor.getString(cursor.getColumnIndex("ww_wr_type")));
            survey.setSurveyor(surveyor);
            // _id is read as a long and passed to parseInteger through its text form.
            survey.setClientSurveyId(Utils.parseInteger(cursor.getLong(cursor.getColumnIndex("_id")) + ""));
            survey.setHangerAvailability(cursor.getString(cursor.getColumnIndex("hanger_availibity")));
            survey.setPinAddress(cursor.getString(cursor.getColumnIndex("pin_address")));
            survey.setRouteId(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("root_id"))));
            survey.setSyncStatus(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("sync_flag"))));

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
            // A stored "1" becomes "Y". Any other value, including null, becomes "N", so callers
            // only ever see Y or N here.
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

    public static com.brilalin.main.blocbo.ShareOfShelf getTotalFacing(int auditSurveyID, int categoryId) {
        open();
        com.brilalin.main.blocbo.ShareOfShelf shareOfShelf = null;
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        // Each facing_value is cast to integer before summing, so text like "3.7" counts as 3 and
        // non-numeric text counts as 0.
        query.append(" SUM (CAST (product_data_table.facing_value AS integer)) ");
        query.append(" as total_facing  FROM product_data_table ");
        query.append("  WHERE product_data_table.category_id =" + categoryId);
        query.append(" AND product_data_table.survey_id=" + auditSurveyID);
        query.append(" AND product_data_table.product_data_type=0");

        // An aggregate without GROUP BY always yields exactly one row, so the result is never
        // null. When no product matches, SUM is NULL and getInt reads it as 0, giving "0".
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

    public static ArrayList<QuestionCategory> getQuestionSubCategoryList(int id, int parentId) {
        open();
        String[] arguments = {id + ""};
        ArrayList<QuestionCategory> questionCategories = new ArrayList<>();
        StringBuilder query = new StringBuilder();

        // Both tables have an id column, so the two are aliased qcctID and qctID. Reading by "id"
        // would not tell them apart.
        query.append("SELECT qcct.id qcctID ,qct.title,qct.id qctID ");
        query.append(" ,qct.has_planogram,qct.parent_id,qct.order_id,qct.optional ");
        query.append("  FROM question_category qct ");
        query.append(" ,question_category_channel qcct ");

        // The first argument binds channel_id; parentId is inlined. Rows with parent_id -1 never
        // match, so passing -1 always gives an empty list. Results come in order_id order, though
        // order_id itself is not stored.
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

    public static int getDesiredSOS(int shop_id, int cat_id) {
        open();
        int desired_sos = 0;
        Cursor cursor = (db.query("desired_sos_table", new String[]{"_id", "desired_sos", "category_id", "shop_id"},
                "shop_id= '" + shop_id + "' and category_id= '" + cat_id + "'", null, null, null, null));

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        // Stays 0 when the shop has no desired value for the category. With several rows, the last
        // one read wins.
        while (!cursor.isAfterLast()) {
            desired_sos = cursor.getInt(cursor.getColumnIndex("desired_sos"));
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return desired_sos;
    }


}
