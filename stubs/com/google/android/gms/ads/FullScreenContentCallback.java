/*
 * Stand-in for AdMob's FullScreenContentCallback (the SDK is not served, see AdAvailability): the
 * events of a shown interstitial or app-open ad, in the order shown, then dismissed.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
