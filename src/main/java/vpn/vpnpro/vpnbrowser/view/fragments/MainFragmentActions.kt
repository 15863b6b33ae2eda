/*
 * Small callback classes that the main screen wires to its buttons, ad listener, broadcast and
 * bottom sheet. Each holds the MainFragment and forwards to it, so the fragment's methods and
 * dataPasser must be ready before a button can be tapped.
 */
package vpn.vpnpro.vpnbrowser.view.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import vpn.vpnpro.vpnbrowser.advert.interfaces.AdMobAdListener

/** Connect button, once notifications are allowed: counter 3 prepares and starts the VPN. */
class ConnectedAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() = fragment.showCounterValue(3)
}

/** Pro server button: asks the host for the VIP server drawer. */
class ProServerAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() = fragment.dataPasser.onDataPass("Proserver")
}

/** Free server button: counter 5 asks the host for the free server drawer. */
class FreeServerAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() = fragment.showCounterValue(5)
}

/** The "connected" interstitial: when it cannot be shown, the premium offer is shown instead. */
class StatusAdListener(private val fragment: MainFragment) : AdMobAdListener {
    /**
     * Both failure outcomes lead to the same premium offer, so the user still sees something once
     * the ad path ends.
     */
    override fun fullScreenAdFailedToShow() = fragment.setUpPremium()

    override fun fullScreenAdNotAvailable() = fragment.setUpPremium()
}

/** Local "custom-event-name" broadcasts: logs the message they carry. */
class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // getStringExtra returns null when the extra is absent, and that logs as the word null.
        Log.d("receiver", "Got message: " + intent.getStringExtra("message"))
    }
}

/** Logs the installed-apps sheet's state changes. */
class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.d("MainFragment", "bottom sheet state: $newState")
    }

    /**
     * Left empty because onSlide fires on every frame of a drag; only state changes are logged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
