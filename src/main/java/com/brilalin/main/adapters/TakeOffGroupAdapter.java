/*
 * Lists take-off group names for one shop and root, showing for each the part after the first
 * underscore and shading rows whose group has a visited off-take record. The shop and root ids
 * fixed at construction feed every visited lookup, together with the full group name. When the
 * list is present but empty, one row is still requested and used to raise the empty-list alert
 * once.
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
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class TakeOffGroupAdapter extends BaseAdapter{
	/**
	 * Set after the first alert, so that redraws of the placeholder row do not raise it again.
	 */
	private boolean alertShown;

	private LayoutInflater mInflater;
	private Context context;
	private Vector<String> takeOffGroupNameVector;
	private String shopId;
	private String rootId;

	public Vector<String> getTakeOffGroupNameVector() {
		return takeOffGroupNameVector;
	}

	/**
	 * Adapter being created
	 */
	public TakeOffGroupAdapter(String shopId, String rootId, Context context, Vector<String> takeOffGroupNameVector) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.shopId = shopId;
		this.rootId = rootId;
		this.takeOffGroupNameVector = takeOffGroupNameVector;
	}

	@Override
	public int getCount() {
		if(takeOffGroupNameVector!=null)
			if(takeOffGroupNameVector.size()>0)
				return takeOffGroupNameVector.size();
		// One row is reported even for a null or empty vector. An empty vector leads getView to
		// the alert, and a null vector leaves the single row blank.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return takeOffGroupNameVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView)convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// The else below belongs to the inner size test, so a null vector skips both branches and
		// returns the row unstyled and blank.
		if(takeOffGroupNameVector!=null)
		if(takeOffGroupNameVector.size()!=0){

			String str = takeOffGroupNameVector.get(position);
			// Splitting "12_Drinks" gives "12" and "Drinks", and the row shows "Drinks". A name
			// with no underscore shows whole, and "a_b_c" shows only "b".
			String array[] = str.split("_");


			// The visited lookup uses the full unsplit name, not the displayed text.
			if(MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, takeOffGroupNameVector.get(position), Resources.DATABASE_VISITED_OFF_TAKE)){
				Utils.getInstance();
				convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			}
			else{
				Utils.getInstance();
				convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			holder.text.setText(array.length > 1 ? array[1] : str);
		}
		else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance();
				Utils.getVectorListAlert(context, takeOffGroupNameVector);
			}
		}
		return convertView;
	}

	class  ViewHolder{
		TextView text;
	}

}
