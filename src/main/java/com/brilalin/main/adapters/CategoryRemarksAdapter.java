/*
 * Shows remark titles for one shop and root category and colours each row by whether a visit
 * record exists for that remark. The constructor picks the remark source from the shared data
 * container, the current menu screen and the launch type. getView builds a per-remark key from
 * shopId, rootId and remark id for the visited lookup, and raises an alert once when there is
 * nothing to show.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoryRemarksAdapter extends BaseAdapter 
{
	/**
	 * Set on the first placeholder draw so the empty-list alert is not repeated on every redraw.
	 */
	private boolean alertShown;
	static Logger LOG = LoggerFactory.getLogger(CategoryRemarksAdapter.class);
	private Context context;
	private LayoutInflater mInflater;
	private Vector<Remarks> remarksList;
	/**
	 * isChillerAvailable and selectedAssetType are captured from the shared container at
	 * construction time.
	 */
	private String shopId, rootId,isChillerAvailable,selectedAssetType;
	private Vector<Remarks> chillerDataVector;
	public Vector<Remarks> getParentTitleVector() {
		return remarksList;
	}

	public CategoryRemarksAdapter(String shopCode, String shopRootCategoryRefId, Context context,int lauchingType) 
	{
		this.context = context;
		mInflater = LayoutInflater.from(context);
		shopId = shopCode;
		rootId = shopRootCategoryRefId;
		try
		{
			isChillerAvailable = UploadAbleDataConteiner.getDataContainer().getSelectedChillerAvaiable();
			selectedAssetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
			// Data type 0 on the secondary display screen reads remark type 28 when lauchingType
			// is 1 and type 21 otherwise. Data type 0 on other screens reads the remarks of the
			// selected asset type, and any other data type reads remark type 13.
			if(UploadAbleDataConteiner.getDataContainer().getDataType() == 0)
			{
				if(DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_SCANDARY_DISPLAY)
				{
					if(lauchingType == 1)
						chillerDataVector=LoadDataDao.getRemarkByType(28);
					else
						chillerDataVector=LoadDataDao.getRemarkByType(21);
				}else
					chillerDataVector = LoadDataDao.getAssetRemarkList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));

			}	
			else
				chillerDataVector = LoadDataDao.getRemarkByType(13);


			// remarksList stays null if a lookup above throws, so getCount then reports one row
			// and getView takes the placeholder branch.
			remarksList = chillerDataVector;

			for(Remarks questionsInfo : remarksList)
			{
				LOG.debug(" #### CategoryRemarkListScreen remark item from query ####  "+questionsInfo.getRemarkTitle());
			}
		} 
		catch (Exception e) 
		{
			Utils.getInstance();
			Utils.getVectorListAlert(context,remarksList);
		}
	}

	@Override
	public int getCount() 
	{
		{
			if (remarksList != null && remarksList.size() > 0) 
			{
				return remarksList.size();
			}
		}
		// Returns 1 for a null or empty list so that a single placeholder row is drawn, which
		// getView uses to raise the alert.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return remarksList.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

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

		if (remarksList != null && remarksList.size() != 0)
		{
			// The key has the form shop_root_remarkId: for example shop "12", root "4" and remark
			// 9 give "12_4_9". It is passed to the visited lookup together with "-1".
			String assetid = shopId + "_" + rootId+"_"+remarksList.get(position).getRemarkId();
			if(MerchandiserDataDao.isAssetParentTitleVisited(shopId,rootId,assetid,"-1"))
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

			holder.text.setText(remarksList.get(position).getRemarkTitle());
			LOG.debug(" #### CategoryRemarkListScreen remark item from adopter ####  "+remarksList.get(position).getRemarkTitle());
		}
		else
		{
			// This runs each time the placeholder row is drawn; the alert shows the first time only.
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance();
				Utils.getVectorListAlert(context,remarksList);	
			}
		}


		return convertView;
	}
}
