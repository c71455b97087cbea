/*
 * Loads a channel list from LoadDataDao when constructed and shows each entry's title as a plain
 * text row with a transparent background. If loading throws, the list alert is shown with whatever
 * the vector holds. If the list ends up null or empty, getCount reports one placeholder row, and
 * getView raises the alert once, guarded by a flag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Chiller;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShopChillerRemarksAdapter extends BaseAdapter {
	/**
	 * Set on the first placeholder bind so that redrawing or recycling that row does not raise the
	 * alert again.
	 */
	private boolean alertShown;
	private Context context;
	private LayoutInflater mInflater;
	private Vector<Chiller> chillerDataVector;
	private String shopId;
	private String rootId;

	public Vector<Chiller> getParentTitleVector() {
		return chillerDataVector;
	}

	public ShopChillerRemarksAdapter(String shopId, String rootId,
                                     Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			// The list is fetched once with argument 1, and nothing in this class reloads it, so
			// it stays fixed for the adapter's life.
			this.chillerDataVector = LoadDataDao.getChannelList(1);
		} catch (Exception e) {

			Utils.getInstance();
			Utils.getVectorListAlert(context, this.chillerDataVector);
		}
		this.shopId = shopId;
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		if (this.chillerDataVector != null && this.chillerDataVector.size() > 0) {
			return this.chillerDataVector.size();
		}
		// The placeholder row reported here is what lets getView reach its alert branch when there
		// is no data.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return this.chillerDataVector.get(position);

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

		if (this.chillerDataVector != null
				&& this.chillerDataVector.size() != 0) {
			// Background and text color are reset on each bind because rows are recycled.
			holder.text.setBackgroundColor(context.getResources().getColor(
					android.R.color.transparent));
			holder.text.setTextColor(context.getResources().getColor(
					R.color.text_color_general));
			holder.text.setText(chillerDataVector.get(position).getTitle());
		} else {
			// The single placeholder row for a null or empty list lands here; the alert appears the
			// first time that row is drawn.
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance();
				Utils.getVectorListAlert(context, this.chillerDataVector);
			}
		}

		return view;
	}

	class ViewHolder {
		TextView text;
	}

}
