/*
 * Provides small helpers: resource URIs, an app restart, a notification-permission request from a
 * fragment, and a click listener that drops rapid repeats using one shared timestamp.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import java.util.Objects

import vpn.vpnpro.vpnbrowser.R

object Utils {

    /**
     * Shared by every view that uses clickListener, so a click on one view blocks clicks on any
     * other for a second.
     */
    var mLastClickTime: Long = 0

    fun getImgURL(resourceId: Int): String {
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + (Objects.requireNonNull(
                R::class.java.`package`
            )).name + '/' + resourceId
        ).toString()
    }

    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Starts the launcher activity in a fresh task, then ends the process; the !! throws if
        // the package has no launch intent.
        context.startActivity(Intent.makeRestartActivityTask(intent!!.component))
        Runtime.getRuntime().exit(0)
    }

    /**
     * Below API 33 the callback runs at once; on API 33+ it runs only after a grant. A detached
     * fragment gets no callback.
     */
    fun Fragment.notificationAccess(callback: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.checkPermission(
                context ?: return,
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ), {
                callback()

            })
        } else callback()
    }

    /**
     * Starts the same request but returns false on every path.
     */
    fun Fragment.notificationAccess(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.checkPermission(
                context ?: return false,
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ), {

            })
        }
        return false
    }

    fun View.clickListener(action: (View) -> Unit) {
        setOnClickListener {
            // Clicks at 5000 ms and 5600 ms: the second is ignored and leaves the timestamp
            // unchanged, so a click at 6100 ms runs.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            Log.d("TAG", "clickListener: $mLastClickTime")
            action(it)
        }

    }
}
