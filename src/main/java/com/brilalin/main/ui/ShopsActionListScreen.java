/*
 * Shows the action menu for the currently selected shop and turns each tap into a screen change, a
 * picture request or a database write. The selected shop travels between screens through two
 * shared singletons: Resources holds the shop object and display name, and UploadAbleDataConteiner
 * collects the ids and flags that are stored later. The remark dialog fills that container and
 * then either asks for confirmation or starts the camera with one of two request codes.
 * onActivityResult picks up from there by request code. Every dialog is kept in the single
 * alertDialog field, which its Yes and No handlers dismiss through.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.ShopsActionListAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

/**
 * List screen whose rows come from ShopsActionListAdapter. The first row always opens the shop;
 * every other row is matched by its visible label.
 */
public class ShopsActionListScreen extends BaseListActivity {

	private ListView listView;
	private Calendar calendar;
	private SimpleDateFormat sdf;
	private TextView shopName;
	private ShopsActionListAdapter adapter;
	/**
	 * Holds whichever dialog was shown last, because each show method overwrites it. Button
	 * handlers dismiss through this field, so they close the most recent dialog.
	 */
	private AlertDialog alertDialog;
	/**
	 * The two request codes tell onActivityResult which camera flow is returning: 1337 leads on to
	 * the KPI screens, 1338 stores or records a remark.
	 */
	private static final int CAMERA_PIC_REQUEST = 1337;
	private static final int CAMERA_SHOP_REQUEST = 1338;
	private ListView selectedItemLSistView;
	/*
	 * Variable declaration for geting user select values
	 * in MenuItem
	 */
	private int selectedRemarkId;
	/**
	 * Set from the container in onCreate and again from the shop object when a remark is picked.
	 * onActivityResult writes it back into the container.
	 */
	private String selectedShopID;
	private String selectedDisplayDrive;
	private String selectedChillerAvailable;
	private String selectedTakeOffAvailable;
	private String selectedCompetitionAvailable;
	private String selectedRootId;
	private String selectedIsRtmAllocated;
	private String selectedIsPOPActive;
	/**
	 * Stays null until a remark is picked in the menu dialog. The CAMERA_PIC_REQUEST result reads
	 * its name, address and channel, so that flow depends on a remark having been picked first.
	 */
	private com.brilalin.main.bo.Shop shopListObject;
	private String selectedIsRetailerActive;
	private int selectedItemPosition;
	/**
	 * Counts menu-key presses while the remark dialog is open, so that a second press closes it.
	 */
	private int dialogCounter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.shop_actions_list_screen);

		calendar = Calendar.getInstance();
		// Pattern gives the full month name, a two-digit day and a four-digit year.
		sdf = new SimpleDateFormat("MMMM dd, yyyy");
		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(getString(R.string.options));
		shopName.setSelected(true);
		// The container must already hold the shop and root ids before this screen starts, because
		// the adapter is built from them.
		selectedShopID = UploadAbleDataConteiner.getDataContainer()
				.getSelectedShopId();
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ShopsActionListAdapter(this, selectedShopID,
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		listView.setAdapter(adapter);
		// The root id comes from user preferences, not from the container. The remark flow later
		// copies it into the container.
		selectedRootId = UserPreferences.getPreferences().getUserSelectedRoot(
				this);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Both providers are checked once per tap. If no location service is returned, both flags
		// stay false, so every location-dependent row shows the settings alert.
		boolean isGPSEnabled=false;
		boolean isNetworkEnabled=false;
		LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE); 
		if(locManager != null){
			 isGPSEnabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			 isNetworkEnabled = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}

		 
		super.onListItemClick(l, v, position, id);
		selectedItemLSistView = l;
		// Copies the tapped shop's id from Resources into the container, so that later screens and
		// DAO calls work on this shop.
		UploadAbleDataConteiner.getDataContainer().setSelectedShopId(
				Resources.getResources().getSelectedShopObj().id);
		// Position 0 opens the shop whatever its label says; the remaining rows are compared by
		// text.
		if (position == 0) {
			openShop();
		} else if (adapter.getItem(position).equals(getString(R.string.shop_fascia))) {

			NetManger.sendShopImageRequest(this);
		} else if (adapter.getItem(position).equals(
				getString(R.string.get_directions))) {
			// Directions open MainActivity with screen type 1; the fallback branch below passes 2
			// under the literal key "screenType".
			Bundle bundle = new Bundle();
			bundle.putInt(getString(R.string.screen_type),
					1);
			if(!isGPSEnabled){
				Utils.getInstance().showSettingsAlert(ShopsActionListScreen.this);
			}
			else{
			Intent maintab = new Intent(this, MainActivity.class);
			maintab.putExtras(bundle);
			startActivity(maintab);
			}
		} else if (adapter.getItem(position).equals(
				getString(R.string.rtm_visit_frequency))) {
			startActivity(new Intent(this, RTMActionListScreen.class));
		}
		else if (adapter.getItem(position).equals("Get Routes")) {
			Intent mainActivity = new Intent(ShopsActionListScreen.this, MapRouteActivity.class);			
			
			// GPS is preferred over the network provider. For example, with GPS off and network
			// on, the route screen gets NETWORK_PROVIDER; with both off, only the settings alert
			// appears.
			if(!isGPSEnabled && !isNetworkEnabled){
				Utils.getInstance().showSettingsAlert(ShopsActionListScreen.this);
			}
			else if(isGPSEnabled)
			{
				mainActivity.putExtra("provider", LocationManager.GPS_PROVIDER);
				startActivity(mainActivity);
				}
			else if(isNetworkEnabled){
				mainActivity.putExtra("provider", LocationManager.NETWORK_PROVIDER);
				startActivity(mainActivity);
			}
			
		}
		else {
			// Any label not matched above lands here and needs GPS just like the directions row.
			Bundle bundle = new Bundle();
			bundle.putInt("screenType", 2);
			if(!isGPSEnabled){
				Utils.getInstance().showSettingsAlert(ShopsActionListScreen.this);
			}
			else{
			Intent maintab = new Intent(this, MainActivity.class);
			maintab.putExtras(bundle);
			startActivity(maintab);
			}
		}

	}

	@Override
	protected void onRestart() {
		// Refreshes the rows when the user comes back, so that row state reflects anything later
		// screens changed.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Closes the screen without writing anything to the container or the database.
	 */
	public void onCancelButton(View v) {
		finish();
	}

	/**
	 * Builds a dialog that lists the type-1 remarks under the selected shop's name. Picking one
	 * copies the shop's flags into the container and then branches on the remark id.
	 */
	private void showCustomMenuItemDiaog() {

		MenuItemsAdapter menuAdapter = new MenuItemsAdapter(this,
				Utils.convertToStringArray(LoadDataDao
						.getRemarkByType(1)));
		LayoutInflater li = LayoutInflater.from(this);
		View CustomMenuDialogView = li.inflate(R.layout.menuitem_dialog_view,
				null);
		ListView menuListView = (ListView) CustomMenuDialogView
				.findViewById(R.id.list);
		TextView shopHeading = (TextView) CustomMenuDialogView
				.findViewById(R.id.collection_heading_text);
		shopHeading.setText(Resources.getResources().getSelectedShopName());
		shopHeading.setSelected(true);
		menuListView.setAdapter(menuAdapter);
		menuListView
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				/*
				 * Store the selected shop's data in the upload data container,
				 * then either take a picture or confirm the remark.
				 */
				final Vector<Remarks> menu = LoadDataDao
						.getRemarkByType(1);
				// The tap position indexes a fresh query of the same type-1 remarks. This relies
				// on that query returning rows in the same order as when the adapter was built.
				selectedRemarkId = Utils.parseInteger(menu.get(position)
						.getRemarkId());
				shopListObject = Resources.getResources().getSelectedShopObj();
				selectedShopID = shopListObject.id;
				selectedDisplayDrive = shopListObject.isDiskDrive;
				selectedChillerAvailable = shopListObject.isChiilerAvailable;
				selectedTakeOffAvailable = shopListObject.isTakeOffAvailable;
				selectedCompetitionAvailable = shopListObject.isCompetitionAvailable;
				selectedIsRtmAllocated = shopListObject.getIsRtmAllocated();
				selectedIsPOPActive = shopListObject.getIsPOPActive();
				selectedIsRetailerActive = shopListObject
						.getIsRetailerRemarkActive();
				// The container is filled before branching, so both the camera flows and the
				// confirmation alert find the shop's data already in place.
				UploadAbleDataConteiner.getDataContainer().setRemarksId(
						selectedRemarkId);
				UploadAbleDataConteiner.getDataContainer().setShopTimeStamp(
						Utils.getCurrentDateTime());
				UploadAbleDataConteiner.getDataContainer().setSelectedShopId(
						selectedShopID);
				UploadAbleDataConteiner.getDataContainer().setSelectedRootId(
						selectedRootId);
				UploadAbleDataConteiner.getDataContainer()
						.setOffTakeDelivery(selectedTakeOffAvailable);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedCompetitionAvaiable(
								selectedCompetitionAvailable);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerAvaiable(selectedChillerAvailable);
				UploadAbleDataConteiner
						.getDataContainer()
						.setSelectedChillerVerificationTAb(
								shopListObject.isChillerVerificationTab);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedShopGroupId(
								shopListObject.getShopGroupId());
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedIsRtmAllocated(selectedIsRtmAllocated);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedIsPOPAllocated(selectedIsPOPActive);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedIsRetailerAllocated(
								selectedIsRetailerActive);
				UploadAbleDataConteiner
						.getDataContainer()
						.setIsAdditionalPicAllocated(
								shopListObject.getIsAdditionalPicTab());
				UploadAbleDataConteiner.getDataContainer().setIsGondolaActive(
						shopListObject.getIsGondolaActive());

				 // Remarks 3, 2, 6 and 60 take a shop picture under CAMERA_SHOP_REQUEST. On its
				 // result, 60 opens the not-allowed remarks list and the others are stored
				 // directly.
				 if (selectedRemarkId == 3
						|| selectedRemarkId == 2
						|| selectedRemarkId == 6
						|| selectedRemarkId == 60) {
					Intent intent = new Intent(ShopsActionListScreen.this,
							CameraActivity.class);
					intent.putExtra(getString(R.string.image_type),
							0);
					startActivityForResult(intent, CAMERA_SHOP_REQUEST);

				} else if (selectedRemarkId == 6
						|| selectedRemarkId == 5
						|| selectedRemarkId == 4) {
					 // These remarks take no picture, so the image and its timestamp are cleared.
					 // That keeps a picture left in the shared container by an earlier shop from
					 // being stored with this remark. Remark 5 asks about removing the shop; the
					 // others ask about the shop not being found.
					 String message;
					 if(selectedRemarkId == 5){
						 UploadAbleDataConteiner.getDataContainer().setShopImage(null);
						 UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
						 message =  getString(R.string.shop_to_be_removed);
					 }else{
						 UploadAbleDataConteiner.getDataContainer().setShopImage(null);
						 UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
						  message=  getString(R.string.shop_not_found);
					 	} 
				     showOptionAlert(message, ShopsActionListScreen.this, getString(R.string.alert_title));
				} else if (selectedRemarkId == 1) {

					// Remark 1 goes through CAMERA_PIC_REQUEST, whose result opens the category
					// KPI list.
					Intent intent = new Intent(ShopsActionListScreen.this,
							CameraActivity.class);
					intent.putExtra(getString(R.string.image_type),
							0);
					startActivityForResult(intent, CAMERA_PIC_REQUEST);
				} 
			}
		});
		DialogInterface.OnKeyListener menuItemKeyListenr= new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// Only the key-down half of a menu press is counted, so one press adds one.
			if(keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN){
				dialogCounter++;
			}
		// Trace: the first menu press makes the counter 1 and nothing happens; the second makes it
		// 2, which resets it and dismisses the dialog. Back dismisses at once. Returning false
		// lets default key handling continue.
		if(	((alertDialog != null ) && (dialogCounter >= 2 )) || keyCode==KeyEvent.KEYCODE_BACK) {
			dialogCounter= 0;
			dialog.dismiss();
		}
			return false;
			}
		};
		AlertDialog.Builder alert = new AlertDialog.Builder(this).setOnKeyListener(menuItemKeyListenr);
		alertDialog = alert.setView(CustomMenuDialogView).show();

	}
	/**
	 * A stored-data status of 1 means this shop and root already have saved data, so the user is
	 * asked before it is overwritten. Any other status proceeds directly.
	 */
	private void openShop() {
		String shopId = Resources.getResources().getSelectedShopObj().id;
		String rootId = Resources.getResources().getSelectedShopObj().rootId;
		if (MerchandiserDataDao.isShopExist(shopId,rootId) == 1) {
			shopOverwriteAlert(shopId,rootId, this,
					getString(R.string.alert_title),
					getString(R.string.overwrite_shop_alert));
		} else {
			moveNextScreen();
		}
	}
	private void moveNextScreen(){
		// An isOffLine value of "N" sends the user to GpsCoordinates with request type 1 and the
		// shop's coordinates. Any other value skips location capture and opens the remarks screen.
		// finish() removes this screen from the back stack in both cases.
		if (UserPreferences.getPreferences().isOffLine(ShopsActionListScreen.this).equals("N")) {
			Intent intent = new Intent(this, GpsCoordinates.class);
			intent.putExtra("RequestType", 1);
			intent.putExtra(getString(R.string.Latitude), Resources
					.getResources().getSelectedShopObj().latitude);
			intent.putExtra(getString(R.string.Longitude), Resources
					.getResources().getSelectedShopObj().longitude);
			startActivity(intent);
		} else {
			startActivity(new Intent(this, ShopRemarksScreen.class));
		}
		finish();
	}
	public void showOptionAlert(final String name, final Context context, String title) {

		LayoutInflater li = LayoutInflater.from(context);
		View confirmDialogView = li.inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView dialougTitle = (TextView) confirmDialogView
				.findViewById(R.id.dialoug_title);
		TextView alertText = (TextView) confirmDialogView
				.findViewById(R.id.alert_text);
		Button yesButton = (Button) confirmDialogView.findViewById(R.id.yes);
		Button noButton = (Button) confirmDialogView.findViewById(R.id.no);
		dialougTitle.setText(title);
		// The question is built around the passed text; for example, a name of "X" shows "Are you
		// sure X?".
		alertText.setText("Are you sure " +name+"?");

		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {			
				// A status of 0 or 1 updates the existing visited row with "1"; any other value
				// inserts a new one. Both ids are read from the container, which the remark dialog
				// filled.
				if(MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer()
						.getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 0
						||MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer()
								.getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) == 1 ){
					MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),"1");
				}			
				else{	
					MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer()
							.getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),"1");
				}
				// Stores the collected container data with status "1" before the screen closes.
				Utils.storeDataInDatabase(ShopsActionListScreen.this,"1");
				finish();
				adapter.notifyDataSetChanged();
				alertDialog.dismiss();
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				alertDialog.dismiss();					
			}
		});

		android.app.AlertDialog.Builder alert = new AlertDialog.Builder(context);
		// Assigning here replaces the reference to the remark dialog, so the Yes and No handlers
		// above dismiss this confirmation dialog.
		alertDialog = alert.setView(confirmDialogView).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This case means that is request were sent to open the camera and get
		// some pictures using camera intent.
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
		if (resultCode == RESULT_OK) {

				UploadAbleDataConteiner.getDataContainer().setSelectedRootId(
						selectedRootId);
				UploadAbleDataConteiner.getDataContainer().setSelectedShopId(
						selectedShopID);
				UploadAbleDataConteiner.getDataContainer().setSelectedDisplayDrive(
						selectedDisplayDrive);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedChillerAvaiable(selectedChillerAvailable);
				UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(
						selectedTakeOffAvailable);
				UploadAbleDataConteiner.getDataContainer()
						.setSelectedCompetitionAvaiable(
								selectedCompetitionAvailable);
				UploadAbleDataConteiner.getDataContainer()
				.setSelectedIsRtmAllocated(
						selectedIsRtmAllocated);
				UploadAbleDataConteiner.getDataContainer()
				.setSelectedIsRtmAllocated(
						selectedIsRtmAllocated);
				Intent intent = new Intent(ShopsActionListScreen.this,
						CategoryKPIListScreen.class);
				// The display name is the trimmed shop name, a space and the trimmed address. For
				// example, "A" and " B " become "A B".
				Resources.getResources().setChennelName(
						shopListObject.chennelName);
				Resources.getResources().setSelectedShopName(
						shopListObject.shop_name.trim()
								+ " "
								+ shopListObject.shopAddress
										.trim());
				startActivity(intent);
				finish();
			} 
		} else if (requestCode == CAMERA_SHOP_REQUEST && resultCode == RESULT_OK) {
		
			// Remark 60 continues to the not-allowed remarks list with request type 1; any other
			// shop-picture remark is stored with status "1" and the screen closes.
			if(selectedRemarkId==60){
				Intent intent=new Intent(this,ShopkeeperDidNotAllowRemarksListScreen.class);
				intent.putExtra(getString(R.string.request_type), 1);
				startActivity(intent);
				finish();
			}else{
			Utils.storeDataInDatabase(this,"1");			
			finish();

			}
		}
		// Cancelled or unknown results reach only this refresh.
		adapter.notifyDataSetChanged();
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Asks before replacing a shop's stored data. Yes deletes the stored rows for this shop and
	 * root and then follows the same path as a new shop; No keeps the data and stays on this
	 * screen.
	 */
	private void shopOverwriteAlert(final String shopId,
			final String rootId,final Context context, String title, String message) {

		LayoutInflater li = LayoutInflater.from(context);
		View confirmDialogView = li.inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView dialougTitle = (TextView) confirmDialogView
				.findViewById(R.id.dialoug_title);
		TextView alertText = (TextView) confirmDialogView
				.findViewById(R.id.alert_text);
		Button yesButton = (Button) confirmDialogView.findViewById(R.id.yes);
		Button noButton = (Button) confirmDialogView.findViewById(R.id.no);
		dialougTitle.setText(title);
		alertText.setText(message);

		yesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {			
				adapter.notifyDataSetChanged();
				//Shop exists, so delete its stored data before reopening it
				MerchandiserDataDao.deleteMerchandisorByShopId(shopId, rootId);
				// Dismissed before moveNextScreen, because that method finishes this activity.
				alertDialog.dismiss();
				moveNextScreen();
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				alertDialog.dismiss();					
			}
		});

		android.app.AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alertDialog = alert.setView(confirmDialogView).show();
	}
}
