/*
 * Callback that hands over a newly chosen, possibly null, Server.
 */
package vpn.vpnpro.vpnbrowser.interfaces

import vpn.vpnpro.vpnbrowser.model.Server

interface ChangeServer {
    fun newServer(server: Server?);
}
