/*
 * Immutable holder for a title and an Int image value.
 */
package vpn.vpnpro.vpnbrowser.model

class Product(title: String, image: Int) {

    val title: String = title
    val image: Int = image


}
