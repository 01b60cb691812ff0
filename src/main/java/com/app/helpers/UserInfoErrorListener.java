/*
 * Shows a toast with the Volley error when the wallet's user-info request fails.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WalletActivity;

import core.app.support.FailureToast;

public class UserInfoErrorListener extends FailureToast {

    public UserInfoErrorListener(WalletActivity activity) {
        super(activity);
    }
}
