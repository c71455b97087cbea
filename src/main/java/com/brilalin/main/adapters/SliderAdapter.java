/*
 * Feeds a side menu from two parallel arrays, a title and an icon resource id per position, so the
 * two arrays have to line up index by index. Every row first gets the general text colour. The
 * refresh-route and refresh-products entries turn red when the current update count stored in
 * UserPreferences is higher than the old count.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;

public class SliderAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Menu labels; their length sets the row count.
	 */
	private String[] TITLE;
	/**
	 * Icon resource ids, read at the same position as TITLE, so it needs at least as many entries.
	 */
	private int[] ICONS;
	private Context context;

	public SliderAdapter(final Context context, final int[] menuIcons, final String[] menuOptions) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		TITLE = menuOptions;
		ICONS = menuIcons;
	}

	@Override
	public int getCount() {
		return TITLE != null && TITLE.length > 0 ? TITLE.length : 0;
	}

	@Override
	public Object getItem(final int position) {
		return TITLE[position];
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.slider_item, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.slider_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.slider_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Concatenating with "" turns a null title into the text "null".
		holder.text.setText("" + TITLE[position]);
		holder.icon.setBackgroundResource(ICONS[position]);
		// Reset on every bind, so a recycled row that was red for a refresh entry doesn't carry
		// the red over.
		holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		// Matches by displayed label against the string resource, ignoring case, so the check
		// follows whatever the resource text is.
		if (TITLE[position].equalsIgnoreCase(context.getString((R.string.refresh_route)))) {
			
			// Example: an old count of 3 against a current count of 5 gives red; 5 against 5 gives
			// the general colour.
			if(UserPreferences.getPreferences().getOldUpdateRootCount(context) < UserPreferences.getPreferences().getUpdateRootCount(context)){
				holder.text.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
		}
		if (TITLE[position].equalsIgnoreCase(context.getString((R.string.refresh_products)))) {
			
			// The same comparison as the route entry, using the product update counts.
			if(UserPreferences.getPreferences().getOldUpdateProductCount(context) < UserPreferences.getPreferences().getUpdateProductCount(context)){
				holder.text.setTextColor(context.getResources().getColor(R.color.red));
			} else {
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
		}
		
		return convertView;
	}

	class ViewHolder {
		TextView text;
		ImageView icon;
	}
}
