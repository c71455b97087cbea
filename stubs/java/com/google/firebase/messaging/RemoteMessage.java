/*
 * Stand-in for Google's Firebase push message (push service, not rebuilt), built from the
 * key/value pairs of a message: "from" is the sender, "gcm.notification.body" the body of a
 * notification message, every other key is data.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String FROM = "from";
    private static final String NOTIFICATION_BODY = "gcm.notification.body";

    private final String from;
    private final Map<String, String> data = new HashMap<String, String>();
    private final Notification notification;

    public RemoteMessage(Map<String, String> message) {
        from = message.get(FROM);
        data.putAll(message);
        data.remove(FROM);
        String body = data.remove(NOTIFICATION_BODY);
        notification = body == null ? null : new Notification(body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
