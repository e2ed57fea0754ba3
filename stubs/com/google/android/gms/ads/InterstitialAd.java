// Stand-in for the ad service's full-screen ad: nothing ever loads, so isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(Object listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false, while real ads report true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
