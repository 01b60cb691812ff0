/*
 * Reacts to a click on a watch-screen ad with a toast showing the activity's bonusAmount. Nothing
 * else happens, and no request is sent here.
 */
package com.app.helpers;

import android.widget.Toast;

import com.Dratevia.apkgiveltd.WatchActivity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

public class AdClickListener implements AppLovinAdClickListener {

    private final WatchActivity activity;

    public AdClickListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        Toast.makeText(activity, "You get " + activity.bonusAmount + " bonus point", Toast.LENGTH_SHORT).show();
    }
}
