/*
 * Holds connection speeds and transferred totals as display-ready strings, each starting at zero.
 */
package vpn.vpnpro.vpnbrowser.data.models

import androidx.annotation.Keep

@Keep
data class VpnConnectionSpeed(
    var downloadSpeed: String = "0 B/s",
    var uploadSpeed: String = "0 B/s",
    var downloadedValue: String  = "0 B",
    var uploadedValues: String = "0 B",
)
