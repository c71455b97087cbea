/*
 * Replaces the stored shops, shop actions and competition data with those of the route the user
 * selected, then opens the shop list. It reads no availability integer: whenever a worker is set
 * and the server application version is "0", dataArrived clears the old data and lets the
 * LoginFactory instance read the shops inside one transaction. dataParsed then records the
 * selected route as downloaded and starts ShopsListScreen with the request type passed to the
 * constructor.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

/**
 * Class do some task while data is available in http response.
 * it downloaded data from server and store locally to sqlite database
 */
public class RefreshShops extends DatabaseConnection implements DataListener {

    Context context;
    public HTTPWorkerAsyncTask httpWorker = null;
    /**
     * Passed on unchanged as the request-type extra of ShopsListScreen.
     */
    String requestType;

    public RefreshShops(Context context, String requestType) {
        super(context);
        this.requestType = requestType;
    }

    /*####data arrived from http server for shops...############*/
    @Override
    public void dataArrived(Object context, InputStream in) {
        CommunicationUtil comUtil = new CommunicationUtil();
        try {
            this.context = (Context) context;
            if (httpWorker != null) {
                if ("0".equals(Resources
                        .getResources()
                        .getServersideApplicationVersion())) {

                    //remove previous shops data from database
                    MerchandiserDataDao.removeShopListItems();

                    //remove previous shop actions from database
                    MerchandiserDataDao.removeShopActionItems();

                    MerchandiserDataDao.removeCompetition();
                    open();
                    db.beginTransaction();
                    try {
                        // The selected route is kept in preferences as a string and parsed to an
                        // int for the reader. An exception before setTransactionSuccessful leaves
                        // endTransaction to roll the shop inserts back.
                        LoginFactory.getInstance("PNG", 2).readSupervisorShops(this.context, comUtil, in, Utils.parseInteger(UserPreferences.getPreferences().getUserSelectedRoot(this.context)));
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }
                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }
        } catch (Exception e) {
            Log.e("", "");
        }
    }

    public void cancleRequest() {
        if (httpWorker != null) {
            httpWorker = null;
        }
    }

    public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
        httpWorker = worker;
    }

    /**
     * Runs whenever a worker is set, whatever dataArrived stored, and depends on the context saved
     * there.
     */
    public void dataParsed() {
        if (httpWorker != null) {
            UserPreferences.getPreferences().setDownloadedRoot(context, UserPreferences.getPreferences().getUserSelectedRoot(context));
            Intent intent = new Intent(context, ShopsListScreen.class);
            intent.putExtra(context.getString(R.string.request_type), requestType);
            context.startActivity(intent);
        }
    }
}
