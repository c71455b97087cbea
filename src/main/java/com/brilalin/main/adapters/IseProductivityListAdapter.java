/*
 * Shows productivity score entries as name and score rows in the evaluation score item layout. The
 * list is fixed at construction and getCount reports zero when it is null or empty. getView binds
 * the name and the score converted to text. It hides the score for any entry whose name matches
 * the unique base score string, while the row keeps that field's space.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.IseProductivityScore;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class IseProductivityListAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater mInflater;
	ArrayList<IseProductivityScore> list;

	public IseProductivityListAdapter(Context context,
			ArrayList<IseProductivityScore> list) {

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

	public String getItemName(int position) {
		// Returns the entry's name at a position, for callers that need only the label.
		return list.get(position).getName();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int scoreType;

	class ViewHolder {
		TextView title, score;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.evaluation_score_item,
					null);
			holder = new ViewHolder();

			holder.title = (TextView) convertView
					.findViewById(R.id.score_title);
			holder.score = (TextView) convertView
					.findViewById(R.id.achieved_score);

			convertView.setTag(holder);

		} else
			holder = (ViewHolder) convertView.getTag();

		if (list != null || list.size() != 0) {
			convertView.setBackground(Utils.getInstance()
					.getUnVisitedBackgroundColor(context));

			holder.title.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
			holder.title.setText(list.get(position).getName());
			// Appending an empty string converts the score to its text form, so a score of 42 is
			// passed to setText as "42".
			holder.score.setText(list.get(position).getScore() + "");

			// INVISIBLE keeps the score's space in the row. The else branch is needed because a
			// recycled row may have been hidden for the base score entry.
			if (list
					.get(position)
					.getName()
					.equalsIgnoreCase(
							context.getString(R.string.productivity_unique_base_score))) {
				holder.score.setVisibility(View.INVISIBLE);
			} else {
				holder.score.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

}
