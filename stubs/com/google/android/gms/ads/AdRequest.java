package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad request; ads are not rebuilt here.
 */
public class AdRequest {

    /**
     * The request handed to the interstitial.
     */
    public final AdRequest delegate = this;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
