/*
 * Shows one checkbox per remark loaded for the selected retailer remark type, tracks which boxes
 * are ticked, and on leaving writes the ticked remarks to the merchandiser data store under the
 * current survey id. onCreate builds the rows and sizes checkBoxes and assetTrackingState to match
 * remarksVector, so the same index i refers to a remark, its checkbox and its state. onClick keeps
 * the state array in step with the boxes. tempStoreRetailerRemarksData reads that state when the
 * Save menu item or the Back key is used. Both exits show an alert and keep the screen open while
 * no box is ticked.
 */
package com.brilalin.main.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.RetailerRemarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class RetailerRemarksScreen extends BaseActivity implements View.OnClickListener {

    private LinearLayout viewHolderLinearLayout;
    private TextView headingText;
    private LinearLayout innerViewHolderLinearLayout;
    private CheckBox[] checkBoxes;
    /**
     * Checked state per remark index; an entry stays null until its box is first tapped, and null
     * is read as unticked.
     */
    private Boolean[] assetTrackingState;
    private Vector<Remarks> remarksVector;
    private Vector<RetailerRemarks> retailerRemarksVector;
    private String rootId;
    private String shopId;
    private TextView rootName = null;
    private TextView date = null;
    /**
     * Set by tempStoreRetailerRemarksData: true when no remark was ticked, which makes Save and
     * Back show an alert instead of finishing.
     */
    boolean emptyFiledCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_remarks_screen);
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());
        headingText.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        rootName.setText(getString(R.string.channel) + ":"
                + Resources.getResources().getChennelName());
        date.setText(getString(R.string.kpi) + " :"
                + Resources.getResources().getCategoryName());
        this.viewHolderLinearLayout = (LinearLayout) findViewById(R.id.dynamic_generation);
        InputFilter[] lengthFilter = new InputFilter[1];
        lengthFilter[0] = new InputFilter.LengthFilter(7);
        InputFilter[] lengthFilterBattery = new InputFilter[1];
        lengthFilterBattery[0] = new InputFilter.LengthFilter(5);
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId();
        // Remarks are looked up by the selected retailer remark type id, which is stored as a
        // string and parsed to an int here.
        remarksVector = LoadDataDao.getRemarkByType(Utils
                .parseInteger(UploadAbleDataConteiner.getDataContainer()
                        .getSelectedRetailerRemarkTypeId()));
        // The checkbox and state arrays are created only in this branch, sized to remarksVector,
        // so index i of each array matches remarksVector.get(i).
        if (remarksVector != null && remarksVector.size() > 0) {
            checkBoxes = new CheckBox[remarksVector.size()];
            assetTrackingState = new Boolean[remarksVector.size()];
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // One checkbox row per remark, each followed by a separator bar
            for (int i = 0; i < remarksVector.size(); i++) {
                this.innerViewHolderLinearLayout = new LinearLayout(this);
                // Orientation 0 is LinearLayout.HORIZONTAL, so each row lays its checkbox out left
                // to right.
                this.innerViewHolderLinearLayout.setOrientation(0);
                CheckBox checkBox = (CheckBox) LayoutInflater.from(this)
                        .inflate(R.layout.checkbox, null);
                this.innerViewHolderLinearLayout.addView(checkBox);
                checkBox.setText(remarksVector.get(i).getRemarkTitle());
                checkBox.setTextColor(ColorStateList.valueOf(Color.WHITE));
                checkBox.setTypeface(null, Typeface.BOLD);
                checkBox.setTextSize(16);
                // Every box shares this activity as its listener, and onClick finds which box was
                // tapped by comparing against checkBoxes.
                checkBox.setOnClickListener(this);
                checkBoxes[i] = checkBox;
                this.viewHolderLinearLayout
                        .addView(this.innerViewHolderLinearLayout);

                ImageView horizontalView = new ImageView(this);
                horizontalView.setImageResource(R.drawable.seperator_bar);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                horizontalView.setLayoutParams(layoutParams);
                this.viewHolderLinearLayout.addView(horizontalView);
            }
        } else {
            // With no remarks for this type, no rows are added and only the alert is shown.
            Resources.getResources().showAlert(RetailerRemarksScreen.this,
                    getString(R.string.alert_title),
                    getString(R.string.product_not_available));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add(getString(R.string.save));
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Save is the only item added, so any selection stores the ticked remarks and then closes the
     * screen unless nothing was ticked.
     */
    @Override
    public boolean onMenuItemSelected(int panel, MenuItem item) {

        tempStoreRetailerRemarksData();

        if (emptyFiledCheck) {
            Resources.getResources().showAlert(
                    RetailerRemarksScreen.this,
                    getString(R.string.alert_title),
                    getString(R.string.enter_atleast_one_option));
        } else {
            finish();
        }
        return super.onMenuItemSelected(panel, item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event is handled, not auto-repeats; returning true consumes it so
        // the screen stays open after the alert.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            tempStoreRetailerRemarksData();
            if (this.emptyFiledCheck) {

                Resources.getResources().showAlert(
                        RetailerRemarksScreen.this,
                        getString(R.string.alert_title),
                        getString(R.string.enter_atleast_one_option));
                return true;
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilds retailerRemarksVector from scratch on each call, copying the id and title of each
     * ticked remark, inserts each one with the survey id from preferences, then sets
     * emptyFiledCheck. Example: three remarks with boxes 0 and 2 ticked give two inserts and a
     * false flag. A box that was never tapped has a null state and is skipped like an unticked
     * one.
     */
    private void tempStoreRetailerRemarksData() {
        retailerRemarksVector = new Vector<RetailerRemarks>();

        if (remarksVector != null && remarksVector.size() > 0) {
            for (int i = 0; i < remarksVector.size(); i++) {
                RetailerRemarks retailerRemarks = new RetailerRemarks();
                retailerRemarks.setRemarkId(remarksVector.get(i).getRemarkId());
                if (assetTrackingState[i] != null
                        && assetTrackingState[i] == true) {
                    retailerRemarks.setRemarksAvailable(remarksVector.get(i)
                            .getRemarkTitle());
                    retailerRemarksVector.add(retailerRemarks);
                }

            }

            for (RetailerRemarks obj : retailerRemarksVector) {
                // Prefixing with an empty string turns the survey id into the String the insert
                // call takes.
                MerchandiserDataDao.insertRetailerRemarks("" + UserPreferences
                        .getPreferences().getSurveyId(RetailerRemarksScreen.this), obj.getRemarkId(), obj.getRemarksAvailable());
            }
        }
        // When no remarks were loaded the vector stays empty, so the flag is true.
        if (retailerRemarksVector.size() > 0) {
            emptyFiledCheck = false;
        } else {
            emptyFiledCheck = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the tapped view against each stored checkbox by reference and copies that box's
        // current checked state into the same index.
        for (int i = 0; i < remarksVector.size(); i++) {
            if (checkBoxes[i] == v) {
                if (checkBoxes[i].isChecked()) {
                    assetTrackingState[i] = true;
                } else {
                    assetTrackingState[i] = false;
                }
            }
        }
    }

}
