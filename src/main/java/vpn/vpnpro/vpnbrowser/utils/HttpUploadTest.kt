/*
 * Starts four upload workers at once, then samples their shared counter every 100 ms until all of
 * them have ended. The caller sees instantUploadRate climb and reads the final rate after
 * isFinished.
 */
package vpn.vpnpro.vpnbrowser.utils

import java.net.URL

/**
 * Upload test: runs WORKERS HandlerUpload threads against the host's upload URL (each posts for
 * about 8 seconds) and turns the shared uploadedKByte counter into Mbit/s: instantUploadRate while
 * they run, getFinalUploadRate() over the whole run once isFinished (0 when nothing was sent).
 */
class HttpUploadTest(private val url: String) : Thread() {
    @Volatile
    var instantUploadRate = 0.0
    @Volatile
    private var finalUploadRate = 0.0f
    @Volatile
    var isFinished = false

    fun getFinalUploadRate(): Float = finalUploadRate

    override fun run() {
        // Reset at each start because the counter lives in the companion and would otherwise carry
        // the previous run's total.
        uploadedKByte = 0
        val start = System.currentTimeMillis()
        try {
            val workers = List(WORKERS) { HandlerUpload(URL(url)) }
            workers.forEach { it.start() }
            while (workers.any { it.isAlive }) {
                instantUploadRate = mbits(start)
                sleep(100)
            }
            // Taken after the last worker has ended, so the elapsed time covers their whole run.
            if (uploadedKByte > 0) finalUploadRate = mbits(start).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isFinished = true
    }

    private fun mbits(start: Long): Double {
        val seconds = (System.currentTimeMillis() - start) / 1e3
        // Example: 4096 KB in 4 s gives 4096 * 1024 * 8 / 1e6 / 4 ≈ 8.39 Mbit/s.
        return if (seconds > 0) uploadedKByte * 1024.0 * 8 / 1e6 / seconds else 0.0
    }

    companion object {
        const val WORKERS = 4

        /** KB posted by the HandlerUpload workers so far; they add to it as each request ends. */
        @Volatile
        var uploadedKByte = 0
    }
}
