/*
 * Handles incoming push messages. It reads the notification's title, body and image URL, makes
 * sure the notification channel exists on Android 8.0 and later, and passes everything, plus the
 * optional "url" data value, to MyNotificationManager, which builds and posts the notification.
 */
package com.calnezo.test4theory;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // A message with no notification payload gives null here, so title and text are both null.
        String title = notification != null ? notification.getTitle() : null;
        String text = notification != null ? notification.getBody() : null;
        Log.d("clmsg", title + text);
        Log.d("onmsgrcvd","called");
        // Channels are required from API 26. Creating a channel whose ID already exists does not
        // add a duplicate, so doing this on every message has no further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            notificationChannel.setDescription(Constants.CHANNEL_DESCRIPTION);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            // The values alternate between off and on durations in milliseconds, starting with a
            // 100 ms wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        String imageUrl = null;
        // Any exception, such as a missing notification payload or a missing image, is swallowed.
        // imageUrl then stays null and no picture is attached.
        try {
            imageUrl = message.getNotification().getImageUrl().toString();
        } catch (Exception e) {
        }
        Log.d("logevent", "img:" + imageUrl);
        // Only the "url" key is read. If the data has other keys but no "url", burl is null, which
        // gives the same result as the else branch.
        if (message.getData().size() > 0) {
            String burl = message.getData().get("url");
            MyNotificationManager.getInstance(this).displayNotification(title, text, burl, imageUrl);
        } else {
            MyNotificationManager.getInstance(this).displayNotification(title, text, null, imageUrl);
        }
        super.onMessageReceived(message);
    }
}
