/*
 * Refreshes the stored categories and products from a binary server reply. dataArrived reads an
 * availability integer. When the server application version is "0", it deletes the old categories
 * and products and has the LoginFactory instance import new ones inside one transaction on the
 * inherited db connection. It then marks the product update count as consumed and repaints
 * MainScreen. The outcome goes into the static Resources alert fields, which dataParsed shows
 * later using the context saved by dataArrived.
 */
package com.brilalin.main.model;

import android.content.Context;
import android.util.Log;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefreshProducts extends DatabaseConnection implements DataListener {

    private Context context;
    Logger LOG = LoggerFactory.getLogger(AuditLoginHelper.class);
    public HTTPWorkerAsyncTask httpWorker = null;

    public RefreshProducts(Context context) {
        super(context);
    }

    public void dataArrived(Object context, InputStream in) {

        CommunicationUtil comUtil = new CommunicationUtil();
        try {
            this.context = (Context) context;
            int dataAvailable = comUtil.readInt(in);
            LOG.debug("dataAvailable " + dataAvailable);
            Log.i("REFERESH PRODUCTS", "<***> " + dataAvailable);
            // A value other than 1, or a worker cleared by cancleRequest, is reported as "Invalid
            // User Code".
            if (dataAvailable == 1 && httpWorker != null) {
                if ("0".equals(Resources
                        .getResources()
                        .getServersideApplicationVersion())) {

                    //remove old categories and products before storing the updated ones
                    MerchandiserDataDao.removeCategoryListItems();
                    MerchandiserDataDao.removeProductList();
                    open();
                    // The import runs between beginTransaction and setTransactionSuccessful, so an
                    // exception from refreshProducts skips the success mark and endTransaction
                    // rolls the inserts back. The finally block always ends the transaction and
                    // closes the connection. The deletes above run before this transaction begins.
                    db.beginTransaction();
                    try {
                        LoginFactory.getInstance("PNG", 1).refreshProducts(this.context, comUtil, in);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                        close();
                    }

                    // Copying the current update count into the old one marks this product update
                    // as applied.
                    UserPreferences.getPreferences().setOldUpdateProductCount(this.context, UserPreferences.getPreferences().getUpdateProductCount(this.context));
                    if (context instanceof MainScreen) {
                        ((MainScreen) context).repaint();
                    }

                    Resources.alertTitle = "Info";
                    Resources.alertMessage = "Product updated successfully";
                }
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "Invalid User Code";
            }
        } catch (Exception e) {
            LOG.error("Product refresh failed", e);
            Resources.alertTitle = "Error";
            Resources.alertMessage = "Product update failed";
        }
    }

    /**
     * Cancels the task with interruption allowed and drops the reference, so dataParsed will not
     * show the stored alert afterwards.
     */
    public void cancleRequest() {
        if (httpWorker != null) {
            httpWorker.cancel(true);
            httpWorker = null;
        }
    }

    public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
        httpWorker = worker;
    }

    public void dataParsed() {
        // The update-app alert is shown even when the worker was cleared; the stored alert needs
        // both version "0" and a live worker.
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
            if (Resources.alertTitle != null
                    && Resources.alertTitle.length() > 0) {
                if (httpWorker != null) {
                    Resources.getResources().showAlert(context, Resources.alertTitle,
                            Resources.alertMessage);
                }
            }
        }

    }
}
