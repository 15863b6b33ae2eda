/*
 * Shows a search screen with a four-column grid of shortcut tiles, a text field, a voice-input
 * button and a settings button. Typed text is sent to ShowBroswer under the "SEARCH_VALUE" extra
 * when the keyboard's Done action fires. Recognized speech is sent under "BROWSER_DATA". onCreate
 * inflates the binding before initializeAll and allListener run, because both reach views through
 * it. Each onResume reapplies the stored theme colour, and when dark mode is on it then turns the
 * background black and tints the two icons white.
 */
package vpn.vpnpro.vpnbrowser.view.activities.browser_activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.databinding.ActivityBrowserBinding
import vpn.vpnpro.vpnbrowser.model.Product
import vpn.vpnpro.vpnbrowser.utils.Constant
import vpn.vpnpro.vpnbrowser.view.ShowBroswer
import vpn.vpnpro.vpnbrowser.view.activities.browser_setting.BrowserSettings

class BrowserActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityBrowserBinding
    /**
     * Nullable, but initializeAll fills it before any use, which is why the later reads use !!.
     */
    private var productList: MutableList<Product>? = null
    lateinit var recyclerView: RecyclerView
    private lateinit var clBrowser: ConstraintLayout
    private lateinit var tvHeading: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView, because the findViewById calls inside would return null
        // before the layout is attached.
        initializeAll()
        allListener()
    }

    private fun initializeAll() {
        recyclerView = findViewById(R.id.recyclerView)
        clBrowser = findViewById(R.id.clBroswer)
        tvHeading = findViewById(R.id.tvheading)
        // Tells RecyclerView that item changes never resize the list itself, so it can skip a full
        // layout pass.
        recyclerView.setHasFixedSize(true)
        // With four columns, the eight tiles added below form two rows of four.
        val layoutManager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = layoutManager
        productList = ArrayList()
        // supportActionBar only returns this toolbar once it is installed here, so the !! on the
        // next line depends on this call coming first.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Order matters: ProductAdapter picks each tile's destination by its index, so reordering
        // or inserting entries here must be matched there.
        productList!!.add(Product("Twitter", R.drawable.ic_twitter))
        productList!!.add(Product("Whatsapp", R.drawable.ic_whatsapp))
        productList!!.add(Product("Linkedin", R.drawable.ic_linkedin))
        productList!!.add(Product("Facebook", R.drawable.ic_facebook))
        productList!!.add(Product("Blogger", R.drawable.ic_blogger))
        productList!!.add(Product("Instagram", R.drawable.ic_instagram))
        productList!!.add(Product("Pinterest", R.drawable.ic_pinterest))
        productList!!.add(Product("TikTok", R.drawable.ic_tiktok_icon))
        val adapter = ProductAdapter(this, productList!!)
        recyclerView.adapter = adapter



        // Only the Done action is consumed by returning true; any other action returns false and
        // falls through to the default handling.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val intent = Intent(this, ShowBroswer::class.java)
                intent.putExtra("SEARCH_VALUE", binding.editText.text.toString())
                startActivity(intent)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun allListener() {
        binding.ivSpeak.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)
    }

    /**
     * Showing speech input dialog
     */
    private fun promptSpeechInput() {
        // Asks for free-form recognition in the device's default locale, passed as a language tag,
        // with the app name as the dialog prompt.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.app_name))
        // If no installed activity handles speech recognition, a short toast is shown instead of
        // letting the exception escape.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                applicationContext,
                getString(R.string.speech_not_supported),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Receiving speech input
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled dialog or a missing result intent does nothing, and the field keeps its old
        // text.
        if (resultCode == RESULT_OK && null != data) {
            val result = data
                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Log.e("stringvalue", result.toString() + "")
            // The full list of recognized candidates goes to ShowBroswer, while the field ends up
            // showing only the first candidate.
            val intent = Intent(this, ShowBroswer::class.java)
            intent.putExtra("BROWSER_DATA", result)
            startActivity(intent)
            binding.editText.setText("")
            binding.editText.append(data.toString())
            binding.editText.setText(result!![0])
            binding.editText.requestFocus()
            binding.editText.isFocusableInTouchMode = true
        }
    }


    /**
     * Clicks from any other view are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.ivSpeak) {
            promptSpeechInput()
        } else if (v.id == R.id.ivSetting) {
            startActivity(Intent(this, BrowserSettings::class.java))
        }

    }

    /**
     * Forces a font scale of 1.0 so the system font-size setting does not enlarge this screen's
     * text. The override is applied before super.attachBaseContext, because it has to be set
     * before resources are first read.
     */
    override fun attachBaseContext(newBase: Context?) {
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for the speech dialog.
         */
        const val REQ_CODE_SPEECH_INPUT = 0
    }

    /**
     * Runs on every resume, so a theme or dark-mode change made in BrowserSettings shows up on
     * return.
     */
    override fun onResume() {
        super.onResume()

        val themeColor: String? = AppController.sharedPreference!!
            .getString("THEME_COLOR", null)

        if (themeColor != null) {
            Log.e("Colrcode", "" + themeColor)
            // Color.parseColor throws on a string it cannot parse, so the stored value has to be a
            // colour string such as #RRGGBB.
            clBrowser.setBackgroundColor(Color.parseColor(themeColor))

            // The window must draw its own system bar backgrounds for statusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(themeColor)

        } else {
            Log.d("TAG", "onResume: ")
        }
        val sharedPreference: SharedPreferences? = AppController.sharedPreference
        // Checked after the theme colour, so with dark mode on, the black background wins over the
        // theme. The status bar keeps the theme colour.
        if
                (sharedPreference!!.getBoolean(
                Constant.DARK_MODE_VALUE, false
            )) {
            clBrowser.setBackgroundColor(Color.parseColor("#000000"))
            DrawableCompat.setTint(
                binding.ivSpeak.drawable,
                ContextCompat.getColor(this, R.color.colorWhite)
            )
            DrawableCompat.setTint(
                binding.ivSetting.drawable,
                ContextCompat.getColor(this, R.color.colorWhite)
            )

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow, enabled in initializeAll, behaves like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
