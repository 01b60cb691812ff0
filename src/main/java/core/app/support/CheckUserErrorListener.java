/*
 * Shows a toast with the Volley error when the splash screen's user check fails.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SplashActivity;

public class CheckUserErrorListener extends FailureToast {

    public CheckUserErrorListener(SplashActivity activity) {
        super(activity);
    }
}
