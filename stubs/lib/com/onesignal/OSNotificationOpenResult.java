// Stand-in for OneSignal Android SDK 3.x (com.onesignal:OneSignal:3.15.7), not served here: what a tapped push hands to the opened handler.
package com.onesignal;

/**
 * The push the user opened.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;
}
