/*
 * A penalty name and its score, both strings, read only.
 */
package com.brilalin.main.bo;

public class EvaluationPenaltyScore {

    private String penality;
    private String score;

    public String getPenality() {
        return penality;
    }

    public String getScore() {
        return score;
    }
}
