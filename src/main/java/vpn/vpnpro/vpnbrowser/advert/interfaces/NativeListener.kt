/*
 * Callback for the native ad loader. Every method has a default body that only logs under the
 * NativeListener tag, so an implementer overrides just the outcomes it needs.
 */
package vpn.vpnpro.vpnbrowser.advert.interfaces

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Outcome of NativeAds.loadNativeAd: the loaded ad, the load error, or nativeAdValidate with the
 * reason no request was made (switched off, purchased, offline, another load running).
 */
interface NativeListener {
    /**
     * The ad is nullable even on this success path, so an override must cope with null.
     */
    fun nativeAdLoaded(currentNativeAd: NativeAd?) {
        Log.d("NativeListener", "nativeAdLoaded")
    }

    fun nativeAdFailed(loadAdError: LoadAdError) {
        Log.d("NativeListener", "nativeAdFailed ${loadAdError.message}")
    }

    fun nativeAdValidate(string: String) {
        Log.d("NativeListener", "nativeAdValidate $string")
    }
}
