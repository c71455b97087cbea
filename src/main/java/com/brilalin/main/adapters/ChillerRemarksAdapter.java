/*
 * Lists remark titles for a shop and root in a single-text row layout, and colours each row by
 * whether that remark has been visited. The constructor picks which remark set to load from the
 * data type in the shared upload data container. getView checks each row against the merchandiser
 * data store. When no remarks are loaded, getCount reports one row, so getView runs once on that
 * placeholder and raises the empty-list alert.
 */
package com.brilalin.main.adapters;

import android.annotation.SuppressLint;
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
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ChillerRemarksAdapter extends BaseAdapter {
	/**
	 * Set after the first empty-list alert, so that rebinding the placeholder row does not raise
	 * the alert again.
	 */
	private boolean alertShown;
	private Vector<Remarks> chillerDataVector;
	private Context context;
	private LayoutInflater mInflater;
	private String shopId;
	private String rootId;

	public Vector<Remarks> getParentTitleVector() {
		return this.chillerDataVector;
	}

	public ChillerRemarksAdapter(String shopId,String rootId,Context context) {
		super();
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
			// Data type 1 loads remarks of type 13 and data type 2 loads type 27. Any other data
			// type leaves the vector null, which later produces the single placeholder row.
			if(UploadAbleDataConteiner.getDataContainer().getDataType()==1)
			this.chillerDataVector = LoadDataDao
					.getRemarkByType(13);
			else if(UploadAbleDataConteiner.getDataContainer().getDataType()==2)
				this.chillerDataVector = LoadDataDao
						.getRemarkByType(27);

		} catch (Exception e) {
			// If loading throws, this raises the empty-list alert with whatever the vector holds
			// at that point.
			Utils.getInstance().getVectorListAlert(context, chillerDataVector);
		}
		
		this.shopId=shopId;
		this.rootId=rootId;
	}

	@Override
	public int getCount() {
		if (chillerDataVector != null && chillerDataVector.size() > 0) {
			return this.chillerDataVector.size();
		} else {
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return chillerDataVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder = null;
		if (v == null) {
			v = mInflater.inflate(R.layout.shops_adapter, null);
			viewHolder = new ViewHolder();
			viewHolder.text = (TextView) v.findViewById(R.id.row_text_id);
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		if (chillerDataVector != null && chillerDataVector.size() != 0) {
			// The visit key joins shop, root and remark id, so shop "5", root "9" and remark 3
			// give "5_9_3". The "-1" below is passed with it as the fourth lookup argument.
			String assetId=shopId +"_"+rootId+"_"+chillerDataVector.get(position).getRemarkId();
			String globalAssetId ="-1";
			if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, assetId,globalAssetId)) {
				v.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				viewHolder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
			} else {
				v.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				viewHolder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}

			viewHolder.text.setText(chillerDataVector.get(position)
					.getRemarkTitle());
		} else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance().getVectorListAlert(context, chillerDataVector);
			}
		}
		return v;
	}

	class ViewHolder {
		TextView text;
	}
}
