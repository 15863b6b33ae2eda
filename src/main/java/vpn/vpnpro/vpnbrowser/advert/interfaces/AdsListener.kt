/*
 * Each result has a logging default under the AdsListener tag. adAlreadyLoaded always arrives
 * during the call, adLoaded only from the load callback, and adFailed either at once or from that
 * callback.
 */
package vpn.vpnpro.vpnbrowser.advert.interfaces

import android.util.Log

/**
 * Result of FullScreenAds.loadFullScreenAd: a new ad loaded, one was already waiting, or none is
 * available (switched off, purchased, offline or not filled). Screens override what they track.
 */
interface AdsListener {
    fun adLoaded() {
        Log.d("AdsListener", "adLoaded")
    }

    fun adAlreadyLoaded() {
        Log.d("AdsListener", "adAlreadyLoaded")
    }

    fun adFailed() {
        Log.d("AdsListener", "adFailed")
    }
}
