/*
 * Binds the activity_showdatabase_actvity layout, a ConstraintLayout root holding a RecyclerView
 * and a Toolbar. The inflate overloads build the layout and pass its root to bind. Bind requires
 * both children before it constructs the fixed holder and throws a NullPointerException naming the
 * first one missing.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityShowdatabaseActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTasks;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so only bind can create instances, after both lookups succeed.
   */
  private ActivityShowdatabaseActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewTasks, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerviewTasks = recyclerviewTasks;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowdatabaseActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowdatabaseActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens separately, so bind receives the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_showdatabase_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowdatabaseActvityBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked first, so if both children are missing, the message names
    // recyclerview_tasks.
    missingId: {
      id = R.id.recyclerview_tasks;
      RecyclerView recyclerviewTasks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTasks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityShowdatabaseActvityBinding((ConstraintLayout) rootView, recyclerviewTasks,
          toolbar);
    }
    // Id still holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
