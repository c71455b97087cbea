/*
 * Handles the supervisor's merchandiser-and-shop download. An HTTPWorkerAsyncTask hands the
 * response stream to dataArrived, which rebuilds the local merchandiser and shop tables and opens
 * the merchandiser list. dataParsed then shows either an update prompt or the staged error alert.
 * The screen must be both a Context and a SupervisorMainScreen, and dataArrived stores it for
 * dataParsed, so dataParsed relies on dataArrived having run first.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

public class MerchandiserAndShops implements DataListener {
    public HTTPWorkerAsyncTask httpWorker = null;
    Context context;

    @Override
    public void cancleRequest(){
        // Cancels with interruption and drops the reference; a null httpWorker makes dataArrived
        // skip parsing and dataParsed skip the error alert.
        if(httpWorker != null) {
            httpWorker.cancel(true);
            httpWorker =  null;
        }
    }

    @Override
    public void dataArrived(Object screen, InputStream responseStream) {
        CommunicationUtil commUtil = new CommunicationUtil();
        try{
            context=(Context)screen;
            // Only status 1 means data follows. Any other status leaves the rest of the stream
            // unread and stages the error alert.
            int status =  commUtil.readInt(responseStream);
            if(status == 1 && httpWorker != null){
                // If the server reports a version other than "0", nothing is cleared or parsed
                // here, and dataParsed shows the update alert instead.
                if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {

                    // Both tables are emptied first, so the stream replaces the previous lists
                    // rather than adding to them.
                    MerchandiserDataDao.removeMerchandiserListItems();
                    MerchandiserDataDao.removeShopListItems();
                    // Layout is a merchandiser count, then per merchandiser an int id, a name and
                    // a shop count, followed by that many (int id, string name) pairs. For
                    // example, 2 merchandisers with 3 and 1 shops give 2 merchandiser rows and 4
                    // shop rows.
                    int size = commUtil.readInt(responseStream);
                    for (int i = 0; i < size; i++) {

                        int userId = commUtil.readInt(responseStream);
                        String userName = commUtil.readString(responseStream);
                        Log.i("Mercahndiser Name","<><>"+userName);
                        Merchandiser merchandiser = new Merchandiser();
                        merchandiser.setId(userId);
                        merchandiser.setTitle(userName);
                        LoginDao.insertMerchandiserListItems(merchandiser);

                        int sizeShop = commUtil.readInt(responseStream);
                        for (int j = 0; j < sizeShop; j++) {

                            int Shopid = commUtil.readInt(responseStream);
                            String ShopName = commUtil.readString(responseStream);
                            Log.i("Shop Name","<><>"+ShopName);
                            // Shops are filed under their merchandiser's id, which is how
                            // populateMerchandisorShopsListItems matches them.
                            LoginDao.insertShopListItems("" + userId, "" + Shopid, ShopName, null, null, null, null, null,
                                    null, null, null, null, null, 0, null, 0, 0, null, null, null, null);
                        }
                    }
                    LoadDataDao.populateMerchandisorShopsListItems();
                    ((SupervisorMainScreen) screen).launchMerchandiserListScreen();

                }
            }else{
                Resources.alertTitle="Error";
                Resources.alertMessage="Merchandiser Data Not Available";

            }



        }catch(Exception e){
            // A read or cast failure stages the same alert as a bad status.
            Log.e("MerchandiserAndShops", "Failed to read merchandiser data", e);
            Resources.alertTitle="Error";
            Resources.alertMessage="Merchandiser Data Not Available";
        }
    }

    @Override
    public void setHTTPWorker(HTTPWorkerAsyncTask  httpWorker){
        this.httpWorker = httpWorker;
    }

    @Override
    public void  dataParsed(){
        if(!"0".equals(Resources.getResources().getServersideApplicationVersion())) {
            Resources.getResources().showUpdateAppAlert(context, "Info", Resources
                    .getResources().getUpdateApplicationAlert());
        }
        else if(Resources.alertTitle!=null && Resources.alertTitle.length()>0 && httpWorker!=null) {
            Resources.getResources().showAlert(context,Resources.alertTitle,Resources.alertMessage);
        }
    }
}
