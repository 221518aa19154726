// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): only holds the theme.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme {
        ASHEN_SKY
    }

    private Theme theme;

    public static SplashConfig getDefaultSplashConfig() {
        return new SplashConfig();
    }

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public Theme getTheme() {
        return theme;
    }
}
