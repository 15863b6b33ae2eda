/*
 * Callback with no arguments, called when a server response fails.
 */
package vpn.vpnpro.vpnbrowser.interfaces

interface ServerResponseListener {
    fun onErrorResponse()
}
