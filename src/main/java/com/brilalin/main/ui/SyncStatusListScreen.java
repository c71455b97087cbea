/*
 * Binds the surveyor sync list from DataHolder to the layout's ListView through
 * SyncStatusListAdapter, once, during creation.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.SyncStatusListAdapter;
import com.brilalin.main.utils.DataHolder;

/**
 * An {@link Activity} showing list containing all synced items
 */

public class SyncStatusListScreen extends BaseActivity {
    private SyncStatusListAdapter syncStatusListAdapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_status_list_screen);

        listView = (ListView) findViewById(R.id.list);
        // The adapter receives whatever list DataHolder holds when the screen opens; nothing in
        // this class rebinds it later.
        syncStatusListAdapter = new SyncStatusListAdapter(this, DataHolder.getDataHolder().getSurveyorSyncArrayList());
        listView.setAdapter(syncStatusListAdapter);
    }
}
