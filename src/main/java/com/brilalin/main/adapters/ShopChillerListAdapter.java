/*
 * Shows the chiller entries of the selected shop as text rows and marks each one visited or not
 * through a database lookup. For each row, getView passes the selected shop and route ids from the
 * shared upload data container, the row's chiller id and the visited-chiller type constant to
 * MerchandiserDataDao. It then applies the matching background and text color. With a null or
 * empty list, getCount still reports one row, which getView leaves as an inflated but unfilled
 * layout.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ShopChillerListAdapter extends BaseAdapter {
	Route rootInfo;
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<ShopChillerList> chillerTypeVector;

	public ArrayList<ShopChillerList> getChillerTypeVector() {
		return chillerTypeVector;
	}

	public ShopChillerListAdapter(Context context,
                                  ArrayList<ShopChillerList> chillerTypeVector) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			this.chillerTypeVector = chillerTypeVector;
		} catch (Exception e) {
			Resources.getResources().showAlertwithFinish(context,
					context.getString(R.string.alert_title),
					context.getString(R.string.no_data));
		}
	}

	@Override
	public int getCount() {
		if (this.chillerTypeVector != null && this.chillerTypeVector.size() > 0) {
			return this.chillerTypeVector.size();
		}
		// With no data, one row is still reported, so the list shows a single blank row rather
		// than nothing.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return this.chillerTypeVector.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ViewHolder holder;

		if (view == null) {
			view = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.row_text_id);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// This check stops the placeholder row from reading position 0 of a null or empty list.
		if (chillerTypeVector != null && chillerTypeVector.size() != 0) {
			// Visited state is queried on every bind using the shop and route currently selected
			// in the shared container, so a redraw reflects what has been recorded since the row
			// was last drawn.
			if (MerchandiserDataDao.isAssetParentTitleVisited(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(), UploadAbleDataConteiner
							.getDataContainer().getSelectedRootId(),
					chillerTypeVector.get(position).getShopChillerId(),
					Resources.DATABASE_VISITED_CHILLER_TYPE)) {
				// Background and text color are set in both branches because a recycled row may
				// still hold the other state.
				Utils.getInstance();
				view.setBackground(Utils
                        .getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(
						Utils.getVisitedTextColor(context)));
			} else {

				Utils.getInstance();
				view.setBackground(Utils
						.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(
						R.color.text_color_general));
			}
			holder.text
					.setText(chillerTypeVector.get(position).getShopChillerTitle());

		}

		return view;
	}

	class ViewHolder {
		TextView text;
	}

}
