/*
 * Runs an in-app browser screen. It inflates the layout, checks that each required child view
 * exists, and hands them to J3_2, whose fields the rest of the class reads back through casts.
 * onCreate configures the WebView and picks the starting text from the intent extras. When a
 * network is active, it also loads a URL built from that text and calls startSearch. Toolbar views
 * get ClickListener instances that differ only by integer flags 0 to 6. Stored preferences then
 * adjust JavaScript, DOM storage, viewport and third-party cookies, and the lifecycle overrides
 * forward pause, resume and destroy to the WebView while switching the shared AppState.tag and
 * AdConfig.isShown values.
 */
package vpn.vpnpro.vpnbrowser.view.activities

import browser.ClickListener
import browser.SearchTask
import browser.WebChromeHandler
import web.WebClient
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.J3_2
import dagger.hilt.android.AndroidEntryPoint
import base.BaseActivity
import ads.AdConfig
import java.util.ArrayList
import javax.inject.Inject
import state.AppState
import vpn.vpnpro.vpnbrowser.R

@AndroidEntryPoint
class ShowBroswer : BaseActivity() {
                /**
                 * defaultFlag is the ClickListener flag given to the search icon, while the other
                 * toolbar buttons use 1 through 6.
                 */
                companion object {
                const val defaultFlag = 0
                }
                /**
                 * Assigned in onCreate before anything reads it; startSearch and the pause, resume
                 * and destroy overrides all read it, so reaching them before onCreate would throw
                 * UninitializedPropertyAccessException.
                 */
                lateinit var binding: J3_2

                /**
                 * Filled by Hilt during super.onCreate; onCreate reads the JAVA_SCRIPT_MODE,
                 * LOAD_IMAGE, VIEWPORT and COOKIES flags from it, each false when absent.
                 */
                @Inject
                lateinit var sharedPref: SharedPreferences

                override fun onCreate(savedInstanceState: Bundle?) {
                            super.onCreate(savedInstanceState)
                            // Inflated without a parent, so the returned root is itself the
                            // LinearLayout later set as the content view.
                            val root = layoutInflater.inflate(2131558433, null, false)
                            // Every required view is looked up in turn; the first missing one aborts with its resource name
                            fun missingView(id: Int): Nothing =
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                                )
                            val backArrow = ViewBindings.findChildViewById(root, 2131361982) as AppCompatImageButton?
                                ?: missingView(2131361982)
                            val forwardArrow = ViewBindings.findChildViewById(root, 2131362265) as AppCompatImageButton?
                                ?: missingView(2131362265)
                            val home = ViewBindings.findChildViewById(root, 2131362304) as AppCompatImageButton?
                                ?: missingView(2131362304)
                            val progressBar = ViewBindings.findChildViewById(root, 2131362604) as ProgressBar?
                                ?: missingView(2131362604)
                            val refresh = ViewBindings.findChildViewById(root, 2131362630) as AppCompatImageButton?
                                ?: missingView(2131362630)
                            val search = ViewBindings.findChildViewById(root, 2131362672) as AppCompatImageView?
                                ?: missingView(2131362672)
                            val showdata = ViewBindings.findChildViewById(root, 2131362719) as AppCompatImageButton?
                                ?: missingView(2131362719)
                            val stop = ViewBindings.findChildViewById(root, 2131362787) as AppCompatImageButton?
                                ?: missingView(2131362787)
                            val searchText = ViewBindings.findChildViewById(root, 2131362932) as EditText?
                                ?: missingView(2131362932)
                            val webView = ViewBindings.findChildViewById(root, 2131362933) as WebView?
                                ?: missingView(2131362933)
                            // This child is only checked for presence; it is not passed to J3_2.
                            if (ViewBindings.findChildViewById(root, 2131362934) as RelativeLayout? == null) {
                                missingView(2131362934)
                            }
                            // The argument order must match J3_2's constructor: several arguments
                            // share a type, so swapping two of them would still compile but wire
                            // the wrong button.
                            binding = J3_2(
                                root as LinearLayout, backArrow, forwardArrow, home, progressBar,
                                refresh, search, showdata, stop, searchText, webView
                            )
                            setContentView(binding.a as LinearLayout)
                            // onDestroy sets these back to "Main Screen" and true, so these values
                            // mark the time this screen is alive.
                            AppState.tag = "ShowBrowser"
                            AdConfig.isShown = false
                        (binding.e as ProgressBar).max = 100
                        (binding.e as ProgressBar).visibility = View.VISIBLE
                    // Saved state is restored first; the settings, the chrome client and the web
                    // view client are applied on every create.
                    if (savedInstanceState != null) {
                                (binding.k as WebView).restoreState(savedInstanceState)
                    }
                                (binding.k as WebView).settings.javaScriptEnabled = true
                                (binding.k as WebView).settings.useWideViewPort = true
                                (binding.k as WebView).settings.loadWithOverviewMode = true
                                (binding.k as WebView).settings.setSupportZoom(true)
                                (binding.k as WebView).settings.setSupportMultipleWindows(true)
                                (binding.k as WebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                                (binding.k as WebView).scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                                (binding.k as WebView).setBackgroundColor(Color.WHITE)
                                (binding.k as WebView).webChromeClient = WebChromeHandler(this)
                            (binding.k as WebView).webViewClient = WebClient()
                // The non-null assertion makes an intent with no extras throw here, before any
                // text is set or page loaded.
                val extras = intent.extras!!
                // The speech list is used only when neither SEARCH_VALUE nor SOCIAL_MEDIA is
                // present; then its first element is taken, so a missing or empty list throws.
                val speechResults =
                        intent.getSerializableExtra("BROWSER_DATA") as ArrayList<String>?
                val searchValue = extras.getString("SEARCH_VALUE")
                val socialMedia = extras.getString("SOCIAL_MEDIA")
                    // SEARCH_VALUE wins over SOCIAL_MEDIA, which wins over the speech list. With
                    // both strings set, the field shows SEARCH_VALUE, yet the load below still
                    // takes the SOCIAL_MEDIA branch because it tests socialMedia, not the field's
                    // source.
                    if (searchValue != null)
                        (binding.j as EditText).setText(searchValue)
                    else if (socialMedia != null)
                        (binding.j as EditText).setText(socialMedia)
                    else
                        (binding.j as EditText).setText(speechResults!![0])
                                (binding.g as AppCompatImageView).setOnClickListener(ClickListener(this,defaultFlag))
                    // Any exception from the connectivity lookup, loadUrl or startSearch is
                    // printed and swallowed, so the button listeners and preference settings below
                    // are still applied.
                    try {
                            val connMgr: ConnectivityManager =
                        this@ShowBroswer.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

                        // activeNetworkInfo is null when no default network is active; then only a
                        // toast appears and neither the load nor startSearch happens.
                        val networkInfo = connMgr.activeNetworkInfo
                        if (networkInfo == null) {
                            Toast.makeText(
                                this@ShowBroswer,
                                R.string.mrd_conenet, Toast.LENGTH_SHORT
                            ).show()
                        } else {

                            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            // Closes the keyboard tied to the search field before the page starts
                            // loading.
                            imm.hideSoftInputFromWindow((binding.j as EditText).windowToken, 0)

                            if (socialMedia != null) {

                                if ((binding.j as EditText).text.toString().trim()
                                        .contains(".")) {
                                    (binding.k as WebView).loadUrl(
                                        "https://" + (binding.j as EditText).text.toString().trim()
                                    )
                                } else {
                                    (binding.k as WebView).loadUrl(
                                        "https://" + (binding.j as EditText).text.toString().trim()
                                    )
                                }
                            } else {
                                // Any other text becomes a query, trimmed and then percent-encoded
                                // by Uri.encode, so "a b" is sent as q=a%20b.
                                if ((binding.j as EditText).text.toString().trim()
                                        .contains(".")) {
                                    (binding.k as WebView).loadUrl(
                                        "https://www.google.com/search?q=" + Uri.encode((binding.j as EditText).text.toString()
                                            .trim())
                                    )
                                } else {
                                    (binding.k as WebView).loadUrl(
                                        "https://www.google.com/search?q=" + Uri.encode((binding.j as EditText).text.toString()
                                            .trim())
                                    )
                                }
                            }
                            // Runs after loadUrl and reads the same field text, so the search task
                            // sees exactly what was just loaded.
                            startSearch()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                        (binding.b as AppCompatImageButton).setOnClickListener(ClickListener(this,1))
                        (binding.c as AppCompatImageButton).setOnClickListener(ClickListener(this,2))
                        (binding.i as AppCompatImageButton).setOnClickListener(ClickListener(this,3))
                        (binding.f as AppCompatImageButton).setOnClickListener(ClickListener(this,4))
                        (binding.d as AppCompatImageButton).setOnClickListener(ClickListener(this,5))


                        // These flags only add settings: false leaves what onCreate set earlier
                        // untouched, so JavaScript, wide viewport and overview mode stay on either
                        // way.
                        val isJavaScriptEnabled =
                        sharedPref.getBoolean("JAVA_SCRIPT_MODE", false)
                    val isLoadImagesEnabled =
                        sharedPref.getBoolean("LOAD_IMAGE", false)
                    val isViewportModeEnabled =
                        sharedPref.getBoolean("VIEWPORT", false)

                    if (isJavaScriptEnabled) {
                                (binding.k as WebView).settings.javaScriptEnabled = true
                    }
                    // LOAD_IMAGE switches on DOM storage; no image-loading setting is changed
                    // here.
                    if (isLoadImagesEnabled) {
                                (binding.k as WebView).settings.domStorageEnabled = true
                    }
                    // Viewport mode adds an initial scale of 1 percent on top of the overview and
                    // wide-viewport settings.
                    if (isViewportModeEnabled) {
                                (binding.k as WebView).setInitialScale(1)
                                (binding.k as WebView).settings.loadWithOverviewMode = true
                                (binding.k as WebView).settings.useWideViewPort = true
                    }
                    // Third-party cookies are accepted for this web view only when the cookies
                    // preference is on.
                    if (sharedPref.getBoolean("COOKIES", false)) {
                        android.webkit.CookieManager.getInstance()
                            .setAcceptThirdPartyCookies(binding.k as WebView, true)
                    }

                    (binding.h as AppCompatImageButton).setOnClickListener(ClickListener(this,6))
                }


                /**
                 * The shared flags are reset first; after destroy() the WebView must not be
                 * touched, so only super.onDestroy() follows.
                 */
                override fun onDestroy() {
                            AppState.tag = "Main Screen"
                            AdConfig.isShown = true
                            (binding.k as WebView).destroy()
                            super.onDestroy()
                }

                /**
                 * Pausing the WebView suspends its page processing while the screen is hidden;
                 * onResume below reverses it.
                 */
                override fun onPause() {
                            (binding.k as WebView).onPause()
                            super.onPause()
                }

                override fun onResume() {
                            (binding.k as WebView).onResume()
                            super.onResume()
                }

                fun startSearch() {
                            val query = (binding.j as EditText).text.toString().trim { it <= ' ' }
                            val url = "http://" + (binding.j as EditText).text.toString().trim { it <= ' ' } +
                                        ".com"
                            // Blank or whitespace-only text marks the field with an error and
                            // requests focus instead of starting a task.
                            if (query.length == 0) {
                                        (binding.j as EditText).error = "Enter web address"
                                        (binding.j as EditText).requestFocus()
                                        return
                            }
                            if (url.length == 0) {
                                        (binding.j as EditText).error = "Enter web address"
                                        (binding.j as EditText).requestFocus()
                                        return
                            }
                            // A new SearchTask is built and executed on each call, so every search
                            // started from onCreate runs its own task.
                            SearchTask(query, url).execute()
                }

                /**
                 * The base configuration is copied, so every other setting such as locale is kept.
                 * Only fontScale is pinned, so system font-size changes do not scale text here.
                 */
                override fun attachBaseContext(newBase: Context?) {
                            val override = Configuration(newBase?.resources?.configuration)
                            override.fontScale = 1.0f // Force default font size
                            // applyOverrideConfiguration must run before this activity's resources
                            // are first used, so it is called ahead of super.attachBaseContext.
                            applyOverrideConfiguration(override)
                            super.attachBaseContext(newBase)
                }

}
