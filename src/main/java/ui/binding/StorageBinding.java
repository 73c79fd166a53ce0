/*
 * Finds the storage screen's three pairs of text view and progress bar once and keeps them as
 * final fields. StorageUsageActivity passes only the three text views to showStorage, and the
 * animations receive its listeners.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import usage.tracker.appusage.storage.usage.screen.monitor.R;

/**
 * Views of the storage screen (activity_storage).
 */
public final class StorageBinding {
    public final View rootView;
    public final TextView storageText;
    public final ProgressBar storageProgress;
    public final TextView storageBarText;
    public final ProgressBar storageBarProgress;
    public final TextView storageGaugeText;
    public final ProgressBar storageGaugeProgress;

    public StorageBinding(View root) {
        rootView = root;
        storageText = root.findViewById(R.id.storage_text);
        storageProgress = root.findViewById(R.id.storage_progress);
        storageBarText = root.findViewById(R.id.storage_bar_text);
        storageBarProgress = root.findViewById(R.id.storage_bar_progress);
        storageGaugeText = root.findViewById(R.id.storage_gauge_text);
        storageGaugeProgress = root.findViewById(R.id.storage_gauge_progress);
    }

    /**
     * Detached inflation; StorageUsageActivity then sets rootView as its content view.
     */
    public static StorageBinding inflate(LayoutInflater inflater) {
        return new StorageBinding(inflater.inflate(R.layout.activity_storage, null, false));
    }
}
