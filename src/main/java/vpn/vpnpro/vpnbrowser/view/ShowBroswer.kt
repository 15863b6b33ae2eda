package vpn.vpnpro.vpnbrowser.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.databinding.ActivityShowBroswerBinding
import vpn.vpnpro.vpnbrowser.database.DatabaseClient
import vpn.vpnpro.vpnbrowser.utils.Constant
import vpn.vpnpro.vpnbrowser.utils.MyWebViewClient
import vpn.vpnpro.vpnbrowser.utils.NetworkState
import vpn.vpnpro.vpnbrowser.utils.Task

class ShowBroswer : AppCompatActivity() {
    lateinit var binding: ActivityShowBroswerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowBroswerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.progressBar.setMax(100)
        binding.progressBar.visibility = View.VISIBLE
        // On recreation the saved page state is restored first; the settings and progress client
        // below are applied on every creation.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.setSupportMultipleWindows(false)
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.setBackgroundColor(Color.WHITE)

        binding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.setProgress(newProgress)
                // The bar is shown for any progress below 100 and hidden only at exactly 100.
                if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        })
        binding.webView.setWebViewClient(MyWebViewClient())
        // The activity must be started with extras, or this throws.
        val extra = intent.extras!!
        val speechResults = intent.getSerializableExtra("BROWSER_DATA") as ArrayList<*>?
        val searchValue = extra.getString("SEARCH_VALUE")
        val socialMedia = extra.getString("SOCIAL_MEDIA")
        if (searchValue!=null){
            binding.webAddressEditText.setText(searchValue)
        }
        else if (socialMedia!=null){
            binding.webAddressEditText.setText(socialMedia)
        }
        else{
            // This is reached only when neither string extra is present. BROWSER_DATA must then be
            // a non-empty list whose first item is text, or this line throws.
            binding.webAddressEditText.setText(speechResults!!.get(0) as CharSequence?)
        }
        binding.search.setOnClickListener {
            try {
                // The search button repeats the initial flow, but it always uses a Google search,
                // even when the screen was opened from SOCIAL_MEDIA.
                if (!NetworkState.connectionAvailable(this)) {
                    Toast.makeText(this, R.string.check_connection, Toast.LENGTH_SHORT).show()
                } else {
                    val imm = getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.webAddressEditText.windowToken, 0)
                    if (binding.webAddressEditText.text.toString().trim()
                            .contains(".")
                    ) {
                        // Whether or not the text contains a dot, the trimmed text is
                        // percent-encoded into the query. For example, "a b" becomes q=a%20b.
                        binding.webView.loadUrl(
                            "https://www.google.com/search?q="+Uri.encode(binding.webAddressEditText.text.toString()
                                .trim())
                        )
                        saveTask()
                    } else {
                        binding.webView.loadUrl(
                            "https://www.google.com/search?q="+Uri.encode(binding.webAddressEditText.text.toString()
                                .trim())
                        )
                    saveTask()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This runs once during creation to load the starting text. Any exception is printed, and
        // the screen stays open.
        try {
            if (!NetworkState.connectionAvailable(this)) {
                Toast.makeText(this, R.string.check_connection, Toast.LENGTH_SHORT).show()
            } else {
                val imm = getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.webAddressEditText.windowToken, 0)
                if (socialMedia!=null){
                    if (binding.webAddressEditText.text.toString().trim().contains(".")) {
                        binding.webView.loadUrl("https://"+binding.webAddressEditText.text.toString().trim())
                        saveTask()
                    } else {
                        binding.webView.loadUrl("https://"+binding.webAddressEditText.text.toString().trim())
                        saveTask()
                    }
                }else{
                    if (binding.webAddressEditText.text.toString().trim().contains(".")) {
                        binding.webView.loadUrl( "https://www.google.com/search?q="+
                                Uri.encode(binding.webAddressEditText.text.toString().trim()))
                        saveTask()
                    } else {
                        binding.webView.loadUrl( "https://www.google.com/search?q="+
                                Uri.encode(binding.webAddressEditText.text.toString().trim()))
                        saveTask()
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.backArrow.setOnClickListener {
            // The arrows do nothing when the WebView has no history in that direction.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }
        binding.forwardArrow.setOnClickListener {
            if (binding.webView.canGoForward()) {
                binding.webView.goForward()
            }
        }
        binding.stop.setOnClickListener { binding.webView.stopLoading() }
        binding.refresh.setOnClickListener { binding.webView.reload() }
        binding.home.setOnClickListener {
            // Home clears the address field and loads the Google page without saving a history
            // entry.
            binding.webAddressEditText.getText().clear()
            binding.webView.loadUrl("http://google.com")
        }
        // Each flag defaults to false when it is missing. These flags are read only after the
        // initial load has been requested, and sharedPreference must already be set or the !!
        // throws.
        val javaScriptMode = AppController.sharedPreference!!.getBoolean(Constant.JAVA_SCRIPT_MODE, false)
         val loadImage = AppController.sharedPreference!!.getBoolean(Constant.LOAD_IMAGE, false)
         val viewPort = AppController.sharedPreference!!.getBoolean(Constant.VIEWPORT, false)
        val thirdpartyCookies= AppController.sharedPreference!!.getBoolean(Constant.COOKIES, false)

        Log.e("lloadimage", javaScriptMode.toString())
        Log.e("lloadimage", loadImage.toString())
        Log.e("lloadimage", viewPort.toString())



        if (javaScriptMode){
            binding.webView.settings.javaScriptEnabled=true
        }
        if (loadImage){
            binding.webView.settings.domStorageEnabled=true
        }

        if (viewPort){
            // Sets an initial scale of 1 percent together with overview mode and wide viewport.
            binding.webView.setInitialScale(1)
            binding.webView.settings.loadWithOverviewMode=true
            binding.webView.settings.useWideViewPort=true
        }

        if (thirdpartyCookies){
            // Third-party cookies are enabled for this WebView only when the COOKIES flag is true.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView,true)
        }

        binding.showdata.setOnClickListener {
            startActivity(Intent(this@ShowBroswer,ShowDatabaseActivity::class.java))
        }
    }

    // Stores the entered address in the history database
    private fun saveTask() {
        // The trim also strips control characters, because every character up to a space is
        // removed from both ends.
        val searchValue = binding.webAddressEditText.text.toString().trim { it <= ' ' }
        val uri = "http://${binding.webAddressEditText.text.toString().trim { it <= ' ' }}.com"
        // Empty input marks the field with an error and returns before anything is written.
        if (searchValue.isEmpty()) {
            binding.webAddressEditText.error = "Enter web address"
            binding.webAddressEditText.requestFocus()
            return
        }
        if (uri.isEmpty()) {
            binding.webAddressEditText.error = "Enter web address"
            binding.webAddressEditText.requestFocus()
            return
        }

        // The insert runs on AsyncTask's background thread so the database is not touched on the
        // UI thread. It holds a reference to the activity for the database context.
        class SaveTask : AsyncTask<Void?, Void?, Void?> {
            var activity: ShowBroswer
            var sTask: String
            var desc : String

            internal constructor(sTask: String, desc : String, browser: ShowBroswer) {
                activity = browser
                this.sTask = sTask
                this.desc = desc
            }
            override fun doInBackground(vararg voids: Void?): Void? {
                val task = Task()
                task.task = sTask
                task.desc = desc
                // Each saved entry starts unfinished, with the trimmed text as the task and the
                // .com address as the description.
                task.isFinished = false
                // getInstance must return non-null or the !! throws; if taskDao returns null, the
                // insert is skipped.
                DatabaseClient.getInstance(activity)!!
                    .appDatabase
                    .taskDao()?.insert(task)
                return null
            }

        }
        SaveTask(searchValue, uri, this).execute()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity finishes tearing down.
        binding.webView.destroy()
        super.onDestroy()
    }


    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }
    override fun attachBaseContext(newBase: Context?) {
        val config = newBase?.resources?.configuration
        val overrideConfiguration = Configuration(config)
        // This keeps text at a fixed 1.0 font scale, as in the rating screen.
        overrideConfiguration.fontScale = 1.0f
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }


}
