// Stand-in for the Google Mobile Ads (AdMob) SDK (an ad service, not rebuilt here): see README.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
