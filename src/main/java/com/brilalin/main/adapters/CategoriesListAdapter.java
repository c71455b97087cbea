/*
 * Builds the category rows for the categories screen and draws each row as visited or unvisited.
 * The constructor picks the rows from shared state: the selected category, data type and menu
 * click in UploadAbleDataConteiner and DataHolder. It then either makes menu entries (planogram,
 * must-have, stock count) tagged with the selected category id, or loads subcategories from
 * LoadDataDao. getView asks MerchandiserDataDao for each row's visited state using the selected
 * shop, asset type and root id. An empty list still shows one placeholder row, which raises the
 * empty-list alert at most once.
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

public class CategoriesListAdapter extends BaseAdapter {
    /**
     * Guards the empty-list alert so that repeated draws of the placeholder row show it only once.
     */
    private boolean alertShown;
    static Logger LOG = LoggerFactory.getLogger(CategoriesListAdapter.class);
    private LayoutInflater mInflater;
    private Vector<Category> categoryVector = null;
    private boolean isLimitedRemarks;
    /**
     * Menu entries taken from Resources; their category ids are rewritten in the constructor to
     * carry a type prefix.
     */
    private Category planogram;
    private Category mustHave;
    private Category stockCount;
    private Context context;
    private String requestType;


    public Vector<Category> getCategoryVector() {
        return categoryVector;
    }


    public CategoriesListAdapter(Context context, String channelId, String typeId, String requestType) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.requestType = requestType;
        try {

            // An empty or null request type always builds menu entries and never loads
            // subcategories.
            if (Utils.isNullOrEmptyString(requestType)) {

                planogram = Resources.getResources().getPlanogramMenu(context);
                mustHave = Resources.getResources().getMustHaveMenu(context);
                stockCount = Resources.getResources().getStockCountMenu(context);
                // Each menu id is a type prefix plus the selected category id; for category id 12
                // the ids become 0_12, 1_12 and 3_12. The visited check in getView uses these ids.
                planogram.setCategoryId("0_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                mustHave.setCategoryId("1_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                stockCount.setCategoryId("3_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                categoryVector = new Vector<Category>();
                // Data type 1 gives only the must-have entry. Otherwise the menu click chooses
                // planogram or stock count, and any other click gets planogram, plus must-have
                // when some product in the category is marked must-have.
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    categoryVector.add(mustHave);
                } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {//Planogram
                    categoryVector.add(planogram);
                } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {//Stock count
                    categoryVector.add(stockCount);
                } else {
                    categoryVector.add(planogram);
                    if (isMustHaveTab(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId())) {
                        categoryVector.add(mustHave);
                    }

                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        categoryVector.add(stockCount);
                    }
                }

            } else {

                // A selected category whose subcategory flag is Y, in any letter case, loads its
                // child categories. The data type chooses the query: type 0 is keyed by typeId,
                // and types 1 and 2 by the selected chiller type, all within the channel.
                if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                        categoryVector = LoadDataDao.getCategoryProductList(0, Utils.parseInteger(typeId), Utils.parseInteger(channelId));
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        categoryVector = LoadDataDao.getCategoryProductList(1, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(channelId));
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                        categoryVector = LoadDataDao.getCategoryProductList(2, Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()), Utils.parseInteger(channelId));
                    }
                } else {
                    // Without subcategories, menu entries are built with the same id prefixes as
                    // above. Here data type 1 gives the planogram entry rather than must-have.
                    planogram = Resources.getResources().getPlanogramMenu(context);
                    mustHave = Resources.getResources().getMustHaveMenu(context);
                    stockCount = Resources.getResources().getStockCountMenu(context);
                    planogram.setCategoryId("0_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                    mustHave.setCategoryId("1_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                    stockCount.setCategoryId("3_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
                    categoryVector = new Vector<Category>();
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        categoryVector.add(planogram);
                    } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {//Planogram
                        categoryVector.add(planogram);
                    } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {//Stock count
                        categoryVector.add(stockCount);
                    } else {
                        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                            categoryVector.add(planogram);
                            if (isMustHaveTab(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId())) {
                                categoryVector.add(mustHave);
                            }
                            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                                categoryVector.add(stockCount);
                            }
                        } else {
                            categoryVector.add(planogram);
                        }
                    }

                }
            }
            // Logs each chosen row's name at debug level to help trace which branch filled the
            // list.
            for (Category category : categoryVector) {
                LOG.debug(" ####  CategoriesScreen list item from query  #### " + " " + category.getCategoryName());
            }
        } catch (Exception e) {
            // Any exception while building the list shows the alert at once with the list as it
            // stands, which may still be null.
            Utils.getInstance().getVectorListAlert(context, categoryVector);
        }
    }


    public int getCount() {

        // Reports one row for a null or empty list so that getView gets a placeholder row on which
        // to show the alert.
        return (categoryVector != null && categoryVector.size() > 0) ? categoryVector.size() : 1;
    }

    public Object getItem(int item) {
        return categoryVector.get(item);
    }

    public long getItemId(int id) {
        return id;
    }


    class ViewHolder {
        TextView text;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a new row and caches its TextView in a ViewHolder only when no recycled view is
        // given; otherwise it reuses the cached holder.
        if (view == null) {
            view = mInflater.inflate(R.layout.shops_adapter, null);

            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        if (categoryVector != null && categoryVector.size() != 0) {


            // The visited lookup runs on every draw, so a row recolors as soon as its stored state
            // changes; it is keyed by the selected shop, asset type and root id together with the
            // row's possibly prefixed category id.
            if (MerchandiserDataDao.isCategoryVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(), categoryVector.get(position).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(categoryVector.get(position).getCategoryName());
            LOG.debug(" ####  CategoriesScreen list item from adopter  #### " + " " + categoryVector.get(position).getCategoryName());
        } else {//empty list case
            if (!alertShown) {
                alertShown = true;
                Utils.getInstance().getVectorListAlert(context, categoryVector);
            }
        }


        return view;
    }

    /**
     * Plain flag with getter and setter; nothing else in this adapter reads it.
     */
    public boolean isLimitedRemarks() {
        return isLimitedRemarks;
    }

    public void setLimitedRemarks(boolean isLimitedRemarks) {
        this.isLimitedRemarks = isLimitedRemarks;
    }


    /**
     * Loads the products for the current data type, this category and the selected channel, and
     * returns true if any product's must-have flag equals Y in any letter case. No products means
     * false.
     */
    private boolean isMustHaveTab(String categoryId) {
        boolean ishasZeroP1 = false;
        Vector<Product> productVecotr = LoadDataDao.getProductList(UploadAbleDataConteiner.getDataContainer().getDataType(), Utils.parseInteger(categoryId), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()));
        for (Product product : productVecotr) {
            if (product.getProductMustHave().equalsIgnoreCase("Y")) {
                ishasZeroP1 = true;
            }

        }

        return ishasZeroP1;
    }


}
