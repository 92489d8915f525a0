/*
 * Stand-in for the ad network's full-screen ad: the ad network is not rebuilt here. An ad loads
 * and shows at once, telling its listener each time.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Tells the listener at once; the SDK loads asynchronously.
     */
    public void loadAd() {
        adListener.onAdLoaded();
    }

    public void show() {
        adListener.onAdOpened();
    }
}
