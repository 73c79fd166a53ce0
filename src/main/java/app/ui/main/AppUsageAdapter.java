/*
 * Shows one RecyclerView row per app, with either screen time or combined mobile plus Wi-Fi data,
 * chosen by the usageType string given at construction. The constructor applies the saved language
 * to the context's resources before any row is bound, so the strings fetched later use that
 * locale. Each row's details button checks connectivity. When online it shows a loading dialog and
 * tries to show the shared interstitial ad. When offline, or once the ad path finishes, it opens
 * AppUsageDetailsActivity with the tapped row's fields as extras. The apps list is set from
 * outside, and getItemCount treats null as empty.
 */
package app.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

import app.data.model.AppUsageItem;
import ui.binding.AppItemBinding;
import ui.binding.LoadingLayoutBinding;
import usage.tracker.appusage.storage.usage.screen.monitor.AppUsageDetailsActivity;
import usage.tracker.appusage.storage.usage.screen.monitor.InterstitialAdLoader;
import usage.tracker.appusage.storage.usage.screen.monitor.R;

public class AppUsageAdapter extends RecyclerView.Adapter {
    /**
     * Rows to show, assigned from outside. onBindViewHolder and getTotalScreenTimeText index it
     * directly, so it must be set before they run.
     */
    public List<AppUsageItem> apps;

    public final Context context;
    /**
     * "screen" makes rows show screen time and "data" makes them show data usage. Any other value
     * makes binding return early and leaves rows untouched.
     */
    public final String usageType;

    /**
     * These dialog pieces are rebuilt on every online click and shared by all rows, so the ad
     * callbacks and the delayed task dismiss whichever dialog was built last.
     */
    public LoadingLayoutBinding loadingBinding;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog loadingDialog;
    /**
     * The application object, cast in the constructor. The cast throws ClassCastException if the
     * application is not an InterstitialAdLoader.
     */
    public final InterstitialAdLoader adLoader;
    public SharedPreferences prefs;
    public String languageCode;

    public AppUsageAdapter(Context context, String usageType) {
        this.context = context;
        this.usageType = usageType;
        adLoader = (InterstitialAdLoader) context.getApplicationContext();
        prefs = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        languageCode = prefs.getString("language", "");
        // An empty or missing preference falls back to English, so a first launch ends up storing
        // "en".
        if (languageCode.isEmpty()) {
            languageCode = "en";
        }
        Configuration configuration = d.b.a.a.LocaleHelper.toConfiguration(d.b.a.a.LocaleHelper.toLocale(languageCode));
        // Pushes the locale into the context's resources so that later getString calls, such as
        // the details label and ad_loading text, return strings in that language.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        // Writing the code back persists the "en" default after the first construction.
        SharedPreferences.Editor editor = context.getSharedPreferences("language", Context.MODE_PRIVATE).edit();
        editor.putString("language", languageCode);
        editor.apply();
    }

    /**
     * The click listener reads the row through getAdapterPosition when it runs rather than through
     * a captured position, so it follows rows that moved after binding.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public final AppItemBinding binding;

        public AppViewHolder(AppItemBinding binding) {
            super(binding.rootView);

            this.binding = binding;

            binding.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Online means an active cellular, Wi-Fi or Ethernet connection
                    boolean network = false;
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // A missing ConnectivityManager counts as offline, so ads are skipped and
                    // details open directly.
                    if (cm != null) {
                        // On API 23 and up the active network's transports are checked. Older
                        // versions use NetworkInfo.isConnected, and any exception there leaves
                        // network false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            final NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                            if (capabilities != null) {
                                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                    network = true;
                                }
                            }
                        } else {
                            try {
                                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                                if (activeNetwork != null && activeNetwork.isConnected()) {
                                    network = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (network) {
                        // The loading dialog is non-cancelable, so the user cannot close it. Each
                        // path below has to dismiss it itself.
                        loadingBinding = LoadingLayoutBinding.inflate(LayoutInflater.from(context));
                        dialogBuilder = new AlertDialog.Builder(context);
                        loadingBinding.messageView.setText(context.getString(R.string.ad_loading));
                        dialogBuilder.setView(loadingBinding.rootView);
                        loadingDialog = dialogBuilder.create();
                        loadingDialog.setCancelable(false);
                        // Throws NullPointerException if the dialog has no window.
                        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        loadingDialog.show();

                        // Callbacks are registered on the shared static ad before any attempt to
                        // show it. The first override only dismisses the dialog. The second
                        // requests a new ad load, dismisses the dialog and opens details for this
                        // row.
                        InterstitialAdLoader.interstitialAd.c(new d.e.b.a.a.c_2() {
                            @Override
                            public void G() {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void o() {
                                adLoader.loadAdIfOnline();
                                loadingDialog.dismiss();
                                Intent intent = new Intent(context, AppUsageDetailsActivity.class);
                                // The position is read when the callback fires, after the ad, not
                                // at click time.
                                intent.putExtra("packagename", apps.get(AppViewHolder.this.getAdapterPosition()).packageName);
                                intent.putExtra("appname", apps.get(AppViewHolder.this.getAdapterPosition()).appName);
                                intent.putExtra("screenusage", apps.get(AppViewHolder.this.getAdapterPosition()).screenUsage);
                                // Details receive total data as mobile plus Wi-Fi bytes, so 300
                                // and 700 give 1000.
                                intent.putExtra("datausage", apps.get(AppViewHolder.this.getAdapterPosition()).mobileDataUsage + apps.get(AppViewHolder.this.getAdapterPosition()).wifiDataUsage);
                                intent.putExtra("launchcount", apps.get(AppViewHolder.this.getAdapterPosition()).launchCount);
                                intent.putExtra("lastlaunch", apps.get(AppViewHolder.this.getAdapterPosition()).lastLaunch);
                                context.startActivity(intent);
                            }
                        });

                        // If the ad is ready it is shown and the dialog closes at once. Otherwise
                        // a load is requested and the same check runs once more after 4000 ms.
                        if (InterstitialAdLoader.interstitialAd != null && InterstitialAdLoader.interstitialAd.a()) {
                            InterstitialAdLoader.interstitialAd.f();
                            loadingDialog.dismiss();
                        } else {
                            adLoader.loadAdIfOnline();
                            // A Handler built without a Looper binds to the calling thread's
                            // looper. Here that is the main thread, since this runs inside a click
                            // listener.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (InterstitialAdLoader.interstitialAd != null && InterstitialAdLoader.interstitialAd.a()) {
                                        InterstitialAdLoader.interstitialAd.f();
                                        loadingDialog.dismiss();
                                    } else {
                                        loadingDialog.dismiss();
                                        Intent intent = new Intent(context, AppUsageDetailsActivity.class);
                                        intent.putExtra("packagename", apps.get(getAdapterPosition()).packageName);
                                        intent.putExtra("appname", apps.get(getAdapterPosition()).appName);
                                        intent.putExtra("screenusage", apps.get(getAdapterPosition()).screenUsage);
                                        intent.putExtra("datausage", apps.get(getAdapterPosition()).mobileDataUsage + apps.get(getAdapterPosition()).wifiDataUsage);
                                        intent.putExtra("launchcount", apps.get(getAdapterPosition()).launchCount);
                                        intent.putExtra("lastlaunch", apps.get(getAdapterPosition()).lastLaunch);
                                        context.startActivity(intent);
                                    }
                                }
                            }, 4000);
                        }
                    } else {
                        // Offline: details open straight away, with no dialog and no ad.
                        Intent intent = new Intent(context, AppUsageDetailsActivity.class);
                        intent.putExtra("packagename", apps.get(getAdapterPosition()).packageName);
                        intent.putExtra("appname", apps.get(getAdapterPosition()).appName);
                        intent.putExtra("screenusage", apps.get(getAdapterPosition()).screenUsage);
                        intent.putExtra("datausage", apps.get(getAdapterPosition()).mobileDataUsage + apps.get(getAdapterPosition()).wifiDataUsage);
                        intent.putExtra("launchcount", apps.get(getAdapterPosition()).launchCount);
                        intent.putExtra("lastlaunch", apps.get(getAdapterPosition()).lastLaunch);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Loads the app icon with a Glide cross-fade and fills in the name and usage text according to
     * usageType. For an unknown type it returns before setting any view, so the recycled row keeps
     * its previous content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;

        if (usageType.equals("screen")) {
            RequestBuilder<Drawable> request = Glide.with(context).load(b.i.b.UsageHelper.appIcon(apps.get(position).packageName, R.mipmap.ic_launcher));
            DrawableTransitionOptions crossFade = new DrawableTransitionOptions();
            crossFade.crossFade();
            request.transition(crossFade);
            request.into(appViewHolder.binding.iconImage);

            appViewHolder.binding.nameText.setText(apps.get(position).appName);
            appViewHolder.binding.usageText.setText(b.i.b.UsageHelper.formatScreenTime(apps.get(position).screenUsage));
        } else if (usageType.equals("data")) {
            RequestBuilder<Drawable> request = Glide.with(context).load(b.i.b.UsageHelper.appIcon(apps.get(position).packageName, R.mipmap.ic_launcher));
            DrawableTransitionOptions crossFade = new DrawableTransitionOptions();
            crossFade.crossFade();
            request.transition(crossFade);
            request.into(appViewHolder.binding.iconImage);

            appViewHolder.binding.nameText.setText(apps.get(position).appName);
            // Data rows show mobile plus Wi-Fi bytes in readable units through formatBytes.
            appViewHolder.binding.usageText.setText(formatBytes(apps.get(position).mobileDataUsage + apps.get(position).wifiDataUsage));
        } else {
            return;
        }

        // The label is re-read on each bind, so it follows the locale the constructor applied.
        appViewHolder.binding.detailsButton.setText(context.getString(R.string.details));
    }

    /**
     * Inflates app_layout and looks up the four child views in turn. missingId follows the ID
     * being checked, so the exception names the first one that is absent. The root view must be a
     * CardView or the cast fails.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_layout, parent, false);
        int missingId = R.id.details_buttonID;
        TextView detailsButton = itemView.findViewById(R.id.details_buttonID);
        if (detailsButton != null) {
            missingId = R.id.icon_imageviewID;
            ImageView iconImage = itemView.findViewById(R.id.icon_imageviewID);
            if (iconImage != null) {
                missingId = R.id.name_textviewID;
                TextView nameText = itemView.findViewById(R.id.name_textviewID);
                if (nameText != null) {
                    missingId = R.id.usage_textviewID;
                    TextView usageText = itemView.findViewById(R.id.usage_textviewID);
                    if (usageText != null) {
                        CardView rootView = (CardView) itemView;
                        return new AppViewHolder(new AppItemBinding(rootView, detailsButton, iconImage, nameText, usageText));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before its data arrives.
        return apps != null ? apps.size() : 0;
    }

    /**
     * bytes must be non-null, because the comparison unboxes it. Zero or negative returns "0".
     */
    public final String formatBytes(Long bytes) {
        if (bytes <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB"};
        // The unit index is floor(log base 1024 of bytes). For 1536 the ratio is about 1.06, which
        // gives index 1 (KB).
        int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
        // Divides by 1024^index and formats with grouping and at most one decimal: 1536 / 1024 =
        // 1.5 gives "1.5 KB", and 1048576 gives "1 MB".
        return new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Sums screenUsage over every row and formats the total with UsageHelper.formatScreenTime. An
     * empty list sums to 0, and apps must be non-null.
     */
    public String getTotalScreenTimeText() {
        long totalScreenTime = 0;
        for (int i = 0; i < apps.size(); i++) {
            totalScreenTime += apps.get(i).screenUsage;
        }
        return b.i.b.UsageHelper.formatScreenTime(totalScreenTime);
    }
}
