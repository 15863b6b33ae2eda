/*
 * Keeps a lazily created singleton of the ad helpers, plus the global placement switches read by
 * FullScreenAds, NativeAds and AdOpenApp. Callers get the instance from appAdsInit and reach the
 * interstitial or native helper through it.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

/**
 * One shared instance hands every screen the same interstitial and native helpers, so an ad
 * loaded on one screen can be shown on the next. The val_ad_* flags switch each placement; they
 * are on until SplashActivity sets them from remote config.
 */
class Ads private constructor() {
    private val fullScreenAds = FullScreenAds()
    private val nativeAds = NativeAds()

    fun fullScreenAds(): FullScreenAds = fullScreenAds

    fun nativeAds(): NativeAds = nativeAds

    companion object {
        /**
         * Null until the first appAdsInit call.
         */
        private var ads: Ads? = null

        /**
         * Each flag gates one placement: the open-app ad, one interstitial per screen or one
         * native ad per screen.
         */
        var val_ad_open_app = true
        var val_ad_fullscreen_splash = true
        var val_ad_fullscreen_connected = true
        var val_ad_fullscreen_free_server = true
        var val_ad_fullscreen_theme = true
        var val_ad_fullscreen_speed_test = true
        var val_native_main_screen = true
        var val_native_theme = true
        var val_native_speed_test = true
        var val_native_intro = true
        var val_native_exit = true
        var val_native_privacy = true

        fun appAdsInit(context: Context): Ads {
            // The first call creates the shared instance; later calls return it.
            if (ads == null) {
                ads = Ads()
                Log.d("adsInit", "   Ads created from ${context.javaClass.simpleName}")
            }
            // The context is used only for the log line, so every caller gets the same instance.
            return ads as Ads
        }

        @Suppress("DEPRECATION")
        fun isNetworkAvailable(context: Context?): Boolean {
            // A null context, or a service that is not a ConnectivityManager, casts to null and
            // the result is false. It is true only when the active network reports connected.
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return manager?.activeNetworkInfo?.isConnected == true
        }
    }
}
