/*
 * Sends one POST request off the UI thread and hands the response to a DataListener. onPreExecute
 * may show a progress dialog. doInBackground serializes job-specific fields into a memory buffer,
 * posts them with app headers, stores values from the response headers, and passes the response
 * stream to the listener; onPostExecute then either asks the listener to parse or cancels it and
 * shows an alert. setDataListener and setOtherParam must both be called before execute. Failure
 * state travels through the static isExceptionOccured and Resources.alertTitle/alertMessage. A
 * static helper builds an HTTPS connection that trusts only one bundled certificate.
 */
package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.model.RefreshProducts;
import com.brilalin.main.model.RefreshRout;
import com.brilalin.main.model.SyncFactory;
import com.brilalin.main.model.UploadData;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class HTTPWorkerAsyncTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Job codes that pick the body layout in doInBackground; codes 3 to 11 are written there as
     * bare literals.
     */
    public static final int EXISTING_PERSON = 1;
    public static final int NEW_PERSON = 2;

    /**
     * Static, so it is shared by every task instance. It is set in doInBackground, where a
     * listener's dataArrived may set it too, and each task copies it into its own flag, which
     * onPostExecute reads.
     */
    public static boolean isExceptionOccured;
    /**
     * Per-task copy of the shared static flag, so that other tasks resetting the static cannot
     * change which branch this task's onPostExecute takes.
     */
    private boolean taskExceptionOccured;
    /**
     * Created only when the listener is not UploadData and roots are not being refreshed;
     * onPostExecute dismisses it under the same test.
     */
    private ProgressDialog pdialog;
    /**
     * The default of -1 matches no branch, so the posted body is empty.
     */
    private int jobCode = -1;
    public long currentRequestCode = -1;

    private DataListener dataListener = null;
    /**
     * Cast to Context throughout. onPreExecute casts it on the UI thread, outside any catch; in
     * doInBackground a bad cast is caught and reported as a connection error.
     */
    private Object object = null;
    private OutputStream outputStream;
    private InputStream inputStream = null;
    /**
     * The whole body is built in memory before the connection is opened, so a serialization error
     * fails before any network traffic.
     */
    private ByteArrayOutputStream baOutputStream;
    /**
     * The number of entries needed depends on jobCode, e.g. job 10 reads param[0] to param[3]. Too
     * few entries throw inside doInBackground and take the generic error path.
     */
    private String[] param = null;

    public boolean isCommunityRequest = false;
    public String URL = null;

    private HttpURLConnection urlConnection;
    private int responseCode = 0;

    /**
     * Stores the references as given; all three values are read later on the background thread.
     */
    public void setOtherParam(int jobCode, String[] param, String URL) {
        this.param = param;
        this.jobCode = jobCode;
        this.URL = URL;
    }

    /**
     * Clears the shared alert text so that an error alert never shows text left over from an
     * earlier request.
     */
    public void setDataListener(Object object, DataListener dataListener) {
        Resources.alertTitle = null;
        Resources.alertMessage = null;
        this.dataListener = dataListener;
        this.object = object;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            CommunicationUtil commUtil = new CommunicationUtil();
            Log.i("URL", URL);
            baOutputStream = new ByteArrayOutputStream();
            // Writes param[0] followed by the device identifier from Resources.
            if (jobCode == EXISTING_PERSON) {
                commUtil.writeString(baOutputStream, this.param[0]);
                commUtil.writeString(baOutputStream, Resources.getResources()
                        .getPhoneIME((Context) this.object));
            } else if (jobCode == NEW_PERSON) {
                commUtil.writeString(baOutputStream, this.param[0]);
            } else if (jobCode == 3) {
                commUtil.writeString(baOutputStream, this.param[0]);
            } else if (jobCode == 9) {
                commUtil.writeString(baOutputStream, this.param[0]);
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[1]));
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[2]));
            } else if (jobCode == 10) {
                commUtil.writeString(baOutputStream, this.param[0]);
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[1]));
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[2]));
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[3]));
            } else if (jobCode == 11) {
                commUtil.writeString(baOutputStream, this.param[0]);
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[1]));
            }
            else if (jobCode == 4) {
                commUtil.writeString(baOutputStream, this.param[0]);
            }
            else if (jobCode == 8) {
                commUtil.writeString(baOutputStream, this.param[0]);
            } else if (jobCode == 5) {
                // The body is written entirely by the SyncFactory instance, which reads what it
                // needs through the Context.
                SyncFactory.getInstance("PNG",
                        2).writeData((Context) object,
                        commUtil, baOutputStream);
            }
            else if (jobCode == 6) {
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[0]));
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[1]));
            } else if (jobCode == 7) {
                commUtil.writeInt(baOutputStream, Utils.parseInteger(this.param[0]));
                // The ids come from the shared SuperUploadAbleDataConteiner, so it must be filled
                // in before the task runs.
                commUtil.writeInt(baOutputStream, Utils.parseInteger(SuperUploadAbleDataConteiner
                        .getDataContainer().getSelectedRootId()));
                commUtil.writeInt(baOutputStream, Utils.parseInteger(SuperUploadAbleDataConteiner
                        .getDataContainer().getSelectedMerchandisorId()));
                commUtil.writeInt(baOutputStream, Utils.parseInteger(SuperUploadAbleDataConteiner
                        .getDataContainer().getSelectedShopId()));
                commUtil.writeInt(baOutputStream, SuperUploadAbleDataConteiner
                        .getDataContainer().getRemarksId());
                commUtil.writeString(
                        baOutputStream,
                        SuperUploadAbleDataConteiner.getDataContainer()
                                .getShopTimeStamp());

                // Writes a flag so the reader knows whether image bytes follow: 1 plus the image
                // when it has at least one byte, otherwise a single 0. A null image and a
                // zero-length image both give just 0.
                if (SuperUploadAbleDataConteiner.getDataContainer()
                        .getShopImage() != null) {
                    if (SuperUploadAbleDataConteiner.getDataContainer()
                            .getShopImage().length > 0) {
                        commUtil.writeInt(baOutputStream, 1);
                        commUtil.writeImage(
                                baOutputStream,
                                SuperUploadAbleDataConteiner.getDataContainer()
                                        .getShopImage());
                    } else {
                        commUtil.writeInt(baOutputStream, 0);
                    }
                } else {
                    commUtil.writeInt(baOutputStream, 0);
                }

            }
            // Opened only after the body is complete.
            this.urlConnection = (HttpURLConnection) new URL(URL)
                    .openConnection();

            this.urlConnection.setDoInput(true);
            this.urlConnection.setDoOutput(true);
            this.urlConnection.setRequestMethod("POST");
            this.urlConnection.setRequestProperty("version",
                    "1.6.7_1.1"
            );
            // Sends the stored counts; the server can send new values back in the same header
            // names, and those are read below.
            this.urlConnection.setRequestProperty("upc", ""
                    + UserPreferences.getPreferences().getUpdateRootCount(
                    (Context) this.object));
            this.urlConnection
                    .setRequestProperty(
                            "pc",
                            ""
                                    + UserPreferences
                                    .getPreferences()
                                    .getUpdateProductCount(
                                            (Context) this.object));
            this.urlConnection.setRequestProperty("imei", Resources
                    .getResources().getPhoneIME((Context) this.object));
            this.urlConnection.setRequestProperty("Project-Title",
                    "PNG");

            // 300000 ms is five minutes, for both the connect and the read.
            this.urlConnection.setConnectTimeout(300000);
            this.urlConnection.setReadTimeout(300000);
            this.urlConnection.connect();

            // The buffered body goes out in one write, and is flushed before any response header
            // is read.
            this.outputStream = new BufferedOutputStream(urlConnection
                    .getOutputStream());
            outputStream.write(baOutputStream.toByteArray());
            outputStream.flush();
            Map<String, List<String>> map = urlConnection.getHeaderFields();

            for (String key : map.keySet()) {
                System.out.println("Key: " + key + "  Value: " + map.get(key));
            }

            // This count is stored whatever the status code, while the "pc" count below is stored
            // only on HTTP 200.
            String new_root_count = urlConnection.getHeaderField("upc");

            if (new_root_count != null && new_root_count.length() > 0) {
                UserPreferences.getPreferences().setUpdateRootCount(
                        (Context) this.object,
                        Utils.parseInteger(new_root_count));
            }

            // Other statuses go on to the header handling. For codes of 400 and above,
            // getInputStream below throws an IOException, which takes the connection-error path.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String new_prd_count = urlConnection.getHeaderField("pc");

                System.out.println("UPDATE COUNT<>>> " + new_root_count);
                if (new_prd_count != null && new_prd_count.length() > 0) {
                    UserPreferences.getPreferences().setUpdateProductCount(
                            (Context) this.object,
                            Utils.parseInteger(new_prd_count));
                }
            }

            // A missing or empty version header stores "0", so a value from an earlier response is
            // not kept.
            String serverVersion = urlConnection.getHeaderField("version");
            if (serverVersion != null && serverVersion.length() > 0) {
                Resources.getResources().setServersideApplicationVersion(
                        serverVersion);
            } else {
                Log.i("TEMP VERSION", "00");
                Resources.getResources().setServersideApplicationVersion("0");
            }

            // The message and url headers only overwrite stored values when present, so earlier
            // values stay otherwise.
            String alertMessage = urlConnection.getHeaderField("message");
            if (alertMessage != null && alertMessage.length() > 0) {
                Log.i("ALERT MESSAGE", "<><>" + alertMessage);
                Resources.getResources().setUpdateApplicationAlert(alertMessage);
            }

            String appUrl = urlConnection.getHeaderField("url");
            if (appUrl != null && appUrl.length() > 0) {
                Log.i("APP URL", "<><>" + appUrl);
                Resources.getResources().setUpdateAppUrl(appUrl);
            }

            this.inputStream = new BufferedInputStream(
                    urlConnection.getInputStream());

            // The static is cleared before dataArrived so the listener can set it to report a
            // failure. It is copied straight after, to capture this task's outcome before another
            // task can change it.
            isExceptionOccured = false;
            this.dataListener.dataArrived(object, this.inputStream);
            taskExceptionOccured = isExceptionOccured;
        } catch (SecurityException e) {
            isExceptionOccured = taskExceptionOccured = true;
            Resources.alertTitle = "Error";
            Resources.alertMessage = "Application not authorized to access internet.";
            Log.e("SE EXCEPTION", "EXCEPTION");
        } catch (IOException e) {
            isExceptionOccured = taskExceptionOccured = true;
            Resources.alertTitle = "Error";
            Resources.alertMessage = "GPRS connection not established. If problem persists please check your GPRS connectivity.";
            Log.e("IEO EXCEPTION", "EXCEPTION");
        } catch (Exception e) {
            isExceptionOccured = taskExceptionOccured = true;
            Resources.alertTitle = "Error";
            Resources.alertMessage = "GPRS connection not established. If problem persists please check your GPRS connectivity.";
            Log.e("EXCEPTION", "EXCEPTION");
        } finally {
            // Null checks are needed because a failure can happen before the streams or connection
            // exist. Errors while closing are ignored so they cannot change the outcome already
            // recorded.
            try {
                if (this.outputStream != null)
                    this.outputStream.close();
                if (this.inputStream != null)
                    this.inputStream.close();
                if (this.urlConnection != null) {
                    this.urlConnection.disconnect();
                    this.urlConnection = null;
                }
            } catch (Exception e) {
            }

        }
        // The result is always true; onPostExecute decides success from taskExceptionOccured
        // instead.
        return true;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        Log.i("ON CANCEL EXECUTE", "<<<<ASYNC>>>>>");
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Mirrors the condition under which onPreExecute created the dialog.
        if (!(this.dataListener instanceof UploadData)
                && !(Resources.getResources().isRefereshingRoots()))
            pdialog.dismiss();

        Log.i("ON POST EXECUTE", "<<ASYNC>>" + isExceptionOccured);
        // dataParsed runs on the UI thread. Any exception it throws is handled like a network
        // failure: the listener is cancelled, the static is reset, the shared progress bar is
        // closed and a fixed alert is shown.
        if (!taskExceptionOccured) {
            try {
                this.dataListener.dataParsed();
            } catch (Exception e) {
                this.dataListener.cancleRequest();
                e.printStackTrace();
                isExceptionOccured = false;
                if (!(this.dataListener instanceof UploadData)
                        && !Resources.getResources().isRefereshingRoots()) {
                } else {
                }
                // A static progress bar owned by another screen, closed here if it exists.
                if (NonSyncShopsListScreen.progressBar != null)
                    NonSyncShopsListScreen.progressBar.dismiss();
                Resources.getResources().showAlert((Context) this.object,
                        "Error",
                        "Network is not available, check your Network settings.");
            }
        } else {
            // The alert shows whatever text is in Resources: set by a catch block in
            // doInBackground, by the listener, or left null as cleared in setDataListener.
            this.dataListener.cancleRequest();
            isExceptionOccured = false;
            if (!(this.dataListener instanceof UploadData)
                    && !Resources.getResources().isRefereshingRoots()) {
            } else {
            }
            if (NonSyncShopsListScreen.progressBar != null)
                NonSyncShopsListScreen.progressBar.dismiss();

            Resources.getResources().showAlert((Context) this.object,
                    Resources.alertTitle, Resources.alertMessage);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Context _context = (Context) this.object;
        if (!(this.dataListener instanceof UploadData)
                && !Resources.getResources().isRefereshingRoots()) {
            // Wraps the caller's context in the device default theme for the dialog.
            this.pdialog = new ProgressDialog(new ContextThemeWrapper(
                    _context, android.R.style.Theme_DeviceDefault));
            pdialog.setIcon(R.drawable.trade_tracker_logo);
            pdialog.setTitle("Please Wait");
            pdialog.setMessage("Working...");
            if (this.dataListener instanceof RefreshProducts
                    || this.dataListener instanceof RefreshRout) {
                pdialog.setCancelable(false);
            } else {
                pdialog.setCancelable(false);
            }
            pdialog.show();

            // On cancellation only the listener is told; the background work is not stopped here.
            pdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    Log.i("ON CANCEL LISTENER", "<<<<<<<<<<<>>>>>>>>>>>>>");
                    if (dataListener != null) {
                        dataListener.cancleRequest();
                    }
                }
            });

        }
    }

    /**
     * Reads one X.509 certificate from a raw resource and puts it in an empty KeyStore. A TLS
     * context built from that store trusts only that certificate, and its factory is set on a new,
     * unconnected HttpsURLConnection. Any failure, including a URL that does not open an HTTPS
     * connection, is logged and gives null.
     */
    public static HttpsURLConnection setUpHttpsConnection(Context currentActivity, String urlString) {
        try {
            // Load the CA certificate from the raw resource
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            BufferedInputStream bis = new BufferedInputStream(currentActivity.getResources().openRawResource(R.raw.marksman));
            Certificate ca;
            try {
                ca = cf.generateCertificate(bis);
            } finally {
                bis.close();
            }
            System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with nulls sets up an empty store; without it setCertificateEntry throws.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ALIAS", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; null randomness uses the
            // default source.
            context.init(null, tmf.getTrustManagers(), null);

            URL url = new URL(urlString);
            HttpsURLConnection urlConnection =
                    (HttpsURLConnection) url.openConnection();
            urlConnection.setSSLSocketFactory(context.getSocketFactory());

            return urlConnection;
        } catch (Exception e) {
            Log.e("", "Failed to establish SSL connection to server: " + e.toString());
        }
        return null;
    }

    /**
     * Sets a socket factory from a new TLS context on the connection and returns the factory it
     * had before, so a caller can restore it. If the context cannot be built, the connection keeps
     * its old factory and that factory is still returned.
     */
    private static SSLSocketFactory trustAllHosts(HttpsURLConnection connection) {
        SSLSocketFactory oldFactory = connection.getSSLSocketFactory();

        try {
            // Uses the platform's default certificate validation
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new java.security.SecureRandom());
            SSLSocketFactory newFactory = sc.getSocketFactory();
            connection.setSSLSocketFactory(newFactory);
        } catch (Exception e) {
            Log.e("", e.getMessage(), e);
        }

        return oldFactory;
    }

}
