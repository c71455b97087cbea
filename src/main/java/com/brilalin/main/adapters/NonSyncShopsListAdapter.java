/*
 * Lists shops handed in by the caller, showing each shop's name and visit time. Rows are styled by
 * the shop's sync flag: "1" gives the visited look and any other value the unvisited look. The row
 * layout also holds a tick image, which is looked up but not changed here. Null or empty input
 * gives one placeholder row and an alert the first time that row is bound.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class NonSyncShopsListAdapter extends BaseAdapter {
    /**
     * Set once the alert has been shown, so rebinding the placeholder row stays quiet.
     */
    private boolean alertShown;

    private Context context;
    private Vector<Shop> shopsVector;
    private LayoutInflater mInflater;
    private Route rootInfo;

    public NonSyncShopsListAdapter(Context context, Vector<Shop> shopsVector) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            this.shopsVector = shopsVector;
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, shopsVector);
        }
    }

    @Override
    public int getCount() {
        if (shopsVector != null && shopsVector.size() > 0) {
            return shopsVector.size();
        } else {
            // One placeholder row lets getView run and raise the empty-data alert.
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
            view = mInflater.inflate(R.layout.non_sync_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);
            holder.count = (TextView) view.findViewById(R.id.count_text_view);
            holder.tick = (ImageView) view.findViewById(R.id.tick);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (shopsVector == null || shopsVector.size() == 0) {
            if (!alertShown) {
                alertShown = true;
                Utils.getInstance().getVectorListAlert(context, shopsVector);
            }
        } else {
            // Root info for the shop's root id is fetched from LoadDataDao on every bind and
            // stored in rootInfo. That field is overwritten by whichever row was bound last.
            rootInfo = LoadDataDao.getRootInfo(shopsVector.get(position).rootId);
            // The count view shows the shop's visit time rather than a number of items.
            holder.count.setText(shopsVector.get(position).getVisitTime());
            holder.text.setText(shopsVector.get(position).shop_name);
            // Only the exact string "1" counts as synced; for example, "0" or "true" take the
            // unvisited branch.
            if(shopsVector.get(position).syncFlag.equals("1")){
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
                // The count is coloured to match the name, so both texts stay readable on the
                // visited background.
                holder.count.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            }else{
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
                holder.count.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
        }
        return view;
    }

    class ViewHolder {
        TextView text;
        ImageView tick;
        TextView count;
    }
}
