/*
 * Records one qualitative remark for a merchandiser: the remark and remark type ids, the value
 * given, a review type and a date, the last three as text. SingleSurveyData collects instances of
 * this class in its qualitativeMeasures list.
 */
package com.brilalin.main.bo;

public class QualitativeMeasures {

    /**
     * The three int ids default to 0, so this class alone cannot tell an unset id from a real id
     * of 0.
     */
    private int merchandiserId;
    private int remarkId;
    private int remarkTypeId;
    private String remarkValue;
    private String reviewType;
    private String date;

    public int getMerchandiserId() {
        return merchandiserId;
    }

    public void setMerchandiserId(int merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public int getRemarkTypeId() {
        return remarkTypeId;
    }

    public void setRemarkTypeId(int remarkTypeId) {
        this.remarkTypeId = remarkTypeId;
    }

    public String getRemarkValue() {
        return remarkValue;
    }

    public void setRemarkValue(String remarkValue) {
        this.remarkValue = remarkValue;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
