/*
 * Describes one server entry. Every field is nullable and defaults to null, so
 * kotlinx.serialization accepts JSON that leaves any of them out.
 */
package com.brilaro.networks.models

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * ovpnBase64 is stored as the raw Base64 text and is not decoded in this class.
 */
@Serializable
@Keep
data class AvailableServerDetails(
    var server: String? = null,
    var ipAddress: String? = null,
    var maxCapacity: Int? = null,
    var currentUsers: Int? = null,
    var loadPercentage: Float? = null,
    var ovpnBase64: String? = null
)
