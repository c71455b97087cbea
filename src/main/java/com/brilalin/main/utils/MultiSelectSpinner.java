/*
 * Replaces the Spinner's dropdown with a multi-choice AlertDialog over items, keeping the ticks in
 * a boolean array parallel to items. setItems fills items and clears every tick; each tick then
 * updates the array and rewrites the single row of the internal adapter, which is the only text
 * the spinner shows. getSelectedStrings returns the ticked items in list order.
 */
package com.brilalin.main.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner that lets several items be ticked in a dialog; the spinner shows the ticked items
 * joined by commas.
 */
public class MultiSelectSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];
    private String title;
    /**
     * Holds one row, the comma-joined selection, once setItems has run; before that it is empty.
     */
    private final ArrayAdapter<String> simpleAdapter;

    public MultiSelectSpinner(Context context) {
        this(context, null);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, Spinner.MODE_DROPDOWN);
        simpleAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simpleAdapter);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // Clicks outside the current array are ignored, so a dialog opened before setItems cannot
        // write past its end.
        if (which >= 0 && which < selection.length) {
            selection[which] = isChecked;
            refreshText();
        }
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (title != null) {
            builder.setTitle(title);
        }
        // Passing selection shows the current ticks when the dialog opens; returning true tells
        // the caller the click was handled without the dropdown.
        builder.setMultiChoiceItems(items, selection, this);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
        return true;
    }

    public void setItems(ArrayList<String> list) {
        items = list.toArray(new String[list.size()]);
        selection = new boolean[items.length];
        refreshText();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getSelectedStrings() {
        List<String> selected = new ArrayList<String>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                selected.add(items[i]);
            }
        }
        return selected;
    }

    private void refreshText() {
        StringBuilder text = new StringBuilder();
        for (String item : getSelectedStrings()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(item);
        }
        // Clear then add keeps the adapter at exactly one row; with nothing ticked that row is
        // empty text.
        simpleAdapter.clear();
        simpleAdapter.add(text.toString());
    }
}
