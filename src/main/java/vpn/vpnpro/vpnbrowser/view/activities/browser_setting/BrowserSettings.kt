/*
 * Presents the browser settings screen, where each switch mirrors one boolean key in the shared
 * preferences held by AppController. onCreate binds the views and attaches listeners, and each
 * listener writes its switch's new state back under that key. onResume then reads every key again,
 * with false as the default, and sets the switches to match. It also paints the screen, toolbar
 * and status bar with the color stored under THEME_COLOR, if one is stored. Tapping the home-page
 * row opens a small dialog.
 */
package vpn.vpnpro.vpnbrowser.view.activities.browser_setting

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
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
import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.utils.Constant

class BrowserSettings : AppCompatActivity(), View.OnClickListener {
    private lateinit var adBlock: SwitchMaterial
    lateinit var swJavaScript: SwitchMaterial
    private lateinit var swLoadImage: SwitchMaterial
    lateinit var smViewport: SwitchMaterial
    private lateinit var rlHomePage: RelativeLayout
    private lateinit var cmAccpCookies: SwitchMaterial
    private lateinit var svbackGround: NestedScrollView
    private lateinit var toolbar: Toolbar

    /**
     * init must run before listener and setSupportActionBar because both use the lateinit views it
     * assigns. Once a toolbar is set as the action bar, supportActionBar is not null, so the up
     * arrow can be enabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser_settings)
        init()
        listener()
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Looks up every view from activity_browser_settings; a lateinit field read before this runs
     * throws UninitializedPropertyAccessException.
     */
    private fun init() {
        rlHomePage = findViewById(R.id.rlHomePage)
        toolbar = findViewById(R.id.toolbar)
        swJavaScript = findViewById(R.id.smjavascript)
        swLoadImage = findViewById(R.id.smLoadimage)
        smViewport = findViewById(R.id.smViewport)
        cmAccpCookies = findViewById(R.id.cmAccpCookies)
        svbackGround = findViewById(R.id.svbackGround)
        adBlock = findViewById(R.id.Adblock)
        toolbar = findViewById(R.id.toolbar)
    }

    /**
     * Every switch listener follows the same pattern: it stores the checked state b under its own
     * Constant key with apply(), which commits the write asynchronously.
     */
    private fun listener() {
        rlHomePage.setOnClickListener(this)
        swJavaScript.setOnCheckedChangeListener { _, b ->
            if (!b) {
                AppController.sharedPreferenceEditor
                    .putBoolean(Constant.JAVA_SCRIPT_MODE, false).apply()
            } else {
                AppController.sharedPreferenceEditor.putBoolean(
                    Constant.JAVA_SCRIPT_MODE,
                    true
                ).apply()
            }
        }
        adBlock.setOnCheckedChangeListener { _, b ->
            if (!b) {
                AppController.sharedPreferenceEditor.putBoolean(
                    Constant.AdBLOCK,
                    false
                ).apply()
            } else {
                AppController.sharedPreferenceEditor.putBoolean(
                    Constant.AdBLOCK,
                    true
                ).apply()
            }
        }

        swLoadImage.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                AppController.sharedPreferenceEditor
                    .putBoolean(Constant.LOAD_IMAGE, false).apply()
            } else {
                AppController.sharedPreferenceEditor.putBoolean(
                    Constant.LOAD_IMAGE,
                    true
                ).apply()
            }
        }
        smViewport.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                AppController.sharedPreferenceEditor.putBoolean(Constant.VIEWPORT, false).apply()
            } else {
                AppController.sharedPreferenceEditor.putBoolean(Constant.VIEWPORT, true).apply()
            }
        }
        cmAccpCookies.setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                AppController.sharedPreferenceEditor.putBoolean(Constant.COOKIES, false).apply()
            } else {
                AppController.sharedPreferenceEditor.putBoolean(Constant.COOKIES, true).apply()
            }
        }
    }

    /**
     * Only rlHomePage is registered with this listener, so every other id falls through the when
     * and is ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlHomePage -> dialog()
        }
    }

    /**
     * Builds an AlertDialog from the custom_dialog layout, which is inflated without a parent
     * because the dialog supplies its own.
     */
    private fun dialog() {
        val dialog = AlertDialog.Builder(this).create()
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.custom_dialog, null)
        val etComments = dialogLayout.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogLayout.findViewById<Button>(R.id.buttonSubmit)
        val btnCancel = dialogLayout.findViewById<Button>(R.id.buttonCancel)
        // The text field starts with the google string resource as its value.
        etComments.text = resources.getString(R.string.google)
        // Submit and Cancel both just dismiss the dialog.
        btnCancel.setOnClickListener { view -> dialog.dismiss() }
        btnSubmit.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(dialogLayout)
        dialog.show()
    }


    /**
     * Runs after onCreate, so the listeners are already attached when the switches are set below.
     */
    override fun onResume() {
        super.onResume()

        // A null result means no theme is stored, and the default colors from the layout stay in
        // place.
        val theme = AppController.sharedPreference!!.getString("THEME_COLOR", null)
        val javaScriptVal = AppController.sharedPreference!!.getBoolean(
            Constant.JAVA_SCRIPT_MODE,
            false
        )
        val loadImageVal = AppController.sharedPreference!!.getBoolean(
            Constant.LOAD_IMAGE, false
        )
        val viewportVal = AppController.sharedPreference!!.getBoolean(Constant.VIEWPORT, false)
        val cookiesVal = AppController.sharedPreference!!.getBoolean(Constant.COOKIES, false)
        val adVal = AppController.sharedPreference!!.getBoolean(Constant.AdBLOCK, false)
        // A switch whose value changes here fires its listener, which writes the same value back
        // to preferences. For example, a stored true on an unchecked swJavaScript rewrites
        // JAVA_SCRIPT_MODE as true.
        swJavaScript.isChecked = javaScriptVal
        swLoadImage.isChecked = loadImageVal
        smViewport.isChecked = viewportVal
        cmAccpCookies.isChecked = cookiesVal
        adBlock.isChecked = adVal

        // The one stored string is parsed three times, once each for the scroll view, the toolbar
        // and the status bar.
        if (theme != null) {
            svbackGround.setBackgroundColor(Color.parseColor(theme))
            toolbar.setBackgroundColor(Color.parseColor(theme))

            // Any exception from the status-bar step is caught and printed, and the background and
            // toolbar colors set above are kept.
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.parseColor(theme)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow arrives as android.R.id.home and is handled as a back press.
        if (id == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the incoming configuration and replaces its font scale before the base context is
     * attached.
     */
    override fun attachBaseContext(newBase: Context?) {
        val override =
            Configuration(newBase?.resources?.configuration)
        // Pinning fontScale to 1.0 makes this screen ignore the system font-size setting.
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
        super.attachBaseContext(newBase)
    }

}
