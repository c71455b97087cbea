/*
 * Backs a list view with rows built from a list of strings. getCount gives the number of rows.
 * getView fills a row_text_id text view in the shops_adapter layout with the string at that
 * position and the general text color.
 */
package com.brilalin.main.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.ui.R;

import java.util.ArrayList;

/**
 * Plain list of strings; getItem returns the string of the row.
 */
public class DefaultAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> items;
    private LayoutInflater mInflater;

    public DefaultAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;
        this.items = items;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view draws nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A new row is inflated only when no recycled view is passed in. attachToRoot is false
            // so that the list view adds the row itself.
            view = mInflater.inflate(R.layout.shops_adapter, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.row_text_id);
        textView.setText(items.get(position));
        textView.setTextColor(activity.getResources().getColor(R.color.text_color_general));
        return view;
    }
}
