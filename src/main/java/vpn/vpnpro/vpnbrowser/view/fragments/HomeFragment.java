/*
 * Runs the main VPN screen: it inflates or reuses one root layout, shows the selected city and
 * flag from shared preferences, wires the connect, location and server-menu controls, and picks
 * which native-ad slot (primary large or secondary small) to fill or hide. The lifecycle callbacks
 * share state through fields: onAttach injects sharedPref, onCreate builds connectionMonitor and
 * activityLauncher, onCreateView sets binding, onResume decides ad permission from the dialogs
 * that are showing and starts the status and connected-screen jobs, and onPause and onDestroyView
 * dismiss dialogs. Six dialog holders are built in the constructor from HomeFragmentLambda
 * indices. The static connectedScreenOpen flag decides whether moveToConnectedScreen starts a job.
 */
package vpn.vpnpro.vpnbrowser.view.fragments;

import A3.IntroBinding;

import A5.ResultCallback;

import B3.n_2;

import B9.NativeAdListener;

import C7.b_2;

import D3.SettingsDialogBuilder;

import D8.s_2;

import G9.LocationsViewModel;
import G9.LocationsViewModelJob;

import I9.ConfirmDialog;
import I9.NoNetworkDialog;
import I9.PromptDialog;
import I9.WarningDialog;

import J9.AppUpdateCheck;
import J9.ConnectionRetry;
import J9.HomeFragmentLambda;
import J9.HomeFragment_GeneratedInjector;
import J9.MoveToConnectedScreen;
import J9.NativeAdClickListener;
import J9.NoNetworkDialogCallback;
import J9.ObserveServerList;
import J9.ResetUiAction;
import J9.SafeClickListener;
import J9.ServerClickListener;
import J9.ServerRefresh;
import J9.SettingsDialogAction;
import J9.SettingsDialogCallback;
import J9.SettingsDialogLambda;
import J9.ViewCreatedCollector;
import J9.ViewModelLambda;
import J9.VpnStatusCheck;
import J9.VpnStatusSync;

import M8.F_2;
import M8.N_2;
import M8.o0_2;
import M8.t0_2;

import T3.NativeAdHelper;

import X4.HomeBinding;

import X9.OptionsDialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.j0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.H_2;
import androidx.fragment.app.m_2;
import androidx.lifecycle.O_2;

import b.ScreenTracker;

import b6.SettingsDialogBinding;

import c5.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import d4.FlagUrls;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

import f4.Log2;

import h4.NativeAdLoader;

import i6.ViewCallback;

import j7.VpnProgressDialog;

import m7.AddAppsShortCutsDao;
import m7.VpnConfigDao;

import n9.FragmentViewModels;

import p8.k;

import q8.AdConfig;

import r9.AppEntryPoint;

import s9.AdManager;

import vpn.vpnpro.vpnbrowser.AppController;
import vpn.vpnpro.vpnbrowser.data.models.SelectedVpnConfig;

import y9.ConnectionCheckJob;
import y9.ConnectionMonitor;

import z2.StartupFlags;

import z9.NativeAdBinder;
import z9.ServersMenuBinding;
import z9.ViewBinder;
import z9.ViewHolderBinder;

/**
 * Implements b_2 through e(); getContext and onGetLayoutInflater wrap contexts in h_2, and
 * injectFragment reads sharedPref from the object e() returns.
 */
public final class HomeFragment extends Fragment implements b_2 {


    public static boolean pendingAutoConnect;
    /**
     * Static, so every instance sees the same value; while it is true, moveToConnectedScreen
     * starts no MoveToConnectedScreen job.
     */
    public static boolean connectedScreenOpen;
    /**
     * Volatile so that the unlocked null check in e() sees the value assigned inside the
     * synchronized block once another thread has written it.
     */
    public volatile f_2 componentManager;
    /**
     * Set in onCreateView and set to null at the end of onDestroyView; code that runs later reads
     * the field again and checks it for null each time.
     */
    public HomeBinding binding;
    /**
     * Registered in onCreate with ResultCallback(9, this) as the result handler; androidx rejects
     * registerForActivityResult once the fragment is past the created state, so registration has
     * to stay in onCreate or earlier.
     */
    public m_2 activityLauncher;
    /**
     * Built in onCreate only when an activity is attached; onPause calls pause(), onResume passes
     * it to ConnectionCheckJob, and onDestroy passes it to F7.j.v and then F7.j.u, each after a
     * null check.
     */
    public ConnectionMonitor connectionMonitor;
    public boolean adRequested;



    /**
     * Kept after the view is destroyed so that onCreateView can hand back the same layout instead
     * of inflating a new one; this class never clears it.
     */
    public ConstraintLayout rootView;
    public SelectedVpnConfig selectedConfig;

    /**
     * Set to true before super.onPause() and to false before super.onResume(), so it is already
     * updated while the super call runs.
     */
    public boolean isPaused;

    public int retryCount;

    /**
     * Holds the AppUpdateCheck job from the latest onResume; the next resume calls d(null) on it
     * before it stores a new one.
     */
    public t0_2 statusJob;
    /**
     * Filled once by injectFragment; getSharedPreferences reports the missing field through D8.j.j
     * and throws if it is read before onAttach.
     */
    public SharedPreferences sharedPref;
    /**
     * Built in onViewCreated from the current activity and viewCallback; it is null when no
     * activity was attached at that point.
     */
    public NativeAdHelper updateHelper;
    /**
     * Created once by initComponentContext from super.getContext(); onAttach(Activity) checks that
     * a second attach uses the same activity.
     */
    public h_2 componentContext;
    /**
     * Computed together with componentContext; while it is false, getContext returns null whenever
     * the fragment has no base context.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectFragment so that sharedPref is read only once per instance, even when both
     * onAttach overloads run.
     */
    public boolean injected = false;
    /**
     * getViewModel reads this; onCreate makes the first read and starts LocationsViewModelJob on
     * the result.
     */
    public final n_2 viewModelLazy = FragmentViewModels.createViewModelLazy(this, s_2.a(LocationsViewModel.class), new ViewModelLambda(0, this), new ViewModelLambda(1, this), new ViewModelLambda(2, this));

    /**
     * Starts as true; checkVpnStatus sets it to true again after it launches a connection retry.
     */
    public boolean shouldRefresh = true;


    public final k homeLazy;
    /**
     * Passed to NativeAdHelper in onViewCreated as the helper's callback.
     */
    public final ViewCallback viewCallback;

    /**
     * onResume calls getValue on some of these dialog holders directly, while dismissAllDialogs
     * reads a holder only after its isInitialized check passes.
     */
    public final k confirmDialog;
    public final k promptDialog;

    public final k optionsDialog;
    public final k progressDialog;
    public final k warningDialog;
    public final k noInternetDialog;



    /**
     * Each holder gets its own HomeFragmentLambda index (0, 9, 13, 18, 22, 25, 26); indices 3 to 8
     * are used for ad callbacks and 27 to 29 for the observer and monitor, so an index must not be
     * reused for a different field.
     */
    public HomeFragment() {
        this.homeLazy=new k(new HomeFragmentLambda(this, 0));

        this.viewCallback=new ViewCallback(13, this);

        this.confirmDialog=new k(new HomeFragmentLambda(this, 9));


        this.promptDialog=new k(new HomeFragmentLambda(this, 13));


        this.optionsDialog=new k(new HomeFragmentLambda(this, 18));

        this.progressDialog=new k(new HomeFragmentLambda(this, 22));
        this.warningDialog=new k(new HomeFragmentLambda(this, 25));

        this.noInternetDialog=new k(new HomeFragmentLambda(this, 26));


    }

    /**
     * Builds a settings dialog tagged "SettingsFragment" with a title string, the inflated
     * SettingsDialogBinding container and callbacks, and does nothing when the fragment has no
     * activity. AdManager.settingsEnabled is read when the method is called and passed to the
     * builder.
     */
    public static void showSettingsDialog(HomeFragment fragment, C8.a_2 action) {
        final boolean settingsEnabled = AdManager.settingsEnabled;
        final FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            final SettingsDialogBuilder builder = new SettingsDialogBuilder(activity, "SettingsFragment");
            final String title = fragment.getString(2132017210);
            D8.j.e(title, "getString(...)");
            final SettingsDialogBinding settingsBinding = SettingsDialogBinding.inflate(fragment.getLayoutInflater());
            // Only SettingsDialogAction and SettingsDialogCallback carry the caller's action; the
            // five SettingsDialogLambda instances take nothing but an index.
            final SettingsDialogAction dialogAction = new SettingsDialogAction(action, 0);
            final SettingsDialogLambda lambda0 = new SettingsDialogLambda(0);
            final SettingsDialogCallback dialogCallback = new SettingsDialogCallback(action);
            final SettingsDialogLambda lambda1 = new SettingsDialogLambda(1);
            final SettingsDialogLambda lambda2 = new SettingsDialogLambda(2);
            final SettingsDialogLambda lambda3 = new SettingsDialogLambda(3);
            final SettingsDialogLambda lambda4 = new SettingsDialogLambda(4);
            SettingsDialogBuilder.show(builder, title, settingsEnabled, dialogAction, (ConstraintLayout) settingsBinding.container, lambda0, dialogCallback, lambda1, lambda2, lambda3, lambda4);
        }
    }

    /**
     * The first call resolves the view model through viewModelLazy; onCreate makes that first
     * call.
     */
    public final LocationsViewModel getViewModel() {
        return (LocationsViewModel)this.viewModelLazy.getValue();
    }

    /**
     * Shows the no-internet dialog only when the holder yields a dialog that is not already
     * showing, so a second call while it is visible does nothing.
     */
    public final void showNoInternetDialog() {
        Dialog value = (NoNetworkDialog)this.noInternetDialog.getValue();
        if (value != null) {
            // The double negation clears value when isShowing() is true, so the block below runs
            // only for a dialog that is hidden.
            if (!(!value.isShowing())) {
                value = null;
            }

            if (value != null) {
                FragmentViewModels.logEvent("mainScreen_noInternet_dialog_connectBtn", "mainScreen_noInternet_dialog_connectBtn");
                // The dialog is handed to NoNetworkDialogCallback, which FlagUrls.runOnActivity
                // runs with this fragment.
                FlagUrls.runOnActivity(this, new NoNetworkDialogCallback(this, 0, value));
            }
        }
    }

    /**
     * Runs once per instance because of the injected flag; the casts require that e() returns an
     * object that is both a HomeFragment_GeneratedInjector and an AppEntryPoint, and a
     * ClassCastException follows otherwise.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            this.sharedPref = (SharedPreferences) ((AppEntryPoint) (HomeFragment_GeneratedInjector) this.e()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    /**
     * The check passes when no componentContext exists yet or when f_2.b(componentContext) is this
     * same activity; if it fails, Utils.checkState receives false along with the message.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final h_2 context = this.componentContext;
        Utils.checkState(context == null || f_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectFragment();
    }

    /**
     * Both overloads end with initComponentContext and then injectFragment; the null check and the
     * injected flag keep a second call from redoing either step.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectFragment();
    }

    /**
     * Starts LocationsViewModelJob on the view model first, then builds connectionMonitor
     * (callbacks 28 and 29) and registers activityLauncher only if an activity is attached;
     * without an activity both fields stay null.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final LocationsViewModel viewModel = this.getViewModel();
        F_2.q(O_2.h(viewModel), null, new LocationsViewModelJob(viewModel, null), 3);
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            new ViewCallback(activity);
            final FragmentActivity requireActivity = this.getActivity();
            if (requireActivity != null) {
                this.connectionMonitor = new ConnectionMonitor(requireActivity, null, new HomeFragmentLambda(this, 28), new HomeFragmentLambda(this, 29), 18);
                this.activityLauncher = (m_2) this.registerForActivityResult(new H_2(2), new ResultCallback(9, this));
            }
        }
    }

    /**
     * When rootView exists, it is bound again and returned instead of inflating a new layout, so
     * views keep their state across view destruction. Only the first call inflates.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        D8.j.f(layoutInflater, "inflater");
        final View view = this.rootView;
        if (view != null) {
            this.binding = HomeBinding.bind(view);
            final ViewParent parent = view.getParent();
            ViewGroup oldParent;
            if (parent instanceof ViewGroup) {
                oldParent = (ViewGroup)parent;
            } else {
                oldParent = null;
            }

            // A view that still has a parent cannot be added to a new container; Android throws
            // IllegalStateException, so the old parent must give it up first.
            if (oldParent != null) {
                oldParent.removeView(this.rootView);
            }

            return view;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = HomeBinding.bind(this.getLayoutInflater().inflate(2131558541, viewGroup, false));
        return this.rootView = (ConstraintLayout) this.binding.root;
    }

    @Override
    public final void onDestroy() {
        // Logs the event, then passes connectionMonitor to F7.j.v and F7.j.u in that order; this
        // is skipped when onCreate never built a monitor.
        super.onDestroy();
        FragmentViewModels.logEvent("home_fragment_onDestroy", "home_fragment_onDestroy");
        final ConnectionMonitor monitor = this.connectionMonitor;
        if (monitor != null) {
            F7.j.v(monitor);
            F7.j.u(monitor);
        }
    }

    @Override
    public final void onDestroyView() {
        // Dialogs are dismissed while the views still exist, flagImage is handed to the Glide
        // request manager for this fragment, and binding is dropped only after
        // super.onDestroyView().
        FragmentViewModels.logEvent("home_fragment_onDestroyView", "home_fragment_onDestroyView");
        this.dismissAllDialogs();
        final HomeBinding homeBinding = this.binding;
        if (homeBinding != null) {
            final ShapeableImageView flagImage = (ShapeableImageView) homeBinding.flagImage;
            if (flagImage != null) {
                // Uses the request manager obtained for this fragment, which is a different one
                // from the manager tied to the root view that loads the flag in onViewCreated.
                final com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.b(this.getContext()).d(this);
                requestManager.e(new com.bumptech.glide.l_2(flagImage));
            }
        }

        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Clones the inflater over an h_2 context built from the inflater and this fragment, so
        // views inflated for this fragment use that wrapped context.
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onPause() {
        // Pauses the monitor and dismisses every dialog whose holder reports isInitialized, so no
        // dialog stays on screen after the fragment leaves the foreground.
        this.isPaused = true;
        super.onPause();
        final ConnectionMonitor monitor = this.connectionMonitor;
        if (monitor != null) {
            monitor.pause();
        }

        FragmentViewModels.logEvent("home_fragment_onPause", "home_fragment_onPause");
        this.dismissAllDialogs();
    }

    @Override
    public final void onResume() {
        // The steps run in a fixed order: replace the status job, set ad permission from the
        // visible dialogs, check the connection monitor, run the VPN status checks, sync if
        // visible, then try to move to the connected screen.
        boolean move = false;
        this.isPaused = false;
        super.onResume();
        Log2.logScreen("HomeFragment");
        FragmentViewModels.logEvent("force_app_update_called", "force_app_update_called");
        final FragmentActivity requireActivity = this.getActivity();
        if (requireActivity != null) {
            final String string = this.getString(2132017855);
            D8.j.e(string, "getString(...)");
            final Object[] array = {this.getString(2132017228)};
            final String string2 = this.getResources().getString(2132017477, array);
            D8.j.e(string2, "getString(...)");
            new VpnConfigDao(requireActivity, string, string2);
        }

        // The job from the previous resume receives d(null) before statusJob is overwritten, so
        // each resume deals with the earlier job before it starts AppUpdateCheck.
        final o0_2 job = this.statusJob;
        if (job != null) {
            job.d(null);
        }

        this.statusJob = F_2.q(O_2.f(this), N_2.c, new AppUpdateCheck(this, null), 2);
        // The dialogs are checked in a fixed order: no-internet, warning, progress, then prompt.
        // The first one showing sets currentScreen to "DialogIsShowing" and canShowAds to false;
        // only when none of the four is showing is the screen marked "Main Screen" with ads
        // allowed. The confirm and options dialogs are not checked.
        final Dialog dialog = (NoNetworkDialog)this.noInternetDialog.getValue();
        if (dialog != null && dialog.isShowing()) {
            ScreenTracker.currentScreen = "DialogIsShowing";
            AdConfig.canShowAds = false;
        } else {
            final Dialog dialog2 = (WarningDialog)this.warningDialog.getValue();
            if (dialog2 != null && dialog2.isShowing()) {
                ScreenTracker.currentScreen = "DialogIsShowing";
                AdConfig.canShowAds = false;
            } else {
                final VpnProgressDialog vpnProgressDialog = this.getVpnProgressDialog();
                if (vpnProgressDialog != null && vpnProgressDialog.isShowing()) {
                    ScreenTracker.currentScreen = "DialogIsShowing";
                    AdConfig.canShowAds = false;
                } else {
                    final Dialog dialog3 = (PromptDialog)this.promptDialog.getValue();
                    if (dialog3 != null && dialog3.isShowing()) {
                        ScreenTracker.currentScreen = "DialogIsShowing";
                        AdConfig.canShowAds = false;
                    } else {
                        ScreenTracker.currentScreen = "Main Screen";
                        AdConfig.canShowAds = true;
                    }
                }
            }
        }

        // The monitor check is started with F_2.a(R8.o_2.a) rather than O_2.f(this), unlike the
        // other jobs started in this method.
        final ConnectionMonitor monitor = this.connectionMonitor;
        if (monitor != null) {
            F_2.q(F_2.a(R8.o_2.a), null, new ConnectionCheckJob(monitor, null), 3);
        }

        // With F7.j.h() true and F1_2.h(context) true, VpnStatusCheck is launched once inside
        // checkVpnStatus and again on the next line.
        this.checkVpnStatus();
        this.launchVpnStatusCheck();
        // VpnStatusSync starts only when the fragment is added, not hidden and visible;
        // isVisible() also requires that its view is attached and shown.
        if (this.isAdded() && !this.isHidden() && this.isVisible()) {
            F_2.q(O_2.f(this), null, new VpnStatusSync(this, null), 3);
        }

        Log.d("connecting_issue", " 111 ");
        // skipConnectedMove works once: when it is set, it is cleared and this resume passes
        // false. Example: it is set before a resume, so that resume passes false and the following
        // resume passes true.
        if (AdManager.skipConnectedMove) {
            AdManager.skipConnectedMove = false;
        } else {
            move = true;
        }

        this.moveToConnectedScreen(move);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {

        D8.j.f(view, "view");
        Log.d("HomeFragment", "onViewCreated: ");
        // This collector uses getViewLifecycleOwner(), while the other jobs in this class use
        // O_2.f(this) with the fragment itself.
        F_2.q(O_2.f(this.getViewLifecycleOwner()), null, new ViewCreatedCollector(this, null), 3);
        final Context context = this.getActivity();
        NativeAdHelper helper;
        if (context != null) {
            final ViewCallback callback = this.viewCallback;
            D8.j.f(callback, "callback");
            // The helper's fields are assigned directly; updateManager comes from the shared
            // Z3.b_2.b holder.
            helper = new NativeAdHelper();
            helper.context = context;
            helper.callback = callback;
            final Context applicationContext = context.getApplicationContext();
            k5.f_2 managerHolder;
            // Shared instance, created once and reused afterwards.
            synchronized (Z3.b_2.class) {
                if (Z3.b_2.b == null) {
                    final Context applicationContext1 = applicationContext.getApplicationContext();
                    // Falls back to the context it already has when getApplicationContext()
                    // returns null.
                    final Context baseContext = applicationContext1 != null ? applicationContext1 : applicationContext;
                    Z3.b_2.b = new k5.f_2(new B7.a_2(baseContext, 8));
                }
                managerHolder = Z3.b_2.b;
            }
            helper.updateManager = (k5.b_2) managerHolder.b.a_4();
        } else {
            helper = null;
        }

        this.updateHelper = helper;
        Log2.observe(this, new HomeFragmentLambda(this, 27));
        // The server list is observed only when StartupFlags.isServerSyncEnabled() returns true.
        if (StartupFlags.isServerSyncEnabled()) {
            F_2.q(O_2.f(this), N_2.c, new ObserveServerList(this, null), 2);
        }

        final HomeBinding homeBinding = this.binding;
        // Click listeners are set up whenever the binding exists, with or without a stored short city name.
        bindViews: {
            if (homeBinding != null) {
                int vpnActive;
                // vpnActive is 1 when either F7.j.h() or F7.j.g() is true. The default location
                // is written only when both are false and Utils.justLaunchedNow is false.
                if (F7.j.h() || F7.j.g()) {
                    vpnActive = 1;
                } else {
                    vpnActive = 0;
                }

                final AppCompatImageView flagImage = (ShapeableImageView) homeBinding.flagImage;
                final TextView cityNameText = (MaterialTextView) homeBinding.cityNameText;
                if (vpnActive == 0 && !Utils.justLaunchedNow) {
                    cityNameText.setText(this.getResources().getString(2132017797));
                    flagImage.setImageResource(2131231022);
                    // Each putString uses its own edit() and apply(), so the two keys are written
                    // as two separate asynchronous commits.
                    this.getSharedPreferences().edit().putString("selected_city", "japan").apply();
                    this.getSharedPreferences().edit().putString("short_city_name", "abc").apply();
                } else {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("VpnStatus.isVpnConnected(): ");
                    sb.append(F7.j.h());
                    Log.d("smart_study", sb.toString());
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("JustLanuchedNow: ");
                    sb2.append(Utils.justLaunchedNow);
                    Log.d("smart_study", sb2.toString());
                    // A missing selected_city falls back to the same default string used in the
                    // branch above; a missing short_city_name leaves flagImage unchanged and loads
                    // no flag.
                    String cityName = this.getSharedPreferences().getString("selected_city", null);
                    final String shortCityName = this.getSharedPreferences().getString("short_city_name", null);
                    if (cityName == null) {
                        cityName = this.getResources().getString(2132017797);
                        D8.j.e(cityName, "getString(...)");
                    }

                    cityNameText.setText(cityName);
                    final com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.f((ConstraintLayout) homeBinding.root);
                    // The flag image is loaded from the URL that FlagUrls.flagUrlFor builds from
                    // the stored short name, through the Glide manager for the root view.
                    if (shortCityName != null) {
                        ((com.bumptech.glide.k) requestManager.l(FlagUrls.flagUrlFor(shortCityName)).d(L1.m_2.d)).w(flagImage);
                    }
                }

                final ConstraintLayout smartLocationView = (ConstraintLayout) homeBinding.smartLocationView;
                D8.j.e(smartLocationView, "smartLocationView");
                // The location row and servers button use 1500L, and the connect button and its
                // animation use 2000L; each view gets its own SafeClickListener index from 0 to 3.
                AddAppsShortCutsDao.setSafeClickListener(smartLocationView, 1500L, new SafeClickListener(this, 0));
                final ImageButton imageButton = (ImageButton) homeBinding.connectBtn;
                D8.j.e(imageButton, "connectBtn");
                AddAppsShortCutsDao.setSafeClickListener(imageButton, 2000L, new SafeClickListener(this, 1));
                final LottieAnimationView lottieAnimationView = (LottieAnimationView) homeBinding.connectingAnimationView;
                D8.j.e(lottieAnimationView, "connectingAnimationView");
                AddAppsShortCutsDao.setSafeClickListener(lottieAnimationView, 2000L, new SafeClickListener(this, 2));
                final boolean app_STARTED = AppController.isAppStarted;
                final boolean isPremium = Utils.isPremium();
                final ServersMenuBinding menu = (ServersMenuBinding) homeBinding.serversMenu;
                ServerClickListener serverClickListener;
                // Both branches make menuIcon visible (0 is View.VISIBLE); premium status only
                // chooses ServerClickListener index 0 or index 1 for its clicks.
                if (isPremium) {
                    ((ShapeableImageView) menu.menuIcon).setVisibility(0);
                    serverClickListener = new ServerClickListener(this, 0);
                } else {
                    ((ShapeableImageView) menu.menuIcon).setVisibility(0);
                    serverClickListener = new ServerClickListener(this, 1);
                }

                ((ShapeableImageView) menu.menuIcon).setOnClickListener(serverClickListener);
                ((MaterialButton) menu.actionBtn).setOnClickListener(new ServerClickListener(this, 2));
                final ServerClickListener click = new ServerClickListener(this, 3);
                // The menu root uses index 3 and actionBtn uses index 2, so a tap on the root and
                // a tap on the button are handled separately.
                menu.root.setOnClickListener(click);
                final MaterialButton materialButton = (MaterialButton) menu.serversBtn;
                D8.j.e(materialButton, "serversBtn");
                AddAppsShortCutsDao.setSafeClickListener(materialButton, 1500L, new SafeClickListener(this, 3));
            }
        }

        final StringBuilder sb3 = new StringBuilder();
        sb3.append("decideNativeHome: ");
        sb3.append(AdManager.hideHomeNative());
        Log.d("hiding", sb3.toString());
        // There are three cases. When hideHomeNative() is true and no homeNativeAd is cached, the
        // slot chosen by largeNativeLayout is hidden and nothing is loaded. Otherwise a large
        // layout fills the primary frame and hides the secondary one, and a small layout does the
        // reverse.
        if (AdManager.hideHomeNative() && AdConfig.homeNativeAd == null) {
            View placeholder;
            if (AdManager.largeNativeLayout) {
                final HomeBinding primaryBinding = this.binding;
                if (primaryBinding != null) {
                    final ViewGroup primaryFrame = (FrameLayout) primaryBinding.primaryNativeFrame;
                    // An empty frame is set to 4 (View.INVISIBLE) so it keeps its space; a frame
                    // that already holds an ad view is left as it is.
                    if (primaryFrame != null && primaryFrame.getChildCount() == 0) {
                        final HomeBinding primaryFrameBinding = this.binding;
                        if (primaryFrameBinding != null) {
                            final View primaryFrameView = (FrameLayout) primaryFrameBinding.primaryNativeFrame;
                            if (primaryFrameView != null) {
                                primaryFrameView.setVisibility(4);
                            }
                        }
                    }
                }

                final HomeBinding primaryPlaceholderBinding = this.binding;
                if (primaryPlaceholderBinding == null) {
                    // These early returns leave onViewCreated; the ad block is the last work in
                    // the method, so only the placeholder hiding is skipped.
                    return;
                }

                final NativeAdBinder primaryPlaceholder = (NativeAdBinder) primaryPlaceholderBinding.primaryNativePlaceholder;
                if (primaryPlaceholder == null) {
                    return;
                }

                placeholder = primaryPlaceholder.root;
                if (placeholder == null) {
                    return;
                }
            } else {
                final HomeBinding secondaryBinding = this.binding;
                if (secondaryBinding != null) {
                    final ViewGroup secondaryFrame = (FrameLayout) secondaryBinding.secondaryNativeFrame;
                    if (secondaryFrame != null && secondaryFrame.getChildCount() == 0) {
                        final HomeBinding secondaryFrameBinding = this.binding;
                        if (secondaryFrameBinding != null) {
                            final View secondaryFrameView = (FrameLayout) secondaryFrameBinding.secondaryNativeFrame;
                            if (secondaryFrameView != null) {
                                secondaryFrameView.setVisibility(4);
                            }
                        }
                    }
                }

                final HomeBinding secondaryPlaceholderBinding = this.binding;
                if (secondaryPlaceholderBinding == null) {
                    return;
                }

                final ViewHolderBinder secondaryPlaceholder = (ViewHolderBinder) secondaryPlaceholderBinding.secondaryNativePlaceholder;
                if (secondaryPlaceholder == null) {
                    return;
                }

                placeholder = secondaryPlaceholder.root;
                if (placeholder == null) {
                    return;
                }
            }

            // 8 is View.GONE, so the placeholder stops taking up layout space.
            placeholder.setVisibility(8);
        } else if (AdManager.largeNativeLayout) {
            final HomeBinding secondaryFrameBinding = this.binding;
            if (secondaryFrameBinding != null) {
                final View secondaryFrameView = (FrameLayout) secondaryFrameBinding.secondaryNativeFrame;
                if (secondaryFrameView != null) {
                    secondaryFrameView.setVisibility(4);
                }
            }

            final HomeBinding secondaryPlaceholderBinding = this.binding;
            if (secondaryPlaceholderBinding != null) {
                final ViewHolderBinder secondaryPlaceholder = (ViewHolderBinder) secondaryPlaceholderBinding.secondaryNativePlaceholder;
                if (secondaryPlaceholder != null) {
                    final View secondaryPlaceholderRoot = secondaryPlaceholder.root;
                    if (secondaryPlaceholderRoot != null) {
                        secondaryPlaceholderRoot.setVisibility(8);
                    }
                }
            }

            final FragmentActivity requireActivity3 = this.getActivity();
            if (requireActivity3 != null) {
                // The large NativeAdView comes from IntroBinding; showNativeAd receives true, the
                // primary frame, the primary placeholder root and HomeFragmentLambda indices 3 to
                // 5.
                final NativeAdView adView = (NativeAdView) IntroBinding.inflate(LayoutInflater.from(requireActivity3)).root;
                D8.j.e(adView, "getRoot(...)");
                final HomeBinding primaryBinding = this.binding;
                if (primaryBinding != null) {
                    final FrameLayout primaryFrame = (FrameLayout) primaryBinding.primaryNativeFrame;
                    if (primaryFrame != null) {
                        final NativeAdBinder primaryPlaceholder = (NativeAdBinder) primaryBinding.primaryNativePlaceholder;
                        if (primaryPlaceholder != null) {
                            final ConstraintLayout primaryPlaceholderRoot = primaryPlaceholder.root;
                            if (primaryPlaceholderRoot != null) {
                                AdManager.showNativeAd(requireActivity3, true, adView, primaryFrame, primaryPlaceholderRoot, AdManager.nativeAdEnabled, new HomeFragmentLambda(this, 3), new HomeFragmentLambda(this, 4), new HomeFragmentLambda(this, 5));
                            }
                        }
                    }
                }
            }
        } else {
            // Small layout: this mirrors the large branch, hiding the primary slot and filling the
            // secondary one.
            final HomeBinding primaryFrameBinding = this.binding;
            if (primaryFrameBinding != null) {
                final View primaryFrameView = (FrameLayout) primaryFrameBinding.primaryNativeFrame;
                if (primaryFrameView != null) {
                    primaryFrameView.setVisibility(4);
                }
            }

            final HomeBinding primaryPlaceholderBinding = this.binding;
            if (primaryPlaceholderBinding != null) {
                final NativeAdBinder primaryPlaceholder = (NativeAdBinder) primaryPlaceholderBinding.primaryNativePlaceholder;
                if (primaryPlaceholder != null) {
                    final View primaryPlaceholderRoot = primaryPlaceholder.root;
                    if (primaryPlaceholderRoot != null) {
                        primaryPlaceholderRoot.setVisibility(8);
                    }
                }
            }

            final FragmentActivity requireActivity3 = this.getActivity();
            if (requireActivity3 != null) {
                // The small NativeAdView comes from ViewBinder; showNativeAd receives false, the
                // secondary frame and placeholder, and indices 6 to 8.
                final NativeAdView adView = ViewBinder.inflate(LayoutInflater.from(requireActivity3)).root;
                D8.j.e(adView, "getRoot(...)");
                final HomeBinding secondaryBinding = this.binding;
                if (secondaryBinding != null) {
                    final FrameLayout secondaryFrame = (FrameLayout) secondaryBinding.secondaryNativeFrame;
                    if (secondaryFrame != null) {
                        final ViewHolderBinder secondaryPlaceholder = (ViewHolderBinder) secondaryBinding.secondaryNativePlaceholder;
                        if (secondaryPlaceholder != null) {
                            final ConstraintLayout secondaryPlaceholderRoot = secondaryPlaceholder.root;
                            if (secondaryPlaceholderRoot != null) {
                                AdManager.showNativeAd(requireActivity3, false, adView, secondaryFrame, secondaryPlaceholderRoot, AdManager.nativeAdEnabled, new HomeFragmentLambda(this, 6), new HomeFragmentLambda(this, 7), new HomeFragmentLambda(this, 8));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Object e() {
        // The first null check skips the lock once componentManager exists; the second one, inside
        // the lock, stops two threads from each creating their own instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.e();
    }

    /**
     * Each of these launchers passes a new job object to F_2.q with O_2.f(this); nothing here
     * stops a second call from starting another job.
     */
    public final void launchVpnStatusCheck() {
        F_2.q(O_2.f(this), null, new VpnStatusCheck(this, null), 3);
    }

    public final void launchConnectionRetry() {
        F_2.q(O_2.f(this), null, new ConnectionRetry(this, null), 3);
    }

    public final void launchServerRefresh() {
        F_2.q(O_2.f(this), null, new ServerRefresh(this, null), 3);
    }

    /**
     * Called from onPause and onDestroyView. The progress dialog is read through
     * getVpnProgressDialog after its isInitialized check, and the other dialogs through their
     * holders directly.
     */
    public final void dismissAllDialogs() {
        final k confirmHolder = this.confirmDialog;
        if (confirmHolder.isInitialized()) {
            final Dialog dialog = (ConfirmDialog)confirmHolder.getValue();
            if (dialog != null) {
                dialog.dismiss();
            }
        }


        final k warningHolder = this.warningDialog;
        if (warningHolder.isInitialized()) {
            final Dialog dialog2 = (WarningDialog)warningHolder.getValue();
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }

        final k optionsHolder = this.optionsDialog;
        if (optionsHolder.isInitialized()) {
            final Dialog dialog3 = (OptionsDialog)optionsHolder.getValue();
            if (dialog3 != null) {
                dialog3.dismiss();
            }
        }

        if (this.progressDialog.isInitialized()) {
            final VpnProgressDialog vpnProgressDialog = this.getVpnProgressDialog();
            if (vpnProgressDialog != null) {
                vpnProgressDialog.dismiss();
            }
        }

        final k noInternetHolder = this.noInternetDialog;
        if (noInternetHolder.isInitialized()) {
            final Dialog dialog4 = (NoNetworkDialog)noInternetHolder.getValue();
            if (dialog4 != null) {
                dialog4.dismiss();
            }
        }

        final k promptHolder = this.promptDialog;
        if (promptHolder.isInitialized()) {
            final Dialog dialog5 = (PromptDialog)promptHolder.getValue();
            if (dialog5 != null) {
                dialog5.dismiss();
            }
        }
    }

    public final VpnProgressDialog getVpnProgressDialog() {
        return (VpnProgressDialog)this.progressDialog.getValue();
    }

    /**
     * Reports "sharedPref" through D8.j.j and throws when injectFragment has not run yet, that is,
     * before onAttach.
     */
    public final SharedPreferences getSharedPreferences() {
        final SharedPreferences preferences = this.sharedPref;
        if (preferences == null) {
            D8.j.j("sharedPref");
            throw null;
        }

        return preferences;
    }

    /**
     * componentContext and disableGetContextFix are both computed from the same super.getContext()
     * value, and only on the first call.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new h_2(super.getContext(), this);
            this.disableGetContextFix = I8.h_2.l(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so while the flag is false this
        // returns null, and callers such as checkVpnStatus see null and skip their work. Otherwise
        // componentContext is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.initComponentContext();
        return this.componentContext;
    }

    public final void moveToConnectedScreen(final boolean b) {
        Log.d("home_study", "moveToConnectedScreen: moving to connected screen");
        // The check reads the static flag at call time, so a flag set by another instance also
        // blocks this one.
        if (!HomeFragment.connectedScreenOpen) {
            F_2.q(O_2.f(this), null, new MoveToConnectedScreen(this, b, null), 3);
        }
    }

    public final void resetUi(final boolean b) {
        Log.d("auto_home", "resetUI: ");
        // The log line runs on every call; ResetUiAction receives the flag unchanged.
        F_2.q(O_2.f(this), null, new ResetUiAction(this, b, null), 3);
    }

    /**
     * First case: ads are disabled, none is cached and none is loading, so the placeholder is set
     * to GONE. Second case: the "main_native" check through androidx.activity.w_2.s passes with
     * nothing cached or loading, which leads to the same hiding. Otherwise a layout is inflated
     * and filled through NativeAdLoader.
     */
    public final void loadNativeAd(final boolean largeLayout, final FrameLayout frameLayout, final ViewGroup viewGroup) {
        if (!AdManager.nativeAdEnabled && AdConfig.mainNativeAd == null && !AdConfig.nativeAdLoading) {
            // An empty frame is always made INVISIBLE; a frame that already has children is hidden
            // only for premium users.
            if (frameLayout.getChildCount() != 0) {
                final boolean app_STARTED = AppController.isAppStarted;
                if (Utils.isPremium()) {
                    frameLayout.setVisibility(4);
                }
            } else {
                frameLayout.setVisibility(4);
            }

            viewGroup.setVisibility(8);
        } else {
            if (androidx.activity.w_2.s("main_native") && AdConfig.mainNativeAd == null && !AdConfig.nativeAdLoading) {
                if (frameLayout.getChildCount() == 0) {
                    frameLayout.setVisibility(4);
                }

                viewGroup.setVisibility(8);
                return;
            }

            // The placeholder is shown only when the frame is empty; a frame that already holds an
            // ad leaves the placeholder as it is.
            if (frameLayout.getChildCount() == 0) {
                viewGroup.setVisibility(0);
            }

            final FragmentActivity requireActivity = this.getActivity();
            NativeAdView adView;

            // largeLayout picks the large layout (IntroBinding) or the small one (ViewBinder); the
            // view ids looked up below must exist in both.
            if (largeLayout) {
                if (requireActivity == null) {
                    return;
                }

                adView = (NativeAdView) IntroBinding.inflate(LayoutInflater.from(requireActivity)).root;
            } else {
                if (requireActivity == null) {
                    return;
                }

                adView = ViewBinder.inflate(LayoutInflater.from(requireActivity)).root;
            }

            D8.j.c(adView);
            final Activity activity = this.getActivity();
            if (activity != null) {
                final Application application = activity.getApplication();
                if (application != null) {
                    // Five views are looked up by id on adView and cast to ImageView, TextView,
                    // TextView, Button and MediaView; an id that is not in the inflated layout
                    // gives null for that slot.
                    final NativeAdLoader nativeAdLoader = new NativeAdLoader(application, "MainFragmentNative");
                    final FragmentActivity requireActivity2 = this.getActivity();
                    if (requireActivity2 != null) {
                        // The three NativeAdClickListener instances all receive the frame and the
                        // placeholder, but the first takes them in the opposite order and has no
                        // index argument.
                        NativeAdLoader.populate(nativeAdLoader, j0_2.g(requireActivity2), AdManager.nativeAdEnabled, frameLayout, adView, (ImageView)adView.findViewById(2131361907), (TextView)adView.findViewById(2131361922), (TextView)adView.findViewById(2131361912), (Button)adView.findViewById(2131361917), (MediaView)adView.findViewById(2131361927), new NativeAdClickListener(viewGroup, frameLayout), new NativeAdClickListener(frameLayout, viewGroup, 1), new NativeAdClickListener(frameLayout, viewGroup, 2), new NativeAdListener(5), new NativeAdListener(6), 1024);
                    }
                }
            }
        }
    }

    /**
     * When F7.j.h() is true, VpnStatusCheck is launched if the context is non-null and
     * F1_2.h(context) returns true. Otherwise, when F7.j.g() is true, the same condition leads to
     * ConnectionRetry and shouldRefresh. If neither is true, or there is no context, nothing
     * happens.
     */
    public final void checkVpnStatus() {
        if (F7.j.h()) {
            final Context context = this.getContext();
            if (context != null && F1_2.h(context)) {
                this.launchVpnStatusCheck();
                Log.d("connecting_issue", " 333 ");
            }
        } else if (F7.j.g()) {
            final Context context2 = this.getContext();
            if (context2 != null && F1_2.h(context2)) {
                this.launchConnectionRetry();
                this.shouldRefresh = true;
            }
        }
    }


}
