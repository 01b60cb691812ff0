/*
 * Handles a failed signup by closing the loading dialog and then showing the Volley error.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SignupActivity;

import com.android.volley.VolleyError;

public class SignupErrorListener extends FailureToast {

    private final SignupActivity activity;

    public SignupErrorListener(SignupActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is closed first, so it does not stay on screen behind the toast.
        activity.loadingDialog.dismiss();
        super.onErrorResponse(error);
    }
}
