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
        AUTOMATIC, VIDEO
    }

    private AdMode loaded;

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i("StartAppAd", "splash " + config.getTheme());
    }

    public void loadAd() {
        loadAd(AdMode.AUTOMATIC);
    }

    public void loadAd(AdMode mode) {
        loaded = mode;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public boolean showAd() {
        if (loaded == null)
            return false;
        Log.i("StartAppAd", "shown " + loaded);
        loaded = null;
        return true;
    }
}
