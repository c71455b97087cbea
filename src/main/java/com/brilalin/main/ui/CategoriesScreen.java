/*
 * Drives the category-selection step of a shop visit as an Android list screen, reading and
 * writing the shared visit state held in UploadAbleDataConteiner, DataHolder and UserPreferences.
 * onCreate decides which camera, planogram and bottom panels show for the current data type (0, 1
 * or 2) and menu, then fills the list through CategoriesListAdapter. A category tap records a
 * CategoryImage row and timing start, then opens the matching input screen, sometimes after a
 * camera round trip that returns through onActivityResult. The back key goes through backAll and
 * backBtn, which check data entry, planogram visit, image files on disk and how many categories
 * are marked visited before saving and finishing, warning, or offering a dialog that clears the
 * shop's visit records.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.R;
import com.brilalin.main.adapters.CategoriesListAdapter;
import com.brilalin.main.blocbo.ShareOfShelf;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * List screen for the categories of the currently selected shop; almost all of its inputs come
 * from the static data container rather than from intent extras, so the container must already
 * hold a selected category, shop, root and asset type before this activity starts.
 */
public class CategoriesScreen extends BaseListActivity {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to
     * decide what happens after the camera or another screen returns.
     */
    private static final int CAMERA_PIC_REQUEST = 1;
    private static final int CAMERA_SUB_CATEGORY_PRE_REQUEST = 3;
    private static final int CAMERA_SUB_CATEGORY_CHILLER_PRE_REQUEST = 4;
    /**
     * Both photo buttons launch the camera with this code, so onActivityResult handles the
     * before-photo and after-photo results the same way.
     */
    private static final int CAMERA_AFTER_PIC_REQUEST = 2;
    static Logger LOG = LoggerFactory.getLogger(CategoriesScreen.class);
    /**
     * Public static flag shared with other screens; onCreate and the exit dialog reset it to
     * false, and the back handlers and the post-photo button refuse to continue until it is true.
     */
    public static boolean isDataEntered;
    /**
     * Package-visible static flag; onCreate sets it true for every data type except 1, so only
     * data type 1 visits make list taps and back presses ask for the planogram first.
     */
    static boolean isPlanogramVisited = false;
    /**
     * Full id of the last tapped category, including any prefix before an underscore; it is the
     * key used when the category is marked visited and is sent as the list category id extra.
     */
    String orignalCategoryId;
    private String selectedAssetType = null;
    private String selectedChennelId = null;
    /**
     * Category id with any prefix up to the first underscore removed; set by onClickEvent and, if
     * still null, filled from the container's selected category when the planogram button is
     * pressed.
     */
    private String selectedCategoryId;
    private String selectedCategoryName;
    /**
     * Value of the "png_request_type" intent extra; when it equals that same text, ignoring case,
     * onClickEvent takes its short path and skips the normal collection flow.
     */
    private String requestType;
    private TextView disclaimer;
    private TextView headingText;
    private ImageButton cameraPreImage;
    private ImageButton cameraPostImage;
    private ImageButton planogram;
    private LinearLayout camera_ly;
    private LinearLayout camera_ly_pre;
    private LinearLayout planogramLayout;
    private LinearLayout bottomLayout;
    private LinearLayout posmDeploymentLayout;
    private CategoriesListAdapter adapter;
    /**
     * Asset type read once in onCreate; the exit dialog uses it to remove the visited-category and
     * action-item records for this shop and root.
     */
    private String selectAssetTypeId = null;
    private DatabaseHandler databaseHandler = null;
    private TextView rootName = null;
    private TextView date = null;
    private TextView postPictureText = null;
    private String selectedShopId = null;

    private String selectedRootId = null;
    /**
     * Holds the exit dialog so its button listeners can dismiss it; it is assigned by show()
     * before the user can press either button.
     */
    private AlertDialog alertDialog;
    // Remember last click category's position
    int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, otherwise every lookup below
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categories_screen);
        cameraPreImage = (ImageButton) findViewById(R.id.take_photo_button_pre);
        cameraPostImage = (ImageButton) findViewById(R.id.take_photo_button);
        planogram = (ImageButton) findViewById(R.id.planogram_button);
        planogramLayout = (LinearLayout) findViewById(R.id.planogram_ly);
        camera_ly = (LinearLayout) findViewById(R.id.camera_ly);
        camera_ly_pre = (LinearLayout) findViewById(R.id.camera_ly_pre);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        posmDeploymentLayout = (LinearLayout) findViewById(R.id.posm_deployment_layout);
        postPictureText = (TextView) findViewById(R.id.post_picture_text);
        // Clears the POSM visit flag for this new screen; backAll checks it only while the POSM
        // deployment panel is visible, and onCreate hides that panel.
        UploadAbleDataConteiner.getDataContainer().setPosmVisited(false);
        bottomLayout.setVisibility(View.VISIBLE);
        camera_ly_pre.setVisibility(View.VISIBLE);
        postPictureText.setText("Picture");
        posmDeploymentLayout.setVisibility(View.GONE);
        if (getIntent() != null) {

            // getStringExtra returns null when the extra is missing, which onClickEvent handles
            // with a null check.
            requestType = getIntent().getStringExtra("png_request_type");

        }
        // Each new instance of the screen starts with no product data entered, so a data-entry
        // screen must set this flag again before back or the post-photo button will proceed.
        isDataEntered = false;
        isPlanogramVisited = false;
        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());
        headingText.setSelected(true);
        disclaimer = (TextView) findViewById(R.id.disclaimer);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
        // Data type 0 shows the selected category's name and needs a non-null selected category in
        // the container; any other data type shows a fixed label.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            date.setText("Category:" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
        } else {
            date.setText("Category:Visibility Drive");
        }

        selectedAssetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
        selectedChennelId = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId();
        // The visibility set here and in the next checks is overwritten further down; after
        // onCreate, camera_ly shows only for data types 1 and 2, or when the menu is primary
        // display and the category's post-picture flag is "Y".
        if (!(UserPreferences.getPreferences().getProjectType(CategoriesScreen.this) == 2)) {
            camera_ly.setVisibility(View.INVISIBLE);
            camera_ly_pre.setVisibility(View.INVISIBLE);
        } else {
            camera_ly.setVisibility(View.VISIBLE);
            camera_ly_pre.setVisibility(View.VISIBLE);
            planogramLayout.setVisibility(View.VISIBLE);
        }
        // hide camera image if post category picture flag is not set.....//
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null
                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
            camera_ly.setVisibility(View.VISIBLE);
            camera_ly_pre.setVisibility(View.VISIBLE);
        } else {
            camera_ly.setVisibility(View.GONE);
            camera_ly_pre.setVisibility(View.GONE);
        }
        // For any menu other than primary display both camera panels are hidden, whatever the
        // post-picture flag says.
        if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
            // hide camera image if post category picture flag is not set.....//
            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
                    && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null
                    && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
                camera_ly.setVisibility(View.VISIBLE);
                camera_ly_pre.setVisibility(View.VISIBLE);
            } else {
                camera_ly.setVisibility(View.GONE);
                camera_ly_pre.setVisibility(View.GONE);
            }
        } else {
            camera_ly.setVisibility(View.GONE);
            camera_ly_pre.setVisibility(View.GONE);
            planogramLayout.setVisibility(View.VISIBLE);

        }

        // Data types 1 and 2 always get the camera panel, whatever the menu and category flags
        // were.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1 || UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
            camera_ly.setVisibility(View.VISIBLE);
            camera_ly_pre.setVisibility(View.VISIBLE);
        }

        // The adapter gets the asset type, channel and request type so it can load the category
        // rows; later code reads them back through getCategoryVector and getItem.
        adapter = new CategoriesListAdapter(CategoriesScreen.this, selectedAssetType, selectedChennelId, requestType);
        setListAdapter(adapter);
        selectAssetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
        selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        // The planogram button opens PlanogramScreen with the current category id and name; only
        // the screen-type extra differs: 1 or 2 for those data types, 7 for the rest, and the last
        // case uses a string resource as its key instead of the literal "screenType".
        planogram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before any list tap selectedCategoryId is null, so the button falls back to the
                // parent category held in the container.
                if (selectedCategoryId == null) {
                    selectedCategoryId = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
                    selectedCategoryName = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName();
                }
                Log.e("#######", selectedCategoryId + "=" + selectedCategoryName);
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    Intent ints = new Intent(CategoriesScreen.this, PlanogramScreen.class);
                    ints.putExtra(getString(R.string.cid), selectedCategoryId);
                    ints.putExtra(getString(R.string.shop), selectedCategoryName);
                    ints.putExtra("screenType", 1);
                    startActivity(ints);
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                    Intent ints = new Intent(CategoriesScreen.this, PlanogramScreen.class);
                    ints.putExtra(getString(R.string.cid), selectedCategoryId);
                    ints.putExtra(getString(R.string.shop), selectedCategoryName);
                    ints.putExtra("screenType", 2);
                    startActivity(ints);
                } else {
                    Intent ints = new Intent(CategoriesScreen.this, PlanogramScreen.class);
                    ints.putExtra(getString(R.string.cid), selectedCategoryId);
                    ints.putExtra(getString(R.string.shop), selectedCategoryName);
                    ints.putExtra(getString(R.string.screen_type), 7);
                    startActivity(ints);
                }
            }

        });
        LOG.debug(" #### Categories launched ####  ");
        // The pre-photo panel is made visible and then hidden straight away by the check below, so
        // it ends up hidden after onCreate whatever the earlier steps chose.
        camera_ly_pre.setVisibility(View.VISIBLE);
        postPictureText.setText("Picture");
        if (camera_ly_pre.getVisibility() == View.VISIBLE) {
            camera_ly_pre.setVisibility(View.GONE);
        }
        bottomLayout.setVisibility(View.VISIBLE);
        // Only data type 1 keeps the planogram panel; for every other type the flag is set to
        // visited so planogram checks never block those flows.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            planogramLayout.setVisibility(View.VISIBLE);
        } else {
            isPlanogramVisited = true;
            planogramLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Click handler for the POSM deployment panel, which is wired from the layout; it only opens
     * the deployment screen and does not set the POSM visited flag itself.
     */
    public void onPosmDeploymentClick(View view) {
        Intent intent = new Intent(this, PosmDeploymentScreen.class);
        startActivity(intent);
    }


    // On Category Click Event

    private void onClickEvent(CategoriesListAdapter cadapter, int position) {
        // Runs after a list tap has passed the planogram check. It records timing, works out the
        // plain category id and desired facing, and hands off to collectInfo. Requests tagged with
        // the planogram request type take a separate short path that returns early.
        LOG.debug(" ####  CategoriesScreen onclick item  ####  ");
        // Short path: the tapped row becomes the container's selected category, a CategoryImage
        // start row may be written, and the user goes to MenuListScreen for data type 0 or to
        // InformationCollectionInputScreen otherwise.
        if (requestType != null && requestType.equalsIgnoreCase("png_request_type")) {
            UploadAbleDataConteiner.getDataContainer().setSelectedCategory(adapter.getCategoryVector().get(position));
            // Asset type "5" writes a sub-category image row stamped with the survey id, current
            // time and remarks; getSelectedAssetType must not be null here because
            // equalsIgnoreCase is called on it.
            if (UploadAbleDataConteiner.getDataContainer().getSelectedAssetType().equalsIgnoreCase("5")) {

                CategoryImage categoryImage = new CategoryImage();
                categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(CategoriesScreen.this));
                categoryImage.setStartTime(Utils.getCurrentDateTime());
                categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
                categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                if (UploadAbleDataConteiner.getDataContainer().getCurrentRemarks() != null) {
                    categoryImage.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
                }
                categoryImage.setIsMainCategory("N");
                MerchandiserDataDao.insertCategoryImageData(categoryImage);
            }
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {

                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                    CategoryImage categoryImage = new CategoryImage();
                    categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(CategoriesScreen.this));
                    categoryImage.setStartTime(Utils.getCurrentDateTime());
                    categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
                    categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                    if (UploadAbleDataConteiner.getDataContainer().getCurrentRemarks() != null) {
                        categoryImage.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
                    }
                    categoryImage.setIsMainCategory("N");
                    MerchandiserDataDao.insertCategoryImageData(categoryImage);
                }
                Intent intent = new Intent(CategoriesScreen.this, MenuListScreen.class);
                startActivity(intent);

            } else {
                // entryOption is a static field read by the target screen, so it has to be set
                // before startActivity.
                Intent intent = new Intent(CategoriesScreen.this, InformationCollectionInputScreen.class);
                InformationCollectionInputScreen.entryOption = 2;
                intent.putExtra(getString(R.string.cid), adapter.getCategoryVector().get(position).getCategoryId());
                intent.putExtra(getString(R.string.shop), adapter.getCategoryVector().get(position).getCategoryName());
                intent.putExtra(getString(R.string.list_cat_id), adapter.getCategoryVector().get(position).getCategoryId());
                startActivity(intent);
            }
            return;
        }
        // Starts the timer for the screen that is about to open: availability count or facing for
        // data type 0 depending on the menu, and facing for all other data types; backAll writes
        // the matching end time.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                Utils.saveSurveyTiming(CategoriesScreen.this, Constants.SCREEN_TYPE_AVAILABILTY_COUNT, Constants.START_TIME);
            } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                Utils.saveSurveyTiming(CategoriesScreen.this, Constants.SCREEN_TYPE_FACING, Constants.START_TIME);
            }
        } else {
            Utils.saveSurveyTiming(CategoriesScreen.this, Constants.SCREEN_TYPE_FACING, Constants.START_TIME);
        }
        Category category = (Category) cadapter.getItem(position);

        // An id such as "1_42" belongs to a prefixed row: a leading "1" gives entryOption 1, any
        // other prefix gives 2, selectedCategoryId becomes "42", and the desired facing is taken
        // from the parent category instead of the row.
        if (category.getCategoryId().contains("_")) {
            if (category.getCategoryId().startsWith("1")) {
                InformationCollectionInputScreen.entryOption = 1;
            } else {
                InformationCollectionInputScreen.entryOption = 2;
            }
            // Only the text after the first underscore is kept, so "2_7_9" gives "7_9".
            selectedCategoryId = category.getCategoryId().substring(category.getCategoryId().indexOf("_") + 1);
            DataHolder.getDataHolder().setDesiredFacing(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getShareOfShelf());
        } else {
            selectedCategoryId = category.getCategoryId();
            DataHolder.getDataHolder().setDesiredFacing(category.getShareOfShelf());
        }
        // The unmodified id is kept for visit marking and the list category extra, while
        // selectedCategoryId carries the stripped id.
        orignalCategoryId = category.getCategoryId();
        selectedCategoryName = category.getCategoryName();
        collectInfo();

    }

    // on Category List Item Click

    @SuppressWarnings("unchecked")
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Until the planogram flag is true every tap only shows the planogram alert; bottomLayout
        // is made visible in onCreate and this class never hides it, so in practice the flag alone
        // decides.
        super.onListItemClick(l, v, position, id);

        if (bottomLayout.getVisibility() == View.VISIBLE && !isPlanogramVisited) {
            showPlanogramAlert();
        } else {

            // The tapped row's id is stored as the sub-category id before anything else so later
            // screens can read it from the container.
            Category category = (Category) adapter.getItem(position);
            selectedPosition = position;
            UploadAbleDataConteiner.getDataContainer().setSubCategoryId(category.getCategoryId());
            // A sub-category image row is written only for data type 0 when the selected category
            // has sub-categories and either its sub-category take-picture flag or its
            // post-sub-category-picture flag is "Y"; the row stores the tapped category's id and
            // is marked as not a main category.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0 && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null
                    && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")
                    && UploadAbleDataConteiner.getDataContainer().getDataType() == 0
                    && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null
                    && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")
                    && ((UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture()
                    .equalsIgnoreCase("Y"))
                    || (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture() != null && UploadAbleDataConteiner.getDataContainer()
                    .getSelectedCategory().getPostSubCategoryPicture().equalsIgnoreCase("Y")))) {

                CategoryImage categoryImage = new CategoryImage();
                categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(CategoriesScreen.this));
                categoryImage.setStartTime(Utils.getCurrentDateTime());
                categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
                categoryImage.setProductCategoryId(Utils.parseInteger(category.getCategoryId()));
                if (UploadAbleDataConteiner.getDataContainer().getCurrentRemarks() != null) {
                    categoryImage.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
                }
                categoryImage.setIsMainCategory("N");
                MerchandiserDataDao.insertCategoryImageData(categoryImage);
            }
            // The timing, id handling and navigation run whether or not an image row was written.
            onClickEvent(adapter, position);
        }

    }

    /**
     * Needs the chiller after-image time in the container: when present it saves the visit and
     * shows the hotspot question, otherwise it asks the user to complete all fields and stays on
     * the screen.
     */
    private void showHotspotAlertSaveData() {
        if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime() != null) {
            saveDataAndGoBack();
            Resources.getResources().showHotSpotWithQuestion(CategoriesScreen.this);
        } else {
            Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, the camera buttons switch to the done icon
        // when the matching image file exists. Data type 0 reads file paths from the stored
        // CategoryImage row; types 1 and 2 build file names from shop, root and chiller type.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            CategoryImage categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(CategoriesScreen.this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
            // The icon changes only when the row, its image, the URL and the file on disk are all
            // present; a row whose file was deleted leaves the icon unchanged.
            if (categoryImage != null && categoryImage.getImage() != null && categoryImage.getImage().getUrl() != null && Utils.loadImageFileObject(categoryImage.getImage().getUrl()).exists()) {
                cameraPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
            if (categoryImage != null && categoryImage.getAfterImage() != null && categoryImage.getAfterImage().getUrl() != null && Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                cameraPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            // For example shop "12", root "3" and chiller type "5" give "chiller_12_3_5_after" and
            // "chiller_12_3_5_before"; the after file drives the post button and the before file
            // the pre button.
            File categoryImage = Utils.loadImageFileObject(CategoriesScreen.this, "chiller" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "after");
            File categoryImage3 = Utils.loadImageFileObject(CategoriesScreen.this, "chiller" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "before");
            if (categoryImage != null && categoryImage.exists()) {
                cameraPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
            if (categoryImage3 != null && categoryImage3.exists()) {
                cameraPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }

        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
            // Same naming as data type 1 but with the "hanger" prefix, e.g. "hanger_12_3_5_after".
            File categoryImage = Utils.loadImageFileObject(CategoriesScreen.this, "hanger" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "after");
            File categoryImage3 = Utils.loadImageFileObject(CategoriesScreen.this, "hanger" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "before");
            if (categoryImage != null && categoryImage.exists()) {
                cameraPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
            if (categoryImage3 != null && categoryImage3.exists()) {
                cameraPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }

        }

    }

    private void backBtn() {
        // Loaded at the start because the picture checks in the second branch need the stored
        // before and after image paths for the selected category.
        CategoryImage categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(CategoriesScreen.this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        // The first branch covers every case except project type 2 with data type 0; that
        // combination goes to the stricter branch below, which also checks planogram and category
        // pictures.
        if (!(UserPreferences.getPreferences().getProjectType(CategoriesScreen.this) == 2) || !(UploadAbleDataConteiner.getDataContainer().getDataType() == 0)) {
            // No saving or leaving happens until product data is marked as entered.
            if (!isDataEntered) {
                showDataAlert();
            } else {
                // isAllCategoryVisited returns 2 when every listed category is marked visited, 3
                // when only some are, and 1 when none are or the list is empty.
                if (isAllCategoryVisited() == 2) {
                    // With every category visited, data type 1 goes through the hotspot alert,
                    // which needs the chiller after-image time before it saves.
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {

                        showHotspotAlertSaveData();

                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1 && camera_ly.getVisibility() == View.VISIBLE) {
                        File fileAfter = Utils.loadImageFileObject(CategoriesScreen.this, "chiller" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "after");
                        File fileBefore = Utils.loadImageFileObject(CategoriesScreen.this, "chiller" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "before");

                        if ((fileAfter != null && fileAfter.exists()) && (fileBefore != null && fileBefore.exists())) {
                            saveDataAndGoBack();
                            finish();
                        } else {
                            Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                        }

                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2 && camera_ly.getVisibility() == View.VISIBLE) {
                        File fileAfter = Utils.loadImageFileObject(CategoriesScreen.this, "hanger" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "after");
                        File fileBefore = Utils.loadImageFileObject(CategoriesScreen.this, "hanger" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "before");

                        if ((fileAfter != null && fileAfter.exists()) && (fileBefore != null && fileBefore.exists())) {
                            saveDataAndGoBack();
                            finish();
                        } else {
                            Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                        }

                    } else {
                        saveDataAndGoBack();
                        finish();
                    }
                } else if (isAllCategoryVisited() == 3) {
                    showShopExitAlert(CategoriesScreen.this, getString(R.string.alert_title),
                            getString(R.string.exit_shop));
                } else {
                    // No category visited: data types other than 0 get the complete-all-fields
                    // alert, while data type 0 just closes the screen without saving.
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
                        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        showHotspotAlertSaveData();
                    } else {
                        finish();
                    }
                }
            }
        } else {
            // Project type 2 with data type 0 is checked in this order: planogram visited, data
            // entered, then the category's picture requirements, and only then the visit state.
            if (!isPlanogramVisited) {
                showPlanogramAlert();
            } else if (!isDataEntered) {
                showDataAlert();
            } else {

                // When the category's take-picture flag is "Y" the before image file must exist;
                // if the post-picture flag is also "Y" the after image must exist as well before
                // the visit state is checked.
                if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
                        && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryTakePicture() != null
                        && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryTakePicture().equals("Y")) {
                    if (categoryImage != null && categoryImage.getImage() != null && categoryImage.getImage().getUrl() != null && Utils.loadImageFileObject(categoryImage.getImage().getUrl()).exists()) {
                        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
                                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null
                                && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
                            if (categoryImage != null && categoryImage.getAfterImage() != null && categoryImage.getAfterImage().getUrl() != null && Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                                // isAllCategoryVisited runs again in each else-if, so each call
                                // repeats one visited-category query per category.
                                if (isAllCategoryVisited() == 2) {
                                    saveDataAndGoBack();
                                    finish();
                                } else if (isAllCategoryVisited() == 3) {
                                    showShopExitAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                            getString(R.string.exit_shop));
                                } else {
                                    // Inside this branch the data type is 0, so the none-visited
                                    // case saves and finishes here.
                                    if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
                                        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                                    } else {
                                        saveDataAndGoBack();
                                        finish();
                                    }
                                }
                            } else {
                                Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                            }
                        }
                        else {
                            saveDataAndGoBack();
                            finish();
                        }
                    } else {
                        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                    }
                }
                else if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null
                        && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null
                        && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
                    // Only the post-picture flag is "Y": the after image file must exist, then the
                    // same visit-state rules apply.
                    if (categoryImage != null && categoryImage.getAfterImage() != null && categoryImage.getAfterImage().getUrl() != null && Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                        if (isAllCategoryVisited() == 2) {
                            saveDataAndGoBack();
                            finish();
                        } else if (isAllCategoryVisited() == 3) {
                            showShopExitAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                    getString(R.string.exit_shop));
                        } else {
                            if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
                                Resources.getResources().showAlert(CategoriesScreen.this,
                                        getString(R.string.alert_title), getString(R.string.visit_all_fields));
                            } else {
                                saveDataAndGoBack();
                                finish();
                            }
                        }
                    } else {
                        Resources.getResources().showAlert(CategoriesScreen.this,
                                getString(R.string.alert_title), getString(R.string.visit_all_fields));
                    }
                }
                else {
                    // Neither picture flag is set, so the visit is saved and the screen closes
                    // with no further checks.
                    saveDataAndGoBack();
                    finish();
                }

            }
        }
    }

    /**
     * The cancel button is wired from the layout and follows the same path as the hardware back
     * key.
     */
    public void onCancelButton(View view) {
        backAll();
    }

    private void showDataAlertEmpty() {
        Resources.getResources().showAlert(CategoriesScreen.this, "Info", "Please visit all productList");
    }

    /**
     * Opens the camera for the before photo; data types 1 and 2 also pass the chiller type.
     * Project types other than 1 clear the chiller after-image time first for data type 1, and
     * onActivityResult later writes that time for data type 1.
     */
    public void onPreTakePhoto(View view) {

        // The image-type values are read by CameraActivity; this screen only chooses one per data
        // type.
        if (UserPreferences.getPreferences().getProjectType(this) == 1) {
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraChiller.putExtra(getString(R.string.image_type), 8);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraChiller.putExtra(getString(R.string.image_type), 26);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            } else {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.image_type), 1);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            }
        } else {
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraChiller.putExtra(getString(R.string.image_type), 8);
                UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(null);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraChiller.putExtra(getString(R.string.image_type), 26);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            } else {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.image_type), 1);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            }
        }
    }

    /**
     * Opens the camera for the after photo once product data has been entered; project types other
     * than 1 also need the planogram visited, and for data type 1 they clear the chiller
     * after-image time before launching.
     */
    public void onTakePhoto(View view) {

        if (UserPreferences.getPreferences().getProjectType(this) == 1) {
            if (!isDataEntered) {
                showDataAlert();
            } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraChiller.putExtra(getString(R.string.image_type), 18);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                Intent cameraChiller = new Intent(this, CameraActivity.class);
                cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraChiller.putExtra(getString(R.string.image_type), 27);
                startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
            } else {
                Intent intent = new Intent(CategoriesScreen.this, CameraActivity.class);
                intent.putExtra(getString(R.string.image_type), 2);
                startActivityForResult(intent, CAMERA_AFTER_PIC_REQUEST);
            }
        } else {
            if (!isDataEntered) {
                showDataAlert();
            } else if (!isPlanogramVisited) {
                showPlanogramAlert();
            } else {
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    Intent cameraChiller = new Intent(this, CameraActivity.class);
                    cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                    cameraChiller.putExtra(getString(R.string.image_type), 18);
                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(null);
                    startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                    Intent cameraChiller = new Intent(this, CameraActivity.class);
                    cameraChiller.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                    cameraChiller.putExtra(getString(R.string.image_type), 27);
                    startActivityForResult(cameraChiller, CAMERA_AFTER_PIC_REQUEST);
                } else {
                    Intent intent = new Intent(CategoriesScreen.this, CameraActivity.class);
                    intent.putExtra(getString(R.string.image_type), 2);
                    startActivityForResult(intent, CAMERA_AFTER_PIC_REQUEST);
                }
            }
        }
    }

    /**
     * Public helper that opens ThanksScreen without finishing this screen.
     */
    public void launchThanksScreen() {

        startActivity(new Intent(CategoriesScreen.this, ThanksScreen.class));

    }

    /**
     * Entry point for the back key and the cancel button. Hair-care categories reached with a
     * negative menu value use a short rule; otherwise it records the end time, then runs the
     * availability checks or hands over to backBtn.
     */
    private void backAll() {
        // For hair care, only the all-visited state saves, marks availability and finishes; the
        // none-visited and some-visited states both open the exit dialog.
        if ((UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId() != null) &&
                (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE)) && DataHolder.getDataHolder().getCategoryMenuClick() < 0) {
            if (isAllCategoryVisited() == 2) {

                saveDataAndGoBack();
                markAvailibility(CategoriesScreen.this);
                finish();

            } else {
                showShopExitAlert(CategoriesScreen.this, getString(R.string.alert_title),
                        getString(R.string.exit_shop));

            }
        } else {
            // The end time is written before any validation, so it is written again on each back
            // press, even when an alert keeps the user on the screen.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
                Utils.saveSurveyTiming(CategoriesScreen.this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
            } else {

                if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                    Utils.saveSurveyTiming(CategoriesScreen.this, Constants.SCREEN_TYPE_AVAILABILITY, Constants.END_TIME);
                } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                    Utils.saveSurveyTiming(CategoriesScreen.this, Constants.SCREEN_TYPE_PRIMARY_DISPLAY, Constants.END_TIME);
                }
            }
            // The availability menu checks are done here; every other menu goes through backBtn.
            if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {

                if (isAllCategoryVisited() == 2) {
                    // With every category visited the user is stopped only when the POSM panel is
                    // visible and not yet visited; onCreate hides that panel.
                    if (!UploadAbleDataConteiner.getDataContainer().isPosmVisited() && posmDeploymentLayout.getVisibility() == View.VISIBLE) {
                        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                getString(R.string.visit_posm));
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        // Data type 1 here needs only the chiller "after" file, while data type 2
                        // below needs both hanger files.
                        File fileAfter = Utils.loadImageFileObject(CategoriesScreen.this, "chiller" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "after");
                        if (fileAfter != null && fileAfter.exists()) {
                            saveDataAndGoBack();
                            markAvailibility(CategoriesScreen.this);
                            finish();
                        } else {
                            Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                    getString(R.string.please_take_picture));
                        }
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                        File fileAfter = Utils.loadImageFileObject(CategoriesScreen.this, "hanger" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "after");
                        File fileBefore = Utils.loadImageFileObject(CategoriesScreen.this, "hanger" + "_" + selectedShopId + "_" + selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_" + "before");
                        if (fileAfter != null && fileAfter.exists() && fileBefore != null && fileBefore.exists()) {
                            saveDataAndGoBack();
                            markAvailibility(CategoriesScreen.this);
                            finish();
                        } else {
                            Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                    getString(R.string.visit_all_fields_general));
                        }
                    } else {
                        saveDataAndGoBack();
                        markAvailibility(CategoriesScreen.this);
                        finish();
                    }
                } else if (isAllCategoryVisited() == 3) {
                    showShopExitAlert(CategoriesScreen.this, getString(R.string.alert_title),
                            getString(R.string.exit_shop));
                } else {
                    // None visited: data types other than 0 are warned to complete all fields,
                    // while data type 0 ends at the POSM check or the final finish().
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
                        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                getString(R.string.visit_all_fields_general));
                    } else if (!UploadAbleDataConteiner.getDataContainer().isPosmVisited() && posmDeploymentLayout.getVisibility() == View.VISIBLE) {
                        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                                getString(R.string.visit_posm));
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        saveDataAndGoBack();
                        markAvailibility(CategoriesScreen.this);
                        finish();
                    } else {
                        finish();
                    }
                }

            } else {
                backBtn();
            }
        }
    }

    /**
     * Marks the availability entry for this category as visited, once per shop and root. The key
     * is the first category menu entry joined to the category id with an underscore, stored with
     * the asset id "-2".
     */
    private void markAvailibility(Context context) {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String roootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        String AssetId = "-2";
        String assetCatId = Resources.getResources().getCategoryMenu(context).get(0) + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
        // Checking first means repeated back presses do not insert duplicate visited rows.
        boolean isAvailVisited = MerchandiserDataDao.isAssetParentTitleVisited(shopId, roootId, assetCatId, AssetId);
        if (!isAvailVisited) {
            MerchandiserDataDao.insertVisitedParentTitle(shopId, roootId, assetCatId, AssetId);

        }
    }

    /**
     * Every back press with repeat count 0 goes through backAll, and held-key repeats are ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            backAll();
        }
        // Because super.onKeyDown is not called, the activity's default back handling is skipped
        // and the screen closes only through the finish() calls in the back handlers; false is
        // returned for every key.
        return false;
    }

    /**
     * Picks the input screen for the tapped category and passes it the stripped id, a display name
     * and the original id. Availability and primary-display menus are used only for data type 0;
     * every other case opens the availability facing screen with entryOption 3.
     */
    private void collectInfo() {
        Intent intent = null;
        if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY && UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            // Move to Availability Screen
            LOG.debug(" ####  CategoriesScreen onclick item move to AvailablityInputScreen  ####  ");
            intent = new Intent(CategoriesScreen.this, AvailablityFacingInputScreen.class);
        } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY && UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            // Move to Information Screen
            LOG.debug(" #### Sub Categories move to InformationCollectionInputScreen  ####  ");
            intent = new Intent(CategoriesScreen.this, InformationCollectionInputScreen.class);
        } else {
            // Move to Availability Facing Screen
            AvailablityFacingInputScreen.entryOption = 3;
            LOG.debug(" #### Sub Categories move to AvailablityInputScreen  ####  ");
            intent = new Intent(CategoriesScreen.this, AvailablityFacingInputScreen.class);
        }
        // For a tapped id "1_42" the target receives cid "42" and list category id "1_42"; for
        // "42" both extras are "42".
        intent.putExtra(getString(R.string.cid), selectedCategoryId);
        // Data type 1 shows the fixed "Visibility Drive" name; other types use the parent
        // category's name from the container, not the tapped row's name.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            intent.putExtra(getString(R.string.shop), "Visibility Drive");
        } else {
            intent.putExtra(getString(R.string.shop), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
        }
        intent.putExtra(getString(R.string.list_cat_id), orignalCategoryId);
        startActivity(intent);
    }

    /**
     * Finishes the data for this visit: ends the chiller timing for data type 1, marks the
     * original chiller type visited for this shop and root, and for data type 1 also marks asset
     * "-8" visited. Callers call finish() themselves afterwards.
     */
    public void saveDataAndGoBack() {
        saveProductDataIntoDatabase(UploadAbleDataConteiner.getDataContainer().getDataType());
        // Each insert is guarded by an existence check, so saving twice in one visit does not
        // create duplicate visited rows.
        boolean isFacingEnteredBefore = MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner
                .getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), Resources.DATABASE_VISITED_CHILLER_TYPE);
        if (!isFacingEnteredBefore) {
            MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                    UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(), Resources.DATABASE_VISITED_CHILLER_TYPE);
        }
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            boolean isVgVisited = MerchandiserDataDao.isShopAssetVisited("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            if (!isVgVisited) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            }
        }

    }

    /**
     * Reads the data type from the container, not from its parameter. For data type 1 it replaces
     * the category holder with an empty table and writes the chiller end time for this shop, root
     * and chiller type.
     */
    private void saveProductDataIntoDatabase(int productType) {
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            UploadAbleDataConteiner.getDataContainer().setCategoryHolder(new Hashtable<>());
            MerchandiserDataDao.chillerEndTime(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                    Utils.getCurrentDateTime(), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
        }
    }

    /**
     * Shown whenever an action needs product data first, that is, whenever isDataEntered is false.
     */
    private void showDataAlert() {
        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                getString(R.string.enter_product_data));
    }

    /**
     * Shown while the planogram has not been visited, by list taps, the post-photo button and
     * backBtn.
     */
    private void showPlanogramAlert() {
        Resources.getResources().showAlert(CategoriesScreen.this, getString(R.string.alert_title),
                getString(R.string.visit_planogram));
    }

    @Override
    protected void onRestart() {
        // Redraws the list when the user comes back from another screen, since visits recorded
        // there can change what the rows show.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    // Category Visited Filter: 1 = none visited, 2 = all visited, 3 = some visited
    private int isAllCategoryVisited() {
        // visitedCount counts the categories that are not marked visited, and result drops to 0 as
        // soon as one such category is found.
        int result = 1;
        int visitedCount = 0;
        // Makes one database query per listed category each time it is called.
        for (Category cat : adapter.getCategoryVector()) {
            if (!(MerchandiserDataDao.isCategoryVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), selectedAssetType, cat.getCategoryId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId()))) {
                visitedCount++;
                result = 0;
            }
        }
        // Example with 3 categories: 3 unvisited gives 1, 0 unvisited gives 2, 1 or 2 unvisited
        // gives 3. An empty list also gives 1 because 0 equals the size 0.
        if (visitedCount == adapter.getCategoryVector().size()) {
            result = 1;
        } else if (result != 0) {
            result = 2;
        } else {
            result = 3;
        }
        return result;
    }

    /**
     * Shows a two-button dialog with the given title and message. Yes drops the in-memory entry
     * and the visited records for this shop and root, then closes the screen; no just closes the
     * dialog.
     */
    public void showShopExitAlert(Context context, String title, String message) {
        LayoutInflater li = LayoutInflater.from(context);
        View view = li.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView text_title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView text_message = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);
        text_title.setText(title);
        text_message.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CategoriesScreen.isDataEntered = false;
                // The holder key is data type, category id and shop id joined by underscores, e.g.
                // "0_42_12"; getCategoryHolder must not return null here because remove is called
                // on it.
                UploadAbleDataConteiner.getDataContainer().getCategoryHolder().remove(UploadAbleDataConteiner.getDataContainer().getDataType() + "_" + selectedCategoryId + "_" + selectedShopId);
                // The removals use the shop, root and asset type captured in onCreate; the last
                // one also reads the shop and root again from the container and removes the
                // chiller-type visited record.
                MerchandiserDataDao.removeVisitedCategory(selectedShopId, selectAssetTypeId, selectedRootId);
                MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(selectedShopId, selectedRootId);
                MerchandiserDataDao.removeVisitedShopActionItems(selectedShopId, selectedRootId, selectAssetTypeId);
                MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                        Resources.DATABASE_VISITED_CHILLER_TYPE);
                alertDialog.dismiss();
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // show() creates and displays the dialog and stores it in the field the button listeners
        // dismiss.
        alertDialog = new AlertDialog.Builder(context).setView(view).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles returns from the camera and other child screens; each path calls
        // super.onActivityResult exactly once, either in the early return or at the end.
        if (requestCode == CAMERA_PIC_REQUEST) {
            UploadAbleDataConteiner.getDataContainer().getImageDataCategoryId();
            CategoryImage categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(CategoriesScreen.this), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
            // When the category requires a sub-category picture and the stored after image is
            // missing (no row, no after image, or no file), nothing is marked and the user stays
            // on this screen.
            if ((UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture() != null && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture()
                    .equalsIgnoreCase("Y")) &&
                    (categoryImage == null || categoryImage.getAfterImage() == null || !Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists())) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            } else {
                // getHasSubcategories must not be null here because equalsIgnoreCase is called on
                // it.
                if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
                    String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
                    String roootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
                    String assetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
                    // Both paths mark the original prefixed id as visited for this shop, asset
                    // type and root before moving on, and skip the insert when the row already
                    // exists.
                    boolean isCatVisited = MerchandiserDataDao.isCategoryVisited(shopId, assetType, orignalCategoryId, roootId);
                    if (!isCatVisited) {
                        MerchandiserDataDao.insertVisitedCategories(shopId, assetType, orignalCategoryId, roootId);
                    }
                    Intent intent = new Intent(CategoriesScreen.this, SubCategoriesScreen.class);
                    intent.putExtra(getString(R.string.cid), selectedCategoryId);
                    intent.putExtra(getString(R.string.shop), selectedCategoryName);
                    startActivity(intent);
                } else {
                    String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
                    String roootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
                    String assetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
                    boolean isCatVisited = MerchandiserDataDao.isCategoryVisited(shopId, assetType, orignalCategoryId, roootId);
                    if (!isCatVisited) {
                        MerchandiserDataDao.insertVisitedCategories(shopId, assetType, orignalCategoryId, roootId);
                    }
                    collectInfo();
                }
            }
        } else if (requestCode == CAMERA_AFTER_PIC_REQUEST) {
            // Only data type 1 stores the chiller after-image time, using whatever value the
            // container holds when the camera returns; the photo buttons may have cleared it to
            // null before launching.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                MerchandiserDataDao.chillerAferImageTime(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime(), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
            }
        } else if (requestCode == CAMERA_SUB_CATEGORY_PRE_REQUEST || requestCode == CAMERA_SUB_CATEGORY_CHILLER_PRE_REQUEST) {
            // Replays the normal tap handling for the row remembered in selectedPosition, so the
            // category flow continues after the sub-category photo.
            onClickEvent(adapter, selectedPosition);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void calculateShareOfShelf(int assetTypeCategryId, Vector<Category> subCategory) {
        Vector<ShareOfShelf> dataVector = new Vector<>();
        ShareOfShelf total = null;
        if (subCategory != null) {
            for (Category category : subCategory) {
                if (Utils.parseInteger(category.getCategoryId()) > 999) {
                    total = LoadDataDao.getTotalFacing(assetTypeCategryId, Utils.parseInteger(category.getCategoryId()));
                    break;
                }
            }
        }
        if (total == null) {
            total = new ShareOfShelf();
            total.setTotalFacing("0");
        }
        if (subCategory != null) {
            for (Category category : subCategory) {
                if (Utils.parseInteger(category.getCategoryId()) > 0) {
                    ShareOfShelf share = new ShareOfShelf();
                    share = LoadDataDao.getTotalFacing(assetTypeCategryId, Utils.parseInteger(category.getCategoryId()));

                    share.setCategoryTitle(category.getCategoryName());
                    float totalFacing = (Utils.parseInteger(total.getTotalFacing()) + Utils.parseInteger(share.getTotalFacing()));
                    float achived = 0;
                    if (totalFacing > 0) {
                        achived = ((Utils.parseInteger(share.getTotalFacing())) / totalFacing) * 100;
                    }
                    share.setMinRequaredFacing((Math.round(((DataHolder.getDataHolder().getDesiredFacing() * totalFacing) / 100) - Utils.parseInteger(share.getTotalFacing()))) + "");
                    share.setAchieved(Math.round(achived) + "");
                    share.setFacingAchieved(Math.round(totalFacing) + "");
                    dataVector.add(share);
                }
            }
        }
        Resources.getResources().showShareOfShelfSubCategories(CategoriesScreen.this, dataVector);
    }

}
