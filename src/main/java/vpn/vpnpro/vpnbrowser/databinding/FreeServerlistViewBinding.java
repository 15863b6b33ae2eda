/*
 * Holds typed references to the views of the free_serverlist_view layout, so callers reach them
 * without repeated id lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind resolves each required child by id in a fixed order, then returns a binding or throws
 * naming the first id it could not find. The root also serves as serverItemLayout, so both fields
 * point at the same ConstraintLayout.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vpn.vpnpro.vpnbrowser.R;

public final class FreeServerlistViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final LottieAnimationView lvprimum;

  @NonNull
  public final LinearLayout row;

  /**
   * Same object that getRoot returns, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout serverItemLayout;

  private FreeServerlistViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryTv, @NonNull AppCompatImageView iconImg,
      @NonNull LottieAnimationView lvprimum, @NonNull LinearLayout row,
      @NonNull ConstraintLayout serverItemLayout) {
    this.rootView = rootView;
    this.countryTv = countryTv;
    this.iconImg = iconImg;
    this.lvprimum = lvprimum;
    this.row = row;
    this.serverItemLayout = serverItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeServerlistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeServerlistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params
    // against parent without attaching it; attaching happens separately below.
    View root = inflater.inflate(R.layout.free_serverlist_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeServerlistViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned just before its lookup, so after any break the variable holds exactly
    // the missing id, and the views after it are never checked.
    missingId: {
      id = R.id.countryTv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.iconImg;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.lvprimum;
      LottieAnimationView lvprimum = ViewBindings.findChildViewById(rootView, id);
      if (lvprimum == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      ConstraintLayout serverItemLayout = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FreeServerlistViewBinding((ConstraintLayout) rootView, countryTv, iconImg,
          lvprimum, row, serverItemLayout);
    }
    // getResourceName turns the numeric id into the full package:type/entry name, so the message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
