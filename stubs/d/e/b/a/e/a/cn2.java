/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

/**
 * An ad request.
 */
public final class cn2 {
    public cn2(bn2 builder) {
    }
}
