/*
 * Lists per-KPI scores in rows that reuse the evaluation score item layout, with the KPI title and
 * an achieved-over-allocated fraction as the score. The constructor keeps the given list and
 * getCount reports zero when it is null or empty. getView binds every row with the unvisited
 * background and the general text color, so these rows have no visited state.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.EvaluationIseScore;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class EvaluationScoreDetailsAdapter extends BaseAdapter {


    Context context;
    private LayoutInflater mInflater;
    ArrayList<EvaluationIseScore> list;

    public EvaluationScoreDetailsAdapter(Context context,
            ArrayList<EvaluationIseScore> list) {

        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the KPI title rather than the whole object, for callers that need only the label.
     */
    public String getItemName(int position) {
        return list.get(position).getKpiTitle();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView title, score;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.evaluation_score_item, null);
            holder = new ViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.score_title);
            holder.score = (TextView) convertView.findViewById(R.id.achieved_score);

            convertView.setTag(holder);

        } else
            holder = (ViewHolder) convertView.getTag();

        if (list != null || list.size() != 0) {
            // Background and color are reset on each bind so that a recycled row never keeps
            // styling from another position.
            convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));

            holder.title.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.title.setText(list.get(position).getKpiTitle());

            // Joins achieved and allocated with a slash by string concatenation; for example,
            // achieved 7 and allocated 10 show as "7/10".
            holder.score.setText(list.get(position).getAchievedScore() + "/" + list.get(position).getAllocatedScore());
        }

        return convertView;
    }

}
