/*
 * One activity serves two levels, chosen by the typeId extra: without it a menu of the five types
 * in TYPE_IDS, titled from the qualitative_measure_types array; with it the items of that type
 * from getItems. menuItems is set only at the menu level, and onListItemClick uses that to ignore
 * taps at the item level. The merchandiser id is copied from the intent into preferences, so both
 * levels and both adapters read one value. onRestart redraws the adapter so a type marked visited
 * shows on return.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.QualitativeMeasureMenuItemsAdapter;
import com.brilalin.main.adapters.QualitativeRemarkSelectionAdapter;
import com.brilalin.main.bo.QualitativeItem;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Qualitative review of a merchandiser for the selected review type (WW or WR). Without a typeId
 * extra it lists the measure types 101 to 105; a tap marks the type visited for this
 * merchandiser, day and review and opens the screen again for that type, listing its items (the
 * remarks of that type) with their answers (the remarks whose type is the item's id).
 */
public class QualitativeMeasuresScreen extends BaseListActivity {

    /**
     * The order must match qualitative_measure_types, since titles[i] is paired with TYPE_IDS[i];
     * an array with fewer than five entries throws.
     */
    private static final int[] TYPE_IDS = {Constants.TYPE_ID_PREPARATION,
            Constants.TYPE_ID_IN_MARKET_ACTIVITIES_KNOWLEDGE_OF_PANOGRAM,
            Constants.TYPE_ID_IN_MARKET_ACTIVITIES_COORDINATION, Constants.TYPE_ID_ACTION_PLAN,
            Constants.TYPE_ID_LAST_ACTION_SUMMARY};
    /**
     * Null at the item level.
     */
    private Vector<Remarks> menuItems;
    private BaseAdapter adapter;
    private int merchandiserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qualitative_measures_screen);
        TextView titleText = (TextView) findViewById(R.id.title_text);

        // The review screen passes the merchandiser; the selection adapter reads it from prefs.
        if (getIntent().getIntExtra("selectedMerchandiserId", -1) != -1) {
            // Stored only when the extra is present; otherwise the id stored on an earlier visit
            // is used.
            UserPreferences.getPreferences().setSelectedMerchandiserId(this,
                    getIntent().getIntExtra("selectedMerchandiserId", -1));
        }
        merchandiserId = UserPreferences.getPreferences().getSelectedMerchandiserId(this);

        // -1 selects the menu level.
        int typeId = getIntent().getIntExtra("typeId", -1);
        if (typeId == -1) {
            titleText.setText(getString(R.string.qualitative_measure) + " (" + Constants.SELECTED_REVIEW + ")");
            String[] titles = getResources().getStringArray(R.array.qualitative_measure_types);
            menuItems = new Vector<>();
            for (int i = 0; i < TYPE_IDS.length; i++) {
                Remarks remarks = new Remarks();
                remarks.setRemarkId(String.valueOf(TYPE_IDS[i]));
                remarks.setRemarkTitle(titles[i]);
                menuItems.add(remarks);
            }
            adapter = new QualitativeMeasureMenuItemsAdapter(this, menuItems, merchandiserId);
        } else {
            titleText.setText(getIntent().getStringExtra("typeTitle"));
            // Item level: each item's answers are the remarks whose type is the item's id.
            adapter = new QualitativeRemarkSelectionAdapter(this, getItems(typeId), typeId);
        }
        setListAdapter(adapter);
    }

    /**
     * Turns the remarks of one type into items with a parsed int id and title; used both to build
     * the item list and to test for an empty type before opening it.
     */
    private ArrayList<QualitativeItem> getItems(int typeId) {
        ArrayList<QualitativeItem> items = new ArrayList<>();
        for (Remarks remarks : LoadDataDao.getRemarkByType(typeId)) {
            QualitativeItem item = new QualitativeItem();
            item.setId(Utils.parseInteger(remarks.getRemarkId()));
            item.setTitle(remarks.getRemarkTitle());
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // At the item level there is no menu, so taps are not handled here.
        if (menuItems == null) {
            return;
        }
        Remarks type = menuItems.get(position);
        // A type with no items shows an alert and is neither marked visited nor opened.
        if (getItems(Utils.parseInteger(type.getRemarkId())).isEmpty()) {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.no_data));
            return;
        }
        // Same key as QualitativeMeasureMenuItemsAdapter reads.
        MerchandiserDataDao.insertVisitedAssetTypeItems(type.getRemarkId() + "_" + merchandiserId + "_"
                + Utils.getCurrentDateDatabaseFormat() + "_" + Constants.SELECTED_REVIEW, "-1", "-1");
        // The visited key written just above joins type id, merchandiser id, today's date in
        // database format and SELECTED_REVIEW with underscores, e.g. 101_7_<today>_WW, with -1 as
        // shop and rootId, and is written on every tap.
        Intent intent = new Intent(this, QualitativeMeasuresScreen.class);
        // The int typeId and its title send the new instance down the item branch.
        intent.putExtra("typeId", Utils.parseInteger(type.getRemarkId()));
        intent.putExtra("typeTitle", type.getRemarkTitle());
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Redraws the visited types on return.
        adapter.notifyDataSetChanged();
        // notifyDataSetChanged redraws the adapter on each return to this screen, so the menu can
        // show a type just marked visited.
        super.onRestart();
    }
}
