/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a;

/**
 * Ad events: G when an ad fails to show, o when it is dismissed, s when a load fails.
 */
public abstract class c_2 {
    public void G() {
    }

    public void o() {
    }

    public void s(int errorCode) {
    }
}
