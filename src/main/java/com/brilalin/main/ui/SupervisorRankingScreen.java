/*
 * Shows the supervisor's rank from the first Score held in DataHolder: the score text is reduced
 * to its digits, displayed, and paired with its English ordinal suffix in a second view.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.utils.DataHolder;

/**
 * An {@link Activity} showing supervisor ranking
 */

public class SupervisorRankingScreen extends BaseActivity{

    TextView ranking, rankingOrdinal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_ranking_screen);
        ranking = (TextView) findViewById(R.id.ranking);
        rankingOrdinal = (TextView) findViewById(R.id.ranking_ordinal);
        String rank = ((Score) DataHolder.getDataHolder().getScoreArrayList().get(0)).getScore();
        // Every non-digit is removed, so text such as "Rank 23" becomes "23". Text with no digits
        // leaves an empty string, which Integer.parseInt rejects with NumberFormatException.
        rank=rank.replaceAll("[\\D]","");
        ranking.setText(rank);
        rankingOrdinal.setText(getOrdinalNumber(Integer.parseInt(rank)));
    }
    /**
     * Returns only the suffix. Endings 11 to 13 take "th" before the last digit is checked, so 112
     * gives "th" while 22 gives "nd" and 3 gives "rd".
     */
    private String getOrdinalNumber(int num){
        String rankEnding;
        if (num % 100 >= 11 && num % 100 <= 13) {
            rankEnding = "th";
        } else {
            switch (num % 10){
                case 1:  rankEnding = "st"; break;
                case 2:  rankEnding = "nd"; break;
                case 3:  rankEnding = "rd"; break;
                default: rankEnding = "th";
            }
        }
        return rankEnding;
    }
}
