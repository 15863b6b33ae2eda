/*
 * Holds typed references to the browser screen's views: a LinearLayout root plus eleven children,
 * among them navigation buttons, an address EditText, a ProgressBar and a WebView. Callers either
 * inflate the activity_show_broswer layout through one of the two inflate methods or hand an
 * already inflated root to bind. Both routes end in bind, which resolves every child by id before
 * the private constructor runs. Once built, the instance never changes, and getRoot returns the
 * view to install as the screen's content.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityShowBroswerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backArrow;

  @NonNull
  public final AppCompatImageButton forwardArrow;

  @NonNull
  public final AppCompatImageButton home;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageButton refresh;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageButton showdata;

  @NonNull
  public final AppCompatImageButton stop;

  @NonNull
  public final EditText webAddressEditText;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout wela;

  /**
   * The constructor is private, so instances come only from bind, and each argument has already
   * been found in the layout.
   */
  private ActivityShowBroswerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backArrow, @NonNull AppCompatImageButton forwardArrow,
      @NonNull AppCompatImageButton home, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageButton refresh, @NonNull AppCompatImageView search,
      @NonNull AppCompatImageButton showdata, @NonNull AppCompatImageButton stop,
      @NonNull EditText webAddressEditText, @NonNull WebView webView, @NonNull RelativeLayout wela) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.forwardArrow = forwardArrow;
    this.home = home;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.search = search;
    this.showdata = showdata;
    this.stop = stop;
    this.webAddressEditText = webAddressEditText;
    this.webView = webView;
    this.wela = wela;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBroswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBroswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than parent. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_show_broswer, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBroswerBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at each moment, so after a break it names the first
    // missing one.
    int id;
    // A null lookup breaks out of this labeled block, which skips construction and falls through
    // to the exception. For example, if back_arrow and forward_arrow resolve but home does not,
    // the break leaves id equal to R.id.home, and the remaining eight lookups never run.
    missingId: {
      id = R.id.back_arrow;
      AppCompatImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      AppCompatImageButton forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageButton home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.showdata;
      AppCompatImageButton showdata = ViewBindings.findChildViewById(rootView, id);
      if (showdata == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.web_address_edit_text;
      EditText webAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (webAddressEditText == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wela;
      RelativeLayout wela = ViewBindings.findChildViewById(rootView, id);
      if (wela == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityShowBroswerBinding((LinearLayout) rootView, backArrow, forwardArrow, home,
          progressBar, refresh, search, showdata, stop, webAddressEditText, webView, wela);
    }
    // Converts the saved numeric id into its resource name, so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
