package com.brilalin.main.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopDetailAdapter;
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.MerchandiserEvaluationScore;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.ShopVisit;
import com.brilalin.main.bo.SingleSurveyData;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.ChangePasswordScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListSyncScreen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Shared helpers: server address, build switches, the date formats the SQL and the server use,
 * image files, list conversions, dialogs, and saving and syncing the shop visit held in
 * UploadAbleDataConteiner.
 */
public class Utils {

    static Logger LOG = LoggerFactory.getLogger(Utils.class);

    public static final String PROJECT_BUILD_LIVE = "LIVE";
    public static final String PROJECT_BUILD_QA = "QA";
    public static final String PROJECT_BUILD_TYPE = PROJECT_BUILD_LIVE;
    /** Sent as the File-Extension header: every stored picture is a JPEG file without extension. */
    public static final String PROJECT_FILE_EXTENSION = "jpg";
    public static final int CADBURY_THEME = 1;
    public static final int PNG_THEME = 2;
    /** JPEG quality of saved pictures; MainScreen sets it from the compression spinner. */
    public static int COMPRESSION_RATE = 75;
    /** Route names by day of week, indexed by getCurrentDateRouteId. */
    public static final String[] Root_Name = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday",
            "Friday", "Saturday"};
    /** Java system property that points the app at another server, e.g. http://127.0.0.1:8080 */
    public static final String SERVER_URL_PROPERTY = "app.server.url";
    public static String url = getURL();

    private static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String IMAGE_DIRECTORY = "imageDir";
    private static final String DATABASE_NAME = "audit.db";

    private static Utils utils;
    private static Dialog roundProgressBar;
    private static Context roundProgressContext;
    private ProgressDialog pDialog;

    public static synchronized Utils getInstance() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * The live server of the PNG variant, unless the system property app.server.url names
     * another one. A trailing "/" is dropped because every path is appended with its own "/".
     */
    public static String getURL() {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (isNullOrEmptyString(server)) {
            server = SysConstants.PNG_SERVER_CONTEXT_PATH;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    /* ---------------------------------- visit ---------------------------------- */

    /**
     * Saves the visit held in UploadAbleDataConteiner to mer_data_table: the row of this shop and
     * visit day is updated when it exists, otherwise inserted. storageType "0" keeps it as a visit
     * in progress, "1" closes it (end time now) and queues it for upload (sync_flag 0); the POP
     * and gondola picture times are stored with the closed visit. Returns the row id, which is the
     * client survey id.
     */
    public static long storeDataInDatabase(Activity activity, String storageType) {
        UploadAbleDataConteiner container = UploadAbleDataConteiner.getDataContainer();
        String shopId = container.getSelectedShopId();
        String rootId = container.getSelectedRootId();
        String visitTime = container.getShopTimeStamp();
        if ("1".equals(storageType)) {
            container.setShopEndTimeStamp(getCurrentDateTime());
        }
        String tradeLetter = DataHolder.getDataHolder().getTradeLetterData();
        String tradeLetterImage = DataHolder.getDataHolder().getTradeLetterImageData();

        long surveyId = MerchandiserDataDao.isMerchandiserDataExist(shopId, visitTime);
        if (surveyId > 0) {
            MerchandiserDataDao.updateMerchandisorDataItems(rootId, shopId, "" + container.getRemarksId(),
                    visitTime, container.getShopPictureTimeStamp(), container.getSelectedChillerImageTime(),
                    container.getSelectedChillerAfterImageTime(), container.getShopImage(),
                    container.getSelectedChillerImage(), null, storageType, container.getOffTakeDelivery(),
                    container.getSelectedCompetitionAvaiable(), container.getSelectedShopLongitude(),
                    container.getSelectedShoplatitude(), container.getSelectedChillerVerificationTAb(), "0",
                    container.getHangerAvailbility(), tradeLetter, tradeLetterImage, container.getRecieptImage(),
                    container.getShopEndTimeStamp(), container.getRouteType(), container.getMerchId(),
                    container.getSelectedReview(), container.getIsRedFlag());
        } else {
            surveyId = MerchandiserDataDao.insertMerchandisorDataItems(rootId, shopId, container.getSelectedChannelId(),
                    "" + container.getRemarksId(), visitTime, container.getShopPictureTimeStamp(),
                    container.getSelectedChillerImageTime(), container.getSelectedChillerAfterImageTime(),
                    container.getShopImage(), container.getSelectedChillerImage(), null, storageType,
                    container.getOffTakeDelivery(), container.getSelectedCompetitionAvaiable(),
                    container.getSelectedShopLongitude(), container.getSelectedShoplatitude(),
                    container.getSelectedChillerVerificationTAb(), "0", container.getHangerAvailbility(),
                    tradeLetter, tradeLetterImage, container.getRecieptImage(), container.getShopEndTimeStamp(),
                    container.getRouteType(), container.getMerchId(), container.getSelectedReview(),
                    container.getGps_status(), container.getConvertedShopStatus(), container.getIsRedFlag(),
                    container.getLandmark(), container.getArea(), container.getIsNewShop(),
                    container.getShopName(), container.getShopAddress());
        }
        container.setClientServeyId(surveyId);

        if ("1".equals(storageType) && surveyId > 0) {
            storePopTimes(container.getShopPop(), surveyId, 2);
            storePopTimes(container.getGondolaImages(), surveyId, 1);
        }
        LOG.debug("storeDataInDatabase " + storageType + " survey " + surveyId);
        return surveyId;
    }

    /** POP rows are data type 2 and gondola rows data type 1 in shop_pop_table. */
    private static void storePopTimes(ShopPOP pop, long surveyId, int dataType) {
        if (pop != null && (pop.getBeforeTime() != null || pop.getAfterTime() != null)) {
            MerchandiserDataDao.insertShopPops(null, null, pop.getBeforeTime(), pop.getAfterTime(),
                    "" + surveyId, dataType);
        }
    }

    /**
     * Starts the upload chain. The first sync of a login sends the single survey
     * (/app/single-survey-json: device status, check-ins, TPOSM loading, own attendance,
     * qualitative measures), whose answer then chains the saved shop surveys. Later syncs upload
     * the saved shops directly in the background, or open the pending list, which first sends
     * the attendance, in the foreground.
     */
    public static void syncDataInBackGround(Activity activity, boolean doInBackground) {
        if (!isNetworkAvailable(activity)) {
            if (!doInBackground) {
                Resources.getResources().showAlert(activity, activity.getString(R.string.network_error),
                        activity.getString(R.string.network_not_available));
            }
            return;
        }
        if (UserPreferences.getPreferences().isMemoryStatusSync(activity)) {
            if (doInBackground) {
                NetManger.uploadShopData(activity, true);
            } else {
                Resources.getResources().setSyncFlag(true);
                if (PROJECT_BUILD_TYPE == PROJECT_BUILD_QA) {
                    activity.startActivity(new Intent(activity, ShopsListSyncScreen.class));
                } else {
                    activity.startActivity(new Intent(activity, NonSyncShopsListScreen.class));
                }
            }
        } else {
            Surveyor surveyor = new Surveyor();
            surveyor.setId(parseInteger(UserPreferences.getPreferences().getUserId(activity)));
            DeviceStatus deviceStatus = NetManger.getDeviceMemoryStatus(activity);
            deviceStatus.setInstalledApplicationArrayList(getInstalledApps(activity));
            SingleSurveyData singleSurveyData = new SingleSurveyData();
            singleSurveyData.setSurveyor(surveyor);
            singleSurveyData.setDate(getCurrentTime(activity));
            singleSurveyData.setDeviceStatus(deviceStatus);
            singleSurveyData.setCheckInStatList(getCheckInStats(activity));
            singleSurveyData.setTposmLoadingList(LoadDataDao.getTPOSMLoadingSyncData());
            singleSurveyData.setAttendanceList(LoadDataDao.supervisorAttendanceList());
            singleSurveyData.setQualitativeMeasures(LoadDataDao.getQualitativeMeasureArrayList());
            NetManger.sendSingleSurveyRequest(activity, singleSurveyData, doInBackground);
        }
    }

    /**
     * Opens the home screen in place of the calling screen; callable from any thread. A user still on
     * the issued default password changes it first, and planogram images that wait for download on
     * the live build are fetched first, as the splash screen does.
     */
    public static void launchMainScreen(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Class<?> next = MainScreen.class;
                if ("Y".equals(UserPreferences.getPreferences().getDefaultPassword(activity))) {
                    next = ChangePasswordScreen.class;
                } else if (LoadDataDao.getPlanogramImages().size() > 0 && !MerchandiserDataDao.isPlanogramDownloaded()
                        && PROJECT_BUILD_TYPE.equalsIgnoreCase(PROJECT_BUILD_LIVE)) {
                    next = PlanogramStatusScreen.class;
                }
                activity.startActivity(new Intent(activity, next));
                activity.finish();
            }
        });
    }

    /**
     * Records the start or end time of a survey screen for the selected category: screenType is
     * one of Constants.SCREEN_TYPE_*, timeType Constants.START_TIME or END_TIME.
     */
    public static void saveSurveyTiming(Activity activity, int screenType, int timeType) {
        UploadAbleDataConteiner container = UploadAbleDataConteiner.getDataContainer();
        SurveyTiming timing = new SurveyTiming();
        if (container.getSelectedCategory() != null) {
            timing.setCategoryId(parseInteger(container.getSelectedCategory().getCategoryId()));
        }
        timing.setTypeId(container.getDataType());
        String time = getCurrentDateTime();
        boolean start = timeType == Constants.START_TIME;
        if (screenType == Constants.SCREEN_TYPE_AVAILABILITY) {
            if (start) timing.setAvailStartTime(time); else timing.setAvailEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
            if (start) timing.setPrimaryStartTime(time); else timing.setPrimaryEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
            if (start) timing.setSecondaryStartTime(time); else timing.setSecondaryEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_FACING) {
            if (start) timing.setFacingStartTime(time); else timing.setFacingEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_AVAILABILTY_COUNT) {
            if (start) timing.setAvailiblityCountStartTime(time); else timing.setAvailiblityCountEndTime(time);
        }
        MerchandiserDataDao.insertUpdateSurveyTiming(timing, parseInteger(container.getSelectedShopId()),
                parseInteger(container.getSelectedRootId()));
    }

    /** Removes the product data and category pictures of one asset type from the current survey. */
    public static void delAssetOldData(Activity activity, int assetTypeId) {
        int surveyId = UserPreferences.getPreferences().getSurveyId(activity);
        MerchandiserDataDao.deleteCategoryProductData(surveyId, assetTypeId, 0);
        MerchandiserDataDao.deleteCategoryImageData(surveyId, assetTypeId);
    }

    /** Removes the product data of one data type (1 = chillers) from the current survey. */
    public static void delOldProductData(Activity activity, int dataType) {
        int surveyId = UserPreferences.getPreferences().getSurveyId(activity);
        DatabaseConnection.open();
        DatabaseConnection.db.delete("product_data_table", "survey_id=? AND product_data_type=?",
                new String[]{"" + surveyId, "" + dataType});
        DatabaseConnection.close();
    }

    public static ArrayList<CheckInStat> getCheckInStats(Activity activity) {
        return LoadDataDao.getCheckInStats();
    }

    /** The labels of the applications the user installed. */
    public static ArrayList<String> getInstalledApps(Activity activity) {
        ArrayList<String> apps = new ArrayList<String>();
        PackageManager packageManager = activity.getPackageManager();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(String.valueOf(info.loadLabel(packageManager)));
            }
        }
        return apps;
    }

    /** The street address of a location, or null when it has no coordinates or none is found. */
    public static String getPinAddress(String latitude, String longitude) {
        if (isNullOrEmptyString(latitude) || isNullOrEmptyString(longitude) || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(NetManger.getInstance(), Locale.getDefault())
                    .getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    builder.append(", ");
                }
                builder.append(address.getAddressLine(i));
            }
            return builder.toString();
        } catch (Exception e) {
            LOG.debug("getPinAddress " + e);
            return null;
        }
    }

    public static int getThemeId(Context context) {
        String projectTitle = UserPreferences.getPreferences().getProjectTitle(context);
        if ("Cadbury".equalsIgnoreCase(projectTitle)) {
            return CADBURY_THEME;
        } else if ("PNG".equalsIgnoreCase(projectTitle)) {
            return PNG_THEME;
        }
        return 0;
    }

    /* ---------------------------------- dates ---------------------------------- */

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Today as yyyy-MM-dd, the form of route dates and of the route download date. */
    public static String getCurrentDate() {
        return format(DATE_FORMAT, new Date());
    }

    /** Today as yyyy-MM-dd, as stored in the attendance, qualitative and loading tables. */
    public static String getCurrentDateDatabaseFormat() {
        return format(DATE_FORMAT, new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss, which SQLite's date() and strftime() read. */
    public static String getCurrentDateTime() {
        return format(DATE_TIME_FORMAT, new Date());
    }

    /** The device time as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentTime(Context context) {
        return format(DATE_TIME_FORMAT, new Date());
    }

    /** Now for display, e.g. 05-03-2024 04:10 PM. */
    public static String getNewFormatDateTime() {
        return format("dd-MM-yyyy hh:mm a", new Date());
    }

    /** Today as e.g. "March 05, 2024", the form of the stored view date. */
    public static String getDate() {
        return new SimpleDateFormat("MMMM dd, yyyy").format(new Date());
    }

    /** Milliseconds since the start of today. */
    public static String getCurrentDayMiliSecond() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return "" + (System.currentTimeMillis() - midnight.getTimeInMillis());
    }

    /** Index into Root_Name of today's route. */
    public static int getCurrentDateRouteId(Context context) {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Parses the server date (yyyy-MM-dd HH:mm:ss or yyyy-MM-dd). A missing or unreadable date
     * gives the epoch, so it never lies ahead of the device clock.
     */
    public static Date getDateFromString(String date) {
        if (!isNullOrEmptyString(date)) {
            for (String pattern : new String[]{DATE_TIME_FORMAT, DATE_FORMAT}) {
                try {
                    return new SimpleDateFormat(pattern, Locale.US).parse(date.trim());
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
        }
        return new Date(0);
    }

    /** Parses a yyyy-MM-dd date; null when it is not one. */
    public static Date getStringToDate(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Brings a stored time to yyyy-MM-dd HH:mm:ss with a two-digit 24-hour hour, whether it was
     * written with a one-digit hour or in 12-hour form with AM/PM. Other text is returned as is.
     */
    public static String normalizeHours(String time) {
        String[] patterns = {"yyyy-MM-dd hh:mm:ss a", "yyyy-MM-dd H:mm:ss"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                parser.setLenient(false);
                return format(DATE_TIME_FORMAT, parser.parse(time.trim()));
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return time;
    }

    /* ---------------------------------- numbers ---------------------------------- */

    /** The integer in the text, or -1 when there is none. */
    public static int parseInteger(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /** The number in the text, or 0 when there is none. */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNullOrEmptyString(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** The value rounded to the given number of decimals, e.g. 7.456f and 2 give "7.46". */
    public static String round(float value, int decimalPlace) {
        return new java.math.BigDecimal(Float.toString(value))
                .setScale(decimalPlace, java.math.BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int roundValue(float value) {
        return Math.round(value);
    }

    /** Reads the big-endian int that CommunicationUtil.intToByteArray writes. */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public int PixelsToDip(Context context, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /* ---------------------------------- lists ---------------------------------- */

    public static String[] convertToStringArray(Vector<Remarks> remarks) {
        String[] titles = new String[remarks.size()];
        for (int i = 0; i < remarks.size(); i++) {
            titles[i] = remarks.get(i).getRemarkTitle();
        }
        return titles;
    }

    public static String[] convertChannelToStringArray(Vector<Chiller> channels) {
        String[] titles = new String[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            titles[i] = channels.get(i).getTitle();
        }
        return titles;
    }

    public static String[] convertChillerDataToStringArray(Vector chillers) {
        String[] titles = new String[chillers.size()];
        for (int i = 0; i < chillers.size(); i++) {
            titles[i] = ((Chiller) chillers.get(i)).getTitle();
        }
        return titles;
    }

    public static ArrayList<String> getStringFieldsList(ArrayList<Option> options) {
        ArrayList<String> titles = new ArrayList<String>();
        for (Option option : options) {
            titles.add(option.getTitle());
        }
        return titles;
    }

    /** The titles of complaint categories or complaint actions. */
    public static List<String> getStringList(ArrayList list) {
        List<String> titles = new ArrayList<String>();
        for (Object item : list) {
            if (item instanceof ComplaintCategories) {
                titles.add(((ComplaintCategories) item).getTitle());
            } else if (item instanceof ComplaintActions) {
                titles.add(((ComplaintActions) item).getTitle());
            } else {
                titles.add(String.valueOf(item));
            }
        }
        return titles;
    }

    private static final Comparator<Shop> SHOP_NAME_ORDER = new Comparator<Shop>() {
        @Override
        public int compare(Shop first, Shop second) {
            String a = first.shop_name == null ? "" : first.shop_name;
            String b = second.shop_name == null ? "" : second.shop_name;
            return a.compareToIgnoreCase(b);
        }
    };

    public static Vector<Shop> ascendingSort(Vector<Shop> shops) {
        if (shops != null) {
            Collections.sort(shops, SHOP_NAME_ORDER);
        }
        return shops;
    }

    public static Vector<Shop> descendingSort(Vector<Shop> shops) {
        if (shops != null) {
            Collections.sort(shops, Collections.reverseOrder(SHOP_NAME_ORDER));
        }
        return shops;
    }

    /** Nearest shop first; shops without coordinates go last. */
    public static Vector<Shop> sortListByDistance(Vector<Shop> shops, final Location location) {
        if (shops != null && location != null) {
            Collections.sort(shops, new Comparator<Shop>() {
                @Override
                public int compare(Shop first, Shop second) {
                    return Float.compare(distance(first, location), distance(second, location));
                }
            });
        }
        return shops;
    }

    private static float distance(Shop shop, Location location) {
        try {
            float[] result = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(shop.latitude), Double.parseDouble(shop.longitude), result);
            return result[0];
        } catch (Exception e) {
            return Float.MAX_VALUE;
        }
    }

    /** The score rows of the MTD ("MTDS") or previous-day ("PDS") scores of a merchandiser. */
    public ArrayList<Score> populateMerchandiserScore(Context context, MerchandiserEvaluationScore evaluationScore,
                                                      String scoreType) {
        ArrayList<Score> scores = new ArrayList<Score>();
        if (evaluationScore == null) {
            return scores;
        }
        com.brilalin.main.bo.EvaluationScore score = "MTDS".equals(scoreType)
                ? evaluationScore.getMtdScore() : evaluationScore.getPreviousDayScore();
        if (score != null) {
            scores.add(newScore("ISE Score", score.getIseScore()));
            scores.add(newScore(context.getString(R.string.productivity_visit_base_score), score.getProductivityScore()));
            scores.add(newScore(context.getString(R.string.productivity_unique_base_score), score.getProductivityUniqueScore()));
        }
        return scores;
    }

    public ArrayList<Score> populateSupervisorScore(Activity activity, SupervisorEvaluationScore evaluationScore,
                                                    String scoreType) {
        return populateMerchandiserScore(activity, evaluationScore, scoreType);
    }

    private static Score newScore(String title, int value) {
        Score score = new Score();
        score.setTitle(title);
        score.setScore("" + value);
        return score;
    }

    /* ---------------------------------- images ---------------------------------- */

    private static File getImageDirectory(Context context) {
        return context.getDir(IMAGE_DIRECTORY, Context.MODE_PRIVATE);
    }

    /** A picture by its full path, as returned by renameFile. */
    public static File loadImageFileObject(String path) {
        return new File(path == null ? "" : path);
    }

    /** A picture by its name in the app's picture directory. */
    public static File loadImageFileObject(Context context, String name) {
        return new File(getImageDirectory(context), name);
    }

    public static Bitmap loadImageFromStorage(Context context, String name) {
        return BitmapFactory.decodeFile(loadImageFileObject(context, name).getAbsolutePath());
    }

    /** A downloaded planogram by its image id. */
    public static Bitmap loadPlanogramFromStorage(String imageId, Context context) {
        return BitmapFactory.decodeFile(getPath(context) + imageId + ".png");
    }

    /** Writes the picture as a JPEG of quality COMPRESSION_RATE under the given name. */
    public static void saveCameraImage(Activity activity, Bitmap bitmap, String name) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(loadImageFileObject(activity, name));
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_RATE, out);
        } catch (IOException e) {
            LOG.error("saveCameraImage " + e);
        } finally {
            closeQuietly(out);
        }
    }

    /** Renames a stored picture, replacing any picture of the new name; returns its full path. */
    public static String renameFile(Activity activity, String oldName, String newName) {
        File from = loadImageFileObject(activity, oldName);
        File to = loadImageFileObject(activity, newName);
        if (to.exists()) {
            to.delete();
        }
        if (!from.renameTo(to)) {
            LOG.error("renameFile failed: " + oldName + " -> " + newName);
        }
        return to.getAbsolutePath();
    }

    public static boolean deleteImageFromStorage(Context context, String name) {
        return loadImageFileObject(context, name).delete();
    }

    public static void deleteImageDirectory(Activity activity) {
        File[] files = getImageDirectory(activity).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_RATE, out);
        return out.toByteArray();
    }

    /** Downloads a picture in the background into the picture directory under the given name. */
    public void downloadImageToInternalStorage(final Activity activity, final String imageUrl, final String name) {
        if (isNullOrEmptyString(imageUrl)) {
            return;
        }
        final File file = loadImageFileObject(activity, name);
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                OutputStream out = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    in = connection.getInputStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } catch (IOException e) {
                    LOG.error("downloadImageToInternalStorage " + e);
                    file.delete();
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                }
            }
        }).start();
    }

    /** The planogram directory, ending with "/". */
    public static String getPath(Context context) {
        return context.getDir("planogram", Context.MODE_PRIVATE).getAbsolutePath() + File.separator;
    }

    /** The app's Documents directory, ending with "/". */
    public static String getPDFFilePath(Context context) {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (directory == null) {
            directory = new File(context.getFilesDir(), Environment.DIRECTORY_DOCUMENTS);
        }
        directory.mkdirs();
        return directory.getAbsolutePath() + File.separator;
    }

    /** The zip file that backupDatabase writes. */
    public File getZipBackupDirectory(Context context) {
        return new File(context.getDir("backup", Context.MODE_PRIVATE), DATABASE_NAME + ".zip");
    }

    /** Zips the app's database into getZipBackupDirectory. */
    public void backupDatabase(Context context) {
        File database = context.getDatabasePath(DATABASE_NAME);
        ZipOutputStream zip = null;
        InputStream in = null;
        try {
            zip = new ZipOutputStream(new FileOutputStream(getZipBackupDirectory(context)));
            zip.putNextEntry(new ZipEntry(DATABASE_NAME));
            in = new FileInputStream(database);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                zip.write(buffer, 0, count);
            }
            zip.closeEntry();
        } catch (IOException e) {
            LOG.error("backupDatabase " + e);
        } finally {
            closeQuietly(in);
            closeQuietly(zip);
        }
    }

    public static void writeFileString(String content, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(content);
        } catch (IOException e) {
            LOG.error("writeFileString " + e);
        } finally {
            closeQuietly(writer);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }

    /* ---------------------------------- logs ---------------------------------- */

    /** Logs a long text in pieces that fit logcat's line limit. */
    public static void longLog(String tag, String message) {
        if (message == null) {
            return;
        }
        for (int start = 0; start < message.length(); start += 4000) {
            Log.d(tag, message.substring(start, Math.min(message.length(), start + 4000)));
        }
    }

    public String buildStackTraceString(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : elements) {
            builder.append(element.toString()).append('\n');
        }
        return builder.toString();
    }

    /* ---------------------------------- state ---------------------------------- */

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Forgets every stored preference (logout). */
    public void clearPreferences(Activity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
    }

    /* ---------------------------------- look ---------------------------------- */

    /** Text colour resource of a visited row. */
    public static int getVisitedTextColor(Context context) {
        return R.color.white;
    }

    /** Text colour resource of a row of a saved survey. */
    public static int getVisitedTextColor(Context context, AuditSurvey auditSurvey) {
        return R.color.white;
    }

    /** Background of a visited row. */
    public static Drawable getVisitedBackgroundDrawable(Context context) {
        return new ColorDrawable(context.getResources().getColor(R.color.green_bg));
    }

    /** Background of a row of a saved survey: green once synced, red while waiting for upload. */
    public Drawable getVisitedBackgroundDrawable(Context context, AuditSurvey auditSurvey) {
        if (auditSurvey.getSyncStatus() == 1) {
            return getVisitedBackgroundDrawable(context);
        }
        return new ColorDrawable(context.getResources().getColor(R.color.red));
    }

    /** Background of a row not visited yet. */
    public static Drawable getUnVisitedBackgroundColor(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /** Background resource of the chosen one of two buttons. */
    public int getVisitedMoldColor(Context context) {
        return R.color.green_bg;
    }

    /** Background resource of the button not chosen. */
    public int getUnVisitedMoldColor(Context context) {
        return R.color.dark_gray_color;
    }

    public ColorStateList setUpperHintColor(Context context, int color) {
        return ColorStateList.valueOf(color);
    }

    /* ---------------------------------- dialogs ---------------------------------- */

    /** Creates and keeps the progress dialog that the response listeners close with getpDialog. */
    public ProgressDialog createShowProgressDialog(Context context) {
        pDialog = new ProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault));
        pDialog.setMessage(context.getString(R.string.please_wait));
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        return pDialog;
    }

    public ProgressDialog getpDialog() {
        return pDialog;
    }

    /** The round progress dialog of a screen; the same dialog is returned until another screen asks. */
    public static Dialog getRoudProgressBar(Context context) {
        if (roundProgressBar == null || roundProgressContext != context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            roundProgressBar = dialog;
            roundProgressContext = context;
        }
        return roundProgressBar;
    }

    /** Alert shown when a list has no data. */
    public static void getVectorListAlert(Context context, Vector vector) {
        if (vector == null || vector.isEmpty()) {
            Resources.getResources().showAlert(context, context.getString(R.string.alert_title),
                    context.getString(R.string.data_not_available));
        }
    }

    public static void getArrayListListAlert(Context context, ArrayList list) {
        if (list == null || list.isEmpty()) {
            Resources.getResources().showAlert(context, context.getString(R.string.alert_title),
                    context.getString(R.string.data_not_available));
        }
    }

    public void showAlertDialog(Activity activity, String title, String message) {
        Resources.getResources().showAlert(activity, title, message);
    }

    public void showSettingsAlert(Activity activity) {
        Resources.getResources().showSettingsAlert(activity);
    }

    /** Asks before leaving a screen; Yes closes it. */
    public void showFieldExitAlert(final Activity activity, String title, String message) {
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_two_buttons, null);
        ((TextView) dialogLayout.findViewById(R.id.dialoug_title)).setText(title);
        ((TextView) dialogLayout.findViewById(R.id.alert_text)).setText(message);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogLayout).show();
        ((Button) dialogLayout.findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        ((Button) dialogLayout.findViewById(R.id.no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /** Lists the planned visits and reasons of an uncaptured shop that has been converted. */
    public static void showShopDetailDailogue(Activity activity, Object shopVisits) {
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.menuitem_dialog_view, null);
        ((TextView) dialogLayout.findViewById(R.id.collection_heading_text)).setText(R.string.uncaptured_visit);
        ArrayList<ShopVisit> visits = shopVisits instanceof ArrayList
                ? (ArrayList<ShopVisit>) shopVisits : new ArrayList<ShopVisit>();
        ((ListView) dialogLayout.findViewById(R.id.list)).setAdapter(new ShopDetailAdapter(activity, visits));
        new AlertDialog.Builder(activity).setView(dialogLayout)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
