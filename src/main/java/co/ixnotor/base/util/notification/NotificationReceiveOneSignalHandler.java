package co.ixnotor.base.util.notification;

import co.ixnotor.base.log.IxnotorLog;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Logs each push as it arrives. Showing it is left to OneSignal, and opening it to
 * NotificationOpenedOneSignalHandler.
 */
public class NotificationReceiveOneSignalHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        IxnotorLog.e("OneSignal", "Received " + notification.payload.notificationID + ": "
                + notification.payload.title + " / " + notification.payload.body + " "
                + notification.payload.additionalData);
    }
}
