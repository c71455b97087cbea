/*
 * Builds the upload payload for one shop visit in two parallel forms. Each writeX method has an
 * overload that fills fields of an AuditSurvey object, and another that appends ints, strings and
 * images to a ByteArrayOutputStream through CommunicationUtil. Both forms read the current visit
 * from the UploadAbleDataConteiner singleton (selected shop, route, client survey id, timestamps)
 * and from DAO queries keyed by shop, route or client survey id. In the stream form the order of
 * writes is the wire format: counts come before their repeated records, and optional sections open
 * with a 1/0 or "Y"/"N" flag that tells the reader whether more fields follow. In the object form,
 * writeShopData sets the shop, route and client survey ids that the later object methods read back
 * from auditSurvey, so it must run first.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.Competition;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.RetailerRemarks;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.TimeLog;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.ChillerVerification;
import com.brilalin.main.bo.blockbo.HangerVerification;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.PopImages;
import com.brilalin.main.bo.blockbo.Shop;
import com.brilalin.main.bo.blockbo.SurveyDetail;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.bo.blockbo.offtake.OffTake;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no state of its own apart from the logger. Every method reads shared visit state from
 * singletons and DAOs, so results depend on what was selected in UploadAbleDataConteiner at the
 * moment of the call.
 */
public class SyncHelperModel {
    Logger LOG = LoggerFactory.getLogger(SyncHelperModel.class);

    /**
     * Fills the visit header of auditSurvey from the data container. Later object-form methods
     * (competition, chiller, hanger, off-take, timing and others) read
     * auditSurvey.getShop().getId(), getRouteId() and getClientSurveyId(), which are set only
     * here. Calling them before this method leaves those values unset.
     */
    public void writeShopData(Context context, AuditSurvey auditSurvey)
            throws Exception {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        Surveyor surveyor = new Surveyor();
        surveyor.setId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
        // The merchandiser id is fixed at -1 here and is not taken from preferences. Only the
        // surveyor id comes from the logged-in user.
        surveyor.setMerchandiserId(-1);
        auditSurvey.setSurveyor(surveyor);
        auditSurvey.setRouteId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
        // The container's client survey id is turned into a string with "" + so it can go through
        // Utils.parseInteger like the other string ids.
        auditSurvey.setClientSurveyId(Utils.parseInteger("" + UploadAbleDataConteiner.getDataContainer().getClientServeyId()));
        Shop shop = new Shop();
        shop.setId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
        auditSurvey.setShop(shop);
        auditSurvey.setOfROute(UploadAbleDataConteiner.getDataContainer().getRouteType());
        auditSurvey.setGpsStatus(UploadAbleDataConteiner.getDataContainer().getGps_status());
        auditSurvey.setLongitude(UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude());
        auditSurvey.setLatitude(UploadAbleDataConteiner.getDataContainer().getSelectedShoplatitude());
        auditSurvey.setChannelId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));

        auditSurvey.setHangerAvailability(UploadAbleDataConteiner.getDataContainer().getHangerAvailbility());

        auditSurvey.setRemarkId(UploadAbleDataConteiner.getDataContainer().getRemarksId());
        // Off-take delivery is normalised to exactly "Y" or "N". For example "y" or "Y" gives "Y",
        // while null, "yes" or "n" all give "N".
        if (UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery() != null && UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery().equalsIgnoreCase("y")) {
            auditSurvey.setIsOffTakeDelivered("Y");
        } else {
            auditSurvey.setIsOffTakeDelivered("N");
        }

        // Competition is marked active when the query with flag false returns any rows. Only the
        // first row's group id is kept, so the group ids of any other rows are not sent in the
        // header.
        Vector<Competition> vector = SyncDao.getCompetitionItem(false, shopId, routeId);
        if (vector.size() > 0) {
            auditSurvey.setIsCompetitionActive("Y");
            auditSurvey.setCompetitionGroupId(Utils.parseInteger(vector.get(0).getGroupId()));
        } else {
            auditSurvey.setIsCompetitionActive("N");
        }
        // Only the exact string "1" turns chiller verification on. Null or any other value, such
        // as "0" or " 1", gives "N".
        if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb() != null && UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1")) {
            auditSurvey.setIsChillerVerificationActive("Y");
        } else {
            auditSurvey.setIsChillerVerificationActive("N");
        }
        auditSurvey.setVisittime(UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        auditSurvey.setEndTime(UploadAbleDataConteiner.getDataContainer().getShopEndTimeStamp());
        // Only the time of the shop picture goes into the object. The picture bytes are written
        // only by the stream overload below.
        Image image = new Image();
        image.setTime(UploadAbleDataConteiner.getDataContainer().getShopPictureTimeStamp());

        auditSurvey.setShopImage(image);
    }

    /**
     * Writes the visit header to the stream. The order is: project type, surveyor, route, shop,
     * route type, GPS status, location block, channel, hanger availability, remark, off-take flag,
     * competition block, chiller flag, start and end times, then the shop image block. The reader
     * depends on this exact order. Inserting, removing or reordering a write shifts every field
     * after it, so the server would have to change in step.
     */
    public void writeShopData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        //Project Type Id
        communicationUtil.writeInt(byteArrayOutputStream, UserPreferences.getPreferences().getProjectType(context));

        //Surveyor Id
        communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));

        //RouteId
        communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));

        //ShopId
        communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));

        //Route Type
        communicationUtil.writeInt(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getRouteType());

        //GPS status
        communicationUtil.writeInt(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getGps_status());

        //SAVE LOCATION
        if (UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude() != null && !UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude().equals("")) {
            // A non-null, non-empty longitude writes "Y" and then the longitude and latitude
            // strings. Otherwise only "N" is written, so the length of this block depends on the
            // flag. The latitude value itself is not checked.
            communicationUtil.writeString(byteArrayOutputStream, "Y");
            communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedShopLongitude());
            communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getSelectedShoplatitude());
        } else {
            communicationUtil.writeString(byteArrayOutputStream, "N");
        }

        //Channel Id
        communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));

        // Unlike the off-take flag, hanger availability is not normalised. A non-null value is
        // sent exactly as stored, and only null becomes "N".
        if (UploadAbleDataConteiner.getDataContainer().getHangerAvailbility() != null) {
            communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getHangerAvailbility());
        } else {
            communicationUtil.writeString(byteArrayOutputStream, "N");
        }

        //Remark Id
        communicationUtil.writeInt(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getRemarksId());

        //OFF Take Delivery
        if (UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery() != null && UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery().equalsIgnoreCase("y")) {
            // Uses the same rule as the object form: a case-insensitive "y" becomes "Y", and
            // anything else, including null, becomes "N".
            communicationUtil.writeString(byteArrayOutputStream, "Y");
        } else {
            communicationUtil.writeString(byteArrayOutputStream, "N");
        }
        //competition item
        Vector<Competition> vector = SyncDao.getCompetitionItem(false, shopId, routeId);
        // The group id follows only after "Y". With no competition rows the block is the single
        // string "N", so the reader must branch on the flag before reading an int.
        if (vector.size() > 0) {
            communicationUtil.writeString(byteArrayOutputStream, "Y");
            communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(vector.get(0).getGroupId()));
        } else {
            communicationUtil.writeString(byteArrayOutputStream, "N");
        }
        //Chiller verification
        if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb() != null && UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1")) {
            // Only the exact string "1" from the chiller tab gives "Y".
            communicationUtil.writeString(byteArrayOutputStream, "Y");
        } else {
            communicationUtil.writeString(byteArrayOutputStream, "N");
        }
        // Both timestamps are written without a null check, so the start and end times always
        // occupy two string slots.
        communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getShopEndTimeStamp());
        // image shop
        byte[] imageByte = null;

        // The shop picture is loaded by the key "shop_<shopId>_<routeId>"; for shop 12 on route 3
        // that is "shop_12_3". Any exception while loading or converting is swallowed and leaves
        // imageByte null, so a missing picture ends in the 0 branch instead of failing the whole
        // upload.
        try {
            Bitmap bitmap = Utils.getInstance().loadImageFromStorage(context, "shop_" + shopId + "_" + routeId);
            imageByte = Utils.bitmapToByte(bitmap);
        } catch (Exception ex) {
        }

        // An image block is the int 1 followed by the image bytes and the picture timestamp. The
        // int 0 alone means no image, and covers both a null array and an empty one.
        if (imageByte != null && imageByte.length > 0) {
            communicationUtil.writeInt(byteArrayOutputStream, 1);
            communicationUtil.writeImage(byteArrayOutputStream, imageByte);
            communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getShopPictureTimeStamp());

        } else {
            communicationUtil.writeInt(byteArrayOutputStream, 0);
        }
    }

    /**
     * Collects every time-change string from the container's time log. When the log is null or
     * empty, setTimeChangeList is not called, so any earlier value on auditSurvey stays.
     */
    public void writeTimeData(Context context, AuditSurvey auditSurvey) throws Exception {
        //TimeLog
        ArrayList<String> list = new ArrayList<String>();
        if (UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector() != null && !UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector().isEmpty()) {
            for (TimeLog timeLog : UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector()) {
                list.add(timeLog.getTimechanged());
            }
            auditSurvey.setTimeChangeList(list);
        }
    }

    /**
     * Writes a count and then that many strings. For a log of two entries the output is 2, t1, t2.
     * A null log and an empty log both write the single count 0.
     */
    public void writeTimeData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        if (UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector() != null && !UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector().isEmpty()) {
            communicationUtil.writeInt(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector().size());
            for (TimeLog timeLog : UploadAbleDataConteiner.getDataContainer().getTimeLogDataVector()) {
                communicationUtil.writeString(byteArrayOutputStream, timeLog.getTimechanged());
            }
        } else {
            communicationUtil.writeInt(byteArrayOutputStream, 0);
        }
    }

    /**
     * Writes the product count, then three ints per product in order: product id, available value,
     * must-have value. A null available or must-have value is sent as 0, so each record is three
     * ints wide whatever the data.
     */
    public void writeProductData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        //Product Data
        Vector<PruductsValues> productVector = UploadAbleDataConteiner.getDataContainer().getSyncAbleProductDataVector();
        communicationUtil.writeInt(byteArrayOutputStream, productVector.size());
        for (int i = 0; i < productVector.size(); i++) {
            communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(productVector.get(i).getProductId()));
            if (productVector.get(i).getAvailableValue() != null) {
                communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(productVector.get(i).getAvailableValue()));
            } else {
                communicationUtil.writeInt(byteArrayOutputStream, 0);
            }
            if (productVector.get(i).getMustHaveValue() != null) {
                communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(productVector.get(i).getMustHaveValue()));
            } else {
                communicationUtil.writeInt(byteArrayOutputStream, 0);
            }
        }
    }

    /**
     * Builds one SurveyDetail per syncable product. The available value maps to unitsAvailable and
     * the must-have value maps to facingUnits, and a null value becomes 0. Stock is not set here,
     * unlike the chiller and hanger details. The detail list is replaced even when empty.
     */
    public void writeProductData(Context context, AuditSurvey auditSurvey) throws Exception {

        ArrayList<SurveyDetail> surveyDetails = new ArrayList<SurveyDetail>();
        //Product Data
        Vector<PruductsValues> productVector = UploadAbleDataConteiner.getDataContainer().getSyncAbleProductDataVector();
        for (int i = 0; i < productVector.size(); i++) {
            SurveyDetail detail = new SurveyDetail();
            detail.setProductMapId(Utils.parseInteger(productVector.get(i).getProductId()));
            if (productVector.get(i).getAvailableValue() != null) {
                detail.setUnitsAvailable(Utils.parseInteger(productVector.get(i).getAvailableValue()));
            } else {
                detail.setUnitsAvailable(0);
            }
            if (productVector.get(i).getMustHaveValue() != null) {
                detail.setFacingUnits(Utils.parseInteger(productVector.get(i).getMustHaveValue()));
            } else {
                detail.setFacingUnits(0);
            }
            surveyDetails.add(detail);
        }
        auditSurvey.setSurveyDetail(surveyDetails);

    }

    /**
     * Does nothing when auditSurvey is null. Otherwise it loads off-take rows by the survey's
     * client survey id and replaces the off-take list.
     */
    public void writeOffTakeData(Context context, AuditSurvey auditSurvey) throws Exception {
        //OFF TAKE DATA
        if (auditSurvey != null) {
            Vector<TakeOff> takeOffVector = LoadDataDao.getOffTakeData(auditSurvey.getClientSurveyId());
            ArrayList<OffTake> offTakesList = new ArrayList<OffTake>();
            for (TakeOff off : takeOffVector) {
                OffTake offTake = new OffTake();
                offTake.setGroupId(Utils.parseInteger(off.getGroupId()));
                offTake.setProductId(Utils.parseInteger(off.getProductId()));
                // A null product value becomes a count of 0, and a null pieces value becomes a
                // delivery count of 0. For example, a row with value "5" and pieces null gives
                // productCount 5 and deliveryCount 0.
                if (off.getProductValue() != null) {
                    offTake.setProductCount(Utils.parseInteger(off.getProductValue()));
                } else {
                    offTake.setProductCount(0);
                }
                if (off.getPiecesValue() != null) {
                    offTake.setDeliveryCount(Utils.parseInteger(off.getPiecesValue()));
                } else {
                    offTake.setDeliveryCount(0);
                }
                offTakesList.add(offTake);
            }
            auditSurvey.setOffTakeList(offTakesList);

        }
    }

    /**
     * Uses the container's client survey id instead of an AuditSurvey. A null result writes the
     * count 0. Otherwise it writes the count and then four ints per row: group id, product id,
     * product value, pieces value, with null values sent as 0.
     */
    public void writeOffTakeData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        //OFF TAKE DATA
        Vector<TakeOff> takeOffVector = LoadDataDao.getOffTakeData(UploadAbleDataConteiner.getDataContainer().getClientServeyId());
        if (takeOffVector != null) {
            communicationUtil.writeInt(byteArrayOutputStream, takeOffVector.size());
            for (TakeOff off : takeOffVector) {
                communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(off.getGroupId()));
                communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(off.getProductId()));
                if (off.getProductValue() != null) {
                    communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(off.getProductValue()));
                } else {
                    communicationUtil.writeInt(byteArrayOutputStream, 0);
                }
                if (off.getPiecesValue() != null) {
                    communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(off.getPiecesValue()));
                } else {
                    communicationUtil.writeInt(byteArrayOutputStream, 0);
                }
            }
        } else {
            communicationUtil.writeInt(byteArrayOutputStream, 0);
        }
    }

    /**
     * Queries competition items with flag true, while the header and the stream overload pass
     * false, so this list can come from a different result set than the one that set
     * isCompetitionActive. The shop and route ids come from auditSurvey and are turned back into
     * strings with "" + for the DAO.
     */
    public void writeCompetitionData(Context context, AuditSurvey auditSurvey) throws Exception {
        //Competition data
        Vector<Competition> vector = SyncDao.getCompetitionItem(true, "" + auditSurvey.getShop().getId(), "" + auditSurvey.getRouteId());
        // The fully qualified name is needed because the imported Competition is the bo class
        // returned by the DAO, and this list holds the blockbo.competition type.
        ArrayList<com.brilalin.main.bo.blockbo.competition.Competition> competitionList = new ArrayList<com.brilalin.main.bo.blockbo.competition.Competition>();
        for (Competition c : vector) {
            com.brilalin.main.bo.blockbo.competition.Competition competition = new com.brilalin.main.bo.blockbo.competition.Competition();
            competition.setGroupId(Utils.parseInteger(c.getGroupId()));
            competition.setProductId(Utils.parseInteger(c.getProductId()));
            // A null product count is stored as 0. Group and product ids go to Utils.parseInteger
            // without a null check.
            if (c.getProductCount() != null) {
                competition.setProductCount(Utils.parseInteger(c.getProductCount()));
            } else {
                competition.setProductCount(0);
            }
            competitionList.add(competition);
        }

        auditSurvey.setCompetitionList(competitionList);
    }

    /**
     * Writes the count and then three ints per item: group id, product id, product count, with a
     * null count sent as 0. It uses the same false flag and container ids as writeShopData's
     * competition block.
     */
    public void writeCompetitionData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        //Competition data
        Vector<Competition> vector = SyncDao.getCompetitionItem(false, UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        communicationUtil.writeInt(byteArrayOutputStream, vector.size());
        for (Competition c : vector) {
            communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(c.getGroupId()));
            communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(c.getProductId()));
            if (c.getProductCount() != null) {
                communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(c.getProductCount()));
            } else {
                communicationUtil.writeInt(byteArrayOutputStream, 0);
            }
        }
    }

    /**
     * Turns each chiller recorded for the survey's shop and route into a ChillerVerification. Each
     * one carries ids, the surveyed type, location remark, utilisation, start and end times, image
     * times, verification code, POSM details, optional product details and depth images. When the
     * DAO returns null or no rows, setChillerList is not called and any earlier list stays.
     */
    public void writeChillerData(Context context, AuditSurvey auditSurvey) throws Exception {
        //Chiller verification
        ArrayList<ChillerVerification> chillerVerificationsList = new ArrayList<ChillerVerification>();
        //parse chill list

        ArrayList<ShopChillerList> shopChillerList = LoadDataDao.getShopChiller(auditSurvey.getShop().getId() + "", auditSurvey.getRouteId() + "");

        if (shopChillerList != null && shopChillerList.size() != 0) {
            for (ShopChillerList chillerList : shopChillerList) {
                ChillerVerification chillerVerification = new ChillerVerification();

                // The chiller id becomes the type id, and the modified type becomes the type seen
                // on the survey. The two are stored separately so the server can compare the
                // expected type with the one found.
                chillerVerification.setTypeId(Utils.parseInteger(chillerList.getShopChillerId()));
                chillerVerification.setRemarkId(Utils.parseInteger(chillerList.getShopChillerRemakrId()));

                chillerVerification.setTypeAvailableOnSurvey(Utils.parseInteger(chillerList.getChillerModifiedType()));
                chillerVerification.setLocationRemarkId(chillerList.getChillerQuestion());
                chillerVerification.setUtilization((chillerList.getChillerUtilization()));
                chillerVerification.setStartTime(chillerList.getStartTime());
                chillerVerification.setEndTime(chillerList.getEndTime());
                // Only times are attached to the shop and post images. The image content is not
                // part of this object.
                Image shopImage = new Image();
                shopImage.setTime(chillerList.getShopChillerTime());
                chillerVerification.setShopImage(shopImage);
                Image postImage = new Image();
                postImage.setTime(chillerList.getChillerAfterTime());
                chillerVerification.setPostImage(postImage);
                chillerVerification.setChillerVerifcationCode(chillerList.getChillerVerificationCode());
                chillerVerification.setChillerVerificationImageTime(chillerList.getChillerVerificationImage());
                // POSM deployment rows are looked up by client survey id and this chiller's id, so
                // each chiller gets only its own deployments.
                chillerVerification.setChillerSurveyPosmDetails(LoadDataDao.getPosmDeploymentData(auditSurvey.getClientSurveyId(), Utils.parseInteger(chillerList.getShopChillerId())));
                // Product details are attached only when the chiller has a remark id. The product
                // lookup is keyed by the modified chiller type, not the chiller id.
                if (chillerList.getShopChillerRemakrId() != null) {
                    //product data (activity type 1 = chiller)
                    Vector<PruductsValues> vector = LoadDataDao.getChillerProductData(auditSurvey.getClientSurveyId(), 1, chillerList.getChillerModifiedType());
                    if (vector != null) {
                        ArrayList<SurveyDetail> productList = new ArrayList<SurveyDetail>();
                        for (PruductsValues pruductsValues : vector) {
                            SurveyDetail surveyDetail = new SurveyDetail();
                            surveyDetail.setProductMapId(Utils.parseInteger(pruductsValues.getProductId()));
                            // Values go to Utils.parseInteger without the null-to-0 checks used in
                            // writeProductData, and stock is filled here.
                            surveyDetail.setFacingUnits(Utils.parseInteger(pruductsValues.getMustHaveValue()));
                            surveyDetail.setStock(Utils.parseInteger(pruductsValues.getStockCount()));
                            surveyDetail.setUnitsAvailable(Utils.parseInteger(pruductsValues.getAvailableValue()));
                            productList.add(surveyDetail);
                        }
                        chillerVerification.setProductDetails(productList);
                    }

                }

                // Depth pictures are looked up by chiller id, route and shop. Every picture adds
                // one Image, and its time is left unset when the picture time is null, so the
                // number of depth images always matches the number of stored pictures.
                ArrayList<Picture> depthPictureVector = LoadDataDao.getChillerImage(chillerList.getShopChillerId(), "" + auditSurvey.getRouteId(), auditSurvey.getShop().getId() + "");
                for (Picture depthImage : depthPictureVector) {
                    Image image = new Image();
                    if (depthImage.getPictureTime() != null) {
                        image.setTime(depthImage.getPictureTime());
                    }
                    chillerVerification.addDepthImage(image);
                }


                chillerVerificationsList.add(chillerVerification);
            }

            auditSurvey.setChillerList(chillerVerificationsList);

        }
    }

    public void writeChillerData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
    }

    /**
     * Turns each merchandiser hanger row of the client survey into a HangerVerification with type
     * and remark ids, pre and post image times, product details and depth images. When the DAO
     * returns null or no rows, setHangerList is not called.
     */
    public void writeHangerData(Context context, AuditSurvey auditSurvey) throws Exception {
        //Hanger verification
        ArrayList<HangerVerification> hangerVerificationList = new ArrayList<HangerVerification>();
        Vector<MerchandiserHanger> vectorData = LoadDataDao.getMerchandiserHangerData(auditSurvey.getClientSurveyId());
        if (vectorData != null && vectorData.size() != 0) {
            for (MerchandiserHanger merchandiserHanger : vectorData) {
                HangerVerification hangerVerification = new HangerVerification();
                hangerVerification.setTypeId(merchandiserHanger.getHangerId());
                hangerVerification.setRemarkId(merchandiserHanger.getRemarkId());
                Image preImage = new Image();
                preImage.setTime(merchandiserHanger.getPrePicture());
                hangerVerification.setPreImage(preImage);
                Image postImage = new Image();
                postImage.setTime(merchandiserHanger.getPostPicture());
                hangerVerification.setPostImage(postImage);
                // product Data (activity type 2 = hanger)
                Vector<PruductsValues> pruductsValuesVector = LoadDataDao.getChillerProductData(auditSurvey.getClientSurveyId(), 2, "" + merchandiserHanger.getHangerId());
                // A null product result leaves the product details unset, while an empty result
                // attaches an empty list.
                if (pruductsValuesVector != null) {
                    ArrayList<SurveyDetail> surveyDetailsList = new ArrayList<SurveyDetail>();
                    for (PruductsValues pruductsValues : pruductsValuesVector) {
                        SurveyDetail surveyDetail = new SurveyDetail();
                        surveyDetail.setProductMapId(Utils.parseInteger(pruductsValues.getProductId()));
                        surveyDetail.setFacingUnits(Utils.parseInteger(pruductsValues.getMustHaveValue()));
                        surveyDetail.setStock(Utils.parseInteger(pruductsValues.getStockCount()));
                        surveyDetail.setUnitsAvailable(Utils.parseInteger(pruductsValues.getAvailableValue()));
                        surveyDetailsList.add(surveyDetail);
                    }
                    hangerVerification.setProductDetails(surveyDetailsList);
                }

                //depth image

                ArrayList<Picture> depthPictureVector = LoadDataDao.getChillerImage(merchandiserHanger.getHangerId() + "", "" + auditSurvey.getRouteId(), auditSurvey.getShop().getId() + "");
                // Depth pictures come from the same getChillerImage query that the chiller path
                // uses, keyed here by the hanger id together with route and shop. Each picture
                // adds one Image.
                for (Picture depthImage : depthPictureVector) {
                    Image image = new Image();
                    if (depthImage.getPicture() != null) {
                        image.setTime(depthImage.getPictureTime());
                    }
                    hangerVerification.addDepthImage(image);
                }
                hangerVerificationList.add(hangerVerification);
            }
            auditSurvey.setHangerList(hangerVerificationList);
        }
    }

    /**
     * The secondary display list is taken as-is from the DAO, keyed by client survey id, shop id
     * and route id, with no conversion.
     */
    public void writeSecandaryData(Context context, AuditSurvey auditSurvey) throws Exception {
        auditSurvey.setSecondaryList(LoadDataDao.getScandaryDisplayInfo(auditSurvey.getClientSurveyId(), auditSurvey.getShop().getId(), auditSurvey.getRouteId()));
    }

    public void writeSecandaryData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
    }

    /**
     * The share-of-shelf list is taken straight from the DAO. Note that the DAO receives the route
     * id first and the shop id second.
     */
    public void writeShareOfShelf(Context context, AuditSurvey auditSurvey) throws Exception {
        // share of shelf
        auditSurvey.setShareShelfList(LoadDataDao.getShareOfShelf(auditSurvey.getRouteId(), auditSurvey.getShop().getId()));

    }

    public void writeCategoryData(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
    }

    /**
     * Writes survey timings to the stream. The DAO key is the id returned by
     * MerchandiserDataDao.isMerchandiserDataExist for the selected shop and visit timestamp,
     * whereas the object overload uses the client survey id. For each timing it writes the
     * category id, the type id, then ten strings in five start/end pairs: availability, primary,
     * secondary, facing, availability count.
     */
    public void writeSurveyTiming(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        //Timing data

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        long merchandiserId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        ArrayList<SurveyTiming> timings = LoadDataDao.getSurveyTiming(merchandiserId, Utils.parseInteger(shopId), Utils.parseInteger(routeId));
        // The count comes first so the reader knows how many fixed-width records follow. Each
        // record is always two ints and ten strings.
        communicationUtil.writeInt(byteArrayOutputStream, timings.size());
        for (SurveyTiming surveyTiming : timings) {
            communicationUtil.writeInt(byteArrayOutputStream, surveyTiming.getCategoryId());
            communicationUtil.writeInt(byteArrayOutputStream, surveyTiming.getTypeId());

            // A null time is sent as an empty string so that no slot is skipped. For example, a
            // timing with only the availability start set writes category, type, that start and
            // then nine empty strings.
            if (surveyTiming.getAvailStartTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getAvailStartTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }
            if (surveyTiming.getAvailEndTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getAvailEndTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }

            if (surveyTiming.getPrimaryStartTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getPrimaryStartTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }
            if (surveyTiming.getPrimaryEndTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getPrimaryEndTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }


            if (surveyTiming.getSecondaryStartTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getSecondaryStartTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }
            if (surveyTiming.getSecondaryEndTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getSecondaryEndTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }

            if (surveyTiming.getFacingStartTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getFacingStartTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }

            if (surveyTiming.getFacingEndTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getFacingEndTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }

            if (surveyTiming.getAvailiblityCountStartTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getAvailiblityCountStartTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }

            if (surveyTiming.getAvailiblityCountEndTime() != null) {
                communicationUtil.writeString(byteArrayOutputStream, surveyTiming.getAvailiblityCountEndTime());
            } else {
                communicationUtil.writeString(byteArrayOutputStream, "");
            }
        }
    }

    /**
     * The timing list is loaded by client survey id, shop id and route id from auditSurvey and
     * stored without conversion.
     */
    public void writeSurveyTiming(Context context, AuditSurvey auditSurvey) throws Exception {
        auditSurvey.setSurveyTimingList(LoadDataDao.getSurveyTiming(auditSurvey.getClientSurveyId(), auditSurvey.getShop().getId(), auditSurvey.getRouteId()));

    }

    public void writeDisplayDrive(Context context, AuditSurvey auditSurvey) throws Exception {
        //Display Drive Data

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        new ArrayList<>();
    }

    public void writeDisplayDrive(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {
        //Display Drive Data

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
    }

    /**
     * POP issue data is looked up by route id only when the POP-data preference is set. If the
     * lookup returns null, setPoPsIssued is not called and any earlier value stays.
     */
    public void writePOPIssued(Context context, AuditSurvey auditSurvey) throws Exception {

        if (UserPreferences.getPreferences().getPOPDataPresent(context)) {
            //PopIssued data
            POPsIssued popIssued = MerchandiserDataDao.getPopIssued(auditSurvey.getRouteId() + "");
            if (popIssued != null) {
                auditSurvey.setPoPsIssued(popIssued);
            }
        }

    }

    /**
     * Writes 1 followed by five ints (route id, posters, buntings, shelf talkers, banners), or a
     * single 0. The preference being off and no row being found both produce the same lone 0.
     */
    public void writePOPIssued(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {

        if (UserPreferences.getPreferences().getPOPDataPresent(context)) {
            //PopIssued data
            POPsIssued popIssued = MerchandiserDataDao.getPopIssued(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            if (popIssued != null) {
                communicationUtil.writeInt(byteArrayOutputStream, 1);

                communicationUtil.writeInt(byteArrayOutputStream, popIssued.getRouteId());
                communicationUtil.writeInt(byteArrayOutputStream, popIssued.getPosters());
                communicationUtil.writeInt(byteArrayOutputStream, popIssued.getBuntings());
                communicationUtil.writeInt(byteArrayOutputStream, popIssued.getShelfTalkers());
                communicationUtil.writeInt(byteArrayOutputStream, popIssued.getBanners());
            } else {
                communicationUtil.writeInt(byteArrayOutputStream, 0);
            }
        } else {
            communicationUtil.writeInt(byteArrayOutputStream, 0);
        }
    }

    /**
     * Writes the hanger soft remark string first, with no null check. Then, for each ShopPOP
     * entry, it writes a before-image block and an after-image block, each either 1 + image + time
     * or just 0. No entry count is written, so the reader has to know how many entries to expect.
     */
    public void writePOPPicture(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();


        Vector<ShopPOP> popVector = UploadAbleDataConteiner.getDataContainer().getShopPopVector();
        communicationUtil.writeString(byteArrayOutputStream, UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());
        if (popVector != null) {
            for (ShopPOP pop : popVector) {
                //pop data
                byte[] imageByte = null;
                byte[] imageByte2 = null;
                try {
                    // The before and after images are read by the keys "4_<shopId>_<routeId>" and
                    // "5_<shopId>_<routeId>", which are built from the shop and route only. Load
                    // failures are swallowed and lead to a 0 flag.
                    Bitmap bitmap2 = Utils.getInstance().loadImageFromStorage(context, "4_" + shopId + "_" + routeId);
                    imageByte2 = Utils.bitmapToByte(bitmap2);
                } catch (Exception ex) {
                }

                if (imageByte2 != null && imageByte2.length > 0) {
                    communicationUtil.writeInt(byteArrayOutputStream, 1);
                    communicationUtil.writeImage(byteArrayOutputStream, imageByte2);
                    // The before block carries the entry's before time and the after block carries
                    // its after time, so each block pairs an image with its own timestamp.
                    communicationUtil.writeString(byteArrayOutputStream, pop.getBeforeTime());

                } else {
                    communicationUtil.writeInt(byteArrayOutputStream, 0);
                }
                try {
                    Bitmap bitmap = Utils.getInstance().loadImageFromStorage(context, "5_" + shopId + "_" + routeId);
                    imageByte = Utils.bitmapToByte(bitmap);
                } catch (Exception ex) {
                }

                if (imageByte != null && imageByte.length > 0) {
                    communicationUtil.writeInt(byteArrayOutputStream, 1);
                    communicationUtil.writeImage(byteArrayOutputStream, imageByte);
                    communicationUtil.writeString(byteArrayOutputStream, pop.getAfterTime());

                } else {
                    communicationUtil.writeInt(byteArrayOutputStream, 0);
                }

            }
        } else {
            // A null POP vector writes two 0 flags, the same bytes as a single entry with neither
            // image. An empty but non-null vector writes nothing after the remark.
            communicationUtil.writeInt(byteArrayOutputStream, 0);
            communicationUtil.writeInt(byteArrayOutputStream, 0);

        }


    }

    /**
     * Fills the POP image times for the object form. The hanger soft remark is stored as the
     * DD-availability value. Each loop pass overwrites both times, so with two entries only the
     * second entry's before and after times remain. setPopImage is called only when the vector is
     * non-null.
     */
    public void writePOPPicture(Context context, AuditSurvey auditSurvey) throws Exception {

        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();


        Vector<ShopPOP> popVector = UploadAbleDataConteiner.getDataContainer().getShopPopVector();
        PopImages images = new PopImages();
        images.setIsDDAvalible(UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());
        if (popVector != null) {
            for (ShopPOP pop : popVector) {
                //pop data
                images.setFirstPopImageTime(pop.getBeforeTime());
                images.setSecondPopImageTime(pop.getAfterTime());
            }
            auditSurvey.setPopImage(images);
        }
    }

    /**
     * Writes the remark count, then an int remark id and a string availability value per remark. A
     * null vector writes the count 0.
     */
    public void writeRetailerRemarks(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {

        Vector<RetailerRemarks> retailerRemarksVector = UploadAbleDataConteiner.getDataContainer().getRetailRemarksVector();
        if (retailerRemarksVector != null && retailerRemarksVector != null) {
            communicationUtil.writeInt(byteArrayOutputStream, retailerRemarksVector.size());
            for (RetailerRemarks retailerRemarks : retailerRemarksVector) {
                communicationUtil.writeInt(byteArrayOutputStream, Utils.parseInteger(retailerRemarks.getRemarkId()));
                communicationUtil.writeString(byteArrayOutputStream, retailerRemarks.getRemarksAvailable());

            }

        } else {
            communicationUtil.writeInt(byteArrayOutputStream, 0);
        }
    }

    /**
     * Loads the RTM category rows by the container's client survey id. It writes the count and
     * then a category id and remark id pair per row.
     */
    public void writeRTMRemarks(Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream) throws Exception {

        Vector<RTMCategory> rtmCategories = LoadDataDao.getRtmCategorySurveyData(UploadAbleDataConteiner.getDataContainer().getClientServeyId());

        communicationUtil.writeInt(byteArrayOutputStream,rtmCategories.size());

        for (RTMCategory category : rtmCategories) {
            communicationUtil.writeInt(byteArrayOutputStream,category.getCategoryId());
            communicationUtil.writeInt(byteArrayOutputStream,category.getRemarkId());
        }

    }

    /**
     * Adds one RTM remark per category row, keyed by client survey id from auditSurvey. Nothing is
     * cleared first, so repeated calls add the pairs again.
     */
    public void writeRTMRemarks(Context context, AuditSurvey auditSurvey) throws Exception {
        Vector<RTMCategory> rtmCategories = LoadDataDao.getRtmCategorySurveyData(auditSurvey.getClientSurveyId());
        for (RTMCategory category : rtmCategories) {
            auditSurvey.addRtmRemark(category.getCategoryId(),category.getRemarkId());
        }
    }

    /**
     * The market intelligence image list is loaded by the survey's client survey id and stored as
     * returned.
     */
    public void writeMarketIntelligence(Context context, AuditSurvey auditSurvey) throws Exception {
        // Load Market Intelligence Images list
        auditSurvey.setMarketIntelligenceImagesList(LoadDataDao.getMarketIntelligence(auditSurvey.getClientSurveyId()));
    }

    /**
     * The question detail list is loaded by client survey id and replaces the survey's list.
     */
    public void writeMerchandiserQuestionDetails(Context context, AuditSurvey auditSurvey) throws Exception {
        // Load Merchandiser Question Details list
        auditSurvey.setMerchandiserQuestionDetailList(LoadDataDao.getMerchandiserQuestionDetailsDataList(auditSurvey.getClientSurveyId()));
    }

    /**
     * Adds one entry to the survey's existing additional-picture list for each picture category.
     * The list is appended to, not replaced, so calling this twice duplicates every category. Only
     * the asset type id is set.
     */
    public void writeAdditionalPicture(Context context, AuditSurvey auditSurvey) throws Exception {

        // load the additional picture information
        ArrayList<AdditionalPicture> additionalPictureList = LoadDataDao.getAdditionalPictureInfo(context);

        // add one entry per additional picture category
        for(AdditionalPicture eachAdditionalPicture : additionalPictureList)
        {
            com.brilalin.main.bo.blockbo.AdditionalPicture additionalPicture
                    = new com.brilalin.main.bo.blockbo.AdditionalPicture();

            additionalPicture
                    .setAssetTypeId
                    (eachAdditionalPicture.getCategoryId());

            auditSurvey.getAdditionalPicturesList().add(additionalPicture);
        }
    }

    /**
     * Writes the category count, then per category its id and an image block of 1 + image or just
     * 0. Unlike the other image blocks, no timestamp follows the image. Only a null array gives 0,
     * so an empty array still writes flag 1.
     */
    public void writeAdditionalPicture
            (Context context, CommunicationUtil communicationUtil, ByteArrayOutputStream byteArrayOutputStream)
            throws Exception
    {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        // The merchandiser id is part of the storage key, so it must resolve to the same id that
        // was used when the picture was saved.
        long merchandiserId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
        // load the additional picture information
        ArrayList<AdditionalPicture> additionalPictureList = LoadDataDao.getAdditionalPictureInfo(context);

        // load all the additional pictures from the storage
        communicationUtil.writeInt(byteArrayOutputStream,additionalPictureList.size());
        for(AdditionalPicture eachAdditionalPicture : additionalPictureList)
        {
            communicationUtil.writeInt(byteArrayOutputStream,eachAdditionalPicture.getCategoryId());

            // get the stored image by its tag
            byte[] imageByte = null;

            try {
                // For category 7, shop 12, route 3 and merchandiser id 45, the key is
                // "additionalPicture_7_12_3_45". Any failure while loading or converting is
                // swallowed and gives the 0 flag.
                Bitmap bitmap = Utils.getInstance().loadImageFromStorage(context, "additionalPicture_" + eachAdditionalPicture.getCategoryId() + "_" + shopId + "_" + routeId + "_" + merchandiserId);

                imageByte = Utils.bitmapToByte(bitmap);
            } catch (Exception ex) {

            }

            if (imageByte != null){
                communicationUtil.writeInt(byteArrayOutputStream,1);
                communicationUtil.writeImage(byteArrayOutputStream,imageByte);
            }else{
                communicationUtil.writeInt(byteArrayOutputStream,0);
            }
        }
    }
 /**
  * Complaint actions are set only when sync data is found for this shop and route id. A trade
  * letter is attached only when its text is non-empty. Its image time comes from the stored trade
  * letter image data.
  */
 public void writeComplaintData(Context context,AuditSurvey auditSurvey) throws Exception{

        // Complaint data is looked up by the shop and route ids on auditSurvey, so writeShopData
        // must have set them.
        SyncComplaintData syncComplaintData = LoadDataDao.getComplaintSyncData(auditSurvey.getShop().getId(),auditSurvey.getRouteId());

        if(syncComplaintData != null){
            auditSurvey.setComplaintActionList(syncComplaintData.getComplaintActionList());
        }

     // Trade letter text and image time come from the DataHolder singleton rather than
     // UploadAbleDataConteiner, so they must be stored there before this runs. Null text and empty
     // text both skip the letter, and setSyncTradeLetter is then not called.
     if(DataHolder.getDataHolder().getTradeLetterData() != null && DataHolder.getDataHolder().getTradeLetterData().length()>0){
         SyncTradeLetter tradeLetter = new SyncTradeLetter();
         com.brilalin.main.bo.complaint.Image image = new com.brilalin.main.bo.complaint.Image();
         image.setImageTime(DataHolder.getDataHolder().getTradeLetterImageData());
         tradeLetter.setImage(image);
         tradeLetter.setRemark(DataHolder.getDataHolder().getTradeLetterData());
         auditSurvey.setSyncTradeLetter(tradeLetter);

     }


    }
}
