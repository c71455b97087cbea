/*
 * Reacts to a Firebase instance ID token refresh. It fetches a token for the given sender with the
 * FCM scope and passes it to NetManger to send to the server.
 */
package com.brilalin.main.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import com.brilalin.main.network.NetManger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";

    @SuppressLint("LongLogTag")
    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken=null;
        // Any exception from fetching or sending is only printed. The token can then remain null,
        // and the debug log records only whether a token was received.
        try {
            refreshedToken = FirebaseInstanceId.getInstance().getToken("YOUR_SENDER_ID", "FCM");
            sendRegistrationToServer(refreshedToken);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "null"));
    }

    private void sendRegistrationToServer(String token) {
        NetManger.getInstance().sendRefreshTokenRequest(NetManger.getInstance(),token);
    }
}
