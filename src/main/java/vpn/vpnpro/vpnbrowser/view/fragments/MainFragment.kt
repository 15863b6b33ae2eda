/*
 * Runs the main VPN screen. It loads the saved server, lets the user pick TCP or UDP, asks for VPN
 * consent and then reads the server's config file and hands it to OpenVpnApi. Connection progress
 * arrives as local "connectionState" broadcasts, which setStatus maps onto button states, click
 * locking and a 45-second connect timeout built from a CountDownTimer. When a connection reaches
 * "connected", the result of the last full-screen ad load, kept in isAdLoaded by the AdsListener
 * callbacks, decides whether that ad or the premium dialog follows. The host activity must
 * implement OnDataPass, CheckInterfaceTcp and CheckInterfaceUDP, and may implement
 * DrawerControlListerner.
 */
package vpn.vpnpro.vpnbrowser.view.fragments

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
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.blinkt.openvpn.api.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

import vpn.vpnpro.vpnbrowser.AppController
import vpn.vpnpro.vpnbrowser.R
import vpn.vpnpro.vpnbrowser.adapter.AppsAdapter
import vpn.vpnpro.vpnbrowser.advert.Ads
import vpn.vpnpro.vpnbrowser.advert.firebaseAnalytics
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs
import vpn.vpnpro.vpnbrowser.advert.interfaces.AdsListener
import vpn.vpnpro.vpnbrowser.advert.interfaces.NativeListener
import vpn.vpnpro.vpnbrowser.databinding.FragmentMainBinding
import vpn.vpnpro.vpnbrowser.interfaces.ChangeServer
import vpn.vpnpro.vpnbrowser.interfaces.CheckInterfaceTcp
import vpn.vpnpro.vpnbrowser.interfaces.CheckInterfaceUDP
import vpn.vpnpro.vpnbrowser.interfaces.DrawerControlListerner
import vpn.vpnpro.vpnbrowser.interfaces.OnDataPass
import vpn.vpnpro.vpnbrowser.model.Server
import vpn.vpnpro.vpnbrowser.utils.ApkInfoExtractor
import vpn.vpnpro.vpnbrowser.utils.CheckInternetConnection
import vpn.vpnpro.vpnbrowser.utils.Constant
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog
import vpn.vpnpro.vpnbrowser.utils.SharedPreferenceNew
import vpn.vpnpro.vpnbrowser.utils.Utils
import vpn.vpnpro.vpnbrowser.view.ShowDatabaseActivity
import vpn.vpnpro.vpnbrowser.view.ThemsActvity
import vpn.vpnpro.vpnbrowser.view.activities.speed_test.SpeedTestActivity
import vpn.vpnpro.vpnbrowser.view.dialogs.LoadingAdsDialog

class MainFragment : Fragment(), ChangeServer, AdsListener {
    /**
     * Static state shared across fragment instances and readable by other code without a reference
     * to this fragment.
     */
    companion object {
        /**
         * Written by updateCurrentServerName whenever a server is shown, and again by startVpn
         * with the country it connects to.
         */
        var currentServerName: String? = null

        /**
         * Restored from preferences in bottomSheet and set to true, then saved, once a connection
         * reaches "connected".
         */
        var isClicked: Boolean = false


    }

    private var logTag = "MainFragment"
    private lateinit var binding: FragmentMainBinding
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Created once in initializeAll and reused. startVpn shows it; it is dismissed on
     * DISCONNECTED, on AUTH_FAILED, by stopTimeout and in onDestroy.
     */
    private var connectingDialog: ConnectingDialog? = null
    private var disconnectingDialog: ConnectingDialog? = null
    private lateinit var mAdapter: AppsAdapter
    private lateinit var recyclerView: RecyclerView
    private var server: Server? = null
    private lateinit var connection: CheckInternetConnection
    private lateinit var sharedPreference: SharedPreferences
    private lateinit var connectionStatus: TextView
    private lateinit var time: TextView
    /**
     * One dialog instance is reused for the stop confirmation, and stopConnectionDialog resets its
     * content each time it opens.
     */
    lateinit var dialog: Dialog
    /**
     * Theme colour as a hex string read in onCreateView. Null means no theme tinting is applied,
     * and the popup menu falls back to its default style.
     */
    private var colorCode: String? = null
    private var lightColorCode: String? = null
    /**
     * True once startVpn has handed a config to OpenVpnApi or a CONNECTED state arrives. While it
     * is true, prepareVpn does nothing and newServer asks before stopping.
     */
    var vpnStart = false
    private var ads: Ads? = null
    private var disconnectTimer: CountDownTimer? = null
    /**
     * Built once in connectionTimeoutInit and then restarted or cancelled through startTimeout and
     * stopTimeout.
     */
    private var connectionTimeout: CountDownTimer? = null
    /**
     * CountDownTimer has no running query, so this flag tracks whether connectionTimeout is
     * ticking and keeps stopTimeout from acting twice.
     */
    private var isCounterRunning: Boolean = false
    private var isAdLoaded = false
    /**
     * Both protocol listeners are assigned in onAttach by casting the host. A host that lacks the
     * interface fails at attach with a ClassCastException.
     */
    private lateinit var tcpCheckListener: CheckInterfaceTcp
    private lateinit var udpCheckListener: CheckInterfaceUDP
    /**
     * Optional, because the host may not implement it. onDetach clears it so later click locking
     * no longer reaches the host.
     */
    private var onDrawerControlListener: DrawerControlListerner? = null
    lateinit var dataPasser: OnDataPass

    /**
     * Builds the view in a fixed order. The timeout timer exists before anything can start it, and
     * initializeAll runs before bottomSheet because bottomSheet reads the lateinit
     * sharedPreference.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        val view: View = binding.root
        activity?.let { loadingAdsDialog = LoadingAdsDialog(it) }
        // Must precede any startVpn call; otherwise connectionTimeout would be null and
        // startTimeout would silently skip the timeout.
        connectionTimeoutInit()
        initializeAll()
        bottomSheet()
        colorCode = AppController.sharedPreference?.getString(Constant.THEME_COLOR, null)
        lightColorCode = AppController.sharedPreference?.getString(Constant.THEME_LIGHT_COLOR, null)
        ads = Ads.appAdsInit(requireActivity())
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        connectionStatus = view.findViewById<TextView>(R.id.connection)

        time = view.findViewById<TextView>(R.id.time)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // This five-column grid is the manager left in effect, since it replaces the linear one
        // assigned just before.
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        recyclerView.setHasFixedSize(true)
        // The adapter gets the installed-app list from ApkInfoExtractor once, when the view is
        // created; apps installed later appear only after the view is rebuilt.
        mAdapter = AppsAdapter(requireContext(), ApkInfoExtractor(requireContext()).allInstalledApkInfo)
        recyclerView.adapter = mAdapter
        clickListeners()
        return view
    }

    /**
     * Syncs the UI with the service's current status, so a tunnel that is already up shows as
     * connected when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isServiceRunning()
        VpnStatus.initLogCache(requireActivity().cacheDir)
        // Registered here and unregistered in onDestroyView, so this receiver lives exactly as
        // long as the view.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mMessageReceiver,
                IntentFilter("custom-event-name"))

    }

    private val mMessageReceiver: BroadcastReceiver = MessageReceiver()

    /**
     * Reads the last saved server, which must be non-null because of the !! below. onStop saves it
     * again, so the choice survives the fragment being recreated.
     */
    private fun initializeAll() {
        sharedPreference = requireActivity().getSharedPreferences(
                requireActivity().resources.getString(R.string.app_prefs),
                Context.MODE_PRIVATE)
        server = SharedPreferenceNew(requireContext()).loadServer()
        updateCurrentServerIcon(server!!.flag)
        updateCurrentServerName(server!!.country_name)
        connection = CheckInternetConnection()
        dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Built once here, unlike the disconnecting dialog, which is created again on every stop.
        connectingDialog = ConnectingDialog(context = requireContext())
    }

    private fun clickListeners() {
        binding.rlSetting.setOnClickListener {
            showPopupWindow(it)
        }

        // The TCP and UDP switches act as a pair. Checking one stops the VPN, unchecks the other
        // and reports the choice to the host. Example: tapping the checked TCP switch while UDP is
        // off first reports false, then re-checks TCP, which re-enters this listener with true,
        // stops the VPN and reports true again. When UDP gets checked, it unchecks TCP while UDP
        // already reads checked, so TCP stays off.
        binding.mcTcp.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            run {

                if (isChecked) {
                    // The VPN is stopped before the protocol changes, so a running tunnel drops.
                    // The disconnecting dialog also appears even when nothing was connected.
                    stopVpn()
                    binding.mcUDP.isChecked = false
                    tcpCheckListener.onCheckTCp(true)

                } else {
                    tcpCheckListener.onCheckTCp(false)
                    binding.mcTcp.isChecked = !(binding.mcUDP.isChecked)

                }
            }
        }

        binding.mcUDP.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            run {
                if (isChecked) {
                    stopVpn()
                    binding.mcTcp.isChecked = false
                    udpCheckListener.onCheckUDP(true)
                } else {
                    binding.mcUDP.isChecked = !(binding.mcTcp.isChecked)
                    udpCheckListener.onCheckUDP(false)

                }
            }
        }
        // Each button passes Utils.notificationAccess an action object bound to this fragment.
        binding.rlConneted.setOnClickListener {
            with(Utils) { notificationAccess(ConnectedAction(this@MainFragment)) }
        }
        binding.mbProServer.setOnClickListener {
            with(Utils) { notificationAccess(ProServerAction(this@MainFragment)) }
        }
        binding.mbFreeServer.setOnClickListener {
            with(Utils) { notificationAccess(FreeServerAction(this@MainFragment)) }
        }
    }

    private fun bottomSheet() {
        bottomSheet = binding.root.findViewById(R.id.bottom_sheet)
        behavior = BottomSheetBehavior.from(bottomSheet)
        // The key is the preference file's own name string, the same key status("connected")
        // writes.
        isClicked = sharedPreference.getBoolean(resources.getString(R.string.app_prefs), false)
		behavior.setBottomSheetCallback(BottomSheetStateCallback())
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        val displayMetrics = requireContext().resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Only an exact 720x1184 pixel screen gets a 200 px peek; every other size gets 100 px.
        // Both are raw pixels, not dp.
        if (width == 720 && height == 1184) {
            behavior.peekHeight = 200
        } else {
            behavior.peekHeight = 100
        }
        // With collapse kept and hiding off, the sheet can only move between collapsed and
        // expanded.
        behavior.skipCollapsed = false
        behavior.isHideable = false
    }

    /**
     * Runs only when no connection is started, the device is online and the fragment has a
     * context. VpnService.prepare returns an intent when consent is still needed; it is launched
     * with request code 1, which onActivityResult matches. A null intent means consent was already
     * given, so the VPN starts at once.
     */
    internal fun prepareVpn() {
        if (!vpnStart) {
            if (getInternetStatus() && context != null) {
                try {
                    val intent = VpnService.prepare(context)
                    if (intent != null) {
                        startActivityForResult(intent, 1)
                    } else {
                        // Cleared before startVpn, which sets it back to true only after the
                        // config is actually handed off.
                        vpnStart = false
                        startVpn()
                        status("connecting")
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()

                }
            } else {
                showToast("You have no internet connection !!")
            }
        }
    }

    /** The user's answer to the VPN consent screen opened by prepareVpn: granted starts the VPN. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) startVpn()
    }

    /**
     * Returns whether the stop call and UI reset ran without throwing; on success the button shows
     * "connect" and vpnStart is false.
     */
    private fun stopVpn(): Boolean {
        try {
            OpenVPNThread.stopP()
            disconnectLoadingDialog()
            status("connect")
            vpnStart = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Shows a fresh disconnecting dialog for a fixed 3 seconds, whatever the real tunnel state.
     * Ticks come every second but only onFinish acts, dismissing the dialog.
     */
    private fun disconnectLoadingDialog() {
        disconnectingDialog = ConnectingDialog(
                context = requireContext(),
                text = getString(R.string.disconnecting_dialog_text)
        )
        disconnectingDialog?.show()
        disconnectTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                disconnectingDialog?.dismiss()
            }
        }
        disconnectTimer?.start()
    }

    /**
     * Connection Dialog
     * */
    private fun stopConnectionDialog(disconnectCallback: (() -> Unit)? = null) {
        // Not cancelable, so the user must press either stop or dismiss.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custo_diloage)
        val dialogBtn: Button = dialog.findViewById(R.id.btn_dialog)
        val dismissBtn: Button = dialog.findViewById(R.id.btn_dismiss)
        val header = dialog.findViewById<TextView>(R.id.a)
        // Tinting happens only when a theme colour is stored; otherwise the layout's own colours
        // stay.
        if (colorCode != null) {
            header.setBackgroundColor(Color.parseColor(colorCode))
            dialogBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            dismissBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
        }
        dialogBtn.setOnClickListener {
            // Disabled at once so a quick double tap cannot run stopVpn twice before the dialog
            // closes.
            dialogBtn.isClickable = false
            stopVpn()
            // The optional callback runs only after the stop, so callers act on a stopped VPN.
            disconnectCallback?.invoke()
            dialog.dismiss()
        }
        dismissBtn.setOnClickListener {
            dialog.dismiss()
        }
        // The window lookups use !!, so they sit in a try; if the window is missing, the dialog
        // still shows with default layout.
        try {
            val window: Window = dialog.window!!
            val wlp = window.attributes

            wlp.gravity = Gravity.CENTER
            // Clears only the blur-behind bit by AND-ing the flags with its inverse, leaving every
            // other flag as it was.
            wlp.flags = wlp.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
            window.attributes = wlp
            dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.show()
    }


    private fun getInternetStatus(): Boolean {
        return connection.netCheck(requireActivity())
    }

    /**
     * Applies the service's last known status once, without waiting for a broadcast.
     */
    private fun isServiceRunning() {
        setStatus(OpenVPNService.getStatus())
    }

    /**
     * Broadcast receiver to get the status of connection is connected or not.
     */

    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Two separate try blocks keep a failure in applying the state from stopping the counter
        // update, and the other way round.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                setStatus(intent.getStringExtra("state"))

            } catch (e: Exception) {
                Log.e("logTag", "onReceive: ${e.message}")
                e.printStackTrace()
            }

            try {
                var duration = intent.getStringExtra("duration")
                var lastPacketReceive = intent.getStringExtra("lastPacketReceive")
                var byteIn = intent.getStringExtra("byteIn")
                var byteOut = intent.getStringExtra("byteOut")
                // Missing extras get defaults so updateConnectionStatus always receives non-null
                // text. Example: a broadcast with only a state shows "00:00:00", "Packet Received:
                // 0 second ago" and " / " for the bytes.
                if (duration == null) duration = "00:00:00"
                Log.e("duration", duration)
                if (lastPacketReceive == null) lastPacketReceive = "0"
                if (byteIn == null) byteIn = " "
                if (byteOut == null) byteOut = " "
                updateConnectionStatus(duration, lastPacketReceive, byteIn, byteOut)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps OpenVPN status strings onto the UI. States outside this list, and null, change nothing.
     * The waiting, authenticating and reconnecting states lock the server buttons; connected,
     * disconnected, no-network and auth-failed unlock them.
     */
    fun setStatus(connectionState: String?) {
        if (connectionState != null)
            when (connectionState) {
                "DISCONNECTED" -> {
                    // A disconnect resets vpnStart and the button, so the next tap goes through
                    // prepareVpn again.
                    binding.logTv.text = "Disconnected"
                    connectingDialog?.dismiss()
                    vpnStart = false
                    OpenVPNService.setDefaultStatus()
                    status("connect")
                    enableClick()
                }
                "CONNECTED" -> {
                    vpnStart = true
                    status("connected")
                    binding.logTv.text = "Connected to ${server?.country_name}"
                    enableClick()
                    // Reaching CONNECTED cancels the 45-second timeout, which also dismisses the
                    // connecting dialog.
                    stopTimeout()
                }
                "WAIT" -> {
                    binding.logTv.text = "Waiting for Server Connection"
                    disableClick()
                }
                "AUTH" -> {
                    binding.logTv.text = "Server Authenticating.."
                    binding.lvanimation.visibility = View.VISIBLE
                    disableClick()
                }
                "RECONNECTING" -> {
                    status("connecting")
                    binding.logTv.text = "Reconnecting.."
                    disableClick()
                }
                "NONETWORK" -> {
                    // The buttons are unlocked while waiting for a network, and a toast appears
                    // only if the check really finds no internet.
                    enableClick()
                    binding.logTv.text = "Getting Network Connection"
                    val internetStatus = connection.netCheck(requireActivity())
                    if (!internetStatus) showToast("No Internet.Check your connection.")
                }
                "AUTH_FAILED" -> {
                    // vpnStart is not reset here. It becomes false on a later DISCONNECTED or
                    // through stopVpn.
                    showToast("Connection failed")
                    connectingDialog?.dismiss()
                    enableClick()
                    stopTimeout()
                }
            } else
                Unit
    }

    /**
     * Locks the server-tier buttons and tells the host, when it listens, to lock its drawer during
     * a connection attempt; enableClick below reverses both.
     */
    private fun disableClick() {
        binding.mbProServer.isEnabled = false
        binding.mbFreeServer.isEnabled = false
        onDrawerControlListener?.onDrawerControl(true)
    }

    private fun enableClick() {
        binding.mbProServer.isEnabled = true
        binding.mbFreeServer.isEnabled = true
        onDrawerControlListener?.onDrawerControl(false)
    }


    /**
     * Change button background color and text
     * @param state is a type of server connection status
     */
    private fun status(state: String?) {
        val editor: SharedPreferences.Editor = sharedPreference.edit()
        // Written on every call, whatever the state.
        editor.putBoolean("checkPermission", true).apply()

        if (state != null)
            when (state) {
                "connect" -> {
                    binding.vpnBtn.setBackgroundResource(R.drawable.ic_on_off)
                    binding.ivConnection.setImageResource(R.drawable.ic_wifi_white)
                    binding.connectdone.setBackgroundResource(R.drawable.circel_white)

                    binding.lvanimation.visibility = View.GONE
                    binding.logTv.text = "Tap to Connect"
                }
                "connecting" -> {
                    binding.lvanimation.visibility = View.VISIBLE
                }
                "connected" -> {
                    binding.vpnBtn.setBackgroundResource(R.drawable.ic_on_off)
                    binding.connectdone.setBackgroundResource(R.drawable.circle_green)
                    binding.ivConnection.setImageResource(R.drawable.ic_wifi)
                    binding.durationTv.setTextColor(Color.parseColor("#0bc405"))
                    binding.byteInTv.setTextColor(Color.parseColor("#0bc405"))
                    binding.connection.text = server?.country_name
                    binding.lvanimation.visibility = View.GONE
                    // Persisted under the same key bottomSheet reads back at startup.
                    isClicked = true
                    sharedPreference.edit()
                            .putBoolean(resources.getString(R.string.app_prefs), isClicked).apply()

                    // When a full-screen ad has loaded, the loading dialog shows first and its
                    // callback, onAdLoadAndDismiss, shows the ad. Otherwise the premium dialog
                    // logic runs.
                    if (isAdLoaded) {
                        loadingAdsDialog?.showAndDismiss(this::onAdLoadAndDismiss)
                    } else {
                        setUpPremium()
                    }
                }
                "loading" -> binding.vpnBtn.setBackgroundResource(R.drawable.button)
                "invalidDevice" -> binding.vpnBtn.setBackgroundResource(R.drawable.button_connected)
                "authenticationCheck" -> binding.vpnBtn.setBackgroundResource(R.drawable.button_connecting)
                "tryDifferentServer" -> binding.vpnBtn.setBackgroundResource(R.drawable.button_connected)
            }
        else
            Unit
    }

    /**
     * Puts the broadcast values into text as given. Example: byteIn "10" and byteOut "4" display
     * as "10/4".
     */
    fun updateConnectionStatus(duration: String, lastPacketReceive: String, byteIn: String, byteOut: String) {
        binding.durationTv.text = duration
        binding.lastPacketReceiveTv.text = "Packet Received: $lastPacketReceive second ago"
        binding.byteInTv.text = "$byteIn/$byteOut"

    }

    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    private fun updateCurrentServerIcon(serverFlag: String?) {
        // Flag "pk" uses a bundled drawable; any other value is parsed as a URI and loaded by
        // Glide.
        if (serverFlag == "pk") {
            Glide.with(requireContext())
                    .load(R.drawable.ic_japan)
                    .into(binding.selectedServerIcon)
        } else {
            Glide.with(requireContext())
                    .load(Uri.parse(serverFlag))
                    .into(binding.selectedServerIcon)
        }
    }

    private fun updateCurrentServerName(serverName: String?) {
        binding.connection.text = serverName
        currentServerName = serverName
    }

    /**
     * Called with a newly chosen server. The new server is stored at once, so the next startVpn
     * uses it. If a VPN is running, only the stop confirmation appears; reconnecting to the new
     * server is left to the user.
     */
    override fun newServer(server: Server?) {
        this.server = server
        updateCurrentServerIcon(server!!.flag)
        updateCurrentServerName(server.country_name)

        if (vpnStart) {
            stopConnectionDialog()
        }

    }


    /**
     * Starts the timeout and locks the buttons first, so an attempt that hangs is stopped after 45
     * seconds. The config is read from a file named after server.file_name in the app's external
     * files directory and joined line by line with "\n". A missing file or any exception stops the
     * timeout and unlocks the buttons.
     */
    @SuppressLint("SetTextI18n")
    private fun startVpn() {
        try {
            startTimeout()
            disableClick()
            binding.lvanimation.visibility = View.VISIBLE
            val fileName = server?.file_name
            // Kotlin's toString on a null value gives the text "null", so missing server fields
            // are passed on as that text.
            val country = server?.country_name.toString()
            val username = server?.user_name.toString()
            val password = server?.password.toString()
            // If the external files directory is unavailable, the path starts with "null" and the
            // file is not found, which leads to the else branch below.
            val conf_file_path = (activity?.getExternalFilesDir(null)).toString() + File.separator + fileName
            val configFile = File(conf_file_path)
            if (configFile.exists()) {
                Log.e("logTag", "startVpn: ${configFile.name}")
                val stream: InputStream = configFile.toURL().openStream()
                val input = BufferedReader(InputStreamReader(stream))
                val builder = StringBuilder()
                var line: String?
                while ((input.readLine().also { line = it }) != null) {
                    builder.append(line)
                    builder.append("\n")
                }

                input.close()

                // If the fragment is hidden or detached by now, the config is read but not
                // started, and the running timeout later calls stopVpn.
                if (!isDetached && isVisible) {
                    connectingDialog?.show()
                    val ovpn = builder.toString()
                    OpenVpnApi.startVpn(context, ovpn, country, username, password)
                    currentServerName = country
                    binding.logTv.text = "Connecting..."
                    vpnStart = true
                }
            } else {
                stopTimeout()
                enableClick()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            stopTimeout()
            enableClick()
        }

    }

    /**
     * The theme colour chooses the popup style and two codes for showCounterValue. Example:
     * "#512da8" gives speed-test code 6 and theme code 7, which still open SpeedTestActivity and
     * ThemsActvity. "#28042b" gives speed-test code 4, which also opens SpeedTestActivity.
     */
    private fun showPopupWindow(view: View) {
        val themeResId: Int
        val speedTestCounter: Int
        val themesCounter: Int
        when (colorCode) {
            "#b5044a" -> {
                themeResId = R.style.them1
                speedTestCounter = 2
                themesCounter = 1
            }
            "#512da8" -> {
                themeResId = R.style.them2
                speedTestCounter = 6
                themesCounter = 7
            }
            "#008d07" -> {
                themeResId = R.style.them3
                speedTestCounter = 2
                themesCounter = 1
            }
            "#ea7600" -> {
                themeResId = R.style.them4
                speedTestCounter = 2
                themesCounter = 1
            }
            "#455a64" -> {
                themeResId = R.style.them5
                speedTestCounter = 2
                themesCounter = 1
            }
            "#28042b" -> {
                themeResId = R.style.YOURSTYLE
                speedTestCounter = 4
                themesCounter = 1
            }
            else -> {
                Log.e(logTag, "clickListeners: setting else")
                themeResId = R.style.YOURSTYLE
                speedTestCounter = 2
                themesCounter = 1
            }
        }

        val wrapper: Context = ContextThemeWrapper(context, themeResId)
        val popup = PopupMenu(wrapper, view)
        // Uses reflection to find PopupMenu's "mPopup" field and call setForceShowIcon(true) on
        // it, so menu items show their icons. Any failure is only logged, and the menu shows
        // without forced icons.
        try {
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popup]
                    val classPopupHelper = Class.forName(
                            menuPopupHelper.javaClass.name
                    )
                    val setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        popup.menuInflater.inflate(R.menu.popup_menu, popup.menu)
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.opt1 -> {
                    val adSpeedTestKey = resources.getString(R.string.ad_fullscreen_speed_test)
                    // The selected code, not the menu item itself, decides which screen opens.
                    showInterstitialAdSpeedTest(adSpeedTestKey, speedTestCounter)
                }
                R.id.opt3 -> {
                    val adThemeKey = resources.getString(R.string.ad_fullscreen_theme)
                    showInterstitialAdTheme(adThemeKey, themesCounter)
                }
                R.id.history -> {
                    val intent = Intent(context, ShowDatabaseActivity::class.java)
                    startActivity(intent)
                }
                R.id.share -> {
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_SUBJECT, "VPN PRO")
                        var shareMessage = "\nLet me recommend you this application\n\n"
                        // trimIndent strips the indentation shared by the raw string's lines,
                        // leaving the preamble followed by the store link.
                        shareMessage = """
                                        ${shareMessage}https://play.google.com/store/apps/details?id=vpn.vpnpro.vpnbrowser
                                        
                                        
                                        """.trimIndent()
                        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        startActivity(Intent.createChooser(intent, "choose one"))
                    } catch (e: Exception) {
                    }
                }
                R.id.rateus -> {
                    rateUsDialog()
                }
                R.id.privacypp -> {
                    try {
                        val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://privacy-policy.example/policy.html")
                        )
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.moreappp -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            // Every item click is reported as handled, including ids not listed above.
            true
        }
        popup.show()
    }


    /**
     * On every resume the ads reload, the receiver is registered again, and the theme, dark mode
     * and purchase state are applied to the views.
     */
    override fun onResume() {
        loadAds()
        val filter = IntentFilter()
        filter.addAction("connectionState")
        // Receives "connectionState" broadcasts carrying the state, duration and byte counters; the
        // registration of an earlier resume goes first, so each broadcast is handled once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadcastReceiver, filter)

        // The !! assumes AppController's preferences exist by the time the fragment resumes.
        val darkModeValue = AppController.sharedPreference!!.getBoolean(Constant.DARK_MODE_VALUE, false)

        if (colorCode != null) {
            binding.connectionStatus.setBackgroundColor(Color.parseColor(colorCode))
            binding.clCoonectBorder.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            binding.vpnBtn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            binding.rlSetting.background.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.ADD)
            binding.rlmainscreen.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            if (lightColorCode != null) {
                binding.rlmainFragment.setBackgroundColor(Color.parseColor(lightColorCode))
                recyclerView.setBackgroundColor(Color.parseColor(lightColorCode))
            }


        }
        // Applied after the theme colours, so black wins on both views when dark mode is on.
        if (darkModeValue) {
            binding.rlmainFragment.setBackgroundColor(Color.parseColor("#000000"))
            binding.connectionStatus.setBackgroundColor(Color.parseColor("#000000"))
        }

        val preferenceManager = PurchasePrefs(context)

        // A stored in-app purchase hides the native ad container.
        if (preferenceManager.getBoolean("inApp")) {
            binding.nativeAd.visibility = View.GONE
        }
        Log.e("TAG", "onResume: calllling")
        super.onResume()
    }

    /**
     * The full-screen ad loads only when its remote flag is set; passing this as the listener lets
     * adLoaded, adAlreadyLoaded and adFailed update isAdLoaded.
     */
    private fun loadAds() {

        if (Ads.val_ad_fullscreen_connected) {
            ads?.fullScreenAds()?.loadFullScreenAd(
                    requireActivity(),
                    Ads.val_ad_fullscreen_connected,
                    getString(R.string.ad_fullscreen_connected),
                    this
            )
        }
        val nativeAdContainer = binding.nativeAd

        ads?.nativeAds()?.loadNativeAd(
                requireActivity(),
                Ads.val_native_main_screen,
                getString(R.string.native_main_screen),
                object : NativeListener {
                    override fun nativeAdLoaded(currentNativeAd: NativeAd?) {
                        // The ad is attached only while the fragment is still added, visible and
                        // attached, because the load can finish after the user has left.
                        if (isAdded && isVisible && !isDetached) {
                            val adView = layoutInflater
                                    .inflate(R.layout.unified_ads_mainlayout, null) as NativeAdView
                            nativeAdContainer.visibility = View.VISIBLE
                            // A null ad returns from nativeAdLoaded before the container's old
                            // content is replaced.
                            populateNativeAdView(currentNativeAd ?: return, adView)
                            nativeAdContainer.removeAllViews()
                            nativeAdContainer.addView(adView)
                        }
                    }

                    override fun nativeAdFailed(loadAdError: LoadAdError) {
                        super.nativeAdFailed(loadAdError)
                        nativeAdContainer.visibility = View.GONE
                    }

                    override fun nativeAdValidate(string: String) {
                        super.nativeAdValidate(string)
                        nativeAdContainer.visibility = View.GONE
                    }
                }
        )
    }

    /**
     * Saves the selected server so the next initializeAll loads it.
     */
    override fun onStop() {
        if (server != null) {
            SharedPreferenceNew(requireContext()).saveServer(server ?: return)
        }
        super.onStop()
    }


    /**
     * The casts make these three interfaces a requirement for the host; the drawer listener is
     * taken only when the host offers it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataPasser = context as OnDataPass
        tcpCheckListener = context as CheckInterfaceTcp
        udpCheckListener = context as CheckInterfaceUDP
        if (context is DrawerControlListerner) {
            onDrawerControlListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        onDrawerControlListener?.let {
            onDrawerControlListener = null
        }
    }


    /**
     * Created in onCreateView only when an activity is present, hence nullable.
     */
    private var loadingAdsDialog: LoadingAdsDialog? = null
    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMessageReceiver)
        loadingAdsDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Unregisters the receiver added in onResume and cancels both timers, so the timeout's
     * onFinish, which calls stopVpn and needs a context, does not run on a destroyed fragment.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        connectingDialog?.dismiss()
        disconnectTimer?.cancel()
        connectionTimeout?.cancel()
        loadingAdsDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Only ratings the user makes react. Example: 3.5 opens the store page for this package
     * through a market URI, while 3.0 or less just thanks the user; the dialog closes either way.
     */
    private fun rateUsDialog() {
        val rateUsDialog = Dialog(requireActivity())
        rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rateUsDialog.setCancelable(true)
        rateUsDialog.setContentView(R.layout.rate_us_dialog)
        val window = rateUsDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val ratingBar = rateUsDialog.findViewById<RatingBar>(R.id.ratingBar)
        ratingBar.onRatingBarChangeListener = OnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                if (rating <= 3.0) {
                    Toast.makeText(requireContext(), "Thanks for your time", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("market://details?id=${requireActivity().packageName}")
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                rateUsDialog.dismiss()
            }
        }
        rateUsDialog.show()
    }

    /**
     * Dispatches the popup codes: 1 and 7 open ThemsActvity, 2, 4 and 6 open SpeedTestActivity, 3
     * starts the VPN flow, and 5 passes "Freeserver" to the host. Any other value does nothing.
     */
    internal fun showCounterValue(counter: Int){
        when(counter) {
            1 -> {
                val intent = Intent(context, ThemsActvity::class.java)
                startActivity(intent)
            }
            2 -> {
            val intent = Intent(context, SpeedTestActivity::class.java)
            startActivity(intent)
        }
            3 -> {
            prepareVpn()
        }
            4 -> {
            val intent = Intent(context, SpeedTestActivity::class.java)
            startActivity(intent)
        }

            5 -> {
            dataPasser.onDataPass("Freeserver")
        }
            6 -> {
            val intent = Intent(context, SpeedTestActivity::class.java)
            startActivity(intent)
        }
            7 -> {
            val intent = Intent(context, ThemsActvity::class.java)
            startActivity(intent)
        }
    }
    }

    /**
     * Forwards only the counter to showCounterValue; the theme variant below does the same.
     */
    private fun showInterstitialAdSpeedTest(adId: String, counter: Int) {
        showCounterValue(counter)
    }

    private fun showInterstitialAdTheme(adId: String, counter: Int) {
        showCounterValue(counter)
    }



    /**
     * Registers each asset view with the NativeAdView, then fills or hides it per asset. INVISIBLE
     * keeps the view's space in the layout, while a missing icon uses GONE and collapses it.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline_main_layout)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body_main_layout)
        adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action_main_layout)

        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon_main_layout)
        adView.priceView = adView.findViewById<View>(R.id.ad_price_main_layout)
        adView.storeView = adView.findViewById<View>(R.id.ad_store_main_layout)
        adView.starRatingView = adView.findViewById<View>(R.id.ad_stars_main_layout)
        (adView.headlineView as TextView).text = nativeAd.headline
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            // Refreshes colorCode from the stored theme, so later tinting uses the current value.
            colorCode = AppController.sharedPreference!!.getString(Constant.THEME_COLOR, null)
            AppController.sharedPreference!!.getString(Constant.THEME_LIGHT_COLOR, null)
            (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.INVISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.INVISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        // Called after all asset views are registered and filled, so the ad is bound to the
        // finished layout.
        adView.setNativeAd(nativeAd)
    }

    private fun connectionTimeoutInit() {
        // 45 seconds with one-second ticks. Only onFinish acts: it stops the VPN and unlocks the
        // buttons for an attempt that never reported CONNECTED.
        connectionTimeout = object : CountDownTimer(45000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                stopVpn()
                enableClick()
            }
        }
    }

    /**
     * A running timer is cancelled and started again, so each attempt gets the full 45 seconds.
     * Example: a retry at 30 seconds moves the stop to 75 seconds, not 45.
     */
    private fun startTimeout() {
        connectionTimeout?.let {
            if (!isCounterRunning) {
                isCounterRunning = true
                it.start()
            } else {
                try {
                    it.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isCounterRunning = true
                it.start()
            }
        }
    }

    /**
     * Acts only while the timer runs, and also dismisses the connecting dialog.
     */
    private fun stopTimeout() {
        connectionTimeout?.let {
            if (isCounterRunning) {
                isCounterRunning = false
                it.cancel()
                connectingDialog?.dismiss()
            }
        }
    }

    /**
     * Passed as the callback of the loading dialog. It shows the connected full-screen ad, with
     * StatusAdListener for the ad's events and this fragment as the AdsListener.
     */
    private fun onAdLoadAndDismiss() {
        ads?.fullScreenAds()?.showAndLoad(
                requireActivity(),
                Ads.val_ad_fullscreen_connected,
                StatusAdListener(this),
                getString(R.string.ad_fullscreen_connected),
                this
        )
    }

    /**
     * The premium dialog shows only for users without a purchase, while its counter is below 3 and
     * neither exitDialog nor isSplash is set. Example: counter 1 with exitDialog set shows nothing
     * but clears exitDialog, so the next connection can show it. A counter of 3 or more only logs
     * that the count is complete.
     */
    fun setUpPremium() {
        Log.d("tester",PremiumDialog.Companion.dialogCounter.toString())
        val preferenceManager = PurchasePrefs(requireActivity())

        if (!preferenceManager.getBoolean("inApp") && PremiumDialog.Companion.dialogCounter < 3 && !PremiumDialog.exitDialog && !PremiumDialog.isSplash) {
            firebaseAnalytics("premium_showing", "premium->show_user_${PremiumDialog.Companion.dialogCounter}")
            PremiumDialog(requireActivity()).show()
        } else if (PremiumDialog.Companion.dialogCounter <= 2) {
            PremiumDialog.exitDialog = false
        } else {
            firebaseAnalytics("premium_showing", "premium->showing_count_complete")
        }
    }

    /**
     * These three callbacks record the last ad-load outcome that status("connected") reads.
     */
    override fun adLoaded() {
        super.adLoaded()
        isAdLoaded = true
    }

    override fun adAlreadyLoaded() {
        super.adAlreadyLoaded()
        isAdLoaded = true
    }

    override fun adFailed() {
        super.adFailed()
        isAdLoaded = false
    }
}
