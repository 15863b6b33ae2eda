/*
 * Binds the primuim_diloage layout, whose CardView root holds a buy button, four circle images,
 * heading and description texts, a dismiss image, the ivimage image and the llchoose container.
 * inflate builds the tree and hands it to bind, which resolves the ten children one by one in a
 * fixed order. bind then either returns a binding with all of them or throws naming the first
 * missing id. The fields are final and set once, so a binding keeps referring to the views found
 * at bind time.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class PrimuimDiloageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  /**
   * The four circle fields come from separate ids and are looked up in the order circlefour,
   * circleone, circlethree, circletwo.
   */
  @NonNull
  public final AppCompatImageView circlefour;

  @NonNull
  public final AppCompatImageView circleone;

  @NonNull
  public final AppCompatImageView circlethree;

  @NonNull
  public final AppCompatImageView circletwo;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView dismissDialog;

  @NonNull
  public final AppCompatImageView ivimage;

  @NonNull
  public final LinearLayout llchoose;

  @NonNull
  public final TextView tvheading;

  /**
   * Parameters must arrive in the order bind passes them; seven share the type AppCompatImageView,
   * so swapping two still compiles but binds the wrong views.
   */
  private PrimuimDiloageBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnBuy,
      @NonNull AppCompatImageView circlefour, @NonNull AppCompatImageView circleone,
      @NonNull AppCompatImageView circlethree, @NonNull AppCompatImageView circletwo,
      @NonNull TextView description, @NonNull AppCompatImageView dismissDialog,
      @NonNull AppCompatImageView ivimage, @NonNull LinearLayout llchoose,
      @NonNull TextView tvheading) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.circlefour = circlefour;
    this.circleone = circleone;
    this.circlethree = circlethree;
    this.circletwo = circletwo;
    this.description = description;
    this.dismissDialog = dismissDialog;
    this.ivimage = ivimage;
    this.llchoose = llchoose;
    this.tvheading = tvheading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimuimDiloageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimuimDiloageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.primuim_diloage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimuimDiloageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With ten lookups, id records which one failed. For example, if only dismissDialog is absent,
    // the first six lookups pass, id is left at R.id.dismissDialog and the exception names it,
    // while ivimage, llchoose and tvheading are never looked up.
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.circlefour;
      AppCompatImageView circlefour = ViewBindings.findChildViewById(rootView, id);
      if (circlefour == null) {
        break missingId;
      }

      id = R.id.circleone;
      AppCompatImageView circleone = ViewBindings.findChildViewById(rootView, id);
      if (circleone == null) {
        break missingId;
      }

      id = R.id.circlethree;
      AppCompatImageView circlethree = ViewBindings.findChildViewById(rootView, id);
      if (circlethree == null) {
        break missingId;
      }

      id = R.id.circletwo;
      AppCompatImageView circletwo = ViewBindings.findChildViewById(rootView, id);
      if (circletwo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dismissDialog;
      AppCompatImageView dismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialog == null) {
        break missingId;
      }

      id = R.id.ivimage;
      AppCompatImageView ivimage = ViewBindings.findChildViewById(rootView, id);
      if (ivimage == null) {
        break missingId;
      }

      id = R.id.llchoose;
      LinearLayout llchoose = ViewBindings.findChildViewById(rootView, id);
      if (llchoose == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = ViewBindings.findChildViewById(rootView, id);
      if (tvheading == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a root of another type
      // surfaces as ClassCastException only when all ten children exist.
      return new PrimuimDiloageBinding((CardView) rootView, btnBuy, circlefour, circleone,
          circlethree, circletwo, description, dismissDialog, ivimage, llchoose, tvheading);
    }
    // getResourceName turns the remaining id into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
