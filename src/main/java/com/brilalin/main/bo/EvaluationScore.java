package com.brilalin.main.bo;

/**
 * ISE and productivity points (visit based and unique based) of one period: month to date or the
 * previous day.
 */
public class EvaluationScore {

    private int iseScore;
    private int productivityScore;
    private int productivityUniqueScore;

    public int getIseScore() {
        return iseScore;
    }

    public int getProductivityScore() {
        return productivityScore;
    }

    public int getProductivityUniqueScore() {
        return productivityUniqueScore;
    }
}
