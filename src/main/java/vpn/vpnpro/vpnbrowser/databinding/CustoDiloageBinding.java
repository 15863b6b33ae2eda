/*
 * Holds typed references to the four children of the custo_diloage layout under its RelativeLayout
 * root. inflate parses the layout detached, adds it to the parent only when asked, and delegates
 * to bind. bind resolves each child by id and either returns a holder whose fields are all
 * non-null or throws naming the first id it could not find.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class CustoDiloageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final TextView textDialog;

  private CustoDiloageBinding(@NonNull RelativeLayout rootView, @NonNull TextView a,
      @NonNull Button btnDialog, @NonNull Button btnDismiss, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.a = a;
    this.btnDialog = btnDialog;
    this.btnDismiss = btnDismiss;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustoDiloageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustoDiloageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custo_diloage, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, since parent is
    // dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustoDiloageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to that view's id.
    int id;
    // Lookups run in the order a, btn_dialog, btn_dismiss, text_dialog. The first null skips the
    // rest, so only one missing id is ever reported.
    missingId: {
      id = R.id.a;
      TextView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four children are found, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new CustoDiloageBinding((RelativeLayout) rootView, a, btnDialog, btnDismiss,
          textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
