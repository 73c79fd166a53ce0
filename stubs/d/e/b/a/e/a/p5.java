/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import d.e.b.a.a.c_2;

/**
 * Carries the callback that hears of native ad loads.
 */
public final class p5 {
    public final c_2 a;

    public p5(c_2 a) {
        this.a = a;
    }
}
