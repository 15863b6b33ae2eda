/*
 * Persists the selected VPN server as eight string entries in a private preferences file and
 * rebuilds a Server from them. saveServer writes every field, and loadServer reads them back. For
 * missing keys, or values of the wrong type, loadServer falls back to a fixed default server.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.content.Context
import android.content.SharedPreferences

import vpn.vpnpro.vpnbrowser.model.Server

class SharedPreferenceNew(var context: Context) {

    private val mPreference = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is created per instance and reused by every saveServer call.
     */
    private val mPrefEditor: SharedPreferences.Editor = mPreference.edit()

    fun saveServer(server: Server) {
        mPrefEditor.putString(SERVER_COUNTRY, server.country_name + "")
        mPrefEditor.putString(SERVER_FLAG, server.flag + "")
        mPrefEditor.putString(SERVER_OVPN, server.file_name + "")
        mPrefEditor.putString(SERVER_OVPN_USER, server.user_name + "")
        mPrefEditor.putString(SERVER_OVPN_PASSWORD, server.password + "")
        mPrefEditor.putString(SERVER_PROTOCOL, server.protocol + "")
        mPrefEditor.putString(SERVER_VIP, server.vip + "")
        mPrefEditor.putString(SERVER_URL, server.url + "")
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following loadServer already sees the new values.
        mPrefEditor.apply()
    }

    fun loadServer(): Server {
        return try {
            // Each missing key falls back on its own. A file holding only server_country still
            // yields a Server with that country and defaults for the other seven fields.
            Server(
                mPreference.getString(SERVER_COUNTRY, "Japan") as String,
                mPreference.getString(SERVER_FLAG, "pk") as String,
                mPreference.getString(SERVER_OVPN, "japan1.ovpn") as String,
                mPreference.getString(SERVER_OVPN_USER, "vpn") as String,
                mPreference.getString(SERVER_OVPN_PASSWORD, "vpn") as String,
                mPreference.getString(SERVER_PROTOCOL, "udp") as String,
                mPreference.getString(SERVER_VIP, "vpn") as String,
                mPreference.getString(SERVER_URL, "vpn") as String
            )
        } catch (e: ClassCastException) {
            // A key stored with a non-String type makes getString throw. This fallback repeats the
            // per-key defaults for all eight fields.
            e.printStackTrace()
            Server(
                "Japan",
                "pk",
                "japan1.ovpn", "vpn", "vpn",
                "udp", "vpn", "vpn"
            )
        }
    }

    companion object {
        private const val APP_PREFS_NAME = "CakeVPNPreference"
        private const val SERVER_FLAG: String = "server_flag"
        private const val SERVER_COUNTRY: String = "server_country"
        private const val SERVER_OVPN: String = "server_ovpn"
        private const val SERVER_OVPN_USER: String = "server_ovpn_user"
        private const val SERVER_OVPN_PASSWORD: String = "server_ovpn_password"
        private const val SERVER_PROTOCOL: String = "server_protocol"
        private const val SERVER_VIP: String = "server_vip"
        private const val SERVER_URL: String = "server_url"
    }

}
