// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: no network, no ad.
package com.google.android.gms.ads;

import android.content.Context;

/** Reports every request as loaded at once; show() displays nothing. */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls onAdLoaded at once; the SDK loads over the network asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null)
            adListener.onAdLoaded();
    }

    public void show() {
    }
}
