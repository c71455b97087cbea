/*
 * Collects how many secondary displays a shop has for the selected category: a P&G count, a
 * competition count, or both. onCreate decides which inputs to show from the category's
 * subcategory flag, asset type and id, and onSubmitClick repeats the same test. A P&G count
 * becomes a list of numbered Unit entries handed through DataHolder to UnitListScreen. A
 * competition count is written straight away as that many SecondaryDisplay rows. Each count shown
 * must be filled in and be 20 or less.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Unit;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ScandaryDisplayScreen extends BaseActivity {

    LinearLayout competitionLayout;
    LinearLayout pngLayout;

    TextView competitionCatgoryTitle;
    TextView pngCatgoryTitle;
    EditText competitionQtyInput;
    EditText pngQtyInput;

    TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scandary_display);

        heading = (TextView) findViewById(R.id.collection_heading_text);

        pngCatgoryTitle = (TextView) findViewById(R.id.png_category_title);
        pngQtyInput = (EditText) findViewById(R.id.png_qty_input);

        competitionCatgoryTitle = (TextView) findViewById(R.id.competition_category_title);
        competitionQtyInput = (EditText) findViewById(R.id.competition_qty_input);

        competitionLayout = (LinearLayout) findViewById(R.id.competition_layout);
        pngLayout = (LinearLayout) findViewById(R.id.pg_layout);

        heading.setText(UploadAbleDataConteiner.getDataContainer()
                .getSelectedCategory().getCategoryName());

        // Single-input mode: the category has subcategories and asset type "5". Categories with an
        // id below SCANDARY_COMPETITION then show only the P&G input, and the rest show only the
        // competition input.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")
                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase("5")) {
            if (Utils.parseInteger(
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()) < Constants.SCANDARY_COMPETITION) {
                pngCatgoryTitle.setText("P&G (" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName()
                        + ")");
                competitionLayout.setVisibility(View.GONE);
                competitionCatgoryTitle.setVisibility(View.GONE);
                pngLayout.setVisibility(View.VISIBLE);
                pngCatgoryTitle.setVisibility(View.VISIBLE);
            } else {
                competitionCatgoryTitle.setText("Competition (" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName()
                        + ")");
                competitionLayout.setVisibility(View.VISIBLE);
                competitionCatgoryTitle.setVisibility(View.VISIBLE);
                pngLayout.setVisibility(View.GONE);
                pngCatgoryTitle.setVisibility(View.GONE);
            }
        } else {
            // Every other category shows both inputs, titled with the category name held by
            // Resources.
            pngCatgoryTitle.setText("P&G (" + Resources.getResources().getCategoryName() + ")");
            competitionCatgoryTitle.setText("Competition (" + Resources.getResources().getCategoryName() + ")");
            competitionLayout.setVisibility(View.VISIBLE);
            competitionCatgoryTitle.setVisibility(View.VISIBLE);
            pngLayout.setVisibility(View.VISIBLE);
            pngCatgoryTitle.setVisibility(View.VISIBLE);
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    /**
     * True when the input is non-empty and its parsed value is at most 20; for example "25" fails
     * and "0" passes.
     */
    private boolean isQtyValid(EditText input) {
        return input.getText().length() > 0
                && Utils.parseInteger(input.getText().toString()) <= 20;
    }

    /**
     * When the shown inputs are valid, existing secondary display rows for this shop, route and
     * category are removed first, along with the "-3" asset tracking parent entry. As a result, a
     * new submit replaces earlier counts rather than adding to them.
     */
    public void onSubmitClick(View v) {
        // Recomputes onCreate's mode so validation only looks at the inputs that are visible.
        boolean singleInput = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")
                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase("5");
        boolean pngOnly = singleInput && Utils.parseInteger(
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()) < Constants.SCANDARY_COMPETITION;
        // The P&G input must be valid unless only the competition input is shown, and the
        // competition input must be valid unless only the P&G input is shown. For example, a
        // single-input category at or above SCANDARY_COMPETITION passes the first clause and is
        // judged on the competition input alone.
        if (((singleInput && !pngOnly) || isQtyValid(pngQtyInput))
                && (pngOnly || isQtyValid(competitionQtyInput))) {
            MerchandiserDataDao.removeScandaryRecordByShop(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShopId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedRootId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedCategory().getCategoryId()));
            MerchandiserDataDao.removeVisitedAssetTrackingParent(UploadAbleDataConteiner.getDataContainer()
                    .getSelectedShopId(), UploadAbleDataConteiner.getDataContainer()
                    .getSelectedRootId(), "-3");
        }
        // Shop and route ids are parsed once for the insert calls below.
        int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
                .getSelectedShopId());
        int rootId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
                .getSelectedRootId());
        // The same mode test picks the save path; a filled-in value above 20 shows no alert and
        // leaves the screen open.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")
                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase("5")) {
            if (Utils.parseInteger(
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()) < Constants.SCANDARY_COMPETITION) {
                if (pngQtyInput.getText().length() > 0) {
                    if (Utils.parseInteger(pngQtyInput.getText().toString()) <= 20) {
                        ArrayList<Unit> selectedUnitList = new ArrayList<Unit>();
                        // Builds one Unit per counted display, with id "<categoryId>_<n>" and
                        // title "Unit<n>" starting from 1; category "12" with a count of 3 gives
                        // 12_1, 12_2 and 12_3.
                        for (int index = 0; index < Utils.parseInteger(pngQtyInput.getText()
                                .toString()); index++) {
                            Unit s = new Unit();
                            s.setId(UploadAbleDataConteiner.getDataContainer()
                                    .getSelectedCategory().getCategoryId() + "_" + (index + 1));
                            s.setTitle("Unit" + (index + 1));
                            selectedUnitList.add(s);
                        }
                        long surveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner
                                .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                                .getDataContainer().getShopTimeStamp());
                        // The list is empty only when the count is 0; the survey end time is then
                        // saved and the screen closes without opening UnitListScreen.
                        if (selectedUnitList.size() > 0) {
                            DataHolder.getDataHolder().setUnitList(selectedUnitList);
                            Intent intent = new Intent(ScandaryDisplayScreen.this, UnitListScreen.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Utils.saveSurveyTiming(ScandaryDisplayScreen.this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
                            finish();
                        }
                    }
                } else {
                    Resources.getResources().showAlert(ScandaryDisplayScreen.this, getString(R.string.alert_title),
                            getString(R.string.empty_fileds));
                }
            } else {
                if (competitionQtyInput.getText().length() > 0) {
                    if (Utils.parseInteger(competitionQtyInput.getText().toString()) <= 20) {

                        // The survey id is looked up from the selected shop and the shop's
                        // timestamp, then converted through a string to the int that
                        // SecondaryDisplay holds.
                        long sId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner
                                .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                                .getDataContainer().getShopTimeStamp());

                        // Writes one competition row per counted display, so a count of 4 inserts
                        // four rows for this shop, route and category.
                        for (int index = 0; index < Utils.parseInteger(competitionQtyInput
                                .getText().toString()); index++) {
                            SecondaryDisplay scandaryDataHolder = new SecondaryDisplay();
                            scandaryDataHolder.setCategoryId(Utils.parseInteger(UploadAbleDataConteiner
                                    .getDataContainer().getSelectedCategory().getCategoryId()));
                            scandaryDataHolder.setDisplayType(Constants.SCANDARY_DISPLAY_TYPE_COMPETITION);
                            scandaryDataHolder.setMerchandiserSurveyId(Utils.parseInteger(sId + ""));
                            MerchandiserDataDao.insertScandarySurvey(scandaryDataHolder, shopId, rootId);
                        }
                        // The end time is saved here because this path finishes without opening
                        // another screen.
                        Utils.saveSurveyTiming(ScandaryDisplayScreen.this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
                        finish();
                    }
                } else {
                    Resources.getResources().showAlert(ScandaryDisplayScreen.this, getString(R.string.alert_title),
                            getString(R.string.empty_fileds));
                }
            }
        } else {
            // In this mode both counts are required before anything is saved.
            if (pngQtyInput.getText().length() > 0
                    && competitionQtyInput.getText().length() > 0) {
                if (Utils.parseInteger(pngQtyInput.getText().toString()) <= 20
                        && Utils.parseInteger(competitionQtyInput.getText().toString()) <= 20) {

                    ArrayList<Unit> selectedUnitList = new ArrayList<Unit>();
                    for (int index = 0; index < Utils.parseInteger(pngQtyInput.getText().toString()); index++) {
                        Unit s = new Unit();
                        s.setId(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()
                                + "_" + (index + 1));
                        s.setTitle("Unit" + (index + 1));
                        selectedUnitList.add(s);
                    }

                    long sId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner
                            .getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                            .getDataContainer().getShopTimeStamp());

                    // Competition rows are inserted before UnitListScreen opens, so they are
                    // already stored when the P&G units are handled there.
                    for (int index = 0; index < Utils.parseInteger(competitionQtyInput
                            .getText().toString()); index++) {
                        SecondaryDisplay scandaryDataHolder = new SecondaryDisplay();
                        scandaryDataHolder.setCategoryId(Utils.parseInteger(UploadAbleDataConteiner
                                .getDataContainer().getSelectedCategory().getCategoryId()));
                        scandaryDataHolder.setDisplayType(Constants.SCANDARY_DISPLAY_TYPE_COMPETITION);
                        scandaryDataHolder.setMerchandiserSurveyId(Utils.parseInteger(sId + ""));
                        MerchandiserDataDao.insertScandarySurvey(scandaryDataHolder, shopId, rootId);
                    }

                    // The survey end time is saved here only when the P&G count is 0; otherwise
                    // the flow continues in UnitListScreen.
                    if (selectedUnitList.size() > 0) {
                        DataHolder.getDataHolder().setUnitList(selectedUnitList);
                        Intent intent = new Intent(ScandaryDisplayScreen.this, UnitListScreen.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Utils.saveSurveyTiming(ScandaryDisplayScreen.this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
                        finish();
                    }
                }
            } else {
                Resources.getResources().showAlert(ScandaryDisplayScreen.this,
                        getString(R.string.alert_title),
                        getString(R.string.empty_fileds));
            }
        }

    }

}
