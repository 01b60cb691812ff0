/*
 * Runs on the watch screen's handler once per second while there is time left. When the countdown
 * ends it shows the task again and starts the watch-credit request.
 */
package com.app.helpers;

import android.view.View;

import com.Dratevia.apkgiveltd.WatchActivity;

/**
 * Counts activity.secondsLeft down on the count timer, a second a step, with the task hidden; then
 * asks the server for the video's credit.
 */
public class CountdownRunnable implements Runnable {

    private final WatchActivity activity;

    public CountdownRunnable(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With secondsLeft 3, the runs show 3, 2 and 1 a second apart. The fourth run finds 0 and
        // goes to the else branch.
        if (activity.secondsLeft > 0) {
            activity.countTimerText.setText(String.valueOf(activity.secondsLeft));
            activity.taskTab.setVisibility(View.GONE);
            // The counter is decremented after it is shown, so the number on screen is the value
            // before the decrement.
            activity.secondsLeft--;
            // The runnable reposts itself, so one post() starts the whole countdown. A second post
            // while one is running would make the count drop twice a second.
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.countTimerText.setText("");
            activity.taskTab.setVisibility(View.VISIBLE);
            WatchActivity.sendWatchStart(activity);
        }
    }
}
