/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import android.os.RemoteException;

/**
 * Native ad loader builder: C5 sets the load callback, E3 the options, z0 the listener, v4
 * builds the loader service.
 */
public final class fl2 {
    public p5 callback;

    public void C5(p5 callback) throws RemoteException {
        this.callback = callback;
    }

    public void E3(x2 options) throws RemoteException {
    }

    public void z0(nj2 listener) throws RemoteException {
    }

    public al2 v4() throws RemoteException {
        return new al2(callback);
    }
}
