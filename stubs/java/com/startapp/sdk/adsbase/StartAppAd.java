// Stand-in for the StartApp SDK (an ad service, not rebuilt here): see README.
// No ad is served, so showAd shows nothing and answers false.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean showAd() {
        return false;
    }
}
