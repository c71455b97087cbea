/*
 * Shows a read-only list of evaluation scores from the shared DataHolder's score list through
 * EvaluationScoreAdapter. The screen displays whatever list the holder has when onCreate runs.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

public class PenaltyListScreen extends Activity {

    private EvaluationScoreAdapter evaluationScoreAdapter;
    private ListView scoreList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penalty_list_screen);

        scoreList = (ListView) findViewById(R.id.score_list);

        evaluationScoreAdapter = new EvaluationScoreAdapter(this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);

    }
}
