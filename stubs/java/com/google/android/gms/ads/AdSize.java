// Stand-in for the Google Mobile Ads (AdMob) SDK (an ad service, not rebuilt here): see README.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
