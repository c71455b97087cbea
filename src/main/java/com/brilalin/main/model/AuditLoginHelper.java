/*
 * Reads the audit-role login payload from a binary stream, section by section. CommunicationUtil
 * pulls out ints and strings, and each record is stored through the DAOs. Most section readers
 * come from HelperModel; this class fixes their order and adds the off-take readers. The stream
 * carries no markers, so every reader must consume exactly the fields the server wrote, in the
 * same order, or all later sections are misread. UserPreferences records whether the full read
 * finished, as the data-completed flag.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuditLoginHelper extends HelperModel implements HelperInterface {
    Logger LOG = LoggerFactory.getLogger(AuditLoginHelper.class);

    @Override
    public void readData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            readProfileData(context, communicationUtil, inputStream);
            readRouteData(context, communicationUtil, inputStream);
            readChannelData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
            readRemarksData(context, communicationUtil, inputStream);
            readComplaintsData(context, communicationUtil, inputStream);
            readOffTakeDetailData(context, communicationUtil, inputStream);
            readRTMData(context, communicationUtil, inputStream);
            readAddtionalPictureData(context, communicationUtil, inputStream);
            readPlanogramData(context, communicationUtil, inputStream);
            readQuestionData(context, communicationUtil, inputStream);
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        // Exceptions are printed and mark data as not completed, as readData does, so a failed
        // refresh is visible to the caller.
        try {
            readRouteData(context, communicationUtil, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void refreshProducts(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            readChannelData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Delegates to HelperModel's readSupervisorShopData, and exceptions propagate to the caller.
     */
    @Override
    public void readSupervisorShops(Context context, CommunicationUtil communicationUtil, InputStream inputStream,
                                    int route_id) throws Exception {
        readSupervisorShopData(context, communicationUtil, inputStream, route_id);
    }

    /**
     * Reads the per-shop off-take block: a count, then, only if the count is positive, a picture
     * flag, an optional title and the group ids. For example, a count of 2 with flag "Y" consumes
     * int, string, string, int, int. With flag "N" the title string is absent. A count of zero or
     * less reads nothing more.
     */
    @Override
    public void readOFFTakeData(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int shop_id, int route_id) throws Exception {
        int sizeOffTakeList = communicationUtil.readInt(inputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);

        if (sizeOffTakeList > 0) {

            String isOfftakePictureStatus = communicationUtil.readString(inputStream);
            LOG.debug("isOfftakePictureStatus " + isOfftakePictureStatus);

            UserPreferences.getPreferences().setOffTakePictureStatus(context, isOfftakePictureStatus);

            if (isOfftakePictureStatus.equals("Y")) {
                String getOffTakePictureTitle = communicationUtil.readString(inputStream);
                LOG.debug("isOfftakePictureButtonTitle " + getOffTakePictureTitle);

                UserPreferences.getPreferences().setOffTakePictureTitle(context, getOffTakePictureTitle);
            }

            for (int j = 0; j < sizeOffTakeList; j++) {
                int groupId = communicationUtil.readInt(inputStream);
                LOG.debug("groupId " + groupId);
                // Each group id is stored against this shop and route. The group's name and
                // products come from the separate detail section read by readOffTakeDetailData.
                LoginDao.insertOffTakeShopData(groupId, shop_id, route_id);
            }
        }
    }

    /**
     * Reads the off-take group catalogue as nested counted lists. It starts with a group count,
     * then for each group an id, name, picture status and product count, followed by that many
     * id-title pairs. For example, 1 group holding 3 products is int, then int, string, string,
     * int, then three int-string pairs. The group row is written before its products.
     */
    protected void readOffTakeDetailData(Context context, CommunicationUtil communicationUtil,
                                         InputStream inputStream) throws Exception {
        int sizeOffTakeList = communicationUtil.readInt(inputStream);
        LOG.debug("sizeOffTakeList " + sizeOffTakeList);

        for (int j = 0; j < sizeOffTakeList; j++) {
            int groupId = communicationUtil.readInt(inputStream);
            LOG.debug("groupId " + groupId);

            String groupName = communicationUtil.readString(inputStream);
            LOG.debug("groupName " + groupName);

            String groupPictureStatus = communicationUtil.readString(inputStream);
            LOG.debug("groupPictureStatus " + groupPictureStatus);

            MerchandiserDataDao.insertOffTakeGroupData(groupId, groupName, groupPictureStatus);

            int sizeOffTakeListProducts = communicationUtil.readInt(inputStream);
            LOG.debug("productCount " + sizeOffTakeListProducts);

            for (int k = 0; k < sizeOffTakeListProducts; k++) {
                int productId = communicationUtil.readInt(inputStream);
                LOG.debug("productId " + productId);

                String productTitle = communicationUtil.readString(inputStream);
                LOG.debug("productTitle " + productTitle);

                LoginDao.insertOffTakeGroupProductData(groupId, productId, productTitle);
            }
        }
    }
}
