/*
 * Maps the ads_json, free_servers and paid_servers keys onto ads settings and two server lists.
 */
package vpn.vpnpro.vpnbrowser.advert

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, and adsJson defaults to a new AdsJson but may still be set to null.
 */
@Keep
data class RemoteConfigModel(
    @SerializedName("ads_json")
    var adsJson: AdsJson? = AdsJson(),
    @SerializedName("free_servers")
    var freeServers: ArrayList<FreeServers> = ArrayList(),
    @SerializedName("paid_servers")
    var paidServers: ArrayList<PaidServers> = ArrayList()
)
