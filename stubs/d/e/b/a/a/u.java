/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a;

/**
 * Video options; a_2.a says whether video ads start muted.
 */
public final class u {
    public u(a_2 builder, Object unused) {
    }

    public static final class a_2 {
        public boolean a = true;
    }
}
