/*
 * Keeps app-wide state and dialog helpers on one lazily created instance that getResources
 * returns. Screens set and read flags for chiller syncing, upload success and route refresh, and
 * the selected shop, channel and category. They also fetch cached Category menu entries, and every
 * one of those entries has a negative id. Most show methods inflate a custom layout into an
 * AlertDialog. On a button tap, several of them write through MerchandiserDataDao or LoginDao
 * using the shop and route ids held by UploadAbleDataConteiner, then finish, repaint or start a
 * screen. Many cast the given Context to Activity or to one screen class, so they must be called
 * from that screen.
 */
package com.brilalin.main.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalin.main.adapters.CategoryRemarksAdapter;
import com.brilalin.main.adapters.CompliantAdapter;
import com.brilalin.main.adapters.CustomSpinnerAdapter;
import com.brilalin.main.adapters.ShareOfShelfAdapter;
import com.brilalin.main.adapters.ShopsListAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.blockbo.ShareOfShelf;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.model.Login;
import com.brilalin.main.model.MerchandiserAndShops;
import com.brilalin.main.model.RefreshPlanogram;
import com.brilalin.main.model.RefreshProducts;
import com.brilalin.main.model.RefreshRout;
import com.brilalin.main.model.RefreshShops;
import com.brilalin.main.model.UpdateProfile;
import com.brilalin.main.model.UploadData;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoriesScreen;
import com.brilalin.main.ui.CategoryKPIListScreen;
import com.brilalin.main.ui.CategoryRemarkListScreen;
import com.brilalin.main.ui.DynamicQuestionLoadingScreen;
import com.brilalin.main.ui.GpsCoordinates;
import com.brilalin.main.ui.HotspotQuestionLoadingScreen;
import com.brilalin.main.ui.InformationCollectionInputScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.MarketIntelligenceScreen;
import com.brilalin.main.ui.MerchandiserShopListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopChillerTypeListScreen;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.ui.TPOSMCategoryListScreen;
import com.brilalin.main.ui.TPOSMCategoryRemarkListScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * No constructor is declared, so the default public one exists. Code that calls new Resources()
 * gets a separate instance whose flags and caches are not seen by getResources callers.
 */
public class Resources  {

    public static final String HANGER_CHANNEL = "9";

    /**
     * Public field that isSynchingChillerProducts() and setSynchingChillerProducts also read and
     * write, so both routes touch the same value on the shared instance. It starts false.
     */
    public boolean isSynchingChillerProducts = false;
    public int totalUploadableChillerProducts;

    public boolean isDataUploadedSuccessfully = false;
    /**
     * isRefereshingRoots and rootUpdateCount are public fields with matching accessors. Inside
     * this class only those setters change them.
     */
    public boolean isRefereshingRoots = false;
    public int rootUpdateCount;
    /**
     * Read by the three-argument showUpdateAppAlert, which opens this URL. The four-argument
     * overload only logs it and opens its own url argument.
     */
    public String updateAppUrl;
    public String updateApplicationAlert;
    /**
     * Stays "0" until setServersideApplicationVersion stores another value.
     */
    public String  serversideApplicationVersion			= "0";

    /**
     * Static, so every caller shares one copy. showMarketIntelligenceAlert takes parameters with
     * these same names, which shadow the fields inside that method.
     */
    public static String  alertTitle;
    public static String  alertMessage;

    /**
     * Used by showShelfShareExitAlert, showUtilizationAlert, showAssetQuestion,
     * showHotSpotWithQuestion, both showAddNewShopAlert overloads, showAddQuantityAlert and
     * showShareOfShelfSubCategories. Their listeners read this field at click time, so they
     * dismiss whichever dialog was stored here last. Most other dialog methods keep a local final
     * AlertDialog instead.
     */
    AlertDialog alertDialog;

    /**
     * Model objects are created on first request and reused afterwards, except refreshShops, which
     * getRefreshShops replaces on every call.
     */
    private Login login = null;
    private RefreshRout refreshRoots = null;
    private RefreshShops refreshShops = null;
    private RefreshPlanogram refreshPlanogram = null;
    private UpdateProfile updataProfile = null;
    private UploadData uploadData = null;
    private RefreshProducts refreshProducts = null;
    private MerchandiserAndShops merchandiserShops = null;


    /**
     * mainMenu and categoryMenu are rebuilt on every getter call. The other Vectors here are
     * filled once on first request and then returned as the same instance, so an edit made by one
     * caller is seen by every later caller.
     */
    private Vector<String> mainMenu = null;
    private Vector<String> categoryMenu = null;
    private Vector<String> shopsMerchandActionsMenu = null;
    private Vector<String> parentExpireProductCategory = null;

    private Vector<String> shopsActionsMenu = null;
    private Vector<String> shopsActionsGetLocationMenu = null;
    private Vector<String> shopsMerchandActionsGetLocationMenu = null;

    /**
     * getStockCountMenu and getMustHaveMenu replace stockCountMenu and mustHaveMenu on each call,
     * and getPlanogramMenu also writes into stockCountMenu. The remaining Category fields are
     * built once and cached.
     */
    private Category stockCountMenu = null;
    private Category planogramMenu = null;
    private Category mustHaveMenu = null;
    private Category offTakeMenu = null;
    private Category competitionMenu = null;
    private Category chillerVerificationMenu = null;
    private Category rtmMenu = null;
    private Category assetTrackingMenu = null;
    private Category popApplicationMenu = null;
    private Category gondolaApplicationMenu = null;
    private Category surveyInfoApplicationMenu = null;
    private Category diskDriveMenu = null;
    private Category RetailerRemarksMenu = null;
    private Category hangerAvailabilityMenu = null;
    private Category tradeLetterMenu = null;
    private Category complaintMenu = null;

    private Category additionalPicture = null;
    private Category marketIntelligence = null;
    private Category hangerMenu = null;
    private Category tposmCategory = null;
    private Category shareofShelf = null;
    private Category hotspotCategory = null;
    private Category secandaryCategory = null;
    private Category expireIssueCategory = null;
    private Category tertiaryMenu = null;
    private Category reRegistrationMenu = null;

    private Vector<DisplayDriveOb> displayDriveRemarksList = null;

    /**
     * The selected shop and the three name strings below are plain holders set by screens; this
     * class only stores and returns them.
     */
    private Shop selectedShopObj = null;

    private String chennelName = null;
    private String categoryName = null;
    private String selectedShopName=null;

    /**
     * The single shared instance is created by the first getResources call. Building it also
     * builds progressBarHandler, so that first call must run on a thread that has a Looper, such
     * as the main thread.
     */
    private static Resources resources = null;
    public static Resources getResources()
    {
        if(resources == null)
            resources = new Resources();

        return resources;
    }

    /**
     * Two sets of visit codes held as assignable static strings. The sets reuse values: "11" is
     * both DATABASE_VISITED_COMPETITION and dATABASE_VISITED_DISPLAY_DRIVE, so an equal string
     * alone does not show which constant it came from.
     */
    public static String DATABASE_VISITED_OFF_TAKE = "10";
    public static String DATABASE_VISITED_COMPETITION = "11";
    public static String DATABASE_VISITED_CHILLER_VERIFICATION = "13";
    public static String DATABASE_VISITED_RTM = "12";
    public static String DATABASE_VISITED_CHILLER_TYPE = "14";
    public static String dATABASE_VISITED_DISPLAY_DRIVE = "11";
    public static String dATABASE_VISITED_DISPLAY_DRIVE_PRODUCT_LIST = "12";
    public static String dATABASE_VISITED_DISPLAY_DRIVE_REMARKS_LIST = "13";

    /**
     * Plain counter holder; besides this accessor pair, nothing in this class reads or changes it.
     */
    private int lessCount = 0;
    public int getLessCount() {
        return lessCount;
    }
    public void setLessCount(int lessCount) {
        this.lessCount = lessCount;
    }
    public static final int TOTAL_PRODUCTS = 52;


    /**
     * Builds the two remark choices once, YES with group id Y and then NO with group id N, and
     * returns the same Vector afterwards. Position 0 therefore maps to Y and position 1 to N
     * unless a caller edits the list.
     */
    public Vector<DisplayDriveOb> getRemarksListMenu(){
        if(displayDriveRemarksList == null){
            displayDriveRemarksList = new Vector<DisplayDriveOb>();
            DisplayDriveOb menu = new DisplayDriveOb();
            menu.setGroupName("YES");
            menu.setGroupId("Y");

            DisplayDriveOb menu1 = new DisplayDriveOb();
            menu1.setGroupName("NO");
            menu1.setGroupId("N");

            displayDriveRemarksList.add( menu);
            displayDriveRemarksList.add( menu1);
        }
        return displayDriveRemarksList;
    }






    /**
     * Defaults to false; only setSyncFlag changes it.
     */
    private boolean syncFlag;
    public boolean isSyncFlag() {
        return syncFlag;
    }
    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }


    public boolean isSynchingChillerProducts() {
        return isSynchingChillerProducts;
    }
    public void setSynchingChillerProducts(boolean isSynchingChillerProducts) {
        this.isSynchingChillerProducts = isSynchingChillerProducts;
    }
    public int getTotalUploadableChillerProducts() {
        return totalUploadableChillerProducts;
    }
    public void setTotalUploadableChillerProducts(int totalUploadableChillerProducts) {
        this.totalUploadableChillerProducts = totalUploadableChillerProducts;
    }

    public Shop getSelectedShopObj() {
        return selectedShopObj;
    }
    public void setSelectedShopObj(Shop selectedShopObj) {
        this.selectedShopObj = selectedShopObj;
    }


    public String getChennelName() {
        return chennelName;
    }
    public void setChennelName(String chennelName) {
        this.chennelName = chennelName;
    }

    public String getCategoryName() {
        return categoryName;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Builds a fresh three-entry list on each call, so a caller can change the returned Vector
     * without affecting the next call. The field only remembers the last list built.
     */
    public Vector<String> getMainMenu(Context context){

        mainMenu = new Vector<String>();
        mainMenu.add("Merchandising");
        mainMenu.add("Order");
        mainMenu.add("Sale");

        return mainMenu;
    }

    /**
     * Rebuilt on every call because its entries depend on the currently selected category. SKU
     * Tracking always comes first. The SOS title and Merchandising entries are added only when
     * LoadDataDao returns questions for that category. UploadAbleDataConteiner must hold a
     * selected category before this is called.
     */
    public Vector<String> getCategoryMenu(Context context){

        categoryMenu = new Vector<String>();
        categoryMenu.add("SKU" + " Tracking");
        // The same query runs with flag Y for the SOS entry and, below, with flag N for the
        // Merchandising entry. For example, a category with only Y questions yields [SKU Tracking,
        // SOS title].
        if(LoadDataDao.getSOSQuestionList( Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()),"Y").size()>0){
            categoryMenu.add(Constants.SCREEN_TYPE_SOS_TITLE);
        }
        if(LoadDataDao.getSOSQuestionList( Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()),"N").size()>0){
            categoryMenu.add("Merchandising");
        }
        return categoryMenu;
    }
    /**
     * Built once and cached, in the order Start Working, Shop Fascia, Get Routes.
     * getShopMercandActionsMenuLocation is the same list with Get Direction inserted, so Get
     * Routes is at position 2 here and at position 3 there.
     */
    public Vector<String> getShopMerhandActionsMenu(){
        if(shopsMerchandActionsMenu == null){

            shopsMerchandActionsMenu = new Vector<String>();
            shopsMerchandActionsMenu.add("Start Working");
            shopsMerchandActionsMenu.add("Shop Fascia");
            shopsMerchandActionsMenu.add("Get Routes");
        }

        return shopsMerchandActionsMenu;
    }
    /**
     * Two fixed parent labels, built once: index 0 is Expired Product and index 1 is Shortly
     * Expire.
     */
    public Vector<String> getParentExpireProductCategoryList(){
        if(parentExpireProductCategory == null){

            parentExpireProductCategory = new Vector<String>();
            parentExpireProductCategory.add("Expired Product");
            parentExpireProductCategory.add("Shortly Expire");
        }

        return parentExpireProductCategory;
    }

    /**
     * Audit, then Shop Fascia. getShopActionsMenuLocation keeps those two and adds Get Direction
     * and Get Routes at positions 2 and 3.
     */
    public Vector<String> getShopActionsMenu(){
        if(shopsActionsMenu == null){

            shopsActionsMenu = new Vector<String>();
            shopsActionsMenu.add("Audit");
            shopsActionsMenu.add("Shop Fascia");
        }

        return shopsActionsMenu;
    }
    public Vector<String> getShopActionsMenuLocation(){
        if(shopsActionsGetLocationMenu == null){

            shopsActionsGetLocationMenu = new Vector<String>();
            shopsActionsGetLocationMenu.add("Audit");
            shopsActionsGetLocationMenu.add("Shop Fascia");
          shopsActionsGetLocationMenu.add("Get Direction");
            shopsActionsGetLocationMenu.add("Get Routes");
        }

        return shopsActionsGetLocationMenu;
    }
    public Vector<String> getShopMercandActionsMenuLocation(){
        if(shopsMerchandActionsGetLocationMenu == null){

            shopsMerchandActionsGetLocationMenu = new Vector<String>();
            shopsMerchandActionsGetLocationMenu.add("Start Working");
            shopsMerchandActionsGetLocationMenu.add("Shop Fascia");
            shopsMerchandActionsGetLocationMenu.add("Get Direction");
            shopsMerchandActionsGetLocationMenu.add("Get Routes");
        }

        return shopsMerchandActionsGetLocationMenu;
    }
    /**
     * Returns a new Category with id -3 on every call and replaces stockCountMenu with it, so
     * objects returned earlier are not changed by later calls.
     */
    public Category getStockCountMenu(Context ctx) {

        stockCountMenu = new Category();
        stockCountMenu.setCategoryId("-3");
        stockCountMenu.setCategoryName("Availability");

        return stockCountMenu;
    }

    /**
     * Stores its result in stockCountMenu, so a following getStockCountMenu call replaces it, and
     * the reverse also holds. The id is always -1; only the title varies.
     */
    public Category getPlanogramMenu(Context ctx) {
        stockCountMenu = new Category();
        stockCountMenu.setCategoryId("-1");

        // The title is chosen in this order. The CADBURY theme gives Planograming. Otherwise data
        // type 0 gives Share of shelf. Otherwise a review type of DEPOT gives Stock, and anything
        // else gives Facing. For example, a non-CADBURY theme with data type 1 and review type
        // DEPOT yields Stock.
        if(Utils.getThemeId(ctx)==Utils.CADBURY_THEME)
            stockCountMenu.setCategoryName("Planograming");
        else
        {
            if(UploadAbleDataConteiner.getDataContainer().getDataType()==0)
                stockCountMenu.setCategoryName("Share of shelf");
            else if(UserPreferences.getPreferences().getReviewType(ctx).equals("DEPOT"))
                stockCountMenu.setCategoryName("Stock");
            else
              stockCountMenu.setCategoryName("Facing");
        }

        return stockCountMenu;
    }
    /**
     * Returns a new object with id -2 on every call. Like getStockCountMenu, it sets no asset type
     * id.
     */
    public Category getMustHaveMenu(Context ctx) {

        mustHaveMenu = new Category();
        mustHaveMenu.setCategoryId("-2");
        mustHaveMenu.setCategoryName("Stock Taking");

        return mustHaveMenu;
    }

    /**
     * This getter and the cached menu getters after it build their Category once and return that
     * same object on later calls. Each sets the category id and the asset type id to the same
     * negative string.
     */
    public Category getOffTakeMenu() {
        if(offTakeMenu == null){

            offTakeMenu = new Category();
            offTakeMenu.setCategoryId("-5");
            offTakeMenu.setAssetTypeId("-5");
            offTakeMenu.setCategoryName("Market Share");

        }

        return offTakeMenu;
    }

    public Category getCompetitionMenu() {
        if(competitionMenu == null){

            competitionMenu = new Category();
            competitionMenu.setCategoryId("-6");
            competitionMenu.setAssetTypeId("-6");
            competitionMenu.setCategoryName("Competition Tracking");

        }

        return competitionMenu;
    }
    public Category getChillerVerificationMenu() {
        if(chillerVerificationMenu == null){

            chillerVerificationMenu = new Category();
            chillerVerificationMenu.setCategoryId("-8");
            chillerVerificationMenu.setAssetTypeId("-8");
            chillerVerificationMenu.setCategoryName("Visibility Drive");

        }

        return chillerVerificationMenu;
    }

    public Category getRtmMenu() {
        if(rtmMenu == null){

            rtmMenu = new Category();
            rtmMenu.setCategoryId("-7");
            rtmMenu.setAssetTypeId("-7");
            // The concatenation yields the title "RTM -Visit Frequency", with no space after the
            // dash.
            rtmMenu.setCategoryName("RTM" + " -" + "Visit Frequency");

        }

        return rtmMenu;
    }

    public Category getAssetTrackingMenu() {
        if(assetTrackingMenu == null){

            assetTrackingMenu = new Category();
            // Uses -1, the same id getPlanogramMenu assigns, so those two Category objects carry
            // equal ids.
            assetTrackingMenu.setCategoryId("-1");
            assetTrackingMenu.setAssetTypeId("-1");
            assetTrackingMenu.setCategoryName("Assets" + " Tracking");

        }

        return assetTrackingMenu;
    }

    public Category getPopApplicationMenu() {
        if(popApplicationMenu == null){

            popApplicationMenu = new Category();
            popApplicationMenu.setCategoryId("-20");
            popApplicationMenu.setAssetTypeId("-20");
            popApplicationMenu.setCategoryName("POP Application");

        }

        return popApplicationMenu;
    }

    public Category getGondolaApplicationMenu() {
        if(gondolaApplicationMenu == null){

            gondolaApplicationMenu = new Category();
            gondolaApplicationMenu.setCategoryId("-16");
            gondolaApplicationMenu.setAssetTypeId("-16");
            gondolaApplicationMenu.setCategoryName("Gondola Application");

        }

        return gondolaApplicationMenu;
    }

    public Category getSurveyInfoApplicationMenu() {
        if(surveyInfoApplicationMenu == null){

            surveyInfoApplicationMenu = new Category();
            surveyInfoApplicationMenu.setCategoryId("-17");
            surveyInfoApplicationMenu.setAssetTypeId("-17");
            surveyInfoApplicationMenu.setCategoryName("Survey");

        }

        return surveyInfoApplicationMenu;
    }
    public Category getDiskDriveMenu() {
        if(diskDriveMenu == null){

            diskDriveMenu = new Category();
            diskDriveMenu.setCategoryId("-15");
            diskDriveMenu.setAssetTypeId("-15");
            diskDriveMenu.setCategoryName("Display Drive KPI");

        }

        return diskDriveMenu;
    }
    public Category getRetailerRemarksMenu() {
        if(RetailerRemarksMenu == null){

            RetailerRemarksMenu = new Category();
            RetailerRemarksMenu.setCategoryId("-80");
            RetailerRemarksMenu.setAssetTypeId("-80");
            RetailerRemarksMenu.setCategoryName("Retailer Remarks");

        }

        return RetailerRemarksMenu;
    }
    public Category getHangerAvailabilityMenu() {
        if(hangerAvailabilityMenu == null){

            hangerAvailabilityMenu = new Category();
            hangerAvailabilityMenu.setCategoryId("-10");
            hangerAvailabilityMenu.setAssetTypeId("-10");
            hangerAvailabilityMenu.setCategoryName("Hanger Availibility");

        }

        return hangerAvailabilityMenu;
    }
    public Category getTradeLetterMenu() {
        if(tradeLetterMenu == null){

            tradeLetterMenu = new Category();
            tradeLetterMenu.setCategoryId("-40");
            tradeLetterMenu.setAssetTypeId("-40");
            tradeLetterMenu.setCategoryName("Trade Letter");

        }

        return tradeLetterMenu;
    }

    public Category getComplaintMenu() {
        if(complaintMenu == null){

            complaintMenu = new Category();
            // -30 is also the id getReregistrationModule uses. It is also the asset type that
            // showAlertwithFinishReRegistration records as visited.
            complaintMenu.setCategoryId("-30");
            complaintMenu.setAssetTypeId("-30");
            complaintMenu.setCategoryName("Complaint Tracking");

        }

        return complaintMenu;
    }
    public Category getAdditionalPictureMenu() {
        if(additionalPicture == null){

            additionalPicture = new Category();
            additionalPicture.setCategoryId("-11");
            additionalPicture.setAssetTypeId("-11");
            additionalPicture.setCategoryName("Additional Picture");

        }

        return additionalPicture;
    }

    /**
     * The title is read from string resources through ctx only on the first call. Later calls
     * return the cached object with that first title, even if a different Context is passed. The
     * getters for hanger, TPOSM, share of shelf, hot spot, secondary display, expire issue,
     * tertiary sale and re-registration cache the same way.
     */
    public Category getMarketIntelligenceMenu(Context ctx) {
        if(marketIntelligence == null){

            marketIntelligence = new Category();
            // -12 is also the asset type that the NO button of showMarketIntelligenceAlert marks
            // as visited.
            marketIntelligence.setCategoryId("-12");
            marketIntelligence.setAssetTypeId("-12");
            marketIntelligence.setCategoryName(ctx.getString(R.string.market_intelligence));
        }

        return marketIntelligence;
    }
    public Category getHangerMenu(Context ctx) {
        if(hangerMenu == null){

            hangerMenu = new Category();
            hangerMenu.setCategoryId("-13");
            hangerMenu.setAssetTypeId("-13");
            hangerMenu.setCategoryName(ctx.getString(R.string.hanger));
        }

        return hangerMenu;
    }

    public Category getTPOSMCategory(Context ctx) {
        if(tposmCategory == null){
            tposmCategory = new Category();
            tposmCategory.setCategoryId("-18");
            tposmCategory.setAssetTypeId("-18");
            tposmCategory.setCategoryName(ctx.getString(R.string.tposm_deployment));
        }

        return tposmCategory;
    }

    public Category getShareofShelf(Context ctx) {
        if(shareofShelf == null){
            shareofShelf = new Category();
            shareofShelf.setCategoryId("-19");
            shareofShelf.setAssetTypeId("-19");
            shareofShelf.setCategoryName(ctx.getString(R.string.primar_shelf));
        }

        return shareofShelf;
    }
    public Category getHotspotCategory(Context ctx) {
        if(hotspotCategory == null){
            hotspotCategory = new Category();
            hotspotCategory.setCategoryId("-25");
            hotspotCategory.setAssetTypeId("-25");
            hotspotCategory.setCategoryName(ctx.getString(R.string.hot_spot));
        }

        return hotspotCategory;
    }
    public Category getSecandaryCategory(Context ctx) {
        if(secandaryCategory == null){
            secandaryCategory = new Category();
            secandaryCategory.setCategoryId("-26");
            secandaryCategory.setAssetTypeId("-26");
            secandaryCategory.setCategoryName(ctx.getString(R.string.secandary_display));
        }

        return secandaryCategory;
    }
    public Category getExpireIssueCategory(Context ctx) {
        if(expireIssueCategory == null){
            expireIssueCategory = new Category();
            expireIssueCategory.setCategoryId("-27");
            expireIssueCategory.setAssetTypeId("-27");
            expireIssueCategory.setCategoryName(ctx.getString(R.string.expire_issue));
        }

        return expireIssueCategory;
    }

    public Category getTertiarySaleModule(Context ctx) {
        if(tertiaryMenu == null){
            tertiaryMenu = new Category();
            tertiaryMenu.setCategoryId("-29");
            tertiaryMenu.setAssetTypeId("-29");
            tertiaryMenu.setCategoryName(ctx.getString(R.string.tertiary_sale));
        }

        return tertiaryMenu;
    }

    public Category getReregistrationModule(Context ctx) {
        if(reRegistrationMenu == null){
            reRegistrationMenu = new Category();
            // Shares -30 with getComplaintMenu for both the category id and the asset type id.
            reRegistrationMenu.setCategoryId("-30");
            reRegistrationMenu.setAssetTypeId("-30");
            reRegistrationMenu.setCategoryName(ctx.getString(R.string.re_registration));
        }

        return reRegistrationMenu;
    }

    public boolean isDataUploadedSuccessfully() {
        return isDataUploadedSuccessfully;
    }
    public void setDataUploadedSuccessfully(boolean isDataUploadedSuccessfully) {
        this.isDataUploadedSuccessfully = isDataUploadedSuccessfully;
    }


    public boolean isRefereshingRoots() {
        return isRefereshingRoots;
    }
    public void setRefereshingRoots(boolean isRefereshingRoots) {
        this.isRefereshingRoots = isRefereshingRoots;
    }

    public int getRootUpdateCount() {
        return rootUpdateCount;
    }
    public void setRootUpdateCount(int rootUpdateCount) {
        this.rootUpdateCount = rootUpdateCount;
    }


    public  String getUpdateAppUrl() {
        return updateAppUrl;
    }
    public  void setUpdateAppUrl(String updateAppUrl) {
        this.updateAppUrl = updateAppUrl;
    }

    public  String getUpdateApplicationAlert() {
        return updateApplicationAlert;
    }
    public  void setUpdateApplicationAlert(String updateApplicationAlert) {
        this.updateApplicationAlert = updateApplicationAlert;
    }

    /**
     * Created once with the first Context passed; later calls ignore ctx and return the same
     * Login. getRefreshRoots and getRefreProducts cache the same way.
     */
    public Login getLogin(Context ctx){
        if(login == null){
            login = new Login(ctx);
        }
        return login;
    }

    public RefreshRout getRefreshRoots(Context ctx){

        if(refreshRoots == null){
            refreshRoots = new RefreshRout(ctx);
        }
        return refreshRoots;
    }

    /**
     * Builds a new RefreshShops on every call so that it carries the requestType given, for
     * example "uncaptured_shops" from showUnCapturedAlert. The field keeps only the latest one.
     */
    public RefreshShops getRefreshShops(Context ctx, String requestType){

        refreshShops = new RefreshShops(ctx, requestType);
        return refreshShops;
    }

    /**
     * refreshPlanogram, updataProfile, uploadData and merchandiserShops take no arguments; each is
     * created on first request and then reused.
     */
    public RefreshPlanogram getRefreshPlanogram(){

        if(refreshPlanogram == null){
            refreshPlanogram = new RefreshPlanogram();
        }
        return refreshPlanogram;
    }

    public RefreshProducts getRefreProducts(Context ctx){

        if(refreshProducts == null){
            refreshProducts = new RefreshProducts(ctx);
        }
        return refreshProducts;
    }

    public UpdateProfile getUpdateProfile(){

        if(updataProfile == null){
            updataProfile = new UpdateProfile();
        }
        return updataProfile;
    }

    public UploadData getUploadData(){

        if(uploadData == null){
            uploadData = new UploadData();
        }
        return uploadData;
    }

    public MerchandiserAndShops getMerchandiserShops(){

        if(merchandiserShops == null){
            merchandiserShops = new MerchandiserAndShops();
        }
        return merchandiserShops;
    }

    public String getSelectedShopName() {
        return selectedShopName;
    }
    public void setSelectedShopName(String  selectedShopName) {
        this.selectedShopName = selectedShopName;
    }


    public String getServersideApplicationVersion() {
        return serversideApplicationVersion;
    }

    public void setServersideApplicationVersion(String  serversideApplicationVersion) {
        this.serversideApplicationVersion = serversideApplicationVersion;
    }


    /**
     * Uses LENGTH_LONG. The call needs a thread that can show a Toast, normally the UI thread.
     */
    public void showToast(Context context,String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Inflates custom_dialog, fills the title and message, and shows it with the builder's default
     * cancelable setting, so the back key also closes it. The button only dismisses.
     */
    public void showAlert(final Context context,String title,String message) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button submit = (Button) dialogLayout.findViewById(R.id.submit);

        titleTv.setText(title);
        massageTv.setText(message);

        // show() creates and displays the dialog in one step. The listener is attached afterwards
        // and captures this final reference to dismiss it.
        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }
    /**
     * Not cancelable, so the back key cannot close it, and the only exit is the button, which
     * finishes the calling screen. context must be an Activity, or the cast in the listener throws
     * ClassCastException.
     */
    public void showAlertwithFinish(final Context context, String title, String message) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button submit = (Button) dialogLayout.findViewById(R.id.submit);

        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
                customDialog.dismiss();
            }
        });
    }

    /**
     * Same non-cancelable dialog as showAlertwithFinish. The difference is that the button first
     * records asset type -30 as visited for the selected shop and route, then finishes the
     * Activity.
     */
    public void showAlertwithFinishReRegistration(final Context context, String title, String message) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button submit = (Button) dialogLayout.findViewById(R.id.submit);

        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The visited row is inserted only when isShopAssetVisited reports none for these
                // arguments, so tapping the button on a later pass does not insert again.
                if(!MerchandiserDataDao.isShopAssetVisited("-30",
                        UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-30", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                            UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }
                ((Activity)context).finish();
                customDialog.dismiss();
            }
        });
    }

    /**
     * Uses the standard two-button builder rather than a custom layout. The local variable named
     * alertDialog shadows the class field, which this method leaves untouched.
     */
    public void showSettingsAlert(final Context mContext){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        // Setting Dialog Title
        alertDialog.setTitle("GPS is settings");

        // Setting Dialog Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                // Opens the system location settings screen. Builder buttons close the dialog
                // themselves after their handler runs, so only the Intent is needed here.
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Not cancelable. Update opens the system date settings and finishes the calling Activity,
     * while the other button only dismisses. The dialog is created after the Update listener is
     * attached; that order works because that listener never refers to the dialog.
     */
    public void showDeviceChangeAlert(final Context context,String title,String message) {

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);
        // Only the positive button's text is overridden; the negative button keeps the text from
        // the layout.
        yes.setText("Update");

        titleTv.setText(title);
        massageTv.setText(message);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity)context).startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
                ((Activity)context).finish();
            }
        });

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }
    /**
     * Non-cancelable two-button prompt. The positive button first finishes the calling screen when
     * it is a CategoriesScreen or MerchandiserShopListScreen, then opens url with ACTION_VIEW. Any
     * other calling screen stays open behind the opened page.
     */
    public  void showUpdateAppAlert(final Context context, final String title, final String message, final String url){

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button update = (Button) dialogLayout.findViewById(R.id.yes);
        Button cancel = (Button) dialogLayout.findViewById(R.id.no);
        update.setText("YES");

        titleTv.setText(title);
        massageTv.setText(message);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof CategoriesScreen){
                    ((CategoriesScreen) context).finish();
                }else if(context instanceof MerchandiserShopListScreen){
                    ((MerchandiserShopListScreen) context).finish();
                }
                // Logs the stored updateAppUrl, while the Intent below uses the url argument; the
                // two need not be equal.
                Log.i("APP UPDATE URL", "<<<<<<>>>>>>>>" + Resources.getResources().getUpdateAppUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                context.startActivity(intent);
            }
        });

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }
    /**
     * Cancelable variant built on custom_dialog_update_app. Its YES button opens the updateAppUrl
     * stored on the shared instance, so setUpdateAppUrl must store the address before that tap.
     */
    public  void showUpdateAppAlert(final Context context, final String title, final String message){

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_update_app, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button update = (Button) dialogLayout.findViewById(R.id.yes);
        Button cancel = (Button) dialogLayout.findViewById(R.id.no);
        update.setText("YES");

        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof CategoriesScreen){
                    ((CategoriesScreen) context).finish();
                }else if(context instanceof MerchandiserShopListScreen){
                    ((MerchandiserShopListScreen) context).finish();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Resources.getResources().getUpdateAppUrl()));
                context.startActivity(intent);
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    private int progressBarStatus = 0;

    /**
     * new Handler() with no arguments binds to the Looper of the thread that constructs this
     * instance.
     */
    private Handler progressBarHandler = new Handler();
    public void setProgressBarStatus(int progressBarStatus) {
        this.progressBarStatus = progressBarStatus;
    }

    /**
     * Shows share-of-shelf results before leaving: the desired percentage from DataHolder, the
     * achieved share, the total facing and, when needed, how many facings to replace. Yes saves a
     * ShareOfShelf row for the selected shop and route and finishes the Activity; No only closes.
     * Values are shown rounded through Utils.roundValue and cast to int.
     */
    public  void showShelfShareExitAlert(final Context context,float achieve,float facingRequired,float totalFacing,final int categoryId,ArrayList<Product> facingList) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_shelfshare_dialog_two_buttons, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        ListView facing = (ListView) dialogLayout.findViewById(R.id.facing_list);
        LinearLayout lay = (LinearLayout) dialogLayout.findViewById(R.id.facing_list_lay);

        // The compliance list section is hidden when facingList is null or empty.
        if(facingList!=null && facingList.size()>0){
            lay.setVisibility(View.VISIBLE);
            facing.setAdapter(new CompliantAdapter(context, facingList));
        }else{
            lay.setVisibility(View.GONE);
        }

        TextView sharesheelf = ((TextView) dialogLayout.findViewById(R.id.share_shelf_count));
        TextView sharesheelf_ach = ((TextView) dialogLayout.findViewById(R.id.share_shelf_acheived_count));
        TextView  required_facing = ((TextView) dialogLayout.findViewById(R.id.req_facing_count));
        TextView  facing_count = ((TextView) dialogLayout.findViewById(R.id.facing_count));

        // The desired value is shown as DataHolder holds it. The achieved value is rounded, then
        // cast to int before the percent sign is appended.
        sharesheelf.setText(DataHolder.getDataHolder().getDesiredFacing() + "%");
        sharesheelf_ach.setText((int)Utils.roundValue(achieve) + "%");

        // The replacement hint appears only when the rounded requirement is positive. For example,
        // a facingRequired that rounds to 4 shows "Replace facing 4 of competition…", while 0
        // hides the line.
        if(Utils.roundValue(facingRequired)>0) {
            required_facing.setText("Replace facing " + (int) Utils.roundValue(facingRequired) + " of competition with NFL to achieved desired SOS.");
            required_facing.setVisibility(View.VISIBLE);
        }else{
            required_facing.setVisibility(View.GONE);
        }

        facing_count.setText("" + (int) Utils.roundValue(totalFacing));

        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);

        // Both listeners are attached before alertDialog is assigned below. They read the field at
        // click time, so they close the dialog shown at the end of this method unless another
        // method has replaced the field meanwhile.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Stores the same rounded values the dialog displays, so the saved row matches
                // what the user saw. desiredfacing is copied straight from DataHolder.
                ShareOfShelf share = new ShareOfShelf();
                share.setCategoryId(categoryId);
                share.setTotalfacing((int) Utils.roundValue(totalFacing));
                share.setMinFacing((int) Utils.roundValue(facingRequired));
                share.setDesiredfacing(DataHolder.getDataHolder().getDesiredFacing());
                share.setShareshelf((int) Utils.roundValue(achieve));
                // Shop and route ids are parsed from the strings held in UploadAbleDataConteiner.
                MerchandiserDataDao.insertShareOfShelf(share,Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()),
                        Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()));
                ((Activity)context).finish();
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }

        });

        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


    }
    /**
     * Asks for a utilization percentage in a non-cancelable dialog. Empty input is ignored and
     * leaves the dialog open. A value of 100 or less is saved in a way that depends on the calling
     * screen, after which the Activity finishes.
     */
    public  void showUtilizationAlert(final Context context,final CategoryRemarksAdapter categoryRemarksAdapter) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_with_input, null);
        final EditText utilizationEdittext = (EditText) dialogLayout.findViewById(R.id.utilization_edittext);

        Button yes = (Button) dialogLayout.findViewById(R.id.submit);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(utilizationEdittext.getText().toString().equalsIgnoreCase(""))
                    return;
                else if(context instanceof CategoryRemarkListScreen){
                    // A value above 100 skips saving but still reaches the dismiss below, so the
                    // dialog closes without storing anything.
                    if(Utils.parseInteger(utilizationEdittext.getText().toString())<=100){
                        // The key joins the shop id, route id and secondary remark with
                        // underscores; for example, shop 12, route 3 and remark 7 give "12_3_7".
                        String remarkKey = UploadAbleDataConteiner.getDataContainer().getSelectedShopId() + "_" +
                                UploadAbleDataConteiner.getDataContainer().getSelectedRootId()
                                + "_" + UploadAbleDataConteiner.getDataContainer().getScandaryRemarks();
                        MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), remarkKey, "-1");
                        // The selected asset type is recorded as visited only when
                        // isShopAssetVisited reports it absent, so a second submit does not insert
                        // it again.
                        if(!MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
                                UploadAbleDataConteiner.getDataContainer().getSelectedRootId()))
                        MerchandiserDataDao.insertVisitedAssetTypeItems(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
                                UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                        // Tells the list adapter's observers that its data is no longer valid, so
                        // the list is redrawn.
                        categoryRemarksAdapter.notifyDataSetInvalidated();
                        // Utilization must be stored in DataHolder before saveScandaryDisplayData
                        // runs, because that method reads it from DataHolder when building the
                        // SecondaryDisplay row.
                        DataHolder.getDataHolder().setUtilization(Utils.parseInteger(utilizationEdittext.getText().toString()));
                        saveScandaryDisplayData(context);
                        ((Activity)context).finish();
                    }
                }else if(context instanceof DynamicQuestionLoadingScreen){
                    // For the question screen, the value is passed directly to
                    // updateMerchandiserQuestionDetails instead of going through DataHolder.
                    if(Utils.parseInteger(utilizationEdittext.getText().toString())<=100) {
                        //update the Data
                        ((DynamicQuestionLoadingScreen)context).updateMerchandiserQuestionDetails(Utils.parseInteger(utilizationEdittext.getText().toString()));
                        // Clears the question image held in UploadAbleDataConteiner once the
                        // answer has been handed to the screen.
                        UploadAbleDataConteiner.getDataContainer().setQuestionImage(null);
                        ((Activity) context).finish();
                    }
                }
                // Reached for every non-empty input, whatever the screen type or value, and closes
                // the dialog through the shared alertDialog field.
                alertDialog.dismiss();
            }
        });

        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


    }

    /**
     * Builds one SecondaryDisplay row with the unit display type for the selected shop, route and
     * category. It stores the id returned by insertScandarySurvey in DataHolder. The image carries
     * only a capture time. DataHolder must already hold the utilization and the unit.
     */
    private void saveScandaryDisplayData(Context context) {
        int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        int rootId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        // The returned long is turned into a string below and parsed back to int for
        // setMerchandiserSurveyId.
        long merchandiserId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());

        SecondaryDisplay scandaryDisplayData = new SecondaryDisplay();
        scandaryDisplayData.setCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        scandaryDisplayData.setDisplayType(Constants.SCANDARY_DISPLAY_TYPE_UNIT);
        scandaryDisplayData.setMerchandiserSurveyId(Utils.parseInteger("" + merchandiserId));
        scandaryDisplayData.setRemarkId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getScandaryRemarks()));
        scandaryDisplayData.setUtilization(DataHolder.getDataHolder().getUtilization());
        scandaryDisplayData.setDisplayNo(DataHolder.getDataHolder().getUnit().getId());
        Image image = new Image();
        image.setTime(UploadAbleDataConteiner.getDataContainer().getSecandaryDisplayImageTime());
        scandaryDisplayData.setImage(image);
        DataHolder.getDataHolder().setMerchandiserScandarySurveyId(MerchandiserDataDao.insertScandarySurvey(scandaryDisplayData, shopId, rootId));
    }

    /**
     * Asks the chiller questions. When isHangerDrive is Y, the number field is hidden and the
     * label asks about hanger availability. For any other value, null included, the POSM question
     * and a shelf count field are shown. Both paths need both radio groups answered, update
     * chiller question data for the selected shop, route and original chiller type, then open
     * CategoriesScreen.
     */
    public  void showAssetQuestion(final Context context, final String isHangerDrive) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_with_input_and_radio_asset, null);
        final EditText utilizationEdittext = (EditText) dialogLayout.findViewById(R.id.utilization_edittext);
        final RadioGroup hotspotImple = (RadioGroup) dialogLayout.findViewById(R.id.hotspot_available_radio_group);
        final RadioGroup posmImple = (RadioGroup) dialogLayout.findViewById(R.id.posm_available_radio_group);
        final TextView posmquestion = (TextView) dialogLayout.findViewById(R.id.posm_label);

        if(isHangerDrive !=null && isHangerDrive.equals("Y")){
            posmImple.setVisibility(View.VISIBLE);
            posmquestion.setVisibility(View.VISIBLE);
            posmquestion.setText("Is hanger availble ?");
            utilizationEdittext.setHint("Facing");
            utilizationEdittext.setVisibility(View.GONE);

        }else {
            posmquestion.setText("Is POSM implemented ?");
            posmImple.setVisibility(View.VISIBLE);
            posmquestion.setVisibility(View.VISIBLE);
            utilizationEdittext.setHint("No of shelfs");
            utilizationEdittext.setVisibility(View.VISIBLE);
        }

        Button yes = (Button) dialogLayout.findViewById(R.id.submit);

        yes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {

                if(isHangerDrive !=null && isHangerDrive.equals("Y")){
                    // getCheckedRadioButtonId returns -1 when nothing is selected, so the > 0 test
                    // means both questions are answered; otherwise the tap does nothing.
                    if( posmImple.getCheckedRadioButtonId() > 0 && hotspotImple.getCheckedRadioButtonId() > 0){

                        int selectedIdhotSpot = hotspotImple.getCheckedRadioButtonId();
                        // Maps the checked button to CHILLER_QUESTION_YES or CHILLER_QUESTION_NO,
                        // and any other checked id to -1.
                        int hotSpotStatus = selectedIdhotSpot == R.id.hotspot_available_radio_yes? Constants.CHILLER_QUESTION_YES : selectedIdhotSpot == R.id.hotspot_available_radio_no?Constants.CHILLER_QUESTION_NO: -1;
                        int selectedId = posmImple.getCheckedRadioButtonId();
                        int posmStatus = selectedId == R.id.posm_available_radio_yes  ? Constants.CHILLER_QUESTION_YES :  selectedId == R.id.posm_available_radio_no ? Constants.CHILLER_QUESTION_NO : -1;
                        // The hanger path passes 0 as the utilization because its number field is
                        // hidden.
                        MerchandiserDataDao.updateChillerQuestionUtilizationData(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), hotSpotStatus, posmStatus, 0,
                                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
                        alertDialog.dismiss();
                        // Starts CategoriesScreen without finishing the current Activity, so the
                        // back key returns to it.
                        Intent intent = new Intent(context, CategoriesScreen.class);
                        ((Activity) context).startActivity(intent);
                    }
                }else {
                    // This path also needs a shelf count of at most 100. For example, 12 passes,
                    // while 150 leaves the dialog open with nothing saved.
                    if (posmImple.getCheckedRadioButtonId() > 0 && hotspotImple.getCheckedRadioButtonId() > 0 &&
                            utilizationEdittext.getText().length() > 0 && Utils.parseInteger(utilizationEdittext.getText().toString()) <= 100) {
                        {

                            int selectedIdhotSpot = hotspotImple.getCheckedRadioButtonId();
                            int hotSpotStatus = selectedIdhotSpot == R.id.hotspot_available_radio_yes ? Constants.CHILLER_QUESTION_YES : selectedIdhotSpot == R.id.hotspot_available_radio_no ? Constants.CHILLER_QUESTION_NO : -1;
                            int selectedId = posmImple.getCheckedRadioButtonId();
                            int posmStatus = selectedId == R.id.posm_available_radio_yes ? Constants.CHILLER_QUESTION_YES : selectedId == R.id.posm_available_radio_no ? Constants.CHILLER_QUESTION_NO : -1;

                            MerchandiserDataDao.updateChillerQuestionUtilizationData(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), hotSpotStatus, posmStatus, Utils.parseInteger(utilizationEdittext.getText().toString()),
                                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
                            alertDialog.dismiss();
                            Intent intent = new Intent(context, CategoriesScreen.class);
                            ((Activity) context).startActivity(intent);
                        }
                    }
                }
            }
        });
        // Shown with the builder's default cancelable setting, so the back key closes it without
        // saving.
        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();

    }
    /**
     * Validates a hot spot answer and a utilization of at most 100, then finishes the calling
     * Activity and closes the dialog. Invalid input leaves the dialog open.
     */
    public  void showHotSpotWithQuestion(final Context context) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_with_input_and_radio, null);
        final EditText utilizationEdittext = (EditText) dialogLayout.findViewById(R.id.utilization_edittext);
        final RadioGroup hotspotImple = (RadioGroup) dialogLayout.findViewById(R.id.hotspot_available_radio_group);

        Button yes = (Button) dialogLayout.findViewById(R.id.submit);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hotspotImple.getCheckedRadioButtonId() > 0 &&
                        utilizationEdittext.getText().length() > 0 && Utils.parseInteger(utilizationEdittext.getText().toString()) <= 100)
                {
                    int selectedIdhotSpot = hotspotImple.getCheckedRadioButtonId();
                    int hotSpotStatus;
                    if(selectedIdhotSpot == R.id.hotspot_available_radio_yes) {
                        hotSpotStatus = Constants.CHILLER_QUESTION_YES;
                    }else if(selectedIdhotSpot == R.id.hotspot_available_radio_no) {
                        hotSpotStatus = Constants.CHILLER_QUESTION_NO;
                    }

                    String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
                    String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

                    ((Activity)context).finish();
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


    }

    /**
     * YES opens MarketIntelligenceScreen. NO records asset type -12 as visited for the selected
     * shop and route, and repaints the screen when it is a CategoryKPIListScreen. Both buttons
     * close the dialog.
     */
    public  void showMarketIntelligenceAlert(final Context context, String alertTitle, String alertMessage) {

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);
        yes.setText("YES");
        no.setText("NO");

        titleTv.setText(alertTitle);
        massageTv.setText(alertMessage);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                Intent intent = new Intent(context, MarketIntelligenceScreen.class);
                context.startActivity(intent);
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insert runs only when the visit is not already recorded, so repeated NO
                // answers do not insert again.
                if(!MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), "-12",
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId()))
                MerchandiserDataDao.insertVisitedAssetTypeItems("-12", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                if(context instanceof CategoryKPIListScreen){
                    ((CategoryKPIListScreen)context).repaint();
                }

                customDialog.dismiss();
            }

        });
    }
    /**
     * Non-cancelable notice with an optional product list. OK asks an
     * InformationCollectionInputScreen to mark its category red and, for other screens, only
     * dismisses.
     */
    public  void showCompliantAlert(final Context context, String title, String message,ArrayList<Product> list) {

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_compliant_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        ListView facing = (ListView) dialogLayout.findViewById(R.id.facing_list);
        LinearLayout lay = (LinearLayout) dialogLayout.findViewById(R.id.facing_list_lay);

        if(list!=null && list.size()>0){
            lay.setVisibility(View.VISIBLE);
            facing.setAdapter(new CompliantAdapter(context, list));
        }else{
            lay.setVisibility(View.GONE);
        }


        Button yes = (Button) dialogLayout.findViewById(R.id.submit);

        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                if(context instanceof InformationCollectionInputScreen){
                    ((InformationCollectionInputScreen)context).markCategoryRed();
                }
            }
        });

    }
    /**
     * YES acts only inside ShopChillerTypeListScreen. There it resets the chiller type values
     * before calling onClickEvent, and only then dismisses. From any other screen YES leaves the
     * dialog open, and NO or the back key closes it.
     */
    public   void showCategoryOverwriteAlert(final Context context, String title, String message,int categoryValue) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);
        yes.setText("YES");

        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context instanceof ShopChillerTypeListScreen){
                    ((ShopChillerTypeListScreen)context).resetChillerTypeValues();
                    ((ShopChillerTypeListScreen) context).onClickEvent();
                    customDialog.dismiss();

                }
            }

        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }

        });
    }
    /**
     * Non-cancelable display of two preformatted score strings; OK only dismisses.
     */
    public   void showMerchandiserScoreAlert(final Context context, String title, String iseScoreTxt,String prodScoreTxt) {

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_score_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView iseScore = (TextView) dialogLayout.findViewById(R.id.ise_score);
        TextView prodScore = (TextView) dialogLayout.findViewById(R.id.productivity_score);

        Button ok = (Button) dialogLayout.findViewById(R.id.submit);

        iseScore.setText(iseScoreTxt);
        prodScore.setText(prodScoreTxt);
        titleTv.setText(title);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

    }
    /**
     * Non-cancelable prompt whose single button forwards questionId and optionId to onTakePicture.
     * Any context that is not a DynamicQuestionLoadingScreen is cast to
     * HotspotQuestionLoadingScreen, so calling this from another screen throws ClassCastException
     * on the tap.
     */
    public   void showTakePictureAlert(final Context context, String title, String message,final int questionId,final int optionId) {

        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button submit = (Button) dialogLayout.findViewById(R.id.submit);
        // setText with a resource id loads the take_picture string into the button.
        submit.setText(R.string.take_picture);
        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();


        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(context instanceof DynamicQuestionLoadingScreen){
                    ((DynamicQuestionLoadingScreen)context).onTakePicture(questionId, optionId);
                }else{
                    ((HotspotQuestionLoadingScreen)context).onTakePicture(questionId, optionId);
                }

                customDialog.dismiss();
            }
        });

    }
    /**
     * context must be a GpsCoordinates screen. YES dismisses, then calls selectLocation; NO calls
     * skipLocation, then dismisses. The back key closes the dialog without calling either.
     */
    public  void showLocationUpdateAlert(final Context context, String title, String message) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        TextView massageTv = ((TextView) dialogLayout.findViewById(R.id.alert_text));

        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);
        yes.setText("YES");
        no.setText("NO");

        titleTv.setText(title);
        massageTv.setText(message);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                ((GpsCoordinates) context).selectLocation();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GpsCoordinates) context).skipLocation();
                customDialog.dismiss();
            }
        });
    }

    /**
     * Asks for a period and requests unvisited shops for the selected merchandiser. The request is
     * sent only when SyncDao.populateMerchandisorSavedData returns null; otherwise the
     * sync_first_data alert is shown instead.
     */
    public  void showUnCapturedAlert(final Context context, String title) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Spinner choices: Monthly is sent as -1, and the others are sent as their own text.
        String[] periodStrings = {"1","2","3","4","Monthly"};
        View dialogLayout = inflater.inflate(R.layout.custom_uncaptured_dialog, null);
        TextView titleTv = (TextView) dialogLayout.findViewById(R.id.dialoug_title);
        Button submit = (Button) dialogLayout.findViewById(R.id.submit);

        // get the spinner from the xml.
        final Spinner dropdown = (Spinner)dialogLayout.findViewById(R.id.spinner);
        final List<String> periodList= Arrays.asList(periodStrings);
        dropdown.setAdapter(new CustomSpinnerAdapter(context,periodList));

        titleTv.setText(title);

        final AlertDialog customDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(false)
                        .show();

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                if(SyncDao.populateMerchandisorSavedData(context) == null ){
                    // The selected route is reset to -1 first, and requestParams[2] reads it back,
                    // so the request carries that value rather than the earlier selection.
                    UserPreferences.getPreferences().setUserSelectedRoot(context,"-1");
                    String[] requestParams = new String[4];
                    requestParams[0] = "UNVISITED";
                    requestParams[1]= ""+UserPreferences.getPreferences().getSelectedMerchandiserId(context);
                    requestParams[2]= UserPreferences.getPreferences().getUserSelectedRoot(context);
                    // For example, choosing 3 sends "3" and stores 3 as the no-visit period, while
                    // choosing Monthly sends "-1" and stores the parsed value of "-1".
                    if(periodList.get(dropdown.getSelectedItemPosition()).equals("Monthly")){
                        requestParams[3]= "-1";
                    }else{
                        requestParams[3]= periodList.get(dropdown.getSelectedItemPosition());
                    }
                    UserPreferences.getPreferences().setNoVisitUncapturedShops(context, Utils.parseInteger(requestParams[3]));
                    // getRefreshShops builds a fresh RefreshShops with the uncaptured_shops
                    // request type for this one request.
                    NetManger.sendUncapturedShopRequest(context, Resources.getResources().getRefreshShops(context,"uncaptured_shops"), requestParams);
                }else{
                    Resources.getResources().showAlert(context, context.getResources().getString(R.string.alert_title), context.getResources().getString(R.string.sync_first_data));
                }
            }
        });
    }
    /**
     * Each call seeds a new Random with the current time in milliseconds and returns one int,
     * which may be negative. Two calls within the same millisecond return the same value.
     */
    public int randInt() {
        Random rand = new Random(System.currentTimeMillis());
        return rand.nextInt();
    }
    /**
     * Shows the shop form. When pos is above 0, the shop at that adapter position is edited;
     * otherwise a new shop is inserted for routeId with the chosen channel. After either write,
     * the adapter is refreshed from context.getShoplist().
     */
    public  void showAddNewShopAlert(final ShopsListScreen context, final ShopsListAdapter shopsListAdapter , final int routeId, final int pos) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.add_shop_alert, null);
        final EditText title = (EditText) dialogLayout.findViewById(R.id.title);
        final EditText address = (EditText) dialogLayout.findViewById(R.id.address);
        final EditText landmark = (EditText) dialogLayout.findViewById(R.id.landmark);
        final EditText area = (EditText) dialogLayout.findViewById(R.id.area);
        final Spinner channel = (Spinner) dialogLayout.findViewById(R.id.spinner);
        // The spinner lists channel titles from getChannelList(0), and submit repeats that call.
        // The selected position therefore indexes the matching Chiller entry, as long as the list
        // is the same between the two calls.
        List<String> channelList = Arrays.asList(Utils.convertChannelToStringArray(LoadDataDao.getChannelList(0)));
        channel.setAdapter(new CustomSpinnerAdapter(context,channelList));

        // a positive position edits an existing shop, otherwise a new one is added
        if(pos > 0){
            Shop newShop = (Shop) shopsListAdapter.getShopsVector().get(pos);
            title.setText(newShop.shop_name);
            address.setText(newShop.shopAddress);
            landmark.setText(newShop.getLandmark());
            area.setText(newShop.getArea());

        }

        Button yes = (Button) dialogLayout.findViewById(R.id.submit);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit path writes the four text fields without the empty-field check that the
                // add path applies, and it does not change the channel.
                if(pos > 0){
                    Shop newShop = (Shop) shopsListAdapter.getShopsVector().get(pos);
                    LoginDao.updateShopData(Utils.parseInteger(newShop.id),Utils.parseInteger(newShop.rootId),
                            title.getText().toString(),address.getText().toString(),landmark.getText().toString(), area.getText().toString());
                    shopsListAdapter.refreshAdapter(context.getShoplist());
                    Toast.makeText(context, "Shop updated successfully.", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();

                }else {
                    if (title.getText().toString().equalsIgnoreCase("") || address.getText().toString().equalsIgnoreCase("") ||
                            landmark.getText().toString().equalsIgnoreCase("") || area.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(context, "Empty fields are not allowed", Toast.LENGTH_SHORT).show();
                    } else {
                        // The new shop id is randInt() as a string. The channel id and title come
                        // from the Chiller at the spinner position, and the remaining flags and
                        // defaults are fixed literals.
                        LoginDao.insertShopListItems("" + routeId, "" + randInt(), title.getText().toString(), address.getText().toString(), ""
                                + ((Chiller) LoadDataDao.getChannelList(0).get(channel.getSelectedItemPosition())).getId(), "" + ((Chiller) LoadDataDao.getChannelList(0).get(channel.getSelectedItemPosition())).getTitle(),
                                "N", "N", "N", "", "", "0", "0", 0, "N", -1, -1, "N", "Y", "N", "Y", "Y", "Y", landmark.getText().toString(), area.getText().toString()
                        );
                        shopsListAdapter.refreshAdapter(context.getShoplist());
                        Toast.makeText(context, "Shop added successfully.", Toast.LENGTH_SHORT).show();

                        alertDialog.dismiss();

                    }
                }
            }

        });

        // Cancelable, so the back key discards the form.
        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(true)
                        .show();
    }

    /**
     * MainScreen variant with no channel spinner. The shop is always inserted with channel 1 and
     * name WholeSale, then TPOSMCategoryListScreen is opened with the deployment and sale-order
     * extras.
     */
    public  void showAddNewShopAlert(final MainScreen context, final int routeId) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.add_shop_alert, null);
        final EditText title = (EditText) dialogLayout.findViewById(R.id.title);
        final EditText address = (EditText) dialogLayout.findViewById(R.id.address);
        final EditText landmark = (EditText) dialogLayout.findViewById(R.id.landmark);
        final EditText area = (EditText) dialogLayout.findViewById(R.id.area);

        Button yes = (Button) dialogLayout.findViewById(R.id.submit);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(title.getText().toString().equalsIgnoreCase("") || address.getText().toString().equalsIgnoreCase("") ||
                        landmark.getText().toString().equalsIgnoreCase("") || area.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(context,"Empty fields are not allowed",Toast.LENGTH_SHORT).show();
                }else{
                    // Compared with the ShopsListScreen insert, the value following -1, -1, "N" is
                    // "N" here rather than "Y"; the other literal arguments are the same.
                    LoginDao.insertShopListItems(""+routeId, "" + randInt(), title.getText().toString(),address.getText().toString(), "1", "WholeSale",
                            "N", "N", "N", "", "", "0", "0", 0, "N", -1, -1, "N", "N", "N", "Y", "Y", "Y",
                            landmark.getText().toString(), area.getText().toString()
                    );

                    Intent addTposm = new Intent(context, TPOSMCategoryListScreen.class);
                    addTposm.putExtra("request_type", "request_deployment_tposm");
                    addTposm.putExtra("request_type_sale_order", "SALE_DATA");
                    context.startActivity(addTposm);
                    alertDialog.dismiss();
                }
            }

        });

        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(true)
                        .show();

    }
    /**
     * Accepts only a positive quantity; empty input or a value of 0 or less shows a toast and
     * keeps the dialog open. For example, 5 sets the quantity on tposmTypeObj to 5 and saves it
     * with the category, survey id and remark. The screen is then repainted and the dialog closed.
     */
    public  void showAddQuantityAlert(final TPOSMCategoryRemarkListScreen context,final TposmType tposmTypeObj ,
                                      final int categoryId, final int remarkId) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.add_quantity_alert, null);
        final EditText quantity = (EditText) dialogLayout.findViewById(R.id.quantity);

        Button yes = (Button) dialogLayout.findViewById(R.id.submit);


        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(quantity.getText().toString().length() > 0){
                    if(Utils.parseInteger(quantity.getText().toString())>0) {
                        tposmTypeObj.setQuantity(Utils.parseInteger(quantity.getText().toString()));
                        MerchandiserDataDao.insertTPOSMCategoryTypeDataSync(tposmTypeObj, categoryId,UserPreferences.getPreferences().getSurveyId(context),remarkId);
                        context.repaint();
                        alertDialog.dismiss();
                    }else{
                        Toast.makeText(context,"Value should be greater than zero",Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(context,"Empty fields are not allowed",Toast.LENGTH_SHORT).show();
                }
            }
        });

        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .setCancelable(true)
                        .show();

    }
    /**
     * Lists the share-of-shelf subcategories. Yes clears the category menu click in DataHolder,
     * asks the CategoriesScreen to save and go back, then finishes it, so context must be a
     * CategoriesScreen. No only closes.
     */
    public  void showShareOfShelfSubCategories(final Context context, Vector<com.brilalin.main.blocbo.ShareOfShelf> list) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.subcategories_shelfshare_dialog_two_buttons, null);

        ListView facing = (ListView) dialogLayout.findViewById(R.id.facing_list);
        LinearLayout lay = (LinearLayout) dialogLayout.findViewById(R.id.facing_list_lay);

        if(list!=null && list.size()>0){
            lay.setVisibility(View.VISIBLE);
            facing.setAdapter(new ShareOfShelfAdapter(context, list));
        }else{
            lay.setVisibility(View.GONE);
        }

        Button yes = (Button) dialogLayout.findViewById(R.id.yes);
        Button no = (Button) dialogLayout.findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                DataHolder.getDataHolder().setCategoryMenuClick(0);
                ((CategoriesScreen)context).saveDataAndGoBack();
                ((Activity)context).finish();
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }

        });

        alertDialog =
                new AlertDialog.Builder(context)
                        .setView(dialogLayout)
                        .show();

    }
    /**
     * Built once with Stock at index 0 and POP at index 1. The same list is returned every time,
     * so a caller's edits persist for later callers.
     */
    private ArrayList<TposmCategory> tposmMainCategoryList = null;
    public ArrayList<TposmCategory> getTPOSMParentCategoryList() {
        if(tposmMainCategoryList == null){
            tposmMainCategoryList = new ArrayList<TposmCategory>();
            TposmCategory stock = new TposmCategory();
            stock.setTitle("Stock");
            tposmMainCategoryList.add(stock);
            TposmCategory pop = new TposmCategory();
            pop.setTitle("POP");
            tposmMainCategoryList.add(pop);

        }

        return tposmMainCategoryList;
    }

    public  String getPhoneIME(Context context){
        return "";

    }

}
