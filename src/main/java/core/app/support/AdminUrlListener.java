/*
 * Stores the help_url from the response on the signup screen.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SignupActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminUrlListener implements Response.Listener<String> {

    private final SignupActivity activity;

    public AdminUrlListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // If the key is missing or the JSON is bad, helpUrl keeps whatever value it had
            // before.
            activity.helpUrl = new JSONObject(response).getString("help_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
