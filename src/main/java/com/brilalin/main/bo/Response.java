/*
 * Holds the values that identify one submitted survey: the server and client survey ids, the shop
 * and route ids, a date string and a debug flag. Ints default to 0 and Strings to null until set,
 * and no field is validated.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class Response implements Serializable {

    /**
     * This is kept separate from clientSurveyId, and the class never derives one from the other.
     * Callers must set both.
     */
    private int serverSurveyId;
    private int shopId;
    private int routeId;
    private int clientSurveyId;
    private String date;
    private String debugFlag;

    public int getServerSurveyId() {
        return serverSurveyId;
    }

    public void setServerSurveyId(int serverSurveyId) {
        this.serverSurveyId = serverSurveyId;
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

    public int getClientSurveyId() {
        return clientSurveyId;
    }

    public void setClientSurveyId(int clientSurveyId) {
        this.clientSurveyId = clientSurveyId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDebugFlag() {
        return debugFlag;
    }

    public void setDebugFlag(String debugFlag) {
        this.debugFlag = debugFlag;
    }
}
