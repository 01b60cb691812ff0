/*
 * Withdrawal request that sends the payee's name, email and account together with the user id, the
 * chosen method and the amount typed in.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WalletActivity;

import com.android.volley.Response;

import core.app.support.ApiRequest;

public class WithdrawRequest extends ApiRequest {

    public WithdrawRequest(WalletActivity activity, int method, String url, Response.Listener<String> listener,
                           Response.ErrorListener errorListener, String name, String account, String email) {
        super(method, url, listener, errorListener);
        // The user id, payment method and amount are read from the activity right here. Edits made
        // after the request is built are not sent.
        params.put("android_id", activity.userId);
        params.put("name", name);
        params.put("email", email);
        params.put("account", account);
        params.put("method", activity.paymentMethod);
        // The field's raw text is sent unchanged, so an empty field goes out as an empty amount.
        params.put("amount", activity.pointEditText.getText().toString());
    }
}
