/*
 * Reads the login payload for another client profile from the same kind of binary stream as
 * AuditLoginHelper. It uses a shorter section order, with planogram right after chillers and no
 * off-take detail, additional-picture or question sections, and its own shop record layout.
 * readShopData decodes each shop field by field, reads the nested blocks that follow it, then
 * stores one row through LoginDao. Supervisor shop reads do nothing here. UserPreferences'
 * data-completed flag records whether the full read finished.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.db.LoginDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CadburyLoginHelper extends HelperModel implements HelperInterface {
    Logger LOG = LoggerFactory.getLogger(AuditLoginHelper.class);

    @Override
    public void readData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            readProfileData(context, communicationUtil, inputStream);
            readRouteData(context, communicationUtil, inputStream);
            readChannelData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
            readPlanogramData(context, communicationUtil, inputStream);
            readRemarksData(context, communicationUtil, inputStream);
            readComplaintsData(context, communicationUtil, inputStream);
            readRTMData(context, communicationUtil, inputStream);

            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    @Override
    public void readShopData(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int route_id) throws Exception {
        int sizeShops = communicationUtil.readInt(inputStream);

        LOG.debug("shopsListSize " + sizeShops);

        Log.e("shopsListSize", "" + sizeShops);

        for (int i = 0; i < sizeShops; i++) {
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

            int channel_id = communicationUtil.readInt(inputStream);
            LOG.debug("channelId " + channel_id);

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

            // The RTM block sits in the middle of the shop record and is present only when the
            // flag is "Y". It must be consumed here, before isRetailerActive is read.
            if (isRTMRemarksActive.equals("Y")) {
                readRTMShopData(context, communicationUtil, inputStream, id);
            }

            String isRetailerActive = communicationUtil.readString(inputStream);
            LOG.debug("isRetailerActive " + isRetailerActive);

            // These four nested blocks follow every shop record and are read unconditionally, each
            // with this shop's id and the route id. readOFFTakeData is not overridden in this
            // class, so it is not the AuditLoginHelper version.
            readOFFTakeData(context, communicationUtil, inputStream, id, route_id);
            readCompetitionData(context, communicationUtil, inputStream, id, route_id);
            readShopAssetData(context, communicationUtil, inputStream, id, route_id);
            readChillerAssetData(context, communicationUtil, inputStream, id, route_id);
            // The row is written only after all nested blocks are read, so an exception mid-shop
            // stores nothing for that shop. Numeric ids and flags are turned into strings by
            // concatenation, while isHangerAllocated, shopGroup and isTradeLetterAllocated are
            // passed as ints, and the two "N" values are fixed for this profile.
            LoginDao.insertShopListItems("" + route_id, "" + id,
                    shop_name, shopAddress, "" + channel_id,
                    chennelName, "N",
                    "" + isChillerAvailable, isOffTakeActive,
                    longitude, lattitude, isCompetitionActive,
                    "" + isChillerVerificationTab, isHangerAllocated,
                    isRTMRemarksActive,
                    shopGroup, isTradeLetterAllocated, "N", isRetailerActive, "");
        }

    }

    /**
     * Reads and stores nothing, so the stream position is unchanged after the call.
     */
    @Override
    public void readSupervisorShops(Context context, CommunicationUtil communicationUtil, InputStream inputStream,
                                    int route_id) throws Exception {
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

    @Override
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            readRouteData(context, communicationUtil, inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }

    }
}
