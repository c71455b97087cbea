/*
 * Lets the user pick one remark from a list and, on leaving, stores it according to the
 * request_type extra and the data type held in UploadAbleDataConteiner. The selection is not kept
 * in the adapter but as a "visited parent title" row of type "9" whose id is
 * shopId_rootId_remarkId. resetRemarks asks the DAO to remove such rows for every listed remark,
 * and markRed(int) inserts one for the tapped row. check() reads those rows to decide whether
 * leaving is allowed. The back key and the cancel button both go through backClick, which goes to
 * a chiller screen for remark type "105" and otherwise calls backPress to save the remark and
 * finish.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.R;
import com.brilalin.main.adapters.ShopkeeperDidNotAllowRemarksListAdapter;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopkeeperDidNotAllowRemarksListScreen extends BaseListActivity {
	/**
	 * 0 means category remarks, 1 means shop remarks (sent by ShopRemarksScreen for remark 60),
	 * and -1 means the extras could not be read.
	 */
	private int requestType = 0;
	private ListView listView;
	static Logger LOG = LoggerFactory.getLogger(ShopkeeperDidNotAllowRemarksListScreen.class);
	private ShopkeeperDidNotAllowRemarksListAdapter adapter = null;
	private TextView title = null;
	private int selectedRemarkId;
	private String selectedShopId;
	private String selectedRootId;
	/**
	 * Read from the extra keyed by the unit_need_maintenance string; the value "105" sends back
	 * navigation to the chiller screens instead of saving.
	 */
	private String remarkType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stocking_remarks_screen);
		// getExtras() is null when the intent carries no extras, which throws here; the catch then
		// sets -1 and null. With -1 the title shows shop remarks, and backPress finishes without
		// storing anything.
		try {
			requestType = getIntent().getExtras().getInt(
					getString(R.string.request_type));
			remarkType = getIntent().getExtras().getString(getString(R.string.unit_need_maintenance));
		} catch (Exception e) {
			requestType = -1;
			remarkType = null;
		}
		title = (TextView) findViewById(R.id.collection_heading_text);
		if (requestType == 0) {
			title.setText(getString(R.string.category_remarks));
		} else {
			title.setText(getString(R.string.shop_remarks));
		}
		// Captured once at creation and used to build every parent-id key for this screen.
		selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		listView = (ListView) findViewById(android.R.id.list);
		try {
			adapter = new ShopkeeperDidNotAllowRemarksListAdapter(this, selectedRootId, remarkType);
			listView.setAdapter(adapter);
			// Clears any mark left from an earlier visit, so check() fails until a remark is
			// tapped on this screen.
			resetRemarks();
		} catch (Exception e) {
		}
		LOG.debug(" #### ShopkeeperDidNotAllowRemarksListScreen launched ####  ");
}


	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Reset runs before marking, so only the tapped remark stays marked.
		resetRemarks();
		markRed(position);
		// Kept in memory for backPress, which writes it to the container.
		selectedRemarkId = Utils.parseInteger(adapter
				.getCreativeDisplayReamrksVector().get(position).getRemarkId());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onRestart() {
		// The adapter is refreshed before super.onRestart() so the list reflects marks changed
		// while the screen was stopped.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	private void resetRemarks() {
		for (Remarks remarkObj : adapter.getCreativeDisplayReamrksVector()) {
			// Key format shared with markRed(int) and check(), e.g. shop "12", root "3" and remark
			// "7" give "12_3_7".
			String parentId = selectedShopId + "_" + selectedRootId + "_"
					+ remarkObj.getRemarkId();
			MerchandiserDataDao.removeVisitedAssetTrackingParent(selectedShopId,
					selectedRootId, parentId, "9");
		}
	}

	/**
	 * Marks the current item visited under a key made of shop and root ids with no separator, e.g.
	 * "12" and "3" give "123". Then data type 0 records the selected asset type, and data type 1
	 * records the chiller through markChiller.
	 */
	private void markRed() {
		String shopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedRootId();
		String parentId = shopId + rootId;
		MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, parentId,
				"9");
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
			if (!MerchandiserDataDao.isShopAssetVisited(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedAssetType(), shopId, rootId)) {
			}
			MerchandiserDataDao.insertVisitedAssetTypeItems(
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedAssetType(), shopId, rootId);
		} else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			markChiller();
		}
	}

	/**
	 * Saves the remark as the chiller remark, then records asset "-8" and the original chiller
	 * type as visited only if they are not already marked. The chiller row update passes the
	 * current time in both of its last two arguments.
	 */
	private void markChiller() {
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerRemark(
				"" + selectedRemarkId);
		if (!MerchandiserDataDao.isShopAssetVisited(
				"-8",
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
			MerchandiserDataDao.insertVisitedAssetTypeItems(
					"-8",
					UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}
		MerchandiserDataDao.updateShopChillerType(UploadAbleDataConteiner
				.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer()
						.getOrginalChillerType(), UploadAbleDataConteiner
						.getDataContainer().getSelectedChillerType(),
				UploadAbleDataConteiner.getDataContainer()
						.getSelectedChillerImage(), UploadAbleDataConteiner
						.getDataContainer().getSelectedChillerRemark(),
				UploadAbleDataConteiner.getDataContainer()
						.getSelectedChillerImageTime(), Utils
						.getCurrentDateTime(), Utils.getCurrentDateTime());
		if (!MerchandiserDataDao.isAssetParentTitleVisited(
				UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer()
						.getOrginalChillerType(),
				Resources.DATABASE_VISITED_CHILLER_TYPE)) {
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner
					.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer()
							.getSelectedRootId(), UploadAbleDataConteiner
							.getDataContainer().getOrginalChillerType(),
					Resources.DATABASE_VISITED_CHILLER_TYPE);
		}
	}

	/**
	 * Writes the current remark into the category image row for this survey, asset type and
	 * category; getSelectedCategory() must be non-null here.
	 */
	private void saveRemarkId() {
		CategoryImage image = new CategoryImage();
		image.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner
				.getDataContainer().getCurrentRemarks()));
		image.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
		image.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner
				.getDataContainer().getSelectedAssetType()));
		image.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner
				.getDataContainer().getSelectedCategory().getCategoryId()));
		image.setEndTime(Utils.getCurrentDateTime());
		MerchandiserDataDao.updateCategoryImageData(image);
	}

	private void backClick() {
		// remarkType is checked for null first, because the extra may be missing.
		if (remarkType !=null &&remarkType.equals("105"))
		{
			ShopChillerList shopChiller = LoadDataDao.getShopChiller(
					selectedShopId, selectedRootId, UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()+"");
			// A chiller with verification code "Y" leads to ChillerVerificationCodeScreen; any
			// other code, or no chiller row, leads to ChillerPopScreen.
			if(shopChiller != null && shopChiller.getChillerVerificationCode().equals("Y")) {
				Intent categoryListIntent = new Intent(this, ChillerVerificationCodeScreen.class);
				startActivity(categoryListIntent);
				LOG.debug(" #### Move to  Chiller MainTainance  ####  ");
				finish();
			} else {
				Intent categoryListIntent = new Intent(this, ChillerPopScreen.class);
				startActivity(categoryListIntent);
				LOG.debug(" #### Move to  Chiller MainTainance  ####  ");
				finish();
			}
		}
		else
		{
			backPress();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first key event acts, so holding back does not repeat backClick. true is
			// returned for every back event, so the default back behaviour never runs.
			if (event.getRepeatCount() == 0) {
				backClick();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View v) {
		backClick();
	}

	private void backPress() {
		// check() must find a marked remark; otherwise an alert asks for a selection and the
		// screen stays open.
		if (check()) {
			if (requestType == 0) {
				// Data type 2 also inserts a hanger record. Its hanger id is the selected chiller
				// type, and its survey id is the value returned by isMerchandiserDataExist, cast
				// to int.
				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
					UploadAbleDataConteiner.getDataContainer().setCurrentRemarks(
							"" + selectedRemarkId);
					saveRemarkId();
					long surveyId = MerchandiserDataDao
							.isMerchandiserDataExist(UploadAbleDataConteiner
									.getDataContainer().getSelectedShopId(),
									UploadAbleDataConteiner.getDataContainer()
											.getShopTimeStamp());
					MerchandiserHanger merchandiserHanger = new MerchandiserHanger();
					merchandiserHanger.setHangerId(Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getSelectedChillerType()));
					merchandiserHanger.setRemarkId(Utils.parseInteger(UploadAbleDataConteiner
							.getDataContainer().getCurrentRemarks()));
					merchandiserHanger
							.setSurveyId((int) surveyId);
					MerchandiserDataDao
							.insertMerchandiserHanger(merchandiserHanger);
				} else if (UploadAbleDataConteiner.getDataContainer()
						.getDataType() == 0
						&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
					UploadAbleDataConteiner.getDataContainer()
							.setCurrentRemarks("" + selectedRemarkId);
					saveRemarkId();
				} else if (UploadAbleDataConteiner.getDataContainer()
						.getDataType() == 0
						&& DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
					UploadAbleDataConteiner.getDataContainer()
							.setScandaryRemarks("" + selectedRemarkId);
				} else {
					UploadAbleDataConteiner.getDataContainer()
							.setCurrentRemarks("" + selectedRemarkId);
					saveRemarkId();
				}
				LOG.debug(" #### back press PNG Remark id  ####  " + selectedRemarkId);
				// Every category branch ends by marking the item visited, whichever remark field
				// was written.
				markRed();
			} else if (requestType == 1) {
				// For shop remarks the remark id is stored with "1"; no background sync is started
				// here.
				LOG.debug(" #### data saving  back press Remark id  ####  " + selectedRemarkId);
				UploadAbleDataConteiner.getDataContainer().setRemarksId(
						selectedRemarkId);
				Utils.storeDataInDatabase(this, "1");
			}
			// Reached for every request type once a remark is marked, including -1, which stores
			// nothing.
			finish();
		} else {
			Resources.getResources().showAlert(this,
					getString(R.string.alert_title),
					getString(R.string.please_select_remarks));
		}
	}

	private void markRed(int position) {
		String parentId = selectedShopId + "_" + selectedRootId + "_"
				+ adapter.getCreativeDisplayReamrksVector().get(position).getRemarkId();
		MerchandiserDataDao.insertVisitedParentTitle(selectedShopId,
				selectedRootId, parentId, "9");
	}

	/**
	 * Returns true on the first marked remark; an empty list or no marked row returns false.
	 */
	private boolean check() {
		boolean flag = false;
		for (int i = 0; i < adapter.getCreativeDisplayReamrksVector().size(); i++) {
			String parentId = selectedShopId + "_" + selectedRootId + "_"
					+ adapter.getCreativeDisplayReamrksVector().get(i).getRemarkId();
			if (MerchandiserDataDao.isAssetParentTitleVisited(selectedShopId,
					selectedRootId, parentId, "9")) {
				flag = true;
				break;
			}
		}
		return flag;
	}
}
