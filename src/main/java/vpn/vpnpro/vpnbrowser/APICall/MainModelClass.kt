/*
 * Asks MainRepository for the server country list and publishes the result as LiveData. A
 * non-empty list goes to countryList; anything else posts to errorMdg and calls the
 * ServerResponseListener error callback.
 */
package vpn.vpnpro.vpnbrowser.APICall

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vpn.vpnpro.vpnbrowser.interfaces.ServerResponseListener
import vpn.vpnpro.vpnbrowser.model.Server

class MainModelClass(private val mainRepository: MainRepository, private val serverResponseListener: ServerResponseListener) :
    ViewModel() {
    val countryList = MutableLiveData<ArrayList<Server>?>()
    val errorMdg = MutableLiveData<String?>()
    fun getAllCountry() {
        mainRepository.getAllCountry().enqueue(object : Callback<ArrayList<Server>?> {
            override fun onResponse(call: Call<ArrayList<Server>?>, response: Response<ArrayList<Server>?>) {
                if (response.isSuccessful) {
                    // A successful response with a null or empty body also falls through to the
                    // error path, so countryList only ever receives a non-empty list.
                    if (response.body()!=null && response.body()!!.isNotEmpty()) {
                        countryList.postValue(response.body())
                        return
                    }
                }
                // An empty message marks a bad or empty response; network failures below post the
                // exception message instead.
                errorMdg.postValue("")
                serverResponseListener.onErrorResponse()

            }

            override fun onFailure(call: Call<ArrayList<Server>?>, t: Throwable) {
                Log.d("TAG", "onFailure: " + t.message)
                errorMdg.postValue(t.message)
                serverResponseListener.onErrorResponse()
            }
        })
    }
}
