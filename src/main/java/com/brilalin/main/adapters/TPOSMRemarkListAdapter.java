/*
 * Lists remarks for one TPOSM category and type, shading a remark's row as visited when the data
 * store has a deployment record for that category, type, remark and the current survey. The
 * category and type ids are fixed at construction, while the survey id is read from user
 * preferences on each bind. Rows are recycled through a ViewHolder kept as the row's tag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class TPOSMRemarkListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	private Vector<Remarks> remarksList;
	private int categoryId;
	private int typeId;

	public Vector<Remarks> getParentTitleVector() {
		return remarksList;
	}

	/**
	 * Adapter being created
	 */
	public TPOSMRemarkListAdapter(Context context, Vector<Remarks> remarksList, int categoryId, int typeId) {
		this.context = context;
		// categoryId and typeId are the same for every row and feed each visited lookup in
		// getView.
		this.categoryId = categoryId;
		this.typeId = typeId;
		this.mInflater = LayoutInflater.from(context);
		try {
			this.remarksList = remarksList;
		} catch (Exception e) {
			Utils.getInstance();
			Utils.getVectorListAlert(context, this.remarksList);
		}

	}

	@Override
	public int getCount() {
		// Zero rows for a null or empty list keeps getView from indexing into it.
		if(remarksList!=null)
			if(remarksList.size()>0)
				return remarksList.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return remarksList.get(position);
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


		// The remark id is held as a string and converted with Utils.parseInteger before the
		// lookup. The survey id is read at bind time, so a change of survey shows on the next
		// redraw without a new adapter.
		if(MerchandiserDataDao.isTPOSMCategoryDeploymentTypeExist(categoryId, typeId, Utils.parseInteger(remarksList.get(position).getRemarkId()), UserPreferences.getPreferences().getSurveyId(context))){
			Utils.getInstance();
			convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		}
		else{
			Utils.getInstance();
			convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}
		holder.text.setText(remarksList.get(position).getRemarkTitle().trim());
		return convertView;
	}

	class  ViewHolder{
		TextView text;
	}

}
