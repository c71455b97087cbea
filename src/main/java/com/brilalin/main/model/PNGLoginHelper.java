/*
 * Parses a binary login payload from a single InputStream, using CommunicationUtil.readInt and
 * readString, and writes each record into local tables through LoginDao, MerchandiserDataDao and
 * LoadDataDao. The stream carries no section markers, so every reader consumes its fields in a
 * fixed order. The call sequence in readData, refreshRoutes and refreshProducts must therefore
 * match the order the sender wrote them, and one extra or missing read shifts every later value.
 * Each section read here starts with a count, lists are often nested, and a shop record contains
 * optional blocks announced by a preceding Y flag. A failed read clears the data-completed flag in
 * UserPreferences, and only readData sets it to true.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PngLoginSupervisorHelper extends this class and reuses its section readers in its own readData
 * order.
 */
public class PNGLoginHelper extends HelperModel implements HelperInterface {

    /**
     * Instance field, not static, so each helper holds its own reference; it carries the debug
     * trace of every parsed field.
     */
    Logger LOG = LoggerFactory.getLogger(PNGLoginHelper.class);

    /**
     * Full merchandiser load: runs twelve section readers against the same stream in the sender's
     * order, then marks the data complete. Any exception stops the sequence at that reader and
     * clears the flag without logging it. Nothing here undoes rows already inserted by earlier
     * sections.
     */
    public void readData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            readProfileData(context, communicationUtil, inputStream);
            readRouteData(context, communicationUtil, inputStream);
            readChannelData(context, communicationUtil, inputStream);
            readPlanogramData(context, communicationUtil, inputStream);
            readRemarksData(context, communicationUtil, inputStream);
            readComplaintsData(context, communicationUtil, inputStream);
            readOffTakeDetailData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
            readRTMData(context, communicationUtil, inputStream);
            readHangerData(context, communicationUtil, inputStream);
            readQuestionData(context, communicationUtil, inputStream);
            readAddtionalPictureData(context, communicationUtil, inputStream);
            // Reached only when every section parsed without throwing.
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Reads only the route section from the stream. Exceptions are logged and mark the data
     * incomplete.
     */
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        // On success the completion flag is left unchanged; only a failure touches it.
        try {
            readRouteData(context, communicationUtil, inputStream);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("refreshRoutes", "refreshRoutes", e);
        }
    }

    /**
     * Expects channel, chiller and hanger sections back to back, with none of the sections that
     * sit between them in readData. Exceptions are logged and mark the data incomplete.
     */
    public void refreshProducts(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            // readChannelData runs populatNonSyncProducts before the chiller and hanger rows below
            // are inserted.
            readChannelData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
            readHangerData(context, communicationUtil, inputStream);


        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("refreshProducts", "refreshProducts", e);
        }
    }

    /**
     * Reads a count-prefixed list of shops for route rootId. Each shop sends id, name, address,
     * longitude, latitude, group, trade-letter flag, channel id and name and three int flags, then
     * Y/N strings. The RTM and display-drive flags each pull an extra block right after themselves
     * when set. Five per-shop blocks always follow pngSku, and the shop row is inserted only after
     * all of them parse, so a failure inside one leaves that shop unsaved while earlier shops stay
     * written.
     */
    public void readShopData(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int rootId) throws Exception {
        int shopsListSize = communicationUtil.readInt(inputStream);
        LOG.debug("shopsListSize " + shopsListSize);
        for (int count = 0; count < shopsListSize; count++) {
            int id = communicationUtil.readInt(inputStream);
            LOG.debug("id " + id);
            String shop_name = communicationUtil.readString(inputStream);
            LOG.debug("shop_name " + shop_name);
            String shopAddress = communicationUtil.readString(inputStream);
            LOG.debug("shopAddress " + shopAddress);
            String longitude = communicationUtil.readString(inputStream);
            LOG.debug("longitude " + longitude);
            String lattitude = communicationUtil.readString(inputStream);
            LOG.debug("lattitude " + lattitude);
            int shopGroup = communicationUtil.readInt(inputStream);
            LOG.debug("shopGroup " + shopGroup);
            int isTradeLetterAllocated = communicationUtil.readInt(inputStream);
            LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);
            int channelId = communicationUtil.readInt(inputStream);
            LOG.debug("channelId " + channelId);
            String chennelName = communicationUtil.readString(inputStream);
            LOG.debug("chennelName " + chennelName);
            int isChillerAvailable = communicationUtil.readInt(inputStream);
            LOG.debug("isChillerAvailable " + isChillerAvailable);
            int isChillerVerificationTab = communicationUtil.readInt(inputStream);
            LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);
            int isHangerAllocated = communicationUtil.readInt(inputStream);
            LOG.debug("isHangerAllocated " + isHangerAllocated);
            String isOffTakeActive = communicationUtil.readString(inputStream);
            LOG.debug("isOffTakeActive " + isOffTakeActive);
            String isCompetitionActive = communicationUtil.readString(inputStream);
            LOG.debug("isCompetitionActive " + isCompetitionActive);
            String isRTMRemarksActive = communicationUtil.readString(inputStream);
            LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);
            // Case-sensitive, unlike the display-drive check below, which also accepts lowercase;
            // the RTM block sits between this flag and the retailer-remark flag.
            if (isRTMRemarksActive.equals("Y")) {
                readRTMShopData(context, communicationUtil, inputStream, id);
            }


            String isRetailerRemarkActive = communicationUtil.readString(inputStream);
            LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);
            String isDiskDrive = communicationUtil.readString(inputStream);
            LOG.debug("isDiskDrive " + isDiskDrive);
            // When set, the display-drive groups are read inline before isPOPActive; a failure
            // there reaches this loop as a RuntimeException.
            if (isDiskDrive.equalsIgnoreCase("Y")) {
                readDisplayDriveData(context, communicationUtil, inputStream, id, rootId);
            }
            String isPOPActive = communicationUtil.readString(inputStream);
            LOG.debug("isPOPActive " + isPOPActive);
            // These three strings are not logged but must still be read to keep the stream
            // aligned; they go straight into the shop row.
            String isExcelAllocated = communicationUtil.readString(inputStream);
            String measurementTab = communicationUtil.readString(inputStream);
            String pngSku = communicationUtil.readString(inputStream);

            // The order of these five block reads is part of the wire layout; swapping two calls
            // would feed one block's bytes to the other reader.
            readOFFTakeData(context, communicationUtil, inputStream, id, rootId);
            readCompetitionData(context, communicationUtil, inputStream, id, rootId);
            readShopAssetData(context, communicationUtil, inputStream, id, rootId);
            readChillerAssetData(context, communicationUtil, inputStream, id, rootId);
            readHangerAssetData(context, communicationUtil, inputStream, id, rootId);
            // The argument order differs from the read order, so match parameters by name when
            // editing. Ints are turned into strings with "" + value, except isHangerAllocated,
            // shopGroup and isTradeLetterAllocated, which pass as ints.
            LoginDao.insertShopListItems("" + rootId, "" + id, shop_name, shopAddress, "" + channelId, chennelName, isDiskDrive, "" + isChillerAvailable, isOffTakeActive, longitude, lattitude, isCompetitionActive, "" + isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive, shopGroup, isTradeLetterAllocated, isPOPActive, isRetailerRemarkActive, measurementTab, isExcelAllocated, pngSku);
        }
    }



    /**
     * Same layout and sub-blocks as readShopData, plus one extra string, isVisited, between
     * shopGroup and isTradeLetterAllocated. Rows are stored with insertSupervisorShopListItemsPNG,
     * which also takes isVisited.
     */
    public void readSupervisorShops(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int rootId) throws Exception {
        int shopsListSize = communicationUtil.readInt(inputStream);
        LOG.debug("shopsListSize " + shopsListSize);
        for (int count = 0; count < shopsListSize; count++) {
            int id = communicationUtil.readInt(inputStream);
            LOG.debug("id " + id);
            String shop_name = communicationUtil.readString(inputStream);
            LOG.debug("shop_name " + shop_name);
            String shopAddress = communicationUtil.readString(inputStream);
            LOG.debug("shopAddress " + shopAddress);
            String longitude = communicationUtil.readString(inputStream);
            LOG.debug("longitude " + longitude);
            String lattitude = communicationUtil.readString(inputStream);
            LOG.debug("lattitude " + lattitude);
            int shopGroup = communicationUtil.readInt(inputStream);
            LOG.debug("shopGroup " + shopGroup);

            // The only field readShopData does not have; dropping this read would shift every
            // later field by one string.
            String isVisited = communicationUtil.readString(inputStream);
            LOG.debug("isVisited " + isVisited);
            int isTradeLetterAllocated = communicationUtil.readInt(inputStream);
            LOG.debug("isTradeLetterAllocated " + isTradeLetterAllocated);


            int channelId = communicationUtil.readInt(inputStream);
            LOG.debug("channelId " + channelId);
            String chennelName = communicationUtil.readString(inputStream);
            LOG.debug("chennelName " + chennelName);
            int isChillerAvailable = communicationUtil.readInt(inputStream);
            LOG.debug("isChillerAvailable " + isChillerAvailable);
            int isChillerVerificationTab = communicationUtil.readInt(inputStream);
            LOG.debug("isChillerVerificationTab " + isChillerVerificationTab);
            int isHangerAllocated = communicationUtil.readInt(inputStream);
            LOG.debug("isHangerAllocated " + isHangerAllocated);
            String isOffTakeActive = communicationUtil.readString(inputStream);
            LOG.debug("isOffTakeActive " + isOffTakeActive);
            String isCompetitionActive = communicationUtil.readString(inputStream);
            LOG.debug("isCompetitionActive " + isCompetitionActive);
            String isRTMRemarksActive = communicationUtil.readString(inputStream);
            LOG.debug("isRTMRemarksActive " + isRTMRemarksActive);
            if (isRTMRemarksActive.equals("Y")) {
                readRTMShopData(context, communicationUtil, inputStream, id);
            }

            String isRetailerRemarkActive = communicationUtil.readString(inputStream);
            LOG.debug("isRetailerRemarkActive " + isRetailerRemarkActive);
            String isDiskDrive = communicationUtil.readString(inputStream);
            LOG.debug("isDiskDrive " + isDiskDrive);
            if (isDiskDrive.equalsIgnoreCase("Y")) {
                readDisplayDriveData(context, communicationUtil, inputStream, id, rootId);
            }
            String isPOPActive = communicationUtil.readString(inputStream);
            LOG.debug("isPOPActive " + isPOPActive);
            String isExcelAllocated = communicationUtil.readString(inputStream);
            String measurementTab = communicationUtil.readString(inputStream);
            String pngSku = communicationUtil.readString(inputStream);

            readOFFTakeData(context, communicationUtil, inputStream, id, rootId);
            readCompetitionData(context, communicationUtil, inputStream, id, rootId);
            readShopAssetData(context, communicationUtil, inputStream, id, rootId);
            readChillerAssetData(context, communicationUtil, inputStream, id, rootId);
            readHangerAssetData(context, communicationUtil, inputStream, id, rootId);


            // isVisited is passed between measurementTab and isExcelAllocated; the other arguments
            // follow the same pattern as in readShopData.
            LoginDao.insertSupervisorShopListItemsPNG("" + rootId, "" + id, shop_name, shopAddress, "" + channelId, chennelName, isDiskDrive, "" + isChillerAvailable, isOffTakeActive, longitude, lattitude, isCompetitionActive, "" + isChillerVerificationTab, isHangerAllocated, isRTMRemarksActive, shopGroup, isTradeLetterAllocated, isPOPActive, isRetailerRemarkActive, measurementTab, isVisited, isExcelAllocated, pngSku);
        }


    }


    /**
     * Reads three nested levels, channels, then categories, then products, and stores them with
     * type tag 0; readChillerData and readHangerData use 1 and 2. Channel categories carry four
     * more fields and products one more int than the chiller or hanger layouts, so the readers are
     * not interchangeable. Example: 1 channel with 2 categories of 3 products each gives 1 channel
     * row, 2 category rows and 6 rows in each product table.
     */
    public void readChannelData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) throws Exception {
        int channelListSize = communicationUtil.readInt(inputStream);
        LOG.debug("channelListSize " + channelListSize);
        for (int count = 0; count < channelListSize; count++) {
            int channelId = communicationUtil.readInt(inputStream);
            LOG.debug("channelId " + channelId);
            String channelTitle = communicationUtil.readString(inputStream);
            LOG.debug("channelTitle " + channelTitle);
            LoginDao.insertChennel("" + channelId, channelTitle, 0);

            int categoryListSize = communicationUtil.readInt(inputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int catCount = 0; catCount < categoryListSize; catCount++) {
                int categoryId = communicationUtil.readInt(inputStream);
                LOG.debug("categoryId " + categoryId);
                String cateogryName = communicationUtil.readString(inputStream);
                LOG.debug("categoryName " + cateogryName);
                String takePictureSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                String postTakePictureSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("postTakePictureSubCategory " + postTakePictureSubCategory);
                int assetTypeId = communicationUtil.readInt(inputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtil.readString(inputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String categoryTakePicture = communicationUtil.readString(inputStream);
                LOG.debug("categoryTakePicture " + categoryTakePicture);
                String postCategoryPicture = communicationUtil.readString(inputStream);
                LOG.debug("postCategoryPicture " + postCategoryPicture);
                String rtmRemark = communicationUtil.readString(inputStream);
                LOG.debug("rtmRemark " + rtmRemark);
                int categoryOrderTag = communicationUtil.readInt(inputStream);
                // Category and asset-type names are trimmed before storage. This row goes through
                // MerchandiserDataDao, while chiller and hanger categories use
                // LoginDao.insertCategoryListItems.
                MerchandiserDataDao.insertCategoryListItems("" + categoryId, cateogryName.trim(), "" + assetTypeId, assetTypeName.trim(), "" + channelId, "" + channelTitle, hasSubCategory, categoryTakePicture, takePictureSubCategory, 0, rtmRemark, categoryOrderTag, postCategoryPicture,postTakePictureSubCategory);

                int productSize = communicationUtil.readInt(inputStream);
                LOG.debug("productSize " + productSize);
                for (int ps = 0; ps < productSize; ps++) {
                    int productId = communicationUtil.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtil.readString(inputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtil.readString(inputStream);
                    LOG.debug("mustHave " + mustHave);
                    int isPng = communicationUtil.readInt(inputStream);
                    int productOrder = communicationUtil.readInt(inputStream);
                    // Each product is written twice: as a product-to-category link and as the
                    // product row itself, tagged with the channel id.
                    LoginDao.insertProductAssetCategoryItems("" + productId, "" + categoryId, 0);
                    LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 0, "" + channelId, isPng, productOrder);
                }
            }
        }
        // Called once after all channels are read, including when the count is zero.
        LoadDataDao.populatNonSyncProducts();
    }


    /**
     * Same nesting as readChannelData with type tag 1. A category carries only id, name,
     * subcategory-picture flag, asset type id and name, sub-category flag and picture flag. A
     * product carries only id, name, mustHave and order.
     */
    public void readChillerData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) throws Exception {
        int chillerListSize = communicationUtil.readInt(inputStream);
        LOG.debug("chillerSize " + chillerListSize);
        for (int count = 0; count < chillerListSize; count++) {
            int channelId = communicationUtil.readInt(inputStream);
            LOG.debug("chillerId " + channelId);
            String channelTitle = communicationUtil.readString(inputStream);
            LOG.debug("chillerTitle " + channelTitle);
            LoginDao.insertChennel("" + channelId, channelTitle, 1);

            int categoryListSize = communicationUtil.readInt(inputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int catCount = 0; catCount < categoryListSize; catCount++) {
                int categoryId = communicationUtil.readInt(inputStream);
                LOG.debug("categoryId " + categoryId);
                String cateogryName = communicationUtil.readString(inputStream);
                LOG.debug("categoryName " + cateogryName);
                String takePictureSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                int assetTypeId = communicationUtil.readInt(inputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtil.readString(inputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String categoryTakePicture = communicationUtil.readString(inputStream);
                LOG.debug("categoryTakePicture " + categoryTakePicture);
                Log.i("CATEGORY NAME", "*****" + cateogryName);
                // The three trailing category fields that this section does not send are stored as
                // N.
                LoginDao.insertCategoryListItems("" + categoryId, cateogryName.trim(), "" + assetTypeId, assetTypeName.trim(), "" + channelId, "" + channelTitle, hasSubCategory, categoryTakePicture, takePictureSubCategory, 1, "N","N","N");

                int productSize = communicationUtil.readInt(inputStream);
                LOG.debug("productSize " + productSize);
                for (int ps = 0; ps < productSize; ps++) {
                    int productId = communicationUtil.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtil.readString(inputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtil.readString(inputStream);
                    // Product order follows mustHave on the wire, ahead of the debug line that
                    // logs mustHave.
                    int productOrder = communicationUtil.readInt(inputStream);
                    LOG.debug("mustHave " + mustHave);
                    Log.i("PRODUCT NAME", "><" + productName);
                    LoginDao.insertProductAssetCategoryItems("" + productId, "" + categoryId, 1);
                    // Stored with "-1" in place of a channel id and with no isPng value.
                    LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 1, "-1", productOrder);
                }
            }
        }
    }

    /**
     * Same wire layout as readChillerData; only the stored type tag differs (2). The chiller-named
     * locals and log labels here hold hanger records.
     */
    public void readHangerData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) throws Exception {
        int chillerListSize = communicationUtil.readInt(inputStream);
        LOG.debug("chillerSize " + chillerListSize);
        for (int count = 0; count < chillerListSize; count++) {
            int channelId = communicationUtil.readInt(inputStream);
            LOG.debug("hangerId " + channelId);
            String channelTitle = communicationUtil.readString(inputStream);
            LOG.debug("hangerTitle " + channelTitle);
            LoginDao.insertChennel("" + channelId, channelTitle, 2);

            int categoryListSize = communicationUtil.readInt(inputStream);
            LOG.debug("categoryListSize " + categoryListSize);
            for (int catCount = 0; catCount < categoryListSize; catCount++) {
                int categoryId = communicationUtil.readInt(inputStream);
                LOG.debug("categoryId " + categoryId);
                String cateogryName = communicationUtil.readString(inputStream);
                LOG.debug("categoryName " + cateogryName);
                String takePictureSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                int assetTypeId = communicationUtil.readInt(inputStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = communicationUtil.readString(inputStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = communicationUtil.readString(inputStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String categoryTakePicture = communicationUtil.readString(inputStream);
                LOG.debug("categoryTakePicture " + categoryTakePicture);
                Log.i("CATEGORY NAME", "*****" + cateogryName);
                LoginDao.insertCategoryListItems("" + categoryId, cateogryName.trim(), "" + assetTypeId, assetTypeName.trim(), "" + channelId, "" + channelTitle, hasSubCategory, categoryTakePicture, takePictureSubCategory, 2, "N","N","N");

                int productSize = communicationUtil.readInt(inputStream);
                LOG.debug("productSize " + productSize);
                for (int ps = 0; ps < productSize; ps++) {
                    int productId = communicationUtil.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productName = communicationUtil.readString(inputStream);
                    LOG.debug("productName " + productName);
                    String mustHave = communicationUtil.readString(inputStream);
                    int productOrder = communicationUtil.readInt(inputStream);
                    LOG.debug("mustHave " + mustHave);
                    Log.i("PRODUCT NAME", "><" + productName);
                    LoginDao.insertProductAssetCategoryItems("" + productId, "" + categoryId, 2);
                    LoginDao.insertProductListItems("" + categoryId, "" + productId, productName.trim(), mustHave, 2, "-1", productOrder);
                }
            }
        }
    }


    /**
     * Reads one shop's display-drive groups: a group count, then per group an id, name and product
     * count, followed by id and title pairs. Each product becomes a DisplayDriveOb row stamped
     * with the root and shop ids. Unlike the other readers, it catches its own failures, clears
     * the completion flag, logs and rethrows as RuntimeException, so the enclosing shop loop still
     * stops.
     */
    public void readDisplayDriveData(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int shopId, int rootId) {
        try {
            int sizeDisplayDriveList = communicationUtil.readInt(inputStream);
            LOG.debug("sizeDisplayDriveList " + sizeDisplayDriveList);
            for (int count = 0; count < sizeDisplayDriveList; count++) {
                int groupId = communicationUtil.readInt(inputStream);
                LOG.debug("groupId " + groupId);
                String groupName = communicationUtil.readString(inputStream);
                LOG.debug("groupName " + groupName);
                int productCount = communicationUtil.readInt(inputStream);
                LOG.debug("productCount " + productCount);
                for (int count2 = 0; count2 < productCount; count2++) {
                    int productId = communicationUtil.readInt(inputStream);
                    LOG.debug("productId " + productId);
                    String productTitle = communicationUtil.readString(inputStream);
                    LOG.debug("productTitle " + productTitle);
                    DisplayDriveOb disDrive = new DisplayDriveOb();
                    disDrive.setRootId("" + rootId);
                    disDrive.setShopId("" + shopId);
                    disDrive.setProductId("" + productId);
                    disDrive.setProductTitle(productTitle);
                    disDrive.setGroupId("" + groupId);
                    disDrive.setGroupName(groupName);
                    MerchandiserDataDao.insertDisplayDrive(disDrive);
                }
            }
            // Runs after each shop's groups are stored, so a route with three display-drive shops
            // triggers it three times.
            LoadDataDao.populateDisplayDriveItemsItems();

        } catch (IOException e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", "readDisplayDriveData", e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", "readDisplayDriveData", e);
            throw new RuntimeException(e);
        }
    }


    /**
     * Reads one shop's off-take group assignments. The picture status, and a button title after a
     * Y status, are sent only when the count is positive; a zero count is the whole block. Both
     * values go to UserPreferences, not per shop, so the last shop with a non-empty list sets
     * them. Example: count 2 with status Y reads int 2, string Y, a title, then two group ids and
     * inserts two rows.
     */
    public void readOFFTakeData(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int shopId, int rootId) throws Exception {
        int sizeOffTakeList = communicationUtil.readInt(inputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        if (sizeOffTakeList > 0) {
            String isOfftakePictureStatus = communicationUtil.readString(inputStream);
            LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);
            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);
            if (isOfftakePictureStatus.equals("Y")) {
                String isOfftakePictureButtonTitle = communicationUtil.readString(inputStream);
                LOG.debug("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, isOfftakePictureButtonTitle);
            }
            for (int count = 0; count < sizeOffTakeList; count++) {
                int groupId = communicationUtil.readInt(inputStream);
                LOG.debug("groupId " + groupId);

                LoginDao.insertOffTakeShopData(groupId, shopId, rootId);

            }

        }

    }


    /**
     * Reads the off-take group catalogue: per group an id, name and picture status, then a
     * count-prefixed list of product id and title pairs linked to that group id.
     */
    public void readOffTakeDetailData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) throws Exception {

        int sizeOffTakeList = communicationUtil.readInt(inputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        for (int count = 0; count < sizeOffTakeList; count++) {
            int groupId = communicationUtil.readInt(inputStream);
            LOG.debug("groupId " + groupId);
            String groupName = communicationUtil.readString(inputStream);
            LOG.debug("groupName " + groupName);
            String groupPictureStatus = communicationUtil.readString(inputStream);
            LOG.debug("groupPictureStatus " + groupPictureStatus);

            // The group row is written before its products are read, so a failure partway through
            // leaves the group stored with only part of its products.
            MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);


            int productCount = communicationUtil.readInt(inputStream);
            LOG.debug("productCount " + productCount);

            for (int count2 = 0; count2 < productCount; count2++) {
                int productId = communicationUtil.readInt(inputStream);
                LOG.debug("productId " + productId);
                String productTitle = communicationUtil.readString(inputStream);
                LOG.debug("productTitle " + productTitle);
                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);

            }


        }

    }


    /**
     * Each remark sends seven fields in order: id, name, type id, type title, availability, a
     * price-allocated int and its name.
     */
    public void readRemarksData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) throws Exception {
        int remarkListSize = communicationUtil.readInt(inputStream);
        LOG.debug("remarkListSize " + remarkListSize);
        for (int count = 0; count < remarkListSize; count++) {
            int remarkId = communicationUtil.readInt(inputStream);
            LOG.debug("remarkId " + remarkId);
            String remarkName = communicationUtil.readString(inputStream);
            LOG.debug("remarkName " + remarkName);
            int remarkTypeId = communicationUtil.readInt(inputStream);
            LOG.debug("remarkTypeId " + remarkTypeId);
            String remarkTypeTitle = communicationUtil.readString(inputStream);
            String availability = communicationUtil.readString(inputStream);
            int priceAllocated = communicationUtil.readInt(inputStream);
            String priceAllocatedName = communicationUtil.readString(inputStream);
            // Logs the type title read three fields earlier; where this line sits says nothing
            // about wire order.
            LOG.debug("remarkTypeTile " + remarkTypeTitle);
            LoginDao.insertRemarksItems("" + remarkId, remarkName, "" + remarkTypeId, remarkTypeTitle, availability, priceAllocated, priceAllocatedName);
        }
        // Both populate calls run once after the loop, including when the list is empty.
        LoadDataDao.populateRemarksListItems();
        LoadDataDao.populateRetailerRemarksTitle();
    }

}
