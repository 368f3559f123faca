package co.ixnotor.base.util.notification;

import android.content.Context;
import android.content.Intent;

import co.ixnotor.ixnotor.activity.SplashScreenActivity;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Opens the app from a tapped push. The splash screen gets formPage "ONE_SIGNAL" and the push's
 * routing values, and from them opens the chat, inquiry, maintenance or visitor screen.
 */
public class NotificationOpenedOneSignalHandler implements OneSignal.NotificationOpenedHandler {

    /**
     * The additional-data keys that are passed on, under the same names, as intent extras.
     */
    private static final String[] KEYS = {"form", "inquiryId", "inquiryType", "woNumber", "maintenanceId", "visitorId"};

    private final Context context;

    public NotificationOpenedOneSignalHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("formPage", "ONE_SIGNAL");
        JSONObject data = result.notification.payload.additionalData;
        if (data != null) {
            for (String key : KEYS) {
                if (data.has(key)) {
                    intent.putExtra(key, data.optString(key));
                }
            }
        }
        context.startActivity(intent);
    }
}
