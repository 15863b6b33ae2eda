/*
 * Runs a list screen whose rows come from cityList, with LocationsViewModel and stored preferences
 * behind it. The attach methods build the context wrapper once and read SharedPreferences from the
 * generated component a single time, guarded by the injected flag. H inflates the layout and
 * builds binding, failing at once if a required child view is absent. T then wires the retry
 * button, creates the adapter over cityList with the saved selection, and launches LoadCitiesJob.
 * updateEmptyState switches the status views for a given list, and J clears binding, so nothing
 * may touch it after that.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.smart_server_connections;

import bindings.IntroBinding;

import lazyvalues.SplashBinding;

import components.GeneratedComponentHolder;

import intrinsics.Checks;
import intrinsics.Reflection;

import locations.LocationsViewModel;

import coroutines.CoroutineLauncher;

import factories.ArgFactory;

import smartconnections.AdapterClickListener;
import smartconnections.EntryPointHolder;
import smartconnections.LoadCitiesJob;
import smartconnections.SmartConnectionsAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

import clicks.OnClickAction;

import contextutils.ActivityUtils;

import checks.Preconditions;

import logging.Log2;

import java.util.ArrayList;
import java.util.List;

import viewlookup.ViewFinder;

import viewmodels.FragmentViewModels;

import ads.AdConfig;

import injection.AppEntryPoint;

import analytics.Analytics;

import databinding.ViewBinder;
import databinding.ViewHolderBinder;

public final class SmartConnections extends t_2 implements GeneratedComponentHolder {
    /**
     * Volatile so the unlocked first check in generatedComponent sees an f_2 that another thread
     * has fully published.
     */
    public volatile f_2 componentManager;
    public IntroBinding binding;
    public h_2 contextWrapper;
    /**
     * Set by initContextWrapper from ActivityUtils; p uses it to decide whether to return null
     * when super.p() is null.
     */
    public boolean contextInjected;
    public final Object lock = new Object();
    /**
     * Shared by E and F so the SharedPreferences lookup runs only once, whichever of them runs
     * first.
     */
    public boolean injected = false;
    /**
     * Passed to the adapter in T; the rows the adapter shows come from this list.
     */
    public final ArrayList cityList = new ArrayList<>();
    public SmartConnectionsAdapter adapter;
    /**
     * Resolved lazily: the LocationsViewModel is only obtained when getViewModel calls getValue.
     */
    public final SplashBinding viewModel = FragmentViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ArgFactory(3, this), new ArgFactory(4, this), new ArgFactory(5, this));
    /**
     * Stays null until E or F injects it; read it through getSharedPref, which fails loudly
     * instead of returning null.
     */
    public SharedPreferences sharedPref;

    // Shows the empty text and retry button for an empty list, otherwise hides all status views
    public static final void updateEmptyState(SmartConnections connections, List list) {
        // A null list does not count as empty and falls through to hide everything. The empty
        // branch leaves loadingText and progressBar as they were.
        if (list != null && list.isEmpty()) {
            IntroBinding emptyBinding = connections.binding;
            // Throws if binding was already cleared by J, so this must only run while the view
            // exists.
            Checks.checkNotNull(emptyBinding);
            View emptyText = (MaterialTextView) emptyBinding.emptyText;
            if (emptyText != null) {
                emptyText.setVisibility(View.VISIBLE);
            }
            IntroBinding buttonBinding = connections.binding;
            Checks.checkNotNull(buttonBinding);
            View retryButton = (MaterialButton) buttonBinding.button;
            if (retryButton != null) {
                retryButton.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Reached for a non-empty list or for null: all four status views are hidden.
        IntroBinding loadingBinding = connections.binding;
        Checks.checkNotNull(loadingBinding);
        View loadingText = (MaterialTextView) loadingBinding.loadingText;
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
        IntroBinding progressBinding = connections.binding;
        Checks.checkNotNull(progressBinding);
        View progressBar = (ProgressBar) progressBinding.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        IntroBinding emptyBinding = connections.binding;
        Checks.checkNotNull(emptyBinding);
        View emptyText = (MaterialTextView) emptyBinding.emptyText;
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        IntroBinding buttonBinding = connections.binding;
        Checks.checkNotNull(buttonBinding);
        View retryButton = (MaterialButton) buttonBinding.button;
        if (retryButton == null) {
            return;
        }
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public final void E(Activity activity) {
        mCalled = true;
        h_2 contextWrapper = this.contextWrapper;
        // A Hilt fragment must not be attached again to a different activity
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper has to exist before generatedComponent is asked for the injected
        // preferences.
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component is cast through EntryPointHolder to AppEntryPoint to reach the
            // singleton SharedPreferences provider.
            this.sharedPref = (SharedPreferences) ((AppEntryPoint) (EntryPointHolder) this.generatedComponent()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final void F(Context context) {
        // Same one-time setup as E, for when the context overload runs instead.
        super.F(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            this.sharedPref = (SharedPreferences) ((AppEntryPoint) (EntryPointHolder) this.generatedComponent()).singletonComponent.sharedPreferencesProvider.get();
        }
    }

    @Override
    public final void G(Bundle bundle) {
        super.G(bundle);
        // Logged once per creation, before ViewBinder.prepare is given q().
        Analytics.logEvent("all_locations_screen_on_create", "All locations screen onCreate() method called");
        ViewBinder.prepare(q());
    }

    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        // id holds the ID of the view being looked up, so the exception at the end names the first
        // required view that was not found.
        View view = layoutInflater.inflate(2131558534, viewGroup, false);
        int id = 2131361945;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131361945);
        if (frameLayout != null) {
            id = 2131361956;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131361956);
            if (recyclerView != null) {
                id = 2131362405;
                MaterialTextView loadingText = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362405);
                if (loadingText != null) {
                    id = 2131362579;
                    MaterialTextView emptyText = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362579);
                    if (emptyText != null) {
                        id = 2131362602;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131362602);
                        if (progressBar != null) {
                            id = 2131362634;
                            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(view, 2131362634);
                            if (button != null) {
                                id = 2131362711;
                                View includedLayout = ViewFinder.findChildViewById(view, 2131362711);
                                if (includedLayout != null) {
                                    // The included layout is bound but is not stored in binding.
                                    ViewHolderBinder.bind(includedLayout);
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // Only reached when all seven lookups succeed; binding now
                                    // holds every view that later methods read.
                                    this.binding = new IntroBinding(root, frameLayout, recyclerView, loadingText, emptyText, progressBar, button);
                                    Checks.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        // Any missing view ends inflation here instead of leaving binding half built.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void J() {
        super.mCalled = true;
        // Cleared so later code fails fast through checkNotNull instead of touching detached
        // views.
        this.binding = null;
        // The ad-left event is only logged while AdConfig.isAdEnabled is set.
        if (AdConfig.isAdEnabled) {
            Analytics.logEvent("locations_user_left_while_ad_isLoading", "Choose Location User Left While Native Ad is Loading");
        }

        Analytics.logEvent("all_locations_screen_on_destroy_view", "all_locations_screen_on_destroy_view");
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater layoutInflater = super.L(bundle);
        // The returned inflater works with a new h_2 made from the parent inflater and this
        // fragment, not with the plain parent context.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    @Override
    public final void P() {
        super.mCalled = true;
        Log2.logScreen("AllLocationsFragment");
    }

    @Override
    public final void T(View view) {
        Checks.checkNotNullParameter(view, "view");
        IntroBinding _binding = this.binding;
        // Requires binding from H; it is set only after every required view was found.
        Checks.checkNotNull(_binding);
        View materialButton = (MaterialButton) _binding.button;
        if (materialButton != null) {
            materialButton.setOnClickListener(new OnClickAction(11, this));
        }

        IntroBinding listBinding = this.binding;
        Checks.checkNotNull(listBinding);
        Z();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        ((RecyclerView) listBinding.recyclerView).setLayoutManager(layoutManager);
        // Falls back to "Japan" and "abc" when the preference keys have never been written.
        String selectedCity = this.getSharedPref().getString("selected_city", "Japan");
        String shortCityName = this.getSharedPref().getString("short_city_name", "abc");
        w_2 activity = this.n();
        SmartConnectionsAdapter cityAdapter;
        // When n() returns null, no adapter is built and the adapter field becomes null.
        if (activity != null) {
            cityAdapter = new SmartConnectionsAdapter(activity, this.cityList, selectedCity, shortCityName, new AdapterClickListener(0, this));
        } else {
            cityAdapter = null;
        }

        this.adapter = cityAdapter;
        // Launched in the scope from O_2.f(this); the job gets this fragment so it can reach
        // cityList and the views.
        CoroutineLauncher.launch(O_2.f(this), null, new LoadCitiesJob(this, null), 3);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating an f_2.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        // Each call returns whatever e() gives from the one shared f_2.
        return this.componentManager.e();
    }

    public final SharedPreferences getSharedPref() {
        SharedPreferences sharedPreferences = this.sharedPref;
        if (sharedPreferences != null) {
            return sharedPreferences;
        } else {
            // Called before E or F has injected the value, this reports sharedPref as an
            // uninitialized property.
            Checks.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

    public final LocationsViewModel getViewModel() {
        Object value = this.viewModel.getValue();
        return (LocationsViewModel) value;
    }

    public final void initContextWrapper() {
        // Built at most once; later attaches reuse the same wrapper.
        if (this.contextWrapper == null) {
            Context baseContext = super.p();
            this.contextWrapper = new h_2(baseContext, this);
            this.contextInjected = ActivityUtils.isActivityContext(super.p());
        }

    }

    @Override
    public final Context p() {
        // Returns null only when super.p() is null and no activity context was seen; otherwise it
        // makes sure the wrapper exists and returns it instead of the raw context.
        if (super.p() == null && !this.contextInjected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }
}
