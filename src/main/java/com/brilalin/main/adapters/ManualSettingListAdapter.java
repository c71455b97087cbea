/*
 * Lists remarks of type 10 from LoadDataDao as text rows, tinting each by whether its title has
 * been visited under the root id and the fixed type code "2". The constructor loads the remarks
 * once and shows the vector alert if loading throws. Unlike the main menu adapter, getCount
 * reports zero for a null or empty vector, so no placeholder row and no later alert appear.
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
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ManualSettingListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context context;
	private Vector<Remarks> takeOffVector;
	private String shopId, rootId;

	public Vector<Remarks> getParentTitleVector() {
		return this.takeOffVector;
	}

	public ManualSettingListAdapter(String shopId, String rootId, Context context) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// Loaded once here; if the call throws, takeOffVector stays null and the list shows no
			// rows.
			takeOffVector = LoadDataDao.getRemarkByType(10);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, takeOffVector);
		}

		this.shopId = shopId;
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		// Zero rows for null or empty data means getView never indexes an empty vector.
		if (takeOffVector != null && takeOffVector.size() > 0) {
			return takeOffVector.size();
		} else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		return takeOffVector.get(position);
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

		// No shop id is given here, so visits are keyed by the constructor's rootId, the untrimmed
		// remark title and the type "2".
		if (MerchandiserDataDao.isAssetParentTitleVisited("", rootId, takeOffVector.get(position).getRemarkTitle(), "2")) {
			convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		} else {
			convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}

		// The title is trimmed for display only; the visited lookup above uses the untrimmed
		// title.
		holder.text.setText(takeOffVector.get(position).getRemarkTitle().trim());

		return convertView;
	}
}
