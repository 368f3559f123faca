// Stand-in for OneSignal Android SDK 3.x (com.onesignal:OneSignal:3.15.7), not served here: the content of a push.
package com.onesignal;

import org.json.JSONObject;

/**
 * Title, body, id and the sender's extra data of a push.
 */
public class OSNotificationPayload {
    public JSONObject additionalData;
    public String title;
    public String body;
    public String notificationID;
}
