/*
 * Reacts to a click on a math-screen ad with a toast showing the activity's bonusAmount. Nothing
 * else happens, and no request is sent here.
 */
package core.app.support;

import android.widget.Toast;

import com.Dratevia.apkgiveltd.MathActivity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public class MathBonusAdClickListener implements AppLovinAdClickListener {

    private final MathActivity activity;

    public MathBonusAdClickListener(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        Toast.makeText(activity, "You get " + activity.bonusAmount + " bonus point", Toast.LENGTH_SHORT).show();
    }
}
