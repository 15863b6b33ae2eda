/*
 * Gives typed access to the views of the activity_browser layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Otherwise it returns an instance whose fields are fixed at
 * construction. getRoot returns the top view, which bind's cast requires to be a ConstraintLayout.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityBrowserBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that bind also stores in clBroswer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBroswer;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivSpeak;

  @NonNull
  public final LinearLayout llSearchRow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvheading;

  @NonNull
  public final TextView view;

  /**
   * Private, so every instance comes from bind, which has already checked that each child argument
   * is non-null.
   */
  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBroswer, @NonNull EditText editText,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivSpeak,
      @NonNull LinearLayout llSearchRow, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvheading, @NonNull TextView view) {
    this.rootView = rootView;
    this.clBroswer = clBroswer;
    this.editText = editText;
    this.ivSetting = ivSetting;
    this.ivSpeak = ivSpeak;
    this.llSearchRow = llSearchRow;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvheading = tvheading;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while attaching is done separately below; a caller passing attachToParent true must
    // supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block leaves id holding the lookup that failed, so only the
    // first missing view is reported. For example, if ivSpeak is absent, the break at its check
    // skips the llSearchRow, recyclerView, toolbar, tvheading and view lookups, and the message
    // names R.id.ivSpeak.
    missingId: {
      // The root fills this field by cast rather than by lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout clBroswer = (ConstraintLayout) rootView;

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSpeak;
      AppCompatImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.llSearchRow;
      LinearLayout llSearchRow = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvheading;
      TextView tvheading = ViewBindings.findChildViewById(rootView, id);
      if (tvheading == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((ConstraintLayout) rootView, clBroswer, editText, ivSetting,
          ivSpeak, llSearchRow, recyclerView, toolbar, tvheading, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
