/*
 * Runs on the spin screen's handler as a once-per-second countdown with the task hidden. When it
 * reaches zero it shows the task again and sends SpinActivity.startSpin.
 */
package core.app.support;

import android.view.View;

import com.Dratevia.apkgiveltd.SpinActivity;

/**
 * Counts activity.secondsLeft down on the timer, a second a step, with the task hidden; then asks
 * the server for the wheel's credit.
 */
public class NextSpinRunnable implements Runnable {

    private final SpinActivity activity;

    public NextSpinRunnable(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With secondsLeft 2, the runs show 2 and then 1. The third run, about two seconds after
        // the first, sends the request.
        if (activity.secondsLeft > 0) {
            activity.timer.setText(String.valueOf(activity.secondsLeft));
            activity.taskTab.setVisibility(View.GONE);
            activity.secondsLeft--;
            // The runnable reposts itself, so posting it twice would double the speed of the
            // count.
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.timer.setText("");
            activity.taskTab.setVisibility(View.VISIBLE);
            SpinActivity.startSpin(activity);
        }
    }
}
