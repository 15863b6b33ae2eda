/*
 * Stand-in for AdMob's InterstitialAd (the SDK is not served, see AdAvailability): load answers
 * no fill unless a test made ads available; show reports shown, then dismissed; a second show of
 * the same ad fails to show.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdAvailability;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        AdAvailability.answer(() -> loadCallback.onAdLoaded(new InterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        AdAvailability.present(callback);
    }
}
