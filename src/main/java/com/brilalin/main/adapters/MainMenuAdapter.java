/*
 * Builds the main menu from the strings Resources provides for the context, one text row per
 * entry, tinted by whether that title was visited for the selected shop and root. getCount reports
 * at least one row, so getView runs on a null or empty menu and raises the vector alert once,
 * guarded by alertShown. The visited state is looked up under the fixed type code "-4", with the
 * menu title itself as the key.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MainMenuAdapter extends BaseAdapter {
	/**
	 * Limits the empty-menu alert to the first placeholder bind.
	 */
	private boolean alertShown;
	private LayoutInflater mInflater;
	private Context context;
	private Vector<String> menuVector;

	public Vector<String> getMenuVector() {
		return this.menuVector;
	}

	public MainMenuAdapter(Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// If this throws, menuVector remains null, the alert is shown at once and getCount
			// still returns 1.
			menuVector = Resources.getResources().getMainMenu(context);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, menuVector);
		}
	}

	@Override
	public int getCount() {
		// A null or empty menu gives 1 row; five entries give 5.
		if (menuVector != null) {
			if (menuVector != null && menuVector.size() > 0) {
				return menuVector.size();
			} else {
				return 1;
			}
		} else
			return 1;
	}

	@Override
	public Object getItem(int position) {
		// For the placeholder row, when the menu is null or empty, this throws.
		return menuVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView text;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (menuVector != null && menuVector.size() != 0) {
			// The key is the raw menu title, so renaming a menu entry changes which visit record
			// it matches.
			if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), menuVector.get(position), "-4")) {
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			} else {
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			// The title is set untrimmed, matching the key used for the visited lookup.
			holder.text.setText(menuVector.get(position));
		} else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance().getVectorListAlert(context, menuVector);
			}
		}

		return convertView;
	}
}
