/*
 * Shows one row per SurveyorSync entry: the entry's full name and an icon chosen from its sync
 * status code. Status 1 loads the sync_next drawable, 2 loads sync_crossed, and any other value
 * loads sync_same, each through Picasso into the row's image view. Every row uses the unvisited
 * background and the general text colour.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.SurveyorSync;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SyncStatusListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Held by reference from the constructor, not copied.
	 */
	ArrayList<SurveyorSync> list;
	Context context;

	public SyncStatusListAdapter(Context context, ArrayList<SurveyorSync> list) {
		this.context = context;
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list != null && list.size() > 0 ? list.size() : 0;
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
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			
			convertView = mInflater.inflate(R.layout.sync_status_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.merchandiser_name);
			holder.statusImage = (ImageView) convertView.findViewById(R.id.status_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (list != null || list.size() != 0) {
			
			// Set the background drawable for the item **UnVisited
			convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			// Colours are set on every bind, so recycled rows all look alike.
			holder.name.setTextColor(context.getResources().getColor(R.color.text_color_general));

			holder.name.setText(list.get(position).getFullName());
			
			// Each branch loads an image, so a recycled row's icon is always replaced with the one
			// for this entry's status.
			if(list.get(position).getSyncStatus() == 1) {
				
				Picasso.with(context).load(R.drawable.sync_next).into(holder.statusImage);
				
			} else if(list.get(position).getSyncStatus() == 2) {
				Picasso.with(context).load(R.drawable.sync_crossed).into(holder.statusImage);
			} else {
				Picasso.with(context).load(R.drawable.sync_same).into(holder.statusImage);
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView name;
		ImageView statusImage;
	}
	
}
