/*
 * Shows a list of score entries as title and score rows in the evaluation score item layout. The
 * constructor takes the list as given and it is never reloaded. getCount reports zero for a null
 * or empty list, so no rows are requested. getView gives the penalty background to an entry whose
 * title matches the localized penalty string, ignoring case, and the unvisited background to every
 * other row.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class EvaluationScoreAdapter extends BaseAdapter {


    Context context;
    private LayoutInflater mInflater;
    ArrayList<Score> list;

    public EvaluationScoreAdapter(Context context,
            ArrayList<Score> list) {

        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view asks for no views or items.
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
     * Returns only the title at a position, so callers need not cast the result of getItem.
     */
    public String getItemName(int position) {
        return list.get(position).getTitle();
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

        // A new row is inflated only when none is recycled; the holder keeps both TextViews so
        // later binds skip findViewById.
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
            // The title is compared with the string resource for the current locale, so a title
            // stored in another language does not match and gets the normal background.
            if (list.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.penalty))) {
                convertView.setBackground(context.getResources()
                        .getDrawable(R.drawable.penalty_button));
            } else {
                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            }

            // Color, title and score are set on every bind because a recycled row still carries
            // the previous entry's styling and text.
            holder.title.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.title.setText(list.get(position).getTitle());
            holder.score.setText(list.get(position).getScore());
        }

        return convertView;
    }

}
