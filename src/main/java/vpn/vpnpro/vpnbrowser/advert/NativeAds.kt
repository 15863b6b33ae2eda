/*
 * Wraps AdLoader for native ads behind checks in this order: flag, purchase, network, then a
 * loading guard. A success hands the ad to the listener and also keeps it in currentNativeAd. A
 * failure passes the LoadAdError on.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.advert.interfaces.NativeListener

/**
 * Loads one native ad at a time for the screen that asks; the screen inflates its own
 * NativeAdView layout and fills it from the ad.
 */
class NativeAds {

    /**
     * enabled is the placement's remote flag. When no request is made (switched off, purchased,
     * offline, another load running) the listener gets nativeAdValidate with the reason.
     */
    fun loadNativeAd(activity: Activity, enabled: Boolean, adId: String, listener: NativeListener) {
        // Only the first failing check is reported; for example, an offline purchaser hears
        // "purchased".
        when {
            !enabled -> listener.nativeAdValidate("native ad switched off")
            PurchasePrefs(activity).getBoolean("inApp") -> listener.nativeAdValidate("purchased")
            !Ads.isNetworkAvailable(activity) -> listener.nativeAdValidate("no network")
            // The flag lives in the companion, so the guard holds across every NativeAds instance
            // and every screen.
            nativeLoading -> listener.nativeAdValidate("a native ad is loading")
            else -> {
                nativeLoading = true
                AdLoader.Builder(activity, adId)
                    .forNativeAd { ad ->
                        nativeLoading = false
                        currentNativeAd = ad
                        listener.nativeAdLoaded(ad)
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // A failure clears the guard too; otherwise every later request would
                            // stop at the loading check.
                            nativeLoading = false
                            listener.nativeAdFailed(loadAdError)
                        }
                    })
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
        }
    }

    companion object {
        /** The last loaded native ad. */
        var currentNativeAd: NativeAd? = null

        /** True while a request is running; a second request meanwhile is not made. */
        var nativeLoading = false
    }
}
