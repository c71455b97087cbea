/*
 * Links a Surveyor to two EvaluationScore periods, month to date and the previous day. Each period
 * holds ISE and productivity points.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.blockbo.Surveyor;

public class MerchandiserEvaluationScore {

    private Surveyor surveyor;
    private EvaluationScore mtdScore;
    private EvaluationScore previousDayScore;

    public Surveyor getSurveyor() {
        return surveyor;
    }

    public EvaluationScore getMtdScore() {
        return mtdScore;
    }

    public EvaluationScore getPreviousDayScore() {
        return previousDayScore;
    }
}
