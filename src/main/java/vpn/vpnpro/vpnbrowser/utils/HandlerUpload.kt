/*
 * Measures upload throughput on its own thread by repeatedly POSTing a fixed-size body over HTTPS
 * to url. Each finished chunk is added to HttpUploadTest.uploadedKByte. The loop stops once about
 * 8 seconds have passed since the thread started, or when any request throws; in that case the
 * stack trace is printed and the thread ends.
 */
package vpn.vpnpro.vpnbrowser.utils

import java.io.DataOutputStream
import java.net.URL

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

class HandlerUpload(var url: URL) :
    Thread() {
    override fun run() {
        // 1024 * 150 = 153,600 bytes per request, counted below as 150 KB.
        val len = 1024 * 150
        val buffer = ByteArray(len)
        val t1 = System.currentTimeMillis()
        try {
            do {
                // Open a HTTP urlConnection connection
                val conn = url.openConnection() as HttpsURLConnection
                conn.doOutput = true
                conn.requestMethod = "POST"
                conn.setRequestProperty(
                    "Connection",
                    "Keep-Alive"
                )
                conn.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
                conn.connect()
                val bos =
                    DataOutputStream(conn.outputStream)
                bos.write(buffer, 0, len)
                bos.flush()
                // Reading the response code waits for the server's reply, so a chunk is counted
                // only after the request completes.
                conn.responseCode
                HttpUploadTest.uploadedKByte += (len / 1024.0).toInt()
                val t2 = System.currentTimeMillis()
                bos.close()
                conn.disconnect()
                // Checked after counting and closing, so the last request still adds its 150 KB.
                if ((t2 - t1) / 1e3 >= 8) break
            } while (true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
