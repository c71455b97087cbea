/*
 * A tap on a title stores its position and opens CameraActivity. The camera result is checked
 * against the shop's photo file before the question dialog for that stored title appears. A valid
 * submit goes to saveAssetTracking, which writes the database row, the preference JSON and the
 * container map, then records the title as visited with the flag "0". backPress asks
 * isAllTitleVisited, which checks every adapter title against that same visited record, so on this
 * screen a title counts as done only after a submit that passes the checks, not after the photo
 * alone.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brilalin.main.adapters.AssetTrackingParentTitleAdapter;
import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Asset tracking parent titles of the selected shop. A title takes the asset photo (type 300),
 * then whether the asset is available and its utilization; the answer goes to
 * asset_tracking_table and to the asset verification preference that the shop save reads. Back
 * leaves, marking the module -1, once every title is done.
 */
public class AssetTrackingParentTitleListScreen extends BaseListActivity {

    /**
     * Serves both as the image type extra passed to CameraActivity and as the request code matched
     * in onActivityResult.
     */
    private static final int CAMERA_ASSET_REQUEST = 300;
    /**
     * Its getParentTitleVector is the title list used for clicks, for the dialog title and for the
     * completeness check.
     */
    private AssetTrackingParentTitleAdapter adapter;
    /**
     * Read once in onCreate from the container; they key the photo file name and every
     * visited-title lookup and insert.
     */
    private String shopId, rootId;
    /**
     * Index of the last tapped title; onActivityResult reads it to pick the dialog's title, so it
     * must be set before the camera starts.
     */
    private int selectedPosition;
    /**
     * Maps each answered title to its remark id and utilization; answering a title again replaces
     * its entry, and the whole map is handed to the container after each save.
     */
    private HashMap<String, HashMap<String, String>> assetTrackingResult = new HashMap<String, HashMap<String, String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_tracking_parent_title_list_screen);

        TextView shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        ((TextView) findViewById(R.id.rootname_text)).setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
        ((TextView) findViewById(R.id.date_text)).setText(getString(R.string.kpi) + ": " + Resources.getResources().getCategoryName());

        // Root and shop are read before the adapter is built, since the adapter takes both.
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        adapter = new AssetTrackingParentTitleAdapter(shopId, rootId, this);
        ((ListView) findViewById(android.R.id.list)).setAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // A position at or past the title count has no title, so the tap opens no camera.
        if (position >= adapter.getParentTitleVector().size()) {
            return;
        }
        selectedPosition = position;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), CAMERA_ASSET_REQUEST);
        startActivityForResult(intent, CAMERA_ASSET_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: this request code, an OK result and an existing file named
        // 300_<shopId>_<rootId>, for shop 12 and root 4 that is 300_12_4. A cancelled camera or a
        // missing file shows no dialog and leaves the title unanswered.
        if (requestCode == CAMERA_ASSET_REQUEST && resultCode == RESULT_OK
                && Utils.loadImageFileObject(this, "300_" + shopId + "_" + rootId).exists()) {
            showAssetQuestion(adapter.getParentTitleVector().get(selectedPosition));
        }
    }

    /**
     * Availability and a utilization of at most 100 are both required before the answer is
     * taken.
     */
    private void showAssetQuestion(final String title) {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.asset_tracking_dialog, null);
        ((TextView) dialogLayout.findViewById(R.id.dialoug_title)).setText(title);
        final RadioGroup available = (RadioGroup) dialogLayout.findViewById(R.id.asset_available_radio_group);
        final EditText utilization = (EditText) dialogLayout.findViewById(R.id.utilization_edittext);
        Button submit = (Button) dialogLayout.findViewById(R.id.submit);
        // Not cancelable, so back and outside taps cannot close it; it closes only through a
        // submit that passes the checks.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogLayout).setCancelable(false).show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns and leaves the dialog open when no option is checked, the utilization is
                // empty or it parses above 100; 120 is rejected while 100 passes.
                if (available.getCheckedRadioButtonId() == -1 || utilization.getText().length() == 0
                        || Utils.parseInteger(utilization.getText().toString()) > 100) {
                    return;
                }
                // Only the yes button counts as available; any other checked button gives false.
                saveAssetTracking(title, available.getCheckedRadioButtonId() == R.id.asset_available_yes,
                        Utils.parseInteger(utilization.getText().toString()));
                // The dialog closes only after the save, and the refresh lets the list redraw from
                // the stored state.
                alertDialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Writes one answer in four places: the database row, the preference JSON, the container's
     * result map and the visited-title record.
     */
    private void saveAssetTracking(String title, boolean isAvailable, int utilization) {
        int surveyId = UserPreferences.getPreferences().getSurveyId(this);
        // Available maps to CHILLER_QUESTION_YES and not available to CHILLER_QUESTION_NO; the
        // same id goes to the database, the JSON and the map.
        int remarkId = isAvailable ? Constants.CHILLER_QUESTION_YES : Constants.CHILLER_QUESTION_NO;
        // The choice between update and insert is keyed by survey id only; the title is not
        // passed, so it does not depend on which title is answered.
        if (MerchandiserDataDao.isAssetTrackingExitInDB("" + surveyId)) {
            MerchandiserDataDao.updateAssetTracking("" + surveyId, "" + remarkId, isAvailable ? "Y" : "N");
        } else {
            MerchandiserDataDao.insertAssetTracking("" + surveyId, "" + remarkId, isAvailable ? "Y" : "N");
        }

        // Built fresh on each save, so the preference holds the JSON of the latest answer; its
        // image carries only the current time, and the survey id is set as the asset id.
        AssetTracking assetTracking = new AssetTracking();
        assetTracking.setAssetId(surveyId);
        assetTracking.setRemarkId(remarkId);
        assetTracking.setUtilization(utilization);
        Image image = new Image();
        image.setTime(Utils.getCurrentDateTime());
        assetTracking.setImage(image);
        UserPreferences.getPreferences().setAssetTracking(this, new Gson().toJson(assetTracking));

        HashMap<String, String> result = new HashMap<String, String>();
        result.put("remark_id", "" + remarkId);
        result.put("utilization", "" + utilization);
        assetTrackingResult.put(title, result);
        // The same map instance is passed on every save, so the container sees all answers given
        // on this screen.
        UploadAbleDataConteiner.getDataContainer().setAssetTrackingResultHashMap(assetTrackingResult);

        // Guarded so that a title answered twice is recorded once; the "0" flag matches the one
        // isAllTitleVisited checks.
        if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, title, "0")) {
            MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, title, "0");
        }
    }

    /**
     * Stops at the first title with no visited record; with no titles it returns true.
     */
    private boolean isAllTitleVisited() {
        for (String title : adapter.getParentTitleVector()) {
            if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, title, "0")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    /**
     * The back key and the cancel button both go through backPress, so both share the same
     * completeness gate.
     */
    public void onCancelButton(View v) {
        backPress();
    }

    private void backPress() {
        if (isAllTitleVisited()) {
            // Marks the module -1 once; leaving the screen again finds the record and adds no
            // second one.
            if (!MerchandiserDataDao.isShopAssetVisited(shopId, "-1", rootId)) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-1", shopId, rootId);
            }
            finish();
        } else {
            // The screen stays open until every title has been answered.
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_asset_tracking));
        }
    }
}
