// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): an ad "loads" at once,
// showing one displays nothing, logs one line and uses it up.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

    public enum AdMode {
        VIDEO
    }

    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i("StartAppAd", "splash requested");
    }

    public void loadAd() {
        loaded = true;
    }

    public void loadAd(AdMode mode) {
        loaded = true;
    }

    public boolean isReady() {
        return loaded;
    }

    public boolean showAd() {
        if (!loaded)
            return false;
        Log.i("StartAppAd", "shown");
        loaded = false;
        return true;
    }
}
