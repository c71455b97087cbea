/*
 * Application subclass that acts as the process-wide gateway to the backend. It stores itself as a
 * singleton in onCreate, owns one lazily created Volley RequestQueue, and offers one method per
 * server endpoint under the base url. Most methods read ids from UserPreferences and the local
 * DAOs. They put them into a JSONObject body or a Gson-serialized headers entry, and pick image
 * files by composed names such as shop_<shopId>_<routeId>. Then they wrap everything in a
 * CustomRequest, HttpWorker or MultipartRequest with a listener model, set a retry policy and
 * enqueue through getInstance(), so onCreate must have run first. An older set of methods instead
 * starts an HTTPWorkerAsyncTask tagged with one of the request-type constants. State shared
 * between calls includes the upload counters in UploadAbleDataConteiner, the progress dialogs from
 * Utils, and the password that login stores in preferences for later authentication calls.
 */
package com.brilalin.main.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.evernote.android.job.JobManager;
import com.brilalin.main.blocbo.ImageData;
import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.AttendanceData;
import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.model.Message;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.SingleSurveyData;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.SyncModulesData;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.UpdateProfile;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.HangerVerification;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.blockbo.PopImages;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.model.AbnormalShopsModel;
import com.brilalin.main.model.AttendanceDataModel;
import com.brilalin.main.model.ChangePasswordModel;
import com.brilalin.main.model.CheckOutOfRouteModel;
import com.brilalin.main.model.CheckUpdateModel;
import com.brilalin.main.model.EvaluationScoreIseRequest;
import com.brilalin.main.model.EvaluationScoreRequest;
import com.brilalin.main.model.ImageDataModel;
import com.brilalin.main.model.MerchandiserListRequestModel;
import com.brilalin.main.model.NewSyncShopDataModel;
import com.brilalin.main.model.PenaltyScoreRequest;
import com.brilalin.main.model.ProductVisitBasedRequest;
import com.brilalin.main.model.RankingRequest;
import com.brilalin.main.model.RedFlagModel;
import com.brilalin.main.model.RefreshTokenModel;
import com.brilalin.main.model.RoutesModel;
import com.brilalin.main.model.ShopsDetailModel;
import com.brilalin.main.model.SignUpModel;
import com.brilalin.main.model.SingleSurveyDataModel;
import com.brilalin.main.model.SyncDataModel;
import com.brilalin.main.model.SyncFactory;
import com.brilalin.main.model.SyncHelperInterface;
import com.brilalin.main.model.SyncJsonModel;
import com.brilalin.main.model.SyncModel;
import com.brilalin.main.model.SyncReportRequestModel;
import com.brilalin.main.model.SyncShopDataModel;
import com.brilalin.main.model.TimeRequest;
import com.brilalin.main.model.UniqueBasedScoreRequest;
import com.brilalin.main.model.UpdateProfileModel;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.services.ShopImageRequest;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.Shop;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.CustomRequest;
import com.brilalin.main.utils.DeviceStatus;
import com.brilalin.main.utils.InputStreamVolleyRequest;
import com.brilalin.main.utils.JobCreater;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android creates one instance of this class per process before any activity starts. The mInstance
 * captured in onCreate is what every static send method reaches through getInstance().
 */
public class NetManger extends Application {
    /**
     * Set once in onCreate and never cleared. getInstance() returns null before that, so a static
     * sender called earlier would fail as soon as it tries to enqueue.
     */
    private static NetManger mInstance;
    /**
     * Request-type ids handed to HTTPWorkerAsyncTask.setOtherParam. Each is the previous plus one,
     * running from LOGIN_REQUEST 1 to HYPER_STAR_REQUEST 11, so inserting a new constant mid-chain
     * renumbers every constant after it.
     */
    public static final int LOGIN_REQUEST = 1;
    public static final int REFRESH_ROOT_REQUEST = LOGIN_REQUEST + 1;
    public static final int REFRESH_PRODUCTS_REQUEST = REFRESH_ROOT_REQUEST + 1;
    public static final int UPDATE_PROFILE_REQUEST = REFRESH_PRODUCTS_REQUEST + 1;
    public static final int UPLOAD_SHOP_DATA = UPDATE_PROFILE_REQUEST + 1;
    public static final int MERCHANDISOR_SHOP_DATA = UPLOAD_SHOP_DATA + 1;
    public static final int SUPERVISOR_UPLOAD_SHOP_DATA = MERCHANDISOR_SHOP_DATA + 1;
    public static final int REFRESH_PLANOGRAM_DATA = SUPERVISOR_UPLOAD_SHOP_DATA + 1;
    public static final int REFRESH_SHOP_REQUEST = REFRESH_PLANOGRAM_DATA + 1;
    public static final int UNCAPTURED_REFRESH_SHOP_REQUEST = REFRESH_SHOP_REQUEST + 1;
    public static final int HYPER_STAR_REQUEST = UNCAPTURED_REFRESH_SHOP_REQUEST + 1;
    /**
     * Timeouts are in milliseconds. DefaultRetryPolicy's defaults are one retry and backoff
     * multiplier 1. A request built with LIVE_TIME_OUT therefore waits 60000 ms, then retries with
     * 60000 + 60000 × 1 = 120000 ms, so a dead server is reported after about 180000 ms.
     */
    public static final int LIVE_TIME_OUT = 60000;
    public static final int LOCAL_TIME_OUT = 600000;
    /**
     * Alias of LIVE_TIME_OUT. The methods below pass LIVE_TIME_OUT directly, so changing this
     * value alone does not alter their retry policies.
     */
    public static final int REQUEST_TIME_OUT = LIVE_TIME_OUT;
    /**
     * Created on first use by getRequestQueue and shared by every request in the process.
     * cancelPendingRequests checks it for null, so cancelling before anything was sent does
     * nothing.
     */
    private RequestQueue mRequestQueue;


    /**
     * Password used by newSslSocketFactory to open the bundled BKS keystore. It must match the
     * password the raw keystore resource was written with, or load throws and the factory raises
     * AssertionError.
     */
    public static final char[] PASSWORD = "KEYSTORE_PASSWORD".toCharArray();
    /**
     * Default Volley tag. It is the simple name of Utils, "Utils", not of this class.
     * cancelPendingRequests(TAG) therefore cancels every request added without a tag or with an
     * empty one.
     */
    public static final String TAG = Utils.class.getSimpleName();
    /**
     * Base server address, read once when the class is initialised. Every endpoint path below is
     * appended to it, e.g. url + "/app/loadRoutes", so a change made later inside Utils is not
     * seen here.
     */
    public static final String url = Utils.getURL();



    /**
     * Network stack that installs the socket factory from newSslSocketFactory and the verifier
     * from getHostnameVerifier on each connection. If either setup step throws an Exception, the
     * exception is printed and the connection is returned with its defaults.
     */
    HurlStack hurlStack = new HurlStack() {
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            // The cast holds only for https URLs. A plain http URL yields an HttpURLConnection
            // that is not an HttpsURLConnection and throws ClassCastException here.
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
            try {
                httpsURLConnection.setSSLSocketFactory(newSslSocketFactory());
                httpsURLConnection.setHostnameVerifier(getHostnameVerifier());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return httpsURLConnection;

        }
    };

    /**
     * Builds a DeviceStatus snapshot of total and available RAM. It queries ActivityManager on
     * every call, so values reflect memory at call time and nothing is cached.
     */
    public static DeviceStatus getDeviceMemoryStatus(Context context) {
        // initialize large variable for available memory
        double AvailableMegs;
        DeviceStatus deviceStatus = new DeviceStatus();
        // initialize result
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // MemoryInfo reports bytes, and both values are divided by 1048576 (1024 × 1024) to get
        // MiB. The division is done on longs, so the fraction is dropped before the result reaches
        // the double: 3,500,000,000 bytes becomes 3337, not 3337.86.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // get memory info
        activityManager.getMemoryInfo(memoryInfo);
        // get available memory
        AvailableMegs = memoryInfo.availMem / 1048576L;
        deviceStatus.setTotalMemory(memoryInfo.totalMem / 1048576L);
        deviceStatus.setAvailableMemory(AvailableMegs);
        return deviceStatus;
    }

    /**
     * Shows an alert for a failed Volley call. If the server sent a body, it is parsed as Message
     * JSON and its title and description are shown. A body that is not valid Message JSON, or that
     * decodes to null, throws inside the try and falls back to the generic error/retry-later
     * alert. A response with no body at all, such as a timeout, gets the same generic alert.
     */
    public static void showResponceError(VolleyError error, Context context) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Gson gson = new Gson();
            try {
                // The body bytes are decoded with the platform default charset before Gson parses
                // them.
                String response = new String(error.networkResponse.data);
                Message message = gson.fromJson(response, Message.class);
                Resources.getResources().showAlert(context, message.getTitle(), message.getDescription());
            } catch (Exception e) {
                Resources.getResources().showAlert(context, context.getString(R.string.error),
                        context.getString(R.string.please_retry_later));
            }

        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.error), context.getString(R.string.please_retry_later));
        }
    }
    /**
     * MultiDex.install runs after super.attachBaseContext has set the base context it needs and
     * before onCreate. Classes in secondary dex files are therefore loadable by the time onCreate
     * and the first components run.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    /**
     * Drains every saved merchandiser survey, one per loop pass. Each survey is written through
     * the PNG sync helper, dumped as JSON to external storage, counted, and deleted. Then the next
     * saved survey is read.
     */
    public static void copyData(Context context) {
        AuditSurvey auditSurvey = null;
        Gson gson = new Gson();
        new JSONObject();
        auditSurvey = SyncDao.populateMerchandisorSavedData(context);
        // The loop ends only when populateMerchandisorSavedData returns null. It relies on
        // deleteFirstMerchandisor removing exactly the survey just read; if the delete leaves it
        // in place, the same survey is read again and the loop does not end.
        while (auditSurvey != null) {
            // A helper for format "PNG" and mode 2 is fetched from SyncFactory once per survey,
            // inside the loop.
            SyncHelperInterface syncHelperInterface = SyncFactory.getInstance("PNG", 2);
            try {
                // A failure in writeData is printed and ignored. The text dump, the counter
                // increment and the delete still happen for that survey.
                syncHelperInterface.writeData(context, auditSurvey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dump path is <external storage>/MMA/<shopId>.text, e.g. /MMA/812.text for shop
            // 812. Surveys for the same shop therefore share one file name.
            Utils.writeFileString(gson.toJson(auditSurvey), Environment.getExternalStorageDirectory().toString() + "/MMA/" + auditSurvey.getShop().getId() + ".text");
            // Adds one per drained survey to the shared counter in Resources. After draining three
            // surveys a caller sees the count raised by 3.
            Resources.getResources().setLessCount(Resources.getResources().getLessCount() + 1);
            MerchandiserDataDao.deleteFirstMerchandisor(auditSurvey.getClientSurveyId(), false);
            auditSurvey = SyncDao.populateMerchandisorSavedData(context);
        }
    }

    private HostnameVerifier getHostnameVerifier() {
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
        return hostnameVerifier;
    }




    /**
     * Builds a TLS socket factory whose trust store is the BKS keystore in res/raw/keystore.
     * Server certificates are checked against the certificates in that file rather than the
     * device's default store.
     */
    public SSLSocketFactory newSslSocketFactory() {
        try {
            KeyStore trusted = KeyStore.getInstance("BKS");
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.keystore);
            // The stream is closed in finally, so it is released even when the password is wrong
            // or the file is not a valid BKS store.
            try {
                trusted.load(in, PASSWORD);
            } finally {
                in.close();
            }

            // Uses the platform's default trust-manager algorithm, initialised from the loaded
            // keystore only.
            String TMF_ALGORITHM = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TMF_ALGORITHM);
            tmf.init(trusted);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. The null SecureRandom lets
            // the provider choose its default source.
            sslContext.init(null, tmf.getTrustManagers(), null);

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure (missing resource, wrong password, unsupported store type) becomes an
            // AssertionError. That is an Error, not an Exception, so the catch (Exception) in
            // hurlStack's createConnection does not catch it.
            throw new AssertionError(e);
        }
    }

    /**
     * Creates the queue lazily from the application context, so it is not tied to any activity's
     * lifetime. The method is not synchronized, so the first call should come from a single
     * thread.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Returns the Application stored by onCreate, or null before onCreate has run. The static
     * senders use it to enqueue requests. sendSingleSurveyRequest also uses it as a Context for
     * image lookups.
     */
    public static synchronized NetManger getInstance() {
        return mInstance;
    }

    /**
     * Tags the request so it can be cancelled as a group through cancelPendingRequests. A null or
     * empty tag falls back to TAG: "" becomes "Utils", while "Token" or "0" is kept.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Same as the two-argument form, always with the default TAG.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Cancels every queued or in-flight request carrying the tag, e.g. "Token" for the login,
     * authentication and token calls. Volley then does not deliver their responses to the
     * listeners.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton is stored first, so the job creator and the font setup below can already
        // reach getInstance().
        mInstance = this;
        // Registers the JobCreater factory with the Evernote JobManager. Scheduled jobs can then
        // be recreated from their tags after the process restarts.
        JobManager.create(this).addJobCreator(new JobCreater());
        // Installs Calligraphy as a ViewPump interceptor with Montserrat-Regular as the default
        // font. Views take this font unless a fontPath attribute overrides it. It applies only in
        // activities whose base context is wrapped by ViewPump.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    /**
     * Starts a planogram refresh on an HTTPWorkerAsyncTask with type REFRESH_PLANOGRAM_DATA (8).
     * Worker and listener are linked both ways before execute, so the task has a listener to
     * deliver to and the listener can reach the running task. URL and params were set through
     * setOtherParam; execute only receives an empty string.
     */
    public static void sendRefreshPlanogram(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/app/refresh-planograms?";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(REFRESH_PLANOGRAM_DATA, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");

    }

    /**
     * Supervisor login through the async worker with type LOGIN_REQUEST (1). The Context argument
     * is not used in this body.
     */
    public static void sendLoginRequest(Object object, DataListener dataListener, String[] params, Context context) {
        String strUrl = url + "/app/supervisor-login?";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(LOGIN_REQUEST, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }
    /**
     * Route refresh with type REFRESH_ROOT_REQUEST (2), using the same worker wiring as
     * sendRefreshPlanogram.
     */
    public static void sendRefreshRoutesRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/app/refresh-routes?";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(REFRESH_ROOT_REQUEST, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }

    /**
     * Shop load from /app/loadShops with type REFRESH_SHOP_REQUEST (9).
     */
    public static void sendShopRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/app/loadShops";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(REFRESH_SHOP_REQUEST, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }
    /**
     * Hits the same /app/loadShops path as sendShopRequest but tags the worker with
     * HYPER_STAR_REQUEST (11), so its result is reported under a different request type.
     */
    public static void sendUncapturedShopRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/app/loadShops";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(HYPER_STAR_REQUEST, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }

    /**
     * Product refresh with type REFRESH_PRODUCTS_REQUEST (3).
     */
    public static void sendRefreshProductsRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/app/refresh-products?";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(REFRESH_PRODUCTS_REQUEST, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }

    /**
     * Profile update through the async worker with type UPDATE_PROFILE_REQUEST (4). The overload
     * taking an UpdateProfile sends a multipart request to /updateProfile instead.
     */
    public static void sendUpdateProfileRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/new-update-profile";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(UPDATE_PROFILE_REQUEST, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }
    /**
     * Supervisor sync upload with type UPLOAD_SHOP_DATA (5).
     */
    public static void sendUploadDataRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/app/sync-supervisor";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(UPLOAD_SHOP_DATA, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }
    /**
     * Loads supervisor data with type MERCHANDISOR_SHOP_DATA (6).
     */
    public static void sendSupervisorLoadDataRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/supervisor-data";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(MERCHANDISOR_SHOP_DATA, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }
    /**
     * Uploads supervisor data with type SUPERVISOR_UPLOAD_SHOP_DATA (7).
     */
    public static void sendSupervisorUploadDataRequest(Object object, DataListener dataListener, String[] params) {
        String strUrl = url + "/upload-supervisor-data";
        HTTPWorkerAsyncTask httpWorker = new HTTPWorkerAsyncTask();
        httpWorker.setOtherParam(SUPERVISOR_UPLOAD_SHOP_DATA, params, strUrl);
        httpWorker.setDataListener(object, dataListener);
        dataListener.setHTTPWorker(httpWorker);
        httpWorker.execute("");
    }


    /**
     * Uploads attendance as one multipart POST. The JSON travels in the headers map and supervisor
     * photos as file parts, while the params JSONObject stays empty. The context must be an
     * Activity, because it is cast for the model. supervisorAttendances must be non-null, because
     * the image loop reads its size unconditionally.
     */
    public static void sendMerchandiserAttendanceRequest(Context context, ArrayList<MerchandiserAttendance> list,
                                                         ArrayList<SupervisorAttendance> supervisorAttendances) {
        AttendanceDataModel attendanceDataModel = new AttendanceDataModel((Activity) context);
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();

        String reqBody = "";
        // The attendance JSON is added only when there is at least one merchandiser record. With
        // an empty or null list the request still goes out, carrying only supervisor images.
        if (list != null && list.size() > 0) {
            AttendanceData attendanceData = new AttendanceData();
            attendanceData.setSupervisorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            attendanceData.setMerchandiserAttendances(list);
            attendanceData.setSupervisorAttendances(supervisorAttendances);
            reqBody = gson.toJson(attendanceData);
            headers.put("attendanceData", reqBody);
        }
        File file;
        // Each supervisor entry's photo is looked up as 24_<userId>_<date> and sent under its list
        // index: user 57's first entry becomes part supervisor_image_0. Entries with no stored
        // file are skipped, so the indexes in part names can have gaps.
        for (int i = 0; i < supervisorAttendances.size(); i++) {
            file = Utils.loadImageFileObject(context, "24_" + UserPreferences.getPreferences().getUserId(context)
                    + "_" + supervisorAttendances.get(i).getDate());
            if (file != null && file.exists())
                imageParams.put("supervisor_image_" + i, file);
        }
        String url = NetManger.url + "/app/sync-attendance";

        MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                params, attendanceDataModel, attendanceDataModel, imageParams, headers);
        attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(attendanceRequest);
        // The round progress bar is shown after enqueueing and is not dismissed here.
        // handleErrorMessage dismisses this same bar when an error is routed to it.
        Utils.getRoudProgressBar(context).show();
    }

    /**
     * Sends a supervisor single-survey upload. A null survey sends nothing and shows no progress.
     * The survey is given the loading-image list before serialization, so that list is part of the
     * JSON placed under singleSurveyData.
     */
    public static void sendSingleSurveyRequest(Context context, SingleSurveyData singleSurveyData, boolean doInBackground) {
        SingleSurveyDataModel singleSurveyDataModel = new SingleSurveyDataModel((Activity) context, doInBackground);
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();

        String reqBody = "";
        if (singleSurveyData != null) {
            singleSurveyData.setLoadingDataImageList(LoadDataDao.getLoadingImageList());
            reqBody = gson.toJson(singleSurveyData);
            headers.put("singleSurveyData", reqBody);
            Log.e("Sync data", reqBody);

            File file;
            ArrayList<SupervisorAttendance> list = LoadDataDao.supervisorAttendanceList();

            // Attendance photos use the same 24_<userId>_<date> file naming as
            // sendMerchandiserAttendanceRequest. Here the part name also carries the date:
            // attendenceImage_0_<date>.
            for (int i = 0; i < list.size(); i++) {
                file = Utils.loadImageFileObject(context, "24_" + UserPreferences.getPreferences().getUserId(context) +
                        "_" + list.get(i).getDate());
                if (file != null && file.exists())
                    imageParams.put("attendenceImage_" + i + "_" + list.get(i).getDate(), file);

            }

            // Stock images of type stock1 map to files prefixed 40_, any other type to 41_, each
            // followed by the user id and date. The part name is stock_ plus the image's path, so
            // two images with the same path overwrite each other in the map.
            ArrayList<Image> imageList = LoadDataDao.getLoadingImageList();
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    File imageFile;
                    if (imageList.get(i).getType().equals("stock1")) {
                        // These lookups use the Application from getInstance() as the Context, not
                        // the context passed in.
                        imageFile = Utils.loadImageFileObject(NetManger.getInstance(), "40_"
                                + UserPreferences.getPreferences().getUserId(NetManger.getInstance()) +
                                "_" + imageList.get(i).getDate());
                    } else {
                        imageFile = Utils.loadImageFileObject(NetManger.getInstance(), "41_"
                                + UserPreferences.getPreferences().getUserId(NetManger.getInstance()) +
                                "_" + imageList.get(i).getDate());
                    }
                    if (imageFile != null && imageFile.exists())
                        imageParams.put("stock_" + imageList.get(i).getPath(), imageFile);
                }
            }

            String url = NetManger.url + "/app/single-survey-json";
            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, singleSurveyDataModel, singleSurveyDataModel, imageParams, headers);
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(attendanceRequest);
            // With doInBackground true the upload runs without the progress bar. The same flag is
            // also handed to SingleSurveyDataModel.
            if (!doInBackground)
                Utils.getRoudProgressBar(context).show();
        }
    }


    /**
     * Requests the route list for the merchandiser currently selected in preferences, not for the
     * logged-in user, with review_type passed through. RoutesModel receives both the success and
     * the error callback.
     */
    public static void sendAllRouteRequest(Activity activity, String reviewType) {

        JSONObject params = new JSONObject();
        try {
            params.put("surveyorId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            params.put("review_type", reviewType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RoutesModel dataModel = new RoutesModel(activity);
        CustomRequest mCustomReq = new CustomRequest(activity, Request.Method.POST, url + "/app/loadRoutes", params, dataModel, dataModel);
        mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(mCustomReq);
        // The Utils progress dialog is shown after enqueueing and is not closed in this method.
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Same as sendAllRouteRequest plus a visits count, sent to /app/loadShopsUnvisited with
     * RoutesModel as the listener.
     */
    public static void sendUncapturedRequest(Activity activity, String reviewType, int visits) {

        JSONObject params = new JSONObject();
        try {
            params.put("surveyorId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            params.put("review_type", reviewType);
            params.put("visits", visits);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RoutesModel dataModel = new RoutesModel(activity);
        CustomRequest mCustomReq = new CustomRequest(activity, Request.Method.POST, url + "/app/loadShopsUnvisited", params, dataModel, dataModel);
        mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(mCustomReq);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Uploads complaint actions and the trade letter as one multipart POST tagged "0". That lets
     * cancelPendingRequests("0") cancel it apart from default-tagged traffic. Nothing is sent when
     * getSyncComplaintData is null. The whole SyncModulesData, not only the complaint part, is
     * serialized into the data header.
     */
    public static void sendComplaintDataRequest(SyncModulesData syncModulesData, Context context) {

        SyncModel syncModel = new SyncModel((Activity) context);
        Map<String, String> headers = new HashMap<>();
        Map<String, File> imageParams = new HashMap<>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();

        String reqBody = "";
        SyncComplaintData syncComplaintData = syncModulesData.getSyncComplaintData();
        SyncTradeLetter tradeLetter = syncModulesData.getSyncTradeLetter();
        if (syncComplaintData != null) {
            // Only actions with an image are looked up. The stored file is named
            // complaintImage_<shop>_<route>_<action>_<category>, but the part is named
            // complaintImage_<action>_<shop>_<route>_<category>. For example, file
            // complaintImage_9_3_41_2 goes up as part complaintImage_41_9_3_2.
            for (ComplaintActions complaintActions : syncComplaintData.getComplaintActionList()) {
                if (complaintActions.getImage() != null) {
                    File file = Utils.loadImageFileObject(context, "complaintImage_" +
                            syncComplaintData.getShopId() + "_" + syncComplaintData.getRouteId() + "_" +
                            complaintActions.getId() + "_" + complaintActions.getComplaintCategoryId());
                    if (file.exists())
                        imageParams.put("complaintImage_" +
                                complaintActions.getId() + "_" + syncComplaintData.getShopId() + "_" +
                                syncComplaintData.getRouteId() + "_" + complaintActions.getComplaintCategoryId(), file);
                }
            }
            // The JSON is built after the complaint images are gathered, but the files are not
            // part of it. They travel only in imageParams.
            reqBody = gson.toJson(syncModulesData);
            headers.put("data", reqBody);

            // The trade letter image is added only when its remark is exactly "Y".
            // getSyncTradeLetter must be non-null whenever complaint data is present, because it
            // is dereferenced here.
            if (tradeLetter.getRemark() != null && tradeLetter.getRemark().equals("Y")) {
                File file = Utils.loadImageFileObject(context, "tradeLetterImage_" + syncComplaintData.getShopId() + "_" + syncComplaintData.getRouteId());
                if (file.exists())
                    imageParams.put("tradeLetterImage", file);
            }
            String url = NetManger.url + "/sync-modules-data";

            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, syncModel, syncModel, imageParams, headers);
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(attendanceRequest, "0");

        }
    }



    /**
     * Uploads one tertiary survey with its shop, group and tertiary images; a null survey sends
     * nothing. Files are found by shop and route but sent under names keyed by shop or group only.
     * For example, file shop_9_3 becomes part shop_9, and file 16_9_3 becomes tertiary_9.
     */
    public static void sendDataSyncRequest(Context context, TertiarySurvey tertiarySurvey) {
        SyncDataModel syncDataModel = new SyncDataModel((Activity) context);
        Map<String, String> headers = new HashMap<>();
        Map<String, File> imageParams = new HashMap<>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();
        String reqBody = "";
        if (tertiarySurvey != null) {
            reqBody = gson.toJson(tertiarySurvey);
            headers.put("syncData", reqBody);
            File file = Utils.loadImageFileObject(context, "shop_"
                    + tertiarySurvey.getShopId() + "_" + tertiarySurvey.getRouteId());
            if (file.exists())
                imageParams.put("shop_"
                        + tertiarySurvey.getShopId(), file);
            // Group images are looked up only when group data exists. File
            // 15_<shop>_<route>_<group>, e.g. 15_9_3_7, is sent as part group_7.
            if (tertiarySurvey.getTertiaryGroupData() != null) {
                for (TertiaryGroupData data : tertiarySurvey.getTertiaryGroupData()) {
                    File file1 = Utils.loadImageFileObject(context, "15_"
                            + tertiarySurvey.getShopId() + "_" + tertiarySurvey.getRouteId() + "_" + data.getGroupId());

                    if (file1.exists()) {
                        imageParams.put("group_" + data.getGroupId(), file1);
                    }
                }
            }

            File file1 = Utils.loadImageFileObject(context, "16_" +
                    tertiarySurvey.getShopId() + "_" + tertiarySurvey.getRouteId());
            if (file1.exists())
                imageParams.put("tertiary_" +
                        tertiarySurvey.getShopId(), file1);

            String url = NetManger.url + "/sync-tertiary-data";
            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, syncDataModel, syncDataModel, imageParams, headers);
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The progress counters are set before enqueueing. With 5 unsynced shops the total
            // becomes 5 and the remaining count 4, treating this upload as already done.
            int count = LoadDataDao.getNonSyncShopsCount();
            UploadAbleDataConteiner.getDataContainer().setTotalShopCount(count);
            UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(count - 1);
            NetManger.getInstance().addToRequestQueue(attendanceRequest);
        }
    }



    /**
     * Fetches abnormal-shop data for the logged-in user's id, not the selected merchandiser's, and
     * shows a progress dialog.
     */
    public static void sendAbnormalShops(Activity activity) {

        JSONObject params = new JSONObject();
        try {
            params.put("surveyorId", UserPreferences.getPreferences().getUserId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbnormalShopsModel abnormalShopsModel = new AbnormalShopsModel(activity);
        CustomRequest mCustomReq = new CustomRequest(activity, Request.Method.POST, url + "/app/abnormalShopsData",
                params, abnormalShopsModel, abnormalShopsModel);
        mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(mCustomReq);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Uploads the next saved merchandiser survey with its images in one multipart POST to
     * /app/json-sync. Each call sends at most one survey, the one populateMerchandisorSavedData
     * returns. With no survey left nothing is uploaded. The exception is a foreground call with
     * debug flag Y, which starts the database-export handshake instead.
     */
    public static void uploadShopData(Context context, boolean doInBackground) {
        SyncShopDataModel syncShopDataModel = new SyncShopDataModel(context, doInBackground);
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();

        AuditSurvey auditSurvey = SyncDao.populateMerchandisorSavedData(context);

        // Share-of-shelf, TPOSM and expiry lists are attached before writeData, so the helper sees
        // the full survey. writeData also runs when the survey is null. Any exception there is
        // printed and the upload continues.
        SyncHelperInterface syncHelperInterface = SyncFactory.getInstance("PNG", 2);
        try {
            if (auditSurvey != null) {
                auditSurvey.setShareOfShelfItemList(SyncDao.getShareOfShelfItemArrayList(auditSurvey.getClientSurveyId()));
                auditSurvey.setTposmDeploymentList(MerchandiserDataDao.getTposmDeployment(auditSurvey.getClientSurveyId()));
                auditSurvey.setExpireProductList(SyncDao.getExpireProductList(auditSurvey.getClientSurveyId()));
            }
            syncHelperInterface.writeData(context, auditSurvey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String reqBody = "";
        if (auditSurvey != null) {
            // Version, IMEI and the category image list are set before serialization. The
            // audit_survey header is built from the object as it is at toJson, so fields changed
            // afterwards are not sent.
            auditSurvey.setVersion("1.6.7_1.1");
            auditSurvey.setImei(Resources.getResources().getPhoneIME(context));
            ArrayList<CategoryImage> categoryImages = LoadDataDao.getCategoryImageListItems(auditSurvey.getClientSurveyId());
            auditSurvey.setImageList(categoryImages);
            reqBody = gson.toJson(auditSurvey);
            headers.put("audit_survey", reqBody);
            Utils.longLog("audit_survey",reqBody);
            // remarks 4 and 5 carry no images
            if (auditSurvey.getRemarkId() != 4 && auditSurvey.getRemarkId() != 5) {
                // The shop photo goes up for every remark that reaches this point. All the further
                // image groups below are collected only when the remark id is 1.
                File shopFile = Utils.loadImageFileObject(context, "shop_"
                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                if (shopFile.exists())
                    imageParams.put("shop_"
                            + auditSurvey.getShop().getId(), shopFile);
                if (auditSurvey.getRemarkId() == 1) {
                    if(categoryImages.size()>0){
                        for (CategoryImage categoryImage:categoryImages){
                            // Category images follow one of three naming paths. The hair-care
                            // asset type always uses subCategory_<shop>_<route>_<productCategory>.
                            // Other types use that same name when productCategoryId is positive,
                            // and otherwise category_<shop>_<route>_<assetTypeCategory>. For
                            // example, a non-hair-care row with product category 0 and asset type
                            // 5 looks for category_9_3_5_before and category_9_3_5_after.
                            if (categoryImage.getAssetTypeCategryId() == Utils.parseInteger(Constants.HAIR_CARE)) {
                                File file_before = Utils.loadImageFileObject(context, "subCategory_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                        + "_before");
                                if (file_before.exists())
                                    imageParams.put("subCategory_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                            + "_before", file_before);
                                File file_after = Utils.loadImageFileObject(context, "subCategory_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after");
                                if (file_after.exists())
                                    imageParams.put("subCategory_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after", file_after);
                            }else {
                                if (categoryImage.getProductCategoryId() > 0) {
                                    File file_before = Utils.loadImageFileObject(context, "subCategory_" +
                                            auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                            categoryImage.getProductCategoryId() + "_before");
                                    if (file_before.exists())
                                        imageParams.put("subCategory_" +
                                                auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                                categoryImage.getProductCategoryId() + "_before", file_before);
                                    File file_after = Utils.loadImageFileObject(context, "subCategory_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() +
                                            "_after");
                                    if (file_after.exists())
                                        imageParams.put("subCategory_"
                                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after", file_after);
                                } else {
                                    File file_before = Utils.loadImageFileObject(context, "category_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId()
                                            + "_before");
                                    if (file_before.exists())
                                        imageParams.put("category_"
                                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId()
                                                + "_before", file_before);
                                    File file_after = Utils.loadImageFileObject(context, "category_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId() + "_after");
                                    if (file_after.exists())
                                        imageParams.put("category_"
                                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId() + "_after", file_after);
                                }
                            }
                        }
                    }
                    // The chiller list is read by shop and route passed as strings. Each chiller
                    // contributes before, after and verification-code images, all named by shop,
                    // route and chiller id.
                    ArrayList<ShopChillerList> chillerLists = LoadDataDao.getShopChiller(auditSurvey.getShop().getId() + "", auditSurvey.getRouteId() + "");
                    if (chillerLists != null && chillerLists.size() != 0) {

                        for (ShopChillerList chillerList : chillerLists) {
                            File file_before = Utils.loadImageFileObject(context, "chiller_"
                                    + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() +
                                    "_before");
                            if (file_before.exists())
                                imageParams.put("chiller_" + auditSurvey.getShop().getId() + "_" +
                                        auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_before"
                                        , file_before);
                            File file_after = Utils.loadImageFileObject(context, "chiller_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_after");
                            if (file_after.exists())
                                imageParams.put("chiller_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        chillerList.getShopChillerId() + "_after"
                                        , file_after);
                            File chillerCodeImage = Utils.loadImageFileObject(context, "chillerVerificcationCode_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId());
                            if (chillerCodeImage.exists()) {
                                imageParams.put("chillerVerificcationCode_" + auditSurvey.getShop().getId() + "_" +
                                        auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId(), chillerCodeImage);
                            }
                            ArrayList<Picture> chillerImages = LoadDataDao.getChillerImage(chillerList.getShopChillerId(), auditSurvey.getRouteId() + "",
                                    auditSurvey.getShop().getId() + "");
                            // Depth images are sent only for chiller remark ids 62, 68 and 64. The
                            // counter advances only for pictures that have a time, so file numbers
                            // follow the timed pictures. With pictures timed [t1, none, t3], files
                            // _1 and _2 are read and sent as ..._1_t1 and ..._2_t3.
                            if (Utils.parseInteger(chillerList.getShopChillerRemakrId()) == 62 ||
                                    Utils.parseInteger(chillerList.getShopChillerRemakrId()) == 68 ||
                                    Utils.parseInteger(chillerList.getShopChillerRemakrId()) == 64) {
                                int counter = 1;
                                for (Picture picture : chillerImages) {
                                    if (picture.getPictureTime() != null) {
                                        File chillerDepthImage = Utils.loadImageFileObject(context, "chillerDepthImage_" + auditSurvey.getShop().getId() + "_" +
                                                auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_" + counter);
                                        if (chillerDepthImage.exists()) {
                                            imageParams.put("chillerDepthImage_" + auditSurvey.getShop().getId() + "_" +
                                                    auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_" + counter + "_" + picture.getPictureTime(), chillerDepthImage);
                                        }
                                        counter++;
                                    }
                                }
                            }
                        }
                    }
                    // Here the complaint image uses the same shop_route_action_category order for
                    // both the file and the part name, unlike sendComplaintDataRequest.
                    if (auditSurvey.getComplaintActionList() != null) {
                        for (ComplaintActions complaintActions : auditSurvey.getComplaintActionList()) {
                            if (complaintActions.getImage() != null) {
                                File file = Utils.loadImageFileObject(context, "complaintImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + complaintActions.getId() + "_" +
                                        complaintActions.getComplaintCategoryId());
                                if (file.exists())
                                    imageParams.put("complaintImage_" +
                                            auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + complaintActions.getId() + "_" +
                                            complaintActions.getComplaintCategoryId(), file);
                            }
                        }
                    }
                    // The trade letter image goes under the fixed part name tradeLetterImage when
                    // its remark is "Y". The null checks cover a survey with no trade letter.
                    if (auditSurvey.getSyncTradeLetter() != null && auditSurvey.getSyncTradeLetter().getRemark() != null &&
                            auditSurvey.getSyncTradeLetter().getRemark().equals("Y")) {
                        File file = Utils.loadImageFileObject(context, "tradeLetterImage_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (file.exists())
                            imageParams.put("tradeLetterImage", file);
                    }
                    // Secondary displays are found by display number in files
                    // 17_<shop>_<route>_<displayNo> but sent under the image time and category id.
                    // getSecondaryList must be non-null, and any display with a stored file must
                    // have a non-null image.
                    if (auditSurvey.getSecondaryList().size() > 0) {
                        for (SecondaryDisplay secondaryDisplay : auditSurvey.getSecondaryList()) {
                            File file = Utils.loadImageFileObject(context, "17_"
                                    + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_"
                                    + secondaryDisplay.getDisplayNo());
                            if (file.exists())
                                imageParams.put("secondaryImage_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_"
                                        + secondaryDisplay.getImage().getTime() + "_" + secondaryDisplay.getCategoryId(), file);
                        }
                    }
                    // Hanger verifications send before and after images for each type id.
                    // getHangerList must be non-null.
                    if (auditSurvey.getHangerList().size() > 0) {
                        for (HangerVerification hangerVerification : auditSurvey.getHangerList()) {
                            File file_before = Utils.loadImageFileObject(context, "hanger_"
                                    + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + hangerVerification.getTypeId() + "_before");
                            if (file_before.exists())
                                imageParams.put("hanger_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() +
                                        "_" + hangerVerification.getTypeId() + "_before", file_before);
                            File file_after = Utils.loadImageFileObject(context, "hanger_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + hangerVerification.getTypeId() + "_after");
                            if (file_after.exists())
                                imageParams.put("hanger_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        hangerVerification.getTypeId() + "_after", file_after);
                        }
                    }

                    // Additional pictures are listed by the DAO without reference to this survey.
                    // The file name includes this survey's client survey id, so only pictures
                    // taken for it are found. The part name moves the category id after shop and
                    // route.
                    ArrayList<AdditionalPicture> additionalPictures = LoadDataDao.getAdditionalPictureInfo(context);
                    for (AdditionalPicture picture : additionalPictures) {
                        File additionalPicture = Utils.loadImageFileObject(context, "additionalPicture_" + picture.getCategoryId() + "_" + auditSurvey.getShop().getId() + "_" +
                                auditSurvey.getRouteId() + "_" + auditSurvey.getClientSurveyId());
                        if (additionalPicture.exists()) {
                            imageParams.put("additionalPicture_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + picture.getCategoryId() + "_" + auditSurvey.getClientSurveyId(), additionalPicture);
                        }
                    }
                    PopImages images = new PopImages();
                    images.setIsDDAvalible(UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());
                    // POP photos are stored as 4_<shop>_<route> (before) and 5_<shop>_<route>
                    // (after). They are sent as popImage_<shop>_<route>_before and _after, only
                    // when the survey records a POP image.
                    if (auditSurvey.getPopImage() != null) {
                        File pop_image_before = Utils.loadImageFileObject(context, "4_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (pop_image_before.exists())
                            imageParams.put("popImage_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_before", pop_image_before);

                        File pop_image_after = Utils.loadImageFileObject(context, "5_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (pop_image_after.exists())
                            imageParams.put("popImage_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_after", pop_image_after);
                    }

                    // Gondola photos follow the same pattern, with files 31_ (before) and 32_
                    // (after) sent as gondola_<shop>_<route>_before and _after.
                    if (auditSurvey.getGondolaImage() != null) {
                        File gondola_image_before = Utils.loadImageFileObject(context, "31_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (gondola_image_before.exists())
                            imageParams.put("gondola_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_before", gondola_image_before);

                        File gondola_image_after = Utils.loadImageFileObject(context, "32_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (gondola_image_after.exists())
                            imageParams.put("gondola_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_after", gondola_image_after);
                    }

                    // Market-intelligence files are named by client survey id and category,
                    // 25_<survey>_<category>, but sent under shop, route and category.
                    if (auditSurvey.getMarketIntelligenceImagesList() != null && auditSurvey.getMarketIntelligenceImagesList().size() > 0) {
                        for (MarketIntelligenceImages images1 : auditSurvey.getMarketIntelligenceImagesList()) {
                            File marketIntelligence = Utils.loadImageFileObject(context, "25_" + auditSurvey.getClientSurveyId() + "_" +
                                    images1.getCategoryId());
                            if (marketIntelligence.exists()) {
                                imageParams.put("marketIntelligenceImage_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        images1.getCategoryId(), marketIntelligence);
                            }
                        }
                    }
                    // Question images are keyed by shop, route, asset type category, question
                    // category, question and option ids. The key is the same for file and part, so
                    // each answered option carries its own image.
                    if (auditSurvey.getMerchandiserQuestionDetailList() != null && auditSurvey.getMerchandiserQuestionDetailList().size() > 0) {
                        for (MerchandiserQuestionDetail merchandiserQuestionDetail : auditSurvey.getMerchandiserQuestionDetailList()) {
                            File questionFile = Utils.loadImageFileObject(context, "questionImage_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + merchandiserQuestionDetail.getAsseTypeCategoryId() + "_" +
                                    merchandiserQuestionDetail.getQuestionCategoryId() + "_" + merchandiserQuestionDetail.getQuestionId() + "_" + merchandiserQuestionDetail.getOptionId());
                            if (questionFile.exists()) {
                                imageParams.put("questionImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + merchandiserQuestionDetail.getAsseTypeCategoryId() + "_" +
                                        merchandiserQuestionDetail.getQuestionCategoryId() + "_" + merchandiserQuestionDetail.getQuestionId() + "_" + merchandiserQuestionDetail.getOptionId(), questionFile);
                            }
                        }
                    }
                    // Shelf, TPOSM and expiry photos are one per survey, looked up by client
                    // survey id; the asset-tracking photo is looked up by shop and route. The
                    // TPOSM parts use fixed names. Expiry files expireImage_2_<survey> and
                    // expireImage_3_<survey> are sent as expireImage2_<survey> and
                    // expireImage3_<survey>.
                    File preShelfImage = Utils.loadImageFileObject(context, "preShelfImage_"
                            + auditSurvey.getClientSurveyId());

                    if (preShelfImage.exists())
                        imageParams.put("preShelfImage_"
                                + auditSurvey.getClientSurveyId(), preShelfImage);

                    File postShelfImage = Utils.loadImageFileObject(context, "postShelfImage_"
                            + auditSurvey.getClientSurveyId());

                    if (postShelfImage.exists())
                        imageParams.put("postShelfImage_"
                                + auditSurvey.getClientSurveyId(), postShelfImage);



                    File fixlineFile = Utils.loadImageFileObject(context, "ShelfImage_"
                            + auditSurvey.getClientSurveyId());

                    if (fixlineFile.exists())
                        imageParams.put("ShelfImage_"
                                + auditSurvey.getClientSurveyId(), fixlineFile);

                    File firstTposmDeploymentFile = Utils.loadImageFileObject(context, "firstTposmImage_"
                            + auditSurvey.getClientSurveyId());

                    if (firstTposmDeploymentFile.exists())
                        imageParams.put("firstTposmImage", firstTposmDeploymentFile);

                    File secondTposmDeploymentFile = Utils.loadImageFileObject(context, "secondTposmImage_"
                            + auditSurvey.getClientSurveyId());

                    if (secondTposmDeploymentFile.exists())
                        imageParams.put("secondTposmImage", secondTposmDeploymentFile);

                    File expireImage = Utils.loadImageFileObject(context, "expireImage_"
                            + auditSurvey.getClientSurveyId());

                    if (expireImage.exists())
                        imageParams.put("expireImage_"
                                + auditSurvey.getClientSurveyId(), expireImage);

                    File expireImage2 = Utils.loadImageFileObject(context, "expireImage_2_"
                            + auditSurvey.getClientSurveyId());

                    if (expireImage2.exists())
                        imageParams.put("expireImage2_"
                                + auditSurvey.getClientSurveyId(), expireImage2);

                    File expireImage3 = Utils.loadImageFileObject(context, "expireImage_3_"
                            + auditSurvey.getClientSurveyId());

                    if (expireImage3.exists())
                        imageParams.put("expireImage3_"
                                + auditSurvey.getClientSurveyId(), expireImage3);
                    File trackingAsset = Utils.loadImageFileObject(context, "300_"
                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                    if (trackingAsset.exists())
                        imageParams.put("assetTrackingImage_" + auditSurvey.getClientSurveyId(), trackingAsset);
                }
            }
            String url = NetManger.url + "/app/json-sync";
            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, syncShopDataModel, syncShopDataModel, imageParams, headers);
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The counters in UploadAbleDataConteiner are set right before enqueueing. The total
            // is the unsynced count including this survey, and the remaining count is one less.
            int count = LoadDataDao.getNonSyncShopsCount();
            UploadAbleDataConteiner.getDataContainer().setTotalShopCount(count);
            UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(count - 1);
            NetManger.getInstance().addToRequestQueue(attendanceRequest);
        } else {
            // Reached only when no saved survey remains. A foreground run with debug flag Y then
            // calls sendUploadAuthenticationRequest. Its success handler backs up the database and
            // uploads it.
            if (UserPreferences.getPreferences().getDebugFlag(context).equals("Y") && !doInBackground) {
                ///UPLOAD AUTHENTICATION CHECK METHOD
                NetManger.getInstance().sendUploadAuthenticationRequest(context);
            }
        }

    }

    /**
     * Sends each pending image record as its own multipart request to /app/image-sync, passing its
     * local and server survey ids to MultipartRequest. An empty list queues nothing. All requests
     * share one ImageDataModel listener and one empty headers map.
     */
    public static void syncImageData(Context context, boolean doInBackground){
        Map<String, String> headers = new HashMap<>();
        ImageDataModel imageDataModel = new ImageDataModel(context, doInBackground);
        JSONObject params = new JSONObject();
        // Utils.parseInteger("0") selects the rows still marked with status 0, the value
        // newUploadShopData stores for every new image row.
        Vector<ImageData> surveyImages =  MerchandiserDataDao.getImageDataList(context, Utils.parseInteger("0"));
        for (ImageData imageData: surveyImages){
            HashMap<String, File> imageParams = new HashMap<>();
            // Each request carries exactly one part, named by the stored key, with the file at the
            // stored absolute path. For example, key shop_9 might point at the file that was
            // stored as shop_9_3.
            imageParams.put(imageData.getKey(), Utils.loadImageFileObject(imageData.getUrl()));
            String url = NetManger.url + "/app/image-sync";
            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, imageDataModel, imageDataModel, imageParams, headers, imageData.getSurveyId(), imageData.getServerSurveyId());
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(attendanceRequest);
        }
    }

    /**
     * Two-phase variant of uploadShopData. The survey JSON goes to /app/data-sync with no files,
     * and every image it would have attached is recorded as a pending ImageData row. When no saved
     * survey remains, syncImageData runs in background mode to push those rows, so images follow
     * after all survey data.
     */
    public static void newUploadShopData(Context context, boolean doInBackground){
        NewSyncShopDataModel syncShopDataModel = new NewSyncShopDataModel(context, doInBackground);
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();
        AuditSurvey auditSurvey = SyncDao.populateMerchandisorSavedData(context);

        // Same enrichment and writeData step as uploadShopData, with the same print-and-continue
        // handling of failures.
        SyncHelperInterface syncHelperInterface = SyncFactory.getInstance("PNG", 2);
        try {
            if (auditSurvey != null) {
                auditSurvey.setShareOfShelfItemList(SyncDao.getShareOfShelfItemArrayList(auditSurvey.getClientSurveyId()));
                auditSurvey.setTposmDeploymentList(MerchandiserDataDao.getTposmDeployment(auditSurvey.getClientSurveyId()));
                auditSurvey.setExpireProductList(SyncDao.getExpireProductList(auditSurvey.getClientSurveyId()));
            }
            syncHelperInterface.writeData(context, auditSurvey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String reqBody = "";
        if (auditSurvey != null) {
            // The survey fields and the image collection from here on mirror uploadShopData. A
            // change to any image naming rule has to be made in both methods for the two upload
            // paths to send the same names.
            auditSurvey.setVersion("1.6.7_1.1");
            auditSurvey.setImei(Resources.getResources().getPhoneIME(context));
            ArrayList<CategoryImage> categoryImages = LoadDataDao.getCategoryImageListItems(auditSurvey.getClientSurveyId());

            auditSurvey.setImageList(categoryImages);
            reqBody = gson.toJson(auditSurvey);
            headers.put("audit_survey", reqBody);
            Utils.longLog("audit_survey", reqBody);
            // remarks 4 and 5 carry no images
            if (auditSurvey.getRemarkId() != 4 && auditSurvey.getRemarkId() != 5) {
                File shopFile = Utils.loadImageFileObject(context, "shop_"
                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                if (shopFile.exists())
                    imageParams.put("shop_"
                            + auditSurvey.getShop().getId(), shopFile);
                if (auditSurvey.getRemarkId() == 1) {

                    if(categoryImages.size()>0){
                        for (CategoryImage categoryImage:categoryImages){
                            if (categoryImage.getAssetTypeCategryId() == Utils.parseInteger(Constants.HAIR_CARE)) {
                                File file_before = Utils.loadImageFileObject(context, "subCategory_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                        + "_before");
                                if (file_before.exists())
                                    imageParams.put("subCategory_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                            + "_before", file_before);
                                File file_after = Utils.loadImageFileObject(context, "subCategory_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after");
                                if (file_after.exists())
                                    imageParams.put("subCategory_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after", file_after);
                            }else {
                                if (categoryImage.getProductCategoryId() > 0) {
                                    File file_before = Utils.loadImageFileObject(context, "subCategory_" +
                                            auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                            categoryImage.getProductCategoryId() + "_before");
                                    if (file_before.exists())
                                        imageParams.put("subCategory_" +
                                                auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                                categoryImage.getProductCategoryId() + "_before", file_before);
                                    File file_after = Utils.loadImageFileObject(context, "subCategory_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() +
                                            "_after");
                                    if (file_after.exists())
                                        imageParams.put("subCategory_"
                                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after", file_after);
                                } else {
                                    File file_before = Utils.loadImageFileObject(context, "category_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId()
                                            + "_before");
                                    if (file_before.exists())
                                        imageParams.put("category_"
                                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId()
                                                + "_before", file_before);
                                    File file_after = Utils.loadImageFileObject(context, "category_"
                                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId() + "_after");
                                    if (file_after.exists())
                                        imageParams.put("category_"
                                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId() + "_after", file_after);
                                }
                            }


                        }
                    }
                    ArrayList<ShopChillerList> chillerLists = LoadDataDao.getShopChiller(auditSurvey.getShop().getId() + "", auditSurvey.getRouteId() + "");
                    if (chillerLists != null && chillerLists.size() != 0) {

                        for (ShopChillerList chillerList : chillerLists) {
                            File file_before = Utils.loadImageFileObject(context, "chiller_"
                                    + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() +
                                    "_before");
                            if (file_before.exists())
                                imageParams.put("chiller_" + auditSurvey.getShop().getId() + "_" +
                                        auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_before"
                                        , file_before);
                            File file_after = Utils.loadImageFileObject(context, "chiller_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_after");
                            if (file_after.exists())
                                imageParams.put("chiller_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        chillerList.getShopChillerId() + "_after"
                                        , file_after);
                            File chillerCodeImage = Utils.loadImageFileObject(context, "chillerVerificcationCode_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId());
                            if (chillerCodeImage.exists()) {
                                imageParams.put("chillerVerificcationCode_" + auditSurvey.getShop().getId() + "_" +
                                        auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId(), chillerCodeImage);
                            }
                            ArrayList<Picture> chillerImages = LoadDataDao.getChillerImage(chillerList.getShopChillerId(), auditSurvey.getRouteId() + "",
                                    auditSurvey.getShop().getId() + "");
                            if (Utils.parseInteger(chillerList.getShopChillerRemakrId()) == 62 ||
                                    Utils.parseInteger(chillerList.getShopChillerRemakrId()) == 68 ||
                                    Utils.parseInteger(chillerList.getShopChillerRemakrId()) == 64) {
                                int counter = 1;
                                for (Picture picture : chillerImages) {
                                    if (picture.getPictureTime() != null) {
                                        File chillerDepthImage = Utils.loadImageFileObject(context, "chillerDepthImage_" + auditSurvey.getShop().getId() + "_" +
                                                auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_" + counter);
                                        if (chillerDepthImage.exists()) {
                                            imageParams.put("chillerDepthImage_" + auditSurvey.getShop().getId() + "_" +
                                                    auditSurvey.getRouteId() + "_" + chillerList.getShopChillerId() + "_" + counter + "_" + picture.getPictureTime(), chillerDepthImage);
                                        }
                                        counter++;
                                    }
                                }
                            }
                        }
                    }
                    if (auditSurvey.getComplaintActionList() != null) {
                        for (ComplaintActions complaintActions : auditSurvey.getComplaintActionList()) {
                            if (complaintActions.getImage() != null) {
                                File file = Utils.loadImageFileObject(context, "complaintImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + complaintActions.getId() + "_" +
                                        complaintActions.getComplaintCategoryId());
                                if (file.exists())
                                    imageParams.put("complaintImage_" +
                                            auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + complaintActions.getId() + "_" +
                                            complaintActions.getComplaintCategoryId(), file);
                            }
                        }
                    }
                    if (auditSurvey.getSyncTradeLetter() != null && auditSurvey.getSyncTradeLetter().getRemark() != null &&
                            auditSurvey.getSyncTradeLetter().getRemark().equals("Y")) {
                        File file = Utils.loadImageFileObject(context, "tradeLetterImage_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (file.exists())
                            imageParams.put("tradeLetterImage", file);
                    }
                    if (auditSurvey.getSecondaryList().size() > 0) {
                        for (SecondaryDisplay secondaryDisplay : auditSurvey.getSecondaryList()) {
                            File file = Utils.loadImageFileObject(context, "17_"
                                    + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_"
                                    + secondaryDisplay.getDisplayNo());
                            if (file.exists())
                                imageParams.put("secondaryImage_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_"
                                        + secondaryDisplay.getImage().getTime() + "_" + secondaryDisplay.getCategoryId(), file);
                        }
                    }
                    if (auditSurvey.getHangerList().size() > 0) {
                        for (HangerVerification hangerVerification : auditSurvey.getHangerList()) {
                            File file_before = Utils.loadImageFileObject(context, "hanger_"
                                    + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + hangerVerification.getTypeId() + "_before");
                            if (file_before.exists())
                                imageParams.put("hanger_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() +
                                        "_" + hangerVerification.getTypeId() + "_before", file_before);
                            File file_after = Utils.loadImageFileObject(context, "hanger_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + hangerVerification.getTypeId() + "_after");
                            if (file_after.exists())
                                imageParams.put("hanger_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        hangerVerification.getTypeId() + "_after", file_after);
                        }
                    }

                    ArrayList<AdditionalPicture> additionalPictures = LoadDataDao.getAdditionalPictureInfo(context);
                    for (AdditionalPicture picture : additionalPictures) {
                        File additionalPicture = Utils.loadImageFileObject(context, "additionalPicture_" + picture.getCategoryId() + "_" + auditSurvey.getShop().getId() + "_" +
                                auditSurvey.getRouteId() + "_" + auditSurvey.getClientSurveyId());
                        if (additionalPicture.exists()) {
                            imageParams.put("additionalPicture_" + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_" + picture.getCategoryId() + "_" + auditSurvey.getClientSurveyId(), additionalPicture);
                        }
                    }
                    PopImages images = new PopImages();
                    images.setIsDDAvalible(UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());
                    if (auditSurvey.getPopImage() != null) {
                        File pop_image_before = Utils.loadImageFileObject(context, "4_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (pop_image_before.exists())
                            imageParams.put("popImage_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_before", pop_image_before);

                        File pop_image_after = Utils.loadImageFileObject(context, "5_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (pop_image_after.exists())
                            imageParams.put("popImage_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_after", pop_image_after);
                    }

                    if (auditSurvey.getGondolaImage() != null) {
                        File gondola_image_before = Utils.loadImageFileObject(context, "31_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (gondola_image_before.exists())
                            imageParams.put("gondola_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_before", gondola_image_before);

                        File gondola_image_after = Utils.loadImageFileObject(context, "32_"
                                + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (gondola_image_after.exists())
                            imageParams.put("gondola_"
                                    + auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_after", gondola_image_after);
                    }

                    if (auditSurvey.getMarketIntelligenceImagesList() != null && auditSurvey.getMarketIntelligenceImagesList().size() > 0) {
                        for (MarketIntelligenceImages images1 : auditSurvey.getMarketIntelligenceImagesList()) {
                            File marketIntelligence = Utils.loadImageFileObject(context, "25_" + auditSurvey.getClientSurveyId() + "_" +
                                    images1.getCategoryId());
                            if (marketIntelligence.exists()) {
                                imageParams.put("marketIntelligenceImage_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        images1.getCategoryId(), marketIntelligence);
                            }
                        }
                    }
                    if (auditSurvey.getMerchandiserQuestionDetailList() != null && auditSurvey.getMerchandiserQuestionDetailList().size() > 0) {
                        for (MerchandiserQuestionDetail merchandiserQuestionDetail : auditSurvey.getMerchandiserQuestionDetailList()) {
                            File questionFile = Utils.loadImageFileObject(context, "questionImage_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + merchandiserQuestionDetail.getAsseTypeCategoryId() + "_" +
                                    merchandiserQuestionDetail.getQuestionCategoryId() + "_" + merchandiserQuestionDetail.getQuestionId() + "_" + merchandiserQuestionDetail.getOptionId());
                            if (questionFile.exists()) {
                                imageParams.put("questionImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + merchandiserQuestionDetail.getAsseTypeCategoryId() + "_" +
                                        merchandiserQuestionDetail.getQuestionCategoryId() + "_" + merchandiserQuestionDetail.getQuestionId() + "_" + merchandiserQuestionDetail.getOptionId(), questionFile);
                            }
                        }
                    }

                    File preShelfImage = Utils.loadImageFileObject(context, "preShelfImage_"
                            + auditSurvey.getClientSurveyId());

                    if (preShelfImage.exists()) {
                        imageParams.put("preShelfImage_"
                                + auditSurvey.getClientSurveyId(), preShelfImage);
                    }

                    File postShelfImage = Utils.loadImageFileObject(context, "postShelfImage_"
                            + auditSurvey.getClientSurveyId());

                    if (postShelfImage.exists()) {
                        imageParams.put("postShelfImage_"
                                + auditSurvey.getClientSurveyId(), postShelfImage);
                    }

                    File fixlineFile = Utils.loadImageFileObject(context, "ShelfImage_"
                            + auditSurvey.getClientSurveyId());

                    if (fixlineFile.exists()) {
                        imageParams.put("ShelfImage_"
                                + auditSurvey.getClientSurveyId(), fixlineFile);
                    }

                    File firstTposmDeploymentFile = Utils.loadImageFileObject(context, "firstTposmImage_"
                            + auditSurvey.getClientSurveyId());

                    if (firstTposmDeploymentFile.exists()) {
                        imageParams.put("firstTposmImage", firstTposmDeploymentFile);
                    }

                    File secondTposmDeploymentFile = Utils.loadImageFileObject(context, "secondTposmImage_"
                            + auditSurvey.getClientSurveyId());

                    if (secondTposmDeploymentFile.exists()) {
                        imageParams.put("secondTposmImage", secondTposmDeploymentFile);
                    }

                    File expireImage = Utils.loadImageFileObject(context, "expireImage_"
                            + auditSurvey.getClientSurveyId());

                    if (expireImage.exists()) {
                        imageParams.put("expireImage_"
                                + auditSurvey.getClientSurveyId(), expireImage);
                    }

                    File expireImage2 = Utils.loadImageFileObject(context, "expireImage_2_"
                            + auditSurvey.getClientSurveyId());

                    if (expireImage2.exists()) {
                        imageParams.put("expireImage2_"
                                + auditSurvey.getClientSurveyId(), expireImage2);
                    }

                    File expireImage3 = Utils.loadImageFileObject(context, "expireImage_3_"
                            + auditSurvey.getClientSurveyId());

                    if (expireImage3.exists()) {
                        imageParams.put("expireImage3_"
                                + auditSurvey.getClientSurveyId(), expireImage3);
                    }
                    File trackingAsset = Utils.loadImageFileObject(context, "300_"
                            + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                    if (trackingAsset.exists())
                        imageParams.put("assetTrackingImage_" + auditSurvey.getClientSurveyId(), trackingAsset);
                }
            }
            // images are stored for a separate image sync; the data request carries none
            Set<String> keys = imageParams.keySet();
            // Each collected part becomes an ImageData row holding the part name as key, the
            // absolute file path, status 0 and the client survey id. Unlike uploadShopData, this
            // path does not set the shop upload counters.
            for(String key : keys){
                File file = imageParams.get(key);
                ImageData imageData = new ImageData();
                imageData.setUrl(file.getAbsolutePath());
                imageData.setKey(key);
                imageData.setSyncStatus(Utils.parseInteger("0"));
                imageData.setSurveyId(auditSurvey.getClientSurveyId());
                MerchandiserDataDao.insertImageData(imageData);
            }
            String url = NetManger.url + "/app/data-sync";
            // The image map passed is null, so this request carries only the headers with the
            // survey JSON.
            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, syncShopDataModel, syncShopDataModel, null, headers);
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(attendanceRequest);
        } else {
            // Background mode is forced here whatever doInBackground was.
            syncImageData(context, true);
        }
    }

    /**
     * Asks the server for the image of the shop selected in UploadAbleDataConteiner, identified by
     * surveyor code and IMEI. It uses HttpWorker, which is built without a Context, unlike
     * CustomRequest.
     */
    public static void sendShopImageRequest(Context mContext) {
        ShopImageRequest shopImageRequest = new ShopImageRequest(mContext);
        JSONObject params = new JSONObject();
        try {
            params.put("surveyorCode", UserPreferences.getPreferences().getUserCode(mContext));
            params.put("imei", Resources.getResources().getPhoneIME(mContext));
            params.put("shopId", UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker mCustomReq = new HttpWorker(Request.Method.POST, url + "/shop-image", params, shopImageRequest, shopImageRequest);
        mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(mCustomReq);
        Utils.getInstance().createShowProgressDialog(mContext).show();
    }

    /**
     * Closes any visible progress UI, then turns a Volley error into an alert. A server body is
     * read as Message. Id 4 shows an update prompt with the address from the response's url
     * header, and id 22 shows the device-change prompt. Any other id shows title(id): id 7 with
     * title Sync failed reads Sync failed(7).
     */
    public static void handleErrorMessage(Activity activity, VolleyError error) {
        if (Utils.getRoudProgressBar(activity) != null)
            Utils.getRoudProgressBar(activity).dismiss();

        if (NonSyncShopsListScreen.progressBar != null)
            NonSyncShopsListScreen.progressBar.dismiss();

        if (error.networkResponse != null && error.networkResponse.data != null) {
            Gson gson = new Gson();
            try {
                String response = new String(error.networkResponse.data);
                Message message = gson.fromJson(response, Message.class);
                // With id 4 but no response headers, no alert is shown at all.
                if (message.getId() == 4) {
                    if (error.networkResponse.headers != null) {
                        Map<String, String> headers = error.networkResponse.headers;
                        String url = headers.get("url");
                        Resources.getResources().showUpdateAppAlert(activity, message.getTitle(), message.getDescription(),
                                url);
                    }
                } else if (message.getId() == 22) {
                    Resources.getResources().showDeviceChangeAlert(activity, message.getTitle(), message.getDescription());
                } else {
                    Resources.getResources().showAlert(activity, message.getTitle() + "(" + message.getId() + ")",
                            message.getDescription());
                }
            } catch (Exception e) {
                // A body that is not Message JSON, or that decodes to null, ends up at this
                // generic retry message.
                Resources.getResources().showAlert(activity, activity.getString(R.string.error),
                        activity.getString(R.string.please_retry_later));
            }

        } else {
            // No response body (timeout, no connection) is reported as network-not-available,
            // whereas showResponceError reports the same case as please-retry.
            Resources.getResources().showAlert(activity, activity.getString(R.string.error),
                    activity.getString(R.string.network_not_available));
        }
    }

    /**
     * Runs only when the network is available; the context must be an Activity for that check.
     * Only the first pending complaint image id is handed to DownloadComplaintFileFromURL. An
     * empty list shows the complaint-images-updated alert instead.
     */
    public static void sendDownloadComplaintImage(Context context) {
        if (Utils.isNetworkAvailable((Activity) context)) {
            ArrayList<ComplaintImage> images = LoadDataDao.getComplaintImage();
            if (images.size() == 0) {
                Resources.getResources().showAlert(context, context.getString(R.string.alert_title), context.getString(R.string.complaint_images_updated));
            } else {
                new DownloadComplaintFileFromURL(context).execute(images.get(0).getImageId() + "");
            }
        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.network_error), context.getString(R.string.network_not_available));
        }
    }

    /**
     * Same shape for planogram images. With none pending it calls loadPlanogram only if the
     * context is a PlanogramStatusScreen, and otherwise does nothing. With images pending, the
     * first path goes to DownloadFileFromURL together with isPlanogramStatus.
     */
    public static void sendRequest(Context context, Boolean isPlanogramStatus) {
        if (Utils.isNetworkAvailable((Activity) context)) {
            ArrayList<String> images = LoadDataDao.getPlanogramImages();
            if (images.size() == 0) {
                if (context instanceof PlanogramStatusScreen)
                    ((PlanogramStatusScreen) context).loadPlanogram();
            } else {
                new DownloadFileFromURL(context, isPlanogramStatus).execute(images.get(0));
            }
        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.network_error), context.getString(R.string.network_not_available));
        }
    }

    /**
     * Loads Montserrat-Bold from assets on every call. A caller that needs it repeatedly should
     * keep the returned Typeface.
     */
    public Typeface font(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");
    }

    /**
     * First step of the database export: an empty multipart POST to /db-export-authentication. Its
     * success handler backs up the database and then calls sendFileUploadRequest, so the file
     * upload happens only after the server accepts this call.
     */
    public void sendUploadAuthenticationRequest(Context context) {
        Gson gson = new Gson();
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        HandleFileUploadAuthRequest uploadAuthRequest = new HandleFileUploadAuthRequest(context);
        JSONObject params = new JSONObject();

        String url = NetManger.url + "/db-export-authentication";
        MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                params, uploadAuthRequest, uploadAuthRequest, imageParams, headers);
        attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(attendanceRequest);

    }

    /**
     * Second step: posts the zipped backup under the part name from R.string.database to
     * /download-db-file. If the zip is missing, the request is still sent with no file part.
     */
    private void sendFileUploadRequest(Context context) {
        Gson gson = new Gson();
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        File file = Utils.getInstance().getZipBackupDirectory(context);
        if (file != null && file.exists())
            imageParams.put(getString(R.string.database), file);
        HandleFileUploadRequest uploadRequest = new HandleFileUploadRequest(context);
        JSONObject params = new JSONObject();

        String url = NetManger.url + "/download-db-file";
        MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                params, uploadRequest, uploadRequest, imageParams, headers);
        attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(attendanceRequest);

    }

    /**
     * Evaluation score for the logged-in supervisor id and the given userType, sent with
     * HttpWorker and EvaluationScoreRequest as listener.
     */
    public static void sendEvaluationScoreRequest(Activity activity, String userType) {

        EvaluationScoreRequest evaluationScoreRequest = new EvaluationScoreRequest(activity, userType);
        JSONObject params = new JSONObject();
        try {
            params.put("supervisorId", UserPreferences.getPreferences().getUserId(activity));
            params.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker httpWorker = new HttpWorker(Request.Method.POST, url + "/app/get-evaluation-score", params, evaluationScoreRequest, evaluationScoreRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * ISE score request. For role type VO the userId sent is the merchandiser selected in
     * preferences; otherwise it is the logged-in user's id. Score type and role type are sent as
     * stored, and getRoleType must be non-null.
     */
    public static void sendEvaluationScoreIseRequest(Activity activity) {

        EvaluationScoreIseRequest evaluationScoreRequest = new EvaluationScoreIseRequest(activity);
        JSONObject params = new JSONObject();
        try {
            // equalsIgnoreCase, so "vo" or "Vo" also count as VO.
            if (UserPreferences.getPreferences().getRoleType(activity).equalsIgnoreCase("VO")) {
                params.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            } else {
                params.put("userId", UserPreferences.getPreferences().getUserId(activity));
            }
            params.put("scoreType", UserPreferences.getPreferences().getScoreType(activity));
            params.put("userType", UserPreferences.getPreferences().getRoleType(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/iseScore", params, evaluationScoreRequest, evaluationScoreRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    public static void sendMerchandisersRequest(Activity activity, String date) {
        MerchandiserListRequestModel evaluationScoreRequest = new MerchandiserListRequestModel(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("supervisorId", UserPreferences.getPreferences().getUserId(activity));
            params.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/merch-list", params, evaluationScoreRequest, evaluationScoreRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }
    /**
     * Same user-selection rule as sendEvaluationScoreIseRequest, sent to
     * /app/productivityVisitBasedScore.
     */
    public static void sendProductVisitBasedRequest(Activity activity) {
        ProductVisitBasedRequest productVisitBasedRequest = new ProductVisitBasedRequest(activity);
        JSONObject params = new JSONObject();
        try {
            if (UserPreferences.getPreferences().getRoleType(activity).equalsIgnoreCase("VO")) {
                params.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            }
            else {
                params.put("userId", UserPreferences.getPreferences().getUserId(activity));
            }
            params.put("scoreType", UserPreferences.getPreferences().getScoreType(activity));
            params.put("userType", UserPreferences.getPreferences().getRoleType(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/productivityVisitBasedScore", params,
                productVisitBasedRequest, productVisitBasedRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }
    /**
     * Same user-selection rule, sent to /app/penaltyScore.
     */
    public static void sendPenaltyScoreRequest(Activity activity) {
        PenaltyScoreRequest penaltyScoreRequest = new PenaltyScoreRequest(activity);
        JSONObject params = new JSONObject();
        try {
            if (UserPreferences.getPreferences().getRoleType(activity).equalsIgnoreCase("VO")) {
                params.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            }
            else {
                params.put("userId", UserPreferences.getPreferences().getUserId(activity));
            }
            params.put("scoreType", UserPreferences.getPreferences().getScoreType(activity));
            params.put("userType", UserPreferences.getPreferences().getRoleType(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/penaltyScore", params, penaltyScoreRequest, penaltyScoreRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }
    /**
     * userType 1 is checked first, so such a user sends their own id even when the role type is
     * VO. Only for other user types does VO switch to the selected merchandiser.
     */
    public static void sendProductivityUniqueBasedScoreRequest(Activity activity) {
        UniqueBasedScoreRequest uniqueBasedScoreRequest = new UniqueBasedScoreRequest(activity);
        JSONObject params = new JSONObject();
        try {
            if (UserPreferences.getPreferences().getUserType(activity)==1) {
                params.put("userId", UserPreferences.getPreferences().getUserId(activity));
            }else if (UserPreferences.getPreferences().getRoleType(activity).equalsIgnoreCase("VO")) {
                params.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            }
            else {
                params.put("userId", UserPreferences.getPreferences().getUserId(activity));
            }
            params.put("scoreType", UserPreferences.getPreferences().getScoreType(activity));
            params.put("userType", UserPreferences.getPreferences().getRoleType(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/productivityUniqueBasedScore", params, uniqueBasedScoreRequest, uniqueBasedScoreRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }
    /**
     * Ranking for the logged-in user with the given userType, shown with a progress dialog.
     */
    public static void sendRankingRequest(Activity activity, String userType) {
        RankingRequest rankingRequest = new RankingRequest(activity, userType);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", UserPreferences.getPreferences().getUserId(activity));
            params.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/ranking", params, rankingRequest, rankingRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Reuses EvaluationScoreRequest as the listener but calls /app/merchandiserScore with only the
     * user id. userType reaches the model but not the server.
     */
    public static void sendMerchandiserEvaluationScoreRequest(Activity activity, String userType) {

        EvaluationScoreRequest evaluationScoreRequest = new EvaluationScoreRequest(activity, userType);
        JSONObject params = new JSONObject();
        try {
            params.put("userId", UserPreferences.getPreferences().getUserId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker httpWorker = new HttpWorker(Request.Method.POST, url + "/app/merchandiserScore", params, evaluationScoreRequest, evaluationScoreRequest);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Sync-status report for the supervisor on visitDate. The same date is also given to the
     * response model.
     */
    public static void sendSyncReportRequest(Activity activity, String visitDate) {
       SyncReportRequestModel syncReportRequestModel = new SyncReportRequestModel(activity,visitDate);
        JSONObject params = new JSONObject();
        try {
            params.put("supervisorId", UserPreferences.getPreferences().getUserId(activity));
            params.put("visitDate", visitDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest httpWorker = new CustomRequest(activity, Request.Method.POST, url + "/app/syncStatus", params, syncReportRequestModel,syncReportRequestModel);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Uncaptured-shop detail for one shop and visit count, requested for the merchandiser selected
     * in preferences.
     */
    public static void sendShopsDetailRequest(Activity activity,int shopId, int visits) {

        JSONObject params = new JSONObject();
        try {
            params.put("surveyorId", UserPreferences.getPreferences().getSelectedMerchandiserId(activity));
            params.put("shopId", shopId);
            params.put("visits", visits);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShopsDetailModel dataModel = new ShopsDetailModel(activity);
        HttpWorker httpWorker = new HttpWorker(Request.Method.POST, url + "/app/uncaptured",
                params, dataModel, dataModel);
        httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(httpWorker);
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Multipart profile update; a null profile sends nothing. The profile photo is the stored
     * image named 33 and goes up as part 1.
     */
    public static void sendUpdateProfileRequest(UpdateProfile updateProfile, Context context) {
        UpdateProfileModel updateProfileRequest = new UpdateProfileModel((Activity) context);
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();

        String reqBody = "";
        if (updateProfile != null) {
            reqBody = gson.toJson(updateProfile);
            headers.put("profileData", reqBody);

            File file = Utils.loadImageFileObject(context, "33");
            if (file.exists())
                imageParams.put("1", file);

            String url = NetManger.url + "/updateProfile";
            MultipartRequest attendanceRequest = new MultipartRequest(context, Request.Method.POST, url,
                    params, updateProfileRequest, updateProfileRequest, imageParams, headers);
            attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(attendanceRequest);
            Utils.getInstance().createShowProgressDialog(context).show();
        }
    }

    /**
     * Returns the device id only below API level 29 (Android 10) and only when this application
     * holds READ_PHONE_STATE. Otherwise it returns the empty string, so callers must accept an
     * empty IMEI.
     */
    @SuppressLint("HardwareIds")
    public String getPhoneIME(Context context) {
        String imeiSIM1 = "";
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && telephonyManager != null) {
                imeiSIM1 = telephonyManager.getDeviceId();
            }
        }

        return imeiSIM1;
    }

    /**
     * Registers the push token with the server, but only when the stored user id does not parse to
     * -1. userType is sent as the string "4".
     */
    public void sendRefreshTokenRequest(Context context, String token) {

        UserPreferences userPreferences = UserPreferences.getPreferences();
        String userId = userPreferences.getUserId(context);
        if (Utils.parseInteger(userId) != -1) {
            RefreshTokenModel dataModel = new RefreshTokenModel();
            JSONObject params = new JSONObject();
            try {
                params.put("imei", getPhoneIME(context));
                params.put("userId", userId);
                params.put("userType", "4");
                params.put("usertoken", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            HttpWorker httpWorker = new HttpWorker(Request.Method.POST, url + "/app/refreshtoken",
                    params, dataModel, dataModel);
            httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Uses the instance method with tag Token, so cancelPendingRequests("Token") also
            // drops this request.
            addToRequestQueue(httpWorker, "Token");
        }

    }

    /**
     * Red-flag categories for the logged-in user, with the same -1 user-id guard as
     * sendRefreshTokenRequest.
     */
    public void sendRedFlagShopsRequest(Activity activity) {

        UserPreferences userPreferences = UserPreferences.getPreferences();
        String userId = userPreferences.getUserId(activity);
        if (Utils.parseInteger(userId) != -1) {
            RedFlagModel dataModel = new RedFlagModel(activity);
            JSONObject params = new JSONObject();
            try {
                params.put("imei", getPhoneIME(activity));
                params.put("merchId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CustomRequest mCustomReq = new CustomRequest(activity, Request.Method.POST, url + "/audit-redflag-categories", params, dataModel, dataModel);
            mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            addToRequestQueue(mCustomReq, "Token");
            Utils.getInstance().createShowProgressDialog(activity).show();
        }

    }

    /**
     * Initialises Firebase, fetches an FCM token for the sender id with scope FCM, and passes it
     * to sendRefreshTokenRequest. getToken blocks while it contacts Firebase, so this call belongs
     * off the main thread. If getToken throws, nothing is sent. The log records only whether a
     * token was received, not the token.
     */
    public void sendTokenRequest() {
        FirebaseApp.initializeApp(this);
        String token = null;
        try {
            token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID",
                    "FCM");
            sendRefreshTokenRequest(this, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "Refreshed token received: " + (token != null));

    }

    /**
     * Reports the device's current time with shop and route ids to /app/server-time. TimeRequest
     * is built with the same ids, and no progress UI is shown.
     */
    public static void sendTimeRequest(Activity activity, int shopId, int routeId) {
        TimeRequest request = new TimeRequest(activity, shopId, routeId);
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, File> imageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject params = new JSONObject();

        try {

            params.put("time", Utils.getCurrentTime(activity));
            params.put("shopId", shopId);
            params.put("routeId", routeId);
            params.put("userId", UserPreferences.getPreferences().getUserId(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpWorker mCustomReq = new HttpWorker(Request.Method.POST, url + "/app/server-time", params, request, request);
        mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(mCustomReq);
    }

    /**
     * Login by surveyor code and password; an empty code sends nothing. The password is saved to
     * preferences before the request is sent. sendAppAttenticationRequest and
     * sendOutOfRouteAthenticationRequest read it back from there.
     */
    public void sendLoginRequest(Activity activity, String surveyorCode, String password) {
        if (!"".equals(surveyorCode)) {
            SyncJsonModel syncJsonModel = new SyncJsonModel(activity);
            JSONObject params = new JSONObject();
            try {
                // A null or empty IMEI is sent as "". For the non-empty case getPhoneIME is called
                // a second time.
                if (Utils.isNullOrEmptyString(getPhoneIME(activity)))
                    params.put("imei", "");
                else
                    params.put("imei", getPhoneIME(activity));
                params.put("userType", 2);
                params.put("surveyorCode", surveyorCode);
                params.put("password", password);
                UserPreferences.getPreferences().setPassword(activity, password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpWorker httpWorker = new HttpWorker(Request.Method.POST, url + "/app/json-login",
                    params, syncJsonModel, syncJsonModel);
            httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            addToRequestQueue(httpWorker, "Token");
            Utils.getInstance().createShowProgressDialog(activity).show();
        }
    }
    /**
     * Sends the old and new passwords in the query string with an empty JSON body.
     */
    public void sendChangePasswordRequest(Activity activity, String currentPassword, String newPassword) {

            ChangePasswordModel changePasswordModel = new ChangePasswordModel(activity);
            JSONObject params = new JSONObject();
            HttpWorker httpWorker = null;
        try {
            // URL-encoding keeps special characters inside their parameter: a&b becomes a%26b
            // rather than starting a new field. UTF-8 is a charset every Java platform must
            // support, so encode does not throw for it.
            httpWorker = new HttpWorker(Request.Method.POST, url + "/update-password?oldPassword="+ URLEncoder.encode(currentPassword, "UTF-8")
                    +"&newPassword="+URLEncoder.encode(newPassword, "UTF-8")+ "&userType=2&userId="+UserPreferences.getPreferences().getUserId(activity),
                    params, changePasswordModel, changePasswordModel);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
            httpWorker.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            addToRequestQueue(httpWorker, "Token");
            Utils.getInstance().createShowProgressDialog(activity).show();

    }

    /**
     * Authenticates the app session with IMEI, surveyor code, device time and the password saved
     * at login; an empty code sends nothing.
     */
    public void sendAppAttenticationRequest(Activity activity, String surveyorCode) {
        if (!"".equals(surveyorCode)) {
            CheckUpdateModel checkUpdateModel = new CheckUpdateModel(activity);
            JSONObject params = new JSONObject();
            try {
                params.put("imei", getPhoneIME(activity));
                params.put("userType", 2);
                params.put("surveyorCode", surveyorCode);
                params.put("deviceDateTime", Utils.getCurrentDateTime());
                params.put("password", UserPreferences.getPreferences().getPassword(activity));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpWorker mCustomReq = new HttpWorker(Request.Method.POST, url + "/app/authenticate",
                    params, checkUpdateModel, checkUpdateModel);
            mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            addToRequestQueue(mCustomReq, "Token");
            Utils.getInstance().createShowProgressDialog(activity).show();
        }
    }

    /**
     * Same payload as sendAppAttenticationRequest, sent to /app/offRoute-authenticate with
     * CheckOutOfRouteModel as listener.
     */
    public void sendOutOfRouteAthenticationRequest(Activity activity, String surveyorCode) {
        if (!"".equals(surveyorCode)) {
            CheckOutOfRouteModel checkUpdateModel = new CheckOutOfRouteModel(activity);
            JSONObject params = new JSONObject();
            try {
                params.put("imei", getPhoneIME(activity));
                params.put("userType", 2);
                params.put("surveyorCode", surveyorCode);
                params.put("deviceDateTime", Utils.getCurrentDateTime());
                params.put("password", UserPreferences.getPreferences().getPassword(activity));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpWorker mCustomReq = new HttpWorker(Request.Method.POST, url + "/app/offRoute-authenticate",
                    params, checkUpdateModel, checkUpdateModel);
            mCustomReq.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            addToRequestQueue(mCustomReq, "Token");
            Utils.getInstance().createShowProgressDialog(activity).show();
        }
    }

    /**
     * Registers or updates a shop. The Shop JSON goes in the user header, the 100_ display image
     * as part 100 and the shop_ image as part 200. It uses Utils.url rather than NetManger.url.
     * requestType is not read in this body.
     */
    public void sendSignUpAndUpdateRequest(Activity activity, Shop shop, int requestType) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("user", new Gson().toJson(shop));
        Map<String, File> imageParams = new HashMap<String, File>();
        File displayImage = Utils.loadImageFileObject(activity, "100_"
                + shop.getId() + "_" + shop.getRouteId());
        File footerImage = Utils.loadImageFileObject(activity, "shop_"
                + shop.getId() + "_" + shop.getRouteId());

        if (displayImage != null && displayImage.exists())
            imageParams.put("100", displayImage);
        if (footerImage != null && footerImage.exists())
            imageParams.put("200", footerImage);
        JSONObject params = new JSONObject();
        SignUpModel signUpRequest = new SignUpModel(activity);
        MultipartRequest attendanceRequest = new MultipartRequest(activity, Request.Method.POST,
                Utils.url + "/registerUser", params, signUpRequest, signUpRequest, imageParams, headers);
        // 2500 ms timeout with the default single retry at 2500 + 2500 × 1 = 5000 ms, so a dead
        // server is reported after about 7500 ms.
        attendanceRequest.setRetryPolicy(new DefaultRetryPolicy(2500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(attendanceRequest, "Token");
        Utils.getInstance().createShowProgressDialog(activity).show();
    }

    /**
     * Downloads a PDF as raw bytes with a POST to the given address. The bytes are written to <PDF
     * dir>/<filename>_<download date>.pdf, e.g. report_<date>.pdf for filename report. The request
     * is added to the shared queue with no tag.
     */
    public void sendPDFDownloadFile(final Context context, String Url, String filename){
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.POST, Url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        try {
                            if (response!=null) {
                                // The progress dialog is dismissed before writing starts. The
                                // catch dismisses it again if writing fails.
                                Utils.getInstance().getpDialog().dismiss();

                                OutputStream output = null;
                                output = new FileOutputStream(Utils.getPDFFilePath(NetManger.getInstance())+"/"+filename+"_"+ UserPreferences.getPreferences().getPDFDownLoadDate(context)+".pdf");
                                // finally closes the stream even when write throws. The exception
                                // then reaches the outer catch, which shows the save-error toast.
                                try {
                                    output.write(response);
                                } finally {
                                    output.close();
                                }
                                Toast.makeText(NetManger.getInstance(), "Save PDF successfully in Documents folder.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                            e.printStackTrace();
                            Toast.makeText(NetManger.getInstance(), "Error in saving file", Toast.LENGTH_LONG).show();
                            Utils.getInstance().getpDialog().dismiss();
                        }
                    }
                } ,new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(NetManger.getInstance(), "Error in downloading", Toast.LENGTH_LONG).show();
                Utils.getInstance().getpDialog().dismiss();
            }
        }, null);
        final HurlStack hurlStack = new HurlStack();
        RequestQueue mRequestQueue = getRequestQueue();
        // Allows 5 × 60000 = 300000 ms for the first attempt, with the default single retry.
        request.setRetryPolicy(new DefaultRetryPolicy(5*LIVE_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Success handler of the export handshake. As an inner class it can call the outer private
     * sendFileUploadRequest. The backup runs first because the upload reads the zip from
     * getZipBackupDirectory.
     */
    class HandleFileUploadAuthRequest implements Response.Listener, Response.ErrorListener {
        Context context;

        public HandleFileUploadAuthRequest(Context context) {
            this.context = context;
        }

        @Override
        public void onResponse(Object response) {
            Utils.getInstance().backupDatabase(context);
            sendFileUploadRequest(context);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            showResponceError(error, context);
        }
    }

    /**
     * Final step of the export. Only a MainScreen context gets the success alert; other contexts
     * get nothing. Its strings come from the Application through the outer getString.
     */
    class HandleFileUploadRequest implements Response.Listener, Response.ErrorListener {
        Context context;
        public HandleFileUploadRequest(Context context) {
            this.context = context;
        }

        @Override
        public void onResponse(Object response) {
            if (context instanceof MainScreen){
                Resources.getResources().showAlert(context, getString(R.string.alert_title), getString(R.string.upload_success));
            }

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            showResponceError(error, context);
        }
    }

}
