/*
 * Every method has a logging default under the AdMobAdListener tag, so a screen implements only
 * the outcomes it acts on. FullScreenAds calls fullScreenAdNotAvailable during showAndLoad itself
 * and the others from the ad's content callback.
 */
package vpn.vpnpro.vpnbrowser.advert.interfaces

import android.util.Log

/**
 * Outcome of FullScreenAds.showAndLoad. Exactly one of dismissed, failed-to-show or not-available
 * ends each call, so a caller continues its flow there; shown comes before dismissed.
 */
interface AdMobAdListener {
    fun fullScreenAdShow() {
        Log.d("AdMobAdListener", "fullScreenAdShow")
    }

    fun fullScreenAdDismissed() {
        Log.d("AdMobAdListener", "fullScreenAdDismissed")
    }

    fun fullScreenAdFailedToShow() {
        Log.d("AdMobAdListener", "fullScreenAdFailedToShow")
    }

    fun fullScreenAdNotAvailable() {
        Log.d("AdMobAdListener", "fullScreenAdNotAvailable")
    }
}
