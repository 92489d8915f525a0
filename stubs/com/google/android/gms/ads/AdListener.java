/*
 * Stand-in for the ad network's listener: the ad network is not rebuilt here.
 */
package com.google.android.gms.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdOpened();
}
