/*
 * Binds the loading_ads_dialog layout, giving typed access to a Lottie animation, a top text and
 * an inner ConstraintLayout with id root_view. bind looks the three children up in that order and
 * throws naming the first missing id; both inflate overloads build the tree and delegate to it.
 * Two fields look alike: rootView_ is the inflated root that getRoot returns, while rootView is
 * the descendant found by id.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vpn.vpnpro.vpnbrowser.R;

public final class LoadingAdsDialogBinding implements ViewBinding {
  /**
   * Outer root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieAnimationView loadingAdAnimation;

  /**
   * Child view with id root_view, found by lookup; not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView topText;

  private LoadingAdsDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LottieAnimationView loadingAdAnimation, @NonNull ConstraintLayout rootView,
      @NonNull TextView topText) {
    this.rootView_ = rootView_;
    this.loadingAdAnimation = loadingAdAnimation;
    this.rootView = rootView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LoadingAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_ads_dialog, parent, false);
    // Throws NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingAdAnimation;
      LottieAnimationView loadingAdAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdAnimation == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView1 because the parameter rootView already holds the outer root; the
      // constructor receives the two as separate arguments.
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The outer root is cast only here, after all three lookups succeed; a root of another type
      // throws ClassCastException.
      return new LoadingAdsDialogBinding((ConstraintLayout) rootView, loadingAdAnimation, rootView1,
          topText);
    }
    // id still holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
