/*
 * Watch start request, carrying the user's id under android_id next to the API key.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WatchActivity;

import com.android.volley.Response;

import core.app.support.ApiRequest;

public class WatchStartRequest extends ApiRequest {

    public WatchStartRequest(WatchActivity activity, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // The value is read from the activity when the request is built.
        params.put("android_id", activity.userId);
    }
}
