/*
 * Reloads the stored routes together with shops, shop actions and competition data from a binary
 * server reply, and opens the route list once the import has committed. dataArrived reads an
 * availability integer; when the server application version is "0", it records the refresh time,
 * deletes the old data and lets the LoginFactory instance read new routes inside one transaction
 * on the inherited db connection. dataParsed only asks the user to update the app when the version
 * is not "0", using the context saved by dataArrived.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.Route;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class RefreshRout extends DatabaseConnection implements DataListener {

    Context context;
    public HTTPWorkerAsyncTask httpWorker = null;
    String[] monthArray = {
            "JANUARY",
            "FEBRUARY",
            "MARCH",
            "APRIL",
            "MAY",
            "JUNE",
            "JULY",
            "AUGUST",
            "SEPTEMBER",
            "OCTOBER",
            "NOVEMBER",
            "DECEMBER"
    };

    public RefreshRout(Context context) {
        super(context);
    }

    /*--------------Refresh Routes START ------------------ */
    /*-----------------------------------------------------*/
    /*--------data arrived from http server for route ------*/
    /*-----------------------------------------------------*/

    public void dataArrived(Object context, InputStream in) {

        CommunicationUtil comUtil = new CommunicationUtil();
        try {
            this.context = (Context) context;
            int dataAvailable = comUtil.readInt(in);
            Log.i("REFERESH ROUTE", "<***> " + dataAvailable);
            // Any value other than 1, or a cleared worker, only fills the static Resources alert
            // fields with "Invalid User Code"; no method of this class displays them.
            if (dataAvailable == 1 && httpWorker != null) {
                if ("0".equals(Resources
                        .getResources()
                        .getServersideApplicationVersion())) {
                    // The refresh time is written before the import starts, so it is recorded even
                    // if the transaction below is rolled back.
                    UserPreferences.getPreferences().setRefreshRouteTime(this.context, Utils.getNewFormatDateTime());

                    /*REMOVED OLD ROUTE DATA*/
                    open();
                    // If refreshRoutes throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls back the work done on this connection. The finally
                    // block always ends the transaction and closes it before the exception reaches
                    // the catch below.
                    db.beginTransaction();
                    try {
                        MerchandiserDataDao.removeRootListItems();
                        // These deletes run inside the same transaction as the new route data.
                        MerchandiserDataDao.removeShopListItems();
                        MerchandiserDataDao.removeShopActionItems();
                        MerchandiserDataDao.removeCompetition();
                        LoginFactory.getInstance("PNG", 1).refreshRoutes(this.context, comUtil, in);

                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }
                    // The route list opens straight from dataArrived, and only after a committed
                    // import; a failure is only logged, leaving the user on the current screen.
                    Intent intent = new Intent(this.context, RouteListScreen.class);
                    this.context.startActivity(intent);
                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }
        } catch (Exception e) {
            Log.e("REFERESH ROUTE", "Route refresh failed", e);
        }
    }

    private boolean routeTest() {

        int isCurrentDateAvailable = 0;

        Vector<Route> routesArray = LoadDataDao.getAllRoutesData();
        Vector promptArray = new Vector();
        if (null != routesArray && routesArray.size() > 0) {
            for (int i = 0; i < routesArray.size(); i++) {
                promptArray.add(routesArray.get(i).getRoute_title());
                if (routesArray.get(i).getRouteDate().equals(Utils.getCurrentDateDatabaseFormat())) {
                    isCurrentDateAvailable = 1;
                }
            }
        }

        if (isCurrentDateAvailable == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to return the current date as week day, month and day
     *
     * @return String
     */

    private String getRequiredDateFormate() {
        String[] monthG = Utils.getCurrentDateDatabaseFormat().split("-");
        return getRouteName(Utils.getStringToDate(Utils.getCurrentDateDatabaseFormat())) + " " + monthArray[Utils.parseInteger(monthG[1]) - 1] + " " + monthG[2];
    }


    /*####get text of the week day of the given date...############*/

    public static String getRouteName(Date date) {
        // Returns the weekday name of the given date in the default locale. DAY_OF_WEEK gives 1
        // for Sunday up to 7 for Saturday, which are the indexes getWeekdays fills, leaving index
        // 0 empty.
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_WEEK);
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[day];
    }

    /*--------------Refresh Route END ------------------ */

    public void cancleRequest() {
        // Only drops the reference, without cancelling the task; afterwards dataArrived files the
        // "Invalid User Code" alert and dataParsed does nothing.
        if (httpWorker != null) {
            httpWorker = null;
        }
    }

    public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
        httpWorker = worker;
    }

    public void dataParsed() {
        if (httpWorker != null) {
            if (!"0".equals(Resources.getResources().getServersideApplicationVersion())) {
                Resources
                        .getResources()
                        .showUpdateAppAlert(
                                context,
                                "Info",
                                Resources
                                        .getResources()
                                        .getUpdateApplicationAlert());

            }
        }
    }
}
