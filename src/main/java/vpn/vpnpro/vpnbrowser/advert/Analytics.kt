/*
 * Logs one Firebase Analytics event named by Item_id, with Item_name stored under ITEM_NAME in its
 * bundle. Any exception is printed and swallowed, so callers never see a failure.
 */
package vpn.vpnpro.vpnbrowser.advert

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

fun firebaseAnalytics(Item_id: String, Item_name: String) {

    try {
        Firebase.analytics.apply {

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, Item_name);
            logEvent(Item_id, bundle)
        }
    }
    catch (e : Exception){
        e.printStackTrace()

    }

}
