/*
 * Lists shops whose saved data has not been synced, with an image counter, and starts an upload
 * when the sync flag in Resources is set on entry. onCreate clears that flag before sending
 * anything. It then tries attendance first, sending the merchandiser and supervisor lists in one
 * request, else the saved audit survey, else shows a no-data alert; each send records a sync
 * attempt time. onResume and the delete dialog both call repaintScreen, which reloads the list and
 * counter from the database.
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

import com.brilalin.main.adapters.ShopsSyncListAdapter;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class ShopsListSyncScreen extends BaseListActivity {
	private ListView listView;
	private TextView noImagesSync;
	private Vector<Shop> shopList;
	private ShopsSyncListAdapter adapter = null;
	private AlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shops_list_sync_screen);
		Resources.getResources().setLessCount(0);
		shopList = LoadDataDao.getNonSyncShopList(this);
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ShopsSyncListAdapter(this, shopList);
		listView.setAdapter(adapter);
		noImagesSync = (TextView) findViewById(R.id.no_images_sync);

		// The counter shows the size of the image list fetched with 1, a slash, then the size of
		// the one fetched with 0, e.g. "Images Sync 3/5".
		noImagesSync.setText("Images Sync " + MerchandiserDataDao.getImageDataList(this, Utils.parseInteger("1")).size() +
				"/" + MerchandiserDataDao.getImageDataList(this, Utils.parseInteger("0")).size());

		boolean dataFlag = Resources.getResources().isSyncFlag();
		if(dataFlag){
			// Cleared before any request goes out, so a later onCreate does not start the same
			// upload again unless the flag is set anew.
			Resources.getResources().setSyncFlag(false);
			ArrayList<MerchandiserAttendance> attList = null;
			ArrayList<SupervisorAttendance> supAttList = null;
			attList = LoadDataDao.merchandiserAttendanceList();
			supAttList = LoadDataDao.supervisorAttendanceList();
			AuditSurvey auditSurvey = SyncDao.populateMerchandisorSavedData(this);
			// Only a null attendance list skips attendance; a non-null empty list still sends the
			// attendance request, and supAttList is passed even if null.
			if(attList != null){
				UserPreferences.getPreferences().setSyncAttemptTime(this, Utils.getNewFormatDateTime());
				NetManger.sendMerchandiserAttendanceRequest(this, attList, supAttList);
			} else if(auditSurvey != null){
				sendUploadDataRequest();
			}
			else{
				Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.data_not_available));
			}
		}
	}


/**
 * Stamps the attempt time, then starts the shop data upload through NetManger with false as its
 * flag.
 */
public void sendUploadDataRequest() {
	UserPreferences.getPreferences().setSyncAttemptTime(this, Utils.getNewFormatDateTime());
	NetManger.newUploadShopData(this,false);
}
	
	/**
	 * Uploads saved survey data when there is any, else falls back to syncing images if any exist.
	 * Remaining is set one below total, e.g. 5 non-synced shops give total 5 and remaining 4.
	 */
	private void syncRequestMerchandisingRequest(){
		AuditSurvey auditSurvey = SyncDao.populateMerchandisorSavedData(this);
		if(auditSurvey != null){
			int nonSyncShopsCount = LoadDataDao.getNonSyncShopsCount();
			UploadAbleDataConteiner.getDataContainer().setTotalShopCount(nonSyncShopsCount);
			UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(nonSyncShopsCount - 1);
			String[] obj = new String[1];
			obj[0] = UserPreferences.getPreferences().getUserId(this);
			// The network check is made only on the survey path; image sync is requested without
			// it.
			if(Utils.isNetworkAvailable(this)){
				sendUploadDataRequest();
			} else{
				Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
			}
		} else {
			if(MerchandiserDataDao.getImageDataList(this, Utils.parseInteger("0")).size()>0) {
				NetManger.syncImageData(this,true);
			}
			else {
				Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.data_not_available));
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		repaintScreen();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Uses shopList, which repaintScreen keeps equal to the list last given to the adapter, so
		// the position matches the tapped row.
		showOptionAlert(getString(R.string.to_delete), shopList.get(position),this,getString(R.string.alert_title));

	}

	@Override
	protected void onRestart() {
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	public void repaintScreen(){
		noImagesSync.setText("Images Sync " + MerchandiserDataDao.getImageDataList(this, Utils.parseInteger("1")).size()+
				"/" + MerchandiserDataDao.getImageDataList(this, Utils.parseInteger("0")).size());

		// The reloaded Vector reaches the adapter through refreshAdapter, so deleted or newly
		// synced shops drop out of the view.
		shopList = LoadDataDao.getNonSyncShopList(this);
		adapter.refreshAdapter(shopList);
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ){
		// Finishes on the first back press only, ignoring auto-repeats; the event still passes to
		// super afterward.
		if( (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) ) 
		{ 
			finish();
		}
		return super.onKeyDown(keyCode, event );
	}

	public void onBackClicked(View v) {
		finish();
	}


	/**
	 * Builds a two-button dialog from a custom layout. Yes deletes the shop's saved merchandising
	 * data by id and rootId, repaints, then dismisses; No only dismisses. Both listeners read the
	 * alertDialog field at click time, and that field is assigned when the dialog is shown at the
	 * end of this method.
	 */
	public void showOptionAlert(String msg, final Shop shop, Context context, String title){
		LayoutInflater factory = LayoutInflater.from(context);
		final View custumAlertView = factory.inflate(R.layout.custom_dialog_two_buttons, null);
		TextView heading = (TextView)custumAlertView.findViewById(R.id.dialoug_title);
		TextView alertText = (TextView)custumAlertView.findViewById(R.id.alert_text);
		Button yes = (Button)custumAlertView.findViewById(R.id.yes);
		Button no = (Button)custumAlertView.findViewById(R.id.no);
		heading.setText(title);
		alertText.setText(getString(R.string.are_you_sure) +msg+"?");
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MerchandiserDataDao.deleteMerchandisorByShopId(shop.id, shop.rootId);
				repaintScreen();
				alertDialog.dismiss();
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog = new AlertDialog.Builder(context).setView(custumAlertView).show();	
	}
}
