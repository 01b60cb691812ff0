// Stand-in for the AppLovin SDK's interstitial, which is an ad service: it shows no ad and reports
// no click.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdClickListener;

public class AppLovinInterstitialAdDialog {

    public void show() {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }
}
