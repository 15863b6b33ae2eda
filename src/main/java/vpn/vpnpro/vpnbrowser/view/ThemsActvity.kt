/*
 * Lets the user pick a theme color from a 3-column grid and toggle dark mode, storing each choice
 * in shared preferences and then starting MainActivity. onResume repaints the screen from those
 * same preferences: the stored theme color goes on the background, toolbar and status bar, and
 * dark mode overrides the background and toolbar with black. On creation the activity asks for a
 * fullscreen ad and passes itself as the AdsListener, so its adLoaded, adAlreadyLoaded and
 * adFailed callbacks set isAdLoaded. Applying a theme, toggling dark mode and pressing back all
 * branch on isAdLoaded. When it is true, the navigation runs inside a block handed to
 * loadingAdsDialog.showAndDismiss, followed by a showAndLoad call; otherwise the navigation runs
 * directly. A native ad is loaded separately into binding.nativeAd.
 */
package vpn.vpnpro.vpnbrowser.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import vpn.vpnpro.vpnbrowser.AppController.Companion.sharedPreference
import vpn.vpnpro.vpnbrowser.AppController.Companion.sharedPreferenceEditor
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.adapter.ThemeAdapter
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.FullScreenAds
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdMobAdListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.NativeListener
import vpn.vpnpro.vpnbrowser.databinding.ActivityThemsActvityBinding
import vpn.vpnpro.vpnbrowser.model.ThemesModel
import vpn.vpnpro.vpnbrowser.utils.Constant.Companion.DARK_MODE_VALUE
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity
import vpn.vpnpro.vpnbrowser.view.dialogs.LoadingAdsDialog

/**
 * Implements ThemeAdapter.ApplyTheme so the grid can report a tapped color through onApply, and
 * AdsListener so the fullscreen ad load can report its outcome back to this activity.
 */
class ThemsActvity : AppCompatActivity(), ThemeAdapter.ApplyTheme, AdsListener {
    lateinit var binding: ActivityThemsActvityBinding
    /**
     * Holds six theme colors whose positions match lightColorList, so index n of both lists forms
     * one pair. The field is declared as a List, but the casts in init only work because init
     * stores an ArrayList here.
     */
    var productList: List<ThemesModel>? = null
    /**
     * Lighter companion colors, aligned by index with productList; onApply saves the light color
     * under THEME_LIGHT_COLOR.
     */
    var lightColorList: List<ThemesModel>? = null
    private var ads: Ads? = null

    private var loadingAdsDialog: LoadingAdsDialog? = null
    /**
     * Stays false until an AdsListener callback reports a loaded ad. It decides whether theme,
     * dark mode and back actions go through the loading dialog and the fullscreen ad or navigate
     * directly.
     */
    private var isAdLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemsActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Created before init so the field is already set when any listener registered in init
        // reads it.
        loadingAdsDialog = LoadingAdsDialog(this)
        init()

        setSupportActionBar(binding.toolbar)
        // The !! cannot fail here, because setSupportActionBar has just installed the toolbar. The
        // up arrow this enables is handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Passing this as the last argument registers the activity as the AdsListener, which is
        // the only way isAdLoaded becomes true. If appAdsInit returns null, no fullscreen ad is
        // requested and every action takes the direct path.
        ads = Ads.appAdsInit(this@ThemsActvity)
        ads?.let { it ->
            val fullScreenAds: FullScreenAds? = it.fullScreenAds()
            fullScreenAds?.loadFullScreenAd(
                this@ThemsActvity,
                Ads.val_ad_fullscreen_theme, getString(R.string.ad_fullscreen_theme), this
            )
        }
        // Called after ads is assigned, because loadNativeAd reads ads through a null-safe let and
        // loads nothing while it is null.
        loadNativeAd()


    }

    private fun init() {
        binding.recyclerView.setHasFixedSize(true)
        // Three columns, so the six colors fill two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)


        productList = ArrayList()
        lightColorList = ArrayList()
        (productList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_first)))
        (productList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_second)))
        (productList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_third)))
        (productList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_four)))
        (productList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_five)))
        (productList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_six)))

        (lightColorList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_light_first)))
        (lightColorList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_light_second)))
        (lightColorList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_light_third)))
        (lightColorList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_light_four)))
        (lightColorList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_light_five)))
        (lightColorList as ArrayList<ThemesModel>).add(ThemesModel(getColorCodeFromResource(R.color.them_light_six)))

        // The activity is passed twice: once as a context, and once as the ApplyTheme listener
        // whose onApply receives the chosen color and its light partner.
        val adapter = ThemeAdapter(
            this,
            this,
            productList as ArrayList<ThemesModel>,
            lightColorList as ArrayList<ThemesModel>
        )
        binding.recyclerView.adapter = adapter

        // Throws if AppController has not set sharedPreference yet. A missing key reads as false,
        // meaning light mode.
        val darkMode = sharedPreference!!.getBoolean(DARK_MODE_VALUE, false)

        // Set before the listener is attached below, so restoring the saved state does not fire a
        // write or a relaunch.
        binding.cbDarkmode.isChecked = darkMode


        // Every change writes the new DARK_MODE_VALUE and starts MainActivity. The write and the
        // launch are the same in both branches; only the ad handling differs.
        binding.cbDarkmode.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isAdLoaded)
                // In the ad path the preference write and the launch run inside the block given to
                // showAndDismiss. Only after them is showAndLoad called with the same ad key used
                // for loading.
                loadingAdsDialog?.showAndDismiss {
                    if (!isChecked) {
                        sharedPreferenceEditor!!.putBoolean(
                            DARK_MODE_VALUE,
                            false
                        ).apply()
                        // Started without flags, unlike onApply, and this activity is not
                        // finished, so it stays in the task under the new MainActivity.
                        startActivity(Intent(this@ThemsActvity, MainActivity::class.java))

                    } else {
                        sharedPreferenceEditor!!.putBoolean(DARK_MODE_VALUE, true)
                            .apply()
                        startActivity(Intent(this@ThemsActvity, MainActivity::class.java))
                    }

                    ads?.let { it ->
                        val fullScreenAds: FullScreenAds? = it.fullScreenAds()

                        fullScreenAds?.showAndLoad(
                            this@ThemsActvity,
                            Ads.val_ad_fullscreen_theme,
                            object : AdMobAdListener {
                                // The listener callbacks only log under the tag SplashAd. None of
                                // them changes isAdLoaded, so it stays true after an ad is shown.
                                override fun fullScreenAdFailedToShow() {
                                    Log.d("SplashAd", "  fullScreenAdFailedToShow ")
                                }

                                override fun fullScreenAdDismissed() {
                                    Log.d("SplashAd", "  fullScreenAdDismissed ")
                                }

                                override fun fullScreenAdShow() {
                                    Log.d("SplashAd", "  fullScreenAdShow ")
                                }

                                override fun fullScreenAdNotAvailable() {
                                    Log.d("SplashAd", "  fullScreenAdNotAvailable ")
                                }
                            },
                            ""
                            , this@ThemsActvity

                        )
                    }

                }

            else {

                // Direct path, used when no fullscreen ad has been reported as loaded.
                if (!isChecked) {
                    sharedPreferenceEditor!!.putBoolean(DARK_MODE_VALUE, false)
                        .apply()
                    startActivity(Intent(this@ThemsActvity, MainActivity::class.java))

                } else {
                    sharedPreferenceEditor!!.putBoolean(DARK_MODE_VALUE, true)
                        .apply()
                    startActivity(Intent(this@ThemsActvity, MainActivity::class.java))
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow calls super.onBackPressed, which skips this class's onBackPressed override,
        // so leaving this way never goes through the loading dialog or the fullscreen ad.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // THEME_COLOR is written by onApply as a string such as "#2196f3" built by
        // getColorCodeFromResource. Color.parseColor throws IllegalArgumentException for a value
        // it cannot parse.
        val getColorTheme = sharedPreference!!.getString("THEME_COLOR", null)
        if (getColorTheme != null) {
            Log.e("Colrcode", getColorTheme)
            binding.rlThemes.setBackgroundColor(Color.parseColor(getColorTheme))
            binding.toolbar.setBackgroundColor(Color.parseColor(getColorTheme))
            //for status bar
            val window = window
            // The status bar color set on the next line only takes effect while the window draws
            // the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(getColorTheme)
        } else {
            Log.d("TAG", "onResume: ")
        }
        //for darkmode
        val darkMode = sharedPreference!!.getBoolean(DARK_MODE_VALUE, false)
        // Runs after the theme color, so in dark mode black replaces the theme color on the
        // background and toolbar, while the status bar keeps the theme color.
        if (darkMode){
            binding.rlThemes.setBackgroundColor(Color.parseColor("#000000"))
            binding.toolbar.setBackgroundColor(Color.parseColor("#000000"))

        }
    }


    /**
     * Both colors are saved before any navigation. Because apply updates the in-memory preferences
     * at once, MainActivity can read them even though the disk write happens later.
     */
    override fun onApply(themesModel: ThemesModel, lightColorModel: ThemesModel) {
        sharedPreferenceEditor!!.putString("THEME_COLOR", themesModel.color).apply()
        sharedPreferenceEditor!!.putString("THEME_LIGHT_COLOR", lightColorModel.color).apply()
        if (isAdLoaded)
            loadingAdsDialog?.showAndDismiss {
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are removed instead of stacking a second copy.
                startActivity(
                    Intent(
                        this@ThemsActvity,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                ads?.let { it ->
                    val fullScreenAds: FullScreenAds? = it.fullScreenAds()

                    // Requested after the launch inside the dialog block, with the same key as the
                    // ad loaded in onCreate.
                    fullScreenAds?.showAndLoad(
                        this@ThemsActvity,
                        Ads.val_ad_fullscreen_theme,
                        object : AdMobAdListener {
                            override fun fullScreenAdFailedToShow() {
                                Log.d("SplashAd", "  fullScreenAdFailedToShow ")
                            }

                            override fun fullScreenAdDismissed() {
                                Log.d("SplashAd", "  fullScreenAdDismissed ")
                            }

                            override fun fullScreenAdShow() {
                                Log.d("SplashAd", "  fullScreenAdShow ")
                            }

                            override fun fullScreenAdNotAvailable() {
                                Log.d("SplashAd", "  fullScreenAdNotAvailable ")
                            }
                        },
                        ""
                        , this@ThemsActvity

                    )
                }
            }
        else
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
    }

    private fun loadNativeAd() {
        // Stays as laid out until a load result arrives; the callbacks below show or hide it.
        val nativeAdContainer = binding.nativeAd

        ads?.let { it1 ->
            val nativeAds = it1.nativeAds()
            nativeAds?.loadNativeAd(
                this,
                Ads.val_native_theme,
                getString(R.string.native_theme),
                object : NativeListener {
                    // The container is emptied before the new view is added, so a repeated load
                    // replaces the previous ad instead of stacking a second one.
                    override fun nativeAdLoaded(currentNativeAd: NativeAd?) {
                        //show native ad
                        val adView = this@ThemsActvity.layoutInflater
                            .inflate(
                                R.layout.ad_unified_main,
                                null
                            ) as NativeAdView
                        nativeAdContainer.visibility = View.VISIBLE
                        if (currentNativeAd == null) return
                        populateNativeAdView(currentNativeAd, adView)
                        nativeAdContainer.removeAllViews()
                        nativeAdContainer.addView(adView)
                    }

                    // Hides the slot when loading fails, then defers to the interface's default
                    // handling.
                    override fun nativeAdFailed(loadAdError: LoadAdError) {
                        nativeAdContainer.visibility = View.GONE

                        super.nativeAdFailed(loadAdError)
                    }

                    // Hides the slot when nativeAdValidate is called, then defers to the
                    // interface's default handling.
                    override fun nativeAdValidate(string: String) {
                        nativeAdContainer.visibility = View.GONE
                        super.nativeAdValidate(string)
                    }
                }
            )
        }
    }

    /**
     * Registers each asset view with the NativeAdView first, then fills or hides each one
     * according to whether the ad supplies that asset. setNativeAd is called only after all asset
     * views are registered and filled.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media_theme)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline_theme)
        adView.bodyView = adView.findViewById(R.id.ad_body_theme)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_theme)
        adView.iconView = adView.findViewById(R.id.ad_app_icon_theme)
        adView.priceView = adView.findViewById(R.id.ad_price_theme)
        adView.storeView = adView.findViewById(R.id.ad_store_theme)


        // The headline is guaranteed to be in every UnifiedNativeAd.
        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.mediaContent == null) {
            // GONE collapses the missing media's space. The body, call to action, price and store
            // instead use INVISIBLE and keep their space.
            adView.mediaView?.visibility = View.GONE
        } else {
            adView.mediaView?.setMediaContent(nativeAd.mediaContent)
        }


        if (nativeAd.body == null) {
            // INVISIBLE keeps the missing asset's space, so the layout does not shift. The icon
            // and the media instead use GONE and collapse.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // The cast requires ad_call_to_action_theme in ad_unified_main to be an AppCompatButton or
        // a subclass; any other view type throws ClassCastException.
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction
        }

        // A missing icon collapses with GONE. When an icon exists, its drawable is set and the
        // view made visible.
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // A missing price or store is hidden with INVISIBLE, so the row keeps its size.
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


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Fixing fontScale at 1.0 makes the system font-size setting not enlarge text on this screen.
     * applyOverrideConfiguration only works before the activity's resources are first used, which
     * is why it runs here.
     */
    override fun attachBaseContext(newBase: Context?) {
        val override: Configuration = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }

    /**
     * In the ad path, finish is called inside the dialog block and showAndLoad is called right
     * after it. Without a loaded ad, the activity simply finishes.
     */
    override fun onBackPressed() {
        if (isAdLoaded)
            loadingAdsDialog?.showAndDismiss {
                finish()
                ads?.let { it ->
                    val fullScreenAds: FullScreenAds? = it.fullScreenAds()

                    fullScreenAds?.showAndLoad(
                        this@ThemsActvity,
                        Ads.val_ad_fullscreen_theme,
                        object : AdMobAdListener {
                            override fun fullScreenAdFailedToShow() {
                                Log.d("SplashAd", "  fullScreenAdFailedToShow ")
                            }

                            override fun fullScreenAdDismissed() {
                                Log.d("SplashAd", "  fullScreenAdDismissed ")
                            }

                            override fun fullScreenAdShow() {
                                Log.d("SplashAd", "  fullScreenAdShow ")
                            }

                            override fun fullScreenAdNotAvailable() {
                                Log.d("SplashAd", "  fullScreenAdNotAvailable ")
                            }
                        },
                        ""
                        , this@ThemsActvity

                    )
                }
            }
        else
            finish()
    }

    /**
     * Converts the ARGB color int to hex and drops the two alpha digits. For example, 0xFF2196F3
     * gives "ff2196f3", then "2196f3", then "#2196f3". This requires an alpha byte of at least
     * 0x10, as opaque colors have, because toHexString drops leading zeros.
     */
    private fun getColorCodeFromResource(colorId: Int): String {
        val colorCode = Integer.toHexString(ContextCompat.getColor(this, colorId))
        return "#" + colorCode.substring(2)
    }

    /**
     * Called through the listener registered in onCreate; from now on, navigation goes through the
     * loading dialog and the ad.
     */
    override fun adLoaded() {
        super.adLoaded()
        isAdLoaded = true
    }

    /**
     * Treated the same as a fresh load.
     */
    override fun adAlreadyLoaded() {
        super.adAlreadyLoaded()
        isAdLoaded = true
    }

    /**
     * Resets the flag so later actions navigate directly.
     */
    override fun adFailed() {
        super.adFailed()
        isAdLoaded = false
    }

    /**
     * Dismissed before the activity is torn down, so the dialog's window is not left attached to a
     * destroyed activity.
     */
    override fun onDestroy() {
        loadingAdsDialog?.dismiss()
        super.onDestroy()
    }
}
