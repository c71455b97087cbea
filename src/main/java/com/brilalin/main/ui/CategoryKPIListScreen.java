/*
 * Lists the measurement categories for the shop and route held in UploadAbleDataConteiner, and
 * sends each tap to the screen that captures that category. onCreate takes a snapshot of the
 * selection from the container, creates a survey row and builds the list adapter. onResume and
 * onRestart rebuild the adapter, so the visited state of each row is read from the database again.
 * A tap finds its category by comparing the row name with the menu categories that Resources
 * exposes. Rows already recorded as visited first pass through showOverWriteAlert, whose from code
 * decides which data is cleared before the capture screen opens again. Back and submit both end in
 * either showOptionAlert, which saves and syncs the visit, or showShopExitAlert, which deletes it.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoryKPIListAdapter;
import com.brilalin.main.adapters.CustomSpinnerAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.DisplayDrive;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.QuestionCategory;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.complaints.ComplaintsCategoryListScreen;
import com.brilalin.main.ui.sos.ShareOfShelfListScreen;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Row taps arrive through the overridden onListItemClick. All cross-dialog state lives in fields,
 * because the dialog listeners run after the method that built them has returned.
 */
public class CategoryKPIListScreen extends BaseListActivity {
    static Logger LOG = LoggerFactory.getLogger(CategoryKPIListScreen.class);

    private Vector<Category> categoryArrayList;
    private CategoryKPIListAdapter adapter;
    /**
     * Index into the adapter's category vector of the last tapped row. onListItemClick sets it
     * before any dialog opens, and the overwrite and optional dialogs read it later to find that
     * row again.
     */
    private int selectedPosition;
    /**
     * showOptionAlert, showShopExitAlert and showOverWriteAlert each reassign alertDialog. Their
     * button listeners dismiss whatever the field holds at click time, which is their own dialog
     * only while no other of these three has been shown since.
     */
    private AlertDialog alertDialog, rtmAlertDialog;
    private TextView shopName, rootName;

    /**
     * These values are read from the container once, in onCreate. repaintScreen passes the same
     * values to every new adapter, so container changes made after onCreate do not reach the list
     * until the activity is created again.
     */
    private String selectedShopID;
    private String selectedRootID;
    private String selectedChannelID;
    private String selectedDisplayDrive;
    private String selectedOffTake;
    private String selectedCompetition;
    private String selectedIsRtmAllocated;

    private String isAdditionalPicAllocated;

    private String selectedShopTitle = null;

    /**
     * Also read once in onCreate. showOverWriteAlert builds image names from them; for example,
     * shop 12 and route 3 give 4_12_3 and 5_12_3 for POP, and 31_12_3 and 32_12_3 for gondola.
     */
    private String shopId, routeId;
    private int selectedRemarkId;
    /**
     * Request code used by cameraLaunch. onActivityResult tests the literal 1, which equals this
     * value, and opens MenuListScreen on success.
     */
    private static final int CAMERA_PIC_REQUEST = 1;

    private TextView date;

    /**
     * The pattern gives the full month name, a two-digit day and a four-digit year, in the default
     * locale because no Locale is passed.
     */
    private SimpleDateFormat sdf;

    private Date mydate = new Date();

    private Calendar calendar;
    private TextView channelName;
    private ListView listView;
    private int rtmdialogCounter = 0;
    /**
     * Elapsed-realtime timestamp of the last accepted save tap. It starts at 0, and
     * elapsedRealtime counts from boot, so the first tap passes the 5000 ms check unless the
     * device booted less than five seconds earlier.
     */
    private long mLastClickTime = 0;

    /**
     * Fills the header, takes the selection snapshot, builds the adapter and starts a survey.
     * onResume runs right after onCreate on first launch and replaces this adapter with a fresh
     * one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_kpi_list_screen);

        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        routeId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        calendar = Calendar.getInstance();
        mydate = calendar.getTime();
        sdf = new SimpleDateFormat("MMMM dd, yyyy");

        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        date.setText(String.valueOf(sdf.format(mydate)));

        channelName = (TextView) findViewById(R.id.channelNameText);
        // The channel label is the string resource followed by a colon, a space and the channel
        // name kept in the Resources singleton.
        channelName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());

        rootName.setText(UserPreferences.getPreferences().getUserSelectedRootName(this));

        selectedShopID = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        selectedRootID = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        selectedChannelID = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId();
        selectedDisplayDrive = UploadAbleDataConteiner.getDataContainer().getSelectedDisplayDrive();
        selectedOffTake = UploadAbleDataConteiner.getDataContainer().getOffTakeDelivery();
        selectedCompetition = UploadAbleDataConteiner.getDataContainer().getSelectedCompetitionAvaiable();
        selectedIsRtmAllocated = UploadAbleDataConteiner.getDataContainer().getSelectedIsRtmAllocated();
        isAdditionalPicAllocated = UploadAbleDataConteiner.getDataContainer().getIsAdditionalPicAllocated();

listView = (ListView) findViewById(android.R.id.list);



        // repaintScreen repeats this exact argument list, so a change to the adapter's parameters
        // must be made in both places.
        adapter = new CategoryKPIListAdapter(this, selectedShopID, selectedRootID, selectedChannelID,
                selectedDisplayDrive, selectedOffTake, selectedCompetition, selectedIsRtmAllocated, isAdditionalPicAllocated);
        listView.setAdapter(adapter);

        selectedShopTitle = Resources.getResources().getSelectedShopName();
        // storeDataInDatabase with flag 0 returns a long id. It is turned into a string and parsed
        // back to int before being stored as the survey id, which insertCategoryData and the
        // hotspot and secondary branches read later. The final save in showOptionAlert calls the
        // same method with flag 1.
        long surveyId = Utils.storeDataInDatabase(this, "0");
        UserPreferences.getPreferences().setSurveyId(this, Utils.parseInteger(surveyId + ""));
        LOG.debug(" #### CategoryKPIListScreen Launched ####  ");
        // Each time the screen is created, the re-registration preference is set to N and the
        // asset tracking preference to an empty string.
        UserPreferences.getPreferences().setReRegistered(this, "N");
        UserPreferences.getPreferences().setAssetTracking(this, "");

    }


    /**
     * Compares the tapped row's name with each menu category in turn; the first equal name wins. A
     * name that matches none of them falls to the final else and is treated as an ordinary product
     * category. equals is called on the row's name, so every row needs a non-null name.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        LOG.debug(" #### CategoryKPIListScreen list item click ####  " + adapter.getCategoryKPIVector().get(position).getCategoryName());

        // A new holder on every tap discards whatever the previously opened category left in it.
        UploadAbleDataConteiner.getDataContainer().setCategoryHolder(new Hashtable<HashMap<String, HashMap<String, String>>, HashMap<String, HashMap<String, String>>>());
        selectedPosition = position;
        // Puts back the shop title captured in onCreate and publishes the tapped row's name
        // through Resources for the screens opened next.
        Resources.getResources().setSelectedShopName(selectedShopTitle);
        Resources.getResources().setCategoryName(adapter.getCategoryKPIVector().get(selectedPosition).getCategoryName());

        // Only rows that carry an asset type id update the selected category and asset type in the
        // container. A row without one leaves the earlier selection in place, and moveNextScreen
        // and overwrite case 0 read that selection.
        if (adapter.getCategoryKPIVector().get(position).getAssetTypeId() != null) {
            UploadAbleDataConteiner.getDataContainer().setImageDataCategoryId(adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId());
            UploadAbleDataConteiner.getDataContainer().setSelectedCategory(adapter.getCategoryKPIVector().get(selectedPosition));
            UploadAbleDataConteiner.getDataContainer().setSelectedAssetType(adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId());
        }

        // For off-take, the visited check is keyed by asset type id. A visited row goes through
        // overwrite code 5, which clears the off-take markers first; an unvisited row opens the
        // off-take group list directly.
        if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getOffTakeMenu().getCategoryName())) {

            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                showOverWriteAlert(5, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                showoffTakeOptionAlert();
            }
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getPopApplicationMenu().getCategoryName())) {


            // isShopModuleOptional is compared with the string Y. Y means the user is first asked
            // whether to visit, and may skip; any other value goes straight to the visited check
            // below.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "Pop").equals("Y")) {
                showOptionalAlert(this, "Info", "Do you want to visit this category", "Pop", selectedPosition);
            } else {
                // POP keys its visited check on the row's category id, whereas off-take, RTM,
                // competition and ordinary rows use the asset type id.
                if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    showOverWriteAlert(2, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                } else {

                    // Clearing both times on the shared ShopPOP makes the POP screen start without
                    // timings from an earlier capture. RequestType 2 is the value used for POP,
                    // and 1 the value used for gondola, on the same ShopPopScreen.
                    UploadAbleDataConteiner.getDataContainer().getShopPop().setBeforeTime(null);
                    UploadAbleDataConteiner.getDataContainer().getShopPop().setAfterTime(null);

                    Intent dynaIntent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                    dynaIntent.putExtra("RequestType", 2);
                    startActivity(dynaIntent);
                }
            }


        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getGondolaApplicationMenu().getCategoryName())) {
            // The gondola check is keyed by category id. A visited gondola row goes through
            // overwrite code 9, which also deletes its stored images.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                showOverWriteAlert(9, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                // Same reset as POP, but applied to the container's gondola images object.
                UploadAbleDataConteiner.getDataContainer().getGondolaImages().setAfterTime(null);
                UploadAbleDataConteiner.getDataContainer().getGondolaImages().setBeforeTime(null);

                Intent dynaIntent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                dynaIntent.putExtra("RequestType", 1);
                startActivity(dynaIntent);
            }
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getDiskDriveMenu().getCategoryName())) {
            // Display drive uses overwrite code 3, which replaces the container's DisplayDrive
            // with an empty one before the group list reopens.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                showOverWriteAlert(3, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {


                startActivity(new Intent(this, DisplayDriveGroupListScreen.class));
            }
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getRetailerRemarksMenu().getCategoryName())) {


            // The module title string passed here must match a case in both switches of
            // showOptionalAlert, or pressing a button throws.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "RETAILER_REMARKS").equals("Y")) {
                showOptionalAlert(this, "Info", "Do you want to visit this category", "RETAILER_REMARKS", selectedPosition);
            } else {
                if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    // Code 4 replaces the retailer remarks list with an empty vector before
                    // reopening the remarks screen.
                    showOverWriteAlert(4, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                } else {

                    startActivity(new Intent(this, RetailerRemarksParentTitleListScreen.class));
                }
            }

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getComplaintMenu().getCategoryName())) {

            // Complaints and trade letters open with no visited check and no optional prompt.
            startActivity(new Intent(this, ComplaintsCategoryListScreen.class));
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getTradeLetterMenu().getCategoryName())) {

            startActivity(new Intent(this, TradeLetterScreen.class));
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getTertiarySaleModule(this).getCategoryName())) {

            // The title Tertiary_ Sales, with its space after the underscore, is matched character
            // for character by the showOptionalAlert switches.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "Tertiary_ Sales").equals("Y")) {
                showOptionalAlert(this, "Info", "Do you want to visit this category", "Tertiary_ Sales", selectedPosition);
            } else {
                Intent intent=new Intent(this,QuestionCategoryListScreen.class);
                // This extra is what separates tertiary sales from the plain survey branch further
                // down, which opens the same list screen without it.
                intent.putExtra("question_request_type",Constants.SURVEY_REQQUEST_TYPE);
                startActivity(intent);
            }

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getAssetTrackingMenu().getCategoryName())) {


            // Asset tracking is never checked for a visited state here. Declining the optional
            // prompt records marker -1 instead.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "Asset_Tracking").equals("Y")) {
                showOptionalAlert(this, "Info", "Do you want to visit this category", "Asset_Tracking", selectedPosition);
            } else {
                Intent dynaIntent = new Intent(CategoryKPIListScreen.this, AssetTrackingParentTitleListScreen.class);
                startActivity(dynaIntent);
            }
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getChillerVerificationMenu().getCategoryName())) {

            // Chiller verification sets asset type 1 and data type 1 in the container.
            // cameraLaunch reads data type 1 to attach the chiller id and use image type 8.
            UploadAbleDataConteiner.getDataContainer().setSelectedAssetType("1");
            UploadAbleDataConteiner.getDataContainer().setDataType(1);
            startActivity(new Intent(this, ShopChillerTypeListScreen.class));

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getRtmMenu().getCategoryName())) {

            // RTM keys on asset type id. Overwrite code 7 removes the RTM parent marker before
            // reopening the action list.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                showOverWriteAlert(7, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                startActivity(new Intent(this, RTMActionListScreen.class));
            }
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getCompetitionMenu().getCategoryName())) {

            // Competition's overwrite code 6 does only the shared removals and then reopens the
            // competition screen.
            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                showOverWriteAlert(6, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {
                showCompetitionOptionAlert();
            }
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getAdditionalPictureMenu().getCategoryName())) {
            // Additional pictures open the category grid unless the module is optional. Declining
            // it records marker -11.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "additional_picture").equals("Y")) {
                showOptionalAlert(CategoryKPIListScreen.this, "Info", "Do you want to visit this category", "additional_picture", selectedPosition);
            } else {
                startActivity(new Intent(this, CategoryGridActivity.class));
            }

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getExpireIssueCategory(this).getCategoryName())) {
            // For expiry, both the optional path and the direct path end in a yes/no choice.
            // Declining records marker -27.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "expiry_issue").equals("Y")) {

                showOptionalAlert(this, "Info", "Do you want to visit this category", "expiry_issue", selectedPosition);

            } else {
                showExpiredProductAlert(this, "Alert", "Is there an expiry issue?");
            }


        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getReregistrationModule(this).getCategoryName())) {


            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "RE-Addition").equals("Y")) {

                showOptionalAlert(this, "Info", "Do you want to visit this category", "RE-Addition", selectedPosition);

            } else {
                // The remark query for type 26 runs twice: once for the spinner titles and once
                // for the remark objects. The code relies on both results being in the same order,
                // so that a spinner position indexes the matching remark.
                showReRegistrationAlert(this, convertRemarkListToList(LoadDataDao.getRemarkByType(26)), LoadDataDao.getRemarkByType(26));
            }

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getHangerAvailabilityMenu().getCategoryName())) {
            // Both hanger entries open their screens without a visited check.
            startActivity(new Intent(this, HangerAvailibilityScreen.class));
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getHangerMenu(this).getCategoryName())) {
            startActivity(new Intent(this, HangerListScreen.class));


        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getMarketIntelligenceMenu(this).getCategoryName())) {
            // Market intelligence is handled entirely by the dialog that Resources shows.
            Resources.getResources().showMarketIntelligenceAlert(this, getString(R.string.alert_title), getString(R.string.promotional_activity_alert));
        }
        else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getSurveyInfoApplicationMenu().getCategoryName())) {

            // Survey opens the question category list with no extra. The optional No path records
            // marker -17.
            if (LoadDataDao.isShopModuleOptional(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), "Survey").equals("Y")) {
                showOptionalAlert(this, "Info", "Do you want to visit this category", "Survey", selectedPosition);
            } else {
                startActivity(new Intent(this, QuestionCategoryListScreen.class));
            }

        }
        else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getTPOSMCategory(this).getCategoryName())) {

            // TPOSM opens its list with a fixed request_type string extra that the list screen
            // receives.
            Intent intent = new Intent(this, TPOSMCategoryListScreen.class);
            intent.putExtra("request_type", "request_deployment_remarks_tposm");
            startActivity(intent);
        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getHotspotCategory(this).getCategoryName())) {
            // The second argument selects which question category is loaded for the channel: 5
            // here, and 2 in the secondary branch. Apart from that and the question_request_type
            // extra, the two branches are identical.
            QuestionCategory mQuestionCategory = LoadDataDao.getQuestionCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), 5);
            // clear earlier answers of this question category
            MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(this), -1, mQuestionCategory.getId());

            Intent dynaIntent = new Intent(this, DynamicQuestionLoadingScreen.class);

            // The plano category id and has-planogram extras use string resources as their keys,
            // so the receiving screen has to read them with the same resources. hotspotCategory is
            // always 0 here.
            dynaIntent.putExtra("question_title", mQuestionCategory.getTitle());
            dynaIntent.putExtra("RequestType", 2);
            dynaIntent.putExtra("question_request_type", "question_request_hotzone");
            dynaIntent.putExtra("QuestionCategoryId", mQuestionCategory.getId());
            dynaIntent.putExtra("hotspotCategory", 0);
            dynaIntent.putExtra(getString(R.string.plano_category_id), mQuestionCategory.getQuestionCategoryId());
            dynaIntent.putExtra(getString(R.string.has_plangram), mQuestionCategory.getHasPlanogram());
            startActivity(dynaIntent);

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getSecandaryCategory(this).getCategoryName())) {

            QuestionCategory mQuestionCategory = LoadDataDao.getQuestionCategoryList(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedChannelId()), 2);
            // clear earlier answers of this question category
            MerchandiserDataDao.deleteQuestionSurveyDetailByCategory(UserPreferences.getPreferences().getSurveyId(this), -1, mQuestionCategory.getId());

            Intent dynaIntent = new Intent(this, DynamicQuestionLoadingScreen.class);

            dynaIntent.putExtra("question_title", mQuestionCategory.getTitle());
            dynaIntent.putExtra("RequestType", 2);
            dynaIntent.putExtra("question_request_type", "question_request_secandary");
            dynaIntent.putExtra("QuestionCategoryId", mQuestionCategory.getId());
            dynaIntent.putExtra("hotspotCategory", 0);
            dynaIntent.putExtra(getString(R.string.plano_category_id), mQuestionCategory.getQuestionCategoryId());
            dynaIntent.putExtra(getString(R.string.has_plangram), mQuestionCategory.getHasPlanogram());
            startActivity(dynaIntent);

        } else if (adapter.getCategoryKPIVector().get(position).getCategoryName().equals(Resources.getResources().getShareofShelf(this).getCategoryName())) {
            // Share of shelf goes to the camera first with image type 38. Request code 38 lets
            // onActivityResult open ShareOfShelfListScreen only after RESULT_OK, so a cancelled
            // capture stays on this screen.
            Intent sumitOrderScreen = new Intent(CategoryKPIListScreen.this, CameraActivity.class);

            sumitOrderScreen.putExtra(getString(R.string.image_type), 38);
            startActivityForResult(sumitOrderScreen, 38);
        } else {

            // Data type 0 marks an ordinary category, so cameraLaunch uses image type 1 rather
            // than the chiller path.
            UploadAbleDataConteiner.getDataContainer().setDataType(0);


            if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                // Overwrite code 0 is the only caller that passes the row's take-picture flag;
                // every other caller passes N.
                showOverWriteAlert(0, adapter.getCategoryKPIVector().get(selectedPosition).getCategoryTakePicture(), this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
            } else {

                moveNextScreen(position);
            }


        }

    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Yes opens the expiry category list
     * and writes nothing here. No records marker -27 once for the current shop and route, then
     * rebuilds the list.
     */
    public void showExpiredProductAlert(final Context context, String title, String alert) {


        LayoutInflater li = LayoutInflater.from(context);
        View frmQuesView = li.inflate(R.layout.custom_dialog_two_buttons, null);

        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) frmQuesView.findViewById(R.id.alert_text);
        Button yes = (Button) frmQuesView.findViewById(R.id.yes);
        Button no = (Button) frmQuesView.findViewById(R.id.no);
        yes.setText("YES");
        tv.setText(title);
        alertText.setText(alert);

        // show() returns the dialog, which is kept in a final local so the listeners can dismiss
        // it. It is not stored in alertDialog, so the other dialogs' listeners never touch it.
        final android.app.AlertDialog builder = new AlertDialog.Builder(
                context).setView(frmQuesView).setCancelable(false).show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                builder.dismiss();

                Intent dynaIntent = new Intent(CategoryKPIListScreen.this, ParentExpireProductCategoryListScreen.class);
                startActivity(dynaIntent);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The existence check stops a second -27 row when No is chosen again on a later
                // tap.
                if (!MerchandiserDataDao.isShopAssetVisited("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }
                // Rebuilding the adapter rereads the visited state, so the row reflects the marker
                // just written.
                repaintScreen();
                builder.dismiss();
            }
        });
    }

    /**
     * Writes a CategoryImage start row for the row at position. It holds the survey id from
     * preferences, the current date-time as start time, the asset type and category ids parsed to
     * int, and the main-category flag Y.
     */
    private void insertCategoryData(int position) {

        CategoryImage mCategoryImage = new CategoryImage();
        mCategoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(CategoryKPIListScreen.this));
        mCategoryImage.setStartTime(Utils.getCurrentDateTime());
        mCategoryImage.setAssetTypeCategryId((Utils.parseInteger(adapter.getCategoryKPIVector().get(position).getAssetTypeId())));
        mCategoryImage.setProductCategoryId((Utils.parseInteger(adapter.getCategoryKPIVector().get(position).getCategoryId())));
        mCategoryImage.setIsMainCategory("Y");
        MerchandiserDataDao.insertCategoryImageData(mCategoryImage);

    }

    private void moveNextScreen(int position) {

        // Runs before either navigation, so every pass through this method adds one row, including
        // the pass after overwrite case 0.
        insertCategoryData(position);

        // Each link in the chain is checked for null. A missing selected category or a missing
        // subcategory flag leads to MenuListScreen. The flag matches Y in either case, so y also
        // opens CategoriesScreen.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null &&
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null &&
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
            LOG.debug(" #### Move To MenuListScreen ####  ");

            Intent intent=new Intent(this, CategoriesScreen.class);
            // The extra's key and value are the same string, which the categories screen can test
            // for.
            intent.putExtra("png_request_type","png_request_type");
            startActivity(intent);


        } else {
            LOG.debug(" #### Move To MenuListScreen ####  ");
            Intent intent = new Intent(this, MenuListScreen.class);
            startActivity(intent);
        }

    }

    /**
     * Ignores position and writes no CategoryImage, unlike moveNextScreen; it only opens
     * MenuListScreen.
     */
    private void moveNextScreenOverWrite(int position) {
        LOG.debug(" #### Move To MenuListScreen ####  ");
        Intent intent = new Intent(this, MenuListScreen.class);
        startActivity(intent);

    }


    /**
     * Data type 1, set by the chiller branch, adds the selected chiller type and image type 8. Any
     * other data type uses image type 1. Both use CAMERA_PIC_REQUEST, so a successful capture
     * leads to MenuListScreen.
     */
    private void cameraLaunch(CategoryKPIListAdapter adapter) {
        Intent sumitOrderScreen;


        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {

            sumitOrderScreen = new Intent(CategoryKPIListScreen.this, CameraActivity.class);
            sumitOrderScreen.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
            sumitOrderScreen.putExtra(getString(R.string.image_type), 8);
            startActivityForResult(sumitOrderScreen,
                    CAMERA_PIC_REQUEST);
        } else {

            sumitOrderScreen = new Intent(CategoryKPIListScreen.this, CameraActivity.class);
            sumitOrderScreen.putExtra(getString(R.string.image_type), 1);
            startActivityForResult(sumitOrderScreen,
                    CAMERA_PIC_REQUEST);
        }

    }


    /**
     * Only RESULT_OK starts navigation. Any other result, or any other request code, reaches only
     * the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 38 && resultCode == RESULT_OK) {
            Intent intent = new Intent(CategoryKPIListScreen.this, ShareOfShelfListScreen.class);
            startActivity(intent);

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(CategoryKPIListScreen.this, MenuListScreen.class);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Rebuilds the list before the superclass handles the restart. onResume follows and rebuilds
     * it again.
     */
    @Override
    protected void onRestart() {
        repaintScreen();
        super.onRestart();
    }

    /**
     * Returns 1 when no category is visited, 2 when all are visited, 3 otherwise.
     */
    private int isVisitedAssetType() {
        // check stays 1 only while every row is visited. vistedShopCount counts rows that are not
        // visited, because it grows inside the negated test.
        int check = 1;
        int vistedShopCount = 0;
        for (int i = 0; i < adapter.getCategoryKPIVector().size(); i++) {
            Category mCategory = adapter.getCategoryKPIVector().get(i);
            // Every row is looked up by asset type id, even rows whose tap branch checks category
            // id. Example: with 4 rows and 1 visited, the count is 3 and check is 0, so the result
            // is 3.
            if (!MerchandiserDataDao.isShopAssetVisited(selectedShopID, mCategory.getAssetTypeId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                vistedShopCount++;
                check = 0;
            }
        }

        // An empty category vector gives count 0 equal to size 0, so it returns 1, the same as no
        // visits.
        if (vistedShopCount == adapter.getCategoryKPIVector().size()) {
            return 1;
        } else {
            if (check != 0) {
                return 2;
            } else {
                return 3;
            }
        }


    }

    /**
     * In the live build, the visit state decides what happens. In every other build type the save
     * dialog appears whatever has been visited.
     */
    private void backClick() {
        if(Utils.PROJECT_BUILD_TYPE.equals(Utils.PROJECT_BUILD_LIVE)){
            backPress();
        }else {
            showOptionAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.save_data_alert));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through backClick. The method returns false for every key without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick();
        }
        return false;
    }


    /**
     * Opens the off-take group list straight away; no dialog is shown despite the name. Overwrite
     * case 5 also calls it.
     */
    private void showoffTakeOptionAlert() {

        startActivity(new Intent(this, OffTakeGroupListScreen.class));


    }

    /**
     * Opens the competition screen directly. Overwrite case 6 and the unvisited competition tap
     * both use it.
     */
    private void showCompetitionOptionAlert() {

        startActivity(new Intent(this, CompetitionCollectionScreen.class));

    }


    /**
     * Records the parent title tableParentItem as visited under marker -4 for the current shop and
     * route. The existence check keeps it to one row.
     */
    private void markMainMenuRed(Context context, String tableParentItem) {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, tableParentItem, "-4")) {
            MerchandiserDataDao.insertVisitedParentTitle(shopId, rootId, tableParentItem, "-4");
        }
    }

    /**
     * Final save dialog. Yes stores the survey with flag 1, empties the container's per-visit
     * data, starts background sync, marks the merchandiser title and finishes the activity. No
     * only closes the dialog.
     */
    public void showOptionAlert(final Context context, String title, String alert) {


        LayoutInflater li = LayoutInflater.from(context);
        View frmQuesView = li.inflate(R.layout.custom_dialog_two_buttons, null);

        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) frmQuesView.findViewById(R.id.alert_text);
        final Button yes = (Button) frmQuesView.findViewById(R.id.yes);
        Button no = (Button) frmQuesView.findViewById(R.id.no);
        tv.setText(title);
        alertText.setText(alert);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LOG.debug(" #### Final Save Data  ####  ");
                // ignore repeated taps within 5 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 5000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // Disabling the button blocks further taps in this dialog. The time check also
                // covers a new save dialog opened within five seconds; for example, taps at 100000
                // and 103000 ms differ by 3000, so the second is ignored.
                yes.setEnabled(false);
                Log.e("### ###", "SAVE DATA CLICK");


                // Each container part is replaced by an empty object after the save, so the next
                // shop visit starts with nothing left over from this one.
                Utils.storeDataInDatabase(CategoryKPIListScreen.this, "1");
                UploadAbleDataConteiner.getDataContainer().setShopPop(new ShopPOP());
                UploadAbleDataConteiner.getDataContainer().setDisplayDrive(new DisplayDrive());
                UploadAbleDataConteiner.getDataContainer().setAssetTrackingResultHashMap(new HashMap<String, HashMap<String, String>>());
                UploadAbleDataConteiner.getDataContainer().setRetailerRemarksList(new Vector<Remarks>());
                UploadAbleDataConteiner.getDataContainer().setCategoryHolder(new Hashtable<HashMap<String, HashMap<String, String>>, HashMap<String, HashMap<String, String>>>());


                // Background sync starts unless the build type is the QA constant.
                if (Utils.PROJECT_BUILD_TYPE != Utils.PROJECT_BUILD_QA) {
                    Utils.syncDataInBackGround(CategoryKPIListScreen.this, true);
                }
                markMainMenuRed(CategoryKPIListScreen.this, Constants.MERCHANDISER_TITLE);

                UploadAbleDataConteiner.getDataContainer().getCategoryHolder().clear();
                // The dialog is dismissed through the shared field, then the activity finishes to
                // leave the shop.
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
        // The field is assigned after the listeners are attached. A button click can only happen
        // once show() has returned and the field is set.
        alertDialog = new AlertDialog.Builder(
                context).setView(frmQuesView).show();

    }


    /**
     * Yes deletes all merchandiser data stored for the current shop and route before finishing, so
     * the unfinished visit is removed. No only closes the dialog.
     */
    public void showShopExitAlert(final Context context, String title, String alert) {


        LayoutInflater li = LayoutInflater.from(context);
        View frmQuesView = li.inflate(R.layout.custom_dialog_two_buttons, null);

        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) frmQuesView.findViewById(R.id.alert_text);
        Button yes = (Button) frmQuesView.findViewById(R.id.yes);
        Button no = (Button) frmQuesView.findViewById(R.id.no);
        tv.setText(title);
        alertText.setText(alert);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                MerchandiserDataDao.deleteMerchandisorByShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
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
        alertDialog = new AlertDialog.Builder(
                context).setView(frmQuesView).show();

    }


    /**
     * from selects the cleanup. The shown callers pass 0 for an ordinary category, 2 for POP, 3
     * for display drive, 4 for retailer remarks, 5 for off-take, 6 for competition, 7 for RTM and
     * 9 for gondola; codes 1 and 8 reset asset tracking and chiller markers. Any other code runs
     * only the shared removals and then dismisses.
     */
    public void showOverWriteAlert(int from, String takePicture, final Context context, String title, String msg) {
        LayoutInflater li = LayoutInflater.from(context);
        View frmQuesView = li.inflate(R.layout.custom_dialog_two_buttons, null);

        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) frmQuesView.findViewById(R.id.alert_text);
        Button yes = (Button) frmQuesView.findViewById(R.id.yes);
        Button no = (Button) frmQuesView.findViewById(R.id.no);

        tv.setText(title);
        alertText.setText(msg);


        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LOG.debug(" #### CategoryKPIListScreen OverWrite Category  Click  ####  " + from);
                // These two removals run first for every code. The asset type they use is the one
                // onListItemClick last put into the container.
                MerchandiserDataDao.removeVisitedCategory(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                MerchandiserDataDao.removeVisitedShopActionItems(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getSelectedAssetType());
                switch (from) {
                    case 0:
                        // Code 0 deletes category menu rows under marker -2, old asset data for
                        // the row's asset type, the shop's asset tracking parent markers and the
                        // secondary records for the selected category. It then reenters through
                        // moveNextScreen, which writes a new CategoryImage. It reads the selected
                        // category from the container, which onListItemClick sets only for rows
                        // that have an asset type id.
                        MerchandiserDataDao.deleteCategoryMenu(context, UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), adapter.getCategoryKPIVector().get(selectedPosition).getCategoryId(), "-2");
                        Utils.delAssetOldData(CategoryKPIListScreen.this, Utils.parseInteger(adapter.getCategoryKPIVector().get(selectedPosition).getAssetTypeId()));
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.removeScandaryRecordByShop(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                        moveNextScreen(selectedPosition);
                        break;

                    case 1:
                        // Code 1 clears the asset tracking parent markers keyed 0 and empties the
                        // result map, so the tracking screen opens with no earlier answers.
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "0");
                        UploadAbleDataConteiner.getDataContainer().setAssetTrackingResultHashMap(new HashMap<String, HashMap<String, String>>());
                        Intent assetIntent = new Intent(CategoryKPIListScreen.this, AssetTrackingParentTitleListScreen.class);
                        startActivity(assetIntent);
                        break;

                    case 2:
                        // Deletes the two POP images named from the type prefix, shop and route;
                        // with shop 12 and route 3 these are 4_12_3 and 5_12_3. The shared ShopPOP
                        // is then replaced by a new one.
                        Boolean.valueOf(Utils.deleteImageFromStorage(context, "4_" + shopId + "_" + routeId));
                        Boolean.valueOf(Utils.deleteImageFromStorage(context, "5_" + shopId + "_" + routeId));
                        UploadAbleDataConteiner.getDataContainer().getShopPop().setBeforeTime(null);
                        UploadAbleDataConteiner.getDataContainer().getShopPop().setAfterTime(null);
                        UploadAbleDataConteiner.getDataContainer().setShopPop(new ShopPOP());

                        Intent dynaIntent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                        dynaIntent.putExtra("RequestType", 2);
                        startActivity(dynaIntent);

                        break;
                    case 3:
                        // A new DisplayDrive drops the answers previously captured for display
                        // drive.
                        UploadAbleDataConteiner.getDataContainer().setDisplayDrive(new DisplayDrive());
                        Intent intent = new Intent(CategoryKPIListScreen.this, DisplayDriveGroupListScreen.class);
                        startActivity(intent);

                        break;
                    case 4:
                        // An empty remarks vector drops the retailer remarks previously chosen.
                        UploadAbleDataConteiner.getDataContainer().setRetailerRemarksList(new Vector<Remarks>());
                        Intent intent1 = new Intent(CategoryKPIListScreen.this, RetailerRemarksParentTitleListScreen.class);
                        startActivity(intent1);

                        break;
                    case 5:


                        TakeOff mTakeOff = new TakeOff();
                        mTakeOff.setShopId(selectedShopID);
                        mTakeOff.setRootId(selectedRootID);
                        mTakeOff.setProductValue("0");
                        mTakeOff.setPiecesValue("0");

                        // Removes the off-take parent marker and the marker keyed 1 before
                        // reopening the off-take list.
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_OFF_TAKE);
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");


                        showoffTakeOptionAlert();
                        break;
                    case 6:
                        // Competition needs no cleanup beyond the two shared removals above.
                        showCompetitionOptionAlert();
                        break;
                    case 7:
                        // Only the RTM parent marker is removed before the action list reopens.
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_RTM);
                        startActivity(new Intent(CategoryKPIListScreen.this, RTMActionListScreen.class));
                        break;
                    case 8:
                        // Both chiller markers, verification and type, are removed so the chiller
                        // type list starts over.
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_VERIFICATION);
                        MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_TYPE);
                        startActivity(new Intent(CategoryKPIListScreen.this, ShopChillerTypeListScreen.class));
                        break;
                    case 9:
                        // Same as code 2 but for the gondola image names. For shop 12 and route 3
                        // these are 31_12_3 and 32_12_3.
                        Boolean.valueOf(Utils.deleteImageFromStorage(context, "31_" + shopId + "_" + routeId));
                        Boolean.valueOf(Utils.deleteImageFromStorage(context, "32_" + shopId + "_" + routeId));

                        UploadAbleDataConteiner.getDataContainer().getGondolaImages().setAfterTime(null);
                        UploadAbleDataConteiner.getDataContainer().getGondolaImages().setBeforeTime(null);
                        UploadAbleDataConteiner.getDataContainer().setShopPop(new ShopPOP());

                        Intent gondolaIntent = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                        gondolaIntent.putExtra("RequestType", 1);
                        startActivity(gondolaIntent);
                        break;
                }

                // Dismisses after the chosen screen has been started or the overwrite dialog has
                // been replaced.
                alertDialog.dismiss();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
        // No setCancelable(false) is used here, so a back press closes this dialog and nothing is
        // removed.
        alertDialog = new AlertDialog.Builder(context).setView(frmQuesView).show();

    }

    /**
     * Runs on first launch and on every return to this screen, so the visited markers written by
     * the other screens show up in the list.
     */
    @Override
    protected void onResume() {
        repaintScreen();
        super.onResume();
    }

    /**
     * Builds a new adapter from the onCreate snapshot instead of notifying the old one, so every
     * row reads its state from the database again.
     */
    private void repaintScreen() {


listView = (ListView) findViewById(android.R.id.list);



        adapter = new CategoryKPIListAdapter(this, selectedShopID, selectedRootID, selectedChannelID,
                selectedDisplayDrive, selectedOffTake, selectedCompetition, selectedIsRtmAllocated, isAdditionalPicAllocated);
        listView.setAdapter(adapter);

        // Asks the list to redraw after the adapter swap.
        listView.invalidate();
    }


    /**
     * Result 1, nothing visited, does nothing and the user stays here. Result 2 offers the final
     * save. Result 3 asks whether to leave and delete the partial visit. Each isVisitedAssetType
     * call queries every row again, and this method can make up to four calls.
     */
    private void backPress() {
        LOG.debug(" #### Back Press CateoryKPIListScreen  ####  " + isVisitedAssetType());
        if (isVisitedAssetType() == 1) {

        } else if (isVisitedAssetType() == 2) {
            showOptionAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.save_data_alert));
        } else if (isVisitedAssetType() == 3) {
            showShopExitAlert(CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.exit_shop));
        }
    }

    /**
     * The submit button uses the same path as the back key.
     */
    public void onSubmitDataClicked(View v) {
        backClick();
    }

    /**
     * Unlike repaintScreen, this keeps the current adapter and only tells it to rebind its rows.
     */
    public void repaint() {

        adapter.notifyDataSetChanged();
    }

    /**
     * Skip Categories Alert
     * @param context
     * @param title
     * @param alert
     * @param moduleTitle
     * @param position
     */

    public void showOptionalAlert(final Context context, String title, String alert, final String moduleTitle,final int position) {

        // Callers pass a module title listed in the switches below. Yes runs that module's normal
        // entry path; No records the module's skip marker. A title with no case throws
        // IllegalStateException from whichever button is pressed, after the dialog is already on
        // screen.
        LayoutInflater li = LayoutInflater.from(context);
        View frmQuesView = li.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) frmQuesView.findViewById(R.id.alert_text);
        Button yes = (Button) frmQuesView.findViewById(R.id.yes);
        Button no = (Button) frmQuesView.findViewById(R.id.no);
        yes.setText("YES");
        tv.setText(title);
        alertText.setText(alert);
        // The dialog cannot be cancelled, so it closes only through Yes or No.
        final AlertDialog builder = new AlertDialog.Builder(
                context).setView(frmQuesView).setCancelable(false).show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the overwrite dialog from the Pop or remarks case appear
                // without this one behind it.
                builder.dismiss();
                switch (moduleTitle) {
                    case "expiry_issue":
                        Intent dynaIntent = new Intent(CategoryKPIListScreen.this, ParentExpireProductCategoryListScreen.class);
                        startActivity(dynaIntent);
                        break;

                    case "Pop":
                        // position is the selectedPosition passed by onListItemClick, so this
                        // looks up the same row that was tapped.
                        if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(position).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                            showOverWriteAlert(2, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                        } else {

                            UploadAbleDataConteiner.getDataContainer().getShopPop().setBeforeTime(null);
                            UploadAbleDataConteiner.getDataContainer().getShopPop().setAfterTime(null);

                            Intent dynaIntent2 = new Intent(CategoryKPIListScreen.this, ShopPopScreen.class);
                            dynaIntent2.putExtra("RequestType", 2);
                            startActivity(dynaIntent2);
                        }
                        break;
                    case "RETAILER_REMARKS":
                        if (MerchandiserDataDao.isShopAssetVisited(selectedShopID, adapter.getCategoryKPIVector().get(position).getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                            showOverWriteAlert(4, "N", CategoryKPIListScreen.this, getString(R.string.alert_title), getString(R.string.overwrite_data_alert));
                        } else {
                            Intent intent1 = new Intent(CategoryKPIListScreen.this, RetailerRemarksParentTitleListScreen.class);
                            startActivity(intent1);

                        }
                        break;
                    // Survey and tertiary sales run no visited check when accepted; they differ
                    // only in the request type extra.
                    case "Survey":

                        Intent dynaIntent4= new Intent(CategoryKPIListScreen.this, QuestionCategoryListScreen.class);
                        startActivity(dynaIntent4);
                        break;

                    case "Tertiary_ Sales":
                        Intent dynaIntent1= new Intent(CategoryKPIListScreen.this, QuestionCategoryListScreen.class);
                        dynaIntent1.putExtra("question_request_type",Constants.SURVEY_REQQUEST_TYPE);
                        startActivity(dynaIntent1);
                        break;
                    case "RE-Addition":


                        // Runs the same remark spinner as the non-optional RE-Addition tap, with
                        // the same type 26 query issued twice.
                        showReRegistrationAlert(CategoryKPIListScreen.this, convertRemarkListToList(LoadDataDao.getRemarkByType(26)), LoadDataDao.getRemarkByType(26));
                        break;
                    case "Asset_Tracking":
                        Intent dynaIntent5 = new Intent(CategoryKPIListScreen.this, AssetTrackingParentTitleListScreen.class);
                        startActivity(dynaIntent5);
                        break;

                    case "additional_picture":
                        Intent activity = new Intent(CategoryKPIListScreen.this, CategoryGridActivity.class);
                        startActivity(activity);


                        break;

                    default:
                        throw new IllegalStateException("Unexpected value: " + moduleTitle);
                }

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title writes its own negative marker for the current shop and route.
                // Expiry, survey, tertiary sales and RE-Addition write it only if it is not
                // already present. KBD writes nothing.
                switch (moduleTitle) {
                    case "expiry_issue":
                        if (!MerchandiserDataDao.isShopAssetVisited("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        }
                        break;

                    case "Pop":
                        MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-20", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-20", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

                        break;
                    case "RETAILER_REMARKS":
                        MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-80", UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-80", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        break;
                    case "Survey":

                        if (!MerchandiserDataDao.isShopAssetVisited("-17", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-17", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        }

                        break;

                    case "KBD":


                        break;
                    case "Tertiary_ Sales":
                        if (!MerchandiserDataDao.isShopAssetVisited("-29", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-29", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

                        }
                        break;
                    case "RE-Addition":
                        if (!MerchandiserDataDao.isShopAssetVisited("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                            MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

                        }
                     break;
                    case "Asset_Tracking":
                        MerchandiserDataDao.isShopAssetVisited("-1", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-1", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        break;

                    case "additional_picture":
                        MerchandiserDataDao.isShopAssetVisited("-11", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-11", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + moduleTitle);
                }
                // Rebuilds the list so the skipped module's row shows its new state before the
                // dialog closes.
                repaintScreen();
                builder.dismiss();

            }
        });

    }

    /**
     * Re-registration alert
     *
     * @param context
     * @param title
     * @param alert
     */

    public void showRERegistrationAlert(final Context context, String title, String alert) {

        // Yes opens RegistrationScreen. No sets the re-registration preference to N and records
        // marker -30 once, the same marker the RE-Addition skip writes.
        LayoutInflater li = LayoutInflater.from(context);
        View frmQuesView = li.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        TextView alertText = (TextView) frmQuesView.findViewById(R.id.alert_text);
        Button yes = (Button) frmQuesView.findViewById(R.id.yes);
        Button no = (Button) frmQuesView.findViewById(R.id.no);
        yes.setText("YES");
        tv.setText(title);
        alertText.setText(alert);
        final AlertDialog builder = new AlertDialog.Builder(
                context).setView(frmQuesView).setCancelable(false).show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                Intent dynaIntent = new Intent(CategoryKPIListScreen.this, RegistrationScreen.class);
                startActivity(dynaIntent);

            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserPreferences.getPreferences().setReRegistered(context, "N");

                if (!MerchandiserDataDao.isShopAssetVisited("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }

                repaintScreen();
                builder.dismiss();

            }
        });

    }

    /**
     * Keeps the order of the remarks, so index i in the returned titles matches index i in the
     * source vector. An empty vector gives an empty list.
     */
    private ArrayList<String> convertRemarkListToList(Vector<Remarks> list) {
        final ArrayList<String> listData = new ArrayList<String>();
        for (Remarks remarks : list) {
            listData.add(remarks.getRemarkTitle());
        }
        return listData;
    }

    /**
     * Re-registration remark selection
     * @param context
     * @param titleList
     * @param remarkList
     */
    public void showReRegistrationAlert(final Context context, ArrayList<String> titleList, final Vector<Remarks> remarkList) {

        // Shows the type 26 remark titles in a spinner. Done reads the chosen index back into
        // remarkList, which must have the same order as titleList.
        LayoutInflater li = LayoutInflater.from(context);
        final View frmQuesView = li.inflate(R.layout.custom_uncaptured_dialog, null);
        TextView tv = (TextView) frmQuesView.findViewById(R.id.dialoug_title);
        Button done = (Button) frmQuesView.findViewById(R.id.submit);
        Spinner spinner = (Spinner) frmQuesView.findViewById(R.id.spinner);
        spinner.setAdapter(new CustomSpinnerAdapter(context, titleList));
        tv.setText("RE Registration");

        final AlertDialog builder = new AlertDialog.Builder(
                context).setView(frmQuesView).setCancelable(false).show();

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                // The chosen remark id is saved before the branch, so both outcomes keep it in
                // preferences.
                UserPreferences.getPreferences().setReRemark(context, Utils.parseInteger(remarkList.get(spinner.getSelectedItemPosition()).getRemarkId()));
                // Only the remark whose id parses to 142 opens RegistrationScreen. Every other
                // choice sets re-registration to N, records marker -30 once and rebuilds the list.
                if (Utils.parseInteger(remarkList.get(spinner.getSelectedItemPosition()).getRemarkId()) == 142) {

                    builder.dismiss();

                    Intent dynaIntent = new Intent(CategoryKPIListScreen.this, RegistrationScreen.class);
                    startActivity(dynaIntent);

                } else {

                    UserPreferences.getPreferences().setReRegistered(context, "N");

                    if (!MerchandiserDataDao.isShopAssetVisited("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                        MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                    }

                    repaintScreen();
                    builder.dismiss();
                }
            }
        });
    }

}
