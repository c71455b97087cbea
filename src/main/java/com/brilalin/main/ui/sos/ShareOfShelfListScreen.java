/*
 * Drives a per-shelf measurement flow: onCreate binds an adapter to the survey's shelves,
 * onAddShelfClick inserts a numbered shelf, a click runs pre camera, size dialog and post camera
 * chained through onActivityResult, and a long press asks before deleting. selectedShelfId is the
 * state carried across those activity results, so every update in the chain goes to the shelf
 * clicked last. After each database write the list is reloaded through repaint instead of being
 * changed in place. onBackPressed reads the shelves again and counts a shelf as measured when its
 * stored width is above zero.
 */
package com.brilalin.main.ui.sos;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShareOfShelfItemAdapter;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.BaseListActivity;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

/**
 * Shelves measured for share of shelf after the shelf picture (type 38). "Add Shelf" adds a
 * shelf; a shelf takes its pre picture (type 34), its own and the competition's width and
 * height, then its post picture (type 35), all in share_of_shelf_entry. A long press deletes a
 * shelf. Back leaves, marking the module -19, once there is a shelf and every shelf is measured.
 */
public class ShareOfShelfListScreen extends BaseListActivity implements AdapterView.OnItemLongClickListener {

    /**
     * The request codes double as the image type sent to CameraActivity and as the pre/post
     * selector given to updateShareOfShelfPrePostImage.
     */
    private static final int CAMERA_PRE_SHELF_REQUEST = 34;
    private static final int CAMERA_POST_SHELF_REQUEST = 35;
    private ShareOfShelfItemAdapter adapter;
    private int surveyId;
    /**
     * Set on each row click and read by both camera results and the size dialog, so it must not
     * change between the pre and post pictures.
     */
    private int selectedShelfId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_of_shelf_list_screen);
        ((TextView) findViewById(R.id.title_text)).setText(Resources.getResources().getCategoryName());
        surveyId = UserPreferences.getPreferences().getSurveyId(this);
        adapter = new ShareOfShelfItemAdapter(this, LoadDataDao.getShelfList(surveyId));
        ListView listView = (ListView) findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(this);
    }

    /**
     * Re-reads every shelf of this survey so rows show the latest pictures and sizes.
     */
    private void repaint() {
        adapter.refreshAdapter(LoadDataDao.getShelfList(surveyId));
    }

    public void onAddShelfClick(View view) {
        ShareOfShelfItem item = new ShareOfShelfItem();
        // Starts at count + 1 and moves up while any title matches; setting i to -1 restarts the
        // scan at row 0 after the loop's i++. E.g. shelves numbered 1 and 3: count 2 gives 3,
        // which clashes, so 4 is used.
        int number = adapter.getCount() + 1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if ((Constants.SHELF_TITLE + number).equals(adapter.getShelfItem(i).getTitle())) {
                number++;
                i = -1;
            }
        }
        item.setTitle(Constants.SHELF_TITLE + number);
        item.setSurveyId("" + surveyId);
        // Only the title and survey id are stored now; the sizes are written later by the size
        // dialog.
        MerchandiserDataDao.insertShareOfShelfData(item);
        repaint();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Stored before the camera starts because the result arrives in onActivityResult without
        // the shelf id.
        selectedShelfId = adapter.getShelfItem(position).getId();
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(getString(R.string.image_type), CAMERA_PRE_SHELF_REQUEST);
        startActivityForResult(intent, CAMERA_PRE_SHELF_REQUEST);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.custom_dialog_two_buttons, null);
        ((TextView) dialogLayout.findViewById(R.id.dialoug_title)).setText(getString(R.string.alert_title));
        ((TextView) dialogLayout.findViewById(R.id.alert_text)).setText(getString(R.string.are_you_sure) + "delete " + adapter.getShelfItem(position).getTitle() + "?");
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogLayout).show();
        dialogLayout.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position is resolved through the adapter when Yes is pressed, and only
                // then is the row deleted.
                MerchandiserDataDao.deleteShelf(surveyId, adapter.getShelfItem(position).getId());
                alertDialog.dismiss();
                repaint();
            }
        });
        dialogLayout.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Returning true consumes the long press, so onListItemClick is not also fired for it.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the shelf unchanged and stops the chain; the size dialog
        // follows only a successful pre picture.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picture is read from the upload container rather than the result intent; when it is
        // null nothing is saved and no dialog opens.
        if (requestCode == CAMERA_PRE_SHELF_REQUEST && UploadAbleDataConteiner.getDataContainer().getShelfPreImage() != null) {
            MerchandiserDataDao.updateShareOfShelfPrePostImage(UploadAbleDataConteiner.getDataContainer().getShelfPreImage(), surveyId, selectedShelfId, CAMERA_PRE_SHELF_REQUEST);
            showShelfSizeAlert();
        } else if (requestCode == CAMERA_POST_SHELF_REQUEST && UploadAbleDataConteiner.getDataContainer().getShelfPostImage() != null) {
            MerchandiserDataDao.updateShareOfShelfPrePostImage(UploadAbleDataConteiner.getDataContainer().getShelfPostImage(), surveyId, selectedShelfId, CAMERA_POST_SHELF_REQUEST);
            repaint();
        }
    }

    /**
     * All four sizes are needed; the post picture follows.
     */
    private void showShelfSizeAlert() {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.share_of_shelf_dialog, null);
        final EditText sosWidth = (EditText) dialogLayout.findViewById(R.id.sos_width);
        final EditText sosHeight = (EditText) dialogLayout.findViewById(R.id.sos_height);
        final EditText competitionWidth = (EditText) dialogLayout.findViewById(R.id.competition_width);
        final EditText competitionHeight = (EditText) dialogLayout.findViewById(R.id.competition_height);
        Button submit = (Button) dialogLayout.findViewById(R.id.submit);
        // Not cancelable, so back or an outside tap cannot close it; only a complete Submit does.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogLayout).setCancelable(false).show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any empty box makes Submit do nothing and leaves the dialog open.
                if (sosWidth.getText().length() == 0 || sosHeight.getText().length() == 0
                        || competitionWidth.getText().length() == 0 || competitionHeight.getText().length() == 0) {
                    return;
                }
                // A fresh item carries only the survey id and the four sizes;
                // updateShareOfShelfData writes them to the shelf selected earlier.
                ShareOfShelfItem item = new ShareOfShelfItem();
                item.setSurveyId("" + surveyId);
                // Utils.parseDouble gives a double that is narrowed to float for storage.
                item.setSosWidth((float) Utils.parseDouble(sosWidth.getText().toString()));
                item.setSosHeight((float) Utils.parseDouble(sosHeight.getText().toString()));
                item.setCompetitionWidth((float) Utils.parseDouble(competitionWidth.getText().toString()));
                item.setCompetitionHeight((float) Utils.parseDouble(competitionHeight.getText().toString()));
                MerchandiserDataDao.updateShareOfShelfData(item, selectedShelfId);
                alertDialog.dismiss();
                repaint();
                // The post camera starts only after the sizes are saved, keeping the pre, size,
                // post order.
                Intent intent = new Intent(ShareOfShelfListScreen.this, CameraActivity.class);
                intent.putExtra(getString(R.string.image_type), CAMERA_POST_SHELF_REQUEST);
                startActivityForResult(intent, CAMERA_POST_SHELF_REQUEST);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Read fresh from the database so shelves added, measured or deleted during this visit all
        // count.
        ArrayList<ShareOfShelfItem> shelves = LoadDataDao.getShelfList(surveyId);
        // An empty list stays false, so at least one shelf is required; any shelf with width zero
        // or less turns it false.
        boolean isMeasured = shelves.size() > 0;
        for (ShareOfShelfItem shelf : shelves) {
            if (shelf.getSosWidth() <= 0) {
                isMeasured = false;
            }
        }
        if (isMeasured) {
            String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
            String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
            // The module visit is inserted only once per shop and route.
            if (!MerchandiserDataDao.isShopAssetVisited(shopId, Constants.SOS_ITEM_ID, rootId)) {
                MerchandiserDataDao.insertVisitedAssetTypeItems(Constants.SOS_ITEM_ID, shopId, rootId);
            }
            finish();
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        }
    }
}
