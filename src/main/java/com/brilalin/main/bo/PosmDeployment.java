/*
 * Records one POSM deployment entry that ties a survey, a category, a chiller and a remark
 * together by id.
 */
package com.brilalin.main.bo;

public class PosmDeployment {

    /**
     * All four ids are strings. Callers must convert any numeric id themselves, and a null passes
     * through unchanged.
     */
    private String surveyId;
    private String categoryId;
    private String chillerId;
    private String remarkId;

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChillerId() {
        return chillerId;
    }

    public void setChillerId(String chillerId) {
        this.chillerId = chillerId;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }
}
