/*
 * Records one attendance entry for a supervisor: a date, a date-time, a remark id and a position
 * as latitude and longitude strings.
 */
package com.brilalin.main.bo;

public class SupervisorAttendance {

    private int supervisorId;
    /**
     * date and dateTime are separate strings with no link enforced here, so either may be set
     * without the other.
     */
    private String date;
    private String dateTime;
    private int remarkId;
    /**
     * Coordinates are text, so any distance check needs parsing and must handle null for an entry
     * where they were never set.
     */
    private String latitude;
    private String longitude;

    public int getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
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
}
