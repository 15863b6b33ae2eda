/*
 * Creates Google Mobile Ads banner views inside a caller's container and starts one load on each.
 * loadAdaptiveBanner first checks Ads.isNetworkAvailable, then picks a unit id and asks adSize for
 * an anchored adaptive banner size based on the container's width. loadBannerWithSize skips the
 * network check and uses the size the caller passes in. Each call that gets past its checks adds a
 * new AdView to the container, sets its unit id and size before loadAd, and attaches a listener
 * that only logs lifecycle events. The only stored state is adsBanner, which holds the object
 * itself.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.snackbar.Snackbar

object AdsBanners {
    private var adsBanner : AdsBanners? = null
    private const val bannerLogs = "bannerLogs"

    /**
     * On the first call, stores the object itself in adsBanner and logs once; every later call
     * returns that same stored reference.
     */
    fun adsBanner(): AdsBanners {

        if (adsBanner == null) {
            adsBanner = this
            Log.d("adsInit", "   AdsBannersClass")
        }
        return adsBanner as AdsBanners
    }



    //        test Ids
    private const val bannerTestId = "ca-app-pub-3940256099942544/6300978111"
    /**
     * Always returns false, so the test-id choice and the Snackbar messages guarded by it never
     * run.
     */
    fun isDebug(): Boolean {
        return false }

    /**
     * Nothing happens when activity is null; the container is touched only when the network check
     * passes.
     */
    fun loadAdaptiveBanner(activity: Activity?, view: ViewGroup, bannerId: String?) {
        if (Ads.isNetworkAvailable(activity)) {
            Log.d(bannerLogs, "loadAdaptiveBanner : bannerId : $bannerId")
            activity?.apply {
                val adView = AdView(applicationContext)
                view.addView(adView)
                // The test id is used when isDebug is true or bannerId is null; otherwise the
                // caller's bannerId is used unchanged.
                adView.adUnitId = if (isDebug()) {
                    bannerTestId
                } else {
                    if (bannerId == null) {
                        bannerTestId
                    } else bannerId
                }
                // Runs after addView, but the container may not be laid out yet, so adSize falls
                // back to the screen width when view.width is 0.
                adView.adSize = adSize(this, view)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        Log.d(bannerLogs, "AdaptiveBanner : onAdLoaded")
                        super.onAdLoaded()
                    }

                    override fun onAdImpression() {
                        Log.d(bannerLogs, "AdaptiveBanner : onAdImpression")
                        super.onAdImpression()
                    }

                    override fun onAdClicked() {
                        Log.d(bannerLogs, "AdaptiveBanner : onAdClicked")
                        super.onAdClicked()
                    }

                    override fun onAdOpened() {
                        //  Desc: Notifies the developer that a full-screen view will be presented
                        //  after the user clicks on an ad.
                        Log.d(bannerLogs, "AdaptiveBanner : onAdOpened")
                        super.onAdOpened()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d(bannerLogs, "AdaptiveBanner : onAdFailedToLoad ${loadAdError.message}")
                        // The error Snackbar is attached to the activity's root view and appears
                        // only when isDebug is true.
                        if (isDebug()) Snackbar.make(window.decorView.rootView, "AD Error Banner: ${loadAdError.message}", Snackbar.LENGTH_LONG)
                                .show()
                        super.onAdFailedToLoad(loadAdError)
                    }
                }
            }
        }
        else {
            // Without a network, no AdView is created; outside debug the call returns silently.
            if (isDebug()) activity?.window?.decorView?.rootView?.let {
                Snackbar.make(it, "No Internet Connection", Snackbar.LENGTH_LONG)
                        .show()
            }
        }
    }

    private fun adSize(context: Activity, view: ViewGroup): AdSize {
        // Reads the default display's metrics so that density can convert pixels into the dp width
        // the adaptive size call expects.
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // Example: with an unmeasured container on a 1080 px wide screen at density 2.75, 1080 /
        // 2.75 = 392.7, which truncates to a width of 392; a 720 px container at density 2.0 gives
        // 360.
        val cWidthPixels = if (view.width == 0) outMetrics.widthPixels.toFloat() else view.width
                .toFloat()
        val adWidth = (cWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * No network check happens here, and the given adSize is applied as-is instead of an adaptive
     * size.
     */
    fun loadBannerWithSize(activity: Activity?, view: ViewGroup,
                           bannerId: String?, adSize: AdSize) {
        Log.d(bannerLogs, "loadAdaptiveBanner : bannerId : $bannerId")


        activity?.apply {
            val adView = AdView(applicationContext)
            view.addView(adView)
            // A null bannerId becomes the literal "idIsNull" as the unit id.
            adView.adUnitId = if (bannerId == null) "idIsNull" else bannerId
            adView.adSize = adSize

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Log.d(bannerLogs, "BannerWithSize : onAdLoaded")

                    super.onAdLoaded()
                }

                override fun onAdImpression() {
                    Log.d(bannerLogs, "BannerWithSize : onAdImpression")
                    super.onAdImpression()
                }

                override fun onAdClicked() {
                    Log.d(bannerLogs, "BannerWithSize : onAdClicked")
                    super.onAdClicked()
                }

                override fun onAdOpened() {
                    //  Desc: Notifies the developer that a full-screen view will be presented
                    //  after the user clicks on an ad.
                    Log.d(bannerLogs, "BannerWithSize : onAdOpened")

                    super.onAdOpened()
                }

                // Of the two listeners, only this one logs onAdClosed.
                override fun onAdClosed() {
                    Log.d(bannerLogs, "BannerWithSize : onAdClosed")
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(bannerLogs, "BannerWithSize : onAdFailedToLoad ${loadAdError.message}")
                    super.onAdFailedToLoad(loadAdError)
                }
            }
        }
    }
}
