/*
 * Runs the main screen of the VPN browser. It fills two drawer lists with ServerItem entries,
 * passes the chosen entry to the HomeFragment placed in the container, and shows a native ad and a
 * button that opens BrowserActivity. onCreate wires the views, initializes the mobile ads SDK once
 * per process and fills both RecyclerViews. When a network is active and assetsDownloaded is
 * false, it also starts an asset download that reports to AssetDownloadListener. Adapter clicks
 * come back through onPrimaryServerClicked or onFreeServerClicked, which look up the item by
 * position and hand it to serverSelector, while onResume recolors the toolbar, drawers and status
 * bar from a saved theme color.
 */
package vpn.vpnpro.vpnbrowser.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ui.BaseAdActivity
import ui.HomeFragment
import ui.AssetDownloadListener

import com.downloader.PRDownloader
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView

import java.util.ArrayList

import s4.k_2

import adapter.FreeServerAdapter
import adapter.ServerAdapter

import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.NativeAdCallback

import listener.AdEventListener
import listener.FreeServerClickListener
import listener.NavItemListener
import listener.PrimaryServerClickListener
import listener.ServerRefreshListener
import listener.ServerSelector

import model.ServerItem

/**
 * Implements the adapter, navigation, refresh and ad callback interfaces, so those components all
 * call back into this one activity. Every callback dereferences views with !!, so none may arrive
 * before onCreate has assigned them.
 */
class MainActivity : BaseAdActivity(),
    NavItemListener,
    AdEventListener,
    ServerRefreshListener,
    View.OnClickListener,
    FreeServerClickListener,
    PrimaryServerClickListener, NativeAdCallback {

    var homeFragment: HomeFragment? = null
    var serverListRv: RecyclerView? = null
    var serverListRvFree: RecyclerView? = null
    /**
     * Adapter positions index straight into this list in onPrimaryServerClicked, so its order must
     * match what ServerAdapter displays.
     */
    var server_list: ArrayList<ServerItem>? = null
    /**
     * Holds whichever list was last installed in serverListRvFree. That is the free list from
     * onCreate or refreshFreeServers, or the UDP list from refreshUdpServers, and
     * onFreeServerClicked indexes that same list.
     */
    var free_server_list: ArrayList<ServerItem>? = null
    var drawerLayoutRight: DrawerLayout? = null
    /**
     * Points at homeFragment once onCreate runs; every server click ends in its select call.
     */
    var serverSelector: ServerSelector? = null
    var toolbar: Toolbar? = null
    private var browserBtn: ImageView? = null
    lateinit var nvrightside: NavigationView
    lateinit var nvleftside: NavigationView

    /**
     * True only during the 2000 ms window after a first back press; a second press inside that
     * window exits.
     */
    private var exitPending = false
    /**
     * App-private preferences whose "Password" entry is read fresh each time a vpnbook ServerItem
     * is built, so a changed password shows up on the next list rebuild.
     */
    var pref: SharedPreferences? = null
    private var nativeAdContainer: FrameLayout? = null
    private var adsManager: Ads? = null


    /**
     * Works only on the Gravity.END drawer; the START drawer is toggled separately in
     * onNavItemClicked.
     */
    private fun toggleRightDrawer() {
        val drawer = drawerLayoutRight!!
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawerLayoutRight!!.closeDrawer(Gravity.END)
        } else {
            drawerLayoutRight!!.openDrawer(Gravity.END)
        }
    }


    /**
     * A FragmentTransaction can be committed only once, so this one serves just the single add of
     * homeFragment in onCreate.
     */
    private val transaction = supportFragmentManager.beginTransaction()

    companion object {
        // Process-wide flag exposed to Java as a static field. This activity only reads it and
        // starts the download while it is false.
        @JvmField
        var assetsDownloaded = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        pref = getSharedPreferences(resources.getString(R.string.app_prefs), Context.MODE_PRIVATE)

        drawerLayoutRight = findViewById(R.id.drawer_layout_right)
        toolbar = findViewById(R.id.toolbar)
        val llRecycleview = findViewById<LinearLayout>(R.id.llrecycleview)
        val llRecycleviewSeco = findViewById<LinearLayout>(R.id.llrecycleview_seco)
        serverListRv = findViewById(R.id.serverListRv)
        serverListRvFree = findViewById(R.id.serverListRv_free)
        nvrightside = findViewById(R.id.nvrightside)
        nvleftside = findViewById(R.id.nvleftside)
        browserBtn = findViewById(R.id.lvBrowser)


        setSupportActionBar(toolbar)


        // The toggle is registered as a drawer listener so the toolbar's navigation icon tracks
        // drawer slides.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayoutRight, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayoutRight!!.addDrawerListener(toggle)


        // The ads SDK setup runs only while Ads.instance is null, which in practice means once per
        // process.
        if (Ads.instance == null) {
            // The instance is assigned before the SDK calls, so a later activity skips this block
            // even if initialization below throws and is only printed.
            Ads.instance = Ads.placeholder
            try {
                MobileAds.initialize(applicationContext) { }
                val testDevices = ArrayList<String>()
                val testDeviceIds = listOf("testDevice1", "testDevice2", "testDevice3")
                testDevices.clear()
                testDevices.addAll(testDeviceIds)

                // Ad requests from devices listed in setTestDeviceIds are served as test ads.
                val configuration =
                    RequestConfiguration.Builder().setTestDeviceIds(testDevices).build()


                MobileAds.setRequestConfiguration(configuration)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.d("adsInit", "   AdsClass")
        }

        adsManager = Ads.instance as Ads
        nativeAdContainer = findViewById(R.id.native_ad)
        // The loader calls back into onNativeAdLoaded on this activity, so the native_ad container
        // must already be found above.
        if (!BaseAdActivity.adsDisabled) {
            adsManager!!.nativeLoader()
                .load(this, getString(R.string.Native_MainScreen), this)
        }

        homeFragment = HomeFragment()

        // setHasFixedSize tells RecyclerView that adapter content changes do not alter the list's
        // own size, which avoids a full relayout on updates.
        serverListRv!!.setHasFixedSize(true)
        serverListRv!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        serverListRvFree!!.setHasFixedSize(true)
        serverListRvFree!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // the password itself is not logged
        Log.e("value", "Value is: " + (if (pref?.getString("Password", null) == null) "null" else "****"))
//for vpn book
        val servers = ArrayList<ServerItem>()
        // The vpnbook entries take the stored password, which is null until one has been saved.
        // The other argument values come straight from these literals.
        servers.add(
            ServerItem("VIP SERVER", R.drawable.ic_itzon, "us1tcp.ovpn", "vpnbook", pref?.getString("Password", null))
        )
        servers.add(ServerItem("Canda", R.drawable.ic_canada, "ca1tcp.ovpn", "vpnbook", pref?.getString("Password", null)))
        servers.add(ServerItem("France", R.drawable.ic_france, "fr2tcp.ovpn", "vpnbook", pref?.getString("Password", null)))
        servers.add(ServerItem("USA", R.drawable.usa_flag, "us2tcp.ovpn", "vpnbook", pref?.getString("Password", null)))
        servers.add(ServerItem("Canda", R.drawable.ic_canada, "ca2tcp.ovpn", "vpnbook", pref?.getString("Password", null)))
        servers.add(ServerItem("France", R.drawable.ic_france, "fr2tcp.ovpn", "vpnbook", pref?.getString("Password", null)))
        server_list = servers


        free_server_list = buildFreeServerList()


        // Assigned before the fragment is committed, so select calls reach the same instance that
        // is placed in R.id.container.
        serverSelector = homeFragment

        server_list?.let {
            val server_adapter = ServerAdapter(it, this)
            serverListRv!!.adapter = server_adapter
        }

        if (serverListRvFree != null) {
            // FreeServerAdapter receives this activity as its click listener, so taps arrive in
            // onFreeServerClicked with the adapter position.
            val free_server_adapter = FreeServerAdapter(free_server_list!!, this)
            serverListRvFree!!.adapter = free_server_adapter
        }
        // commit schedules the add asynchronously, so homeFragment's views are not guaranteed to
        // exist when onCreate returns.
        transaction.add(R.id.container, homeFragment!!).commit()



        // The download target is the app-specific external files directory, which needs no storage
        // permission.
        var destination = "${getExternalFilesDir(null)}"
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no network, so only the toast is shown and no download is
        // started.
        if (activeNetwork == null) {
            Toast.makeText(this, R.string.check_connection, Toast.LENGTH_SHORT).show()
        }else{
            // Without a network the download is skipped on this launch, and it is attempted again
            // on a later onCreate while the flag stays false.
            if(!assetsDownloaded){
            PRDownloader.download("https://203.0.113.10/files/assets.zip", destination, "assets.zip")
                .build()
                .setOnStartOrResumeListener { }
                .setOnPauseListener { }
                .setOnProgressListener { }
                .start(AssetDownloadListener(this))
        }}

        // Clicks go to onClick, which only reacts to the lvBrowser id.
        browserBtn!!.setOnClickListener(this)
    }


    /**
     * Reapplied on every resume, so a theme chosen on another screen takes effect when the user
     * returns.
     */
    override fun onResume() {
        // Reads from AppController's shared preferences, not from pref, so THEME_COLOR lives in a
        // different store than the password.
        val prefs = AppController.sharedPreference!!
        val colorCode = prefs.getString("THEME_COLOR", null)
        // Any value not matched here, including null, leaves the current toolbar, drawer and
        // status bar colors untouched.
        when (colorCode) {
            "#0246b0" -> {
                Log.e("Colrcode", colorCode.toString())

                toolbar!!.setBackgroundColor(Color.parseColor("#0246b0"))
                nvrightside.setBackgroundResource(R.drawable.rightside_curve)
                nvleftside.setBackgroundResource(R.drawable.onside_crue)

                try {
                    // statusBarColor only takes effect while the window draws system bar
                    // backgrounds, so the flag is added before the color is set.
                    val window: Window = this@MainActivity.window
                    // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // finally change the color
                    window.statusBarColor = Color.parseColor("#0246b0")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "#b5044a" -> {
                // Each branch sets the toolbar, both drawer backgrounds and the status bar
                // together so the three stay in one palette.
                toolbar!!.setBackgroundColor(Color.parseColor("#b5044a"))
                nvrightside.setBackgroundResource(R.drawable.rightside_curve_two)
                nvleftside.setBackgroundResource(R.drawable.onside_crue_two)

                val window: Window = this@MainActivity.window
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = Color.parseColor("#b5044a")
            }

            "#512da8" -> {
                toolbar!!.setBackgroundColor(Color.parseColor("#512da8"))
                nvrightside.setBackgroundResource(R.drawable.rightside_curve_three)
                nvleftside.setBackgroundResource(R.drawable.onside_crue_three)

                val window: Window = this@MainActivity.window
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = Color.parseColor("#512da8")
            }

            "#008d07" -> {
                toolbar!!.setBackgroundColor(Color.parseColor("#008d07"))
                nvrightside.setBackgroundResource(R.drawable.rightside_curve_four)
                nvleftside.setBackgroundResource(R.drawable.onside_crue_four)

                val window: Window = this@MainActivity.window
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = Color.parseColor("#008d07")
            }

            "#ea7600" -> {
                toolbar!!.setBackgroundColor(Color.parseColor("#ea7600"))
                nvrightside.setBackgroundResource(R.drawable.rightside_curve_five)
                nvleftside.setBackgroundResource(R.drawable.onside_crue_five)

                val window: Window = this@MainActivity.window
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = Color.parseColor("#ea7600")
            }

            "#455a64" -> {
                toolbar!!.setBackgroundColor(Color.parseColor("#455a64"))
                nvrightside.setBackgroundResource(R.drawable.rightside_curve_six)
                nvleftside.setBackgroundResource(R.drawable.onside_six)

                val window: Window = this@MainActivity.window
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // finally change the color
                window.statusBarColor = Color.parseColor("#455a64")
            }
        }
        // The colors are applied before super.onResume, so the views are already recolored when
        // the activity becomes visible.
        super.onResume()
    }

    private fun exitApp() {
        Utils.exitApp()
    }


    /**
     * First press: arms exitPending, shows the toast and closes any open drawers. Example: a press
     * at 0 ms arms it, a press at 1500 ms exits, and a press at 2500 ms only arms it again.
     */
    override fun onBackPressed() {
        if (exitPending) exitApp()
        else {
            exitPending = true
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
            drawerLayoutRight!!.closeDrawers()


            // Posting to the current looper runs the reset on the main thread, the same thread
            // that reads exitPending in onBackPressed.
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({ exitPending = false }, 2000)
        }
    }

    /**
     * "Proserver" opens or closes the START drawer; any other name toggles the END drawer.
     */
    override fun onNavItemClicked(name: String) {
        if (name == "Proserver") {
            val drawer = drawerLayoutRight!!
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawerLayoutRight!!.closeDrawer(Gravity.START)
            } else {
                drawerLayoutRight!!.openDrawer(Gravity.START)
            }
        } else toggleRightDrawer()
    }

    /**
     * Builds a new list and a new adapter and swaps both in together, so the list indexed on click
     * always matches the rows shown. The free flag selects between two branches that do the same
     * work.
     */
    override fun refreshFreeServers(free: Boolean?) {
        val free_server_adapter: FreeServerAdapter
        if (free == true) {
            free_server_list = buildFreeServerList()
            free_server_adapter = FreeServerAdapter(free_server_list!!, this)
        } else {
            free_server_list = buildFreeServerList()
            free_server_adapter = FreeServerAdapter(free_server_list!!, this)
        }
        serverListRvFree!!.adapter = free_server_adapter
    }

    override fun onAdEvent(event: k_2) {
    }

    /**
     * Returns a new list on each call. Entries with the vpnbook username take the stored password,
     * and the others carry their credentials in the literals.
     */
    private fun buildFreeServerList(): ArrayList<ServerItem> {
        val free_server_list = ArrayList<ServerItem>()
        // the password itself is not logged
        Log.e("value", "Value is:" + (if (pref?.getString("Password", null) == null) "null" else "****"))

        free_server_list.add(ServerItem("Japan", R.drawable.ic_japan, "japan1.ovpn", "vpn", "vpn"))
        free_server_list.add(ServerItem("korea", R.drawable.ic_korea, "japan2.ovpn", "vpn", "vpn"))
        free_server_list.add(
            ServerItem("USA", R.drawable.usa_flag, "us2tcp.ovpn", "vpnbook", pref?.getString("Password", null))
        )
        free_server_list.add(ServerItem("Belarus", R.drawable.ic_belarus, "japan3.ovpn", "vpn", "vpn"))
        free_server_list.add(ServerItem("Vietnam", R.drawable.ic_vietnam, "japan4.ovpn", "vpn", "vpn"))
        free_server_list.add(ServerItem("Thiland", R.drawable.ic_thailand, "japan5.ovpn", "vpn", "vpn"))
        return free_server_list
    }

    /**
     * Like buildFreeServerList, this returns a new list on each call with six entries. The two
     * vpnbook entries read the stored password, which may be null.
     */
    private fun buildUdpServerList(): ArrayList<ServerItem> {
        val udp_server_list = ArrayList<ServerItem>()
        // the password itself is not logged
        Log.e("value", "Value is:" + (if (pref?.getString("Password", null) == null) "null" else "****"))
        udp_server_list.add(
            ServerItem("USA", R.drawable.usa_flag, "us1tcp.ovpn", "vpnbook", pref?.getString("Password", null))
        )
        udp_server_list.add(ServerItem("Korea", R.drawable.ic_korea, "japan5.ovpn", "vpn", "vpn"))
        udp_server_list.add(
            ServerItem(
                "France", R.drawable.ic_france, "fr2tcp.ovpn", "vpnbook", pref?.getString("Password", null)
            )
        )
        udp_server_list.add(ServerItem("VietNam", R.drawable.ic_vietnam, "japan6.ovpn", "vpn", "vpn"))
        udp_server_list.add(ServerItem("Thiland", R.drawable.ic_thailand, "japan7.ovpn", "vpn", "vpn"))
        udp_server_list.add(ServerItem("indonesia", R.drawable.ic_indonesia, "japan8.ovpn", "vpn", "vpn"))
        return udp_server_list
    }

    /**
     * After this runs, free_server_list holds the UDP entries, so a later onFreeServerClicked
     * picks from them rather than from the free list.
     */
    override fun refreshUdpServers(free: Boolean?) {
        Log.e("udp", free.toString())

        val free_server_adapter: FreeServerAdapter
        if (free == true) {
            free_server_list = buildUdpServerList()
            free_server_adapter = FreeServerAdapter(free_server_list!!, this)
        } else {
            free_server_list = buildUdpServerList()
            free_server_adapter = FreeServerAdapter(free_server_list!!, this)
        }
        serverListRvFree!!.adapter = free_server_adapter
    }

    override fun onFreeServerClicked(position: Int) {

        // Toggling can open the END drawer, but both closeDrawer calls below run next, so the net
        // effect of a click is that both drawers end up closed.
        toggleRightDrawer()

        val clickedItemTwo: Int = position
        // position comes from the adapter built on free_server_list, so it stays in range as long
        // as both were replaced together.
        serverSelector!!.select(free_server_list!![position])
        Log.d("Index", "clickedItemTwo: $clickedItemTwo")
        drawerLayoutRight!!.closeDrawer(Gravity.END)
        drawerLayoutRight!!.closeDrawer(Gravity.START)
    }

    override fun onClick(view: View?) {
        if (view!!.id == R.id.lvBrowser) {
            startActivity(Intent(this, BrowserActivity::class.java))
        }
    }

    /**
     * Any earlier ad view is removed before the new one is added, so the container never shows
     * more than one ad. A null ad leaves the container unchanged.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        val adView =
            layoutInflater.inflate(R.layout.unified_ads_mainlayout, null) as NativeAdView
        if (nativeAd == null) return
        populateNativeAdView(nativeAd, adView)
        nativeAdContainer?.removeAllViews()
        nativeAdContainer?.addView(adView)
    }

    /**
     * Same close sequence as onFreeServerClicked, but the lookup is in server_list, which is the
     * list ServerAdapter was built from in onCreate.
     */
    override fun onPrimaryServerClicked(position: Int) {
        toggleRightDrawer()
        serverSelector!!.select(server_list!![position])
        drawerLayoutRight!!.closeDrawer(Gravity.END)
        drawerLayoutRight!!.closeDrawer(Gravity.START)
    }

    val bufferSize: Int = 4096

}
