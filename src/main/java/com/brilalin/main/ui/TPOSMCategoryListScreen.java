/*
 * Lists TPOSM categories in a mode chosen by the "request_type" extra: deployment, where
 * "request_type_sale_order" further picks between SALE_DATA and another data type; deployment
 * remarks; or any other value. The mode decides which category list is loaded and which buttons
 * are shown. Tapping a category opens TPOSMTypeListScreen with the mode extras passed on. Camera
 * buttons start CameraActivity with request codes 36 and 37 and turn green once the matching image
 * file exists. The back key enforces each mode's exit rules and records visited asset types and
 * parent titles for the shop and route held in UploadAbleDataConteiner.
 */
package com.brilalin.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMListAdapter;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class TPOSMCategoryListScreen extends BaseListActivity {

    private String requestType;
    private TPOSMListAdapter adapter;
    private ListView listView;
    private String productType;
    private ArrayList<TposmCategory> categories = null;
    private Button proceedBtn;
    private TextView title;
    private Button cameraOne, cameraTwo;
    /**
     * Stays -1 unless a shop timestamp exists. It is part of the image file names, so without a
     * timestamp the files are named with a "_-1" suffix.
     */
    private long surveyId = -1;
    private String timeStamp;
    private String dataType;
    private String shopId;
    private String routeId;
    private Button summaryBtn;
    /**
     * Set only by onSummaryClick. In deployment mode the back key will not close the screen until
     * it is true, and a new instance starts with it false.
     */
    private boolean viewSummary;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tposm_list_screen);
        title = (TextView) findViewById(R.id.title);
        proceedBtn = (Button) findViewById(R.id.proceed_btn);
        cameraOne = (Button) findViewById(R.id.tposm_picture_one);
        cameraTwo = (Button) findViewById(R.id.tposm_picture_two);
        summaryBtn = (Button) findViewById(R.id.summary_btn);
        title.setText("CATEGORIES");
        // requestType is dereferenced below without a null check, so every caller must supply it.
        // In deployment mode dataType is dereferenced the same way.
        requestType = getIntent().getStringExtra("request_type");
        productType = getIntent().getStringExtra("product_type");
        dataType = getIntent().getStringExtra("request_type_sale_order");

        listView = (ListView) findViewById(android.R.id.list);
        if (requestType.equals("request_deployment_tposm")) {
            proceedBtn.setVisibility(View.GONE);
            summaryBtn.setVisibility(View.VISIBLE);
            // The order category list is loaded first and replaced by the deployment list for
            // SALE_DATA. So SALE_DATA shows deployment categories with camera one, and any other
            // data type shows order categories with camera two.
            categories = LoadDataDao.getTPOSMOrderCategoryList();
            if (dataType.equals("SALE_DATA")) {
                cameraOne.setVisibility(View.VISIBLE);
                cameraTwo.setVisibility(View.GONE);
                categories = LoadDataDao.getTPOSMCategoryListDeployment();
            } else {
                cameraOne.setVisibility(View.GONE);
                cameraTwo.setVisibility(View.VISIBLE);
            }

        } else if (requestType.equals("request_deployment_remarks_tposm")) {
            proceedBtn.setVisibility(View.GONE);
            summaryBtn.setVisibility(View.GONE);
            cameraOne.setVisibility(View.VISIBLE);
            cameraOne.setText("First Picture");
            cameraTwo.setVisibility(View.VISIBLE);
            cameraTwo.setText("Second Picture");
            categories = LoadDataDao.getTPOSMCategoryList();
            // In remarks mode dataType is replaced by the request type string. That value then
            // reaches the adapter, the type screen and the deployment queries.
            dataType = "request_deployment_remarks_tposm";
        } else {
            proceedBtn.setVisibility(View.VISIBLE);
            cameraOne.setVisibility(View.GONE);
            cameraTwo.setVisibility(View.GONE);
            summaryBtn.setVisibility(View.GONE);
            categories = LoadDataDao.getTPOSMCategoryList();
        }
        adapter = new TPOSMListAdapter(this, requestType, productType, dataType, categories);
        listView.setAdapter(adapter);
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        timeStamp = UploadAbleDataConteiner.getDataContainer().getShopTimeStamp();
        if (timeStamp != null) {
            // The survey id is looked up from the selected shop, route and shop timestamp, and it
            // names the image files in loadFile.
            surveyId = MerchandiserDataDao.getSurveyId(shopId, routeId, timeStamp);
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position,
                                   long id) {
        super.onListItemClick(l, v, position, id);
        // The clicked row is resolved through the adapter's own category vector, so positions
        // follow the adapter's order.
        TposmCategory category = (TposmCategory) adapter.getParentTitleVector().get(position);
        Intent intent = new Intent(this, TPOSMTypeListScreen.class);
        intent.putExtra("tposm_category_id", category.getId());
        intent.putExtra("product_type", productType);
        intent.putExtra("request_type", requestType);
        // dataType is forwarded after any replacement made in onCreate, so the type screen sees
        // the same mode value this screen uses.
        intent.putExtra("request_type_sale_order", dataType);
        startActivity(intent);
    }

    /**
     * A fresh adapter is built over the same categories. Since onResume calls this, rows are
     * rebuilt every time the screen returns to the foreground, for example after the type screen
     * closes.
     */
    private void repaint() {
        adapter = new TPOSMListAdapter(this, requestType, productType, dataType, categories);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * In deployment mode, back closes the screen only after the summary was viewed and that mode's
     * picture exists. SALE_DATA needs image one and marks "-18" plus the "Sale" title; other data
     * types need image two and mark "-31" plus ORDER_TITLE. Remarks mode marks "-18" and closes.
     * Other modes go through onBackClick.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (requestType.equals("request_deployment_tposm")) {
                if (viewSummary) {
                    if (dataType.equals("SALE_DATA")) {
                        if (UploadAbleDataConteiner.getDataContainer().getTpsomImageOne() != null) {
                            // The visited check comes before the insert, so repeated exits add the
                            // asset type row for this shop and route only once.
                            if (!MerchandiserDataDao.isShopAssetVisited("-18", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                                MerchandiserDataDao.insertVisitedAssetTypeItems("-18", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());//Insert asset type id and shop id
                            }
                            markMainMenuRed(this, "Sale");
                            finish();
                        } else {
                            Resources.getResources().showAlert(this, "Alert", "Please take pictures");
                        }
                    } else {
                        if (UploadAbleDataConteiner.getDataContainer().getTpsomImageTwo() != null) {
                            if (!MerchandiserDataDao.isShopAssetVisited("-31", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                                MerchandiserDataDao.insertVisitedAssetTypeItems("-31", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());//Insert asset type id and shop id
                            }
                            markMainMenuRed(this, Constants.ORDER_TITLE);
                            finish();
                        } else {
                            Resources.getResources().showAlert(this, "Alert", "Please take pictures");
                        }
                    }
                } else {
                    Resources.getResources().showAlert(this, "Alert", "Please view Summary");
                }

            } else if (requestType.equals("request_deployment_remarks_tposm")) {
                if (!MerchandiserDataDao.isShopAssetVisited("-18", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-18", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());//Insert asset type id and shop id
                }
                finish();
            } else {
                onBackClick();
            }
            // The event is consumed in every back case, so the screen closes only through the
            // finish calls above.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Records the given parent title under "-4" for the selected shop and route, inserting only
     * when it is not already recorded.
     */
    private void markMainMenuRed(Context context, String title) {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, routeId, title, "-4")) {
            MerchandiserDataDao.insertVisitedParentTitle(shopId, routeId, title, "-4");//Insert parent title
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }

    /**
     * Returns true only when every category in the adapter has a deployment for the stored survey
     * id and data type. The loop stops at the first miss, and an empty list returns false because
     * the flag starts false.
     */
    private boolean isCategoryVisited() {
        boolean isAllCategoryVisited = false;
        for (TposmCategory category : adapter.getParentTitleVector()) {
            isAllCategoryVisited = MerchandiserDataDao.isTPOSMCategoryDeploymentExist(category.getId(), UserPreferences.getPreferences().getSurveyId(this), dataType);
            if (!isAllCategoryVisited) {
                break;
            }
        }
        return isAllCategoryVisited;
    }

    private void onBackClick() {
        if (requestType.equals("request_loading_tposm")) {
            // Only the loading mode saves today's date as the view date and marks the wizard
            // screen as visited before closing.
            UserPreferences.getPreferences().setViewDate(this, Utils.getDate());
            UserPreferences.getPreferences().setWizardScreenVisited(this, true);
        }
        finish();
    }

    public void onProceedClick(View view) {
        onBackClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted; the button colour depends only on whether the image file is
        // on disk. Code 37 colours camera two, and any other code colours camera one.
        File file = loadFile(requestCode);
        if (file.exists()) {
            if (requestCode == 37) {
                cameraTwo.setTextColor(getResources().getColor(R.color.green_bg));
            } else {
                cameraOne.setTextColor(getResources().getColor(R.color.green_bg));
            }
        }
    }
    public File loadFile(int requestCode){
        if (requestCode == 37) {
            // Names combine a prefix and the survey id, so survey 12 gives "secondTposmImage_12".
            // Any request code other than 37 maps to the first image.
            return Utils.loadImageFileObject(this, "secondTposmImage" + "_" + surveyId);
        }
        return Utils.loadImageFileObject(this, "firstTposmImage" + "_" + surveyId);
    }

    /**
     * Remarks mode always allows the first picture. Deployment mode allows it only once some
     * category deployment exists for the survey id held in preferences, which may differ from the
     * surveyId field. Other modes show the visit-category alert.
     */
    public void onCameraOneClick(View view) {
        if (requestType.equals("request_deployment_remarks_tposm")) {
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            cameraIntent.putExtra("IMAGE_TYPE", 36);
            startActivityForResult(cameraIntent, 36);
        } else if (requestType.equals("request_deployment_tposm")
                && MerchandiserDataDao.isTPOSMCategoryDeploymentExist(UserPreferences.getPreferences().getSurveyId(this))) {
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            cameraIntent.putExtra("IMAGE_TYPE", 36);
            startActivityForResult(cameraIntent, 36);
        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.visit_category));
        }
    }

    /**
     * Follows the same rules as onCameraOneClick but uses request code 37, so the result goes to
     * the second image file and colours camera two.
     */
    public void onCameraTwoClick(View view) {
        if (requestType.equals("request_deployment_remarks_tposm")) {
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            cameraIntent.putExtra("IMAGE_TYPE", 37);
            startActivityForResult(cameraIntent, 37);
        } else if (requestType.equals("request_deployment_tposm")
                && MerchandiserDataDao.isTPOSMCategoryDeploymentExist(UserPreferences.getPreferences().getSurveyId(this))) {
            Intent cameraIntent = new Intent(this, CameraActivity.class);
            cameraIntent.putExtra("IMAGE_TYPE", 37);
            startActivityForResult(cameraIntent, 37);
        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.visit_category));
        }
    }

    /**
     * Marks the summary as viewed and colours its button green. It then stores the deployment
     * summary for the preference survey id and dataType in UploadAbleDataConteiner before opening
     * SummarySaleListScreen. Note the extra key "request_Type" is spelled with a capital T here.
     */
    public void onSummaryClick(View view) {
        viewSummary = true;
        summaryBtn.setTextColor(getResources().getColor(R.color.green_bg));

        UploadAbleDataConteiner.getDataContainer().setTposmTypes(MerchandiserDataDao.getTposmDataForSummary(UserPreferences.getPreferences().getSurveyId(this), dataType));
        Intent intent = new Intent(this, SummarySaleListScreen.class);
        intent.putExtra("request_Type", 1);
        startActivity(intent);
    }
}
