/*
 * Mutable attendance entry for one merchandiser on one date, with a remark id.
 */
package com.brilalin.main.bo;

public class MerchandiserAttendance {

    private int merchandiserId;
    /**
     * The date is a string, so its format is whatever the caller stores.
     */
    private String date;
    private int remarkId;

    public int getMerchandiserId() {
        return merchandiserId;
    }

    public void setMerchandiserId(int merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }
}
