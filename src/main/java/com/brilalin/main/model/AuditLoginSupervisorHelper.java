/*
 * Changes the audit login read for the supervisor role. The full payload has no route or question
 * section and carries a merchandiser list between the RTM and additional-picture sections. The
 * off-take readers and the product refresh are inherited unchanged from AuditLoginHelper.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

public class AuditLoginSupervisorHelper extends AuditLoginHelper {

    @Override
    public void readData(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        try {
            readProfileData(context, communicationUtil, inputStream);
            readChannelData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
            readRemarksData(context, communicationUtil, inputStream);
            readComplaintsData(context, communicationUtil, inputStream);
            readOffTakeDetailData(context, communicationUtil, inputStream);
            readRTMData(context, communicationUtil, inputStream);
            readMerchandiserList(context, communicationUtil, inputStream);
            readAddtionalPictureData(context, communicationUtil, inputStream);
            readPlanogramData(context, communicationUtil, inputStream);
            UserPreferences.getPreferences().setDataCompleted(context, true);
        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * This override and readSupervisorShopData below only forward to the parent, so behaviour is
     * the same as if they were absent.
     */
    @Override
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil, InputStream inputStream) {
        super.refreshRoutes(context, communicationUtil, inputStream);
    }

    @Override
    public void readSupervisorShopData(Context context, CommunicationUtil communicationUtil, InputStream inputStream,
                                       int route_id) throws Exception {
        super.readSupervisorShopData(context, communicationUtil, inputStream, route_id);
    }
}
