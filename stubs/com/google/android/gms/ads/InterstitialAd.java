package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial ad: it never has an ad, so isLoaded() answers false
 * and the caller goes on at once.
 */
public class InterstitialAd {

    public final InterstitialAd delegate = this;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    /**
     * Drops the listener, so no callback ever fires, unlike the real ad.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
