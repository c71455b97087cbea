package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

/**
 * Shows the productivity score list (visit based or unique based) left in DataHolder by
 * ProductVisitBasedRequest or UniqueBasedScoreRequest.
 */
public class ProductivityListScreen extends BaseActivity {
    private EvaluationScoreAdapter evaluationScoreAdapter;
    private ListView scoreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productivity_list_screen);

        scoreList = (ListView) findViewById(R.id.score_list);
        evaluationScoreAdapter = new EvaluationScoreAdapter(this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
    }
}
