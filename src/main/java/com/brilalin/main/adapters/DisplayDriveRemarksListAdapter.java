/*
 * Supplies the rows of a list of remark groups taken from the shared Resources menu, one text row
 * per group, each tinted as visited or unvisited. The constructor loads the vector once. getCount
 * reports at least one row, so getView still runs when the vector is null or empty, and getView
 * then raises the vector alert once, guarded by alertShown. The visited check combines the shop,
 * root and product ids selected in the shared upload container with each group name.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class DisplayDriveRemarksListAdapter extends BaseAdapter {
	/**
	 * Set by the first getView call that finds no data, so the alert appears only once per adapter
	 * even though the placeholder row may be redrawn many times.
	 */
	private boolean alertShown;

	private LayoutInflater mInflater;
	private Context context;
	private Vector<DisplayDriveOb> takeOffVector;
	private String shopId, rootId;

	public Vector<DisplayDriveOb> getParentTitleVector() {
		return this.takeOffVector;
	}

	public DisplayDriveRemarksListAdapter(String shopId, String rootId, String categoryName, Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// If loading throws, takeOffVector stays null and the alert is shown with that null
			// vector; the adapter still reports one placeholder row.
			takeOffVector = Resources.getResources().getRemarksListMenu();
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, takeOffVector);
		}

		// getView reads the selected shop and root ids from the shared container rather than from
		// these fields.
		this.shopId = shopId;
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		// Returns 1 for a null or empty vector so that one placeholder row is requested and
		// getView can raise the alert; for example, an empty vector gives 1 and three groups give
		// 3.
		if (takeOffVector != null) {
			if (takeOffVector != null && takeOffVector.size() > 0) {
				return takeOffVector.size();
			} else {
				return 1;
			}
		} else
			return 1;
	}

	@Override
	public Object getItem(int position) {
		// For the placeholder row, when the vector is null or empty, this throws instead of
		// returning null.
		return takeOffVector.get(position);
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

		ViewHolder holder = null;

		// A recycled row keeps its TextView in the tag, so findViewById runs only when a new row
		// is inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (takeOffVector != null && takeOffVector.size() != 0) {
			// The visited key is the group name joined to the selected product id by an
			// underscore, so group "Front" with product 12 is checked as "Front_12" under the
			// display drive remarks visit type.
			if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), takeOffVector.get(position).getGroupName() + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedProductId(), Resources.dATABASE_VISITED_DISPLAY_DRIVE_REMARKS_LIST)) {
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			// The name is trimmed only for display; the visited key above uses the untrimmed name.
			holder.text.setText(takeOffVector.get(position).getGroupName().trim());
		} else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance().getVectorListAlert(context, takeOffVector);
			}
		}

		return convertView;
	}
}
