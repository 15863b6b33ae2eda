/*
 * Runs on its own thread. Failed connects are logged and skipped, so they neither count as samples
 * nor stop the loop.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.util.Log

import java.net.InetSocketAddress
import java.net.Socket

/**
 * Measures the round-trip time to a speed-test host as the time a TCP connect takes, count times
 * one after another. host is "name" or "name:port"; a bare name means port 8080, the port the
 * caller strips. instantRtt is the latest sample and avgRtt the mean of the samples that worked,
 * both in ms; avgRtt stays 0.0 when none worked.
 */
class PingTest(host: String, private val count: Int) : Thread() {
    private val hostName = host.substringBeforeLast(':')
    /**
     * Example: for "name:9000", hostName is name and the port is 9000. With no colon,
     * substringBeforeLast returns the whole string and the port is 8080. A non-numeric port throws
     * here, in the constructor.
     */
    private val port = if (host.contains(':')) host.substringAfterLast(':').toInt() else DEFAULT_PORT

    @Volatile
    var instantRtt = 0.0
    @Volatile
    var avgRtt = 0.0
    @Volatile
    var isFinished = false

    override fun run() {
        var sum = 0.0
        var ok = 0
        for (i in 0 until count) {
            try {
                Socket().use { socket ->
                    val start = System.nanoTime()
                    // The InetSocketAddress is built after start, and its constructor resolves the
                    // name, so the lookup time is part of each sample.
                    socket.connect(InetSocketAddress(hostName, port), TIMEOUT_MS)
                    instantRtt = (System.nanoTime() - start) / 1e6
                }
                sum += instantRtt
                ok++
            } catch (e: Exception) {
                Log.e("PingTest", "$hostName:$port $e")
            }
        }
        // Example: samples of 20 and 30 ms plus one failure give an avgRtt of 25.0.
        if (ok > 0) avgRtt = sum / ok
        isFinished = true
    }

    companion object {
        const val DEFAULT_PORT = 8080
        const val TIMEOUT_MS = 5000
    }
}
