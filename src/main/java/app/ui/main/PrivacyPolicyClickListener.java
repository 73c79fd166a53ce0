/*
 * Opens the privacy policy address in whichever app handles ACTION_VIEW for that URI. If no app
 * handles it, startActivity throws ActivityNotFoundException.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import usage.tracker.appusage.storage.usage.screen.monitor.HomeActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public PrivacyPolicyClickListener(HomeActivity activity){
      this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example")));
    }
}
