/*
 * Receives Firebase Cloud Messaging messages. When a message carries a data payload, it builds a
 * multi-line notification from the payload fields and posts it; a notification payload is only
 * logged. handleNow reads the shop id, title and labelled fields from the data map and passes them
 * to sendNotification. sendNotification builds a tap intent for MainScreen and posts on channel
 * "1". The shop id serves as both the notification id and the PendingIntent request code, so a
 * later message for the same shop replaces the earlier notification.
 */
package com.brilalin.main.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            handleNow(remoteMessage);

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }




    private void handleNow(RemoteMessage remoteMessage) {
        // The categories value is read but does not appear in the notification. Any missing key
        // makes get return null, and string concatenation prints it as the text null on that line
        // of the body.
        int shopId = Utils.parseInteger(remoteMessage.getData().get("shopId"));
        String title = remoteMessage.getData().get("title");
        String categories = remoteMessage.getData().get("categories");
        String messageBody = "Merchandiser Name:" + remoteMessage.getData().get("VoName") + "\n"
                + "Merchandiser Code:" + remoteMessage.getData().get("VoCode") + "\n"
                + "Shop name:" + remoteMessage.getData().get("shopTitle")+"\n"
                + "Shop Code: " + remoteMessage.getData().get("ShopCode")+"\n"
                + "Address: " + remoteMessage.getData().get("address")+"\n"
                + "Reason: " + remoteMessage.getData().get("reason") + "\n";


        sendNotification(shopId, title, messageBody);
    }

    private void scheduleJob() {


    }



    private void sendNotification(int notificationId, String title, String messageBody) {

        Intent intent = new Intent(this, MainScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent be used only once, and FLAG_IMMUTABLE stops other
        // apps from changing the wrapped intent. Newer Android releases require the immutability
        // flag to be stated explicitly.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigTextStyle s = new NotificationCompat.BigTextStyle();

        s.setBigContentTitle(title)
                .bigText(messageBody);

        String CHANNEL_ID = "1";

        // BigTextStyle shows the whole multi-line body when the notification is expanded. The
        // collapsed view shows only the start of the content text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID)
                .setSmallIcon(R.drawable.mma_plus_logo_small)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(s);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());


    }
}
