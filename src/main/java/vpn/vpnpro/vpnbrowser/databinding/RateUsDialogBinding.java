/*
 * Gives typed access to the rate_us_dialog layout: a main image, a RatingBar and an opinion text
 * under a LinearLayoutCompat root. inflate builds the tree and calls bind, which checks main_img,
 * ratingBar and your_opinion_txt in that order. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class RateUsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView yourOpinionTxt;

  private RateUsDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView mainImg,
      @NonNull RatingBar ratingBar, @NonNull TextView yourOpinionTxt) {
    this.rootView = rootView;
    this.mainImg = mainImg;
    this.ratingBar = ratingBar;
    this.yourOpinionTxt = yourOpinionTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from parent;
    // attaching is left to addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves it at the missing view; for example,
    // a missing ratingBar stops the block before your_opinion_txt is checked.
    missingId: {
      id = R.id.main_img;
      ImageView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.your_opinion_txt;
      TextView yourOpinionTxt = ViewBindings.findChildViewById(rootView, id);
      if (yourOpinionTxt == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new RateUsDialogBinding((LinearLayoutCompat) rootView, mainImg, ratingBar,
          yourOpinionTxt);
    }
    // Reached only through a break; id still holds the failed lookup, which is resolved to its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
