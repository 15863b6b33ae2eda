/*
 * Runs a network speed test screen that also shows a native ad. On creation it sets up the shared
 * ad singleton if no instance exists yet, asks the native loader for an ad and puts the result
 * into the ad container. It then starts a speed test worker thread and hands the start button a
 * click listener that gets this activity and a number formatter. Each resume starts a new worker
 * thread. speedToProgress turns a measured speed into a scale value.
 */
package vpn.vpnpro.vpnbrowser.view

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import bb.SpeedTestThread
import bb.BaseAdActivity

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.c0_2

import java.text.DecimalFormat
import java.util.Objects

import s4.AdLoadError
import s4.MobileAdsSdk
import s4.AdRequestSettings

import f5.LoadedNativeAd

import ua.Ads
import ua.AdsInitListener
import ua.NativeAdCallback

import ta.SpeedTestClickListener

import vpn.vpnpro.vpnbrowser.R

class SpeedTestActivity : BaseAdActivity() {

    lateinit var hostSet: HashSet<String>
    lateinit var speedTestThread: SpeedTestThread

    lateinit var startButton: Button
    lateinit var hostnameView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speed_test_actvity)

        startButton = findViewById<View>(R.id.startButton) as Button
        hostnameView = findViewById(R.id.tvhostname)
        val speedTestLayout: ConstraintLayout = findViewById(R.id.rlspeedtest)
        // The ad setup runs only while no shared instance exists, so later activities reuse it
        // instead of initialising the SDK again.
        if (Ads.instance == null) {
            Ads.instance = Ads.defaultAds
            try {
                MobileAdsSdk.initialize(applicationContext, AdsInitListener)
                val testDevices = ArrayList<String>()
                val deviceIds = listOf("testDevice1", "testDevice2", "testDevice3")
                testDevices.clear()
                testDevices.addAll(deviceIds)
                val requestSettings = AdRequestSettings(-1, -1, null, testDevices)
                // Swap in the request settings that carry the test device ids
                val sdk = c0_2.a()
                synchronized(sdk.b) {
                    val previous = sdk.f
                    sdk.f = requestSettings
                    if (sdk.c != null) {
                        Objects.requireNonNull(previous)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.d("adsInit", "   AdsClass")
        }
        val ads = Ads.instance as Ads
        // No native ad is requested when ads are disabled, and the container keeps its layout
        // contents.
        if (!BaseAdActivity.adsDisabled) {
            val nativeLoader = ads.getNativeLoader()
            nativeLoader.loadNativeAd(this, getString(R.string.admob_native_speedtest), object : NativeAdCallback {
                // A failed load leaves the ad container untouched.
                override fun onAdFailedToLoad(error: AdLoadError) {}

                override fun onNativeAdLoaded(ad: LoadedNativeAd?) {
                    val adContainer: FrameLayout? = findViewById<FrameLayout>(R.id.native_ad)
                    val adView = layoutInflater
                        .inflate(R.layout.ad_unified__speedtest, null) as NativeAdView
                    if (ad == null) {
                        return
                    }
                    populateNativeAdView(ad, adView)
                    // Clearing first means only one ad view is shown, even if the container
                    // already held an earlier ad.
                    adContainer?.removeAllViews()
                    adContainer?.addView(adView)
                }
            })
        }
        // Formats to at most two decimals, so 12.3456 becomes "12.35".
        val decimalFormat = DecimalFormat("#.##")

        hostSet = HashSet()
        speedTestThread = SpeedTestThread()

        speedTestThread.start()

        startButton.setOnClickListener(SpeedTestClickListener(this, decimalFormat))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button; any other item goes to the base
            // class.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    // Maps a speed in Mbps onto a piecewise scale; anything above 100 yields 0
    fun speedToProgress(speedMbps: Double) = when {
        speedMbps <= 1.0 -> (speedMbps * 30).toInt()
        speedMbps <= 10.0 -> 30 + ((speedMbps) * 6).toInt()
        speedMbps <= 30 -> 90 + (((speedMbps - 10)) * 3).toInt()
        speedMbps <= 50 -> 150 + (((speedMbps - 30)) * 1.5).toInt()
        speedMbps <= 100 -> 180 + (((speedMbps - 50)) * 1.2).toInt()
        else -> 0
    }

    override fun onResume() {
        super.onResume()
        // The field is replaced each time, so it always points at the most recently started
        // thread.
        speedTestThread = SpeedTestThread()
        speedTestThread.start()
    }

    companion object {
        @JvmField
        var minSpeedIndex = 0

        @JvmField
        var maxSpeedIndex = 0
    }

}
