/*
 * Callback that passes a nullable String from one component to another.
 */
package vpn.vpnpro.vpnbrowser.interfaces

interface OnDataPass {
    fun onDataPass(data: String?)
}
