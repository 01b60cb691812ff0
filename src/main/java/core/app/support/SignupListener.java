/*
 * Handles the signup response. The loading dialog always closes, and on success the message is
 * shown before moving on to Login.
 */
package core.app.support;

import android.content.Intent;

import com.Dratevia.apkgiveltd.LoginActivity;
import com.Dratevia.apkgiveltd.SignupActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupListener extends StatusListener {

    private final SignupActivity activity;

    public SignupListener(SignupActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // The dialog closes before parsing, so it closes whatever the status is.
        activity.loadingDialog.dismiss();
        super.onResponse(response);
    }

    @Override
    public void onSuccess(JSONObject object) throws JSONException {
        showMessage(object);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Signup is finished, so pressing back from Login does not return to the form.
        activity.finish();
    }
}
