/*
 * Lists question sub-categories as single text rows, marking each as visited or unvisited by
 * whether LoadDataDao holds a record for its id under the survey id given at construction. Unlike
 * the category adapter, it checks each item's own id directly, with no sub-category lookup. The
 * list can be swapped through the setter, and colours are recomputed every time a row is bound.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class QuestionSubCategoryListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;

	ArrayList<QuestionCategory> questionCategoryVector;
	/**
	 * Survey id under which each sub-category's visited record is looked up.
	 */
	private int surveyId;
	public void setQuestionCategoryVector(ArrayList<QuestionCategory> questionCategoryVector) {
		this.questionCategoryVector = questionCategoryVector;
	}

	public ArrayList<QuestionCategory> getBackWallVector() {
		return this.questionCategoryVector;
	}

	public QuestionSubCategoryListAdapter(Context context,ArrayList<QuestionCategory> questionCategoryVector, int id) {
		this.context=context;
		mInflater = LayoutInflater.from(context);
		this.questionCategoryVector = questionCategoryVector;
		this.surveyId = id;
	}

	@Override
	public int getCount() {

		// A null or empty list gives zero rows, so getView never indexes an empty list.
		if(questionCategoryVector!=null && questionCategoryVector.size()>0)
			return questionCategoryVector.size();
		else 
			return 0;

	}

	@Override
	public Object getItem(int position) {

		return questionCategoryVector.get(position);
	}


	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * A method is used to get View.
	 */

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();

			holder.text = (TextView) convertView
					.findViewById(R.id.row_text_id);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// This database check runs on every bind of every visible row; a visited row gets the
		// visited drawable and text colour from Utils, otherwise the unvisited background and the
		// general text colour.
		if (LoadDataDao.isQuestionCategoryExit(surveyId, questionCategoryVector.get(position).getId()))
		{
			Utils.getInstance();
			convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
			holder.text
					.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		} else {
			Utils.getInstance();
			convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources()
					.getColor(R.color.text_color_general));

		}
		// The title is set on each bind so a recycled row shows the current sub-category.
		holder.text.setText(questionCategoryVector.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

}
