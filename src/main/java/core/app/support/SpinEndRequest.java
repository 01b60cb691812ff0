/*
 * Spin end request, carrying the spin user's id under android_id.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SpinActivity;

import com.android.volley.Response;

public class SpinEndRequest extends ApiRequest {

    public SpinEndRequest(SpinActivity activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The value is read from the activity when the request is built.
        params.put("android_id", activity.userId);
    }
}
