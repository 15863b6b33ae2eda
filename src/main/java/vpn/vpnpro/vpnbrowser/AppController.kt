/*
 * Application class that sets up process-wide services once at start. Locale and night mode are
 * set before super.onCreate; then come Firebase, the downloader, the Room database, a billing
 * check, preferences, the app-open ad, notification channels, VPN status listening and restriction
 * checks. The companion object exposes the instance, preferences and database as globals that
 * other code reads after onCreate. A billing query records whether any in-app purchase exists
 * under the "inApp" key of PurchasePrefs.
 */
package vpn.vpnpro.vpnbrowser

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.StrictMode
import android.os.strictmode.Violation

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import androidx.room.Room

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.downloader.PRDownloader
import com.google.firebase.FirebaseApp

import de.blinkt.openvpn.api.AppRestrictions
import de.blinkt.openvpn.core.LocaleHelper
import de.blinkt.openvpn.core.StatusListener
import de.blinkt.openvpn.core.VpnStatus

import java.util.concurrent.Executors

import vpn.vpnpro.vpnbrowser.RoomDataBase.AppDatabase
import vpn.vpnpro.vpnbrowser.advert.AdOpenApp
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs

class AppController : MultiDexApplication() {
    private var appOpenManager: AdOpenApp? = null
    private var billingClient: BillingClient? = null
    private var mStatus: StatusListener? = null

    override fun onCreate() {
        // These run before super.onCreate, so vector support, forced light mode and the desired
        // locale already hold when the later startup steps run.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        LocaleHelper.setDesiredLocale(this)

        super.onCreate()
        FirebaseApp.initializeApp(this)
        PRDownloader.initialize(applicationContext)
        // instance is assigned only here, so code that reads AppController.instance before
        // onCreate gets null.
        instance = this
        // A single database for the whole process, kept in the named file. database is lateinit,
        // so reading it before this line throws UninitializedPropertyAccessException.
        database = Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java, "ResumeBuilder.db"
        ).build()
        // Runs before sharedPreference is assigned. Its result arrives asynchronously and is
        // written through PurchasePrefs, not through sharedPreference.
        checkOldProductSubscription()
        sharedPreference = getSharedPreferences(Application_Pref, Context.MODE_PRIVATE)
        // The app-open ad manager is created only when the Ads flag is on; otherwise
        // appOpenManager stays null.
        if (Ads.val_ad_open_app) {
            val ad_id = getString(R.string.ad_open_app)
            appOpenManager = AdOpenApp(this, ad_id)
        }
        // Notification channels exist only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }

        // Kept in a field so the listener lives as long as the application object.
        mStatus = StatusListener()
        mStatus!!.init(applicationContext)

        AppRestrictions.getInstance(this).checkRestrictions(this)
    }

    /**
     * Wraps the base context with LocaleHelper's resources, so the application context itself uses
     * the chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.updateResources(base))
    }

    /**
     * Builds thread and VM policies that log every detected violation. From API 28 (P), each
     * policy also passes violations to logViolation on its own single-thread executor.
     */
    private fun enableStrictModes() {
        val tpbuilder: StrictMode.ThreadPolicy.Builder = StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog()
        val vmbuilder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder().detectAll().penaltyLog()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tpbuilder.penaltyListener(Executors.newSingleThreadExecutor(), StrictMode.OnThreadViolationListener { v -> logViolation(v) })
            vmbuilder.penaltyListener(Executors.newSingleThreadExecutor(), StrictMode.OnVmViolationListener { v -> logViolation(v) })
        }
        StrictMode.setVmPolicy(vmbuilder.build())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Lets LocaleHelper reapply its locale after each configuration change.
        LocaleHelper.onConfigurationChange(this)
    }

    /**
     * Prints the violation cause with the process name to stderr and records it in the VPN status
     * log at DEBUG level. getProcessName needs API 28, matching the listeners that are registered
     * only from P.
     */
    fun logViolation(v: Violation) {
        val processName = getProcessName()
        System.err.println("------------------------- Violation detected in $processName ------${v.cause}---------------------------")
        VpnStatus.logException(VpnStatus.LogLevel.DEBUG, null, v)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        val mNotificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager

        // Background message
        val name: CharSequence = getString(R.string.channel_name_background)
        val importanceLow: Int = NotificationManager.IMPORTANCE_MIN
        val mChannel = NotificationChannel(
            "openvpn_bg",
            name, importanceLow
        )
        mChannel.description = getString(R.string.channel_description_background)
        mChannel.enableLights(false)
        mChannel.lightColor = Color.DKGRAY
        mNotificationManager.createNotificationChannel(mChannel)

        // Connection status change messages
        val name2: CharSequence = getString(R.string.channel_name_status)
        val importanceHigh: Int = NotificationManager.IMPORTANCE_LOW
        val mChannel2 = NotificationChannel(
            "openvpn_newstat",
            name2, importanceHigh
        )
        mChannel2.description = getString(R.string.channel_description_status)
        mChannel2.enableLights(true)
        mChannel2.lightColor = Color.BLUE
        mNotificationManager.createNotificationChannel(mChannel2)

        // Urgent requests
        val name3: CharSequence = getString(R.string.channel_name_userreq)
        val importanceUrgent: Int = NotificationManager.IMPORTANCE_HIGH
        val mChannel3 = NotificationChannel(
            "openvpn_userreq",
            name3, importanceUrgent
        )
        mChannel3.description = getString(R.string.channel_description_userreq)
        mChannel3.enableVibration(true)
        mChannel3.lightColor = Color.CYAN
        mNotificationManager.createNotificationChannel(mChannel3)
    }

    /**
     * Connects to Play Billing and, once setup reports OK, queries owned in-app products. A
     * non-empty result stores inApp=true and an empty one stores false. A non-OK setup or query
     * leaves the stored flag unchanged, and a disconnect is ignored without reconnecting.
     */
    fun checkOldProductSubscription() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult: BillingResult?, list: List<Purchase?>? -> }.build()
        val finalBillingClient = billingClient
        if (null == finalBillingClient) {
            return
        }
        finalBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {

                    // The billing client is ready.

                    val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    finalBillingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult1, list ->
                        if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (list.isNotEmpty()) {
                                PurchasePrefs(this@AppController).putBoolean("inApp", true)
                            } else {
                                PurchasePrefs(this@AppController).putBoolean("inApp", false)
                            }
                        }
                    }

                    // Check if the user has any existing inapp purchase.
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    companion object {
        /**
         * Name of the private preference file behind sharedPreference.
         */
        private const val Application_Pref = "PreVpn"
        var instance: AppController? = null
            private set
        var sharedPreference: SharedPreferences? = null
            private set

        /**
         * Returns a new Editor on each read, so changes must be applied or committed on that same
         * Editor object. Reading it before onCreate assigns sharedPreference throws
         * NullPointerException.
         */
        val sharedPreferenceEditor: SharedPreferences.Editor
            get() = sharedPreference!!.edit()
        lateinit var database: AppDatabase
    }
}
