/*
 * Callback that reports a nullable Boolean result for the UDP check.
 */
package vpn.vpnpro.vpnbrowser.interfaces

interface CheckInterfaceUDP {
    fun onCheckUDP(data: Boolean?)

}
