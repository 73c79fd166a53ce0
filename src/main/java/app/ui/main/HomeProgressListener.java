/*
 * Copies each animated value onto HomeActivity's progress bar, letting an int ValueAnimator drive
 * the bar frame by frame. The animator must produce Integer values, or the cast fails.
 */
package app.ui.main;

import android.animation.ValueAnimator;

import usage.tracker.appusage.storage.usage.screen.monitor.HomeActivity;

public class HomeProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeActivity activity;

    public HomeProgressListener(HomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progressValue = (int) valueAnimator.getAnimatedValue();
        activity.binding.progressBar.setProgress(progressValue);
    }
}
