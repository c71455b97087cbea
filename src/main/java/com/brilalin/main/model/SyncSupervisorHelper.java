/*
 * Serialises the selected shop visit for a supervisor upload. All values come from the
 * UploadAbleDataConteiner singleton, plus preferences, the competition table and a stored shop
 * photo. They are written to the stream in one fixed order. Several fields are preceded by a
 * "Y"/"N" or 1/0 flag that says whether optional data follows, so the receiver must read them in
 * the same sequence. writeData adds nothing to the parent's behaviour.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.Competition;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class SyncSupervisorHelper extends SyncAuditHelper {
    @Override
    public void writeData(Context context, CommunicationUtil utils,
                          ByteArrayOutputStream outputStream) throws Exception {
        super.writeData(context, utils, outputStream);
    }

    @Override
    public void writeShopData(Context context, CommunicationUtil utils,
                              ByteArrayOutputStream outputStream) throws Exception {
        // Both ids are kept as strings because they are needed later for the competition lookup
        // and the photo file name, not just for the integer fields.
        String shop_id = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String root_id = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        utils.writeInt(outputStream, UserPreferences.getPreferences().getProjectType(context));
        utils.writeInt(outputStream,
                Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
        utils.writeInt(outputStream, UploadAbleDataConteiner.getDataContainer().getMerchId());
        utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer().getSelectedReview());
        utils.writeInt(outputStream,
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
        utils.writeInt(outputStream,
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
        utils.writeInt(outputStream, UploadAbleDataConteiner.getDataContainer().getRouteType());
        utils.writeInt(outputStream, UploadAbleDataConteiner.getDataContainer()
                .getGps_status());
        // Only the longitude decides the flag. "Y" is followed by longitude and then latitude,
        // while "N" is written alone and no coordinates follow it.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude() != null
                && !UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude()
                .equals("")) {
            utils.writeString(outputStream, "Y");
            utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShopLongitude());
            utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShoplatitude());
        } else {
            utils.writeString(outputStream, "N");
        }
        utils.writeInt(outputStream,
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        // A missing hanger value is sent as "N", so this field is always present.
        if (UploadAbleDataConteiner.getDataContainer().getHangerAvailbility() != null) {
            utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer().getHangerAvailbility());
        } else {
            utils.writeString(outputStream, "N");
        }
        utils.writeInt(outputStream, UploadAbleDataConteiner.getDataContainer().getRemarksId());
        // Any value other than "y" or "Y", including null, is sent as "N".
        if (UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery() != null
                && UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery()
                .equalsIgnoreCase("y")) {
            utils.writeString(outputStream, "Y");

        } else {
            utils.writeString(outputStream, "N");
        }
        // Only the group id of the first competition item is sent, however many items the shop
        // has. An empty result sends just "N".
        Vector<Competition> list = SyncDao.getCompetitionItem(false, shop_id, root_id);
        if (list.size() > 0) {
            utils.writeString(outputStream, "Y");
            utils.writeInt(outputStream, Utils.parseInteger(list.get(0).getGroupId()));

        } else {
            utils.writeString(outputStream, "N");
        }
        // A tab selection of exactly "1" is sent as "Y". Anything else, including null, is sent as
        // "N".
        if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb() != null && UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb()
                .equals("1")) {
            utils.writeString(outputStream, "Y");
        } else {
            utils.writeString(outputStream, "N");
        }
        utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer().getShopEndTimeStamp());
        byte[] shopPictureByteArray = null;
        try {
            Utils.getInstance();
            // The photo is looked up by the name "shop_<shopId>_<rootId>", e.g. shop 12 on route 3
            // gives "shop_12_3". Any failure while loading or converting it is swallowed and
            // leaves the array null.
            shopPictureByteArray = Utils.bitmapToByte(
                    Utils.loadImageFromStorage(
                            context,
                            "shop_" + shop_id + "_" + root_id));

        } catch (Exception e) {
        }

        // Flag 1 is followed by the image bytes and then the picture timestamp. Flag 0 ends the
        // record with no image data.
        if (shopPictureByteArray != null && shopPictureByteArray.length > 0) {
            utils.writeInt(outputStream, 1);
            utils.writeImage(outputStream, shopPictureByteArray);
            utils.writeString(outputStream, UploadAbleDataConteiner.getDataContainer().getShopPictureTimeStamp());
        } else {
            utils.writeInt(outputStream, 0);
        }
    }
}
