/*
 * Holds a survey id, a remark and an image of the complaint Image type for one trade letter entry.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.complaint.Image;

public class SyncTradeLetter {

    private int surveyId;
    private String remark;
    private Image image;

    /**
     * Only the remark can be read back here. surveyId and image are write-only in this class.
     */
    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
