/*
 * Parses the login payload for a chiller-type project from one binary stream and stores each
 * section through the DAOs. readData reads the sections in a fixed order: profile, routes,
 * channels, planograms, remarks, complaints, off-take details, chillers and RTM. The stream
 * carries no section markers, so each reader must consume its section before the next one starts.
 * Readers not declared here are inherited. The refresh methods reuse single section readers for
 * partial updates. The shared data-completed preference records whether a full parse succeeded,
 * and Login checks it afterwards.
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

public class ChillerLoginHelper extends HelperModel implements HelperInterface {
    /**
     * Every parsed field is written to this logger at debug level, so a stream that is read out of
     * step can be traced field by field.
     */
    Logger LOG = LoggerFactory.getLogger(ChillerLoginHelper.class);

    /**
     * Any exception from a reader stops the sequence and sets data-completed to false. Rows
     * already inserted by earlier readers are not undone here. For example, an IOException in
     * readChillerData leaves profile through off-take details stored and never reaches
     * readRTMData.
     */
    @Override
    public void readData(Context context, CommunicationUtil commUtil, InputStream inStream) {
        try {
            readProfileData(context, commUtil, inStream);
            readRouteData(context, commUtil, inStream);
            readChannelData(context, commUtil, inStream);
            readPlanogramData(context, commUtil, inStream);
            readRemarksData(context, commUtil, inStream);
            readComplaintsData(context, commUtil, inStream);
            readOffTakeDetailData(context, commUtil, inStream);
            readChillerData(context, commUtil, inStream);
            readRTMData(context, commUtil, inStream);
            // This is reached only after all nine sections parse. Login reads this flag to decide
            // whether to go on.
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Reads only the route section. Any exception is swallowed without touching the data-completed
     * flag.
     */
    @Override
    public void refreshRoutes(Context context, CommunicationUtil commUtil, InputStream inStream) {
        try {
            readRouteData(context, commUtil, inStream);
        } catch (Exception e) {

        }
    }

    /**
     * Expects the channel section followed directly by the chiller section, the same relative
     * order as in readData. A failure clears data-completed and is logged.
     */
    @Override
    public void refreshProducts(Context context, CommunicationUtil commUtil, InputStream inStream) {
        try {
            readChannelData(context, commUtil, inStream);
            readChillerData(context, commUtil, inStream);

        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            LOG.error("refreshProducts", e);
        }
    }

    /**
     * Reads a three-level nested list (channels, then categories, then products), with every level
     * prefixed by an int count. Fields must be read in exactly this order because the stream has
     * no tags; reading one field too few or too many shifts every later value. Rows are stored
     * with type flag 0, which separates them from the chiller rows written with 1. A count of
     * zero, or a negative one, skips that level because the loop condition fails at once.
     */
    @Override
    public void readChannelData(Context context, CommunicationUtil commUtil, InputStream inStream) throws Exception {

        int sizeChannelList = commUtil.readInt(inStream);
        LOG.debug("channelListSize " + sizeChannelList);
        for (int i = 0; i < sizeChannelList; i++) {
            int channelId = commUtil.readInt(inStream);
            LOG.debug("channelId " + channelId);
            String channelTitle = commUtil.readString(inStream);
            LOG.debug("channelTitle " + channelTitle);
            // The channel row is written before its categories are read, so it stays even if a
            // later field fails.
            LoginDao.insertChennel(channelId + "", channelTitle, 0);
            int sizeCategotyList = commUtil.readInt(inStream);
            LOG.debug("categoryListSize " + sizeCategotyList);
            for (int j = 0; j < sizeCategotyList; j++) {
                int categoryId = commUtil.readInt(inStream);
                LOG.debug("categoryId " + categoryId);
                String categoryTitle = commUtil.readString(inStream);
                LOG.debug("categoryName " + categoryTitle);
                // This string arrives before the asset type fields even though it is passed in a
                // later DAO parameter. The read order follows the stream, not the DAO signature.
                String takePictureSubCategoryProduct = commUtil.readString(inStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategoryProduct);
                int assetTypeId = commUtil.readInt(inStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = commUtil.readString(inStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = commUtil.readString(inStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String takePictureCategory = commUtil.readString(inStream);
                LOG.debug("categoryTakePicture " + takePictureCategory);
                String rtmRemark = commUtil.readString(inStream);
                LOG.debug("rtmRemark " + rtmRemark);

                // Category and asset type names are trimmed. Flag 0 marks a channel category, the
                // remark comes from the stream, and the last two flags are fixed at "N".
                LoginDao.insertCategoryListItems(categoryId + "", categoryTitle.trim(), assetTypeId + "",
                        assetTypeName.trim(), channelId + "", channelTitle + "", hasSubCategory, takePictureCategory,
                        takePictureSubCategoryProduct, 0, rtmRemark, "N", "N");

                int sizeProductList = commUtil.readInt(inStream);
                LOG.debug("productSize " + sizeProductList);

                for (int k = 0; k < sizeProductList; k++) {
                    int productId = commUtil.readInt(inStream);
                    LOG.debug("productId " + productId);
                    String productTitle = commUtil.readString(inStream);
                    LOG.debug("productName " + productTitle);
                    String mustHave = commUtil.readString(inStream);
                    LOG.debug("mustHave " + mustHave);
                    // Priority is the last field of each product and is not logged. It must still
                    // be read so that the next product starts at its id.
                    int priority = commUtil.readInt(inStream);

                    // Each product is linked to its category and also stored as a list item
                    // carrying its channel id, both with flag 0.
                    LoginDao.insertProductAssetCategoryItems(productId + "", categoryId + "", 0);
                    LoginDao.insertProductListItems(categoryId + "", productId + "", productTitle.trim(), mustHave, 0,
                            channelId + "", priority);
                }
            }
        }
        // Runs only when the whole channel tree parsed without an exception, after every product
        // above is inserted.
        LoadDataDao.populatNonSyncProducts();
    }

    /**
     * Uses the same channel, category and product layout as readChannelData, but rows are stored
     * with type flag 1. Each category here carries no rtm remark string, so it has one field fewer
     * than a channel category. The two readers cannot share one parser without handling that
     * difference. Products are stored with channel id "-1" instead of the chiller id.
     */
    @Override
    public void readChillerData(Context context, CommunicationUtil commUtil, InputStream inStream) throws Exception {

        int sizeChillerList = commUtil.readInt(inStream);
        LOG.debug("chillerSize " + sizeChillerList);
        for (int i = 0; i < sizeChillerList; i++) {
            int chillerId = commUtil.readInt(inStream);
            LOG.debug("chillerId " + chillerId);
            String chillerTitle = commUtil.readString(inStream);
            LOG.debug("chillerTitle " + chillerTitle);
            LoginDao.insertChennel(chillerId + "", chillerTitle, 1);
            int sizeCategotyList = commUtil.readInt(inStream);
            LOG.debug("categoryListSize " + sizeCategotyList);
            for (int j = 0; j < sizeCategotyList; j++) {
                int categoryId = commUtil.readInt(inStream);
                LOG.debug("categoryId " + categoryId);
                String categoryName = commUtil.readString(inStream);
                LOG.debug("categoryName " + categoryName);
                String takePictureSubCategory = commUtil.readString(inStream);
                LOG.debug("takePictureSubCategory " + takePictureSubCategory);
                int assetTypeId = commUtil.readInt(inStream);
                LOG.debug("assetTypeId " + assetTypeId);
                String assetTypeName = commUtil.readString(inStream);
                LOG.debug("assetTypeName " + assetTypeName);
                String hasSubCategory = commUtil.readString(inStream);
                LOG.debug("hasSubCategory " + hasSubCategory);
                String takePictureCategory = commUtil.readString(inStream);
                LOG.debug("categoryTakePicture " + takePictureCategory);

                Log.i("CATEGORY NAME", "*****" + categoryName);

                // The remark and both trailing flags are fixed at "N" because this section sends
                // no remark.
                LoginDao.insertCategoryListItems(categoryId + "", categoryName.trim(), assetTypeId + "",
                        assetTypeName.trim(), chillerId + "", chillerTitle + "", hasSubCategory, takePictureCategory,
                        takePictureSubCategory, 1, "N", "N", "N");

                int sizeProductList = commUtil.readInt(inStream);
                LOG.debug("productSize " + sizeProductList);

                for (int k = 0; k < sizeProductList; k++) {
                    int productId = commUtil.readInt(inStream);
                    LOG.debug("productId " + productId);
                    String productName = commUtil.readString(inStream);
                    LOG.debug("productName " + productName);
                    String mustHave = commUtil.readString(inStream);
                    // Priority is read before mustHave is logged. Only the read order matters to
                    // the stream.
                    int priority = commUtil.readInt(inStream);

                    LOG.debug("mustHave " + mustHave);

                    Log.i("PRODUCT NAME", "><" + productName);

                    LoginDao.insertProductAssetCategoryItems(productId + "", categoryId + "", 1);
                    LoginDao.insertProductListItems(categoryId + "", productId + "", productName.trim(), mustHave, 1,
                            "-1", priority);
                }
            }
        }
    }

    /**
     * Reads display-drive groups for one shop and rootId. The stream gives a group count, then for
     * each group its id, name and product count, followed by that many product id and title pairs.
     * Each product becomes one DisplayDriveOb row that repeats the group id and name along with
     * the shopId and rootId passed in. Exceptions are caught here rather than thrown, and they set
     * data-completed to false.
     */
    @Override
    public void readDisplayDriveData(Context context, CommunicationUtil commUtil, InputStream inStream, int shopId,
                                     int rootId) {
        try {

            int sizeDisplayDriveList = commUtil.readInt(inStream);
            LOG.debug("sizeDisplayDriveList " + sizeDisplayDriveList);
            for (int i = 0; i < sizeDisplayDriveList; i++) {
                int groupId = commUtil.readInt(inStream);
                LOG.debug("groupId " + groupId);
                String grupName = commUtil.readString(inStream);
                LOG.debug("groupName " + grupName);
                int productCount = commUtil.readInt(inStream);
                LOG.debug("productCount " + productCount);
                for (int j = 0; j < productCount; j++) {
                    int productId = commUtil.readInt(inStream);
                    LOG.debug("productId " + productId);
                    String productName = commUtil.readString(inStream);
                    LOG.debug("productTitle " + productName);

                    DisplayDriveOb displayDriveOb = new DisplayDriveOb();
                    displayDriveOb.setRootId(String.valueOf(rootId));
                    displayDriveOb.setShopId(String.valueOf(shopId));
                    displayDriveOb.setProductId(String.valueOf(productId));
                    displayDriveOb.setProductTitle(productName);
                    displayDriveOb.setGroupId(String.valueOf(groupId));
                    displayDriveOb.setGroupName(grupName);

                    MerchandiserDataDao.insertDisplayDrive(displayDriveOb);
                }

            }
            // Skipped if an exception occurs part-way through the groups.
            LoadDataDao.populateDisplayDriveItemsItems();

        } catch (IOException e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", String.valueOf(e.getMessage()));

        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
            Log.e("readRoutData", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Reads the off-take groups assigned to one shop. A positive count is followed by a
     * picture-status string, then a title string only when that status is exactly "Y", then one
     * group id per count. For example, count 2 with status "N" is followed directly by two ids;
     * with "Y", a title comes first. A count of zero reads nothing more and leaves the stored
     * picture status unchanged. Exceptions go to the caller.
     */
    @Override
    public void readOFFTakeData(Context context, CommunicationUtil commUtil, InputStream inStream, int shopId,
                                int rootId) throws Exception {
        int sizeOffTakeList = commUtil.readInt(inStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        if (sizeOffTakeList > 0) {

            String offTakePictureStatus = commUtil.readString(inStream);
            LOG.debug("isOfftakePictureStatus " + offTakePictureStatus);
            UserPreferences.getPreferences().setOffTakePictureStatus(context, offTakePictureStatus);
            // Only the exact value "Y" means a title follows. "y" or any other value means the
            // next field is the first group id.
            if (offTakePictureStatus.equals("Y")) {

                String offTakePictureTitle = commUtil.readString(inStream);
                LOG.debug("isOfftakePictureButtonTitle " + offTakePictureTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, offTakePictureTitle);
            }

            for (int i = 0; i < sizeOffTakeList; i++) {
                int groupId = commUtil.readInt(inStream);
                LOG.debug("groupId " + groupId);
                LoginDao.insertOffTakeShopData(groupId, shopId, rootId);
            }
        }
    }

    /**
     * Reads the off-take catalogue. For each group it reads the id, name and picture status, then
     * a product count and that many id and title pairs. Group rows go through MerchandiserDataDao
     * and product rows through LoginDao, keyed by group id. This section is part of readData, so
     * any exception here ends the whole login parse.
     */
    private void readOffTakeDetailData(Context context, CommunicationUtil commUtil, InputStream inStream)
            throws Exception {
        int sizeOffTakeList = commUtil.readInt(inStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);
        for (int i = 0; i < sizeOffTakeList; i++) {
            int groupId = commUtil.readInt(inStream);
            LOG.debug("groupId " + groupId);
            String groupName = commUtil.readString(inStream);
            LOG.debug("groupName " + groupName);
            String groupPictureStatus = commUtil.readString(inStream);
            LOG.debug("groupPictureStatus " + groupPictureStatus);

            MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);

            int sizeProductList = commUtil.readInt(inStream);
            LOG.debug("productCount " + sizeProductList);
            for (int k = 0; k < sizeProductList; k++) {
                int productId = commUtil.readInt(inStream);
                LOG.debug("productId " + productId);
                String productTitle = commUtil.readString(inStream);
                LOG.debug("productTitle " + productTitle);

                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
            }
        }
    }

    /**
     * Reads nothing from the stream for this project type.
     */
    @Override
    public void readSupervisorShops(Context context, CommunicationUtil commUtil, InputStream inStream, int shopId)
            throws Exception {
    }
}
