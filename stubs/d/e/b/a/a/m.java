/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a;

/**
 * Callback of an app-open ad load; a is told the error code when the load fails.
 */
public abstract class m {
    public void a(int errorCode) {
    }
}
