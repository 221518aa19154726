// Stand-in for the Appnext ad SDK (an ad service, not rebuilt here); see com.appnext.core.Ad.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;

public class FullScreenVideo extends Ad {

    public FullScreenVideo(Context context, String placementId) {
        super(context, placementId);
    }
}
