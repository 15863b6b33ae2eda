/*
 * Stand-in for AdMob's AdListener (the SDK is not served, see AdAvailability): the banner and
 * native-loader events. Each hook does nothing until the app overrides it, as in the SDK.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
