/*
 * Callback carrying a single Boolean flag to whoever controls the drawer.
 */
package vpn.vpnpro.vpnbrowser.interfaces

interface DrawerControlListerner {
    fun onDrawerControl(isControl: Boolean)
}
