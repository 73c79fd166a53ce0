/*
 * Stand-in for a Google Mobile Ads class, under the short name the app calls: no ad service
 * exists here, so no ad is ever loaded or shown.
 */
package d.e.b.a.e.a;

import java.util.HashSet;

/**
 * Builds an ad request; d holds the test device ids.
 */
public final class bn2 {
    public final HashSet<String> d = new HashSet<>();
}
