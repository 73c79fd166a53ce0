/*
 * Holds the five already-found views of one app row, passed in through the constructor, with the
 * CardView as rootView. The fields are final, so a binding keeps pointing at the same row's views.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of one app row (app_layout), looked up by AppUsageAdapter.
 */
public final class AppItemBinding {
    public final CardView rootView;
    public final TextView detailsButton;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView usageText;

    public AppItemBinding(CardView rootView, TextView detailsButton, ImageView iconImage, TextView nameText, TextView usageText) {
        this.rootView = rootView;
        this.detailsButton = detailsButton;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.usageText = usageText;
    }
}
