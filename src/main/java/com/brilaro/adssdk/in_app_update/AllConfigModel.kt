/*
 * Groups the update and transfer config sections; Gson fills each one from its named JSON key and
 * leaves it null when that key is absent.
 */
package com.brilaro.adssdk.in_app_update

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AllConfigModel(
    @SerializedName("appUpdateModel")
    val updateModel: AppUpdateConfigModel?,

    @SerializedName("appTransferModel")
    val transferModel: AppTransferConfigModel?
)
