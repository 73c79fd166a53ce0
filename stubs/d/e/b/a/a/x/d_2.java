/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a.x;

import d.e.b.a.a.u;

/**
 * Native ad options, made by a_2 with the video options in e.
 */
public final class d_2 {
    public static final class a_2 {
        public u e;

        public d_2 a() {
            return new d_2();
        }
    }
}
