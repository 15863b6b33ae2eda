/*
 * Shows a short-duration toast with the given text; BillingUtil reports failed purchases through
 * it.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.content.Context
import android.widget.Toast

object FunctionClass {
    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
