/*
 * Shows the menu for the selected shop and records which entries the user has dealt with before
 * letting them leave. onCreate hides the sub-header, copies the route and shop ids from the shared
 * upload container, and stores a visit record whose row id becomes the survey id in preferences.
 * Tapping the merchandiser entry opens the KPI category screen. The order and sale entries open a
 * yes/no dialog, where Yes starts the TPOSM category screen and No marks the entry visited under
 * type "-4". Back, by key or cancel button, exits only once every entry is visited, and then
 * starts a background sync.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.adapters.MainMenuAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainMenuListScreen extends BaseListActivity {
	static Logger LOG = LoggerFactory.getLogger(MainMenuListScreen.class);

	private MainMenuAdapter adapter;
	private ListView listView;
	private TextView shopName, rootName, date;
	private RelativeLayout subHeader;
	/**
	 * Copied from the shared upload container once in onCreate; isVisitedAssetType checks visits
	 * against these copies.
	 */
	private String rootId, shopId;

	private String selectedShopTitle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);
		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		subHeader = (RelativeLayout) findViewById(R.id.sub_header_top_ly);
		subHeader.setVisibility(View.GONE);
		rootName.setVisibility(View.GONE);
		date.setVisibility(View.GONE);

		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		listView = (ListView) findViewById(android.R.id.list);
		adapter = new MainMenuAdapter(this);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();

		LOG.debug(" #### MenuListScreen launched ####  ");

		// Stores the current visit with flag "0" and keeps the returned row id as the survey id;
		// the long is turned into a string and parsed, since preferences take an int.
		long mySurveyId = Utils.storeDataInDatabase(this, "0");
		UserPreferences.getPreferences().setSurveyId(
				this,
				com.brilalin.main.utils.Utils.parseInteger("" + mySurveyId));
	}

	/**
	 * Records the entry at position as visited under type "-4", reading shop and route ids afresh
	 * from the container; checking first keeps repeated taps from inserting duplicate rows.
	 */
	private void markRed(int position) {
		String selectdShopId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		String selectedRootId = UploadAbleDataConteiner.getDataContainer()
				.getSelectedRootId();
		String parentTitle = (String) adapter.getMenuVector().get(position);
		if (!MerchandiserDataDao.isAssetParentTitleVisited(selectdShopId, selectedRootId,
				parentTitle, "-4")) {
			MerchandiserDataDao.insertVisitedParentTitle(selectdShopId, selectedRootId, parentTitle,
					"-4");
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		LOG.debug(" #### MenuListScreen onclick item  ####  " + position);
		Intent intent = null;
		// Clears any block image left in the shared container before a new flow starts.
		UploadAbleDataConteiner.getDataContainer().setBlocImage(null);
		if (adapter.getItem(position).equals(Constants.MERCHANDISER_TITLE)) {
			intent = new Intent(this, CategoryKPIListScreen.class);
			startActivity(intent);
		} 
		else if (adapter.getItem(position).equals(Constants.ORDER_TITLE)) {
			showSaleOrderAlert(MainMenuListScreen.this, "Alert",
					"Any sale on this shop ?", "ORDER_DATA", position);
		}
		
		else if (adapter.getItem(position).equals("Sale")) {
			showSaleOrderAlert(MainMenuListScreen.this, "Alert", "Any order on this shop ?", "SALE_DATA", position);
		}

	}

	

	@Override
	protected void onRestart() {
		// Redraws rows on return from a child screen, since visits recorded there change how
		// entries appear.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPress();
			return true;
		}
		// Keys other than back are still passed to super.
		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View v) {
		backPress();
	}

	/**
	 * Leaves only when every entry is visited: it then syncs in the background and finishes;
	 * otherwise an alert keeps the user here.
	 */
	private void backPress() {
		if (isVisitedAssetType()) {
			LOG.debug(" #### Menu Screen back press   ####  "
					+ isVisitedAssetType());
			Utils.syncDataInBackGround(MainMenuListScreen.this, true);
			finish();
		} else {
			LOG.debug(" #### Menu Screen back press alert   ####  "
					+ isVisitedAssetType());
			Resources.getResources().showAlert(
					MainMenuListScreen.this,
					getString(R.string.alert_title),
					getString(R.string.visit_all_asset_tracking));
		}
	}

	// True only when every menu entry has been visited for this shop.
	private boolean isVisitedAssetType() {
		// Starts true and any unvisited entry clears it; with an empty menu it stays true, so back
		// always exits.
		boolean flag = true;
		for (int i = 0; i < adapter.getMenuVector().size(); i++) {
			String parentTitle = (String) adapter.getMenuVector().get(i);
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitle,
					"-4")) {
				flag = false;
			}
		}
		return flag;
	}

	private void markRed() {
		MerchandiserDataDao.updateMerchandisorSyncItem(
				UploadAbleDataConteiner.getDataContainer()
						.getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer()
						.getSelectedShopId(), "",
				"0");
	}

	private void repaintScreen() {
		adapter.notifyDataSetChanged();
	}

	
 /**
  * The dialog cannot be cancelled, so the user must pick Yes or No; actionFlag selects the extras
  * passed on Yes, and position is the entry marked on No.
  */
 public void showSaleOrderAlert(Context context,String title, String msg, final String actionFlag,final int position) {

		
		View saleorderView = LayoutInflater.from(
				context).inflate(
				R.layout.custom_dialog_two_buttons, null);
		final TextView tvTitle = (TextView) saleorderView
				.findViewById(R.id.dialoug_title);
		final TextView tvAlertMsg = (TextView) saleorderView
				.findViewById(R.id.alert_text);
		Button yesButton = (Button) saleorderView
				.findViewById(R.id.yes);
		Button noButton = (Button) saleorderView
				.findViewById(R.id.no);
		
		yesButton.setText("YES");
		

		tvTitle.setText(title);
		tvAlertMsg.setText(msg);
		// The listeners are attached after show(); they capture this final reference to dismiss
		// it.
		final AlertDialog alertDialog = new AlertDialog.Builder(
				context).setView(saleorderView)
				.setCancelable(false).show();
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alertDialog.dismiss();

				if (actionFlag.equals("ORDER_DATA")) {
					Intent intent = new Intent(MainMenuListScreen.this, TPOSMCategoryListScreen.class);
					intent.putExtra("request_type", "request_deployment_tposm");
					intent.putExtra("request_type_sale_order", "ORDER_DATA");
					startActivity(intent);
				}
				else if (actionFlag.equals("SALE_DATA")) {
					Intent intent = new Intent(MainMenuListScreen.this, TPOSMCategoryListScreen.class);

					intent.putExtra("request_type", "request_deployment_tposm");
					intent.putExtra("request_type_sale_order", "SALE_DATA");
					startActivity(intent);
				} else {
					Intent intent = new Intent(MainMenuListScreen.this,
							CategoryKPIListScreen.class);
					startActivity(intent);
				}
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only No records a visit here; Yes leaves the entry unvisited on this screen, so
				// backPress still blocks until it is marked.
				markRed(position);
				repaintScreen();
				alertDialog.dismiss();
			}
		});
	}

}
