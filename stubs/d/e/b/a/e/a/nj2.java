/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import d.e.b.a.a.t.a_2;

/**
 * Carries the native ad listener.
 */
public final class nj2 {
    public nj2(a_2 listener) {
    }
}
