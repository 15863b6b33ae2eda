/*
 * Shows the subscription screen and connects it to billing. Each onAttach overload builds the Hilt
 * context wrapper once and takes SharedPreferences from the generated component. onCreate then
 * builds a PurchaseHelper with an empty in-app list, the two period strings and this fragment as
 * the callback target. onCreateView requires every child view before it stores the binding, and
 * onViewCreated wires the clicks and fills the price texts from the stored "monthlyPrice" and
 * "yearlyPrice" strings. Billing and product callbacks are posted to the UI thread through the
 * host activity. sharedPref must be set by onAttach before onViewCreated or updatePriceDescription
 * reads it, or getSharedPref throws.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.premium;

import products.ProductsRunnable;

import components.GeneratedComponentHolder;

import billing.PurchaseCallbacks;

import premiumui.PremiumComponent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.legacy.widget.Space;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import analytics.Analytics;

import runtime.Checks;

import results.ResultCallback;

import uitasks.UiRunnable;

import contextfix.ActivityUtils;

import bindings.ChooseServerBinding;

import premiumui.PremiumAction;
import premiumui.PremiumClickListener;

import guards.Preconditions;

import logging.Log2;

import views.ViewFinder;

import purchases.PurchaseHelper;

import dao.AddAppsShortCutsDao;

import common.AdConfig;
import common.ListUtils;

import di.AppEntryPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Subscription screen offering a monthly and a yearly period. It receives billing callbacks
 * through PurchaseCallbacks and exposes a Hilt component through GeneratedComponentHolder. Any
 * field read from shared preferences requires that onAttach has run first.
 */
public final class PremiumFragment extends Fragment implements PurchaseCallbacks, GeneratedComponentHolder {

    /**
     * generatedComponent creates this lazily under componentManagerLock. It is volatile so that a
     * thread seeing a non-null value outside the lock also sees a fully built manager, which the
     * double-checked lock relies on.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager. Reads outside the synchronized block rely on
     * the volatile field instead.
     */
    public final Object componentManagerLock = new Object();

    /**
     * One-time injection flag shared by the two onAttach overloads. Whichever runs first fetches
     * sharedPref, and the other skips the lookup.
     */
    public boolean injected = false;

    /**
     * Created once by initializeComponentContext and then kept. onAttach refuses a later attach to
     * an activity other than the one this wrapper resolves to.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Computed together with contextWrapper. When true, getContext returns the wrapper even after
     * the base context has become null.
     */
    public boolean disableGetContextFix;

    /**
     * Assigned in onCreate only when getActivity() is non-null, and stays null if onCreate
     * returned early.
     */
    public PurchaseHelper purchaseHelper;

    /**
     * Set only by a successful onCreateView and cleared in onDestroyView. onViewCreated and
     * updatePriceDescription skip their view work while it is null.
     */
    public ChooseServerBinding binding;

    /**
     * The two period strings go to PurchaseHelper in onCreate, with monthly first and yearly
     * second.
     */
    public final String yearlyPeriod = "yearly";

    public final String monthlyPeriod = "monthly";

    /**
     * Filled by whichever onAttach overload runs first, and read through getSharedPref, which
     * refuses to return it while it is still null.
     */
    public SharedPreferences sharedPref;

    public boolean defaultYearly = true;

    /**
     * The public no-argument constructor lets the fragment framework recreate this fragment, for
     * example after a configuration change.
     */
    public PremiumFragment() {
        super();
    }

    /**
     * May be called off the main thread, so the update is posted to the UI thread. It is dropped
     * when getActivity() returns null.
     */
    @Override
    public final void onBillingUpdated() {
        // The activity is read once into a local, so the null check and the post use the same
        // object even if the fragment detaches in between.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiRunnable(4, this));
        }
    }

    /**
     * The first null check skips the lock on the common path. The second check, inside the lock,
     * stops two racing threads from both creating a manager. Every call then delegates to that
     * single manager.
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
     * This legacy overload sets mCalled itself and then asks Preconditions.check to confirm that
     * an existing wrapper resolves to this same activity. On a first attach contextWrapper is
     * null, so the check passes whatever the activity is. On a later attach to a different
     * activity it fails with the given message.
     */
    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        FragmentContextWrapper wrapper = this.contextWrapper;
        Preconditions.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to PremiumComponent and then to AppEntryPoint to reach the
            // singleton SharedPreferences provider. A component of any other type throws
            // ClassCastException here.
            SharedPreferences sharedPrefs = (SharedPreferences) ((AppEntryPoint) ((PremiumComponent) generatedComponent())).singletonComponent.sharedPreferencesProvider.get();
            this.sharedPref = sharedPrefs;
        }
    }

    /**
     * The superclass runs first, then the same idempotent wrapper setup and one-time injection as
     * the other onAttach. Running both overloads on one instance injects only once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SharedPreferences sharedPrefs = (SharedPreferences) ((AppEntryPoint) ((PremiumComponent) generatedComponent())).singletonComponent.sharedPreferencesProvider.get();
            this.sharedPref = sharedPrefs;
        }
    }

    /**
     * Only the first call, made while contextWrapper is null, builds the wrapper around the
     * current base context and records disableGetContextFix from it. Later calls change nothing,
     * so the wrapper keeps its first base context.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = ActivityUtils.shouldDisableGetContextFix(super.getContext());
        }

    }

    /**
     * Before the first attach the base context is null and disableGetContextFix is still false, so
     * null is returned without building a wrapper. Once a base context exists, the wrapper is
     * built if needed and returned in place of the base context.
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
     * Sets the global Analytics.screenName and clears AdConfig.is_on_splash, which onDestroyView
     * sets back to true. If getActivity() returns null, the method returns before purchaseHelper
     * is created, and the field then stays null for this instance.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.screenName = "Premium Fragment";
        AdConfig.is_on_splash = false;
        // The in-app list is left empty, so only the two subscription periods are handed to
        // PurchaseHelper.
        List inApList = new ArrayList();
        String[] periods = new String[]{this.monthlyPeriod, this.yearlyPeriod};
        List subsList = ListUtils.arrayListOf(periods);
        Log2.prepare();
        FragmentActivity act = this.getActivity();
        if (act == null) {
            return;
        }

        this.purchaseHelper = new PurchaseHelper(act, inApList, subsList, this);
    }

    /**
     * Inflates without attaching to the container, then looks up each required child in a fixed
     * order. Any null lookup skips the rest of the nesting and reaches the throw at the end. The
     * binding is stored and the root returned only when every lookup succeeds, so binding is never
     * built from a partial layout.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558531, container, false);
        // Every view of the layout must exist; the id of the first missing one is reported below.
        int missingId = 2131362090;
        MaterialButton backBtn = (MaterialButton) ViewFinder.findChildViewById(view, 2131362090);
        if (backBtn != null) {
            missingId = 2131362422;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, 2131362422);
            if (scrollView != null) {
                missingId = 2131362475;
                View backBtnArea = ViewFinder.findChildViewById(view, 2131362475);
                if (backBtnArea != null) {
                    missingId = 2131362476;
                    MaterialTextView callForPrice = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362476);
                    if (callForPrice != null) {
                        missingId = 2131362477;
                        MaterialTextView checkPrice = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362477);
                        if (checkPrice != null) {
                            missingId = 2131362478;
                            MaterialTextView checkPriceDesc = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362478);
                            if (checkPriceDesc != null) {
                                missingId = 2131362573;
                                MaterialTextView headerText = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362573);
                                if (headerText != null) {
                                    missingId = 2131362574;
                                    MaterialTextView headerText1 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362574);
                                    if (headerText1 != null) {
                                        missingId = 2131362598;
                                        MaterialTextView monthlyText = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362598);
                                        if (monthlyText != null) {
                                            missingId = 2131362599;
                                            MaterialTextView monthlyText1 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362599);
                                            if (monthlyText1 != null) {
                                                missingId = 2131362600;
                                                MaterialTextView monthlyText2 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362600);
                                                if (monthlyText2 != null) {
                                                    missingId = 2131362601;
                                                    MaterialTextView monthlyText3 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362601);
                                                    if (monthlyText3 != null) {
                                                        missingId = 2131362633;
                                                        MaterialButton okBtn = (MaterialButton) ViewFinder.findChildViewById(view, 2131362633);
                                                        if (okBtn != null) {
                                                            missingId = 2131362778;
                                                            View termsAndServices = ViewFinder.findChildViewById(view, 2131362778);
                                                            if (termsAndServices != null) {
                                                                missingId = 2131362779;
                                                                MaterialTextView titlePremium = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362779);
                                                                if (titlePremium != null) {
                                                                    missingId = 2131362837;
                                                                    ShapeableImageView v1 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362837);
                                                                    if (v1 != null) {
                                                                        missingId = 2131362838;
                                                                        ShapeableImageView v2 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362838);
                                                                        if (v2 != null) {
                                                                            missingId = 2131362839;
                                                                            ShapeableImageView v3 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362839);
                                                                            if (v3 != null) {
                                                                                missingId = 2131362843;
                                                                                MaterialTextView privacyPolicy = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362843);
                                                                                if (privacyPolicy != null) {
                                                                                    missingId = 2131362853;
                                                                                    ShapeableImageView v4 = (ShapeableImageView) ViewFinder.findChildViewById(view, 2131362853);
                                                                                    if (v4 != null) {
                                                                                        missingId = 2131362855;
                                                                                        Space v5 = (Space) ViewFinder.findChildViewById(view, 2131362855);
                                                                                        if (v5 != null) {
                                                                                            missingId = 2131362948;
                                                                                            View v10 = ViewFinder.findChildViewById(view, 2131362948);
                                                                                            if (v10 != null) {
                                                                                                missingId = 2131362949;
                                                                                                MaterialTextView v11 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362949);
                                                                                                if (v11 != null) {
                                                                                                    missingId = 2131362950;
                                                                                                    MaterialTextView v12 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362950);
                                                                                                    if (v12 != null) {
                                                                                                        missingId = 2131362951;
                                                                                                        MaterialTextView v13 = (MaterialTextView) ViewFinder.findChildViewById(view, 2131362951);
                                                                                                        if (v13 != null) {
                                                                                                            // The cast assumes the layout's top element is a
                                                                                                            // ConstraintLayout. Any other root type throws
                                                                                                            // ClassCastException here.
                                                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                                                            // Only some of the found views are passed to the
                                                                                                            // binding. The others are looked up only so that a
                                                                                                            // layout missing them fails right away.
                                                                                                            this.binding = new ChooseServerBinding((ConstraintLayout) view, backBtn, backBtnArea, callForPrice, monthlyText, okBtn, termsAndServices, titlePremium, v10, v11);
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

        // missingId holds the id of the lookup that failed. For example, if the first view is
        // found but the second is not, missingId was last set to the second id. getResourceName
        // turns that id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clones the inflater into a new FragmentContextWrapper so that views inflated through it see
     * this fragment's Hilt context. Each call makes its own wrapper, separate from contextWrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper wrapper = new FragmentContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    /**
     * Sets AdConfig.is_on_splash back to true, reversing onCreate, and drops the binding so that
     * no destroyed view is kept. After this, updatePriceDescription does nothing until a new view
     * is created.
     */
    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        Analytics.screenName = "Premium Fragment";
        AdConfig.is_on_splash = true;
        this.binding = null;
    }

    /**
     * Logs the screen on every resume, including returns from the background, and not only on the
     * first display.
     */
    @Override
    public final void onResume() {
        this.mCalled = true;
        Log2.logScreen("PremiumFragment");
    }

    /**
     * Every step that touches a view is skipped when binding is null, but the callback at the end
     * is still registered. The price texts are read through getSharedPref, so onAttach must have
     * injected sharedPref by now. When a key is absent, the default that getString is given is
     * shown.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        ChooseServerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ((MaterialTextView) currentBinding.titleText).setSelected(true);
            PremiumClickListener backListener = new PremiumClickListener(this, 0);
            ((MaterialButton) currentBinding.backBtn).setOnClickListener(backListener);
            MaterialButton restoreBtn = (MaterialButton) currentBinding.restoreBtn;
            Checks.checkNotNullExpressionValue(restoreBtn, "restoreBtn");
            // The restore and start-trial buttons get their handlers through debounceClick with a
            // 1500 ms window. The back button and the two period layouts use plain listeners, with
            // PremiumClickListener codes 0, 1 and 2.
            AddAppsShortCutsDao.debounceClick(restoreBtn, 1500L, new PremiumAction(this, 0));
            ((View) currentBinding.monthlyLayout).setOnClickListener(new PremiumClickListener(this, 1));
            ((View) currentBinding.yearlyLayout).setOnClickListener(new PremiumClickListener(this, 2));
            View startTrialBtn = (View) currentBinding.startTrialBtn;
            Checks.checkNotNullExpressionValue(startTrialBtn, "startTrialBtn");
            AddAppsShortCutsDao.debounceClick(startTrialBtn, 1500L, new PremiumAction(this, 1));
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            TextView monthlyPrice = (MaterialTextView) currentBinding.monthlyPriceText;
            if (monthlyPrice != null) {
                monthlyPrice.setText(String.valueOf(this.getSharedPref().getString("monthlyPrice", "")));
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            TextView yearlyPrice = (MaterialTextView) currentBinding.yearlyPriceText;
            if (yearlyPrice != null) {
                yearlyPrice.setText(String.valueOf(this.getSharedPref().getString("yearlyPrice", "")));
            }
        }

        // ResultCallback is created with code 6 and this fragment and registered through Log2 each
        // time a view is created.
        ResultCallback callback = new ResultCallback(6, this);
        Log2.registerCallback(this, callback);
    }

    /**
     * Formats the description string resource with the stored monthly price as the first argument
     * and the yearly price as the second, from the same keys that onViewCreated reads. It does
     * nothing without a binding or description view. It throws through getSharedPref if sharedPref
     * was never injected.
     */
    public final void updatePriceDescription() {
        ChooseServerBinding currentBinding = this.binding;
        if (currentBinding != null) {
            MaterialTextView description = (MaterialTextView) currentBinding.descriptionText;
            if (description != null) {
                String text = description.getContext().getString(2132017242, String.valueOf(this.getSharedPref().getString("monthlyPrice", "")), String.valueOf(this.getSharedPref().getString("yearlyPrice", "")));
                description.setText(text);
            }
        }

    }

    /**
     * Same pattern as onBillingUpdated: the list is handed to the UI thread, and it is discarded
     * when getActivity() returns null.
     */
    @Override
    public final void onProductsLoaded(List items) {
        Activity activity = this.getActivity();
        if (activity != null) {
            // The list is passed on as received. ProductsRunnable, with code 10, decides what
            // happens to it on the UI thread.
            ProductsRunnable runnable = new ProductsRunnable(items, 10, this);
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Returns the injected preferences, or else calls Checks.throwUninitialized. If that call
     * returns, the throw null below still ends the method with NullPointerException, so null is
     * never returned.
     */
    public final SharedPreferences getSharedPref() {
        SharedPreferences preferences = this.sharedPref;
        if (preferences != null) {
            return preferences;
        } else {
            Checks.throwUninitialized("sharedPref");
            throw null;
        }
    }
}
