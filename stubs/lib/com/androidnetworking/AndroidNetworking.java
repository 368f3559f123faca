// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking:1.0.2), not served here: its one-time setup.
package com.androidnetworking;

import android.content.Context;

/**
 * Keeps the application context given at start-up; the app makes no requests through it.
 */
public final class AndroidNetworking {
    private static Context context;

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        AndroidNetworking.context = context;
    }
}
