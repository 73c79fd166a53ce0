/*
 * Confirms the theme dialog by reading the saved "theme" value and setting AppCompat's default
 * night mode. "dark" forces night, "light" forces day, and "default" follows the system only on
 * API 29 and up. Any other value, an empty one, or "default" below API 29 leaves night mode
 * unchanged. The dialog is dismissed in every case.
 */
package app.ui.main;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import usage.tracker.appusage.storage.usage.screen.monitor.SettingsActivity;

public class ThemeDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ThemeDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reassigns the activity's themePrefs, which the radio option listeners also use to get
        // their editor.
        activity.themePrefs = activity.getSharedPreferences("theme", Context.MODE_PRIVATE);
        activity.theme = activity.themePrefs.getString("theme", "");
        if (activity.theme.equals("dark")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (activity.theme.equals("light")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity.theme.equals("default")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        activity.themeDialog.dismiss();
    }
}
