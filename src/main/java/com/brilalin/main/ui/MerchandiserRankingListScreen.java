/*
 * Shows the evaluation scores held by the DataHolder singleton as a list.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

public class MerchandiserRankingListScreen extends BaseActivity {
    private EvaluationScoreAdapter evaluationScoreAdapter;
    private ListView scoreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandiser_ranking_list_screen);

        scoreList = (ListView) findViewById(R.id.score_list);
        // The score list is read from DataHolder once, in onCreate, so it needs to be filled
        // before this screen starts.
        evaluationScoreAdapter = new EvaluationScoreAdapter(this,DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
    }
}
