/*
 * Stand-in for AdMob's InterstitialAd (the SDK is not served, see AdAvailability): load answers
 * no fill unless a test made ads available; show reports shown, then dismissed; a second show of
 * the same ad fails to show.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdAvailability;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends AdAvailability.FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // The context, ad unit id and request are ignored, and the outcome comes only from
        // AdAvailability.answer.
        AdAvailability.answer(() -> loadCallback.onAdLoaded(new InterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }
}
