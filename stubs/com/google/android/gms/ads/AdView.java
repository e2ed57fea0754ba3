// Stand-in for the ad service's banner view: a plain, empty ViewGroup that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Does nothing, while the real view fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
