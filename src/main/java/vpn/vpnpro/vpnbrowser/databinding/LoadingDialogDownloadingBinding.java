/*
 * Holds references to the views of the loading_dialog_downloading layout: a text view and a
 * ProgressBar under a ConstraintLayout root. Both inflate overloads create the view tree and pass
 * it to bind. bind resolves the text first, then the progress bar, and either returns a binding or
 * throws with the name of the first missing id.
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

public final class LoadingDialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingDialogText;

  @NonNull
  public final ProgressBar progressLoading;

  private LoadingDialogDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingDialogText, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.loadingDialogText = loadingDialogText;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_dialog_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogDownloadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.loading_dialog_text;
      TextView loadingDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialogText == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a root of another type surfaces as
      // ClassCastException rather than a missing-id error.
      return new LoadingDialogDownloadingBinding((ConstraintLayout) rootView, loadingDialogText,
          progressLoading);
    }
    // Only one id is reported even if both views are missing, because the first failed lookup ends
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
