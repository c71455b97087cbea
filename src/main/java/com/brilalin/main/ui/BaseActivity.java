package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's screens: wraps the context for ViewPump, so the calligraphy default font set
 * up in NetManger applies to every inflated view.
 */
public class BaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
