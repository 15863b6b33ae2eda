/*
 * Callback that passes the clicked Server item to its listener.
 */
package vpn.vpnpro.vpnbrowser.interfaces

import vpn.vpnpro.vpnbrowser.model.Server

interface NavItemClickListener {
    fun clickedItem(model: Server)
}
