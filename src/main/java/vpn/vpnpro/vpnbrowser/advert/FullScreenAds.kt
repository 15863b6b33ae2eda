/*
 * Keeps one InterstitialAd slot and a loading flag. loadFullScreenAd fills the slot and queues
 * listeners that ask while a request runs. showAndLoad empties the slot by showing the ad, then
 * requests the next one at once. Loading results go to AdsListener and showing results to
 * AdMobAdListener.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdMobAdListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener

/**
 * Holds at most one loaded interstitial, shared by every screen: a screen loads it ahead, and
 * showAndLoad shows it when the screen's action comes, then loads the next one.
 */
class FullScreenAds {
    /**
     * Null when nothing is ready. It is set only by a successful load and cleared when the ad is
     * taken for showing.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True from the start of a request until its callback; while it is true, new callers queue
     * instead of requesting.
     */
    private var loading = false
    // Every screen that asked while a request was running hears its result.
    private val waiting = ArrayList<AdsListener>()

    /**
     * enabled is the placement's remote flag. Purchasers, a switched-off placement and no network
     * get adFailed; an ad already held gets adAlreadyLoaded.
     */
    fun loadFullScreenAd(activity: Activity, enabled: Boolean, adId: String, listener: AdsListener) {
        when {
            // Checks run in order. Off, purchased or offline fails at once without touching the
            // queue, even while a request runs.
            !enabled || PurchasePrefs(activity).getBoolean("inApp") || !Ads.isNetworkAvailable(activity) ->
                listener.adFailed()
            interstitialAd != null -> listener.adAlreadyLoaded()
            // A request is already running, so this listener hears its result together with the
            // others.
            loading -> waiting.add(listener)
            else -> {
                loading = true
                // The requester joins the queue too, so the same finishLoad notifies it and any
                // later caller.
                waiting.add(listener)
                InterstitialAd.load(activity, adId, AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            finishLoad { it.adLoaded() }
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.d(TAG, "load failed: ${loadAdError.message}")
                            finishLoad { it.adFailed() }
                        }
                    })
            }
        }
    }

    /**
     * The queue is copied and cleared before reporting. A listener that requests again from inside
     * its callback therefore starts a fresh request and stays queued for that one.
     */
    private fun finishLoad(report: (AdsListener) -> Unit) {
        loading = false
        val listeners = ArrayList(waiting)
        waiting.clear()
        listeners.forEach(report)
    }

    /**
     * Shows the held interstitial (listener: shown, then dismissed or failed to show), or reports
     * not available, so the caller's flow always goes on. Then loads the next ad for adId; an
     * empty adId loads nothing (the screen is closing).
     */
    fun showAndLoad(
        activity: Activity,
        enabled: Boolean,
        listener: AdMobAdListener,
        adId: String,
        adsListener: AdsListener
    ) {
        val ad = interstitialAd
        // Not showing still counts as an outcome: the caller hears fullScreenAdNotAvailable and
        // continues.
        if (!enabled || ad == null || PurchasePrefs(activity).getBoolean("inApp")) {
            listener.fullScreenAdNotAvailable()
        } else {
            // Cleared before show, so the same ad is never shown twice.
            interstitialAd = null
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    listener.fullScreenAdShow()
                }

                override fun onAdDismissedFullScreenContent() {
                    listener.fullScreenAdDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "show failed: ${adError.message}")
                    listener.fullScreenAdFailedToShow()
                }
            })
            ad.show(activity)
        }
        // Trace: after a show the slot is null, so with network and no purchase a new request
        // starts while the ad is on screen. If nothing was held but a request was running,
        // adsListener joins its queue.
        if (adId.isNotEmpty()) {
            loadFullScreenAd(activity, enabled, adId, adsListener)
        }
    }

    private companion object {
        const val TAG = "FullScreenAds"
    }
}
