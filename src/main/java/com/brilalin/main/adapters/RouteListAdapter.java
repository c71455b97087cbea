/*
 * Shows the given routes as plain title rows with a transparent background and the general text
 * colour, with no visited marking. The list comes from the constructor or the setter and is shown
 * in its own order. A null or empty list gives no rows.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.Vector;

public class RouteListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	Vector<Route> backwallVector;
	private String shopId, rootId;

	public void setBackwallVector(Vector<Route> backwallVector) {
		this.backwallVector = backwallVector;
	}

	public Vector<Route> getBackWallVector() {
		return this.backwallVector;
	}

	/**
	 * The shop id is read from UploadAbleDataConteiner at construction time, not passed in.
	 */
	public RouteListAdapter(Context context, String rootId,
			Vector<Route> backwallVector) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.backwallVector = backwallVector;
		this.shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		this.rootId = rootId;
	};

	@Override
	public int getCount() {

		// A null or empty list gives zero rows, so getView never indexes an empty list.
		if (backwallVector != null && backwallVector.size() > 0)
			return backwallVector.size();
		else
			return 0;

	}

	@Override
	public Object getItem(int position) {

		return backwallVector.get(position);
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

			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		// Background and text colour are reset on every bind so recycled rows look alike; the
		// background is applied to the text view rather than to the whole row.
		holder.text.setBackgroundColor(context.getResources().getColor(
				android.R.color.transparent));
		holder.text.setTextColor(context.getResources().getColor(
				R.color.text_color_general));

		// The title comes from getRoute_title of the route at this position.
		holder.text.setText(backwallVector.get(position).getRoute_title());

		return convertView;
	}

	class ViewHolder {
		TextView text;
		ImageView tick;
	}

}
