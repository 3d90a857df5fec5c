package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library's full-screen ad, which no registry here serves. No ad ever loads,
 * so isLoaded is always false and show has nothing to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The library returns true once a requested ad arrives.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
