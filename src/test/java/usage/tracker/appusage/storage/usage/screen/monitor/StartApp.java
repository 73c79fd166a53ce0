/*
 * Launches the app's launcher activity in Robolectric as a home screen would, then lets it settle
 * for two simulated seconds. It prints the application and activity class names, the title and
 * every visible non-empty text, plus those of a showing dialog. Finally it renders the window into
 * target/home.png. The network stats service is replaced before launch, so screens that read
 * traffic data find an empty service.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import host.NetStatsStandIn;

/**
 * The start command (see README): starts the app in Robolectric as a launcher would, prints the
 * texts on its screen and saves a picture of it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Registered before any activity exists, so code asking for NETWORK_STATS_SERVICE gets
        // NetStatsStandIn's manager, which reports no bytes since nothing is added to it.
        shadowOf(application).setSystemService(Context.NETWORK_STATS_SERVICE, new NetStatsStandIn().manager(application));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(launch, 0);
        // The launcher entry is found by intent, not by name, then loaded by class name;
        // asSubclass throws ClassCastException if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Advances the main looper clock by two seconds so tasks posted with delays during startup
        // run before anything is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("Application: " + application.getClass().getName() + ", activity: " + activity.getClass().getName());
        System.out.println("Title: " + activity.getTitle());
        View screen = activity.getWindow().getDecorView();
        print(screen);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("Dialog:");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out by setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as target/home.png");
    }

    private static void print(View view) {
        // Walks the tree depth-first. A shown TextView with text is printed, indented by two
        // spaces; buttons count, since Button extends TextView. Hidden or empty ones print nothing
        // and, not being ViewGroups, are not descended into.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
