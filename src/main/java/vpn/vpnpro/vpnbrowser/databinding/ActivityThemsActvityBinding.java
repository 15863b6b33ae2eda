/*
 * Binds the activity_thems_actvity layout, whose ConstraintLayout root holds a CheckBox, a
 * LinearLayout row, a native ad FrameLayout, a RecyclerView, a Toolbar and a view_line
 * ConstraintLayout. Both inflate overloads end in bind, which resolves those six children by id in
 * a fixed order. Bind takes rlThemes from the root itself, so rlThemes and getRoot return the same
 * object. A missing child stops binding with a NullPointerException naming that child.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityThemsActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDarkmode;

  @NonNull
  public final LinearLayout llcheckrow;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id. Bind assigns the root view here.
   */
  @NonNull
  public final ConstraintLayout rlThemes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewLine;

  /**
   * The root arrives twice, as rootView and as rlThemes.
   */
  private ActivityThemsActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDarkmode, @NonNull LinearLayout llcheckrow, @NonNull FrameLayout nativeAd,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rlThemes,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewLine) {
    this.rootView = rootView;
    this.cbDarkmode = cbDarkmode;
    this.llcheckrow = llcheckrow;
    this.nativeAd = nativeAd;
    this.recyclerView = recyclerView;
    this.rlThemes = rlThemes;
    this.toolbar = toolbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemsActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemsActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root even when attaching. Parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_thems_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemsActvityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the exception with id still naming that view. For example, if
    // cbDarkmode and llcheckrow resolve but native_ad does not, id is R.id.native_ad, and the
    // remaining lookups never run.
    missingId: {
      id = R.id.cbDarkmode;
      CheckBox cbDarkmode = ViewBindings.findChildViewById(rootView, id);
      if (cbDarkmode == null) {
        break missingId;
      }

      id = R.id.llcheckrow;
      LinearLayout llcheckrow = ViewBindings.findChildViewById(rootView, id);
      if (llcheckrow == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root stands in for rlThemes, so it is cast instead of looked up and skips the null
      // check. This cast runs after four lookups, so a root of another type throws
      // ClassCastException only once those four children were found.
      ConstraintLayout rlThemes = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      ConstraintLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityThemsActvityBinding((ConstraintLayout) rootView, cbDarkmode, llcheckrow,
          nativeAd, recyclerView, rlThemes, toolbar, viewLine);
    }
    // Converts the saved id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
