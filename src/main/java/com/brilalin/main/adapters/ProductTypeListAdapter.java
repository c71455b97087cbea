/*
 * Displays category rows, each styled by whether MerchandiserDataDao.isShopAssetVisited reports
 * that category as visited for the stored shop and root ids. When there are no categories,
 * getCount still returns 1, so getView runs and shows an alert once through
 * Utils.getVectorListAlert, guarded by alertShown. getCategoryKPIVector returns the same Vector
 * that the rows read.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ProductTypeListAdapter extends BaseAdapter {
    /**
     * Set after the first alert, so later binds of the placeholder row (one on every redraw) do
     * not show it again; nothing in this class resets it.
     */
    private boolean alertShown;
    private Vector<Category> categoryKPIVector;
    private LayoutInflater mInflater;
    private Context context;
    private String shopId, rootId;

    public Vector<Category> getCategoryKPIVector() {
        return categoryKPIVector;
    }

    public ProductTypeListAdapter(Context context, String shopId, String rootId, String catId, String subCatId, String statusByUserId) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.rootId = rootId;
        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        // Returning 1 when there is no data makes the list call getView once, which is where the
        // empty-data alert is raised.
        if (categoryKPIVector != null && categoryKPIVector.size() > 0)
            return categoryKPIVector.size();
        else
            return 1;
    }

    @Override
    public Object getItem(int position) {
        return categoryKPIVector.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (categoryKPIVector == null || categoryKPIVector.size() == 0) {
            if (!alertShown) {
                alertShown = true;
                // The null or empty vector is passed to the alert helper as is.
                Utils.getInstance().getVectorListAlert(context, categoryKPIVector);
            }
        } else {
            String cat_id = categoryKPIVector.get(position).getCategoryId();

            // Queried on each bind with the row's category id, so recycled views get the styling
            // of their new position.
            boolean isRetailerVisited = MerchandiserDataDao.isShopAssetVisited(shopId, cat_id, rootId);
            if (isRetailerVisited) {
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));

            } else {

                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));

            }
            holder.text.setText(categoryKPIVector.get(position).getCategoryName());
        }
        return convertView;
    }


    class ViewHolder {

        TextView text;
    }


}
