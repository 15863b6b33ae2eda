/*
 * Carries one connection summary, and every field, including duration and data used, is a nullable
 * string that defaults to null.
 */
package vpn.vpnpro.vpnbrowser.data.models

import androidx.annotation.Keep

@Keep
data class ConnectionReport(
    var vpnName: String? = null,
    var ip: String? = null,
    var country: String? = null,
    var shortName: String? = null,
    var duration: String? = null,
    var dataUsed: String? = null
)
