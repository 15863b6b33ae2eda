/*
 * Runs a network speed test screen in which a host lookup starts on create and on every resume,
 * and a Start click spawns a worker thread that waits for that lookup, picks the nearest server
 * not in the blacklist by geographic distance, then measures ping, download and upload. The worker
 * polls the three testers every 100 ms, keeps every sample in per-phase lists, and posts readouts,
 * gauge rotations and redrawn line charts to the UI thread; getPositionByRate turns the download
 * and upload rates into gauge angles. Ping and download start together, upload starts only after
 * download has finished, and the run ends once all three report finished, which re-enables the
 * button. Separately, a native ad fills its container, and when the AdsListener callbacks have
 * marked a full-screen ad as loaded, that ad is shown as the screen closes by back or the home
 * arrow.
 */
package vpn.vpnpro.vpnbrowser.view.activities.speed_test

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import org.achartengine.ChartFactory
import org.achartengine.model.XYMultipleSeriesDataset
import org.achartengine.model.XYSeries
import org.achartengine.renderer.XYMultipleSeriesRenderer
import org.achartengine.renderer.XYSeriesRenderer
import org.achartengine.renderer.XYSeriesRenderer.FillOutsideLine

import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdMobAdListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.NativeListener
import vpn.vpnpro.vpnbrowser.databinding.ActivitySpeedTestActvityBinding
import vpn.vpnpro.vpnbrowser.utils.HttpDownloadTest
import vpn.vpnpro.vpnbrowser.utils.HttpUploadTest
import vpn.vpnpro.vpnbrowser.utils.PingTest
import vpn.vpnpro.vpnbrowser.view.GetSpeedTestHostsHandlerAnalog
import vpn.vpnpro.vpnbrowser.view.dialogs.LoadingAdsDialog
import vpn.vpnpro.vpnbrowser.view.fragments.MainFragment

/**
 * Implements AdsListener so the full-screen ad load started in onCreate reports back through
 * adLoaded, adAlreadyLoaded and adFailed, which together decide isAdLoaded.
 */
class SpeedTestActivity : AppCompatActivity(), AdsListener {
    lateinit var binding: ActivitySpeedTestActvityBinding

    /**
     * Gauge angles in degrees, shared by every instance of the activity. position is the target
     * for the current sample and lastPosition is where the needle was last rotated to, so each
     * animation starts where the previous one ended.
     */
    companion object {
        var position = 0
        var lastPosition = 0
    }

    /**
     * The worker polls isFinished here and then reads mapKey, mapValue, selfLat and selfLon from
     * it. It is set to null after a lookup timeout, so the next click starts a fresh lookup.
     */
    var getSpeedTestHostsHandlerAnalog: GetSpeedTestHostsHandlerAnalog? = null
    /**
     * A new worker replaces this on each click. The button stays disabled while a run is in
     * progress, so a second click cannot arrive while the worker is running.
     */
    private var thread: Thread = Thread()
    /**
     * Servers whose entry field 5 is in this set are skipped during server selection.
     */
    var tempBlackList: HashSet<String>? = null
    private var ads: Ads? = null
    private var loadingAdsDialog: LoadingAdsDialog? = null
    /**
     * Becomes true once the full-screen ad reports loaded or already loaded, and false after a
     * failure; onBackPressed reads it to choose between showing the ad and finishing straight
     * away.
     */
    private var isAdLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedTestActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingAdsDialog = LoadingAdsDialog(this);
        ads = Ads.appAdsInit(this)

        // Passing this as the listener routes the load result into the AdsListener overrides
        // further down.
        ads?.fullScreenAds()?.loadFullScreenAd(this, Ads.val_ad_fullscreen_speed_test, getString(R.string.ad_fullscreen_speed_test), this)

        loadNativeAd()

        // Formats with at most two decimals and drops trailing zeros, so 12.50 prints as 12.5 and
        // 3.14159 as 3.14.
        val df = DecimalFormat("#.##")
        tempBlackList = HashSet()

        // The lookup starts as soon as the screen is created, so servers may already be known by
        // the time Start is pressed.
        getSpeedTestHostsHandlerAnalog = GetSpeedTestHostsHandlerAnalog()
        getSpeedTestHostsHandlerAnalog!!.start()
        binding.startButton.setOnClickListener {
            // The button is disabled for the whole run and re-enabled on every exit of the worker:
            // timeout, missing server entry, completion or exception.
            binding.startButton.isEnabled = false
            binding.startButton.text = "Running ....."

            // A timed-out lookup leaves this null, so a fresh lookup is started before the worker
            // begins waiting on it.
            if (getSpeedTestHostsHandlerAnalog == null) {
                getSpeedTestHostsHandlerAnalog = GetSpeedTestHostsHandlerAnalog()
                getSpeedTestHostsHandlerAnalog!!.start()
            }

            var barRotation: RotateAnimation? = null

            val barImageView = findViewById<ImageView>(R.id.barImageView)
            val ping_tv = findViewById<TextView>(R.id.pingTextView);
            val download_tv = findViewById<TextView>(R.id.downloadTextView);
            val upload_tv = findViewById<TextView>(R.id.uploadTextView);

            val chartPing = findViewById<LinearLayout>(R.id.chartPing)

            val chartDown = findViewById<LinearLayout>(R.id.chartDownload)

            val chartUp = findViewById<LinearLayout>(R.id.chartUpload)

            thread = Thread(Runnable {
                try {
                    runOnUiThread { binding.tvhostname.text = resources.getString(R.string.best_server) }
                    // Decrements once per 100 ms sleep, so the wait gives up after 600 × 100 ms.
                    var timeCount = 600 // 60s
                    while (!getSpeedTestHostsHandlerAnalog!!.isFinished) {
                        timeCount--
                        try {
                            TimeUnit.MILLISECONDS.sleep(100)
                        } catch (e: Exception) {
                            // An interrupted sleep restores the interrupt flag, and the countdown
                            // carries on.
                            Thread.currentThread().interrupt()
                        }
                        if (timeCount <= 0) {
                            runOnUiThread {
                                Toast.makeText(applicationContext,
                                        "No Connection...",
                                        Toast.LENGTH_LONG).show()
                                binding.startButton.isEnabled = true
                                binding.startButton.text = "Start Test"
                            }
                            // Dropping the handler makes the next Start click create and start a
                            // new lookup.
                            getSpeedTestHostsHandlerAnalog = null
                            return@Runnable
                        }
                    }

                    val mapKey = getSpeedTestHostsHandlerAnalog?.mapKey
                    val mapValue = getSpeedTestHostsHandlerAnalog?.mapValue
                    val selfLat = getSpeedTestHostsHandlerAnalog?.selfLat
                    val selfLon = getSpeedTestHostsHandlerAnalog?.selfLon
                    // Nearest-server search: any server closer than the current bound becomes the
                    // choice and lowers the bound, so after the loop findServerIndex holds the
                    // smallest distance seen. If no server qualifies, index 0 is kept.
                    var searchBound = 19349458.0
                    var bestDistance = 0.0
                    var findServerIndex = 0
                    // Keys come from mapKey but the server entries are read from mapValue with the
                    // same key, so both maps must share their indices.
                    for (index in mapKey?.keys!!) {
                        var isNeedToIgnore = false
                        if (tempBlackList != null) {
                            if (tempBlackList!!.contains(mapValue?.get(index)!![5])) {
                                isNeedToIgnore = true // Skip server in black list
                            }
                        }
                        if (!isNeedToIgnore) {
                            // distanceTo returns metres. A missing own latitude or longitude
                            // leaves that coordinate at 0.0.
                            val source = Location("Source")
                            if (selfLat != null) source.latitude = selfLat
                            if (selfLon != null) source.longitude = selfLon
                            val serverInfo = mapValue?.get(index)
                            val dest = Location("Dest")
                            // Field 0 of a server entry is its latitude and field 1 its longitude,
                            // both parsed from strings.
                            dest.latitude = serverInfo?.get(0)?.toDouble()!!
                            dest.longitude = serverInfo!![1].toDouble()
                            val distance = source.distanceTo(dest).toDouble()
                            if (searchBound > distance) {
                                findServerIndex = index
                                bestDistance = distance
                                searchBound = bestDistance
                            }
                        }
                    }

                    // This is the chosen server's upload URL, forced to https; the download URL is
                    // also derived from it below.
                    val uploadUrl: String? = mapKey!![findServerIndex]?.replace("http://", "https://")
                    val bestServer = mapValue?.get(findServerIndex)
                    // Without an entry for the chosen index the run ends here, and the button is
                    // reset for another try.
                    if (bestServer == null) {
                        runOnUiThread {
                            binding.startButton.isEnabled = true
                            binding.startButton.text = "Start Test"
                        }
                        return@Runnable
                    }
                    runOnUiThread {
                        binding.tvhostname.textSize = 13f
                        Log.e("current_flag", "Country" + MainFragment.currentServerName)
                        // For these server names only the name is shown. For any other, the chosen
                        // server's field 2 and the distance in km are shown; for example, 1234567
                        // m formats as 1234.57 km.
                        if (MainFragment.currentServerName == "Vietnam" || MainFragment.currentServerName == "Thailand" || MainFragment.currentServerName == "korea" || MainFragment.currentServerName == "indonesia" || MainFragment.currentServerName == "Belarus") {
                            binding.tvhostname.text = "Host Location: " + MainFragment.currentServerName

                        } else {
                            binding.tvhostname.text = String.format("Host Location: %s [Distance: %s km]",
                                    bestServer[2],
                                    df.format(bestDistance / 1000))
                        }
                    }

                    // There are three renderer pairs, one per chart. They differ only in that the
                    // ping chart allows panning on both axes; axis labels are off and the margin
                    // colour has zero alpha.
                    val xyRendererPing = XYSeriesRenderer()
                    val plsPing = FillOutsideLine(FillOutsideLine.Type.BOUNDS_ALL)
                    plsPing.color = Color.parseColor("#4d5a6a")
                    xyRendererPing.addFillOutsideLine(plsPing)

                    xyRendererPing.setDisplayChartValues(false)
                    xyRendererPing.isShowLegendItem = false

                    xyRendererPing.color = Color.parseColor("#4d5a6a")
                    xyRendererPing.lineWidth = 5f
                    val renderPing = XYMultipleSeriesRenderer()

                    renderPing.setXLabels(0)
                    renderPing.setYLabels(0)
                    renderPing.setZoomEnabled(false)
                    renderPing.xAxisColor = Color.parseColor("#647488")
                    renderPing.yAxisColor = Color.parseColor("#2F3C4C")
                    renderPing.setPanEnabled(true, true)
                    renderPing.isZoomButtonsVisible = false
                    renderPing.marginsColor = Color.argb(0, 255, 0, 0)
                    renderPing.addSeriesRenderer(xyRendererPing)

                    val xyRendererDown = XYSeriesRenderer()
                    val plsDown = FillOutsideLine(FillOutsideLine.Type.BOUNDS_ALL)
                    plsDown.color = Color.parseColor("#4d5a6a")
                    xyRendererDown.addFillOutsideLine(plsDown)
                    xyRendererDown.isDisplayChartValues = false
                    xyRendererDown.color = Color.parseColor("#4d5a6a")
                    xyRendererDown.isShowLegendItem = false
                    xyRendererDown.lineWidth = 5f

                    val renderDown = XYMultipleSeriesRenderer()

                    renderDown.setXLabels(0)
                    renderDown.setYLabels(0)
                    renderDown.setZoomEnabled(false)
                    renderDown.xAxisColor = Color.parseColor("#647488")
                    renderDown.yAxisColor = Color.parseColor("#2F3C4C")
                    renderDown.setPanEnabled(false, false)
                    renderDown.isZoomButtonsVisible = false
                    renderDown.marginsColor = Color.argb(0, 255, 0, 0)
                    renderDown.addSeriesRenderer(xyRendererDown)

                    val xyRendererUp = XYSeriesRenderer()
                    val plsUp = FillOutsideLine(FillOutsideLine.Type.BOUNDS_ALL)
                    plsUp.color = Color.parseColor("#4d5a6a")
                    xyRendererUp.addFillOutsideLine(plsUp)
                    xyRendererUp.isDisplayChartValues = false
                    xyRendererUp.color = Color.parseColor("#4d5a6a")
                    xyRendererUp.isShowLegendItem = false
                    xyRendererUp.lineWidth = 5f

                    val renderUp = XYMultipleSeriesRenderer()

                    renderUp.setXLabels(0)
                    renderUp.setYLabels(0)
                    renderUp.setZoomEnabled(false)
                    renderUp.xAxisColor = Color.parseColor("#647488")
                    renderUp.yAxisColor = Color.parseColor("#2F3C4C")
                    renderUp.setPanEnabled(false, false)
                    renderUp.isZoomButtonsVisible = false
                    renderUp.marginsColor = Color.argb(0, 255, 0, 0)
                    renderUp.addSeriesRenderer(xyRendererUp)

                    // Clears the readouts and any charts left from a previous run before new
                    // samples arrive.
                    runOnUiThread {
                        ping_tv.text = resources.getString(R.string._0_ms)
                        chartPing.removeAllViews()

                        download_tv.text = "0 Mbs"
                        chartDown.removeAllViews()


                        upload_tv.text = "0 Mbs"
                        chartUp.removeAllViews()

                    }

                    // Every sample of each phase is kept, so each redraw plots the whole history
                    // with the sample number as x.
                    val pingRateList: MutableList<Double> = ArrayList()
                    val downloadRateList: MutableList<Double> = ArrayList()
                    val uploadRateList: MutableList<Double> = ArrayList()
                    // Field 6 of the entry is the host used for ping, with its port suffix
                    // removed.
                    val pingHost = bestServer[6].replace(":8080", "")
                    var pingTest = PingTest(pingHost, 3)
                    // Download URL is the upload URL without its last path segment
                    var dlThread = HttpDownloadTest(uploadUrl?.let { url ->
                        val parts = url.split("/".toRegex()).toTypedArray()
                        // The URL is split on slashes and its last segment is replaced by an empty
                        // string, so the result ends at its final slash.
                        url.replace(parts[parts.size - 1], "")
                    })
                    // No upload tester is created when there is no URL.
                    var ulThread = uploadUrl?.let { HttpUploadTest(it) }

                    // The started flags make each start() run once. The finished flags are copied
                    // from the testers only at the end of each pass, so a phase's final value
                    // appears on the pass after its tester reports finished.
                    var pingStarted = false
                    var pingFinished = false
                    var dlStarted = false
                    var dlFinished = false
                    var ulStarted = false
                    var ulFinished = false
                    // Polls every 100 ms until ping, download and upload are all finished.
                    while (true) {
                        if (!pingStarted) {
                            pingTest.start()
                            pingStarted = true
                        }
                        if (!dlStarted) {
                            dlThread.start()
                            dlStarted = true
                        }
                        // Upload waits for download to finish, so the two transfers never overlap.
                        if (dlFinished && !ulStarted) {
                            ulThread?.start()
                            ulStarted = true
                        }
                        if (!pingFinished) {
                            // instantRtt is read twice, once for the list here and again on the UI
                            // thread, so the shown text and the stored sample can differ.
                            pingRateList.add(pingTest.instantRtt)

                            runOnUiThread {
                                ping_tv.text = df.format(pingTest.instantRtt)
                            }

                            runOnUiThread {
                                try {
                                    val seriesPing = XYSeries("")
                                    seriesPing.title = ""
                                    // The list is copied before plotting because the worker keeps
                                    // appending to it while this block runs on the UI thread.
                                    val data = ArrayList(pingRateList)
                                    var i = 0
                                    for (value in data) {
                                        seriesPing.add(i.toDouble(), value)
                                        i += 1
                                    }

                                    val dsPing = XYMultipleSeriesDataset()
                                    dsPing.addSeries(seriesPing)
                                    // Each sample pass inserts a new chart view at the front of
                                    // the layout; only the clear before the run removes them.
                                    chartPing.addView(ChartFactory.getLineChartView(baseContext, dsPing, renderPing),
                                            0)
                                } catch (e: OutOfMemoryError) {
                                    // An out-of-memory error while building a chart is only
                                    // printed, and the run continues.
                                    e.printStackTrace()
                                }
                            }
                        }
                        if (pingFinished) {
                            // An average of exactly 0.0 counts as a failure, and the readout then
                            // keeps its last instant value.
                            if (pingTest.avgRtt == 0.0) {
                                println("Ping error...")
                            } else {
                                runOnUiThread {
                                    ping_tv.text = df.format(pingTest.avgRtt)
                                }
                            }
                        }
                        if (!dlFinished) {
                            val rate = dlThread.instantDownloadRate
                            downloadRateList.add(rate)
                            // Converts the rate to a gauge angle; for example, 20 Mbs gives 90 + 3
                            // × 10 = 120 degrees.
                            position = getPositionByRate(rate)
                            // The angles are taken here, before lastPosition moves on below.
                            val from = lastPosition.toFloat()
                            val to = position.toFloat()

                            runOnUiThread {
                                barRotation = RotateAnimation(from,
                                        to,
                                        Animation.RELATIVE_TO_SELF,
                                        0.5f,
                                        Animation.RELATIVE_TO_SELF,
                                        0.5f)
                                barRotation?.interpolator = LinearInterpolator()
                                // The 100 ms duration matches the polling interval, so each swing
                                // ends about when the next one begins.
                                barRotation?.duration = 100
                                barImageView.startAnimation(barRotation)


                                download_tv.text = df.format(dlThread.instantDownloadRate) +
                                        "Mbs"

                            }

                            lastPosition = position
                            runOnUiThread {
                                try {
                                    val seriesDown = XYSeries("")
                                    seriesDown.title = ""
                                    val data = ArrayList(downloadRateList)
                                    var i = 0
                                    for (value in data) {
                                        seriesDown.add(i.toDouble(), value)
                                        i += 1
                                    }
                                    val dsDown = XYMultipleSeriesDataset()
                                    dsDown.addSeries(seriesDown)
                                    chartDown.addView(ChartFactory.getLineChartView(baseContext, dsDown, renderDown),
                                            0)
                                } catch (e: OutOfMemoryError) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        if (dlFinished) {
                            // A final rate of 0.0 counts as a failed download, and the readout
                            // then keeps the last instant rate.
                            if (dlThread.finalDownloadRate == 0.0) {
                                println("Download error...")
                            } else {
                                runOnUiThread {
                                    download_tv.text = df.format(dlThread.finalDownloadRate) + "Mbs"
                                }
                            }
                        }
                        if (dlFinished) {
                            if (ulFinished) {
                                if (ulThread != null) {
                                    // The final upload rate is a Float, hence the 0.0f comparison.
                                    if (ulThread?.getFinalUploadRate() == 0.0f) {
                                        println("Upload error...")
                                    } else {
                                        runOnUiThread {
                                            upload_tv.text =
                                                    java.lang.String.format("%sMbs",
                                                            df.format(ulThread?.getFinalUploadRate()))
                                        }
                                    }
                                }
                            } else {
                                // Drives the same gauge and chart updates as the download phase,
                                // this time from the instant upload rate.
                                val rate = ulThread?.instantUploadRate
                                if (rate != null) {
                                    uploadRateList.add(rate)
                                }
                                position = rate?.let { getPositionByRate(it) }!!
                                val from = lastPosition.toFloat()
                                val to = position.toFloat()
                                runOnUiThread {
                                    barRotation = RotateAnimation(from,
                                            to,
                                            Animation.RELATIVE_TO_SELF,

                                            0.5f,
                                            Animation.RELATIVE_TO_SELF,
                                            0.5f)

                                    barRotation?.interpolator = LinearInterpolator()
                                    barRotation?.duration = 100
                                    barImageView.startAnimation(barRotation)


                                    upload_tv.text = df.format(ulThread!!.instantUploadRate) + "Mbs"

                                }

                                lastPosition = position
                                runOnUiThread {
                                    try {
                                        val seriesUp = XYSeries("")
                                        seriesUp.title = ""
                                        val data = ArrayList(uploadRateList)
                                        var i = 0
                                        for (value in data) {
                                            if (i == 0) {
                                                Log.d("TAG", "run: ")
                                            }
                                            seriesUp.add(i.toDouble(), value)
                                            i += 1
                                        }

                                        val dsUp = XYMultipleSeriesDataset()
                                        dsUp.addSeries(seriesUp)
                                        chartUp.addView(ChartFactory.getLineChartView(baseContext, dsUp, renderUp), 0)
                                    } catch (e: OutOfMemoryError) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        if (ulThread != null) {
                            // This is the only normal exit: ulThread must exist and all three must
                            // be finished. It runs before the flags below are refreshed for this
                            // pass.
                            if (pingFinished && dlFinished && ulThread!!.isFinished) {
                                runOnUiThread {
                                    binding.startButton.isEnabled = true
                                    binding.startButton.text = "Restart Test"
                                }
                                return@Runnable
                            }
                        }
                        if (pingTest.isFinished) pingFinished = true
                        if (dlThread.isFinished) dlFinished = true
                        if (ulThread != null) {
                            if (ulThread!!.isFinished) ulFinished = true
                        }
                        try {
                            TimeUnit.MILLISECONDS.sleep(100)
                        } catch (e: Exception) {
                            Thread.currentThread().interrupt()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during server selection or testing ends the run and re-enables
                    // the button.
                    e.printStackTrace()
                    runOnUiThread {
                        binding.startButton.isEnabled = true
                        binding.startButton.text = "Start Test"
                    }
                }
            })

            thread.start()


        }


    }

    /**
     * Inflates the speed-test ad layout only when an ad arrives; the failure and validation
     * callbacks hide the container.
     */
    private fun loadNativeAd() {
        val nativeAdContainer = binding.nativeAd
        ads?.nativeAds()?.loadNativeAd(this, Ads.val_native_speed_test, getString(R.string.native_speed_test), object : NativeListener {
            override fun nativeAdLoaded(currentNativeAd: NativeAd?) {
                val adView = layoutInflater.inflate(R.layout.ad_unified__speedtest, null) as NativeAdView
                // The container is made visible before the null check, so a null ad leaves it
                // shown with whatever it held before.
                nativeAdContainer.visibility = View.VISIBLE
                if (currentNativeAd == null) return
                populateNativeAdView(currentNativeAd, adView)
                nativeAdContainer.removeAllViews()
                nativeAdContainer.addView(adView)
            }

            override fun nativeAdFailed(loadAdError: LoadAdError) {
                nativeAdContainer.visibility = View.GONE
                super.nativeAdFailed(loadAdError)

            }

            override fun nativeAdValidate(string: String) {
                nativeAdContainer.visibility = View.GONE
                super.nativeAdValidate(string)
            }

        })
    }

    /**
     * Registers each asset view with the NativeAdView and then fills it. Null text assets are made
     * INVISIBLE so they keep their space, while a missing icon is set to GONE.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media_speed)
        adView.headlineView = adView.findViewById(R.id.ad_headline_speed)
        adView.bodyView = adView.findViewById(R.id.ad_body_speed)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_speed)
        adView.iconView = adView.findViewById(R.id.ad_app_icon_speed)
        adView.priceView = adView.findViewById(R.id.ad_price_speed)
        adView.storeView = adView.findViewById(R.id.ad_store_speed)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }

    override fun onResume() {
        super.onResume()

        // A new lookup replaces the handler on every resume, including the first one right after
        // onCreate, so the worker waits on the most recent lookup.
        getSpeedTestHostsHandlerAnalog = GetSpeedTestHostsHandlerAnalog()
        getSpeedTestHostsHandlerAnalog!!.start()

        // THEME_COLOR holds a colour string for Color.parseColor, applied to the background and
        // the status bar; nothing changes when it is unset.
        val colorpicker = AppController.sharedPreference?.getString("THEME_COLOR", null)

        if (colorpicker != null) {
            Log.e("Colrcode", colorpicker)
            binding.rlspeedtest.setBackgroundColor(Color.parseColor(colorpicker))
            // The status bar colour set below takes effect only with this flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(colorpicker)
        } else {
            Log.d("TAG", "onResume: ")
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow goes through the same ad-aware exit as the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With a loaded full-screen ad, the loading dialog is shown first, and when it completes
        // the activity finishes and the ad is shown. Otherwise the screen simply finishes.
        if (isAdLoaded) {
            loadingAdsDialog?.showAndDismiss {
                finish()
                // showAndLoad receives a listener whose callbacks only log.
                ads?.fullScreenAds()?.showAndLoad(this, Ads.val_ad_fullscreen_speed_test, object : AdMobAdListener {
                    override fun fullScreenAdDismissed() {
                        Log.d("SplashAd", "  fullScreenAdDismissed ")
                    }

                    override fun fullScreenAdFailedToShow() {
                        Log.d("SplashAd", "  fullScreenAdFailedToShow ")
                    }

                    override fun fullScreenAdNotAvailable() {
                        Log.d("SplashAd", "  fullScreenAdNotAvailable ")
                    }

                    override fun fullScreenAdShow() {
                        Log.d("SplashAd", "  fullScreenAdShow ")
                    }
                }, "", this)
            }
        } else {
            finish()
        }


    }

    override fun onDestroy() {
        // Dismisses the dialog so it is not left attached to a destroyed activity.
        loadingAdsDialog?.dismiss()
        super.onDestroy()
    }

    override fun adLoaded() {
        super.adLoaded()
        // Marks the full-screen ad as ready, so the next back press shows it before finishing.
        isAdLoaded = true
    }

    override fun adAlreadyLoaded() {
        super.adAlreadyLoaded()
        isAdLoaded = true
    }

    override fun adFailed() {
        super.adFailed()
        // After a failed load, back finishes the screen without an ad.
        isAdLoaded = false
    }

    override fun attachBaseContext(newBase: Context?) {
        // Copies the incoming configuration with fontScale fixed at 1.0, so the system font size
        // setting does not scale this screen's text. The override is applied before
        // super.attachBaseContext, ahead of any resource lookup.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    /**
     * Maps a rate in Mbs to a gauge angle in degrees along a piecewise-linear curve that is
     * continuous at each breakpoint: 1 → 30, 10 → 90, 30 → 150, 50 → 180, 100 → 240. The slope is
     * steepest for low rates, so 0.5 → 15 and 75 → 210. Fractions are truncated by toInt, and any
     * rate above 100 returns 0.
     */
    fun getPositionByRate(rate: Double): Int {
        return if (rate <= 1) {
            (30 * rate).toInt()
        } else if (rate <= 10) {
            (30 + 6 * rate).toInt()
        } else if (rate <= 30) {
            (90 + 3 * (rate - 10)).toInt()
        } else if (rate <= 50) {
            (150 + 1.5 * (rate - 30)).toInt()
        } else if (rate <= 100) {
            (180 + 1.2 * (rate - 50)).toInt()
        } else 0
    }


}
