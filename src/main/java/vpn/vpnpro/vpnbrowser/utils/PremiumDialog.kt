/*
 * Shows a full-screen, non-cancelable subscription dialog that offers an in-app purchase. Each
 * onCreate sets the shared exitDialog flag, increments dialogCounter and calls
 * AdOpenApp.setShowingAd(true). The close button and the back key each log an analytics event and
 * dismiss the dialog.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.ActivityCompat

import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.advert.AdOpenApp
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.FunctionClass
import vpn.vpnpro.vpnbrowser.advert.billing.BillingUtil
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.advert.firebaseAnalytics
import vpn.vpnpro.vpnbrowser.databinding.DialogSubscriptionBinding
import vpn.vpnpro.vpnbrowser.utils.Utils.clickListener

class PremiumDialog(var activity: Activity) : AppCompatDialog(activity) {


    var binding: DialogSubscriptionBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        setCancelable(false)

        binding = DialogSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding?.root!!)
        // Applied after setContentView so the dialog fills the screen instead of wrapping its
        // content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        exitDialog = true
        AdOpenApp.setShowingAd(true)
        dialogCounter++
        firebaseAnalytics("premium_open", "premium->opened")

        binding?.btnBuyNow?.clickListener {
            // Checks run in order: no network shows a toast and stops, and a stored inApp flag
            // shows "Already Purchased". Only otherwise does billing start, with a callback that
            // recreates the host activity.
            if (!Ads.isNetworkAvailable(activity))
                return@clickListener FunctionClass.toast(
                    activity,
                    activity.getString(R.string.no_internet_connection)
                )
            if (!PurchasePrefs(activity).getBoolean("inApp")) {
                firebaseAnalytics("premium_buy", "premium->buy_click")
                BillingUtil(activity) {
                    ActivityCompat.recreate(activity)
                }.purchase()
            } else {
                FunctionClass.toast(activity, "Already Purchased")
            }
        }
        binding?.cancelSubscription?.setOnClickListener {
            firebaseAnalytics("premium_close", "premium->exit_click")
            AdOpenApp.setShowingAd(false)

            dismiss()
        }

        // Runs only when the dialog is cancelled, not on the dismiss() calls here, so exitDialog
        // is cleared only on that path.
        setOnCancelListener {
            AdOpenApp.setShowingAd(false)
            exitDialog = false
        }

    }


    override fun onBackPressed() {
        firebaseAnalytics("premium_close", "premium->exit_click")
        dismiss()
    }


    companion object {
        var exitDialog = false

        /**
         * Exposed to Java as a static field, and incremented once per onCreate.
         */
        @JvmField
        var dialogCounter = 0

        var isSplash = false
    }
}
