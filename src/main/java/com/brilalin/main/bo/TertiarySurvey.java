/*
 * Describes one tertiary survey of a shop. It holds a client survey id, the surveyor, shop, route
 * and channel ids, a remark id, the visit time, app version, imei, two image times, retailer
 * remark ids, an RTM remark map and the grouped product details. Data nests from this class into
 * TertiaryGroupData and then into TertiarySurveyDetail rows. Getters exist only for the client
 * survey id, shop id, route id, remark id and the group list; every other field is write-only
 * here.
 */
package com.brilalin.main.bo;

import java.util.ArrayList;
import java.util.HashMap;

public class TertiarySurvey {

    /**
     * clientSurveyId is a long, unlike the int ids, so it can hold values above 2147483647, the
     * limit that bounds the other ids.
     */
    private long clientSurveyId;
    private int surveyorId;
    private int shopId;
    private int routeId;
    private int channelId;
    private int remarkId;
    private String visitDateTime;
    private String appVersion;
    private String imei;
    private String shopImageTime;
    private String receiptImageTime;
    /**
     * retailerRemarks holds boxed Integers, so a null element is possible, and unboxing it would
     * throw.
     */
    private ArrayList<Integer> retailerRemarks;
    /**
     * rtmRemarks maps each Integer key to one Integer value. Putting a second value under the same
     * key replaces the first.
     */
    private HashMap<Integer,Integer> rtmRemarks;
    /**
     * The lists and the map are stored by reference as passed. A field never set stays null, not
     * empty.
     */
    private ArrayList<TertiaryGroupData> tertiaryGroupData;

    public long getClientSurveyId() {
        return clientSurveyId;
    }

    public void setClientSurveyId(long clientSurveyId) {
        this.clientSurveyId = clientSurveyId;
    }

    public void setSurveyorId(int surveyorId) {
        this.surveyorId = surveyorId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public void setVisitDateTime(String visitDateTime) {
        this.visitDateTime = visitDateTime;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setShopImageTime(String shopImageTime) {
        this.shopImageTime = shopImageTime;
    }

    public void setReceiptImageTime(String receiptImageTime) {
        this.receiptImageTime = receiptImageTime;
    }

    public void setRetailerRemarks(ArrayList<Integer> retailerRemarks) {
        this.retailerRemarks = retailerRemarks;
    }

    public void setRtmRemarks(HashMap<Integer,Integer> rtmRemarks) {
        this.rtmRemarks = rtmRemarks;
    }

    public ArrayList<TertiaryGroupData> getTertiaryGroupData() {
        return tertiaryGroupData;
    }

    public void setTertiaryGroupData(ArrayList<TertiaryGroupData> tertiaryGroupData) {
        this.tertiaryGroupData = tertiaryGroupData;
    }
}
