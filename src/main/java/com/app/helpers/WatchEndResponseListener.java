/*
 * Answers the watch end request. A paid credit triggers activity.fetchWatchLimits to reload the
 * limits.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WatchActivity;

import core.app.support.CreditEndListener;

public class WatchEndResponseListener extends CreditEndListener {

    public WatchEndResponseListener(WatchActivity activity) {
        super(activity, activity.loadingDialog, activity::fetchWatchLimits);
    }
}
