/*
 * Wraps an inflated rate_us_layout tree with a ConstraintLayout root and keeps direct references
 * to its eight child views. Callers either inflate the layout through one of the inflate overloads
 * or pass an existing tree to bind. Both routes end in bind, which looks up every child once, in a
 * fixed order, and fails fast if any is absent. After construction the references never change, so
 * callers read the public fields instead of repeating id lookups.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class RateUsLayoutBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, so callers attach or show the tree
   * through that accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogRatingButtonNegative;

  @NonNull
  public final TextView dialogRatingButtonPositive;

  @NonNull
  public final TextView exitTxt;

  @NonNull
  public final ImageFilterView mainImg;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView yourOpinionTxt;

  @NonNull
  public final TextView yourOpinionTxtDetail;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already found to be non-null.
   */
  private RateUsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogRatingButtonNegative, @NonNull TextView dialogRatingButtonPositive,
      @NonNull TextView exitTxt, @NonNull ImageFilterView mainImg,
      @NonNull FrameLayout nativeAd, @NonNull RatingBar ratingBar, @NonNull TextView yourOpinionTxt,
      @NonNull TextView yourOpinionTxtDetail) {
    this.rootView = rootView;
    this.dialogRatingButtonNegative = dialogRatingButtonNegative;
    this.dialogRatingButtonPositive = dialogRatingButtonPositive;
    this.exitTxt = exitTxt;
    this.mainImg = mainImg;
    this.nativeAd = nativeAd;
    this.ratingBar = ratingBar;
    this.yourOpinionTxt = yourOpinionTxt;
    this.yourOpinionTxtDetail = yourOpinionTxtDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent still lets
    // the inflater build layout params for the root. When attachToParent is true the parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.rate_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Each lookup sets id before searching, so after a break id names the missing view. Only the
    // first missing view is reported, and later ones are not checked. For example, if main_img is
    // absent, the first three lookups succeed, id becomes R.id.main_img and control jumps to the
    // throw.
    missingId: {
      id = R.id.dialog_rating_button_negative;
      TextView dialogRatingButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonNegative == null) {
        break missingId;
      }

      id = R.id.dialog_rating_button_positive;
      TextView dialogRatingButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingButtonPositive == null) {
        break missingId;
      }

      id = R.id.exit_txt;
      TextView exitTxt = ViewBindings.findChildViewById(rootView, id);
      if (exitTxt == null) {
        break missingId;
      }

      id = R.id.main_img;
      ImageFilterView mainImg = ViewBindings.findChildViewById(rootView, id);
      if (mainImg == null) {
        break missingId;
      }

      id = R.id.native_ad;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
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

      id = R.id.your_opinion_txt_detail;
      TextView yourOpinionTxtDetail = ViewBindings.findChildViewById(rootView, id);
      if (yourOpinionTxtDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new RateUsLayoutBinding((ConstraintLayout) rootView, dialogRatingButtonNegative,
          dialogRatingButtonPositive, exitTxt, mainImg, nativeAd, ratingBar, yourOpinionTxt,
          yourOpinionTxtDetail);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
