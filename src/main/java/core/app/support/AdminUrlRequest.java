/*
 * Help-URL request for the signup screen. It adds nothing beyond the android_api param.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SignupActivity;

import com.android.volley.Response;

public class AdminUrlRequest extends ApiRequest {

    public AdminUrlRequest(SignupActivity activity, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
