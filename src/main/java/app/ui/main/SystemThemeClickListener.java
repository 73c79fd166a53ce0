/*
 * Handles a tap on the system-default option of the theme dialog. It checks only the default radio
 * button and saves "default" under "theme" through the activity's shared editor. Nothing is
 * applied until the dialog is confirmed.
 */
package app.ui.main;

import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.SettingsActivity;

public class SystemThemeClickListener implements View.OnClickListener{
    public final SettingsActivity activity;
    public SystemThemeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.themeDialogBinding.defaultthemeRadiobuttonID.setChecked(true);
        activity.themeDialogBinding.lightthemeRadiobuttonID.setChecked(false);
        activity.themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
        activity.editor = activity.themePrefs.edit();
        activity.editor.putString("theme", "default");
        activity.editor.apply();
    }
}
