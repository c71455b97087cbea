/*
 * Shows the unit list held by DataHolder as single-line rows, recycling row views through a
 * ViewHolder stored as the view's tag. For each row it asks MerchandiserDataDao whether that unit
 * was visited for the shop and root currently selected in UploadAbleDataConteiner. Visited rows
 * get the visited background and text colour from Utils, and the rest get the unvisited ones. The
 * list is read once, when the adapter is built.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Unit;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class UnitAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Taken from DataHolder in the constructor, and it stays null if that lookup throws, because
	 * the exception is caught and ignored.
	 */
	private ArrayList<Unit> parentTitleVector;

	public ArrayList<Unit> getParentTitleVector() {
		return parentTitleVector;
	}

	public UnitAdapter(Context context) {
		this.context = context;

		mInflater = LayoutInflater.from(context);
		try {
			this.parentTitleVector = DataHolder.getDataHolder().getUnitList();
		} catch (Exception ex) {
		}
	}

	@Override
	public int getCount() {
		// A null or empty list still reports one row, so the list shows a single blank row rather
		// than nothing.
		if (parentTitleVector != null && parentTitleVector.size() > 0) {
			return parentTitleVector.size();
		} else
			return 1;
	}

	@Override
	public Object getItem(int position) {
		return parentTitleVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Inflates the layout only when no recycled view is given, because a recycled view already
		// carries its ViewHolder as its tag and needs no new findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView
					.findViewById(R.id.row_text_id);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Without units the row keeps whatever background, colour and text it already had, and
		// only the view is returned.
		if (parentTitleVector != null && parentTitleVector.size() != 0) {

			if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId(), parentTitleVector.get(
							position).getId(),
					"-3")) {
				Utils.getInstance();
				convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			} else{
				Utils.getInstance();
				convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}

			holder.text.setText(parentTitleVector.get(position).getTitle());
		}

		return convertView;
	}

	class ViewHolder {
		TextView text;

	}

}
