/*
 * Lists the evaluation scores held in DataHolder and sends the matching network request when one
 * is tapped. The tapped row's name is compared, ignoring case, with the visit-based and
 * unique-based productivity labels, and any other row sends the evaluation score request.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.DataHolder;

public class IseProductivityListScreen extends BaseActivity implements AdapterView.OnItemClickListener{
    private ListView scoreList;
    private EvaluationScoreAdapter evaluationScoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ise_productivity_list_screen);
        scoreList = (ListView) findViewById(R.id.score_list);
        evaluationScoreAdapter = new EvaluationScoreAdapter(this,DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
        scoreList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row name comes from the adapter at the tapped position, so the order of the score
        // list decides which request each row sends.
        if(evaluationScoreAdapter.getItemName(i).equalsIgnoreCase(getString(R.string.productivity_visit_base_score))){
            NetManger.sendProductVisitBasedRequest(this);
        }
        else if(evaluationScoreAdapter.getItemName(i).equalsIgnoreCase(getString(R.string.productivity_unique_base_score))){
            NetManger.sendProductivityUniqueBasedScoreRequest(this);
        }
        else{
            NetManger.sendEvaluationScoreIseRequest(this);
        }
    }
}
