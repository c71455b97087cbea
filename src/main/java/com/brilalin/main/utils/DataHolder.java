package com.brilalin.main.utils;

import android.location.Location;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.bo.Unit;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.bo.blockbo.SurveyorSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Screen and session data shared between screens: the category menu entry clicked, the product
 * inputs of the open availability screen, scores and sync reports from the server, complaint
 * visits and the current location. One instance is reached through getDataHolder().
 */
public class DataHolder {

    private static DataHolder dataHolder = null;

    /**
     * -1 when no menu entry is active; otherwise one of the Constants.SCREEN_TYPE_* codes.
     */
    private int categoryMenuClick = -1;
    private Location currentLocation;

    // availability / facing inputs, indexed like the product list on screen
    private float desiredFacing;
    private Boolean[] productState = new Boolean[0];
    private Integer[] productFacing = new Integer[0];
    private Integer[] productStock = new Integer[0];
    private int totalEnteredCount;

    // scores and reports
    private ArrayList<Score> scoreArrayList;
    private SupervisorEvaluationScore supervisorEvaluationScore;
    private ArrayList<SurveyorSync> surveyorSyncArrayList;

    // modules
    private HashMap<String, Object> takeOffContainer = new HashMap<String, Object>();
    private HashMap<String, Vector<ShopChillerList>> shopChillerHashMap;
    private HashMap<String, Vector<String>> displayDriveGroups = new HashMap<String, Vector<String>>();
    private HashMap<String, Vector<DisplayDriveOb>> displayDriveProducts;
    private String tradeLetterData;
    private String tradeLetterImageData;
    private boolean viewPlanogram;
    private ArrayList<Unit> unitList;
    private Unit unit;
    private int utilization;
    private long merchandiserScandarySurveyId;

    // complaints
    private HashMap<Integer, Integer> visitedComplaintCategories;
    private HashMap<Integer, Integer> visitedComplaintActions;
    private boolean showCompalintAlert;

    private DataHolder() {
    }

    public static synchronized DataHolder getDataHolder() {
        if (dataHolder == null)
            dataHolder = new DataHolder();

        return dataHolder;
    }

    public int getCategoryMenuClick() {
        return categoryMenuClick;
    }

    public void setCategoryMenuClick(int categoryMenuClick) {
        this.categoryMenuClick = categoryMenuClick;
    }

    /**
     * The device's last known position, null until a location screen has stored one.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public float getDesiredFacing() {
        return desiredFacing;
    }

    public void setDesiredFacing(int desiredFacing) {
        this.desiredFacing = desiredFacing;
    }

    public Boolean[] getProductState() {
        return productState;
    }

    public void setProductState(Boolean[] productState) {
        this.productState = productState;
    }

    public Integer[] getProductFacing() {
        return productFacing;
    }

    public void setProductFacing(Integer[] productFacing) {
        this.productFacing = productFacing;
    }

    public Integer[] getProductStock() {
        return productStock;
    }

    public void setProductStock(Integer[] productStock) {
        this.productStock = productStock;
    }

    public int getTotalEnteredCount() {
        return totalEnteredCount;
    }

    public void setTotalEnteredCount(int totalEnteredCount) {
        this.totalEnteredCount = totalEnteredCount;
    }

    public ArrayList<Score> getScoreArrayList() {
        return scoreArrayList;
    }

    public void setScoreArrayList(ArrayList<Score> scoreArrayList) {
        this.scoreArrayList = scoreArrayList;
    }

    public SupervisorEvaluationScore getSupervisorEvaluationScore() {
        return supervisorEvaluationScore;
    }

    public void setSupervisorEvaluationScore(SupervisorEvaluationScore supervisorEvaluationScore) {
        this.supervisorEvaluationScore = supervisorEvaluationScore;
    }

    public ArrayList<SurveyorSync> getSurveyorSyncArrayList() {
        return surveyorSyncArrayList;
    }

    public void setSurveyorSyncArrayList(ArrayList<SurveyorSync> surveyorSyncArrayList) {
        this.surveyorSyncArrayList = surveyorSyncArrayList;
    }

    /**
     * Off-take rows keyed "shopId_rootId_groupName"; the values are Vector<TakeOff>.
     */
    public HashMap<String, Object> getTakeOffContainer() {
        return takeOffContainer;
    }

    /**
     * Display-drive group entries "groupId_groupName" of a shop, keyed "shopId_rootId" as
     * LoadDataDao.populateDisplayDriveItemsItems builds them; none for a shop without groups.
     */
    public Vector<String> getDisplayDriveGroups(String shopRootKey) {
        Vector<String> groups = displayDriveGroups.get(shopRootKey);
        return groups != null ? groups : new Vector<String>();
    }

    public void setDisplayDriveGroups(HashMap<String, Vector<String>> displayDriveGroups) {
        this.displayDriveGroups = displayDriveGroups;
    }

    /**
     * Display-drive products of one group, keyed "shopId_rootId_groupId" as
     * LoadDataDao.populateDisplayDriveItemsItems builds them; null for a group without products.
     */
    public Vector<DisplayDriveOb> getDisplayDriveProducts(String shopRootGroupKey) {
        return displayDriveProducts != null ? displayDriveProducts.get(shopRootGroupKey) : null;
    }

    public void setDisplayDriveProducts(HashMap<String, Vector<DisplayDriveOb>> displayDriveProducts) {
        this.displayDriveProducts = displayDriveProducts;
    }

    public void setShopChillerHashMap(HashMap<String, Vector<ShopChillerList>> shopChillerHashMap) {
        this.shopChillerHashMap = shopChillerHashMap;
    }

    public String getTradeLetterData() {
        return tradeLetterData;
    }

    public void setTradeLetterData(String tradeLetterData) {
        this.tradeLetterData = tradeLetterData;
    }

    public String getTradeLetterImageData() {
        return tradeLetterImageData;
    }

    public void setTradeLetterImageData(String tradeLetterImageData) {
        this.tradeLetterImageData = tradeLetterImageData;
    }

    public boolean isViewPlanogram() {
        return viewPlanogram;
    }

    public void setViewPlanogram(boolean viewPlanogram) {
        this.viewPlanogram = viewPlanogram;
    }

    public ArrayList<Unit> getUnitList() {
        return unitList;
    }

    public void setUnitList(ArrayList<Unit> unitList) {
        this.unitList = unitList;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public int getUtilization() {
        return utilization;
    }

    public void setUtilization(int utilization) {
        this.utilization = utilization;
    }

    public void setMerchandiserScandarySurveyId(long merchandiserScandarySurveyId) {
        this.merchandiserScandarySurveyId = merchandiserScandarySurveyId;
    }

    /**
     * Complaint categories visited in this pass, keyed by id. Setting null starts a new pass;
     * the next read starts an empty map.
     */
    public HashMap<Integer, Integer> getVisitedComplaintCategories() {
        if (visitedComplaintCategories == null)
            visitedComplaintCategories = new HashMap<Integer, Integer>();

        return visitedComplaintCategories;
    }

    public void setVisitedComplaintCategories(HashMap<Integer, Integer> visitedComplaintCategories) {
        this.visitedComplaintCategories = visitedComplaintCategories;
    }

    /**
     * Complaint actions visited in this pass, keyed by id; null resets as for categories.
     */
    public HashMap<Integer, Integer> getVisitedComplaintActions() {
        if (visitedComplaintActions == null)
            visitedComplaintActions = new HashMap<Integer, Integer>();

        return visitedComplaintActions;
    }

    public void setVisitedComplaintActions(HashMap<Integer, Integer> visitedComplaintActions) {
        this.visitedComplaintActions = visitedComplaintActions;
    }

    public boolean isShowCompalintAlert() {
        return showCompalintAlert;
    }

    public void setShowCompalintAlert(boolean showCompalintAlert) {
        this.showCompalintAlert = showCompalintAlert;
    }
}
