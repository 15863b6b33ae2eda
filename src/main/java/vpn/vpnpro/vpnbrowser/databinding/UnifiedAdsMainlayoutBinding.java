/*
 * Binds the unified_ads_mainlayout tree: a NativeAdView root with nine child views, among them a
 * MaterialButton, a rating bar and a ConstraintLayout container. Each inflate overload builds the
 * tree and hands it to bind, which is the only path to the private constructor. bind resolves the
 * nine children once, in a fixed order, and throws a NullPointerException naming the first one not
 * found. An instance therefore exists only when every reference is non-null.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import vpn.vpnpro.vpnbrowser.R;

public final class UnifiedAdsMainlayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as NativeAdView, so getRoot hands it out without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adAppIconMainLayout;

  @NonNull
  public final TextView adBodyMainLayout;

  @NonNull
  public final MaterialButton adCallToActionMainLayout;

  @NonNull
  public final TextView adHeadlineMainLayout;

  @NonNull
  public final TextView adPriceMainLayout;

  @NonNull
  public final RatingBar adStarsMainLayout;

  @NonNull
  public final TextView adStoreMainLayout;

  /**
   * Found by lookup like the other children, so it is a descendant container distinct from the
   * root.
   */
  @NonNull
  public final ConstraintLayout cardViewMainLayout;

  @NonNull
  public final TextView ivads;

  /**
   * Takes the nine children in the order bind finds them; only bind calls it.
   */
  private UnifiedAdsMainlayoutBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIconMainLayout, @NonNull TextView adBodyMainLayout,
      @NonNull MaterialButton adCallToActionMainLayout, @NonNull TextView adHeadlineMainLayout,
      @NonNull TextView adPriceMainLayout, @NonNull RatingBar adStarsMainLayout,
      @NonNull TextView adStoreMainLayout, @NonNull ConstraintLayout cardViewMainLayout,
      @NonNull TextView ivads) {
    this.rootView = rootView;
    this.adAppIconMainLayout = adAppIconMainLayout;
    this.adBodyMainLayout = adBodyMainLayout;
    this.adCallToActionMainLayout = adCallToActionMainLayout;
    this.adHeadlineMainLayout = adHeadlineMainLayout;
    this.adPriceMainLayout = adPriceMainLayout;
    this.adStarsMainLayout = adStarsMainLayout;
    this.adStoreMainLayout = adStoreMainLayout;
    this.cardViewMainLayout = cardViewMainLayout;
    this.ivads = ivads;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedAdsMainlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedAdsMainlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added with addView below, which
    // requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.unified_ads_mainlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedAdsMainlayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // Lookup order is fixed: icon, body, button, headline, price, stars, store, container, label.
    // Each step sets id before searching, so after a break id names the missing view. For example,
    // if ad_store_main_layout is absent, six lookups succeed, id becomes
    // R.id.ad_store_main_layout, and the container and label are never checked.
    missingId: {
      id = R.id.ad_app_icon_main_layout;
      AppCompatImageView adAppIconMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconMainLayout == null) {
        break missingId;
      }

      id = R.id.ad_body_main_layout;
      TextView adBodyMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adBodyMainLayout == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_main_layout;
      // The view with this id must be a MaterialButton. The generic lookup is cast at assignment,
      // so a plain button in the layout would raise a ClassCastException here, not the
      // missing-view error.
      MaterialButton adCallToActionMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionMainLayout == null) {
        break missingId;
      }

      id = R.id.ad_headline_main_layout;
      TextView adHeadlineMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlineMainLayout == null) {
        break missingId;
      }

      id = R.id.ad_price_main_layout;
      TextView adPriceMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adPriceMainLayout == null) {
        break missingId;
      }

      id = R.id.ad_stars_main_layout;
      RatingBar adStarsMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adStarsMainLayout == null) {
        break missingId;
      }

      id = R.id.ad_store_main_layout;
      TextView adStoreMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (adStoreMainLayout == null) {
        break missingId;
      }

      id = R.id.cardView_main_layout;
      ConstraintLayout cardViewMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMainLayout == null) {
        break missingId;
      }

      id = R.id.ivads;
      TextView ivads = ViewBindings.findChildViewById(rootView, id);
      if (ivads == null) {
        break missingId;
      }

      // The NativeAdView cast runs only after all nine lookups succeed, and it fails if the layout
      // root is another type.
      return new UnifiedAdsMainlayoutBinding((NativeAdView) rootView, adAppIconMainLayout,
          adBodyMainLayout, adCallToActionMainLayout, adHeadlineMainLayout, adPriceMainLayout,
          adStarsMainLayout, adStoreMainLayout, cardViewMainLayout, ivads);
    }
    // The resource name, rather than the integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
