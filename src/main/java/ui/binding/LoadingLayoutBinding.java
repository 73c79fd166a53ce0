/*
 * Finds the loading dialog's message text in its root view once and keeps both as final fields.
 * inflate builds a detached view for a dialog to show.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import usage.tracker.appusage.storage.usage.screen.monitor.R;

/**
 * Views of the loading dialog shown while an ad loads (loading_layout).
 */
public final class LoadingLayoutBinding {
    public final View rootView;
    public final TextView messageView;

    public LoadingLayoutBinding(View root) {
        rootView = root;
        messageView = root.findViewById(R.id.message_view);
    }

    public static LoadingLayoutBinding inflate(LayoutInflater inflater) {
        return new LoadingLayoutBinding(inflater.inflate(R.layout.loading_layout, null, false));
    }
}
