/*
 * Adapts a list of plain strings for a spinner, one text row each. It uses the same item layout as
 * the option spinner and reuses convertView with its tagged holder.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.ui.R;

import java.util.List;

public class CustomSpinnerAdapter extends BaseAdapter {
	List<String> typesArrayList;
	private LayoutInflater mInflater;

	public CustomSpinnerAdapter(Context context, List<String> typesArrayList) {
		mInflater = LayoutInflater.from(context);
		this.typesArrayList = typesArrayList;

	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows, so getView is never called and the list is never
		// read.
		if (typesArrayList != null && typesArrayList.size() > 0) {
			 
			return typesArrayList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return typesArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder = null;
		if (v == null) {
			v = mInflater.inflate(R.layout.custom_spiner_item, null);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) v.findViewById(R.id.name);
			
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		// The string is shown as is, with no trimming or formatting.
		viewHolder.text.setText(typesArrayList.get(position));
		return v;
	}

	class ViewHolder {
		TextView text;
	}

}
