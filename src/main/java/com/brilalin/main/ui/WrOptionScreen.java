/*
 * Lists two fixed choices, Route and Un-Captured. Route opens RouteListScreen straight away when
 * routes were downloaded today, for the review type now in Constants.SELECTED_REVIEW, and for the
 * selected merchandiser. Otherwise it asks the server for all routes of that review type.
 * Un-Captured only shows an alert.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.DefaultAdapter;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class WrOptionScreen extends BaseActivity implements AdapterView.OnItemClickListener {

    private  ListView listView;
    private ArrayList<String> stringArray;
    private DefaultAdapter defaultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wroption_screen);

        listView=(ListView)findViewById(R.id.list);
        stringArray=new ArrayList<>();

        stringArray.add("Route");
        stringArray.add("Un-Captured");

        defaultAdapter=new DefaultAdapter(this,stringArray);
        listView.setAdapter(defaultAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the list order built in onCreate: row 0 is Route, and any other row is
        // Un-Captured.
        if (position == 0){
            onRouteClicked();
        }else {
            onUnCapturedClicked();
        }
    }

    private void onRouteClicked(){
        // All three checks must hold; a new day, a different stored review type or another
        // merchandiser forces a fresh route request.
        if(Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this))&&
                UserPreferences.getPreferences().getReviewType(this).equalsIgnoreCase(Constants.SELECTED_REVIEW)&&
                UserPreferences.getPreferences().getSelectedMerchandiserId(this)==UserPreferences.getPreferences().getLoadedMerchandiserId(this)){
            startActivity(new Intent(this, RouteListScreen.class));
        }else {
            NetManger.sendAllRouteRequest(this,Constants.SELECTED_REVIEW);
        }
    }

    private void onUnCapturedClicked(){
        Resources.getResources().showUnCapturedAlert(this,getString(R.string.uncaptured_visit));
    }
}
