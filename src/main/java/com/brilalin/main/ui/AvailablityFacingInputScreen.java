/*
 * Builds a per-product entry screen for the chosen shop and category. Each row has a yes/no radio
 * group, a facing field and a stock (or depth) field. Answers live in three parallel arrays held
 * by DataHolder, indexed by the row's position in productVector, and the two text watchers write
 * typed numbers into them as the user types, with stock gating facing entry where stock is shown.
 * The back key, any menu item and the submit button all call backBtn, which checks the arrays,
 * stores the rows in the shared category holder and the database, and marks the category visited.
 * It then either finishes or, for data type 0 with SOS shown, computes shelf share and passes it
 * to an alert.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AvailablityFacingInputScreen extends BaseActivity implements View.OnTouchListener {

	static Logger LOG = LoggerFactory.getLogger(AvailablityFacingInputScreen.class);
	private LinearLayout viewHolderLinearLayout;
	private LinearLayout innerViewHolderLinearLayout;
	/**
	 * One radio group per product row, at the same index as the product in productVector and in
	 * the DataHolder arrays.
	 */
	private RadioGroup[] a_Items_array;
	private Vector<Product> productVector;
	private DatabaseHandler databaseHandler;
	private String categoryId;
	private Hashtable<String, Vector<Product>> productHash;
	private TextView subHeadingText;
	private TextView headingText;
	/**
	 * Sum of every product's desired facing, added row by row in onCreate; it starts at 0 for each
	 * new instance of the screen.
	 */
	private int desiredFacingCount;
	private boolean isNonCompliant = false;
	private String isShowStock, isSOSShow;
	private EditText[] a_textField_array;
	private TextView countText;
	public static final int MUST_HAVE = 1;
	public static final int FACING = 2;
	public static final int STOCK_COUNT = 3;
	/**
	 * Static, so the value holds across instances of this screen; onCreate reads it to pick the
	 * sub-heading only for data type 1 under the theme it checks.
	 */
	public static int entryOption = 0;
	/**
	 * key has the form dataType_categoryId_shopId, for example "0_12_345", and indexes this
	 * screen's rows in the shared category holder.
	 */
	private String selectedListCateId, key;
	/**
	 * mHandler and runable back the repeating timer started and stopped in onTouch.
	 */
	private Handler mHandler = new Handler();
	private Runnable runable = null;
	/**
	 * Reset at the start of each backBtn call and set when any answered row lacks a required
	 * value.
	 */
	boolean emptyFieldCheck=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_collection_screen);

		// This visible-keyboard mode is overridden by the always-hidden mode set once product rows
		// are built.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getIntent().getExtras().getString(getString(R.string.shop)));
		headingText.setTextColor(getResources().getColor(R.color.text_color_general));

		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);

		InputFilter[] filterArray = new InputFilter[1];
		// Limits the facing and stock fields to 7 characters each.
		filterArray[0] = new InputFilter.LengthFilter(7);

		InputFilter[] filterArrayDown = new InputFilter[1];
		filterArrayDown[0] = new InputFilter.LengthFilter(5);

		countText = (TextView) findViewById(R.id.count_text);

		categoryId = getIntent().getExtras().getString(getString(R.string.cid));

		// Clears the shared entered count so totals from an earlier screen do not carry over.
		DataHolder.getDataHolder().setTotalEnteredCount(0);
		// Data types 1 and 2 (chiller and hanger) load products by chiller or hanger type and
		// always show stock and facing. Type 0 loads by category and channel and reads the show
		// flags from the database.
		if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
			productVector = LoadDataDao.getProductListVD(UploadAbleDataConteiner.getDataContainer().getDataType(),
					Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
			isShowStock = "Y";
			isSOSShow = "Y";
		} else {
			productVector = LoadDataDao.getProductList(0,
					Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedChannelId()));
			isShowStock = LoadDataDao.isShowHide(
					UploadAbleDataConteiner.getDataContainer().getDataType(),
					Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
			isSOSShow = LoadDataDao.isShowSOS(UploadAbleDataConteiner.getDataContainer()
					.getDataType(), Utils.parseInteger(UploadAbleDataConteiner
					.getDataContainer().getSelectedChannelId()));

			// The desired value stored here is used as a percentage of total facings in showSOS.
			int category = LoadDataDao.getDesiredSOS(Utils.parseInteger(UploadAbleDataConteiner
					.getDataContainer().getSelectedShopId()), Utils.parseInteger(UploadAbleDataConteiner
					.getDataContainer().getSelectedCategory().getCategoryId()));

			DataHolder.getDataHolder().setDesiredFacing(category);
		}

		if (productVector != null && productVector.size() != 0) {

			subHeadingText = (TextView) findViewById(R.id.textHeading);
			subHeadingText.setTextColor(getResources().getColor(R.color.text_color_general));
			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
				if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
					if (entryOption == FACING) {
						subHeadingText.setText(getString(R.string.add_facing_for_sku));
					} else if (entryOption == MUST_HAVE) {
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					}else if (entryOption == STOCK_COUNT) {
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					}
				} else {
					if (getIntent().getExtras().getString(getString(R.string.shop))
							.equals(getString(R.string.planogram))) {
						subHeadingText.setText(getString(R.string.add_facing_for_nestle_chiller));
					} else {
						subHeadingText
								.setText(getString(R.string.add_stock_count_for_nestle_chiller));
					}

				}
			} else {
				if (Utils.getThemeId(this) == Utils.CADBURY_THEME) {
					if (getIntent().getExtras().getString(getString(R.string.shop))
							.equals(getString(R.string.planograming))) {
						subHeadingText.setText(getString(R.string.add_facing));
					} else {
						subHeadingText.setText(getString(R.string.add_available_unit));
					}
				} else {
					if (getIntent().getExtras().getString(getString(R.string.shop))
							.equals(getString(R.string.planogram))) {
						subHeadingText.setText(getString(R.string.add_facing));
					} else {
						subHeadingText.setText(getString(R.string.add_available_unit));
					}

				}

			}

			selectedListCateId = getIntent().getExtras().getString(getString(R.string.list_cat_id));

			String selectedShopId = UploadAbleDataConteiner.getDataContainer()
					.getSelectedShopId();
			// Built once here and reused by tempStoreProductsData and saveProductDataIntoDatabase,
			// which splits it on "_" to recover the category id.
			key = "" + UploadAbleDataConteiner.getDataContainer().getDataType() + "_" + categoryId
					+ "_" + selectedShopId;

			if (productVector != null && productVector.size() > 0) {
				// These arrays are all sized to the product count so a row's position indexes each
				// of them; the Boolean and Integer arrays start with every slot null, which
				// backBtn reads as not answered.
				a_Items_array = new RadioGroup[productVector.size()];
				Boolean[] state = new Boolean[productVector.size()];
				Integer[] facing = new Integer[productVector.size()];
				Integer[] stockCount = new Integer[productVector.size()];
				a_textField_array = new EditText[productVector.size()];
				DataHolder.getDataHolder().setProductState(state);
				DataHolder.getDataHolder().setProductFacing(facing);
				DataHolder.getDataHolder().setProductStock(stockCount);

				// Keeps the keyboard hidden until the user taps a field, overriding the earlier
				// visible mode.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				for (int pos = 0; pos < productVector.size(); pos++) {

					innerViewHolderLinearLayout = new LinearLayout(this);
					innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
					// For example, products with desired facings 3 and 2 leave desiredFacingCount
					// at 5 after the loop.
					desiredFacingCount = desiredFacingCount + productVector.get(pos).getFacing();

					LinearLayout radioGroup = (LinearLayout) LayoutInflater.from(this).inflate(
							R.layout.toggle_btn_radio_item, null);
					RadioGroup radioQuerstionnaireGroup = (RadioGroup) radioGroup
							.findViewById(R.id.available_radio_group);
					// Clears any selection so each row starts with no answer and its state slot
					// stays null until the listener is invoked.
					radioQuerstionnaireGroup.check(-1);

					radioQuerstionnaireGroup.setOnCheckedChangeListener(new CustomCheckedChanged(
							this, radioGroup, productVector.get(pos), key, isShowStock, countText,
							isSOSShow));
					// Row index stored as a string tag on the radio group.
					radioQuerstionnaireGroup.setTag(pos + "");

					EditText editText = (EditText) radioGroup.findViewById(R.id.facing_input);

					EditText stockText = (EditText) radioGroup.findViewById(R.id.stock_input);

					// The hint shows the product's desired facing; getCurrentFacing parses hints
					// back into numbers, so they must stay numeric.
					editText.setHint("" + productVector.get(pos).getFacing());

					editText.setFilters(filterArray);
					editText.setLines(1);
					editText.setTypeface(NetManger.getInstance().font(this));
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);

					editText.setBackground(ContextCompat.getDrawable(this, R.drawable.simple_textbox));
					// The tag records the field's colour; EdittextWatcher switches it among the
					// grey, green and red strings along with the background.
					editText.setTag(getString(R.string.grey));
					stockText.setFilters(filterArray);
					stockText.setLines(1);
					stockText.setTypeface(NetManger.getInstance().font(this));
					stockText.setInputType(InputType.TYPE_CLASS_NUMBER);

					stockText.setTag(getString(R.string.grey));
					// For data type 0, stock shows only for must-have products when stock is
					// enabled, and facing only when SOS is enabled. Data types 1 and 2 always show both,
					// with stock used as depth.
					if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {

						if (isShowStock.equals("Y")
								&& productVector.get(pos).getProductMustHave().equals("Y")) {
							stockText.setVisibility(View.VISIBLE);

						} else {
							stockText.setVisibility(View.GONE);

						}
						if (isSOSShow.equals("Y")) {
							editText.setVisibility(View.VISIBLE);
						} else {
							editText.setVisibility(View.GONE);

						}
					} else {
						// For data types 1 and 2 the stock field is shown with a "Depth" hint.
						stockText.setHint("Depth");
						stockText.setVisibility(View.VISIBLE);
						editText.setVisibility(View.VISIBLE);
					}
					// The stock watcher is attached before the facing watcher, and its constructor
					// may disable the facing field straight away.
					stockText.addTextChangedListener(new StockTextWatcher(stockText, editText, pos,
							this, productVector.get(pos)));
					editText.addTextChangedListener(new EdittextWatcher(editText, productVector
							.get(pos).getFacing(), pos, this, productVector.get(pos)));

					// Facing fields kept by row index for showSOS and getCurrentFacing to read.
					a_textField_array[pos] = editText;

					TextView answerText = (TextView) radioGroup
							.findViewById(R.id.product_name);
					answerText.setText(productVector.get(pos).getProductName());
					answerText.setTextColor(getResources().getColor(R.color.text_color_general));
					answerText.setTypeface(NetManger.getInstance().font(this));
					answerText.setTextSize(15.0F);

					// Competition products are shown in red; showSOS counts their facings on the
					// competition side.
					if (productVector.get(pos).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION) {
						answerText.setTextColor(getResources().getColor(R.color.text_color_red));
					} else {
						answerText.setTextColor(getResources().getColor(R.color.text_color_general));
					}

					innerViewHolderLinearLayout.addView(radioGroup);

					a_Items_array[pos] = radioQuerstionnaireGroup;

					viewHolderLinearLayout.addView(innerViewHolderLinearLayout);

					ImageView itemseparatorline = new ImageView(this);
					itemseparatorline.setImageResource(R.drawable.seperator_bar);
					itemseparatorline.setLayoutParams(new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT));
					viewHolderLinearLayout.addView(itemseparatorline);

				}

				// Starts the badge at zero answered out of the number of product rows.
				countText.setText("0/" + DataHolder.getDataHolder().getProductState().length);

			} else {
				Resources.getResources().showAlert(AvailablityFacingInputScreen.this,
						getString(R.string.alert_title), getString(R.string.product_not_available));
			}

		} else {
			// Reached when the product list is null or empty, so no rows and no DataHolder arrays
			// are set up by this screen.
			Utils.getInstance().getVectorListAlert(AvailablityFacingInputScreen.this, productVector);
		}

		LOG.debug(" #### AvailablityInputScreen launched ####  ");

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The single "Save" item routes to backBtn through onMenuItemSelected.
		menu.add("Save");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Every menu selection runs the same validate-and-save path as the back key.
		backBtn();
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// On press, a runnable is queued after 2000 ms that then re-queues itself every 500 ms
		// until release or cancel removes it and clears the reference, so the next press builds a
		// fresh one.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (runable == null) {
				runable = new Runnable() {
					public void run() {
						mHandler.postDelayed(this, 500);
					}
				};
			}
			mHandler.postDelayed(runable, 2000);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			mHandler.removeCallbacks(runable);
			runable = null;
		}

		// Returning true consumes every touch event passed to this listener.
		return true;
	}

	/**
	 * Records the list category as visited for the shop, asset type and root, inserting only when
	 * no record exists, then records the availability parent title as well.
	 */
	private void markRed() {
		String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String selectedAssetId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		String selectedCateId = selectedListCateId;
		if (!MerchandiserDataDao.isCategoryVisited(selectedShopId, selectedAssetId,
				selectedCateId, selectedRootId)) {
			MerchandiserDataDao.insertVisitedCategories(selectedShopId, selectedAssetId,
					selectedCateId, selectedRootId);
		}

		markAvailibility(this);
	}

	private void markAvailibility(Context context) {
		String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// The category key joins the first entry of the category menu and the selected category id
		// with "_"; the parent title is checked and inserted under the id "-2".
		String selectedCateId = Resources.getResources().getCategoryMenu(context).get(0) + "_"
				+ UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
		if (!MerchandiserDataDao.isAssetParentTitleVisited(selectedShopId, selectedRootId,
				selectedCateId, "-2")) {
			MerchandiserDataDao.insertVisitedParentTitle(selectedShopId, selectedRootId,
					selectedCateId, "-2");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first key-down event, so holding back does not
		// run backBtn repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backBtn();
		}
		return false;
	}

	/**
	 * Runs only for data type 0: marks the category visited, then splits entered facings into
	 * competition and own totals and flags products whose entry is below their desired facing.
	 */
	private void showSOS() {

		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
			markRed();
			if (productVector != null && productVector.size() > 0) {
				// product entered..
				CategoriesScreen.isDataEntered = true;
				float competitionFacings = 0;
				float ourFacings = 0;
				ArrayList<Product> nonCompliantProduct = new ArrayList<Product>();
				for (int pos = 0; pos < productVector.size(); pos++) {
					// Reads the facing text directly from each row's field rather than the
					// DataHolder array.
					int ourFacing = Utils.parseInteger(a_textField_array[pos].getText().toString());
					if (ourFacing < productVector.get(pos).getFacing()) {
						isNonCompliant = true;
						nonCompliantProduct.add(productVector.get(pos));
					}
					if (productVector.get(pos).getIsCompetitionProduct() == Constants.SCANDARY_DISPLAY_TYPE_COMPETITION) {
						competitionFacings += ourFacing;
					} else {
						ourFacings += ourFacing;
					}

				}
				float totalSOS = competitionFacings + ourFacings;
				float remainingFacing = DataHolder.getDataHolder().getDesiredFacing();
				// The desired value is a percentage of all facings; for example desired 70, own 6
				// and competition 4 give 70 times 10 over 100 minus 6, so 1 more facing is still
				// needed.
				remainingFacing = (remainingFacing * totalSOS) / 100;
				remainingFacing = remainingFacing - ourFacings;

				// With the same numbers current SOS is 6 over 10 times 100, that is 60; if no
				// facings were entered both totals are 0 and float division gives NaN.
				float currentSOS = (ourFacings / totalSOS) * 100;

				// This branch does not call finish; the alert receives the computed share, the
				// shortfall and the list of products below their desired facing.
				Resources.getResources().showShelfShareExitAlert(this, currentSOS, remainingFacing,
						ourFacings, Utils.parseInteger(categoryId), nonCompliantProduct);
			}
		}

	}

	public void onSubmitDataClick(View view) {
		backBtn();
	}

	/**
	 * Validates every row, then stores the rows and closes the screen, or leaves the shelf-share
	 * alert to follow for data type 0 with SOS shown.
	 */
	private void backBtn() {

		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0
				&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
			// Records the end time of the availability survey only when this screen was entered
			// from the availability menu for data type 0.
			Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_AVAILABILTY_COUNT,
					Constants.END_TIME);

		}

		emptyFieldCheck = false;
		for (int i = 0; i < productVector.size(); i++) {

			// A null state means the radio group was never answered, which blocks saving; a false
			// state needs no stock or facing.
			if (DataHolder.getDataHolder().getProductState()[i] == null) {
				emptyFieldCheck = true;
			} else if (DataHolder.getDataHolder().getProductState()[i]) {

				// Data types 1 and 2 require stock whenever stock is shown. Data type 0 requires it only
				// for must-have products, matching which stock fields onCreate makes visible.
				if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
					if (isShowStock.equals("Y")
							&& (DataHolder.getDataHolder().getProductStock()[i] == null || DataHolder
									.getDataHolder().getProductStock()[i] == 0)) {
						// For data types 1 and 2, isShowStock is always "Y" from onCreate, so a
						// stock of null or 0 always fails an answered row.
						emptyFieldCheck = true;
					}
					if (isSOSShow.equals("Y")) {

						// A facing of 0 is treated the same as an empty field.
						if (DataHolder.getDataHolder().getProductFacing()[i] == null
								|| DataHolder.getDataHolder().getProductFacing()[i] == 0) {
							emptyFieldCheck = true;
						}
					}
				} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {

					if (isShowStock.equals("Y")
							&& productVector.get(i).getProductMustHave().equals("Y")
							&& (DataHolder.getDataHolder().getProductStock()[i] == null || DataHolder
									.getDataHolder().getProductStock()[i] == 0)) {
						emptyFieldCheck = true;
					}
					if (isSOSShow.equals("Y")) {
						if (DataHolder.getDataHolder().getProductFacing()[i] == null
								|| DataHolder.getDataHolder().getProductFacing()[i] == 0) {
							emptyFieldCheck = true;
						}
					}
				}

			}
		}

		if (emptyFieldCheck) {
			// Any unfilled row shows one alert and leaves the screen open with nothing saved.
			Resources.getResources().showAlert(
					this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
		} else {
			try {

				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
					// For data type 0 the asset type visit is recorded and the category image
					// record is stamped with the end time before the rows are stored.
					MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner
							.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner
							.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
							.getDataContainer().getSelectedRootId());
					MerchandiserDataDao.insertVisitedAssetTypeItems(
							UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
							UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
							UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
					CategoryImage categoryImage = new CategoryImage();
					categoryImage.setEndTime(Utils.getCurrentDateTime());
					categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
					categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedAssetType()));
					categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedCategory().getCategoryId()));
					MerchandiserDataDao.updateCategoryImageData(categoryImage);
				}

				// Stores the rows only after the visit records; if anything in this block throws,
				// the remaining steps are skipped and the code below still runs.
				tempStoreProductsData();

			} catch (Exception e) {
			}

			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
				if (isSOSShow.equals("Y")) {
					// showSOS marks the category visited itself and leaves finishing to the alert
					// it shows.
					showSOS();
				} else {
					markRed();
					finish();
				}
			} else {
				markRed();
				finish();
			}
		}

	}

	/**
	 * Writes each stored row for this key to the database, updating rows that already exist for
	 * the survey, product, data type and chiller type and inserting the rest.
	 */
	private void saveProductDataIntoDatabase(String key, int dataType) {
		Vector<PruductsValues> productList = (Vector<PruductsValues>) UploadAbleDataConteiner
				.getDataContainer().getCategoryHolder().get(key);

		// With key "0_12_345", shopData[1] is "12", the category id passed to both DAO calls.
		String[] shopData = key.split("_");

		for (int pos = 0; pos < productList.size(); pos++) {

			boolean isShopExit = MerchandiserDataDao.isProductExitInDB(""
					+ UserPreferences.getPreferences().getSurveyId(this),
					productList.get(pos).getProductId(), dataType,
					UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
			if (isShopExit) {

				// Rows with a null or empty product id are neither updated nor inserted.
				if (productList.get(pos).getProductId() != null
						&& productList.get(pos).getProductId().length() > 0) {

					Log.e("values updated",
							productList.get(pos).getMustHaveValue() + " " + productList.get(pos).getStockCount()
									+ "  " + productList.get(pos).getStockCount() + " "
									+ productList.get(pos).getAvailableValue());

					// The update call takes the available value before the stock count; the insert
					// call below takes stock count before available value.
					MerchandiserDataDao.updateProuctDataItems("" + UserPreferences.getPreferences().getSurveyId(this),
							productList.get(pos).getProductId(), productList.get(pos).getMustHaveValue(), productList
									.get(pos).getAvailableValue(), productList.get(pos).getStockCount(),
							UploadAbleDataConteiner.getDataContainer().getSelectedChillerType(), dataType,
							Utils.parseInteger(shopData[1]));
				}
			} else {
				if (productList.get(pos).getProductId() != null
						&& productList.get(pos).getProductId().length() > 0) {

					Log.e("values inserted",
							productList.get(pos).getMustHaveValue() + " " + productList.get(pos).getStockCount()
									+ "  " + productList.get(pos).getStockCount() + " "
									+ productList.get(pos).getAvailableValue());
					MerchandiserDataDao.insertProductDataItems("" + UserPreferences.getPreferences().getSurveyId(this),
							productList.get(pos).getProductId(), productList.get(pos).getMustHaveValue(), productList
									.get(pos).getStockCount(), productList.get(pos).getAvailableValue(),
							UploadAbleDataConteiner.getDataContainer().getSelectedChillerType(), dataType,
							Utils.parseInteger(shopData[1]));
				}
			}

		}

	}

	/**
	 * Turns the DataHolder arrays into PruductsValues rows, stores them under key in the shared
	 * category holder, then writes them to the database.
	 */
	private void tempStoreProductsData() {

		LOG.debug(" #### tempStoreProductsData method called ####  ");

		Vector<PruductsValues> productList = new Vector<PruductsValues>();
		// If rows were stored under this key earlier, they are replaced position by position
		// below, which needs the stored list to have one entry per product in productVector order.
		if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
			productList = (Vector<PruductsValues>) UploadAbleDataConteiner.getDataContainer()
					.getCategoryHolder().get(key);
		}

		if (productVector != null && productVector.size() > 0) {
			// product entered..
			CategoriesScreen.isDataEntered = true;

			for (int pos = 0; pos < productVector.size(); pos++) {
				PruductsValues productsValues = new PruductsValues();
				productsValues.setProductId(productVector.get(pos).getProductId());
				if (DataHolder.getDataHolder().getProductState()[pos] != null
						&& DataHolder.getDataHolder().getProductState()[pos]) {
					// An answered yes row keeps its entered facing and stock; concatenating a null
					// Integer with "" gives the text "null".
					productsValues.setMustHaveValue(Constants.YES);
					productsValues.setAvailableValue("" + DataHolder.getDataHolder().getProductFacing()[pos]);
					productsValues.setStockCount("" + DataHolder.getDataHolder().getProductStock()[pos]);
				} else {
					// A no or unanswered row still keeps its stock but always stores "0" as the
					// available value.
					productsValues.setMustHaveValue(Constants.NO);
					productsValues.setStockCount("" + DataHolder.getDataHolder().getProductStock()[pos]);
					productsValues.setAvailableValue("0");
				}

				if (UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key) != null) {
					productList.set(pos, productsValues);
				} else {
					productList.add(productsValues);
				}

			}
		}
		// Puts the list back under key so a later visit to this screen replaces rather than
		// appends.
		UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(key, productList);

		saveProductDataIntoDatabase(key, UploadAbleDataConteiner.getDataContainer().getDataType());
	}

	/**
	 * Watches one facing field: keeps it no larger than the row's stock where stock gates facing,
	 * recolours it against the desired facing, and stores the parsed value in the DataHolder
	 * facing array.
	 */
	public class EdittextWatcher implements TextWatcher {
		int availableValue, position;
		EditText editText;
		Context context;
		Product product;

		public EdittextWatcher(EditText editText, int availableValue, int position, Context context,
				Product product) {
			this.editText = editText;
			// availableValue is the product's desired facing, the same number shown as the hint.
			this.availableValue = availableValue;
			this.context = context;
			this.position = position;
			this.product = product;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// afterTextChanged runs after onTextChanged, so the stored value reflects any trimming
			// done there.
			DataHolder.getDataHolder().getProductFacing()[position] = Utils
					.parseInteger(editText.getText().toString());

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
				if (isShowStock.equals("Y") && isSOSShow.equals("Y")) {
					// Typing is allowed here only after the stock watcher enabled the field for a
					// stock above 0, so the stock slot has been filled by then.
					if (Utils.parseInteger(editText.getText().toString()) > DataHolder
							.getDataHolder().getProductStock()[position]) {

						String sfacing = editText.getText().toString().trim();
						if (sfacing.length() != 0) {
							// Removes the last typed character; for example with stock 12, typing
							// "15" leaves "1". setText re-enters this watcher with the shorter
							// text.
							sfacing = sfacing.substring(0, sfacing.length() - 1);
							editText.setText(sfacing);
						}
					}
				}
			} else {
				// For data type 0 the stock cap applies only to must-have products, the only rows
				// whose stock field is shown.
				if (isShowStock.equals("Y") && isSOSShow.equals("Y")
						&& product.getProductMustHave().equals("Y")) {
					if (Utils.parseInteger(editText.getText().toString()) > DataHolder
							.getDataHolder().getProductStock()[position]) {

						String sfacing = editText.getText().toString().trim();
						if (sfacing.length() != 0) {
							sfacing = sfacing.substring(0, sfacing.length() - 1);
							editText.setText(sfacing);
						}
					}
				}
			}

			if (editText.getText().toString().equalsIgnoreCase("")) {
				editText.setBackground(ContextCompat.getDrawable(context, R.drawable.simple_textbox));
				editText.setTag(getString(R.string.grey));
			} else {

				// For example with a desired facing of 3, an entry of 3 or more turns green and 2
				// turns red; an empty field goes back to grey.
				if (Utils.parseInteger(editText.getText().toString()) >= availableValue) {
					editText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_textbox));
					editText.setTag(getString(R.string.green));
				} else {
					editText.setBackground(ContextCompat.getDrawable(context, R.drawable.red_textbox));
					editText.setTag(getString(R.string.red));
				}
			}

		}

	}

	/**
	 * Watches one stock field: while the stock is 0 or empty it keeps the paired facing field
	 * disabled where stock gates facing, and it stores the parsed stock in the DataHolder stock
	 * array.
	 */
	public class StockTextWatcher implements TextWatcher {
		EditText editText, facingEditText;
		Context context;
		int position;
		Product product;

		public StockTextWatcher(EditText editText, EditText facingEditText, int position,
				Context context, Product product) {
			this.editText = editText;
			this.context = context;
			this.position = position;
			this.facingEditText = facingEditText;
			this.product = product;

			// Facing starts disabled wherever a stock is required for the row, so stock must be
			// entered first.
			if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
				if (isShowStock.equals("Y")) {
					this.facingEditText.setEnabled(false);
				} else {
					this.facingEditText.setEnabled(true);
				}
			} else {
				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
					if (isShowStock.equals("Y") && product.getProductMustHave().equals("Y")) {
						this.facingEditText.setEnabled(false);
					} else {
						this.facingEditText.setEnabled(true);
					}
				}
			}

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The stored stock is the cap EdittextWatcher checks facing entries against.
			DataHolder.getDataHolder().getProductStock()[position] = Utils
					.parseInteger(editText.getText().toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
				if (isShowStock.equals("Y")) {
					// A stock above 0 unlocks facing entry; clearing it or entering 0 locks the
					// facing field again but leaves any facing already typed.
					if (Utils.parseInteger(editText.getText().toString()) > 0) {
						facingEditText.setEnabled(true);
					} else {
						facingEditText.setEnabled(false);
					}
				}
			} else {
				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
					// For data type 0 only must-have products with stock shown have their facing
					// field locked and unlocked this way.
					if (isShowStock.equals("Y") && product.getProductMustHave().equals("Y")) {
						if (Utils.parseInteger(editText.getText().toString()) > 0) {
							facingEditText.setEnabled(true);
						} else {
							facingEditText.setEnabled(false);
						}
					}
				}
			}

		}
	}

	/**
	 * Sums the entered facings against the desired facings (hints) and
	 * colours the count badge accordingly.
	 * 
	 * @return entered facings and desired facings as "entered/desired"
	 */
	public String getCurrentFacing() {
		// totalOSA sums the desired facings parsed from the hints; enterFacing sums only non-empty
		// entries.
		int totalOSA = 0, enterFacing = 0;
		for (EditText editText : a_textField_array) {
			totalOSA = totalOSA + Utils.parseInteger(editText.getHint().toString());
			if (!editText.getText().toString().equalsIgnoreCase("")) {
				enterFacing = enterFacing + Utils.parseInteger(editText.getText().toString());
			}
		}

		// For example hints 3 and 2 with entries 4 and empty give "4/5" and a red badge; any total
		// entry of 0 shows grey.
		if (enterFacing == 0) {
			countText.setBackground(ContextCompat.getDrawable(this, R.drawable.grey_tick));
		} else if (enterFacing >= totalOSA) {
			countText.setBackground(ContextCompat.getDrawable(this, R.drawable.green_tick));
		} else {
			countText.setBackground(ContextCompat.getDrawable(this, R.drawable.red_tick));
		}

		return enterFacing + "/" + totalOSA;
	}
}
