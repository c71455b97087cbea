/*
 * Lists the chiller remarks for the selected shop and root, and routes the user by the remark
 * tapped: straight to the shopkeeper remarks screen, to a camera capture for a chiller or hanger
 * picture, or first to a chiller-type picker dialog. State is shared through the
 * UploadAbleDataConteiner singleton (selected shop, root, chiller type, remark, picture times,
 * data type), which the camera and the screens started from here also use. A selection is stored
 * as a visited marker per remark, keyed by the page path shopId_rootId_remarkId with "-1":
 * resetRemarks clears every marker, markblue sets one, and check asks whether any is set. Camera
 * results return through onActivityResult, told apart by the request code each launcher used.
 * Leaving the screen is allowed only once some remark is marked.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ChillerRemarksAdapter;
import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.MerchandiserHanger;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChillerRemarksListScreen extends BaseListActivity{

	/**
	 * Supplies the remark rows; its parent title vector is the source of every Remarks looked up
	 * by position here, so each position used must index into it.
	 */
	private ChillerRemarksAdapter adapter;

	private TextView rootName;

	private TextView date;

	/**
	 * Row of the last tapped remark, read again in onActivityResult after the camera returns; it
	 * is 0 until the first tap.
	 */
	private int selectedPosition = 0;

	private ListView listView;

	private AlertDialog alertDialog;

	/**
	 * Read once in onCreate; together with shopId it forms every page path used for the visited
	 * markers.
	 */
	private String rootId;

	private String shopId;

	private TextView shopName;

	/**
	 * Counts menu key-downs while the chiller-type dialog is open; set back to 0 whenever the
	 * dialog's key listener closes it.
	 */
	private int dialogCounter = 0;

	private String selectedShopTitle = null;

	static Logger LOG = LoggerFactory.getLogger(ChillerRemarksListScreen.class);

	/**
	 * Request codes passed to startActivityForResult; onActivityResult separates the chiller
	 * capture (1) from the hanger capture (2) by them.
	 */
	private static final int CAMERA_PIC_CHILLER_REQUEST = 1;
	private static final int CAMERA_PIC_HANGER_REQUEST = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);
		shopName = (TextView)findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);
		rootName = (TextView)findViewById(R.id.rootname_text);
		rootName = (TextView)findViewById(R.id.rootname_text);
		date = (TextView)findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel)+": "+Resources.getResources().getChennelName());
		date.setText(getString(R.string.kpi)+": "+Resources.getResources().getCategoryName());
		// The ids are copied into fields here, so every page path built later uses the values
		// present at creation.
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new ChillerRemarksAdapter(shopId,rootId,ChillerRemarksListScreen.this);
		listView.setAdapter(adapter);

		selectedShopTitle = Resources.getResources().getSelectedShopName();
		// Clears the visited marker of every remark, so each visit starts with nothing selected
		// and check() stays false until a remark is marked.
		resetRemarks();
		LOG.debug(" #### ChillerRemarkListScreen launched ####  ");

	}	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Any other result code, such as a cancelled camera, falls through both branches and
		// changes nothing.
		if ((requestCode == CAMERA_PIC_CHILLER_REQUEST) && (resultCode == RESULT_OK)) 
		{
			Log.i("Chiller Remark List",((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId()+"");
			// A null picture time means no chiller picture is recorded in the container, so
			// nothing is saved or marked.
			if(UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime() != null){
				saveChillerData();
				markblue(selectedPosition);
				UploadAbleDataConteiner.getDataContainer().setDataType(1);
				// Takes the first main category for the chosen chiller type; the type is held as a
				// string and parsed to int first.
				Category category = (Category) LoadDataDao.getMainCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()),1).get(0);
				UploadAbleDataConteiner.getDataContainer().setSelectedCategory(category);
				// For remark "63" the screen stays open after saving; any other remark closes it
				// and moves on to the categories screen.
				if(!((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("63")){
					finish();
					Intent i = new Intent(this, CategoriesScreen.class);
					i.putExtra("png_request_type", "png_request_type");
					startActivity(i);
				}
			}

		}
		else if ((requestCode == CAMERA_PIC_HANGER_REQUEST) && (resultCode == RESULT_OK)) 
		{

			// Marks the remark, then stores a hanger row tied to the survey found for this shop
			// and its shop timestamp; this screen is not finished, so back from the categories
			// screen returns here.
			markblue(selectedPosition);
			long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
					,UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
			MerchandiserHanger hanger = new MerchandiserHanger();
			// The hanger id is the selected chiller type, and the before picture is the chiller
			// picture time held in the container.
			hanger.setHangerId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
			hanger.setRemarkId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerRemark()));
			hanger.setPrePicture(UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime());
			hanger.setSurveyId((int) surveyId);
			MerchandiserDataDao.insertMerchandiserHanger(hanger);
			Intent i = new Intent(this, CategoriesScreen.class);
			i.putExtra("png_request_type", "png_request_type");
			startActivity(i);
		}
	}
	/**
	 * Records a visited entry for the original chiller type and one for asset "-8" under this shop
	 * and root; each insert runs only when its lookup finds no entry, so repeated exits add no
	 * duplicates.
	 */
	private void markRed(){
		if(!MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
				UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),Resources.DATABASE_VISITED_CHILLER_TYPE))
			MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
					UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),Resources.DATABASE_VISITED_CHILLER_TYPE);
		if(!MerchandiserDataDao.isShopAssetVisited("-8",UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId())){

			MerchandiserDataDao.insertVisitedAssetTypeItems("-8",UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
					UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		}


	}

	/**
	 * The original chiller type is set to the selected one before launch. Image type 26 and
	 * request code 2 send the result to the hanger branch of onActivityResult.
	 */
	private void takeHangerPicture()
	{
		UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		Intent cameraIntent=new Intent(ChillerRemarksListScreen.this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.chiller_id),  UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		cameraIntent.putExtra(getString(R.string.image_type), 26);
		startActivityForResult(cameraIntent, CAMERA_PIC_HANGER_REQUEST);
	}




	/**
	 * Starts the camera with image type 8 and request code 1, so the result goes to the chiller
	 * branch of onActivityResult; the chiller type sent is whatever is selected at call time.
	 */
	private void takePicture()
	{
		Intent cameraIntent=new Intent(ChillerRemarksListScreen.this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.chiller_id),  UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
		cameraIntent.putExtra(getString(R.string.image_type), 8);
		startActivityForResult(cameraIntent, CAMERA_PIC_CHILLER_REQUEST);
	}



	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Picture slots left from a previous selection are emptied before the new remark is
		// handled.
		UploadAbleDataConteiner.getDataContainer().setChillerFirstPic(null);
		UploadAbleDataConteiner.getDataContainer().setChillerSecondPic(null);
		UploadAbleDataConteiner.getDataContainer().setChillerThirdPic(null);
		// The remark id is stored before branching, so the camera result and the rows saved later
		// refer to this remark.
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerRemark(""+((Remarks)adapter.getParentTitleVector().get(position)).getRemarkId());
		selectedPosition = position;

		Utils.delOldProductData(this, 1);
		// Clearing every marker first keeps at most one remark marked: the one this tap marks
		// later, if any.
		resetRemarks();

		//need to reset this data, these will be taken after seleting chiller type
		UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(Constants.DEFAULT_CHILLER_TYPE);
		UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(Constants.DEFAULT_CHILLER_TYPE);
		// Order matters: the SKDNa flag wins over the remark id, ids "63" and "121" go straight to
		// the camera, data type 2 sends any other remark to the hanger picture, and only the rest
		// open the chiller-type picker. For example, remark "121" with data type 0 calls
		// takeHangerPicture, while remark "70" with data type 0 opens the dialog.
		if(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getIsSKDNaActive().equals("Y"))
		{
			markblue(selectedPosition);
			Intent i = new Intent(this,ShopkeeperDidNotAllowRemarksListScreen.class);
			i.putExtra(getString(R.string.request_type),"0");
			startActivity(i);
			// The marker is written before the screen finishes, so check() in later steps can find
			// it.
			finish();
		}
		else if (((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("63"))
		{
			takePicture();
		}
		else if (((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("121"))
		{
			takeHangerPicture();
		}
		else if(UploadAbleDataConteiner.getDataContainer().getDataType() == 2)
		{
			takeHangerPicture();
		}
		else 
		{
			showCustomMenuItemDiaog();
		} 


	}

	private void nextScreen(){
		if(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getIsSKDNaActive().equals("Y"))
		{
			markblue(selectedPosition);
			UploadAbleDataConteiner.getDataContainer().setDataType(1);
			Intent i = new Intent(this,ShopkeeperDidNotAllowRemarksListScreen.class);
			i.putExtra(getString(R.string.request_type),"0");
			startActivity(i);
			finish();
		}
		else if(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("64"))
		{
			Intent i = new Intent(this,ShopkeeperDidNotAllowRemarksListScreen.class);
			i.putExtra(getString(R.string.request_type),"0");
			i.putExtra(getString(R.string.unit_need_maintenance),"105");
			startActivity(i);
			finish();
		}
		else if(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("62"))
		{
			UploadAbleDataConteiner.getDataContainer().setSelectedRemarksPosition(selectedPosition);
			Utils.getThemeId(this);
			Intent i = new Intent(this, CategoriesScreen.class);
			i.putExtra("png_request_type", "png_request_type");
			startActivity(i);
			finish();
		}
		else if(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("68"))
		{
			chillerVerificationScreen();
			finish();
		}
		else if(!((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("63") &&
				!((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("66") && 
				!((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId().equals("65")){

			markblue(selectedPosition);
		}
		else
		{
			UploadAbleDataConteiner.getDataContainer().setCategoryHolder(new Hashtable<>());
			markblue(selectedPosition);
			UploadAbleDataConteiner.getDataContainer().setSelectedCategory(LoadDataDao.getMainCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()),1,0));
			CategoryImage categoryImage = new CategoryImage();
			categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(ChillerRemarksListScreen.this));
			categoryImage.setStartTime(Utils.getCurrentDateTime());
			categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId()));
			categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
			categoryImage.setRemarksId(Utils.parseInteger(((Remarks)adapter.getParentTitleVector().get(selectedPosition)).getRemarkId()));
			categoryImage.setIsMainCategory("Y");
			MerchandiserDataDao.insertCategoryImageData(categoryImage);
			UploadAbleDataConteiner.getDataContainer().setDataType(0);
			UploadAbleDataConteiner.getDataContainer().setSelectedAssetType("1");
			startActivity(new Intent(ChillerRemarksListScreen.this, CategoriesScreen.class));
			finish();
		}
	}

	private void chillerVerificationScreen()
	{
		ShopChillerList shopChiller = LoadDataDao.getShopChiller(shopId,rootId,UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()+"");
		if(shopChiller != null && shopChiller.getChillerVerificationCode().equals("Y"))
		{
			startActivity(new Intent(this,ChillerVerificationCodeScreen.class));
		}
		else
			startActivity(new Intent(this,ChillerPopScreen.class));
	}

	private void showCustomMenuItemDiaog() 
	{
		// The click handler indexes this vector with the dialog row position, so the string array
		// built from it must keep the same order.
		final Vector chillers = LoadDataDao.getChannelList(1);
		MenuItemsAdapter typeDataAdapter = new MenuItemsAdapter(this,Utils.convertChillerDataToStringArray(chillers));
		View menuItemsDialog = LayoutInflater.from(this).inflate(R.layout.menuitem_dialog_view,null);
		ListView list = (ListView) menuItemsDialog.findViewById(R.id.list);
		TextView headingText = (TextView) menuItemsDialog.findViewById(R.id.collection_heading_text);
		headingText.setText(getString(R.string.select_chiller_type));
		headingText.setSelected(true);
		list.setAdapter(typeDataAdapter);
		list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int pos, long id) {
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
			{
				final Chiller chiller = (Chiller) chillers.get(position);
				// Selected and original chiller type both take the picked id; then markers are
				// cleared and the camera starts before the dialog closes.
				UploadAbleDataConteiner.getDataContainer().setSelectedChillerType(""+chiller.getId());
				UploadAbleDataConteiner.getDataContainer().setOrginalChillerType(""+chiller.getId());
				resetRemarks();
				takePicture();
				alertDialog.dismiss();
			}
		});

		alertDialog = new AlertDialog.Builder(ChillerRemarksListScreen.this).setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
				// Only menu key-downs are counted, and the second one closes the dialog; any back
				// key event closes it at once. Returning false leaves the event to the dialog's
				// own handling.
				if(keyCode == KeyEvent.KEYCODE_MENU && arg2.getAction() == KeyEvent.ACTION_DOWN)
					dialogCounter++;
				if(((alertDialog!=null) && dialogCounter >= 2) || keyCode == KeyEvent.KEYCODE_BACK){
					dialogCounter = 0;
					arg0.dismiss();
				}
				return false;
			}
		}).setView(menuItemsDialog).show(); 
	}

	@Override
	protected void onRestart() {
		// Redraws the rows when the screen comes back after being stopped, so they reflect markers
		// changed while it was away.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	/**
	 * Writes the chosen chiller type, picture, picture time and remark for this shop and root,
	 * along with the original chiller type; the current time is passed for both of the last two
	 * arguments.
	 */
	private void saveChillerData() {
		MerchandiserDataDao.updateShopChillerType(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
				UploadAbleDataConteiner.getDataContainer().getSelectedRootId()
				,UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerType(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerImage(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerRemark(),
				UploadAbleDataConteiner.getDataContainer().getSelectedChillerImageTime(),Utils.getCurrentDateTime(),Utils.getCurrentDateTime());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never leaves directly: backPress decides, and false is returned for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			backPress();
		}
		return false;
	}

	public void onCancelButton(View v){
		backPress();
	} 

	/**
	 * Leaving needs at least one marked remark. With data type 2 the hanger row for the selected
	 * type gets the after picture time and the stored survey id; otherwise markRed records the
	 * visit. With no marked remark an alert is shown and the screen stays.
	 */
	private void backPress(){
		if(check()){
			if(UploadAbleDataConteiner.getDataContainer().getDataType() == 2)
			{
				MerchandiserHanger hanger = new MerchandiserHanger();
				hanger.setHangerId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
				hanger.setPostPicture(UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime()); 
				hanger.setSurveyId(UserPreferences.getPreferences().getSurveyId(ChillerRemarksListScreen.this));
				MerchandiserDataDao.updateMerchandiserHanger(hanger);
			} else
				markRed();
			finish();
		}
		else
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.please_select_remarks));
	}

	/**
	 * Page path example: shop "12", root "3", remark "63" gives "12_3_63", the same key that check
	 * and markblue use.
	 */
	private void resetRemarks(){

		for(Remarks remarks:adapter.getParentTitleVector())
		{
			String pagepath = shopId+"_"+rootId+"_"+remarks.getRemarkId();
			MerchandiserDataDao.removeVisitedAssetTrackingParent(shopId,rootId,pagepath,"-1");
		}

	}

	private boolean check()
	{
		// Stops at the first marked remark; an empty remark list yields false.
		boolean flag = false;
		for(int i =0;i<adapter.getParentTitleVector().size();i++)
		{
			String pagepath = shopId+"_"+rootId+"_"+((Remarks)adapter.getParentTitleVector().get(i)).getRemarkId();
			if(MerchandiserDataDao.isAssetParentTitleVisited(shopId,rootId,pagepath,"-1"))
			{
				flag = true;
				break;
			}
		}
		return flag;
	}

	private void markblue(int index){

		// Builds the same page path as resetRemarks and check, so the marker set here is the one
		// they clear and find.
		String pagepath = shopId+"_"+rootId+"_"+((Remarks)adapter.getParentTitleVector().get(index)).getRemarkId();
		MerchandiserDataDao.insertVisitedParentTitle(shopId,rootId,pagepath,"-1");
		repaint();
	}

	private void repaint(){
		adapter.notifyDataSetChanged();
	}


}
