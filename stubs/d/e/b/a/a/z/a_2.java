/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a.z;

import android.util.Log;

/**
 * Checks and logging of the ad library.
 */
public final class a_2 {
    public static final String TAG = "Ads";

    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void i2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void d2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
