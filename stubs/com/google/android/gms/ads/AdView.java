// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: no network, no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * No-op here; the SDK fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
