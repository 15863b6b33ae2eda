/*
 * Shows the browser settings screen: five switches, a home-page row that opens an input dialog,
 * and a themed background. onCreate binds the views and attaches a listener object to each switch.
 * onResume then reads the stored flags and theme color from AppController.sharedPreference and
 * pushes them into the views. The switches already have their listeners when onResume sets
 * isChecked, so a restored value that differs from the current one fires that listener. Only six
 * exact color strings are recognized; any other stored value leaves the layout's own colors.
 */
package vpn.vpnpro.vpnbrowser.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.google.android.material.switchmaterial.SwitchMaterial
import listener.AdBlockListener
import listener.CookiesListener
import listener.DialogCancelListener
import listener.DialogSubmitListener
import listener.JavaScriptListener
import listener.LoadImageListener
import listener.ViewportListener
import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R

class BrowserSettings : AppCompatActivity(), View.OnClickListener {

    lateinit var rlHomePage: RelativeLayout
    lateinit var toolbar: Toolbar
    lateinit var swJavaScript: SwitchMaterial
    lateinit var adBlock: SwitchMaterial
    lateinit var swLoadImage: SwitchMaterial
    lateinit var smViewport: SwitchMaterial
    lateinit var cmAccpCookies: SwitchMaterial
    lateinit var svbackGround: NestedScrollView

    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun onClick(v: View?) {
        // Only the home-page row registers this activity as its click listener, so every other id
        // is ignored.
        when (v!!.id) {
            R.id.rlHomePage -> {

                // The dialog is created first so the same instance can be handed to both button
                // listeners before it is shown.
                val mAlertDialog = AlertDialog.Builder(this).create()
                val mView: View =
                    layoutInflater.inflate(R.layout.custom_dialog, null)
                val edtComment =
                    mView.findViewById<TextView>(R.id.edt_comment)
                val buttonSubmit = mView.findViewById<Button>(R.id.buttonSubmit)
                val buttonCancel = mView.findViewById<Button>(R.id.buttonCancel)

                // The input field starts out holding the text of the R.string.google resource.
                edtComment.text = resources.getString(R.string.google)


                buttonCancel.setOnClickListener(DialogCancelListener(mAlertDialog))


                buttonSubmit.setOnClickListener(DialogSubmitListener(mAlertDialog))

                // The custom layout has to be set before show for it to appear as the dialog's
                // content.
                mAlertDialog.setView(mView)
                mAlertDialog.show()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_settings)


        rlHomePage = findViewById(R.id.rlHomePage)
        toolbar = findViewById(R.id.toolbar)
        swJavaScript = findViewById(R.id.smjavascript)
        swLoadImage = findViewById(R.id.smLoadimage)
        smViewport = findViewById(R.id.smViewport)
        cmAccpCookies = findViewById(R.id.cmAccpCookies)
        svbackGround = findViewById(R.id.svbackGround)
        adBlock = findViewById(R.id.Adblock)
        toolbar = findViewById(R.id.toolbar)

        rlHomePage.setOnClickListener(this)

        // Each listener is passed as an object without being constructed, so the same instance is
        // used every time this screen is created.
        swJavaScript.setOnCheckedChangeListener(JavaScriptListener)

        adBlock.setOnCheckedChangeListener(AdBlockListener)

        swLoadImage.setOnCheckedChangeListener(LoadImageListener)

        smViewport.setOnCheckedChangeListener(ViewportListener)

        cmAccpCookies.setOnCheckedChangeListener(CookiesListener)
        setSupportActionBar(toolbar)
        // The up arrow is turned into a back press by onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {

            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Every flag defaults to false when its key has never been written. Each key must match
        // the stored one exactly, including case; the ad blocking key is Adblock.
        val colorcode: String? = AppController.sharedPreference!!.getString("THEME_COLOR", null)
        val isJavaScriptChecked = AppController.sharedPreference!!.getBoolean("JAVA_SCRIPT_MODE", false)
        val isLoadImageChecked = AppController.sharedPreference!!.getBoolean("LOAD_IMAGE", false)
        val isviewportChecked = AppController.sharedPreference!!.getBoolean("VIEWPORT", false)
        val iscookiesChecked = AppController.sharedPreference!!.getBoolean("COOKIES", false)
        val isADBlockChecked = AppController.sharedPreference!!.getBoolean("Adblock", false)


        // CompoundButton only notifies its listener when the checked value actually changes. A
        // switch that already matches its stored flag stays silent.
        swJavaScript.isChecked = isJavaScriptChecked

        swLoadImage.isChecked = isLoadImageChecked

        smViewport.isChecked = isviewportChecked

        cmAccpCookies.isChecked = iscookiesChecked

        adBlock.isChecked = isADBlockChecked


        // A null color skips theming entirely. The when compares exact strings, so #0246B0 in
        // upper case matches no branch and nothing is recolored.
        if (colorcode != null) {
            when (colorcode) {

                "#0246b0" -> {
                    Log.e("Colrcode", colorcode)
                    svbackGround.setBackgroundColor(Color.parseColor("#0246b0"))
                    toolbar.setBackgroundColor(Color.parseColor("#0246b0"))
                    val window = window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint
                    // statusBarColor itself.
                    window.statusBarColor = Color.parseColor(colorcode)
                }
                "#ea7600" -> {
                    svbackGround.setBackgroundColor(Color.parseColor("#ea7600"))
                    toolbar.setBackgroundColor(Color.parseColor("#ea7600"))

                    // Exceptions from the status bar calls are printed and swallowed, so the
                    // backgrounds already set above stay applied.
                    try {
                        val window = window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor(colorcode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                "#b5044a" -> {
                    // This branch updates the status bar without a try block, so an exception
                    // there propagates out of onResume.
                    svbackGround.setBackgroundColor(Color.parseColor("#b5044a"))
                    toolbar.setBackgroundColor(Color.parseColor("#b5044a"))
                    val window = window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = Color.parseColor(colorcode)

                }
                "#008d07" -> {
                    // The scroll view and toolbar change color before the guarded status bar
                    // update.
                    svbackGround.setBackgroundColor(Color.parseColor("#008d07"))
                    toolbar.setBackgroundColor(Color.parseColor("#008d07"))

                    try {
                        val window = window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor(colorcode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                "#455a64" -> {

                    // The same guarded sequence applies here: backgrounds first, then the status
                    // bar inside try.
                    svbackGround.setBackgroundColor(Color.parseColor("#455a64"))
                    toolbar.setBackgroundColor(Color.parseColor("#455a64"))

                    try {
                        val window = window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor(colorcode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                "#512da8" -> {

                    // This is the last recognized color; any other string reaching the when
                    // changes nothing.
                    svbackGround.setBackgroundColor(Color.parseColor("#512da8"))
                    toolbar.setBackgroundColor(Color.parseColor("#512da8"))

                    try {
                        val window = window
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.parseColor(colorcode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }


    }

}
