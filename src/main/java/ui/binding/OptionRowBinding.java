package ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Views of one language row (language_layout), looked up by LanguageAdapter.
 */
public final class OptionRowBinding {
    public final LinearLayout rootView;
    public final RadioButton option;

    /**
     * Stores the given views as they are; no lookup is done here.
     */
    public OptionRowBinding(LinearLayout rootView, RadioButton option) {
        this.rootView = rootView;
        this.option = option;
    }
}
