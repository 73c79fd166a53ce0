/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import android.content.Context;

/**
 * An ad request as sent to the loader service.
 */
public final class uj2 {
    public static uj2 a(Context context, cn2 request) {
        return new uj2();
    }
}
