/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a;

import android.content.Context;

import d.e.b.a.e.a.cn2;

/**
 * An interstitial ad: d sets its unit id, b loads, c sets its events, a tells whether one is
 * ready, f shows it. Every load answers no fill.
 */
public class j {
    public c_2 listener;

    public j(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(cn2 request) {
        if (listener != null) {
            listener.s(o.NO_FILL);
        }
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
