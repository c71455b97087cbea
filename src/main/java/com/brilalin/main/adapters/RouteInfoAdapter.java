/*
 * Shows route information rows, each with a title and a count, from the list
 * LoadDataDao.getRouteInfo returns when the adapter is built. The data is never reloaded
 * afterwards, so new counts need a new adapter. A null or empty result still reports one row,
 * which is bound without setting any text.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;

import java.util.ArrayList;

public class RouteInfoAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<RouteInfo> routeInfoVector;

	/**
	 * Despite its name, returns the route info list loaded in the constructor.
	 */
	public ArrayList<RouteInfo> getParentTitleVector() {
		return routeInfoVector;
	}

	public RouteInfoAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		routeInfoVector = LoadDataDao.getRouteInfo(context);
	}

	@Override
	public int getCount() {

		// Returning 1 for a null or empty list keeps one row visible; getView skips filling it.
		if (routeInfoVector != null && routeInfoVector.size() > 0)
			return routeInfoVector.size();
		else
			return 1;

	}

	@Override
	public Object getItem(int position) {

		return routeInfoVector.get(position);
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

			convertView = mInflater.inflate(R.layout.route_info_adapter, null);
			holder = new ViewHolder();

			holder.text = (TextView) convertView.findViewById(R.id.route_title);
			holder.count = (TextView) convertView.findViewById(R.id.count);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (routeInfoVector != null && routeInfoVector.size() != 0) {

			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			holder.text.setText(routeInfoVector.get(position).getTitle());
			// Appending an empty string turns the count into text so setText receives a String.
			holder.count.setText(routeInfoVector.get(position).getCount() + "");

		}

		return convertView;
	}

	class ViewHolder {
		TextView text;
		TextView count;
	}

}
