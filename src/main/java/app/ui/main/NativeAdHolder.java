/*
 * Groups a context, the FrameLayout container and the native ad unit ID, which is read from string
 * resources at construction. The constructor leaves nativeAd null.
 */
package app.ui.main;

import android.content.Context;
import android.widget.FrameLayout;

import usage.tracker.appusage.storage.usage.screen.monitor.R;

public class NativeAdHolder {
    public Context context;
    public FrameLayout container;
    public d.e.b.a.a.x.k nativeAd;
    public String adUnitId;

    public NativeAdHolder(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        adUnitId = context.getResources().getString(R.string.native_ad_id);
    }
}
