/*
 * Displays a caller-supplied vector of categories as plain text rows in the shops adapter layout,
 * all in the unvisited style. The same vector is handed back through getParentTitleVector so a
 * caller can map a clicked position to its Category. getCount reports zero when the vector is null
 * or empty.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ExpireCategoryListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private Vector<Category> categoryList;
	private String shopId, rootId, type;

	/**
	 * Returns the same vector instance the adapter was built with.
	 */
	public Vector<Category> getParentTitleVector() {
		return this.categoryList;
	}

	public ExpireCategoryListAdapter(Context context, String type,
			Vector<Category> categoryList) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.categoryList = categoryList;
		this.shopId = shopId;
		this.rootId = rootId;
		this.type = type;
	}

	@Override
	public int getCount() {
		if (categoryList != null && categoryList.size() > 0) {
			return categoryList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Reads the backing vector directly; positions follow the caller's vector order.
		return categoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView text;
	}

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

		// Every row gets the unvisited style; unlike the product list adapter, no visited lookup
		// is made here.
		convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
		holder.text.setTextColor(context.getResources().getColor(
				R.color.text_color_general));
		// The name is trimmed for display; getCategoryName must return a non-null value or this
		// bind fails.
		holder.text.setText(categoryList.get(position).getCategoryName().trim());

		return convertView;
	}
}
