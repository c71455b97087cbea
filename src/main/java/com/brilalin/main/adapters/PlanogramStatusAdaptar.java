/*
 * Lists planogram images, each row with a download-status button, and chooses per row between a
 * locally stored image and a download-again state. getView checks the item's image path. A null or
 * empty path, or a file that does not exist, shows placeholder drawables and leaves the button
 * enabled. An existing file is loaded with Picasso and the button is disabled. Tapping the button
 * starts a DownloadFileFromURL task for the item's planogram id. Tapping the image opens
 * PlanogramActivity at that position. A null or empty list triggers an alert that finishes the
 * screen.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.network.DownloadFileFromURL;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.complaints.PlanogramActivity;
import com.brilalin.main.utils.Resources;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PlanogramStatusAdaptar extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<PlanogramImages> list;
    private Context context;

    public PlanogramStatusAdaptar(Context context, ArrayList<PlanogramImages> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        try {
            this.list = list;
        } catch (Exception e) {

            Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
        }
    }

    @Override
    public int getCount() {
        // Returns 1 even with no data, so getView runs once and can reach the no-data alert branch
        // further down.
        if (list != null && list.size() > 0)
            return list.size();
        else
            return 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.planogram_status_item, null);
            holder = new ViewHolder();
            holder.planogram_image = (ImageView) convertView.findViewById(R.id.planogram_image);
            holder.download_status = (Button) convertView.findViewById(R.id.download_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.size() != 0) {
            String imagePath = list.get(position).getImagePath();
            // Cancels any pending Picasso load into this recycled ImageView first, so a slow load
            // started for an earlier position cannot overwrite the image set below.
            Picasso.with(context).cancelRequest(holder.planogram_image);
            if (imagePath == null) {
                holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_again));
                holder.planogram_image.setImageDrawable(context.getResources().getDrawable(R.drawable.download_again_box));
                holder.download_status.setEnabled(true);
            } else if (imagePath.matches("")) {
                holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_again));
                holder.planogram_image.setImageDrawable(context.getResources().getDrawable(R.drawable.download_again_box));
                holder.download_status.setEnabled(true);
            } else {
                File imgFile = new File(imagePath);
                // The file is checked on disk each time the row is bound, so a file deleted after
                // download puts the row back into the download-again state.
                if (imgFile.exists()) {
                    holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_complete));
                    Picasso.with(context).load(imgFile).into(holder.planogram_image);
                    holder.download_status.setEnabled(false);
                } else {
                    holder.download_status.setBackground(context.getResources().getDrawable(R.drawable.download_again));
                    holder.planogram_image.setImageDrawable(context.getResources().getDrawable(R.drawable.download_again_box));
                    holder.download_status.setEnabled(true);
                }
            }

        } else {
            // Reached when getCount fell back to 1 for a null or empty list; it runs on every bind
            // of that placeholder row.
            Resources.getResources().showAlertwithFinish(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
        }

        // Listeners are replaced on every bind, so each closure captures the current position
        // rather than the one a recycled view last showed; list.get(position) is read only at
        // click time.
        holder.download_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadFileFromURL downloadFileFromURLTask = new DownloadFileFromURL(context, false);
                // The planogram id is converted to text and passed as the task's only argument.
                downloadFileFromURLTask.execute("" + list.get(position).getPlanogramId());
            }
        });

        holder.planogram_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PlanogramActivity.class);
                // Both extra keys come from string resources, so PlanogramActivity has to read
                // them with the same resource strings; screen type 1 goes along with the tapped
                // position.
                i.putExtra(context.getString(R.string.screen_type), 1);
                i.putExtra(context.getString(R.string.current_pos_string), position);
                context.startActivity(i);
            }
        });

        return convertView;
    }


    public class ViewHolder {
        ImageView planogram_image;
        Button download_status;
    }


}
