/*
 * User-check request, which takes the id as a parameter rather than reading it from the activity.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SplashActivity;

import com.android.volley.Response;

public class CheckUserRequest extends ApiRequest {

    public CheckUserRequest(SplashActivity activity, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, String userId) {
        super(method, url, listener, errorListener);
        // A null userId is stored in the map as null.
        params.put("android_id", userId);
    }
}
