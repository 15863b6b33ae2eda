/*
 * Runs SpeedTestActivity under Robolectric against a loopback stub whose base URL is read from a
 * system property. It covers a full run, an unreachable hosts list, a refused upload URL, and the
 * ad paths. open builds the activity and drains the main looper. idleUntil then alternates looper
 * idling with real sleeps, because the measurements run on other threads and post their results
 * back. Results are read from the screen's texts, with rates parsed by rate from strings ending in
 * Mbs. Tests that change the property or AdAvailability restore it in finally, because both are
 * process-wide.
 */
package vpn.vpnpro.vpnbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.google.android.gms.ads.AdAvailability;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import vpn.vpnpro.vpnbrowser.advert.Ads;
import vpn.vpnpro.vpnbrowser.advert.NativeAds;
import vpn.vpnpro.vpnbrowser.view.activities.speed_test.SpeedTestActivity;
import vpn.vpnpro.vpnbrowser.view.fragments.MainFragment;

/** Speed test: the run against the loopback stub service (vpnbrowser.speedtest.base). */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
  /**
   * Name of the system property that holds the hosts-list base URL.
   */
  private static final String BASE = "vpnbrowser.speedtest.base";

  /** Start -> nearest host shown, ping/download/upload measured, charts and needle, button back. */
  @Test public void fullRunAgainstStub() throws Exception {
    Ads.Companion.setVal_ad_fullscreen_speed_test(false); // no interstitial held from elsewhere
    MainFragment.Companion.setCurrentServerName("Canada"); // a name shown with host and distance
    SpeedTestActivity a = open();
    assertEquals(View.GONE, a.findViewById(R.id.native_ad).getVisibility()); // no fill
    TextView button = a.findViewById(R.id.startButton);
    button.performClick();
    // The button stays disabled while a run is in progress; its label turning to "Restart Test"
    // marks the end of the run.
    assertFalse(button.isEnabled());
    assertTrue(idleUntil(() -> "Restart Test".contentEquals(button.getText()), 60));
    assertTrue(button.isEnabled());

    // Entry "Loopback 1" is 1 degree from the client's 50,10: about 131 km.
    assertTrue(text(a, R.id.tvhostname), text(a, R.id.tvhostname).matches("Host Location: Loopback 1 \\[Distance: 13\\d(\\.\\d+)? km]"));
    // Ping is shown as a bare number; both rates pass through rate, which requires the Mbs suffix.
    assertTrue(Double.parseDouble(text(a, R.id.pingTextView)) > 0);
    assertTrue(rate(text(a, R.id.downloadTextView)) > 0);
    assertTrue(rate(text(a, R.id.uploadTextView)) > 0);
    // The needle was turned with the rates.
    List<Animation> turns = shadowOf((View) a.findViewById(R.id.barImageView)).getAnimations();
    assertTrue(!turns.isEmpty() && turns.get(0) instanceof RotateAnimation);
    for (int id : new int[] {R.id.chartPing, R.id.chartDownload, R.id.chartUpload}) {
      ViewGroup chart = a.findViewById(id);
      assertTrue(chart.getChildCount() > 0);
      // Each chart container must hold a chart view from the org.achartengine package after the
      // run.
      assertTrue(chart.getChildAt(0).getClass().getName().startsWith("org.achartengine."));
    }

    a.onBackPressed(); // no interstitial held: closes at once
    assertTrue(a.isFinishing());
  }

  /** Hosts list unreachable: the run stops after "selecting", nothing measured, label reset. */
  @Test public void hostsListUnreachable() throws Exception {
    String base = System.getProperty(BASE);
    SpeedTestActivity a;
    try {
      // closedPort gives a port with nothing listening, so the hosts request fails.
      System.setProperty(BASE, "https://127.0.0.1:" + closedPort() + "/");
      a = open();
      // a is assigned inside try, so the lambda needs this final copy.
      SpeedTestActivity act = a;
      // The handler reports finished even when the fetch failed; the property is restored only
      // after that point.
      assertTrue(idleUntil(() -> act.getGetSpeedTestHostsHandlerAnalog().isFinished(), 20));
    } finally {
      System.setProperty(BASE, base);
    }
    assertTrue(a.getGetSpeedTestHostsHandlerAnalog().getMapKey().isEmpty());
    TextView button = a.findViewById(R.id.startButton);
    button.performClick();
    // With no host found, the run stops and the label returns to "Start Test", not "Restart Test".
    assertTrue(idleUntil(() -> "Start Test".contentEquals(button.getText()), 20));
    assertEquals(a.getString(R.string.best_server), text(a, R.id.tvhostname));
    assertEquals("Ping\n-", text(a, R.id.pingTextView));
    assertEquals(0, ((ViewGroup) a.findViewById(R.id.chartPing)).getChildCount());
  }

  /** The host's upload URL refuses (and so the download folder beside it): zero rates shown, the run ends. */
  @Test public void uploadRefused() throws Exception {
    SpeedTestActivity a = open();
    assertTrue(idleUntil(() -> a.getGetSpeedTestHostsHandlerAnalog().isFinished(), 20));
    int port = closedPort();
    // The values are replaced in place through setValue, so the handler's own map points every
    // host at the closed port before Start.
    for (Map.Entry<Integer, String> e : a.getGetSpeedTestHostsHandlerAnalog().getMapKey().entrySet())
      e.setValue("https://127.0.0.1:" + port + "/speedtest/upload.php");
    TextView button = a.findViewById(R.id.startButton);
    button.performClick();
    assertTrue(idleUntil(() -> "Restart Test".contentEquals(button.getText()), 30));
    assertTrue(Double.parseDouble(text(a, R.id.pingTextView)) > 0); // ping host is still the stub
    // A failed transfer is shown as a rate of zero, compared with a delta of 0.
    assertEquals(0.0, rate(text(a, R.id.downloadTextView)), 0);
    assertEquals(0.0, rate(text(a, R.id.uploadTextView)), 0);
  }

  /** With fill: the native ad is placed, and back shows the loading dialog, then the interstitial. */
  @Test public void adsOnScreenAndBack() throws Exception {
    // Ads fill for this test only; finally turns fill off again.
    AdAvailability.setAvailable(true);
    try {
      Ads.Companion.setVal_ad_fullscreen_speed_test(true);
      Ads.Companion.setVal_native_speed_test(true);
      // The native-loading flag is static and is cleared here so that a flag left set by another
      // test has no effect.
      NativeAds.Companion.setNativeLoading(false);
      SpeedTestActivity a = open();
      ViewGroup ad = a.findViewById(R.id.native_ad);
      assertEquals(View.VISIBLE, ad.getVisibility());
      assertTrue(ad.getChildAt(0) instanceof NativeAdView);
      assertFalse(((TextView) ad.findViewById(R.id.ad_headline_speed)).getText().toString().isEmpty());

      // With the interstitial enabled, back first shows a loading dialog and leaves the activity
      // open; after 1 s of looper time the interstitial is logged as shown and the activity
      // finishes.
      a.onBackPressed();
      assertFalse(a.isFinishing());
      assertTrue(ShadowDialog.getLatestDialog().isShowing());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertTrue(a.isFinishing());
      assertTrue(ShadowLog.getLogsForTag("SplashAd").stream().anyMatch(l -> l.msg.contains("fullScreenAdShow")));
    } finally {
      AdAvailability.setAvailable(false);
    }
  }

  private static SpeedTestActivity open() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedTestActivity.class);
    SpeedTestActivity a = Robolectric.buildActivity(SpeedTestActivity.class, intent).setup().get();
    // A further idle runs the posts queued during creation before the test reads the screen.
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  /** Idles the main looper until done, for at most the given seconds (the test's threads run meanwhile). */
  private static boolean idleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
    // The deadline is in real time; for example, 60 seconds sets it 60000 ms ahead.
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(100);
    }
    return false;
  }

  private static int closedPort() throws Exception {
    // The socket closes on return, so the port refuses connections unless something else binds it
    // in the meantime.
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  private static String text(SpeedTestActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static double rate(String shown) {
    // The shown text is the assertion message, so a wrong format shows up in the failure.
    assertTrue(shown, shown.endsWith("Mbs"));
    return Double.parseDouble(shown.replace("Mbs", "").trim());
  }
}
