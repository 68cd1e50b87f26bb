/*
 * Sends the messaging service a notification message whose image is served by a local HTTP server.
 * It then checks that a notification channel exists and that a notification was posted on it with
 * the title, the text and a downloaded picture. The notification's tap intent carries the action
 * "deeplink", and launching MainActivity with it must start an ACTION_VIEW for the message's "url"
 * data. A second, data-only message with no "url" must post a notification whose tap intent has no
 * action.
 */
package com.calnezo.test4theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes compress write real PNG bytes, which the service can decode into the
 * picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {
    @Test
    public void messagePostsNotificationWhoseTapOpensItsLink() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port on the loopback address; the image URL below
        // reads the chosen port back from the server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/promo.png", exchange -> {
            // The declared length equals the body size exactly, so the response is complete once
            // the exchange closes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        try {
            Uri image = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png");
            service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New tests", "Try them now", image),
                    Collections.singletonMap("url", "https://example.com/tests")));
        } finally {
            // The server is stopped as soon as onMessageReceived returns, so the picture asserted
            // below must have been fetched within that call.
            server.stop(0);
        }

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(Constants.CHANNEL_ID));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Constants.CHANNEL_ID, notification.getChannelId());
        assertEquals("New tests", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Try them now", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));

        // getSavedIntent gives the intent wrapped by the notification's PendingIntent without
        // firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("deeplink", tap.getAction());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/tests", opened.getDataString());

        // a data-only message without a link still posts a notification, which opens the app
        service.onMessageReceived(new RemoteMessage(null, Collections.singletonMap("campaign", "spring")));
        notification = shadowOf(manager).getAllNotifications().get(0);
        // A null action sets this intent apart from the "deeplink" intent checked above.
        assertNull(shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }
}
