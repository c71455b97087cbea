/*
 * Shows one row per merchandiser evaluation score, with the merchandiser's full name and two
 * buttons: an MTD total and a previous-day total. Tapping either button builds a score list for
 * that merchandiser through Utils and stores it in DataHolder. It then writes the merchandiser id,
 * score type and role type to UserPreferences, and only after that starts
 * IseProductivityListScreen. Because of this order, the shared values are in place before the
 * screen is launched.
 */
package com.brilalin.main.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.brilalin.main.bo.MerchandiserEvaluationScore;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.IseProductivityListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class MerchandiserScoreAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater mInflater;
    private ArrayList<MerchandiserEvaluationScore> list;

    public MerchandiserScoreAdapter(Context context, ArrayList<MerchandiserEvaluationScore> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            // A null or empty list gives zero rows, so no placeholder row or alert is produced.
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.score_list_item, null);
            holder = new ViewHolder();
            holder.btnMtd = (Button) view.findViewById(R.id.merchandiser_mtd);
            holder.btnPd = (Button) view.findViewById(R.id.merchandiser_pd);
            holder.merchandiserName = (TextView) view.findViewById(R.id.merchandiser_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each total is the ISE score plus the productivity score for its period. For example, ISE
        // 40 and productivity 35 show "75" on the button.
        int totalMtd = list.get(position).getMtdScore().getIseScore()+list.get(position).getMtdScore().getProductivityScore();
        int totalPd = list.get(position).getPreviousDayScore().getIseScore()+list.get(position).getPreviousDayScore().getProductivityScore();
        // Concatenating with an empty string turns the int total into button text.
        holder.btnMtd.setText(""+totalMtd);
        holder.btnPd.setText( ""+totalPd);
        holder.merchandiserName.setText(list.get(position).getSurveyor().getFullName());

        // Listeners are set again on every bind and replace those from the view's previous
        // position. Because of this, a recycled row always acts on the final position captured for
        // its current item.
        holder.btnMtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IseProductivityListScreen.class);
                // The same "MTDS" tag goes to populateMerchandiserScore and to setScoreType, so
                // the stored list and the stored type match.
                DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateMerchandiserScore(context,list.get(position), "MTDS"));
                UserPreferences.getPreferences().setSelectedMerchandiserId(context,list.get(position).getSurveyor().getId());
                UserPreferences.getPreferences().setScoreType(context,"MTDS");
                // The role type is fixed to "VO" for both buttons.
                UserPreferences.getPreferences().setRoleType(context, "VO");
                context.startActivity(intent);

            }
        });
        holder.btnPd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IseProductivityListScreen.class);
                // Same steps as the MTD button, with the "PDS" tag used for both the score list
                // and the stored score type.
                DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateMerchandiserScore(context,list.get(position),"PDS"));
                UserPreferences.getPreferences().setSelectedMerchandiserId(context,list.get(position).getSurveyor().getId());
                UserPreferences.getPreferences().setScoreType(context,"PDS");
                UserPreferences.getPreferences().setRoleType(context, "VO");
                context.startActivity(intent);

            }
        });
        return view;
    }

    class ViewHolder {
        TextView merchandiserName;
        Button btnMtd;
        Button btnPd;
    }
}
