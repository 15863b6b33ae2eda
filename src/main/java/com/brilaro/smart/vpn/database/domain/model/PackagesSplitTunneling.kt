/*
 * Holds an app's package name, label and split-tunneling flag, enabled by default.
 */
package com.brilaro.smart.vpn.database.domain.model

import androidx.annotation.Keep

@Keep
data class PackagesSplitTunneling(

    var packageName: String,

    var splitTunneling: Boolean = true,

    var applicationName: String,

    )
