/*
 * Gathers four POP quantities (posters, buntings, shelf talkers, banners) from the
 * pop_issued_screen layout, saves them for the user's selected route and finishes the screen.
 * onLoadClick is the single entry point, and parsing sets isDataEntered. A false flag produces an
 * alert and a retry. A true flag leads to the DAO insert, the POP-data and view-date preferences,
 * the wizard-visited flag and finish().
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

public class POPIssuedScreen extends BaseActivity {

    /**
     * Looked up once in onCreate and read on every click, so the layout has to contain all four
     * ids.
     */
    private EditText posters, buntings, shelfTalkers,banners;

    private boolean isDataEntered = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_issued_screen);

        posters = (EditText) findViewById(R.id.posterquantity_id);
        buntings = (EditText) findViewById(R.id.buntingquantity_id);
        shelfTalkers = (EditText) findViewById(R.id.shelftalkerquantity_id);
        banners = (EditText) findViewById(R.id.banners_id);
    }

    /**
     * Saves the issued POP quantities and closes the screen once all fields are filled.
     */
    public void onLoadClick(View v) {
        POPsIssued popDetails = new POPsIssued();
        try {
            // Any field that is blank or not an int, such as "" or "12a", throws here and marks
            // the form incomplete; surrounding spaces are trimmed first, so " 7 " parses as 7.
            popDetails.setPosters(Integer.parseInt(posters.getText().toString().trim()));
            popDetails.setBuntings(Integer.parseInt(buntings.getText().toString().trim()));
            popDetails.setShelfTalkers(Integer.parseInt(shelfTalkers.getText().toString().trim()));
            popDetails.setBanners(Integer.parseInt(banners.getText().toString().trim()));

        } catch (NumberFormatException e) {
            isDataEntered = false;
        }
        // The route id is set even when parsing failed, but the object is only used by the insert
        // below.
        popDetails.setRouteId(Utils.parseInteger(UserPreferences.getPreferences().getUserSelectedRoot(POPIssuedScreen.this)));

        // The record is stored only when every field parsed.
        if (isDataEntered) {
            long insertNumber = MerchandiserDataDao.insertPOPIssued(popDetails);
            if (insertNumber > 0) {
                UserPreferences.getPreferences().setPOPDataPresent(POPIssuedScreen.this, true);
            } else {
                UserPreferences.getPreferences().setPOPDataPresent(POPIssuedScreen.this, false);
            }
        }

        if (!isDataEntered) {
            // Reset before showing the alert so that a corrected second click is not rejected by
            // the earlier failure.
            isDataEntered = true;

            shoEmptyAlert();

        } else {
            String dateFormat = "MMMM dd, yyyy";
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            String currentFormatedDate = formatter.format(new Date());
            UserPreferences.getPreferences().setViewDate(POPIssuedScreen.this, currentFormatedDate);
                    UserPreferences.getPreferences().setWizardScreenVisited(POPIssuedScreen.this, true);
            POPIssuedScreen.this.finish();
        }


    }

    /**
     * Shows an alert asking to fill all fields
     */
    private void shoEmptyAlert() {
        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.fill_data_in_all_fields));
    }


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
