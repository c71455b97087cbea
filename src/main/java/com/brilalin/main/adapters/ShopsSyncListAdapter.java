/*
 * Shows shops with each one's visit time beside its name, drawing straight from the list passed in
 * rather than from a copy. A syncFlag of "1" gives the row the visited background and the visited
 * text colour on both labels; any other value gives the unvisited look. refreshAdapter empties and
 * refills that same list object, so the caller's list changes with it.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Shop;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShopsSyncListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Shared with the caller, not copied, so refreshAdapter's clear and addAll act on the caller's
	 * list.
	 */
	private Vector<Shop> shopsVector;
	private Context context;

	public ShopsSyncListAdapter(final Context context, Vector<Shop> shopsList) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		shopsVector = shopsList;
	}

	@Override
	public int getCount() {
		return shopsVector != null ? shopsVector.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return shopsVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.non_sync_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			holder.count = (TextView) convertView.findViewById(R.id.count_text_view);
			holder.tick = (ImageView) convertView.findViewById(R.id.tick);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The count label shows the shop's visit time, not a number of items.
		holder.count.setText(shopsVector.get(position).getVisitTime());

		holder.text.setText(shopsVector.get(position).shop_name);

		// Exact string comparison: only "1" marks the row as synced; "0", "" or any other text
		// gives the unvisited colours.
		if (shopsVector.get(position).syncFlag.equals("1")) {
			// Set the background drawable for the item **Visited
			convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			// Set the color
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			// Both labels are recoloured on every bind, so a recycled row never keeps colours from
			// another shop.
			holder.count.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		} else {
			// Set the background drawable for the item **UnVisited
			convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			holder.count.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}
		return convertView;
	}

	class ViewHolder {
		TextView text, count;
		ImageView tick;
	}

	/**
	 * Empties the shared list and copies the new shops into it, then redraws.
	 */
	public void refreshAdapter(Vector<Shop> categoryObjectsVector) {
		if(shopsVector!=null && !shopsVector.isEmpty()){
			shopsVector.clear();
		}
		shopsVector.clear();
		shopsVector.addAll(categoryObjectsVector);
		notifyDataSetChanged();

	}
}
