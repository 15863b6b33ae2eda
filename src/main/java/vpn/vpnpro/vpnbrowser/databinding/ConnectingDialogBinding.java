/*
 * Binds the connecting_dialog layout, a ConstraintLayout root with a text view and a progress bar,
 * to typed fields. inflate builds the tree, optionally attaches it to a parent, and calls bind.
 * bind requires both children and throws naming the first one it cannot find.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ConnectingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectingDialogText;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Private, so instances come only from bind after both children have been found.
   */
  private ConnectingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectingDialogText, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.connectingDialogText = connectingDialogText;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against one, and the caller must
    // place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent only decides whether addView runs, and that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.connecting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // If both children are absent, the text view's id is the one reported, because it is checked
      // first.
      id = R.id.connecting_dialog_text;
      TextView connectingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (connectingDialogText == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ConnectingDialogBinding((ConstraintLayout) rootView, connectingDialogText,
          progressLoading);
    }
    // Turns the failed lookup's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
