/*
 * Parses the binary login stream for this login type and stores each section through the DAOs.
 * Every value is read in strict sequence from the shared stream, so each method must consume
 * exactly its section before the next one starts. readData reads profile, route, remarks, off-take
 * detail and RTM sections in that order. It sets the data-completed preference to true only when
 * all five finish without an exception. readShopData reads a counted list of shops, each with its
 * flags and nested sections, and writes a shop row per shop. Product refresh and supervisor shop
 * reading consume nothing.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TertiaryLoginHelper extends HelperModel implements HelperInterface {
    Logger LOG = LoggerFactory.getLogger(HangerLoginHelper.class);

    @Override
    public void readData(Context cntx, CommunicationUtil utils, InputStream inputStream) {
        try {
            readProfileData(cntx, utils, inputStream);
            readRouteData(cntx, utils, inputStream);
            readRemarksData(cntx, utils, inputStream);
            readOffTakeDetailData(cntx, utils, inputStream);
            readRTMData(cntx, utils, inputStream);
            UserPreferences.getPreferences().setDataCompleted(cntx, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(cntx, false);
        }
    }

    @Override
    public void refreshProducts(Context cntx, CommunicationUtil utils,
                                InputStream inputStream) {
    }

    @Override
    public void readSupervisorShops(Context cntx, CommunicationUtil utils,
                                    InputStream inputStream, int login_id) throws Exception {
    }

    @Override
    public void readShopData(Context cntx, CommunicationUtil utils,
                             InputStream inputStream, int login_id) throws Exception {
        // The list count comes first, then that many shop records. Each record's length depends on
        // its flags and nested section counts.
        int shopsListSize = utils.readInt(inputStream);
        LOG.debug("shopsListSize " + shopsListSize);
        Log.e("shopsListSize", shopsListSize + "");
        for (int i = 0; i < shopsListSize; i++) {
            int shop_id = utils.readInt(inputStream);
            LOG.info("id " + shop_id);
            String shop_name = utils.readString(inputStream);
            LOG.info("shop_name " + shop_name);
            String shopAddress = utils.readString(inputStream);
            LOG.info("shopAddress " + shopAddress);
            String longitude = utils.readString(inputStream);
            LOG.info("longitude " + longitude);
            String lattitude = utils.readString(inputStream);
            LOG.info("lattitude " + lattitude);
            int chillerId = utils.readInt(inputStream);
            LOG.info("shopGroup " + chillerId);
            int tradeLetterId = utils.readInt(inputStream);
            LOG.info("isTradeLetterAllocated " + tradeLetterId);
            int chennelId = utils.readInt(inputStream);
            LOG.info("channelId " + chennelId);
            String chennelName = utils.readString(inputStream);
            LOG.info("chennelName " + chennelName);
            int isChillerAvailable = utils.readInt(inputStream);
            LOG.info("isChillerAvailable " + isChillerAvailable);
            int isupervisorTabEnable = utils.readInt(inputStream);
            LOG.info("isChillerVerificationTab " + isupervisorTabEnable);
            int hangerAvailability = utils.readInt(inputStream);
            LOG.info("isHangerAllocated " + hangerAvailability);
            String isOffTakeActive = utils.readString(inputStream);
            LOG.info("isOffTakeActive " + isOffTakeActive);
            String isComptActive = utils.readString(inputStream);
            LOG.info("isCompetitionActive " + isComptActive);
            String isRTMRemarksActive = utils.readString(inputStream);
            LOG.info("isRTMRemarksActive " + isRTMRemarksActive);
            // The RTM shop section sits between the RTM flag and the retailer remark flag only
            // when the flag is exactly "Y". Otherwise the next string is read as the retailer
            // remark flag.
            if (isRTMRemarksActive.equals("Y")) {
                readRTMShopData(cntx, utils, inputStream, shop_id);
            }
            String isRetailerRemarkActive = utils.readString(inputStream);
            LOG.info("isRetailerRemarkActive " + isRetailerRemarkActive);
            // These four nested sections are read for every shop and in this order, whatever the
            // flags above say.
            readOFFTakeData(cntx, utils, inputStream, shop_id, login_id);
            readCompetitionData(cntx, utils, inputStream, shop_id, login_id);
            readShopAssetData(cntx, utils, inputStream, shop_id, login_id);
            readChillerAssetData(cntx, utils, inputStream, shop_id, login_id);

            // The row is inserted only after all nested sections are read, so a read failure
            // partway through a shop leaves that shop unsaved. The literal "N" values and the
            // empty string are fixed for this login type.
            LoginDao.insertShopListItems(login_id + "", shop_id + "", shop_name,
                    shopAddress, chennelId + "", chennelName, "N", isChillerAvailable + "",
                    isOffTakeActive, longitude, lattitude, isComptActive,
                    isupervisorTabEnable + "", hangerAvailability, isRTMRemarksActive, chillerId,
                    tradeLetterId, "N", isRetailerRemarkActive, "");
        }
    }

    /**
     * A route refresh carries only the route section and the off-take detail section, in that
     * order. Errors are printed and not rethrown; a partial read marks the data incomplete.
     */
    @Override
    public void refreshRoutes(Context cntx, CommunicationUtil utils, InputStream inputStream) {
        try {
            readRouteData(cntx, utils, inputStream);
            readOffTakeDetailData(cntx, utils, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            UserPreferences.getPreferences().setDataCompleted(cntx, false);
        }
    }

    /**
     * Reads a count of off-take group ids for one shop. Only when the count is above zero does a
     * picture-status string come first, followed by a title only if that status is "Y". For
     * example, count 2 with status "N" reads the string and then ids 5 and 7, giving two inserts
     * and no title. The status and title are kept in global preferences, so each shop's values
     * overwrite the previous shop's.
     */
    @Override
    public void readOFFTakeData(Context cntx, CommunicationUtil utils,
                                InputStream inputStream, int shop_id, int login_id) throws Exception {

        int sizeOffTakeList = utils.readInt(inputStream);
        LOG.info("sizeOffTakeList " + sizeOffTakeList);
        if (sizeOffTakeList > 0) {
            String isOfftakePictureStatus = utils.readString(inputStream);
            LOG.info("isOfftakePictureStatus " + isOfftakePictureStatus);
            UserPreferences
                    .getPreferences()
                    .setOffTakePictureStatus(cntx,
                            isOfftakePictureStatus);
            if (isOfftakePictureStatus.equals("Y")) {
                String isOfftakePictureButtonTitle = utils.readString(inputStream);
                LOG.info("isOfftakePictureButtonTitle " + isOfftakePictureButtonTitle);
                UserPreferences
                        .getPreferences()
                        .setOffTakePictureTitle(cntx,
                                isOfftakePictureButtonTitle);
            }

            for (int i = 0; i < sizeOffTakeList; i++) {
                int group_id = utils.readInt(inputStream);
                LOG.info("groupId " + group_id);
                LoginDao.insertOffTakeShopData(group_id, shop_id, login_id);
            }
        }
    }

    /**
     * Each group is encoded as an int id, name, picture status, int product count, and then that
     * many (int id, string name) pairs. For example, one group with two products reads int,
     * string, string, int, int, string, int, string. The group row is inserted before its products
     * are read.
     */
    private void readOffTakeDetailData(Context cntx, CommunicationUtil utils,
                                       InputStream inputStream) throws Exception {

        int sizeOffTakeList = utils.readInt(inputStream);
        LOG.info("sizeOffTakeList " + sizeOffTakeList);
        for (int i = 0; i < sizeOffTakeList; i++) {
            int group_id = utils.readInt(inputStream);
            LOG.info("groupId " + group_id);
            String groupName = utils.readString(inputStream);
            LOG.info("groupName " + groupName);
            String groupPictureStatus = utils.readString(inputStream);
            LOG.info("groupPictureStatus " + groupPictureStatus);
            MerchandiserDataDao.insertOffTakeGroupData(group_id, groupName, groupPictureStatus);
            int sizeOfProductListSelected = utils.readInt(inputStream);
            LOG.info("productCount " + sizeOfProductListSelected);
            for (int j = 0; j < sizeOfProductListSelected; j++) {
                int productId = utils.readInt(inputStream);
                LOG.info("productId " + productId);
                String productName = utils.readString(inputStream);
                LOG.info("productTitle " + productName);
                LoginDao.insertOffTakeGroupProductData(group_id, productId, productName);
            }
        }
    }
}
