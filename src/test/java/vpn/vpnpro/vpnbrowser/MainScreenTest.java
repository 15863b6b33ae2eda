/*
 * Exercises MainActivity under Robolectric against the stub server. It covers the server list
 * fetched into Room and the two drawers, drawer selection and VIP gating, VPN connect through
 * notification permission and consent, the settings popup menu, the installed-apps grid, and
 * fallback when the server cannot be reached. Each test builds the activity through open and
 * drives it with click, which advances the fake clock a second after every tap. Work that runs on
 * background threads is polled with waitFor. List rows are located by the first text they show, so
 * assertions compare displayed names. The statics reset in setUp live for the whole process, so
 * each test depends on that reset.
 */
package vpn.vpnpro.vpnbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import server.StubServer;
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs;
import vpn.vpnpro.vpnbrowser.data.model.Server;
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog;
import vpn.vpnpro.vpnbrowser.utils.SharedPreferenceNew;
import vpn.vpnpro.vpnbrowser.view.RateUsClass;
import vpn.vpnpro.vpnbrowser.view.ShowDatabaseActivity;
import vpn.vpnpro.vpnbrowser.view.ThemsActvity;
import vpn.vpnpro.vpnbrowser.view.activities.browser_activity.BrowserActivity;
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity;
import vpn.vpnpro.vpnbrowser.view.activities.speed_test.SpeedTestActivity;
import vpn.vpnpro.vpnbrowser.view.fragments.MainFragment;

/** The main screen: server list, drawers, VPN connect, popup menu, apps grid. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before public void setUp() {
    // Downloads only where a test needs the .ovpn files; the statics outlive tests.
    MainActivity.Companion.setDownloadActive(true);
    // The premium dialog's counter and flags are statics, so they are reset here to keep one
    // test's dialogs from carrying into the next.
    PremiumDialog.dialogCounter = 0;
    PremiumDialog.Companion.setExitDialog(false);
    PremiumDialog.Companion.setSplash(false);
    // The tunnel status is static and read through getStatus, which connect tests expect to be
    // null before a connection.
    OpenVPNService.setDefaultStatus();
    // With the notification permission granted, connect goes straight to VPN consent;
    // connectAsksNotificationPermissionFirst denies it again to take the Dexter detour.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
  }

  /** Server list: the stub's list goes to Room and the drawers; every .ovpn is downloaded. */
  @Test public void serverListFilledFromServer() throws Exception {
    // Turning the flag off lets this test's .ovpn downloads run, which it checks at the end.
    MainActivity.Companion.setDownloadActive(false);
    MainActivity a = open().get();
    // Rows are bound on the main thread after a fetch on another thread, so the test polls instead
    // of asserting right after open.
    waitFor(() -> names(a, R.id.serverListRv).size() == 2 && names(a, R.id.serverListRv_free).size() == 2);
    // serverListRv holds the VIP servers (their files carry -vip below) and serverListRv_free the
    // free ones, two each from the stub.
    assertEquals(List.of("Japan", "Singapore"), names(a, R.id.serverListRv));
    assertEquals(List.of("Canada", "Germany"), names(a, R.id.serverListRv_free));
    waitFor(() -> flagsShown(a, R.id.serverListRv) && flagsShown(a, R.id.serverListRv_free));
    // Room rejects queries on the main thread by default, hence supplyAsync; six history rows are
    // expected, the same count as the files listed below.
    assertEquals(6, CompletableFuture.supplyAsync(() -> AppController.database.historyDao().getAllRecords()).get().size());
    File dir = a.getExternalFilesDir(null);
    String[] files = {"ca-tcp.ovpn", "ca-udp.ovpn", "de-tcp.ovpn", "de-udp.ovpn", "jp-tcp-vip.ovpn", "sg-udp-vip.ovpn"};
    // Only the last file is polled; every file is then read, so one still empty would fail its
    // contains check.
    waitFor(() -> new File(dir, files[files.length - 1]).length() > 0);
    // Each file must name the loopback address as its remote, which shows the content was written
    // from the stub's answer.
    for (String f : files) assertTrue(f, Files.readString(new File(dir, f).toPath()).contains("remote 127.0.0.1"));
  }

  /** Drawers: free drawer tap changes the server, UDP switch lists UDP servers, toolbar buttons, back. */
  @Test public void drawersChooseServer() throws Exception {
    // The controller is kept so the lifecycle can be driven through pause, stop, start and resume
    // below.
    ActivityController<MainActivity> c = open();
    MainActivity a = c.get();
    waitFor(() -> names(a, R.id.serverListRv_free).size() == 2);
    // mbFreeServer opens the END drawer, and mbProServer further down opens the START one; both
    // live in the same DrawerLayout.
    click(a, R.id.mbFreeServer);
    assertTrue(drawerOpen(a, GravityCompat.END));
    // Checking UDP clears TCP, so the saved file for Germany is expected to be de-udp.ovpn rather
    // than the TCP one.
    click(a, R.id.mcUDP);
    assertFalse(((CheckBox) a.findViewById(R.id.mcTcp)).isChecked());
    click(row(a, R.id.serverListRv_free, "Germany"));
    assertEquals("Germany", text(a, R.id.connection));
    assertFalse(drawerOpen(a, GravityCompat.END));
    // The preference is read only after pause and stop, the point by which the choice must have
    // been written under server_ovpn.
    c.pause().stop();
    assertEquals("de-udp.ovpn", app.getSharedPreferences("CakeVPNPreference", 0).getString("server_ovpn", null));
    // Bringing the activity back to resumed lets the toolbar clicks below act on a live screen.
    c.start().resume();
    View toolbar = a.findViewById(R.id.tool_bar);
    click(toolbar.findViewById(R.id.lvBrowser));
    // getNextStartedActivity removes the intent it returns, so each check sees only what the
    // latest action started.
    assertEquals(BrowserActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    click(toolbar.findViewById(R.id.lvprimum));
    assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
    // Dismissing the dialog keeps it from being taken for the one expected later in the test.
    ShadowDialog.getLatestDialog().dismiss();
    click(a, R.id.mbProServer);
    assertTrue(drawerOpen(a, GravityCompat.START));
    // The first back only closes the open drawer and starts nothing; the second, with no drawer
    // open, starts RateUsClass.
    a.onBackPressed();
    assertFalse(drawerOpen(a, GravityCompat.START));
    assertNull(shadowOf(a).getNextStartedActivity());
    a.onBackPressed();
    assertEquals(RateUsClass.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
  }

  /** Drawers: a VIP server opens the premium dialog while unpaid, and is chosen once paid. */
  @Test public void vipServerNeedsPurchase() throws Exception {
    MainActivity a = open().get();
    waitFor(() -> names(a, R.id.serverListRv).size() == 2);
    click(a, R.id.mbProServer);
    // While unpaid, tapping the VIP row shows PremiumDialog and leaves the connection label at its
    // earlier value, Japan.
    click(row(a, R.id.serverListRv, "Singapore"));
    assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
    assertEquals("Japan", text(a, R.id.connection));
    ShadowDialog.getLatestDialog().dismiss();
    // Storing inApp as true marks the purchase; click's 1 s wait lets the same tap through the
    // throttle and select the server.
    new PurchasePrefs(a).putBoolean("inApp", true);
    click(row(a, R.id.serverListRv, "Singapore"));
    assertEquals("Singapore", text(a, R.id.connection));
  }

  /**
   * VPN: the chosen server is restored on the next start, each field its own; a closed screen
   * leaves no local receiver; connect asks VPN consent (its screen pauses this one, which adds no
   * receiver twice), the consent starts the tunnel with the downloaded .ovpn, its broadcasts show
   * the status; a server change disconnects.
   */
  @Test public void connectAfterConsentAndDisconnectOnServerChange() throws Exception {
    // This test needs the downloaded .ovpn files, because the tunnel is started from the saved
    // server's file.
    MainActivity.Companion.setDownloadActive(false);
    // The LocalBroadcastManager instance is app-wide, so receiver counts are compared against this
    // starting value rather than against zero.
    int receivers = localReceivers();
    ActivityController<MainActivity> first = open();
    MainActivity a0 = first.get();
    waitFor(() -> new File(a0.getExternalFilesDir(null), "sg-udp-vip.ovpn").length() > 0);
    click(a0, R.id.mbFreeServer);
    click(row(a0, R.id.serverListRv_free, "Canada"));
    // Destroying the first instance must unregister every local receiver it added, bringing the
    // count back to the baseline.
    first.pause().stop().destroy();
    assertEquals(receivers, localReceivers());

    // A fresh instance must restore Canada from what the first one saved.
    ActivityController<MainActivity> c = open();
    MainActivity a = c.get();
    waitFor(() -> names(a, R.id.serverListRv_free).size() == 2);
    assertEquals("Canada", text(a, R.id.connection));
    Server saved = new SharedPreferenceNew(a).loadServer();
    // The protocol and the VIP flag are restored separately; Canada was chosen without UDP
    // checked, giving "tcp", and as a free server, giving "0".
    assertEquals(List.of("tcp", "0"), List.of(saved.getProtocol(), saved.getVip()));
    Intent consent = new Intent("android.net.vpn.CONSENT");
    // With a prepare result set, VpnService.prepare returns this consent intent, so connect has to
    // start it for a result and not start the tunnel yet.
    ShadowVpnService.setPrepareResult(consent);
    click(a, R.id.rlConneted);
    ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(consent.getAction(), asked.intent.getAction());
    assertNull(OpenVPNService.getStatus());
    int registered = localReceivers();
    // The consent screen would pause this activity; one pause and resume cycle must leave the
    // local receiver count unchanged.
    c.pause().resume();
    assertEquals(registered, localReceivers());
    // A null prepare result stands for consent already given, so the connect path resumed by the
    // result goes on to start the service.
    ShadowVpnService.setPrepareResult(null);
    shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
    // Idling runs the posts that start the service and deliver its status broadcasts to the
    // screen.
    idle();
    assertEquals("CONNECTED", OpenVPNService.getStatus());
    // With no traffic, the status broadcasts fill the duration and byte fields with zeros.
    assertEquals("Connected to Canada", text(a, R.id.logTv));
    assertEquals("00:00:00", text(a, R.id.durationTv));
    assertEquals("0 B/0 B", text(a, R.id.byteInTv));
    assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumDialog);
    ShadowDialog.getLatestDialog().dismiss();

    click(a, R.id.mbFreeServer);
    click(row(a, R.id.serverListRv_free, "Germany"));
    // While connected, choosing another server asks first; confirming with btn_dialog disconnects,
    // clears the status and selects Germany.
    Dialog ask = ShadowDialog.getLatestDialog();
    click(ask.findViewById(R.id.btn_dialog));
    assertNull(OpenVPNService.getStatus());
    assertEquals("Tap to Connect", text(a, R.id.logTv));
    assertEquals("Germany", text(a, R.id.connection));
  }

  /** VPN: without the notification permission, connect asks for it on Dexter's screen first. */
  @Test public void connectAsksNotificationPermissionFirst() throws Exception {
    // Denying the permission undoes setUp's grant for this test.
    shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    Intent consent = new Intent("android.net.vpn.CONSENT");
    ShadowVpnService.setPrepareResult(consent);
    MainActivity a = open().get();
    click(a, R.id.rlConneted);
    Intent ask = shadowOf(a).getNextStartedActivity();
    assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
    // A non-null resolve shows DexterActivity is declared in the merged manifest, so the intent
    // could be started outside the test.
    assertNotNull("declared", app.getPackageManager().resolveActivity(ask, 0));
    // Robolectric does not launch started intents by itself, so Dexter's activity is built from
    // the recorded intent.
    DexterActivity d = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(d).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));
    // The grant is recorded before the callback, so any later permission check made by the connect
    // path sees it granted.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    d.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    // Idling lets the pending connect continue to VpnService.prepare, which now yields the consent
    // intent started for a result.
    idle();
    assertEquals(consent.getAction(), shadowOf(a).getNextStartedActivityForResult().intent.getAction());
  }

  /** VPN error path: the saved server's .ovpn was never downloaded, so nothing starts. */
  @Test public void connectWithoutOvpnStartsNothing() throws Exception {
    MainActivity a = open().get();
    click(a, R.id.rlConneted);
    MainFragment f = (MainFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
    // Each check covers a different layer: the fragment's flag, the service's static status, the
    // status label, and the drawer button's enabled state.
    assertFalse(f.getVpnStart());
    assertNull(OpenVPNService.getStatus());
    assertEquals("Tap to Connect", text(a, R.id.logTv));
    assertTrue(a.findViewById(R.id.mbFreeServer).isEnabled());
  }

  /** Main menu: each popup-menu item opens what MainFragment names; the rating decides the store. */
  @Test public void popupMenuItems() throws Exception {
    MainActivity a = open().get();
    int[] items = {R.id.opt1, R.id.opt3, R.id.history, R.id.share, R.id.privacypp, R.id.moreappp};
    // Explicit intents are matched by class name; implicit ones by action plus data, or by the
    // action of the wrapped EXTRA_INTENT when the started intent is a chooser, as for share.
    String[] opens = {SpeedTestActivity.class.getName(), ThemsActvity.class.getName(), ShowDatabaseActivity.class.getName(),
        Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, Intent.ACTION_VIEW + " https://privacy-policy.example/policy.html",
        Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Example+Studio"};
    for (int i = 0; i < items.length; i++) {
      menu(a, items[i]);
      // Each menu action must start exactly one intent, which this call removes before the next
      // item.
      Intent next = shadowOf(a).getNextStartedActivity();
      assertEquals(opens[i], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " "
          + (next.getData() != null ? next.getData() : next.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction()));
    }

    menu(a, R.id.rateus);
    // rate asserts that the dialog closed, so the menu is opened again before the second rating; 3
    // stars only toasts, while 5 stars opens the store page of this package.
    rate(3);
    assertEquals("Thanks for your time", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(a).getNextStartedActivity());
    menu(a, R.id.rateus);
    rate(5);
    assertEquals("market://details?id=vpn.vpnpro.vpnbrowser", shadowOf(a).getNextStartedActivity().getDataString());
  }

  /** Apps grid: the bottom sheet lists launchable apps; a tap launches one, a gone one only toasts. */
  @Test public void installedAppsGridLaunchesApp() throws Exception {
    // A fake app with a launcher filter is installed on the shadow package manager so that the
    // grid, which lists launchable apps, shows it under the label Notes.
    ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
    PackageInfo info = new PackageInfo();
    info.packageName = notes.getPackageName();
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = notes.getPackageName();
    info.applicationInfo.nonLocalizedLabel = "Notes";
    shadowOf(app.getPackageManager()).installPackage(info);
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, launcher);

    MainActivity a = open().get();
    // The row is held across the removal, so the second tap hits an entry whose app is gone.
    View row = row(a, R.id.recyclerView, "Notes");
    click(row.findViewById(R.id.card_view));
    assertEquals(notes, shadowOf(a).getNextStartedActivity().getComponent());
    // Removing both the activity and the package makes the launch lookup fail; the tap then toasts
    // the package name with an error and starts nothing.
    shadowOf(app.getPackageManager()).removeActivity(notes);
    shadowOf(app.getPackageManager()).removePackage(notes.getPackageName());
    click(row.findViewById(R.id.card_view));
    assertNull(shadowOf(a).getNextStartedActivity());
    assertEquals("com.example.notes Error, Please Try Again.", ShadowToast.getTextOfLatestToast());
  }

  /**
   * Server list error paths: server unreachable and no cache -> the built-in list and a connectivity
   * receiver, whose retry fetches the list once the server answers; unreachable again -> the cache.
   */
  @Test public void unreachableServerFallsBack() throws Exception {
    // The current base is kept so that finally can restore it for later tests.
    String base = System.getProperty("vpnbrowser.api.base");
    int port;
    // Binding port 0 picks a free loopback port and closing it at once leaves nothing listening
    // there until the stub starts on it.
    try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
      port = s.getLocalPort();
    }
    // The API base comes from this property, and the cached Retrofit instance is dropped so the
    // next request is built against it.
    System.setProperty("vpnbrowser.api.base", "https://127.0.0.1:" + port + StubServer.API_PATH);
    clearRetrofit();
    try {
      ActivityController<MainActivity> c = open();
      MainActivity a = c.get();
      // Unreachable with no cache yields the built-in list, three servers in each drawer.
      waitFor(() -> names(a, R.id.serverListRv).size() == 3);
      assertEquals(List.of("Korea Pro", "Russia Pro", "USA Pro"), names(a, R.id.serverListRv));
      assertEquals(List.of("Canada", "Japan", "Poland"), names(a, R.id.serverListRv_free));
      waitFor(() -> flagsShown(a, R.id.serverListRv) && flagsShown(a, R.id.serverListRv_free));
      // A pause and resume cycle must not register the connectivity receiver again; exactly one
      // stays.
      c.pause().resume();
      assertEquals(1, connectivityReceivers());

      // The stub takes the same port, so the base already configured now answers.
      StubServer stub = StubServer.start(port);
      try {
        // The connectivity broadcast triggers the retry, whose answer replaces the built-in list
        // and is cached in Room.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> names(a, R.id.serverListRv).size() == 2);
        assertEquals(List.of("Japan", "Singapore"), names(a, R.id.serverListRv));
        assertEquals(List.of("Canada", "Germany"), names(a, R.id.serverListRv_free));
      } finally {
        // Stopping the stub makes the server unreachable again, so the next instance must read the
        // cache that the retry wrote.
        stub.stop();
      }
      // Destroying the activity removes its connectivity receiver.
      c.pause().stop().destroy();

      MainActivity b = open().get();
      waitFor(() -> names(b, R.id.serverListRv).size() == 2);
      assertEquals(List.of("Canada", "Germany"), names(b, R.id.serverListRv_free));
      // With a cache to show, the new instance registers no connectivity receiver.
      assertEquals(0, connectivityReceivers());
    } finally {
      System.setProperty("vpnbrowser.api.base", base);
      // Clearing again makes later tests build Retrofit against the restored base.
      clearRetrofit();
    }
  }

  private ActivityController<MainActivity> open() {
    // setup drives the activity through create, start, resume and visible before any test step.
    return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
  }

  private static void clearRetrofit() throws Exception {
    // Reflection reaches the private static field on the Kotlin companion class by its name;
    // nulling it makes the next call build a fresh instance.
    Field f = Class.forName("vpn.vpnpro.vpnbrowser.APICall.RetrofitServices$Companion").getDeclaredField("retrofitServices");
    f.setAccessible(true);
    f.set(null, null);
  }

  /** Registrations held by the app-wide LocalBroadcastManager (a receiver registered twice counts twice). */
  private int localReceivers() throws Exception {
    // The private mReceivers map is read by reflection; the unchecked cast treats each value as
    // the list of one receiver's registrations.
    Field f = LocalBroadcastManager.class.getDeclaredField("mReceivers");
    f.setAccessible(true);
    return ((Map<?, List<?>>) f.get(LocalBroadcastManager.getInstance(app))).values().stream().mapToInt(List::size).sum();
  }

  private long connectivityReceivers() {
    // Counts app-level registrations whose filter carries CONNECTIVITY_ACTION, including receivers
    // an activity registers through the application.
    return shadowOf(app).getRegisteredReceivers().stream()
        .filter(w -> w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)).count();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits up to 20 s for work on other threads, running the main looper meanwhile. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // 200 rounds of a 100 ms sleep make the 20 s limit; the sleep lets background threads
    // progress, while idle runs what they posted back, so a condition met after 3 rounds exits at
    // i = 3.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      idle();
      Thread.sleep(100);
    }
    // One last idle runs posts queued during the final sleep, so a condition met just after the
    // loop still passes.
    idle();
    assertTrue("timed out", done.getAsBoolean());
  }

  /** Clicks a view, then lets 1 s pass, so the app's 1 s click throttles let the next tap in. */
  private static void click(View v) {
    v.performClick();
    // idleFor advances the fake clock, so the second passes at once in real time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static void click(Activity a, int id) {
    click(a.findViewById(id));
  }

  /** Robolectric draws no frames, so the drawers' slide is run here frame by frame. */
  private static boolean drawerOpen(Activity a, int gravity) {
    DrawerLayout d = a.findViewById(R.id.drawerLayoutRight);
    // 60 frames of 16 ms come to 0.96 s of looper time; computeScroll moves the drawer one step
    // each frame.
    for (int i = 0; i < 60; i++) {
      d.computeScroll();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    return d.isDrawerOpen(gravity);
  }

  private static boolean flagsShown(Activity a, int listId) {
    RecyclerView rv = a.findViewById(listId);
    for (int i = 0; i < rv.getChildCount(); i++)
      if (((ImageView) rv.getChildAt(i).findViewById(R.id.iconImg)).getDrawable() == null) return false;
    return true;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The texts shown in the rows of a list, first text view of each row. */
  private static List<String> names(Activity a, int listId) {
    RecyclerView rv = a.findViewById(listId);
    List<String> names = new ArrayList<>();
    // getChildCount counts the rows laid out, not the adapter's items.
    for (int i = 0; i < rv.getChildCount(); i++) names.add(firstText(rv.getChildAt(i)));
    return names;
  }

  private static View row(Activity a, int listId, String name) {
    RecyclerView rv = a.findViewById(listId);
    for (int i = 0; i < rv.getChildCount(); i++)
      if (name.equals(firstText(rv.getChildAt(i)))) return rv.getChildAt(i);
    // The failure message lists the names present, to show what the list held instead.
    throw new AssertionError(name + " not listed: " + names(a, listId));
  }

  private static String firstText(View v) {
    // Depth first; buttons and checkboxes are TextViews too, and an empty text is returned as is,
    // with null only for a subtree that has no TextView.
    if (v instanceof TextView) return ((TextView) v).getText().toString();
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        String t = firstText(((ViewGroup) v).getChildAt(i));
        if (t != null) return t;
      }
    return null;
  }

  private static void menu(Activity a, int item) {
    click(a, R.id.rlSetting);
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // The popup's listener is called directly with the item, the same as a tap on it.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    idle();
  }

  private static void rate(float stars) {
    Dialog d = ShadowDialog.getLatestDialog();
    RatingBar bar = d.findViewById(R.id.ratingBar);
    // Calls the listener as a user change (fromUser true); the assertion below requires the dialog
    // to have closed.
    bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    idle();
    assertFalse(d.isShowing());
  }
}
