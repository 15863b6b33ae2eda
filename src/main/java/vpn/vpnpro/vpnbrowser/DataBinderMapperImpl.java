/*
 * Maps fragment_main to FragmentMainBindingImpl and its tag back to the layout id. It rejects a
 * root view carrying any other tag, and every other layout, tag or id yields null or 0.
 */
package vpn.vpnpro.vpnbrowser;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vpn.vpnpro.vpnbrowser.databinding.FragmentMainBindingImpl;

/** The app's data-binding mapper (normally generated): fragment_main is its one data-binding layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The tag that fragment_main's root view must carry; getLayoutId maps it back to the layout id.
   */
  private static final String FRAGMENT_MAIN_TAG = "layout/fragment_main_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_main) {
      if (FRAGMENT_MAIN_TAG.equals(view.getTag())) return new FragmentMainBindingImpl(component, view);
      // A wrong tag throws instead of binding, and the message names the tag received.
      throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-view bindings are not mapped, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return FRAGMENT_MAIN_TAG.equals(tag) ? R.layout.fragment_main : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the _all entry; any other id is unknown here and gives null.
    return localId == 0 ? "_all" : null;
  }
}
