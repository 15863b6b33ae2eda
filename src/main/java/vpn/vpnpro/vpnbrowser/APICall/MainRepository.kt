/*
 * Returns the unexecuted country-list Call built by RetrofitServices.
 */
package vpn.vpnpro.vpnbrowser.APICall

import java.util.ArrayList

import retrofit2.Call

import vpn.vpnpro.vpnbrowser.model.Server

class MainRepository(private val retrofitServices: RetrofitServices) {
    fun getAllCountry(): Call<ArrayList<Server>?> {
        return retrofitServices.getAllCountry()
    }

}
