/*
 * Offers WW and WR, plus a third row labelled Audit when the project type is 1 or Merchandising
 * otherwise, but only when the screenType extra is not 3. Each choice writes a review type into
 * the static Constants.SELECTED_REVIEW, which later screens such as WrOptionScreen read. With
 * screenType 3, WW and WR open QualitativeMeasuresScreen and forward the merchandiser id extra;
 * otherwise they open WrOptionScreen. The third row reuses today's downloaded routes for
 * MERCHANDISING or requests them again.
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
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class WwWrSelectionScreen extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ArrayList<String> stringArray;
    private DefaultAdapter defaultAdapter;
    /**
     * Read from the intent; -1 when the extra is missing, which behaves like any value other than
     * 3.
     */
    private int screenType;
    private int selectedMerchandiserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ww_wr_selection_screen);

        screenType=getIntent().getIntExtra("screenType",-1);
        selectedMerchandiserId=getIntent().getIntExtra("selectedMerchandiserId",-1);

        listView=(ListView)findViewById(R.id.list);
        stringArray=new ArrayList<>();

        stringArray.add("WW");
        stringArray.add("WR");

        // With screenType 3, the list holds only WW and WR.
        if (screenType != 3) {
                if (UserPreferences.getPreferences().getProjectType(this) ==1){
                    stringArray.add("Audit");
                }else {
                    stringArray.add("Merchandising");
                }
        }

        defaultAdapter=new DefaultAdapter(this,stringArray);
        listView.setAdapter(defaultAdapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are matched by label rather than position because the third row's text varies. Any
        // row that is neither WW nor the third row falls through to WR.
        if (stringArray.get(position).equalsIgnoreCase("WW")){
            wwClicked();
        }else if(stringArray.get(position).equalsIgnoreCase("Merchandising")||
                stringArray.get(position).equalsIgnoreCase("Audit")){
            merchandisingClicked();
        }else {
            wrClicked();
        }
    }

    private void wwClicked(){
        // Set before the next screen starts, so that screen sees the new review type.
        Constants.SELECTED_REVIEW = "WW";
        if (screenType == 3) {
            Intent intent = new Intent(this, QualitativeMeasuresScreen.class);
            intent.putExtra("selectedMerchandiserId", selectedMerchandiserId);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, WrOptionScreen.class));
        }
    }

    private void wrClicked(){
        Constants.SELECTED_REVIEW = "WR";
        if (screenType == 3) {
            Intent intent = new Intent(this, QualitativeMeasuresScreen.class);
            intent.putExtra("selectedMerchandiserId", selectedMerchandiserId);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, WrOptionScreen.class));
        }
    }

    private void merchandisingClicked(){
        Constants.SELECTED_REVIEW = "MERCHANDISING";
        // Same cached-route check as WrOptionScreen, but with the fixed type MERCHANDISING, which
        // also applies when the Audit row was chosen.
        if(Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this))&&
                UserPreferences.getPreferences().getReviewType(this).equalsIgnoreCase("MERCHANDISING")&&
                UserPreferences.getPreferences().getSelectedMerchandiserId(this)==UserPreferences.getPreferences().getLoadedMerchandiserId(this)){
            startActivity(new Intent(this, RouteListScreen.class));
        }else {
            NetManger.sendAllRouteRequest(this,"MERCHANDISING");
        }
    }
}
