/*
 * Gives typed access to the views of the activity_browser_settings layout: switches, headings,
 * rows and a toolbar, all held in final public fields. Both inflate overloads build the layout and
 * hand the root to bind. bind runs twenty child lookups in a fixed order and casts the root once.
 * It either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find. The root must be a NestedScrollView, and it is exposed both through
 * getRoot and as svbackGround.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityBrowserSettingsBinding implements ViewBinding {
  /**
   * Same object as svbackGround; kept private and reachable through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SwitchMaterial Adblock;

  @NonNull
  public final SwitchMaterial cmAccpCookies;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView headingAdblock;

  @NonNull
  public final TextView headingCookies;

  @NonNull
  public final TextView headingJavascript;

  @NonNull
  public final TextView headingLoadImage;

  @NonNull
  public final TextView headingViewport;

  @NonNull
  public final LinearLayout llFirstRow;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final LinearLayout llfourRow;

  @NonNull
  public final LinearLayout llthirdRow;

  @NonNull
  public final RelativeLayout rlHomePage;

  @NonNull
  public final SwitchMaterial smLoadimage;

  @NonNull
  public final SwitchMaterial smViewport;

  @NonNull
  public final SwitchMaterial smjavascript;

  @NonNull
  public final NestedScrollView svbackGround;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewFour;

  @NonNull
  public final TextView viewOne;

  @NonNull
  public final TextView viewTwo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityBrowserSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchMaterial Adblock, @NonNull SwitchMaterial cmAccpCookies,
      @NonNull TextView heading, @NonNull TextView headingAdblock,
      @NonNull TextView headingCookies, @NonNull TextView headingJavascript,
      @NonNull TextView headingLoadImage, @NonNull TextView headingViewport,
      @NonNull LinearLayout llFirstRow, @NonNull LinearLayout llSecondRow,
      @NonNull LinearLayout llfourRow, @NonNull LinearLayout llthirdRow,
      @NonNull RelativeLayout rlHomePage, @NonNull SwitchMaterial smLoadimage,
      @NonNull SwitchMaterial smViewport, @NonNull SwitchMaterial smjavascript,
      @NonNull NestedScrollView svbackGround, @NonNull Toolbar toolbar, @NonNull TextView viewFour,
      @NonNull TextView viewOne, @NonNull TextView viewTwo) {
    this.rootView = rootView;
    this.Adblock = Adblock;
    this.cmAccpCookies = cmAccpCookies;
    this.heading = heading;
    this.headingAdblock = headingAdblock;
    this.headingCookies = headingCookies;
    this.headingJavascript = headingJavascript;
    this.headingLoadImage = headingLoadImage;
    this.headingViewport = headingViewport;
    this.llFirstRow = llFirstRow;
    this.llSecondRow = llSecondRow;
    this.llfourRow = llfourRow;
    this.llthirdRow = llthirdRow;
    this.rlHomePage = rlHomePage;
    this.smLoadimage = smLoadimage;
    this.smViewport = smViewport;
    this.smjavascript = smjavascript;
    this.svbackGround = svbackGround;
    this.toolbar = toolbar;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the inflater derive layout params from the
    // parent, and the separate addView does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_browser_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips every later lookup and leaves id on the failed one. The order
    // of the checks decides what gets reported when several views are missing. For example, if
    // both llthirdRow and llfourRow are absent, the message names llfourRow, because it is checked
    // first.
    missingId: {
      // The field keeps the capitalised name Adblock, matching the resource id exactly.
      id = R.id.Adblock;
      SwitchMaterial Adblock = ViewBindings.findChildViewById(rootView, id);
      if (Adblock == null) {
        break missingId;
      }

      id = R.id.cmAccpCookies;
      SwitchMaterial cmAccpCookies = ViewBindings.findChildViewById(rootView, id);
      if (cmAccpCookies == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Resource ids written with underscores become camel-case fields, so heading_adblock is
      // stored in headingAdblock. Renaming the id in the layout changes the R.id constant used
      // here.
      id = R.id.heading_adblock;
      TextView headingAdblock = ViewBindings.findChildViewById(rootView, id);
      if (headingAdblock == null) {
        break missingId;
      }

      id = R.id.heading_cookies;
      TextView headingCookies = ViewBindings.findChildViewById(rootView, id);
      if (headingCookies == null) {
        break missingId;
      }

      id = R.id.heading_javascript;
      TextView headingJavascript = ViewBindings.findChildViewById(rootView, id);
      if (headingJavascript == null) {
        break missingId;
      }

      id = R.id.heading_loadImage;
      TextView headingLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (headingLoadImage == null) {
        break missingId;
      }

      id = R.id.heading_viewport;
      TextView headingViewport = ViewBindings.findChildViewById(rootView, id);
      if (headingViewport == null) {
        break missingId;
      }

      id = R.id.llFirstRow;
      LinearLayout llFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRow == null) {
        break missingId;
      }

      id = R.id.llSecondRow;
      LinearLayout llSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRow == null) {
        break missingId;
      }

      // llfourRow is looked up before llthirdRow, so the reporting order is not the row order.
      id = R.id.llfourRow;
      LinearLayout llfourRow = ViewBindings.findChildViewById(rootView, id);
      if (llfourRow == null) {
        break missingId;
      }

      id = R.id.llthirdRow;
      LinearLayout llthirdRow = ViewBindings.findChildViewById(rootView, id);
      if (llthirdRow == null) {
        break missingId;
      }

      id = R.id.rlHomePage;
      RelativeLayout rlHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rlHomePage == null) {
        break missingId;
      }

      // The four sm switches and Adblock and cmAccpCookies are all typed SwitchMaterial. A layout
      // view of another class would fail at this assignment with ClassCastException, not with the
      // missing-view message.
      id = R.id.smLoadimage;
      SwitchMaterial smLoadimage = ViewBindings.findChildViewById(rootView, id);
      if (smLoadimage == null) {
        break missingId;
      }

      id = R.id.smViewport;
      SwitchMaterial smViewport = ViewBindings.findChildViewById(rootView, id);
      if (smViewport == null) {
        break missingId;
      }

      id = R.id.smjavascript;
      SwitchMaterial smjavascript = ViewBindings.findChildViewById(rootView, id);
      if (smjavascript == null) {
        break missingId;
      }

      // This cast leaves id unchanged. So if the root is not a NestedScrollView, a
      // ClassCastException arises here after the sixteen earlier lookups have succeeded, and no
      // resource name is reported.
      NestedScrollView svbackGround = (NestedScrollView) rootView;

      // The toolbar is found like any other child; it is not the root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_four;
      TextView viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_one;
      TextView viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      TextView viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and svbackGround hold the same
      // object.
      return new ActivityBrowserSettingsBinding((NestedScrollView) rootView, Adblock, cmAccpCookies,
          heading, headingAdblock, headingCookies, headingJavascript, headingLoadImage,
          headingViewport, llFirstRow, llSecondRow, llfourRow, llthirdRow, rlHomePage, smLoadimage,
          smViewport, smjavascript, svbackGround, toolbar, viewFour, viewOne, viewTwo);
    }
    // Reached only through a break; id then holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
