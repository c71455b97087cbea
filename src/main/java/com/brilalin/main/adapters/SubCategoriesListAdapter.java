/*
 * Builds the sub-menu for the selected category once, in the constructor. It picks among fixed
 * planogram, must-have and stock-count entries according to the data type in
 * UploadAbleDataConteiner and the menu click held in DataHolder. Each entry gets an id made of a
 * prefix digit, an underscore and the selected category id. getView asks MerchandiserDataDao
 * whether that entry was visited for the selected shop, main category and route, and colours the
 * row to match. An empty list still reports one row, whose bind shows an alert once.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Product;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubCategoriesListAdapter extends BaseAdapter {
	/**
	 * Set when the empty-list alert is first shown, so it appears only once per adapter.
	 */
	private boolean alertShown;
	/**
	 * Held only for callers through isLimitedRemarks and setLimitedRemarks.
	 */
	private boolean isLimitedRemarks;
	static Logger LOG = LoggerFactory.getLogger(SubCategoriesListAdapter.class);
	private LayoutInflater mInflater;
	private Vector<Category> categoryVector = null;
	private Context context;
	private String mainCategoryId;
	/**
	 * Menu entries taken from Resources; their category ids are overwritten in the constructor.
	 */
	private Category planogram;
	private Category mustHave;
	private Category stockCount;
	
	public SubCategoriesListAdapter(final Context context, String shopId, String rootId, String mainCategoryId) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		try {
				// Any exception in this block goes to the alert with whatever categoryVector holds
				// at that point, which is null if the failure comes before it is created.
				planogram = Resources.getResources().getPlanogramMenu(context);
				mustHave = Resources.getResources().getMustHaveMenu(context);
				stockCount = Resources.getResources().getStockCountMenu(context);
				// Example: a selected category id of "12" gives "0_12", "1_12" and "3_12"; the
				// prefix keeps the three entries apart in the visited lookup.
				planogram.setCategoryId("0" + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
				mustHave.setCategoryId("1" + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
				stockCount.setCategoryId("3" + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
				categoryVector = new Vector<>();
				this.mainCategoryId = mainCategoryId;

			// Checked in order: data type 1 first, then a primary-display click, then an
			// availability click; each of these lists a single entry.
			if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1){
				categoryVector.add(planogram);
			}
			else if(DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_PRIMARY_DISPLAY)//primary displays
			{
				categoryVector.add(planogram);
			}
			else if(DataHolder.getDataHolder().getCategoryMenuClick()==Constants.SCREEN_TYPE_AVAILABILITY)//stock counts
			{
				categoryVector.add(stockCount);
			}
			else{
				if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1){
					categoryVector.add(planogram);
						if(isMustHaveTab(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()))
							categoryVector.add(mustHave);

						if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1){
							categoryVector.add(stockCount);
						}
				} else{
					categoryVector.add(planogram);
				}

			}
			for (Category category : categoryVector) {
				LOG.debug(" #### Sub Categories list item from query  #### "+ " " + category.getCategoryName());
			}
		} catch (Exception e) {
			Utils.getInstance().getVectorListAlert(context, categoryVector);
		}
	}
	public Vector<Category> getCategoryVector() {
		return categoryVector;
	}

	@Override
	public int getCount() {
		// Returns 1 rather than 0 for a null or empty list, so the list still binds one row and
		// getView reaches its alert branch.
		return categoryVector != null && categoryVector.size() > 0 ? categoryVector.size() : 1;
	}

	@Override
	public Object getItem(int position) {
		return categoryVector.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.shops_adapter, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (categoryVector != null && categoryVector.size() != 0) {

			// Visited state is read from the database on every bind, keyed by the selected shop,
			// the main category, this entry's prefixed id and the selected route.
			if (MerchandiserDataDao.isCategoryVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), mainCategoryId, categoryVector.get(position)
					.getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
				// Set the background drawable for the item **Visited
				convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
				// Set the color
				holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
			} else {
				// Set the background drawable for the item **UnVisited
				convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
				holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
			}
			// The name is set after the colours, for both visited and unvisited rows.
			holder.text.setText(categoryVector.get(position).getCategoryName());
			LOG.debug(" #### Sub Categories list item from adopter  #### "+ " " + categoryVector.get(position).getCategoryName());
		} else {
			if (!alertShown) {
				alertShown = true;
				Utils.getInstance().getVectorListAlert(context, categoryVector);
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView text;
	}

	public boolean isLimitedRemarks() {
		return isLimitedRemarks;
	}

	public void setLimitedRemarks(boolean isLimitedRemarks) {
		this.isLimitedRemarks = isLimitedRemarks;
	}

	/**
	 * Returns true when at least one product of the category has its must-have flag set to "Y",
	 * ignoring case. Products come from LoadDataDao, filtered by the selected chiller type when
	 * the data type is 1 and by the selected channel id otherwise.
	 */
	private boolean isMustHaveTab(String id){
		int categoryId = Utils.parseInteger(id);
		boolean b = false;
		Vector<Product> productsList;
		if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
			productsList = LoadDataDao.getProductList(UploadAbleDataConteiner.getDataContainer().getDataType(),
					categoryId, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()));
		}else{
			productsList = LoadDataDao.getProductList(UploadAbleDataConteiner.getDataContainer().getDataType(),
					categoryId, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
		}
		for (Product product : productsList) {
			if(product.getProductMustHave().equalsIgnoreCase("Y")){
				b = true;
			}
		}
		return b;
	}
	
}
