// Stand-in for the Appnext ad SDK (an ad service, not rebuilt here): an ad "loads" at once when
// loadAd is called; showing one displays nothing, logs one line and uses it up.
package com.appnext.core;

import android.content.Context;
import android.util.Log;

public abstract class Ad {

    private final String placementId;
    private boolean loaded;

    protected Ad(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean showAd() {
        if (!loaded)
            return false;
        Log.i(getClass().getSimpleName(), "shown " + placementId);
        loaded = false;
        return true;
    }
}
