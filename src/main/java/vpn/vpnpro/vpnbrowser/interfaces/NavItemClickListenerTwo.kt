/*
 * Second click callback that passes a clicked Server, kept separate from NavItemClickListener.
 */
package vpn.vpnpro.vpnbrowser.interfaces

import vpn.vpnpro.vpnbrowser.model.Server

interface NavItemClickListenerTwo {
    fun clickedItemTwo(model: Server)
}
