/*
 * Sets up a layout holding a WebView and loads a fixed remote terms page into it. The class
 * contains no other logic.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class TermAndConditions extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_conditions);
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl("http://portal.example/messagePage");
    }
}
