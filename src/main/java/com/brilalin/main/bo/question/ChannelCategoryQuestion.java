/*
 * Maps one question to a channel category and a question-category-channel row, with its own id and
 * an active flag.
 */
package com.brilalin.main.bo.question;

public class ChannelCategoryQuestion {

    private int id;
    private int questionId;
    private int channelCategoryId;
    /**
     * The three ids are independent ints; nothing here checks that they match one another or
     * exist.
     */
    private int questionCategoryChannelId;
    /**
     * active is a String flag, so callers test its text rather than a boolean, and an unset flag
     * reads null.
     */
    private String active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getChannelCategoryId() {
        return channelCategoryId;
    }

    public void setChannelCategoryId(int channelCategoryId) {
        this.channelCategoryId = channelCategoryId;
    }

    public int getQuestionCategoryChannelId() {
        return questionCategoryChannelId;
    }

    public void setQuestionCategoryChannelId(int questionCategoryChannelId) {
        this.questionCategoryChannelId = questionCategoryChannelId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
