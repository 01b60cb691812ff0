/*
 * Math start request, carrying the math user's id under android_id.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.MathActivity;

import com.android.volley.Response;

public class MathStartRequest extends ApiRequest {

    public MathStartRequest(MathActivity activity, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The value is read from the activity when the request is built.
        params.put("android_id", activity.userId);
    }
}
