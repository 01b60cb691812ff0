/*
 * When the wheel stops, shows a dialog with the value it landed on. The collect button shows an
 * interstitial, posts the end runnable and closes the dialog.
 */
package core.app.support;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.Dratevia.apkgiveltd.R;
import com.Dratevia.apkgiveltd.SpinActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

/** When the wheel stops, shows the value it stopped on; collect starts the countdown. */
public class SpinAnimationListener implements Animation.AnimationListener {

    private final SpinActivity activity;

    public SpinAnimationListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The angle is 360 minus the rotation modulo 360. For example, a rotation of 1530 gives
        // 360 - 90 = 270, and an exact multiple of 360 gives 360. SpinStartRequest uses the same
        // formula, so what is shown matches what is sent.
        String value = SpinActivity.valueAtAngle(activity, 360 - activity.currentRotation % 360);
        // A new dialog is made and stored on the activity at each stop, replacing the earlier
        // reference.
        activity.dialog = new Dialog(activity);
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do not close the dialog, so collect is the only way on.
        activity.dialog.setCancelable(false);
        activity.dialog.setContentView(R.layout.point_add_dialog);
        TextView pointShow = activity.dialog.findViewById(R.id.point_show);
        pointShow.setText("Congratulation \n you win " + value + " point !");
        activity.dialog.findViewById(R.id.collect_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity).show();
                // endRunnable is posted at once, not delayed, so it runs on the next turn of the
                // handler's loop.
                activity.handler.post(activity.endRunnable);
                // The dialog is dismissed after the ad and the runnable are set off. Each click
                // repeats all three steps.
                activity.dialog.dismiss();
            }
        });
        activity.dialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
