/*
 * Runs the app's splash screen: it resets shared static flags for a new session, starts Firebase,
 * and listens to the "vpnbook" database node so the companion's username and password stay
 * current, with the password also saved to preferences. A Remote Config fetch fills the static ad
 * switches in Ads and preloads the splash interstitial. Independently, a four-second timer opens
 * MainActivity or IntroActivity based on a stored boolean, then shows the full-screen ad. The
 * timer does not wait for the fetch, so the splash flag it reads may not yet hold the fetched
 * value. Notification extras can restart the activity or open a URL instead.
 */
package vpn.vpnpro.vpnbrowser.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import de.blinkt.openvpn.activities.DisconnectVPN

import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.firebaseAnalytics
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdMobAdListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener
import vpn.vpnpro.vpnbrowser.utils.Constant
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity

/**
 * Also acts as the AdsListener passed to loadFullScreenAd and showAndLoad.
 */
class SplashActivity : AppCompatActivity(), AdsListener {
    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could still start the next screen after
     * this activity is gone.
     */
    private var counter: CountDownTimer? = null

    /**
     * Read from the MY_PREFS_NAME file under Constant.BOOLEAN_VALUE, defaulting to false, so a
     * missing key sends the user to IntroActivity.
     */
    private var checkboolean = false
    private var ads: Ads? = null
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * The app_prefs file that receives the fetched password; it is a different file from
     * MY_PREFS_NAME.
     */
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_actvity)

        // Static session state is reset on every splash; isSplash stays true until one of the ad
        // callbacks below clears it.
        PremiumDialog.dialogCounter = 0
        PremiumDialog.exitDialog = false
        PremiumDialog.isSplash = true
        DisconnectVPN.disconnectVpn = false

        firebaseAnalytics("premium_session", "premium->session_reset")

        ads = Ads.appAdsInit(this)

        sharedPreferences = getSharedPreferences(resources.getString(R.string.app_prefs), MODE_PRIVATE)

        val prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE)
        checkboolean = prefs.getBoolean(Constant.BOOLEAN_VALUE, false)

        // Must run before the Remote Config and Realtime Database calls that follow.
        FirebaseApp.initializeApp(this)

        remoteConfig()

        val database = FirebaseDatabase.getInstance()
        val myRef = database.getReference("vpnbook")

        myRef.addValueEventListener(object : ValueEventListener {
            // Copies both fields into the companion's static fields on each update, before the
            // null check.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                vpnUserPassword = dataSnapshot.child("Password").getValue(String::class.java)
                vpnUserName = dataSnapshot.child("username").getValue(String::class.java)
                // A missing Password leaves the previous stored value untouched, although
                // vpnUserName was still overwritten above.
                if (vpnUserPassword == null) { // skip if absent
                    return
                }
                // The editor is kept in a field and reused by the next update.
                sharedPreferences.let {
                    editor = it?.edit()
                }
                editor?.putString("Password", vpnUserPassword)
                editor?.apply()
                Log.e("value", "Value ism: <stored>")
            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w("value", "Failed to read value.", error.toException())
            }
        })

        if (intent.extras != null) {
            for (key in intent.extras!!.keySet()) {
                Log.d("NotificationCall", "Key: $key Value: " + intent.extras!!.getString(key))
            }

            // "self" restarts this activity. Any other value opens the "appid" extra as a URL in a
            // new, cleared task. Without "content_type", without "appid" or with no app to open
            // it, the normal splash flow continues.
            val key = intent.extras!!.getString("content_type")
            if (key != null) {
                if (key == "self") {
                    startActivity(Intent(this, SplashActivity::class.java))
                    // finish() does not stop the rest of onCreate, so the timer below is still
                    // created and started; onDestroy then cancels it.
                    finish()
                } else {
                    val url = intent.extras!!.getString("appid")
                    if (url != null) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        try {
                            startActivity(i)
                            finish()
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }

        // Four seconds in total; the one-second ticks do nothing, so only onFinish matters.
        counter = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (checkboolean) {
                    Log.e("TAG", "onFinish: callllingT")
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java)) //if checkboolean == true

                } else {
                    Log.e("TAG", "onFinish: callllingF")
                    startActivity(Intent(this@SplashActivity, IntroActivity::class.java)) //checkboolean == false
                }

                // Called after startActivity, so the ad is shown while the next screen is opening;
                // it uses whatever Ads.val_ad_fullscreen_splash holds at this moment.
                ads?.fullScreenAds()?.showAndLoad(this@SplashActivity, Ads.val_ad_fullscreen_splash,
                    object : AdMobAdListener {
                        // All three outcomes (dismissed, failed, unavailable) apply the same two
                        // flag changes, so the session leaves splash mode whether or not an ad
                        // appeared.
                        override fun fullScreenAdDismissed() {
                            PremiumDialog.isSplash = false
                            DisconnectVPN.disconnectVpn = true
                            super.fullScreenAdDismissed()
                        }

                        override fun fullScreenAdFailedToShow() {
                            PremiumDialog.isSplash = false
                            DisconnectVPN.disconnectVpn = true
                            super.fullScreenAdFailedToShow()
                        }

                        override fun fullScreenAdNotAvailable() {
                            PremiumDialog.isSplash = false
                            DisconnectVPN.disconnectVpn = true
                            super.fullScreenAdNotAvailable()
                        }
                    }, getString(R.string.ad_fullscreen_connected), this@SplashActivity
                )
            }
        }
        counter!!.start() //counter start

    }

    /**
     * Configures, sets defaults for, and asynchronously fetches Remote Config, then copies the
     * values into Ads once the task completes.
     */
    private fun remoteConfig() {
        // init firebase remote config instance
        remoteConfig = Firebase.remoteConfig

        // create & define firebase remote config setting
        val configSettings = remoteConfigSettings {
            // 720 seconds, taken from getFetchInterval, because isDebug is false.
            minimumFetchIntervalInSeconds = getFetchInterval()
        }

        // set defined firebase remote config setting
        remoteConfig?.setConfigSettingsAsync(configSettings)

        // initialize remote config with default parameter
        remoteConfig?.setDefaultsAsync(R.xml.remote_config_ads_method)

        // initialize and activate remote config to fetch required parameters
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // True when newly fetched values were activated, false when the active values were
                // already current.
                val updated = task.result
                Log.e("RemoteConfig", "Config params updated: $updated")
            } else {
                Log.e("RemoteConfig", "Fetch failed  " + task.exception)
            }

            // These reads run after both success and failure, so a failed fetch yields the last
            // activated values or the XML defaults.
            Ads.val_ad_open_app = remoteConfig!!.get("ad_open_app").asBoolean()
            Ads.val_ad_fullscreen_splash = remoteConfig!!.get("ad_fullscreen_splash").asBoolean()
            Ads.val_ad_fullscreen_connected = remoteConfig!!.get("ad_fullscreen_connected").asBoolean()
            Ads.val_ad_fullscreen_free_server = remoteConfig!!.get("ad_fullscreen_free_server").asBoolean()
            Ads.val_ad_fullscreen_theme = remoteConfig!!.get("ad_fullscreen_theme").asBoolean()
            Ads.val_ad_fullscreen_speed_test = remoteConfig!!.get("ad_fullscreen_speed_test").asBoolean()
            Ads.val_native_main_screen = remoteConfig!!.get("ad_native_main_screen").asBoolean()
            Ads.val_native_theme = remoteConfig!!.get("ad_native_theme").asBoolean()
            Ads.val_native_speed_test = remoteConfig!!.get("ad_native_speed_test").asBoolean()
            Ads.val_native_intro = remoteConfig!!.get("ad_native_intro").asBoolean()
            Ads.val_native_exit = remoteConfig!!.get("ad_native_exit").asBoolean()
            Ads.val_native_privacy = remoteConfig!!.get("ad_native_privacy").asBoolean()

            Log.e("remoteConfig", "ad_open_app  ${Ads.val_ad_open_app}")
            Log.e("remoteConfig", "ad_fullscreen_splash  ${Ads.val_ad_fullscreen_splash}")
            Log.e("remoteConfig", "ad_fullscreen_connected  ${Ads.val_ad_fullscreen_connected}")
            Log.e("remoteConfig", "ad_fullscreen_free_server  ${Ads.val_ad_fullscreen_free_server}")
            Log.e("remoteConfig", "ad_fullscreen_theme  ${Ads.val_ad_fullscreen_theme}")
            Log.e("remoteConfig", "ad_fullscreen_speed_test  ${Ads.val_ad_fullscreen_speed_test}")
            Log.e("remoteConfig", "native_main_screen  ${Ads.val_native_main_screen}")
            Log.e("remoteConfig", "native_theme  ${Ads.val_native_theme}")
            Log.e("remoteConfig", "native_speed_test  ${Ads.val_native_speed_test}")
            Log.e("remoteConfig", "native_intro  ${Ads.val_native_intro}")
            Log.e("remoteConfig", "native_exit  ${Ads.val_native_exit}")
            Log.e("remoteConfig", "native_privacy  ${Ads.val_native_privacy}")

            // Preloads the splash ad only after the flags are set, and passes this activity as the
            // AdsListener.
            ads?.fullScreenAds()?.loadFullScreenAd(this, Ads.val_ad_fullscreen_splash, getString(R.string.ad_fullscreen_splash), this)

        }
    }

    /**
     * Hard-coded, so getFetchInterval always takes the release branch.
     */
    private fun isDebug(): Boolean = false

    /**
     * Example: isDebug() is false, so the result is 12 * 60 = 720 seconds; the debug branch would
     * give 3.
     */
    private fun getFetchInterval(): Long {
        return if (isDebug())
            3
        else
            12L * 60
    }

    /**
     * Cancelling stops a pending onFinish from launching activities or ads after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        counter?.cancel()
    }

    /**
     * Holds process-wide state that outlives this activity: the prefs file name and the
     * credentials written by the database listener.
     */
    companion object {
        /**
         * Name of the preferences file that holds the onboarding flag read in onCreate.
         */
        const val MY_PREFS_NAME = "SHARED_PREFERENCES"
        /**
         * Null until the first database snapshot arrives and still null if that snapshot has no
         * Password child.
         */
        var vpnUserPassword: String? = null
        var vpnUserName: String? = null



    }
}
