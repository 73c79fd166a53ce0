package app.ui.main;

import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.HomeActivity;

/**
 * Finishes every activity in the current task affinity, then calls System.exit(0) so the whole
 * process ends with nothing left running in it.
 */
public class ExitClickListener implements View.OnClickListener{
    public final HomeActivity activity;
    public ExitClickListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
        System.exit(0);
    }
}
