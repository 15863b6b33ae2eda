/*
 * Matches FreeServers property for property, with the same JSON keys, types and defaults, so the
 * same JSON shape parses into either class. The two classes share no supertype, so code handling
 * both must treat them as separate types.
 */
package vpn.vpnpro.vpnbrowser.advert

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept for the same reason as FreeServers; totalTraffic is the only Long here, so it is the only
 * field that holds values beyond Int range.
 */
@Keep
data class PaidServers(
    @SerializedName("hostName")
    var hostName: String? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("score")
    var score: Int = 0,
    @SerializedName("ping")
    var ping: Int = 0,
    @SerializedName("speed")
    var speed: Int = 0,
    @SerializedName("countryLong")
    var countryLong: String? = null,
    @SerializedName("countryShort")
    var countryShort: String? = null,
    @SerializedName("numVpnSession")
    var numVpnSession: Int = 0,
    @SerializedName("uptime")
    var uptime: Int = 0,
    @SerializedName("totalUser")
    var totalUser: Int = 0,
    @SerializedName("totalTraffic")
    var totalTraffic: Long = 0,
    @SerializedName("logType")
    var logType: String? = null,
    @SerializedName("operator")
    var operator: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("openVpnConfigData")
    var openVpnConfigData: String? = null
)
