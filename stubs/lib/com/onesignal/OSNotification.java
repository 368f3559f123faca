// Stand-in for OneSignal Android SDK 3.x (com.onesignal:OneSignal:3.15.7), not served here: one received push.
package com.onesignal;

/**
 * A push as it reached the device.
 */
public class OSNotification {
    public OSNotificationPayload payload;
}
