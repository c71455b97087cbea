/*
 * Feeds a ListView with penalty rows, each showing a penalty text and its score in the
 * evaluation_score_item layout. getCount reports the list size, and getView reuses rows through a
 * ViewHolder kept in each row's tag, so findViewById runs only when a row is first inflated. Every
 * row gets the unvisited background and the general text colour, so no row is ever marked as
 * visited.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.EvaluationPenaltyScore;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class PenaltyListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    ArrayList<EvaluationPenaltyScore> list;
    Context context;

    public PenaltyListAdapter(Context context, ArrayList<EvaluationPenaltyScore> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so the list never asks getView for a position.
        if (list != null && list.size() > 0)
            return list.size();
        else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.evaluation_score_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.score_title);
            holder.score = (TextView) convertView.findViewById(R.id.achieved_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null || list.size() != 0) {
            convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.title.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.title.setText(list.get(position).getPenality());
            // Prefixing an empty string turns the score into text, so setText receives a String
            // and not a bare number.
            holder.score.setText("" + list.get(position).getScore());

        }
        return convertView;
    }


    /**
     * Holds the two TextViews looked up at inflation, so recycled rows skip the lookup.
     */
    class ViewHolder {
        TextView title, score;
    }


}
