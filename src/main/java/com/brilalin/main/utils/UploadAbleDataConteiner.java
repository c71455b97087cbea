/*
 * Holds the shop visit in progress as a single process-wide object that is created lazily. Its
 * fields keep their values until a setter replaces them, and no setter checks what it is given.
 * Utils.storeDataInDatabase reads the selection, times, flags and pictures from it and looks up an
 * existing row by shop id and shopTimeStamp. It then writes the row id back as clientServeyId.
 * Utils.saveSurveyTiming reads the category, data type, shop id and route id. Collection fields
 * start out empty, so their getters return non-null until a setter stores null. Getters return the
 * held object itself, so changing a returned collection or array changes the visit for every later
 * reader.
 */
package com.brilalin.main.utils;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.DisplayDrive;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.RetailerRemarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.TimeLog;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The shop visit being surveyed: selected route, shop and category, the shop's module flags, the
 * pictures and times taken so far and the per-module values. One instance lives for the whole
 * process and is reached through getDataContainer(); screens overwrite its values as the user
 * moves from shop to shop, and Utils.storeDataInDatabase reads it to save the visit.
 */
public class UploadAbleDataConteiner {

    /**
     * Null until the first call to getDataContainer. Nothing here sets it back to null, so its
     * values outlive any single screen or shop.
     */
    private static UploadAbleDataConteiner dataContainer = null;

    // selection
    private String selectedRootId;
    /**
     * Passed unparsed to MerchandiserDataDao.isMerchandiserDataExist together with shopTimeStamp
     * to find the visit row. saveSurveyTiming parses it, so text that is not a number becomes -1
     * there.
     */
    private String selectedShopId;
    /**
     * Written only when storeDataInDatabase inserts a new row. Updating an existing row leaves the
     * stored channel unchanged.
     */
    private String selectedChannelId;
    private Shop selectedShopObj;
    /**
     * The insert in storeDataInDatabase is the only write for this field and for the address,
     * landmark, area, isNewShop, gps_status and convertedShopStatus. A change made after a visit's
     * first save therefore never reaches its row.
     */
    private String shopName;
    private String shopAddress;
    /**
     * Kept as text. storeDataInDatabase passes longitude before latitude in both DAO calls, so
     * keep that order if the signatures change.
     */
    private String selectedShoplatitude;
    private String selectedShopLongitude;
    private String landmark;
    private String area;
    private String isNewShop;
    /**
     * Starts as "N", so the insert and the update both get a value rather than null unless a
     * setter stores null. The default applies only when the object is created, so a later shop
     * keeps the last value set unless it is set again.
     */
    private String isRedFlag = "N";
    private String convertedShopStatus;
    private int selectedShopGroupId;
    /**
     * Passed as an int to both the insert and the update of the visit row.
     */
    private int routeType;
    /**
     * Zero until set. Only the insert passes it, so the update keeps whatever the first save
     * stored.
     */
    private int gps_status;
    /**
     * Sent to the DAO as text built with "" + remarksId, so the default 0 is stored as "0".
     */
    private int remarksId;
    private String currentRemarks;
    /**
     * storeDataInDatabase sets this on every save to whatever the DAO returned, which is the
     * updated or inserted row id. A return of 0 or less is stored too.
     */
    private long clientServeyId;
    /**
     * saveSurveyTiming stores this as the timing's type id.
     */
    private int dataType;
    /**
     * May be null, in which case saveSurveyTiming leaves the timing's category id unset. Otherwise
     * its categoryId text is parsed, giving -1 when it is not a number.
     */
    private Category selectedCategory;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before any
     * asset type is chosen.
     */
    private String selectedAssetType = "";
    private String subCategoryId;
    private String imageDataCategoryId;
    private int totalShopCount;
    private int remainingShopCount;

    // visit times and shop picture
    private String shopTimeStamp;
    /**
     * storeDataInDatabase sets this to now when storageType is "1", before either DAO call, so the
     * closing save writes it. A "0" save passes whatever is held, which can still be the end time
     * of the previous closed visit.
     */
    private String shopEndTimeStamp;
    /**
     * Written on both insert and update, alongside the shop picture bytes.
     */
    private String shopPictureTimeStamp;
    /**
     * Passed to the DAO as raw bytes. The getter returns this same array, so writing into the
     * returned array changes what the next save stores.
     */
    private byte[] shopImage;

    // module flags of the selected shop
    private String selectedDisplayDrive = "N";
    /**
     * These module flags start as "N" until the selected shop's values are set. They are Strings,
     * so compare them with equals, not ==.
     */
    private String selectedChillerAvaiable = "N";
    /**
     * Written, with selectedCompetitionAvaiable, on both the insert and the update of the visit
     * row.
     */
    private String offTakeDelivery = "N";
    private String selectedCompetitionAvaiable = "N";
    private String selectedIsRtmAllocated = "N";
    private String selectedIsPOPAllocated = "N";
    private String selectedIsRetailerAllocated = "N";
    /**
     * Starts as "0", unlike the "N" flags around it. It is written to the visit row on both insert
     * and update.
     */
    private String selectedChillerVerificationTAb = "0";
    private String isAdditionalPicAllocated = "N";
    private String isGondolaActive = "N";
    private String isQuestionModuleActive = "N";
    private String isSurveyInfoActive = "N";
    private String isTertiaryModuleActive = "N";
    private String isAsssetTrackingModuleActive = "N";
    private String isReModuleActive = "N";
    /**
     * The trade letter that storeDataInDatabase stores with the visit comes from DataHolder, not
     * from this flag.
     */
    private String tradeLetter = "N";
    /**
     * storeDataInDatabase writes hangerAvailbility, the text field below, not this int.
     */
    private int hangerAvailable;
    private String hangerAvailbility;
    private String hangerSoftRemark;

    // chillers / visibility drive
    private int chillerId;
    private String selectedChillerType;
    private String orginalChillerType;
    private String selectedChillerRemark;
    private int selectedRemarksPosition;
    /**
     * Sent to the DAO as raw bytes, together with selectedChillerImageTime and
     * selectedChillerAfterImageTime. The getter returns this same array.
     */
    private byte[] selectedChillerImage;
    private String selectedChillerImageTime;
    private String selectedChillerAfterImageTime;
    private String chillerVerificationImageTime;
    private Picture chillerFirstPic;
    private Picture chillerSecondPic;
    private Picture chillerThirdPic;

    // per-module values
    private Hashtable categoryHolder = new Hashtable();
    /**
     * Created once with no setter, so changes to its content must go through the vector the getter
     * returns.
     */
    private Vector<PruductsValues> syncAbleProductDataVector = new Vector<PruductsValues>();
    /**
     * After a closing save with a positive row id, its before and after times go into
     * shop_pop_table as data type 2, but only when at least one of them is non-null.
     */
    private ShopPOP shopPop = new ShopPOP();
    /**
     * Saved in the same way as data type 1. With no setter, this one object is filled in place for
     * every shop.
     */
    private ShopPOP gondolaImages = new ShopPOP();
    private Vector<ShopPOP> shopPopVector = new Vector<ShopPOP>();
    private boolean posmVisited;
    private DisplayDrive displayDrive = new DisplayDrive();
    private String displayDriveTime;
    private String selectedDisplayDriveGroupId;
    private String selectedProductId;
    private String selectedOffTakeGroupId;
    private String tertiaryTimeStamp;
    private String recieptImage;
    private Vector<Remarks> retailerRemarksList = new Vector<Remarks>();
    private Vector<RetailerRemarks> retailRemarksVector = new Vector<RetailerRemarks>();
    private String selectedRetailerRemarkTypeId;
    /**
     * A nested map that the setter replaces as a whole. Passing null leaves no map here.
     */
    private HashMap<String, HashMap<String, String>> assetTrackingResultHashMap = new HashMap<String, HashMap<String, String>>();
    /**
     * An ArrayList despite its name. With only a getter, entries are changed through the list it
     * returns.
     */
    private ArrayList<TimeLog> timeLogDataVector = new ArrayList<TimeLog>();
    private ArrayList<TposmType> tposmTypes = new ArrayList<TposmType>();
    private String scandaryRemarks;
    private String secandaryDisplayImageTime;

    // pictures
    private com.brilalin.main.bo.complaint.Image image;
    private Image blocImage;
    /**
     * Created empty here. getQuestionImage creates a new one whenever a setter has stored null.
     */
    private HashMap<String, Image> questionImage = new HashMap<String, Image>();
    private Image shelfImage;
    private Image shelfPreImage;
    private Image shelfPostImage;
    private Image tpsomImageOne;
    private Image tpsomImageTwo;

    // complaints
    private ComplaintCategories selectedComplaintCategory;
    private ComplaintActions complaintActions;

    /**
     * Private so that getDataContainer is the only way to get the instance. The declared field
     * defaults are applied once, when that instance is built.
     */
    private UploadAbleDataConteiner() {
    }

    /**
     * Created on the first call and kept for the life of the process.
     */
    public static synchronized UploadAbleDataConteiner getDataContainer() {
        // Synchronized, so two threads making the first call together still get one object.
        if (dataContainer == null)
            dataContainer = new UploadAbleDataConteiner();

        return dataContainer;
    }

    public String getSelectedRootId() {
        return selectedRootId;
    }

    public void setSelectedRootId(String selectedRootId) {
        // Route id as text. storeDataInDatabase passes it unparsed, and saveSurveyTiming parses
        // it, storing -1 when it is not a number.
        this.selectedRootId = selectedRootId;
    }

    public String getSelectedShopId() {
        return selectedShopId;
    }

    public void setSelectedShopId(String selectedShopId) {
        this.selectedShopId = selectedShopId;
    }

    public String getSelectedChannelId() {
        return selectedChannelId;
    }

    public void setSelectedChannelId(String selectedChannelId) {
        this.selectedChannelId = selectedChannelId;
    }

    public Shop getSelectedShopObj() {
        return selectedShopObj;
    }

    public void setSelectedShopObj(Shop selectedShopObj) {
        this.selectedShopObj = selectedShopObj;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getSelectedShoplatitude() {
        return selectedShoplatitude;
    }

    public void setSelectedShoplatitude(String selectedShoplatitude) {
        this.selectedShoplatitude = selectedShoplatitude;
    }

    public String getSelectedShopLongitude() {
        return selectedShopLongitude;
    }

    public void setSelectedShopLongitude(String selectedShopLongitude) {
        this.selectedShopLongitude = selectedShopLongitude;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIsNewShop() {
        return isNewShop;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
    }

    public String getIsRedFlag() {
        return isRedFlag;
    }

    public void setIsRedFlag(String isRedFlag) {
        this.isRedFlag = isRedFlag;
    }

    public String getConvertedShopStatus() {
        return convertedShopStatus;
    }

    public void setConvertedShopStatus(String convertedShopStatus) {
        this.convertedShopStatus = convertedShopStatus;
    }

    public int getSelectedShopGroupId() {
        return selectedShopGroupId;
    }

    public void setSelectedShopGroupId(int selectedShopGroupId) {
        this.selectedShopGroupId = selectedShopGroupId;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getGps_status() {
        return gps_status;
    }

    /**
     * The merchandiser being surveyed, as chosen on the merchandiser list (pref merch_id).
     */
    public int getMerchId() {
        // Read from UserPreferences on each call, with NetManger.getInstance() as the context. The
        // result follows later changes to the preference, and storeDataInDatabase passes it on
        // both insert and update.
        return UserPreferences.getPreferences().getSelectedMerchandiserId(NetManger.getInstance());
    }

    /**
     * The review chosen on the review type screen, kept in Constants.SELECTED_REVIEW.
     */
    public String getSelectedReview() {
        // Returns the static field as it is at the moment of the call, not a value captured when
        // the shop was chosen. A later change to Constants.SELECTED_REVIEW therefore shows up in
        // the next save.
        return Constants.SELECTED_REVIEW;
    }

    public int getRemarksId() {
        return remarksId;
    }

    public void setRemarksId(int remarksId) {
        this.remarksId = remarksId;
    }

    public String getCurrentRemarks() {
        return currentRemarks;
    }

    public void setCurrentRemarks(String currentRemarks) {
        this.currentRemarks = currentRemarks;
    }

    public long getClientServeyId() {
        return clientServeyId;
    }

    public void setClientServeyId(long clientServeyId) {
        this.clientServeyId = clientServeyId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public String getSelectedAssetType() {
        return selectedAssetType;
    }

    public void setSelectedAssetType(String selectedAssetType) {
        this.selectedAssetType = selectedAssetType;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getImageDataCategoryId() {
        return imageDataCategoryId;
    }

    public void setImageDataCategoryId(String imageDataCategoryId) {
        this.imageDataCategoryId = imageDataCategoryId;
    }

    public int getTotalShopCount() {
        return totalShopCount;
    }

    public void setTotalShopCount(int totalShopCount) {
        this.totalShopCount = totalShopCount;
    }

    public void setRemainingShopCount(int remainingShopCount) {
        this.remainingShopCount = remainingShopCount;
    }

    public String getShopTimeStamp() {
        return shopTimeStamp;
    }

    /**
     * Part of the key storeDataInDatabase uses to find the visit row. Changing it during a visit
     * makes the next save insert a second row instead of updating the first.
     */
    public void setShopTimeStamp(String shopTimeStamp) {
        this.shopTimeStamp = shopTimeStamp;
    }

    public String getShopEndTimeStamp() {
        return shopEndTimeStamp;
    }

    public void setShopEndTimeStamp(String shopEndTimeStamp) {
        this.shopEndTimeStamp = shopEndTimeStamp;
    }

    public String getShopPictureTimeStamp() {
        return shopPictureTimeStamp;
    }

    public void setShopPictureTimeStamp(String shopPictureTimeStamp) {
        this.shopPictureTimeStamp = shopPictureTimeStamp;
    }

    public byte[] getShopImage() {
        return shopImage;
    }

    public void setShopImage(byte[] shopImage) {
        this.shopImage = shopImage;
    }

    public String getSelectedDisplayDrive() {
        return selectedDisplayDrive;
    }

    public void setSelectedDisplayDrive(String selectedDisplayDrive) {
        this.selectedDisplayDrive = selectedDisplayDrive;
    }

    public String getSelectedChillerAvaiable() {
        return selectedChillerAvaiable;
    }

    public void setSelectedChillerAvaiable(String selectedChillerAvaiable) {
        this.selectedChillerAvaiable = selectedChillerAvaiable;
    }

    public String getOffTakeDelivery() {
        return offTakeDelivery;
    }

    public void setOffTakeDelivery(String offTakeDelivery) {
        this.offTakeDelivery = offTakeDelivery;
    }

    public String getSelectedCompetitionAvaiable() {
        return selectedCompetitionAvaiable;
    }

    public void setSelectedCompetitionAvaiable(String selectedCompetitionAvaiable) {
        this.selectedCompetitionAvaiable = selectedCompetitionAvaiable;
    }

    public String getSelectedIsRtmAllocated() {
        return selectedIsRtmAllocated;
    }

    public void setSelectedIsRtmAllocated(String selectedIsRtmAllocated) {
        this.selectedIsRtmAllocated = selectedIsRtmAllocated;
    }

    public String getSelectedIsPOPAllocated() {
        return selectedIsPOPAllocated;
    }

    public void setSelectedIsPOPAllocated(String selectedIsPOPAllocated) {
        this.selectedIsPOPAllocated = selectedIsPOPAllocated;
    }

    public String getSelectedIsRetailerAllocated() {
        return selectedIsRetailerAllocated;
    }

    public void setSelectedIsRetailerAllocated(String selectedIsRetailerAllocated) {
        this.selectedIsRetailerAllocated = selectedIsRetailerAllocated;
    }

    public String getSelectedChillerVerificationTAb() {
        return selectedChillerVerificationTAb;
    }

    public void setSelectedChillerVerificationTAb(String selectedChillerVerificationTAb) {
        this.selectedChillerVerificationTAb = selectedChillerVerificationTAb;
    }

    public String getIsAdditionalPicAllocated() {
        return isAdditionalPicAllocated;
    }

    public void setIsAdditionalPicAllocated(String isAdditionalPicAllocated) {
        this.isAdditionalPicAllocated = isAdditionalPicAllocated;
    }

    public String getIsGondolaActive() {
        return isGondolaActive;
    }

    public void setIsGondolaActive(String isGondolaActive) {
        this.isGondolaActive = isGondolaActive;
    }

    public void setIsQuestionModuleActive(String isQuestionModuleActive) {
        this.isQuestionModuleActive = isQuestionModuleActive;
    }

    public String getIsSurveyInfoActive() {
        return isSurveyInfoActive;
    }

    public void setIsSurveyInfoActive(String isSurveyInfoActive) {
        this.isSurveyInfoActive = isSurveyInfoActive;
    }

    public String getIsTertiaryModuleActive() {
        return isTertiaryModuleActive;
    }

    public void setIsTertiaryModuleActive(String isTertiaryModuleActive) {
        this.isTertiaryModuleActive = isTertiaryModuleActive;
    }

    public String getIsAsssetTrackingModuleActive() {
        return isAsssetTrackingModuleActive;
    }

    public void setIsAsssetTrackingModuleActive(String isAsssetTrackingModuleActive) {
        this.isAsssetTrackingModuleActive = isAsssetTrackingModuleActive;
    }

    public String getIsReModuleActive() {
        return isReModuleActive;
    }

    public void setIsReModuleActive(String isReModuleActive) {
        this.isReModuleActive = isReModuleActive;
    }

    public String getTradeLetter() {
        return tradeLetter;
    }

    public void setTradeLetter(String tradeLetter) {
        this.tradeLetter = tradeLetter;
    }

    public int getHangerAvailable() {
        return hangerAvailable;
    }

    public void setHangerAvailable(int hangerAvailable) {
        this.hangerAvailable = hangerAvailable;
    }

    public String getHangerAvailbility() {
        return hangerAvailbility;
    }

    public void setHangerAvailbility(String hangerAvailbility) {
        this.hangerAvailbility = hangerAvailbility;
    }

    public String getHangerSoftRemark() {
        return hangerSoftRemark;
    }

    public void setHangerSoftRemark(String hangerSoftRemark) {
        this.hangerSoftRemark = hangerSoftRemark;
    }

    public int getChillerId() {
        return chillerId;
    }

    public void setChillerId(int chillerId) {
        this.chillerId = chillerId;
    }

    public String getSelectedChillerType() {
        return selectedChillerType;
    }

    public void setSelectedChillerType(String selectedChillerType) {
        this.selectedChillerType = selectedChillerType;
    }

    public String getOrginalChillerType() {
        return orginalChillerType;
    }

    public void setOrginalChillerType(String orginalChillerType) {
        this.orginalChillerType = orginalChillerType;
    }

    public String getSelectedChillerRemark() {
        return selectedChillerRemark;
    }

    public void setSelectedChillerRemark(String selectedChillerRemark) {
        this.selectedChillerRemark = selectedChillerRemark;
    }

    public void setSelectedRemarksPosition(int selectedRemarksPosition) {
        this.selectedRemarksPosition = selectedRemarksPosition;
    }

    public byte[] getSelectedChillerImage() {
        return selectedChillerImage;
    }

    public void setSelectedChillerImage(byte[] selectedChillerImage) {
        this.selectedChillerImage = selectedChillerImage;
    }

    public String getSelectedChillerImageTime() {
        return selectedChillerImageTime;
    }

    public void setSelectedChillerImageTime(String selectedChillerImageTime) {
        this.selectedChillerImageTime = selectedChillerImageTime;
    }

    public String getSelectedChillerAfterImageTime() {
        return selectedChillerAfterImageTime;
    }

    public void setSelectedChillerAfterImageTime(String selectedChillerAfterImageTime) {
        this.selectedChillerAfterImageTime = selectedChillerAfterImageTime;
    }

    public String getChillerVerificationImageTime() {
        return chillerVerificationImageTime;
    }

    public void setChillerVerificationImageTime(String chillerVerificationImageTime) {
        this.chillerVerificationImageTime = chillerVerificationImageTime;
    }

    public Picture getChillerFirstPic() {
        return chillerFirstPic;
    }

    public void setChillerFirstPic(Picture chillerFirstPic) {
        this.chillerFirstPic = chillerFirstPic;
    }

    public Picture getChillerSecondPic() {
        return chillerSecondPic;
    }

    public void setChillerSecondPic(Picture chillerSecondPic) {
        this.chillerSecondPic = chillerSecondPic;
    }

    public Picture getChillerThirdPic() {
        return chillerThirdPic;
    }

    public void setChillerThirdPic(Picture chillerThirdPic) {
        this.chillerThirdPic = chillerThirdPic;
    }

    /**
     * Product values per category, keyed by category id; screens cast the values to
     * Vector<PruductsValues>.
     */
    public Hashtable getCategoryHolder() {
        // The raw Hashtable gives no type checks, so a value of another type only fails when a
        // reader casts it. Hashtable also throws on null keys and values.
        return categoryHolder;
    }

    public void setCategoryHolder(Hashtable categoryHolder) {
        this.categoryHolder = categoryHolder;
    }

    public Vector<PruductsValues> getSyncAbleProductDataVector() {
        return syncAbleProductDataVector;
    }

    public ShopPOP getShopPop() {
        return shopPop;
    }

    public void setShopPop(ShopPOP shopPop) {
        // storeDataInDatabase reads the object set here on the next closing save. A null is
        // skipped by storePopTimes rather than causing a failure.
        this.shopPop = shopPop;
    }

    public ShopPOP getGondolaImages() {
        return gondolaImages;
    }

    public Vector<ShopPOP> getShopPopVector() {
        return shopPopVector;
    }

    public boolean isPosmVisited() {
        return posmVisited;
    }

    public void setPosmVisited(boolean posmVisited) {
        this.posmVisited = posmVisited;
    }

    public DisplayDrive getDisplayDrive() {
        return displayDrive;
    }

    public void setDisplayDrive(DisplayDrive displayDrive) {
        this.displayDrive = displayDrive;
    }

    public String getDisplayDriveTime() {
        return displayDriveTime;
    }

    public void setDisplayDriveTime(String displayDriveTime) {
        this.displayDriveTime = displayDriveTime;
    }

    public String getSelectedDisplayDriveGroupId() {
        return selectedDisplayDriveGroupId;
    }

    public void setSelectedDisplayDriveGroupId(String selectedDisplayDriveGroupId) {
        this.selectedDisplayDriveGroupId = selectedDisplayDriveGroupId;
    }

    public String getSelectedProductId() {
        return selectedProductId;
    }

    public void setSelectedProductId(String selectedProductId) {
        this.selectedProductId = selectedProductId;
    }

    public String getSelectedOffTakeGroupId() {
        return selectedOffTakeGroupId;
    }

    public void setSelectedOffTakeGroupId(String selectedOffTakeGroupId) {
        this.selectedOffTakeGroupId = selectedOffTakeGroupId;
    }

    public String getTertiaryTimeStamp() {
        return tertiaryTimeStamp;
    }

    public void setTertiaryTimeStamp(String tertiaryTimeStamp) {
        this.tertiaryTimeStamp = tertiaryTimeStamp;
    }

    /**
     * Time of the tertiary sales receipt picture (camera type 16).
     */
    public String getRecieptImage() {
        // storeDataInDatabase writes it on both the insert and the update of the visit row.
        return recieptImage;
    }

    public void setRecieptImage(String recieptImage) {
        this.recieptImage = recieptImage;
    }

    public void setRetailerRemarksList(Vector<Remarks> retailerRemarksList) {
        this.retailerRemarksList = retailerRemarksList;
    }

    public Vector<RetailerRemarks> getRetailRemarksVector() {
        return retailRemarksVector;
    }

    public String getSelectedRetailerRemarkTypeId() {
        return selectedRetailerRemarkTypeId;
    }

    public void setSelectedRetailerRemarkTypeId(String selectedRetailerRemarkTypeId) {
        this.selectedRetailerRemarkTypeId = selectedRetailerRemarkTypeId;
    }

    public void setAssetTrackingResultHashMap(HashMap<String, HashMap<String, String>> assetTrackingResultHashMap) {
        this.assetTrackingResultHashMap = assetTrackingResultHashMap;
    }

    public ArrayList<TimeLog> getTimeLogDataVector() {
        return timeLogDataVector;
    }

    public ArrayList<TposmType> getTposmTypes() {
        return tposmTypes;
    }

    public void setTposmTypes(ArrayList<TposmType> tposmTypes) {
        this.tposmTypes = tposmTypes;
    }

    public String getScandaryRemarks() {
        return scandaryRemarks;
    }

    public void setScandaryRemarks(String scandaryRemarks) {
        this.scandaryRemarks = scandaryRemarks;
    }

    public String getSecandaryDisplayImageTime() {
        return secandaryDisplayImageTime;
    }

    public void setSecandaryDisplayImageTime(String secandaryDisplayImageTime) {
        this.secandaryDisplayImageTime = secandaryDisplayImageTime;
    }

    /**
     * The complaint, trade letter or attendance picture last taken.
     */
    public com.brilalin.main.bo.complaint.Image getImage() {
        return image;
    }

    public void setImage(com.brilalin.main.bo.complaint.Image image) {
        this.image = image;
    }

    public void setBlocImage(Image blocImage) {
        this.blocImage = blocImage;
    }

    /**
     * Question pictures keyed by question. Setting null clears them; the next read starts an
     * empty map.
     */
    public HashMap<String, Image> getQuestionImage() {
        // Recreating the map on null saves callers a null check. The new map is kept, so later
        // reads return that same map until a setter replaces it.
        if (questionImage == null)
            questionImage = new HashMap<String, Image>();

        return questionImage;
    }

    public void setQuestionImage(HashMap<String, Image> questionImage) {
        this.questionImage = questionImage;
    }

    public Image getShelfImage() {
        return shelfImage;
    }

    public void setShelfImage(Image shelfImage) {
        this.shelfImage = shelfImage;
    }

    public Image getShelfPreImage() {
        return shelfPreImage;
    }

    public void setShelfPreImage(Image shelfPreImage) {
        this.shelfPreImage = shelfPreImage;
    }

    public Image getShelfPostImage() {
        return shelfPostImage;
    }

    public void setShelfPostImage(Image shelfPostImage) {
        this.shelfPostImage = shelfPostImage;
    }

    public Image getTpsomImageOne() {
        return tpsomImageOne;
    }

    public void setTpsomImageOne(Image tpsomImageOne) {
        this.tpsomImageOne = tpsomImageOne;
    }

    public Image getTpsomImageTwo() {
        return tpsomImageTwo;
    }

    public void setTpsomImageTwo(Image tpsomImageTwo) {
        this.tpsomImageTwo = tpsomImageTwo;
    }

    public ComplaintCategories getSelectedComplaintCategory() {
        return selectedComplaintCategory;
    }

    public void setSelectedComplaintCategory(ComplaintCategories selectedComplaintCategory) {
        this.selectedComplaintCategory = selectedComplaintCategory;
    }

    public ComplaintActions getComplaintActions() {
        return complaintActions;
    }

    public void setComplaintActions(ComplaintActions complaintActions) {
        this.complaintActions = complaintActions;
    }
}
