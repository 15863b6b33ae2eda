/*
 * Holds one mutable color string, set from the constructor.
 */
package vpn.vpnpro.vpnbrowser.model

class ThemesModel(color: String) {
    var color: String

    init {
        this.color = color
    }
}
