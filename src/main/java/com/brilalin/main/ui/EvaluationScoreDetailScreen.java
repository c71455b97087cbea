/*
 * The adapter is built once in onCreate from whatever list DataHolder holds at that moment, so
 * scores set later appear only when the screen is created again.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

/**
 * Shows the ISE score list that EvaluationScoreIseRequest left in DataHolder.
 */
public class EvaluationScoreDetailScreen extends BaseActivity {
    private EvaluationScoreAdapter evaluationScoreAdapter;
    private ListView scoreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_score_detail_screen);

        scoreList = (ListView) findViewById(R.id.score_list);
        evaluationScoreAdapter = new EvaluationScoreAdapter(this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
    }
}
