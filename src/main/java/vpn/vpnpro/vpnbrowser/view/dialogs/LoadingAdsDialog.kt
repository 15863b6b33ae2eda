/*
 * One Dialog is created lazily and reused for every call. A single pending Runnable on a
 * main-looper Handler tracks the delayed close. Calling showAndDismiss again first cancels the
 * earlier close, so only the latest callback runs.
 */
package vpn.vpnpro.vpnbrowser.view.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.Window
import vpn.vpnpro.vpnbrowser.databinding.LoadingAdsDialogBinding

/**
 * "Loading ad" screen put up for a moment before a full-screen ad, so the ad does not cut into
 * the user's tap. showAndDismiss shows it, closes it after SHOW_MILLIS and then runs the callback;
 * dismiss closes it at once and drops a callback not yet run (the screen is going away).
 */
class LoadingAdsDialog(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    private var dialog: Dialog? = null
    private var pending: Runnable? = null

    fun showAndDismiss(callback: () -> Unit) {
        // Cancels the pending close of a previous call, so that call's callback is dropped rather
        // than run late.
        dismiss()
        val shown = dialog ?: createDialog().also { dialog = it }
        shown.show()
        val run = Runnable {
            // Cleared before the callback runs, so a callback that calls showAndDismiss again
            // leaves a fresh pending close that dismiss can still cancel.
            pending = null
            shown.dismiss()
            callback()
        }
        pending = run
        handler.postDelayed(run, SHOW_MILLIS)
    }

    fun dismiss() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
        dialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun createDialog(): Dialog = Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LoadingAdsDialogBinding.inflate(activity.layoutInflater).root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private companion object {
        const val SHOW_MILLIS = 1000L
    }
}
