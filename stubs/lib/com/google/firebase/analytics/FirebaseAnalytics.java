// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics:17.4.4), not served here: the analytics handle, which records nothing.
package com.google.firebase.analytics;

import android.content.Context;

/**
 * The one analytics handle of the process. No analytics service is reached from here.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
