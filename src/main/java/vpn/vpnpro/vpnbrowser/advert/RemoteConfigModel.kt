package vpn.vpnpro.vpnbrowser.advert

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so a no-argument instance holds empty lists.
 */
@Keep
data class RemoteConfigModel(
    @b_2("ads_json")
    var adsJson: AdsJson? = AdsJson(),
    @b_2("free_servers")
    var freeServers: ArrayList<FreeServers> = ArrayList(),
    @b_2("paid_servers")
    var paidServers: ArrayList<PaidServers> = ArrayList()
)
