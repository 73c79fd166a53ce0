/*
 * Confirms the language dialog. It reads the saved code and, if one exists, applies it through the
 * activity and recreates the activity so its views reload in that locale. The dialog is dismissed
 * every time, even when no code was saved.
 */
package app.ui.main;

import android.content.Context;
import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.SettingsActivity;

public class LanguageDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LanguageDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.languagePrefs = activity.getSharedPreferences("language", Context.MODE_PRIVATE);
        String language = activity.languagePrefs.getString("language", "");
        if (!language.isEmpty()) {
            activity.applyLanguage(language);
            activity.recreate();
        }
        activity.languageDialog.dismiss();
    }
}
