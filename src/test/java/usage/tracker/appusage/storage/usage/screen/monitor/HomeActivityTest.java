/*
 * Runs HomeActivity under Robolectric with faked usage stats, events, installed packages and
 * network bytes, then checks the lists, totals, progress, dialogs and screens it opens. setUp
 * replaces the network stats service and computes local midnight the same way loadApps does.
 * feedUsage, install, usage and online prepare the inputs. start and list create the activity and
 * lay out its RecyclerView before the rows are read.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkTemplate;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;
import java.util.Calendar;

import host.NetStatsStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final long MINUTE = 60_000;

    private Application app;
    private NetStatsStandIn netStats;
    private long midnight;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        netStats = new NetStatsStandIn();
        // Installed before any activity starts, so loadApps finds netStats' manager under
        // NETWORK_STATS_SERVICE.
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, netStats.manager(app));
        // Same midnight as loadApps, so every timestamp fed below falls inside its window.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        midnight = calendar.getTimeInMillis();
    }

    // Two installed apps (Alpha, Beta) and one uninstalled package, with time, launches and bytes.
    private void feedUsage() {
        // Beta gets more screen time and Alpha more bytes, so the two sort orders differ. com.gone
        // is never installed, which tests the label fallback.
        install("com.alpha", "Alpha", 10001);
        install("com.beta", "Beta", 10002);
        usage("com.alpha", 30 * MINUTE);
        usage("com.beta", 150 * MINUTE);
        usage("com.gone", 5 * MINUTE);
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Two resumes and one pause should count as two launches.
        shadowOf(usm).addEvent("com.alpha", midnight + 1000, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usm).addEvent("com.alpha", midnight + 2000, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(usm).addEvent("com.alpha", midnight + 3000, UsageEvents.Event.ACTIVITY_PAUSED);
        // Alpha gets 1 MiB each way on mobile plus 1 MiB received on Wi-Fi, 3,145,728 bytes in
        // all. Beta gets 1024 + 512 = 1536 bytes on Wi-Fi.
        netStats.add(NetworkTemplate.MATCH_MOBILE, 10001, 1024 * 1024, 1024 * 1024);
        netStats.add(NetworkTemplate.MATCH_WIFI, 10001, 1024 * 1024, 0);
        netStats.add(NetworkTemplate.MATCH_WIFI, 10002, 1024, 512);
    }

    /**
     * nonLocalizedLabel becomes the app's label, and the uid ties network buckets to the package.
     */
    private void install(String packageName, String label, int uid) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Every entry uses the same window, with last use at midnight + 4000. That is the lastLaunch
     * the details test expects.
     */
    private void usage(String packageName, long foreground) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(midnight).setLastTimeStamp(midnight + 5000)
                .setLastTimeUsed(midnight + 4000).setTotalTimeInForeground(foreground).build());
    }

    /**
     * Offline sets capabilities with no transport on the active network; online adds Wi-Fi.
     */
    private void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two seconds of idling lets the 1000 ms progress animation reach its end value before the
        // tests read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return home;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(HomeActivity home) {
        RecyclerView list = home.binding.appsRecyclerview;
        // Measuring and laying out at a fixed 1080 × 1920 makes the RecyclerView create its row
        // views. Before this, getChildCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void startsTheApplicationAndTheLauncherActivity() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        assertTrue(app instanceof InterstitialAdLoader);
        assertNotNull(InterstitialAdLoader.interstitialAd);
        assertTrue(start().binding.rootView.isShown());
    }

    @Test
    public void firstRunDialogShowsOnceAndItsButtonStoresTheFlag() {
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(app.getSharedPreferences("FirstRun", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));

        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenTimeListsAppsLargestFirstWithTotalAndProgress() {
        feedUsage();
        HomeActivity home = start();
        RecyclerView list = list(home);
        assertEquals(3, list.getChildCount());
        assertEquals("Beta", text(list.getChildAt(0), R.id.name_textviewID));
        assertEquals("2h 30m", text(list.getChildAt(0), R.id.usage_textviewID));
        assertEquals("Alpha", text(list.getChildAt(1), R.id.name_textviewID));
        assertEquals("0h 30m", text(list.getChildAt(1), R.id.usage_textviewID));
        assertEquals("com.gone", text(list.getChildAt(2), R.id.name_textviewID));
        assertEquals("Today: 3h 5m", home.binding.totalTextview.getText().toString());
        // 185 minutes of 24 hours.
        assertEquals(12, home.binding.progressBar.getProgress());
    }

    @Test
    public void dataUseListsMobilePlusWifiBytesLargestFirst() {
        feedUsage();
        HomeActivity home = start();
        home.binding.dataButton.performClick();
        RecyclerView list = list(home);
        assertEquals("Alpha", text(list.getChildAt(0), R.id.name_textviewID));
        assertEquals("3 MB", text(list.getChildAt(0), R.id.usage_textviewID));
        assertEquals("Beta", text(list.getChildAt(1), R.id.name_textviewID));
        assertEquals("1.5 KB", text(list.getChildAt(1), R.id.usage_textviewID));
        assertEquals("0", text(list.getChildAt(2), R.id.usage_textviewID));

        home.binding.screenButton.performClick();
        assertEquals("Beta", text(list(home).getChildAt(0), R.id.name_textviewID));
    }

    @Test
    public void detailsOpenAtOnceOfflineAndShowEveryValue() {
        feedUsage();
        online(false);
        HomeActivity home = start();
        list(home).getChildAt(1).findViewById(R.id.details_buttonID).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(AppUsageDetailsActivity.class.getName(), details.getComponent().getClassName());

        View screen = Robolectric.buildActivity(AppUsageDetailsActivity.class, details).setup().get().getWindow().getDecorView();
        assertEquals("Alpha", text(screen, R.id.appname_text));
        assertEquals("Package: com.alpha", text(screen, R.id.packagename_text));
        assertEquals("Screen time: 0h 30m", text(screen, R.id.screenusage_text));
        assertEquals("Data used: 3.15 MB", text(screen, R.id.datausage_text));
        assertEquals("Launches: 2", text(screen, R.id.launchcount_text));
        assertTrue(text(screen, R.id.lastlaunch_text).startsWith("Last launch: "));
        assertEquals(midnight + 4000, details.getLongExtra("lastlaunch", 0));
    }

    @Test
    public void detailsOpenOnlineAfterTheLoadingDialogWhenNoAdIsReady() {
        feedUsage();
        online(true);
        HomeActivity home = start();
        list(home).getChildAt(0).findViewById(R.id.details_buttonID).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(loading.isShowing());
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("com.beta", details.getStringExtra("packagename"));
        assertEquals(150 * MINUTE, details.getLongExtra("screenusage", 0));
    }

    @Test
    public void buttonsOpenStorageSettingsAndThePrivacyPolicy() {
        HomeActivity home = start();
        home.binding.storageButton.performClick();
        assertEquals(StorageUsageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.privacyButton.performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://privacy-policy.example", privacy.getDataString());
    }

    @Test
    public void noUsageGivesAnEmptyListAndZeroTotal() {
        HomeActivity home = start();
        assertEquals(0, list(home).getChildCount());
        assertEquals("Today: 0h 0m", home.binding.totalTextview.getText().toString());
        assertEquals(0, home.binding.progressBar.getProgress());
    }
}
