/*
 * Thin wrapper that forwards to NetworkState.connectionAvailable, so callers can hold an instance
 * instead of calling the object.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.app.Activity

/**
 * Only reports the state; the callers tell the user when they are offline.
 */
class CheckInternetConnection {
    fun netCheck(activity: Activity): Boolean {
        return NetworkState.connectionAvailable(activity)
    }
}
