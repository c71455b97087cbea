/*
 * Describes one survey question: id, title, question type, length and data type, required,
 * sub-question, active and sos flags as strings, and an order number.
 */
package com.brilalin.main.bo.question;

public class Question {

    private int id;
    private String title;
    private String questionType;
    /**
     * length is an int paired with dataType, an int code; neither is enforced or interpreted here.
     */
    private int length;
    private int dataType;
    /**
     * isRequired, isSubQuestion, active and isSos are all Strings, so checks compare text and a
     * null means the value was never filled.
     */
    private String isRequired;
    private String isSubQuestion;
    private String active;
    /**
     * orderNo is an int and reads 0 when not filled, so unfilled questions all share the same
     * order value.
     */
    private int orderNo;
    private String isSos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getIsSubQuestion() {
        return isSubQuestion;
    }

    public void setIsSubQuestion(String isSubQuestion) {
        this.isSubQuestion = isSubQuestion;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getIsSos() {
        return isSos;
    }
}
