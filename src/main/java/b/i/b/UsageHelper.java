package b.i.b;

import android.content.pm.PackageManager;

import usage.tracker.appusage.storage.usage.screen.monitor.InterstitialAdLoader;

/**
 * Text and icon helpers for the app rows.
 */
public final class UsageHelper {

    /**
     * Screen time in milliseconds as hours and minutes, e.g. 5400000 gives "1h 30m".
     */
    public static String formatScreenTime(long millis) {
        // Integer division drops seconds, so 59999 ms gives "0h 0m". Hours have no cap, so
        // 90000000 gives "25h 0m".
        long minutes = millis / 60000;
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    /**
     * The launcher icon of the package for Glide to load, or the fallback resource when the
     * package is not installed.
     */
    public static Object appIcon(String packageName, int fallbackResId) {
        try {
            return InterstitialAdLoader.instance.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // The Integer resource id is returned instead, so callers must accept either type.
            return fallbackResId;
        }
    }
}
