/*
 * An AppCompatDialog over the main activity that shows the downloading layout in a transparent
 * window. The owner calls show and later dismiss.
 */
package vpn.vpnpro.vpnbrowser.view.activities.main_activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import vpn.vpnpro.vpnbrowser.databinding.LoadingDialogDownloadingBinding

/**
 * The progress dialog shown while the server files download. Back presses and outside touches do
 * not close it; the owner dismisses it.
 */
class LoadingDialog(var activity: Activity) : AppCompatDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before the content is set, or the request throws; that
        // is why this comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Transparent, so only the layout's own shape shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(LoadingDialogDownloadingBinding.inflate(layoutInflater).root)
    }

    /**
     * Skipped once the activity is finishing, when its window can no longer hold a dialog.
     */
    override fun show() {
        if (!activity.isFinishing) super.show()
    }
}
