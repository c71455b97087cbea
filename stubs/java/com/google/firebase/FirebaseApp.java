/*
 * Stand-in for Google's Firebase (push service, not rebuilt): only what the app calls. Nothing
 * connects to Google; the app's token and messages are handed in from this machine (see
 * iid.FirebaseInstanceId and messaging.FirebaseMessagingService).
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
