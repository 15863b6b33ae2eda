/*
 * Mutable record of one server's host, country, usage statistics, OpenVPN config text and ports;
 * every field has a default, so a no-argument instance can be built.
 */
package com.brilaro.smart.vpn.database.domain.model

import androidx.annotation.Keep

@Keep
data class VpnConfigDb(
    var hostName: String? = null,

    var ip: String = "",

    var score: Int = 0,

    var ping: Int = 0,

    var speed: Int = 0,

    var countryLong: String? = null,

    var countryShort: String? = null,

    var numVpnSession: Int = 0,

    var uptime: Int = 0,

    var totalUser: Int = 0,

    var totalTraffic: Long = 0,

    var logType: String? = null,

    var operator: String? = null,

    var message: String? = null,

    var openVpnConfigData: String? = null,

    var tcpPort: Int = 0,

    var udpPort: Int = 0,

    var isL2TPSupport: Int = 0,

    var isSSTPSupport: Int = 0,
)
