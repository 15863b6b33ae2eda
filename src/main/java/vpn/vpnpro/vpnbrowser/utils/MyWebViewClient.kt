/*
 * Installed on the browser's WebView so that page navigation never leaves for an external app or
 * chooser. Every URL is given back to the WebView to load.
 */
package vpn.vpnpro.vpnbrowser.utils

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps every link the page opens inside this WebView instead of handing it to another app.
 */
class MyWebViewClient : WebViewClient() {
    /**
     * Returning false lets the WebView load the address itself. From API 24 the request variant
     * comes here too through its default body.
     */
    @Deprecated("Kept for API 21-23, which call only this variant")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
