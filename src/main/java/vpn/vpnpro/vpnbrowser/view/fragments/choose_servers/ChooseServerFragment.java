/*
 * Builds and runs the server-selection screen. onCreateView inflates the layout and binds each
 * required child into a ChooseServerBinding, failing fast with the missing resource name; T then
 * wires the pager, the two tab buttons, the action button, the banner and a native ad slot through
 * that binding. The binding field is the shared state: onCreateView sets it, T and
 * updateTabButtons read it, and onDestroyView clears it, so every use re-reads it and skips its
 * step when it is null. On the first attach, injection runs through a lazily created, lock-guarded
 * component manager that supplies the SharedPreferences. Servers are loaded by a coroutine started
 * in T and by loadServers, which shows a loading dialog before asking the LocationsViewModel to
 * fetch.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.choose_servers;

import delegates.ViewModelDelegate;

import components.GeneratedComponentHolder;

import runtime.Checks;
import runtime.Reflection;

import viewmodels.LocationsViewModel;

import compat.ContextCompat;

import factories.ViewModelFactory;

import serverlist.LoadServersCoroutine;
import serverlist.ServerAction;
import serverlist.ServerCallback;
import serverlist.ServerClickListener;
import serverlist.ServerComponent;
import serverlist.UpdateButtonsCoroutine;

import coroutines.CoroutineLauncher;

import adapters.ServerPagerAdapter;

import bindings.ChooseServerBinding;

import dialogs.LoadingDialog;

import utils.ActivityUtils;

import titles.ScreenTitles;

import banners.ServerBannerBinding;

import preconditions.Preconditions;

import clicks.ClickUtils;

import di.FragmentComponentImpl;

import viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import logging.Log2;

import fragmentviewmodels.FragmentViewModels;

import lazyvalues.LazyValue;

import config.AdConfig;

import ads.Analytics;
import ads.NativeAdLoader;

import views.ViewBinder;
import views.ViewHolderBinder;

/**
 * Injection state lives in componentManager, contextWrapper and injected; the shown code never
 * resets any of them once set.
 */
public final class ChooseServerFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager
     * without taking componentLock on every call.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Non-null only between onCreateView and onDestroyView; every reader copies it into a local
     * and skips its step when it is null.
     */
    public ChooseServerBinding binding;
    /**
     * Copied from the FastServer argument in T and decides the first page: true opens page 1,
     * while false or no arguments opens page 0.
     */
    public boolean fastServer;
    public SharedPreferences preferences;
    public FragmentContextWrapper contextWrapper;
    /**
     * Holds the ActivityUtils.isRtl result taken when the wrapper is first built; getContext
     * returns null only when this is false and the base context is null.
     */
    public boolean hasFallbackContext;
    public final Object componentLock = new Object();
    /**
     * Lets whichever onAttach overload runs first do the preferences lookup; later attaches skip
     * it.
     */
    public boolean injected = false;
    /**
     * Resolved on the first getViewModel call, with the three ViewModelFactory instances passed as
     * its provider arguments.
     */
    public final ViewModelDelegate viewModel$delegate = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ViewModelFactory(12, this), new ViewModelFactory(13, this), new ViewModelFactory(14, this));
    public String pendingQuery = "";
    /**
     * P sets this to true again; the shown code never sets it to false.
     */
    public boolean resumed = true;
    public final LazyValue lazyValue;
    public final LazyValue dialogLazy;
    public final LazyValue loadingDialog;

    public ChooseServerFragment() {
        ServerCallback lazyCallback = new ServerCallback(this, 6);
        lazyValue = new LazyValue(lazyCallback);
        ServerCallback dialogCallback = new ServerCallback(this, 7);
        dialogLazy = new LazyValue(dialogCallback);
        // Aliases the same holder, so getLoadingDialog and dialogLazy go through one LazyValue and
        // its single callback.
        loadingDialog = dialogLazy;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Setting mCalled satisfies the framework check that normally passes when the superclass
        // method runs.
        mCalled = true;
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Once a wrapper exists, a second attach must be to the same activity, because the wrapper
        // and the injected component are tied to the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // initContextWrapper does nothing if a wrapper already exists, so repeated attaches keep
        // the first wrapper.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Casts the generated component to reach the singleton scope and takes
            // SharedPreferences from its provider; a component of another type would fail the cast
            // with ClassCastException.
            preferences = (SharedPreferences) ((FragmentComponentImpl) (ServerComponent) generatedComponent()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path calls the superclass and does not compare
        // activities; only the injected flag prevents a second lookup.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            preferences = (SharedPreferences) ((FragmentComponentImpl) (ServerComponent) generatedComponent()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged every time onCreate runs, including when the fragment is created again for an
        // existing screen.
        Analytics.logEvent("choose_server_screen_on_create", "Choose server screen onCreate() method called");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131558522, group, false);
        // missingId is set just before each lookup, so on failure it holds the id being searched;
        // for example, a missing ad container leaves it at 2131361945.
        int missingId = 2131361905;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361905);
        // Every path out of this block reaches the throw after it, except the successful return
        // and the banner throw inside.
        lookup: {
            if (contentLayout != null) {
                missingId = 2131361945;
                FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131361945);
                if (adContainer != null) {
                    missingId = 2131361955;
                    MaterialButton firstTabButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361955);
                    if (firstTabButton != null) {
                        missingId = 2131361981;
                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361981);
                        if (actionButton != null) {
                            missingId = 2131362425;
                            View divider = ViewBindings.findChildViewById(rootView, 2131362425);
                            if (divider != null) {
                                missingId = 2131362711;
                                View adPlaceholderView = ViewBindings.findChildViewById(rootView, 2131362711);
                                if (adPlaceholderView != null) {
                                    // The placeholder is wrapped in its own binder so T can later
                                    // hand its root to the ad loader.
                                    ViewHolderBinder adPlaceholder = ViewHolderBinder.bind(adPlaceholderView);
                                    missingId = 2131362731;
                                    View bannerView = ViewBindings.findChildViewById(rootView, 2131362731);
                                    if (bannerView != null) {
                                        // Views inside the banner report their own missing id
                                        int missingBannerId = 2131362342;
                                        ShapeableImageView bannerIcon = (ShapeableImageView) ViewBindings.findChildViewById(bannerView, 2131362342);
                                        if (bannerIcon != null) {
                                            missingBannerId = 2131362732;
                                            // The second banner image is only checked for
                                            // presence; it is not stored in ServerBannerBinding.
                                            if ((ShapeableImageView) ViewBindings.findChildViewById(bannerView, 2131362732) != null) {
                                                missingBannerId = 2131362733;
                                                if ((MaterialTextView) ViewBindings.findChildViewById(bannerView, 2131362733) != null) {
                                                    ConstraintLayout bannerLayout = (ConstraintLayout) bannerView;
                                                    // Built from the banner icon, the value 25 and the
                                                    // banner root layout; T later reads its container
                                                    // and image fields to attach click handlers.
                                                    ServerBannerBinding banner = new ServerBannerBinding(bannerIcon, 25, bannerLayout);
                                                    missingId = 2131362922;
                                                    MaterialButton secondTabButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362922);
                                                    if (secondTabButton != null) {
                                                        missingId = 2131362930;
                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131362930);
                                                        if (viewPager != null) {
                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                            // The binding is stored only after every lookup
                                                            // succeeds, so it is never partly filled.
                                                            binding = new ChooseServerBinding(rootLayout, contentLayout, adContainer, firstTabButton, actionButton,
                                                                    divider, adPlaceholder, banner, secondTabButton, viewPager);
                                                            return rootLayout;
                                                        }
                                                    }
                                                    // Reached when the second tab button or the pager is
                                                    // missing, so the outer throw reports missingId,
                                                    // which already holds that id.
                                                    break lookup;
                                                }
                                            }
                                        }
                                        // Uses missingBannerId and the banner's own resources,
                                        // because missingId still holds the banner's id at this
                                        // point.
                                        String message = "Missing required view with ID: "
                                                .concat(bannerView.getResources().getResourceName(missingBannerId));
                                        throw new NullPointerException(message);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        mCalled = true;
        // Resets static state read elsewhere: the current screen title and the flag marking this
        // screen as closed.
        ScreenTitles.currentTitle = "VIP Servers";
        AdConfig.serverScreenClosed = true;
        // Dropping the binding releases the views; after this, updateTabButtons and every
        // binding-guarded step in T do nothing.
        binding = null;
        Analytics.logEvent("choose_server_screen_on_destroy_view", "choose_server_screen_on_destroy_view");
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the inflater with a FragmentContextWrapper so views inflated for this fragment
        // get the wrapper as their context instead of the plain activity.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void P() {
        mCalled = true;
        resumed = true;
        Log2.logScreen("ChooseServerFragment");
    }

    @Override
    public final void T(View view) {
        Checks.checkNotNullParameter(view, "view");
        BaseBundle arguments = mArguments;
        // Missing arguments count as false, so the first page is the default.
        fastServer = arguments != null ? arguments.getBoolean("FastServer") : false;
        // Started on the lifecycle scope, so the server-loading coroutine is cancelled when the
        // fragment's lifecycle is destroyed; it starts before any views are wired.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadServersCoroutine(this, null), 3);
        ChooseServerBinding adapterBinding = binding;
        setup: {
            if (adapterBinding != null) {
                ViewPager2 viewPager = (ViewPager2) adapterBinding.viewPager;
                if (viewPager != null) {
                    FragmentActivity activity = getActivity();
                    // With no host activity the adapter cannot be built, so the whole setup block
                    // is skipped and only the Log2 observer below is registered.
                    if (activity == null) {
                        break setup;
                    }
                    viewPager.setAdapter(new ServerPagerAdapter(activity));
                }
            }
            ChooseServerBinding inputBinding = binding;
            if (inputBinding != null) {
                ViewPager2 viewPager = (ViewPager2) inputBinding.viewPager;
                if (viewPager != null) {
                    // Swiping is disabled, so the page changes only through code such as
                    // setCurrentItem.
                    viewPager.setUserInputEnabled(false);
                }
            }
            ChooseServerBinding limitBinding = binding;
            if (limitBinding != null) {
                ViewPager2 viewPager = (ViewPager2) limitBinding.viewPager;
                if (viewPager != null) {
                    // Keeps up to two pages on each side of the current one alive instead of
                    // recreating them when the page changes.
                    viewPager.setOffscreenPageLimit(2);
                }
            }
            ChooseServerBinding pageBinding = binding;
            if (pageBinding != null) {
                ViewPager2 viewPager = (ViewPager2) pageBinding.viewPager;
                if (viewPager != null) {
                    // Jumps without animation; for example, FastServer true selects page 1, so
                    // updateTabButtons next takes its second branch and hides the banner.
                    viewPager.setCurrentItem(fastServer ? 1 : 0, false);
                }
            }
            // Must follow setCurrentItem, because updateTabButtons picks its colors from the
            // current item.
            updateTabButtons();
            ChooseServerBinding firstTabBinding = binding;
            if (firstTabBinding != null) {
                View firstTab = (MaterialButton) firstTabBinding.firstTabButton;
                if (firstTab != null) {
                    // The four plain listeners get distinct indexes 0 to 3: first tab, second tab,
                    // action button and banner image.
                    firstTab.setOnClickListener(new ServerClickListener(this, 0));
                }
            }
            ChooseServerBinding secondTabBinding = binding;
            if (secondTabBinding != null) {
                View secondTab = (MaterialButton) secondTabBinding.secondTabButton;
                if (secondTab != null) {
                    secondTab.setOnClickListener(new ServerClickListener(this, 1));
                }
            }
            ChooseServerBinding actionBinding = binding;
            if (actionBinding != null) {
                View action = (MaterialButton) actionBinding.actionButton;
                if (action != null) {
                    action.setOnClickListener(new ServerClickListener(this, 2));
                }
            }
            ChooseServerBinding bannerBinding = binding;
            if (bannerBinding != null) {
                ServerBannerBinding banner = (ServerBannerBinding) bannerBinding.serverBanner;
                if (banner != null) {
                    ConstraintLayout container = (ConstraintLayout) banner.container;
                    if (container != null) {
                        // Unlike the buttons, the banner container gets ClickUtils' throttled
                        // listener with a 2000L interval and a ServerAction rather than a
                        // ServerClickListener.
                        ClickUtils.setThrottledClickListener(container, 2000L, new ServerAction(this, 1));
                    }
                }
            }
            ChooseServerBinding iconBinding = binding;
            if (iconBinding != null) {
                ServerBannerBinding banner = (ServerBannerBinding) iconBinding.serverBanner;
                if (banner != null) {
                    View image = (ShapeableImageView) banner.image;
                    if (image != null) {
                        image.setOnClickListener(new ServerClickListener(this, 3));
                    }
                }
            }
            FragmentActivity host = getActivity();
            if (host != null) {
                // A new native ad view is inflated from the host activity on each T call.
                NativeAdView adView = ViewBinder.inflate(LayoutInflater.from(host)).root;
                Checks.checkNotNullExpressionValue(adView, "getRoot(...)");
                ChooseServerBinding adBinding = binding;
                if (adBinding != null) {
                    FrameLayout adContainer = (FrameLayout) adBinding.adContainer;
                    if (adContainer != null) {
                        ViewHolderBinder adPlaceholder = (ViewHolderBinder) adBinding.adPlaceholder;
                        if (adPlaceholder != null) {
                            ConstraintLayout placeholderRoot = adPlaceholder.root;
                            if (placeholderRoot != null) {
                                // The ad is requested only when the activity, the container and
                                // the placeholder root all exist; three ServerCallback instances
                                // are handed to the loader along with the placeholder.
                                NativeAdLoader.loadNativeAd(host, false, adView, adContainer, placeholderRoot, NativeAdLoader.defaultPlacement,
                                        new ServerCallback(this, 8), new ServerCallback(this, 9), new ServerCallback(this, 1));
                            }
                        }
                    }
                }
            }
        }
        // Registered even when setup was skipped because no activity was available.
        Log2.observe(this, new ServerCallback(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void loadServers() {
        // The dialog comes from the shared lazy holder; show is skipped when it is null or already
        // showing, so repeated calls do not show it twice.
        Dialog dialog = getLoadingDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // The fetch runs even when no dialog was available.
        LocationsViewModel.fetchServers(getViewModel(), new ServerAction(this, 0), new ServerCallback(this, 3), 1);
    }

    public final LoadingDialog getLoadingDialog() {
        // loadServers treats a null value as no dialog and skips showing it.
        return (LoadingDialog) loadingDialog.getValue();
    }

    public final LocationsViewModel getViewModel() {
        // The first call creates or fetches the view model through the delegate built in the field
        // initializer.
        return (LocationsViewModel) viewModel$delegate.getValue();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Uses the superclass context, bypassing this class's getContext override, which would
            // call back into this method.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            hasFallbackContext = ActivityUtils.isRtl(super.getContext());
        }
    }

    // Highlights the tab of the current page; the banner is hidden when the second page is shown
    public final void updateTabButtons() {
        // Each color step re-reads binding and getActivity; a missing activity returns at once,
        // leaving the later steps, including the banner change, undone.
        ChooseServerBinding pageBinding = binding;
        if (pageBinding != null) {
            ViewPager2 viewPager = (ViewPager2) pageBinding.viewPager;
            // Only page 0 takes this branch; any other page, or a missing binding or pager, falls
            // through to the branch below.
            if (viewPager != null && viewPager.getCurrentItem() == 0) {
                ChooseServerBinding firstBackgroundBinding = binding;
                if (firstBackgroundBinding != null) {
                    MaterialButton firstTab = (MaterialButton) firstBackgroundBinding.firstTabButton;
                    if (firstTab != null) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // On page 0 the first tab gets the background color the second tab gets on
                        // other pages, and the text colors swap the same way.
                        firstTab.setBackgroundColor(ContextCompat.getColor(activity, 2131100529));
                    }
                }
                ChooseServerBinding secondBackgroundBinding = binding;
                if (secondBackgroundBinding != null) {
                    MaterialButton secondTab = (MaterialButton) secondBackgroundBinding.secondTabButton;
                    if (secondTab != null) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        secondTab.setBackgroundColor(ContextCompat.getColor(activity, 2131099715));
                    }
                }
                ChooseServerBinding firstTextBinding = binding;
                if (firstTextBinding != null) {
                    TextView firstTab = (MaterialButton) firstTextBinding.firstTabButton;
                    if (firstTab != null) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        firstTab.setTextColor(ContextCompat.getColor(activity, 2131099690));
                    }
                }
                ChooseServerBinding secondTextBinding = binding;
                if (secondTextBinding != null) {
                    TextView secondTab = (MaterialButton) secondTextBinding.secondTabButton;
                    if (secondTab != null) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        secondTab.setTextColor(ContextCompat.getColor(activity, 2131099726));
                    }
                }
                // Only the page-0 branch launches this coroutine, and it returns right after, so
                // it never reaches the banner hiding below.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new UpdateButtonsCoroutine(this, null), 3);
                return;
            }
        }
        // Runs for any page other than 0; it also runs with a null pager as long as the binding
        // exists.
        ChooseServerBinding firstBackgroundBinding = binding;
        if (firstBackgroundBinding != null) {
            MaterialButton firstTab = (MaterialButton) firstBackgroundBinding.firstTabButton;
            if (firstTab != null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                firstTab.setBackgroundColor(ContextCompat.getColor(activity, 2131099715));
            }
        }
        ChooseServerBinding secondBackgroundBinding = binding;
        if (secondBackgroundBinding != null) {
            MaterialButton secondTab = (MaterialButton) secondBackgroundBinding.secondTabButton;
            if (secondTab != null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                secondTab.setBackgroundColor(ContextCompat.getColor(activity, 2131100529));
            }
        }
        ChooseServerBinding firstTextBinding = binding;
        if (firstTextBinding != null) {
            TextView firstTab = (MaterialButton) firstTextBinding.firstTabButton;
            if (firstTab != null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                firstTab.setTextColor(ContextCompat.getColor(activity, 2131099726));
            }
        }
        ChooseServerBinding secondTextBinding = binding;
        if (secondTextBinding != null) {
            TextView secondTab = (MaterialButton) secondTextBinding.secondTabButton;
            if (secondTab != null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                secondTab.setTextColor(ContextCompat.getColor(activity, 2131099690));
            }
        }
        ChooseServerBinding bannerBinding = binding;
        if (bannerBinding != null) {
            ServerBannerBinding banner = (ServerBannerBinding) bannerBinding.serverBanner;
            if (banner != null) {
                View container = (ConstraintLayout) banner.container;
                if (container != null) {
                    // 8 is View.GONE, so the banner takes no layout space; nothing in this method
                    // makes it visible again.
                    container.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless hasFallbackContext was set; otherwise it builds the
        // wrapper if needed and returns it, matching the context given to the inflater.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
