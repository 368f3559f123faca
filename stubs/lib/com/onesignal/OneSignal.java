// Stand-in for OneSignal Android SDK 3.x (com.onesignal:OneSignal:3.15.7), not served here: keeps the push handlers and tags; delivers pushes handed to it.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Push service entry point with the 3.x API the app calls. There is no push service here: init
 * keeps the handlers, tags live in memory, and a caller delivers a push as the service would
 * through handleNotificationReceived and handleNotificationOpened.
 */
public class OneSignal {
    private static final Map<String, String> tags = new HashMap<>();
    private static Context application;
    private static NotificationOpenedHandler openedHandler;
    private static NotificationReceivedHandler receivedHandler;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /**
     * Tags belong to the application: a new one (a new test) starts with none.
     */
    public static synchronized Builder startInit(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            tags.clear();
        }
        return new Builder();
    }

    /**
     * Adds or replaces each tag of the object, its value as text.
     */
    public static synchronized void sendTags(JSONObject keyValues) {
        Iterator<String> keys = keyValues.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            tags.put(key, String.valueOf(keyValues.opt(key)));
        }
    }

    public static synchronized void deleteTags(Collection<String> keys) {
        for (String key : keys) {
            tags.remove(key);
        }
    }

    /**
     * A copy of the tags this device holds now.
     */
    public static synchronized Map<String, String> getTags() {
        return new HashMap<>(tags);
    }

    /**
     * Delivers a push that arrived, as the service does, to the received handler given to init.
     */
    public static void handleNotificationReceived(OSNotification notification) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(notification);
        }
    }

    /**
     * Delivers a push the user tapped, as the service does, to the opened handler given to init.
     */
    public static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    /**
     * Collects the settings of startInit; init makes its handlers the ones pushes go to.
     */
    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        /**
         * Accepted for the API; this stand-in shows no system notifications in any mode.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        /**
         * Accepted for the API; there is no subscription to drop here.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            openedHandler = opened;
            receivedHandler = received;
        }
    }
}
