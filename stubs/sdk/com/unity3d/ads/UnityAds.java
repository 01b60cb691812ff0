// Stand-in for Unity Ads, which is an ad service: initialising it does nothing.
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {

    public static void initialize(Context context, String gameId) {
    }
}
