/*
 * Builds the home screen from today's usage. loadApps merges, per package, screen time, resume
 * counts and mobile and Wi-Fi bytes since local midnight into AppUsageItem objects. onCreate hands
 * the same items to two adapters, one sorted by screen time and one by total bytes, and the screen
 * and data buttons swap them in one RecyclerView. An animation shows the summed screen time as a
 * percent of DAY. A first-run dialog shows while the isFirstRun preference is unset or true.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.model.AppUsageItem;
import app.ui.main.AppUsageAdapter;
import app.ui.main.ExitClickListener;
import app.ui.main.FirstRunClickListener;
import app.ui.main.HomeProgressListener;
import app.ui.main.PrivacyPolicyClickListener;
import ui.binding.HomeBinding;

public class HomeActivity extends AppCompatActivity
{
    /**
     * 86,400,000 ms, the denominator of the share of the day shown by the progress bar.
     */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    public HomeBinding binding;
    /**
     * Both adapters hold the same AppUsageItem objects, each in its own list and order, so
     * switching between them never reloads data.
     */
    public AppUsageAdapter screenAdapter, dataAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        //Today's apps, by screen time and by data
        screenAdapter = new AppUsageAdapter(this, "screen");
        dataAdapter = new AppUsageAdapter(this, "data");
        // Sorting by the reversed comparator puts the largest first. With Beta at 150 minutes,
        // Alpha at 30 and com.gone at 5, the order is Beta, Alpha, com.gone.
        screenAdapter.apps = loadApps();
        screenAdapter.apps.sort(Comparator.comparingLong((AppUsageItem app) -> app.screenUsage).reversed());
        // Copying into a new list keeps the data sort from reordering screenAdapter's list.
        // List.sort is stable, so apps with equal byte totals keep their screen-time order.
        dataAdapter.apps = new ArrayList<>(screenAdapter.apps);
        dataAdapter.apps.sort(Comparator.comparingLong((AppUsageItem app) -> app.mobileDataUsage + app.wifiDataUsage).reversed());
        binding.appsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The screen-time list is the one shown at start.
        binding.appsRecyclerview.setAdapter(screenAdapter);
        binding.screenButton.setOnClickListener(v -> binding.appsRecyclerview.setAdapter(screenAdapter));
        binding.dataButton.setOnClickListener(v -> binding.appsRecyclerview.setAdapter(dataAdapter));

        //Total screen time and its share of the day
        binding.totalTextview.setText(getString(R.string.total_screen_time, screenAdapter.getTotalScreenTimeText()));
        // Summed again here because the progress needs raw milliseconds, not the formatted text.
        long total = 0;
        for (AppUsageItem app : screenAdapter.apps) {
            total += app.screenUsage;
        }
        // The share is computed in long and capped before the int cast. For 185 minutes,
        // 11,100,000 × 100 / 86,400,000 gives 12.847, which integer division makes 12. The cap
        // keeps the end value at 100 or less.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, (int) Math.min(100, total * 100 / DAY));
        progressAnimator.setDuration(1000);
        // HomeProgressListener receives each value from 0 to the percent over the 1000 ms.
        progressAnimator.addUpdateListener(new HomeProgressListener(this));
        progressAnimator.start();

        binding.storageButton.setOnClickListener(v -> startActivity(new Intent(this, StorageUsageActivity.class)));
        binding.settingsButton.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.privacyButton.setOnClickListener(new PrivacyPolicyClickListener(this));
        binding.exitButton.setOnClickListener(new ExitClickListener(this));

        //First run dialog
        if (getSharedPreferences("FirstRun", MODE_PRIVATE).getBoolean("isFirstRun", true)) {
            AlertDialog firstRunDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.first_run_message)
                    .setPositiveButton(R.string.ok, null)
                    .setCancelable(false)
                    .create();
            firstRunDialog.show();
            // The listener is set on the Button after show() because the dialog's buttons exist
            // only once it is shown. It replaces the dialog's own click handling, so closing
            // depends on FirstRunClickListener.
            firstRunDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new FirstRunClickListener(this, firstRunDialog));
        }
    }

    //One item per app with screen time or data since local midnight
    public List<AppUsageItem> loadApps() {
        // Local midnight of the current day, from the default time zone, marks the start of the
        // window. The window ends now.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis(), now = System.currentTimeMillis();
        // Keyed by package name so that the usage stats, the events and the network buckets all
        // add to one item per package.
        Map<String, AppUsageItem> apps = new HashMap<>();

        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        // Several daily entries can name the same package. Their foreground times are added and
        // the latest last-use time is kept. lastLaunch starts at 0, so the first entry always sets
        // it.
        for (UsageStats stats : usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, now)) {
            AppUsageItem app = apps.computeIfAbsent(stats.getPackageName(), AppUsageItem::new);
            app.screenUsage += stats.getTotalTimeInForeground();
            app.lastLaunch = Math.max(app.lastLaunch, stats.getLastTimeUsed());
        }
        UsageEvents events = usageStatsManager.queryEvents(start, now);
        UsageEvents.Event event = new UsageEvents.Event();
        // Only ACTIVITY_RESUMED counts as a launch. Two resumes and one pause give launchCount 2.
        // A package seen only here, with no time or data, is dropped at the end.
        while (events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                apps.computeIfAbsent(event.getPackageName(), AppUsageItem::new).launchCount++;
            }
        }

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) getSystemService(NETWORK_STATS_SERVICE);
        PackageManager packageManager = getPackageManager();
        // Each network type is queried on its own, and try-with-resources closes each
        // NetworkStats.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            try (NetworkStats networkStats = networkStatsManager.querySummary(type, null, start, now)) {
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (networkStats.getNextBucket(bucket)) {
                    // getPackagesForUid can return null, for example for a uid with no package,
                    // and such buckets are skipped. When several packages share a uid, each of
                    // them gets the bucket's full received plus sent bytes.
                    String[] packages = packageManager.getPackagesForUid(bucket.getUid());
                    for (String packageName : packages != null ? packages : new String[0]) {
                        AppUsageItem app = apps.computeIfAbsent(packageName, AppUsageItem::new);
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            app.mobileDataUsage += bucket.getRxBytes() + bucket.getTxBytes();
                        } else {
                            app.wifiDataUsage += bucket.getRxBytes() + bucket.getTxBytes();
                        }
                    }
                }
            } catch (RemoteException | SecurityException e) {
                //Without usage access there is no data use to show
            }
        }

        List<AppUsageItem> used = new ArrayList<>();
        for (AppUsageItem app : apps.values()) {
            // Launch counts alone do not keep an app in the list. It needs screen time or some
            // bytes.
            if (app.screenUsage > 0 || app.mobileDataUsage + app.wifiDataUsage > 0) {
                try {
                    // A package that is no longer installed shows its package name as its label;
                    // com.gone appears as "com.gone".
                    app.appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(app.packageName, 0)).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    app.appName = app.packageName;
                }
                used.add(app);
            }
        }
        // The list comes in HashMap order; onCreate sorts it.
        return used;
    }
}
