/*
 * Lets the user choose one remark for the route saved in preferences and, on leaving, applies it
 * to every shop on that route. A choice is kept as a visited-title row of type "2" with an empty
 * shop id, and selectedRemarkId holds its remark id. Tapping a row clears earlier choices, so at
 * most one stays. Back asks to save: Yes deletes the route's merchandiser data, stores one record
 * per shop with the chosen remark and turns on auto setting, while No only deletes the data. Both
 * then finish the screen.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ManualSettingListAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ManualSettingListScreen extends BaseListActivity {
	private ListView listView;
	private ManualSettingListAdapter adapter;
	private String rootId;
	private TextView rootName;
	private String selectedShopTitle = null;
	private int selectedRemarkId;
	private AlertDialog alertDialog;
	 /**
	  * Scratch fields reused to build the time stamp written for each shop.
	  */
	 private Date mydate=new Date();   
	 private SimpleDateFormat sdf;
	 private Calendar calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manuall_list_screen);

		
		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName.setText("");
		rootId = UserPreferences.getPreferences().getUserSelectedRoot(this);
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ManualSettingListAdapter("", rootId,this);
		listView.setAdapter(adapter);
		selectedShopTitle = Resources.getResources().getSelectedShopName();
		// Restores selectedRemarkId from a choice saved earlier; this relies on row i of the
		// adapter matching entry i of getRemarkByType(10).
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {
			String parentTitle = ((Remarks) adapter.getParentTitleVector().get(i))
					.getRemarkTitle();
			if (MerchandiserDataDao.isAssetParentTitleVisited("", rootId, parentTitle,"2")) {
				selectedRemarkId = Utils.parseInteger(((Remarks) LoadDataDao.getRemarkByType(10)
						.get(i)).getRemarkId());
			}
		}
	}

	

	private boolean isVisitedAssetType() {

		// True once any remark row is visited, unlike the main menu, which needs all of them.
		boolean flag = false;
		for (int i = 0; i < adapter.getParentTitleVector().size(); i++) {

			String parentTitle = ((Remarks) adapter.getParentTitleVector().get(i))
					.getRemarkTitle();
			if (MerchandiserDataDao.isAssetParentTitleVisited("", rootId, parentTitle,"2")) {
				flag = true;
			}

		}
		return flag;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// Clears both the remark choice and the off-take visits for the route before marking the
		// tapped row, which keeps a single choice.
		MerchandiserDataDao.removeVisitedAssetTrackingParentByShop("", rootId, "2");

		MerchandiserDataDao.removeVisitedAssetTrackingParentByShop("", rootId, Resources.DATABASE_VISITED_OFF_TAKE);
		MerchandiserDataDao.insertVisitedParentTitle("", rootId,
				((Remarks) adapter.getParentTitleVector().get(position)).getRemarkTitle(),
				"2");
	
		
		// Uses the same index alignment between the adapter rows and getRemarkByType(10) as
		// onCreate.
		selectedRemarkId = Utils.parseInteger(((Remarks) LoadDataDao.getRemarkByType(10)
				.get(position)).getRemarkId());
				repaint();
	}


	private void repaint() {
	
		// A new adapter is built so the rows re-read the visited state from the database.
		adapter = new ManualSettingListAdapter("", rootId,this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
	}


	@Override
	protected void onRestart() {
		super.onRestart();
	}

	/**
	 * Called from a button click, already on the UI thread, so runOnUiThread runs this at once,
	 * before the caller's finish(). For each shop it fills the shared container with route, shop,
	 * channel, remark id and a fresh time stamp, then stores a record with flag "1". With no shop
	 * list nothing is stored, but auto setting is still turned on.
	 */
	private void savingManualShops(final int remarkId1) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				ArrayList<Shop> routesShopList = LoadDataDao.getRouteShopsList(rootId);
				if (routesShopList != null) {
					for(Shop shop : routesShopList){
						calendar = Calendar.getInstance();
						 
							 mydate=calendar.getTime(); 
						 sdf=new SimpleDateFormat(getString(R.string.simple_date_formate));  
						 String currentDate =sdf.format(mydate);
						UploadAbleDataConteiner.getDataContainer().setSelectedRootId(rootId);
						UploadAbleDataConteiner.getDataContainer().setSelectedShopId(shop.id);
						UploadAbleDataConteiner.getDataContainer().setRemarksId(remarkId1);
						UploadAbleDataConteiner.getDataContainer().setShopTimeStamp(currentDate);
						
						UploadAbleDataConteiner.getDataContainer().setSelectedChannelId(shop.chennelId);
						
						Utils.storeDataInDatabase(ManualSettingListScreen.this,
								"1");
						
					}
				}
				
				UserPreferences.getPreferences().setAutoSetting(ManualSettingListScreen.this,true);
				
				
			}
		});
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed: with a remark chosen it asks whether to save; otherwise an
			// alert keeps the user here.
			if (isVisitedAssetType()) {
				showOptionAlert(ManualSettingListScreen.this,
						getString(R.string.alert_title),
						getString(R.string.save_data_alert));
			} else {
				Resources.getResources().showAlert(ManualSettingListScreen.this,
						getString(R.string.alert_title),
						getString(R.string.visit_atleast_one_remark));
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	

	public void showOptionAlert(Context context,String title, String msg) {
		View errorMessgeView = LayoutInflater.from(context).inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView tvTitle = (TextView) errorMessgeView.findViewById(R.id.dialoug_title);
		TextView tvAlertMsg = (TextView) errorMessgeView
				.findViewById(R.id.alert_text);
		
		Button yesButton = (Button) errorMessgeView
				.findViewById(R.id.yes);
		Button noButton = (Button) errorMessgeView
				.findViewById(R.id.no);
		
		
		tvTitle.setText(title);
		tvAlertMsg.setText(msg);
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MerchandiserDataDao.deleteMerchandiser(rootId);
				savingManualShops(selectedRemarkId);
				alertDialog.dismiss();
				finish();
			}
		});

		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				MerchandiserDataDao.deleteMerchandiser(rootId);
				finish();
				alertDialog.dismiss();
			}
		});
		// Kept in a field because both listeners are created before the dialog exists and dismiss
		// it through this reference.
		alertDialog = new AlertDialog.Builder(context)
				.setView(errorMessgeView).show();
	}
	
	
}
