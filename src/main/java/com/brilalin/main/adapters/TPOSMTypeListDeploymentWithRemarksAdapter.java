/*
 * Lists the TPOSM types of one category for deployment with remarks, each row showing only the
 * type's title. A row is shaded as visited when the data store holds a
 * "request_deployment_remarks_tposm" record for the category given at construction, that type's id
 * and the survey id read from user preferences. Rows are inflated afresh on every getView call
 * rather than recycled.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class TPOSMTypeListDeploymentWithRemarksAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<TposmType> tposmTypes;
	private int categoryId;

	public ArrayList<TposmType> getParentTitleVector() {
		return tposmTypes;
	}

	/**
	 * Adapter being created
	 */
	public TPOSMTypeListDeploymentWithRemarksAdapter(Context context, int categoryId, ArrayList<TposmType> tposmTypes) {
		this.context = context;
		// categoryId is the same for every row and is passed to each visited lookup.
		this.categoryId = categoryId;
		this.mInflater = LayoutInflater.from(context);
		try {
			this.tposmTypes = tposmTypes;
		} catch (Exception e) {
			Utils.getInstance();
			Utils.getArrayListListAlert(context, this.tposmTypes);
		}

	}

	@Override
	public int getCount() {
		// Returns zero for a null or empty list, so no row is requested.
		if(tposmTypes!=null)
			if(tposmTypes.size()>0)
				return tposmTypes.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return tposmTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// This layout holds only a text view, found under item_text, so the holder set as the tag
		// keeps just that view.
		convertView = mInflater.inflate(R.layout.tposm_types_deployment_item, null);
		holder = new ViewHolder();
		holder.text = (TextView)convertView
				.findViewById(R.id.item_text);
		convertView.setTag(holder);

		holder.text.setText(tposmTypes.get(position).getTitle());

		// The lookup runs on each bind, so a record saved after the list was first shown appears
		// the next time the row is drawn.
		if(MerchandiserDataDao.isTPOSMCategoryDeploymentExist(categoryId, tposmTypes.get(position).getId(), UserPreferences.getPreferences().getSurveyId(context),"request_deployment_remarks_tposm")){
			Utils.getInstance();
			convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
			holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
		}
		else{
			Utils.getInstance();
			convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
			holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
		}
		return convertView;
	}

	class  ViewHolder{
		TextView text;
	}

	class CustomTextWatcher implements TextWatcher{
		private EditText input;
		private int position;
		CustomTextWatcher(int position,EditText caption){
			this.position = position;
			this.input = caption;
			if(tposmTypes.get(position).getQuantity()>0)
				this.input.setText(""+tposmTypes.get(position).getQuantity());
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}
		@Override
		public void afterTextChanged(Editable s) {

			tposmTypes.get(position).setQuantity(Utils.parseInteger(input.getText().toString()));
		}

	}
}
