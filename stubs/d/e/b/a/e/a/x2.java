/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import d.e.b.a.a.x.d_2;

/**
 * Carries the native ad options.
 */
public final class x2 {
    public x2(d_2 options) {
    }
}
