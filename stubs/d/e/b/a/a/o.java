/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a;

import android.content.Context;

import d.e.b.a.e.a.cn2;

/**
 * The app-open ad: a loads one for the unit id and tells the callback, here always no fill.
 */
public final class o {
    public static final int NO_FILL = 3;

    public static void a(Context context, String adUnitId, cn2 request, m callback) {
        callback.a(NO_FILL);
    }
}
