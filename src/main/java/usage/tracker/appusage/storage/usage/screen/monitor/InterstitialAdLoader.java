package usage.tracker.appusage.storage.usage.screen.monitor;

import android.app.Application;
import android.net.ConnectivityManager;

import d.e.b.a.e.a.bn2;
import d.e.b.a.e.a.cn2;
import d.e.b.a.a.j;

/**
 * The Application: keeps one interstitial ad for the whole app and starts the app-open ad.
 */
public class InterstitialAdLoader extends Application {
    public static InterstitialAdLoader instance;
    public static j interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so UsageHelper.appIcon can reach the package manager from anywhere after
        // start.
        instance = this;
        interstitialAd = new j(this);
        interstitialAd.d("ca-app-pub-3940256099942544/1033173712");
        new AppOpenManager(this);
        // Runs after the unit id is set, since the request uses the ad created above.
        loadAdIfOnline();
    }

    //Asks for the next interstitial ad when there is a network
    public void loadAdIfOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null && cm.getActiveNetwork() != null) {
            interstitialAd.b(new cn2(new bn2()));
        }
    }
}
