/*
 * Holds the server a user picked, along with auto-start and smart-location flags.
 */
package vpn.vpnpro.vpnbrowser.data.models

import androidx.annotation.Keep
import server.VpnServer

@Keep
data class SelectedVpnConfig(
    var server: VpnServer,
    var autoStart: Boolean = true,
    var isSmartLocation: Boolean = false,
)
