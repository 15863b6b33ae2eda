/*
 * Stand-in for AdMob's AdLoader (the SDK is not served, see AdAvailability): loads one native ad.
 * A filled request hands a test NativeAd (headline, body, icon, call to action, price, store,
 * star rating, media unless AdAvailability.setNativeMedia(false)) to the forNativeAd listener; no
 * fill goes to the AdListener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        AdAvailability.answer(() -> {
            NativeAd ad = new NativeAd("Test ad", "Native test ad for " + adUnitId, "Install",
                    new NativeAd.Image(new ColorDrawable(Color.BLUE)), "Free", "Google Play", 4.5,
                    AdAvailability.hasNativeMedia() ? new MediaContent(new ColorDrawable(Color.LTGRAY)) : null);
            if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context is ignored in this stub, while the SDK's builder uses it to load the ad.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
