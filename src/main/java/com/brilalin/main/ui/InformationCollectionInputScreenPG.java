/*
 * Builds a numeric entry screen with one input per product, then stores the entries in the shared
 * upload container and marks the category visited. onCreate picks the product list from the
 * container's data type (1 and 2 load chiller products, any other type the regular product list by
 * category and channel). It then creates a name label, a number field and a separator for each
 * product, keeping the fields in itemInputs in the same order as productVector. The Save menu
 * item, the back key and onSubmitDataClick all go through backBtn, which refuses to store until
 * every field has text. Storing merges the values into the category holder under key; for primary
 * display entries of data type 0 it then computes compliance and shelf share and shows an exit
 * alert, and otherwise it marks the category and closes the screen.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class InformationCollectionInputScreenPG extends BaseActivity implements
		View.OnTouchListener {
	/**
	 * Entry modes compared against entryOption; they choose the sub heading and which of the three
	 * stored values an input fills.
	 */
	public static final int MUST_HAVE = 1, FACING = 2, STOCK_COUNT = 3;
	private TextView headingText, subHeadingText;
	private LinearLayout viewHolderLinearLayout,innerViewHolderLinearLayout;
	
	private boolean isNonCompliant = false;	
	/**
	 * key is built in onCreate as dataType_categoryId_shopId, for example data type 1, category 12
	 * and shop 305 give "1_12_305", and tempStoreProductsData reads and writes the category holder
	 * under it; selectedListCateId is the list category id used for the visited-category records.
	 */
	private String categoryId, selectedListCateId,key;
	/**
	 * Parallel to productVector: index i of each array belongs to product i, and doCalculations,
	 * backBtn and tempStoreProductsData all rely on that alignment.
	 */
	private EditText[] itemInputs;
	private ImageView[] plusButtons, minusButtons;
	private Vector<Product> productVector;
	private Hashtable<String, Vector<Product>> productHash;
	private EditText firstEditText;
	/**
	 * Static, so one value is shared by every instance of this screen; it decides the sub heading
	 * and which stored field the inputs fill.
	 */
	public static int entryOption;
	private DatabaseHandler databaseHandler;
	/**
	 * Handler and repeating Runnable used by onTouch for press-and-hold; runable is reset to null
	 * when a press ends.
	 */
	private Handler mHandler = new Handler();
	private Runnable runable = null;
	/**
	 * Set by backBtn to true when at least one input is empty; onKeyDown reads it right after
	 * calling backBtn to decide whether to consume the back key.
	 */
	boolean emptyFieldCheck = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_collection_screen);
		// The keyboard is requested visible here, but once products are found the mode is switched
		// to always hidden before the fields are built.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		headingText = (TextView) findViewById(R.id.collection_heading_text);
		headingText.setText(getIntent().getExtras().getString(
				getString(R.string.shop)));
		headingText.setTextColor(getResources().getColor(R.color.text_color_general));
		viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);	
		InputFilter[] filterArray = new InputFilter[1];
		// Each product input is limited to 7 characters.
		filterArray[0] = new InputFilter.LengthFilter(7);
		InputFilter[] filterArray2 = new InputFilter[1];
		filterArray2[0] = new InputFilter.LengthFilter(5);
		categoryId = getIntent().getExtras().getString(
				getString(R.string.cid));
		// Data types 1 and 2 load chiller products of that type for the selected chiller type; the
		// category id is passed only when the category reports sub categories as "Y" (case
		// ignored), and -1 is passed instead otherwise, including when that flag is null.
		if((UploadAbleDataConteiner.getDataContainer().getDataType()==1)){
			// only filter by sub category when the selected category has sub categories
			if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories()!=null){
			if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y"))
			productVector = LoadDataDao.getChillerProduct(1, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(categoryId));
			else
				productVector = LoadDataDao.getChillerProduct(1, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), -1);
		 }else{
			 productVector = LoadDataDao.getChillerProduct(1, "Y", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), -1);
			
		 }
		}else if((UploadAbleDataConteiner.getDataContainer().getDataType()==2)){
			// only filter by sub category when the selected category has sub categories
			if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories()!=null){
			if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y"))
		    productVector = LoadDataDao.getChillerProduct(2, "Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(categoryId));
			else
				productVector = LoadDataDao.getChillerProduct(2, "Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), -1);
			}else{
				productVector = LoadDataDao.getChillerProduct(2, "Y",Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), -1);
			}
		}else{
		// Any other data type loads the regular product list for this category and the selected
		// channel.
		productVector = LoadDataDao.getProductList(0, Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
		}
		// A null or empty list skips building the screen and hands the list to getVectorListAlert
		// instead.
		if (productVector!=null&&productVector.size() != 0) {
			
			subHeadingText = (TextView) findViewById(R.id.textHeading);

			subHeadingText.setTextColor(getResources().getColor(
					R.color.text_color_general));
			
			// For data type 1 under the theme checked here the heading follows entryOption, with
			// must have and stock count sharing one text, and other themes get the facing text;
			// for other data types the heading is the facing text only when the shop extra equals
			// that theme's planogram string, and the available-unit text otherwise.
			if((UploadAbleDataConteiner.getDataContainer().getDataType()==1))
			{
				if(Utils.getThemeId(InformationCollectionInputScreenPG.this)==Utils.CADBURY_THEME)
				{
					if(entryOption==InformationCollectionInputScreenPG.FACING)
						subHeadingText.setText(getString(R.string.add_facing_for_sku));
					else if(entryOption==InformationCollectionInputScreenPG.MUST_HAVE)
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
					else if(entryOption==InformationCollectionInputScreenPG.STOCK_COUNT)
						subHeadingText.setText(getString(R.string.add_stock_for_sku));
				}else
					subHeadingText.setText(getString(R.string.add_facing));
					
			}else{
			if(Utils.getThemeId(InformationCollectionInputScreenPG.this)==Utils.CADBURY_THEME)
			{
				if(getIntent().getExtras().getString(
						getString(R.string.shop)).equals(getString(R.string.planograming)))
				subHeadingText.setText(getString(R.string.add_facing));
				else
					subHeadingText.setText(getString(R.string.add_available_unit));
			}else{
				if(getIntent().getExtras().getString(
						getString(R.string.shop)).equals(getString(R.string.planogram)))
			subHeadingText.setText(getString(R.string.add_facing));
				else
					subHeadingText.setText(getString(R.string.add_available_unit));
			}
			}
			selectedListCateId = (String) getIntent().getExtras().getString(getString(R.string.list_cat_id));
			String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
			// The data type is part of the key, so chiller and regular entries for the same
			// category and shop are kept apart.
			key =UploadAbleDataConteiner.getDataContainer().getDataType()+"_"+ categoryId+"_"+shopId;
			Vector<PruductsValues> alreadyVistedProductValues = (Vector<PruductsValues>) UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
			if (productVector != null&&productVector.size() > 0) {
				plusButtons = new ImageView[productVector.size()];
				itemInputs = new EditText[productVector.size()];
				minusButtons = new ImageView[productVector.size()];
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

				for (int i = 0; i < productVector.size(); i++) {
					TextView productName = new TextView(this);
				
					productName.setText(productVector.get(i).getProductName());
					productName.setTextColor(this.getResources().getColor(R.color.text_color_general));
					productName.setTypeface(NetManger.getInstance().font(this));
					productName.setTextSize(15);
					viewHolderLinearLayout.addView(productName);

					/*
					 * Row holding the input field for this product
					 */
					innerViewHolderLinearLayout = new LinearLayout(this);
					innerViewHolderLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					innerViewHolderLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

					EditText facingText = new EditText(this);
					facingText.setHint(getString(R.string.available));
					facingText.setFilters(filterArray);
					facingText.setLines(1);
					facingText.setTypeface(NetManger.getInstance().font(this));
					facingText.setInputType(InputType.TYPE_CLASS_NUMBER);
					// This second hint replaces the first, so each field shows the product's
					// facing, for example 3; a hint is not text, so an untouched field still
					// counts as empty in backBtn.
					facingText.setHint(productVector.get(i).getFacing()+"");
					// Competition products get a red name, own products the general text color.
					if(productVector.get(i).getIsCompetitionProduct()==Constants.SCANDARY_DISPLAY_TYPE_COMPETITION)
					{
						productName.setTextColor(getResources().getColor(R.color.text_color_red));
					}else{
						productName.setTextColor(getResources().getColor(R.color.text_color_general));
					}
					innerViewHolderLinearLayout.addView(facingText);

					// Stored at index i so itemInputs stays aligned with productVector.
					itemInputs[i] = facingText;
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
		} else {
			Utils.getInstance().getVectorListAlert(this,productVector);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The only menu item; selecting any item runs backBtn.
		menu.add("Save");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		backBtn();
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * enable the repeat in control EditText
	 */
	@Override
	public boolean onTouch(final View view, MotionEvent event) {
		// A press applies one step at once, then after 2000 ms the runnable applies another and
		// reschedules itself every 500 ms until release or cancel; holding for 3 seconds gives
		// steps at 0 s, 2.0 s and 2.5 s, plus one at 3.0 s if still down.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			doCalculations(view);
			// Created only when none exists, so a second press before a release reuses the same
			// runnable.
			if(runable==null)
			{
			runable = new Runnable() {
				@Override
				public void run() {
					doCalculations(view);
					
					mHandler.postDelayed(this, 500);
				}
			};
			}
			mHandler.postDelayed(runable, 2000);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			// Every pending repeat, the first delayed one and those it posts itself, uses this
			// same Runnable, so one removeCallbacks stops them all.
			mHandler.removeCallbacks(runable);
			runable = null;
		}

		// The touch event is always consumed.
		return true;
	}

	/**
	 * Finds which product's plus or minus view was touched by comparing references and changes
	 * that product's field by one: plus turns "4" into "5", minus turns "4" into "3" but leaves
	 * "0" alone so values never go below zero. Text on which Utils.parseInteger throws counts as
	 * 0, and a view matching neither array changes nothing.
	 */
	public void doCalculations(View v) {
		int value = 0;

		for (int k = 0; k < productVector.size(); k++) {
			if (v == plusButtons[k]) {

				try {
					value = Utils.parseInteger(itemInputs[k].getText().toString());
				} catch (Exception e) {
					value = 0;
				}
				value++;
				itemInputs[k].setText(value + "");
				break;
			} else if (v == minusButtons[k]) {

				try {
					value = Utils.parseInteger(itemInputs[k].getText().toString());
				} catch (Exception e) {
					value = 0;
				}
				if (value > 0) {
					value--;
					itemInputs[k].setText(value + "");
				}
				break;
			}

		}

	}

	/**
	 * Records the list category as visited for the selected shop, survey (the selected asset type)
	 * and root, checking first so the same category is not inserted twice.
	 */
	private void markRed() {
		String shopid = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId=UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String selectedSurveyId=UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		boolean isCategoryAlreadyGreen=MerchandiserDataDao.isCategoryVisited(shopid,selectedSurveyId, selectedListCateId,rootId);
		if(!isCategoryAlreadyGreen){
			MerchandiserDataDao.insertVisitedCategories(shopid,selectedSurveyId,selectedListCateId,rootId);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is handled, so holding the key does not save several times;
		// super still handles the key afterwards unless an input is still empty.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backBtn();
			if (emptyFieldCheck) {
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}
	public void onSubmitDataClick(View v)
    {
		backBtn();
    }
    /**
     * The end time of the facing survey screen is saved before validation, so it is saved even
     * when the entry is then rejected: for data type 0 only when the category menu opened primary
     * display, for any other type always.
     */
    private void backBtn()
    {
    	if (UploadAbleDataConteiner.getDataContainer().getDataType()==0){
			if(DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_PRIMARY_DISPLAY)
			{
			Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
			}
		}else{
		Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
		}
		// every field must be filled before the data is stored
    	 int enabledCount=0;
    	 // Counts fields holding any text; a null product list counts as complete.
    	 for(int i=0;productVector!=null&&i<productVector.size();i++)
    	 {
    		 if(itemInputs[i].getText().toString().length()>0)
    		 {   enabledCount=enabledCount+1;
    			 
    			 
    		 }
    	 }
    	 if(productVector==null||enabledCount==productVector.size()){
    		 emptyFieldCheck=false;
    	 }else{
    		 emptyFieldCheck=true;
    	 }
		if (emptyFieldCheck) {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
		} else {
			// A failure while storing is printed, and the category is then neither marked nor
			// checked for compliance.
			try {
				tempStoreProductsData();
				
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// Only primary display entries of data type 0 go through the compliance check; every
			// other case marks the category and closes the screen through markCategoryRed.
			if(DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_PRIMARY_DISPLAY&&UploadAbleDataConteiner.getDataContainer().getDataType()==0){
			markRed();
			/*-----------------Primary Display Compliance--------------------------*/
			
			if(productVector!=null&&productVector.size()>0){
				CategoriesScreen.isDataEntered = true;
				ArrayList<Product> nonCompliantArray= new  ArrayList<Product>();
				float  countCompetition=0,countOwn=0;
				for(int i = 0 ; i < productVector.size() ; i++)
				{
					int availbility =Utils.parseInteger(itemInputs[i].getText().toString());
					// A product is non-compliant when its entered count is below its required
					// facing, for example 2 entered against a facing of 3.
					if(availbility<productVector.get(i).getFacing())
					{
						isNonCompliant = true;
						nonCompliantArray.add(productVector.get(i));
					}
					// Entered counts are summed separately for competition products and own
					// products.
					if(productVector.get(i).getIsCompetitionProduct()==Constants.SCANDARY_DISPLAY_TYPE_COMPETITION)
					{
						countCompetition=countCompetition+(float)availbility;
					}else{
						countOwn=countOwn+(float)availbility;
					}
				}
				// facings still needed for own products to reach the desired shelf share
				float actualProductCount=countCompetition+countOwn;
				// Example: own 6 and competition 4 make 10; with a desired facing of 70 this gives
				// 10 * 70 / 100 - 6 = 1, and the share passed on is 6 / 10 * 100 = 60. A negative
				// result means own products are already above the target, and with all counts 0
				// the share is 0 / 0 in float arithmetic, which is NaN.
				float actualShelfShare=((actualProductCount*DataHolder.getDataHolder().getDesiredFacing())/100)-countOwn;
				Resources.getResources().showShelfShareExitAlert(this, ((countOwn/actualProductCount)*100),actualShelfShare,countOwn,Utils.parseInteger(categoryId),nonCompliantArray);
			}
			}else{
				markCategoryRed();
			}
			
		}
	
	}
	public void markCategoryRed(){
		markRed();
		finish();
	}

	/**
	 * Writes one PruductsValues per product, setting only the field chosen by entryOption. When
	 * values already exist for key, each new row replaces position i and copies the other two
	 * fields from the stored row, so entering facings keeps stock counts entered earlier in
	 * another mode; with nothing stored the rows are appended and the other two fields stay unset.
	 */
	private void tempStoreProductsData() {
		emptyFieldCheck = false;
		Vector<PruductsValues> productsValuesVector = new Vector<PruductsValues>();
		Vector<PruductsValues> alreadyVistedProductValues = null;
		if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){
			alreadyVistedProductValues=(Vector<PruductsValues>) UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
		}else{
			alreadyVistedProductValues=new Vector<PruductsValues>();
		}
		if(productVector!=null&&productVector.size() > 0)
		{
			CategoriesScreen.isDataEntered = true;
			for(int i = 0 ; i < productVector.size() ; i++)
			{
				PruductsValues productsValues = new PruductsValues();
				productsValues.setProductId(productVector.get(i).getProductId());
				String value = itemInputs[i].getText().toString();
				// Pads a stored vector shorter than the product list with empty rows, so the
				// get(i) and setElementAt(i) calls below stay in range.
				if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null&&i>=alreadyVistedProductValues.size()){
					alreadyVistedProductValues.add(new PruductsValues());
				}
				if(value.length()>0){
					if (entryOption == MUST_HAVE) {
						productsValues.setMustHaveValue(value);
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){
							productsValues.setAvailableValue(alreadyVistedProductValues.get(i).getAvailableValue());
							productsValues.setStockCount(alreadyVistedProductValues.get(i).getStockCount());
						}
					
					} else if (entryOption == FACING) {
					
						productsValues.setAvailableValue(value);
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){
						productsValues.setMustHaveValue(alreadyVistedProductValues.get(i).getMustHaveValue());
						productsValues.setStockCount(alreadyVistedProductValues.get(i).getStockCount());
						}
					} else if (entryOption == STOCK_COUNT) {
						productsValues.setStockCount(value);
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){	
							productsValues.setMustHaveValue(alreadyVistedProductValues.get(i).getMustHaveValue());
							productsValues.setAvailableValue(alreadyVistedProductValues.get(i).getAvailableValue());
						}
					}
				}else{
					// An empty field is stored as "0" and flags emptyFieldCheck; backBtn only
					// calls this method once every field has text.
					emptyFieldCheck=true;
					if (entryOption == MUST_HAVE) {
						productsValues.setMustHaveValue("0");
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){	
							productsValues.setAvailableValue(alreadyVistedProductValues.get(i).getAvailableValue());
							productsValues.setStockCount(alreadyVistedProductValues.get(i).getStockCount());
						}
					
					} else if (entryOption == FACING) {
					
						productsValues.setAvailableValue("0");
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){	
							productsValues.setMustHaveValue(alreadyVistedProductValues.get(i).getMustHaveValue());
							productsValues.setStockCount(alreadyVistedProductValues.get(i).getStockCount());
						}
					} else if (entryOption == STOCK_COUNT) {
						productsValues.setStockCount("0");
						if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){
							productsValues.setMustHaveValue(alreadyVistedProductValues.get(i).getMustHaveValue());
							productsValues.setAvailableValue(alreadyVistedProductValues.get(i).getAvailableValue());
						}
					}
				}
				if(UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key)!=null){
					alreadyVistedProductValues.setElementAt(productsValues,i);
				}else{
				alreadyVistedProductValues.add(productsValues);
				}
				
			}
			// Put back under key in both cases, which also saves a vector created above when
			// nothing was stored yet.
			UploadAbleDataConteiner.getDataContainer().getCategoryHolder().put(key, alreadyVistedProductValues);
		}
	}
	
	
	
}
