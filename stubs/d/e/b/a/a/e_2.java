/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a;

import android.content.Context;

import d.e.b.a.e.a.al2;

/**
 * The ad loader: its context and the service that loads.
 */
public class e_2 {
    public final Context a;
    public final al2 b;

    public e_2(Context a, al2 b) {
        this.a = a;
        this.b = b;
    }
}
