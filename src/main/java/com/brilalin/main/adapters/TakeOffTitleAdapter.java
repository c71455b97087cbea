/*
 * Lists the TakeOff products of one take-off group and shades each row whose product title has a
 * visited record. The products are fetched at construction from a shared container under the key
 * shopId_rootId_groupName. Rows are recycled through a ViewHolder tag and show the trimmed product
 * title. A missing or empty group still yields one row, left blank.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class TakeOffTitleAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private Context context;
    private Vector<TakeOff> takeOffVector;
    private String shopId;
    private String rootId;

    public Vector<TakeOff> getParentTitleVector() {
        return takeOffVector;
    }

    /**
     * Adapter being created
     */
    public TakeOffTitleAdapter(String shopId, String rootId, String groupName, Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        try {
            // For shop "S1", root "R2" and group "Drinks" the key is "S1_R2_Drinks". A stored
            // value that is not a Vector makes the cast fail and lands in the catch with
            // takeOffVector still null.
            takeOffVector = (Vector<TakeOff>) DataHolder.getDataHolder().getTakeOffContainer().get(shopId+"_"+rootId+"_"+groupName);
        } catch (Exception e) {
            Utils.getInstance();
            // The alert receives the vector as it stands at the failure, which is null when the
            // lookup or cast threw.
            Utils.getVectorListAlert(context, takeOffVector);
        }
        this.shopId = shopId;
        this.rootId = rootId;
    }

    @Override
    public int getCount() {
        if(takeOffVector!=null)
            if(takeOffVector.size()>0)
                return takeOffVector.size();
        // One row is reported for a null or empty vector, and getView leaves that row without text
        // or styling.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return takeOffVector.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView)convertView.findViewById(R.id.row_text_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        if(takeOffVector!=null)
            if(takeOffVector.size()!=0){
                // The lookup uses each TakeOff's own shop and root ids rather than the adapter's
                // fields, together with the product title and the fixed value "1".
                if(MerchandiserDataDao.isAssetParentTitleVisited(takeOffVector.get(position).getShopId(),
                        takeOffVector.get(position).getRootId(), takeOffVector.get(position).getProductTitle(), "1")){
                    Utils.getInstance();
                    convertView.setBackground(Utils.getVisitedBackgroundDrawable(context));
                    holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));
                }
                else{
                    Utils.getInstance();
                    convertView.setBackground(Utils.getUnVisitedBackgroundColor(context));
                    holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
                }
                holder.text.setText(takeOffVector.get(position).getProductTitle().trim());
            }
        return convertView;
    }

    class  ViewHolder{
        TextView text;
    }

}
