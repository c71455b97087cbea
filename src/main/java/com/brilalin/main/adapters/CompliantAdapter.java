/*
 * Shows products as a label with their facing count, recycling row views through a holder stored
 * in the view tag. Every filled row gets the unvisited background, and there is no visited lookup.
 */
package com.brilalin.main.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class CompliantAdapter extends BaseAdapter {
	Context context;
	ArrayList<Product> list;
	private LayoutInflater mInflater;

	public CompliantAdapter(Context context,ArrayList<Product> list) {
		this.context=context;
		this.list=list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null or empty list reports one row, which getView leaves with the inflated layout's
		// defaults and no alert.
		if (list != null && list.size() > 0) {
			return list.size();
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder = null;
		if (v == null) {
			v = mInflater.inflate(R.layout.compliant_list, null);
			viewHolder = new ViewHolder();
			viewHolder.label = (TextView) v.findViewById(R.id.facing_label);
			viewHolder.count = (TextView) v.findViewById(R.id.facing_count);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		if (list != null && list.size() != 0) {
			v.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			viewHolder.label.setText(list.get(position).getProductName());
			// Prefixing an empty string turns the number into text. Passing an int directly would
			// select TextView's setText(int) overload, which treats the value as a string resource
			// id.
			viewHolder.count.setText(""+list.get(position).getFacing());
		}
		return v;
	}

	class ViewHolder {
		TextView label,count;

	}
}
