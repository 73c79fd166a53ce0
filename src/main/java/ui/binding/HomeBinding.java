/*
 * Looks up the home screen's views once, in the constructor, and exposes them as final fields.
 * These are the total text, the progress bar, the RecyclerView and six buttons. The two list
 * buttons switch the list's content, and the other four lead elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import usage.tracker.appusage.storage.usage.screen.monitor.R;

/**
 * Views of the home screen (activity_home).
 */
public final class HomeBinding {
    public final View rootView;
    public final TextView totalTextview;
    public final ProgressBar progressBar;
    public final Button screenButton;
    public final Button dataButton;
    public final RecyclerView appsRecyclerview;
    public final Button storageButton;
    public final Button settingsButton;
    public final Button privacyButton;
    public final Button exitButton;

    /**
     * findViewById returns null for an id missing from the layout, so a renamed id shows up only
     * when its field is used.
     */
    public HomeBinding(View root) {
        rootView = root;
        totalTextview = root.findViewById(R.id.total_textview);
        progressBar = root.findViewById(R.id.progress_bar);
        screenButton = root.findViewById(R.id.screen_button);
        dataButton = root.findViewById(R.id.data_button);
        appsRecyclerview = root.findViewById(R.id.apps_recyclerview);
        storageButton = root.findViewById(R.id.storage_button);
        settingsButton = root.findViewById(R.id.settings_button);
        privacyButton = root.findViewById(R.id.privacy_button);
        exitButton = root.findViewById(R.id.exit_button);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view stays detached until passed to
     * setContentView.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
