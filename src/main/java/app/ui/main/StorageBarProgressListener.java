/*
 * Drives StorageUsageActivity's storage bar from a ValueAnimator, setting its progress to each
 * animated value. The animator must emit Integer values, or the cast throws ClassCastException.
 */
package app.ui.main;

import android.animation.ValueAnimator;

import usage.tracker.appusage.storage.usage.screen.monitor.StorageUsageActivity;

public class StorageBarProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final StorageUsageActivity activity;
    public StorageBarProgressListener(StorageUsageActivity activity){
        this.activity=activity;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progressValue = (int) valueAnimator.getAnimatedValue();
        activity.binding.storageBarProgress.setProgress(progressValue);
    }
}
