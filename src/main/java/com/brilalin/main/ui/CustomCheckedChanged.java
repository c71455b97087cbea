/*
 * Handles changes on a product row's availability radio group, keeping shared per-product answers
 * and a running answered count in the DataHolder singleton. Choosing Yes shows or hides the row's
 * facing input according to isSOSAvailable, sets the row's slot to true and raises the count.
 * Choosing anything else hides the facing input, lowers the count when that is allowed, and sets
 * the slot to false. The count badge is then redrawn as "entered/total" with a green tick when the
 * count is above zero and a red tick otherwise.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilalin.main.bo.Product;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

class CustomCheckedChanged implements RadioGroup.OnCheckedChangeListener {
	private LinearLayout layout;
	private TextView countText;
	private String key;
	private Product product;
	private String isStockAvailable;
	private Context context;
	private String isSOSAvailable;
	private String isMustHave;

	public CustomCheckedChanged(Context context, LinearLayout layout,
			Product product, String key, String isStockAvailable,
			TextView countText, String isSOSAvailable) {
		this.layout = layout;
		this.product = product;
		this.key = key;
		this.isStockAvailable = isStockAvailable;
		this.countText = countText;
		this.context = context;
		this.isSOSAvailable = isSOSAvailable;
		this.isMustHave = this.isMustHave;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioGroup qtySellRadioGroup = (RadioGroup) layout
				.findViewById(R.id.available_radio_group);
		LinearLayout facingLayout = (LinearLayout) layout
				.findViewById(R.id.facing_layout);
		EditText facing = (EditText) layout.findViewById(R.id.facing_input);

		// Reads the radio group found inside the row layout rather than the group argument; its
		// tag holds the row's index as a string, and that index selects the DataHolder slot.
		int selectedRadioButton = qtySellRadioGroup.getCheckedRadioButtonId();

		// The length of the state array is the denominator shown on the badge.
		int totalProduct = DataHolder.getDataHolder().getProductState().length;

		if (selectedRadioButton == R.id.available_radio_group_yes) {

			// "N" hides the facing input even when Yes is chosen; any other value shows it.
			if (isSOSAvailable.equals("N")) {
				facingLayout.setVisibility(View.GONE);
			} else {
				facingLayout.setVisibility(View.VISIBLE);
			}
			// Save value to model if Yes is checked.
			DataHolder.getDataHolder().getProductState()[Utils
					.parseInteger(qtySellRadioGroup.getTag().toString())] = true;
			// The count rises by one on each Yes event.
			DataHolder.getDataHolder().setTotalEnteredCount(
					DataHolder.getDataHolder().getTotalEnteredCount() + 1);

		} else {

			// Reduce entry count if available
			if (DataHolder.getDataHolder().getTotalEnteredCount() > 0
					&& DataHolder.getDataHolder().getProductState()[Utils
							.parseInteger(qtySellRadioGroup.getTag()
									.toString())] != null) {
				// Decrements only when the count is positive and the slot was answered before, so
				// the count never goes below zero. For example, with state [true, null] and count
				// 1, No on row 0 gives 0, while No on the unanswered row 1 leaves the count
				// unchanged.
				DataHolder
						.getDataHolder()
						.setTotalEnteredCount(
								DataHolder.getDataHolder()
										.getTotalEnteredCount() - 1);
			}

			facingLayout.setVisibility(View.GONE);

			// Reset model if No checked.
			DataHolder.getDataHolder().getProductState()[Utils
					.parseInteger(qtySellRadioGroup.getTag().toString())] = false;
		}

		// A green tick means at least one entry has been counted; zero gives a red tick.
		if (DataHolder.getDataHolder().getTotalEnteredCount() > 0) {
			countText.setBackground(ContextCompat.getDrawable(context,
					R.drawable.green_tick));
		} else {
			countText.setBackground(ContextCompat.getDrawable(context,
					R.drawable.red_tick));

		}

		// For example, a count of 3 with 10 product slots shows "3/10".
		countText.setText(DataHolder.getDataHolder().getTotalEnteredCount()
				+ "/" + totalProduct);

	}
}
