/*
 * Handles a tap on the light option of the theme dialog. It checks only the light radio button and
 * saves "light" under "theme" through the activity's shared editor. Night mode is left unchanged
 * until the dialog is confirmed.
 */
package app.ui.main;

import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.SettingsActivity;

public class LightThemeClickListener implements View.OnClickListener{
    public final SettingsActivity activity;
    public LightThemeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.themeDialogBinding.defaultthemeRadiobuttonID.setChecked(false);
        activity.themeDialogBinding.lightthemeRadiobuttonID.setChecked(true);
        activity.themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
        activity.editor = activity.themePrefs.edit();
        activity.editor.putString("theme", "light");
        activity.editor.apply();
    }
}
