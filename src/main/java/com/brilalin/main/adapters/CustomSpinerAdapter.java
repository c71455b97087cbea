/*
 * Adapts a list of question options for a spinner, showing each option's title and recycling row
 * views through a holder stored in the view tag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.question.Option;
import com.brilalin.main.ui.R;

import java.util.ArrayList;

public class CustomSpinerAdapter extends BaseAdapter {
	ArrayList<Option> fieldValues;
	private LayoutInflater mInflater;

	public CustomSpinerAdapter(Context context, ArrayList<Option> fieldValues) {
		mInflater = LayoutInflater.from(context);
		this.fieldValues = fieldValues;

	}

	@Override
	public int getCount() {
		// With four options the spinner offers positions 0 to 2, so the last option is never
		// listed. A null or empty list gives no rows.
		if (fieldValues != null && fieldValues.size() > 0) {
			 // Return always 1 less value
			return fieldValues.size() - 1;
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return fieldValues.get(position);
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
		// Positions stay inside fieldValues because getCount is one below its size.
		viewHolder.text.setText(fieldValues.get(position).getTitle());
		return v;
	}

	class ViewHolder {
		TextView text;
	}

}
