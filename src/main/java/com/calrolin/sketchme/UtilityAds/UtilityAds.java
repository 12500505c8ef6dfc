/*
 * isOnline is true only when ConnectivityManager reports an active network that is connected, so
 * having no network gives false. fullScreen makes a new interstitial on every call, attaches a
 * listener that shows it from onAdLoaded, and then starts loading, so a load that never completes
 * shows nothing.
 */
package com.calrolin.sketchme.UtilityAds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad unit ids, the connection check that ads are requested behind, and the interstitial.
 */
public class UtilityAds
{
    // Google's published test units.
    public static String str_banner_units = "ca-app-pub-3940256099942544/6300978111";
    static String str_interstitial_units = "ca-app-pub-3940256099942544/1033173712";

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Requests an interstitial and shows it once it has loaded.
     */
    public static void fullScreen(Context context) {
        // Final so the anonymous listener can reach it to call show.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(str_interstitial_units);
        // Set before loadAd, so even a load that completes at once still reaches it.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
