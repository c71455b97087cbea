/*
 * Offers two ranking groups, supervisor and merchandisers, as list rows and sends a ranking
 * request through NetManger for the tapped row. The row labels come from string resources, and the
 * click handler matches the tapped label against those resources to pick the request code.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.DefaultAdapter;
import com.brilalin.main.network.NetManger;

import java.util.ArrayList;

public class RankingScreen extends BaseActivity implements AdapterView.OnItemClickListener{
    private ListView scoreList;
    private ArrayList<String> arrayList;
    private DefaultAdapter defaultAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_screen);

        scoreList = (ListView)findViewById(R.id.score_list);
        arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.supervisor));
        arrayList.add(getString(R.string.merchandisers));

        defaultAdapter = new DefaultAdapter(this,arrayList);
        scoreList.setAdapter(defaultAdapter);
        scoreList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only a row whose text equals the supervisor label sends "SUP"; every other row sends
        // "VO". For example, row 0 sends "SUP" and row 1 sends "VO".
        if(defaultAdapter.getItem(position).equals(getString(R.string.supervisor))){
            NetManger.sendRankingRequest(this,"SUP");
        }else{
            NetManger.sendRankingRequest(this,"VO");
        }

    }
}
