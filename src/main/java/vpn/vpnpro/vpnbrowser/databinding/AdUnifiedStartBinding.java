/*
 * Exposes the ad_unified_start layout as typed, non-null fields over a NativeAdView root. The two
 * inflate overloads create the view tree and then hand its root to bind, which also serves callers
 * who already have an inflated tree. bind checks twelve required child views one after another. It
 * constructs the binding only if every one exists, and otherwise throws a NullPointerException
 * naming the first absent id. The fields are final and set only by the private constructor, so a
 * binding's views never change after bind returns.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import vpn.vpnpro.vpnbrowser.R;

public final class AdUnifiedStartBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as the NativeAdView, not a plain View.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final ImageView adAppIconPrivacy;

  @NonNull
  public final TextView adBodyPrivacy;

  /**
   * Typed as plain Button here, unlike the AppCompatButton call-to-action fields in the other ad
   * layouts, so the layout's view must be a Button or subclass.
   */
  @NonNull
  public final Button adCallToActionPrivacy;

  @NonNull
  public final TextView adHeadlinePrivacy;

  @NonNull
  public final MediaView adMediaPrivacy;

  @NonNull
  public final TextView adPricePrivacy;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStorePrivacy;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final LinearLayout linearDes;

  /**
   * Invoked only from bind after all twelve lookups, so none of these arguments can be null.
   */
  private AdUnifiedStartBinding(@NonNull NativeAdView rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIconPrivacy, @NonNull TextView adBodyPrivacy,
      @NonNull Button adCallToActionPrivacy, @NonNull TextView adHeadlinePrivacy,
      @NonNull MediaView adMediaPrivacy, @NonNull TextView adPricePrivacy,
      @NonNull RatingBar adStars, @NonNull TextView adStorePrivacy,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout iconLayout,
      @NonNull LinearLayout linearDes) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIconPrivacy = adAppIconPrivacy;
    this.adBodyPrivacy = adBodyPrivacy;
    this.adCallToActionPrivacy = adCallToActionPrivacy;
    this.adHeadlinePrivacy = adHeadlinePrivacy;
    this.adMediaPrivacy = adMediaPrivacy;
    this.adPricePrivacy = adPricePrivacy;
    this.adStars = adStars;
    this.adStorePrivacy = adStorePrivacy;
    this.bottomLayout = bottomLayout;
    this.iconLayout = iconLayout;
    this.linearDes = linearDes;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root then gets no parent-based
    // layout params, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflation never attaches. Passing parent only
    // lets the inflater build layout params for the root; the real attach is the addView below.
    View root = inflater.inflate(R.layout.ad_unified_start, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    // Both the attached and unattached paths reach the same bind, so lookup and failure behave
    // identically.
    return bind(root);
  }

  @NonNull
  public static AdUnifiedStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order matters only for reporting: if ad_body_privacy and bottomLayout are both absent, the
      // body id is the one named.
      id = R.id.ad;
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_app_icon_privacy;
      ImageView adAppIconPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconPrivacy == null) {
        break missingId;
      }

      id = R.id.ad_body_privacy;
      TextView adBodyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adBodyPrivacy == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_privacy;
      Button adCallToActionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionPrivacy == null) {
        break missingId;
      }

      id = R.id.ad_headline_privacy;
      TextView adHeadlinePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlinePrivacy == null) {
        break missingId;
      }

      id = R.id.ad_media_privacy;
      MediaView adMediaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adMediaPrivacy == null) {
        break missingId;
      }

      id = R.id.ad_price_privacy;
      TextView adPricePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adPricePrivacy == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store_privacy;
      TextView adStorePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adStorePrivacy == null) {
        break missingId;
      }

      // bottomLayout, iconLayout and linearDes are containers rather than ad asset views, but are
      // still required; leaving any of them out of the layout makes bind throw.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      // Casting rootView assumes it is the layout's NativeAdView root, so ClassCastException is
      // thrown for any other view type.
      return new AdUnifiedStartBinding((NativeAdView) rootView, ad, adAppIconPrivacy, adBodyPrivacy,
          adCallToActionPrivacy, adHeadlinePrivacy, adMediaPrivacy, adPricePrivacy, adStars,
          adStorePrivacy, bottomLayout, iconLayout, linearDes);
    }
    // Runs only after a break, when id names the failed lookup; the resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
