/*
 * Parses the login payload for a hanger-type project from one binary stream. readData reads
 * profile, routes, channels, planograms, remarks, off-take details and RTM, with no complaints or
 * chiller section. The channel, profile, route, planogram, remarks and RTM readers are inherited
 * rather than declared here. The sections carry no markers, so this sequence has to match what the
 * server sends; one extra or absent section misreads everything after it. The data-completed
 * preference records whether the full parse succeeded, while the refresh methods print failures
 * without changing it.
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

public class HangerLoginHelper extends HelperModel implements HelperInterface {

    Logger LOG = LoggerFactory.getLogger(HangerLoginHelper.class);

    /**
     * The flag is set to true only after all seven sections parse. Any exception sets it to false
     * and stops the sequence, without removing rows already inserted.
     */
    @Override
    public void readData(Context context, CommunicationUtil commUtil, InputStream inStream) {
        try {
            readProfileData(context, commUtil, inStream);
            readRouteData(context, commUtil, inStream);
            readChannelData(context, commUtil, inStream);
            readPlanogramData(context, commUtil, inStream);
            readRemarksData(context, commUtil, inStream);
            readOffTakeDetailData(context, commUtil, inStream);
            readRTMData(context, commUtil, inStream);
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void refreshRoutes(Context context, CommunicationUtil commUtil, InputStream inStream) {
        try {
            readRouteData(context, commUtil, inStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes only the channel section, since this project type has no chiller section. Failures
     * are printed and the data-completed flag is left as it was.
     */
    @Override
    public void refreshProducts(Context context, CommunicationUtil commUtil, InputStream inStream) {
        try {
            readChannelData(context, commUtil, inStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a group count, then for each group its id, name and product count, followed by product
     * id and title pairs. Each product is stored as one DisplayDriveOb with the given shopId and
     * rootId. Exceptions are caught here and set data-completed to false.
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
            // Reached only when every group parsed.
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
     * A positive count is followed by a picture-status string, then a title string only when the
     * status is exactly "Y", then one group id per count. A zero count reads nothing further. Each
     * id is linked to the given shopId and rootId.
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
            if (offTakePictureStatus.equals("Y")) {

                String offTakePictureTitle = commUtil.readString(inStream);
                LOG.debug("isOfftakePictureButtonTitle " + offTakePictureTitle);
                UserPreferences.getPreferences().setOffTakePictureTitle(context, offTakePictureTitle);
            }

            for (int i = 0; i < sizeOffTakeList; i++){
                int groupId = commUtil.readInt(inStream);
                LOG.debug("groupId " + groupId);
                LoginDao.insertOffTakeShopData(groupId, shopId, rootId);
            }
        }
    }

    /**
     * Each group is read as its id, name and picture status, then a product count and that many id
     * and title pairs. The group row is inserted before its products are read, so a failure
     * part-way keeps the group with only some of its products.
     */
    private void readOffTakeDetailData(Context context, CommunicationUtil commUtil, InputStream inStream) throws Exception {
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
     * Reads nothing, so the stream is left where it was.
     */
    @Override
    public void readSupervisorShops(Context context, CommunicationUtil commUtil, InputStream inStream, int shopId)
            throws Exception {
    }
}
