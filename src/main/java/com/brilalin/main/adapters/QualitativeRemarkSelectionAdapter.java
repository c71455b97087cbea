/*
 * Shows one row per qualitative item, each with a title and a radio group of the remarks loaded
 * for that item, and saves the merchandiser's choice as soon as it is made. On each bind, getView
 * rebuilds the group from LoadDataDao.getRemarkByType. It restores any choice already saved for
 * the selected merchandiser, today's date and the selected review type. It then attaches a
 * listener that writes each new choice through MerchandiserDataDao.insertQualitativeMeasure. When
 * typeId is 105, the buttons are disabled and no listener is attached, so the rows are read-only.
 */
package com.brilalin.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.bo.QualitativeItem;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

public class QualitativeRemarkSelectionAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<QualitativeItem> list;
    private Context context;
    private int typeId;

    public QualitativeRemarkSelectionAdapter(Context context, ArrayList<QualitativeItem> list, int typeId) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.typeId = typeId;
    }

    /**
     * Returns 0 for a null or empty list, so getView is not called.
     */
    @Override
    public int getCount() {
        if (list != null && list.size() > 0)
            return list.size();
        else {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.qualitative_measure_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.list_title_text);
            holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.radioGroup);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (list != null || list.size() != 0) {
            holder.text.setTextColor(context.getResources().getColor(R.color.text_color_general));
            holder.text.setText(list.get(position).getTitle());
        }

        // Remarks are read from the database on every bind, with no caching between scrolls.
        final Vector<Remarks> remarks = LoadDataDao.getRemarkByType(list.get(position).getId());
        // The old listener is detached before clearCheck and the restoring check below, so
        // resetting a recycled group does not fire the previous row's listener and save a record
        // for the wrong item.
        holder.radioGroup.setOnCheckedChangeListener(null);
        holder.radioGroup.clearCheck();
        // Removes the previous item's buttons, so a recycled row holds only this item's remarks.
        holder.radioGroup.removeAllViews();

        for (int i = 0; i < remarks.size(); i++) {
            RadioButton radioButton = new RadioButton(context);
            // Each button's view id is the parsed remark id. This lets check(remarkId) below and
            // the checkedId in the listener match a button to its remark, and two remarks sharing
            // an id in one group would be indistinguishable.
            radioButton.setId(Utils.parseInteger(remarks.get(i).getRemarkId()));
            radioButton.setText(remarks.get(i).getRemarkTitle());
            radioButton.setPadding(5, 0, 0, 0);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(context, null);
            // Padding and margins are raw pixel values and are not scaled for screen density.
            params.setMargins(10, 10, 0, 0);

            radioButton.setLayoutParams(params);

            holder.radioGroup.addView(radioButton);
            // For type 105 the buttons are disabled, but a saved choice is still restored and
            // shown as checked.
            if (typeId == 105) {
                radioButton.setEnabled(false);

            } else {
                radioButton.setEnabled(true);

            }
        }
        // Looks up a saved measure keyed by merchandiser, item id, today's date and review type.
        // Its remark id checks the matching button because button ids were set to remark ids
        // above.
        QualitativeMeasures mQualitativeMeasures = LoadDataDao.getQualitativeMeasureData(UserPreferences.getPreferences().getSelectedMerchandiserId(context), list.get(position).getId(), Utils.getCurrentDateDatabaseFormat(), Constants.SELECTED_REVIEW);
        if (mQualitativeMeasures != null) {
            holder.radioGroup.check(mQualitativeMeasures.getRemarkId());
        }
        // No listener is attached for type 105, so the read-only rows never write a measure.
        if (typeId != 105) {
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int childCount = group.getChildCount();
                    // The loop finds the child index of the checked button. Buttons were added in
                    // the same order as the remarks, so that index also picks the Remarks entry.
                    // For example, checking the third button gives x = 2 and saves remarks.get(2).
                    for (int x = 0; x < childCount; x++) {
                        RadioButton btn = (RadioButton) group.getChildAt(x);
                        if (btn.getId() == checkedId) {
                            QualitativeMeasures mQualitativeMeasures = new QualitativeMeasures();
                            mQualitativeMeasures.setRemarkId(Utils.parseInteger(remarks.get(x).getRemarkId()));
                            mQualitativeMeasures.setRemarkTypeId(list.get(position).getId());
                            mQualitativeMeasures.setRemarkValue(remarks.get(x).getRemarkTitle());
                            mQualitativeMeasures.setMerchandiserId(UserPreferences.getPreferences().getSelectedMerchandiserId(context));
                            mQualitativeMeasures.setDate(Utils.getCurrentDateDatabaseFormat());
                            mQualitativeMeasures.setReviewType(Constants.SELECTED_REVIEW);
                            // Runs on every change of selection, including moving from one remark
                            // to another for the same item and day.
                            MerchandiserDataDao.insertQualitativeMeasure(mQualitativeMeasures);
                        }
                    }

                }
            });
        }

        return convertView;
    }


    class ViewHolder {
        TextView text;
        RadioGroup radioGroup;
    }


}
