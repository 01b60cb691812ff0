/*
 * Shows a toast with the Volley error when the watch start request fails.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WatchActivity;

import core.app.support.FailureToast;

public class WatchStartErrorListener extends FailureToast {

    public WatchStartErrorListener(WatchActivity activity) {
        super(activity);
    }
}
