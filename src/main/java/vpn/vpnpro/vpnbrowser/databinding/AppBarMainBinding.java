/*
 * Binds the app_bar_main layout, a LinearLayout root holding a FrameLayout container and an
 * included toolbar. bind finds both by id, wraps the toolbar subtree in its own ToolBarBinding,
 * and stores that nested binding rather than the raw view. As in the other bindings, it throws on
 * the first missing view.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding, so the toolbar's own views are reached as toolBar's fields instead of through
   * this class.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolBarBinding toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, and parent only shapes the root's layout params. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as plain View because only its presence is checked here; its children are
      // resolved by ToolBarBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar subtree is bound only after both lookups have passed, so if container is
      // absent the toolbar is never examined.
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new AppBarMainBinding((LinearLayout) rootView, container, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
