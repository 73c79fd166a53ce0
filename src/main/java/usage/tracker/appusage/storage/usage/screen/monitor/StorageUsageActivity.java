/*
 * Shows the used and total sizes of the data, shared and system storage areas. Each area's text is
 * set at once, and its animation runs from 0 to the used percent into its own listener.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.ui.main.StorageBarProgressListener;
import app.ui.main.StorageGaugeProgressListener;
import app.ui.main.StorageProgressListener;
import ui.binding.StorageBinding;

public class StorageUsageActivity extends AppCompatActivity
{
    public StorageBinding binding;

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = StorageBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setTitle(getString(R.string.storage));

        // Each call pairs an area with its own text view and listener, so the three animations run
        // side by side and don't share state.
        showStorage(Environment.getDataDirectory(), R.string.internal_storage, binding.storageText, new StorageProgressListener(this));
        showStorage(Environment.getExternalStorageDirectory(), R.string.shared_storage, binding.storageBarText, new StorageBarProgressListener(this));
        showStorage(Environment.getRootDirectory(), R.string.system_storage, binding.storageGaugeText, new StorageGaugeProgressListener(this));
    }

    //Shows used and total sizes of one area and animates its progress view to the used share
    public void showStorage(File area, int nameId, TextView text, ValueAnimator.AnimatorUpdateListener listener) {
        // StatFs reads the file system that holds the given path. used is the total minus the
        // bytes available to this app.
        StatFs statFs = new StatFs(area.getPath());
        long total = statFs.getTotalBytes();
        long used = total - statFs.getAvailableBytes();
        text.setText(getString(R.string.storage_text, getString(nameId), Formatter.formatFileSize(this, used), Formatter.formatFileSize(this, total)));
        // The percent is rounded down by integer division. A 64 GB area with 16 GB available gives
        // 48 × 100 / 64 = 75. A zero total gives 0 rather than dividing by zero.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, total > 0 ? (int) (used * 100 / total) : 0);
        progressAnimator.setDuration(1000);
        // The listener receives each value from 0 to the percent over the 1000 ms.
        progressAnimator.addUpdateListener(listener);
        progressAnimator.start();
    }
}
