/*
 * Shows a connection report screen: it inflates a ConnectionReportBinding, fills the server title,
 * subtitle and image from the LocationsViewModel's selectedVpnConfig, and shows or hides a rating
 * group based on a SharedPreferences flag. Hilt-style members give the fragment a wrapped context
 * and inject pref on the first onAttach, so pref must be set before onResume reads it through
 * getPref. The binding field exists only between onCreateView and onDestroyView, which is why
 * every use of it checks for null first. The dialog is created lazily and is dismissed on pause
 * and on view destruction only if it was ever created.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.connection_report;

import binding.SplashBinding;

import hilt.GeneratedComponentHolder;

import intrinsics.Checks;
import intrinsics.Reflection;

import viewmodel.LocationsViewModel;

import utils.ActivityUtils;

import dialogs.ConnectionReportDialog;

import callbacks.ViewModelFactory;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;

import reportui.ClickCallback;
import reportui.FragmentCallback;
import reportui.ReportCoroutine;
import reportui.ReportCoroutineStart;
import reportui.ReportEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleScopes;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.ConnectionReportBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import checks.StateChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import images.ImagePaths;

import logging.Log2;

import views.ViewFinder;

import viewmodels.FragmentViewModels;

import lazy.LazyValue;

import di.AppEntryPoint;

import vpn.vpnpro.vpnbrowser.data.models.SelectedVpnConfig;

public final class ConnectionReportFragment extends Fragment implements GeneratedComponentHolder {

    /**
     * Assigned once, by whichever onAttach overload runs first; getPref throws if it is read
     * before that.
     */
    public SharedPreferences pref;

    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager that another thread
     * fully built under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Recorded from ActivityUtils.isActivityValid when the wrapper is first built; getContext
     * checks it to decide whether a null base context should yield null.
     */
    public boolean disableGetContext;
    /**
     * Both onAttach overloads can run for one attach, so this flag limits the preference lookup to
     * a single call.
     */
    public boolean injected;
    /**
     * Non-null only from onCreateView until onDestroyView clears it; coroutines and observers
     * started here must treat null as "view gone".
     */
    public ConnectionReportBinding binding;
    /**
     * Built lazily by ensureContextWrapper and then reused, so all callers get the same wrapper
     * instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    /**
     * getValue resolves the LocationsViewModel on first use; onViewCreated reads its
     * selectedVpnConfig to fill the server header.
     */
    public final SplashBinding viewModel$delegate = FragmentViewModels.viewModels(
            this, Reflection.kClassOf(LocationsViewModel.class),
            new ViewModelFactory(21, this),
            new ViewModelFactory(22, this),
            new ViewModelFactory(23, this));

    /**
     * Lazy, so the dialog is built on first getValue; the dismissal paths check isInitialized
     * first so they never build a dialog only to dismiss it.
     */
    public final LazyValue dialog$delegate = new LazyValue(new FragmentCallback(this, 0));

    public ConnectionReportFragment() {
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A first attach passes because the wrapper is still null; a later attach must come from
        // the same activity as the existing wrapper, otherwise the check fails with the message
        // given.
        StateChecks.check(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs on the first attach only; later attaches keep the same pref.
        if (!this.injected) {
            this.injected = true;
            this.pref = (SharedPreferences) ((AppEntryPoint) (ReportEntryPoint) generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // Same injection as the Activity overload, but without the check that the activity has not
        // changed.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            this.pref = (SharedPreferences) ((AppEntryPoint) (ReportEntryPoint) generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts ReportCoroutineStart on a scope built from the main dispatcher, not on the
        // lifecycleScope that onViewCreated uses.
        CoroutineLauncher.launch(CoroutineLauncher.withDispatcher(AppDispatchers.main), null, new ReportCoroutineStart(this, null), 3);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkNotNullParameter(layoutInflater, "inflater");
        // Every lookup below sets i to the ID it is about to find, so when a lookup returns null,
        // i still names the missing view for the exception at the end.
        View viewInflate = layoutInflater.inflate(2131558524, viewGroup, false);
        int i = 2131361981;
        MaterialButton materialButton = (MaterialButton) ViewFinder.find(viewInflate, 2131361981);
        if (materialButton != null) {
            i = 2131362134;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(viewInflate, 2131362134);
            if (shapeableImageView != null) {
                i = 2131362136;
                MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(viewInflate, 2131362136);
                if (materialTextView != null) {
                    i = 2131362150;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.find(viewInflate, 2131362150);
                    if (materialTextView2 != null) {
                        i = 2131362212;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewFinder.find(viewInflate, 2131362212);
                        if (materialTextView3 != null) {
                            i = 2131362312;
                            // This view and the other views tested without being assigned are only
                            // checked for presence; they are not stored in the binding.
                            if (((ShapeableImageView) ViewFinder.find(viewInflate, 2131362312)) != null) {
                                i = 2131362313;
                                if (((ShapeableImageView) ViewFinder.find(viewInflate, 2131362313)) != null) {
                                    i = 2131362314;
                                    if (((ShapeableImageView) ViewFinder.find(viewInflate, 2131362314)) != null) {
                                        i = 2131362349;
                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewFinder.find(viewInflate, 2131362349);
                                        if (materialTextView4 != null) {
                                            i = 2131362425;
                                            View viewFind = ViewFinder.find(viewInflate, 2131362425);
                                            if (viewFind != null) {
                                                i = 2131362467;
                                                View viewFind2 = ViewFinder.find(viewInflate, 2131362467);
                                                if (viewFind2 != null) {
                                                    i = 2131362616;
                                                    if (((LottieAnimationView) ViewFinder.find(viewInflate, 2131362616)) != null) {
                                                        i = 2131362618;
                                                        MaterialTextView materialTextView5 = (MaterialTextView) ViewFinder.find(viewInflate, 2131362618);
                                                        if (materialTextView5 != null) {
                                                            i = 2131362620;
                                                            Group group = (Group) ViewFinder.find(viewInflate, 2131362620);
                                                            if (group != null) {
                                                                i = 2131362621;
                                                                if (((MaterialTextView) ViewFinder.find(viewInflate, 2131362621)) != null) {
                                                                    i = 2131362623;
                                                                    View viewFind3 = ViewFinder.find(viewInflate, 2131362623);
                                                                    if (viewFind3 != null) {
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                        // The root is stored as the binding's first argument
                                                                        // and also returned, so the fragment's view is the
                                                                        // same ConstraintLayout the binding wraps.
                                                                        this.binding = new ConnectionReportBinding(constraintLayout, materialButton, shapeableImageView, materialTextView, materialTextView2, materialTextView3, materialTextView4, viewFind, viewFind2, materialTextView5, group, viewFind3);
                                                                        return constraintLayout;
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
        // Reached only when a lookup returned null; for example, if the button lookup fails, i is
        // still its ID, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The dialog is dismissed before binding is cleared, and only if it was ever created.
        LazyValue lazyValue = this.dialog$delegate;
        if (lazyValue.isInitialized()) {
            ConnectionReportDialog connectionReportDialog = (ConnectionReportDialog) lazyValue.getValue();
            if (connectionReportDialog != null) {
                connectionReportDialog.dismiss();
            }
        }
        // mCalled is the flag the Fragment machinery checks after each lifecycle callback; setting
        // it here meets that check without calling super.
        this.mCalled = true;
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this cloned inflater see a context wrapper tied to this fragment
        // instead of the plain context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * This does nothing once the wrapper exists. It calls super.getContext rather than getContext,
     * because the overridden getContext itself calls this method.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            disableGetContext = ActivityUtils.isActivityValid(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids taking the lock after the first call,
        // and the locked recheck ensures only one FragmentComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final SharedPreferences getPref() {
        SharedPreferences sharedPreferences = this.pref;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // A null pref here means no onAttach has run yet, so the error is reported as an
        // uninitialized property named pref.
        Checks.throwUninitialized("pref");
        throw null;
    }

    @Override
    public final Context getContext() {
        // This returns null only when the base context is null and disableGetContext is false. In
        // every other case it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onPause() {
        this.mCalled = true;
        // The dialog is dismissed whenever the screen pauses, so it is not left showing over
        // another screen.
        LazyValue lazyValue = this.dialog$delegate;
        if (lazyValue.isInitialized()) {
            ConnectionReportDialog connectionReportDialog = (ConnectionReportDialog) lazyValue.getValue();
            if (connectionReportDialog != null) {
                connectionReportDialog.dismiss();
            }
        }
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        // Visibility is recomputed on every resume, so a flag set while the screen was in the
        // background takes effect when the user returns; a true flag hides the group and false
        // shows it.
        Log2.logScreen("ConnectionReportFragment");
        // The preference defaults to false, so the rating group stays visible until it is set.
        if (getPref().getBoolean("connectionReportScreenRatingCalled", false)) {
            // If the view is already gone, the flag is still read, but no visibility change is
            // made.
            ConnectionReportBinding reportBinding = this.binding;
            if (reportBinding != null) {
                Group group = (Group) reportBinding.ratingGroup;
                if (group != null) {
                    group.setVisibility(View.GONE);
                }
            }
        } else {
            ConnectionReportBinding reportBinding2 = this.binding;
            if (reportBinding2 != null) {
                Group group2 = (Group) reportBinding2.ratingGroup;
                if (group2 != null) {
                    group2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        Bundle bundle = this.mArguments;
        if (bundle != null) {
            bundle.getLong("duration");
        }
        Bundle bundle2 = this.mArguments;
        if (bundle2 != null) {
            bundle2.getString("downloadedDataUsed");
        }
        // The server header is filled only when a config is selected; with no config, the title,
        // subtitle and image keep their layout defaults.
        SelectedVpnConfig config = ((LocationsViewModel) this.viewModel$delegate.getValue()).selectedVpnConfig;
        if (config != null) {
            ConnectionReportBinding reportBinding = this.binding;
            if (reportBinding != null) {
                MaterialTextView materialTextView = (MaterialTextView) reportBinding.serverTitle;
                if (materialTextView != null) {
                    // A TextView with marquee ellipsizing scrolls only while it is selected, so
                    // the long server title is set as selected before its text is assigned.
                    materialTextView.setSelected(true);
                    materialTextView.setText(config.getServer().title);
                }
            }
            ConnectionReportBinding reportBinding2 = this.binding;
            if (reportBinding2 != null) {
                TextView textView = (MaterialTextView) reportBinding2.serverSubtitle;
                if (textView != null) {
                    textView.setText(config.getServer().subtitle);
                }
            }
            ConnectionReportBinding reportBinding3 = this.binding;
            if (reportBinding3 != null) {
                View imageView = (ShapeableImageView) reportBinding3.serverImage;
                if (imageView != null) {
                    Context context = imageView.getContext();
                    if (context != null) {
                        // The Glide request manager is bound to the image view's own context;
                        // nothing is loaded when the server has no imagePath.
                        RequestManager requestManager = Glide.getRetriever(context).get(context);
                        String imagePath = config.getServer().imagePath;
                        if (imagePath != null) {
                            // The stored imagePath goes through ImagePaths.resolve before loading,
                            // and the binding is checked again before the request targets
                            // serverImage.
                            RequestBuilder requestBuilder = requestManager.load(ImagePaths.resolve(imagePath));
                            ConnectionReportBinding reportBinding4 = this.binding;
                            if (reportBinding4 != null) {
                                ShapeableImageView shapeableImageView = (ShapeableImageView) reportBinding4.serverImage;
                                if (shapeableImageView != null) {
                                    requestBuilder.into(shapeableImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // ReportCoroutine runs in the fragment's lifecycleScope and starts only after the header
        // has been filled.
        CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), null, new ReportCoroutine(this, null), 3);
        ConnectionReportBinding reportBinding = this.binding;
        // statusText is also selected so it can scroll; the action button and the rate view get
        // ClickCallback instances with indexes 0 and 1.
        if (reportBinding != null) {
            ((MaterialTextView) reportBinding.statusText).setSelected(true);
            ((MaterialButton) reportBinding.actionButton).setOnClickListener(new ClickCallback(this, 0));
            ((View) reportBinding.rateAction).setOnClickListener(new ClickCallback(this, 1));
        }
        // The observer uses FragmentCallback index 1; the dialog delegate uses index 0 of the same
        // class.
        Log2.observe(this, new FragmentCallback(this, 1));
    }
}
