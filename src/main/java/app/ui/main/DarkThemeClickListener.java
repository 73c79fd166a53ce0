/*
 * Handles a tap on the dark option of the settings theme dialog. It checks only the dark radio
 * button and saves "dark" under "theme" through the activity's shared editor. Night mode is not
 * changed here: ThemeDialogClickListener applies the stored value later.
 */
package app.ui.main;

import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.SettingsActivity;

public class DarkThemeClickListener implements View.OnClickListener{
    public final SettingsActivity activity;
    public DarkThemeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.themeDialogBinding.defaultthemeRadiobuttonID.setChecked(false);
        activity.themeDialogBinding.lightthemeRadiobuttonID.setChecked(false);
        activity.themeDialogBinding.darkthemeRadiobuttonID.setChecked(true);
        activity.editor = activity.themePrefs.edit();
        activity.editor.putString("theme", "dark");
        activity.editor.apply();
    }
}
