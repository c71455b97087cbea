/*
 * Feeds a list view with asset-tracking parent titles for one shop and root; the constructor fills
 * the list with one fixed title. Each time a row is drawn, getView asks MerchandiserDataDao
 * whether that title was visited for the stored shop and root ids and colors the row to match. An
 * empty list still yields one placeholder row, which shows the empty-list alert at most once.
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
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class AssetTrackingParentTitleAdapter extends BaseAdapter {
    /**
     * Set the first time the empty-list alert is shown, so that redrawing the placeholder row does
     * not raise it again.
     */
    private boolean alertShown;
    private LayoutInflater mInflater;
    private Vector<String> parentTitleVector = null;
    private Context context;
    private String shopId;
    private String rootId;

    public Vector<String> getParentTitleVector() {
		return parentTitleVector;
	}

	public AssetTrackingParentTitleAdapter(String shopId, String rootId, Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        try {
            parentTitleVector = new Vector<String>();
            parentTitleVector.add("HALEEB GONDOLA");
        } catch (Exception e) {
            // If building the list fails, the alert is shown right away with whatever the list
            // holds.
            Utils.getInstance().getVectorListAlert(context, parentTitleVector);
        }
        this.shopId = shopId;
        this.rootId = rootId;
    }

    public int getCount() {
        // Reports one row for a null or empty list, so that getView still runs once and can show
        // the alert.
        return (parentTitleVector != null && parentTitleVector.size() > 0) ? parentTitleVector.size() : 1;
    }

    public Object getItem(int item) {
        return parentTitleVector.get(item);
    }

    public long getItemId(int id) {
        return id;
    }


    class ViewHolder {
        TextView text;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Reuses the recycled row and its cached TextView when one is passed in, and inflates a
        // new row only when none is.
        if (view == null) {
            view = mInflater.inflate(R.layout.shops_adapter, null);

            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.row_text_id);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (parentTitleVector != null && parentTitleVector.size() != 0) {
            // The visited lookup runs on every draw, so a row's colors change as soon as the
            // stored visit state changes.
            if (MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, parentTitleVector.get(position), "0")) {
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));
            } else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }

            holder.text.setText(parentTitleVector.get(position));
        } else {//empty list case
            if (!alertShown) {
                alertShown = true;
                Utils.getInstance().getVectorListAlert(context, parentTitleVector);
            }
        }

        return view;
    }


}
