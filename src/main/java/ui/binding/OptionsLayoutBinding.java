/*
 * Finds the theme dialog's title, its three radio buttons for default, light and dark, and its
 * select button once in the constructor. It keeps them as final fields next to the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import usage.tracker.appusage.storage.usage.screen.monitor.R;

/**
 * Views of the theme dialog (options_layout).
 */
public final class OptionsLayoutBinding {
    public final View rootView;
    public final TextView themetitleTextviewID;
    public final RadioButton defaultthemeRadiobuttonID;
    public final RadioButton lightthemeRadiobuttonID;
    public final RadioButton darkthemeRadiobuttonID;
    public final Button themeselectButtonID;

    public OptionsLayoutBinding(View root) {
        rootView = root;
        themetitleTextviewID = root.findViewById(R.id.themetitle_textviewID);
        defaultthemeRadiobuttonID = root.findViewById(R.id.defaulttheme_radiobuttonID);
        lightthemeRadiobuttonID = root.findViewById(R.id.lighttheme_radiobuttonID);
        darkthemeRadiobuttonID = root.findViewById(R.id.darktheme_radiobuttonID);
        themeselectButtonID = root.findViewById(R.id.themeselect_buttonID);
    }

    /**
     * The view is inflated detached, with no parent, so it can be given to a dialog as its
     * content.
     */
    public static OptionsLayoutBinding inflate(LayoutInflater inflater) {
        return new OptionsLayoutBinding(inflater.inflate(R.layout.options_layout, null, false));
    }
}
