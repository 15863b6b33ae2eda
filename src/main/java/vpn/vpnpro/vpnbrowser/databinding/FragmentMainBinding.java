/*
 * Abstract data-binding holder for the fragment_main layout, exposing 34 public view fields that
 * subclasses fill through the protected constructor. Every static inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with R.layout.fragment_main. Those return
 * the binding the data-binding library maps to that layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), while the deprecated ones accept an explicit
 * component object.
 */
package vpn.vpnpro.vpnbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import vpn.vpnpro.vpnbrowser.R;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so instances carry the dirty-state
 * and rebinding machinery inherited from that base class.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final CoordinatorLayout bottomsheetnew;

  @NonNull
  public final TextView byteInTv;

  @NonNull
  public final ConstraintLayout clCoonectBorder;

  @NonNull
  public final ConstraintLayout cllottie;

  @NonNull
  public final ConstraintLayout connectdone;

  @NonNull
  public final TextView connection;

  @NonNull
  public final RelativeLayout connectionStatus;

  @NonNull
  public final RelativeLayout connelayout;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final AppCompatImageView ivConnection;

  @NonNull
  public final TextView lastPacketReceiveTv;

  /**
   * A LottieAnimationView from the com.airbnb.lottie library, the only field type here not from
   * the Android platform or AndroidX.
   */
  @NonNull
  public final LottieAnimationView lavActionBar;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final ConstraintLayout lvanimation;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final Button mbFreeServer;

  @NonNull
  public final Button mbProServer;

  @NonNull
  public final CheckBox mcTcp;

  @NonNull
  public final CheckBox mcUDP;

  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final RelativeLayout rlConneted;

  @NonNull
  public final ImageButton rlSetting;

  @NonNull
  public final RelativeLayout rlfirst;

  @NonNull
  public final ConstraintLayout rlmainFragment;

  @NonNull
  public final RelativeLayout rlmainscreen;

  @NonNull
  public final RelativeLayout rlsecond;

  @NonNull
  public final AppCompatImageView selectedServerIcon;

  @NonNull
  public final RelativeLayout servername;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvbyte;

  @NonNull
  public final TextView tvline;

  @NonNull
  public final TextView tvprotocol;

  @NonNull
  public final AppCompatImageView vpnBtn;

  /**
   * Protected, so only a subclass builds it; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding. The views must arrive in this exact parameter order. Neighbours
   * of one type, such as mbFreeServer and mbProServer or the two CheckBoxes, could be swapped by a
   * caller without any compile error.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ads, CoordinatorLayout bottomsheetnew, TextView byteInTv,
      ConstraintLayout clCoonectBorder, ConstraintLayout cllottie, ConstraintLayout connectdone,
      TextView connection, RelativeLayout connectionStatus, RelativeLayout connelayout,
      TextView durationTv, AppCompatImageView ivConnection, TextView lastPacketReceiveTv,
      LottieAnimationView lavActionBar, TextView logTv, ConstraintLayout lvanimation,
      RelativeLayout mainlayout, Button mbFreeServer, Button mbProServer, CheckBox mcTcp,
      CheckBox mcUDP, FrameLayout nativeAd, RelativeLayout rlConneted, ImageButton rlSetting,
      RelativeLayout rlfirst, ConstraintLayout rlmainFragment, RelativeLayout rlmainscreen,
      RelativeLayout rlsecond, AppCompatImageView selectedServerIcon, RelativeLayout servername,
      TextView time, TextView tvbyte, TextView tvline, TextView tvprotocol,
      AppCompatImageView vpnBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ads = ads;
    this.bottomsheetnew = bottomsheetnew;
    this.byteInTv = byteInTv;
    this.clCoonectBorder = clCoonectBorder;
    this.cllottie = cllottie;
    this.connectdone = connectdone;
    this.connection = connection;
    this.connectionStatus = connectionStatus;
    this.connelayout = connelayout;
    this.durationTv = durationTv;
    this.ivConnection = ivConnection;
    this.lastPacketReceiveTv = lastPacketReceiveTv;
    this.lavActionBar = lavActionBar;
    this.logTv = logTv;
    this.lvanimation = lvanimation;
    this.mainlayout = mainlayout;
    this.mbFreeServer = mbFreeServer;
    this.mbProServer = mbProServer;
    this.mcTcp = mcTcp;
    this.mcUDP = mcUDP;
    this.nativeAd = nativeAd;
    this.rlConneted = rlConneted;
    this.rlSetting = rlSetting;
    this.rlfirst = rlfirst;
    this.rlmainFragment = rlmainFragment;
    this.rlmainscreen = rlmainscreen;
    this.rlsecond = rlsecond;
    this.selectedServerIcon = selectedServerIcon;
    this.servername = servername;
    this.time = time;
    this.tvbyte = tvbyte;
    this.tvline = tvline;
    this.tvprotocol = tvprotocol;
    this.vpnBtn = vpnBtn;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal, rather than handled here with addView as
    // the ViewBinding classes in this package do.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    // Wraps an existing view tree using the default component; it is the entry point when the
    // layout was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind helper receives the layout id so it can select the matching
    // binding, and the cast assumes that binding is a FragmentMainBinding.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
