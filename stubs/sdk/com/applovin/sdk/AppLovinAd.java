// Stand-in for the AppLovin SDK's ad type, which is an ad service.
package com.applovin.sdk;

public interface AppLovinAd {
}
