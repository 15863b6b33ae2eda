/*
 * Robolectric tests that drive the browser screens through their views. They check the outcome in
 * started intents, WebView shadows, the PreVpn preferences and the Room history. Room work runs on
 * the single ROOM thread while the test thread idles the main looper, and waitFor polls between
 * the two. Every test starts and ends with the DatabaseClient singleton cleared, so history rows
 * never leak from one test into the next.
 */
package vpn.vpnpro.vpnbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.RoboCookieManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import vpn.vpnpro.vpnbrowser.database.DatabaseClient;
import vpn.vpnpro.vpnbrowser.utils.Constant;
import vpn.vpnpro.vpnbrowser.utils.Task;
import vpn.vpnpro.vpnbrowser.utils.TaskDao;
import vpn.vpnpro.vpnbrowser.view.ShowBroswer;
import vpn.vpnpro.vpnbrowser.view.ShowDatabaseActivity;
import vpn.vpnpro.vpnbrowser.view.activities.browser_activity.BrowserActivity;
import vpn.vpnpro.vpnbrowser.view.activities.browser_setting.BrowserSettings;

/** The browser home, settings, in-app browser and history, reached from the main screen's toolbar button. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
  /**
   * A single thread, so inserts and reads run in submission order and Room never sees a call on
   * the main thread.
   */
  private static final ExecutorService ROOM = Executors.newSingleThreadExecutor();
  private final Application app = RuntimeEnvironment.getApplication();

  /** The history database is a process singleton: each test opens its own on its own app's files. */
  @Before @After public void dropHistory() {
    // mInstance is private, so it is read by reflection. Closing the old database releases its
    // file before the next test's application exists.
    DatabaseClient old = ReflectionHelpers.getStaticField(DatabaseClient.class, "mInstance");
    if (old != null) old.getAppDatabase().close();
    // Cleared, so the next getInstance builds a database on the current test's application
    // context.
    ReflectionHelpers.setStaticField(DatabaseClient.class, "mInstance", null);
  }

  /** Browser home: a tile, the box's Done and a voice result each open the browser on their text; settings opens. */
  @Test public void browserHomeOpensTheBrowserAndSettings() throws Exception {
    BrowserActivity home = open(BrowserActivity.class, new Intent(app, BrowserActivity.class));
    RecyclerView tiles = home.findViewById(R.id.recyclerView);
    // findViewHolderForAdapterPosition returns null for positions that are not laid out, so these
    // checks rely on the first four tiles fitting on screen.
    assertEquals(8, tiles.getAdapter().getItemCount());
    assertEquals("Facebook", text(tiles, 3, R.id.textViewTitle));
    tiles.findViewHolderForAdapterPosition(3).itemView.performClick();
    // started() takes the next started intent and checks its class; browse then opens that intent
    // so the address bar can be read.
    assertEquals("www.facebook.com", address(browse(started(ShowBroswer.class))));

    EditText box = home.findViewById(R.id.editText);
    box.setText("kotlin");
    // Done, not Go, is the action that starts a search; emptySearchBoxStoresNothing shows that Go
    // starts nothing.
    box.onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals("kotlin", address(browse(started(ShowBroswer.class))));

    home.findViewById(R.id.ivSpeak).performClick();
    Intent ask = shadowOf(app).getNextStartedActivity();
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
    ArrayList<String> heard = new ArrayList<>(Arrays.asList("weather today", "whether today"));
    // receiveResult delivers the result to the home screen as if the recognizer had answered; the
    // first candidate is the one expected to be used.
    shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
    ShowBroswer voiced = browse(started(ShowBroswer.class));
    assertEquals("weather today", address(voiced));
    // Spaces become %20, so the words reach the query percent-encoded.
    assertEquals("https://www.google.com/search?q=weather%20today", web(voiced).getLastLoadedUrl());
    // The heard text is also written back into the home screen's box.
    assertEquals("weather today", box.getText().toString());

    home.findViewById(R.id.ivSetting).performClick();
    started(BrowserSettings.class);
    // Waits for the three saves made by the browser openings above (tile, typed text, voice), so
    // no write is still running when @After closes the database.
    waitFor(() -> rows().size() == 3);
  }

  /** Browser settings: each switch is stored in "PreVpn" under its key and shown again; home page opens its dialog. */
  @Test public void settingsSwitchesAreStoredAndShownAgain() {
    // ids and keys are in matching order: the n-th switch writes the n-th key.
    int[] ids = {R.id.smjavascript, R.id.smLoadimage, R.id.smViewport, R.id.cmAccpCookies, R.id.Adblock};
    Constant.Companion c = Constant.Companion;
    String[] keys = {c.getJAVA_SCRIPT_MODE(), c.getLOAD_IMAGE(), c.getVIEWPORT(), c.getCOOKIES(), c.getAdBLOCK()};
    BrowserSettings settings = open(BrowserSettings.class, new Intent(app, BrowserSettings.class));
    for (int id : ids) {
      assertFalse(((CompoundButton) settings.findViewById(id)).isChecked());
      settings.findViewById(id).performClick();
    }
    // The key is passed as the message, so a failure names the key that stayed false.
    for (String key : keys) assertTrue(key, prefs().getBoolean(key, false));
    // A new activity instance has to read the stored values back, since no view state carries
    // over.
    settings = open(BrowserSettings.class, new Intent(app, BrowserSettings.class));
    for (int id : ids) assertTrue(((CompoundButton) settings.findViewById(id)).isChecked());

    settings.findViewById(R.id.rlHomePage).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // With fresh prefs, the field shows the google string resource.
    assertEquals(app.getString(R.string.google), ((TextView) dialog.findViewById(R.id.edt_comment)).getText().toString());
    dialog.findViewById(R.id.buttonSubmit).performClick();
    assertFalse(dialog.isShowing());
  }

  /** In-app browser: a tile's site loads, the address bar searches, the buttons drive the page, each load is saved. */
  @Test public void browserLoadsNavigatesAndSavesHistory() throws Exception {
    BrowserActivity home = open(BrowserActivity.class, new Intent(app, BrowserActivity.class));
    ((RecyclerView) home.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
    ShowBroswer browser = browse(started(ShowBroswer.class));
    ShadowWebView web = web(browser);
    // Tile 0 loads its site as https, while the history row's task holds the bare address.
    assertEquals("https://www.twitter.com", web.getLastLoadedUrl());
    // The save runs off the main thread, so the test polls until the row appears.
    waitFor(() -> rows().size() == 1);
    assertEquals("www.twitter.com", rows().get(0).getTask());
    assertEquals("http://www.twitter.com.com", rows().get(0).getDesc());

    ((EditText) browser.findViewById(R.id.web_address_edit_text)).setText(" cats ");
    browser.findViewById(R.id.search).performClick();
    // The typed text is trimmed, so the spaces around cats do not reach the query.
    assertEquals("https://www.google.com/search?q=cats", web.getLastLoadedUrl());
    // The search's row is expected after the tile's row.
    waitFor(() -> rows().size() == 2 && "cats".equals(rows().get(1).getTask()));
    ((EditText) browser.findViewById(R.id.web_address_edit_text)).setText("fish & chips #2");
    browser.findViewById(R.id.search).performClick();
    // Example: space, & and # encode as %20, %26 and %23, so none of them splits the query.
    assertEquals("https://www.google.com/search?q=fish%20%26%20chips%20%232", web.getLastLoadedUrl());
    waitFor(() -> rows().size() == 3);

    browser.findViewById(R.id.back_arrow).performClick();
    // With an empty history, the back button does not call goBack.
    assertEquals(0, web.getGoBackInvocations());
    web.pushEntryToHistory("https://a.example");
    web.pushEntryToHistory("https://b.example");
    // Two pushed entries give the page somewhere to go back to, so back and forward each call
    // through once.
    browser.findViewById(R.id.back_arrow).performClick();
    browser.findViewById(R.id.forward_arrow).performClick();
    assertEquals(1, web.getGoBackInvocations());
    assertEquals(1, web.getGoForwardInvocations());
    browser.findViewById(R.id.stop).performClick();
    browser.findViewById(R.id.refresh).performClick();
    // Only reloads are counted here; the stop click only has to run without throwing.
    assertEquals(1, web.getReloadInvocations());
    browser.findViewById(R.id.home).performClick();
    assertEquals("http://google.com", web.getLastLoadedUrl());
    // Home leaves the address bar empty rather than showing the home page address.
    assertEquals("", address(browser));
    browser.findViewById(R.id.showdata).performClick();
    started(ShowDatabaseActivity.class);
  }

  /** History: the list shows the newest entry first; a tap opens the browser on that entry. */
  @Test public void historyListsNewestFirstAndReopensAnEntry() throws Exception {
    add("older");
    add("newer");
    RecyclerView list = history();
    // add() waits for each insert, so newer has the later id, and the list shows it first.
    assertEquals("newer", text(list, 0, R.id.textViewTask));
    assertEquals("older", text(list, 1, R.id.textViewTask));
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    // A tap on a history row passes that row's text under SEARCH_VALUE, the extra the browser is
    // started with.
    assertEquals("older", started(ShowBroswer.class).getStringExtra("SEARCH_VALUE"));
  }

  /** Rule: a row's delete icon removes that row from the database, and the list shows what is left. */
  @Test public void deleteRemovesTheRowFromTheDatabase() throws Exception {
    add("keep");
    add("drop");
    RecyclerView list = history();
    // Position 0 is the newest row, drop.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
    // Polls until the list has been redrawn with a single child.
    waitFor(() -> list.getChildCount() == 1);
    assertEquals("keep", text(list, 0, R.id.textViewTask));
    // The database is checked as well, so a list that merely hid the row would fail.
    List<Task> left = rows();
    assertEquals(1, left.size());
    assertEquals("keep", left.get(0).getTask());
  }

  /** Rule: the browser reads each setting under the key its switch writes (cookies not under viewport). */
  @Test public void browserAppliesTheSettingsSavedUnderTheirKeys() throws Exception {
    Cookies cookies = new Cookies();
    // ShadowCookieManager hands out this static instance, so the browser's cookie calls reach the
    // recording subclass.
    ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", cookies);
    BrowserSettings settings = open(BrowserSettings.class, new Intent(app, BrowserSettings.class));
    // Fresh prefs mean these clicks turn load-image and cookies on.
    settings.findViewById(R.id.smLoadimage).performClick();
    settings.findViewById(R.id.cmAccpCookies).performClick();
    WebView web = browse(site()).findViewById(R.id.web_view);
    assertTrue(web.getSettings().getDomStorageEnabled());
    // The WebView itself is recorded, so the check applies to this browser instance.
    assertTrue(cookies.thirdParty.contains(web));

    settings = open(BrowserSettings.class, new Intent(app, BrowserSettings.class));
    // Cookies go off and viewport goes on, so a browser reading cookies under the viewport key
    // would fail the next check.
    settings.findViewById(R.id.cmAccpCookies).performClick();
    settings.findViewById(R.id.smViewport).performClick();
    assertFalse(prefs().getBoolean(Constant.Companion.getCOOKIES(), true));
    web = browse(site()).findViewById(R.id.web_view);
    assertFalse(cookies.thirdParty.contains(web));
    // Waits for the history saves of the two page loads before @After closes the database.
    waitFor(() -> rows().size() == 2);
  }

  /** Rule: a recreated browser (e.g. after a rotation) is set up again: JavaScript on, the bar hides when the page is done. */
  @Test public void recreatedBrowserIsSetUpAgain() {
    // An empty address stores nothing, so no history write outlives the test.
    Intent intent = new Intent(app, ShowBroswer.class).putExtra("SEARCH_VALUE", "");
    // recreate() destroys and rebuilds the activity as a configuration change would, so its setup
    // runs a second time.
    ShowBroswer browser = Robolectric.buildActivity(ShowBroswer.class, intent).setup().recreate().get();
    WebView view = browser.findViewById(R.id.web_view);
    assertTrue(view.getSettings().getJavaScriptEnabled());
    // Drives the chrome client that the recreated activity installed, so the bar's hiding is
    // checked on the new instance.
    shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
    assertEquals(View.GONE, browser.findViewById(R.id.progress_bar).getVisibility());
  }

  /** Rule: Done sends even an empty box; the browser marks the empty address and stores nothing. */
  @Test public void emptySearchBoxStoresNothing() throws Exception {
    BrowserActivity home = open(BrowserActivity.class, new Intent(app, BrowserActivity.class));
    EditText box = home.findViewById(R.id.editText);
    // Go is not handled, so no activity starts.
    box.onEditorAction(EditorInfo.IME_ACTION_GO);
    assertNull(shadowOf(app).getNextStartedActivity());
    box.onEditorAction(EditorInfo.IME_ACTION_DONE);
    ShowBroswer browser = browse(started(ShowBroswer.class));
    // The empty text still builds a search address, with an empty query.
    assertEquals("https://www.google.com/search?q=", web(browser).getLastLoadedUrl());
    assertEquals("Enter web address", ((EditText) browser.findViewById(R.id.web_address_edit_text)).getError().toString());
    // Saves run one after another: once a later save is in, an earlier one would be too.
    browse(site());
    waitFor(() -> rows().size() >= 1);
    // Exactly one row: the site's row, and none for the empty box.
    assertEquals(1, rows().size());
  }

  /** Robolectric's cookie manager drops the third-party setting; this one keeps it per WebView. */
  static class Cookies extends RoboCookieManager {
    final Set<WebView> thirdParty = new HashSet<>();

    @Override public void setAcceptThirdPartyCookies(WebView view, boolean accept) {
      // Mirrors the accept flag, so a later false clears an earlier true for the same WebView.
      if (accept) thirdParty.add(view); else thirdParty.remove(view);
    }
  }

  private Intent site() {
    // SOCIAL_MEDIA is the extra a tile sends; the browser opens on its address, as a tile click
    // would.
    return new Intent(app, ShowBroswer.class).putExtra("SOCIAL_MEDIA", "www.example.com");
  }

  private SharedPreferences prefs() {
    return app.getSharedPreferences("PreVpn", Context.MODE_PRIVATE);
  }

  private static <T extends Activity> T open(Class<T> type, Intent intent) {
    // setup() runs the activity from create through visible, so views are laid out and
    // findViewById works.
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    // 100 ms of idle time lets delayed posts from creation run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return activity;
  }

  private static ShowBroswer browse(Intent intent) {
    return open(ShowBroswer.class, intent);
  }

  private static ShadowWebView web(ShowBroswer browser) {
    return shadowOf((WebView) browser.findViewById(R.id.web_view));
  }

  private static String address(ShowBroswer browser) {
    return ((EditText) browser.findViewById(R.id.web_address_edit_text)).getText().toString();
  }

  private Intent started(Class<?> type) {
    // getNextStartedActivity pops the queue, so each call checks the next start in order. When
    // none is left it returns null, and the component lookup then throws.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private static String text(RecyclerView list, int position, int id) {
    // Works only for positions already bound; any other position gives a null holder.
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
  }

  private RecyclerView history() throws Exception {
    RecyclerView list = open(ShowDatabaseActivity.class, new Intent(app, ShowDatabaseActivity.class))
        .findViewById(R.id.recyclerview_tasks);
    // Both history tests add exactly two rows, so this waits until both are drawn.
    waitFor(() -> list.getChildCount() == 2);
    return list;
  }

  private TaskDao dao() {
    // getInstance builds the database anew the first time after dropHistory cleared it.
    return DatabaseClient.getInstance(app).getAppDatabase().taskDao();
  }

  /** Room refuses the main thread, which is the test's: its calls run on a thread of their own. */
  private List<Task> rows() throws Exception {
    TaskDao dao = dao();
    // get blocks the test thread for up to 10 s and rethrows a DAO failure as an
    // ExecutionException.
    return ROOM.submit(dao::getAll).get(10, TimeUnit.SECONDS);
  }

  private void add(String text) throws Exception {
    Task task = new Task();
    task.setTask(text);
    TaskDao dao = dao();
    // Waits for the insert to finish, so the next add gets a later id.
    ROOM.submit(() -> dao.insert(task)).get(10, TimeUnit.SECONDS);
  }

  /** Polls for up to 10 s, letting the main looper run between checks. */
  private static void waitFor(Callable<Boolean> done) throws Exception {
    // Each round advances the main looper 50 ms and sleeps 50 ms of real time for the ROOM thread;
    // 100 rounds bound the wait.
    for (int i = 0; i < 100 && !done.call(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
    // Checked once more after the loop, so a condition that was never met fails here.
    assertTrue(done.call());
  }
}
