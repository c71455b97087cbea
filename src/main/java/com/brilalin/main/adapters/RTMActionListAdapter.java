/*
 * Shows the RTM categories of the selected shop, loaded once in the constructor, and colours each
 * row by whether MerchandiserDataDao records its title as visited for the given shop and root
 * under the RTM visited type. A null or empty list still reports one row, and binding that row
 * shows the Utils list alert in place of a title. If loading throws, the list stays null and the
 * alert is shown at once.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class RTMActionListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	private Vector<RTMCategory> categoryList;

	private String shopId, rootId;
	/**
	 * Set after the first alert so that rebinding the placeholder row does not raise it again;
	 * nothing resets it.
	 */
	private boolean isAlertShowing = false;

	public Vector<RTMCategory> getCategoryList() {
		return categoryList;
	}

	/**
	 * The categories are loaded for the shop held in UploadAbleDataConteiner; the shopId argument
	 * is used only in the visited check.
	 */
	public RTMActionListAdapter(Context context, String shopId, String rootId) {

		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			categoryList = LoadDataDao
					.getRtmCategoryData(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()));
		} catch (Exception e) {
			Utils.getInstance();
			Utils.getVectorListAlert(context, categoryList);
		}
		this.rootId = rootId;
		this.shopId = shopId;

	}

	@Override
	public int getCount() {

		// Returning 1 for an empty or null list keeps one row, so getView runs and can raise the
		// alert.
		if (categoryList != null && categoryList.size() > 0)
			return categoryList.size();
		else
			return 1;

	}

	@Override
	public Object getItem(int position) {

		return categoryList.get(position);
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

			holder.text = (TextView) convertView
					.findViewById(R.id.row_text_id);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// The placeholder row gets no text or colours and keeps whatever the inflated or recycled
		// layout already shows.
		if (categoryList != null && categoryList.size() != 0) {
			// Visited state is matched by category title rather than by id, so categories sharing
			// a title share their visited state.
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
					categoryList.get(position).getCategoryTitle(),
					Resources.DATABASE_VISITED_RTM)) {
				Utils.getInstance();
				convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(
						Utils.getVisitedTextColor(context)));
			} else {
				Utils.getInstance();
				convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(
						R.color.text_color_general));

			}
			holder.text.setText(categoryList.get(position).getCategoryTitle());
		} else {

			if (!isAlertShowing) {
				Utils.getInstance();
				Utils.getVectorListAlert(context, categoryList);
				isAlertShowing = true;
			}

		}
		return convertView;
	}

	class ViewHolder {
		TextView text;
	}
}
