package com.brilalin.main.bo;

import java.util.ArrayList;

/**
 * The supervisor's own scores plus one entry per merchandiser.
 */
public class SupervisorEvaluationScore extends MerchandiserEvaluationScore {

    private ArrayList<MerchandiserEvaluationScore> merchandiserEvaluationScore;

    public ArrayList<MerchandiserEvaluationScore> getMerchandiserEvaluationScore() {
        return merchandiserEvaluationScore;
    }
}
