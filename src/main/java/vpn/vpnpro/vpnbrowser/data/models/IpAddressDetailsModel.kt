package vpn.vpnpro.vpnbrowser.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keys in the SerializedName annotations differ from property names. Latitude and longitude are
 * strings, while accuracy and asn are nullable Ints. Every field defaults to null.
 */
@Keep
data class IpAddressDetailsModel(
    @SerializedName("organization_name")
    var organizationName: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("country_code3")
    var countryCode3: String? = null,
    @SerializedName("continent_code")
    var continentCode: String? = null,
    @SerializedName("region")
    var region: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("accuracy")
    var accuracy: Int? = null,
    @SerializedName("asn")
    var asn: Int? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("organization")
    var organization: String? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("area_code")
    var areaCode: String? = null,
)
