/*
 * Turns an EditText into a date field. Creating the helper makes it the field's click listener, so
 * a click opens a DatePickerDialog that starts on today's date. The chosen date is written back
 * into the field as year/month/day. The flag given at construction limits the picker to dates from
 * now onward when true, and to dates up to now when false.
 */
package com.brilalin.main.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.brilalin.main.ui.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MyEditTextDatePicker implements View.OnClickListener, DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener {

    EditText _editText;
    private int _year;
    private int _month;
    private int _day;
    private Context _context;
    private boolean nearToExpire;

    public MyEditTextDatePicker(Context context, EditText editText, boolean nearToExperOrDate) {
        Activity activity = (Activity) context;
        _editText = editText;
        _editText.setOnClickListener(this);
        _context = context;
        nearToExpire = nearToExperOrDate;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based and is stored unchanged; updateDisplay adds one when it
        // formats the text.
        _year = year;
        _month = month;
        _day = day;
        updateDisplay();
    }

    @Override
    public void onClick(View v) {
        // The dialog always opens on the current date in the device's default time zone, not on
        // any date already in the field.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        int mYear = cal.get(Calendar.YEAR);
        int mMonth = cal.get(Calendar.MONTH);
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(_context, R.style.MyTimePickerDialogTheme, this, mYear, mMonth, mDay);
        dialog.setCancelable(false);
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "Select", dialog);
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", dialog);
        // Near-to-expire dates lie in the future, other dates in the past.
        if (nearToExpire) {
            // Subtracting one second puts the lower bound just before the current moment, so
            // today, which is also the dialog's starting date, can still be selected.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        } else {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }

    private void updateDisplay() {
        StringBuilder builder = new StringBuilder();
        // Example: year Y, month 0 and day 5 from the picker give "Y/1/5 " with a trailing space.
        // Day and month are not zero-padded.
        builder.append(_year).append("/").append(_month + 1).append("/").append(_day).append(" ");
        _editText.setText(builder);
    }

    @Override
    public void onCancel(DialogInterface arg0) {
    }
}
