/*
 * Supervisor variant of the PNGLoginHelper login load, with the same completion-flag handling.
 * readData drops the route section and adds a merchandiser list between the question and
 * additional-picture sections. The other two overrides only pass through to the parent.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;

import java.io.InputStream;

public class PngLoginSupervisorHelper extends PNGLoginHelper {
    /**
     * The parent reads route data second, and this order reads channel data there instead, so a
     * payload fits only one of the two readers.
     */
    public void readData(Context context, CommunicationUtil communicationUtil,
                         InputStream inputStream) {
        try {
            readProfileData(context, communicationUtil, inputStream);
            readChannelData(context, communicationUtil, inputStream);
            readPlanogramData(context, communicationUtil, inputStream);
            readRemarksData(context, communicationUtil, inputStream);
            readComplaintsData(context, communicationUtil, inputStream);
            readOffTakeDetailData(context, communicationUtil, inputStream);
            readChillerData(context, communicationUtil, inputStream);
            readRTMData(context, communicationUtil, inputStream);
            readHangerData(context, communicationUtil, inputStream);
            readQuestionData(context, communicationUtil, inputStream);
            // Extra section compared with the parent, and it must sit between questions and
            // additional pictures.
            readMerchandiserList(context, communicationUtil, inputStream);
            readAddtionalPictureData(context, communicationUtil, inputStream);
            UserPreferences.getPreferences().setDataCompleted(context, true);

        } catch (Exception e) {
            UserPreferences.getPreferences().setDataCompleted(context, false);
        }
    }

    /**
     * Delegates unchanged to PNGLoginHelper.refreshRoutes.
     */
    public void refreshRoutes(Context context, CommunicationUtil communicationUtil,
                              InputStream inputStream) {
        super.refreshRoutes(context, communicationUtil, inputStream);
    }

    @Override
    public void readSupervisorShopData(Context context, CommunicationUtil communicationUtil, InputStream inputStream, int rootId) throws Exception {
        // Pure delegation; behaviour is exactly the inherited method's.
        super.readSupervisorShopData(context, communicationUtil, inputStream, rootId);
    }
}
