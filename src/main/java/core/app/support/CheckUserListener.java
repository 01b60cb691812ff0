/*
 * Routes the splash screen once the user check comes back. Success opens Main, failure opens
 * Login.
 */
package core.app.support;

import android.content.Intent;

import com.Dratevia.apkgiveltd.LoginActivity;
import com.Dratevia.apkgiveltd.MainActivity;
import com.Dratevia.apkgiveltd.SplashActivity;

import org.json.JSONObject;

/** A user the server knows goes on to Main, any other back to Login. */
public class CheckUserListener extends StatusListener {

    private final SplashActivity activity;

    public CheckUserListener(SplashActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object) {
        open(MainActivity.class);
    }

    @Override
    public void onFailure(JSONObject object) {
        open(LoginActivity.class);
    }

    private void open(Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
        // Splash is finished, so pressing back from the next screen does not return to it.
        activity.finish();
    }
}
