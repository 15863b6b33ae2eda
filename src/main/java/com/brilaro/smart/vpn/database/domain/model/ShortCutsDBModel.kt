/*
 * Package name, label and split-tunneling flag, true by default, as in PackagesSplitTunneling.
 */
package com.brilaro.smart.vpn.database.domain.model

import androidx.annotation.Keep

@Keep
data class ShortCutsDBModel(
    var packageName: String,

    var splitTunneling: Boolean = true,

    var applicationName: String,
)
