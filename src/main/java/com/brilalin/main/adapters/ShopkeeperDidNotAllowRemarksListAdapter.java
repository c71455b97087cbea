/*
 * Shows remarks of one type as text rows and shades each row by whether that remark is recorded as
 * visited for the selected shop and route. The constructor chooses which remark type to load from
 * the remarkType string and takes the shop id from the shared upload data container at that
 * moment. For each row, getView builds a shop_route_remarkId key and passes it with the shop, the
 * route and type "9" to MerchandiserDataDao. A null or empty result yields one placeholder row,
 * which raises the list alert once.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShopkeeperDidNotAllowRemarksListAdapter extends BaseAdapter {
	/**
	 * Set when the alert first appears so that redrawing the placeholder row does not repeat it.
	 */
	private boolean alertShown;
	private Context context;
	private LayoutInflater mInflater;
	private Vector<Remarks> creativeDisplayReamrksVector;
	private String shopId;
	private String rootId;

	public Vector<Remarks> getCreativeDisplayReamrksVector() {
		return creativeDisplayReamrksVector;
	}

	public ShopkeeperDidNotAllowRemarksListAdapter(Context context,
			String rootId,String remarkType) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			// Only the exact strings "105" and "22" select those types; null or any other value,
			// including a padded one such as " 22", falls through to type 15.
			if( remarkType != null && remarkType.equals("105") ){
				creativeDisplayReamrksVector = LoadDataDao.getRemarkByType(105);
			}
			else if( remarkType != null && remarkType.equals("22") ){
				creativeDisplayReamrksVector = LoadDataDao.getRemarkByType(22);
			}
			else{
				creativeDisplayReamrksVector = LoadDataDao.getRemarkByType(15);
			}
		} catch (Exception e) {

			Utils.getInstance();
			Utils.getVectorListAlert(context, this.creativeDisplayReamrksVector);
		}
		this.rootId = rootId;
		// The shop id is read once here, so the rows keep using the shop that was selected when
		// the adapter was built, even if the container's selection changes later.
		this.shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
	}

	@Override
	public int getCount() {
		if (this.creativeDisplayReamrksVector != null
				&& this.creativeDisplayReamrksVector.size() > 0) {
			return this.creativeDisplayReamrksVector.size();
		}
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return this.creativeDisplayReamrksVector.get(position);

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

		if (this.creativeDisplayReamrksVector != null
				&& this.creativeDisplayReamrksVector.size() != 0) {
			if (this.creativeDisplayReamrksVector != null
					&& this.creativeDisplayReamrksVector.size() != 0) {
				// The key joins shop, route and remark id with underscores, e.g. shop "12", route
				// "3" and remark "7" give "12_3_7", which is then looked up under type "9".
				String visitKey = shopId
						+ "_"
						+ rootId
						+ "_"
						+ this.creativeDisplayReamrksVector.get(position)
								.getRemarkId();
				// Both branches set background and text color because a recycled row may carry the
				// previous row's shading.
				if (MerchandiserDataDao.isAssetParentTitleVisited(shopId,
						rootId, visitKey, "9")) {
					Utils.getInstance();
					view.setBackground(Utils
							.getVisitedBackgroundDrawable(context));
					holder.text
							.setTextColor(context.getResources().getColor(
									Utils.getVisitedTextColor(context)));
				} else {

					Utils.getInstance();
					view.setBackground(Utils
							.getUnVisitedBackgroundColor(context));
					holder.text.setTextColor(context.getResources().getColor(
							R.color.text_color_general));
				}
				holder.text.setText(this.creativeDisplayReamrksVector.get(
						position).getRemarkTitle());

			} else {
				if (!alertShown) {
					alertShown = true;
					Utils.getInstance();
					Utils.getVectorListAlert(context,
							this.creativeDisplayReamrksVector);
				}
			}
		} else {
			// For a null or empty vector, getCount's single row reaches here and raises the alert
			// the first time it is drawn.
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance();
				Utils.getVectorListAlert(context,
						this.creativeDisplayReamrksVector);
			}
		}

		return view;
	}

	class ViewHolder {
		TextView text;
	}
}
