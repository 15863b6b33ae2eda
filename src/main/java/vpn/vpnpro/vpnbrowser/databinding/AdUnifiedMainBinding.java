/*
 * Holds typed references to the views of the ad_unified_main layout, whose root is a NativeAdView.
 * A caller gets an instance from inflate, which builds the layout and then hands the root to bind,
 * or calls bind directly on a tree that is already built. bind looks up eleven child views in a
 * fixed order and either returns a binding holding all of them or throws at the first one it
 * cannot find. As a result, a binding never holds a null view.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import vpn.vpnpro.vpnbrowser.R;

public final class AdUnifiedMainBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, which returns it typed as
   * NativeAdView rather than as a plain View.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final ImageView adAppIconTheme;

  @NonNull
  public final TextView adBodyTheme;

  @NonNull
  public final AppCompatButton adCallToActionTheme;

  @NonNull
  public final TextView adHeadlineTheme;

  @NonNull
  public final MediaView adMediaTheme;

  @NonNull
  public final TextView adPriceTheme;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStoreTheme;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final LinearLayout linearDes;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and the fields never change afterwards.
   */
  private AdUnifiedMainBinding(@NonNull NativeAdView rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIconTheme, @NonNull TextView adBodyTheme,
      @NonNull AppCompatButton adCallToActionTheme, @NonNull TextView adHeadlineTheme,
      @NonNull MediaView adMediaTheme, @NonNull TextView adPriceTheme,
      @NonNull RatingBar adStars, @NonNull TextView adStoreTheme,
      @NonNull RelativeLayout iconLayout, @NonNull LinearLayout linearDes) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIconTheme = adAppIconTheme;
    this.adBodyTheme = adBodyTheme;
    this.adCallToActionTheme = adCallToActionTheme;
    this.adHeadlineTheme = adHeadlineTheme;
    this.adMediaTheme = adMediaTheme;
    this.adPriceTheme = adPriceTheme;
    this.adStars = adStars;
    this.adStoreTheme = adStoreTheme;
    this.iconLayout = iconLayout;
    this.linearDes = linearDes;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent to resolve against, and the
    // caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build the root's layout params for that parent type; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.ad_unified_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure. For example, if both ad and
      // ad_stars are absent, the exception names ad.
      id = R.id.ad;
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_app_icon_theme;
      ImageView adAppIconTheme = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconTheme == null) {
        break missingId;
      }

      id = R.id.ad_body_theme;
      TextView adBodyTheme = ViewBindings.findChildViewById(rootView, id);
      if (adBodyTheme == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_theme;
      AppCompatButton adCallToActionTheme = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionTheme == null) {
        break missingId;
      }

      id = R.id.ad_headline_theme;
      TextView adHeadlineTheme = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlineTheme == null) {
        break missingId;
      }

      id = R.id.ad_media_theme;
      MediaView adMediaTheme = ViewBindings.findChildViewById(rootView, id);
      if (adMediaTheme == null) {
        break missingId;
      }

      id = R.id.ad_price_theme;
      TextView adPriceTheme = ViewBindings.findChildViewById(rootView, id);
      if (adPriceTheme == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store_theme;
      TextView adStoreTheme = ViewBindings.findChildViewById(rootView, id);
      if (adStoreTheme == null) {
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

      // The cast assumes rootView is the layout's NativeAdView root. Any other view type throws
      // ClassCastException here, even after every child lookup has passed.
      return new AdUnifiedMainBinding((NativeAdView) rootView, ad, adAppIconTheme, adBodyTheme,
          adCallToActionTheme, adHeadlineTheme, adMediaTheme, adPriceTheme, adStars, adStoreTheme,
          iconLayout, linearDes);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into package:type/entry form, so a missing iconLayout is reported with a name
    // ending in id/iconLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
