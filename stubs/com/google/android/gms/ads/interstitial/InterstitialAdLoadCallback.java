/*
 * Stand-in for AdMob's InterstitialAdLoadCallback (the SDK is not served, see AdAvailability).
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
