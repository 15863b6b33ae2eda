/*
 * Shows the browser home screen: a search field, a four-column grid of fixed shortcut entries, and
 * toolbar icons for voice input and settings. onCreate binds the views and wires the listeners
 * once. onResume reapplies the theme color and dark-mode flag from AppController.sharedPreference
 * each time the screen comes back to the foreground. The microphone icon starts a speech
 * recognizer from onClick, and its answer arrives in onActivityResult. That method forwards every
 * recognized string to ShowBroswer and puts the first one into the search field.
 */
package vpn.vpnpro.vpnbrowser.view

import adapter.ProductAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listener.EditorActionListener
import java.util.Locale
import model.Product
import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R

class BrowserActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var editText: EditText
    lateinit var toolbar: Toolbar
    lateinit var ivSetting: ImageView
    lateinit var ivSpeak: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var products: List<Product>
    lateinit var clBrowser: ConstraintLayout

    companion object {
        /**
         * Request code sent with the speech recognition request in onClick.
         */
        private const val REQ_CODE_SPEECH_INPUT = 0
    }

    override fun onClick(v: View?) {

        // Only the two icons register this activity as their click listener in onCreate. Any other
        // id falls through both branches and does nothing.
        if (v!!.id == R.id.ivSpeak) {

            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // The recognizer language follows the device locale as a BCP 47 tag, for example
            // en-US.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.app_name))


            // If no installed app handles ACTION_RECOGNIZE_SPEECH, startActivityForResult throws
            // ActivityNotFoundException. A short toast is shown instead of letting the activity
            // crash.
            try {
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
            }


        } else if (v.id == R.id.ivSetting) {
            startActivity(Intent(this@BrowserActivity, BrowserSettings::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        editText = findViewById(R.id.editText)
        toolbar = findViewById(R.id.toolbar)
        ivSpeak = findViewById(R.id.ivSpeak)
        ivSetting = findViewById(R.id.ivSetting)
        recyclerView = findViewById(R.id.recyclerView)
        clBrowser = findViewById(R.id.clBroswer)
        val tvheading: TextView = findViewById(R.id.tvheading)


        recyclerView.setHasFixedSize(true)
        // Four columns, so the eight shortcut entries added below fill exactly two rows.
        recyclerView.layoutManager = GridLayoutManager(this, 4)

        /*CREATING AN ARRAYLIST TO ADD PRODUCTS OBJECTS*/
        products = ArrayList()

        //enabling the toolbar to add arrow
        setSupportActionBar(toolbar)
        // The up arrow enabled here is turned into a back press by onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        /*ADDING SOME PRODUCTS*/
        (products as ArrayList<Product>).add(Product("Twitter", R.drawable.ic_twitter))
        (products as ArrayList<Product>).add(Product("Whatsapp", R.drawable.ic_whatsapp))
        (products as ArrayList<Product>).add(Product("Linkedin", R.drawable.ic_linkedin))
        (products as ArrayList<Product>).add(Product("Facebook", R.drawable.ic_facebook))
        (products as ArrayList<Product>).add(Product("Blogger", R.drawable.ic_blogger))
        (products as ArrayList<Product>).add(Product("Instagram", R.drawable.ic_instagram))
        (products as ArrayList<Product>).add(Product("Pinterest", R.drawable.ic_pinterest))
        (products as ArrayList<Product>).add(Product("Skype", R.drawable.ic_skype))

        /*CRETING OUR APTAPTER*/
        val adapter = ProductAdapter(this, products as ArrayList<Product>)
        recyclerView.adapter = adapter

        // Keyboard actions in the search field go to EditorActionListener, which is built with
        // this activity.
        editText.setOnEditorActionListener(EditorActionListener(this))

        ivSpeak.setOnClickListener(this)
        ivSetting.setOnClickListener(this)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {

            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Null means nothing is stored under THEME_COLOR, and the layout keeps its own background.
        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as a
        // value without the leading #.
        val colorcode: String? = AppController.sharedPreference!!.getString("THEME_COLOR", null)

        if (colorcode != null) {
            Log.e("Colrcode", colorcode)

            clBrowser.setBackgroundColor(Color.parseColor(colorcode))
            val window = window
            // The window only paints statusBarColor itself once FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor(colorcode)

        } else Log.d("TAG", "onResume: ")

        // This check runs after the theme block. When both are set, black replaces the theme
        // background, while the status bar keeps the theme color.
        val isDarkModeChecked = AppController.sharedPreference!!.getBoolean("DARK_MODE_VALUE", false)

        if (isDarkModeChecked) {
            clBrowser.setBackgroundColor(Color.parseColor("#000000"))
            // The white tint keeps both icons visible against the black background.
            ivSpeak.drawable.setTint(ContextCompat.getColor(this, R.color.colorWhite))
            ivSetting.drawable.setTint(ContextCompat.getColor(this, R.color.colorWhite))

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed recognition returns a code other than RESULT_OK, or no data, and
        // leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {

            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Log.e("stringvalue", result.toString())
            val intent = Intent(this, ShowBroswer::class.java)
            // The whole list of candidate strings is passed on, not just the first one.
            intent.putExtra("BROWSER_DATA", result)
            startActivity(intent)

            editText.setText("")
            editText.append(data.toString())

            // The field ends up holding the first recognized string. result!! throws
            // NullPointerException if the EXTRA_RESULTS extra is absent.
            editText.setText(result!![0])
            editText.requestFocus()
            editText.isFocusableInTouchMode = true


        }

    }
}
