/*
 * Lists hanger entries as text rows and marks a row visited when a hanger of that type exists in
 * the database for the given survey id. The vector can be replaced through setShopHangerVector,
 * and getCount reports zero when it is null or empty. The shop id is taken from the shared upload
 * container when the adapter is built, not passed in.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.ShopHanger;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class HangerListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;

	Vector<ShopHanger> shopHangerVector;

	/**
	 * Only swaps the reference and notifies no observers; the list keeps showing the old rows
	 * until notifyDataSetChanged is called.
	 */
	public void setShopHangerVector(Vector<ShopHanger> shopHangerVector) {
		this.shopHangerVector = shopHangerVector;
	}

	/**
	 * Returns whatever vector is current, including one set later through setShopHangerVector.
	 */
	public Vector<ShopHanger> getBackWallVector() {
		return this.shopHangerVector;
	}

	private String shopId, rootId;
	private int surveyId;

	public HangerListAdapter(Context context, String rootId, Vector<ShopHanger> shopHangerVector, int surveyId) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.shopHangerVector = shopHangerVector;
		this.surveyId = surveyId;
		// Read once here, so a later change of the selected shop in the container does not reach
		// this adapter.
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		this.rootId = rootId;
	}

	@Override
	public int getCount() {
		if (shopHangerVector != null && shopHangerVector.size() > 0) {
			return shopHangerVector.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return shopHangerVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView text;
		ImageView tick;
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

		// The lookup uses the survey id and the hanger type, not the title, so two rows with the
		// same type share one visited state.
		if (MerchandiserDataDao.isHangerExist(surveyId, shopHangerVector.get(position).getHangerType())) {
			convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		} else {
			convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}
		// The title is shown as stored, without the trimming the other list adapters apply.
		holder.text.setText(shopHangerVector.get(position).getHangerTitle());

		return convertView;
	}
}
