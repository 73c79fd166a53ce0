/*
 * Opens StorageUsageActivity as a user would, from HomeActivity's storage button, after
 * registering StatFs figures for the data, shared and system directories. It then checks each
 * area's progress value and its used-of-total text. The expected sizes come from the same
 * Formatter call on block counts, so the comparisons hold whatever the size formatting.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import host.NetStatsStandIn;

@RunWith(RobolectricTestRunner.class)
public class StorageUsageActivityTest {

    private static StorageUsageActivity openFromHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, new NetStatsStandIn().manager(app));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.storageButton.performClick();
        // The activity is built from the intent HomeActivity actually started, so anything the
        // button puts in that intent reaches it.
        StorageUsageActivity storage = Robolectric.buildActivity(StorageUsageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return storage;
    }

    private static String size(StorageUsageActivity storage, int blocks) {
        // Casting to long before multiplying keeps large block counts from overflowing int.
        return Formatter.formatFileSize(storage, (long) blocks * ShadowStatFs.BLOCK_SIZE);
    }

    @Test
    public void eachProgressViewShowsItsAreasUsedShare() {
        // registerStats takes total, free and available blocks. The expected values show used =
        // total − available, so the free count of 30 plays no part: (100 − 25) / 100 = 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 30, 25);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200, 160, 150);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 1000, 100, 100);
        StorageUsageActivity storage = openFromHome();
        assertEquals(75, storage.binding.storageProgress.getProgress());
        assertEquals(25, storage.binding.storageBarProgress.getProgress());
        // Same rule on the other areas: (200 − 150) / 200 = 25% and (1000 − 100) / 1000 = 90%.
        assertEquals(90, storage.binding.storageGaugeProgress.getProgress());
        assertEquals("Internal storage: " + size(storage, 75) + " used of " + size(storage, 100), storage.binding.storageText.getText().toString());
        assertEquals("Shared storage: " + size(storage, 50) + " used of " + size(storage, 200), storage.binding.storageBarText.getText().toString());
        assertEquals("System storage: " + size(storage, 900) + " used of " + size(storage, 1000), storage.binding.storageGaugeText.getText().toString());
        assertEquals("Storage", storage.getTitle().toString());
    }

    @Test
    public void anAreaWithZeroBytesShowsZero() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 0, 0, 0);
        StorageUsageActivity storage = openFromHome();
        // For an area with no blocks at all, the test expects progress 0 and "0 used of 0" instead
        // of a failed division.
        assertEquals(0, storage.binding.storageProgress.getProgress());
        assertEquals("Internal storage: " + size(storage, 0) + " used of " + size(storage, 0), storage.binding.storageText.getText().toString());
    }
}
