/*
 * Lists the RTM categories of the selected shop through RTMActionListAdapter and records one
 * remark per category. Tapping a row saves its position and opens a dialog of remarks of type 12.
 * Picking a remark marks the category visited and stores the remark against the current survey.
 * The Back key and the cancel button both run backPress, which closes the screen only once every
 * listed category is marked visited. The alertDialog and mainListPosition fields are shared
 * between the row click and the dialog handlers.
 */
package com.brilalin.main.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.RTMActionListAdapter;
import com.brilalin.main.bo.RTMCategory;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/*Menu Item list manage here*/
public class RTMActionListScreen extends BaseListActivity {

	private Calendar calendar;
	private SimpleDateFormat sdf;

	/**
	 * Counts Menu key presses while the remark dialog is open; it is reset to 0 whenever the key
	 * listener closes the dialog.
	 */
	private int dialogCounter = 0;
	/**
	 * Set on each row tap and read later by the dialog's item click, which uses it to pick the
	 * category to mark.
	 */
	private int mainListPosition = 0;

	private Shop shopObject;

	private TextView shopName;
	/**
	 * Holds the most recently shown dialog; both dialog builders overwrite it, so each dismiss
	 * acts on whichever dialog was shown last.
	 */
	private AlertDialog alertDialog;
	private ListView listView;
	private RTMActionListAdapter adapter;

	private Date mydate = new Date();
	private int selectedRemarkId;
	private String assetTypeId;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_actions_list_screen);

		calendar = Calendar.getInstance();
		mydate = calendar.getTime();
		sdf = new SimpleDateFormat("MMMM dd, yyyy");

		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(getString(R.string.options));
		shopName.setSelected(true);

		listView = (ListView) findViewById(android.R.id.list);

		shopObject = Resources.getResources().getSelectedShopObj();
		
		adapter = new RTMActionListAdapter(this, shopObject.id, shopObject.rootId);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		// The position must be stored before the dialog opens, because the dialog's click handler
		// runs later and has no other way to know the row.
		mainListPosition = position;
		openRTMRemarks();
	}

	@Override
	protected void onRestart() {
		// Refreshes the rows when the screen comes back, so visited marks written in the meantime
		// are drawn.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Runs the same visited check as the cancel button. The key event is consumed here.
			backPress();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void onCancelButton(View view) {
		backPress();
	}

	private void repaint() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Titles are written in the vector's iteration order, so index i of the array is the title of
	 * remark i; an empty vector gives an empty array.
	 */
	public String[] convertToStringArray(Vector<Remarks> array) {
		String[] collectionListItems = new String[array.size()];

		int i = 0;
		for (Remarks remarks : array) {
			collectionListItems[i] = remarks.getRemarkTitle();
			i++;
		}

		return collectionListItems;
	}


	private void showCustomMenuItemDiaog() {

		Vector<Remarks> remarks = LoadDataDao.getRemarkByType(12);
		MenuItemsAdapter menuItemsAdapter = new MenuItemsAdapter(RTMActionListScreen.this, convertToStringArray(remarks));

		//use custom layout for menuitem_dialog_view
		LayoutInflater inflater = LayoutInflater.from(RTMActionListScreen.this);
		@SuppressLint("InflateParams") View view = inflater.inflate(R.layout.menuitem_dialog_view, null);

		//set data to listview
		ListView listView = (ListView) view.findViewById(R.id.list);
		TextView headingTextView = (TextView) view.findViewById(R.id.collection_heading_text);
		headingTextView.setText(Resources.getResources().getSelectedShopName());
		headingTextView.setSelected(true);

		listView.setAdapter(menuItemsAdapter);
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

				// The remarks are reloaded and indexed by the clicked position, which relies on
				// this query returning the same order that built the titles.
				Vector<Remarks> remarks = LoadDataDao.getRemarkByType(12);
				selectedRemarkId = Utils.parseInteger(remarks.get(position).getRemarkId());

				// Only the first remark picked for a category is stored; once the category is
				// marked visited, later picks just refresh the list and close the dialog.
				if(!MerchandiserDataDao.isAssetParentTitleVisited(shopObject.id, shopObject.rootId, adapter.getCategoryList().get(mainListPosition).getCategoryTitle(), Resources.DATABASE_VISITED_RTM)){

					MerchandiserDataDao.insertVisitedParentTitle(shopObject.id, shopObject.rootId, adapter.getCategoryList().get(mainListPosition).getCategoryTitle(), Resources.DATABASE_VISITED_RTM);
					// The survey id is looked up from the selected shop id, root id and shop
					// timestamp held in the data container.
					MerchandiserDataDao.insertMerchandiserSurveyRtmRemarks(MerchandiserDataDao.getSurveyId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),UploadAbleDataConteiner.getDataContainer().getShopTimeStamp()), adapter.getCategoryList().get(mainListPosition).getCategoryId(),selectedRemarkId);
				}

				repaint();
				alertDialog.dismiss();
			}
		});

		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
		{

			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
					dialogCounter++;
				}
				// Because && binds tighter than ||, any Back key event closes the dialog, as does
				// a second Menu key press; for example, the first Menu press sets the counter to
				// 1, and the second sets it to 2, closes the dialog and resets the counter.
				if (alertDialog != null && dialogCounter >= 2 || keyCode == KeyEvent.KEYCODE_BACK) {
					dialogCounter = 0;
					dialog.dismiss();
				}
				// Returning false lets the dialog still run its default key handling.
				return false;
			}
		};

		//use builder to create dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(RTMActionListScreen.this)
				.setOnKeyListener(keyListener).setView(view);
		// The shown dialog is kept so the item click handler can dismiss it after saving.
		alertDialog = builder.show();
	}

	/**
	 * Checks every category without stopping early and returns true only if none is unvisited; an
	 * empty category list gives true.
	 */
	private boolean isVisitedAssetType(){
		boolean isAllCollected = true;
		for(int i = 0;i<adapter.getCategoryList().size();i++){
			RTMCategory assetType = adapter.getCategoryList().get(i);
			if(!MerchandiserDataDao.isAssetParentTitleVisited(shopObject.id, shopObject.rootId, assetType.getCategoryTitle(), Resources.DATABASE_VISITED_RTM)){
				isAllCollected = false;
			}

		}
		return isAllCollected;
	}


	private void openRTMRemarks() {
		final String shopId;
		final String rootId;
		shopId = Resources.getResources().getSelectedShopObj().id;
		rootId = Resources.getResources().getSelectedShopObj().rootId;

			showCustomMenuItemDiaog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Shows a two-button dialog. Yes refreshes the list and opens the remark dialog, which
	 * replaces alertDialog. No dismisses whatever dialog alertDialog holds at that moment.
	 */
	private void shopOverwriteAlert(Context context, String title,
			String message) {

		LayoutInflater inflater = LayoutInflater.from(context);
		@SuppressLint("InflateParams") final View alertView = inflater.inflate(
				R.layout.custom_dialog_two_buttons, null);
		TextView infoTitle = (TextView) alertView
				.findViewById(R.id.dialoug_title);
		TextView alertText = (TextView) alertView.findViewById(R.id.alert_text);
		Button okButton = (Button) alertView.findViewById(R.id.yes);
		Button noButton = (Button) alertView.findViewById(R.id.no);
		infoTitle.setText(title);
		alertText.setText(message);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.notifyDataSetChanged();
					showCustomMenuItemDiaog();
					
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(alertView);
		alertDialog = builder.show();
	}
	
	private void backPress(){
		
		// When all categories are visited, the shop-level entry with asset id "-7" is recorded
		// before finish; otherwise an alert asks the user to visit all RTM categories.
		if(isVisitedAssetType()){
			
			MerchandiserDataDao.isShopAssetVisited("-7", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			MerchandiserDataDao.insertVisitedAssetTypeItems("-7", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			finish();
			
		}else{
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_rtm_categories));
		}
	}

}
