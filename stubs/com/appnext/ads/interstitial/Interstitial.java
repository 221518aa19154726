// Stand-in for the Appnext ad SDK (an ad service, not rebuilt here); see com.appnext.core.Ad.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.Ad;

public class Interstitial extends Ad {

    public Interstitial(Context context, String placementId) {
        super(context, placementId);
    }
}
