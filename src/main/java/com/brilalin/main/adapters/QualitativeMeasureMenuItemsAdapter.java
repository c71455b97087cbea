/*
 * Lists remarks as menu rows and marks those already visited today by the selected merchandiser
 * under the current review type. Each row builds a composite key from the remark id, merchandiser
 * id, today's database-format date and Constants.SELECTED_REVIEW. It then calls
 * MerchandiserDataDao.isShopAssetVisited with "-1" as both the shop id and the root id. Because
 * the date is part of the key, a row shows as visited only for records made on the same day.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class QualitativeMeasureMenuItemsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Vector<Remarks> remarksVector;
    private Context context;
    private int selectedMerchandiserId;

    public QualitativeMeasureMenuItemsAdapter(Context context, Vector<Remarks> remarksVector, int selectedMerchandiserId) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.remarksVector = remarksVector;
        this.selectedMerchandiserId = selectedMerchandiserId;
    }

    @Override
    public int getCount() {
        // Requires a non-null remarksVector; an empty one gives 0 rows, so the list never calls
        // getView for it.
        return remarksVector.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Remarks object at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            mHolder = new ViewHolder();
            mHolder.mainListTextView = (TextView) convertView.findViewById(R.id.row_text_id);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if (remarksVector != null && remarksVector.size() != 0) {
            mHolder.mainListTextView.setText(remarksVector.get(position).getRemarkTitle());
            // Visit key: remark id, merchandiser, date and review type
            String cat_id = remarksVector.get(position).getRemarkId() + "_" + selectedMerchandiserId + "_" + Utils.getCurrentDateDatabaseFormat() + "_" + Constants.SELECTED_REVIEW;

            // With remark id 7, merchandiser 12 and review constant R, the key reads
            // 7_12_<today>_R, and the row turns visited only if a record with exactly that key
            // exists.
            boolean isRetailerVisited = MerchandiserDataDao.isShopAssetVisited("-1", cat_id, "-1");
            if (isRetailerVisited) {
                convertView.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                mHolder.mainListTextView.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));

            } else {

                convertView.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                mHolder.mainListTextView.setTextColor(context.getResources().getColor(R.color.text_color_general));

            }
        } else {
            // Reached only if getView is called while the vector is null or empty; the alert
            // finishes the screen.
            Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
        }
        return convertView;
    }


    class ViewHolder {

        TextView mainListTextView;
    }


}
