/*
 * Covers the app's start-up: AppController's onCreate work, SplashActivity routing to the intro or
 * to the main screen, its handling of notification extras and of the Firebase vpnbook record,
 * IntroActivity's buttons, privacy link and native ad, FCMService turning data messages into
 * notifications, and ReportActivity. The intro-done flag sits in SplashActivity.MY_PREFS_NAME
 * under the key from Constant, and intro clears those prefs before every build so each intro
 * starts as a first run. splash checks the flags set while the splash is up, and afterSplash
 * advances 4 s so its delayed navigation fires. Static ad toggles and AdAvailability are restored
 * wherever a test changes them.
 */
package vpn.vpnpro.vpnbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradenor.grizzly.ReportActivity;
import com.google.android.gms.ads.AdAvailability;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.FirebaseDatabase;

import de.blinkt.openvpn.activities.DisconnectVPN;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vpn.vpnpro.vpnbrowser.advert.Ads;
import vpn.vpnpro.vpnbrowser.advert.NativeAds;
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs;
import vpn.vpnpro.vpnbrowser.fcm.FCMService;
import vpn.vpnpro.vpnbrowser.utils.Constant;
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog;
import vpn.vpnpro.vpnbrowser.view.IntroActivity;
import vpn.vpnpro.vpnbrowser.view.SplashActivity;
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity;

/** Start-up, splash, intro, push message and report screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Key of the intro-done flag; the intro sets it and the splash reads it.
   */
  private static final String FLAG = Constant.Companion.getBOOLEAN_VALUE();

  // Start-up: channels, Room cache, unpaid, open-app ad only when Ads.val_ad_open_app is on.
  @Test public void appStartUp() throws Exception {
    // The build's default is read first so the test holds for either setting, then flipped.
    boolean openAd = Ads.Companion.getVal_ad_open_app();
    // Idling runs posts queued by the application's onCreate before its results are checked.
    idle();
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    assertEquals(app.getString(R.string.channel_name_background), nm.getNotificationChannel("openvpn_bg").getName());
    assertNotNull(nm.getNotificationChannel("openvpn_newstat"));
    assertNotNull(nm.getNotificationChannel("openvpn_userreq"));
    assertEquals("ResumeBuilder.db", AppController.Companion.getDatabase().getOpenHelper().getDatabaseName());
    assertFalse(new PurchasePrefs(app).getBoolean("inApp"));
    // appOpenManager is private; non-null means onCreate created the open-app ad manager.
    Field ad = AppController.class.getDeclaredField("appOpenManager");
    ad.setAccessible(true);
    assertEquals(openAd, ad.get(app) != null);
    Ads.Companion.setVal_ad_open_app(!openAd);
    // With the field cleared and the flag flipped, a second onCreate shows that the decision is
    // taken from Ads.val_ad_open_app at that moment; the flag is restored at once.
    ad.set(app, null);
    app.onCreate();
    Ads.Companion.setVal_ad_open_app(openAd);
    assertEquals(!openAd, ad.get(app) != null);
  }

  // Splash (required): -> intro on a first run, -> main once the intro flag is set; remote-config
  // flags; the splash interstitial (none / shown) clears PremiumDialog.isSplash.
  @Test public void splashOpensIntroOnFirstRunAndMainForReturningUser() {
    Ads.Companion.setVal_native_exit(false);
    assertEquals(IntroActivity.class.getName(), afterSplash(launcher()).getComponent().getClassName());
    // Set false before and true after, so the splash applied its flag value.
    assertTrue(Ads.Companion.getVal_native_exit());
    // isSplash, asserted true inside splash, is false again once the splash has moved on.
    assertFalse(PremiumDialog.Companion.isSplash());
    assertTrue(DisconnectVPN.disconnectVpn);

    // commit writes synchronously, so the next splash reads the flag.
    introPrefs().edit().putBoolean(FLAG, true).commit();
    // With fill available, the splash goes through the interstitial path and still lands on the
    // main screen.
    AdAvailability.setAvailable(true);
    try {
      assertEquals(MainActivity.class.getName(), afterSplash(launcher()).getComponent().getClassName());
    } finally {
      AdAvailability.setAvailable(false);
    }
    assertFalse(PremiumDialog.Companion.isSplash());
    assertTrue(DisconnectVPN.disconnectVpn);
  }

  // Splash: notification-tap extras: "self" restarts the splash, another value opens appid, none goes on.
  @Test public void splashNotificationExtras() {
    Activity self = splash(launcher().putExtra("content_type", "self"));
    assertEquals(SplashActivity.class.getName(), shadowOf(self).getNextStartedActivity().getComponent().getClassName());
    // The splash finishes itself after starting the next screen in both notification cases.
    assertTrue(self.isFinishing());

    Activity other = splash(launcher().putExtra("content_type", "update").putExtra("appid", "https://example.com/app"));
    Intent view = shadowOf(other).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse("https://example.com/app"), view.getData());
    // The flags are compared exactly, so no flag other than these two may be set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, view.getFlags());
    assertTrue(other.isFinishing());

    // An appid without content_type is ignored, and a first run goes on to the intro.
    Intent none = afterSplash(launcher().putExtra("appid", "https://example.com/app"));
    assertEquals(IntroActivity.class.getName(), none.getComponent().getClassName());
  }

  // Splash: "vpnbook" credentials: absent stores nothing; a Password is stored in app_prefs when it comes.
  @Test public void splashStoresDatabasePasswordOnlyWhenPresent() {
    // Clearing the vpnbook node first means the splash finds no credentials.
    FirebaseDatabase.getInstance().getReference("vpnbook").setValue(null);
    SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.app_prefs), 0);
    splash(launcher());
    idle();
    assertNull(SplashActivity.Companion.getVpnUserPassword());
    assertFalse(prefs.contains("Password"));

    // The value is written after the splash is already running; the idle delivers the change,
    // which stores Password and exposes the user name.
    FirebaseDatabase.getInstance().getReference("vpnbook").setValue(Map.of("Password", "secret", "username", "vpnuser"));
    idle();
    assertEquals("secret", prefs.getString("Password", null));
    assertEquals("vpnuser", SplashActivity.Companion.getVpnUserName());
  }

  // Intro: Start with the box checked stores the flag and opens MainActivity.
  @Test public void introStartOpensMain() {
    Activity intro = intro();
    ((CheckBox) intro.findViewById(R.id.checkBox)).setChecked(true);
    intro.findViewById(R.id.startApp).performClick();
    assertOpenedMain(intro);
  }

  // Intro: Start unchecked ticks the box; Next and Skip also set the flag and close the intro.
  @Test public void introOtherButtons() {
    Activity unchecked = intro();
    // Start with the box unchecked ticks it and then proceeds as in the checked case.
    unchecked.findViewById(R.id.startApp).performClick();
    assertTrue(((CheckBox) unchecked.findViewById(R.id.checkBox)).isChecked());
    assertOpenedMain(unchecked);
    Activity next = intro();
    next.findViewById(R.id.tvNext).performClick();
    assertOpenedMain(next);
    Activity skip = intro();
    skip.findViewById(R.id.tvSkip).performClick();
    assertOpenedMain(skip);
  }

  // Intro: privacy link; the intro native ad fills when an ad is available (its media hidden when the ad
  // has none), else its space goes.
  @Test public void introPrivacyLinkAndNativeAd() {
    Ads.Companion.setVal_native_intro(true);
    NativeAds.Companion.setNativeLoading(false);
    AdAvailability.setAvailable(true);
    Activity intro;
    try {
      // The intro is built while fill is on, and the idle runs the ad callbacks queued for it
      // before fill is turned off.
      intro = intro();
      idle();
    } finally {
      AdAvailability.setAvailable(false);
    }
    FrameLayout slot = intro.findViewById(R.id.native_ad);
    assertEquals(View.VISIBLE, slot.getVisibility());
    NativeAdView adView = (NativeAdView) slot.getChildAt(0);
    assertEquals("Test ad", ((TextView) adView.findViewById(R.id.ad_headline_privacy)).getText().toString());

    intro.findViewById(R.id.privacyClick).performClick();
    Intent link = shadowOf(intro).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://privacy-policy.example/policy.html", link.getDataString());

    // Fill is off again here, so the slot is hidden.
    Activity noAd = intro();
    idle();
    assertEquals(View.GONE, noAd.findViewById(R.id.native_ad).getVisibility());

    AdAvailability.setAvailable(true);
    // An ad with no media still fills the slot, while its media view is hidden.
    AdAvailability.setNativeMedia(false);
    Activity noMedia;
    try {
      noMedia = intro();
      idle();
    } finally {
      AdAvailability.setAvailable(false);
      AdAvailability.setNativeMedia(true);
    }
    assertEquals(View.VISIBLE, noMedia.findViewById(R.id.native_ad).getVisibility());
    assertEquals(View.GONE, noMedia.findViewById(R.id.ad_media_privacy).getVisibility());
  }

  // Push message: a data message reaches FCMService through the manifest and posts a notification
  // whose tap opens the appid URL (content_type "").
  @Test public void pushMessageNotification() {
    // setPackage limits the lookup to this app, so resolveService checks the service declaration
    // in the manifest.
    Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    assertEquals(FCMService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);
    Notification n = push(message.putExtra("title", "Hello").putExtra("body", "News")
        .putExtra("content_type", "").putExtra("appid", "https://example.com/app"));
    assertEquals("com.uaevpn.vpnpro", n.getChannelId());
    assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("News", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
    Intent tap = shadowOf(n.contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, tap.getAction());
    assertEquals(Uri.parse("https://example.com/app"), tap.getData());
    // For an empty content_type nothing is started at once; the URL opens only on tap.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  // Push message: "self" and other values open MainActivity at once; no content_type opens nothing;
  // "" without appid still posts the notification.
  @Test public void pushMessageContentTypes() {
    // Both "self" and "promo" start MainActivity at once with NEW_TASK, which a start from a
    // service context requires, and leave the tap intent without data.
    for (String type : new String[] {"self", "promo"}) {
      Notification n = push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "t")
          .putExtra("content_type", type).putExtra("appid", "https://example.com/app"));
      Intent opened = shadowOf(app).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
      assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
      assertEquals("", shadowOf(n.contentIntent).getSavedIntent().getDataString());
    }
    // Without content_type a notification is still posted and nothing is started.
    assertNotNull(push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "t")));
    assertNull(shadowOf(app).getNextStartedActivity());
    Notification noAppId = push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "t")
        .putExtra("content_type", ""));
    assertEquals("", shadowOf(noAppId.contentIntent).getSavedIntent().getDataString());
  }

  // Report screen: shows its extras; Close finishes it.
  @Test public void reportScreen() {
    Activity report = Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)
        .putExtra("title", "Report").putExtra("message", "All good")).setup().get();
    assertEquals("Report", ((TextView) report.findViewById(com.dradenor.grizzly.R.id.txtTitle)).getText().toString());
    assertEquals("All good", ((TextView) report.findViewById(com.dradenor.grizzly.R.id.txtDesc)).getText().toString());
    report.findViewById(com.dradenor.grizzly.R.id.btnClose).performClick();
    assertTrue(report.isFinishing());
  }

  private Intent launcher() {
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  private SharedPreferences introPrefs() {
    return app.getSharedPreferences(SplashActivity.MY_PREFS_NAME, 0);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private Activity splash(Intent intent) {
    Activity a = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    // These flags are set while the splash is up; afterSplash's callers check them again once it
    // has moved on.
    assertTrue(PremiumDialog.Companion.isSplash());
    assertFalse(DisconnectVPN.disconnectVpn);
    return a;
  }

  /** Starts the splash and lets its 4 s pass; the activity it opened. */
  private Intent afterSplash(Intent intent) {
    Activity a = splash(intent);
    // idleFor fires the splash's 4 s timer; idle then runs the posts that the timer queued.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    idle();
    return shadowOf(a).getNextStartedActivity();
  }

  private Activity intro() {
    // Clearing the prefs removes the intro-done flag, so each intro behaves as on a first run.
    introPrefs().edit().clear().commit();
    return Robolectric.buildActivity(IntroActivity.class, new Intent(app, IntroActivity.class)).setup().get();
  }

  private void assertOpenedMain(Activity intro) {
    assertTrue(introPrefs().getBoolean(FLAG, false));
    assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    assertTrue(intro.isFinishing());
  }

  /** Delivers the message to the service as the messaging host does; the notification it posted. */
  private Notification push(Intent message) {
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    // Clearing earlier notifications lets the size check count only this message's.
    nm.cancelAll();
    // Building the service and delivering the intent through startCommand stands in for the
    // messaging host; the notification is checked as soon as the call returns, with no idling.
    Robolectric.buildService(FCMService.class, message).create().startCommand(0, 1);
    List<Notification> all = shadowOf(nm).getAllNotifications();
    // Exactly one notification is expected per message.
    assertEquals(1, all.size());
    return all.get(0);
  }
}
