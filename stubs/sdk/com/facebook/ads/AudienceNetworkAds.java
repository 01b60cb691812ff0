// Stand-in for Facebook Audience Network, which is an ad service: initialising it does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
