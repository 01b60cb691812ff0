/*
 * Closes the watch screen's loading dialog when the watch end request fails.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WatchActivity;

import core.app.support.DismissLoadingListener;

public class WatchEndErrorListener extends DismissLoadingListener {

    public WatchEndErrorListener(WatchActivity activity) {
        super(activity.loadingDialog);
    }
}
