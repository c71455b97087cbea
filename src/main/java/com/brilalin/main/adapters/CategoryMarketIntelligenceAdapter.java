/*
 * Lists the categories of one main category for a market-intelligence survey, and marks a row as
 * visited when the survey already holds a record for that category. Rows are loaded once in the
 * constructor. getView runs a database lookup for each drawn row, keyed by survey id and the
 * parsed category id.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class CategoryMarketIntelligenceAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater mInflater;
	private Vector<Category> categoryKPIVector;
	/**
	 * Survey whose stored entries decide each row's visited colouring.
	 */
	private int surveyId;

	public Vector<Category> getCategoryKPIVector() {
		return categoryKPIVector;
	}

	public CategoryMarketIntelligenceAdapter(Context context, String mainCategoryId,int surveyId)
	{
		this.context=context;
		this.surveyId=surveyId;
		mInflater = LayoutInflater.from(context);
		try 
		{
			categoryKPIVector = new Vector<Category>();
			// If this query throws, the empty Vector from the line above is kept and passed to the
			// alert.
			categoryKPIVector = LoadDataDao.getMainCategoryList(Utils.parseInteger(mainCategoryId),0);
		} 
		catch (Exception e) 
		{
			Utils.getInstance();
			Utils.getVectorListAlert(context,categoryKPIVector);
		}
	}
	@Override
	public int getCount() 
	{
		{
			if (categoryKPIVector != null && categoryKPIVector.size() > 0)
			{
				return categoryKPIVector.size();
			}
		}
		// A null or empty list still reports one row, which getView leaves without text or
		// colouring.
		return 1;
	}

	@Override
	public Object getItem(int position) 
	{
		return categoryKPIVector.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	class ViewHolder
	{
		TextView text;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if (categoryKPIVector != null && categoryKPIVector.size() != 0) 
		{
			// Category ids are stored as strings and parsed here to form the lookup key together
			// with the survey id.
			if(MerchandiserDataDao.isMarketIntelligenceCategoryExist(this.surveyId,Utils.parseInteger(categoryKPIVector.get(position).getCategoryId())))
			{
				Utils.getInstance();
				convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			}
			else
			{
				Utils.getInstance();
				convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}

			holder.text.setText(categoryKPIVector.get(position).getCategoryName());
		}
		return convertView;
	}
}
