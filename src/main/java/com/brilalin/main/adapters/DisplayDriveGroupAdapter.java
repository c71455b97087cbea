/*
 * Lists display-drive groups for a shop and root, tints each row by whether the group was visited,
 * and shows only the name part of each entry. The constructor calls the display-drive item loader
 * and then reads the group list from the shared DataHolder under the key "shopId_rootId". getView
 * checks the full entry string against the merchandiser store under the display-drive visited
 * marker.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class DisplayDriveGroupAdapter extends BaseAdapter {
	/**
	 * Group entries in "<id>_<name>" form. The whole string is the visit key, and only the name
	 * part is displayed.
	 */
	Vector<String> takeOffGroupNameVector;
	private Context context;
	private LayoutInflater mInflater;
	String shopId, rootId;

	public Vector<String> getDisplayDriveGroupNameVector() {
		return takeOffGroupNameVector;
	}

	public DisplayDriveGroupAdapter(String shopId, String rootId, Context context) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.shopId = shopId;
		this.rootId = rootId;
		LoadDataDao.populateDisplayDriveItemsItems();
		takeOffGroupNameVector = DataHolder.getDataHolder().getDisplayDriveGroups(shopId + "_" + rootId);
	}

	@Override
	public int getCount() {
		// Unlike the product list, a null or empty group list shows no rows and raises no alert.
		if (takeOffGroupNameVector != null && takeOffGroupNameVector.size() > 0) {
			return takeOffGroupNameVector.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return takeOffGroupNameVector.get(position);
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
		// Group entries have the form "<id>_<name>"
		String[] id = takeOffGroupNameVector.get(position).split("_", 2);
		// The visit key is the whole entry, id included, so "12_Front" is stored and checked as
		// "12_Front".
		if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId,
				takeOffGroupNameVector.get(position), Resources.dATABASE_VISITED_DISPLAY_DRIVE)) {
			v.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			viewHolder.text.setTextColor(
					context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
		} else {
			v.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			viewHolder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}
		// Everything after the first "_" is shown: "12_Front" shows "Front", and "12_Front_End"
		// shows "Front_End". Each entry must contain "_", or this index throws.
		String t = id[1];
		viewHolder.text.setText(t);
		return v;
	}

	class ViewHolder {
		TextView text;
	}

}
