/*
 * Closes the first-run dialog passed in. Before that it stores isFirstRun = false in the
 * "FirstRun" preferences, so later reads of that flag return false. apply() writes asynchronously,
 * so the dismissal does not wait for the disk.
 */
package app.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.HomeActivity;

public class FirstRunClickListener implements View.OnClickListener{
    public final HomeActivity activity;
    public final AlertDialog dialog;
    public FirstRunClickListener(HomeActivity activity,AlertDialog dialog){
       this.activity = activity;
       this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sp = activity.getSharedPreferences("FirstRun", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isFirstRun", false).apply();
        dialog.dismiss();
    }
}
