/*
 * Binds the cardview_layout layout: a RelativeLayout root with two TextViews and an
 * AppCompatImageView. inflate creates the tree and calls bind, which resolves the children by id
 * and throws on the first one that is absent. The root is exposed twice, through getRoot and as
 * the cardView field, because the layout gives its root an id.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class CardviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ApkName;

  @NonNull
  public final TextView ApkPackageName;

  /**
   * The same object that getRoot returns, so changing it changes the root.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final AppCompatImageView imageview;

  /**
   * Private; bind is the only caller, and it passes values it has already checked for null.
   */
  private CardviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView ApkName,
      @NonNull TextView ApkPackageName, @NonNull RelativeLayout cardView,
      @NonNull AppCompatImageView imageview) {
    this.rootView = rootView;
    this.ApkName = ApkName;
    this.ApkPackageName = ApkPackageName;
    this.cardView = cardView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for the root's layout params; the attach,
    // if requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Checked in the order ApkName, ApkPackageName, imageview; the first absent one is the id
      // reported.
      id = R.id.Apk_Name;
      TextView ApkName = ViewBindings.findChildViewById(rootView, id);
      if (ApkName == null) {
        break missingId;
      }

      id = R.id.Apk_Package_Name;
      TextView ApkPackageName = ViewBindings.findChildViewById(rootView, id);
      if (ApkPackageName == null) {
        break missingId;
      }

      // cardView is the root itself, so it is taken by cast rather than by a child lookup and
      // needs no null check. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.imageview;
      AppCompatImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      return new CardviewLayoutBinding((RelativeLayout) rootView, ApkName, ApkPackageName, cardView,
          imageview);
    }
    // id holds whichever of the three lookups failed, since cardView never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
