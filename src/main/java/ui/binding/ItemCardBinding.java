/*
 * Wraps the settings layout's root as a LinearLayout and finds its ad container, two cards and two
 * texts, for theme and language. The constructor finds these once, and getRoot returns the root
 * for use as the content view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import usage.tracker.appusage.storage.usage.screen.monitor.R;

/**
 * Views of the settings screen (item_card).
 */
public final class ItemCardBinding {
    public final LinearLayout rootView;
    public final FrameLayout settingsAdcontainerID;
    public final CardView themeCardviewID;
    public final CardView languageCardviewID;
    public final TextView themeTextviewID;
    public final TextView languageTextviewID;

    public ItemCardBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        rootView = (LinearLayout) root;
        settingsAdcontainerID = root.findViewById(R.id.settings_adcontainerID);
        themeCardviewID = root.findViewById(R.id.theme_cardviewID);
        languageCardviewID = root.findViewById(R.id.language_cardviewID);
        themeTextviewID = root.findViewById(R.id.theme_textviewID);
        languageTextviewID = root.findViewById(R.id.language_textviewID);
    }

    /**
     * No parent and attachToRoot false leave the view detached until a caller adds it.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return new ItemCardBinding(inflater.inflate(R.layout.item_card, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
