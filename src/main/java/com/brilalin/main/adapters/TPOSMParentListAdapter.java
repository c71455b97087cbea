/*
 * Lists TPOSM categories as rows of title text and shades each row as visited when the data store
 * already holds a record for that category. getView inflates or reuses a row with one TextView and
 * asks checkTPOSMCategory whether the title has stored data. It styles the row from that answer
 * and then sets the trimmed title. getParentTitleVector hands out the same list the rows are drawn
 * from.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class TPOSMParentListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<TposmCategory> tposmCategoryList;
	private String shopId;
	private String rootId;

	public ArrayList<TposmCategory> getParentTitleVector() {
		return tposmCategoryList;
	}

	/**
	 * Adapter being created
	 */
	public TPOSMParentListAdapter(Context context, ArrayList<TposmCategory> tposmCategoryList) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		try {
			this.tposmCategoryList = tposmCategoryList;
		} catch (Exception e) {
			Utils.getInstance();
			Utils.getArrayListListAlert(context, this.tposmCategoryList);
		}
		this.shopId = this.shopId;
		this.rootId = this.rootId;
	}

	/**
	 * Maps a title to store lookups: "POP" checks only id 11 under "POP", "Stock" checks ids 1 to
	 * 9 under "DIRECT_STOCK", and any other title checks ids 1 to 9 under "DISTRIBUTION_STOCK".
	 * For "Stock" with data only at id 4, the loop returns true on its fourth pass; with no data
	 * it ends false after nine lookups.
	 */
	private boolean checkTPOSMCategory(String caterogy){
		boolean result = false;
		if(caterogy.equals("POP")){
			result = MerchandiserDataDao.isTPOSMCategoryExist(11, "POP");
		}else {
			// Any of the stock categories 1..9 counts as existing
			for (int i = 1; i < 10; i++) {
				if(caterogy.equals("Stock")){
					result = MerchandiserDataDao.isTPOSMCategoryExist(i, "DIRECT_STOCK");
				}else{
					result = MerchandiserDataDao.isTPOSMCategoryExist(i, "DISTRIBUTION_STOCK");
				}
				if (result) {
					return result;
				}
			}
		}

		return result;
	}

	@Override
	public int getCount() {
		if(tposmCategoryList!=null)
			if(tposmCategoryList.size()>0)
				return tposmCategoryList.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return tposmCategoryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row gets a ViewHolder stored as its tag, and a recycled row gets its holder back
		// from that tag instead of searching the layout again.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView)convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		// Both branches set the background and the text color because a recycled row still carries
		// the styling of the category it showed before.
		if(checkTPOSMCategory(tposmCategoryList.get(position).getTitle())){
			Utils.getInstance();
			convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		}
		else{
			Utils.getInstance();
			convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}

		holder.text.setText(tposmCategoryList.get(position).getTitle().trim());
		return convertView;
	}

	class  ViewHolder{
		TextView text;
	}

}
