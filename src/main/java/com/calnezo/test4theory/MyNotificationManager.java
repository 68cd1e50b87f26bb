/*
 * Builds and posts the notification for a push message. It is a lazily created singleton that
 * keeps only the application context. displayNotification can download an image for the large icon
 * and the expanded picture. It always sets a tap action that opens MainActivity, and when a link
 * is given, that action also carries the link under the "deeplink" action.
 */
package com.calnezo.test4theory;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyNotificationManager {
    private Context mCtx;
    private static MyNotificationManager mInstance;
    private MyNotificationManager(Context context) {
        // Keeping the application context means the instance does not hold on to the service or
        // activity that first asked for it.
        mCtx = context.getApplicationContext();
    }
    /**
     * The method is synchronized so concurrent first calls create only one instance. Later calls
     * ignore their context argument.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }
    public void displayNotification(String title, String body,String burl, String imgUrl) {
            //Building a notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mCtx, Constants.CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body);
            // Each getBitmapfromUrl call opens its own connection, so the image is downloaded
            // twice. On failure it returns null, which leaves the icon or picture empty.
            if(imgUrl != null){
                //Setting icon and large big picture
                builder.setLargeIcon(getBitmapfromUrl(imgUrl));
                builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapfromUrl(imgUrl))
                        .bigLargeIcon(null));
            }
            Intent intent = null;
            if(burl != null){
                //Setting a deep link for opening the specified link inside the app
                intent = new Intent(mCtx, MainActivity.class);
                intent.setAction("deeplink"); //Sets a unique action to the Intent to differentiate it from the intent which opens MainActivity
                intent.putExtra("burl",burl);
            }else{
                intent = new Intent(mCtx, MainActivity.class);
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means a new intent equal in action and
            // component reuses the existing PendingIntent and replaces its extras. A deep-link tap
            // therefore opens the latest burl.
            PendingIntent pendingIntent = PendingIntent.getActivity(mCtx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            NotificationManager manager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Because the ID is fixed at 1, each new message replaces the notification already
                // shown instead of adding another.
                manager.notify(1, builder.build());
            }
    }

    /**
     * Fetches and decodes the image on the calling thread. It returns null on any failure,
     * including a malformed URL, a failed connection or data that BitmapFactory cannot decode.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }


}
