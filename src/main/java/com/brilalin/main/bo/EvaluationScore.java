package com.brilalin.main.bo;

/**
 * ISE and productivity points of one period: month to date or the previous day.
 */
public class EvaluationScore {

    private int iseScore;
    private int productivityScore;

    public int getIseScore() {
        return iseScore;
    }

    public int getProductivityScore() {
        return productivityScore;
    }
}
