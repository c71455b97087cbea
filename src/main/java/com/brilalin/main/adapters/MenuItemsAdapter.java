/*
 * Binds a caller-supplied array of strings to list rows, one row per element, each shown in the
 * general text colour. Rows reuse a tagged holder, so the text view is looked up only when a row
 * is first inflated.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuItemsAdapter extends BaseAdapter{

    private Context context;
    private String items[];
    private LayoutInflater mInflater;
    static Logger LOG = LoggerFactory.getLogger(MenuItemsAdapter.class);

    public MenuItemsAdapter(Context context, String items[]) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.items =items;
    }

    @Override
    public int getCount() {
            // There is no placeholder row here: an empty array gives zero rows.
            return items.length;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position itself rather than the string at that position, so callers read the
        // text from the array they supplied.
        return arg0;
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
            holder.mainListTextView = (TextView) view.findViewById(R.id.row_text_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (items == null || items.length == 0) {
            // With no items, an alert carrying the no-data message is shown through Resources
            // instead of binding text.
            Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
        } else {
            holder.mainListTextView.setText(items[position]);
            holder.mainListTextView.setTextColor(context.getResources().getColor(R.color.text_color_general));
            // Logs at debug level on every bind, so scrolling back over a row logs it again.
            LOG.debug(" #### list item ####  "+items[position]);
        }
        return view;
    }

    class ViewHolder {
        TextView mainListTextView;
    }
}
