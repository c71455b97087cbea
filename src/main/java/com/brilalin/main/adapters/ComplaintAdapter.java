/*
 * Lists complaint text rows and tints each one by whether the matching complaint category or
 * action is recorded as visited. The constructor stores the titles, the type selector and both
 * source lists. getView reads the row title from data and, depending on type, checks the entry at
 * the same position in the categories or actions list against the visited maps in the shared
 * DataHolder. An empty title list still yields one row, on which an alert that finishes the screen
 * is shown once.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;
    private int type;
    private ArrayList<ComplaintCategories> complaintCategories;
    private ArrayList<ComplaintActions> complaintActionses;
    private LayoutInflater inflater;
    private boolean isAlertShowing = false;


    public ComplaintAdapter(Context context, List<String> data, int type, ArrayList<ComplaintCategories> complaintCategories, ArrayList<ComplaintActions> complaintActionses) {
        this.context = context;
        this.data = data;
        this.type = type;
        this.complaintActionses = complaintActionses;
        this.complaintCategories = complaintCategories;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // data must be non-null here. An empty list reports one placeholder row so that getView
        // reaches the alert branch.
        if (data.size() > 0) {
            return data.size();
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so no recycled holder state
        // carries over between rows.
        ViewHolder holder = new ViewHolder();
        View v = inflater.inflate(R.layout.list_item, null);
        holder.itemTitle = (TextView) v.findViewById(R.id.list_title_text);
        if (data != null && data.size() != 0) {
            holder.itemTitle.setText(data.get(position));
            // Type 2 reads actions and type 1 reads categories. The chosen list must line up index
            // for index with data. Any other type leaves the row background untouched.
            if (type == 2) {
                // An entry counts as visited when the map holds a non-null value for its id.
                if (DataHolder.getDataHolder().getVisitedComplaintActions().get(complaintActionses.get(position).getId()) != null) {
                    holder.itemTitle.setBackgroundResource(Utils.getInstance().getVisitedMoldColor(context));
                } else {
                    holder.itemTitle.setBackgroundResource(Utils.getInstance().getUnVisitedMoldColor(context));
                }
            } else if (type == 1) {
                if (DataHolder.getDataHolder().getVisitedComplaintCategories().get(complaintCategories.get(position).getId()) != null) {
                    holder.itemTitle.setBackgroundResource(Utils.getInstance().getVisitedMoldColor(context));
                } else {
                    holder.itemTitle.setBackgroundResource(Utils.getInstance().getUnVisitedMoldColor(context));
                }
            }
        } else {
            if (!isAlertShowing) {
                Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
                isAlertShowing = true;
            }

        }

        return v;
    }

    private class ViewHolder {
        TextView itemTitle;

    }
}
