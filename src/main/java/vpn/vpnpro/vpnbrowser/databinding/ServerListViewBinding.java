/*
 * Binds a server_list_view item: a ConstraintLayout root holding a text view, an icon and a
 * LinearLayout, with references fixed at construction. Both inflate calls funnel into bind, which
 * resolves the three children in order. bind raises a NullPointerException naming the first absent
 * child. The root itself is exposed twice, through getRoot and as serverItemLayout.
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

import vpn.vpnpro.vpnbrowser.R;

public final class ServerListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final LinearLayout row;

  /**
   * Same object as rootView, since bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout serverItemLayout;

  private ServerListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryTv,
      @NonNull AppCompatImageView iconImg, @NonNull LinearLayout row,
      @NonNull ConstraintLayout serverItemLayout) {
    this.rootView = rootView;
    this.countryTv = countryTv;
    this.iconImg = iconImg;
    this.row = row;
    this.serverItemLayout = serverItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout params. addView
    // below does the attaching, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.server_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // id tracks the lookup in progress. If row is absent, for example, the first two lookups pass,
    // id holds R.id.row at the break, and that name goes into the message.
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

      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // No lookup or break here, because the root is reused as serverItemLayout. If the root is
      // not a ConstraintLayout, this cast fails with a ClassCastException rather than the
      // missing-view message.
      ConstraintLayout serverItemLayout = (ConstraintLayout) rootView;

      return new ServerListViewBinding((ConstraintLayout) rootView, countryTv, iconImg, row,
          serverItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
