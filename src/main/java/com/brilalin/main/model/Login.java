/*
 * Receives the binary login response and loads it into the database. dataArrived checks the
 * leading status int, then parses all sections inside one transaction when the server-side version
 * is "0". After that it either refreshes MainScreen or launches it. dataParsed shows an update
 * prompt or the error that dataArrived stored, passed between the two through static fields on
 * Resources.
 */
package com.brilalin.main.model;

import android.app.Activity;
import android.content.Context;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.network.CommunicationUtil;
import com.brilalin.main.network.HTTPWorkerAsyncTask;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.io.InputStream;

public class Login extends DatabaseConnection implements DataListener {
	Context context;

	public HTTPWorkerAsyncTask httpWorker = null;

	public Login(Context context) {
		super(context);
	}

	@Override
	public void dataArrived(Object hWhat, InputStream inStream) {
		CommunicationUtil commUtil = new CommunicationUtil();

		try {
			context = (Context) hWhat;
			// The first int is the status. A value of 1 means login data follows; any other value
			// means the next string is the error message. A request cancelled through
			// cancleRequest, which leaves httpWorker null, is treated the same as a failure.
			boolean serverSuccessOperation = commUtil.readInt(inStream) == 1;
			if (!serverSuccessOperation || httpWorker == null) {
				UserPreferences.getPreferences().setDataCompleted(context, false);
				Resources.alertTitle = "Error";
				Resources.alertMessage = commUtil.readString(inStream);
				return;
			}

			// Any other version reads no sections, and dataParsed shows the update alert instead.
			if ("0".equals(Resources.getResources().getServersideApplicationVersion())) {
				open();
				db.beginTransaction();
				// With role 2, LoginFactory returns an AuditLoginSupervisorHelper for "PNG".
				LoginFactory.getInstance("PNG", 2).readData(context, commUtil, inStream);
				db.setTransactionSuccessful();
				db.endTransaction();
				close();
				// readData reports failure only through this flag, so it is checked after the
				// transaction ends. On success, the current update counts are saved as the old
				// ones.
				if (UserPreferences.getPreferences().isDataCompleted(context)) {
					UserPreferences.getPreferences().setOldUpdateProductCount(context,
							UserPreferences.getPreferences().getUpdateProductCount(context));
					UserPreferences.getPreferences().setOldUpdateRootCount(context,
							UserPreferences.getPreferences().getUpdateRootCount(context));

					if (context instanceof MainScreen) {
						((MainScreen) hWhat).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								((MainScreen) hWhat).updateData();
							}
						});
					} else {
						Utils.launchMainScreen((Activity) context);
					}
				}
			}
		} catch (Exception e) {
			UserPreferences.getPreferences().setDataCompleted(context, false);
		}

	}

	@Override
	public void cancleRequest() {
		if (httpWorker != null) {
			httpWorker.cancel(true);
			httpWorker = null;
		}
	}

	@Override
	public void setHTTPWorker(HTTPWorkerAsyncTask worker) {
		this.httpWorker = worker;
	}

	@Override
	public void dataParsed() {
		if (context instanceof MainScreen) {
			((MainScreen)context).rootsRefreshed();
		}
		if (!"0".equals(Resources.getResources().getServersideApplicationVersion())) {
			Resources.getResources().showUpdateAppAlert(context, "Info", Resources.getResources().getUpdateApplicationAlert());
		} else if (Resources.alertTitle != null && Resources.alertTitle.length() > 0 && httpWorker != null) {
			Resources.getResources().showAlert(context, Resources.alertTitle, Resources.alertMessage);
		}

	}
}
