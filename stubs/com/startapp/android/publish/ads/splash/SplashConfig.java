// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): a splash that shows nothing.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme {
        ASHEN_SKY
    }

    public static SplashConfig getDefaultSplashConfig() {
        return new SplashConfig();
    }

    public void setTheme(Theme theme) {
    }
}
