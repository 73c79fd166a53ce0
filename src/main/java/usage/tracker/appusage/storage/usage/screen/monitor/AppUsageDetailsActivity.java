/*
 * Fills the details screen from the launching Intent's extras. These are the app and package
 * names, screen time, bytes, launch count and last launch. Screen time is formatted by
 * UsageHelper, bytes by Formatter, and the last launch as local date plus time.
 */
package usage.tracker.appusage.storage.usage.screen.monitor;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows what AppUsageAdapter sends of one app.
 */
public class AppUsageDetailsActivity extends AppCompatActivity
{
    /**
     * Missing long and int extras read as 0 and missing strings as null.
     */
    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_details);
        setTitle(getString(R.string.details));

        // Read once because it is formatted twice, as a date and as a time, in the device's locale
        // and 12- or 24-hour setting. Formatter.formatFileSize turns 3,145,728 bytes into "3.15
        // MB".
        long lastLaunch = getIntent().getLongExtra("lastlaunch", 0);
        ((TextView) findViewById(R.id.appname_text)).setText(getIntent().getStringExtra("appname"));
        ((TextView) findViewById(R.id.packagename_text)).setText(getString(R.string.package_name, getIntent().getStringExtra("packagename")));
        ((TextView) findViewById(R.id.screenusage_text)).setText(getString(R.string.screen_time_text, b.i.b.UsageHelper.formatScreenTime(getIntent().getLongExtra("screenusage", 0))));
        ((TextView) findViewById(R.id.datausage_text)).setText(getString(R.string.data_used, Formatter.formatFileSize(this, getIntent().getLongExtra("datausage", 0))));
        ((TextView) findViewById(R.id.launchcount_text)).setText(getString(R.string.launch_count, getIntent().getIntExtra("launchcount", 0)));
        ((TextView) findViewById(R.id.lastlaunch_text)).setText(getString(R.string.last_launch,
                DateFormat.getDateFormat(this).format(lastLaunch) + " " + DateFormat.getTimeFormat(this).format(lastLaunch)));
    }
}
