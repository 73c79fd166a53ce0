/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

/**
 * The ad library's shared parts; b is its client factory.
 */
public final class rk2 {
    public static final rk2 j = new rk2();
    public final gk2 b = new gk2();
}
