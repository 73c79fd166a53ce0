/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.a.t;

/**
 * Listener of a native ad; a is told of a click.
 */
public abstract class a_2 {
    public abstract void a();
}
