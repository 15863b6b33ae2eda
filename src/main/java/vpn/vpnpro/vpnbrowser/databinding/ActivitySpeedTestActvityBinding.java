/*
 * Binds the activity_speed_test_actvity layout, whose ConstraintLayout root yields fifteen typed
 * references. These include text views named for ping, download and upload, three chart
 * LinearLayouts, a start button, a toolbar, a host-name TextView, two image views and a native ad
 * FrameLayout. Both inflate overloads lead into bind, which checks fourteen ids in a fixed order
 * and stops at the first absent one. The fifteenth reference, rlspeedtest, is the root itself, so
 * it and getRoot return the same object.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivitySpeedTestActvityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in rlspeedtest.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barImageView;

  @NonNull
  public final LinearLayout chartDownload;

  @NonNull
  public final LinearLayout chartPing;

  @NonNull
  public final LinearLayout chartUpload;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout mainrow;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final TextView pingTextView;

  /**
   * Not looked up by id. Bind assigns the root view here.
   */
  @NonNull
  public final ConstraintLayout rlspeedtest;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvhostname;

  @NonNull
  public final TextView uploadTextView;

  @NonNull
  public final ConstraintLayout viewLine;

  /**
   * The root arrives twice, once as rootView and once as rlspeedtest.
   */
  private ActivitySpeedTestActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barImageView, @NonNull LinearLayout chartDownload,
      @NonNull LinearLayout chartPing, @NonNull LinearLayout chartUpload,
      @NonNull TextView downloadTextView, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout mainrow, @NonNull FrameLayout nativeAd, @NonNull TextView pingTextView,
      @NonNull ConstraintLayout rlspeedtest, @NonNull AppCompatButton startButton,
      @NonNull Toolbar toolbar, @NonNull TextView tvhostname, @NonNull TextView uploadTextView,
      @NonNull ConstraintLayout viewLine) {
    this.rootView = rootView;
    this.barImageView = barImageView;
    this.chartDownload = chartDownload;
    this.chartPing = chartPing;
    this.chartUpload = chartUpload;
    this.downloadTextView = downloadTextView;
    this.imageView = imageView;
    this.mainrow = mainrow;
    this.nativeAd = nativeAd;
    this.pingTextView = pingTextView;
    this.rlspeedtest = rlspeedtest;
    this.startButton = startButton;
    this.toolbar = toolbar;
    this.tvhostname = tvhostname;
    this.uploadTextView = uploadTextView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's return value the layout root rather than parent. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_speed_test_actvity, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestActvityBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so a break leaves it naming the first missing
    // view.
    int id;
    // Any null lookup breaks out of this block to the exception. For example, if the first seven
    // lookups succeed but native_ad is absent, id is R.id.native_ad when control leaves, and
    // startButton through viewLine are never searched.
    missingId: {
      id = R.id.barImageView;
      AppCompatImageView barImageView = ViewBindings.findChildViewById(rootView, id);
      if (barImageView == null) {
        break missingId;
      }

      id = R.id.chartDownload;
      LinearLayout chartDownload = ViewBindings.findChildViewById(rootView, id);
      if (chartDownload == null) {
        break missingId;
      }

      id = R.id.chartPing;
      LinearLayout chartPing = ViewBindings.findChildViewById(rootView, id);
      if (chartPing == null) {
        break missingId;
      }

      id = R.id.chartUpload;
      LinearLayout chartUpload = ViewBindings.findChildViewById(rootView, id);
      if (chartUpload == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainrow;
      LinearLayout mainrow = ViewBindings.findChildViewById(rootView, id);
      if (mainrow == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.pingTextView;
      TextView pingTextView = ViewBindings.findChildViewById(rootView, id);
      if (pingTextView == null) {
        break missingId;
      }

      // The root plays the role of rlspeedtest, so it needs no lookup and no null check. Because
      // this cast runs after nine lookups, a root of another type fails with ClassCastException
      // only once those nine views were found.
      ConstraintLayout rlspeedtest = (ConstraintLayout) rootView;

      id = R.id.startButton;
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvhostname;
      TextView tvhostname = ViewBindings.findChildViewById(rootView, id);
      if (tvhostname == null) {
        break missingId;
      }

      id = R.id.uploadTextView;
      TextView uploadTextView = ViewBindings.findChildViewById(rootView, id);
      if (uploadTextView == null) {
        break missingId;
      }

      // The last lookup. A missing view_line is reported only after all thirteen earlier children
      // resolved.
      id = R.id.view_line;
      ConstraintLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups returned a view. rootView is passed
      // twice, as the private root and as rlspeedtest.
      return new ActivitySpeedTestActvityBinding((ConstraintLayout) rootView, barImageView,
          chartDownload, chartPing, chartUpload, downloadTextView, imageView, mainrow, nativeAd,
          pingTextView, rlspeedtest, startButton, toolbar, tvhostname, uploadTextView, viewLine);
    }
    // Turns the saved id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
