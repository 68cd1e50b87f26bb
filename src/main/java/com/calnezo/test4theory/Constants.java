/*
 * Gives the ID, name and description of the notification channel for push notifications.
 */
package com.calnezo.test4theory;

public class Constants {
    public static final String CHANNEL_ID="promotional_notifications";
    public static final String CHANNEL_NAME="promo_notices";
    public static final String CHANNEL_DESCRIPTION="test 4 theories";
}
