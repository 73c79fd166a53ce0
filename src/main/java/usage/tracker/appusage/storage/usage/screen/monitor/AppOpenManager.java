/*
 * Keeps the Application and, from its constructor, calls fetchAd. fetchAd passes the application,
 * AD_UNIT_ID, a cn2 around a new bn2 and an AppOpenHolder pointing back at this manager.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import app.ui.main.AppOpenHolder;
import d.e.b.a.e.a.bn2;
import d.e.b.a.e.a.cn2;

/**
 * Asks for the app-open ad when the app starts.
 */
public class AppOpenManager {
    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    public final InterstitialAdLoader application;

    public AppOpenManager(InterstitialAdLoader application) {
        this.application = application;
        // Constructing a manager always makes one request.
        fetchAd();
    }

    public void fetchAd() {
        d.e.b.a.a.o.a(application, AD_UNIT_ID, new cn2(new bn2()), new AppOpenHolder(this));
    }
}
