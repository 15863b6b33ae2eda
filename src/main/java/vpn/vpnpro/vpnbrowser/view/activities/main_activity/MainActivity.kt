/*
 * Runs the main VPN screen, which holds two navigation drawers, a container for MainFragment, a
 * VIP server list and a free server list. setViews registers its observers and then asks the view
 * model for the country list. A successful result replaces the Room history table, and the table
 * is read back into arrayList. An error instead loads the stored rows, or a built-in list plus a
 * connectivity receiver that refetches through Retrofit once the device is online. arrayList feeds
 * both list filters and the sequential file-download chain. Server picks reach MainFragment
 * through ChangeServer, and free picks may show an interstitial first.
 */
package vpn.vpnpro.vpnbrowser.view.activities.main_activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.android.material.navigation.NavigationView
import de.blinkt.openvpn.activities.DisconnectVPN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import vpn.vpnpro.vpnbrowser.APICall.MainModelClass
import vpn.vpnpro.vpnbrowser.APICall.MainRepository
import vpn.vpnpro.vpnbrowser.APICall.RetrofitServices
import vpn.vpnpro.vpnbrowser.APICall.ViewModelFactory
import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.RoomDataBase.VPNModelEntity
import vpn.vpnpro.vpnbrowser.RoomDataBase.VPNViewModel
import vpn.vpnpro.vpnbrowser.adapter.ServerListRVAdapter
import vpn.vpnpro.vpnbrowser.adapter.ServerListRVAdapterTcp
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdMobAdListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener
import vpn.vpnpro.vpnbrowser.databinding.ActivityMainBinding
import vpn.vpnpro.vpnbrowser.interfaces.ChangeServer
import vpn.vpnpro.vpnbrowser.interfaces.CheckInterfaceTcp
import vpn.vpnpro.vpnbrowser.interfaces.CheckInterfaceUDP
import vpn.vpnpro.vpnbrowser.interfaces.DrawerControlListerner
import vpn.vpnpro.vpnbrowser.interfaces.NavItemClickListener
import vpn.vpnpro.vpnbrowser.interfaces.OnDataPass
import vpn.vpnpro.vpnbrowser.interfaces.ServerResponseListener
import vpn.vpnpro.vpnbrowser.model.Server
import vpn.vpnpro.vpnbrowser.utils.Constant
import vpn.vpnpro.vpnbrowser.utils.NetworkState
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog
import vpn.vpnpro.vpnbrowser.view.RateUsClass
import vpn.vpnpro.vpnbrowser.view.SplashActivity
import vpn.vpnpro.vpnbrowser.view.activities.browser_activity.BrowserActivity
import vpn.vpnpro.vpnbrowser.view.dialogs.LoadingAdsDialog
import vpn.vpnpro.vpnbrowser.view.fragments.MainFragment

/**
 * Acts as the listener for navigation, data-pass, click, TCP/UDP toggle, drawer-lock,
 * server-response and ads callbacks, so child views and the fragment can call back into the
 * activity without holding other references.
 */
class MainActivity : AppCompatActivity(),
    NavItemClickListener, OnDataPass, View.OnClickListener,
    CheckInterfaceTcp, CheckInterfaceUDP, DrawerControlListerner,
    ServerResponseListener, AdsListener {

    private lateinit var nvrightside: NavigationView
    private lateinit var nvleftside: NavigationView
    private var sharedPreference: SharedPreferences? = null
    /**
     * The transaction is begun when the instance is constructed and committed once in
     * changeFragment. A FragmentTransaction cannot be committed twice, so changeFragment may run
     * only once per activity instance.
     */
    private val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
    private var fragment: MainFragment? = null

    private var vpnUserName: String? = null
    /**
     * After each load, both of these fields are set to the same list object as arrayList or the
     * fetched list, not to filtered copies. The adapters get their filtered lists from loadServer
     * and loadServerTCPUDP.
     */
    var serverListsfree: ArrayList<Server>? = null
    var serverLists: ArrayList<Server>? = null
    var serverListRVAdapter: ServerListRVAdapter? = null
    var serverListRVAdapterTCP: ServerListRVAdapterTcp? = null
    var changeServer: ChangeServer? = null
    var binding: ActivityMainBinding? = null
    /**
     * Master server list for the screen. The filters and the download chain read it, the IO
     * coroutines refill it, and the network receiver clears it before a refetch.
     */
    private val arrayList = arrayListOf<Server>()
    /**
     * Created lazily so that ViewModelProvider is first touched after the activity exists, which
     * happens when setViews' observer calls deleteAllRecords.
     */
    internal val viewModel: VPNViewModel by lazy {
        ViewModelProvider(this).get(VPNViewModel::class.java)
    }
    private var dirPath: String? = null

    private var loadingDialog: LoadingDialog? = null
    lateinit var mainViewModel: MainModelClass
    private var retrofitServices: RetrofitServices = RetrofitServices.instance
    private var mNetworkReceiver: NetworkChangeReceiver? = null
    lateinit var cachedRecords: List<VPNModelEntity>
    /**
     * NetworkChangeReceiver sets this to true just before it calls onlineCheck. onlineCheck sets
     * it back to false before it starts the request.
     */
    private var isObserverRun = false
    private var path: File? = null

    /**
     * ads
     */
    private var ads: Ads? = null
    private var loadingAdDialog: LoadingAdsDialog? = null
    /**
     * Set by the load callbacks in onResume. While it is false, showFreeServerInterAd skips the ad
     * and runs its callback immediately.
     */
    private var isFreeServerInterstitialAdLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("TAG", "onCreate: Main calllling")
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        loadingAdDialog = LoadingAdsDialog(this)
        ads = Ads.appAdsInit(this)
        loadingDialog = LoadingDialog(this@MainActivity)
        mainViewModel = ViewModelProvider(
            this,
            ViewModelFactory(MainRepository(retrofitServices), this)
        )
            .get(MainModelClass::class.java)
        // cachedRecords is assigned on an IO thread. NetworkChangeReceiver and onlineCheck read it, so
        // it must be assigned before they run. It stays the snapshot from startup and is not
        // refreshed afterwards.
        CoroutineScope(Dispatchers.IO).launch {
            cachedRecords = AppController.database.historyDao().getAllRecords()
        }

        vpnUserName = SplashActivity.vpnUserName

        // Any exception during setup, such as a failed ChangeServer cast, is printed and
        // swallowed. The remaining steps in initializeAll are then skipped, but listener() still
        // wires the toolbar buttons.
        try {

            initializeAll()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        listener()

    }

    /**
     * Sets up the drawers, the list layouts and both adapters, hands the fragment to changeServer,
     * then calls setViews before the fragment is committed, so the observers exist before the
     * first fetch completes.
     */
    @SuppressLint("HandlerLeak")
    private fun initializeAll() {
        // Initializing sharedPreference.
        sharedPreference = getSharedPreferences(resources.getString(R.string.app_prefs), Context.MODE_PRIVATE)

        nvrightside = findViewById(R.id.nvrightside)
        nvleftside = findViewById(R.id.nvleftside)
        setSupportActionBar(binding!!.appBarMain.toolBar.toolbar)
        val toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(

            this,
            binding!!.drawerLayoutRight,
            binding!!.appBarMain.toolBar.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding!!.drawerLayoutRight.addDrawerListener(toggle)

        // navClick is companion state, so every instance sees it. It is false while a drawer is
        // open and true once a drawer is closed.
        binding!!.drawerLayoutRight.addDrawerListener((object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                navClick = false

            }

            override fun onDrawerClosed(drawerView: View) {
                navClick = true
            }

            override fun onDrawerStateChanged(newState: Int) {}
        }))
        // This single MainFragment instance is both the content added to R.id.container and the
        // ChangeServer target.
        fragment = MainFragment()
        serverLists = ArrayList()
        serverListsfree = ArrayList()
        binding?.layoutRightNavigation?.serverListRv?.setHasFixedSize(true)
        binding?.layoutRightNavigation?.serverListRv?.layoutManager =
            LinearLayoutManager(this)

        binding?.contentMain?.serverListRvFree?.setHasFixedSize(true)
        binding?.contentMain?.serverListRvFree?.layoutManager =
            LinearLayoutManager(this)

        serverListRVAdapter = ServerListRVAdapter(this)
        // Picks from the free list pass through showFreeServerInterAd. The server change and the
        // drawer closing run in the ad callback, which fires after the ad is dismissed, fails or
        // is unavailable, or immediately when no ad is loaded.
        serverListRVAdapterTCP = ServerListRVAdapterTcp(this) {
            showFreeServerInterAd {
                closeDrawer()
                changeServer?.newServer(it)
                binding?.drawerLayoutRight?.closeDrawer(GravityCompat.END)
                binding?.drawerLayoutRight?.closeDrawer(GravityCompat.START)
            }

        }
        // This cast relies on MainFragment implementing ChangeServer. Otherwise it throws
        // ClassCastException, which onCreate's catch swallows before setViews and changeFragment
        // run.
        changeServer = fragment as ChangeServer

        setViews()
        // The elvis return cannot trigger here because fragment was assigned a few lines above.
        changeFragment(fragment ?: return)

        path = File("${getExternalFilesDir(null)}", "")
    }

    /**
     * Observers are registered before getAllCountry is called so that they see its result. Both
     * adapters are attached at the end, and they receive their data later from the Main-thread
     * blocks.
     */
    private fun setViews() {

        // Only a non-null, non-empty country list is handled. An empty list leaves arrayList and
        // the database untouched.
        mainViewModel.countryList.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    if (arrayList.isNotEmpty()) arrayList.clear()
                    Log.d("TAG", "setViews mainViewModel.countryList.observe(: ${it.size}")

                    if (isDestroyed) {
                        return@launch
                    }

                    // Deleting before inserting keeps the table equal to the latest server
                    // response, with no rows left over from an earlier fetch.
                    if (it.size > 0) {
                        viewModel.deleteAllRecords()
                    }

                    it.forEach {
                        AppController.database.historyDao().insertHistoryData(
                            VPNModelEntity(
                                it.country_name,
                                it.flag,
                                it.file_name,
                                it.user_name,
                                it.password,
                                it.protocol,
                                it.vip,
                                it.url
                            )
                        )
                    }

                    // arrayList is rebuilt from the stored rows rather than from the response, so
                    // the UI shows exactly what Room holds.
                    AppController.database.historyDao().getAllRecords().forEach {
                        arrayList.add(
                            Server(
                                it.country_name,
                                it.flag,
                                it.file_name,
                                it.user_name,
                                it.password,
                                it.protocol,
                                it.vip,
                                it.url
                            )
                        )
                    }
                    Log.d("TAG", "setViews    arrayList.add(: ${arrayList.size}")

                    // Adapter updates and dialogs need the main thread, so the IO coroutine hands
                    // the finished list over here.
                    CoroutineScope(Dispatchers.Main).launch {
                        Log.d("TAG", "setViews: ")
                        serverLists = arrayList
                        serverListsfree = arrayList
                        serverListRVAdapter!!.setServerList(loadServer("VIP"))
                        serverListRVAdapterTCP!!.setServerList(loadServerTCPUDP("tcp"))

                        if (NetworkState.connectionAvailable(this@MainActivity)) {

                            // downloadActive lives in the companion and nothing shown resets it,
                            // so the download chain starts at most once per process, even when the
                            // activity is recreated.
                            if (!downloadActive) {
                                loadingDialog?.show()
                                if (arrayList.size > 0) {
                                    funDownload(
                                        arrayList[0].url,
                                        arrayList[0].file_name
                                    )
                                }
                                loadingDialog?.dismiss()
                                downloadActive = true
                            }

                        } else {
                            Toast.makeText(this@MainActivity, R.string.check_connection, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                }
            }

        })


        // On a fetch error, the screen falls back to the stored rows. If there are none, it uses
        // the built-in list and watches connectivity so that onlineCheck can refetch later.
        mainViewModel.errorMdg.observe(this) {
            CoroutineScope(Dispatchers.IO).launch {
                if (isDestroyed) {
                    return@launch
                }

                val listItem = AppController.database.historyDao().getAllRecords()
                Log.d("TAG", "setViews listItem: ${listItem.size}")
                if (listItem.isNotEmpty()) {
                    AppController.database.historyDao().getAllRecords().forEach {
                        arrayList.add(
                            Server(
                                it.country_name,
                                it.flag,
                                it.file_name,
                                it.user_name,
                                it.password,
                                it.protocol,
                                it.vip,
                                it.url
                            )
                        )
                    }
                } else {
                    Log.d("TAG", "initializeAll: is empty ")
                    // addList supplies six placeholder servers, so the lists are never blank while
                    // offline.
                    addList()
                    if (listItem.isEmpty()) {
                        // Creating the receiver makes onResume and onPause register and unregister
                        // it from now on. Before this point mNetworkReceiver is null and those
                        // calls are skipped.
                        mNetworkReceiver = NetworkChangeReceiver()
                        registerNetworkBroadcastForNougat()
                    }
                }
                CoroutineScope(Dispatchers.Main).launch {
                    Log.d("TAG", "setViews: 1")
                    serverLists = arrayList
                    serverListsfree = arrayList
                    serverListRVAdapter!!.setServerList(loadServer("VIP"))
                    serverListRVAdapterTCP!!.setServerList(loadServerTCPUDP("tcp"))
                }
            }
        }

        // Starts the remote fetch whose outcome arrives through countryList or errorMdg.
        mainViewModel.getAllCountry()
        binding!!.layoutRightNavigation.serverListRv.adapter = serverListRVAdapter
        binding!!.contentMain.serverListRvFree.adapter = serverListRVAdapterTCP

    }

    /**
     * Refetches the server list directly through Retrofit after connectivity returns. It proceeds
     * only while the startup snapshot cachedRecords is empty and the receiver has just set
     * isObserverRun.
     */
    private fun onlineCheck() {


        if (cachedRecords.isEmpty() && isObserverRun) {

            // Cleared before enqueueing, so the flag is already false while the request is in
            // flight.
            isObserverRun = false

            retrofitServices.getAllCountry()
                .enqueue(object : Callback<ArrayList<Server>?> {
                    override fun onResponse(
                        call: Call<ArrayList<Server>?>,
                        response: Response<ArrayList<Server>?>
                    ) {

                        var list: ArrayList<Server> = arrayListOf()
                        // An unsuccessful, null or empty body leaves list empty. In that case the
                        // table is not touched, and the list is rebuilt from whatever rows already
                        // exist.
                        if (response.isSuccessful && response.body().isNullOrEmpty().not()) {
                            list = response.body()!!
                        }

                        Log.d("TAG", "onResponse: ${list.size}")

                        CoroutineScope(Dispatchers.IO).launch {
                            Log.d(
                                "TAG",
                                "onlineCheck mainViewModel.countryList.observe(: ${list.size}"
                            )

                            if (isDestroyed) {
                                return@launch
                            }

                            // Rows are replaced only when the response carried at least one
                            // server.
                            if (list.size > 0) {
                                AppController.database.historyDao().deleteAllRecords()

                                list.forEach {
                                    AppController.database.historyDao().insertHistoryData(
                                        VPNModelEntity(
                                            it.country_name,
                                            it.flag,
                                            it.file_name,
                                            it.user_name,
                                            it.password,
                                            it.protocol,
                                            it.vip,
                                            it.url
                                        )
                                    )
                                }
                            }
                            // list is cleared and refilled from Room, so what is shown matches the
                            // stored table, as in setViews.
                            list.clear()

                            AppController.database.historyDao().getAllRecords().forEach {
                                list.add(
                                    Server(
                                        it.country_name,
                                        it.flag,
                                        it.file_name,
                                        it.user_name,
                                        it.password,
                                        it.protocol,
                                        it.vip,
                                        it.url
                                    )
                                )
                            }
                            Log.d("TAG", "onlineCheck    arrayList.add(: ${list.size}")

                            CoroutineScope(Dispatchers.Main).launch {
                                Log.d("TAG", "onlineCheck: ")
                                serverLists = list
                                serverListsfree = list
                                // The receiver cleared arrayList, which the filters and the download chain read.
                                arrayList.addAll(list)
                                serverListRVAdapter!!.setServerList(loadServer("VIP"))
                                serverListRVAdapterTCP!!.setServerList(loadServerTCPUDP("tcp"))

                                if (NetworkState.connectionAvailable(this@MainActivity)) {

                                    if (!downloadActive) {

                                        if (list.size > 0) {
                                            loadingDialog?.show()

                                            funDownload(
                                                list[0].url,
                                                list[0].file_name
                                            )
                                        }
                                        loadingDialog?.dismiss()
                                        downloadActive = true
                                    }

                                } else {
                                    Toast.makeText(
                                        this@MainActivity,
                                        R.string.check_connection,
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }

                        }


                    }

                    // A failed request only logs. isObserverRun is already false, so nothing
                    // retries until the receiver fires again and sets it.
                    override fun onFailure(call: Call<ArrayList<Server>?>, t: Throwable) {
                        Log.d("TAG", "onFailure: ${t.message}")
                    }
                })

        }
    }

    /**
     * Fallback entries have no real credentials or URL. Three have vip "0" and three have vip "1",
     * and all six use protocol "tcp".
     */
    fun addList() {
        arrayList.add(Server("Canada", "file:///android_asset/canada.png", "no", "no", "no", "tcp", "0", "no"))
        arrayList.add(Server("Japan", "file:///android_asset/japan.png", "no", "no", "no", "tcp", "0", "no"))
        arrayList.add(Server("Poland", "file:///android_asset/poland.png", "no", "no", "no", "tcp", "0", "no"))
        arrayList.add(Server("Korea Pro", "file:///android_asset/korea.png", "no", "no", "no", "tcp", "1", "no"))
        arrayList.add(Server("Russia Pro", "file:///android_asset/russia.png", "no", "no", "no", "tcp", "1", "no"))
        arrayList.add(Server("USA Pro", "file:///android_asset/usa.png", "no", "no", "no", "tcp", "1", "no"))
    }

    /**
     * Returns a new list of the arrayList entries whose vip is "1". Any type other than "VIP"
     * yields an empty list. With the six fallback entries, the result holds Korea Pro, Russia Pro
     * and USA Pro.
     */
    internal fun loadServer(type: String): ArrayList<Server> {
        val serverLists = arrayListOf<Server>()
        if (type == "VIP") {
            try {
                (arrayList.filter { it.vip == "1" })
                    .forEach {
                        serverLists.add(it)
                        Log.e("tracking 1", "  added ")
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return serverLists
    }

    /**
     * Returns a new list of the free entries (vip "0") matching the requested protocol. Any other
     * type yields an empty list. With the fallback entries, "tcp" gives three servers and "udp"
     * gives none.
     */
    internal fun loadServerTCPUDP(type: String): ArrayList<Server> {

        val serverLists = arrayListOf<Server>()
        if (type == "tcp") {
            try {
                (arrayList.filter { (it.vip == "0" && it.protocol == "tcp") })
                    .forEach {
                        serverLists.add(it)
                        Log.e("tracking 0", "  added ")
                    }
            } catch (ignored: java.lang.Exception) {
            }
        } else if (type == "udp") {
            try {
                (arrayList.filter { (it.vip == "0" && it.protocol == "udp") })
                    .forEach {
                        serverLists.add(it)
                        Log.e("tracking 0", "  added ")
                    }
            } catch (ignored: java.lang.Exception) {
            }
        }
        return serverLists
    }

    /**
     * Example with six entries: the caller downloads index 0, and completions advance the counter
     * to 1 through 5, starting each download. After the sixth completes the counter is 6, which is
     * not below 6, so the chain stops.
     */
    var downloadIndex = 0
    /**
     * Downloads one server file into the app's external files directory and, on completion, chains
     * to the next arrayList entry as described below.
     */
    private fun funDownload(urlDownload: String, fileName: String) {
        Log.e("DownloadingError", "funDownload: $urlDownload  :$fileName")

        //create folder
        dirPath = "${getExternalFilesDir(null)}"
        val projDir = File(dirPath!!)
        //create folder if not created
        if (!projDir.exists()) projDir.mkdirs()
        // If the directory still does not exist after mkdirs, nothing is downloaded and mkdirs is
        // tried again. That ends the chain for this call.
        if (File(dirPath).exists()) {
            // A file name that resolves outside the directory is rejected before PRDownloader sees
            // it. The rejection also ends the chain.
            if (!isInsideDir(projDir, fileName)) {
                Log.e("DownloadingError", "funDownload: invalid file name $fileName")
                return
            }
            PRDownloader.download(urlDownload, dirPath, fileName).build()
                .setOnStartOrResumeListener { }
                .setOnPauseListener { }
                .setOnCancelListener { }
                .setOnProgressListener {

                }.start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Downloads run one after another. The caller starts the first entry, and
                        // each completion advances the instance counter downloadIndex and starts
                        // arrayList[downloadIndex].
                        // An onError ends the chain. arrayList is read at completion time, so it
                        // sees whatever the list holds then.
                        downloadIndex++
                        if (downloadIndex < arrayList.size) {
                            funDownload(arrayList[downloadIndex].url, arrayList[downloadIndex].file_name)
                        }
                    }

                    override fun onError(error: com.downloader.Error) {
                        Log.e("DownloadingError", "onError: $error")
                    }

                })
        } else {
            dirPath?.let { File(it).mkdirs() }
        }
    }

    /**
     * Resolves the name against the canonical directory and accepts it only if the result lies
     * strictly below that directory. For example, with the directory /d/files, "a.ovpn" becomes
     * /d/files/a.ovpn and is accepted, while "../b" becomes /d/b and is refused. Any I/O error
     * counts as outside.
     */
    private fun isInsideDir(dir: File, name: String): Boolean {
        return try {
            val base = dir.canonicalFile
            val target = File(base, name).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /*
    for premium version
     */
    private fun premiumDialog() {
        // Builds a cancelable, title-less dialog from primuim_diloage, centered, with the full
        // window width and content height.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.primuim_diloage)
        val button = dialog.findViewById(R.id.btn_buy) as Button
        val dismiss = dialog.findViewById(R.id.dismissDialog) as ImageView

        button.setOnClickListener {
        };

        try {
            val window = dialog.window
            val wlp = window!!.attributes
            wlp.gravity = Gravity.CENTER
            // ANDing with the inverted constant clears only the blur bit and leaves every other
            // window flag as it was.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            window.attributes = wlp
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog.show()

    }

    /**
     * Wires the browser and premium toolbar buttons. The premium button is hidden when the stored
     * purchase flag "inApp" is true.
     */
    private fun listener() {
        binding!!.appBarMain.toolBar.lvBrowser.setOnClickListener(this)
        binding!!.appBarMain.toolBar.lvprimum.setOnClickListener(this)
        if (PurchasePrefs(applicationContext).getBoolean("inApp")) {
            binding?.appBarMain?.toolBar?.lvprimum?.visibility = View.GONE

        }

    }

    /**
     * Toggles the END drawer: it closes the drawer if it is open (marking navClick true) and opens
     * it otherwise.
     */
    internal fun closeDrawer() {
        if (binding!!.drawerLayoutRight.isDrawerOpen(GravityCompat.END)) {
            navClick = true
            binding!!.drawerLayoutRight.closeDrawer(GravityCompat.END)
        } else {
            binding!!.drawerLayoutRight.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Toggles the START drawer in the same way as closeDrawer.
     */
    private fun closedrawerTwo() {
        if (binding!!.drawerLayoutRight.isDrawerOpen(GravityCompat.START)) {
            binding!!.drawerLayoutRight.closeDrawer(GravityCompat.START)
            navClick = true
        } else {
            binding!!.drawerLayoutRight.openDrawer(GravityCompat.START)
        }
    }

    /**
     * If END was open, closeDrawer closes it. If END was closed, closeDrawer opens it and the next
     * lines close it again. Either way, both drawers end up closing after the fragment receives
     * the server.
     */
    override fun clickedItem(model: Server) {
        closeDrawer()
        changeServer!!.newServer(model)
        binding!!.drawerLayoutRight.closeDrawer(GravityCompat.END)
        binding!!.drawerLayoutRight.closeDrawer(GravityCompat.START)
    }

    /**
     * Adds the fragment through the transaction created at construction, so this must be called
     * once only; a second commit would throw.
     */
    private fun changeFragment(fragment: Fragment) {
        Log.e("TAG", "onResume: act calllling")
        transaction.add(R.id.container, fragment)
        transaction.commit()
    }

    /**
     * "Proserver" toggles the START drawer. Any other value, null included, toggles the END
     * drawer.
     */
    override fun onDataPass(data: String?) {
        if (data == "Proserver") {
            closedrawerTwo()
        } else {
            closeDrawer()
        }
    }

    var mLastClickTime: Long = 0
    /**
     * Starts the browser, or opens the premium dialog with a one-second debounce. If the purchase
     * flag is already set, the button is hidden instead of showing the dialog.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.lvBrowser) {
            try {
                startActivity(Intent(this, BrowserActivity::class.java))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        if (v.id == R.id.lvprimum) {
            // Example: after an accepted click at 5000 ms, a click at 5800 ms (800 < 1000) is
            // ignored, and one at 6100 ms is accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            if (PurchasePrefs(this).getBoolean("inApp")) {
                v.visibility = View.GONE
            } else {
                PremiumDialog(this).show()
            }
        }
    }

    /**
     * The Boolean argument is not read. Both toggles re-filter the current arrayList for the named
     * protocol.
     */
    override fun onCheckTCp(data: Boolean?) {
        serverListsfree = arrayList
        serverListRVAdapterTCP!!.setServerList(loadServerTCPUDP("tcp"))
    }

    override fun onCheckUDP(data: Boolean?) {
        Log.e("udp", "$data")
        serverListRVAdapterTCP!!.setServerList(loadServerTCPUDP("udp"))
    }


    /**
     * Receiver registration happens before super.onResume, and the free-server interstitial is
     * reloaded on each resume so that the flag reflects the current ad state.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onResume() {
        // onPause unregisters the connectivity receiver, so it listens again here.
        if (mNetworkReceiver != null) {
            registerNetworkBroadcastForNougat()
        }
        /*
         * loading free server ad
         * */
        if (Ads.val_ad_fullscreen_free_server) {
            // All three load outcomes update the flag that showFreeServerInterAd checks.
            // adAlreadyLoaded counts as loaded.
            ads?.fullScreenAds()?.loadFullScreenAd(
                this@MainActivity, Ads.val_ad_fullscreen_free_server,
                getString(R.string.ad_fullscreen_free_server), object : AdsListener {
                    override fun adLoaded() {
                        super.adLoaded()
                        isFreeServerInterstitialAdLoaded = true

                    }

                    override fun adAlreadyLoaded() {
                        super.adAlreadyLoaded()
                        isFreeServerInterstitialAdLoaded = true

                    }

                    override fun adFailed() {
                        super.adFailed()
                        isFreeServerInterstitialAdLoaded = false

                    }

                }
            )

        }
        Log.e("navclick", "onResume: $navClick")
        // The stored theme color is passed to Color.parseColor, which accepts forms such as
        // "#RRGGBB" and "#AARRGGBB". It tints the drawer layout, the toolbar, both navigation
        // views and the status bar.
        val storedNavColor: String? = AppController.sharedPreference?.getString(Constant.THEME_COLOR, null)
        if (storedNavColor != null) {

            binding?.drawerLayoutRight?.setBackgroundColor(
                Color.parseColor(
                    storedNavColor
                )
            )
            binding?.appBarMain?.toolBar?.toolbar?.setBackgroundColor(
                Color.parseColor(
                    storedNavColor
                )
            )
            nvrightside.backgroundTintList = ColorStateList.valueOf(Color.parseColor(storedNavColor))
            nvleftside.backgroundTintList = ColorStateList.valueOf(Color.parseColor(storedNavColor))
            // Only the status-bar step is wrapped. An exception from the earlier parseColor calls
            // would leave this block.
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.parseColor(storedNavColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onResume()
    }

    /**
     * Unregisters the receiver while the screen is not visible and sets DisconnectVPN's static
     * flag on each pause.
     */
    override fun onPause() {
        super.onPause()
        if (mNetworkReceiver != null) {
            unregisterNetworkChanges()
        }
        DisconnectVPN.disconnectVpn = true
    }

    /**
     * Shows the free-server interstitial behind a short loading dialog when one is loaded.
     * Otherwise it runs the callback immediately, so the caller's action always proceeds.
     */
    private fun showFreeServerInterAd(callback: (() -> Unit)? = null) {
        if (isFreeServerInterstitialAdLoaded) {
            // The elvis branch runs the callback when the safe call yields null, which includes a
            // null loadingAdDialog.
            loadingAdDialog?.showAndDismiss {
                ads?.fullScreenAds()?.showAndLoad(
                    this@MainActivity, Ads.val_ad_fullscreen_free_server,
                    object : AdMobAdListener {
                        override fun fullScreenAdDismissed() {
                            Log.d("SplashAd", "  fullScreenAdDismissed ")
                            callback?.invoke()
                        }

                        override fun fullScreenAdFailedToShow() {
                            Log.d("SplashAd", "  fullScreenAdFailedToShow ")
                            callback?.invoke()
                        }

                        override fun fullScreenAdNotAvailable() {
                            Log.d("SplashAd", "  fullScreenAdNotAvailable ")
                            callback?.invoke()
                        }

                        override fun fullScreenAdShow() {
                            Log.d("SplashAd", "  fullScreenAdShow ")
                        }
                    },
                    getString(R.string.ad_fullscreen_free_server),
                    this@MainActivity
                )
            } ?: callback?.invoke()
        } else {
            // No ad is loaded, so the action runs without delay.
            callback?.invoke()
        }
    }

    /**
     * Back closes the END drawer first, then the START drawer. With both drawers closed it opens
     * RateUsClass, and super.onBackPressed is never called, so Back does not finish this activity
     * here.
     */
    override fun onBackPressed() {
        if (binding!!.drawerLayoutRight.isDrawerOpen(GravityCompat.END)) {
            binding!!.drawerLayoutRight.closeDrawer(GravityCompat.END)
        } else {

            if (binding!!.drawerLayoutRight.isDrawerOpen(GravityCompat.START)) {

                binding!!.drawerLayoutRight.closeDrawer(GravityCompat.START)
            } else {

                startActivity(Intent(this, RateUsClass::class.java))


            }
        }
    }

    /**
     * Process-wide flags shared by every MainActivity instance. They keep their values across
     * activity recreation.
     */
    companion object {
        var downloadActive = false
        var navClick = true
    }

    /**
     * true locks both drawers closed so they cannot be swiped open, and false unlocks them.
     */
    override fun onDrawerControl(isControl: Boolean) {
        if (isControl) {
            binding?.drawerLayoutRight?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            binding?.drawerLayoutRight?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    override fun onErrorResponse() {
        Log.d("TAG", "onErrorResponse: ")
    }

    /**
     * Registers for connectivity changes only on API 23 and above. On older versions the receiver
     * is never registered.
     */
    internal fun registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, for example in onDestroy
     * after onPause already removed it, or on API levels below 23. The catch absorbs that.
     */
    private fun unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unregisters the receiver again in case it is still registered, and dismisses the ad loading
     * dialog before the window goes away.
     */
    override fun onDestroy() {
        if (mNetworkReceiver != null) {
            unregisterNetworkChanges()
        }
        loadingAdDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Uses the active network's connected state. A missing network, or any exception, counts as
     * offline.
     */
    private fun isOnline(context: Context): Boolean {
        return try {

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Inner class, so it can reach arrayList, cachedRecords and onlineCheck on the owning
     * activity.
     */
    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && isOnline(context)) {
                Log.d("TAG", "onReceive: ${cachedRecords.size}")
                // The refetch happens only while the startup snapshot is empty. Once a non-empty
                // snapshot is loaded, connectivity changes only log.
                if (cachedRecords.isEmpty()) {
                    arrayList.clear()
                    isObserverRun = true
                    onlineCheck()
                }
                Log.d("TAG", "Online Connect Intenet ")
            } else {
                Log.d("TAG", "Conectivity Failure !!! ")
            }
        }
    }


}
