/*
 * Bundles the complaint actions recorded at one shop with the survey, shop and route ids.
 */
package com.brilalin.main.bo.complaint;

import java.util.ArrayList;

public class SyncComplaintData {

    private int surveyId;
    private int shopId;
    private int routeId;
    /**
     * The list is stored and returned by reference, not copied, so changes a caller makes after
     * setComplaintActionList show here; it is null until set.
     */
    private ArrayList<ComplaintActions> complaintActionList;

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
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

    public ArrayList<ComplaintActions> getComplaintActionList() {
        return complaintActionList;
    }

    public void setComplaintActionList(ArrayList<ComplaintActions> complaintActionList) {
        this.complaintActionList = complaintActionList;
    }
}
