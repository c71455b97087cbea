/*
 * Supplies the rows of a question-category list, each a single text row whose background and text
 * colour show whether the category counts as visited for the survey given to the constructor. The
 * list comes from the constructor or the setter. Each bind first asks LoadDataDao for
 * sub-categories under the selected channel, then checks for a saved record. The colours are
 * therefore recomputed on every bind and never cached in the adapter.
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
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class QuestionCategoryListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	ArrayList<QuestionCategory> questionCategories = null;
	ArrayList<QuestionCategory> questionCategoryVector;
	/**
	 * Survey id passed to LoadDataDao.isQuestionCategoryExit when deciding whether a row is drawn
	 * as visited.
	 */
	private int surveyId;
	public void setQuestionCategoryVector(ArrayList<QuestionCategory> questionCategoryVector) {
		this.questionCategoryVector = questionCategoryVector;
	}

	/**
	 * Returns the adapter's own list instance, so edits made through it appear once the list view
	 * is refreshed.
	 */
	public ArrayList<QuestionCategory> getBackWallVector() {
		return this.questionCategoryVector;
	}

	public QuestionCategoryListAdapter(Context context,ArrayList<QuestionCategory> questionCategoryVector,int id) {
		this.context=context;
		mInflater = LayoutInflater.from(context);
		this.questionCategoryVector = questionCategoryVector;
		this.surveyId = id;
	}

	@Override
	public int getCount() {

		// A null or empty list yields zero rows, so getView and getItem are never called for a
		// position in that case.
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

	@SuppressWarnings("deprecation")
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
		// The selected channel id is held as a string and parsed through Utils.parseInteger; the
		// result of this lookup decides which id the visited check below uses.
		ArrayList<QuestionCategory> subCategories = LoadDataDao.getQuestionSubCategoryList(
				Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), questionCategoryVector.get(position).getQuestionCategoryId
				());
		// With sub-categories present, only the first one's id is checked: sub-categories with ids
		// 7 and 9 make the row visited exactly when a record for id 7 exists under surveyId.
		// Without sub-categories, the category's own id is checked.
		if (subCategories.size() > 0)
		{
			if (LoadDataDao.isQuestionCategoryExit(surveyId, subCategories.get(0).getId()))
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
		}
		else {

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
		}
		// The title is set after the colours on every bind, so a recycled row never keeps the
		// previous item's text.
		holder.text.setText(questionCategoryVector.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

}
