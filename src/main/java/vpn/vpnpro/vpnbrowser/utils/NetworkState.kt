/*
 * Asks ConnectivityManager for the current default network and reports whether it is connected;
 * CheckInternetConnection forwards to this.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkState {
    /**
     * True while the active network is connected. This says nothing about whether the internet
     * itself answers through it.
     */
    fun connectionAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when no network is active, for example in airplane mode, and that reads as
        // offline.
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
