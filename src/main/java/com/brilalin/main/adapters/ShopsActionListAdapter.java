/*
 * Shows the actions available for the selected shop as plain text rows. The constructor picks one
 * of four menu vectors from Resources, based on the project type stored in UserPreferences and on
 * whether the selected shop's latitude is empty. A shop with a non-empty latitude gets the
 * location variant of its menu. getView writes each string as a row's text, and a null or empty
 * menu becomes a single placeholder row that shows the list alert once.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShopsActionListAdapter extends BaseAdapter {
	/**
	 * Set on the first placeholder bind so the alert is raised only once for this adapter.
	 */
	private boolean alertShown;

	private Context context;
	private LayoutInflater mInflater;
	private Vector<String> shopsVector;
	private String rootId;

	public ShopsActionListAdapter(Context context, String shopId, String rootId) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			// Project type 1 selects the first pair of menus and any other value selects the
			// second; within each pair, an empty latitude string picks the menu without location
			// and any other value picks the location menu.
			if (UserPreferences.getPreferences().getProjectType(context) == 1) {
				if (Resources.getResources().getSelectedShopObj().latitude.equals("")) {
					this.shopsVector = Resources.getResources().getShopActionsMenu();
				} else {
					this.shopsVector = Resources.getResources().getShopActionsMenuLocation();
				}
			} else {
				if (Resources.getResources().getSelectedShopObj().latitude.equals("")) {
					this.shopsVector = Resources.getResources().getShopMerhandActionsMenu();
				} else {
					this.shopsVector = Resources.getResources().getShopMercandActionsMenuLocation();
				}
			}
		} catch (Exception e) {
			// Any exception while choosing leaves shopsVector null, so getCount reports the
			// placeholder row and getView later raises the alert again, guarded by the flag.
			Utils.getInstance();
			Utils.getVectorListAlert(context, this.shopsVector);
		}

		this.rootId = rootId;

	}

	@Override
	public int getCount() {
		if (this.shopsVector != null && this.shopsVector.size() > 0) {
			return this.shopsVector.size();
		}
		// One row is reported even with no menu, so getView still runs once and can show the
		// alert.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return this.shopsVector.get(position);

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

		// Colors are reset on each bind because rows are recycled. An empty list instead raises
		// the alert the first time the placeholder row is drawn.
		if (shopsVector != null && shopsVector.size() != 0) {
			holder.text.setBackgroundColor(context.getResources().getColor(
					android.R.color.transparent));
			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
			holder.text.setText(shopsVector.get(position));
		} else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance();
				Utils.getVectorListAlert(context, this.shopsVector);
			}
		}

		return view;
	}

	class ViewHolder {
		TextView text;
	}

}
