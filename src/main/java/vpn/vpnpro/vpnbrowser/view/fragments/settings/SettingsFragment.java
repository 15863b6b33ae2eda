/*
 * Shows the settings screen and connects its rows to actions. Each onAttach overload builds the
 * Hilt context wrapper once and takes SharedPreferences from the generated component. The
 * constructor prepares two lazily built dialogs, and a field prepares a lazily created
 * LocationsViewModel. onCreateView requires every child view before it stores the binding,
 * onViewCreated attaches a click listener to each row, and showDialog builds a confirmation dialog
 * when one is requested. Teardown touches only what exists: onPause dismisses the report dialog,
 * onDestroyView dismisses both dialogs and drops the binding, and onDestroyView and R set the
 * global AdConfig.is_on_splash flag to opposite values.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.settings;

import splash.SplashBinding;

import components.GeneratedComponentHolder;

import confirm.ConfirmCallback;

import dialogs.DialogBuilder;

import runtime.Checks;
import runtime.Reflection;
import kotlin.Lazy;

import viewmodels.LocationsViewModel;

import popups.ConnectionReportDialog;
import popups.ConfirmationDialog;

import actions.DialogCallbackAction;
import actions.DialogOptionAction;

import settingsui.ArgFactory;
import settingsui.DismissClickListener;
import settingsui.SettingsAction;
import settingsui.SettingsClickListener;
import settingsui.SettingsComponent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.dl;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dialogviews.DialogBinding;

import analytics.Analytics;

import guards.Preconditions;

import views.ViewFinder;

import logging.Log2;

import viewmodelutil.FragmentViewModels;

import lazyinit.LazyValue;

import common.AdConfig;

import di.AppEntryPoint;

import contextfix.ActivityUtils;

/**
 * Implements GeneratedComponentHolder through generatedComponent, which the onAttach overloads
 * also call to reach the SharedPreferences provider. The numeric codes given to
 * SettingsClickListener, SettingsAction, ArgFactory and the dialog actions select each object's
 * behaviour inside those classes.
 */
public final class SettingsFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Created at most once, lazily, by generatedComponent. It is volatile so that the unlocked
     * first check in the double-checked lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Used only while creating componentManager. It is a dedicated final object so that no outside
     * code can lock on it.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Shared by the two onAttach overloads so the component lookup for sharedPref happens once per
     * instance, whichever method runs first.
     */
    public boolean injected = false;

    /**
     * Created once and kept for the life of the instance. onAttach rejects attaching to an activity
     * other than the one it resolves to.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * When true, getContext still returns the wrapper after the base context becomes null.
     */
    public boolean disableGetContextFix;

    /**
     * Non-null only between a successful onCreateView and the next onDestroyView. Every reader here
     * null-checks it first.
     */
    public dl binding;

    /**
     * A kotlin Lazy, so the LocationsViewModel is obtained only when the value is first read. The
     * ArgFactory instances with codes 0, 1 and 2 supply the pieces that FragmentViewModels needs
     * to create it.
     */
    public final Lazy viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ArgFactory(0, this), new ArgFactory(1, this), new ArgFactory(2, this));

    /**
     * Built by SettingsAction code 4 on first getValue. onDestroyView checks isInitialized first, so
     * tearing down never creates a dialog just to dismiss it.
     */
    public final LazyValue dialogLazy;

    /**
     * Built by SettingsAction code 11 on first access. onDestroyView and onPause cast its value to
     * ConnectionReportDialog, so that factory must produce that type or the cast throws
     * ClassCastException.
     */
    public final LazyValue progressDialogLazy;

    /**
     * Null until the first onAttach overload runs, then kept for the life of the instance. It is
     * read through no accessor in this class.
     */
    public SharedPreferences sharedPref;

    /**
     * Wraps the factories in LazyValue without running them, so neither dialog exists until
     * something reads its lazy. The lazies are final fields, so a dialog built once is kept across
     * onDestroyView and a later onCreateView on the same instance.
     */
    public SettingsFragment() {
        super();
        // Code 4 selects the factory for the confirmation dialog, which onDestroyView casts to
        // ConfirmationDialog.
        SettingsAction builderFactory = new SettingsAction(this, 4);
        this.dialogLazy = new LazyValue(builderFactory);
        // Code 11 selects the factory for the report dialog, which onPause and onDestroyView cast
        // to ConnectionReportDialog.
        SettingsAction builderFactory2 = new SettingsAction(this, 11);
        this.progressDialogLazy = new LazyValue(builderFactory2);
    }

    /**
     * Checks for a null manager twice, once without the lock for speed and once inside it to stop
     * a second creation by a racing thread. Every call then asks that single manager for the
     * generated component.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * This legacy overload sets mCalled itself. It then rejects an attach when an existing wrapper
     * belongs to a different activity, runs the idempotent wrapper setup, and injects sharedPref
     * only if the other overload has not already done so.
     */
    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A first attach always passes because contextWrapper is still null. A second attach
        // passes only when findActivity on the stored wrapper returns this same activity instance.
        Preconditions.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The double cast through SettingsComponent and AppEntryPoint reaches the singleton
            // component's SharedPreferences provider. A component of another type throws
            // ClassCastException.
            SharedPreferences sharedPrefs = (SharedPreferences) ((AppEntryPoint) ((SettingsComponent) generatedComponent())).singletonComponent.sharedPreferencesProvider.get();
            this.sharedPref = sharedPrefs;
        }
    }

    /**
     * The superclass runs first. The injection flag makes running both onAttach overloads on one
     * instance harmless.
     */
    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one checks nothing about a previous activity. It
        // relies on the wrapper setup and the injected flag being safe to repeat.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SharedPreferences sharedPrefs = (SharedPreferences) ((AppEntryPoint) ((SettingsComponent) generatedComponent())).singletonComponent.sharedPreferencesProvider.get();
            this.sharedPref = sharedPrefs;
        }
    }

    /**
     * Builds the wrapper and reads the context-fix setting only while contextWrapper is null.
     * Every later call leaves both fields as they are, so they reflect the base context of the
     * first call.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = ActivityUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    /**
     * Gives null only in one case: the base context is null and the fix is not disabled, as before
     * the first attach. Otherwise it returns the wrapper, building it on first use, so callers
     * never receive the raw base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.contextWrapper;
        }
    }

    /**
     * Each lookup stores its id in missingId before trying it, so any null result leaves the throw
     * at the end with the id that failed. Several icon views are fetched only to prove they are
     * present and are not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(2131558533, container, false);
        // Every view of the layout must exist; the id of the first missing one is reported below.
        int missingId = 2131361968;
        MaterialTextView aboutAppBody = (MaterialTextView) ViewFinder.findChildViewById(view, 2131361968);
        if (aboutAppBody != null) {
            missingId = 2131361969;
            View aboutAppCard = ViewFinder.findChildViewById(view, 2131361969);
            if (aboutAppCard != null) {
                missingId = 2131361981;
                MaterialButton backBtnArea = (MaterialButton) ViewFinder.findChildViewById(view, 2131361981);
                if (backBtnArea != null) {
                    missingId = 2131362014;
                    ShapeableImageView v3 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362014);
                    if (v3 != null) {
                        missingId = 2131362015;
                        MaterialTextView privacyIcon = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362015);
                        if (privacyIcon != null) {
                            missingId = 2131362016;
                            View privacyLayout = ViewFinder.findChildViewById(view, 2131362016);
                            if (privacyLayout != null) {
                                missingId = 2131362141;
                                ShapeableImageView v4 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362141);
                                if (v4 != null) {
                                    missingId = 2131362142;
                                    MaterialTextView privacyText = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362142);
                                    if (privacyText != null) {
                                        missingId = 2131362143;
                                        View privacyViewLayout = ViewFinder.findChildViewById(view, 2131362143);
                                        if (privacyViewLayout != null) {
                                            missingId = 2131362248;
                                            ShapeableImageView v5 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362248);
                                            if (v5 != null) {
                                                missingId = 2131362250;
                                                View shareAppLayout = ViewFinder.findChildViewById(view, 2131362250);
                                                if (shareAppLayout != null) {
                                                    missingId = 2131362270;
                                                    MaterialTextView shareTxt = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362270);
                                                    if (shareTxt != null) {
                                                        missingId = 2131362271;
                                                        View shareTxtLayout = ViewFinder.findChildViewById(view, 2131362271);
                                                        if (shareTxtLayout != null) {
                                                            missingId = 2131362367;
                                                            ShapeableImageView v6 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362367);
                                                            if (v6 != null) {
                                                                missingId = 2131362369;
                                                                MaterialTextView supportIcon = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362369);
                                                                if (supportIcon != null) {
                                                                    missingId = 2131362370;
                                                                    View supportLayout = ViewFinder.findChildViewById(view, 2131362370);
                                                                    if (supportLayout != null) {
                                                                        missingId = 2131362425;
                                                                        View titleTrialElement = ViewFinder.findChildViewById(view, 2131362425);
                                                                        if (titleTrialElement != null) {
                                                                            missingId = 2131362479;
                                                                            ShapeableImageView v7 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362479);
                                                                            if (v7 != null) {
                                                                                missingId = 2131362480;
                                                                                View trial = ViewFinder.findChildViewById(view, 2131362480);
                                                                                if (trial != null) {
                                                                                    missingId = 2131362588;
                                                                                    MaterialTextView txtPrivacy = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362588);
                                                                                    if (txtPrivacy != null) {
                                                                                        missingId = 2131362589;
                                                                                        ShapeableImageView v8 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362589);
                                                                                        if (v8 != null) {
                                                                                            missingId = 2131362590;
                                                                                            View txtPrivacyLayout = ViewFinder.findChildViewById(view, 2131362590);
                                                                                            if (txtPrivacyLayout != null) {
                                                                                                missingId = 2131362612;
                                                                                                ShapeableImageView v9 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362612);
                                                                                                if (v9 != null) {
                                                                                                    missingId = 2131362613;
                                                                                                    View itemLayout1 = ViewFinder.findChildViewById(view, 2131362613);
                                                                                                    if (itemLayout1 != null) {
                                                                                                        missingId = 2131362697;
                                                                                                        ShapeableImageView v10 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362697);
                                                                                                        if (v10 != null) {
                                                                                                            missingId = 2131362700;
                                                                                                            MaterialTextView itemText2 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362700);
                                                                                                            if (itemText2 != null) {
                                                                                                                missingId = 2131362701;
                                                                                                                View itemLayout2 = ViewFinder.findChildViewById(view, 2131362701);
                                                                                                                if (itemLayout2 != null) {
                                                                                                                    missingId = 2131362707;
                                                                                                                    ShapeableImageView itemIcon3 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362707);
                                                                                                                    if (itemIcon3 != null) {
                                                                                                                        missingId = 2131362708;
                                                                                                                        View itemLayout3 = ViewFinder.findChildViewById(view, 2131362708);
                                                                                                                        if (itemLayout3 != null) {
                                                                                                                            missingId = 2131362751;
                                                                                                                            ShapeableImageView itemIcon4 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362751);
                                                                                                                            if (itemIcon4 != null) {
                                                                                                                                missingId = 2131362754;
                                                                                                                                View itemLayout4 = ViewFinder.findChildViewById(view, 2131362754);
                                                                                                                                if (itemLayout4 != null) {
                                                                                                                                    missingId = 2131362761;
                                                                                                                                    ShapeableImageView itemIcon5 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362761);
                                                                                                                                    if (itemIcon5 != null) {
                                                                                                                                        missingId = 2131362762;
                                                                                                                                        MaterialTextView itemText5 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362762);
                                                                                                                                        if (itemText5 != null) {
                                                                                                                                            missingId = 2131362763;
                                                                                                                                            View itemLayout5 = ViewFinder.findChildViewById(view, 2131362763);
                                                                                                                                            if (itemLayout5 != null) {
                                                                                                                                                missingId = 2131362926;
                                                                                                                                                ShapeableImageView itemIcon6 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362926);
                                                                                                                                                if (itemIcon6 != null) {
                                                                                                                                                    missingId = 2131362927;
                                                                                                                                                    MaterialTextView itemText6 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362927);
                                                                                                                                                    if (itemText6 != null) {
                                                                                                                                                        missingId = 2131362928;
                                                                                                                                                        View itemLayout6 = ViewFinder.findChildViewById(view, 2131362928);
                                                                                                                                                        if (itemLayout6 != null) {
                                                                                                                                                            // The root cast expects the layout's top element to
                                                                                                                                                            // be a ConstraintLayout. Another root type throws
                                                                                                                                                            // ClassCastException.
                                                                                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                                                            // The binding is assigned only here, after every
                                                                                                                                                            // lookup has succeeded, so onViewCreated never sees
                                                                                                                                                            // one built from a partial layout.
                                                                                                                                                            this.binding = new dl((ConstraintLayout) view, aboutAppCard, backBtnArea, privacyLayout, privacyViewLayout, shareAppLayout, shareTxtLayout, supportLayout, titleTrialElement, trial, txtPrivacy, txtPrivacyLayout, itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5, itemLayout6);
                                                                                                                                                            return root;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failed id into its resource name so that the message names the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns a clone of the inflater bound to a new FragmentContextWrapper, so views inflated
     * through it resolve this fragment's Hilt context. Each call makes a fresh wrapper, separate
     * from contextWrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper wrapper = new FragmentContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    /**
     * Sets is_on_splash to true, which R sets back to false. It dismisses each dialog that was
     * already built, then drops the binding.
     */
    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        Analytics.screenName = "Settings Fragment";
        AdConfig.is_on_splash = true;
        LazyValue lazyDialog = this.dialogLazy;
        // Casting the value to ConfirmationDialog means the factory with code 4 must produce that
        // type, or this cast throws ClassCastException during teardown.
        if (lazyDialog.isInitialized()) {
            ConfirmationDialog dialog = (ConfirmationDialog) lazyDialog.getValue();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        // The same local is reused for the second lazy. The null check also covers a factory that
        // produced null.
        lazyDialog = this.progressDialogLazy;
        if (lazyDialog.isInitialized()) {
            ConnectionReportDialog reportDialog = (ConnectionReportDialog) lazyDialog.getValue();
            if (reportDialog != null) {
                reportDialog.dismiss();
            }
        }

        // After this, binding stays null until onCreateView succeeds again, and onViewCreated does
        // nothing to the views.
        this.binding = null;
    }

    /**
     * Dismisses only the report dialog. The confirmation dialog stays open until onDestroyView, and
     * only if it already exists.
     */
    @Override
    public final void onPause() {
        this.mCalled = true;
        // isInitialized is checked first, so a pause never creates a report dialog only to dismiss
        // it.
        LazyValue lazyDialog = this.progressDialogLazy;
        if (lazyDialog.isInitialized()) {
            ConnectionReportDialog reportDialog = (ConnectionReportDialog) lazyDialog.getValue();
            if (reportDialog != null) {
                reportDialog.dismiss();
            }
        }

    }

    /**
     * Runs on every resume, including returns from other screens. The name logged through Log2 is
     * a separate string from the Analytics.screenName value set in onDestroyView and R.
     */
    @Override
    public final void onResume() {
        this.mCalled = true;
        Log2.logScreen("SettingsFragments");
    }

    /**
     * Clears AdConfig.is_on_splash, which onDestroyView sets back to true, and resets the analytics
     * screen name each time this runs.
     */
    @Override
    public final void R() {
        Analytics.screenName = "Settings Fragment";
        AdConfig.is_on_splash = false;
        this.mCalled = true;
    }

    /**
     * When binding is null, no listener is attached, but SettingsAction code 0 is still registered
     * through Log2 below. The twelve SettingsClickListener instances use codes 0 through 11, each
     * once, and one view gets a DismissClickListener instead, so each row's behaviour is chosen by
     * its code.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        dl currentBinding = this.binding;
        if (currentBinding != null) {
            TextView privacyPolicy = (MaterialTextView) currentBinding.j;
            // Checks.checkNotNullExpressionValue stops here if that binding entry is null, before
            // the paint flags are read from it.
            Checks.checkNotNullExpressionValue(privacyPolicy, "privacyPolicy");
            // underline the privacy policy text
            privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            ((MaterialButton) currentBinding.b).setOnClickListener(new SettingsClickListener(this, 6));
            ((View) currentBinding.o).setOnClickListener(new SettingsClickListener(this, 10));
            ((View) currentBinding.q).setOnClickListener(new SettingsClickListener(this, 11));
            ((View) currentBinding.m).setOnClickListener(new SettingsClickListener(this, 0));
            ((View) currentBinding.d).setOnClickListener(new SettingsClickListener(this, 1));
            ((View) currentBinding.c).setOnClickListener(new DismissClickListener());
            ((View) currentBinding.g).setOnClickListener(new SettingsClickListener(this, 2));
            ((View) currentBinding.e).setOnClickListener(new SettingsClickListener(this, 3));
            ((View) currentBinding.p).setOnClickListener(new SettingsClickListener(this, 4));
            ((View) currentBinding.l).setOnClickListener(new SettingsClickListener(this, 5));
            ((View) currentBinding.k).setOnClickListener(new SettingsClickListener(this, 7));
            ((View) currentBinding.n).setOnClickListener(new SettingsClickListener(this, 8));
            ((View) currentBinding.i).setOnClickListener(new SettingsClickListener(this, 9));
        }

        // Registered on every onViewCreated call, whether or not binding was set.
        SettingsAction callback = new SettingsAction(this, 0);
        Log2.registerCallback(this, callback);
    }

    /**
     * Shows a titled confirmation dialog built by DialogBuilder. It does nothing when getActivity()
     * returns null, so the callback is then never invoked.
     */
    public final void showDialog(String textDialogue, boolean fromExit, ConfirmCallback callback) {
        // Without a host activity it returns before any string lookup or inflation, so no dialog
        // is built and callback is never invoked.
        FragmentActivity act = this.getActivity();
        if (act == null) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(act, "SettingsFragment");
        // The title comes from a string resource resolved through this fragment, which needs an
        // attached host. The null-activity check above makes sure there is one.
        String title = this.getString(2132017210);
        Checks.checkNotNullExpressionValue(title, "getString(...)");
        // The dialog content is inflated again on each call, so two dialogs never share view
        // objects.
        DialogBinding dialogBinding = DialogBinding.inflate(this.getLayoutInflater());
        // callback is wrapped in a DialogCallbackAction with code 6. textDialogue goes to six
        // DialogOptionAction instances with codes 6 through 11, and fromExit is passed along
        // unchanged. What each option does when chosen is decided in those action classes.
        DialogBuilder.show(builder, title, fromExit, new DialogCallbackAction(callback, 6), (ConstraintLayout) dialogBinding.root, new DialogOptionAction(textDialogue, 6), new DialogOptionAction(textDialogue, 7), new DialogOptionAction(textDialogue, 8), new DialogOptionAction(textDialogue, 9), new DialogOptionAction(textDialogue, 10), new DialogOptionAction(textDialogue, 11));
    }
}
