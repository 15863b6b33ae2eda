/*
 * Holds typed references to the views of the content_main layout. Either inflate overload parses
 * the layout detached, optionally adds it to the parent, and passes the root to bind. bind looks
 * up each required child by id and builds the holder through the private constructor. The root
 * must be a LinearLayout, and a missing child stops binding with an exception naming its id.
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

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout llrecycleviewSeco;

  @NonNull
  public final ImageView locationPinIcon;

  @NonNull
  public final RecyclerView serverListRvFree;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull LinearLayout llrecycleviewSeco, @NonNull ImageView locationPinIcon,
      @NonNull RecyclerView serverListRvFree) {
    this.rootView = rootView;
    this.heading = heading;
    this.llrecycleviewSeco = llrecycleviewSeco;
    this.locationPinIcon = locationPinIcon;
    this.serverListRvFree = serverListRvFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView still returns the layout's own
    // root, not the parent, while passing parent lets its layout parameters be resolved. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // This view is not looked up by id: it is the root itself, so llrecycleviewSeco and getRoot
      // return the same LinearLayout.
      LinearLayout llrecycleviewSeco = (LinearLayout) rootView;

      id = R.id.location_pin_icon;
      ImageView locationPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationPinIcon == null) {
        break missingId;
      }

      id = R.id.serverListRv_free;
      RecyclerView serverListRvFree = ViewBindings.findChildViewById(rootView, id);
      if (serverListRvFree == null) {
        break missingId;
      }

      return new ContentMainBinding((LinearLayout) rootView, heading, llrecycleviewSeco,
          locationPinIcon, serverListRvFree);
    }
    // Reached only by a break, with id holding the first missing view, e.g. R.id.location_pin_icon
    // when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
