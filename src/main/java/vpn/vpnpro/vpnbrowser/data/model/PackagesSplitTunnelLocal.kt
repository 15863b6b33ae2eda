/*
 * Pairs a package name, application label and optional icon with a split-tunneling flag that is
 * off by default.
 */
package vpn.vpnpro.vpnbrowser.data.model

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class PackagesSplitTunnelLocal(
    var packageName: String,
    var splitTunneling: Boolean = false,
    var applicationName: String,
    var applicationIcon: Drawable?
)
