/*
 * Shows TPOSM types as rows that pair a title with an editable quantity field, and writes what the
 * user types back into each TposmType. At construction the loading data for a slot is read into a
 * map of quantities keyed by category map id and type id. getView uses that map to prefill a row
 * the first time it is drawn. Each getView call inflates a new row and attaches a
 * CustomTextWatcher bound to that row's position, so the TposmType objects, not the views, hold
 * the entered quantities across scrolling.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class TPOSMTypeListAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private Context context;
	private ArrayList<TposmType> tposmTypes;
	/**
	 * Starts as an empty map so that, if loading fails in the constructor, lookups in getView find
	 * nothing instead of failing.
	 */
	private HashMap<String, Integer> tposmTypesQuantityMap = new HashMap<String, Integer>();

	public ArrayList<TposmType> getParentTitleVector() {
		return tposmTypes;
	}

	/**
	 * Adapter being created
	 */
	public TPOSMTypeListAdapter(Context context, String slotId, ArrayList<TposmType> tposmTypes) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		try {
			this.tposmTypes = tposmTypes;
			// The loading rows for slotId are turned into quantities keyed "categoryMapId_typeId".
			// Any exception here leaves the empty map in place and raises the list alert.
			tposmTypesQuantityMap = LoadDataDao.getTpsomTypesData(
					LoadDataDao.getTPOSMLoadingData(slotId));
		} catch (Exception e) {
			Utils.getInstance();
			Utils.getArrayListListAlert(context, this.tposmTypes);
		}

	}

	@Override
	public int getCount() {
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

			// A new row is inflated on every call and convertView is ignored, so each EditText
			// gets one watcher and never one left from another position.
			convertView = mInflater.inflate(R.layout.tposm_types_item, null);
			holder = new ViewHolder();
			holder.caption = (EditText)convertView
					.findViewById(R.id.ItemCaption);
			holder.text = (TextView)convertView
					.findViewById(R.id.tposm_title);
			convertView.setTag(holder);
		Log.e("#######", position+"");
		// The watcher's constructor fills the field from the type's stored quantity before the
		// watcher is attached, so that setText does not write back to the type.
		holder.caption.addTextChangedListener(new CustomTextWatcher(position ,holder.caption));

		holder.text.setText(tposmTypes.get(position).getTitle());
		// On a row's first bind, a loaded quantity above zero replaces the text set by the watcher. The watcher is
		// attached by now, so this setText also copies the loaded value into the type's quantity.
		if(tposmTypesQuantityMap.get(tposmTypes.get(position).getCategoryMapId()+"_"+tposmTypes.get(position).getId()) != null &&
				tposmTypesQuantityMap.get(tposmTypes.get(position).getCategoryMapId()+"_"+tposmTypes.get(position).getId()) > 0){
			// The key joins category map id and type id with an underscore. A type with map id 3
			// and id 7 looks up "3_7", and a stored 5 is shown as "5" and, through the watcher,
			// becomes the type's quantity.
			holder.caption.setText(tposmTypesQuantityMap.get(tposmTypes.get(position).getCategoryMapId()+"_"+tposmTypes.get(position).getId()).toString());
			// Removing the entry makes the loaded value apply only once, so on later redraws the
			// quantity kept on the TposmType is shown instead.
			tposmTypesQuantityMap.remove(tposmTypes.get(position).getCategoryMapId()+"_"+tposmTypes.get(position).getId());
		}
		return convertView;
	}

	class  ViewHolder{
		TextView text;
		EditText caption;
	}

	class CustomTextWatcher implements TextWatcher{
		private EditText input;
		private int position;
		CustomTextWatcher(int position,EditText caption){
			this.position = position;
			this.input = caption;
			// A quantity of zero or less leaves the field empty rather than showing 0.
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

			// After each edit the type holds the number that Utils.parseInteger reads from the
			// field's whole current text.
			tposmTypes.get(position).setQuantity(Utils.parseInteger(input.getText().toString()));
		}

	}
}
