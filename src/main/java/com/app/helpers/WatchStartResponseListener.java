/*
 * Answers the watch start request. On success it calls WatchActivity.sendWatchEnd to ask for the
 * credit right away.
 */
package com.app.helpers;

import com.Dratevia.apkgiveltd.WatchActivity;

import core.app.support.CreditStartListener;

public class WatchStartResponseListener extends CreditStartListener {

    public WatchStartResponseListener(WatchActivity activity) {
        super(activity, () -> WatchActivity.sendWatchEnd(activity));
    }
}
