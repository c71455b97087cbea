/*
 * Shows TPOSM types for deployment as rows with a title and an editable quantity, using each
 * type's value1 as the field hint. Typed quantities are stored on the TposmType objects. Every
 * getView call inflates a new row, gives its EditText an id equal to the position, and attaches a
 * CustomTextWatcher. The watcher first restores the saved quantity and then copies each edit back.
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
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class TPOSMTypeListDeploymentAdapter extends BaseAdapter{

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
	public TPOSMTypeListDeploymentAdapter(Context context, int categoryId, ArrayList<TposmType> tposmTypes) {
		this.context = context;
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

		// convertView is replaced on each call, so no row carries a watcher or text from another
		// position.
		convertView = mInflater.inflate(R.layout.tposm_types_item, null);
		holder = new ViewHolder();
		holder.caption = (EditText)convertView
				.findViewById(R.id.ItemCaption);
		holder.text = (TextView)convertView
				.findViewById(R.id.tposm_title);
		// Setting the view id to the position gives each quantity field a distinct id: 0 for the
		// first row, 1 for the second, and so on.
		holder.caption.setId(position);
		convertView.setTag(holder);

		holder.text.setText(tposmTypes.get(position).getTitle());
		// The hint shows only while the field is empty, which is the case when the type's quantity
		// is zero or less.
		holder.caption.setHint(tposmTypes.get(position).getValue1());
		holder.caption.addTextChangedListener(new CustomTextWatcher(position ,holder.caption));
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
			// This runs before addTextChangedListener, so restoring the text here does not trigger
			// afterTextChanged.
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

			// Parses the full current text on each edit, so typing 1 and then 2 stores 1 and then
			// 12.
			tposmTypes.get(position).setQuantity(Utils.parseInteger(input.getText().toString()));
		}

	}
}
