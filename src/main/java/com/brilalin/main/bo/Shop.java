/*
 * Describes one shop: its identity and location, its visit state and a long set of per-module
 * switches. The first fifteen fields are public and are read or written directly, with no
 * accessors here. The rest are private and reached through getters and setters. Most switches are
 * strings, so callers compare text. The private ints shopGroupId, hangerAllocated and
 * isTradeLetterAllocated default to 0.
 */
package com.brilalin.main.bo;

public class Shop {

    /**
     * id is a string, while ShopHanger and TertiarySurvey hold the shop id as an int. Matching
     * them needs a parse, which fails on non-numeric or null text.
     */
    public String id;
    public String rootId;
    /**
     * merchandiderId is the only public int, so it reads 0, not null, when never assigned.
     */
    public int merchandiderId;
    public String shop_name;
    public String shopAddress;
    public String chennelId;
    public String chennelName;
    /**
     * Coordinates are kept as text. Any distance or map use needs parsing and must handle null or
     * empty values.
     */
    public String latitude;
    public String longitude;
    /**
     * These public flag fields are strings written and read directly. A null means the flag was
     * never assigned on this instance.
     */
    public String isChiilerAvailable;
    public String isChillerVerificationTab;
    public String isCompetitionAvailable;
    public String isDiskDrive;
    public String isTakeOffAvailable;
    /**
     * syncFlag is public text with no accessor. This class neither sets nor checks it.
     */
    public String syncFlag;
    /**
     * From here on, the fields are private and reached only through the accessors below.
     */
    private String area;
    private String landmark;
    private String reason;
    private String visitTime;
    /**
     * isVisited and isNewShop are strings, not booleans, so each check depends on the exact text
     * stored.
     */
    private String isVisited;
    private String isNewShop;
    private String expiryIssue;
    /**
     * These int fields default to 0 on a new instance, so a caller sees 0 when no setter ran.
     */
    private int shopGroupId;
    private int hangerAllocated;
    /**
     * isTradeLetterAllocated is an int, while the next flag, isRtmAllocated, is a String, so the
     * two are tested in different ways.
     */
    private int isTradeLetterAllocated;
    /**
     * Each module switch from here on is a string with a matching getter and setter. Each starts
     * as null.
     */
    private String isRtmAllocated;
    private String isPOPActive;
    private String isRetailerRemarkActive;
    private String isAdditionalPicTab;
    private String isGondolaActive;
    private String isSurveyInfoActive;
    private String isQuestionModuleActive;
    private String isTeriaryModuleActive;
    private String isReRegistrationActive;
    private String isAssetTrackingModuleActive;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(String isVisited) {
        this.isVisited = isVisited;
    }

    public String getIsNewShop() {
        return isNewShop;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
    }

    public String getExpiryIssue() {
        return expiryIssue;
    }

    public void setExpiryIssue(String expiryIssue) {
        this.expiryIssue = expiryIssue;
    }

    public int getShopGroupId() {
        return shopGroupId;
    }

    public void setShopGroupId(int shopGroupId) {
        this.shopGroupId = shopGroupId;
    }

    public int getHangerAllocated() {
        return hangerAllocated;
    }

    public void setHangerAllocated(int hangerAllocated) {
        this.hangerAllocated = hangerAllocated;
    }

    public int getIsTradeLetterAllocated() {
        return isTradeLetterAllocated;
    }

    public void setIsTradeLetterAllocated(int isTradeLetterAllocated) {
        this.isTradeLetterAllocated = isTradeLetterAllocated;
    }

    public String getIsRtmAllocated() {
        return isRtmAllocated;
    }

    public void setIsRtmAllocated(String isRtmAllocated) {
        this.isRtmAllocated = isRtmAllocated;
    }

    public String getIsPOPActive() {
        return isPOPActive;
    }

    public void setIsPOPActive(String isPOPActive) {
        this.isPOPActive = isPOPActive;
    }

    public String getIsRetailerRemarkActive() {
        return isRetailerRemarkActive;
    }

    public void setIsRetailerRemarkActive(String isRetailerRemarkActive) {
        this.isRetailerRemarkActive = isRetailerRemarkActive;
    }

    public String getIsAdditionalPicTab() {
        return isAdditionalPicTab;
    }

    public void setIsAdditionalPicTab(String isAdditionalPicTab) {
        this.isAdditionalPicTab = isAdditionalPicTab;
    }

    public String getIsGondolaActive() {
        return isGondolaActive;
    }

    public void setIsGondolaActive(String isGondolaActive) {
        this.isGondolaActive = isGondolaActive;
    }

    public String getIsSurveyInfoActive() {
        return isSurveyInfoActive;
    }

    public void setIsSurveyInfoActive(String isSurveyInfoActive) {
        this.isSurveyInfoActive = isSurveyInfoActive;
    }

    public String getIsQuestionModuleActive() {
        return isQuestionModuleActive;
    }

    public void setIsQuestionModuleActive(String isQuestionModuleActive) {
        this.isQuestionModuleActive = isQuestionModuleActive;
    }

    public String getIsTeriaryModuleActive() {
        return isTeriaryModuleActive;
    }

    public void setIsTeriaryModuleActive(String isTeriaryModuleActive) {
        this.isTeriaryModuleActive = isTeriaryModuleActive;
    }

    public String getIsReRegistrationActive() {
        return isReRegistrationActive;
    }

    public void setIsReRegistrationActive(String isReRegistrationActive) {
        this.isReRegistrationActive = isReRegistrationActive;
    }

    public String getIsAssetTrackingModuleActive() {
        return isAssetTrackingModuleActive;
    }

    public void setIsAssetTrackingModuleActive(String isAssetTrackingModuleActive) {
        this.isAssetTrackingModuleActive = isAssetTrackingModuleActive;
    }
}
