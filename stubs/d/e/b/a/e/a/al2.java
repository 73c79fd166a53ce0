/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import android.os.RemoteException;

import d.e.b.a.a.o;

/**
 * The native ad loader service: d1 loads, and every load answers no fill.
 */
public final class al2 {
    public final p5 callback;

    public al2(p5 callback) {
        this.callback = callback;
    }

    public void d1(uj2 request) throws RemoteException {
        if (callback != null) {
            callback.a.s(o.NO_FILL);
        }
    }
}
