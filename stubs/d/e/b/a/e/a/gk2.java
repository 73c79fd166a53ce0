/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

/**
 * Makes the clients that reach the ad service.
 */
public final class gk2 {
}
