/*
 * Links one question to one option by ids, with its own row id and an active flag as a String.
 */
package com.brilalin.main.bo.question;

public class QuestionOption {

    private int id;
    private int questionId;
    /**
     * Nothing here stops two links from sharing the same questionId and optionId.
     */
    private int optionId;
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

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
