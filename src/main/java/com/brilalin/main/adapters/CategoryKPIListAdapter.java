/*
 * Builds the menu of KPI categories shown for one shop visit and draws each one as a list row. The
 * constructor loads the base categories of a main category. It then runs a fixed sequence of
 * checks on its arguments, on the shared UploadAbleDataConteiner state, on user preferences and on
 * database lookups, and each check adds or removes one prebuilt menu entry. Appended entries
 * therefore appear in the order of those checks. getView colours each row by whether the shop's
 * asset was already visited, and adds a red-flag marker when the row's asset id is in the shop's
 * red-flag list, as matched by isCategoryRedFlag.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryKPIListAdapter extends BaseAdapter
{

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Rows in display order, built entirely in the constructor. getCategoryKPIVector returns this
	 * same Vector that the adapter draws from.
	 */
	private Vector<Category> categoryKPIVector;
	static Logger LOG = LoggerFactory.getLogger(CategoryKPIListAdapter.class);
	/**
	 * Kept for getView, which passes both to the visited lookup for every row.
	 */
	private String shopId, rootId;
	/**
	 * Prebuilt menu entries fetched from Resources. The constructor tests and removes them with
	 * Vector.contains and remove, which compare using Category.equals.
	 */
	private Category offTakeMenu, complaintMenu, tradeLetterMenu,popApplicationMenu,
			diskDriveMenu,retailerRemarksMenu,CompetitionMenu,rtmMenu,chillerVerificationMenu,hangerAvailibilityMenu,additionalPictureMenu,hangerMenu,tertiarySaleMenu,
			reRegistrationMenu,assetTrackingMenu,gondolaMenu,surveyMenu,tposmMenu,shareMenu,hotZoneMenu,secandaryMenu,expireIssueMenu;
	private Category marketIntelligenceMenu;
	/**
	 * The shop's red-flag category ids as strings, split once in the constructor. Entries are
	 * compared exactly, so a value such as " 7" with a space does not match 7.
	 */
	private String[] redFlagCategories;

	public Vector<Category> getCategoryKPIVector() {
		return categoryKPIVector;
	}

	public CategoryKPIListAdapter(Context context, String shopId, String rootId, String mainCategoryId,String disbuteData,String wsChecked,
			String competitorData,String rtmData,String extrabtl)
	{
		this.context=context;
		mInflater = LayoutInflater.from(context);
		try 
		{
			categoryKPIVector = new Vector<Category>();
			// Replaces the empty Vector created above. If this query throws, the alert below
			// receives that empty Vector and the constructor carries on with it.
			categoryKPIVector = LoadDataDao.getMainCategoryList(Utils.parseInteger(mainCategoryId),0);
			for(Category category : categoryKPIVector)
			{
				LOG.debug(" #### basic list item from query  ####  "+category.getCategoryName());
			}
		} 
		catch (Exception e) 
		{
			Utils.getInstance();
			Utils.getVectorListAlert(context,categoryKPIVector);
		}
		this.rootId = rootId;	
		this.shopId = shopId;	

		offTakeMenu = Resources.getResources().getOffTakeMenu();
		complaintMenu = Resources.getResources().getComplaintMenu();
		tradeLetterMenu = Resources.getResources().getTradeLetterMenu();
		popApplicationMenu = Resources.getResources().getPopApplicationMenu();
		diskDriveMenu = Resources.getResources().getDiskDriveMenu();
		retailerRemarksMenu = Resources.getResources().getRetailerRemarksMenu();
		CompetitionMenu = Resources.getResources().getCompetitionMenu();
		rtmMenu = Resources.getResources().getRtmMenu();
		chillerVerificationMenu = Resources.getResources().getChillerVerificationMenu();
		hangerAvailibilityMenu = Resources.getResources().getHangerAvailabilityMenu();
		additionalPictureMenu = Resources.getResources().getAdditionalPictureMenu();
		hangerMenu = Resources.getResources().getHangerMenu(context);
		tertiarySaleMenu = Resources.getResources().getTertiarySaleModule(context);
		reRegistrationMenu = Resources.getResources().getReregistrationModule(context);
		assetTrackingMenu = Resources.getResources().getAssetTrackingMenu();
		gondolaMenu = Resources.getResources().getGondolaApplicationMenu();
		surveyMenu = Resources.getResources().getSurveyInfoApplicationMenu();
		tposmMenu = Resources.getResources().getTPOSMCategory(context);
		shareMenu = Resources.getResources().getShareofShelf(context);
		hotZoneMenu = Resources.getResources().getHotspotCategory(context);
		secandaryMenu = Resources.getResources().getSecandaryCategory(context);
		expireIssueMenu = Resources.getResources().getExpireIssueCategory(context);
		// Splits on commas: for example "3,7" becomes ["3","7"], and getView then flags rows whose
		// asset id is 3 or 7.
		redFlagCategories = MerchandiserDataDao
				.getRedFlagCategories(Utils.parseInteger(shopId)).split(",");

		// Hot zone is inserted at index 0, without a contains check, whenever the type 5
		// question-category query for the selected channel returns non-null, so it heads the list.
		// The chiller branch below reruns the same query to decide its own index.
		if (LoadDataDao.getQuestionCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), 5)!= null)
			categoryKPIVector.add(0, hotZoneMenu);


		// TPOSM needs both the preference value "Y" and at least one TPOSM category; if either
		// fails, the entry is removed.
		if(UserPreferences.getPreferences().getTposmDeploymentEnabled(context).equals("Y") && LoadDataDao.getTPOSMCategoryList().size()>0)
		{
			if(!categoryKPIVector.contains(tposmMenu))
				categoryKPIVector.add(tposmMenu);
		}else
		{
			if(categoryKPIVector.contains(tposmMenu))
				categoryKPIVector.remove(tposmMenu);
		}

		// Unless noted, each block below appends its entry when its flag holds and the entry is
		// absent, and removes it otherwise. wsChecked, competitorData and disbuteData compare with
		// "Y" case-insensitively.
		if(wsChecked.equalsIgnoreCase("Y"))
		{
			if(!categoryKPIVector.contains(offTakeMenu))
				categoryKPIVector.add(offTakeMenu);
		}
		else
		{
			if(categoryKPIVector.contains(offTakeMenu))
				categoryKPIVector.remove(offTakeMenu);
		}

		if(competitorData.equalsIgnoreCase("Y"))
		{
			if(!categoryKPIVector.contains(CompetitionMenu))
				categoryKPIVector.add(CompetitionMenu);
		}
		else
		{
			if(categoryKPIVector.contains(CompetitionMenu))
				categoryKPIVector.remove(CompetitionMenu);
		}

		// matches("Y") is an exact, case-sensitive whole-string match, so unlike the other
		// argument flags a lowercase "y" removes the RTM entry.
		if(rtmData.matches("Y"))
		{
			if(!categoryKPIVector.contains(rtmMenu))
				categoryKPIVector.add(rtmMenu);
		}
		else
		{
			if(categoryKPIVector.contains(rtmMenu))
				categoryKPIVector.remove(rtmMenu);
		}

		if((UploadAbleDataConteiner.getDataContainer().getHangerAvailable() == 1))
		{
			if(!categoryKPIVector.contains(hangerAvailibilityMenu))
				categoryKPIVector.add(hangerAvailibilityMenu);
		}
		else 
		{
			// Besides hiding the entry, this records "NA" as the hanger availability in the shared
			// data container whenever the adapter is built without hanger availability.
			UploadAbleDataConteiner.getDataContainer().setHangerAvailbility("NA");
			if(categoryKPIVector.contains(hangerAvailibilityMenu))
				categoryKPIVector.remove(hangerAvailibilityMenu);
		}

		// The complaint entry needs a selected shop group id above zero; zero or a negative id
		// removes it.
		if(UploadAbleDataConteiner.getDataContainer().getSelectedShopGroupId()>0)
		{
			if(!categoryKPIVector.contains(complaintMenu))
				categoryKPIVector.add(complaintMenu);
		}
		else
		{
			if(categoryKPIVector.contains(complaintMenu))
				categoryKPIVector.remove(complaintMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getTradeLetter().equals("1"))
		{
			if(!categoryKPIVector.contains(tradeLetterMenu))
				categoryKPIVector.add(tradeLetterMenu);
		}
		else
		{
			if(categoryKPIVector.contains(tradeLetterMenu))
				categoryKPIVector.remove(tradeLetterMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getSelectedIsPOPAllocated().equals("Y"))
		{
			if(!categoryKPIVector.contains(popApplicationMenu))
				categoryKPIVector.add(popApplicationMenu);
		}
		else
		{
			if(categoryKPIVector.contains(popApplicationMenu))
				categoryKPIVector.remove(popApplicationMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getSelectedIsRetailerAllocated().equals("Y"))
		{
			if(!categoryKPIVector.contains(retailerRemarksMenu))
				categoryKPIVector.add(retailerRemarksMenu);
		}
		else
		{
			if(categoryKPIVector.contains(retailerRemarksMenu))
				categoryKPIVector.remove(retailerRemarksMenu);
		}

		if(disbuteData.equalsIgnoreCase("Y"))
		{
			if(!categoryKPIVector.contains(diskDriveMenu))
				categoryKPIVector.add(diskDriveMenu);
		}
		else
		{
			// Vector.remove(Object) just returns false when the entry is absent, so no contains
			// check is needed here.
			categoryKPIVector.remove(diskDriveMenu);
		}

		// Chiller verification is inserted near the top rather than appended. Index 1 is valid in
		// the hot zone case because that entry guarantees at least one element.
		if(UploadAbleDataConteiner.getDataContainer().getSelectedChillerVerificationTAb().equals("1"))
		{
			if(!categoryKPIVector.contains(chillerVerificationMenu))
			{
				// keep the hot zone entry first when it was added above
				if (LoadDataDao.getQuestionCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), 5) != null)
					categoryKPIVector.add(1, chillerVerificationMenu);
				else
					categoryKPIVector.add(0, chillerVerificationMenu);
			}
		}
		else
		{
			if(categoryKPIVector.contains(chillerVerificationMenu))
				categoryKPIVector.remove(chillerVerificationMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getIsTertiaryModuleActive().equals("Y"))
		{
			if(!categoryKPIVector.contains(tertiarySaleMenu))
				categoryKPIVector.add(tertiarySaleMenu);
		}
		else
		{
			if(categoryKPIVector.contains(tertiarySaleMenu))
				categoryKPIVector.remove(tertiarySaleMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getIsAsssetTrackingModuleActive().equals("Y"))
		{
			if(!categoryKPIVector.contains(assetTrackingMenu))
				categoryKPIVector.add(assetTrackingMenu);
		}
		else
		{
			if(categoryKPIVector.contains(assetTrackingMenu))
				categoryKPIVector.remove(assetTrackingMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getIsReModuleActive().equals("Y"))
		{
			if(!categoryKPIVector.contains(reRegistrationMenu))
				categoryKPIVector.add(reRegistrationMenu);
		}
		else
		{
			// Turning the module off also resets the stored re-registration state to "N" and the
			// remark to -1 in preferences.
			UserPreferences.getPreferences().setReRegistered(context, "N");
			UserPreferences.getPreferences().setReRemark(context, -1);
			if(categoryKPIVector.contains(reRegistrationMenu))
				categoryKPIVector.remove(reRegistrationMenu);
		}



		// A null gondola or survey flag counts as not active.
		if(UploadAbleDataConteiner.getDataContainer().getIsGondolaActive()!=null && 
				UploadAbleDataConteiner.getDataContainer().getIsGondolaActive().equals("Y"))
		{
			if(!categoryKPIVector.contains(gondolaMenu))
				categoryKPIVector.add(gondolaMenu);
		}
		else
		{
			if(categoryKPIVector.contains(gondolaMenu))
				categoryKPIVector.remove(gondolaMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getIsSurveyInfoActive()!=null && 
				UploadAbleDataConteiner.getDataContainer().getIsSurveyInfoActive().equals("Y"))
		{
			if(!categoryKPIVector.contains(surveyMenu))
				categoryKPIVector.add(surveyMenu);
		}
		else
		{
			if(categoryKPIVector.contains(surveyMenu))
				categoryKPIVector.remove(surveyMenu);
		}

		// The hanger entry is only toggled under PNG_THEME, depending on whether the shop has any
		// hanger data for this root. Under other themes the list keeps whatever the base query
		// returned.
		if(Utils.getThemeId(context)==Utils.PNG_THEME)
		{
			if(LoadDataDao.getShopHangerData(Utils.parseInteger(shopId), 
					Utils.parseInteger(rootId)).size() > 0)
			{
				if(!categoryKPIVector.contains(hangerMenu))
					categoryKPIVector.add(hangerMenu);
			}
			else
			{
				if(categoryKPIVector.contains(hangerMenu))
					categoryKPIVector.remove(hangerMenu);
			}
		}

		// A missing shop or a null expiry flag hides the expiry-issue entry; the flag is compared
		// case-insensitively.
		Shop shop = LoadDataDao.getShopInfo(Utils.parseInteger(rootId),Utils.parseInteger(shopId));
		if(shop != null && shop.getExpiryIssue()!=null && shop.getExpiryIssue().equalsIgnoreCase("Y"))
		{
			if(!categoryKPIVector.contains(expireIssueMenu))
				categoryKPIVector.add(expireIssueMenu);
		}
		else
		{
			if(categoryKPIVector.contains(expireIssueMenu))
				categoryKPIVector.remove(expireIssueMenu);
		}

		if(UploadAbleDataConteiner.getDataContainer().getIsAdditionalPicAllocated().equals("Y"))
		{
			if(!categoryKPIVector.contains(additionalPictureMenu))
				categoryKPIVector.add(additionalPictureMenu);
		}
		else
		{
			if(categoryKPIVector.contains(additionalPictureMenu))
				categoryKPIVector.remove(additionalPictureMenu);
		}
	}
	/**
	 * Returns 1 for a null or empty list so that one placeholder row is shown, which getView
	 * leaves without text or colouring.
	 */
	@Override
	public int getCount() 
	{
		{
			if (categoryKPIVector != null && categoryKPIVector.size() > 0)
			{
				return categoryKPIVector.size();
			}
		}
		return 1;
	}

	@Override
	public Object getItem(int position) 
	{
		return categoryKPIVector.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	/**
	 * Caches the row's TextView on the recycled view through setTag, so findViewById runs only
	 * when a row is first inflated.
	 */
	class ViewHolder
	{
		TextView text;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		if (categoryKPIVector != null && categoryKPIVector.size() != 0) 
		{
			// The asset type id drives both the visited lookup and the red-flag check for this
			// row.
			String assetId = categoryKPIVector.get(position).getAssetTypeId();
			if(MerchandiserDataDao.isShopAssetVisited(shopId, assetId, rootId))
			{
				Utils.getInstance();
				convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			}
			else
			{
				Utils.getInstance();
				convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			// Asset id "-8" is checked against red-flag id 1 instead of its own value. Every other
			// id is parsed and matched directly: for example "7" with flags ["3","7"] shows the
			// name followed by "  RED FLAG".
			if(assetId.equals("-8"))
			{
				if(isCategoryRedFlag(1,redFlagCategories))
					holder.text.setText(categoryKPIVector.get(position).getCategoryName()+"  RED FLAG");
				else
					holder.text.setText(categoryKPIVector.get(position).getCategoryName());
			}
			else
			{
				if(isCategoryRedFlag(Utils.parseInteger(assetId), redFlagCategories))
					holder.text.setText(categoryKPIVector.get(position).getCategoryName() +"  RED FLAG");
				else
					holder.text.setText(categoryKPIVector.get(position).getCategoryName());
			}
			LOG.debug(" #### list item from adopter  ####  "+categoryKPIVector.get(position).getCategoryName());
		}


		return convertView;
	}

	/**
	 * Linear scan that compares the decimal text of categoryId with each entry using String.equals
	 * and stops at the first match. An empty array returns false.
	 */
	private boolean isCategoryRedFlag(int categoryId, String[] redFlagCategories2)
	{
		boolean result = false;
		for (String categoryIdies: redFlagCategories2) 
		{
			if(categoryIdies.equals(""+categoryId))
			{
				result=true;
				break;
			}
		}
		return result;
	}
}
