/*
 * Declares the GET endpoint for the country-list JSON and lazily builds one shared Retrofit client
 * that parses responses into Server lists with Gson.
 */
package vpn.vpnpro.vpnbrowser.APICall

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

import vpn.vpnpro.vpnbrowser.model.Server

interface RetrofitServices {
    //APIs
    @GET("countrylist.json")
    fun getAllCountry(): Call<ArrayList<Server>?>

    companion object {
        private var retrofitServices: RetrofitServices? = null
        val instance: RetrofitServices
            get() {
                // Built only on first access; the base URL comes from a system property when one
                // is set, otherwise from the fixed default. Later changes to that property have no
                // effect on the cached client.
                if (retrofitServices == null) {
                    val retrofit = Retrofit.Builder()
                       .baseUrl(System.getProperty("vpnbrowser.api.base", "https://203.0.113.10/VPN_Pro2/assets/")!!)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    retrofitServices = retrofit.create(RetrofitServices::class.java)
                }
                return retrofitServices!!
            }
    }
}
