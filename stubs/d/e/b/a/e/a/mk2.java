/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import android.content.Context;

/**
 * Makes the native ad loader builder for a unit id.
 */
public final class mk2 {
    public mk2(gk2 clientFactory, Context context, String adUnitId, bb adapterCreator) {
    }

    public Object b(Context context, boolean unused) {
        return new fl2();
    }
}
