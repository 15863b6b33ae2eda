/*
 * Builds a screen with a button, a progress bar, a list and a search field: G creates a
 * ShortcutAdapter when n() returns non-null, H checks each required child and wraps them in a
 * SplitTunnelingBinding, and T starts two collectors and hooks the button and search field. Hilt
 * support uses a lazily created FragmentComponentManager, a context wrapper built once, and a
 * cloned inflater. A LocationsViewModel is obtained lazily through three ViewModelFactory
 * instances. The binding exists from H until J clears it, so T reads it once and skips the
 * listeners when it is null.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.add_shortcut;

import binding.SplashBinding;

import component.GeneratedComponentHolder;

import runtime.Checks;
import runtime.Reflection;
import kotlin.Lazy;

import viewmodels.LocationsViewModel;

import callbacks.ViewModelFactory;
import callbacks.SearchTextWatcher;

import shortcuts.ShortcutEntryPoint;
import shortcuts.ShortcutAdapter;
import shortcuts.ShortcutsCollector;
import shortcuts.ResultsCollector;

import coroutines.CoroutineLauncher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodelhelpers.FragmentViewModels;

import databinding.SplitTunnelingBinding;

import clickactions.OnClickAction;

import resultcallbacks.ResultCallback;

import callbacks.ClickHandler;

import preconditions.Preconditions;

import logging.Log2;

import ui.Analytics;

import viewbindings.ViewFinder;

import contextfix.ActivityUtils;

public final class AddShortcut extends Fragment implements GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;
    public SplitTunnelingBinding binding;
    /**
     * Null when n() returned null during G; nothing in this class builds it again.
     */
    public ShortcutAdapter shortcutAdapter;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Set by whichever of E or F first resolves the component, so the other skips it.
     */
    public boolean injected = false;
    /**
     * The view model is created on first access of the Lazy, not when the fragment is constructed;
     * factories with 9, 10 and 11 go to the lazy helper.
     */
    public final Lazy viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ViewModelFactory(9, this), new ViewModelFactory(10, this), new ViewModelFactory(11, this));

    @Override
    public final void E(Activity activity) {
        // Setting mCalled satisfies the base class check, since this override does not call super.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Throws if the wrapper already exists for an activity other than the one now given.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolving the entry point creates the component; there is nothing to inject.
            ((ShortcutEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void F(Context context) {
        // Calls the superclass F first, then prepares the wrapper and component as E does, without
        // the changed-host check.
        super.F(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ShortcutEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void G(Bundle bundle) {
        super.G(bundle);
        Analytics.logEvent("AddShortcut_screen_on_create", "AddShortcut_screen_on_create");
        FragmentActivity fragmentActivity = n();
        // The adapter receives a ClickHandler with 2 bound to this fragment.
        shortcutAdapter = fragmentActivity != null ? new ShortcutAdapter(fragmentActivity, new ClickHandler(2, this)) : null;
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131558520, group, false);
        // id tracks the lookup in progress so the thrown message names the missing view; for
        // example, a null RecyclerView leaves id at 2131362628.
        int id = 2131361980;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131361980);
        if (materialButton != null) {
            id = 2131362425;
            View headerDivider = ViewFinder.findChildViewById(view, 2131362425);
            if (headerDivider != null) {
                id = 2131362602;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131362602);
                if (progressBar != null) {
                    id = 2131362628;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362628);
                    if (recyclerView != null) {
                        id = 2131362673;
                        EditText editText = (EditText) ViewFinder.findChildViewById(view, 2131362673);
                        if (editText != null) {
                            id = 2131362674;
                            // Only checked for presence; this ImageView is not stored in the
                            // binding.
                            if ((ImageView) ViewFinder.findChildViewById(view, 2131362674) != null) {
                                id = 2131362675;
                                View searchContainer = ViewFinder.findChildViewById(view, 2131362675);
                                if (searchContainer != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    binding = new SplitTunnelingBinding(constraintLayout, materialButton, headerDivider, progressBar, recyclerView, editText, searchContainer);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void J() {
        this.mCalled = true;
        // Only the reference is dropped; unlike the welcome screen, child views are not removed.
        binding = null;
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater inflater = super.L(bundle);
        // Views inflated with this inflater get a wrapper around the inflater and this fragment as
        // their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void P() {
        this.mCalled = true;
        Log2.logScreenDestroyed("SplitTunnelingFragment");
    }

    @Override
    public final void T(View view) {
        Checks.checkNotNullParameter(view, "view");

        // Both collectors start before any listener is attached. Both are scoped through v()
        // rather than through the fragment itself, so each ends with its view.
        CoroutineLauncher.launch(O_2.f(v()), null, new ShortcutsCollector(this, null), 3);
        // The null and the trailing 3 are passed unchanged to each launch.
        CoroutineLauncher.launch(O_2.f(v()), null, new ResultsCollector(this, null), 3);

        SplitTunnelingBinding splitTunnelingBinding = binding;
        // Listeners are attached only if the binding exists; the button and field inside it are
        // then used without their own null checks.
        if (splitTunnelingBinding != null) {
            OnClickAction onClickAction = new OnClickAction(6, this);
            MaterialButton materialButton = splitTunnelingBinding.button;
            materialButton.setOnClickListener(onClickAction);
            EditText editText = splitTunnelingBinding.searchEditText;
            Checks.checkNotNullExpressionValue(editText, "searchEditText");
            // Each text change goes to a SearchTextWatcher built with 1 and this fragment.
            editText.addTextChangedListener(new SearchTextWatcher(1, this));
        }

        // Registered after the listeners, whether or not the binding was present.
        Log2.registerCallback(this, new ResultCallback(2, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock, so concurrent callers share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // First call only; later calls see the stored wrapper and return.
        if (componentContext == null) {
            Context context = super.p();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            // Both reads go to the superclass p, not the override below.
            disableGetContextFix = ActivityUtils.isGetContextFixDisabled(super.p());
        }
    }

    @Override
    public final Context p() {
        // Null only when the superclass p returns null and the fix flag is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.p() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
