/*
 * Robolectric tests drive the themes grid, the rate-us screen, the premium dialog and the ad layer
 * through real activities, and check results in shared preferences, started intents, toasts,
 * dialogs and the log. reset() runs before every test and puts the static state back: stub ads
 * off, a fresh shared Ads instance, the ad settings on, the tap time and exit flag cleared, and
 * both preference files wiped. This keeps the tests independent of their order. open() builds an
 * activity and drains the main looper, so stub ad answers posted during creation have arrived
 * before any assertion.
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
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdAvailability;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vpn.vpnpro.vpnbrowser.advert.Ads;
import vpn.vpnpro.vpnbrowser.advert.NativeAds;
import vpn.vpnpro.vpnbrowser.advert.billing.PurchasePrefs;
import vpn.vpnpro.vpnbrowser.utils.PremiumDialog;
import vpn.vpnpro.vpnbrowser.utils.Utils;
import vpn.vpnpro.vpnbrowser.view.RateUsClass;
import vpn.vpnpro.vpnbrowser.view.ThemsActvity;
import vpn.vpnpro.vpnbrowser.view.activities.main_activity.MainActivity;

/** Themes, rate-us / exit, premium dialog and the ads layer, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class ThemesAdsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Mode 0 is MODE_PRIVATE. The name must be the file the app writes, since the theme and
   * dark-mode assertions read their keys straight from it.
   */
  private final SharedPreferences prefs = app.getSharedPreferences("PreVpn", 0);

  @Before public void reset() throws Exception {
    AdAvailability.setAvailable(false);
    Field ads = Ads.class.getDeclaredField("ads"); // a fresh shared instance: no interstitial held from another test
    ads.setAccessible(true);
    ads.set(null, null);
    // These are statics that outlive a test, so a value left by an earlier test would otherwise
    // carry into the next one.
    NativeAds.Companion.setNativeLoading(false);
    Ads.Companion.setVal_ad_fullscreen_theme(true);
    Ads.Companion.setVal_native_theme(true);
    Ads.Companion.setVal_native_main_screen(true);
    // Zeroed so a tap time left by another test cannot count against the app's tap guard.
    Utils.INSTANCE.setMLastClickTime(0);
    // The rate-us exit test checks this flag after each button, so it must start false.
    PremiumDialog.Companion.setExitDialog(false);
    // commit() rather than apply(), so the clear has finished before this method returns.
    prefs.edit().clear().commit();
    // Every test starts as an unpaid user; the paid-user test sets inApp itself.
    app.getSharedPreferences("purchase_prefs", 0).edit().clear().commit();
  }

  /**
   * Both switches go back to their defaults. reset() only turns availability off, so a test that
   * switched native media off would otherwise pass media-less ads to later tests.
   */
  @After public void noAds() {
    AdAvailability.setAvailable(false);
    AdAvailability.setNativeMedia(true);
  }

  @Test public void themeTileAndDarkModeColourTheMainScreen() {
    ThemsActvity themes = open(ThemsActvity.class, new Intent(app, ThemsActvity.class));
    RecyclerView grid = themes.findViewById(R.id.recyclerView);
    assertEquals(6, grid.getAdapter().getItemCount());

    ((CheckBox) themes.findViewById(R.id.cbDarkmode)).performClick();
    assertTrue(prefs.getBoolean("DARK_MODE_VALUE", false));
    // getNextStartedActivity removes the intent it returns, so the call after the tile tap sees
    // only the tile's intent.
    assertEquals(MainActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());

    // Position 1 is the second tile, whose colours are them_second and them_light_second. Its view
    // holder exists because open() has already laid the grid out.
    grid.findViewHolderForAdapterPosition(1).itemView.performClick();
    String colour = hex(R.color.them_second);
    assertEquals(colour, prefs.getString("THEME_COLOR", null));
    assertEquals(hex(R.color.them_light_second), prefs.getString("THEME_LIGHT_COLOR", null));
    Intent main = shadowOf(themes).getNextStartedActivity();
    assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

    // Both the dark-mode flag and the theme written above are still stored, so this main screen
    // shows the theme colour and the black dark-mode background together.
    MainActivity m = open(MainActivity.class, main);
    int c = Color.parseColor(colour);
    assertEquals(c, ((ColorDrawable) m.findViewById(R.id.tool_bar).getBackground()).getColor());
    assertEquals(c, m.getWindow().getStatusBarColor());
    assertEquals(c, m.findViewById(R.id.nvleftside).getBackgroundTintList().getDefaultColor());
    assertEquals(c, m.findViewById(R.id.vpnBtn).getBackgroundTintList().getDefaultColor());
    assertEquals(Color.BLACK, ((ColorDrawable) m.findViewById(R.id.rlmainFragment).getBackground()).getColor());
  }

  @Test public void rateUsThanksBelowFourOpensStoreFromFourAndHidesBarLater() {
    RateUsClass rate = open(RateUsClass.class, new Intent(app, RateUsClass.class));
    RatingBar bar = rate.findViewById(R.id.ratingBar);
    assertEquals(View.VISIBLE, bar.getVisibility());
    // setRating only sets the starting point: its change is reported with fromUser false, unlike
    // the key press that follows.
    bar.setRating(3);
    starKey(bar); // the user moves to 4 stars
    Intent store = shadowOf(rate).getNextStartedActivity();
    // Four stars or more open the store listing for this package through a market: URI.
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    assertEquals(View.VISIBLE, bar.getVisibility());

    // The file is emptied between the two ratings, so the second screen opens with it empty, as
    // the first did.
    app.getSharedPreferences("purchase_prefs", 0).edit().clear().commit();
    rate = open(RateUsClass.class, new Intent(app, RateUsClass.class));
    bar = rate.findViewById(R.id.ratingBar);
    bar.setRating(1);
    starKey(bar); // 2 stars
    assertEquals("Thanks for your time", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, bar.getVisibility());
    assertNull(shadowOf(rate).getNextStartedActivity());

    // Nothing is cleared before this open, so the hidden bar is remembered from the low rating.
    rate = open(RateUsClass.class, new Intent(app, RateUsClass.class));
    assertEquals(View.GONE, rate.findViewById(R.id.ratingBar).getVisibility());
  }

  /**
   * Positive finishes the screen and leaves PremiumDialog's exit flag false. Negative and back
   * both finish it and set the flag. The flag is cleared between them so the effect of back is
   * seen on its own.
   */
  @Test public void rateUsExitFinishesAppCancelAndBackSetExitDialog() {
    RateUsClass rate = open(RateUsClass.class, new Intent(app, RateUsClass.class));
    rate.findViewById(R.id.dialog_rating_button_positive).performClick();
    assertTrue(rate.isFinishing());
    assertFalse(PremiumDialog.Companion.getExitDialog());

    rate = open(RateUsClass.class, new Intent(app, RateUsClass.class));
    rate.findViewById(R.id.dialog_rating_button_negative).performClick();
    assertTrue(rate.isFinishing());
    assertTrue(PremiumDialog.Companion.getExitDialog());

    PremiumDialog.Companion.setExitDialog(false);
    rate = open(RateUsClass.class, new Intent(app, RateUsClass.class));
    rate.onBackPressed();
    assertTrue(rate.isFinishing());
    assertTrue(PremiumDialog.Companion.getExitDialog());
  }

  @Test public void premiumBuyStartsBillingThatLeavesAppUnpaidAndCloseDismisses() {
    MainActivity m = open(MainActivity.class, new Intent(app, MainActivity.class));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the toolbar's 1 s tap guard
    m.findViewById(R.id.lvprimum).performClick();
    Dialog premium = ShadowDialog.getLatestDialog();
    assertTrue(premium instanceof PremiumDialog && premium.isShowing());

    premium.findViewById(R.id.btnBuyNow).performClick();
    // Queued main-looper work runs first, so the billing outcome has reached the toast before it
    // is read.
    idle();
    assertEquals("Purchase not available, try again later", ShadowToast.getTextOfLatestToast());
    // inApp is the purchase_prefs flag that marks a paid user; the failed purchase leaves it
    // false.
    assertFalse(new PurchasePrefs(app).getBoolean("inApp"));
    assertTrue(premium.isShowing());

    premium.findViewById(R.id.cancelSubscription).performClick();
    assertFalse(premium.isShowing());
  }

  @Test public void adsAvailableFillNativeViewsAndShowInterstitialBeforeNavigation() {
    // Set before open(), since answer() reads the switch when each load is requested, not when it
    // answers.
    AdAvailability.setAvailable(true);
    ThemsActvity themes = open(ThemsActvity.class, new Intent(app, ThemsActvity.class));
    View ad = themes.findViewById(R.id.native_ad);
    assertEquals(View.VISIBLE, ad.getVisibility());
    assertEquals("Test ad", ((TextView) ad.findViewById(R.id.ad_headline_theme)).getText().toString());
    assertTrue(((TextView) ad.findViewById(R.id.ad_body_theme)).getText().length() > 0);
    assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action_theme)).getText().toString());
    assertNotNull(((ImageView) ad.findViewById(R.id.ad_app_icon_theme)).getDrawable());

    // Cleared so the log holds only what the tile tap writes.
    ShadowLog.clear();
    ((RecyclerView) themes.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing()); // "loading ad" first
    assertNull(shadowOf(themes).getNextStartedActivity());
    // One second of looper time lets the delayed show run. By then the stub has reported the ad
    // shown and dismissed, and MainActivity has been started.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Intent main = shadowOf(themes).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    // The expected messages include the padding spaces the app logs, in show-then-dismiss order.
    assertEquals(List.of("  fullScreenAdShow ", "  fullScreenAdDismissed "), messages("SplashAd"));
    themes.onBackPressed(); // the screen still counts its ad as loaded: "loading ad", then it closes
    assertFalse(themes.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(themes.isFinishing());

    MainActivity m = open(MainActivity.class, main);
    assertEquals("Test ad", ((TextView) m.findViewById(R.id.ad_headline_main_layout)).getText().toString());
    assertEquals("Install", ((TextView) m.findViewById(R.id.ad_call_to_action_main_layout)).getText().toString());
  }

  @Test public void nativeAdWithoutMediaHidesTheMediaView() {
    AdAvailability.setAvailable(true);
    AdAvailability.setNativeMedia(false);
    ThemsActvity themes = open(ThemsActvity.class, new Intent(app, ThemsActvity.class));
    View ad = themes.findViewById(R.id.native_ad);
    assertEquals(View.VISIBLE, ad.getVisibility());
    assertEquals("Test ad", ((TextView) ad.findViewById(R.id.ad_headline_theme)).getText().toString());
    assertEquals(View.GONE, ad.findViewById(R.id.ad_media_theme).getVisibility());
  }

  @Test public void noFillOrPaidUserFlowsGoOnWithoutAds() {
    ThemsActvity themes = open(ThemsActvity.class, new Intent(app, ThemsActvity.class));
    // With the default no fill, the native ad view stays hidden.
    assertEquals(View.GONE, themes.findViewById(R.id.native_ad).getVisibility());
    themes.onBackPressed();
    assertTrue(themes.isFinishing()); // at once: no loading dialog, no ad

    // A paid user: even with ads available, the native view stays hidden and a tile tap starts
    // MainActivity with no looper time passed.
    new PurchasePrefs(app).putBoolean("inApp", true);
    AdAvailability.setAvailable(true);
    themes = open(ThemsActvity.class, new Intent(app, ThemsActvity.class));
    assertEquals(View.GONE, themes.findViewById(R.id.native_ad).getVisibility());
    ((RecyclerView) themes.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
    assertNotNull(shadowOf(themes).getNextStartedActivity());
  }

  /**
   * setup() takes the activity through create, start, post-create, resume and visible. The idle()
   * after it runs the work posted meanwhile.
   */
  private <T extends Activity> T open(Class<T> type, Intent intent) {
    T a = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return a;
  }

  /**
   * Runs only tasks already due; delayed ones need idleFor, as the ad and tap-guard steps use.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The D-pad press goes through the bar's own key handling, the way a user's step up of the
   * rating does.
   */
  private static void starKey(RatingBar bar) {
    bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
  }

  /**
   * getColor gives an ARGB int. For an opaque colour such as 0xFF3F51B5, toHexString gives
   * "ff3f51b5" and dropping the two alpha digits leaves "#3f51b5", the lowercase form the app
   * stores.
   */
  private String hex(int colorRes) {
    return "#" + Integer.toHexString(ContextCompat.getColor(app, colorRes)).substring(2);
  }

  /**
   * Returns the message text of every log entry under the tag, in the order logged.
   */
  private static List<String> messages(String tag) {
    List<String> out = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
    return out;
  }
}
