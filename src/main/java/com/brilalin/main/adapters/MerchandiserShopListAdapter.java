/*
 * Lists the shops assigned to one merchandiser, taken from SupervisorDataHolder's shop list
 * container by merchandiser id. Each row shows the shop name. A row is styled as visited when
 * MerchandiserDataDao.isShopExist returns 1 for that shop and the root currently selected in
 * UploadAbleDataConteiner. A missing or empty list still yields one blank row.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MerchandiserShopListAdapter extends BaseAdapter{
    private Context context;
    private Vector<MerchandisorShopsList> shopsVector;
    private LayoutInflater mInflater;

    public MerchandiserShopListAdapter(Context context, String merchandiserId){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            // The container entry is cast to a Vector of MerchandisorShopsList. Any exception
            // here, including a failed cast, leaves shopsVector null and raises the list alert.
            shopsVector = (Vector<MerchandisorShopsList>) SupervisorDataHolder.getSupervisorDataHolder().getMerShopsListContainer().get(merchandiserId);
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, shopsVector);
        }
    }

    @Override
    public int getCount() {
        if (shopsVector != null && shopsVector.size() > 0) {
            return shopsVector.size();
        } else {
            // The single placeholder row is inflated but left unbound, because getView's list
            // check fails.
            return 1;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return shopsVector.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (shopsVector != null && shopsVector.size() != 0) {
            // Only a result of exactly 1 counts as visited; 0 or any other value, such as 2, gives
            // the unvisited style.
            if(MerchandiserDataDao.isShopExist(shopsVector.get(position).getShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())== 1){
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));

            }else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            // The name is set on every bind, after the styling, so recycled rows are fully
            // rebound.
            holder.text.setText(shopsVector.get(position).getShopName());

       }

        return view;
    }

    class ViewHolder {
        TextView text;

    }
}
