/*
 * Stand-in for Google's Firebase instance id (push service, not rebuilt): holds the push token,
 * which is handed in from this machine with setToken or with the "token" extra of an
 * INSTANCE_ID_EVENT intent to the app's FirebaseInstanceIdService.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The token handed in, or null while there is none. */
    public String getToken(String authorizedEntity, String scope) {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
