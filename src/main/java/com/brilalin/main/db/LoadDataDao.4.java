package com.brilalin.main.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.TertiarySurveyDetail;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class LoadDataDao extends DatabaseConnection {

    /**
     * Builds the upload payload for one unsynced survey of storage type 1, or returns null when
     * there is none. It also copies that row's off-take delivery and shop coordinates into the
     * shared UploadAbleDataConteiner as a side effect.
     */
    public static TertiarySurvey getTertiarySalesData(Context context) {
        TertiarySurvey tertiarySurvey = null;
        ArrayList<TertiarySurveyDetail> tertiarySurveyDetails;
        ArrayList<TertiaryGroupData> tertiaryGroupDatas = new ArrayList<TertiaryGroupData>();

        open();
        // Only rows not yet synced (sync_flag 0) are picked, and the limit of "1" passed below
        // takes a single such row per call.
        String whereClause = "storage_type_id='1' AND sync_flag=0";
        Cursor shopCursor = db.query("mer_data_table", new String[]{"_id",
                "root_id",
                "shop_id", "remark_id", "visit_time",
                "chennel_id",
                "off_take_delivery",
                "m_shop_longitude", "m_shop_latitude", "shop_pic_time",
                "off_take_picture"}, whereClause, null, null, null, "1");
        // An empty cursor skips the whole block, so tertiarySurvey stays null and the group lookup
        // further down is skipped too.
        if (shopCursor.getCount() > 0) {
            shopCursor.moveToFirst();
            tertiarySurvey = new TertiarySurvey();


            tertiarySurvey.setSurveyorId(Utils.parseInteger(UserPreferences.getPreferences().
                    getUserId(context)));

            tertiarySurvey.setImei(Resources.getResources().getPhoneIME(context));
            tertiarySurvey.setAppVersion("1.6.7_1.1");

            // The local row _id becomes the client survey id. The off-take tables below use it as
            // off_take_merchandiser_id.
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

            tertiarySurvey.setRetailerRemarks(readRetailerRemarks(
                    tertiarySurvey.getClientSurveyId()));
            tertiarySurvey.setRtmRemarks(getTertiaryRtmCategorySurveyData(
                    tertiarySurvey.getClientSurveyId()));


            // These three values go to the shared container, not to the returned survey, so a
            // caller reading them must call this method first.
            UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(shopCursor.
                    getString(shopCursor.getColumnIndex("off_take_delivery")));

            UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(shopCursor.
                    getString(shopCursor.getColumnIndex("m_shop_longitude")));

            UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(shopCursor.
                    getString(shopCursor.getColumnIndex("m_shop_latitude")));


        }
        shopCursor.close();

        if (tertiarySurvey != null) {
            // Group and product detail is loaded only when remark id is 1. For any other remark
            // the survey carries no group data at all.
            if (tertiarySurvey.getRemarkId() == 1) {
                String[] selectionArgs;

                // The order must match the placeholders below: shop id, then route id, then client
                // survey id (bound as off_take_merchandiser_id).
                selectionArgs = new String[]{
                        tertiarySurvey.getShopId() + "",
                        tertiarySurvey.getRouteId() + "",
                        tertiarySurvey.getClientSurveyId() + "",

                };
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
                // On an empty cursor isAfterLast() already reports true, so moving to the first
                // row is only needed when there are rows and the loop simply does not run
                // otherwise.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }
                while (!cursor.isAfterLast()) {
                    TertiaryGroupData tertiaryGroupData = new TertiaryGroupData();

                    tertiaryGroupData.setGroupId(Utils.parseInteger(cursor.getString(0)));
                    tertiaryGroupData.setGroupImageTime(cursor.getString(1));

                    // Each group gets a fresh list, so products from one group never leak into the
                    // next.
                    tertiarySurveyDetails = new ArrayList<TertiarySurveyDetail>();

                    // The group id is bound first and the survey id second, matching
                    // off_take_group_id=? then off_take_merchandiser_id=? in the query.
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
                        // The same list is handed over on every product row. A group with no
                        // product rows never gets setTertiarySurveyDetail called.
                        tertiaryGroupData.setTertiarySurveyDetail(tertiarySurveyDetails);

                        cursor2.moveToNext();
                    }
                    cursor2.close();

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
     * Lists the products of one off-take group. It returns an empty Vector, not null, when the
     * group has none.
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
            // The id is read as an int and turned back into text, so a stored "007" comes back as
            // "7".
            takeOff.setProductId(cursor.getInt(0) + "");
            // Appending "" turns a null title into the text "null" rather than leaving it null.
            takeOff.setProductTitle(cursor.getString(1) + "");
            offTakeList.add(takeOff);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return offTakeList;
    }

    /**
     * Returns every saved off-take row for one merchandiser entry. The count, purchased and facing
     * values stay as raw strings.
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

    public static Vector<String> getOffTakeGroupTitle(String shopId, String routeId) {
        open();
        Vector<String> offTakeGroupTitle = new Vector<String>();
        Cursor cursor = null;
        // Route id is bound before shop id because the query tests off_take_route_id first.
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
        // Column 1 is the group id and column 0 the name, so a group 3 named "Juices" with picture
        // "j.png" gives "3_Juices_j.png". A name that itself holds "_" can't be told apart from
        // the separators.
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
     * Returns shops of storage type 1 that are either unsynced (sync_flag 0) from any day, or
     * synced (sync_flag 1) with a visit on the current date.
     */
    public static Vector<Shop> getNonSyncShopList(Context context) {
        open();
        String selectQuery1 = " SELECT mdt._id,st.shop_name ,mdt.root_id,mdt.shop_id ,st.shop_channel_id,mdt.sync_flag,mdt.visit_time  FROM mer_data_table mdt ,shops_table st WHERE mdt.shop_id=st.shop_id AND mdt.root_id=st.rout_id AND mdt.storage_type_id=? AND  ((date(visit_time) = strftime('%Y-%m-%d',?) AND  sync_flag = ? ) OR sync_flag = ?)";
        // Bound in order: storage type "1", the current time for the date comparison, then "1" and
        // "0" for the two sync_flag tests. The current time must be in a form strftime can parse,
        // or the same-day test matches nothing.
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
            // Only products with product_data_type 0 are collected for each channel.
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
            // A channel with no matching products gets no map entry, because its list is only
            // created when rows exist.
            if (nonSyncProductList != null) {
                syncProductList.put(channelId, nonSyncProductList);
            }
            cursor.moveToNext();

        }
        cursor.close();
    }

    /**
     * Returns the chennel_show_hide_unit value for one channel and survey type. It falls back to
     * "N" when no row matches or the query throws, and when several rows match the last one wins.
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
        } catch (Exception e) {
            Log.e("", "");
        }
        close();
        return isShowHide;
    }

    /**
     * Same lookup as isShowHide, but reads chennel_show_sos. It also defaults to "N", and the last
     * row wins.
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
        } catch (Exception e) {
            Log.e("", "");
        }
        close();
        return isShowHide;
    }

    /**
     * Reads the same chennel_show_sos column as isSOSShowHide, with the same "N" default.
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
        } catch (Exception e) {
            Log.e("", "");
        }
        close();
        return isShowHide;
    }


    /**
     * Returns every channel of one data type as Chiller objects that hold only id and title.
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
        close();
        return channelList;
    }

    /**
     * Returns null when no channel matches. If several rows match, only the last one is kept.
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
     * Grouping by asset type yields one row per asset type, sorted by that id. Which category's
     * columns represent the group is left to SQLite.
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

            // The column indices must stay in step with the select list. Column 1 (category_name)
            // feeds the sub-category title, column 3 (asset type name) feeds the category name,
            // and column 8 is selected but never read.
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
     * Returns a single Category, or null when nothing matches. With several rows the last one read
     * is kept.
     */
    public static Category getMainCategoryList(int channelId, int surveyType, int assetTypeId) {

        open();

        String[] selectionArgs = {channelId + "", assetTypeId + "", 1 + ""};
        String selectQuery1 = "SELECT DISTINCT category_id,category_name,category_asset_type_id ,category_asset_type_name , has_sub_categories ,categories_take_picure ,sub_categories_take_picure ,category_share_shelf ,category_dataType,category_post_picture,sub_category_post_picture  FROM category_table WHERE category_chennel_id=? AND category_dataType=? AND category_asset_type_id=?  GROUP BY category_asset_type_id   ORDER BY category_asset_type_id ASC";
        Cursor cursor = db.rawQuery(selectQuery1, selectionArgs);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

        }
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
     * Unlike the other list lookups, this returns null rather than an empty Vector when the
     * channel and survey type have no categories, so callers must check for null.
     */
    public static Vector<Category> getCategoryList(int channelId, int surveyType) {
        String[] selectionArgs = {channelId + "", surveyType + ""};
        open();
        // Grouping by category_id leaves one row per category, in ascending id order.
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
     * Loads the saved product values for one chiller type within a survey. The chiller type is
     * bound as an argument, while the survey id and type are quoted as text in the clause.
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
            // The stored facing_value is what ends up as the product's must-have value.
            productsValues.setMustHaveValue(cursor.getString(cursor.getColumnIndex
                    ("facing_value")));
            productsValues.setStockCount(cursor.getString(cursor.getColumnIndex
                    ("stock_value")));
            productsValues.setChillerTypeId(cursor.getString(cursor.getColumnIndex
                    ("product_chiller_type_Id")));
            // Rows with a null or empty product id are dropped, so the list holds only rows that
            // name a product.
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

}
