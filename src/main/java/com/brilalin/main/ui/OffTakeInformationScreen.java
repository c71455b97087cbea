/*
 * Shows cases and pieces inputs for the product whose id is selected in the shared container. On
 * back or cancel it fills blank inputs with "0", then copies both values together with the
 * selected root, shop and product ids into a new TakeOff built inside saveDataMap. After that it
 * finishes.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class OffTakeInformationScreen extends BaseListActivity {
    private TextView headingText;
    private EditText casesCount;
    private EditText piecesCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.off_take_info_screen);
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(getString(R.string.product_count_text));
        headingText.setSelected(true);

        casesCount = (EditText) findViewById(R.id.casesCount);
        piecesCount = (EditText) findViewById(R.id.piecesCount);
    }

    /**
     * Runs before saveDataMap, so a blank field is both shown and read as "0".
     */
    private void resetValues() {
        if ("".equals(casesCount.getText().toString())) {
            casesCount.setText("0");
        }

        if ("".equals(piecesCount.getText().toString())) {
            piecesCount.setText("0");
        }
    }

    /**
     * Same save-and-finish sequence as the back key, reached from a click.
     */
    public void onCancelButton(View v) {
        resetValues();
        saveDataMap();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) saves and finishes; every key,
        // back included, is still passed to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            resetValues();
            saveDataMap();
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveDataMap() {

        TakeOff value = new TakeOff();

        value.setRootId(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        value.setShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        value.setProductId(UploadAbleDataConteiner.getDataContainer().getSelectedProductId());
        value.setProductValue(casesCount.getText().toString());
        value.setPiecesValue(piecesCount.getText().toString());

    }

    @Override
    protected void onRestart() {

        super.onRestart();
    }

}
