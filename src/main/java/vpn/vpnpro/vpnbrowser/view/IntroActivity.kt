/*
 * Shows the intro screen of the app, where the start, skip and next buttons all lead to the same
 * exit. Each of them saves Constant.BOOLEAN_VALUE as true in the MY_PREFS_NAME preferences file,
 * then opens MainActivity and finishes this activity, so back does not return here. A text link
 * opens the privacy policy in an external viewer. Each time the screen resumes it requests a
 * native ad through the Ads helper, binds the ad's assets into an inflated NativeAdView and places
 * it in the native_ad container. onDestroy clears the shared NativeAds fields, and
 * attachBaseContext fixes the font scale at 1.0.
 */
package vpn.vpnpro.vpnbrowser.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.NativeAds
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.NativeListener
import vpn.vpnpro.vpnbrowser.utils.Constant
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity

class IntroActivity : AppCompatActivity(), View.OnClickListener, AdsListener {

    /**
     * Set in onCreate, which always runs before onResume reads it; onResume uses safe calls, so a
     * null value means no ad is requested.
     */
    private var ads: Ads? = null
    private lateinit var checkBox: CheckBox
    private lateinit var startApp: Button
    private lateinit var privacyClick: TextView
    private val fragmentList = ArrayList<Fragment>()
    private lateinit var tvNext: Button
    private lateinit var tvSkip: Button
    private var currentNativeAd1: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro__actvity)

        ads = Ads.appAdsInit(this@IntroActivity)
        tvSkip = findViewById(R.id.tvSkip)
        tvNext = findViewById(R.id.tvNext)
        startApp = findViewById(R.id.startApp)
        checkBox = findViewById(R.id.checkBox)
        privacyClick = findViewById(R.id.privacyClick)

        tvNext.setOnClickListener(this)
        tvSkip.setOnClickListener(this)
        privacyClick.setOnClickListener(View.OnClickListener {
            openPrivacy()
        })

        // Both branches write the same flag and open MainActivity, so the checkbox never blocks
        // the start; when it is unticked it is only ticked before leaving.
        startApp.setOnClickListener {
            if (checkBox.isChecked) {
                // apply() updates the in-memory value at once and writes to disk in the
                // background.
                val editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit()
                editor.putBoolean(Constant.BOOLEAN_VALUE, true)
                editor.apply()
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit()
                editor.putBoolean(Constant.BOOLEAN_VALUE, true)
                editor.apply()
                checkBox.isChecked = true
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }


    }

    companion object {
        /**
         * Name of the preferences file; every writer in this class uses it, so they all set the
         * same entry.
         */
        const val MY_PREFS_NAME = "SHARED_PREFERENCES"
    }

    /**
     * Registered only on tvNext and tvSkip, and both branches have the same effect; v!! throws if
     * the framework passes a null view.
     */
    override fun onClick(v: View?) {

        if (v!!.id == R.id.tvSkip) {
            val editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit()
            editor.putBoolean(Constant.BOOLEAN_VALUE, true)
            editor.apply()

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()



        } else if (v.id == R.id.tvNext) {
            val editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit()
            editor.putBoolean(Constant.BOOLEAN_VALUE, true)
            editor.apply()
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Sends a generic ACTION_VIEW intent for the policy URL; if no app can handle it,
     * startActivity throws, the exception is caught, and the intro screen stays open with nothing
     * shown.
     */
    private fun openPrivacy() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://privacy-policy.example/policy.html")
        try {
            startActivity(i)
        } catch (e: Exception) {
            i.data = Uri.parse("https://privacy-policy.example/policy.html")
        }
    }

    /**
     * Resets static fields on NativeAds that outlive this activity, so the ad kept for this screen
     * is not held after it is destroyed and the loading flag does not stay set.
     */
    override fun onDestroy() {
        NativeAds.currentNativeAd = null
        NativeAds.nativeLoading = false
        super.onDestroy()
    }


    /**
     * Every asset view is registered before setNativeAd is called, so the ad binds to them.
     * Missing body, call to action or price leave their space as INVISIBLE, while a missing icon
     * or media content is GONE and collapses.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media_privacy)
        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline_privacy)
        adView.bodyView = adView.findViewById(R.id.ad_body_privacy)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_privacy)
        adView.iconView = adView.findViewById(R.id.ad_app_icon_privacy)

        adView.priceView = adView.findViewById(R.id.ad_price_privacy)

        // The headline is guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline
        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.mediaContent == null) {
            // GONE collapses the media slot; missing text assets use INVISIBLE instead, so they
            // keep their space in the layout.
            adView.mediaView?.visibility = View.GONE
        } else {
            adView.mediaView?.mediaContent = nativeAd.mediaContent
        }

        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }


        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE;
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE;
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            );
            adView.iconView?.visibility = View.VISIBLE;
        }


        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE;
        } else {
            adView.priceView?.visibility = View.VISIBLE;
            (adView.priceView as TextView).text = nativeAd.price;
        }


        adView.setNativeAd(nativeAd)
    }

    /**
     * Runs on every return to the foreground, so each resume sends a new ad request; the callback
     * replaces whatever the container already holds.
     */
    override fun onResume() {
        super.onResume()
        val nativeAdLayout = findViewById<FrameLayout>(R.id.native_ad)
        ads?.nativeAds()?.loadNativeAd(
            this,
            Ads.val_native_intro,
            getString(R.string.native_privacy),
            object : NativeListener {
                override fun nativeAdLoaded(currentNativeAd: NativeAd?) {
                    // Inflated with no parent and attached only after it is populated, so the
                    // views are complete before they appear on screen.
                    val adView: NativeAdView =
                        layoutInflater.inflate(R.layout.ad_unified_start, null) as NativeAdView

                    // The container is made visible before the null check, so a null ad leaves it
                    // visible with its earlier content unchanged.
                    nativeAdLayout?.visibility = View.VISIBLE

                    if (currentNativeAd == null) return
                    populateNativeAdView(
                        currentNativeAd,
                        adView
                    )

                    // Clearing the container first stops ads from stacking when repeated resumes
                    // each deliver an ad.
                    nativeAdLayout?.removeAllViews()
                    nativeAdLayout?.addView(adView)
                    super.nativeAdLoaded(currentNativeAd)
                }

                override fun nativeAdFailed(loadAdError: LoadAdError) {
                    // A failed load hides the whole container, so no empty ad space is left on the
                    // intro screen.
                    nativeAdLayout?.visibility = View.GONE
                    super.nativeAdFailed(loadAdError)
                }

                override fun nativeAdValidate(string: String) {
                    // A validation callback also hides the container; the string it receives is
                    // only passed on to the default implementation.
                    nativeAdLayout?.visibility = View.GONE
                    super.nativeAdValidate(string)
                }
            })


    }


    override fun attachBaseContext(newBase: Context?) {
        // Copies the current configuration and forces fontScale to 1.0, so sp-sized text keeps its
        // size whatever system font size the user has set.
        val newOverride = Configuration(newBase?.resources?.configuration)
        newOverride.fontScale = 1.0f
        // The override has to be applied before the activity's resources are first read, which is
        // why it runs in attachBaseContext ahead of super.
        applyOverrideConfiguration(newOverride)

        super.attachBaseContext(newBase)
    }


}
