/*
 * Shows a list of Merchandiser objects. The row text and colouring depend on an integer screenType
 * passed in at construction. For screen types 2, 3 and 4, every row gets the unvisited style. For
 * any other type, each row is styled by whether MerchandiserDataDao has an attendance record for
 * that merchandiser on today's date. A null or empty list still reports one row, which is inflated
 * but left with the layout's default text.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class MerchandiserAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<Merchandiser> merchandisers;
    private LayoutInflater mInflater;
    /**
     * A value of 4 shows the full name and any other value shows the title. Values 2, 3 and 4 skip
     * the attendance lookup entirely.
     */
    private int screenType;

    public MerchandiserAdapter(Context context, ArrayList<Merchandiser> merchandisers, int screenType){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.merchandisers = merchandisers;
        this.screenType = screenType;
    }

    @Override
    public int getCount() {
        if (merchandisers != null && merchandisers.size() > 0) {
            return merchandisers.size();
        } else {
            // Returning 1 keeps one blank row visible; getView leaves it unbound because the list
            // check below fails.
            return 1;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return merchandisers.get(arg0);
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

        if (merchandisers != null && merchandisers.size() > 0) {
            if(screenType == 4){
                holder.text.setText(merchandisers.get(position).getFullName());
            }
            else{
                holder.text.setText(merchandisers.get(position).getTitle());
            }
            // For example, screenType 3 shows the title in the unvisited style, while screenType 1
            // shows the title and queries attendance.
            if (screenType == 2 || screenType == 3 || screenType == 4){
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));

            }else {

                // The lookup is keyed on the merchandiser id and today's date in database format,
                // and runs again each time the row is bound.
                if (MerchandiserDataDao.isMerchandiserAttendanceExist(merchandisers.get(position).getId(), Utils.getCurrentDateDatabaseFormat())) {
                    view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                    holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
                } else {
                    view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                    holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
                }
            }
        }
        return view;
    }


    class ViewHolder {
        TextView text;
    }

}
