/*
 * Mutable check-in record: route id, latitude, longitude, and visit date and time.
 */
package com.brilalin.main.bo;

public class CheckInStat {

    private int routeId;
    /**
     * Coordinates and time are strings, so no number or date format is checked when they are set.
     */
    private String latitude;
    private String longitude;
    private String visitDateTime;

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getVisitDateTime() {
        return visitDateTime;
    }

    public void setVisitDateTime(String visitDateTime) {
        this.visitDateTime = visitDateTime;
    }
}
