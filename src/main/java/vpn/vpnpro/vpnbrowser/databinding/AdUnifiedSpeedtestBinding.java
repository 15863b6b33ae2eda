/*
 * Binds the ad_unified__speedtest layout, a NativeAdView holding ten required child views, to
 * typed final fields. inflate builds the tree, optionally adds it to a parent, then calls bind.
 * bind resolves each view by id in turn and builds the binding only when all ten are present;
 * otherwise it throws at the first gap. Callers reach the whole tree through getRoot and the parts
 * through the public fields.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import vpn.vpnpro.vpnbrowser.R;

public final class AdUnifiedSpeedtestBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its NativeAdView type so callers need no cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final ImageView adAppIconSpeed;

  @NonNull
  public final TextView adBodySpeed;

  @NonNull
  public final AppCompatButton adCallToActionSpeed;

  @NonNull
  public final TextView adHeadlineSpeed;

  @NonNull
  public final MediaView adMediaSpeed;

  @NonNull
  public final TextView adPriceSpeed;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStoreSpeed;

  @NonNull
  public final LinearLayout linearDes;

  /**
   * Private so that instances come only from bind, which passes non-null views it has already
   * checked.
   */
  private AdUnifiedSpeedtestBinding(@NonNull NativeAdView rootView, @NonNull TextView ad,
      @NonNull ImageView adAppIconSpeed, @NonNull TextView adBodySpeed,
      @NonNull AppCompatButton adCallToActionSpeed, @NonNull TextView adHeadlineSpeed,
      @NonNull MediaView adMediaSpeed, @NonNull TextView adPriceSpeed,
      @NonNull RatingBar adStars, @NonNull TextView adStoreSpeed,
      @NonNull LinearLayout linearDes) {
    this.rootView = rootView;
    this.ad = ad;
    this.adAppIconSpeed = adAppIconSpeed;
    this.adBodySpeed = adBodySpeed;
    this.adCallToActionSpeed = adCallToActionSpeed;
    this.adHeadlineSpeed = adHeadlineSpeed;
    this.adMediaSpeed = adMediaSpeed;
    this.adPriceSpeed = adPriceSpeed;
    this.adStars = adStars;
    this.adStoreSpeed = adStoreSpeed;
    this.linearDes = linearDes;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root's layout
    // params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here whatever the caller asked for. The parent only informs the
    // root's layout params, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.ad_unified__speedtest, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedSpeedtestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ad;
      // Each result is null when no view below rootView has the id, or when rootView has no
      // children to search.
      TextView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_app_icon_speed;
      ImageView adAppIconSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconSpeed == null) {
        break missingId;
      }

      id = R.id.ad_body_speed;
      TextView adBodySpeed = ViewBindings.findChildViewById(rootView, id);
      if (adBodySpeed == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action_speed;
      AppCompatButton adCallToActionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adCallToActionSpeed == null) {
        break missingId;
      }

      id = R.id.ad_headline_speed;
      TextView adHeadlineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adHeadlineSpeed == null) {
        break missingId;
      }

      id = R.id.ad_media_speed;
      MediaView adMediaSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adMediaSpeed == null) {
        break missingId;
      }

      id = R.id.ad_price_speed;
      TextView adPriceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adPriceSpeed == null) {
        break missingId;
      }

      // ad_stars is looked up under the same id as in the other ad layouts, so those layouts have
      // to keep that id on their RatingBar.
      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store_speed;
      TextView adStoreSpeed = ViewBindings.findChildViewById(rootView, id);
      if (adStoreSpeed == null) {
        break missingId;
      }

      id = R.id.linearDes;
      LinearLayout linearDes = ViewBindings.findChildViewById(rootView, id);
      if (linearDes == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast fails with ClassCastException if
      // rootView is not a NativeAdView.
      return new AdUnifiedSpeedtestBinding((NativeAdView) rootView, ad, adAppIconSpeed, adBodySpeed,
          adCallToActionSpeed, adHeadlineSpeed, adMediaSpeed, adPriceSpeed, adStars, adStoreSpeed,
          linearDes);
    }
    // id still holds the failed lookup, for example R.id.ad_media_speed when the MediaView is
    // absent, and this turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
