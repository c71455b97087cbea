/*
 * Lists merchandiser names taken from the shared list in SupervisorDataHolder, which is read once
 * when the adapter is built. Rows show only the name, with no visited styling. If the list is
 * missing or empty, the adapter reports one placeholder row and raises an alert.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MerchandiserListAdapter extends BaseAdapter{
    /**
     * The flag lives on the adapter instance, so a new adapter built over the same empty list
     * alerts again.
     */
    private boolean alertShown;
    private Context context;
    private Vector<Merchandisers> merVector;
    private LayoutInflater mInflater;

    public MerchandiserListAdapter(Context context){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            // If reading throws, merVector stays null and the alert is raised here. Since
            // alertShown is still false, getView raises it once more when the placeholder row is
            // bound.
            merVector = SupervisorDataHolder.getSupervisorDataHolder().getMerchandiserList();
        } catch (Exception e) {
            Utils.getInstance().getVectorListAlert(context, merVector);
        }
    }

    @Override
    public int getCount() {
        if (merVector != null && merVector.size() > 0) {
            return merVector.size();
        } else {
            // One placeholder row keeps getView reachable for the empty case.
            return 1;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return merVector.get(arg0);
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

        if (merVector == null || merVector.size() == 0) {
            // The alert fires the first time the placeholder row is bound, not every time.
            if (!alertShown) {
                alertShown = true;
                Utils.getInstance().getVectorListAlert(context, merVector);
            }
        } else {

            // Only the name is set; background and colour come from the layout unchanged.
            holder.text.setText(merVector.get(position).getMerchandiserName());

       }

        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
