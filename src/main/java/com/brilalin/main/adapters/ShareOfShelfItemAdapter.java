/*
 * Lists share-of-shelf items as single-text rows, shading each row with the visited background
 * when its item's SOS width is above zero and with the unvisited one otherwise. getView reuses
 * recycled rows through a ViewHolder tag. refreshAdapter replaces the contents of the held list
 * object in place and then tells the view to redraw.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ShareOfShelfItemAdapter extends BaseAdapter {
	Context context;
	ArrayList<ShareOfShelfItem> list;
	private  LayoutInflater mInflater;

	public ShareOfShelfItemAdapter(Context context, ArrayList<ShareOfShelfItem> list) {
		this.context = context;
		this.list = list;

		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		if (list != null && list.size() > 0) {
			return list.size();
		}
		return 0;
	}

	public ShareOfShelfItem getShelfItem(int position) {
		return list.get(position);
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;

		if (view == null) {
			view = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) view.findViewById(R.id.row_text_id);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (list != null && !list.isEmpty()) {

			// A positive SOS width gets the visited background, and zero or negative gets the
			// unvisited one; both branches set it so a recycled row does not keep stale shading.
			if (list.get(position).getSosWidth() > 0) {
				Utils.getInstance();
				view.setBackground(Utils.getVisitedBackgroundDrawable(context));
			} else {
				Utils.getInstance();
				view.setBackground(Utils.getUnVisitedBackgroundColor(context));
			}

		    holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));

			holder.text.setText(list.get(position).
                    getTitle());

		}

		return view;
	}

    /**
     * Empties the current list and copies in the new items, keeping the same list object, then
     * notifyDataSetChanged makes the list view call getCount and getView again.
     */
    public void refreshAdapter(ArrayList<ShareOfShelfItem> list) {
        if (this.list != null && !this.list.isEmpty()) {
            this.list.clear();
        }

        this.list.addAll(list);
        notifyDataSetChanged();
    }

	class ViewHolder {
		TextView text;
	}

}
