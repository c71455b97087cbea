/*
 * Lists a shop's visits as rows of planned date and reason, all on the unvisited background.
 * getView reuses recycled rows through a ViewHolder tag and fills both TextViews from the
 * ShopVisit at the row's position. With a null or empty list, getCount still reports one row,
 * which stays an inflated layout with nothing set.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.ShopVisit;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ShopDetailAdapter extends BaseAdapter {
	Context context;
	ArrayList<ShopVisit> list;
	private LayoutInflater mInflater;

	public ShopDetailAdapter(Context context, ArrayList<ShopVisit> list) {
		this.context = context;
		this.list = list;

		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		if (list != null && list.size() > 0) {
			return list.size();
		}
		// With no visit data, one row is still reported; getView's size check leaves that row
		// unfilled.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;

		if (view == null) {
			view = mInflater.inflate(R.layout.shop_detail_adapter, null);
			holder = new ViewHolder();
			holder.date = (TextView) view.findViewById(R.id.date_text);
			holder.reason = (TextView) view.findViewById(R.id.reason_text);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Guards the placeholder row so position 0 is never read from an empty or null list.
		if (list != null && list.size() != 0) {

			Utils.getInstance();
			view.setBackground(Utils.getUnVisitedBackgroundColor(context));

			holder.date
					.setTextColor(context.getResources().getColor(
							R.color.text_color_general));
			holder.date.setText(list.get(position).getPlannedDate());

			holder.reason
					.setTextColor(context.getResources().getColor(
							R.color.text_color_general));
			holder.reason.setText(list.get(position).getReason());

		}

		return view;
	}

	class ViewHolder {
		TextView date;
		TextView reason;
	}

}
