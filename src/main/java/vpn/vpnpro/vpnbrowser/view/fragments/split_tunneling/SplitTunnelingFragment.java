/*
 * Runs the split tunneling screen: G creates a SplitTunnelingState with a click handler and two
 * empty lists, and H inflates the layout into binding or throws on the first missing view. T
 * launches two coroutines, one in the scope from O_2.f(this) and one in the scope from O_2.f(v()),
 * wires the done button and the search field, and registers a ResultCallback through Log2.observe.
 * Attaching only makes sure the generated component exists, guarded by the injected flag. J clears
 * binding, so code running after it must check for null.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.split_tunneling;

import lazyvalues.SplashBinding;

import components.GeneratedComponentHolder;

import intrinsics.Checks;
import intrinsics.Reflection;

import locations.LocationsViewModel;

import coroutines.CoroutineLauncher;

import factories.ArgFactory;

import splittunneling.LoadCitiesCoroutine;
import splittunneling.ObserveStateCoroutine;
import splittunneling.SplitTunnelingEntryPoint;
import splittunneling.SplitTunnelingState;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.t_2;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

import clicks.OnClickAction;

import callbacks.ResultCallback;

import contextutils.ActivityUtils;

import handlers.ClickHandler;
import handlers.SearchTextWatcher;

import checks.Preconditions;

import logging.Log2;

import java.util.ArrayList;

import viewlookup.ViewFinder;

import viewmodels.FragmentViewModels;

import analytics.Analytics;

import databinding.SplitTunnelingBinding;

public final class SplitTunnelingFragment extends t_2 implements GeneratedComponentHolder {
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully created f_2.
     */
    public volatile f_2 componentManager;
    public h_2 contextWrapper;
    public boolean contextInjected;
    public final Object lock = new Object();
    /**
     * Makes the component touch in E and F happen only once.
     */
    public boolean injected = false;
    /**
     * Created in G, before any view exists, so it outlives each binding that J clears.
     */
    public SplitTunnelingState adapter;
    public SplitTunnelingBinding binding;

    /**
     * Lazily resolved; the factories get indices 6, 7 and 8 together with this fragment.
     */
    public final SplashBinding viewModel = FragmentViewModels.viewModels(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ArgFactory(6, this), new ArgFactory(7, this), new ArgFactory(8, this));

    @Override
    public final void E(Activity activity) {
        mCalled = true;
        h_2 contextWrapper = this.contextWrapper;
        // A Hilt fragment must not be attached again to a different activity
        Preconditions.checkState(contextWrapper == null || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Whichever of E or F runs first sets the flag; the other then skips the component lookup.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only makes sure the component exists
            ((SplitTunnelingEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SplitTunnelingEntryPoint) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void G(Bundle bundle) {
        super.G(bundle);
        Analytics.logEvent("split_tunneling_screen_on_create", "split_tunneling_screen_on_create");
        // The click handler is stored on the state so item clicks call back into this fragment.
        ClickHandler clickHandler = new ClickHandler(6, this);
        SplitTunnelingState newAdapter = new SplitTunnelingState();
        newAdapter.onItemClick = clickHandler;
        // items and filteredItems are two separate lists, both empty until the coroutines load
        // data.
        newAdapter.items = new ArrayList();
        newAdapter.filteredItems = new ArrayList();
        adapter = newAdapter;
    }

    @Override
    public final View H(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131558537, viewGroup, false);
        // id follows the current lookup so the exception below names the missing view.
        int id = 2131361980;
        MaterialButton btnDone = (MaterialButton) ViewFinder.findChildViewById(view, 2131361980);
        if (btnDone != null) {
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
                        EditText searchEditText = (EditText) ViewFinder.findChildViewById(view, 2131362673);
                        if (searchEditText != null) {
                            id = 2131362674;
                            ImageView searchIcon = (ImageView) ViewFinder.findChildViewById(view, 2131362674);
                            if (searchIcon != null) {
                                id = 2131362675;
                                View searchContainer = ViewFinder.findChildViewById(view, 2131362675);
                                if (searchContainer != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The search icon must be present, but it is not kept in
                                    // binding.
                                    binding = new SplitTunnelingBinding(root, btnDone, headerDivider, progressBar, recyclerView, searchEditText, searchContainer);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        String res = view.getResources().getResourceName(id);
        // Fails at once rather than leaving a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }

    @Override
    public final void J() {
        mCalled = true;
        // After this, T's null check and any other code must expect binding to be null.
        this.binding = null;
    }

    @Override
    public final LayoutInflater L(Bundle bundle) {
        LayoutInflater layoutInflater = super.L(bundle);
        // The inflater is cloned with a new h_2 made from the parent inflater and this fragment.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    @Override
    public final void P() {
        mCalled = true;
        Log2.logScreen("SplitTunnelingFragment");
    }

    @Override
    public final void T(View view) {
        Checks.checkNotNullParameter(view, "view");

        // Loading runs in the scope from O_2.f(this).
        CoroutineLauncher.launch(O_2.f(this), null, new LoadCitiesCoroutine(this, null), 3);

        // State is observed in a second scope, from O_2.f(v()), not the one above.
        CoroutineLauncher.launch(O_2.f(v()), null, new ObserveStateCoroutine(this, null), 3);

        SplitTunnelingBinding binding = this.binding;
        // Unlike the loading coroutines, the button and search wiring are skipped when binding is
        // null.
        if (binding != null) {
            OnClickAction onClickAction = new OnClickAction(12, this);
            binding.doneButton.setOnClickListener(onClickAction);

            TextView searchEditText = binding.searchEditText;
            Checks.checkNotNullExpressionValue(searchEditText, "searchEditText");
            // Each change to the search text goes to SearchTextWatcher along with this fragment.
            searchEditText.addTextChangedListener(new SearchTextWatcher(2, this));
        }

        // Registered even when binding was null, so the result callback does not depend on the
        // views.
        Log2.observe(this, new ResultCallback(7, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second check under the lock makes sure only one f_2 is ever created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.e();
    }


    public final void initContextWrapper() {
        // Created once; contextInjected records whether super.p() was an activity context.
        if (this.contextWrapper == null) {
            Context baseContext = super.p();
            this.contextWrapper = new h_2(baseContext, this);
            this.contextInjected = ActivityUtils.isActivityContext(super.p());
        }

    }

    @Override
    public final Context p() {
        // Returns null only when there is no base context and no activity context was seen;
        // otherwise it returns the wrapper.
        if (super.p() == null && !this.contextInjected) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }
}
