package usage.tracker.appusage.storage.usage.screen.monitor;

/**
 * Called when the action bar's back arrow is pressed; the way home itself is the activity's
 * up navigation to the parent named in the manifest.
 */
public final class NavigationHelper {

    public static void onHomeSelected() {
    }
}
