/*
 * Lists route information through RouteInfoAdapter. The Next button either opens the TPOSM stock
 * category list or records today's visit date and marks the wizard as visited. Either way, this
 * screen then closes.
 */
package com.brilalin.main.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.RouteInfoAdapter;
import com.brilalin.main.preferences.UserPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RouteInfoListScreen extends BaseListActivity {

    private ListView listView;
    private RouteInfoAdapter adapter = null;
    private TextView rootName = null;
    private TextView date = null;
    private TextView shopName;
    private int requestType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_info_list_screen);

        rootName = (TextView) findViewById(R.id.rootname_text);

        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        try {
            // The key is a string resource; when the intent carries no extras, getExtras() returns
            // null, the call throws, and requestType falls back to -1.
            requestType = getIntent().getExtras()
                    .getInt(getString(R.string.request_type));
        } catch (Exception e) {
            requestType = -1;
        }

        listView = (ListView) findViewById(android.R.id.list);

        adapter = new RouteInfoAdapter(RouteInfoListScreen.this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {

        // Refreshes the rows when the user comes back to this screen.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Click handler that takes the clicked View. A "Y" TPOSM-loading preference sends the user to
     * stock loading with fixed extras naming the parent category, request type and product type.
     * Any other value instead saves the visit date and the wizard flag.
     */
    public void onNextClick(View v) {

        if (UserPreferences.getPreferences()
                .getTposmLoadingEnabled(RouteInfoListScreen.this).equals("Y")) {
            Intent intent = new Intent(RouteInfoListScreen.this,
                    TPOSMCategoryListScreen.class);
            intent.putExtra("parent_category_title", "Stock");
            intent.putExtra("request_type", "request_loading_tposm");
            intent.putExtra("product_type", "DIRECT_STOCK");
            startActivity(intent);
        } else {
            // The pattern gives the full month name, a two-digit day and a four-digit year,
            // formatted in the device's default locale.
            @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("MMMM dd, yyyy");
            Date date = new Date();
            String visitDate = df.format(date);
            UserPreferences.getPreferences().setViewDate(RouteInfoListScreen.this,
                    visitDate);

            UserPreferences.getPreferences().setWizardScreenVisited(
                    RouteInfoListScreen.this, true);
        }
        finish();
        finish();
    }

}
