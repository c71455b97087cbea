/*
 * Refreshes the stored routes, shops, shop actions and competition data from a binary server
 * reply, then steers the calling screen to its next step. dataArrived reads an availability
 * integer; when the server application version is "0", it wipes the old data and has the
 * LoginFactory instance read new routes. It then checks whether any stored route falls on today
 * and writes a matching message into the static Resources alert fields. dataParsed, which relies
 * on the context saved by dataArrived, either asks for an app update or notifies MainScreen,
 * NonSyncShopsListScreen or CategoriesScreen, then shows the stored alert.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.Route;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoriesScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class RefreshRoots extends HelperModel implements DataListener {

    private Context context;
    public HTTPWorkerAsyncTask httpWorker = null;
    /**
     * Indexed by month number minus one in getRequiredDateFormate to spell the month in capitals.
     */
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
            // Anything but a leading 1 with a live worker is treated as "Invalid User Code". If
            // the version is not "0", the alert fields are left as they were and dataParsed shows
            // the update alert instead.
            if (dataAvailable == 1 && httpWorker != null) {
                if ("0".equals(Resources
                        .getResources()
                        .getServersideApplicationVersion())) {

                    /*REMOVED OLD ROUTE DATA*/
                    MerchandiserDataDao.removeRootListItems();
                    MerchandiserDataDao.removeShopListItems();
                    MerchandiserDataDao.removeShopActionItems();
                    MerchandiserDataDao.removeCompetition();
                    LoginFactory.getInstance("PNG", 1).refreshRoutes(this.context, comUtil, in);

                    /* to check if any route of current day is available or not if not show alert msg */
                    if (!routeTest()) {
                        Resources.alertTitle = "Info";
                        Resources.alertMessage = "No route available for " + getRequiredDateFormate() + ", please contact your supervisor.";
                    } else {
                        Resources.alertTitle = "Info";
                        Resources.alertMessage = "Routes updated successfully.";
                        UserPreferences.getPreferences().setOldUpdateRootCount(this.context, UserPreferences.getPreferences().getUpdateRootCount(this.context));
                        if (this.context instanceof MainScreen) {
                            ((MainScreen) this.context).repaint();
                        }
                    }
                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }
        } catch (Exception e) {
            Log.e("REFERESH ROUTE", "Route refresh failed", e);
            Resources.alertTitle = "Error";
            Resources.alertMessage = "Routes could not be updated, please refresh again.";
        }
    }

    /**
     * Returns true when at least one stored route has a date string equal to today's date in
     * database format; a null or empty route list gives false.
     */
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
        // The current date string is split on dashes: the second field is read as the month and
        // the third as the day. For example, a month field of 03 parses to 3 and selects index 2,
        // MARCH, so the result reads as weekday name, month name, then day field.
        String[] monthG = Utils.getCurrentDateDatabaseFormat().split("-");
        return getRouteName(Utils.getStringToDate(Utils.getCurrentDateDatabaseFormat())) + " " + monthArray[Utils.parseInteger(monthG[1]) - 1] + " " + monthG[2];
    }

    /*####get text of the week day of the given date...############*/

    public static String getRouteName(Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the indexes of
        // getWeekdays, whose index 0 is an empty string; the names follow the device's default
        // locale.
        int day = c.get(Calendar.DAY_OF_WEEK);
        return new DateFormatSymbols(Locale.getDefault()).getWeekdays()[day];
    }

    /*--------------Refresh Route END ------------------ */

    public void cancleRequest() {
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

            } else {
                // The isRefereshingRoots flag is cleared before the thanks screen is launched, so
                // the launch happens once per flagged refresh; CategoriesScreen clears the flag
                // and launches its thanks screen whatever the flag held.
                if (this.context instanceof MainScreen || this.context instanceof NonSyncShopsListScreen) {
                    ((MainScreen) this.context).rootsRefreshed();
                    if (Resources.getResources().isRefereshingRoots()) {
                        Resources.getResources().setRefereshingRoots(false);
                        if (this.context instanceof NonSyncShopsListScreen)
                            ((NonSyncShopsListScreen) this.context).launchThanksScreen();
                        else ((MainScreen) this.context).launchThanksScreen();
                    }
                } else if (this.context instanceof CategoriesScreen) {
                    Resources.getResources().setRefereshingRoots(false);
                    ((CategoriesScreen) this.context).launchThanksScreen();
                }

                // Any alert left by dataArrived, including the no-route-for-today message, is
                // shown after the screen callbacks have run.
                if (Resources.alertTitle != null
                        && Resources.alertTitle.length() > 0) {
                    Log.i("SHOWING ALERT ", "THNKAKS SCREEN");
                    Resources.getResources().showAlert(context, Resources.alertTitle,
                            Resources.alertMessage);
                }
            }
        }
    }
}
