/*
 * Lists merchandisers and acts on a tap according to the "screenType" extra. Mode 1 shows the
 * submit bar and a remark dialog that records attendance for the tapped merchandiser. Mode 3 opens
 * WwWrSelectionScreen for that merchandiser, and mode 4 takes the list from a JSON extra and
 * downloads that person's PDF report. Any other mode selects the merchandiser and opens
 * WwWrSelectionScreen, but if saved unsynced data exists, it lets only the merchandiser already
 * chosen in preferences through. Start day is allowed only once today's attendance count matches
 * the list size.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.MerchandiserAdapter;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Vector;

public class MerchandiserListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ArrayList<Merchandiser> merchandisers;
    private ListView merchandiserList;
    private int screenType;
    private LinearLayout submitLay;
    private int selectedRemarkId;
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandiser_list);
        merchandiserList = (ListView) findViewById(R.id.merchandiser_list);

        // Defaults to -1 when the extra is missing, which leads to the default select-and-continue
        // behaviour.
        screenType = getIntent().getIntExtra("screenType", -1);
        submitLay = (LinearLayout) findViewById(R.id.submit_lay);

        if (screenType == 1) {
            submitLay.setVisibility(View.VISIBLE);
        } else {
            submitLay.setVisibility(View.GONE);
        }
        // Every mode except 4 reads the list from the database; mode 4 rebuilds it from the
        // "merchList" JSON extra.
        if (screenType != 4) {
            merchandisers = LoadDataDao.getMerchandiserListItems();
            merchandiserAdapter = new MerchandiserAdapter(this, merchandisers, screenType);
        } else {
            // The anonymous TypeToken subclass keeps the generic ArrayList<Merchandiser> type,
            // which Gson needs in order to build Merchandiser elements instead of untyped maps.
            Type merchandiserType = new TypeToken<ArrayList<Merchandiser>>() {
            }.getType();
            merchandisers = new Gson().fromJson(getIntent().getStringExtra("merchList"),
                    merchandiserType);
            merchandiserAdapter = new MerchandiserAdapter(this, merchandisers, screenType);
        }
        merchandiserList.setAdapter(merchandiserAdapter);
        merchandiserList.setOnItemClickListener(this);
    }

    /**
     * Holds the most recently shown remark dialog so the item click can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * pos is the tapped merchandiser's index; the dialog lists remarks of type 24 as strings, and
     * choosing one writes an attendance row for that merchandiser.
     */
    private void showCustomMenuItemDiaog(final int pos) {
        Vector<Remarks> menuItem = LoadDataDao.getRemarkByType(24);
        String[] menuWithObject = Utils.convertToStringArray(menuItem);
        MenuItemsAdapter menuItemsAdapter = new MenuItemsAdapter(MerchandiserListActivity.this, menuWithObject);
        LayoutInflater adbInflater = LayoutInflater.from(MerchandiserListActivity.this);
        View dialogView = adbInflater.inflate(R.layout.menuitem_dialog_view, null);
        ListView iConList = (ListView) dialogView.findViewById(R.id.list);
        TextView headingText = (TextView) dialogView.findViewById(R.id.collection_heading_text);
        headingText.setText("Merchandisers");
        headingText.setSelected(true);
        iConList.setAdapter(menuItemsAdapter);
        iConList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        iConList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The remarks are loaded again and indexed by the dialog position, so this relies
                // on getRemarkByType(24) returning the same order as when the list was built.
                Vector<Remarks> remarkVector = LoadDataDao.getRemarkByType(24);
                selectedRemarkId = Utils.parseInteger(remarkVector.get(position).getRemarkId());
                MerchandiserAttendance merchandiserAttendance = new MerchandiserAttendance();
                merchandiserAttendance.setMerchandiserId(merchandisers.get(pos).getId());
                merchandiserAttendance.setRemarkId(selectedRemarkId);
                // The attendance date uses the database date format, the same format
                // onStartDayClicked counts by.
                merchandiserAttendance.setDate(Utils.getCurrentDateDatabaseFormat());
                MerchandiserDataDao.insertMerchandiserAttendance(merchandiserAttendance);
                alertDialog.dismiss();
                // Redraws the merchandiser rows after the new attendance row is written.
                merchandiserAdapter.notifyDataSetChanged();
            }
        });


        // Back closes the dialog at once. Only the down event of a Menu key is counted, so the
        // counter reaches 2 on the second Menu press. The counter is reset whenever the dialog
        // closes this way.
        AlertDialog.Builder iConAdb = new AlertDialog.Builder(MerchandiserListActivity.this).setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialogCounter++;
                }

                if (alertDialog != null && dialogCounter >= 2 || keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogCounter = 0;
                    dialog.dismiss();

                }

                // Returning false leaves the key to the dialog's default handling as well.
                return false;
            }
        });

        iConAdb.setView(dialogView);
        alertDialog = iConAdb.show();
    }

    private MerchandiserAdapter merchandiserAdapter;
    /**
     * A field rather than a local, so Menu presses are counted across dialogs until a dismissal
     * resets it.
     */
    private int dialogCounter = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (screenType == 4) {
            // The report URL carries the start date from preferences, the merchandiser's id, the
            // URL-encoded full name (for example "A B" becomes "A%20B"), reportType 5 and
            // download=Y. The full name is also passed as the third argument.
            NetManger.getInstance().sendPDFDownloadFile(this,
                    Utils.getURL() + "/app/auditor-pdf?startDate=" + UserPreferences.getPreferences().getPDFDownLoadDate(this) + "&reportLink=N&surveyorId=" + merchandisers.get(position).getId() + "&surveyorName=" + Uri.encode(merchandisers.get(position).getFullName()) + "&reportType=5&download=Y", merchandisers.get(position).getFullName());
        } else if (screenType == 3) {
            Intent i = new Intent(this, WwWrSelectionScreen.class);
            i.putExtra("screenType", screenType);
            i.putExtra("selectedMerchandiserId", merchandisers.get(position).getId());
            startActivity(i);
        } else if (screenType == 1) {
            showCustomMenuItemDiaog(position);
            selectedPosition = position;
        } else {
            // A null result from populateMerchandisorSavedData lets any merchandiser continue;
            // otherwise only the one whose id matches the stored selection may continue, and
            // everyone else gets the sync-first alert.
            ArrayList<RouteInfo> routeInfoArray = LoadDataDao.getRouteInfoData(this);
            if (SyncDao.populateMerchandisorSavedData(this) == null) {
                moveNextScreen(position, routeInfoArray);
            } else {
                if (UserPreferences.getPreferences().getSelectedMerchandiserId(this) == merchandisers.get(position).getId()) {
                    moveNextScreen(position, routeInfoArray);
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * When routes were downloaded today for this same merchandiser and some exist, the stored
     * selection is left as it is. Otherwise this merchandiser's code and id are written to
     * preferences. Both paths then open WwWrSelectionScreen.
     */
    private void moveNextScreen(int position, ArrayList<RouteInfo> routeInfoArray) {
        if (Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this)) && UserPreferences.getPreferences().getSelectedMerchandiserId(this) == merchandisers.get(position).getId() && routeInfoArray.size() > 0) {
            startActivity(new Intent(this, WwWrSelectionScreen.class));
        } else {
            UserPreferences.getPreferences().setSelectedMerchandiserCode(this,
                    merchandisers.get(position).getUserCode());
            UserPreferences.getPreferences().setSelectedMerchandiserId(this, merchandisers.get(position).getId());
            startActivity(new Intent(this, WwWrSelectionScreen.class));
        }

    }

    public void onStartDayClicked(View view) {
        // Compares today's attendance rows with the number of listed merchandisers; any
        // difference, whether fewer or more, shows the mark-all-attendance alert.
        if (LoadDataDao.getAttendanceCount(Utils.getCurrentDateDatabaseFormat()) != merchandisers.size()) {
            Utils.getInstance().showAlertDialog(MerchandiserListActivity.this, getString(R.string.alert_title), getString(R.string.mark_all_attendance));
        } else {
            NetManger.getInstance();
            // Sends the evaluation score request with the "SUP" argument once attendance is
            // complete.
            NetManger.sendEvaluationScoreRequest(MerchandiserListActivity.this, "SUP");
        }
    }

}
