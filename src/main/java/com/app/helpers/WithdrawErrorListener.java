/*
 * Shows a failed withdrawal's error and then enables the withdraw button again.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WalletActivity;

import com.android.volley.VolleyError;

import core.app.support.FailureToast;

public class WithdrawErrorListener extends FailureToast {

    private final WalletActivity activity;

    public WithdrawErrorListener(WalletActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast is shown first, and the button comes back after it, so the user can try the
        // withdrawal again once it has failed.
        super.onErrorResponse(error);
        activity.withdrawButton.setEnabled(true);
    }
}
