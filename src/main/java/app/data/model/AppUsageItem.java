package app.data.model;

/**
 * One app's use today: time in foreground and last use in milliseconds, data in bytes.
 */
public class AppUsageItem {
    public String packageName;
    public String appName;
    public long screenUsage;
    public long mobileDataUsage;
    public long wifiDataUsage;
    public int launchCount;
    public long lastLaunch;

    /**
     * Every count starts at zero; HomeActivity sums each source into it.
     */
    public AppUsageItem(String packageName) {
        this.packageName = packageName;
    }
}
