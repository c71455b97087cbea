/*
 * Fills a grid of additional-picture categories, one cell per list entry, each showing the
 * category title, a picture slot and a tick. For each cell it rebuilds the expected image file
 * name from the category id and from the selected shop, root and survey in the shared upload data
 * container. When that file exists, the saved photo is shown with a tick. Otherwise a placeholder
 * is shown, and its drawable depends on whether the picture is required.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {

	private Context mContext;
	private final ArrayList<AdditionalPicture> categoryList;

	public ArrayList<AdditionalPicture> getCategoryList() {
		return categoryList;
	}


	public CustomGrid(Context c, ArrayList<AdditionalPicture> categoryList) {
		mContext = c;
		this.categoryList=categoryList;
	}

	public int getCount() {
		return categoryList.size();
	}
	
	/**
	 * getItem and getItemId return fixed values, so callers must read categories by position
	 * through getCategoryList.
	 */
	public Object getItem(int position) {
		return null;
	}
	
	public long getItemId(int position) {
		return 0;
	}
 
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Every cell is inflated anew and convertView is never reused. The holder is only
			// tagged and then read straight back.
			ViewHolder holder = new ViewHolder();
			grid = inflater.inflate(R.layout.category_grid, null);
			holder.text=(TextView) grid.findViewById(R.id.category_name);
			holder.imageView=(ImageView) grid.findViewById(R.id.category_image);
			holder.tick = (ImageView) grid.findViewById(R.id.tick);
			grid.setTag(holder);

			ViewHolder viewHolder=(ViewHolder) grid.getTag();
			viewHolder.text.setText(categoryList.get(position).getCategoryTitle());
		String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
		String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		// The survey id is looked up for each cell from the stored shop timestamp, so file names
		// depend on that timestamp.
		long surveyId  = MerchandiserDataDao.getSurveyId(shopId, rootId, UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
		// For category 4, shop "10", root "2" and survey 7, the name is
		// "additionalPicture_4_10_2_7".
		File f = Utils.getInstance().loadImageFileObject(mContext,"additionalPicture_" + categoryList.get(position).getCategoryId() + "_"+ shopId + "_" + rootId + "_" + surveyId);
		if(f!=null && f.exists()){
			viewHolder.tick.setVisibility(View.VISIBLE);
			if(categoryList.get(position).getRequiredPicture().equals("Y")){
				// Caching is turned off so that a retaken photo under the same file name is
				// reloaded rather than served from memory. The error drawable keeps the required
				// or optional placeholder if decoding fails.
				Picasso.with(mContext).load(f).error(mContext.getResources().getDrawable(R.drawable.take_picture_required)).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(viewHolder.imageView);
			}else{
				Picasso.with(mContext).load(f).error( mContext.getResources().getDrawable(R.drawable.take_picture_grey)).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(viewHolder.imageView);
			}
		}else{
			// Only the exact value "Y" marks a picture as required, and the flag must be non-null
			// here.
			if(categoryList.get(position).getRequiredPicture().equals("Y"))
				viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.take_picture_required));
			else
				viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.take_picture_grey));
			viewHolder.tick.setVisibility(View.GONE);
		}
		return grid;
	}

	class ViewHolder{
		TextView text;
		ImageView imageView;
		ImageView tick;
	}
}
