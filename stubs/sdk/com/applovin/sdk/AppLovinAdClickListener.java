// Stand-in for the AppLovin SDK's click listener, which is an ad service.
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
