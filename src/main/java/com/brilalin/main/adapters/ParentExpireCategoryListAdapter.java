/*
 * Shows a caller-supplied list of parent category titles. Each title is styled by whether SyncDao
 * records an expire-product visit for it under the current survey id from UserPreferences.
 * getParentTitleVector hands back the same list the adapter displays. A null or empty list yields
 * no rows.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class ParentExpireCategoryListAdapter extends BaseAdapter {
    private Context context;
    private Vector<String> menuList;
    private LayoutInflater mInflater;
    private String rootId, shopId;

    public Vector<String> getParentTitleVector() {
        return menuList;
    }

    public ParentExpireCategoryListAdapter(Context context, Vector<String> menuList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.menuList = menuList;
        this.shopId = shopId;
        this.rootId = rootId;
    }

    @Override
    public int getCount() {
        if (menuList != null && menuList.size() > 0) {
            return menuList.size();
        } else {
            // There is no placeholder row, so an empty list shows nothing and no alert is raised.
            return 0;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return menuList.get(arg0);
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
            // The lookup runs on every bind, keyed on the survey id and the row's title, so a
            // visit recorded in SyncDao shows once the rows are rebound.
            if (SyncDao.isExpireProductVisited(UserPreferences.getPreferences().getSurveyId(context),menuList.get(position))) {
                view.setBackground(Utils.getInstance().getVisitedBackgroundDrawable(context));
                holder.text.setTextColor(context.getResources().getColor(Utils.getInstance().getVisitedTextColor(context)));

            } else {
                view.setBackground(Utils.getInstance().getUnVisitedBackgroundColor(context));
                holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            }
            // The title is set after the styling; both are reapplied on each bind, so recycled
            // views never keep stale state.
            holder.text.setText(menuList.get(position));

        return view;
    }

    class ViewHolder {
        TextView text;
    }
}
