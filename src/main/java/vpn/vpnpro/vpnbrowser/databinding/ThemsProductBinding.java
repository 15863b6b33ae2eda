/*
 * Binds a thems_product tree: a RelativeLayout root holding two CardView children, which callers
 * reach as public fields. Either inflate overload builds the tree and passes it to bind. bind
 * finds rlcolor and then rlcolor1, and throws a NullPointerException naming whichever is missing
 * first.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ThemsProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView rlcolor;

  @NonNull
  public final CardView rlcolor1;

  private ThemsProductBinding(@NonNull RelativeLayout rootView, @NonNull CardView rlcolor,
      @NonNull CardView rlcolor1) {
    this.rootView = rootView;
    this.rlcolor = rlcolor;
    this.rlcolor1 = rlcolor1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attachment happens through addView, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.thems_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemsProductBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // If rlcolor is missing, rlcolor1 is never looked up, and the message names only rlcolor.
    missingId: {
      id = R.id.rlcolor;
      CardView rlcolor = ViewBindings.findChildViewById(rootView, id);
      if (rlcolor == null) {
        break missingId;
      }

      id = R.id.rlcolor1;
      CardView rlcolor1 = ViewBindings.findChildViewById(rootView, id);
      if (rlcolor1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ThemsProductBinding((RelativeLayout) rootView, rlcolor, rlcolor1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
