/*
 * Shows the TPOSM types held in UploadAbleDataConteiner as a list with a fixed totals footer, and
 * returns RESULT_OK or RESULT_CANCELED to the caller from its two buttons. The footer is computed
 * once in onCreate, while onResume rebuilds the list adapter every time, so the totals do not
 * follow later changes to the list.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.SummeryListAdapter;
import com.brilalin.main.bo.SummaryData;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class SummarySaleListScreen extends BaseListActivity {

	private SummeryListAdapter adapter;
	private String dataType;
	private ListView listView;
	private TextView title;
	private int categoryId = 0;
	private int  requestType;
	private Button proceed_btn;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.summary_list_screen);
		listView = (ListView) findViewById(android.R.id.list);
		title = (TextView) findViewById(R.id.title);
		title.setText("Summary Screen");
		categoryId = getIntent().getIntExtra("tposm_category_id", -1);
	 	dataType =getIntent().getStringExtra("request_type_sale_order");
	 	proceed_btn = (Button) findViewById(R.id.proceed_btn);
	 	// A request_Type of 1 hides the proceed button; a missing extra gives -1 and shows it.
	 	requestType = getIntent().getIntExtra("request_Type", -1);
	 	
	 	if(requestType == 1){
	 		proceed_btn.setVisibility(View.GONE);
	 	}else{
	 		proceed_btn.setVisibility(View.VISIBLE);
	 	}
		adapter = new SummeryListAdapter(this, UploadAbleDataConteiner.getDataContainer().getTposmTypes());
		listView.setAdapter(adapter);
		// The footer reuses the summary row layout: its title views get the column headings and
		// its value views the totals, and passing false to addFooterView makes it unselectable.
		ViewGroup footerView = (ViewGroup) this.getLayoutInflater().inflate(R.layout.summery_item, listView, false);
		TextView product_name = (TextView) footerView.findViewById(R.id.quantity_title);
		TextView unit_price = (TextView) footerView.findViewById(R.id.unit_price_title);
		TextView sale = (TextView) footerView.findViewById(R.id.total_price_title);
		product_name.setText("Items");
		unit_price.setText("Quantity");
		sale.setText("Sale");
		TextView list_product_name = (TextView) footerView.findViewById(R.id.product_name);
		TextView list_unit_permit_class = (TextView) footerView.findViewById(R.id.quantity);
		TextView list_unit_price = (TextView) footerView.findViewById(R.id.unit_price);
		TextView list_sale = (TextView) footerView.findViewById(R.id.total_price);
		SummaryData data = getData();
		list_product_name.setText("Total");
		list_unit_permit_class.setText("" + data.getItem());
		list_unit_price.setText("" + data.getQuantity());
		list_sale.setText("" + data.getSale());
		listView.addFooterView(footerView, null, false);
	}

	/**
	 * Counts each type as one item, sums the quantities, and sums quantity times value1 parsed as
	 * a float, rounding the sale to two places. For example, quantities 2 and 3 with value1 "1.5"
	 * and "4" give 2 items, quantity 5 and sale 15.0. A value1 that is not a number throws
	 * NumberFormatException.
	 */
	private SummaryData getData() {
		SummaryData data = new SummaryData();
		int totalItem = 0;
		int totalQuantity = 0;
		float totalSale = 0;
		for (TposmType type :  UploadAbleDataConteiner.getDataContainer().getTposmTypes()) {
			totalItem++;
			totalQuantity += type.getQuantity();
			totalSale += (type.getQuantity() * Float.parseFloat(type.getValue1()));
		}
		data.setItem(totalItem);
		data.setQuantity(totalQuantity);
		data.setSale(Utils.round(totalSale, 2));
		return data;
	}
 
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	private void repaint() {
		adapter = new SummeryListAdapter(this, UploadAbleDataConteiner.getDataContainer().getTposmTypes());
		listView.setAdapter(adapter);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		repaint();
	}

	/**
	 * Left empty so the back key does nothing; only the OK and cancel buttons close the screen,
	 * each with a result.
	 */
	@Override
	public void onBackPressed() {
	}

	public void onOKClick(View view) {
		setResult(RESULT_OK);
		finish();
	}

	public void onCancleBtn(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

}
