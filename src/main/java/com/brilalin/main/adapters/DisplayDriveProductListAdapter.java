/*
 * Lists the display-drive products of one group, read from DataHolder under the key
 * "shopId_rootId_groupName", and tints each row by whether the product was visited. Visit checks
 * combine the shop and root ids stored on each product with its title, under the display-drive
 * product-list marker. When the group has no products, one placeholder row is counted, and its
 * first binding raises the empty-list alert.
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
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class DisplayDriveProductListAdapter extends BaseAdapter {
	private boolean alertShown;
	private Vector<DisplayDriveOb> takeOffVector;
	private Context context;
	private LayoutInflater mInflater;
	private String shopId;
	private String rootId;

	public Vector<DisplayDriveOb> getParentTitleVector() {
		return takeOffVector;
	}

	public DisplayDriveProductListAdapter(String shopId, String rootId, String groupName, Context context) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.shopId = shopId;
		this.rootId = rootId;
		// For shop "5", root "9" and group "Front", the lookup key is "5_9_Front".
		takeOffVector = DataHolder.getDataHolder().getDisplayDriveProducts(shopId + "_" + rootId + "_" + groupName);
	}

	@Override
	public int getCount() {
		// A null or empty product list still reports one row, so getView can reach the alert
		// branch.
		if (takeOffVector != null && takeOffVector.size() > 0) {
			return takeOffVector.size();
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return takeOffVector.get(position);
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
			v = mInflater.inflate(R.layout.shops_adapter, null);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) v.findViewById(R.id.row_text_id);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		if (takeOffVector != null && takeOffVector.size() != 0) {
			// This check uses the product's own shop and root ids, not the ones passed to the
			// constructor.
			if (MerchandiserDataDao.isAssetParentTitleVisited(takeOffVector.get(position).getShopId(),
					takeOffVector.get(position).getRootId(),
					takeOffVector.get(position).getProductTitle(), Resources.dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST)) {
				v.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				viewHolder.text.setTextColor(
						context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
			} else {
				v.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				viewHolder.text.setTextColor(
						context.getResources().getColor(R.color.text_color_general));
			}
			// The title is trimmed for display only; the visit check above uses the untrimmed
			// title.
			viewHolder.text.setText(takeOffVector.get(position).getProductTitle().trim());
		} else {
			// The alert is requested the first time the placeholder row is bound.
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance().getVectorListAlert(context, takeOffVector);
			}
		}
		return v;
	}

	class ViewHolder {
		TextView text;
	}
}
