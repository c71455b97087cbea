/*
 * Shows a list of shops chosen by the request_type extra, sorts it by the sort choice saved in
 * UserPreferences, and lets the user search, re-sort and pick a shop. onCreate loads the list
 * through getShoplist and sorts it with loadSort before handing it to ShopsListAdapter, so the
 * first paint is already in order. A row tap checks the device date against the stored server
 * date. It then either requests shop details over the network for uncaptured shops or calls
 * moveNextScreen, which copies the picked shop's fields into the shared UploadAbleDataConteiner
 * and Resources singletons before opening ShopsActionListScreen.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopsListAdapter;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Date;
import java.util.Vector;

/**
 * Acts as its own long-click listener only to swallow long presses; see onItemLongClick.
 */
public class ShopsListScreen extends BaseListActivity implements AdapterView.OnItemLongClickListener{
	private ListView listView;
	private Button add_new_shops;
	private TextView title;
	/**
	 * Route id read from UserPreferences in onCreate; moveNextScreen copies it into the data
	 * container, and onAddClick parses it to an int for the add-shop dialog.
	 */
	private String selectedRootId;
	/**
	 * request_type extra from the starting Intent, or null when absent; it decides which list
	 * loads, the title, and what a tap does.
	 */
	private String requestType;
	private ImageButton ascending,descending,location,search;
	private EditText searchEditTextField;
	private ListView selectedItemLSistView;

	/**
	 * Row index of the last accepted tap; moveNextScreen indexes the adapter's shop vector with
	 * it, so it must be set before that call.
	 */
	private int selectedItemPosition;
	private ShopsListAdapter adapter = null;
	/**
	 * The list as loaded and re-sorted; each sort reassigns it and pushes the result to the
	 * adapter with refreshAdapter.
	 */
	private Vector<Shop> shopVector = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shops_list_screen);
		ascending = (ImageButton) findViewById(R.id.ascending_btn);
		descending = (ImageButton) findViewById(R.id.descending_btn);
		location = (ImageButton) findViewById(R.id.location_btn);
		search = (ImageButton) findViewById(R.id.search_btn);
		searchEditTextField = (EditText) findViewById(R.id.search_text_field);
		add_new_shops = (Button) findViewById(R.id.add_new_shops);
		// getExtras() returns null when the Intent carries no extras, so the resulting exception
		// is caught and requestType falls back to null, which selects the route list and the
		// "Shops on Route" title.
		try {
			requestType = getIntent().getExtras().getString(getString(R.string.request_type));
		} catch (Exception e) {
			requestType = null;
		}
		add_new_shops.setVisibility(View.GONE);
		listView = (ListView) findViewById(android.R.id.list);
		selectedRootId = UserPreferences.getPreferences().getUserSelectedRoot(this);
		title = (TextView) findViewById(R.id.shops_list_id);
		// Sorting must happen before the adapter is built: loadSort reassigns shopVector, and the
		// adapter is created from that result.
		shopVector = getShoplist();
		loadSort();
		adapter = new ShopsListAdapter(this, shopVector);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(this);
		if(requestType!=null&&requestType.equals("uncaptured_shops")){
			title.setText("Uncaptured Shops");
		} else {
			title.setText("Shops on Route");
		}
	}

	/**
	 * Picks the data source by requestType: "abnormal_shops" and "red_flag_shops" each have their
	 * own DAO query, and every other value, including null and "uncaptured_shops", gets the route
	 * shop list from getSelectedRouteShop(-1).
	 */
	public Vector<Shop> getShoplist(){
		Vector<Shop> shopsList = new Vector<Shop>();
		if ("abnormal_shops".equals(requestType)) {
			return LoadDataDao.getAbnormalShopList();
		} else if ("red_flag_shops".equals(requestType)) {
			return LoadDataDao.getRedFlagShopList();
		}
		shopsList = LoadDataDao.getSelectedRouteShop(-1);
		return shopsList;
	}


	@Override
	protected void onListItemClick(ListView listView, View v, int position,
			long id) {
		super.onListItemClick(listView, v, position, id);
		// Blocks selection when the device clock is behind the last server date; for example, if
		// the stored server date is tomorrow, currentDate.before(dt) is true and only the
		// change-date alert appears.
		String prev_date = UserPreferences.getPreferences().getServerDate(this);
		Date currentDate = new Date();
		Date dt = Utils.getDateFromString(prev_date);
		if (currentDate.before(dt)) {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.change_date_alert));
		} else {
			this.selectedItemLSistView = listView;
			this.selectedItemPosition = position;
			// Uncaptured shops first need their details fetched, so the tap sends a network
			// request with the shop id parsed to an int instead of opening the next screen here.
			if(requestType!=null&&requestType.equals("uncaptured_shops")){
				NetManger.sendShopsDetailRequest(this,Utils.parseInteger(((Shop)adapter.getShopsVector().get(selectedItemPosition)).id),UserPreferences.getPreferences().getNoVisitUncapturedShops(this));
			}else{
				moveNextScreen();
			}
		}
	}

	/**
	 * Publishes the selected shop to shared state for the following screens, then starts
	 * ShopsActionListScreen. Every shop field is read from adapter.getShopsVector() at
	 * selectedItemPosition, which onListItemClick sets.
	 */
	public void moveNextScreen(){
		// Clears the coordinates and converted status of a previous shop before the new values are
		// written below.
		UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(null);
		UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(null);
		UploadAbleDataConteiner.getDataContainer().setConvertedShopStatus(null);
		UploadAbleDataConteiner.getDataContainer().setSelectedRootId(selectedRootId);
		// For abnormal and red-flag lists, the route set above is replaced by the shop's own
		// rootId, both in preferences and in the container; other lists keep the user's selected
		// route and are marked not red-flagged.
		if(requestType!= null && (requestType.equals("abnormal_shops") || requestType.equals("red_flag_shops"))){
			if(requestType.equals("red_flag_shops")){
				// Red-flag shops get route type 1 when MerchandiserDataDao finds them in the
				// current route, else 0; both ids go through Utils.parseInteger first.
				if(MerchandiserDataDao.isShopInCurrentRoute(Utils.parseInteger(((Shop)adapter.getShopsVector().get(selectedItemPosition)).id),Utils.parseInteger(((Shop)adapter.getShopsVector().get(selectedItemPosition)).rootId))){
					UploadAbleDataConteiner.getDataContainer().setRouteType(1);
				}else{
					UploadAbleDataConteiner.getDataContainer().setRouteType(0);
				}
				UploadAbleDataConteiner.getDataContainer().setIsRedFlag("Y");
			} else {
				UploadAbleDataConteiner.getDataContainer().setIsRedFlag("N");
			}
			UserPreferences.getPreferences().setUserSelectedRoot(this, ((Shop)adapter.getShopsVector().get(selectedItemPosition)).rootId);
			UploadAbleDataConteiner.getDataContainer().setSelectedRootId(((Shop)adapter.getShopsVector().get(selectedItemPosition)).rootId);
		} else {
			UploadAbleDataConteiner.getDataContainer().setIsRedFlag("N");
		}
		UploadAbleDataConteiner.getDataContainer().setSelectedShopId(((Shop)adapter.getShopsVector().get(selectedItemPosition)).id);
		UploadAbleDataConteiner.getDataContainer().setSelectedDisplayDrive(((Shop)adapter.getShopsVector().get(selectedItemPosition)).isDiskDrive);
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(((Shop)adapter.getShopsVector().get(selectedItemPosition)).isChiilerAvailable);
		UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(((Shop)adapter.getShopsVector().get(selectedItemPosition)).isTakeOffAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedCompetitionAvaiable(((Shop)adapter.getShopsVector().get(selectedItemPosition)).isCompetitionAvailable);
		UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(((Shop)adapter.getShopsVector().get(selectedItemPosition)).getIsRtmAllocated());
		selectedShopAddress = ((Shop)adapter.getShopsVector().get(selectedItemPosition)).shopAddress;
		selectedShopName = ((Shop)adapter.getShopsVector().get(selectedItemPosition)).shop_name;
		
		String chennelId = ((Shop)adapter.getShopsVector().get(selectedItemPosition)).chennelId;
		UploadAbleDataConteiner.getDataContainer().setSelectedChannelId(chennelId);
		// Shop name and address are joined with one space, e.g. "Corner Mart" and "Main Road" give
		// "Corner Mart Main Road".
		Resources.getResources().setSelectedShopName(selectedShopName + " " + selectedShopAddress);
		UploadAbleDataConteiner.getDataContainer().setSelectedShoplatitude(((Shop)adapter.getShopsVector().get(selectedItemPosition)).latitude);
		UploadAbleDataConteiner.getDataContainer().setSelectedShopLongitude(((Shop)adapter.getShopsVector().get(selectedItemPosition)).longitude);
		UploadAbleDataConteiner.getDataContainer().setShopAddress(((Shop)adapter.getShopsVector().get(selectedItemPosition)).shopAddress);
		UploadAbleDataConteiner.getDataContainer().setShopName(((Shop)adapter.getShopsVector().get(selectedItemPosition)).shop_name);
		Resources.getResources().setSelectedShopObj(((Shop)adapter.getShopsVector().get(selectedItemPosition)));
		UploadAbleDataConteiner.getDataContainer().setSelectedShopObj(((Shop)adapter.getShopsVector().get(selectedItemPosition)));
		UploadAbleDataConteiner.getDataContainer().setHangerAvailable(((Shop)adapter.getShopsVector().get(selectedItemPosition)).getHangerAllocated());
		// The trade-letter flag and the three module flags are stored as strings, converted by
		// string concatenation.
		UploadAbleDataConteiner.getDataContainer().setTradeLetter(((Shop)adapter.getShopsVector().get(selectedItemPosition)).getIsTradeLetterAllocated()+"");
		UploadAbleDataConteiner.getDataContainer().setIsTertiaryModuleActive(((Shop)adapter.getShopsVector().get(selectedItemPosition)).getIsTeriaryModuleActive()+"");
		UploadAbleDataConteiner.getDataContainer().setIsAsssetTrackingModuleActive(((Shop)adapter.getShopsVector().get(selectedItemPosition)).getIsAssetTrackingModuleActive()+"");
		UploadAbleDataConteiner.getDataContainer().setIsReModuleActive(((Shop)adapter.getShopsVector().get(selectedItemPosition)).getIsReRegistrationActive()+"");
		Intent intent = new Intent(this, ShopsActionListScreen.class);
		startActivity(intent);
	}

	/**
	 * Name and address of the last shop opened; moveNextScreen sets both and combines them for
	 * Resources.setSelectedShopName.
	 */
	String selectedShopAddress;
	String selectedShopName;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onRestart() {
		// Redraws the rows from the adapter's current data when the user comes back to this screen
		// from another one.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	/**
	 * Applies the saved sort and highlights its button: 0 ascending, 1 descending, 2 by distance
	 * to the current location held in DataHolder. A null or empty list, any other saved value, or
	 * position 2 without a known location leaves the order unchanged and no button highlighted.
	 */
	private void loadSort(){
		if(shopVector != null && shopVector.size()>0){
			int pos = UserPreferences.getPreferences().getSortSelectedPosition(this);
			if(pos == 0){
				ascending.setImageResource(R.drawable.ascending_button_hover);
				shopVector = Utils.ascendingSort(shopVector);
			} else if(pos == 1){
				descending.setImageResource(R.drawable.descending_button_hover);
				shopVector = Utils.descendingSort(shopVector);
			} else if (pos == 2){
				if(DataHolder.getDataHolder().getCurrentLocation() != null){
					shopVector = Utils.sortListByDistance(shopVector, DataHolder.getDataHolder().getCurrentLocation());
					location.setImageResource(R.drawable.location_button_hover);
				}
			}
		}
	}

	/**
	 * Each sort handler saves its position first, so loadSort reapplies it the next time the
	 * screen is created. It then highlights its own button, resets the other two and pushes the
	 * re-sorted list to the adapter.
	 */
	public void onAscendingSortClicked(View v) {
		UserPreferences.getPreferences().setSortSelectedPosition(this, 0);
		ascending.setImageResource(R.drawable.ascending_button_hover);
		descending.setImageResource(R.drawable.descending_button);
		location.setImageResource(R.drawable.location_button);
		shopVector = Utils.ascendingSort(shopVector);
		adapter.refreshAdapter(shopVector);
	}

	public void onDescendingSortClicked(View v) {
		UserPreferences.getPreferences().setSortSelectedPosition(this, 1);
		descending.setImageResource(R.drawable.descending_button_hover);
		ascending.setImageResource(R.drawable.ascending_button);
		location.setImageResource(R.drawable.location_button);
		shopVector = Utils.descendingSort(shopVector);
		adapter.refreshAdapter(shopVector);
	}

	/**
	 * Without a current location nothing is saved or re-sorted; the GPS alert shows and the
	 * previous sort choice stays in preferences.
	 */
	public void onLocationSortClicked(View v) {
		if(DataHolder.getDataHolder().getCurrentLocation() != null){
			UserPreferences.getPreferences().setSortSelectedPosition(this, 2);
			shopVector = Utils.sortListByDistance(shopVector, DataHolder.getDataHolder().getCurrentLocation());
			location.setImageResource(R.drawable.location_button_hover);
			descending.setImageResource(R.drawable.descending_button);
			ascending.setImageResource(R.drawable.ascending_button);
			adapter.refreshAdapter(shopVector);
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.gps_alert));
		}
	}

	/**
	 * Toggles the search field and its button image; text typed in the field is passed to
	 * adapter.filter on every change.
	 */
	public void onSearchBtnClick(View v){
		if(searchEditTextField.getVisibility() == View.VISIBLE){
			search.setImageResource(R.drawable.search_button);
			searchEditTextField.setVisibility(View.GONE);
		}else{
			search.setImageResource(R.drawable.search_button_hover);
			searchEditTextField.setVisibility(View.VISIBLE);
		}
		searchEditTextField.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				adapter.filter(s.toString());
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	
	public void onAddClick(View v) {
		// The dialog gets the adapter as well as the route id parsed to an int.
		Resources.getResources().showAddNewShopAlert(this, adapter, Utils.parseInteger(selectedRootId), -1);
	}
	/**
	 * Returning true consumes the long press, so it does nothing and is not followed by an item
	 * click.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return true;
	}	
}
