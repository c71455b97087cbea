/*
 * Shows a caller-supplied vector of products as text rows and marks a row visited when the
 * database has an expiry record for it. For each row, getView asks SyncDao whether the product has
 * been visited, passing the current survey id from user preferences, the product id parsed to an
 * integer and the adapter's type. It then picks the visited or unvisited background and text
 * color. getCount reports zero for a null or empty vector.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ExpireProductListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private Vector<Product> tposmCategoryList;
	private String shopId, rootId, type, categoryName;

	/**
	 * Returns the backing vector so a caller can resolve a clicked position to its Product.
	 */
	public Vector<Product> getParentTitleVector() {
		return this.tposmCategoryList;
	}

	public ExpireProductListAdapter(Context context, String categoryName,
			String type, Vector<Product> tposmCategoryList) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.tposmCategoryList = tposmCategoryList;
		this.shopId = shopId;
		this.rootId = rootId;
		this.categoryName = categoryName;
		this.type = type;
	}

	@Override
	public int getCount() {
		if (tposmCategoryList != null && tposmCategoryList.size() > 0) {
			return tposmCategoryList.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return tposmCategoryList.get(position);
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

		// The survey id is read from preferences on every bind, so a change of survey shows the
		// next time rows redraw. Product ids are strings and are converted with Utils.parseInteger
		// before the lookup.
		if (SyncDao.isExpireProductVisited(
				UserPreferences.getPreferences().getSurveyId(context),
				Utils.parseInteger(tposmCategoryList.get(position)
						.getProductId()), type)) {
			convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		} else {
			convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
		}

		// The name is trimmed for display only.
		holder.text.setText(tposmCategoryList.get(position).getProductName().trim());

		return convertView;
	}
}
