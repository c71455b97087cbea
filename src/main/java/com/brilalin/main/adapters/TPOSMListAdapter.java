/*
 * Lists TposmCategory items by trimmed title and colours each row by whether data for that
 * category already exists. The requestType string picks the check. "request_loading_tposm" asks
 * MerchandiserDataDao about the category together with the product type. Any other value asks
 * about deployment data for the category, the survey id from UserPreferences and the data type.
 * Either lookup runs on every bind.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class TPOSMListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<TposmCategory> tposmCategoryList;
	private Context context;
	/**
	 * productType, dataType and requestType are set once in the constructor and read in getView to
	 * choose and key the database lookup.
	 */
	private String productType;
	private String dataType;
	private String requestType;
	private String shopId;
	private String rootId;
	/**
	 * Returns the list field itself, the same object given to the constructor.
	 */
	public ArrayList<TposmCategory> getParentTitleVector() {
		return tposmCategoryList;
	}

	public TPOSMListAdapter(final Context context,String requestType, String productType, String dataType, ArrayList<TposmCategory> tposmCategoryList) {
		this.context = context;
		this.requestType = requestType;
		this.productType = productType;
		this.dataType = dataType;
		mInflater = LayoutInflater.from(context);
		try {
			this.tposmCategoryList = tposmCategoryList;
		} catch (Exception e) {
			Utils.getInstance().getArrayListListAlert(context, this.tposmCategoryList);
		}
		this.shopId = shopId;
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		return tposmCategoryList != null && tposmCategoryList.size() > 0 ? tposmCategoryList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tposmCategoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		boolean b = false;
		// Exact, case-sensitive match; any other text takes the deployment branch, and a null
		// requestType throws a NullPointerException here.
		if(requestType.equals("request_loading_tposm"))
		{
			b = MerchandiserDataDao.isTPOSMCategoryExist(tposmCategoryList.get(position).getId(), productType);
		}else{
			b = MerchandiserDataDao.isTPOSMCategoryDeploymentExist(tposmCategoryList.get(position).getId(), UserPreferences.getPreferences().getSurveyId(context), dataType);
		}
		// A true result from either lookup gives the visited background and text colour; false
		// gives the unvisited pair.
		if(b){
			// Set the background drawable for the item **Visited
			convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			// Set the color
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		}else{
			// Set the background drawable for the item **UnVisited
			convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}


		// trim() removes spaces around the title; a null title throws a NullPointerException here.
		holder.text.setText(tposmCategoryList.get(position).getTitle().trim());

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

}
