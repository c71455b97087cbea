/*
 * Backs a list view of share-of-shelf results held in a Vector, turning each entry into a row with
 * a category title, an achieved value, a facing-achieved value and, when it is positive, a
 * facing-replacement message. getCount sets how many rows the list asks for, and getView reads the
 * element at each requested position. A recycled row reuses the ViewHolder stored in its tag
 * instead of looking up its TextViews again. The vector is the same object the caller passed in
 * and is returned as-is by its getter.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.blocbo.ShareOfShelf;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ShareOfShelfAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Rows are read straight from this vector by position, so its order is the display order.
	 */
	private Vector<ShareOfShelf> shareOfShareVector;

	public Vector<ShareOfShelf> getShareOfShareVector() {
		return shareOfShareVector;
	}

	public ShareOfShelfAdapter(Context context, Vector<ShareOfShelf> shareOfShareVector) {
		this.context = context;
		mInflater = LayoutInflater.from(context);

		try {
			this.shareOfShareVector = shareOfShareVector;
		} catch (Exception e) {
			Utils.getInstance();
			Utils.getVectorListAlert(context, this.shareOfShareVector);
		}
	}

	@Override
	public int getCount() {
		// A null or empty vector reports no rows, so getView never reads a missing element.
		if (this.shareOfShareVector != null && this.shareOfShareVector.size() > 0) {
			return this.shareOfShareVector.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
        return shareOfShareVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;

		// A row is inflated only when no recycled view is offered; the holder kept in its tag
		// caches the four TextViews so later binds skip findViewById.
		if (view == null) {
			view = mInflater.inflate(R.layout.share_of_shelf_item, null);
			holder = new ViewHolder();
			holder.categoryTitle = (TextView) view.findViewById(R.id.product_name);
			holder.achieved = (TextView) view.findViewById(R.id.achieved_score);
			holder.minRequaredFacing = (TextView) view.findViewById(R.id.min_requared_facing);
			holder.facingAchieved = (TextView) view.findViewById(R.id.facing_achieved);
			view.setTag(holder);

		} else {
			holder = (ViewHolder) view.getTag();
		}

        holder.categoryTitle.setText(shareOfShareVector.get(position).getCategoryTitle());
        holder.achieved.setText(shareOfShareVector.get(position).getAchieved());

        // The message shows only when the parsed minimum facing is above zero, e.g. "3" gives
        // "Replace facing 3 of competition ...", while 0 hides it with GONE so it takes no space;
        // both branches set visibility because a recycled row may carry the previous state.
        if (Utils.parseInteger(shareOfShareVector.get(position).getMinRequaredFacing()) > 0) {
            holder.minRequaredFacing.setText("Replace facing " + Utils.parseInteger(shareOfShareVector.get(position).getMinRequaredFacing()) + " of competition with Acme  to achieved desired SOS.");
            holder.minRequaredFacing.setVisibility(View.VISIBLE);
        } else {
            holder.minRequaredFacing.setVisibility(View.GONE);
        }

        holder.facingAchieved.setText(shareOfShareVector.get(position).getFacingAchieved());

		return view;
	}

	class ViewHolder {
		TextView categoryTitle;
		TextView achieved;
		TextView minRequaredFacing;
		TextView facingAchieved;
	}
}
