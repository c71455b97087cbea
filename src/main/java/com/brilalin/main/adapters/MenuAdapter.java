/*
 * Feeds a list view with category menu titles loaded from Resources when the adapter is built, and
 * shades each row as visited or unvisited. Visit status is looked up for each row through
 * MerchandiserDataDao, using the shop, root and category currently selected in
 * UploadAbleDataConteiner, so those selections must be set before the list is drawn. When the
 * title list is null or empty, the adapter still reports one row and shows an alert the first time
 * that row is bound.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class MenuAdapter extends BaseAdapter {
    /**
     * Set once the empty-list alert has been shown, so rebinding the single placeholder row does
     * not raise it again.
     */
    private boolean alertShown;
    private Context context;
    private Vector<String> menuVector;
    private LayoutInflater mInflater;
    public Vector<String> getMenuVector (){
        return  menuVector;
    }

    public MenuAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            // If loading throws, menuVector is never assigned and stays null, and the alert is
            // raised here instead.
            menuVector = Resources.getResources().getCategoryMenu(context);
        } catch (Exception e) {
            Utils.getVectorListAlert(context, menuVector);
        }
    }

    @Override
    public int getCount() {
        // A null or empty list still yields one row, so getView runs for it and can raise the
        // empty-data alert. For example, a null vector gives a count of 1.
        if (menuVector != null && menuVector.size() > 0) {
            return menuVector.size();
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return menuVector.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // A new row is inflated only when no recycled view is offered; the holder stored as
            // the tag saves the findViewById lookup on reuse.
            view = mInflater.inflate(R.layout.shops_adapter, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (menuVector == null || menuVector.size() == 0) {
            if (!alertShown) {
                alertShown = true;
                Utils.getVectorListAlert(context, menuVector);
            }

        } else {
            // The visited key is the menu title joined to the selected category id with an
            // underscore, passed with the constant "-2". For example, title "Shelf" with category
            // id 12 gives "Shelf_12".
            if (MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), menuVector.get(position) + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId(), "-2")) {
                // Both background and text colour are set in each branch, so a recycled row never
                // keeps the styling of its previous position.
                view.setBackground(Utils.getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getVisitedTextColor(context)));

            } else {
                view.setBackground(Utils.getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            holder.text.setText(menuVector.get(position));
        }

        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
