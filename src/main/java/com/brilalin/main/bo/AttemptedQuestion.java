/*
 * Mutable pair of a question id and a conditional question id. There is no constructor, so an id
 * never set stays 0.
 */
package com.brilalin.main.bo;

public class AttemptedQuestion {

    private int questionId;
    private int conditionalQuestionId;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getConditionalQuestionId() {
        return conditionalQuestionId;
    }

    public void setConditionalQuestionId(int conditionalQuestionId) {
        this.conditionalQuestionId = conditionalQuestionId;
    }
}
