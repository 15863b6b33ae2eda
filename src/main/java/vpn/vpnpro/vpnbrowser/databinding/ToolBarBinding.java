/*
 * Binds a tool_bar tree whose root is itself a Toolbar, holding two Lottie animation views and a
 * title text view. The inflate overloads build the tree and hand it to bind. bind resolves the
 * children in order and reuses the root as the toolbar field. It throws a NullPointerException
 * naming the first absent child.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import vpn.vpnpro.vpnbrowser.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LottieAnimationView lvBrowser;

  @NonNull
  public final LottieAnimationView lvprimum;

  /**
   * Refers to the same Toolbar as rootView, not to a separate child.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topBarText;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull LottieAnimationView lvBrowser,
      @NonNull LottieAnimationView lvprimum, @NonNull Toolbar toolbar, @NonNull TextView topBarText) {
    this.rootView = rootView;
    this.lvBrowser = lvBrowser;
    this.lvprimum = lvprimum;
    this.toolbar = toolbar;
    this.topBarText = topBarText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The flag is applied through addView rather than the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.lvBrowser;
      LottieAnimationView lvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (lvBrowser == null) {
        break missingId;
      }

      id = R.id.lvprimum;
      LottieAnimationView lvprimum = ViewBindings.findChildViewById(rootView, id);
      if (lvprimum == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check. A root that is not a
      // Toolbar fails with a ClassCastException before top_bar_text is searched.
      Toolbar toolbar = (Toolbar) rootView;

      // If this lookup fails, id holds R.id.top_bar_text, so the message names the title view and
      // not lvprimum.
      id = R.id.top_bar_text;
      TextView topBarText = ViewBindings.findChildViewById(rootView, id);
      if (topBarText == null) {
        break missingId;
      }

      return new ToolBarBinding((Toolbar) rootView, lvBrowser, lvprimum, toolbar, topBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
