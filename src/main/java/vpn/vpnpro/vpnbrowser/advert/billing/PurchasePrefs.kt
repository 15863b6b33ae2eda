/*
 * Wraps one private SharedPreferences file of boolean flags. A null context makes every read false
 * and every write a no-op through the ?. chain.
 */
package vpn.vpnpro.vpnbrowser.advert.billing

import android.content.Context

/**
 * Purchase state and similar one-time flags ("inApp" = premium bought, "Stars" = app rated),
 * kept in their own preferences file. An unset flag reads false.
 */
class PurchasePrefs(context: Context?) {
    private val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = prefs?.getBoolean(key, false) ?: false

    fun putBoolean(key: String, value: Boolean) {
        // apply() writes to disk in the background, while reads in the same process see the new
        // value at once.
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    private companion object {
        const val PREFS_NAME = "purchase_prefs"
    }
}
