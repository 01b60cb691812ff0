/*
 * Shows a toast with the Volley error when the signup screen's help-URL request fails.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SignupActivity;

public class AdminUrlErrorListener extends FailureToast {

    public AdminUrlErrorListener(SignupActivity activity) {
        super(activity);
    }
}
