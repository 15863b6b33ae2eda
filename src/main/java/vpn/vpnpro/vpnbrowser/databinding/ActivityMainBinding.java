/*
 * Binds the activity_main layout, whose root DrawerLayout holds two NavigationViews and three
 * included layouts. Each included layout gets its own binding object, created by calling that
 * layout binding's bind on the view found here. bind checks for each view in a fixed order and
 * throws a NullPointerException naming the first missing id. A nested bind may also throw for a
 * missing child inside its own layout.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import vpn.vpnpro.vpnbrowser.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding, so the views inside this included layout are reached as appBarMain's own
   * fields.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final ContentMainBinding contentMain;

  /**
   * The same object as rootView, because bind fills it from the root by cast.
   */
  @NonNull
  public final DrawerLayout drawerLayoutRight;

  @NonNull
  public final LayoutRightNavigationBinding layoutRightNavigation;

  @NonNull
  public final NavigationView nvleftside;

  @NonNull
  public final NavigationView nvrightside;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull ContentMainBinding contentMain, @NonNull DrawerLayout drawerLayoutRight,
      @NonNull LayoutRightNavigationBinding layoutRightNavigation,
      @NonNull NavigationView nvleftside, @NonNull NavigationView nvrightside) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.contentMain = contentMain;
    this.drawerLayoutRight = drawerLayoutRight;
    this.layoutRightNavigation = layoutRightNavigation;
    this.nvleftside = nvleftside;
    this.nvrightside = nvrightside;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      // Looked up as a plain View, because only the included layout's own bind knows its root type
      // and children.
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // A nested bind runs before the remaining outer lookups. If it throws, the exception names a
      // child of the included layout and propagates from here, and the later outer checks never
      // run.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      // This cast does not touch id, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than the missing-view message.
      DrawerLayout drawerLayoutRight = (DrawerLayout) rootView;

      id = R.id.layout_right_navigation;
      View layoutRightNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightNavigation == null) {
        break missingId;
      }
      // Binding the included layout here means its children are checked before nvleftside and
      // nvrightside are looked up.
      LayoutRightNavigationBinding binding_layoutRightNavigation = LayoutRightNavigationBinding.bind(layoutRightNavigation);

      id = R.id.nvleftside;
      NavigationView nvleftside = ViewBindings.findChildViewById(rootView, id);
      if (nvleftside == null) {
        break missingId;
      }

      id = R.id.nvrightside;
      NavigationView nvrightside = ViewBindings.findChildViewById(rootView, id);
      if (nvrightside == null) {
        break missingId;
      }

      // rootView and drawerLayoutRight are passed as the same DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain,
          binding_contentMain, drawerLayoutRight, binding_layoutRightNavigation, nvleftside,
          nvrightside);
    }
    // Reached only by a break. It reports one of the outer ids, never an id from inside an
    // included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
