/*
 * Shows the menu of survey sections for the selected shop and category, and routes each tapped
 * entry to the screen that collects that section's data. The shop, root, channel and category all
 * come from the shared UploadAbleDataConteiner and Resources singletons, which earlier screens
 * must have filled before this activity starts. For data type 0, onCreate looks up planogram
 * images first for the channel and then for the shop, which decides whether the planogram button
 * shows and what screen type it passes. Each tap other than Availability records a visit under a
 * key made of the menu entry and the category id. Back only closes the screen once every entry in
 * the adapter's menu has such a visit, and then it marks the category and asset type visited.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuAdapter;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuListScreen extends BaseListActivity
{
	static Logger LOG = LoggerFactory.getLogger(MenuListScreen.class);
	/**
	 * Taken from the container once in onCreate and read later by isVisitedAssetType; the two
	 * markRed methods read the container again instead of using these fields.
	 */
	private String rootId;
	private String shopId;
	private MenuAdapter adapter;
	private ListView listView;
	private TextView shopName;
	private TextView rootName;
	private TextView date;
	private ImageButton planogram;
	private String selectedShopTitle = null;
	/**
	 * Stays -1 unless onCreate finds planograms: 7 when they are found for the channel, 6 when
	 * found only for the shop. It is passed on only from the planogram branch for data types other
	 * than 1 and 2.
	 */
	int shopType =-1;
	private LinearLayout planogramLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView) findViewById(R.id.shop_name);
		// setSelected(true) is what lets a TextView scroll as a marquee when its layout sets
		// marquee ellipsizing.
		shopName.setText(Resources.getResources().getSelectedShopName());
		shopName.setSelected(true);

		rootName = (TextView) findViewById(R.id.rootname_text);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);

		rootName.setText(getString(R.string.channel) + ": " + 

				Resources.getResources().getChennelName());
		// Despite the field's name, this view shows the KPI label followed by the selected
		// category's name.
		date.setText(getString(R.string.kpi) + ": "

				+ UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
		planogram = (ImageButton) findViewById(R.id.planogram_button);
		planogramLayout = (LinearLayout) findViewById(R.id.planogram_ly);
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		listView = (ListView) findViewById(android.R.id.list);
		// The adapter's menu vector is the list that markRed(pos) and isVisitedAssetType build
		// visit keys from.
		adapter = new MenuAdapter(MenuListScreen.this);
		listView.setAdapter(adapter);

		selectedShopTitle = Resources.getResources().getSelectedShopName();
		LOG.debug(" #### MenuListScreen launched ####  ");

		// The planogram lookup runs only for data type 0; for other types the layout's own
		// visibility is kept and shopType stays -1.
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0)
		{
			/* Planograms assigned to the selected channel */
			if (LoadDataDao.getPlanogramImagesShopWise(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId(), UploadAbleDataConteiner.getDataContainer().getSelectedCategory()
					.getCategoryId(), -1).size() > 0)
			{
				shopType = 7;
				planogramLayout.setVisibility(View.VISIBLE);
			}else
			{
				/* Otherwise planograms assigned to the selected shop */
				if (LoadDataDao.getPlanogramImagesShopWise("-1", UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId(), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId())).size() > 0)
				{
					planogramLayout.setVisibility(View.VISIBLE);
					shopType = 6;
				}else
				{
					planogramLayout.setVisibility(View.GONE);
				}
			}

			
		}

		planogram.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				String catId = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
				String channelName = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName();

				Log.e("#######", catId + "=" + channelName);

				// Data types 1 and 2 send the category id as a String under the literal
				// "screenType" key. Every other type sends it parsed to an integer and passes
				// shopType under the R.string.screen_type key. Note that channelName actually
				// holds the category name.
				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1)
				{
					Intent intent = new Intent(MenuListScreen.this, PlanogramScreen.class);
					intent.putExtra(getString(R.string.cid), catId);
					intent.putExtra(getString(R.string.shop), channelName);
					intent.putExtra("screenType", 1);
					startActivity(intent);
				}else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2)
				{
					Intent intent = new Intent(MenuListScreen.this, PlanogramScreen.class);
					intent.putExtra(getString(R.string.cid), catId);
					intent.putExtra(getString(R.string.shop), channelName);
					intent.putExtra("screenType", 2);
					startActivity(intent);
				}else
				{
					Intent intent = new Intent(MenuListScreen.this, PlanogramScreen.class);
					intent.putExtra(getString(R.string.cid), Utils.parseInteger(catId));
					intent.putExtra(getString(R.string.shop), channelName);
					intent.putExtra(getString(R.string.screen_type), shopType);
					startActivity(intent);
				}

			}
		});
	}

	/**
	 * Builds the visit key as menu entry + "_" + category id; for example, entry "Shelf" with
	 * category id "12" gives "Shelf_12". The key is stored with "-2" only if it is absent, so
	 * tapping the same entry again adds no second record.
	 */
	private void markRed(int pos)
	{

		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String visitedTitle = adapter.getMenuVector().get(pos)+"_"+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
		if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, visitedTitle, "-2"))
		{
			MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, visitedTitle, "-2");
		}

	}

	@Override
	protected void onListItemClick(android.widget.ListView l, android.view.View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		LOG.debug(" #### MenuListScreen onclick item  ####  " + position);
		// The bloc image is cleared and categoryMenuClick reset to -1 before any branch, so
		// nothing from the previous selection carries into the next screen.
		UploadAbleDataConteiner.getDataContainer().setBlocImage(null);
		DataHolder.getDataHolder().setCategoryMenuClick(-1 );
		// The tapped entry is read from Resources.getCategoryMenu rather than from the adapter and
		// compared against the title constants in order. Anything that matches none of them falls
		// through to the general question flow.
		if (Resources.getResources().getCategoryMenu(MenuListScreen.this).get(position).equals(Constants.SCREEN_TYPE_AVAILABILITY_TITLE))
		{
			// entryOption is static, so this value is shared by every AvailablityFacingInputScreen
			// opened afterwards.
			AvailablityFacingInputScreen.entryOption = 3;
			DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_AVAILABILITY);
			Utils.saveSurveyTiming(MenuListScreen.this, Constants.SCREEN_TYPE_AVAILABILITY, Constants.START_TIME);
			DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_AVAILABILITY);
			LOG.debug(" #### Move to Availiblity Screen  ####  " + position);
			// collectInfo reads categoryMenuClick, so it has to be set to SCREEN_TYPE_AVAILABILITY
			// before this call.
			collectInfo();

		}
		else if (Resources.getResources().getCategoryMenu(MenuListScreen.this).get(position).equals(Constants.SCREEN_TYPE_PRIMARY_TITLE))
		{
			markRed(position);
			Utils.saveSurveyTiming(MenuListScreen.this, Constants.SCREEN_TYPE_PRIMARY_DISPLAY, Constants.START_TIME);
			// Primary display sets entryOption to 2, where Availability sets it to 3.
			AvailablityFacingInputScreen.entryOption = 2;
			Intent primaryIntent = new Intent(MenuListScreen.this, CategoryRemarkListScreen.class);
			DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_PRIMARY_DISPLAY);
			LOG.debug(" #### Move to Primary Display Screen  ####  " + position);
			startActivity(primaryIntent);

		}
		else if (Resources.getResources().getCategoryMenu(MenuListScreen.this).get(position).equals(Constants.SCREEN_TYPE_SECONDARY_TITLE))
		{
			markRed(position);
			Utils.saveSurveyTiming(MenuListScreen.this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.START_TIME);
			DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_SCANDARY_DISPLAY);
			Intent primaryIntent = new Intent(MenuListScreen.this, CategoryRemarkListScreen.class);
			// request_type 1 is the only thing that sets this intent apart from the primary one,
			// which sends no such extra.
			primaryIntent.putExtra(getString(R.string.request_type), 1);
			LOG.debug(" #### Move to Scandary Display   ####  " + position);
			startActivity(primaryIntent);

		}

		else if (Resources.getResources().getCategoryMenu(MenuListScreen.this).get(position).equals(Constants.SCREEN_TYPE_SOS_TITLE))
		{
			// Before the questions load, the SOS branch deletes this survey's stored question
			// details for the category with the flag "Y" and passes hotspotCategory 2. The
			// fallback branch below does the same with "N" and 0.
			MerchandiserDataDao.deleteQuestionDetailData(UserPreferences.getPreferences().getSurveyId(MenuListScreen.this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), "Y");
			markRed(position);

			Intent progressIntent = new Intent(MenuListScreen.this, DynamicQuestionLoadingScreen.class);
			progressIntent.putExtra("RequestType", 1);
			progressIntent.putExtra("hotspotCategory", 2);
			progressIntent.putExtra(getString(R.string.has_plangram), "N");

			LOG.debug(" #### Move to Question    ####  " + position);
			startActivity(progressIntent);
		
		}
		else 
		{

			MerchandiserDataDao.deleteQuestionDetailData(UserPreferences.getPreferences().getSurveyId(MenuListScreen.this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()), "N");
			markRed(position);

			Intent progressIntent = new Intent(MenuListScreen.this, DynamicQuestionLoadingScreen.class);
			progressIntent.putExtra("RequestType", 1);
			progressIntent.putExtra("hotspotCategory", 0);
			progressIntent.putExtra(getString(R.string.has_plangram), "N");

			LOG.debug(" #### Move to Question    ####  " + position);
			startActivity(progressIntent);
		}

	}

	/**
	 * Availability with data type 0 opens AvailablityFacingInputScreen; every other case opens
	 * InformationCollectionInputScreen. In each case the category id goes out under both the cid
	 * and list_cat_id keys.
	 */
	private void collectInfo()
	{
		Intent intent = null;
		if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY)
		{

			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0)
			{
				LOG.debug(" ####  CategoriesScreen onclick item move to AvailablityInputScreen  ####  ");
				 intent = new Intent(MenuListScreen.this, AvailablityFacingInputScreen.class);
			}else
			{
				LOG.debug(" ####  CategoriesScreen onclick item move to InformationCollectionInputScreen  ####  ");
				 intent = new Intent(MenuListScreen.this, InformationCollectionInputScreen.class);
			}
		}else
		{
			LOG.debug(" ####  CategoriesScreen onclick item move to InformationCollectionInputScreen  ####  ");
			intent = new Intent(MenuListScreen.this, InformationCollectionInputScreen.class);
		}
		intent.putExtra(getString(R.string.cid), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
		intent.putExtra(getString(R.string.shop), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
		intent.putExtra(getString(R.string.list_cat_id), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
		startActivity(intent);

	}

	@Override
	protected void onRestart()
	{
		// Rebinds the list rows whenever the user comes back from a screen started here.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the key, so the activity does not finish by default; backPress
		// decides whether it may close.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			backPress();
			return true;

		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Public and taking a View, which is the signature a layout's onClick attribute needs.
	 */
	public void onCancelButton(View v)
	{
		backPress();
	}

	private void backPress()
	{
		// categoryMenuClick is reset (-1 for HAIR_CARE, 0 otherwise) before the visit check, so
		// the reset happens even when the alert is shown and the screen stays open.
		if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE))
		{
			DataHolder.getDataHolder().setCategoryMenuClick(-1);
		}else
		{
			DataHolder.getDataHolder().setCategoryMenuClick(0);
		}
		
		
		
		if (isVisitedAssetType())
		{
			LOG.debug(" #### Menu Screen back press   ####  " + isVisitedAssetType());
			markRed();
			finish();
		}
		else
		{
			LOG.debug(" #### Menu Screen back press alert   ####  " + isVisitedAssetType());
			Resources.getResources().showAlert(MenuListScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_asset_tracking));
		}
	}

	/**
	 * Returns true only if every menu entry's key (entry + "_" + category id, with "-2") has a
	 * visited record. It checks all entries without stopping early, and an empty menu yields true.
	 */
	private boolean isVisitedAssetType()
	{
		boolean flag = true;

		for (int count = 0; count < adapter.getMenuVector().size(); count++)
		{
			String visitedTitle = adapter.getMenuVector().get(count)+"_"+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
			if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, visitedTitle, "-2"))
			{
				flag = false;
			}

		}
		return flag;

	}

	/**
	 * Records the category as visited for the shop, asset type and root if it is absent, then
	 * inserts visited asset-type items for the selected asset type, shop and root.
	 */
	private void markRed()
	{
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();

		if (!MerchandiserDataDao.isCategoryVisited(shopId, assetTypeId, UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId(), rootId))
		{
			MerchandiserDataDao.insertVisitedCategories(shopId, assetTypeId, UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId(), rootId);
		}

		MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer()
				.getSelectedRootId());
		MerchandiserDataDao.insertVisitedAssetTypeItems(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer()
				.getSelectedRootId());
	}

}
