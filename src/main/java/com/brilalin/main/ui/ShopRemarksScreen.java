/*
 * Lists the type 1 remarks for the shop currently selected in the shared Resources singleton. A
 * tap copies that shop's flags into the UploadAbleDataConteiner singleton and then routes by
 * remark id. Ids 1, 2, 3, 6 and 60 open CameraActivity for a shop picture, 4 and 5 ask for
 * confirmation in a two-button dialog, and any other id stores and syncs at once. The camera
 * result returns through onActivityResult: remark 1 continues to CategoryKPIListScreen, remark 60
 * continues to ShopkeeperDidNotAllowRemarksListScreen, and the other camera remarks store, sync
 * and close. The chosen values are kept in fields and written to the Bundle so they survive
 * recreation while the camera is in front.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.R;
import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopRemarksScreen extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * The two request codes tell onActivityResult which camera flow returned: CAMERA_PIC_REQUEST
	 * comes from remark 1, CAMERA_SHOP_REQUEST from remarks 2, 3, 6 and 60.
	 */
	private static final int CAMERA_PIC_REQUEST = 1337;
	private static final int CAMERA_SHOP_REQUEST = 1338;
	/**
	 * The adapter is built once from LoadDataDao.getRemarkByType(1), and onItemClick indexes a
	 * fresh call of the same query by position, so both calls must return the remarks in the same
	 * order.
	 */
	MenuItemsAdapter adapter;
	/**
	 * Stays 0 until a remark is tapped; onActivityResult compares it with 60 to choose the next
	 * screen.
	 */
	private int selectedRemarkId;
	private String selectedDisplayDrive;
	private String selectedChillerAvailable;
	private String selectedTakeOffAvailable;
	private String selectedCompetitionAvailable;
	private String selectedIsRtmAllocated;
	private String selectedShopID;
	private String selectedIsPOPActive;
	private String selectedIsRetailerActive;
	/**
	 * Snapshot of the selected shop taken at tap time. onActivityResult reads its channel name,
	 * name and address for remark 1, so it must be set before that result arrives.
	 */
	private Shop shopListObject;
	private AlertDialog alertDialog;
	static Logger LOG = LoggerFactory.getLogger(ShopRemarksScreen.class);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_remarks_screen);
		adapter = new MenuItemsAdapter(this, Utils.convertToStringArray(LoadDataDao.getRemarkByType(1)));
		ListView listView = (ListView) findViewById(R.id.list);
		TextView textView = (TextView) findViewById(R.id.collection_heading_text);
		textView.setText(Resources.getResources().getSelectedShopName());
		textView.setSelected(true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// A saved state exists only when the activity is recreated, for example while
		// CameraActivity is in front. The keys must match those written in onSaveInstanceState.
		if (savedInstanceState != null) {
			selectedRemarkId = savedInstanceState.getInt("selectedRemarkId");
			selectedShopID = savedInstanceState.getString("selectedShopID");
			selectedDisplayDrive = savedInstanceState.getString("selectedDisplayDrive");
			selectedChillerAvailable = savedInstanceState.getString("selectedChillerAvailable");
			selectedTakeOffAvailable = savedInstanceState.getString("selectedTakeOffAvailable");
			selectedCompetitionAvailable = savedInstanceState.getString("selectedCompetitionAvailable");
			selectedIsRtmAllocated = savedInstanceState.getString("selectedIsRtmAllocated");
			selectedIsPOPActive = savedInstanceState.getString("selectedIsPOPActive");
			selectedIsRetailerActive = savedInstanceState.getString("selectedIsRetailerActive");
			// The Shop object is not put in the Bundle, so it is read again from the Resources
			// singleton instead.
			shopListObject = Resources.getResources().getSelectedShopObj();
		}
		LOG.debug(" #### Remarks Screen Launched ####  ");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each key here is read back under the same name in onCreate; renaming one side loses that
		// value on recreation.
		outState.putInt("selectedRemarkId", selectedRemarkId);
		outState.putString("selectedShopID", selectedShopID);
		outState.putString("selectedDisplayDrive", selectedDisplayDrive);
		outState.putString("selectedChillerAvailable", selectedChillerAvailable);
		outState.putString("selectedTakeOffAvailable", selectedTakeOffAvailable);
		outState.putString("selectedCompetitionAvailable", selectedCompetitionAvailable);
		outState.putString("selectedIsRtmAllocated", selectedIsRtmAllocated);
		outState.putString("selectedIsPOPActive", selectedIsPOPActive);
		outState.putString("selectedIsRetailerActive", selectedIsRetailerActive);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
			if (resultCode != RESULT_OK) {
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
			// Writes the selections back from the fields, which onCreate may have restored from
			// the Bundle, into the shared container before moving on to the category screens.
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedShopId(selectedShopID);
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedDisplayDrive(selectedDisplayDrive);
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedChillerAvaiable(selectedChillerAvailable);
			UploadAbleDataConteiner.getDataContainer()
					.setOffTakeDelivery(selectedTakeOffAvailable);
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedCompetitionAvaiable(selectedCompetitionAvailable);
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedIsRtmAllocated(selectedIsRtmAllocated);
			UploadAbleDataConteiner.getDataContainer()
					.setSelectedIsRtmAllocated(selectedIsRtmAllocated);

			Intent intent = new Intent(this, CategoryKPIListScreen.class);
			Resources.getResources().setChennelName(shopListObject.chennelName);
			// Builds the heading for the next screen from the trimmed name and address joined by
			// one space, e.g. "Shop A " and " Main St" give "Shop A Main St".
			Resources.getResources().setSelectedShopName(shopListObject.shop_name.trim() + " " + shopListObject.shopAddress.trim());
			LOG.debug(" #### Move to  CategoryKPIListScreen  ####  ");
			startActivity(intent);
			// finish() drops this screen, so pressing back on CategoryKPIListScreen does not
			// return here.
			finish();

		} else if (requestCode == CAMERA_SHOP_REQUEST && resultCode == RESULT_OK) {
			// Remark 60 continues to the remark list with request_type 1. That value gives the
			// list a shop remarks title and makes its back handling store the chosen remark id.
			if (selectedRemarkId == 60) {
				Intent intent = new Intent(this, ShopkeeperDidNotAllowRemarksListScreen.class);
				intent.putExtra(getString(R.string.request_type), 1);
				startActivity(intent);
				finish();
			} else {
				// Remarks 2, 3 and 6 end the visit after the picture: reset the re-registration
				// preferences, store with "1", sync in the background and close.
				UserPreferences.getPreferences().setReRegistered(this, "N");
				UserPreferences.getPreferences().setReRemark(this, -1);
				Utils.storeDataInDatabase(ShopRemarksScreen.this, "1");
				Utils.syncDataInBackGround(this, true);
				finish();
			}
		}
		// Runs for every result, including cancelled ones and codes this screen did not send.
		adapter.notifyDataSetChanged();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LOG.debug(" #### onItemClick ShopRemarkScreen ####  ");
		// Looks up the tapped row's remark id by position and parses it to an int, which selects
		// the switch branch below.
		selectedRemarkId = Utils.parseInteger(LoadDataDao.getRemarkByType(1).get(position).getRemarkId());
		LOG.debug(" #### onItemClick ShopRemarkScreen ####  " + selectedRemarkId);
		this.shopListObject = Resources.getResources().getSelectedShopObj();
		selectedShopID = shopListObject.id;
		selectedDisplayDrive = shopListObject.isDiskDrive;
			selectedChillerAvailable = shopListObject.isChiilerAvailable;
			selectedTakeOffAvailable = shopListObject.isTakeOffAvailable;
			selectedCompetitionAvailable = shopListObject.isCompetitionAvailable;
			selectedIsRtmAllocated = shopListObject.getIsRtmAllocated();
			selectedIsPOPActive = shopListObject.getIsPOPActive();
			selectedIsRetailerActive = shopListObject.getIsRetailerRemarkActive();
			// The container is filled before the switch, so the camera, dialog and direct-save
			// paths all see the same shop data and timestamp.
			UploadAbleDataConteiner.getDataContainer().setRemarksId(selectedRemarkId);
			UploadAbleDataConteiner.getDataContainer().setShopTimeStamp(Utils.getCurrentDateTime());
			UploadAbleDataConteiner.getDataContainer().setSelectedShopId(selectedShopID);
			UploadAbleDataConteiner.getDataContainer().setLandmark(shopListObject.getLandmark());
			UploadAbleDataConteiner.getDataContainer().setIsNewShop(shopListObject.getIsNewShop());
			UploadAbleDataConteiner.getDataContainer().setArea(shopListObject.getArea());
			UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(selectedTakeOffAvailable);
			UploadAbleDataConteiner.getDataContainer().setSelectedCompetitionAvaiable(selectedCompetitionAvailable);
			UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(selectedChillerAvailable);
			UploadAbleDataConteiner.getDataContainer().setSelectedChillerVerificationTAb(shopListObject.isChillerVerificationTab);
			UploadAbleDataConteiner.getDataContainer().setSelectedShopGroupId(shopListObject.getShopGroupId());
			UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(selectedIsRtmAllocated);
			UploadAbleDataConteiner.getDataContainer().setSelectedIsPOPAllocated(selectedIsPOPActive);
			UploadAbleDataConteiner.getDataContainer().setSelectedIsRetailerAllocated(selectedIsRetailerActive);
			UploadAbleDataConteiner.getDataContainer().setIsAdditionalPicAllocated(shopListObject.getIsAdditionalPicTab());
			UploadAbleDataConteiner.getDataContainer().setIsGondolaActive(shopListObject.getIsGondolaActive());
			UploadAbleDataConteiner.getDataContainer().setIsQuestionModuleActive(shopListObject.getIsQuestionModuleActive());
			UploadAbleDataConteiner.getDataContainer().setIsSurveyInfoActive(shopListObject.getIsSurveyInfoActive());
            switch (selectedRemarkId) {
                case 3:
                case 2:
                case 6:
                case 60:
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(getString(R.string.image_type), 0);
                    startActivityForResult(intent, CAMERA_SHOP_REQUEST);
                    break;
                case 5:
                case 4:
                    // Remarks 4 and 5 both clear the shop image and its timestamp; they differ
                    // only in the confirmation text.
                    String text = "";
                    if (selectedRemarkId == 5) {
                        text = getString(R.string.shop_to_be_removed);
                        UploadAbleDataConteiner.getDataContainer().setShopImage(null);
                        UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
                    } else {
                        UploadAbleDataConteiner.getDataContainer().setShopImage(null);
                        UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
                        text = getString(R.string.shop_not_found);
                    }
			// Nothing is stored yet; storing happens only when Yes is pressed in the dialog.
			showOptionAlert(text,this,getString(R.string.alert_title));
                    break;
                case 1:
                    // Take the shop picture, then continue to the category screens
                    intent = new Intent(this, CameraActivity.class);
                    intent.putExtra(getString(R.string.image_type), 0);
                    startActivityForResult(intent, CAMERA_PIC_REQUEST);
                    break;
                default:
                    // Any other remark needs no picture or confirmation and follows the same
                    // store, sync and close sequence as the camera result for remarks 2, 3 and 6.
                    UserPreferences.getPreferences().setReRegistered(this, "N");
                    UserPreferences.getPreferences().setReRemark(this, -1);
                    Utils.storeDataInDatabase(ShopRemarksScreen.this, "1");
                    Utils.syncDataInBackGround(this, true);
                    finish();
                    break;
            }


	}
	/**
	 * Inflates the two-button layout and shows the message "Are you sure " + text + "?". Yes
	 * records the visit, stores, syncs and closes the screen; No only dismisses the dialog, so
	 * another remark can still be chosen.
	 */
	public void showOptionAlert(String text,Context context,String title) {
		AlertDialog.Builder alertDialogBuilder ;
		 View alertLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
 		 TextView dialog_titletv = (TextView) alertLayout.findViewById(R.id.dialoug_title);
 		 TextView alert_texttv = (TextView) alertLayout.findViewById(R.id.alert_text);
 		 Button yesButton = (Button) alertLayout.findViewById(R.id.yes);
		Button noButton = (Button) alertLayout.findViewById(R.id.no);
		dialog_titletv.setText(title);
		alert_texttv.setText("Are you sure "+ text+"?");
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isShopExist is called twice with the same shop and root ids. A result other than
				// 0 and 1 inserts a visited row, e.g. 2 inserts; a result of 0 or 1 updates the
				// existing row instead.
				if (MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())
						!= 0 && MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())
						!= 1) {
					MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
				} else {
					MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
				}
				UserPreferences.getPreferences().setReRegistered(ShopRemarksScreen.this, "N");
				UserPreferences.getPreferences().setReRemark(ShopRemarksScreen.this, -1);
				Utils.storeDataInDatabase(ShopRemarksScreen.this, "1");
				Utils.syncDataInBackGround(ShopRemarksScreen.this, true);
				// finish() is called before dismiss(); the dialog field still refers to this
				// dialog, so dismissing it after finish works on the shown instance.
				finish();
				alertDialog.dismiss();
			}
		});
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

	    alertDialogBuilder = new AlertDialog.Builder(context).setView(alertLayout);
		// show() returns the dialog that is stored in the field, and this assignment happens
		// before any button can be clicked, so both listeners can dismiss it.
		alertDialog = alertDialogBuilder.show();
	}
	}
