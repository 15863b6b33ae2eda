/*
 * Maps the layout_right_navigation layout onto typed fields: a heading text, a location pin image
 * and a RecyclerView, plus the root LinearLayout. Inflation routes through bind, which looks up
 * heading, location_pin_icon and serverListRv in that order. It throws a NullPointerException
 * naming the first one missing. llrecycleview is the root cast rather than a looked-up child, so
 * it and getRoot refer to the same view.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class LayoutRightNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  /**
   * Alias of the root; changes made through this field affect the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llrecycleview;

  @NonNull
  public final ImageView locationPinIcon;

  @NonNull
  public final RecyclerView serverListRv;

  private LayoutRightNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull LinearLayout llrecycleview, @NonNull ImageView locationPinIcon,
      @NonNull RecyclerView serverListRv) {
    this.rootView = rootView;
    this.heading = heading;
    this.llrecycleview = llrecycleview;
    this.locationPinIcon = locationPinIcon;
    this.serverListRv = serverListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attaching happens only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_right_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; if the root is not a LinearLayout, the
      // cast throws ClassCastException, but only after heading was found.
      LinearLayout llrecycleview = (LinearLayout) rootView;

      id = R.id.location_pin_icon;
      ImageView locationPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationPinIcon == null) {
        break missingId;
      }

      // If both location_pin_icon and serverListRv are missing, only location_pin_icon is
      // reported, since the earlier break ends the block.
      id = R.id.serverListRv;
      RecyclerView serverListRv = ViewBindings.findChildViewById(rootView, id);
      if (serverListRv == null) {
        break missingId;
      }

      return new LayoutRightNavigationBinding((LinearLayout) rootView, heading, llrecycleview,
          locationPinIcon, serverListRv);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
