/*
 * Runs on its own thread. Callers start it, may poll instantDownloadRate for a live figure, and
 * wait for isFinished before reading finalDownloadRate. The @Volatile fields make these writes
 * visible to the polling thread.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.util.Log

import java.net.URL

/**
 * Download test against a speed-test host: fetches the host's random<N>x<N>.jpg files under
 * baseUrl (the upload URL's folder, ending in "/") one after another, smallest first, for at most
 * 8 seconds. Rates are in Mbit/s: instantDownloadRate while it runs, finalDownloadRate over the
 * whole run once isFinished (0.0 when nothing came in).
 */
class HttpDownloadTest(private val baseUrl: String?) : Thread() {
    @Volatile
    var instantDownloadRate = 0.0
    @Volatile
    var finalDownloadRate = 0.0
    @Volatile
    var isFinished = false

    override fun run() {
        val start = System.currentTimeMillis()
        var bytes = 0L
        // One 16 KB buffer is reused for every file; only the byte count is kept and the data
        // itself is discarded.
        val buffer = ByteArray(16 * 1024)
        try {
            if (baseUrl != null) {
                for (size in SIZES) {
                    val conn = URL("${baseUrl}random${size}x$size.jpg").openConnection()
                    conn.connectTimeout = TIMEOUT_MS
                    conn.readTimeout = TIMEOUT_MS
                    conn.getInputStream().use { input ->
                        var n = input.read(buffer)
                        // The limit is checked after every read, so a file is cut off at the first
                        // read that ends past 8 s, and the loop also ends when read returns -1.
                        while (n >= 0 && elapsed(start) < LIMIT_S) {
                            bytes += n
                            // Example: 2,000,000 bytes after 2 s gives 2e6 * 8 / 1e6 / 2 = 8.0
                            // Mbit/s.
                            instantDownloadRate = mbits(bytes, elapsed(start))
                            n = input.read(buffer)
                        }
                    }
                    if (elapsed(start) >= LIMIT_S) break
                }
            }
        } catch (e: Exception) {
            Log.e("HttpDownloadTest", "$baseUrl $e")
        }
        // A failure part-way still keeps the bytes read so far, so the final rate covers them;
        // with no bytes the rate stays 0.0.
        if (bytes > 0) finalDownloadRate = mbits(bytes, elapsed(start))
        isFinished = true
    }

    private fun elapsed(start: Long) = (System.currentTimeMillis() - start) / 1e3

    private fun mbits(bytes: Long, seconds: Double) =
        if (seconds > 0) bytes * 8 / 1e6 / seconds else 0.0

    companion object {
        val SIZES = intArrayOf(350, 500, 750, 1000, 1500, 2000, 2500, 3000, 3500, 4000)
        const val LIMIT_S = 8.0
        const val TIMEOUT_MS = 15000
    }
}
