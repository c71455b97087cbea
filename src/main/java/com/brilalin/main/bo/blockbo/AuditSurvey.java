/*
 * Extends Survey with everything gathered during one audit: single images, a trade letter, one
 * asset-tracking record, and many typed lists such as off-takes, competition, chillers, hangers,
 * secondary displays, share-of-shelf entries and timings. The constructor sets the inherited type
 * to 1. Ten lists start empty, and each has an add method that appends to whatever list is stored.
 * Six lists start as null, have no add method and stay null until their setters run. Getters
 * return the stored list itself and setters keep the caller's list, so a change made through
 * either reference is seen by the survey.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.TposmDeployment;
import com.brilalin.main.bo.blockbo.competition.Competition;
import com.brilalin.main.bo.blockbo.offtake.OffTake;
import com.brilalin.main.bo.complaint.ComplaintActions;

import java.util.ArrayList;

public class AuditSurvey extends Survey {

    /**
     * Fully qualified because com.brilalin.main.bo.AssetTracking is not imported. A bare name would
     * be looked up in this package instead.
     */
    private com.brilalin.main.bo.AssetTracking assetTracking;
    /**
     * There are three separate expire-product image slots rather than a list. Each starts null and
     * is set and read on its own.
     */
    private Image expireProductImage, expireProductImage2, expireProductImage3;
    /**
     * The shelf images are held in first, pre and post slots, each null until its setter runs.
     * Nothing here checks that they are filled in any order.
     */
    private Image firstShelfImage, preShelfImage, postShelfImage;
    private Image firstTposmImage, secondTposmImage;
    private ArrayList<ExpireProduct> expireProductList;
    private ArrayList<TposmDeployment> tposmDeploymentList;
    /**
     * This is stored as text, unlike the int fields timeFlag and syncStatus beside it, and no
     * method here computes or parses it.
     */
    private String timeDifference;
    private int timeFlag;
    /**
     * This is a primitive int, so it reads 0 on a new survey until setSyncStatus changes it.
     */
    private int syncStatus;
    private String pinAddress;
    private SyncTradeLetter syncTradeLetter;
    private ArrayList<ComplaintActions> complaintActionList;
    /**
     * This list is created empty, as are assetTrackingList through surveyTimingList and
     * marketIntelligenceImagesList, so the matching add method works on a new survey. Passing null
     * to one of their setters leaves that add method with no list to append to.
     */
    private ArrayList<CategoryImage> imageList = new ArrayList<>();
    private ArrayList<com.brilalin.main.bo.AssetTracking> assetTrackingList = new ArrayList<>();
    private ArrayList<OffTake> offTakeList = new ArrayList<>();
    private ArrayList<Competition> competitionList = new ArrayList<>();
    private ArrayList<ChillerVerification> chillerList = new ArrayList<>();
    private ArrayList<HangerVerification> hangerList = new ArrayList<>();
    private ArrayList<SecondaryDisplay> secondaryList = new ArrayList<>();
    private ArrayList<ShareOfShelf> shareShelfList = new ArrayList<>();
    private ArrayList<SurveyTiming> surveyTimingList = new ArrayList<>();
    /**
     * This stays null until setSurveyDetail runs, and it has no add method, so getSurveyDetail can
     * return null.
     */
    private ArrayList<SurveyDetail> surveyDetail;
    private ArrayList<MarketIntelligenceImages> marketIntelligenceImagesList = new ArrayList<>();
    /**
     * This is also null by default and has only a setter and a getter, as do expireProductList,
     * tposmDeploymentList, complaintActionList and merchandiserQuestionDetailList.
     */
    private ArrayList<ShareOfShelfItem> shareOfShelfItemList;

    private ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetailList;

    public AuditSurvey() {
        // survey type for audits
        this.setType(1);
    }

    /**
     * This single record is held apart from assetTrackingList, and setting one does not touch the
     * other.
     */
    public com.brilalin.main.bo.AssetTracking getAssetTracking() {
        return assetTracking;
    }

    public void setAssetTracking(com.brilalin.main.bo.AssetTracking assetTracking) {
        this.assetTracking = assetTracking;
    }

    public String getPinAddress() {
        return pinAddress;
    }

    public void setPinAddress(String pinAddress) {
        this.pinAddress = pinAddress;
    }

    public Image getExpireProductImage() {
        return expireProductImage;
    }

    public void setExpireProductImage(Image expireProductImage) {
        this.expireProductImage = expireProductImage;
    }

    public Image getExpireProductImage2() {
        return expireProductImage2;
    }

    public void setExpireProductImage2(Image expireProductImage2) {
        this.expireProductImage2 = expireProductImage2;
    }

    public Image getExpireProductImage3() {
        return expireProductImage3;
    }

    public void setExpireProductImage3(Image expireProductImage3) {
        this.expireProductImage3 = expireProductImage3;
    }

    /**
     * Returns null on a new survey because expireProductList has no initializer.
     */
    public ArrayList<ExpireProduct> getExpireProductList() {
        return expireProductList;
    }

    public void setExpireProductList(ArrayList<ExpireProduct> expireProductList) {
        this.expireProductList = expireProductList;
    }

    public Image getFirstShelfImage() {
        return firstShelfImage;
    }

    public void setFirstShelfImage(Image firstShelfImage) {
        this.firstShelfImage = firstShelfImage;
    }

    public Image getPreShelfImage() {
        return preShelfImage;
    }

    public void setPreShelfImage(Image preShelfImage) {
        this.preShelfImage = preShelfImage;
    }

    public Image getPostShelfImage() {
        return postShelfImage;
    }

    public void setPostShelfImage(Image postShelfImage) {
        this.postShelfImage = postShelfImage;
    }

    public Image getFirstTposmImage() {
        return firstTposmImage;
    }

    public void setFirstTposmImage(Image firstTposmImage) {
        this.firstTposmImage = firstTposmImage;
    }

    public Image getSecondTposmImage() {
        return secondTposmImage;
    }

    public void setSecondTposmImage(Image secondTposmImage) {
        this.secondTposmImage = secondTposmImage;
    }

    public ArrayList<TposmDeployment> getTposmDeploymentList() {
        return tposmDeploymentList;
    }

    public void setTposmDeploymentList(ArrayList<TposmDeployment> tposmDeploymentList) {
        this.tposmDeploymentList = tposmDeploymentList;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(String timeDifference) {
        this.timeDifference = timeDifference;
    }

    public int getTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(int timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public SyncTradeLetter getSyncTradeLetter() {
        return syncTradeLetter;
    }

    public void setSyncTradeLetter(SyncTradeLetter syncTradeLetter) {
        this.syncTradeLetter = syncTradeLetter;
    }

    public ArrayList<ComplaintActions> getComplaintActionList() {
        return complaintActionList;
    }

    public void setComplaintActionList(ArrayList<ComplaintActions> complaintActionList) {
        this.complaintActionList = complaintActionList;
    }

    public ArrayList<MarketIntelligenceImages> getMarketIntelligenceImagesList() {
        return marketIntelligenceImagesList;
    }

    public void setMarketIntelligenceImagesList(ArrayList<MarketIntelligenceImages> marketIntelligenceImagesList) {
        this.marketIntelligenceImagesList = marketIntelligenceImagesList;
    }

    /**
     * Appends one MarketIntelligenceImages item to whichever list is currently stored, including a
     * list supplied earlier through the setter.
     */
    public void addMarketIntelligenceImagesList(MarketIntelligenceImages marketIntelligenceImagesList) {
        this.marketIntelligenceImagesList.add(marketIntelligenceImagesList);
    }

    public ArrayList<Competition> getCompetitionList() {
        return competitionList;
    }

    public void setCompetitionList(ArrayList<Competition> competitionList) {
        this.competitionList = competitionList;
    }

    /**
     * Appends one Competition to the current competitionList, so a list passed earlier to
     * setCompetitionList receives it too.
     */
    public void addCompetition(Competition competitionList) {
        this.competitionList.add(competitionList);
    }

    public ArrayList<SurveyDetail> getSurveyDetail() {
        return surveyDetail;
    }

    public void setSurveyDetail(ArrayList<SurveyDetail> surveyDetail) {
        this.surveyDetail = surveyDetail;
    }

    /**
     * Returns the live list, so adding to the result has the same effect as calling addImage.
     */
    public ArrayList<CategoryImage> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<CategoryImage> imageList) {
        this.imageList = imageList;
    }

    public void addImage(CategoryImage image) {
        this.imageList.add(image);
    }

    public ArrayList<com.brilalin.main.bo.AssetTracking> getAssetTrackingList() {
        return assetTrackingList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later addAssetTracking calls also change that
     * caller's list.
     */
    public void setAssetTrackingList(ArrayList<com.brilalin.main.bo.AssetTracking> assetTrackingList) {
        this.assetTrackingList = assetTrackingList;
    }

    public void addAssetTracking(com.brilalin.main.bo.AssetTracking assetTracking) {
        this.assetTrackingList.add(assetTracking);
    }

    public ArrayList<OffTake> getOffTakeList() {
        return offTakeList;
    }

    public void setOffTakeList(ArrayList<OffTake> offTakeList) {
        this.offTakeList = offTakeList;
    }

    public void addOffTake(OffTake offTake) {
        this.offTakeList.add(offTake);
    }

    public ArrayList<ChillerVerification> getChillerList() {
        return chillerList;
    }

    public void setChillerList(ArrayList<ChillerVerification> chillerList) {
        this.chillerList = chillerList;
    }

    public void addChiller(ChillerVerification chiller) {
        this.chillerList.add(chiller);
    }

    public ArrayList<HangerVerification> getHangerList() {
        return hangerList;
    }

    public void setHangerList(ArrayList<HangerVerification> hangerList) {
        this.hangerList = hangerList;
    }

    public void addHanger(HangerVerification hanger) {
        this.hangerList.add(hanger);
    }

    public ArrayList<SecondaryDisplay> getSecondaryList() {
        return secondaryList;
    }

    public void setSecondaryList(ArrayList<SecondaryDisplay> secondaryList) {
        this.secondaryList = secondaryList;
    }

    public void addSecondary(SecondaryDisplay secondaryDisplay) {
        this.secondaryList.add(secondaryDisplay);
    }

    public ArrayList<ShareOfShelf> getShareShelfList() {
        return shareShelfList;
    }

    public void setShareShelfList(ArrayList<ShareOfShelf> shareShelfList) {
        this.shareShelfList = shareShelfList;
    }

    public void addShareShelf(ShareOfShelf shareShelf) {
        this.shareShelfList.add(shareShelf);
    }

    public ArrayList<SurveyTiming> getSurveyTimingList() {
        return surveyTimingList;
    }

    /**
     * Replaces the list that addSurveyTiming appends to. Timings added before this call stay in
     * the old list and are not carried over.
     */
    public void setSurveyTimingList(ArrayList<SurveyTiming> surveyTimingList) {
        this.surveyTimingList = surveyTimingList;
    }

    /**
     * May return null, since merchandiserQuestionDetailList has no initial value.
     */
    public ArrayList<MerchandiserQuestionDetail> getMerchandiserQuestionDetailList() {
        return merchandiserQuestionDetailList;
    }

    public void setMerchandiserQuestionDetailList(ArrayList<MerchandiserQuestionDetail> merchandiserQuestionDetailList) {
        this.merchandiserQuestionDetailList = merchandiserQuestionDetailList;
    }

    /**
     * This setter is the only way to give shareOfShelfItemList a value. That list is separate from
     * shareShelfList, which holds ShareOfShelf entries and has its own add method.
     */
    public void setShareOfShelfItemList(ArrayList<ShareOfShelfItem> shareOfShelfItemList) {
        this.shareOfShelfItemList = shareOfShelfItemList;
    }

    public ArrayList<ShareOfShelfItem> getShareOfShelfItemList() {
        return shareOfShelfItemList;
    }

    /**
     * Appends to surveyTimingList. On a new survey this works without any setter call because the
     * list starts empty.
     */
    public void addSurveyTiming(SurveyTiming timing) {
        this.surveyTimingList.add(timing);
    }
}
