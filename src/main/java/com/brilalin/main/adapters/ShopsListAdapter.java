/*
 * Backs a shop list with two lists: the full list handed in, and a separate working copy that the
 * rows are drawn from. filter rebuilds the working copy by name, and refreshAdapter replaces it,
 * without changing the full list. Each row takes its colours from a stored survey record for its
 * route and shop when one exists, otherwise from the shop's visited flag, and it shows a reason
 * line when there is one. The empty-list branch of getView shows an alert once per adapter.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Locale;
import java.util.Vector;

public class ShopsListAdapter extends BaseAdapter {
	/**
	 * Set when the empty-list alert is first shown, so later getView calls skip it.
	 */
	private boolean alertShown;
	private LayoutInflater mInflater;
	/**
	 * The full list as passed in; filter reads it as its source and this class never changes it.
	 */
	private Vector<Shop> shopsVector;
	private Context context;

	/**
	 * Working copy that the rows show; filter and refreshAdapter clear and refill it in place.
	 */
	Vector<Shop> arraylist;

	/**
	 * Returns the working copy, the same as getArraylist, not the full list held in shopsVector.
	 */
	public Vector<Shop> getShopsVector() {
		return arraylist;
	}
	public Vector<Shop> getArraylist() {
		return arraylist;
	}

	public ShopsListAdapter(final Context context, Vector<Shop> shopsList) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			shopsVector = shopsList;
			// Copying into a new Vector means the later clear() calls in filter and refreshAdapter
			// leave the caller's list intact.
			arraylist = new Vector<Shop>();
			if (shopsVector != null) {
				arraylist.addAll(shopsVector);
			}
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, shopsVector);
		}
	}

	@Override
	public int getCount() {
		return arraylist != null && arraylist.size() > 0 ? arraylist.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return arraylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_list_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			holder.reason = (TextView) convertView.findViewById(R.id.reason_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (arraylist != null && arraylist.size() != 0) {
			String shopId = arraylist.get(position).id;
			// Looks up the survey record by this shop's route and shop id; a non-null record
			// decides both background and text colour, ahead of the shop's own visited flag.
			AuditSurvey audit_survey_row = LoadDataDao.getSurveyData(context, arraylist.get(position).rootId, shopId);
			if (audit_survey_row != null) {
				// Set the background drawable for the item from the survey
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context, audit_survey_row));
				// Set the color from the survey
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context, audit_survey_row)));
			} else if (arraylist.get(position).getIsVisited() != null
					&& arraylist.get(position).getIsVisited().equalsIgnoreCase("Y")) {
				// Set the background drawable for the item **Visited
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				// Set the color
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			} else {
				// Set the background drawable for the item **UnVisited
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}

			holder.text.setText(arraylist.get(position).shop_name);
			if (arraylist.get(position).getReason() != null && arraylist.get(position).getReason().length() > 0) {
				holder.reason.setVisibility(View.VISIBLE);
				holder.reason.setText(arraylist.get(position).getReason());
			} else {
				// INVISIBLE rather than GONE, so the empty reason view still keeps its space in
				// the row.
				holder.reason.setVisibility(View.INVISIBLE);
			}

		} else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance().getVectorListAlert(context, shopsVector);
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView text, reason;
	}


	// Filters the shown shops by name
	public void filter(String charText) {
		// Both the query and each shop name are lower-cased, so matching is a case-insensitive
		// substring test; for example "mart" matches "City MART".
		charText = charText.toLowerCase(Locale.getDefault());
		// Clearing first means every path starts from an empty copy; an empty query restores all
		// shops.
		arraylist.clear();
		if (shopsVector == null) {
			// A null shops list stays an empty adapter.
		} else if (charText.length() == 0) {
			arraylist.addAll(shopsVector);
		} else {

			for (Shop shop : shopsVector) {
				if (shop.shop_name.toLowerCase().contains(charText.toLowerCase())) {
					arraylist.add(shop);
				}
			}

		}
		notifyDataSetChanged();
	}

	/**
	 * Replaces the working copy with the given shops, or leaves it empty for null. shopsVector is
	 * untouched, so a later filter call works from the original shops, not from this new list.
	 */
	public void refreshAdapter(Vector<Shop> categoryObjectsVector) {
		if (arraylist != null && !arraylist.isEmpty()) {
			arraylist.clear();
		}
	   arraylist.clear();
	   if (categoryObjectsVector != null)
	   	arraylist.addAll(categoryObjectsVector);
	   notifyDataSetChanged();

	}
}
