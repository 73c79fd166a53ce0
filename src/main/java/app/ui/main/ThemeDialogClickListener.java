package app.ui.main;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import usage.tracker.appusage.storage.usage.screen.monitor.SettingsActivity;

/**
 * Applies the saved theme choice when the dialog is confirmed, then closes it.
 */
public class ThemeDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ThemeDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.themePrefs = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
        activity.theme = activity.themePrefs.getString("theme", "");
        // Night modes: 2 = night, 1 = day, -1 = follow system
        if (activity.theme.equals("dark")) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else if (activity.theme.equals("light")) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity.theme.equals("default")) {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
        activity.themeDialog.dismiss();
    }
}
