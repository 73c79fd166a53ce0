/*
 * Drives SettingsActivity in Robolectric. It clicks the activity's cards to open the theme and
 * language dialogs, then clicks radio and select buttons. It checks the stored preference, the
 * applied night mode or locale, and whether the dialog still shows. The helpers read preferences
 * straight from the application and take the dialog binding anew after each open, so every
 * assertion sees what the activity wrote.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import ui.binding.OptionsLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Each preference lives in a file and under a key of the same name, so stored("theme") reads
     * key "theme" of file "theme"; a choice never made reads as "".
     */
    private static String stored(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, "");
    }

    /**
     * themeDialogBinding is read only after the click, so it is the binding of the dialog that
     * click opened; the test reassigns its local after each reopen.
     */
    private static OptionsLayoutBinding openThemeDialog(SettingsActivity settings) {
        settings.binding.themeCardviewID.performClick();
        return settings.themeDialogBinding;
    }

    /**
     * Arguments follow the dialog's order of system default, light, dark; every call here expects
     * exactly one of them true.
     */
    private static void assertChecked(OptionsLayoutBinding dialog, boolean system, boolean light, boolean dark) {
        assertEquals(system, dialog.defaultthemeRadiobuttonID.isChecked());
        assertEquals(light, dialog.lightthemeRadiobuttonID.isChecked());
        assertEquals(dark, dialog.darkthemeRadiobuttonID.isChecked());
    }

    @Test
    public void themeDialogChecksTheStoredChoiceAndSelectAppliesNightMode() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        OptionsLayoutBinding dialog = openThemeDialog(settings);
        assertTrue(settings.themeDialog.isShowing());
        // With no theme stored yet, the system default option starts checked.
        assertChecked(dialog, true, false, false);

        // The radio click alone writes "dark" to preferences; the night mode changes only when the
        // select button is pressed, and that press also dismisses the dialog.
        dialog.darkthemeRadiobuttonID.performClick();
        assertChecked(dialog, false, false, true);
        assertEquals("dark", stored("theme"));
        dialog.themeselectButtonID.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(settings.themeDialog.isShowing());

        // Reopening shows dark checked, so the dialog reads back what the radio click saved.
        dialog = openThemeDialog(settings);
        assertChecked(dialog, false, false, true);
        dialog.lightthemeRadiobuttonID.performClick();
        assertChecked(dialog, false, true, false);
        dialog.themeselectButtonID.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        dialog = openThemeDialog(settings);
        assertChecked(dialog, false, true, false);
        // Returning to the system option stores "default", and select maps it to
        // MODE_NIGHT_FOLLOW_SYSTEM, closing the cycle dark, light, default.
        dialog.defaultthemeRadiobuttonID.performClick();
        assertEquals("default", stored("theme"));
        dialog.themeselectButtonID.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageDialogListsSixtyTwoLanguagesAndSelectAppliesTheChosenOne() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        controller.get().binding.languageCardviewID.performClick();
        // There is no binding field for the language dialog, so the test takes the dialog
        // Robolectric recorded as shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.language_recyclerviewID);
        assertEquals(62, list.getAdapter().getItemCount());
        // A RecyclerView creates no child rows until it is measured and laid out; an exact 1080 by
        // 1920 frame makes room for the first two rows read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RadioButton afrikaans = list.getChildAt(1).findViewById(R.id.language_radiobuttonID);
        assertEquals("Afrikaans", afrikaans.getText().toString());
        // While no language is stored, row 0 is the checked one and Afrikaans sits unchecked at
        // row 1.
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.language_radiobuttonID)).isChecked());

        // As with the theme, the radio click stores the code "af" before any select.
        afrikaans.performClick();
        assertEquals("af", stored("language"));
        dialog.findViewById(R.id.languageselect_buttonID).performClick();
        // Runs the tasks the select click queued on the main looper, so the dismissal and locale
        // checks below see their effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("af", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void resumeAppliesTheSavedLanguageAndTheNativeAdShowsNothing() {
        // commit() writes synchronously, so "fr" is stored before the activity is built and
        // resumed.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", Context.MODE_PRIVATE).edit().putString("language", "fr").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("fr", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The labels are still asserted in English even though the configuration locale is now fr.
        assertEquals("Settings", settings.getTitle().toString());
        assertEquals("Theme", settings.binding.themeTextviewID.getText().toString());
        assertEquals("Language", settings.binding.languageTextviewID.getText().toString());
        // The ad stand-in answers no fill, so the container stays empty.
        assertEquals(0, settings.binding.settingsAdcontainerID.getChildCount());
    }

    @Test
    public void backArrowNavigatesUpToHome() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The action bar hands its items to onMenuItemSelected, which asks onOptionsItemSelected
        // first and then navigates up to the manifest's parent.
        assertTrue(settings.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        // The parent intent names HomeActivity, the target of the up navigation accepted above.
        assertEquals(HomeActivity.class.getName(), settings.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
