package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Locale;

/**
 * Picks the visit date of the sync report. The reply opens SyncStatusListScreen through
 * SyncReportRequestModel.
 */
public class CalendarScreen extends BaseActivity {

    private DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_screen);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
    }

    public void onSubmitClick(View view) {
        if (Utils.isNetworkAvailable(this)) {
            // DatePicker months are 0-based. The date is sent as yyyy-MM-dd.
            String visitDate = String.format(Locale.ENGLISH, "%04d-%02d-%02d", datePicker.getYear(),
                    datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            NetManger.sendSyncReportRequest(this, visitDate);
        } else {
            Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
        }
    }
}
