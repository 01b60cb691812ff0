/*
 * Wallet request for the user's info, carrying the user's id under android_id next to the API key.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WalletActivity;

import com.android.volley.Response;

import core.app.support.ApiRequest;

public class UserInfoRequest extends ApiRequest {

    public UserInfoRequest(WalletActivity activity, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        // userId is read when the request is built, so it must already be loaded on the activity.
        params.put("android_id", activity.userId);
    }
}
