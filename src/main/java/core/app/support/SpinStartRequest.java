/*
 * Spin start request that sends the user id and the value the wheel stopped on.
 */
package core.app.support;

import com.Dratevia.apkgiveltd.SpinActivity;

import com.android.volley.Response;

public class SpinStartRequest extends ApiRequest {

    public SpinStartRequest(SpinActivity activity, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        params.put("android_id", activity.userId);
        // The value comes from currentRotation at build time, with the same formula as the dialog.
        // If the wheel is rotated again before this request is built, the new value is sent.
        params.put("points", SpinActivity.valueAtAngle(activity, 360 - activity.currentRotation % 360));
    }
}
