/*
 * Collects one poster count for the selected route and stores it as an issued-POP record. When the
 * count is valid, it also records today's view date and the wizard-visited flag, then closes.
 * onLoadClick parses the field, which sets the isDataEntered flag. A bad value shows the
 * fill-all-fields alert and keeps the screen open. A good value goes to MerchandiserDataDao, and
 * the insert outcome is written to UserPreferences.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class POPIssuedHangerScreen extends BaseActivity {

    private EditText posters;

    /**
     * Starts true and is cleared only by a failed parse; each path that finds it false sets it
     * back to true, so every click starts from a clean state.
     */
    private boolean isDataEntered = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_issued_hanger_screen);

        posters = (EditText) findViewById(R.id.posterquantity_id);

    }

    /**
     * Saves the issued POP quantities and closes the screen once all fields are filled.
     */
    public void onLoadClick(View v) {
        POPsIssued popDetails = new POPsIssued();
        try {
            // An empty field, non-digits such as "1.5" or a value beyond int range throws
            // NumberFormatException and counts as missing; a signed value such as "-3" parses and
            // is stored.
            popDetails.setPosters(Integer.parseInt(posters.getText().toString().trim()));

        } catch (NumberFormatException e) {
            isDataEntered = false;
        }
        popDetails.setRouteId(Utils.parseInteger(UserPreferences.getPreferences().getUserSelectedRoot(POPIssuedHangerScreen.this)));

        // The insert runs only after the completeness check, so no record is stored when the
        // poster count did not parse.
        if (!isDataEntered) {
            isDataEntered = true;
            shoEmptyAlert();
            return;
        }
        long insertNumber = MerchandiserDataDao.insertPOPIssued(popDetails);
        // The screen closes below whatever this returns; only the POP-data preference records
        // whether the insert gave a positive number.
        if (insertNumber > 0) {
            UserPreferences.getPreferences().setPOPDataPresent(POPIssuedHangerScreen.this, true);
        } else {
            UserPreferences.getPreferences().setPOPDataPresent(POPIssuedHangerScreen.this, false);
        }

        if (!isDataEntered) {
            isDataEntered = true;

            shoEmptyAlert();

        } else {
            // Formats with the default locale as full month name, two-digit day and four-digit
            // year.
            String dateFormat = "MMMM dd, yyyy";
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            String currentFormatedDate = formatter.format(new Date());
            UserPreferences.getPreferences().setViewDate(POPIssuedHangerScreen.this, currentFormatedDate);

            UserPreferences.getPreferences().setWizardScreenVisited(POPIssuedHangerScreen.this, true);

            POPIssuedHangerScreen.this.finish();
        }


    }

    /**
     * Shows an alert asking to fill all fields
     */
    private void shoEmptyAlert() {
        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.fill_data_in_all_fields));
    }


    /**
     * Returns false for every key without calling the superclass, so Activity's default key
     * handling, back included, is not run from here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    return false;
                }

            }
            return false;
        }
    }

}
