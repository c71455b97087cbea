/*
 * Lists the sub categories of the main category passed in the launch intent and sends a tapped one
 * to an input screen. Each tap is recorded in MerchandiserDataDao as a visited row keyed by shop,
 * main category, sub category and route. Screen state comes from the shared
 * UploadAbleDataConteiner, DataHolder and Resources singletons, which decide whether the bottom
 * bar and camera bar show and which input screen opens. Leaving through the back key or the cancel
 * button runs backBtn, which counts visited rows through isAllCategoryVisited. If all are visited
 * it closes the category image record and marks the main category visited; if some are, it asks
 * whether to discard the work; if none are, it just closes.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.SubCategoriesListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Iterator;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubCategoriesScreen extends BaseListActivity {
	private SubCategoriesListAdapter adapter;
	private LinearLayout bottomLayout;
	/**
	 * Holds the main category ID copied at click time; collectInfo sends it as the cid extra.
	 */
	private String selectedCategoryId;
	private String selectedCategoryName ;
	private String mainCategoryId;
	private String selectedAssetType = null;
	private String selectedChennelId = null;
	/**
	 * Filled from the same getter as selectedAssetType in onCreate, so both hold the same value.
	 */
	private String selectAssetTypeId = null;
	private String selectedShopId = null;
	private String selectedRootId = null;
	/**
	 * ID of the tapped row, passed on as the list_cat_id extra.
	 */
	private String selectedListCategoryId = null;
	private TextView rootName = null;
	private TextView date = null;
	/**
	 * Set by showShopExitAlert so the dialog's own button listeners can dismiss it.
	 */
	private AlertDialog alertDialog;
	private LinearLayout camera_ly;
	private int selectedPosition;
	private TextView headingText;
	/**
	 * Request codes for the two camera launches in onTakePhoto: a plain sub category photo and a
	 * chiller photo.
	 */
	private static final int CAMERA_SUB_CATEGORY_POST_REQUEST = 1;
	private static final int CAMERA_SUB_CATEGORY_CHILLER_POST_REQUEST = 2;
	static Logger LOG = LoggerFactory.getLogger(SubCategoriesScreen.class);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sub_categories_screen);
		headingText =(TextView)findViewById(R.id.collection_heading_text);
		headingText.setText(Resources.getResources().getSelectedShopName());headingText.setSelected(true);
		camera_ly = (LinearLayout) findViewById(R.id.camera_ly);
		bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel)+": "+ Resources.getResources().getChennelName());
		date.setText("Category:"+ Resources.getResources().getCategoryName());
		selectAssetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		selectedAssetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		selectedChennelId = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId(); 
		// The launching intent must carry extras with the main category ID under the cid string
		// resource key, the same key collectInfo uses to pass it on.
		mainCategoryId = this.getIntent().getExtras().getString(getString(R.string.cid));
		adapter = new SubCategoriesListAdapter(SubCategoriesScreen.this, selectedAssetType, selectedChennelId, mainCategoryId);
		setListAdapter(adapter);
		
		// Removing the bottom layout in case of Availablity screen 
		
		selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		
		// The bottom bar is hidden only when the menu came from availability and the data type is
		// 0; every other combination shows it.
		if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY
				&& UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
			bottomLayout.setVisibility(View.GONE);
		}else {
			bottomLayout.setVisibility(View.VISIBLE);
		}
		
		// The camera bar shows only when the selected category's sub category picture flag equals
		// "Y", case included; a null category or flag hides it.
		if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
				&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture()!= null
				&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().
				getPostSubCategoryPicture().equals("Y")){
			camera_ly.setVisibility(View.VISIBLE);
		}else
			camera_ly.setVisibility(View.GONE);
		
		LOG.debug(" #### Sub Categories launched ####  ");
	}
	
	/**
	 * Maps each remark to its title in iteration order; an empty vector gives an empty array.
	 */
	public String[] convertToStringArray(Vector<Remarks> remarks) {
		String[] dataArray = new String[remarks.size()];
		int index = 0;
		for (Remarks remarkBo : remarks)
			dataArray[index++] = remarkBo.getRemarkTitle();
		return dataArray;
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		selectedPosition = position;
		LOG.debug(" #### Sub Categories onlick item  ####  " + position);
		Category category = (Category) l.getAdapter().getItem(position);
		
		// IDs containing an underscore pick the entry mode of InformationCollectionInputScreen
		// from their first character: "1_8" gives 1, "0_8" gives 2, anything else gives 3. IDs
		// without an underscore leave the static value as the last click set it.
		if(category.getCategoryId().contains("_")){
			
		if(category.getCategoryId().startsWith("1"))
			InformationCollectionInputScreen.entryOption = 1;
		else if(category.getCategoryId().startsWith("0"))
			InformationCollectionInputScreen.entryOption = 2;
		else
			InformationCollectionInputScreen.entryOption = 3;
	}
		selectedCategoryId = mainCategoryId;
		selectedListCategoryId = category.getCategoryId();
		selectedCategoryName = category.getCategoryName();
		
			String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
			String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
			
			String categoryId = mainCategoryId;
			String catId = category.getCategoryId();
			
			// Writes the tap only once per shop, main category, sub category and route, so
			// isAllCategoryVisited can count it later.
			if (!MerchandiserDataDao.isCategoryVisited(shopId, categoryId, catId, rootId))
				MerchandiserDataDao.insertVisitedCategories(shopId, categoryId, catId, rootId);
			
			// Opens the input screen only after the visited row is written.
			collectInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The upload flag is shared, so it is cleared before finishing so that one success is
		// acted on once.
		if(Resources.getResources().isDataUploadedSuccessfully()){
			Resources.getResources().setDataUploadedSuccessfully(false);
		finish();
		}
	}
	
	/**
	 * Marks the main category itself as visited one level up: the parent key is the selected asset
	 * type and the child key is mainCategoryId, whereas onListItemClick uses mainCategoryId as the
	 * parent.
	 */
	private void markRed(){
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String categoryId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
		
		if (!MerchandiserDataDao.isCategoryVisited(shopId,categoryId, mainCategoryId, rootId))
			MerchandiserDataDao.insertVisitedCategories(shopId, categoryId, mainCategoryId, rootId);
	}
	
	private void backBtn(){
		LOG.debug(" #### Sub Categories Back Click ####  " + isAllCategoryVisited());
		// 2: all sub categories visited, 3: only some of them visited
		if (isAllCategoryVisited() == 2){
			// When every sub category is visited, stamp the end time on the category image row for
			// this survey, asset type and sub category, then mark the main category visited before
			// closing.
			CategoryImage categoryImage = new CategoryImage();
			categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
			categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));
			categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(SubCategoriesScreen.this));
			categoryImage.setEndTime(Utils.getCurrentDateTime());
			MerchandiserDataDao.updateCategoryImageData(categoryImage);
			markRed();
			finish();
		}else if (isAllCategoryVisited() == 3){
			// A partial visit needs the user to confirm discarding the work; when nothing was
			// visited the screen just closes.
			showShopExitAlert(SubCategoriesScreen.this, getString(R.string.alert_title), getString(R.string.exit_shop));
		}
		else 
			finish();
	}
	
	 public void onCancelButton(View v){
		 
		 // When sub category photos are required, leaving is allowed only once an after image is
		 // recorded for this survey, asset type and sub category and its file exists on disk;
		 // otherwise an alert asks to complete all fields.
		 if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
					&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture()!= null
					&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().
					getPostSubCategoryPicture().equals("Y")){
			 
		CategoryImage categoryImage = null;
		categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
				Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
				Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));
		
		if(categoryImage != null
				&& categoryImage.getAfterImage() != null
				&& categoryImage.getAfterImage().getUrl() != null
				&& Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()){
			backBtn ();
		}
		else
			Resources.getResources().showAlert(SubCategoriesScreen.this, getString(R.string.alert_title), getString( R.string.visit_all_fields));
		}
		else
			backBtn ();
	 }
	 public void launchThanksScreen() {
		 startActivity(new Intent(SubCategoriesScreen.this, ThanksScreen.class));
	 }
	 @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Handles only the first event of a back press; repeats and other keys go to the default
		 // handling.
		 if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			 
			 // The availability flow skips the photo check. Elsewhere, the after image check used
			 // by onCancelButton applies only when photos are required and the data type is 0.
			 if(DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY){
				 backBtn();
			 }else{
				 if(UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
							&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture()!= null
							&& UploadAbleDataConteiner.getDataContainer().getSelectedCategory().
							getPostSubCategoryPicture().equals("Y")){
					 if(UploadAbleDataConteiner.getDataContainer().getDataType() == 0){
					CategoryImage categoryImage = null;
			 		 categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(SubCategoriesScreen.this),
							 Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
							 Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));
						if(categoryImage != null
								&& categoryImage.getAfterImage() != null
								&& categoryImage.getAfterImage().getUrl() != null
								&& Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()){
							backBtn ();
						}
						else
							Resources.getResources().showAlert(SubCategoriesScreen.this, getString(R.string.alert_title), getString( R.string.visit_all_fields));  
					 }
					 else
						 backBtn();
				 }
				 else
					 backBtn();
			 }
			 // Consumes the back key so the default handling does not also close the screen.
			 return true;
	     }
	 
		 return super.onKeyDown(keyCode, event);
	}
	
	private void collectInfo() {
		Intent intent = null;
		// The availability menu and data type 0 both open AvailablityFacingInputScreen, but only
		// the data type 0 branch sets its entry mode to 3. The availability branch leaves the
		// static value as it was last set.
		if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY){
			LOG.debug(" #### Sub Categories move to AvailablityInputScreen  ####  ");
			intent = new Intent(SubCategoriesScreen.this, AvailablityFacingInputScreen.class);
		}
		else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
			LOG.debug(" #### Sub Categories move to AvailablityInputScreen  ####  ");
			AvailablityFacingInputScreen.entryOption = 3;
			intent = new Intent(SubCategoriesScreen.this, AvailablityFacingInputScreen.class);
		}else {
			LOG.debug(" #### Sub Categories move to InformationCollectionInputScreen  ####  ");
			intent = new Intent(SubCategoriesScreen.this, InformationCollectionInputScreen.class);
		}
		// The shop key carries the tapped sub category name, not a shop value.
		intent.putExtra(getString(R.string.cid),selectedCategoryId);
		intent.putExtra(getString(R.string.list_cat_id),selectedListCategoryId);
		intent.putExtra(getString(R.string.shop),selectedCategoryName);
		startActivity(intent);
	}
	
	// Returns 1 when no sub category is visited, 2 when all are visited, 3 when only some are visited
	private int isAllCategoryVisited() {
		// totalVisited is incremented for each row not yet visited. With 4 rows, 4 unvisited gives
		// 1, 1 unvisited gives 3 and 0 unvisited gives 2.
		int returnIndex = 2;
		int totalVisited = 0;
		boolean flag = true;
		for (Category category : adapter.getCategoryVector()) {
			String categoryId = category.getCategoryId();
			String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
			String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
			if (!MerchandiserDataDao.isCategoryVisited(shopId, mainCategoryId,
					categoryId, rootId)) {
				totalVisited = totalVisited + 1;
				flag = false;
			}
		}
		// An empty list makes the count and the size both 0, so this returns 1 and backBtn just
		// closes.
		if (totalVisited == adapter.getCategoryVector().size())
			returnIndex = 1;
		else if (flag == false)
			returnIndex = 3;

		return returnIndex;
	}
	
	/**
	 * Yes discards the held data keyed by data type, main category ID and shop ID, removes the visited rows for
	 * this shop, main category and route, then closes. No only dismisses. The dialog is kept in a
	 * field so the No button can reach it.
	 */
	public void showShopExitAlert(Context context, String alertTitle,String alertMsg) {
		View alertView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
		TextView alertTitle_tv = (TextView) alertView.findViewById(R.id.dialoug_title);
		TextView alertBody_tv = (TextView) alertView.findViewById(R.id.alert_text);
		Button yes_btn = (Button) alertView.findViewById(R.id.yes);
		Button no_btn = (Button) alertView.findViewById(R.id.no);
		alertTitle_tv.setText(alertTitle); 
		alertBody_tv.setText(alertMsg);
		yes_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CategoriesScreen.isDataEntered = false;
				// The held data key joins data type, main category ID and shop ID with
				// underscores; data type 1, category 12 and shop 45 give "1_12_45".
				UploadAbleDataConteiner
				.getDataContainer()
				.getCategoryHolder()
				.remove(UploadAbleDataConteiner.getDataContainer().getDataType() + "_" + mainCategoryId + "_" + selectedShopId);
				
				MerchandiserDataDao.removeVisitedCategory(
						selectedShopId, mainCategoryId, selectedRootId);
				alertDialog.dismiss();
				finish();
			}
		});

		no_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context).setView(alertView);
		// show() returns the dialog, which is stored in alertDialog before either button can be
		// tapped.
		alertDialog = alertDialogBuilder.show();
	}
	
	@Override
	protected void onRestart() {
		// Refreshes the rows when the user comes back from an input screen, so they redraw against
		// data changed meanwhile.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}
	
	public void onTakePhoto(View view) {
			// Data type 1 takes a chiller photo with image type 22 and the selected chiller type.
			// Any other type takes a sub category photo with image type 20 and the parsed sub
			// category ID. Each uses its own request code so the two results can be told apart.
			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
				Intent intent = new Intent(SubCategoriesScreen.this,CameraActivity.class);
				intent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
				intent.putExtra(getString(R.string.image_type), 22);
				startActivityForResult(intent, CAMERA_SUB_CATEGORY_CHILLER_POST_REQUEST);
			} else {
				Intent intent = new Intent(SubCategoriesScreen.this, CameraActivity.class);
				intent.putExtra(getString(R.string.image_type), 20);
				intent.putExtra("category_id", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));
				startActivityForResult(intent, CAMERA_SUB_CATEGORY_POST_REQUEST);
			}
	} 
}
