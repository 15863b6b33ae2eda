/*
 * Launches the app from its manifest launcher entry under Robolectric and prints a text trace
 * instead of asserting anything, so only an exception fails it. start drives the launches. open
 * builds the activity an intent names, advances the main looper, and recurses into whatever that
 * activity started, so a chain of timed screens ends on the one that stays. show then prints that
 * screen's visible texts depth first. When the final screen holds a startApp view, the test
 * presses it, follows what it started, and launches the app a second time.
 */
package vpn.vpnpro.vpnbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program in its host, as a user would (README: mvn -q test -Dtest=Launch): the launcher
 * activity from the manifest, its timer left to run, then the screen it opens and what that shows;
 * on the intro, Start is pressed and the program is started again.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The launch intent names the launcher activity; the returned activity is the last one in the
    // chain that open followed.
    Activity next = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    // On a screen without a startApp view, findViewById returns null and the run ends after the
    // first launch.
    if (next.findViewById(R.id.startApp) != null) {
      System.out.println("== pressing Start");
      next.findViewById(R.id.startApp).performClick();
      // The started intent is taken from the application's shadow, not from the activity that was
      // clicked.
      open(shadowOf(app).getNextStartedActivity());
      System.out.println("== starting the program again");
      // Launching again after Start shows where the launcher leads once the intro has been passed.
      open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }
  }

  /** Starts the activity of the intent and lets 4 s pass; shows the screen it opened, or its own. */
  private static Activity open(Intent intent) throws Exception {
    // The activity class is loaded by reflection from the intent's component name; setup drives it
    // through create, start, resume and visible before anything is printed.
    Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    System.out.println("started " + a.getClass().getSimpleName());
    // Advancing the fake clock by 4 s runs every delayed post due in that span, such as a screen's
    // timer that starts the next activity.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    Intent opened = shadowOf(a).getNextStartedActivity();
    // Only the first intent started is followed, and only if it is explicit; an implicit intent
    // ends the chain and this activity's own screen is printed.
    if (opened != null && opened.getComponent() != null) return open(opened);
    System.out.println(a.getClass().getSimpleName() + " shows:");
    show(a.getWindow().getDecorView());
    return a;
  }

  /**
   * A view that is not shown cuts off its whole subtree, because isShown is also false for every
   * descendant; TextView subclasses such as buttons print as well.
   */
  private static void show(View v) {
    if (!v.isShown()) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0)
      System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) show(((ViewGroup) v).getChildAt(i));
  }
}
