/*
 * Shows the shops whose data is not yet synced and lets the user delete one after confirming. It
 * uploads saved data from a menu item, or once on creation when the sync flag is set. For an
 * upload, startProgressBar stores the shop total in UploadAbleDataConteiner and starts MyTask.
 * MyTask polls the Resources counter, reset to zero in onCreate, each second and shows it in a
 * progress dialog. When the counter reaches the total, the task closes the dialog, records the
 * sync success time and opens ThanksScreen. The list is reloaded from LoadDataDao on every resume
 * and after each delete.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.NonSyncShopsListAdapter;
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

public class NonSyncShopsListScreen extends BaseListActivity {

	private NonSyncShopsListAdapter adapter=null;
	private Vector<Shop> shopList = null;
	private AlertDialog alertDialog;
	/**
	 * Static, so MyTask and onDestroy reach the dialog of the last started upload; MyTask's loop
	 * also stops once the dialog is no longer showing.
	 */
	public static ProgressDialog progressBar;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nonsync_shops_list_screen);
		
		// Resets the counter MyTask compares with the shop total, so each screen starts at zero
		// uploaded shops.
		Resources.getResources().setLessCount(0);
		
		try {
			// On failure shopList keeps its previous value, null on first load, and that value
			// goes both to the alert helper and to the adapter.
			shopList = LoadDataDao.getNonSyncShopList(this);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(this, shopList);
		}

		listView = (ListView) findViewById(android.R.id.list);
		adapter = new NonSyncShopsListAdapter(this, shopList);
		listView.setAdapter(adapter);
		
		// The flag is cleared first, so it triggers only one automatic sync until something sets
		// it again. An attendance list, when present, is sent before shop data; otherwise saved
		// shop data is uploaded, or the user is told none is available.
		if(Resources.getResources().isSyncFlag()){
			Resources.getResources().setSyncFlag(false);
			ArrayList<MerchandiserAttendance> mArrayList = LoadDataDao.merchandiserAttendanceList();
			ArrayList<SupervisorAttendance> sArrayList = LoadDataDao.supervisorAttendanceList();
			AuditSurvey oAuditSurvey = SyncDao.populateMerchandisorSavedData(this);

			if(mArrayList !=  null){
				UserPreferences.getPreferences().setSyncAttemptTime(this, Utils.getNewFormatDateTime());
				NetManger.sendMerchandiserAttendanceRequest(this,mArrayList,sArrayList);
			}else if(oAuditSurvey !=  null){
				sendUploadDataRequest();
			}else{
				Resources.getResources().showAlert(this,getString(R.string.alert_title), getString(R.string.data_not_available));
			}
		}
	}
	
	/**
	 * Order matters: executeOnExecutor runs MyTask's onPreExecute synchronously, so progressBar
	 * exists and is showing before NetManger starts the upload that advances the counter.
	 */
	public void sendUploadDataRequest(){
		UserPreferences.getPreferences().setSyncAttemptTime(this, Utils.getNewFormatDateTime());
		startProgressBar();
		NetManger.uploadShopData(this, false);
	}
	
	/**
	 * Stores the unsynced shop total and that total minus one as the remaining count, e.g. 5 shops
	 * give 4 remaining, then uploads only if the network is available.
	 */
	private void syncRequestTertiaryRequest(){
		if(SyncDao.populateMerchandisorSavedData(this) !=  null){
			int shopTotalCount =0;
			shopTotalCount = LoadDataDao.getNonSyncShopsCount();

			UploadAbleDataConteiner.getDataContainer().setTotalShopCount(shopTotalCount);
			int remainingShopCount = shopTotalCount-1;
			UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(remainingShopCount);


			String noData[] = new String[1];
			noData[0] = UserPreferences.getPreferences().getUserId(this);
			if(Utils
					.isNetworkAvailable(this)){

				sendUploadDataRequest();

			}else{
				Resources.getResources().showAlert(this,getString(R.string.network_error), getString(R.string.network_not_available));
			}
		}else{
			Resources.getResources().showAlert(this,getString(R.string.alert_title), getString(R.string.data_not_available));
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Runs on every resume, including right after onCreate, and replaces the adapter so
			// the list matches the database again.
			shopList = LoadDataDao.getNonSyncShopList(this);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(this, shopList);
		}
		adapter = new NonSyncShopsListAdapter(this, shopList);
		listView.setAdapter(adapter);
	}
	
	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		// Positions match shopList because the adapter was built from the same vector.
		showOptionAlert(getString(R.string.to_delete), shopList.get(position), this, getString(R.string.alert_title));
	}
	
	@Override
	protected void onRestart() {
		adapter.notifyDataSetChanged();		
		super.onRestart();
	}

	/**
	 * Empty here; MyTask opens ThanksScreen itself once the upload count is complete.
	 */
	public void launchThanksScreen(){

	}
	
	/**
	 * Called after a delete: reloads the shops and swaps in a new adapter, as onResume does.
	 */
	public void repaintScreen(){
		try {
			shopList = LoadDataDao.getNonSyncShopList(this);
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(this, shopList);
		}
		adapter = new NonSyncShopsListAdapter(this, shopList);
		listView.setAdapter(adapter);
		listView.invalidate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press finishes the screen and is still passed to the default handler.
		if((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onBackClicked(View view){
		finish();
	}
	
	/**
	 * Asks to confirm deleting shopData's records; the message is the are_you_sure text, then
	 * deleteText and a question mark. alertDialog is assigned after show() returns and read only
	 * when a button is clicked.
	 */
	public void showOptionAlert(String deleteText,
			final Shop shopData,
			Context context,
			String title){
		LayoutInflater li;
		View customLayout;
		TextView dialogTitle,
		alertText;
		Button yes,
		no;

		li = LayoutInflater.from(context);
		customLayout = li.inflate(R.layout.custom_dialog_two_buttons, null);

		dialogTitle = (TextView)customLayout.findViewById(R.id.dialoug_title);
		alertText = (TextView)customLayout.findViewById(R.id.alert_text);
		yes = (Button)customLayout.findViewById(R.id.yes);
		no = (Button)customLayout.findViewById(R.id.no);

		dialogTitle.setText(title);
		alertText.setText(getString(R.string.are_you_sure)+deleteText+"?");
		
		yes.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				// Deletes by both shop id and root id, then reloads the list before closing the
				// dialog.
				MerchandiserDataDao.deleteMerchandisorByShopId(shopData.id,shopData.rootId);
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

		AlertDialog ad = new AlertDialog.Builder(context) 
		.setView(customLayout) 
		.show();
		alertDialog = ad;
		}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the single sync item with id 0 and order 1, which onMenuItemSelected matches.
		menu.add(0, 0, 1, getString(R.string.sync_data));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		int id = item.getItemId();
		if (id == 0) {
			// Uploads only when saved data exists and the network is available; unlike
			// sendUploadDataRequest, this path starts no progress dialog.
			if(SyncDao.populateMerchandisorSavedData(this) !=  null){
				int nonSyncShopsCount = 0;
				nonSyncShopsCount = LoadDataDao.getNonSyncShopsCount();
				
				String noData[] = new String[1];
				noData[0] = UserPreferences.getPreferences().getUserId(this);
				if(Utils
						.isNetworkAvailable(this)){
					NetManger.sendUploadDataRequest(this, Resources.getResources()
							.getUploadData(), noData);
				}else{
					Resources.getResources().showAlert(this,getString(R.string.network_error), getString(R.string.network_not_available));
				}
			}else{
				Resources.getResources().showAlert(this,getString(R.string.alert_title), getString(R.string.data_not_available));
			}
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onDestroy() {
		// The upload goes on without this screen, but its progress dialog closes with it, so the
		// task stops instead of touching a dialog whose window is gone.
		if (progressBar != null) {
			progressBar.dismiss();
		}
		super.onDestroy();
	}

	// Polls the uploaded-shop counter once a second and shows it as progress until all shops are sent.
	class MyTask extends AsyncTask<Integer, Integer, String> {

		private Context context;

		MyTask(Context context){
			this.context = context;
		}
		
		@Override
		protected String doInBackground(Integer... params) {
			// The task ends when the counter updated by the upload reaches the total in params[0],
			// or when the dialog was closed, as an upload error or this screen's end does.
			while (Resources.getResources().getLessCount() < params[0] && progressBar.isShowing()) {
				try {
					// Progress is published before each one-second sleep, so the first value shows
					// at once. With the counter at 0 and a total of 0 the loop never starts, so
					// onProgressUpdate never divides by zero.
					publishProgress(Resources.getResources().getLessCount(), params[0]);
					Thread.sleep(1*1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Null marks a task that ended because the dialog closed rather than because all shops
			// were counted.
			return Resources.getResources().getLessCount() >= params[0] ? "Task Completed." : null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread. Once all shops are counted it closes the dialog, records the
			// success time and opens the thanks screen; a stopped task does none of these.
			if (result == null) {
				return;
			}
			progressBar.dismiss();
			UserPreferences.getPreferences().setSyncSuccessTime(context, Utils.getNewFormatDateTime());
			Intent	myIntent = new Intent(context, ThanksScreen.class);
			context.startActivity(myIntent); 
		}

		@Override
		protected void onPreExecute() {
			progressBar = new ProgressDialog(new ContextThemeWrapper(context,android.R.style.Theme_DeviceDefault));
			// Not cancelable, so back cannot close it; only dismiss calls close it.
			progressBar.setCancelable(false);
			progressBar.setMessage("Data uploading ...");
			progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressBar.setProgress(0);
			// The bar runs from 0 to 100, so onProgressUpdate turns the counts into a percentage.
			progressBar.setMax(100);
			progressBar.show();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			float per = 0;
			// E.g. 3 of 8 shops sent gives 100*3/8 = 37.5, shown as 37 because the cast truncates.
			per = (float)(100* (float)values[0]/(float)values[1]);
			progressBar.setProgress((int) per);
		}
	}
	
	/**
	 * Counts the unsynced shops, stores the total in UploadAbleDataConteiner and passes it to
	 * MyTask as params[0]. The thread pool executor lets the polling run beside other AsyncTasks
	 * instead of queuing behind them on the default serial executor.
	 */
	public void startProgressBar(){
		int shopCount = 0;
		shopCount = LoadDataDao.getNonSyncShopsCount();

		UploadAbleDataConteiner.getDataContainer().setTotalShopCount(shopCount);
		int totalShopCount = UploadAbleDataConteiner.getDataContainer().getTotalShopCount();
		MyTask mt = new MyTask(this);
		mt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,totalShopCount);
	}
}
