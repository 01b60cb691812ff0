/*
 * Signup request that sends the form fields, the device id and the activity's random code.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SignupActivity;

import com.android.volley.Response;

public class SignupRequest extends ApiRequest {

    public SignupRequest(SignupActivity activity, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener, String user, String mail, String pass, String refer) {
        super(method, url, listener, errorListener);
        params.put("name", user);
        params.put("email", mail);
        params.put("password", pass);
        params.put("refer", refer);
        // deviceId and randomCode are read when the request is built. The number is sent as its
        // decimal text.
        params.put("device", activity.deviceId);
        params.put("code", String.valueOf(activity.randomCode));
    }
}
