/*
 * Counts started activities through the application's lifecycle callbacks to tell a return to the
 * foreground from a switch between screens. It keeps one preloaded AppOpenAd for that moment. An
 * ad is taken out of appOpenAd before it shows, and the next load starts once it is dismissed or
 * fails to show. The showing flag lives in the companion, so setShowingAd from any caller blocks
 * every instance.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs

/**
 * App-open ad: loaded ahead, shown when the app comes back to the foreground (its first started
 * activity after all were stopped). The launch itself is skipped, since the splash screen shows
 * its own ad. Nothing shows while Ads.val_ad_open_app is off, for purchasers, or while
 * setShowingAd(true) holds (an open ad or the premium dialog is up).
 */
class AdOpenApp(private val application: Application, private val adId: String) :
    Application.ActivityLifecycleCallbacks {

    /**
     * Null until a load succeeds, and null again as soon as the ad is taken for showing.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Set for the length of one request, so loadAd never starts a second one.
     */
    private var loading = false
    /**
     * Activities started and not yet stopped. A value of 1 right after an increment means the app
     * has just come to the foreground.
     */
    private var startedActivities = 0
    /**
     * False until the first foreground start, which is the launch and is let through without an
     * ad.
     */
    private var launched = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        // Loading in the constructor means the first return to the foreground can already find an
        // ad.
        loadAd()
    }

    private fun loadAd() {
        // No request is made while one runs or an ad is held, nor when the placement is off, the
        // app is purchased or there is no network.
        if (loading || appOpenAd != null || !Ads.val_ad_open_app ||
            PurchasePrefs(application).getBoolean("inApp") || !Ads.isNetworkAvailable(application)
        ) return
        loading = true
        AppOpenAd.load(application, adId, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loading = false
                    appOpenAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                    Log.d(TAG, "load failed: ${loadAdError.message}")
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        if (showingAd || !Ads.val_ad_open_app || PurchasePrefs(activity).getBoolean("inApp")) return
        // With no ad ready nothing shows this time, and a load starts for the next return.
        val ad = appOpenAd ?: return loadAd()
        appOpenAd = null
        // Set before show, so another foreground start during the ad shows nothing.
        showingAd = true
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                showingAd = false
                // Dismissal and show failure both clear the flag and load the next ad.
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "show failed: ${adError.message}")
                showingAd = false
                loadAd()
            }
        })
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Trace: launch moves the count from 0 to 1 and only sets launched. Going from activity A
        // to B starts B (2) before stopping A (1), so no ad shows. Leaving the app stops the last
        // activity (0); coming back starts it (1) with launched true, so showAdIfAvailable runs.
        startedActivities++
        if (startedActivities == 1) {
            if (launched) showAdIfAvailable(activity) else launched = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    // Only starts and stops matter here.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    companion object {
        private const val TAG = "AdOpenApp"
        /**
         * Shared by all instances and writable through setShowingAd.
         */
        private var showingAd = false

        fun setShowingAd(showing: Boolean) {
            showingAd = showing
        }
    }
}
