/*
 * Binds the activity_splash_actvity layout: a ConstraintLayout root with eight child references,
 * among them a next button, two image views, a Lottie animation view, two RelativeLayouts and two
 * text views. The inflate overloads create the layout and pass its root to bind. Bind looks up
 * each child by id, stops at the first absent one and reports it by resource name in a
 * NullPointerException. Only a complete set of views reaches the private constructor, so every
 * public field is non-null once an instance exists.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivitySplashActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView ivaddicon;

  @NonNull
  public final AppCompatImageView ivaddpanel;

  /**
   * Animation view from the Lottie library. Bind requires it like any other child.
   */
  @NonNull
  public final LottieAnimationView lvsetting;

  @NonNull
  public final RelativeLayout mainicon;

  @NonNull
  public final RelativeLayout rlcard;

  @NonNull
  public final TextView tvapppname;

  @NonNull
  public final TextView tvdescption;

  /**
   * The constructor is private, so instances come only from bind after all eight lookups succeed.
   */
  private ActivitySplashActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView ivaddicon,
      @NonNull AppCompatImageView ivaddpanel, @NonNull LottieAnimationView lvsetting,
      @NonNull RelativeLayout mainicon, @NonNull RelativeLayout rlcard,
      @NonNull TextView tvapppname, @NonNull TextView tvdescption) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivaddicon = ivaddicon;
    this.ivaddpanel = ivaddpanel;
    this.lvsetting = lvsetting;
    this.mainicon = mainicon;
    this.rlcard = rlcard;
    this.tvapppname = tvapppname;
    this.tvdescption = tvdescption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, not parent, and parent still provides
    // layout params. When attachToParent is true, the root is added by hand, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_splash_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashActvityBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so the exception can name whichever one failed.
    int id;
    // Each null lookup breaks out of this block. For example, if btn_next through lvsetting
    // resolve but mainicon does not, control leaves with id equal to R.id.mainicon, and rlcard,
    // tvapppname and tvdescption are never searched.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivaddicon;
      AppCompatImageView ivaddicon = ViewBindings.findChildViewById(rootView, id);
      if (ivaddicon == null) {
        break missingId;
      }

      id = R.id.ivaddpanel;
      AppCompatImageView ivaddpanel = ViewBindings.findChildViewById(rootView, id);
      if (ivaddpanel == null) {
        break missingId;
      }

      id = R.id.lvsetting;
      LottieAnimationView lvsetting = ViewBindings.findChildViewById(rootView, id);
      if (lvsetting == null) {
        break missingId;
      }

      id = R.id.mainicon;
      RelativeLayout mainicon = ViewBindings.findChildViewById(rootView, id);
      if (mainicon == null) {
        break missingId;
      }

      id = R.id.rlcard;
      RelativeLayout rlcard = ViewBindings.findChildViewById(rootView, id);
      if (rlcard == null) {
        break missingId;
      }

      id = R.id.tvapppname;
      TextView tvapppname = ViewBindings.findChildViewById(rootView, id);
      if (tvapppname == null) {
        break missingId;
      }

      id = R.id.tvdescption;
      TextView tvdescption = ViewBindings.findChildViewById(rootView, id);
      if (tvdescption == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivitySplashActvityBinding((ConstraintLayout) rootView, btnNext, ivaddicon,
          ivaddpanel, lvsetting, mainicon, rlcard, tvapppname, tvdescption);
    }
    // Maps the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
