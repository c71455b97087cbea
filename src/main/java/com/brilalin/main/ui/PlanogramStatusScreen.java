package com.brilalin.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.PlanogramStatusAdaptar;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;

/**
 * Lists the planogram images with their download state and downloads the missing ones one after
 * another. screenType 3 (drawer refresh) first reloads the planogram list from the server. When
 * nothing is left to download, and on back, the main screen opens.
 */
public class PlanogramStatusScreen extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.planogram_status_screen);
        listView = (ListView) findViewById(R.id.list);

        if (getIntent().getIntExtra("screenType", -1) == 3) {
            // RefreshPlanogram replaces the planogram tables and then calls
            // downloadMultiplePlanograms.
            NetManger.sendRefreshPlanogram(this, Resources.getResources().getRefreshPlanogram(),
                    new String[]{UserPreferences.getPreferences().getUserCode(this)});
        } else {
            downloadMultiplePlanograms(this);
        }
    }

    public void repaint() {
        listView.setAdapter(new PlanogramStatusAdaptar(this, LoadDataDao.getTotalPlanogramList()));
    }

    /**
     * Each finished download repaints the list and asks for the next image; loadPlanogram is
     * called once none is left.
     */
    public void downloadMultiplePlanograms(Context context) {
        NetManger.sendRequest(context, true);
        // With nothing to download the screen has already moved on to the main screen.
        if (!isFinishing()) {
            repaint();
        }
    }

    public void loadPlanogram() {
        launchMainScreen();
    }

    @Override
    public void onBackPressed() {
        launchMainScreen();
    }

    private void launchMainScreen() {
        startActivity(new Intent(this, MainScreen.class));
        finish();
    }
}
