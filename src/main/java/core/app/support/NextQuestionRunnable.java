/*
 * Runs on the math screen's handler as a once-per-second countdown that hides the task. When it
 * reaches zero it shows the task again, draws a new sum, and starts the math credit request.
 */
package core.app.support;

import android.view.View;

import com.Dratevia.apkgiveltd.MathActivity;

/**
 * Counts activity.secondsLeft down on the timer, a second a step, with the task hidden; then sets a
 * new sum and asks the server for the credit.
 */
public class NextQuestionRunnable implements Runnable {

    private final MathActivity activity;

    public NextQuestionRunnable(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.secondsLeft > 0) {
            activity.timer.setText(String.valueOf(activity.secondsLeft));
            activity.taskTab.setVisibility(View.GONE);
            activity.secondsLeft--;
            // The runnable reposts itself, so one post() runs the whole countdown.
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.timer.setText("");
            activity.taskTab.setVisibility(View.VISIBLE);
            // nextInt(20) gives 0 to 19 and nextInt(9) gives 0 to 8, so the answer ranges from 0
            // to 27.
            activity.firstNumber = activity.random.nextInt(20);
            activity.secondNumber = activity.random.nextInt(9);
            // For example, 7 and 4 show "7+4 = ?" and store 11 as the answer to check against.
            activity.answer = activity.firstNumber + activity.secondNumber;
            activity.mathText.setText(activity.firstNumber + "+" + activity.secondNumber + " = ?");
            // The start request is sent as soon as the new sum appears.
            MathActivity.startMath(activity);
        }
    }
}
