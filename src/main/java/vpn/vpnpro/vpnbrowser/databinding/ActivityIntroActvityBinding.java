/*
 * Gives typed access to the views of the activity_intro__actvity layout: a pager, a check box,
 * several buttons, a text view, a frame for an ad, and two linear layouts. The inflate overloads
 * create that layout and delegate to bind. bind finds nine required children in sequence and
 * throws a NullPointerException naming the first id it cannot find. When every lookup succeeds it
 * casts the root to RelativeLayout and builds the instance. Apart from getRoot, the root view has
 * no field of its own.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityIntroActvityBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llbtn;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final TextView privacyClick;

  @NonNull
  public final Button startApp;

  @NonNull
  public final AppCompatButton tvNext;

  @NonNull
  public final AppCompatButton tvSkip;

  @NonNull
  public final ViewPager2 vpIntroSlider;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActivityIntroActvityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CheckBox checkBox, @NonNull LinearLayout llbtn,
      @NonNull FrameLayout nativeAd, @NonNull TextView privacyClick, @NonNull Button startApp,
      @NonNull AppCompatButton tvNext, @NonNull AppCompatButton tvSkip,
      @NonNull ViewPager2 vpIntroSlider) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.llbtn = llbtn;
    this.nativeAd = nativeAd;
    this.privacyClick = privacyClick;
    this.startApp = startApp;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.vpIntroSlider = vpIntroSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro__actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroActvityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still naming it, and the lookups after it never
    // run. For example, if startApp is missing, tvNext, tvSkip and vpIntroSlider are not looked
    // up, and the message names R.id.startApp.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.llbtn;
      LinearLayout llbtn = ViewBindings.findChildViewById(rootView, id);
      if (llbtn == null) {
        break missingId;
      }

      // The id native_ad is stored in the camel-case field nativeAd.
      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.privacyClick;
      TextView privacyClick = ViewBindings.findChildViewById(rootView, id);
      if (privacyClick == null) {
        break missingId;
      }

      id = R.id.startApp;
      // The declared type here is Button, while tvNext and tvSkip are AppCompatButton. The found
      // view is cast to whatever type the variable has, so a type mismatch in the layout throws
      // ClassCastException instead of the missing-view error.
      Button startApp = ViewBindings.findChildViewById(rootView, id);
      if (startApp == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatButton tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpIntroSlider;
      // The last required lookup; a null here reports R.id.vpIntroSlider.
      ViewPager2 vpIntroSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpIntroSlider == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups have passed. A root that is not a
      // RelativeLayout therefore throws ClassCastException only once every child has been found.
      return new ActivityIntroActvityBinding((RelativeLayout) rootView, bottomLayout, checkBox,
          llbtn, nativeAd, privacyClick, startApp, tvNext, tvSkip, vpIntroSlider);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
