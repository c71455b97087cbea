/*
 * Shows POSM deployment categories as rows and highlights those that already have a deployment
 * record for the current survey. The constructor takes the selected shop from
 * UploadAbleDataConteiner. It then gets a survey id from
 * MerchandiserDataDao.isMerchandiserDataExist, using the shop id and the shop timestamp. getView
 * asks isPosmDeplomentExist about that survey and each row's parsed category id to choose between
 * visited and unvisited styling. surveyId is set only at construction, so an existing adapter does
 * not see a later change of selected shop.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class PosmDeploymentListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Vector<Category> categoryList;
    private Context context;
    private String shopId, rootId;
    private long surveyId;

    public Vector<Category> getCategoryList() {
        return categoryList;
    }

    /**
     * Swapping the list does not redraw anything by itself; BaseAdapter needs notifyDataSetChanged
     * before the rows reflect the new Vector.
     */
    public void setCategoryList(Vector<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public PosmDeploymentListAdapter(Context context, String rootId, Vector<Category> categoryList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.categoryList = categoryList;
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        this.rootId = rootId;
        // The returned long is kept as the survey id and is narrowed to int in getView.
        surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
    }

    @Override
    public int getCount() {
        if (categoryList != null && categoryList.size() > 0)
            return categoryList.size();
        else
            return 0;

    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Category ids are stored as strings and parsed with Utils.parseInteger before the query.
        // The query runs on every bind, so a recycled row is restyled for its new position.
        if (MerchandiserDataDao.isPosmDeplomentExist((int) surveyId, Utils.parseInteger(categoryList.get(position).getCategoryId()))) {
            convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
            holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));

        } else {

            convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
        }

        // The row shows the subcategory title, while the visited check above uses the category id.
        holder.text.setText(categoryList.get(position).getSubCategoryTitle());

        return convertView;
    }


    class ViewHolder {
        ImageView tick;
        TextView text;
    }


}
