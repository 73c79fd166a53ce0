/*
 * Builds a settings screen that shows one native ad and lets the user pick a theme and an app
 * language through two dialogs. onCreate inflates the card layout, then sets up an ad loader in
 * steps (callback, video options, listener), builds it and sends one request. It then wires the
 * theme and language cards so that each tap builds a fresh dialog whose choices are handled by
 * listener classes that receive this activity. The theme is read from the "theme" preferences file
 * when its dialog opens. The language is read from the "language" file on every resume, applied to
 * the resources and written back by applyLanguage.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import d.e.b.a.a.e_2;
import d.e.b.a.a.u;
import d.e.b.a.a.x.d_2;
import d.e.b.a.e.a.al2;
import d.e.b.a.e.a.bb;
import d.e.b.a.e.a.bn2;
import d.e.b.a.e.a.cn2;
import d.e.b.a.e.a.fl2;
import d.e.b.a.e.a.gk2;
import d.e.b.a.e.a.mk2;
import d.e.b.a.e.a.nj2;
import d.e.b.a.e.a.p5;
import d.e.b.a.e.a.rk2;
import d.e.b.a.e.a.uj2;
import d.e.b.a.e.a.x2;

import app.ui.main.DarkThemeClickListener;
import app.ui.main.LanguageAdapter;
import app.ui.main.LanguageDialogClickListener;
import app.ui.main.LightThemeClickListener;
import app.ui.main.NativeAdCallbackStub;
import app.ui.main.NativeAdHolder;
import app.ui.main.NativeAdStub;
import app.ui.main.SystemThemeClickListener;
import app.ui.main.ThemeDialogClickListener;
import ui.binding.ItemCardBinding;
import ui.binding.OptionsLayoutBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity
{
    //Declaring objects
    public ItemCardBinding binding;
    public OptionsLayoutBinding themeDialogBinding;
    /**
     * Each field is replaced by a new dialog on every tap of the matching card and stays null
     * until the first tap.
     */
    public AlertDialog themeDialog,languageDialog;
    /**
     * theme holds the value read when the theme dialog last opened, with an empty stored value
     * turned into "default" or "light" in memory only; language holds the value from the last
     * onResume, "en" if none was stored.
     */
    public String theme, language;
    public SharedPreferences themePrefs, languagePrefs;
    /**
     * Not assigned in this class; applyLanguage uses its own local editor instead.
     */
    public SharedPreferences.Editor editor;

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ItemCardBinding.inflate(getLayoutInflater());
        //Setting the view to the layout
        setContentView(binding.getRoot());
        //Displaying the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //AdMob
        Context applicationContext = getApplicationContext();
        // The holder is given the ad container view from the layout and supplies the ad unit id
        // that the loader is built for.
        final NativeAdHolder nativeAdHolder = new NativeAdHolder(applicationContext,binding.settingsAdcontainerID);
        String adUnitId = nativeAdHolder.adUnitId;
        d.e.b.a.a.z.a_2.i(applicationContext, "context cannot be null");
        gk2 clientFactory = rk2.j.b;
        bb adapterCreator = new bb();
        Objects.requireNonNull(clientFactory);
        // Each of the three setup steps below registers one piece on this builder and catches
        // RemoteException by only logging it, so a failing step leaves the loader built without
        // that piece.
        fl2 adLoaderBuilder = (fl2) new mk2(clientFactory, applicationContext, adUnitId, adapterCreator)
                .b(applicationContext, false);

        // The callback is built around the same holder that owns the container view.
        NativeAdCallbackStub adLoadedCallback = new NativeAdCallbackStub(nativeAdHolder);
        try {
            adLoaderBuilder.C5(new p5(adLoadedCallback));
        } catch (RemoteException e) {
            d.e.b.a.a.z.a_2.i2("Failed to add google native ad listener", e);
        }

        //Video options with sound not muted at start
        u.a_2 videoOptionsBuilder = new u.a_2();
        videoOptionsBuilder.a = false;
        u videoOptions = new u(videoOptionsBuilder, null);
        d_2.a_2 adOptionsBuilder = new d_2.a_2();
        adOptionsBuilder.e = videoOptions;
        d_2 adOptions = adOptionsBuilder.a();
        try {
            adLoaderBuilder.E3(new x2(adOptions));
        } catch (RemoteException e) {
            d.e.b.a.a.z.a_2.i2("Failed to specify native ad options", e);
        }

        NativeAdStub adListener = new NativeAdStub(nativeAdHolder);
        try {
            adLoaderBuilder.z0(new nj2(adListener));
        } catch (RemoteException e) {
            d.e.b.a.a.z.a_2.i2("Failed to set AdListener.", e);
        }

        // Pairs the application context with the built loader service; the load call below goes
        // through both of its fields.
        e_2 adLoader = null;
        try {
            al2 loaderService = adLoaderBuilder.v4();
            adLoader = new e_2(applicationContext, loaderService);
        } catch (RemoteException e) {
            d.e.b.a.a.z.a_2.d2("Failed to build AdLoader.", e);
        }

        //Ad request with a test device
        bn2 requestBuilder = new bn2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        cn2 adRequest = new cn2(requestBuilder);
        try {
            // The request is converted together with the loader's context before it is sent
            // through the loader service.
            adLoader.b.d1(uj2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            d.e.b.a.a.z.a_2.d2("Failed to load ad.", e);
        }

        //Theme dialog
        binding.themeCardviewID.setOnClickListener((v -> {
            // A new binding and a new dialog are made on every tap, so the radio states match the
            // stored preference at the time the dialog opens.
            themeDialogBinding = OptionsLayoutBinding.inflate(LayoutInflater.from(SettingsActivity.this));

            final AlertDialog.Builder themeDialogBuilder = new AlertDialog.Builder(SettingsActivity.this, R.style.Theme_AppCompat_Dialog);

            themeDialogBinding.themetitleTextviewID.setText(getResources().getString(R.string.choose_theme));
            themeDialogBinding.defaultthemeRadiobuttonID.setText(getResources().getString(R.string.system_default));
            themeDialogBinding.lightthemeRadiobuttonID.setText(getResources().getString(R.string.light));
            themeDialogBinding.darkthemeRadiobuttonID.setText(getResources().getString(R.string.dark));
            themeDialogBinding.themeselectButtonID.setText(getResources().getString(R.string.select));

            themePrefs = getSharedPreferences("theme",MODE_PRIVATE);
            // An empty string means no theme was ever saved; the fallback chosen below is not
            // written back here.
            theme = themePrefs.getString("theme","");

            // On Android 10 (Q) and later a system-default choice is offered: empty or "default"
            // checks it, "light" or "dark" checks its own button, and any other stored value
            // leaves all three buttons as the layout set them.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                if(theme.isEmpty())
                {
                    theme = "default";
                    themeDialogBinding.defaultthemeRadiobuttonID.setChecked(true);
                    themeDialogBinding.lightthemeRadiobuttonID.setChecked(false);
                    themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
                }
                else if(!theme.equals("default"))
                {
                    if(theme.equals("light"))
                    {
                        themeDialogBinding.defaultthemeRadiobuttonID.setChecked(false);
                        themeDialogBinding.lightthemeRadiobuttonID.setChecked(true);
                        themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
                    }
                    else if(theme.equals("dark"))
                    {
                        themeDialogBinding.defaultthemeRadiobuttonID.setChecked(false);
                        themeDialogBinding.lightthemeRadiobuttonID.setChecked(false);
                        themeDialogBinding.darkthemeRadiobuttonID.setChecked(true);
                    }
                }
                else
                {
                    themeDialogBinding.defaultthemeRadiobuttonID.setChecked(true);
                    themeDialogBinding.lightthemeRadiobuttonID.setChecked(false);
                    themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
                }
            }
            else
            {
                // Before Q the system-default button is hidden and an empty value falls back to
                // light; "light" and "dark" check their buttons, and any other value, for example
                // a stored "default", sets no button at all.
                themeDialogBinding.defaultthemeRadiobuttonID.setVisibility(View.GONE);
                if(theme.isEmpty())
                {
                    theme = "light";
                    themeDialogBinding.lightthemeRadiobuttonID.setChecked(true);
                    themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
                }
                else if(!theme.equals("light"))
                {
                    if(theme.equals("dark"))
                    {
                        themeDialogBinding.lightthemeRadiobuttonID.setChecked(false);
                        themeDialogBinding.darkthemeRadiobuttonID.setChecked(true);
                    }
                }
                else
                {
                    themeDialogBinding.lightthemeRadiobuttonID.setChecked(true);
                    themeDialogBinding.darkthemeRadiobuttonID.setChecked(false);
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                // The system-default listener is attached only on versions where that button is
                // visible.
                themeDialogBinding.defaultthemeRadiobuttonID.setOnClickListener(new SystemThemeClickListener(SettingsActivity.this));
            }
            themeDialogBinding.lightthemeRadiobuttonID.setOnClickListener(new LightThemeClickListener(SettingsActivity.this));
            themeDialogBinding.darkthemeRadiobuttonID.setOnClickListener(new DarkThemeClickListener(SettingsActivity.this));
            themeDialogBinding.themeselectButtonID.setOnClickListener(new ThemeDialogClickListener(SettingsActivity.this));

            themeDialogBuilder.setView(themeDialogBinding.rootView);
            themeDialog = themeDialogBuilder.create();
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            Objects.requireNonNull(themeDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            themeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Not cancelable: a back press or a tap outside does not close it, so it can close
            // only through code.
            themeDialog.setCancelable(false);
            themeDialog.show();
        }));

        //Language dialog
        binding.languageCardviewID.setOnClickListener((v -> {


            final ArrayList<String> languageList = new ArrayList<String>();
            final ArrayList<String> codeList = new ArrayList<String>();
            final String language_list[] = getResources().getStringArray(R.array.language_list);
            final String code_list[] = getResources().getStringArray(R.array.language_code_list);

            // Both string arrays must hold at least 62 entries, or indexing throws; any entries
            // past 62 are left out of the dialog.
            for(int i=0; i<62; i++){
                languageList.add(language_list[i]); //add item to arraylist
                codeList.add(code_list[i]);
            }

            final View languageDialogView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.language_dialog, null, false);
            final RecyclerView languageRecyclerView = languageDialogView.findViewById(R.id.language_recyclerviewID);
            final TextView languageSelectButton = languageDialogView.findViewById(R.id.languageselect_buttonID);
            final TextView languageTitle = languageDialogView.findViewById(R.id.languagetitle_textviewID);

            //Reporting the first view missing from the layout
            int missingId = 0;
            // The three views are checked in order and only the first missing one is reported, by
            // its resource name; a missing view throws before any dialog is built.
            if(languageRecyclerView == null)
            {
                missingId = R.id.language_recyclerviewID;
            }
            else if(languageSelectButton == null)
            {
                missingId = R.id.languageselect_buttonID;
            }
            else if(languageTitle == null)
            {
                missingId = R.id.languagetitle_textviewID;
            }
            if(missingId != 0)
            {
                throw new NullPointerException("Missing required view with ID: ".concat(languageDialogView.getResources().getResourceName(missingId)));
            }
            // The root of language_dialog must be a CardView, or this cast throws
            // ClassCastException.
            final CardView languageDialogRoot = (CardView) languageDialogView;

            final AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.Theme_AppCompat_Dialog);
            languageRecyclerView.setLayoutManager(new LinearLayoutManager(SettingsActivity.this,LinearLayoutManager.VERTICAL, false));
            // The adapter gets parallel lists, so position i in the names matches position i in
            // the codes.
            languageRecyclerView.setAdapter(new LanguageAdapter(SettingsActivity.this, languageList, codeList));

            languageSelectButton.setOnClickListener(new LanguageDialogClickListener(SettingsActivity.this));
            builder.setView(languageDialogRoot);
            languageTitle.setText(getString(R.string.choose_language));
            languageSelectButton.setText(getString(R.string.select));

            languageDialog = builder.create();
            // As with the theme dialog, a back press or an outside tap does not dismiss it.
            languageDialog.setCancelable(false);
            Objects.requireNonNull(languageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            languageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            languageDialog.show();

        }));
    }

    //Runs when the back button in the action bar is pressed
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow calls the helper, and the event is still passed to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            NavigationHelper.onHomeSelected();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so a value saved while the activity was paused is applied when it
        // returns.
        languagePrefs = getSharedPreferences("language",MODE_PRIVATE);
        language = languagePrefs.getString("language","");
        if(language.isEmpty())
        {
            // With nothing stored, English is used, and applyLanguage then saves "en", so after
            // the first resume the fallback becomes the stored value.
            language = "en";
        }
        applyLanguage(language);

        // These labels are set after applyLanguage so their strings come from the resources in the
        // newly applied locale.
        setTitle(getResources().getString(R.string.settings));
        binding.languageTextviewID.setText(getString(R.string.language));
        binding.themeTextviewID.setText(getString(R.string.theme));
    }

    //Switches the language
    public final void applyLanguage(String language)
    {
        // Turns the code into a Locale, then into a Configuration that holds it.
        final Locale locale = d.b.a.a.LocaleHelper.toLocale(language);
        final Configuration config = d.b.a.a.LocaleHelper.toConfiguration(locale);
        // This changes the activity's resources in place; text already shown stays as it is until
        // it is set again, as onResume does for its labels.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        final SharedPreferences sharedPreferences = getSharedPreferences("language",MODE_PRIVATE);
        // A local editor, separate from the editor field; apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language",language);
        editor.apply();
    }

}
