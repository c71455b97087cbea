/*
 * Lists the remarks for the selected shop, channel and category, and decides what a tap on each
 * remark does from its flags. Each remark's "visited" mark is kept through MerchandiserDataDao
 * under a key of the form shopId_rootId_remarkId with "-1". resetRemarks clears the marks for
 * every row, markblue sets one mark and redraws, and check reads the marks so that back only
 * proceeds once some remark is marked. A tap can open the shopkeeper remark list, show a
 * utilization alert, start the camera for a result, or move to the next screen. selectedPosition
 * ties a tap to the later camera result and to back handling.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoryRemarksAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryRemarkListScreen extends BaseListActivity {
	static Logger LOG = LoggerFactory
			.getLogger(CategoryRemarkListScreen.class);
	private TextView shopName;
	
	private TextView rootName;
	private TextView date;
	/**
	 * Index of the last tapped row. It defaults to 0, so back handling before any tap reads the
	 * first remark.
	 */
	private int selectedPosition=0;
	private String selectedShopTitle=null;
	private ListView listView;

	private CategoryRemarksAdapter adapter;
	private static final int CAMERA_PIC_REQUEST = 1;
	private int remarkId=0;
	private String rootId;
	private String shopId;
	/**
	 * Request type from the launching intent. Branching in onClickEvent and backPress only treats
	 * the value 0 specially.
	 */
	private int screenType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);
		
		
		rootName=(TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		
		
		rootName.setText("Channel: "
				+ Resources.getResources().getChennelName());

		

		date.setText("KPI: "
				+ UploadAbleDataConteiner.getDataContainer()
						.getSelectedCategory().getCategoryName());

		 rootId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedRootId();
		 shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		

		listView = (ListView) findViewById(android.R.id.list);
		
		// Falls back to 0 when the intent has no extras or the lookup throws, so the screen still
		// opens when started without a request type.
		try {
			screenType=getIntent().getExtras().getInt(getString(R.string.request_type));
		} catch (Exception ex) {
			screenType=0;
		}

		adapter = new CategoryRemarksAdapter(shopId, rootId, this, screenType);

		listView.setAdapter(adapter);

		selectedShopTitle=Resources.getResources().getSelectedShopName();

		// Clears the marks on every row so each visit starts with nothing selected. This makes
		// check fail until a new tap marks a row.
		resetRemarks();

		LOG.debug(" #### CategoryRemarkListScreen launched ####  ");




	
	}

	/**
	 * Saves the tapped remark against the current survey, asset type and category. parseInteger
	 * converts the string ids held in the data container.
	 */
	private void saveRemarkId(int remarkId) {
		CategoryImage categoryImage = new CategoryImage();
		categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
		categoryImage.setRemarksId(remarkId);
		categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
		categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
		MerchandiserDataDao.updateCategoryImageData(categoryImage);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Clearing all marks before handling the tap means only the remark from the latest tap can
		// end up marked on this screen.
		resetRemarks();

		selectedPosition = position;

		
		// The id is read from the adapter's list by the clicked position, so that list must stay
		// in the same order as the displayed rows.
		remarkId=Utils.parseInteger( ((Remarks) adapter
								.getParentTitleVector().get(position)).getRemarkId());


		LOG.debug(" #### CategoryRemarkListScreen onclick list item  ####  "+remarkId);


		// Only in the primary display flow is the choice written to category image data straight
		// away.
		if(DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_PRIMARY_DISPLAY){
			saveRemarkId(remarkId);
		}

		onClickEvent(position);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only camera results are handled here. selectedPosition still points at the remark that
		// launched the camera.
		if (requestCode == CAMERA_PIC_REQUEST) {


			// The row is marked only on RESULT_OK. A cancelled capture leaves it unmarked, so back
			// stays blocked by check.
			if (resultCode ==RESULT_OK) {
				markblue(selectedPosition);

				// "pic_without_proceed" closes this screen and "pic_with_proceed" moves on. Any
				// other action type stays here.
				if(((Remarks)adapter
						.getParentTitleVector().get(selectedPosition)).getActionType().equals("pic_without_proceed")){
					finish();
				}else if(((Remarks)adapter
						.getParentTitleVector().get(selectedPosition)).getActionType().equals("pic_with_proceed")){

					moveNextScreen();
				}

			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Both branches finish this screen after starting the next one, so back from there does not
	 * return here.
	 */
	private void moveNextScreen() {
		if(DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_SCANDARY_DISPLAY){
			LOG.debug(" #### CategoryRemarkListScreen move to ScandaryDisplayScreen  ####  ");
			startActivity(new Intent(CategoryRemarkListScreen.this,ScandaryDisplayScreen.class));
			finish();
		}else{
			LOG.debug(" #### CategoryRemarkListScreen move to CategoriesScreen  ####  ");
			startActivity(new Intent(CategoryRemarkListScreen.this,CategoriesScreen.class));
			finish();
		}
	}

	/**
	 * Branch order decides the outcome: the "Y" flag is checked first, whatever the action type.
	 * For example, a remark flagged "Y" with action "pic_with_proceed" opens the shopkeeper list
	 * and never the camera. position and selectedPosition are equal here, because the caller sets
	 * one from the other.
	 */
	private void onClickEvent(int position) {
		if(((Remarks)adapter.getParentTitleVector().get(position)).getIsSKDNaActive().equals("Y")){
			markblue(selectedPosition);

			Intent intent = new Intent(
					CategoryRemarkListScreen.this,
					ShopkeeperDidNotAllowRemarksListScreen.class);
			intent.putExtra(getString(R.string.request_type),
					"0");

			// Remark id "101" additionally passes the unit_need_maintenance extra with value "22".
			if(((Remarks)adapter.getParentTitleVector().get(position)).getRemarkId().equals("101")){
				intent.putExtra(getString(R.string.unit_need_maintenance),
				"22");
			}

			startActivity(intent);


		}else if(screenType==0 &&DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_SCANDARY_DISPLAY){
			UploadAbleDataConteiner.getDataContainer().setScandaryRemarks(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId()+"");
			Resources.getResources().showUtilizationAlert(this, adapter);

		}else if(((Remarks)adapter
				.getParentTitleVector().get(selectedPosition)).getActionType().equals("go_back")){
			markblue(selectedPosition);
		}else if(((Remarks)adapter
				.getParentTitleVector().get(selectedPosition)).getActionType().equals("pic_with_proceed")
				||((Remarks)adapter
				.getParentTitleVector().get(selectedPosition)).getActionType().equals("pic_without_proceed")){
			Intent intent = new Intent(CategoryRemarkListScreen.this,
					CameraActivity.class);
			intent.putExtra(getString(R.string.image_type), 1);
			startActivityForResult(intent, CAMERA_PIC_REQUEST);
		}else if(((Remarks)adapter
				.getParentTitleVector().get(selectedPosition)).getActionType().equals("only_proceed")){

			markblue(selectedPosition);

			moveNextScreen();


		}

	}

	/**
	 * Redraws the rows when the screen comes back to the foreground, so the mark state is re-read.
	 */
	@Override
	protected void onRestart() {
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and routed through the same logic as the cancel button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View v) {
		backPress();
	}

	private void backPress() {
		// At least one marked remark is required; otherwise an alert asks for a selection.
		if (check()) {

			LOG.debug(" #### CategoryRemarkListScreen back click pressed  ####  ");

			// On the secondary display flow with screenType 0, a row at selectedPosition flagged
			// "Y" shows the utilization alert instead of closing the screen.
			if(screenType==0 && ((Remarks)adapter
					.getParentTitleVector().get(selectedPosition)).getIsSKDNaActive().equals("Y")
					&&DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_SCANDARY_DISPLAY){
				Resources.getResources().showUtilizationAlert(this, adapter);

			}else{
				finish();
			}
		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.please_select_remarks));
		}
	}

	private void resetRemarks() {
		for (Remarks remarks : adapter.getParentTitleVector()) {
			// For example, shopId "12", rootId "3" and remark "101" give the key "12_3_101".
			String itemId = shopId + "_" + rootId + "_"
					+ remarks.getRemarkId();
			MerchandiserDataDao.removeVisitedAssetTrackingParent(
					shopId, rootId,
					itemId, "-1");
		}
	}

	/**
	 * Stops at the first marked remark and returns true. An empty remark list returns false, so
	 * back then always shows the alert.
	 */
	private boolean check() {
		boolean flag = false;
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
			String itemId = shopId + "_" + rootId + "_"
					+ (adapter.getParentTitleVector().get(i)).getRemarkId();
			boolean isVisited = MerchandiserDataDao
					.isAssetParentTitleVisited(
							shopId, rootId,
							itemId, "-1");
			if (isVisited) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * index must be valid in the adapter list. The row is marked, then the list is redrawn.
	 */
	private void markblue(int index) {
		String itemId = shopId + "_" + rootId + "_"
				+ (adapter.getParentTitleVector().get(index)).getRemarkId();

		MerchandiserDataDao.insertVisitedParentTitle(shopId,
				rootId, itemId, "-1");
		repaint();
	}

	

	private void repaint() {

		adapter.notifyDataSetChanged();
		
	}
}
