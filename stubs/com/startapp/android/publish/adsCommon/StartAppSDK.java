// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): no network, no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init " + appId);
    }
}
