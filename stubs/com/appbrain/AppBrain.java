// Stand-in for the AppBrain ad SDK (an ad service, not rebuilt here): its interstitial "shows"
// once init has run, displaying nothing and logging one line.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain {

    private static boolean initialized;
    private static final AdService ADS = new AdService();

    public static void init(Context context) {
        initialized = true;
    }

    public static AdService getAds() {
        return ADS;
    }

    public static class AdService {

        public boolean showInterstitial(Context context) {
            if (initialized)
                Log.i("AppBrain", "shown interstitial");
            return initialized;
        }
    }
}
