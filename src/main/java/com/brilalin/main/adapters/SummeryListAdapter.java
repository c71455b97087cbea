/*
 * Lists TposmType items as summary rows of title, quantity, unit price and line total. The total
 * is recomputed on every bind as the quantity times the price string from getValue1, rounded to
 * two places by Utils.round. Nothing is cached between binds.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TposmType;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SummeryListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<TposmType> tposmTypes;
	private HashMap<String, Integer> tposmTypesQuantityMap;
	private Context context;

	/**
	 * Returns the list field itself, the same object given to the constructor.
	 */
	public ArrayList<TposmType> getParentTitleVector() {
		return tposmTypes;
	}

	public SummeryListAdapter(final Context context, ArrayList<TposmType> tposmTypes) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			this.tposmTypes = tposmTypes;
		} catch (Exception e) {
			Utils.getInstance().getArrayListListAlert(context, this.tposmTypes);
		}
	}

	@Override
	public int getCount() {
		// Zero rows for a null list, so getView is never asked to read it.
		return tposmTypes != null && tposmTypes.size() > 0 ? tposmTypes.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return tposmTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.summery_item, null);
			holder = new ViewHolder();
			holder.productTitle = (TextView) convertView.findViewById(R.id.product_name);
			holder.quantity = (TextView) convertView.findViewById(R.id.quantity);
			holder.unitPrice = (TextView) convertView.findViewById(R.id.unit_price);
			holder.total = (TextView) convertView.findViewById(R.id.total_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.productTitle.setText(tposmTypes.get(position).getTitle());
		// Concatenating with "" turns the number into display text.
		holder.quantity.setText(""+tposmTypes.get(position).getQuantity());
		holder.unitPrice.setText(""+tposmTypes.get(position).getValue1());
		// Example: quantity 3 and value1 "2.5" give 7.5 before rounding. Float.parseFloat throws a
		// NumberFormatException when value1 is not a number and a NullPointerException when it is
		// null.
		holder.total.setText(""+Utils.round(tposmTypes.get(position).getQuantity()*Float.parseFloat(tposmTypes.get(position).getValue1()), 2));

		return convertView;
	}

	class ViewHolder {
		TextView productTitle, quantity, unitPrice, total;
	}

}
