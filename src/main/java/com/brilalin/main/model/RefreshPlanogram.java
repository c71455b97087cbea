/*
 * Acts as the DataListener for a planogram download. dataArrived reads a leading availability
 * integer from the stream; when the server application version is "0", it wipes stored planograms
 * and their images and reads fresh ones via the inherited readPlanogramData. The outcome is left
 * in the static Resources.alertTitle and alertMessage fields, which dataParsed reads later along
 * with the context saved by dataArrived, so dataArrived must run first. Both methods do their work
 * only while a worker is set through setHTTPWorker.
 */
package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.utils.Resources;

import java.io.InputStream;

public class RefreshPlanogram extends HelperModel implements DataListener {

    private Context context;
    private HTTPWorkerAsyncTask httpWorker = null;

    public void dataArrived(Object context, InputStream in) {

        CommunicationUtil comUtil = new CommunicationUtil();
        try {
            this.context = (Context) context;
            int dataAvailable = comUtil.readInt(in);
            // Only a leading 1 with a worker still set counts as data; any other value, or a
            // cleared worker, records the "No planogram available" error.
            if (dataAvailable == 1 && httpWorker != null) {
                if ("0".equals(Resources
                        .getResources()
                        .getServersideApplicationVersion())) {

                    /*REMOVED OLD PLANOGRAM DATA*/
                    MerchandiserDataDao.removePlanogram();
                    MerchandiserDataDao.removePlanogramImages();
                    readPlanogramData(this.context, comUtil, in);

                }
                // Clearing the alert here, whether or not the version check let the import run, is
                // what lets dataParsed go on to download the planograms.
                Resources.alertTitle = null;
                Resources.alertMessage = null;
            } else {
                Resources.alertTitle = "Error";
                Resources.alertMessage = "No planogram available";
            }
        } catch (Exception e) {
            Resources.alertTitle = "Error";
            Resources.alertMessage = "No planogram available";
        }
    }

    /**
     * Does not cancel the task; it only drops the reference, after which dataParsed does nothing
     * and dataArrived records the error.
     */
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
                if (Resources.alertTitle != null
                        && Resources.alertTitle.length() > 0)
                    Resources.getResources().showAlert(context, Resources.alertTitle,
                            Resources.alertMessage);
                else {

                    if (context instanceof PlanogramStatusScreen) {
                        ((PlanogramStatusScreen) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((PlanogramStatusScreen) context).downloadMultiplePlanograms(context);
                            }
                        });
                    }
                }
            }
        }
    }
}
