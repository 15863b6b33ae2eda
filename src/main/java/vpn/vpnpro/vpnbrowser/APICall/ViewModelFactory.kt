/*
 * Constructs MainModelClass with its repository and error listener, which the default ViewModel
 * factory cannot pass. Requesting any other ViewModel type throws IllegalArgumentException.
 */
package vpn.vpnpro.vpnbrowser.APICall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import vpn.vpnpro.vpnbrowser.interfaces.ServerResponseListener

class ViewModelFactory(
    private val mainRepository: MainRepository,
    private val serverResponseListener: ServerResponseListener
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MainModelClass::class.java)) {
            MainModelClass(mainRepository, serverResponseListener) as T
        } else {
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
