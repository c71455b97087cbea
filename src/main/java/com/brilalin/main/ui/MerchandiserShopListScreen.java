/*
 * Lists the shops of the merchandiser named in the launching intent. Tapping a shop stores the
 * root, merchandiser and shop ids and a timestamp in the shared SuperUploadAbleDataConteiner
 * singleton, then opens the camera. Submit sends the upload through NetManger. Cancel offers to
 * save the selection through SupervisorDataDao before closing. Both check the container's shop id,
 * so a shop must be tapped first. The back key is swallowed, so the screen closes through the
 * dialog, or when onResume sees the upload-success flag.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.adapters.MerchandiserShopListAdapter;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SupervisorDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MerchandiserShopListScreen extends BaseListActivity implements OnItemSelectedListener{

	private MerchandiserShopListAdapter adapter;
	private TextView headingText;
	private Spinner remarksSpinner;
	private String selectedMerchandiserId;
	private static final int CAMERA_PIC_REQUEST = 1;
	private Date mydate = new Date();
	private ArrayAdapter<String> spinnerArrayAdapter;
	private SimpleDateFormat sdf;
	private AlertDialog alertDialog;
	private Calendar calendar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchandiser_shoplist_screen);
		
		headingText = (TextView)findViewById(R.id.collection_heading_text);
		// The launcher must put the merchandiser name and id as extras under the keys held in the
		// mer_name and mer_id string resources; getExtras() returns null when the intent carries
		// no extras.
		headingText.setText(getIntent().getExtras().getString(getString(R.string.mer_name)));
		headingText.setSelected(true);
		remarksSpinner = (Spinner)findViewById(R.id.remarks_spinner);

		selectedMerchandiserId = getIntent().getExtras().getString(getString(R.string.mer_id));
		
		adapter = new MerchandiserShopListAdapter(this,selectedMerchandiserId);

		// The remarks spinner adapter starts with no items, and the selection callbacks below do
		// nothing with a choice.
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		remarksSpinner.setAdapter(spinnerArrayAdapter);

		setListAdapter(adapter);
		remarksSpinner.setOnItemSelectedListener(this);
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// A fresh Calendar on each tap stamps the visit with the tap time, formatted by the
		// pattern in the simple_date_formate resource.
		calendar = Calendar.getInstance();
		mydate = calendar.getTime();
		sdf = new SimpleDateFormat(getString(R.string.simple_date_formate));
		String chooseTimeString = sdf.format(mydate);
		
		// Later steps read these values from the singleton. The shop id gates both submit and
		// save, and shop id plus timestamp decide in storeDataInDatabase whether a row is updated
		// or inserted.
		SuperUploadAbleDataConteiner.getDataContainer().setSelectedRootId(UserPreferences.getPreferences().getUserSelectedRoot(this));
		SuperUploadAbleDataConteiner.getDataContainer().setSelectedMerchandisorId(selectedMerchandiserId);

		// Rows of this list are MerchandisorShopsList items, so the cast matches the adapter's
		// items.
		MerchandisorShopsList list = (MerchandisorShopsList)l.getAdapter().getItem(position);
		SuperUploadAbleDataConteiner.getDataContainer().setSelectedShopId(list.getShopId());
		SuperUploadAbleDataConteiner.getDataContainer().setShopTimeStamp(chooseTimeString);
		
		Intent i = new Intent(this, CameraActivity.class); 
		i.putExtra(getString(R.string.image_type),3);
		startActivityForResult(i,CAMERA_PIC_REQUEST);   
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Once Resources reports a successful upload, any later resume closes this screen.
		if(Resources.getResources().isDataUploadedSuccessfully()){
			finish();
		}
	}
	
	public void onSubmitClick(View v){
		// A shop id is only set by tapping a list row, so submit is refused until then; the user
		// id is sent as a one-element array.
		if(SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId()!=null){
			String noData[] = new String[1];
			noData[0] = UserPreferences.getPreferences().getUserId(this);
			if(Utils
					.isNetworkAvailable(this)){
				NetManger
				.sendSupervisorUploadDataRequest(this, Resources.getResources().getUploadData(), noData);
			}else{
				Resources.getResources().showAlert(this,getString(R.string.network_error), getString(R.string.network_unavailable));
			}
		}else{
			Resources.getResources().showAlert(this,getString(R.string.alert_title), getString(R.string.select_shop_before_submit));
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallows a first back press so back cannot leave the screen; a key repeat, with a repeat
		// count above 0, still reaches the default handling.
		if((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0)
			return true;
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Opens ThanksScreen on top without finishing this screen; onResume finishes it later if the
	 * upload-success flag is set.
	 */
	public void launchThanksScreen(){
		Intent	myIntent = new Intent(this, ThanksScreen.class);
		startActivity(myIntent); 
	}
	
	public void onCancelButton(View view){
		showOptionAlert(this,
				getString(R.string.alert_title),
				getString(R.string.save_data_alert));
	}
	
	/**
	 * Builds a two-button dialog from custom_dialog_two_buttons. alertDialog is assigned only
	 * after show() returns, and the listeners read it only on click, so each button dismisses the
	 * dialog that holds it.
	 */
	public void showOptionAlert(Context context,
			String title,
			String message){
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
		alertText.setText(message);
		
		yes.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				// Yes saves and closes only when a shop was tapped; otherwise a second alert
				// appears and this dialog stays open.
				if(SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId()!=null){
					storeDataInDatabase();
					alertDialog.dismiss();
					finish();
				}else{
					Resources.getResources().showAlert(MerchandiserShopListScreen.this, 
							MerchandiserShopListScreen.this.getString(R.string.alert_title), 
							MerchandiserShopListScreen.this.getString(R.string.select_shop_before_save_data));
				}
			}
		});

		no.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {
				// No closes both the dialog and the screen without saving anything.
				alertDialog.dismiss();
				finish();
			}
		});

		AlertDialog ad = new AlertDialog.Builder(context) 
		.setView(customLayout) 
		.show();
		alertDialog = ad;
	}
	
	/**
	 * Writes the container's selection through SupervisorDataDao. A row with the same shop id and
	 * timestamp is updated, otherwise a new one is inserted. The remarks id is turned into a
	 * String by concatenation.
	 */
	public void storeDataInDatabase(){
		if(SupervisorDataDao.isSupervisorDataExist(SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId(), SuperUploadAbleDataConteiner.getDataContainer().getShopTimeStamp())){
			SupervisorDataDao.updateSupervidorDataItems(SuperUploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
					SuperUploadAbleDataConteiner.getDataContainer().getSelectedMerchandisorId(),
					SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					SuperUploadAbleDataConteiner.getDataContainer().getRemarksId()+"",
					SuperUploadAbleDataConteiner.getDataContainer().getShopTimeStamp(),
					SuperUploadAbleDataConteiner.getDataContainer().getShopImage());
		}else{
			SupervisorDataDao.insertSupervisorDataItems(SuperUploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
					SuperUploadAbleDataConteiner.getDataContainer().getSelectedMerchandisorId(),
					SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					SuperUploadAbleDataConteiner.getDataContainer().getRemarksId()+"",
					SuperUploadAbleDataConteiner.getDataContainer().getShopTimeStamp(),
					SuperUploadAbleDataConteiner.getDataContainer().getShopImage());
		}
		// After the supervisor row is written, the shop is recorded as visited with the flag value
		// 1.
		MerchandiserDataDao.insertVisitedShopId(SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				1+"");
	}
	
	@Override
	protected void onRestart() {
		// Asks the list to redraw before the activity restarts, so rows are refreshed on return
		// from the camera or other screens.
		adapter.notifyDataSetChanged();		
		super.onRestart();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
