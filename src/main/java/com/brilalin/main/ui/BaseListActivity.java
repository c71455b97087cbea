package com.brilalin.main.ui;

import android.app.ListActivity;
import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's list screens: wraps the context for ViewPump like BaseActivity.
 */
public class BaseListActivity extends ListActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
