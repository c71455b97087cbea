/*
 * Stores and queries a merchandiser's shop-visit survey data in the app's local SQLite database.
 * It covers visited-shop markers, product and category answers, chiller, display, TPOSM and
 * share-of-shelf entries, images, complaints and attendance. Every method is static and works on
 * the `db` handle and the `open()`/`close()` pair inherited from `DatabaseConnection`. Most
 * methods wrap their own work in `open()` … `close()`. A few touch `db` without opening it, so
 * they rely on a connection that is already open, usually from a caller in this class. The central
 * visit record is a `mer_data_table` row. It is found by shop id plus the calendar day of
 * `visit_time`, and its `_id` becomes the survey id that keys most other tables. Several methods
 * also read and reset shared state held by `UploadAbleDataConteiner` and `UserPreferences`, so the
 * order of calls matters.
 */
package com.brilalin.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.brilalin.main.blocbo.AbnormalShops;
import com.brilalin.main.blocbo.ImageData;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.bo.PosmDeployment;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.TposmDeployment;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends `DatabaseConnection` to reuse its static `db` handle and its static `open()`/`close()`.
 * All the methods below are static, so callers usually use the class without creating an instance.
 */
public class MerchandiserDataDao extends DatabaseConnection {

    /**
     * One shared slf4j logger. Inserts and updates pass their `ContentValues` to it at debug
     * level, and some insert failures go to it at error level.
     */
    static Logger LOG = LoggerFactory.getLogger(MerchandiserDataDao.class);

    /**
     * Passes the context to `DatabaseConnection`, which owns database setup. The static helpers
     * below take no instance, so they use whatever `db` the parent class holds.
     */
    public MerchandiserDataDao(Context _context) {
        super(_context);
    }


    /**
     * Returns the TPOSM lines of one survey and data type for display. Only rows whose
     * `tposm_quantity` is above zero are kept. Example: stored quantities 3, 0 and 2 give a list
     * of two items.
     */
    public static ArrayList<TposmType> getTposmDataForSummary(int surveyId, String type) {

        open();
        ArrayList<TposmType> data = new ArrayList<TposmType>();
        Cursor cursor = db.query("tposm_deployment_sync", new String[]{"tposm_quantity", "tpsom_type_title", "tpsom_type_value"},
                "survey_id='" + surveyId + "' AND data_type='" + type + "'", null, null, null, null);
        // `moveToFirst` runs only when rows exist. On an empty cursor Android's `isAfterLast`
        // reports true, so the loop below is skipped and an empty list is returned.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TposmType tposm = new TposmType();
            tposm.setQuantity(cursor.getInt(cursor.getColumnIndex("tposm_quantity")));
            tposm.setTitle(cursor.getString(cursor.getColumnIndex("tpsom_type_title")));
            tposm.setValue1(cursor.getString(cursor.getColumnIndex("tpsom_type_value")));
            // Zero or negative quantities are stored but left out of the summary, so a type the
            // user cleared back to 0 does not appear.
            if (tposm.getQuantity() > 0) {
                data.add(tposm);
            }
            cursor.moveToNext();
        }
        // The cursor is closed before the shared connection is closed, because reading a cursor
        // after `close()` would fail.
        cursor.close();
        close();
        return data;
    }

    /**
     * Adds one `merchandiser_surveys_images` row for a survey, asset type and product category.
     * The image URL and time columns are filled only for images that are present. Any insert
     * failure is logged and swallowed, so the caller cannot tell whether the row was stored.
     */
    public static void insertCategoryImageData(CategoryImage categoryImage) {

        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("merchandiser_survey_id", categoryImage.getSurveyId());
        contentValues.put("asset_type_id", categoryImage.getAssetTypeCategryId());
        contentValues.put("product_category_id", categoryImage.getProductCategoryId());
        contentValues.put("remark_id", categoryImage.getRemarksId());
        contentValues.put("rtm_remarks_id", categoryImage.getRtmRemarksId());
        contentValues.put("start_time", categoryImage.getStartTime());
        contentValues.put("end_time", categoryImage.getEndTime());
        contentValues.put("is_main_category", categoryImage.getIsMainCategory());


        // A missing before-image leaves `befor_image_url` and `before_image_datetime` unset, which
        // gives them the column defaults rather than an error.
        if (categoryImage.getImage() != null) {
            contentValues.put("befor_image_url", categoryImage.getImage().getUrl());
            contentValues.put("before_image_datetime", categoryImage.getImage().getTime());
        }
        if (categoryImage.getAfterImage() != null) {
            contentValues.put("after_imageUrl", categoryImage.getAfterImage().getUrl());
            contentValues.put("after_image_datetime", categoryImage.getAfterImage().getTime());
        }

        // `insertOrThrow` is used so that a constraint failure, such as a duplicate key, goes to
        // the error log instead of the silent -1 that `insert` returns.
        try {
            LOG.debug("insertCategoryImageData " +
                    contentValues.toString());
            db.insertOrThrow("merchandiser_surveys_images", null, contentValues);
        } catch (Exception e) {

            LOG.error("insertCategoryImageData EXCEPTION" +
                    e);

        }
        close();
    }


    /**
     * Partial update of a category image row. Ids at or below zero and null times are left out of
     * the values, so those stored columns keep their current contents. Example: an object with
     * only an after-image and valid ids changes just the two after-image columns (plus the matched
     * id columns rewritten with the same values).
     */
    public static void updateCategoryImageData(CategoryImage categoryImage) {
        open();
        ContentValues contentValues = new ContentValues();
        if (categoryImage.getSurveyId() > 0)
            contentValues.put("merchandiser_survey_id", categoryImage.getSurveyId());
        if (categoryImage.getAssetTypeCategryId() > 0)
            contentValues.put("asset_type_id", categoryImage.getAssetTypeCategryId());
        if (categoryImage.getProductCategoryId() > 0)
            contentValues.put("product_category_id", categoryImage.getProductCategoryId());
        if (categoryImage.getRemarksId() > 0)
            contentValues.put("remark_id", categoryImage.getRemarksId());
        if (categoryImage.getRtmRemarksId() > 0)
            contentValues.put("rtm_remarks_id", categoryImage.getRtmRemarksId());
        if (categoryImage.getStartTime() != null)
            contentValues.put("start_time", categoryImage.getStartTime());
        if (categoryImage.getEndTime() != null)
            contentValues.put("end_time", categoryImage.getEndTime());


        if (categoryImage.getImage() != null) {
            contentValues.put("befor_image_url", categoryImage.getImage().getUrl());
            contentValues.put("before_image_datetime", categoryImage.getImage().getTime());
        }
        if (categoryImage.getAfterImage() != null) {
            contentValues.put("after_imageUrl", categoryImage.getAfterImage().getUrl());
            contentValues.put("after_image_datetime", categoryImage.getAfterImage().getTime());
        }
        // Matches on survey, asset type and product category ids exactly as passed, including
        // non-positive ones. A row still holding the placeholder product category -1 is reached
        // only by passing -1. The affected-row count is only logged.
        int numberOfRowsAffected = db.update("merchandiser_surveys_images", contentValues, "merchandiser_survey_id" + "=" + categoryImage.getSurveyId() + " AND asset_type_id" + "=" + categoryImage.getAssetTypeCategryId() + " AND product_category_id" + "=" + categoryImage.getProductCategoryId(), null);
        LOG.debug("updateCategoryImageData " +
                contentValues.toString());
        LOG.debug("numberOfRowsAffected " +
                numberOfRowsAffected);
        close();
    }

    /**
     * Deletes the question answers of one survey whose question belongs to the given asset type
     * category and whose `isSos` flag equals `dataType`. Answers of other categories or of the
     * other `isSos` value stay.
     */
    public static void deleteQuestionDetailData(int surveyId, int categoryId, String dataType) {
        open();

        // The subquery joins `questions`, `channel_category_questions` and the answer table to
        // pick answer `_id`s, and the outer `DELETE` removes them. The `ORDER BY` inside `IN
        // (...)` only orders the subquery and does not change which rows are deleted.
        String query = "Delete FROM  merchandiser_questions_detail WHERE _id IN ( SELECT md._id As _id  FROM questions q,channel_category_questions ccq,merchandiser_questions_detail md  WHERE q." +
                "id=ccq.question_id  AND ccq.question_id=md.question_id AND md.survey_id=" + surveyId + " " +
                "AND ccq.asset_type_category_id=md.asset_type_category_id AND ccq.asset_type_category_id=" + categoryId + " AND q.isSos='" + dataType + "' ORDER BY  q.order_id )";
        db.execSQL(query);
        close();
    }

    /**
     * Same delete as `deleteQuestionDetailData`, but it joins and filters on
     * `question_category_id` instead of `asset_type_category_id`, for answers recorded against a
     * main question category.
     */
    public static void deleteQuestionDetailDataMainCategory(int surveyId, int categoryId, String dataType) {
        open();

        String query = "Delete FROM  merchandiser_questions_detail WHERE _id IN ( SELECT md._id As _id  FROM questions q,channel_category_questions ccq,merchandiser_questions_detail md  WHERE q." +
                "id=ccq.question_id  AND ccq.question_id=md.question_id AND md.survey_id=" + surveyId + " " +
                "AND ccq.question_category_id=md.question_category_id AND ccq.question_category_id=" + categoryId + " AND q.isSos='" + dataType + "' ORDER BY  q.order_id )";
        db.execSQL(query);
        close();
    }

    /**
     * Replaces the placeholder product category -1 with the real id on rows of the given survey
     * and asset type. It pairs with an earlier insert that stored -1 before the real product
     * category was known.
     */
    public static void updateCategoryImageId(CategoryImage categoryImage) {
        open();
        ContentValues contentValues = new ContentValues();
        if (categoryImage.getProductCategoryId() > 0)
            contentValues.put("product_category_id", categoryImage.getProductCategoryId());

        // Only rows whose `product_category_id` is still -1 are touched. A second call finds no
        // placeholder left and changes nothing.
        db.update("merchandiser_surveys_images", contentValues, "merchandiser_survey_id" + "=" + categoryImage.getSurveyId() + " AND asset_type_id" + "=" + categoryImage.getAssetTypeCategryId() + " AND product_category_id=-1", null);
        LOG.debug("updateCategoryImageData " +
                contentValues.toString());
        close();
    }


    /**
     * Returns the local `_id` of the `mer_data_table` visit for a shop and route on the calendar
     * day of `currentTime`, or 0 when there is none. Here the values are bound through `?`
     * placeholders, not built into the SQL text.
     */
    public static int getSurveyId(String shopId, String rootId, String currentTime) {


        open();
        String[] selectionArgs;
        Cursor cursor;
        // All three arguments must be non-null to bind them. Otherwise empty strings are bound.
        // SQLite's `strftime` gives NULL for an empty string, and an equality against NULL is
        // never true, so in that branch no row matches and 0 comes back.
        if (shopId != null && rootId != null && currentTime != null) {
            selectionArgs = new String[]{shopId, rootId, currentTime};
            cursor = db.rawQuery(
                    "select _id  from  mer_data_table where shop_id=? AND root_id=? AND " +
                            "strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d',?)", selectionArgs);
        } else {
            selectionArgs = new String[]{"", "", ""};
            cursor = db.rawQuery(
                    "select _id  from  mer_data_table where shop_id=? AND root_id=? AND " +
                            "strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d',?)", selectionArgs);

        }
        // When several rows match, the loop below leaves `id_` at the last row the cursor yields.
        // Example: matches with `_id` 5 then 9 return 9. No `ORDER BY` is given, so which row is
        // last follows SQLite's scan order.
        int id_ = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            id_ = cursor.getInt(0);

        }
        while (!cursor.isAfterLast()) {
            id_ = cursor.getInt(0);
            cursor.moveToNext();
        }


        //close the database
        cursor.close();
        close();
        return id_;
    }

    /**
     * Adds an RTM remark for one category of a survey. Failures such as a duplicate key are logged
     * at debug level and ignored. `updateMercandsiderSurveyRtmRemarks` changes the remark of an
     * existing row.
     */
    public static void insertMerchandiserSurveyRtmRemarks(long surveyId, int categoryId, int remarkId) {

        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rtm_category_id", categoryId);
        contentValues.put("remarks_id", remarkId);
        contentValues.put("merchandiser_survey_id", surveyId);
        try {
            LOG.debug("insertMerchandiserSurveyRtmRemarks " +
                    contentValues.toString());
            db.insertOrThrow("merchandiser_survey_rtm_remarkts", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertMerchandiserSurveyRtmRemarks EXCEPTION" +
                    e);

        }
        close();

    }

    /**
     * Stores the captured shop coordinates on the visit row with local `_id` equal to `surveyId`.
     * Latitude and longitude are kept as text, exactly as passed.
     */
    public static void updateGPSCodinates(int surveyId, String latitude, String longitude) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("m_shop_latitude", latitude);
        contentValues.put("m_shop_longitude", longitude);
        db.update("mer_data_table", contentValues, "_id" + "=" + surveyId, null);
        close();
    }

    /**
     * Changes the remark for a category of a survey. It matches on `rtm_category_id` and
     * `merchandiser_survey_id` and rewrites those same two columns with the values it matched on.
     * When no such row exists nothing is changed, so the row must first be created with
     * `insertMerchandiserSurveyRtmRemarks`.
     */
    public static void updateMercandsiderSurveyRtmRemarks(long merchandiserSurveyId, int categoryId, int remarkId) {

        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("rtm_category_id", categoryId);
        contentValues.put("remarks_id", remarkId);
        contentValues.put("merchandiser_survey_id", merchandiserSurveyId);

        db.update("merchandiser_survey_rtm_remarkts", contentValues, "rtm_category_id" + "=" + categoryId + " AND merchandiser_survey_id" + "=" + merchandiserSurveyId, null);
        LOG.debug("updateMercandsiderSurveyRtmRemarks " +
                contentValues.toString());
        close();

    }

    /**
     * Records the picture time for an off-take product group of a survey. Plain `insert` returns
     * -1 on a constraint failure instead of throwing, and that result is not checked.
     */
    public static void insertOffTakeImageData(long merchandiserId, String groupId, String groupImageTime) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_merchandiser_id", merchandiserId);
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_group_image_time", groupImageTime);
        db.insert("off_take_merchandiser_group_images_table", null, contentValues);
        LOG.debug("insertOffTakeImageData " +
                contentValues.toString());
        close();
    }

    /**
     * Updates the group picture time for a survey's off-take group. It is keyed by group id and
     * survey id, and both key columns are rewritten with the values used to match.
     */
    public static void updateOffTakeImageData(long merchandiserId, String groupId, String groupImageTime) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_merchandiser_id", merchandiserId);
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_group_image_time", groupImageTime);

        db.update("off_take_merchandiser_group_images_table", contentValues, "off_take_group_id" + "=" + groupId + " AND off_take_merchandiser_id" + "=" + merchandiserId, null);
        LOG.debug("updateOffTakeImageData " +
                contentValues.toString());
        close();
    }

    /**
     * Stores one off-take product group definition: id, name and picture reference.
     */
    public static void insertOffTakeGroupData(int groupId, String groupName, String groupPic) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_group_name", groupName);
        contentValues.put("off_take_group_pic", groupPic);
        db.insert("off_take_group_table", null, contentValues);
        LOG.debug("insertOffTakeGroupData " +
                contentValues.toString());
        close();
    }

    /**
     * @param merchandiserId
     * @param groupId
     * @param productId
     * @param count
     * @param purchased
     * @param facing         insert merchandiser survey data for offTake
     */
    public static void insertOffTakeSurveyData(long merchandiserId, String groupId, String productId,
                                               String count, String purchased, String facing) {
        // One off-take answer row is keyed by group, product and survey. Callers can use
        // `isOffTakeSurveyDataExitInDB` with the same three values to choose between this insert
        // and `updateOffTakeSurveyData`.
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_product_id", productId);
        contentValues.put("off_take_merchandiser_id", merchandiserId);
        contentValues.put("off_take_count", count);
        contentValues.put("off_take_purchased", purchased);
        contentValues.put("off_take_facing", facing);
        db.insert("off_take_merchandiser_table", null, contentValues);
        LOG.debug("insertOffTakeSurveyData " +
                contentValues.toString());
        close();
    }

    /**
     * @param merchandiserId
     * @param groupId
     * @param productId
     * @param count
     * @param purchased
     * @param facing         update merchandiser survey data
     *                       for offTake
     */
    public static void updateOffTakeSurveyData(long merchandiserId, String groupId, String productId,
                                               String count, String purchased, String facing) {
        // Overwrites count, purchased and facing for the row matching the same group, product and
        // survey key that `insertOffTakeSurveyData` writes.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("off_take_group_id", groupId);
        contentValues.put("off_take_product_id", productId);
        contentValues.put("off_take_merchandiser_id", merchandiserId);
        contentValues.put("off_take_count", count);
        contentValues.put("off_take_purchased", purchased);
        contentValues.put("off_take_facing", facing);
        db.update("off_take_merchandiser_table", contentValues, "off_take_group_id" + "=" + groupId + " AND off_take_product_id" + "=" + productId + " AND off_take_merchandiser_id" + "=" + merchandiserId, null);
        LOG.debug("updateOffTakeSurveyData " +
                contentValues.toString());
        close();
    }

    /**
     * @param displayDriveOb
     *         insert display drive data
     */
    public static void insertDisplayDrive(DisplayDriveOb displayDriveOb) {
        // Adds a display-drive product row for a shop and route. Facing and asset availability are
        // not set here; `updateDisplayDriveImageRemarks` fills them later.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("display_drive_product_id", displayDriveOb.getProductId());
        contentValues.put("display_drive_product_title", displayDriveOb.getProductTitle());
        contentValues.put("display_drive_product_remarkId", displayDriveOb.getRemarkId());
        contentValues.put("display_drive_shop_id", displayDriveOb.getShopId());
        contentValues.put("display_drive_shop_root_id", displayDriveOb.getRootId());
        contentValues.put("display_drive_group_id", displayDriveOb.getGroupId());
        contentValues.put("display_drive_group_name", displayDriveOb.getGroupName());
        contentValues.put("display_drive_image_time", displayDriveOb.getImageTime());
        db.insert("display_drive_table", null, contentValues);
        LOG.debug("insertDisplayDrive " +
                contentValues.toString());
        close();
    }

    /**
     * @param displayDriveOb
     *         update display drive
     *         data
     */
    public static void updateDisplayDriveImageRemarks(DisplayDriveOb displayDriveOb) {
        // Updates remark, image time, facing and asset availability for one product of a shop and
        // route. Product title and group columns keep their inserted values.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("display_drive_product_remarkId", displayDriveOb.getRemarkId());
        contentValues.put("display_drive_image_time", displayDriveOb.getImageTime());
        contentValues.put("facing", displayDriveOb.getFacing());
        contentValues.put("is_asset_avaiable", displayDriveOb.getAssetAvaiable());
        db.update("display_drive_table", contentValues, "display_drive_product_id= '" + displayDriveOb.getProductId() + "' and display_drive_shop_id= '" + displayDriveOb.getShopId() +
                "' and display_drive_shop_root_id= '" + displayDriveOb.getRootId() + "'", null);
        LOG.debug("updateDisplayDriveImageRemarks " +
                contentValues.toString());
        close();
    }

    /**
     * Upserts a complaint image row keyed by action id and image id. Neither this method nor
     * `isCompalintImageSyncExitInDB` calls `open()`, so the shared connection must already be open
     * when it is called.
     */
    public static void insertComplaintImage(ComplaintImage complaintImage) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("action_id", complaintImage.getActionId());
        contentValues.put("complaint_image_id", complaintImage.getImageId());
        contentValues.put("complaint_image_download_status", complaintImage.getDownloadStatus());
        // The existence check and the update use the same action/image key, so a second call with
        // the same ids rewrites the download status instead of adding a duplicate.
        if (isCompalintImageSyncExitInDB(complaintImage)) {
            db.update("complaint_image_table", contentValues, "action_id= " + complaintImage.getActionId() + " AND complaint_image_id=" + complaintImage.getImageId(), null);
        } else {
            db.insert("complaint_image_table", null, contentValues);
        }
        LOG.debug("insertComplaintImage " +
                contentValues.toString());
    }


    /**
     * @param shopId
     * @param routeId
     * @param complaintActions for complaint action sync
     */
    public static void insertComplaintSync(int shopId, int routeId,
                                           ComplaintActions complaintActions) {
        // Upserts one complaint action for a shop and route. Image time and URL are written only
        // when the action has an image, so on update an action without one keeps any stored image
        // values.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("action_id", complaintActions.getId());
        contentValues.put("category_id", complaintActions.getComplaintCategoryId());
        contentValues.put("complaint_remark", complaintActions.getRemarkId());
        if (complaintActions.getImage() != null) {
            contentValues.put("image_time", complaintActions.getImage().getImageTime());
            contentValues.put("image_url", complaintActions.getImage().getImageUrl());
        }

        // `isCompalintSyncExitInDB` does not open or close the connection itself. It runs inside
        // this method's `open()` … `close()` span, keyed by shop, route and action id.
        if (isCompalintSyncExitInDB(shopId, routeId, complaintActions)) {

            LOG.debug("updateComplaintSync " +
                    contentValues.toString());

            db.update("complaint_sync_table", contentValues, "shop_id= " + shopId
                    + " AND  rout_id=" + routeId + " AND  action_id=" + complaintActions.getId(), null);
        } else {
            try {
                LOG.debug("insertComplaintSync " +
                        contentValues.toString());
                db.insertOrThrow("complaint_sync_table", null, contentValues);
            } catch (Exception e) {
                LOG.debug("insertComplaintSync EXCEPTION" +
                        e);

            }
        }
        close();
    }

    /**
     * Empties `planogram_images` and returns true when at least one row went. It does not call
     * `open()`, so the caller must hold an open connection.
     */
    public static boolean removePlanogramImages() {
        return db.delete("planogram_images", null, null) > 0;
    }


    /**
     * Empties `planogram` and returns true when any row was removed. Like `removePlanogramImages`,
     * it needs the connection to be open already.
     */
    public static boolean removePlanogram() {
        return db.delete("planogram", null, null) > 0;
    }

    /**
     * @param imageId
     * @param imagePath Update planogram image url
     */
    public static void updatePlanogramImagesUrl(int imageId, String imagePath) {
        // Records where a planogram image was saved. `isPlanogramDownloaded` treats rows whose
        // `image_path` is still NULL as not yet downloaded, so this call moves an image into the
        // downloaded set.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_path", imagePath);
        db.update("planogram_images", contentValues, "id" + "=" + imageId, null);
        LOG.debug("updatePlanogramImagesUrl " +
                contentValues.toString());
        close();
    }

    /**
     * Stores a chiller image, both as raw bytes and with its capture time, for a shop and route.
     * The chiller value goes into `shop_chiller_image`, which `isChillerImageExitInDB` later uses
     * as part of its key.
     */
    public static void insertShopChillerImage(String shopId, String rootId, String
            chillerImage, byte[] image, String imageTime) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_image", chillerImage);
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_image_image", image);
        contentValues.put("shop_chiller_image_image_time", imageTime);

        db.insert("shop_chiller_image_table", null, contentValues);
        LOG.debug("insertShopChillerImage " +
                contentValues.toString());
        close();
    }

    /**
     * Replaces the image bytes and time of a chiller image row matched by chiller value, shop and
     * route. All five columns are rewritten, including the three it matched on.
     */
    public static void updateShopChillerType(String shopId, String rootId, String chillerType,
                                             byte[] image, String imageTime) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_image", chillerType);
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_image_image", image);
        contentValues.put("shop_chiller_image_image_time", imageTime);
        // The match is on text equality of all three values, so the chiller value must be passed
        // exactly as it was inserted.
        db.update("shop_chiller_image_table", contentValues, "shop_chiller_image= '"
                + chillerType + "' and shop_id= '" + shopId + "' and rout_id= '" + rootId + "'", null);
        LOG.debug("updateShopChillerType " +
                contentValues.toString());
        close();

    }

    /**
     * Writes question, utilization and remark values to the chiller row of the current shop and
     * route. The `type` argument goes to `shop_chiller_type_remark` and `useModel` to
     * `shop_chiller_utilization`.
     */
    public static void updateChillerQuestionUtilizationData(String shopId, String rootId, int
            question, int type, int useModel, int modifiedType) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_question", question);
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_utilization", useModel);
        contentValues.put("shop_chiller_type_remark", type);
        // The row is picked by `UploadAbleDataConteiner`'s chiller id as well as shop and route.
        // The container must hold the current chiller's `_id` before any of these chiller updates
        // run; otherwise the wrong row or no row is changed.
        db.update("shop_chiller_type_table", contentValues, "shop_id= '" + shopId + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId() + "", null);
        LOG.debug("updateShopChillerType " +
                contentValues.toString());
        close();
    }
    /**
     * Saves the verification code and its image time on the current chiller row, chosen by shop,
     * route and the chiller id held in `UploadAbleDataConteiner`.
     */
    public static void updateChillerVerificationCode(String shopId, String rootId, String
            verification_code, String verificationImageTime, int modifiedType) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("verification_code_", verification_code);
        contentValues.put("verification_image_time", verificationImageTime);

        db.update("shop_chiller_type_table", contentValues, "shop_id= '" + shopId + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId() + "", null);
        LOG.debug("updateShopChillerType " +
                contentValues.toString());
        close();
    }

    /**
     * Sets `shop_chiller_end` on the chiller row chosen by shop, route and the container's chiller
     * id. The other chiller columns are left as they are.
     */
    public static void chillerEndTime(String shopId, String rootId, String
            endTime, int shop_chiller_modified_type) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_end", endTime);
        db.update("shop_chiller_type_table", contentValues, "shop_id= '" + shopId + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId() + "", null);
        LOG.debug("updateShopChillerType " +
                contentValues.toString());
        close();
    }
    /**
     * Sets `shop_chiller_type_after_time` on the chiller row chosen by shop, route and the
     * container's chiller id.
     */
    public static void chillerAferImageTime(String shopId, String rootId, String
            afterTime, int shop_chiller_modified_type) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_type_after_time", afterTime);
        db.update("shop_chiller_type_table", contentValues, "shop_id= '" + shopId + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId() + "", null);
        LOG.debug("updateShopChillerType " +
                contentValues.toString());
        close();
    }

    /**
     * Full rewrite of the chiller type row for the current shop, route and container chiller id:
     * type, modified type, remark, image bytes, image time, start and end. Any of these passed as
     * null is stored as NULL.
     */
    public static void updateShopChillerType(String shopId, String rootId, String chillerType, String
            shop_chiller_modified_type, byte[] image, String remark, String imageTime, String chillerStartTime, String chillerEndTime) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_chiller_type", chillerType);
        contentValues.put("shop_id", shopId);
        contentValues.put("shop_chiller_modified_type", shop_chiller_modified_type);
        contentValues.put("rout_id", rootId);
        contentValues.put("shop_chiller_type_remark", remark);
        contentValues.put("shop_chiller_type_image", image);
        contentValues.put("shop_chiller_type_image_time", imageTime);
        contentValues.put("shop_chiller_start", chillerStartTime);
        contentValues.put("shop_chiller_end", chillerEndTime);
        db.update("shop_chiller_type_table", contentValues, "shop_id= '" + shopId + "' and rout_id= '" + rootId + "' and _id= " + UploadAbleDataConteiner.getDataContainer().getChillerId() + "", null);
        LOG.debug("updateShopChillerType " +
                contentValues.toString());
        close();

    }

    /**
     * Sets the stored count for one competition product at one shop and route. The three ids are
     * matched as text.
     */
    public static void updateCompetitionCount(Competition competition) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("competition_product_count", competition.getProductCount());
        db.update("competition_table", contentValues, "competition_product_id= '" + competition.getProductId() + "' and competition_shop_id= '" + competition.getShopId() +
                "' and competition_shop_root_id= '" + competition.getRootId() + "'", null);
        LOG.debug("updateCompetitionCount " +
                contentValues.toString());
        close();
    }

    /**
     * @param competition reset competition count by shop id
     *                    and root id
     */
    public static void resetCompetitionCountByShop(Competition competition) {
        // Writes this object's product count onto every competition row of its shop and route,
        // whatever the product. Example: an object carrying count 0 resets all products of that
        // shop to 0.
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("competition_product_count", competition.getProductCount());
        db.update("competition_table", contentValues, "competition_shop_id= '" + competition.getShopId() + "'"
                + " and competition_shop_root_id= '" + competition.getRootId() + "'", null);
        LOG.debug("resetCompetitionCountByShop " +
                contentValues.toString());
        close();

    }

    /**
     * Marks an asset parent title and type as visited for a shop. The second argument is stored in
     * `visited_root_id`, and `isAssetParentTitleVisited` reads it back under that column. A
     * duplicate insert failure is logged and ignored.
     */
    public static void insertVisitedParentTitle(String shopId, String assetTypeId, String title, String type) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("visited_shop_id", shopId);
        contentValues.put("visited_root_id", assetTypeId);
        contentValues.put("visited_asset_parent_title", title);
        contentValues.put("visited_asset_parent_type", type);
        try {
            LOG.debug("insertVisitedParentTitle " +
                    contentValues.toString());
            db.insertOrThrow("visited_asset_tracking_table", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertVisitedParentTitle EXCEPTION" +
                    e);

        }
        close();

    }

    /**
     * Stores a retailer remark for a survey. The third argument is written to `is_available`.
     */
    public static void insertRetailerRemarks(String surveyId, String remarkId, String assetId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);
        contentValues.put("remark_id", remarkId);
        contentValues.put("is_available", assetId);
        db.insert("retailer_remarks_table", null, contentValues);
        LOG.debug("insertRetailerRemarks " +
                contentValues.toString());
        close();
    }

    /**
     * Updates the retailer remark row matched by survey id and remark id. Changing the remark id
     * this way matches nothing, because the remark id is part of the key.
     */
    public static void updateRetailerRemarks(String surveyId, String remarkId, String assetId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);
        contentValues.put("remark_id", remarkId);
        contentValues.put("is_available", assetId);
        db.update("retailer_remarks_table", contentValues, "survey_id= '" + surveyId + "' and remark_id= '" + remarkId + "'", null);
        LOG.debug("updateRetailerRemarks " +
                contentValues.toString());
        close();
    }

    /**
     * Stamps the server-side survey id onto every `image_data` row of a local survey. This must
     * run before `updateImageDataSyncStatus`, whose filter needs `server_survey_id` to be set
     * already.
     */
    public static void updateImageData(int surveyId, int serverSurveyId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_survey_id", serverSurveyId);
        db.update("image_data", contentValues, "survey_id= " + surveyId, null);
        LOG.debug("Update Image Data " +
                contentValues.toString());
        close();
    }

    /**
     * Sets `sync_data` to "1" on image rows matching both the local and server survey ids. Rows
     * still lacking the server id from `updateImageData` stay unsynced.
     */
    public static void updateImageDataSyncStatus(int surveyId, int serverSurveyId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sync_data", "1");
        db.update("image_data", contentValues, "survey_id= " + surveyId + " AND server_survey_id=" + serverSurveyId, null);
        LOG.debug("Update Image Data " +
                contentValues.toString());
        close();
    }

    /**
     * Adds an asset tracking row for a survey. The third argument is stored in `is_available`.
     */
    public static void insertAssetTracking(String surveyId, String remarkId, String assetId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);
        contentValues.put("remark_id", remarkId);
        contentValues.put("is_available", assetId);
        db.insert("asset_tracking_table", null, contentValues);
        LOG.debug("insertAssetTracking " +
                contentValues.toString());
        close();
    }

    /**
     * Matches on survey id alone, so every asset tracking row of that survey receives the same
     * remark and availability.
     */
    public static void updateAssetTracking(String surveyId, String remarkId, String assetId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);
        contentValues.put("remark_id", remarkId);
        contentValues.put("is_available", assetId);
        db.update("asset_tracking_table", contentValues, "survey_id= '" + surveyId + "'", null);
        LOG.debug("updateAssetTracking " +
                contentValues.toString());
        close();
    }


    /**
     * Adds a display row with before and after images to `display_disk_table`. The `assetId`
     * argument is stored as `survey_id`. This overload neither opens nor closes the connection, so
     * it must be called while `db` is open.
     */
    public static void insertDisplayDrive(byte[] beforImage, byte[] afterImage, String beforeTime, String afterTime, String assetId, String remarkId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("befor_image", beforImage);
        contentValues.put("after_image", afterImage);
        contentValues.put("shop_before_time", beforeTime);
        contentValues.put("shop_after_time", afterTime);
        contentValues.put("survey_id", assetId);
        contentValues.put("remark_id", remarkId);
        db.insert("display_disk_table", null, contentValues);
        LOG.debug("insertDisplayDrive " +
                contentValues.toString());

    }

    /**
     * Rewrites the display images, times and remark for the row whose `survey_id` equals
     * `assetId`. `isDisplayDriveExitInDB` checks the same key.
     */
    public static void updateDisplayDrive(byte[] beforImage, byte[] afterImage, String beforeTime, String afterTime, String assetId, String remarkId) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("befor_image", beforImage);
        contentValues.put("after_image", afterImage);
        contentValues.put("shop_before_time", beforeTime);
        contentValues.put("shop_after_time", afterTime);
        contentValues.put("survey_id", assetId);
        contentValues.put("remark_id", remarkId);
        db.update("display_disk_table", contentValues, "survey_id= '" + assetId + "'", null);
        LOG.debug("updateDisplayDrive " +
                contentValues.toString());
        close();
    }

    /**
     * Adds before/after images and times for a survey, tagged with the integer `pops` in
     * `data_type`. A failed insert is logged at debug level and otherwise ignored.
     */
    public static void insertShopPops(byte[] beforImage, byte[] afterImage, String beforeTime, String afterTime, String assetId, int pops) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("befor_image", beforImage);
        contentValues.put("after_image", afterImage);
        contentValues.put("shop_before_time", beforeTime);
        contentValues.put("shop_after_time", afterTime);
        contentValues.put("survey_id", assetId);
        contentValues.put("data_type", pops);
        try {
            LOG.debug("insertShopPops " +
                    contentValues.toString());
            db.insertOrThrow("shop_pop_table", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertShopPops EXCEPTION" +
                    e);

        }
        close();

    }


    /**
     * Stores a channel with title, data type and chiller asset tag. `updateChennel` later finds it
     * by `chennel_id`.
     */
    public static void insertChennel(String chennelId, String chennelTitle, String
            chillerAssetTag, int type) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("chennel_id", chennelId);
        contentValues.put("chennel_title", chennelTitle);
        contentValues.put("chennel_data_type", type);
        contentValues.put("chiller_asset_tag", chillerAssetTag);
        db.insert("chennel_tble", null, contentValues);
        LOG.debug("insertChennel " +
                contentValues.toString());
        close();
    }

    /**
     * Rewrites title, type and asset tag of the channel matched by `chennel_id`.
     */
    public static void updateChennel(String chennelId, String chennelTitle, String
            chillerAssetTag, int type) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("chennel_id", chennelId);
        contentValues.put("chennel_title", chennelTitle);
        contentValues.put("chennel_data_type", type);
        contentValues.put("chiller_asset_tag", chillerAssetTag);
        db.update("chennel_tble", contentValues, "chennel_id= '" + chennelId + "'", null);
        LOG.debug("updateChennel " +
                contentValues.toString());
        close();
    }

    /**
     * Logs one time-change entry into `time_change_log_table`. It opens and closes through
     * `DatabaseConnection`'s static methods directly, and the `dbHelper` argument is not read.
     */
    public static void insertTimeChanged(DatabaseConnection dbHelper, String timeChanged) {
        DatabaseConnection.open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("time_changed", timeChanged);
        db.insert("time_change_log_table", null, contentValues);
        LOG.debug("insertTimeChanged " +
                contentValues.toString());
        DatabaseConnection.close();

    }

    /**
     * Marks a category as visited for a shop, asset type and route. It returns the new row id, or
     * -1 when `insertOrThrow` failed, for example on a duplicate, since the exception is caught.
     */
    public static long insertVisitedCategories(String shopId, String assetTypeId, String categoryId, String rootId) {
        open();
        long id = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("visited_shop_id", shopId);
        contentValues.put("visited_asset_id", assetTypeId);
        contentValues.put("visited_cat_id", categoryId);
        contentValues.put("cat_root_id", rootId);
        try {
            LOG.debug("insertVisitedCategories " +
                    contentValues.toString());
            id = db.insertOrThrow("visited_cat_table", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertVisitedCategories EXCEPTION" +
                    e);

        }
        close();
        return id;

    }

    /**
     * Stores issued POP counts for a route. `db.insert` reports failure by returning -1 rather
     * than throwing, so a failed insert returns -1 here too.
     */
    public static long insertPOPIssued(POPsIssued POP) {
        open();

        long id = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("selected_route", POP.getRouteId());
        contentValues.put("posters", POP.getPosters());
        contentValues.put("buntings", POP.getBuntings());
        contentValues.put("shelf_talkers", POP.getShelfTalkers());
        contentValues.put("banners", POP.getBanners());
        try {
            LOG.debug("insertPOPIssued " +
                    contentValues.toString());
            id = db.insert("pop_table", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertPOPIssued EXCEPTION" +
                    e);

        }
        close();
        return id;
    }

    /**
     * Records a chiller code against a shop.
     */
    public static void insertChillerCode(String shopId, String chillerCode) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("chiller_code", chillerCode);
        db.insert("chiller_code_table", null, contentValues);
        LOG.debug("insertChillerCode " +
                contentValues.toString());
        close();
    }

    /**
     * Marks an asset type as visited for a shop and route. `isShopAssetVisited` reads the same
     * three values, and a duplicate insert is logged and dropped.
     */
    public static void insertVisitedAssetTypeItems(String assetTypeId, String shopId, String rootId) {
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("asset_type_id", assetTypeId);
        contentValues.put("shop_id", shopId);
        contentValues.put("root_id", rootId);
        try {
            LOG.debug("insertVisitedAssetTypeItems " +
                    contentValues.toString());
            db.insertOrThrow("visited_asset_type_table", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertVisitedAssetTypeItems EXCEPTION" +
                    e);

        }
        close();
    }

    /**
     * Stores coordinates on the `shops_table` entry of one shop and route.
     * `updateShopLatitudeLogitude` does the same with integer ids.
     */
    public static void updateShopLocation(String rootId, String shopId, String longitude, String latitude) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_longitude", longitude);
        contentValues.put("shop_latitude", latitude);
        db.update("shops_table", contentValues, "rout_id= '" + rootId + "' AND shop_id= '" + shopId + "'", null);
        LOG.debug("updateShopLocation " +
                contentValues.toString());
        close();
    }

    /**
     * Adds one `category_table` row and returns its id, or -1 on a caught failure. Arguments map
     * by position, not by name: the first goes to `category_id`, the second to `category_name`,
     * the fourth to `category_asset_type_name`, the fifth to `category_chennel_id`, and so on.
     */
    public static long insertCategoryListItems(String shopId, String shopName, String
            assetTypeId,
                                               String shopChillerId,
                                               String chillerAssetTag, String shopAddress, String shopIsActive, String rootId, String shopTimeDiffrence, int type, String shopIsRtmAllocated, int
                                                       shopAddressRfId, String dataType, String isNew) {

        // No `open()` or `close()` is called here, so the caller must hold an open connection, for
        // example while inserting many categories in one pass.
        long id = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("category_id", shopId);
        contentValues.put("category_name", shopName);
        contentValues.put("category_asset_type_id", assetTypeId);
        contentValues.put("category_asset_type_name", shopChillerId);
        contentValues.put("category_chennel_id", chillerAssetTag);
        contentValues.put("category_category_name", shopAddress);
        contentValues.put("has_sub_categories", shopIsActive);
        contentValues.put("categories_take_picure", rootId);
        contentValues.put("sub_categories_take_picure", shopTimeDiffrence);
        contentValues.put("category_dataType", type);
        contentValues.put("category_is_rtm_allocated", shopIsRtmAllocated);
        contentValues.put("category_share_shelf", shopAddressRfId);
        contentValues.put("category_post_picture", dataType);
        contentValues.put("sub_category_post_picture", isNew);
        try {
            LOG.debug("insertCategoryListItems " +
                    contentValues.toString());
            id = db.insertOrThrow("category_table", null, contentValues);
        } catch (Exception e) {
            LOG.debug("insertCategoryListItems EXCEPTION" +
                    e);

        }
        return id;
    }

    /**
     * Rewrites a `category_table` row chosen by the first argument (`category_id`) and the third
     * (`category_asset_type_id`), using the same positional column mapping as
     * `insertCategoryListItems`. It returns the number of rows changed, so 0 tells the caller to
     * insert instead. It does not open the connection itself.
     */
    public static long updateCategoryListItems(String shopId, String shopName, String
            assetTypeId,
                                               String shopChillerId,
                                               String chillerAssetTag, String shopAddress, String shopIsActive, String rootId, String shopTimeDiffrence, int type, String shopIsRtmAllocated, int
                                                       shopAddressRfId, String dataType, String isNew) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("category_id", shopId);
        contentValues.put("category_name", shopName);
        contentValues.put("category_asset_type_id", assetTypeId);
        contentValues.put("category_asset_type_name", shopChillerId);
        contentValues.put("category_chennel_id", chillerAssetTag);
        contentValues.put("category_category_name", shopAddress);
        contentValues.put("has_sub_categories", shopIsActive);
        contentValues.put("categories_take_picure", rootId);
        contentValues.put("sub_categories_take_picure", shopTimeDiffrence);
        contentValues.put("category_dataType", type);
        contentValues.put("category_is_rtm_allocated", shopIsRtmAllocated);
        contentValues.put("category_share_shelf", shopAddressRfId);
        contentValues.put("category_post_picture", dataType);
        contentValues.put("sub_category_post_picture", isNew);


        LOG.debug("updateCategoryListItems " +
                contentValues.toString());

        return db.update("category_table", contentValues, "category_id= " + "'" + shopId + "'"
                + " " + "AND category_asset_type_id= " + "'" + assetTypeId + "'", null);
    }

    /**
     * Creates the visit record in `mer_data_table` and returns its `_id`, which becomes the survey
     * id used by most other tables, or -1 on failure. Other methods find this row again by shop id
     * plus the day of `visit_time`.
     */
    public static long insertMerchandisorDataItems(String rootId, String shopID, String channelId,
                                                   String retailerRemarkId, String shopVisitTime, String shopImageTime,
                                                   String chillerBeforeImageTime, String chillerAfterImageTime, byte[] shopImage,
                                                   byte[] chillerBeforeImage, byte[] chillerAfterImage, String storageTypeId, String offTakeDelivery,
                                                   String competitionDelivery, String shopLongitude, String shopLatitude,
                                                   String shopChillerVerification, String applicationId, String assetAvailable, String tradLetterRemarksId,
                                                   String tradLetterImage, String offTakeImageFlag, String shopEndTime,
                                                   int shopAddressRfId, int userId, String shopIsRtmAllocated, int dataType, String isShopConverted, String isRedFlag,
                                                   String shopLandmark, String shopArea, String isNewShop, String shopName, String shopAddress) {
        open();
        long id = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("root_id", rootId);
        contentValues.put("shop_id", shopID);
        contentValues.put("remark_id", retailerRemarkId);
        contentValues.put("visit_time", shopVisitTime);
        contentValues.put("shop_pic_time", shopImageTime);
        contentValues.put("before_pic_time", chillerBeforeImageTime);
        contentValues.put("after_pic_time", chillerAfterImageTime);
        contentValues.put("shop_image", shopImage);
        contentValues.put("chiller_before_image", chillerBeforeImage);
        contentValues.put("chiller_after_image", chillerAfterImage);
        contentValues.put("chennel_id", channelId);
        contentValues.put("storage_type_id", storageTypeId);
        contentValues.put("off_take_delivery", offTakeDelivery);
        contentValues.put("competition_delivery", competitionDelivery);
        contentValues.put("m_shop_longitude", shopLongitude);
        contentValues.put("m_shop_latitude", shopLatitude);
        // The pin address is computed from the coordinates at insert time through
        // `Utils.getPinAddress` and stored, so it is not recalculated when the coordinates change
        // later.
        contentValues.put("pin_address", Utils.getPinAddress(shopLatitude, shopLongitude));

        contentValues.put("m_shop_chiller_verification", shopChillerVerification);
        // `applicationId` is stored as `sync_flag`. Rows with `sync_flag` 0 are the ones the sync
        // and cleanup methods below look for.
        contentValues.put("sync_flag", applicationId);
        contentValues.put("hanger_availibity", assetAvailable);
        contentValues.put("trade_letter", tradLetterRemarksId);
        contentValues.put("trade_letter_image", tradLetterImage);
        contentValues.put("off_take_picture", offTakeImageFlag);
        contentValues.put("shop_end_time", shopEndTime);
        contentValues.put("m_route_type", shopAddressRfId);
        contentValues.put("merch_id", userId);
        contentValues.put("ww_wr_type", shopIsRtmAllocated);
        contentValues.put("location_status", dataType);
        contentValues.put("is_shop_converted", isShopConverted);
        contentValues.put("is_red_flag", isRedFlag);
        contentValues.put("shop_landmark", shopLandmark);
        contentValues.put("shop_area", shopArea);
        contentValues.put("shop_is_new_shop", isNewShop);
        contentValues.put("shop_name", shopName);
        contentValues.put("shop_address", shopAddress);
        try {
            LOG.debug("insertMerchandisorDataItems " +
                    contentValues.toString());
            id = db.insert("mer_data_table", null, contentValues);

        } catch (Exception e) {
            LOG.debug("insertMerchandisorDataItems EXCEPTION" +
                    e);

        }
        close();
        return id;
    }

    /**
     * Adds one product answer (availability, stock, facing) for a survey, product data type and
     * category. Insert failures are logged at error level and swallowed. `isProductExitInDB`
     * checks the same key before choosing between this and `updateProuctDataItems`.
     */
    public static void insertProductDataItems(String surveyId, String productId,
                                              String availableValue, String stockValue, String facingValue,
                                              String chillerTypeId, int productDataType, int categoryId) {

        LOG.debug("INSERTING PRODUCT " + productId + " for type" + productDataType,
                "chiller Id " + chillerTypeId + " AVAILABLE VALUE " + availableValue + " FACING VALUE" + facingValue);
        open();

        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);
        contentValues.put("product_id", productId);
        contentValues.put("available_value", availableValue);
        contentValues.put("facing_value", facingValue);
        contentValues.put("product_chiller_type_Id", chillerTypeId);
        contentValues.put("stock_value", stockValue);
        contentValues.put("product_data_type", productDataType);
        contentValues.put("category_id", categoryId);
        try {
            LOG.debug("insertProductDataItems " +
                    contentValues.toString());
            db.insertOrThrow("product_data_table", null, contentValues);

        } catch (Exception e) {
            LOG.error("insertProductDataItems EXCEPTION" +
                    e);

        }
        close();

    }

    /**
     * Marks a shop and route as visited and stores the storage type, which `isShopExist` returns
     * later. A duplicate insert is logged and dropped.
     */
    public static void insertVisitedShopId(String shopId, String rootId, String assetTypeId) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", shopId);
        contentValues.put("root_id", rootId);
        contentValues.put("storage_type_id", assetTypeId);
        try {
            LOG.debug("insertVisitedShopId " +
                    contentValues.toString());
            db.insertOrThrow("visited_shops_table", null, contentValues);

        } catch (Exception e) {
            LOG.error("insertVisitedShopId EXCEPTION" +
                    e);
        }
        close();
    }

    /**
     * Replaces the storage type of the visited marker for a shop and route.
     */
    public static void updateVisitedShopId(String shopId, String rootId, String assetTypeId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("root_id", rootId);
        contentValues.put("storage_type_id", assetTypeId);
        db.update("visited_shops_table", contentValues, "shop_id= '" + shopId + "'" + " and root_id= " + "'" + rootId + "'", null);
        LOG.debug("updateVisitedShopId " +
                contentValues.toString());
        close();
    }

    /**
     * Updates the visit row of a shop for the calendar day given by the third argument. That
     * argument is also stored as the new `visit_time`, and the off-take picture flag is set. It
     * returns the number of rows changed.
     */
    public static long updateMerchandisorDataItems(String rootId, String shopID, String
            chillerId, String offTakePicture) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("root_id", rootId);
        contentValues.put("shop_id", shopID);
        contentValues.put("visit_time", chillerId);
        contentValues.put("off_take_picture", offTakePicture);
        LOG.debug("updateMerchandisorDataItems " +
                contentValues.toString());
        long numberOfRowsAffected = db.update("mer_data_table", contentValues, "shop_id= '" + shopID + "'" + " and strftime('%Y-%m-%d', visit_time) = strftime('%Y-%m-%d', '" + chillerId + "')", null);
        close();
        return numberOfRowsAffected;
    }

    /**
     * Completes a shop's visit row for the day of `shopVisitTime` with images, times, flags and
     * location. It also pulls asset tracking and re-registration data from `UserPreferences` and
     * image times from `UploadAbleDataConteiner`. It returns the number of rows updated, so 0
     * means no visit row exists for that shop and day.
     */
    public static long updateMerchandisorDataItems(String rootId, String shopID, String retailerRemarkId,
                                                   String shopVisitTime, String shopImageTime,
                                                   String chillerBeforeImageTime, String chillerAfterImageTime, byte[] shopImage,
                                                   byte[] chillerBeforeImage, byte[] chillerAfterImage, String assetTrackingRemarks,
                                                   String assetTrackingUtilzation, String competitionDelivery,
                                                   String shopLongitude, String shopLatitude,
                                                   String shopChillerVerification, String applicationId, String assetAvailable, String tradLetterRemarksId,
                                                   String tradLetterImage, String offTakeImageFlag, String shopEndTime,
                                                   int shopAddressRfId, int userId, String shopIsRtmAllocated, String isRedFlag) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("root_id", rootId);
        contentValues.put("shop_id", shopID);
        contentValues.put("remark_id", retailerRemarkId);
        contentValues.put("visit_time", shopVisitTime);
        contentValues.put("pin_address", Utils.getPinAddress(shopLatitude, shopLongitude));

        contentValues.put("shop_pic_time", shopImageTime);
        contentValues.put("before_pic_time", chillerBeforeImageTime);
        contentValues.put("after_pic_time", chillerAfterImageTime);
        contentValues.put("shop_image", shopImage);
        contentValues.put("chiller_before_image", chillerBeforeImage);
        contentValues.put("chiller_after_image", chillerAfterImage);
        contentValues.put("storage_type_id", assetTrackingRemarks);
        contentValues.put("off_take_delivery", assetTrackingUtilzation);
        contentValues.put("competition_delivery", competitionDelivery);
        contentValues.put("m_shop_chiller_verification", shopChillerVerification);
        contentValues.put("sync_flag", applicationId);
        contentValues.put("hanger_availibity", assetAvailable);
        contentValues.put("trade_letter", tradLetterRemarksId);
        contentValues.put("trade_letter_image", tradLetterImage);
        contentValues.put("off_take_picture", offTakeImageFlag);
        contentValues.put("shop_end_time", shopEndTime);
        contentValues.put("m_route_type", shopAddressRfId);
        contentValues.put("merch_id", userId);
        contentValues.put("ww_wr_type", shopIsRtmAllocated);

        contentValues.put("is_red_flag", isRedFlag);
        // The re-registration flag and remark come from `UserPreferences`, not from the arguments,
        // so they must be saved there before this update runs.
        contentValues.put("shop_re_registered", UserPreferences.getPreferences().isReRegistered(NetManger.getInstance()));
        contentValues.put("shop_re_remark", UserPreferences.getPreferences().getReRemark(NetManger.getInstance()));
        // Asset tracking is stored in preferences as JSON and decoded with Gson. When the stored
        // string is null or empty, the four asset tracking columns are left unchanged.
        if (!Utils.isNullOrEmptyString(UserPreferences.getPreferences().getAssetTracking(NetManger.getInstance()))) {
            AssetTracking assetTracking = new Gson().fromJson(UserPreferences.getPreferences().getAssetTracking(NetManger.getInstance()),
                    AssetTracking.class);
            contentValues.put("asset_id", assetTracking.getAssetId());
            contentValues.put("remarks_asset_tracking", assetTracking.getRemarkId());
            if (assetTracking.getImage() != null) {
                contentValues.put("time_asset_tracking_image", assetTracking.getImage().getTime());
            }
            contentValues.put("utilization_asset_tracking", assetTracking.getUtilization());
        }

        // Each shared image time is written only when that image is present in the container, so
        // images not taken this time keep the stored times.
        if (UploadAbleDataConteiner.getDataContainer().getTpsomImageOne() != null) {
            contentValues.put("tposm_image_time_one", UploadAbleDataConteiner.getDataContainer().getTpsomImageOne().getTime());
        }
        if (UploadAbleDataConteiner.getDataContainer().getTpsomImageTwo() != null) {
            contentValues.put("tposm_image_time_two", UploadAbleDataConteiner.getDataContainer().getTpsomImageTwo().getTime());
        }
        if (UploadAbleDataConteiner.getDataContainer().getShelfImage() != null) {
            contentValues.put("share_of_shelf_time", UploadAbleDataConteiner.getDataContainer().getShelfImage().getTime());

        }
        if (UploadAbleDataConteiner.getDataContainer().getShelfPreImage() != null) {
            contentValues.put("share_of_shelf_pre_time", UploadAbleDataConteiner.getDataContainer().getShelfPreImage().getTime());

        }
        if (UploadAbleDataConteiner.getDataContainer().getShelfPostImage() != null) {
            contentValues.put("share_of_shelf_post", UploadAbleDataConteiner.getDataContainer().getShelfPostImage().getTime());

        }
        LOG.debug("updateMerchandisorDataItems " +
                contentValues.toString());
        // The row is picked by shop id and the date part of `shopVisitTime`. Example: two visit
        // times on the same day but at different hours match the same row.
        long numberOfRowsAffected = db.update("mer_data_table", contentValues, "shop_id= '" + shopID + "'" + " " +
                "and strftime('%Y-%m-%d', visit_time) = " +
                "strftime('%Y-%m-%d', '" + shopVisitTime + "')", null);

        // The container images are cleared after the update so that they are written exactly once.
        // A later call without new images then leaves these columns alone, which is why clearing
        // must come after the update and not before.
        UploadAbleDataConteiner.getDataContainer().setTpsomImageOne(null);
        UploadAbleDataConteiner.getDataContainer().setTpsomImageTwo(null);
        UploadAbleDataConteiner.getDataContainer().setShelfImage(null);
        UploadAbleDataConteiner.getDataContainer().setShelfPreImage(null);
        UploadAbleDataConteiner.getDataContainer().setShelfPostImage(null);
        close();
        return numberOfRowsAffected;
    }

    /**
     * Updates one product answer. The parameters map by position: the third to `available_value`,
     * the fourth to `facing_value`, the fifth to `stock_value`, the sixth to
     * `product_chiller_type_Id`. The first three are skipped when null and keep their stored
     * values, while the chiller column is always overwritten. Rows are matched by survey, product
     * and data type.
     */
    public static void updateProuctDataItems(String surveyId, String productId,
                                             String lastModificationTime, String remarkId, String availabilityType,
                                             String visitTime, int productType, int categoryId) {
        Log.i("UPDTING PRODUCT " +
                surveyId, "AVAILABLE VALUE " +
                lastModificationTime + " FACING VALUE" + remarkId);
        open();
        ContentValues contentValues = new ContentValues();
        if (lastModificationTime != null) {
            contentValues.put("available_value", lastModificationTime);
        }
        if (remarkId != null) {
            contentValues.put("facing_value", remarkId);
        }
        if (availabilityType != null)
            contentValues.put("stock_value", availabilityType);
        contentValues.put("product_chiller_type_Id", visitTime);
        contentValues.put("product_data_type", productType);
        contentValues.put("category_id", categoryId);
        db.update("product_data_table", contentValues, "survey_id= '" + surveyId + "'"
                + " and product_id= " + "'" + productId + "'"
                + " AND product_data_type= " + "'" + productType + "'", null);
        LOG.debug("updateProuctDataItems " +
                contentValues.toString());
        close();

    }


    /**
     * True when any `retailer_remarks_table` row has this survey id. It is used to choose between
     * `insertRetailerRemarks` and `updateRetailerRemarks`.
     */
    public static boolean isAssetRetailerRemarksExitInDB(String assetTrackingId) {
        open();
        boolean isRetailerRemarksExitInDB;
        Cursor cursor = db.query("retailer_remarks_table", new String[]{"_id"},
                "survey_id= '" + assetTrackingId + "'", null, null, null, null);
        isRetailerRemarksExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isRetailerRemarksExitInDB;
    }

    /**
     * True when the survey already has an `asset_tracking_table` row, the same key that
     * `updateAssetTracking` uses.
     */
    public static boolean isAssetTrackingExitInDB(String assetTrackingId) {
        open();
        boolean isAssetTrackingExitInDB;
        Cursor cursor = db.query("asset_tracking_table", new String[]{"_id"},
                "survey_id= '" + assetTrackingId + "'", null, null, null, null);
        isAssetTrackingExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isAssetTrackingExitInDB;
    }

    /**
     * Checks for a product answer by survey id (first argument), product id (second) and data type
     * (third). The chiller type is added to the filter only when it is non-null, so null matches a
     * row with any chiller type.
     */
    public static boolean isProductExitInDB(String mShopItemId, String shopId,
                                            int shopCategoryId, String categoryTypeId) {
        open();
        boolean isExitInDB = false;
        Cursor cursor = null;
        if (categoryTypeId != null) {
            cursor = db.query("product_data_table", new String[]{"_id"},
                    "survey_id= '" + mShopItemId + "'"
                            + " AND product_id= " + "'" + shopId + "'"
                            + " AND product_data_type= " + "'" + shopCategoryId + "'"
                            + " AND product_chiller_type_Id= " + "'" + categoryTypeId + "'", null, null, null,
                    null);
        } else {
            cursor = db.query("product_data_table", new String[]{"_id"},
                    "survey_id= '" + mShopItemId + "'"
                            + " AND product_id= " + "'" + shopId + "'"
                            + " AND product_data_type= " + "'" + shopCategoryId + "'", null, null, null,
                    null);
        }
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }

    /**
     * True when the visited marker exists for this exact shop, asset type, route and category, as
     * written by `insertVisitedCategories`.
     */
    public static boolean isCategoryVisited(String shopId, String assetTypeId, String categoryId, String rootId) {
        open();

        boolean isVisited;
        Cursor cursor = db.query("visited_cat_table", new String[]{"_id", "visited_shop_id", "visited_asset_id", "visited_cat_id", "cat_root_id"},
                "visited_shop_id= '" + shopId + "'"
                        + " AND visited_asset_id= " + "'" + assetTypeId + "'"
                        + " "
                        + " AND cat_root_id= " + "'" + rootId + "'"
                        + " "
                        + " AND visited_cat_id= " + "'" + categoryId + "'"
                        + " ", null, null, null, null);
        isVisited = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isVisited;

    }


    /**
     * Returns the `_id` of the first visit row for the shop on the calendar day of `visitTime`, or
     * 0 when none exists. Callers use it as the local survey id.
     */
    public static long isMerchandiserDataExist(String shopID, String visitTime) {
        open();
        long itemId = 0;
        String itemIdString = "";
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "shop_id", "visit_time"},
                "shop_id= '" + shopID + "'" + " and strftime('%Y-%m-%d', visit_time) = " +
                        "strftime('%Y-%m-%d', '" + visitTime + "')", null, null, null, null);

        if (cursor.getCount() > 0) {
            // retrieve the values
            cursor.moveToFirst();
            itemIdString = cursor.getString(cursor.getColumnIndex("_id"));

        }
        cursor.close();

        // `itemIdString` stays empty when no row was found, which leaves the result at 0 instead
        // of parsing an empty string.
        if (!itemIdString.equals("")) {
            itemId = Long.parseLong(itemIdString);

        }
        //close the database
        close();
        return itemId;
    }

    /**
     * Returns the storage type stored for a visited shop and route, or 2 when the shop has no
     * visited marker yet.
     */
    public static int isShopExist(String shopId, String rootId) {
        open();
        int storageTypeId = 2;
        Cursor cursor = db.query("visited_shops_table", new String[]{"_id", "shop_id", "root_id",
                        "storage_type_id"},
                "shop_id= '" + shopId + "' and root_id= " + "'" + rootId + "'",
                null, null, null, null);
        // `moveToFirst` is false on an empty cursor, so the default 2 is kept. The value is read
        // as text and converted with `Utils.parseInteger`.
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
            storageTypeId = Utils.parseInteger(cursor.getString(cursor.getColumnIndex("storage_type_id")));

            cursor.close();
        } else {
            cursor.close();
        }

        close();
        return storageTypeId;
    }

    /**
     * True when the asset type was marked visited for the shop and route by
     * `insertVisitedAssetTypeItems`.
     */
    public static boolean isShopAssetVisited(String shopId, String assetTypeId, String rootId) {
        open();
        boolean isVisited;
        Cursor cursor = db.query("visited_asset_type_table", new String[]{"_id", "shop_id"},
                "shop_id= '" + shopId + "'" +
                        " AND asset_type_id= " + "'" + assetTypeId + "'"
                        + " "
                        + " AND root_id= " + "'" + rootId + "'"
                        + " ", null, null, null, null);
        isVisited = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isVisited;
    }

    /**
     * True when `routs_table` holds any route. It tells whether master data has already been
     * loaded.
     */
    public static boolean isDataExitInDB() {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("routs_table", new String[]{"_id"},
                null, null, null, null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }

    /**
     * True when a display row exists whose `survey_id` equals the argument, the key used by
     * `updateDisplayDrive`.
     */
    public static boolean isDisplayDriveExitInDB(String mMerchandiserFlatId) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("display_disk_table", new String[]{"_id"},
                "survey_id= '" + mMerchandiserFlatId + "'", null, null, null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * Clears visited-category markers for one asset type of a shop and route. It returns true when
     * at least one row was deleted.
     */
    public static boolean removeVisitedCategory(String shopId, String rootId, String
            assetTypeId) {
        open();
        boolean removed = db.delete("visited_cat_table", "visited_shop_id= '" + shopId + "'" + " AND cat_root_id='" + rootId + "'" + " AND visited_asset_id='" + assetTypeId + "'", null) > 0;
        close();
        return removed;
    }

    /**
     * Clears all visited-category markers of a shop and route across every asset type.
     */
    public static boolean removeVisitedCategory(String shopId, String rootId) {
        open();
        boolean removed = db.delete("visited_cat_table", "visited_shop_id= '" + shopId + "'" + " AND cat_root_id= " + "'" + rootId + "'", null) > 0;
        close();
        return removed;
    }


    /**
     * Removes the visited marker of a shop and route. Afterwards `isShopExist` returns the default
     * 2 for it.
     */
    public static boolean removeVisitedShop(String shopID, String rootId) {
        open();
        boolean removed = db.delete("visited_shops_table", "shop_id= '" + shopID + "'" + " and root_id= " +
                "'" + rootId + "'", null) > 0;
        close();
        return removed;
    }

    /**
     * Removes all visited asset-type markers of a shop and route.
     */
    public static boolean removeVisitedShopActionItems(String shopID, String rootId) {
        open();
        boolean removed = db.delete("visited_asset_type_table", "shop_id= '" + shopID + "'" + " and root_id= " +
                "'" + rootId + "'", null) > 0;
        close();
        return removed;
    }

    /**
     * Removes the visited marker of one asset type of a shop and route.
     */
    public static boolean removeVisitedShopActionItems(String shopID, String rootId,
                                                       String assetTypeID) {
        open();
        boolean removed = db.delete("visited_asset_type_table", "shop_id= '" + shopID + "'" + " and root_id= " +
                "'" + rootId + "'" + " and asset_type_id= " + "'" + assetTypeID + "'", null) > 0;
        close();
        return removed;
    }

    /**
     * Deletes every chiller image row of a shop and route.
     */
    public static boolean removeChillerImage(String shopID, String rootId) {
        open();
        boolean removed = db.delete("shop_chiller_image_table", "shop_id= '" + shopID + "'" + " and rout_id= " +
                "'" + rootId + "'", null) > 0;
        close();
        return removed;
    }

    /**
     * The bulk `remove*` methods that follow each empty one table without a filter and return true
     * when anything was deleted.
     */
    public static boolean removeShopActionItems() {
        open();
        boolean removed = db.delete("shop_action_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeRootListItems() {
        open();
        boolean removed = db.delete("routs_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeShopListItems() {
        open();
        boolean removed = db.delete("shops_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeCategoryListItems() {
        open();
        boolean removed = db.delete("category_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeMerchandiserListItems() {
        open();
        boolean removed = db.delete("merchandiser_table", null, null) > 0;
        close();
        return removed;
    }

    /**
     * Deletes the red-flag entry of the shop belonging to visit `surveyId`, but only when that
     * visit has `sync_flag` 1 and `is_red_flag` 'Y'. Otherwise the red-flag list is left
     * unchanged.
     */
    public static void removeVisitedRedFlagShops(int surveyId) {
        open();
        String query = "DELETE FROM red_flag_shops_table WHERE EXISTS   ( SELECT *     FROM mer_data_table    " +
                "WHERE mer_data_table.shop_id=red_flag_shops_table.shop_id " +
                " AND mer_data_table.sync_flag=1 AND mer_data_table.is_red_flag='Y' AND mer_data_table._id =" + surveyId + " );";
        db.execSQL(query.toString());
        close();
    }
    /**
     * Empties `visited_shops_table`, so every shop counts as unvisited and `isShopExist` returns 2
     * for all of them.
     */
    public static boolean removeVisitedShopsId() {
        open();
        boolean removed = db.delete("visited_shops_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeVisitedShopActionItems() {
        open();
        boolean removed = db.delete("visited_asset_type_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeVisitedCategory() {
        open();
        boolean removed = db.delete("visited_cat_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeProductList() {
        open();
        boolean removed = db.delete("product_table", null, null) > 0;
        close();
        return removed;
    }

    public static boolean removeCompetition() {
        open();
        boolean removed = db.delete("competition_table", null, null) > 0;
        close();
        return removed;
    }

    /**
     * Sets `sync_flag` on every visit row of the shop on the day of `visitTime`, and returns how
     * many rows changed. It does not open the connection; within this class it runs inside callers
     * that already called `open()`.
     */
    public static long updateMerchandisorSyncItem(String rootId, String shopId,
                                                  String visitTime, String synchFlag) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("sync_flag", synchFlag);

        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());

        int id = db.update("mer_data_table", contentValues, "shop_id= '" + shopId + "'" + " and strftime('%Y-%m-%d', visit_time) = " +
                "strftime('%Y-%m-%d', '" + visitTime + "')", null);
        return id;

    }

    /**
     * @param surveyId
     * @param expiredTime save image expired time
     */
    public static long expiredProductImageTimeUpdate(long surveyId, String expiredTime) {

        // Saves the first image expiry time on the visit row with local `_id` `surveyId` and
        // returns the rows changed. The connection must already be open.
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_time_expired", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());
        int id = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return id;
    }

    /**
     * @param surveyId
     * @param expiredTime save image expired time
     */
    public static long expiredProductImageTimeUpdate2(long surveyId, String expiredTime) {

        // Same as `expiredProductImageTimeUpdate` but writes `image_time_expired2`. The connection
        // must already be open.
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_time_expired2", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());

        int id = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return id;

    }

    /**
     * @param surveyId
     * @param expiredTime save image expired time
     */
    public static long expiredProductImageTimeUpdate3(long surveyId, String expiredTime) {

        // Same pattern for `image_time_expired3` on the visit row `surveyId`. It returns 0 when no
        // visit has that id.
        ContentValues contentValues = new ContentValues();
        contentValues.put("image_time_expired3", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());
        int affectedRowNumber = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return affectedRowNumber;

    }

    /**
     * Stores the first TPOSM image time directly on visit `surveyId`, the same column
     * `updateMerchandisorDataItems` fills from the container. It does not open the connection.
     */
    public static long tposmOnePictureTimeUpdate(long surveyId, String expiredTime) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("tposm_image_time_one", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());
        int affectedRowNumber = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return affectedRowNumber;

    }

    /**
     * Stores the second TPOSM image time on visit `surveyId`. It does not open the connection.
     */
    public static long tposmTwoPictureTimeUpdate(long surveyId, String expiredTime) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("tposm_image_time_two", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());
        int affectedRowNumber = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return affectedRowNumber;

    }

    /**
     * Stores the post share-of-shelf image time on visit `surveyId`. It does not open the
     * connection.
     */
    public static long updatePostShareOfShelfImageTime(long surveyId, String expiredTime) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("share_of_shelf_post", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());
        int affectedRowNumber = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return affectedRowNumber;

    }

    /**
     * Stores the pre share-of-shelf image time on visit `surveyId`. It does not open the
     * connection.
     */
    public static long updatePreShareOfShelfImageTime(long surveyId, String expiredTime) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("share_of_shelf_pre_time", expiredTime);
        LOG.debug("updateMerchandisorSyncItem " +
                contentValues.toString());
        int affectedRowNumber = db.update("mer_data_table", contentValues, "_id= " + surveyId + "", null);
        return affectedRowNumber;

    }

    /**
     * Despite its name, it deletes nothing. It marks as synced (`sync_flag` "1") every unsynced
     * visit on the route whose storage type is '1'.
     */
    public static void deleteMerchandiser(String rootId) {
        open();
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "shop_id", "visit_time",
                        "root_id"},
                "storage_type_id='1' and root_id='" + rootId + "' AND sync_flag=0", null, null, null, null);
        cursor.moveToFirst();
        String shopId;
        String visitTime;
        while (!cursor.isAfterLast()) {
            shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
            visitTime = cursor.getString(cursor.getColumnIndex("visit_time"));
            // Each row is flagged through `updateMerchandisorSyncItem`, which matches by shop and
            // day. Any other visit of the same shop on the same day is flagged as well.
            updateMerchandisorSyncItem(rootId, shopId, visitTime, "1");
            cursor.moveToNext();
        }
        cursor.close();
        close();
    }


    /**
     * Flags as synced only the first unsynced visit with storage type '1', plus any visit of the
     * same shop on the same day. When no such visit exists, nothing happens.
     */
    public static void deleteFirstMerchandisor() {
        open();
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "shop_id", "visit_time", "root_id"}, "storage_type_id='1' AND sync_flag=0", null, null, null, null);
        if (cursor.getCount() > 0) {
            String shopId;
            String visitTime;
            String routeId;
            cursor.moveToFirst();
            shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
            visitTime = cursor.getString(cursor.getColumnIndex("visit_time"));
            routeId = cursor.getString(cursor.getColumnIndex("root_id"));
            updateMerchandisorSyncItem(routeId, shopId, visitTime, "1");


        }

        cursor.close();
        close();
    }

    /**
     * Resets every visited marker: shops, asset types, categories and asset parent titles. Each
     * remove helper opens and closes the connection itself.
     */
    public static void deleteShopVisitedStatusTables() {
        open();
        removeVisitedShopsId();
        removeVisitedShopActionItems();
        removeVisitedCategory();
        removeVisitedAllParentTitle();
        close();
    }

    /**
     * Removes one shop visit and its dependent rows from every related table. Tables are keyed
     * either by survey id or by shop and route, depending on how each one stores the link.
     */
    public static void deleteShopData(String surveyId, String shopID, String rootId) {
        open();
        db.delete("product_data_table", "survey_id=" + surveyId, null);
        db.delete("merchandiser_surveys_images", "merchandiser_survey_id= " + surveyId, null);
        db.delete("asset_tracking_table", "survey_id= " + "'" + surveyId + "'", null);

        db.delete("complaint_sync_table", "shop_id= " + shopID + " AND rout_id= " + rootId, null);

        db.delete("off_take_merchandiser_table", "off_take_merchandiser_id= " + surveyId, null);
        db.delete("off_take_merchandiser_group_images_table", "off_take_merchandiser_id= " + surveyId, null);
        db.delete("retailer_remarks_table", "survey_id= '" + surveyId + "'", null);
        db.delete("shop_chiller_image_table", "shop_id= " + shopID + " AND rout_id= " + rootId, null);
        db.delete("shop_pop_table", "survey_id= '" + surveyId + "'", null);
        db.delete("visited_asset_tracking_table", "visited_shop_id= " + shopID + "" + " AND visited_root_id= " + rootId, null);
        db.delete("visited_cat_table", "visited_shop_id= " + shopID + " AND cat_root_id= " + rootId, null);
        db.delete("visited_shops_table", "shop_id= " + shopID + " AND root_id= " + rootId, null);
        db.delete("visited_asset_type_table", "shop_id= " + shopID + " AND root_id= " + rootId, null);
        // The visit rows are deleted by shop and route, not by survey id, so every stored visit of
        // that shop on that route goes, whatever the day.
        db.delete("mer_data_table", "shop_id= " + shopID + " AND root_id= " + rootId, null);
        db.delete("tposm_deployment_sync", "survey_id= " + surveyId, null);
        db.delete("share_of_shelf_table", "shop_id= " + shopID + " AND rout_id= " + rootId, null);
        close();

    }

    /**
     * Flags one visit as synced, but only when visit `surveyId` has storage type '1' and is still
     * unsynced. Same-day visits of that shop are flagged with it. The route-change argument is not
     * read.
     */
    public static void deleteFirstMerchandisor(int surveyId, boolean isRouteChanged) {
        open();
        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "shop_id", "visit_time",
                        "root_id"},
                "storage_type_id='1' AND sync_flag=0 AND _id=" + surveyId, null, null, null, null);
        if (cursor.getCount() > 0) {
            String shopId;
            String visitTime;
            String routeId;
            cursor.moveToFirst();
            shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
            visitTime = cursor.getString(cursor.getColumnIndex("visit_time"));
            routeId = cursor.getString(cursor.getColumnIndex("root_id"));
            updateMerchandisorSyncItem(routeId, shopId, visitTime, "1");


        }

        cursor.close();
        close();
    }

    /**
     * Finds the first visit of the shop on the route and removes it and all its dependent data
     * through `deleteShopData`. When the shop has no visit, nothing is removed.
     */
    public static void deleteMerchandisorByShopId(String shopID, String rootId) {
        open();

        Cursor cursor = db.query("mer_data_table", new String[]{"_id", "shop_id", "visit_time"},
                "shop_id=" + shopID + " AND root_id= '" + rootId + "'", null, null, null, null);
        if (cursor.getCount() > 0) {
            String surveyId;
            cursor.moveToFirst();
            surveyId = cursor.getString(cursor.getColumnIndex("_id"));
            deleteShopData(surveyId, shopID, rootId);


        }

        cursor.close();
        close();
    }

    /**
     * Returns the issued POP counts for a route, or null when none were stored. Each count is
     * stored as text and converted with `Utils.parseInteger`.
     */
    public static POPsIssued getPopIssued(String routeId) {
        open();
        POPsIssued popsIssued = null;
        Cursor cursor = db.query("pop_table", new String[]{"posters", "buntings", "shelf_talkers",
                "banners"}, "selected_route = '" + routeId + "'", null, null, null, null);
        if (cursor.getCount() > 0) {
            popsIssued = new POPsIssued();
            cursor.moveToFirst();
            try {
                // A route id that fails to parse only prints a stack trace. The counts are still
                // filled and the object is returned.
                popsIssued.setRouteId(Utils.parseInteger(routeId));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            popsIssued.setPosters(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("posters"))));
            popsIssued.setBuntings(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("buntings"))));
            popsIssued.setShelfTalkers(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("shelf_talkers"))));
            popsIssued.setBanners(Utils.parseInteger(cursor.getString(cursor.getColumnIndex("banners"))));
        }

        cursor.close();
        close();
        return popsIssued;
    }

    /**
     * Deletes the POP counts stored for the given route value, after first checking that a row
     * exists. The number deleted goes to standard output.
     */
    public static void deletePopIssued(String range) {
        open();

        Cursor cursor = db.query("pop_table", new String[]{"selected_route"}, "selected_route = " +
                "'" + range + "'", null, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            long delete = db.delete("pop_table", "selected_route= " + "'" + range + "'", null);
            System.out.println("delete code: " + delete);

        }
        cursor.close();
        close();
    }

    /**
     * For each entry in the category menu from `Resources`, deletes the visited parent title
     * "<entry>_<assetId>" for the shop, route value and type. Example: entry "A" with `assetId`
     * "7" removes title "A_7".
     */
    public static void deleteCategoryMenu(Context context, String shopId, String counter, String assetId, String type) {
        open();

        for (int i = 0; i < Resources.getResources().getCategoryMenu(context).size(); i++) {
            db.delete("visited_asset_tracking_table", "visited_shop_id= " + "'" + shopId + "'"
                    + " AND visited_root_id= " + "'" + counter + "'"
                    + " " + " AND visited_asset_parent_title= " + "'"
                    + Resources.getResources().getCategoryMenu(context).get(i) + "_" +
                    assetId + "'"
                    + " "
                    + " AND visited_asset_parent_type= " + "'" + type + "'"
                    + " ", null);

        }
        close();

    }

    /**
     * True when the shop has a visited parent title with this value in `visited_root_id` (second
     * argument), this title and this type, matching the columns written by
     * `insertVisitedParentTitle`.
     */
    public static boolean isAssetParentTitleVisited(String shopId, String assetTypeId,
                                                    String parentTitle, String
                                                            parentType) {
        open();
        boolean isVisited;
        Cursor cursor = db.query("visited_asset_tracking_table", new String[]{"_id",
                        "visited_shop_id", "visited_root_id", "visited_asset_parent_title"},
                "visited_shop_id= " + "'" + shopId + "'"
                        + " AND visited_root_id= " + "'" + assetTypeId + "'"
                        + " "
                        + " AND visited_asset_parent_title= " + "'" + parentTitle + "'" +
                        " "
                        + " AND visited_asset_parent_type= " + "'" + parentType + "'" +
                        " ", null, null, null, null);
        isVisited = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isVisited;
    }


    /**
     * Deletes visited parent-title rows. The code matches the third argument against
     * `visited_asset_parent_title` and the fourth against `visited_asset_parent_type`, whatever
     * the parameter names say.
     */
    public static boolean removeVisitedAssetTrackingParent(String catId,
                                                           String counter, String assetTpeId,
                                                           String parentTitle) {
        open();
        boolean removed = db.delete("visited_asset_tracking_table", "visited_shop_id= '" + catId + "'" +
                " and visited_root_id= " +
                "'" + counter + "'" + " and visited_asset_parent_title= '" + assetTpeId + "'"
                + " and visited_asset_parent_type= '" + parentTitle + "'", null) > 0;
        close();
        return removed;

    }

    /**
     * Deletes every visited parent title of one type for a shop and route value, whatever the
     * title.
     */
    public static boolean removeVisitedAssetTrackingParent(String catId, String counter, String
            parentTitle) {
        open();
        boolean removed = db.delete("visited_asset_tracking_table", "visited_shop_id= '" + catId + "'" +
                " and visited_root_id= " +
                "'" + counter + "'" + " and visited_asset_parent_type= '" + parentTitle
                + "'", null) > 0;
        close();
        return removed;

    }

    /**
     * Builds exactly the same delete as the three-argument `removeVisitedAssetTrackingParent`:
     * shop, route value and parent type.
     */
    public static boolean removeVisitedAssetTrackingParentByShop(String catId, String counter, String
            parentTitle) {
        open();
        boolean removed = db.delete("visited_asset_tracking_table", "visited_shop_id= '" + catId + "'" +
                " and visited_root_id= " +
                "'" + counter + "'" + " and visited_asset_parent_type= '" + parentTitle
                + "'", null) > 0;
        close();
        return removed;

    }

    /**
     * Deletes every visited parent title of a shop and route value, of any type.
     */
    public static boolean removeVisitedAssetTrackingParentByShop(String catId, String counter) {
        open();
        boolean removed = db.delete("visited_asset_tracking_table", "visited_shop_id= '" + catId + "'" +
                " and visited_root_id= " +
                "'" + counter + "'", null) > 0;
        close();
        return removed;

    }

    /**
     * Deletes the secondary display entries of one category for a shop and route. It returns true
     * when at least one went.
     */
    public static boolean removeScandaryRecordByShop(int shopId, int rootId, int categoryId) {
        open();
        boolean removed = db.delete("merchandiser_survey_secondary", "shop_id= " + shopId +
                " and rout_id= " + rootId + " AND category_id=" + categoryId, null) > 0;
        close();
        return removed;

    }

    /**
     * Empties the visited parent-title table for all shops.
     */
    public static boolean removeVisitedAllParentTitle() {
        open();
        boolean removed = db.delete("visited_asset_tracking_table", null, null) > 0;
        close();
        return removed;
    }

    /**
     * Copies a survey id onto every visit row of the shop and route, across all days, and returns
     * the number of rows changed.
     */
    public static long updateShopSurveyId(String rootId, String shopId, int surveyId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", surveyId);

        LOG.debug("updateShopSurveyId " +
                contentValues.toString());

        long numberOfRowsAffected = db.update("mer_data_table", contentValues, "shop_id=" + shopId + " and  root_id=" + rootId, null);
        close();
        return numberOfRowsAffected;

    }


    /**
     * True when no planogram image row still has a NULL `image_path`. This includes an empty
     * table, which also counts as downloaded.
     */
    public static boolean isPlanogramDownloaded() {
        open();
        Cursor cursor = db.rawQuery("SELECT  id  from planogram_images  WHERE image_path IS NULL", null);
        boolean isDownloaded = false;
        if (cursor.getCount() > 0) {
            isDownloaded = false;
            cursor.moveToFirst();
        } else {
            isDownloaded = true;

        }
        //close the database
        cursor.close();
        close();
        return isDownloaded;
    }


    /**
     * True when `shops_table` has the shop on the route with the given RTM flag. The flag is
     * placed unquoted into the filter, so it must be valid SQL literal text.
     */
    public static boolean isShopRtmAllocatedInDB(int shopId, int routId, String isRtmAllocated) {
        open();
        boolean isShopRtmAllocatedInDB;
        Cursor cursor = db.query("shops_table", new String[]{"_id"},
                "shop_id= " + shopId + " AND  rout_id=" + routId + " AND  shop_is_rtm_allocated = " + isRtmAllocated, null, null, null, null);
        isShopRtmAllocatedInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isShopRtmAllocatedInDB;
    }


    /**
     * Lists categories of one data type and RTM flag for the channel currently selected in
     * `UploadAbleDataConteiner`. The container's selected channel must be set first, or the filter
     * matches the wrong channel or none.
     */
    public static Vector<Category> getCategoriesList(int shopType, String allowed) {
        open();
        Vector<Category> shopVector = new Vector<Category>();
        Cursor cursor = db.query("category_table", new String[]{"category_id", "category_name", "category_asset_type_id", "category_asset_type_name", "category_chennel_id",
                        "category_category_name", "has_sub_categories", "categories_take_picure", "sub_categories_take_picure", "category_dataType", "category_is_rtm_allocated"},
                "category_dataType=" + "'" + shopType + "'" +
                        " AND category_is_rtm_allocated=" + "'" + allowed + "'" +
                        " AND category_chennel_id=" + "'" +
                        UploadAbleDataConteiner.getDataContainer().getSelectedChannelId() +
                        "'", null, null, null, null);
        if (cursor.getCount() > 0) {
            // retrieve the values
            cursor.moveToFirst();

        }
        while (!cursor.isAfterLast()) {

            Category category = new Category();
            category.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
            category.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
            category.setAssetTypeId(cursor.getString(cursor.getColumnIndex("category_asset_type_id")));
            category.setChennelId(cursor.getString(cursor.getColumnIndex("category_chennel_id")));
            category.setChannelName(cursor.getString(cursor.getColumnIndex("category_category_name")));
            category.setHasSubcategories(cursor.getString(cursor.getColumnIndex("has_sub_categories")));
            category.setCategoryTakePicture(cursor.getString(cursor.getColumnIndex("categories_take_picure")));
            category.setSubCategoryTakePicture(cursor.getString(cursor.getColumnIndex("sub_categories_take_picure")));
            category.setCategoryDataType(cursor.getString(cursor.getColumnIndex("category_dataType")));
            category.setIsRtmAllocated(cursor.getString(cursor.getColumnIndex("category_is_rtm_allocated")));
            // The sub-category title is filled from `category_name`, the same column as the
            // category name.
            category.setSubCategoryTitle(cursor.getString(cursor.getColumnIndex("category_name")));

            shopVector.add(category);
            cursor.moveToNext();
        }

        cursor.close();
        close();
        return shopVector;
    }


    /**
     * Stores one secondary display for a survey category, shop and route. It returns the new row
     * id, or -1 when `db.insert` fails. Image columns are written only when an image is present.
     */
    public static long insertScandarySurvey(SecondaryDisplay secondaryDisplay, int shopId, int routeId) {
        open();
        long surveyId = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("merchandiser_survey_id", secondaryDisplay.getMerchandiserSurveyId());
        contentValues.put("category_id", secondaryDisplay.getCategoryId());
        contentValues.put("remark_id", secondaryDisplay.getRemarkId());
        contentValues.put("scandary_survey_type", secondaryDisplay.getDisplayType());
        if (secondaryDisplay.getImage() != null) {
            contentValues.put("image_url", secondaryDisplay.getImage().getUrl());
            contentValues.put("image_datetime", secondaryDisplay.getImage().getTime());
        }
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("utilization", secondaryDisplay.getUtilization());
        contentValues.put("display_no", secondaryDisplay.getDisplayNo());

        surveyId = db.insert("merchandiser_survey_secondary", null, contentValues);
        close();
        return surveyId;


    }


    /**
     * Stores computed share-of-shelf facings for a category of a shop and route. `deleteShopData`
     * removes these rows by shop and route.
     */
    public static void insertShareOfShelf(ShareOfShelf shareOfShelf, int shopId, int routeId) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", routeId);
        contentValues.put("desired_facing", shareOfShelf.getDesiredfacing());
        contentValues.put("total_facing", shareOfShelf.getTotalfacing());
        contentValues.put("minimum_required_facing", shareOfShelf.getMinFacing());
        contentValues.put("share_of_shelf", shareOfShelf.getShareshelf());
        contentValues.put("category_id", shareOfShelf.getCategoryId());
        db.insert("share_of_shelf_table", null, contentValues);
        LOG.debug("insertAssetTracking " +
                contentValues.toString());
        close();
    }

    /**
     * Logs one check-in with time, route and coordinates.
     */
    public static void insertCheckInStats(CheckInStat checkInStat) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("visit_date_time", checkInStat.getVisitDateTime());
        contentValues.put("rout_id", checkInStat.getRouteId());
        contentValues.put("latitude", checkInStat.getLatitude());
        contentValues.put("longitude", checkInStat.getLongitude());

        db.insert("check_in_table_stats", null, contentValues);
        close();
    }

    /**
     * Upserts survey timing for a category. The survey id is found from the shop id and timestamp
     * held in `UploadAbleDataConteiner`, and the choice between insert and update rests on whether
     * the shop, route and category already have a timing row.
     */
    public static void insertUpdateSurveyTiming(SurveyTiming timing, int shopId, int rootId) {
        open();
        long surveyId = isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        // The existence check uses shop, route and category only, while `updateSurveyTiming` also
        // filters by type id and survey id.
        if (isSurveyTimingInDB(shopId, rootId, timing.getCategoryId())) {

            updateSurveyTiming(timing, surveyId, shopId, rootId);
        } else {
            insertSurveyTiming(timing, surveyId, shopId, rootId);
        }
        close();
    }

    /**
     * Updates a timing row matched by shop, route, category, type and survey. Times passed as null
     * are left out, so earlier recorded start or end times stay in place when only one step is
     * timed.
     */
    public static void updateSurveyTiming(SurveyTiming timing, long surveyId, int shopId, int rootId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("merchandiser_survey_id", surveyId);
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("category_id", timing.getCategoryId());
        contentValues.put("type_id", timing.getTypeId());
        if (timing.getAvailStartTime() != null) {
            contentValues.put("availability_start_time", timing.getAvailStartTime());
        }
        if (timing.getAvailEndTime() != null) {
            contentValues.put("availability_end_time", timing.getAvailEndTime());
        }
        if (timing.getPrimaryStartTime() != null) {
            contentValues.put("primary_start_time", timing.getPrimaryStartTime());
        }
        if (timing.getPrimaryEndTime() != null) {
            contentValues.put("primary_end_time", timing.getPrimaryEndTime());
        }
        if (timing.getSecondaryStartTime() != null) {
            contentValues.put("secondary_start_time", timing.getSecondaryStartTime());
        }
        if (timing.getSecondaryEndTime() != null) {
            contentValues.put("secondary_end_time", timing.getSecondaryEndTime());
        }
        if (timing.getFacingStartTime() != null) {
            contentValues.put("facing_start_time", timing.getFacingStartTime());
        }
        if (timing.getFacingEndTime() != null) {
            contentValues.put("facing_end_time", timing.getFacingEndTime());
        }

        if (timing.getAvailiblityCountStartTime() != null) {
            contentValues.put("availability_count_start_time", timing.getAvailiblityCountStartTime());
        }
        if (timing.getAvailiblityCountEndTime() != null) {
            contentValues.put("availability_count_end_time", timing.getAvailiblityCountEndTime());
        }
        db.update("merchandiser_survey_timing", contentValues, "shop_id=" + shopId + " AND rout_id=" + rootId + " AND category_id=" +
                timing.getCategoryId() + " AND type_id=" + timing.getTypeId() + " AND merchandiser_survey_id=" + surveyId, null);
        LOG.debug("insertAssetTracking " +
                contentValues.toString());
        close();
    }

    /**
     * Adds a timing row with the keys and only the non-null times. Missing times keep the column
     * defaults until `updateSurveyTiming` fills them.
     */
    public static void insertSurveyTiming(SurveyTiming timing, long surveyId, int shopId, int rootId) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_id", shopId);
        contentValues.put("rout_id", rootId);
        contentValues.put("merchandiser_survey_id", surveyId);
        contentValues.put("category_id", timing.getCategoryId());
        contentValues.put("type_id", timing.getTypeId());
        if (timing.getAvailStartTime() != null) {
            contentValues.put("availability_start_time", timing.getAvailStartTime());
        }
        if (timing.getAvailEndTime() != null) {
            contentValues.put("availability_end_time", timing.getAvailEndTime());
        }
        if (timing.getPrimaryStartTime() != null) {
            contentValues.put("primary_start_time", timing.getPrimaryStartTime());
        }
        if (timing.getPrimaryEndTime() != null) {
            contentValues.put("primary_end_time", timing.getPrimaryEndTime());
        }
        if (timing.getSecondaryStartTime() != null) {
            contentValues.put("secondary_start_time", timing.getSecondaryStartTime());
        }
        if (timing.getSecondaryEndTime() != null) {
            contentValues.put("secondary_end_time", timing.getSecondaryEndTime());
        }
        if (timing.getFacingStartTime() != null) {
            contentValues.put("facing_start_time", timing.getFacingStartTime());
        }
        if (timing.getFacingEndTime() != null) {
            contentValues.put("facing_end_time", timing.getFacingEndTime());
        }

        if (timing.getAvailiblityCountStartTime() != null) {
            contentValues.put("availability_count_start_time", timing.getAvailiblityCountStartTime());
        }
        if (timing.getAvailiblityCountEndTime() != null) {
            contentValues.put("availability_count_end_time", timing.getAvailiblityCountEndTime());
        }
        db.insert("merchandiser_survey_timing", null, contentValues);
        LOG.debug("insertAssetTracking " +
                contentValues.toString());
        close();
    }

    /**
     * Stores an attendance entry as unsynced (`sync_flag` "0"). `updateMerchandiserAttendance`
     * later marks it as sent.
     */
    public static void insertMerchandiserAttendance(MerchandiserAttendance merchandiserAttendance) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("merchandiser_id", merchandiserAttendance.getMerchandiserId());
        contentValues.put("remark_id", merchandiserAttendance.getRemarkId());
        contentValues.put("visit_date_time", merchandiserAttendance.getDate());
        contentValues.put("sync_flag", "0");


        db.insert("attendance_table", null, contentValues);
        LOG.debug("insertMerchandiserAttendance " +
                contentValues.toString());
        close();

    }


    /**
     * Marks every unsynced attendance row as synced in one update, whichever merchandiser or date
     * it belongs to.
     */
    public static void updateMerchandiserAttendance() {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("sync_flag", "1");
        db.update("attendance_table", contentValues, "sync_flag=0", null);
        LOG.debug("updateMerchandiserAttendance " +
                contentValues.toString());
        close();

    }


    /**
     * Stores one POSM deployment remark for a survey category and chiller. `isPosmDeplomentExist`
     * checks survey and category.
     */
    public static void insertPOSMDeployment(PosmDeployment posmDeployment) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("category_id", posmDeployment.getCategoryId());
        contentValues.put("remark_id", posmDeployment.getRemarkId());
        contentValues.put("survey_id", posmDeployment.getSurveyId());
        contentValues.put("chiller_id", posmDeployment.getChillerId());


        db.insert("posm_deployment_table", null, contentValues);
        LOG.debug("insertPOSMDeployment " +
                contentValues.toString());
        close();

    }

    /**
     * Stores a market intelligence picture for a survey category. Image time and URL are written
     * only when an image is attached.
     */
    public static void insertMarketIntelligencePicture(MarketIntelligenceImages images) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", images.getSurveyId());
        contentValues.put("category_id", images.getCategoryId());
        if (images.getImage() != null) {
            contentValues.put("image_time", images.getImage().getTime());
            contentValues.put("image_url", images.getImage().getUrl());
        }


        db.insert("market_intelligence_table", null, contentValues);
        LOG.debug("insertMarketIntelligencePicture " +
                contentValues.toString());
        close();

    }

    /**
     * Empties the abnormal shops table, usually before `insertAbnormalShops` reloads it.
     */
    public static void removeAbnormalShops() {
        open();

        db.delete("abnormal_shops_table", null, null);
        close();

    }

    /**
     * Empties the route table, like `removeRootListItems`, but without reporting a result.
     */
    public static void removeOldRoutes() {
        open();
        db.delete("routs_table", null, null);
        close();
    }

    /**
     * Adds one abnormal shop with its reason.
     */
    public static void insertAbnormalShops(AbnormalShops shops) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", shops.getShopId());
        contentValues.put("reason", shops.getReason());


        db.insert("abnormal_shops_table", null, contentValues);
        LOG.debug("insertShopHanger " +
                contentValues.toString());
        close();
    }

    /**
     * Queues an image record with its key, URL, sync status and local survey id.
     * `getImageDataList` lists these records by status, and `updateImageData` and
     * `updateImageDataSyncStatus` move them forward.
     */
    public static void insertImageData(ImageData imageData) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", imageData.getKey());
        contentValues.put("image_url", imageData.getUrl());
        contentValues.put("sync_data", imageData.getSyncStatus());
        contentValues.put("survey_id", imageData.getSurveyId());

        db.insert("image_data", null, contentValues);
        LOG.debug("insertShopHanger " +
                contentValues.toString());
        close();
    }

    /**
     * Returns every image record whose `sync_data` equals `syncStatus`, in cursor order. The list
     * is empty when none match. The context argument is not used by the query.
     */
    public static Vector<ImageData> getImageDataList(Context context, int syncStatus) {
        open();
        Vector<ImageData> chillerCodes = new Vector<ImageData>();
        Cursor cursor = db.query("image_data", new
                        String[]{"key", "image_url", "sync_data", "survey_id", "server_survey_id"},
                "sync_data=" + syncStatus, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // retrieve the values
        }
        while (!cursor.isAfterLast()) {
            ImageData imageData = new ImageData();
            imageData.setKey(cursor.getString(cursor.getColumnIndex("key")));
            imageData.setUrl(cursor.getString(cursor.getColumnIndex("image_url")));
            imageData.setSyncStatus(cursor.getInt(cursor.getColumnIndex("sync_data")));
            imageData.setSurveyId(cursor.getInt(cursor.getColumnIndex("survey_id")));
            imageData.setServerSurveyId(cursor.getInt(cursor.getColumnIndex("server_survey_id")));
            chillerCodes.add(imageData);
            cursor.moveToNext();
        }

        cursor.close();
        close();

        return chillerCodes;
    }

    /**
     * Stores a shop's red-flag category list as one text value. `getRedFlagCategories` reads it
     * back.
     */
    public static void insertRedFlagShops(int shopId, String redFlag) {
        open();
        ContentValues contentValues = new ContentValues();

        contentValues.put("shop_id", shopId);
        contentValues.put("red_flag_categories", redFlag);


        db.insert("red_flag_shops_table", null, contentValues);
        LOG.debug("insertShopHanger " +
                contentValues.toString());
        close();
    }

    /**
     * Empties the red-flag table and returns true when any row was removed. It does not open the
     * connection, so the caller must.
     */
    public static boolean removeRedFlagShops() {
        return db.delete("red_flag_shops_table", null, null) > 0;
    }

    /**
     * Adds a hanger entry with pre and post picture times for a survey. `isHangerExist` checks
     * survey and hanger id before this or `updateMerchandiserHanger` is called.
     */
    public static void insertMerchandiserHanger(MerchandiserHanger hanger) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", hanger.getSurveyId());
        contentValues.put("hanger_id", hanger.getHangerId());
        contentValues.put("pre_picture_time", hanger.getPrePicture());
        contentValues.put("post_picture_time", hanger.getPostPicture());
        contentValues.put("remark_id", hanger.getRemarkId());

        db.insert("hanger_merchandiser_table", null, contentValues);
        LOG.debug("insertMerchandiserHanger " +
                contentValues.toString());
        close();
    }

    /**
     * Updates only the post picture time of the hanger entry for the survey and hanger id. The pre
     * picture and remark stay as inserted.
     */
    public static void updateMerchandiserHanger(MerchandiserHanger hanger) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("post_picture_time", hanger.getPostPicture());

        db.update("hanger_merchandiser_table", contentValues, "survey_id=" +
                hanger.getSurveyId() + " "
                + "AND hanger_id=" + hanger.getHangerId(), null);
        LOG.debug("updateMerchandiserHanger " +
                contentValues.toString());
        close();
    }

    /**
     * Stores a question answer. Its survey id comes from `UserPreferences` and its visit time from
     * `Utils.getCurrentTime` at insert, not from the detail object, so the preferences must hold
     * the current survey id first.
     */
    public static void insertMerchandiserQuestionDetail(MerchandiserQuestionDetail detail,
                                                        Context context) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("question_id", detail.getQuestionId());
        contentValues.put("option_id", detail.getOptionId());
        contentValues.put("asset_type_category_id", detail.getAsseTypeCategoryId());
        contentValues.put("survey_id", UserPreferences.getPreferences().getSurveyId(context));
        contentValues.put("question_value", detail.getOptionValue());
        contentValues.put("question_category_id", detail.getQuestionCategoryId());
        contentValues.put("visit_date_time", Utils.getCurrentTime(context));
        if (detail.getEndCapImage() != null) {
            contentValues.put("image_time", detail.getEndCapImage().getTime());
        }
        db.insert("merchandiser_questions_detail", null, contentValues);
        LOG.debug("insertQualitativeMeasure " +
                contentValues.toString());
        close();
    }

    /**
     * Sets utilization on the answers to question id 1 for the survey, matching the second
     * argument against `asset_type_category_id`.
     */
    public static void updateMerchandiserQuestionDetail(int surveyId, int merchandiserId, int
            utilizationValue) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("utilization", utilizationValue);

        db.update("merchandiser_questions_detail", contentValues, "asset_type_category_id" + "=" +
                merchandiserId + " " + "AND question_id=1 AND survey_id=" + surveyId, null);
        LOG.debug("updateMerchandiserQuestionDetail " +
                contentValues.toString());
        close();
    }

    /**
     * Stores one qualitative measure remark. `isQMRemarkExist` checks merchandiser, remark type,
     * visit time and review type.
     */
    public static void insertQualitativeMeasure(QualitativeMeasures qualitativeMeasures) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("merchandiser_id", qualitativeMeasures.getMerchandiserId());
        contentValues.put("visit_date_time", qualitativeMeasures.getDate());
        contentValues.put("remark_id", qualitativeMeasures.getRemarkId());
        contentValues.put("remarks_type_id", qualitativeMeasures.getRemarkTypeId());
        contentValues.put("remark_value", qualitativeMeasures.getRemarkValue());
        contentValues.put("review_type", qualitativeMeasures.getReviewType());

        db.insert("qualitative_measures_table", null, contentValues);
        LOG.debug("insertQualitativeMeasure " +
                contentValues.toString());
        close();
    }

    /**
     * True when the shop belongs to the given route in `shops_table`.
     */
    public static boolean isShopInCurrentRoute(int shopId, int routId) {
        open();
        boolean isShopInCurrentRoute;
        Cursor cursor = db.query("shops_table", new String[]{"_id"},
                "rout_id=" + routId + " AND shop_id=" + shopId, null, null, null, null);
        isShopInCurrentRoute = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isShopInCurrentRoute;
    }

    /**
     * True when a hanger entry exists for the survey and hanger id.
     */
    public static boolean isHangerExist(int surveyId, int hangerId) {
        open();
        boolean ishangerExit;
        Cursor cursor = db.query("hanger_merchandiser_table", new String[]{"_id", "survey_id", "hanger_id"},
                "survey_id=" + surveyId + " AND hanger_id=" + hangerId, null, null, null, null);
        ishangerExit = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return ishangerExit;
    }


    /**
     * True when a market intelligence picture is already stored for the survey and category.
     */
    public static boolean isMarketIntelligenceCategoryExist(int surveyId, int categoryId) {
        open();
        boolean isCategoryExist;
        Cursor cursor = db.query("market_intelligence_table", new String[]{"_id", "survey_id",
                "category_id"}, "survey_id=" + surveyId + " AND category_id=" + categoryId, null,
                null, null, null);
        isCategoryExist = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isCategoryExist;
    }

    /**
     * True when any timing row exists for the shop, route and category, whatever its type or
     * survey id.
     */
    public static boolean isSurveyTimingInDB(int shopId, int routId, int categoryId) {
        open();
        boolean isSurveyTimingInDB;
        Cursor cursor = db.query("merchandiser_survey_timing", new String[]{"_id"},
                "shop_id= " + shopId + " AND  rout_id=" + routId + " AND  category_id = " + categoryId, null, null, null, null);
        isSurveyTimingInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isSurveyTimingInDB;
    }

    /**
     * True when attendance was stored for the merchandiser with exactly this visit time string. A
     * different time on the same day does not match.
     */
    public static boolean isMerchandiserAttendanceExist(int merchandiserId, String visitDateTime) {
        open();
        boolean isSurveyTimingInDB;
        Cursor cursor = db.query("attendance_table", new String[]{"merchandiser_id",
                        "visit_date_time"},
                "visit_date_time= '" + visitDateTime + "'" + " AND merchandiser_id=" +
                        merchandiserId, null, null, null, null);
        isSurveyTimingInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isSurveyTimingInDB;
    }

    /**
     * True when a POSM deployment exists for the survey and category, whatever the chiller.
     */
    public static boolean isPosmDeplomentExist(int surveyId, int categoryId) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("posm_deployment_table", new String[]{"category_id", "remark_id",
                        "survey_id", "chiller_id"},
                "survey_id= '" + surveyId + "'"
                        + " AND category_id=" + categoryId, null, null, null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }

    /**
     * True when an off-take answer exists for the group, product and survey. This is the same key
     * that `updateOffTakeSurveyData` matches on.
     */
    public static boolean isOffTakeSurveyDataExitInDB(long merchandiserId, String groupId, String
            productId) {
        open();
        boolean isExit;
        Cursor cursor = db.query("off_take_merchandiser_table", new String[]{"_id"},
                "off_take_group_id=" + groupId + " AND off_take_product_id=" + productId +
                        " AND off_take_merchandiser_id=" + merchandiserId, null, null, null, null);
        isExit = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isExit;
    }


    /**
     * Checks for an existing complaint image by action and image id. It does not open or close the
     * connection and is meant to run inside `insertComplaintImage`'s open connection.
     */
    public static boolean isCompalintImageSyncExitInDB(ComplaintImage complaintImage) {
        boolean isExit;
        Cursor cursor = db.query("complaint_image_table", new String[]{"_id"},
                "action_id= " + complaintImage.getActionId() + " AND complaint_image_id=" +
                        complaintImage.getImageId(), null, null, null, null);
        isExit = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        return isExit;
    }


    /**
     * Checks for a complaint action already stored for the shop and route. The cursor is closed on
     * both paths before returning, and the connection is left as it was for the caller,
     * `insertComplaintSync`.
     */
    public static boolean isCompalintSyncExitInDB(int shopId, int rootId,
                                                  ComplaintActions complaintActions) {
        Cursor cursor = db.query("complaint_sync_table", new String[]{"_id"},
                "shop_id= " + shopId + " AND  rout_id=" + rootId + " AND  action_id=" +
                        complaintActions.getId(), null, null, null, null);


        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * True when a chiller image is stored under this chiller value for the shop and route. It uses
     * the same three-value match as `updateShopChillerType(shop, route, type, image, time)`.
     */
    public static boolean isChillerImageExitInDB(String shopId, String rootId, String chillerCode) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("shop_chiller_image_table", new String[]{"_id"},
                "shop_chiller_image= " + "'" + chillerCode + "'"
                        + " and shop_id= " + "'" + shopId + "'" + " and rout_id= " + "'" + rootId + "'", null, null, null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }

    /**
     * True when a qualitative measure exists for the merchandiser, remark type, exact visit time
     * and review type.
     */
    public static boolean isQMRemarkExist(int merchandiserId, String remarkTypeId, String
            visitDateTime, String reviewType) {
        open();
        boolean isExit;
        Cursor cursor = db.query("qualitative_measures_table", new String[]{"remarks_type_id",
                        "remark_id"},
                "merchandiser_id=" + merchandiserId +
                        " AND remarks_type_id= " + "'" + remarkTypeId + "'" +
                        " AND visit_date_time=" + "'" + visitDateTime + "'" +
                        " AND review_type=" + "'" + reviewType + "'",
                null, null, null, null);
        isExit = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExit;
    }


    /**
     * Removes a survey's category images for one asset type, for every product category.
     */
    public static void deleteCategoryImageData(int surveyId, int categoryId) {
        open();
        db.delete("merchandiser_surveys_images", "merchandiser_survey_id=" + surveyId + " AND" +
                " asset_type_id=" + categoryId, null);
        close();
    }

    /**
     * Removes a survey's product answers for one category and product data type.
     */
    public static void deleteCategoryProductData(int surveySurveyId, int categoryId, int dataType) {
        open();
        db.delete("product_data_table", "category_id=" + categoryId + " AND" +
                        " survey_id=" + surveySurveyId +
                        " AND product_data_type=" + dataType,
                null);
        close();
    }

    /**
     * Removes a survey's question answers for one asset type category and question category.
     */
    public static void deleteQuestionSurveyDetailByCategory(int surveyId, int chillerId,
                                                            int categoryId) {
        open();
        db.delete("merchandiser_questions_detail", "survey_id=" + surveyId + " AND" +
                        " asset_type_category_id=" + chillerId +
                        " AND question_category_id=" + categoryId,
                null);
        close();
    }

    /**
     * Removes a shop's red-flag entry and returns the number of rows deleted, 0 when the shop had
     * none.
     */
    public static int deleteRedFlagShops(int shopId) {
        open();
        int rowDeleted = db.delete("red_flag_shops_table", "shop_id=" + shopId, null);
        close();


        return rowDeleted;
    }

    /**
     * Removes every question answer of a survey.
     */
    public static void deleteQuestionSurveyDetail(int surveyId) {
        open();
        db.delete("merchandiser_questions_detail", "survey_id=" + surveyId, null);
        close();
    }

    /**
     * Removes every TPOSM deployment row of a survey. `deleteShopData` does the same as part of a
     * full cleanup.
     */
    public static void deleteTPOSMDeployment(int surveyId) {
        open();
        db.delete("tposm_deployment_sync", "survey_id=" + surveyId, null);
        close();
    }

    /**
     * Stores coordinates on the `shops_table` entry of the shop and route given as integers.
     */
    public static void updateShopLatitudeLogitude(int shopId, int rootId, String latitude, String
            longitude) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_latitude", latitude);
        contentValues.put("shop_longitude", longitude);
        db.update("shops_table", contentValues, "shop_id= " + "'" + shopId + "'"
                + " AND rout_id= " + "'" + rootId + "'", null);
        LOG.debug("update shop latitude and logitude " +
                contentValues.toString());
        close();
    }

    /**
     * Returns the red-flag categories stored for a shop, or an empty string when there are none.
     * With several rows, the last one the cursor yields wins.
     */
    public static String getRedFlagCategories(int shopId) {
        open();
        String categories = "";
        Cursor cursor = db.query("red_flag_shops_table", new String[]{"red_flag_categories"},
                "shop_id=" + "'" + shopId + "'", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            categories = cursor.getString(cursor.getColumnIndex("red_flag_categories"));
            cursor.moveToNext();
        }
        cursor.close();
        close();


        return categories;
    }

    /**
     * Stores the time difference and time flag on the shop's visit for the day given by the third
     * argument, restricted to the route. It does not open the connection.
     */
    public static long updateMerchandisorSyncItem(int rootId, int shopId, String chillerId,
                                                  long shopDateDiffrence, int shopTimeFlage) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("shop_time_diffrence", shopDateDiffrence);
        contentValues.put("shop_time_flage", shopTimeFlage);
        LOG.debug("contentValues " + contentValues.toString());

        int id = db.update("mer_data_table", contentValues, "shop_id= '" + shopId + "'" + " and strftime('%Y-%m-%d', visit_time) = " +
                "strftime('%Y-%m-%d', '" + chillerId + "') AND root_id= '" + rootId + "'", null);
        return id;

    }


    /**
     * Stores one TPOSM loading row per type for a category, including types with zero quantity. A
     * single `ContentValues` is reused; every key is overwritten on each pass, so each insert
     * writes only the current type's values.
     */
    public static void insertTPOSMCategorySyncData(ArrayList<TposmType> posmTypes, int
            categoryId) {
        open();
        ContentValues contentValues = new ContentValues();
        for (TposmType tposmType : posmTypes) {
            contentValues.put("tposm_category_map_id", tposmType.getCategoryMapId());
            contentValues.put("tposm_quantity", tposmType.getQuantity());
            contentValues.put("tpsom_category_id", categoryId);
            contentValues.put("tpsom_type_id", tposmType.getId());
            db.insert("tpsom_category_loading_sync_table", null, contentValues);
        }
        close();
    }

    /**
     * Same as the two-argument form, but types with quantity 0 or less are skipped and each row is
     * tagged with the product type. Example: quantities 4 and 0 insert one row.
     */
    public static void insertTPOSMCategorySyncData(ArrayList<TposmType> posmType, int categoryId,
                                                   String productType) {
        open();
        ContentValues contentValues = new ContentValues();
        for (TposmType tposmType : posmType) {
            if (tposmType.getQuantity() > 0) {
                contentValues.put("tposm_category_map_id", tposmType.getCategoryMapId());
                contentValues.put("tposm_quantity", tposmType.getQuantity());
                contentValues.put("tpsom_category_id", categoryId);
                contentValues.put("tpsom_type_id", tposmType.getId());
                contentValues.put("tposm_product_type", productType);
                db.insert("tpsom_category_loading_sync_table", null, contentValues);
            }
        }
        close();
    }

    /**
     * True when the category has a TPOSM loading row created today. It compares the date part of
     * `created_date_time` with today's date taken from `Utils.getCurrentDateTime`, so rows from
     * earlier days do not count.
     */
    public static boolean isTPOSMCategoryExist(int categoryId) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("tpsom_category_loading_sync_table", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " " + " AND  " + " ((date" +
                        "(created_date_time) = strftime('%Y-%m-%d','" + Utils.getCurrentDateTime() +
                        "')))", null, null, null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isExitInDB;
    }


    /**
     * Same as the one-argument form, but it also requires a matching product type, so loading for
     * one product type does not hide another.
     */
    public static boolean isTPOSMCategoryExist(int categoryId, String productType) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("tpsom_category_loading_sync_table", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " " + " AND  " + " ((date" +
                        "(created_date_time) = strftime('%Y-%m-%d','" + Utils.getCurrentDateTime() +
                        "')))" + " AND tposm_product_type = '" + productType + "'", null, null,
                null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();
        return isExitInDB;
    }

    /**
     * True when a deployment row exists for category, type, the third argument matched against
     * `survey_id`, and data type.
     */
    public static boolean isTPOSMCategoryDeploymentTypeSurveyExist(int categoryId, int typeId, int
            remarkId, String dataType) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND tpsom_type_id = " + typeId + " AND " +
                        "survey_id = " + remarkId + " AND data_type = '" + dataType + "'", null,
                null, null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * True when a deployment row exists for category, survey, data type and type. It uses the same
     * column set as the method above, with the type compared last.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int categoryId, int typeId, int
            surveyId, String dataType) {
        open();
        boolean isExitInDB;
        Cursor cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND survey_id=" + surveyId + " AND " +
                        "data_type='" + dataType + "' AND tpsom_type_id=" + typeId, null, null,
                null, null);
        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * True when a deployment row exists for the category and data type, with the second argument
     * compared to `survey_id`. Type id is not part of this check.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int categoryId, int typeId, String
            dataType) {
        open();
        boolean isExitInDB;
        Cursor cursor;

        cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND survey_id=" + typeId + " AND " +
                        "data_type='" + dataType + "'", null, null, null, null);

        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * True when the category has any deployment row whose `survey_id` equals the second argument,
     * whatever its type or data type.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int categoryId, int typeId) {
        open();
        boolean isExitInDB;
        Cursor cursor;

        cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND survey_id=" + typeId, null, null, null,
                null);

        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }

    /**
     * True when any deployment row has `survey_id` equal to the argument.
     */
    public static boolean isTPOSMCategoryDeploymentExist(int typeId) {
        open();
        boolean isExitInDB;
        Cursor cursor;

        cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "survey_id=" + typeId, null, null, null, null);

        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * Like the four-argument overload, but without the data-type filter. The third argument is
     * again compared to `survey_id`.
     */
    public static boolean isTPOSMCategoryDeploymentTypeSurveyExist(int categoryId, int typeId, int
            remarkId) {
        open();
        boolean isExitInDB;
        Cursor cursor;

        cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND tpsom_type_id = " + typeId + " AND " +
                        "survey_id = " + remarkId, null, null, null, null);

        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * Adds a deployment row with data type fixed to "request_deployment_remarks_tposm". No title
     * or value is written, so `getTposmDataForSummary` would read NULL for those columns on such a
     * row.
     */
    public static void insertTPOSMCategoryTypeDataSync(TposmType tposmType, int categoryId, int
            surveyId, int remarkId) {

        open();
        ContentValues tposmContentValues = new ContentValues();
        tposmContentValues.put("tposm_category_map_id", tposmType.getCategoryMapId());
        tposmContentValues.put("tposm_quantity", tposmType.getQuantity());
        tposmContentValues.put("tpsom_category_id", categoryId);
        tposmContentValues.put("tpsom_type_id", tposmType.getId());
        tposmContentValues.put("survey_id", surveyId);
        tposmContentValues.put("tpsom_type_remark_ID", remarkId);
        tposmContentValues.put("data_type", "request_deployment_remarks_tposm");
        db.insert("tposm_deployment_sync", null, tposmContentValues);
        close();

    }


    /**
     * Adds a deployment row with the caller's data type, including title and value. These columns
     * are what `getTposmDataForSummary` reads back for the same survey and data type.
     */
    public static void insertTPOSMCategoryTypeDataSync(TposmType tposmType, int categoryId, int
            surveyId, int remarkId, String dataType) {

        open();
        ContentValues tposmContentValues = new ContentValues();
        tposmContentValues.put("tposm_category_map_id", tposmType.getCategoryMapId());
        tposmContentValues.put("tposm_quantity", tposmType.getQuantity());
        tposmContentValues.put("tpsom_category_id", categoryId);
        tposmContentValues.put("tpsom_type_id", tposmType.getId());
        tposmContentValues.put("survey_id", surveyId);
        tposmContentValues.put("tpsom_type_remark_ID", remarkId);
        tposmContentValues.put("tpsom_type_title", tposmType.getTitle());
        tposmContentValues.put("data_type", dataType);
        tposmContentValues.put("tpsom_type_value", tposmType.getValue1());
        db.insert("tposm_deployment_sync", null, tposmContentValues);
        close();

    }

    /**
     * Creates a share-of-shelf entry holding only its title and survey. It returns the new `_id`
     * cast to int, or -1 on failure. That id is needed by `updateShareOfShelfData`,
     * `updateShareOfShelfPrePostImage` and `deleteShelf`.
     */
    public static int insertShareOfShelfData(ShareOfShelfItem shareOfShelfItem) {
        open();
        int id = -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", shareOfShelfItem.getTitle());
        contentValues.put("survey_id", shareOfShelfItem.getSurveyId());
        id = (int) db.insert("share_of_shelf_entry", null, contentValues);

        close();
        return id;
    }

    /**
     * Fills the measured widths and heights into the entry created by `insertShareOfShelfData`. It
     * is matched by the item's survey id and the returned `_id`.
     */
    public static void updateShareOfShelfData(ShareOfShelfItem shareOfShelfItem, int id) {
        open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sos_width", shareOfShelfItem.getSosWidth());
        contentValues.put("sos_height", shareOfShelfItem.getSosHeight());
        contentValues.put("competition_width", shareOfShelfItem.getCompetitionWidth());
        contentValues.put("competition_height", shareOfShelfItem.getCompetitionHeight());
        db.update("share_of_shelf_entry", contentValues, "survey_id=" + shareOfShelfItem
                .getSurveyId() + " AND _id=" + id, null);

        close();

    }

    /**
     * Stores an image on a share-of-shelf entry. A `type` of 34 fills the pre-image columns, and
     * any other value fills the post-image columns. The image must be non-null.
     */
    public static void updateShareOfShelfPrePostImage(Image image, int surveyId, int id, int type) {
        open();
        ContentValues contentValues = new ContentValues();
        if (type == 34) {
            contentValues.put("pre_image_time", image.getTime());
            contentValues.put("pre_image_url", image.getUrl());
        } else {
            contentValues.put("post_image_time", image.getTime());
            contentValues.put("post_image_url", image.getUrl());
        }

        db.update("share_of_shelf_entry", contentValues, "survey_id=" + surveyId + " AND _id=" +
                id, null);

        close();
    }

    /**
     * Deletes one share-of-shelf entry by survey and `_id`. Other entries of the survey stay.
     */
    public static void deleteShelf(int surveyId, int dataId) {
        open();
        db.delete("share_of_shelf_entry", "survey_id=" + surveyId + " AND _id=" + dataId, null);
        close();
    }


    /**
     * True when a deployment row matches category, type, remark id and survey id, so the same type
     * can be stored again under a different remark.
     */
    public static boolean isTPOSMCategoryDeploymentTypeExist(int categoryId, int typeId, int
            remarkId, int suryeyId) {
        open();
        boolean isExitInDB;
        Cursor cursor;

        cursor = db.query("tposm_deployment_sync", new String[]{"_id"},
                "tpsom_category_id = " + categoryId + " AND tpsom_type_id = " + typeId + " AND " +
                        "tpsom_type_remark_ID = " + remarkId + " AND survey_id = " + suryeyId,
                null, null, null, null);

        isExitInDB = (cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        close();


        return isExitInDB;
    }


    /**
     * Returns every TPOSM deployment row of a survey, including zero-quantity rows, unlike
     * `getTposmDataForSummary`. The list is empty when there are none.
     */
    public static ArrayList<TposmDeployment> getTposmDeployment(int surveyId) {

        open();
        ArrayList<TposmDeployment> data = new ArrayList<TposmDeployment>();
        Cursor cursor = db.query("tposm_deployment_sync", new String[]{"tpsom_category_id",
                        "tposm_category_map_id", "tpsom_type_id", "tpsom_type_remark_ID",
                        "tposm_quantity", "data_type"}, "survey_id='" + surveyId + "'", null, null,
                null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
        }
        while (!cursor.isAfterLast()) {
            TposmDeployment tposmDeployment = new TposmDeployment();
            tposmDeployment.setCategoryId(cursor.getInt(cursor.getColumnIndex("tpsom_category_id")));
            tposmDeployment.setTposmCategoryTypeId(cursor.getInt(cursor.getColumnIndex("tposm_category_map_id")));
            tposmDeployment.setTypeId(cursor.getInt(cursor.getColumnIndex("tpsom_type_id")));
            tposmDeployment.setRemarkId(cursor.getInt(cursor.getColumnIndex("tpsom_type_remark_ID")));
            tposmDeployment.setQuantity(cursor.getInt(cursor.getColumnIndex("tposm_quantity")));
            tposmDeployment.setDataType(cursor.getString(cursor.getColumnIndex("data_type")));
            data.add(tposmDeployment);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return data;
    }

    /**
     * Marks every row of `own_attendance_table` as synced and returns how many changed. It does
     * not open the connection, so it must be called while `db` is open.
     */
    public static long updateSingleSurveySyncStatus() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("sync_flag", "1");
        LOG.debug("contentValues " + contentValues.toString());
        long id = db.update("own_attendance_table", contentValues, null, null);
        return id;

    }

}
