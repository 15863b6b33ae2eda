/*
 * Runs on its own thread. The caller starts it and waits for isFinished before reading the maps
 * and selfLat/selfLon. Those are plain fields, but they are written before the volatile
 * isFinished, so a reader that sees it true also sees them. Each document is parsed in one pass
 * with XmlPullParser, looking only at start tags. The config is fetched first, and its failure
 * does not stop the list fetch.
 */
package vpn.vpnpro.vpnbrowser.view

import android.util.Log
import android.util.Xml

import java.net.URL

import org.xmlpull.v1.XmlPullParser

/**
 * Fetches the speed-test service's client config (own position) and its hosts list. The system
 * property "vpnbrowser.speedtest.base" points both at another service root (e.g. the local stub).
 * isFinished is set once both fetches are over, whether they worked or not; a failed list leaves
 * the maps empty and a failed config leaves selfLat/selfLon null.
 */
class GetSpeedTestHostsHandlerAnalog : Thread() {
    /** Host index -> upload URL. */
    val mapKey = HashMap<Int, String>()
    /** Host index -> [lat, lon, name, country, sponsor, id, host:port]. */
    val mapValue = HashMap<Int, List<String>>()
    var selfLat: Double? = null
    var selfLon: Double? = null
    @Volatile
    var isFinished = false

    override fun run() {
        // Read at run time, so a test can set the property before start(). Both paths are appended
        // to it directly, so the value must end in a slash.
        val base = System.getProperty("vpnbrowser.speedtest.base", DEFAULT_BASE)
        try {
            read(base + CONFIG) { parser ->
                if (parser.name == "client") {
                    // A missing or non-numeric attribute leaves the value null rather than
                    // throwing.
                    selfLat = parser.getAttributeValue(null, "lat")?.toDoubleOrNull()
                    selfLon = parser.getAttributeValue(null, "lon")?.toDoubleOrNull()
                }
            }
        } catch (e: Exception) {
            Log.e("SpeedTestHosts", "config: $e")
        }
        try {
            var index = 0
            read(base + SERVERS) { parser ->
                if (parser.name == "server") {
                    // A missing attribute becomes an empty string, so every list has seven entries
                    // and callers need no null checks.
                    val attr = { name: String -> parser.getAttributeValue(null, name) ?: "" }
                    mapKey[index] = attr("url")
                    mapValue[index] = listOf(attr("lat"), attr("lon"), attr("name"), attr("country"), attr("sponsor"), attr("id"), attr("host"))
                    // index counts only server tags, so the keys run 0, 1, 2 in document order
                    // with no gaps, and both maps share them.
                    index++
                }
            }
        } catch (e: Exception) {
            Log.e("SpeedTestHosts", "hosts: $e")
        }
        isFinished = true
    }

    /** Calls onTag for every start tag of the XML document at url. */
    private fun read(url: String, onTag: (XmlPullParser) -> Unit) {
        val conn = URL(url).openConnection()
        conn.connectTimeout = TIMEOUT_MS
        conn.readTimeout = TIMEOUT_MS
        conn.getInputStream().use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, null)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Attributes must be read inside onTag, before next() moves the parser on.
                if (parser.eventType == XmlPullParser.START_TAG) onTag(parser)
            }
        }
    }

    companion object {
        const val DEFAULT_BASE = "https://www.speedtest.net/"
        const val CONFIG = "speedtest-config.php"
        const val SERVERS = "speedtest-servers-static.php"
        const val TIMEOUT_MS = 15000
    }
}
