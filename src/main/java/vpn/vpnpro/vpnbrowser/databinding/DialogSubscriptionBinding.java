/*
 * Holds typed references to the ten child views of the dialog_subscription layout under a
 * ConstraintLayout root: a buy button, a cancel image button, four image views and four text
 * views. inflate parses the layout detached, adds it to the parent when asked, then calls bind.
 * bind looks the ten ids up one by one in field order and either returns a binding with every
 * field set or throws a NullPointerException naming the first missing id. The private constructor
 * is reached only from bind, so callers cannot build a partial holder.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class DialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final ImageButton cancelSubscription;

  @NonNull
  public final AppCompatImageView iconDetail;

  @NonNull
  public final AppCompatImageView iconTick;

  @NonNull
  public final AppCompatImageView iconTick2;

  @NonNull
  public final AppCompatImageView iconTick3;

  @NonNull
  public final AppCompatTextView txtsubTitle2;

  @NonNull
  public final AppCompatTextView txtsubTitle3;

  @NonNull
  public final AppCompatTextView txtsubTitle4;

  @NonNull
  public final AppCompatTextView txtsubTitle5;

  /**
   * Stores the views as given without checks; the non-null guarantee comes from bind having tested
   * every lookup first.
   */
  private DialogSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyNow, @NonNull ImageButton cancelSubscription,
      @NonNull AppCompatImageView iconDetail, @NonNull AppCompatImageView iconTick,
      @NonNull AppCompatImageView iconTick2, @NonNull AppCompatImageView iconTick3,
      @NonNull AppCompatTextView txtsubTitle2, @NonNull AppCompatTextView txtsubTitle3,
      @NonNull AppCompatTextView txtsubTitle4, @NonNull AppCompatTextView txtsubTitle5) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.cancelSubscription = cancelSubscription;
    this.iconDetail = iconDetail;
    this.iconTick = iconTick;
    this.iconTick2 = iconTick2;
    this.iconTick3 = iconTick3;
    this.txtsubTitle2 = txtsubTitle2;
    this.txtsubTitle3 = txtsubTitle3;
    this.txtsubTitle4 = txtsubTitle4;
    this.txtsubTitle5 = txtsubTitle5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws. With false, a null
    // parent is fine and the caller adds the root later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to that view's id.
    int id;
    // Any missing view aborts the remaining lookups, so a layout lacking both iconTick2 and
    // txtsubTitle5 reports only iconTick2.
    missingId: {
      id = R.id.btnBuyNow;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.cancelSubscription;
      // findChildViewById is generic, so the cast to ImageButton happens at this assignment. A
      // view with this id but of another class throws ClassCastException here instead of reaching
      // the missing-id message.
      ImageButton cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.iconDetail;
      AppCompatImageView iconDetail = ViewBindings.findChildViewById(rootView, id);
      if (iconDetail == null) {
        break missingId;
      }

      id = R.id.iconTick;
      AppCompatImageView iconTick = ViewBindings.findChildViewById(rootView, id);
      if (iconTick == null) {
        break missingId;
      }

      id = R.id.iconTick2;
      AppCompatImageView iconTick2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTick2 == null) {
        break missingId;
      }

      id = R.id.iconTick3;
      AppCompatImageView iconTick3 = ViewBindings.findChildViewById(rootView, id);
      if (iconTick3 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle2;
      AppCompatTextView txtsubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle2 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle3;
      AppCompatTextView txtsubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle3 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle4;
      AppCompatTextView txtsubTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle4 == null) {
        break missingId;
      }

      id = R.id.txtsubTitle5;
      AppCompatTextView txtsubTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtsubTitle5 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all ten children are found, so a root
      // of another type fails here with ClassCastException.
      return new DialogSubscriptionBinding((ConstraintLayout) rootView, btnBuyNow,
          cancelSubscription, iconDetail, iconTick, iconTick2, iconTick3, txtsubTitle2,
          txtsubTitle3, txtsubTitle4, txtsubTitle5);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
