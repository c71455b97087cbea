/*
 * Shows a Yes/No radio group under each product of the chosen category and channel, and stores the
 * answers in the shared upload container. onCheckedChanged records each choice in productState at
 * the product's index, and tempStoreProductsData turns those choices into "Y" or "N" values in the
 * category holder. The back key and any menu item both store first, then either finish or, if some
 * product is still unanswered, show the exit alert instead.
 */
package com.brilalin.main.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Hashtable;
import java.util.Vector;

public class InformationCollectionScreen extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {
	private TextView headingText;
	private LinearLayout viewHolderLinearLayout, innerViewHolderLinearLayout;
	private String categoryId;
	private Vector<Product> productVector;
	private Hashtable<String, Vector<Product>> productHash;
	/**
	 * Parallel to productVector; productState[i] stays null until that product's group is first
	 * checked, which is how an unanswered product is recognised.
	 */
	private RadioGroup[] radioGroups;
	private Boolean[] productState;
	boolean emptyFieldCheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_collection_screen);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getIntent().getExtras().getString(
				getString(R.string.shop)));
		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(7);
		InputFilter[] filterArray2 = new InputFilter[1];
		filterArray2[0] = new InputFilter.LengthFilter(5);
		categoryId = getIntent().getExtras().getString(getString(R.string.cid));
		productVector = LoadDataDao.getProductList(0, Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));

		if (productVector != null && productVector.size() > 0) {
			radioGroups = new RadioGroup[productVector.size()];
			productState = new Boolean[productVector.size()];
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			for (int i = 0; i < productVector.size(); i++) {
				TextView productName = new TextView(this);

				productName.setText(productVector.get(i).getProductName());
				productName.setTextColor(this.getResources().getColor(
						R.color.dark_gray_color));
				productName.setTypeface(null, Typeface.BOLD);
				productName.setTextSize(16);
				viewHolderLinearLayout.addView(productName);

				/*
				 * Row holding the Yes/No radio group for this product
				 */
				innerViewHolderLinearLayout = new LinearLayout(this);
				innerViewHolderLinearLayout
						.setOrientation(LinearLayout.HORIZONTAL);
				innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

				RadioGroup radioGroup = (RadioGroup) LayoutInflater.from(this)
						.inflate(R.layout.radio_group, null);
				innerViewHolderLinearLayout.addView(radioGroup);
				// The screen listens to every group and finds the product by matching the group
				// reference in onCheckedChanged.
				radioGroup.setOnCheckedChangeListener(this);
				radioGroups[i] = radioGroup;

				viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

				ImageView seperatorBar1 = new ImageView(this);
				seperatorBar1.setImageResource(R.drawable.seperator_bar);
				seperatorBar1
						.setLayoutParams(new RelativeLayout.LayoutParams(
								android.view.ViewGroup.LayoutParams.MATCH_PARENT,
								android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
				viewHolderLinearLayout.addView(seperatorBar1);
			}
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.product_not_available));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(getString(R.string.save));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		tempStoreProductsData();
		if (emptyFieldCheck) {
			Utils.getInstance().showFieldExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
		} else {
			finish();
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			tempStoreProductsData();
			if (emptyFieldCheck) {
				Utils.getInstance().showFieldExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
			} else {
				finish();
			}
			// The first back press is always consumed here; the screen closes only through
			// finish() above.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/*
	 * Stores each product's Yes/No answer in the category holder, keyed by
	 * category and shop
	 */
	private void tempStoreProductsData() {
		emptyFieldCheck = false;
		Vector<PruductsValues> productsValuesVector = new Vector<PruductsValues>();
		if (productVector != null && productVector.size() > 0) {
			CategoriesScreen.isDataEntered = true;
			for (int i = 0; i < productVector.size(); i++) {
				PruductsValues productsValues = new PruductsValues();
				productsValues.setProductId(productVector.get(i).getProductId());
				// Only a first-button choice becomes "Y"; an unanswered product is also stored as
				// "N" but flags emptyFieldCheck so the caller shows the exit alert.
				if (productState[i] != null && productState[i] == true) {
					productsValues.setAvailableValue("Y");
				} else {
					if (productState[i] == null) {
						emptyFieldCheck = true;
					}
					productsValues.setAvailableValue("N");
				}
				productsValuesVector.add(productsValues);
			}
			String key = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
			// The key is the category id followed directly by the shop id, for example category 12
			// and shop 305 give "12305".
			UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(categoryId + key, productsValuesVector);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int checkedButtonIndex;
		for (int i = 0; i < productVector.size(); i++) {
			if (radioGroups[i] == group) {
				// The checked button's position inside its group decides the answer: the first
				// child means Yes and any other position means No.
				checkedButtonIndex = group.indexOfChild(findViewById(checkedId));
				if (checkedButtonIndex == 0) {
					productState[i] = true;
				} else {
					productState[i] = false;
				}

			}

		}

	}

}
