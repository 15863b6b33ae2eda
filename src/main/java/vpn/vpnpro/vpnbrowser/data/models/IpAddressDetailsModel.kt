package vpn.vpnpro.vpnbrowser.data.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys in the b_2 annotations differ from property names. Latitude and longitude are strings,
 * while accuracy and asn are nullable Ints. Every field defaults to null.
 */
@Keep
data class IpAddressDetailsModel(
    @b_2("organization_name")
    var organizationName: String? = null,
    @b_2("country_code")
    var countryCode: String? = null,
    @b_2("country_code3")
    var countryCode3: String? = null,
    @b_2("continent_code")
    var continentCode: String? = null,
    @b_2("region")
    var region: String? = null,
    @b_2("country")
    var country: String? = null,
    @b_2("longitude")
    var longitude: String? = null,
    @b_2("accuracy")
    var accuracy: Int? = null,
    @b_2("asn")
    var asn: Int? = null,
    @b_2("timezone")
    var timezone: String? = null,
    @b_2("latitude")
    var latitude: String? = null,
    @b_2("organization")
    var organization: String? = null,
    @b_2("ip")
    var ip: String? = null,
    @b_2("city")
    var city: String? = null,
    @b_2("area_code")
    var areaCode: String? = null,
)
