package com.brilalin.main.bo;

import java.util.ArrayList;

/**
 * Groups detail rows under a group id with a group image time. TertiarySurvey keeps a list of
 * these groups.
 */
public class TertiaryGroupData {

    private int groupId;
    private String groupImageTime;
    /**
     * Only groupId is readable here. The time and the detail list are set but not exposed, and the
     * list is kept by reference.
     */
    private ArrayList<TertiarySurveyDetail> tertiarySurveyDetail;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupImageTime(String groupImageTime) {
        this.groupImageTime = groupImageTime;
    }

    public void setTertiarySurveyDetail(ArrayList<TertiarySurveyDetail> tertiarySurveyDetail) {
        this.tertiarySurveyDetail = tertiarySurveyDetail;
    }
}
