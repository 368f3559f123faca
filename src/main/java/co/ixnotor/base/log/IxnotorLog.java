package co.ixnotor.base.log;

import android.util.Log;

/**
 * The app's one place for log output. Everything goes to the Android log at error level.
 */
public class IxnotorLog {

    private static final String TAG = "Ixnotor";

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
