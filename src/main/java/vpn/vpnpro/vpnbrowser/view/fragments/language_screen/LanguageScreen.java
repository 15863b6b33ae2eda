/*
 * Shows a list of languages in a RecyclerView next to a native ad area, inside a fragment that
 * supplies its own Hilt component. The context wrapper and the component manager are each created
 * once per instance: getContext hands out the wrapper, and generatedComponent hands out the
 * component. Both onAttach overloads share a flag so the component lookup runs only once. The
 * adapter is created in onCreate, while binding exists only between onCreateView and
 * onDestroyView. onViewCreated uses the binding to set visibility, attach the adapter, start the
 * ad and register clicks. loadNativeAd either launches ShowAdBlock or fills fresh ad views through
 * NativeAdLoader.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.language_screen;

import intro.IntroBinding;

import splash.SplashBinding;

import components.GeneratedComponentHolder;

import checks.Checks;
import checks.Reflection;

import locations.LocationsViewModel;

import factories.ViewModelFactory;

import coroutines.CoroutineLauncher;

import language.LanguageAdapter;
import language.LanguageCallback;
import language.LanguageClickListener;
import language.LanguageScreenComponent;
import language.LanguageSelectListener;
import language.LoadAdBlock;
import language.ShowAdBlock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import logging.Log2;

import layouts.LanguageBinding;

import viewmodels.FragmentViewModels;

import settings.AppSettings;

import adlayout.AdLayoutBinding;

import nativeads.NativeAdLoader;

import preconditions.Preconditions;

import utils.ActivityUtils;

import viewfinder.ViewFinder;

import exitactions.EmptyCallback;

public final class LanguageScreen extends Fragment implements GeneratedComponentHolder {
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use below re-reads
     * it and checks for null.
     */
    public LanguageBinding binding;
    /**
     * volatile so that the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Set from ActivityUtils.isContextFixDisabled when the wrapper is built. getContext uses it to
     * decide whether to return the wrapper when the base context is null.
     */
    public boolean contextReady;
    public boolean injected = false;
    public boolean fromPrivacyFragment;
    public LanguageAdapter adapter;
    /**
     * Monitor used only by the double-checked creation in generatedComponent.
     */
    public final Object lock = new Object();
    /**
     * Obtained through FragmentViewModels.viewModels for LocationsViewModel, with three
     * ViewModelFactory instances numbered 27, 28 and 29, each holding this fragment. The result is
     * typed SplashBinding.
     */
    public final SplashBinding viewModel = FragmentViewModels.viewModels(this, Reflection.classOf(LocationsViewModel.class), new ViewModelFactory(27, this), new ViewModelFactory(28, this), new ViewModelFactory(29, this));
    public long lastActionTime;
    public LanguageModel languageModel;

    // Wraps the base context so Hilt can resolve the fragment's bindings
    public final void ensureContextWrapper() {
        // Built once per fragment instance. Later calls reuse the same wrapper, so getContext()
        // always hands out the same object.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            // Reads the unwrapped base context from super.getContext(), not the wrapper just
            // created.
            this.contextReady = ActivityUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists and its activity is not this one. Attaching the
        // same instance to a second activity is rejected.
        Preconditions.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads reach this point, so the flag keeps the component lookup to a
        // single run per instance.
        if (!this.injected) {
            // The flag is set before the lookup, so if generatedComponent throws, a later attach
            // does not retry it. The cast throws ClassCastException if the component is not a
            // LanguageScreenComponent.
            this.injected = true;
            ((LanguageScreenComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextReady is false. For example,
        // after detach with contextReady true, the wrapper built at the earlier attach is still
        // returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        // In the Fragment library, super.onAttach(Context) calls onAttach(Activity) when the host
        // has an activity, so the guarded block may already have run by the time this method
        // reaches its own check.
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((LanguageScreenComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here rather than in onViewCreated, so the same adapter and its state survive
        // view recreation and are simply reattached.
        this.adapter = new LanguageAdapter(new LanguageSelectListener(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework adds the returned root
        // to the container itself.
        View inflate = layoutInflater.inflate(2131558530, viewGroup, false);
        int missingId = 2131361981;
        // Nested lookups in the same pattern: missingId is updated before each find, so the throw
        // at the end names the first view that is absent.
        MaterialButton materialButton = (MaterialButton) ViewFinder.find(inflate, 2131361981);
        if (materialButton != null) {
            missingId = 2131362195;
            MaterialButton materialButton2 = (MaterialButton) ViewFinder.find(inflate, 2131362195);
            if (materialButton2 != null) {
                missingId = 2131362196;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(inflate, 2131362196);
                if (shapeableImageView != null) {
                    missingId = 2131362267;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.find(inflate, 2131362267);
                    if (frameLayout != null) {
                        missingId = 2131362425;
                        View languageFooter = ViewFinder.find(inflate, 2131362425);
                        if (languageFooter != null) {
                            missingId = 2131362627;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, 2131362627);
                            if (recyclerView != null) {
                                missingId = 2131362711;
                                View adLayoutView = ViewFinder.find(inflate, 2131362711);
                                if (adLayoutView != null) {
                                    // The ad area is an included layout, so it is bound as its own
                                    // AdLayoutBinding before being stored in the LanguageBinding.
                                    AdLayoutBinding bind = AdLayoutBinding.bind(adLayoutView);
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's top-level element must be one.
                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                    this.binding = new LanguageBinding(root, materialButton, materialButton2, shapeableImageView, frameLayout, languageFooter, recyclerView, bind);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        LanguageBinding languageBinding = this.binding;
        if (languageBinding != null) {
            // Removes every child from the root before the binding is dropped.
            ViewGroup root = (ConstraintLayout) languageBinding.root;
            if (root != null) {
                root.removeAllViews();
            }
        }
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Layouts inflated from this inflater see the fragment's context wrapper as their context,
        // matching what getContext() returns.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        // Logs the screen name on every resume, including returns from other screens.
        Log2.logScreen("LanguageScreen");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        LanguageBinding languageBinding = this.binding;
        if (languageBinding != null) {
            View languageButton = (MaterialButton) languageBinding.languageButton;
            if (languageButton != null) {
                // The language button and the flag image always take opposite visibility, chosen
                // by isTablet.
                languageButton.setVisibility(!AppSettings.isTablet ? View.VISIBLE : View.GONE);
            }
        }
        LanguageBinding languageBinding2 = this.binding;
        if (languageBinding2 != null) {
            View flagImage = (ShapeableImageView) languageBinding2.flagImage;
            if (flagImage != null) {
                flagImage.setVisibility(AppSettings.isTablet ? View.VISIBLE : View.GONE);
            }
        }
        // Read straight from mArguments. With no arguments the flag is false, so the back button
        // is shown.
        BaseBundle arguments = this.mArguments;
        boolean fromPrivacyFragment;
        if (arguments != null) {
            fromPrivacyFragment = arguments.getBoolean("isFromPrivacyFragment");
        } else {
            fromPrivacyFragment = false;
        }
        this.fromPrivacyFragment = fromPrivacyFragment;
        // Opened from the privacy fragment, the back button is hidden. Otherwise it is made
        // visible, so a recreated view always gets an explicit state.
        if (fromPrivacyFragment) {
            LanguageBinding languageBinding3 = this.binding;
            if (languageBinding3 != null) {
                View backButton = (MaterialButton) languageBinding3.backButton;
                if (backButton != null) {
                    backButton.setVisibility(View.GONE);
                }
            }
        } else {
            LanguageBinding languageBinding4 = this.binding;
            if (languageBinding4 != null) {
                View backButton = (MaterialButton) languageBinding4.backButton;
                if (backButton != null) {
                    backButton.setVisibility(View.VISIBLE);
                }
            }
        }
        LanguageBinding languageBinding5 = this.binding;
        if (languageBinding5 != null) {
            RecyclerView languageList = (RecyclerView) languageBinding5.languageList;
            if (languageList != null) {
                // The adapter from onCreate is set again each time a new view is created, so the
                // list keeps the same adapter instance.
                languageList.setAdapter(this.adapter);
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A fresh ad view is inflated from the activity for each onViewCreated and handed to
            // showNativeAd together with the container and the ad layout root.
            NativeAdView root = (NativeAdView) IntroBinding.inflate(LayoutInflater.from(activity)).root;
            Checks.checkNotNullExpressionValue(root, "getRoot(...)");
            LanguageBinding languageBinding6 = this.binding;
            // These early returns leave onViewCreated completely. The ad load, runWhenReady and all
            // three click listeners below are skipped too. A null activity only skips the
            // showNativeAd call.
            if (languageBinding6 == null) {
                return;
            }
            FrameLayout frameLayout = (FrameLayout) languageBinding6.nativeAdContainer;
            if (frameLayout == null) {
                return;
            }
            AdLayoutBinding adLayout = (AdLayoutBinding) languageBinding6.adLayout;
            if (adLayout == null) {
                return;
            }
            ConstraintLayout adRoot = adLayout.root;
            if (adRoot == null) {
                return;
            }
            // Passes AppSettings.nativeAdEnabled and three LanguageCallback instances, numbered 0,
            // 2 and 3, each holding this fragment.
            AppSettings.showNativeAd(activity, true, root, frameLayout, adRoot, AppSettings.nativeAdEnabled, new LanguageCallback(this, 0), new LanguageCallback(this, 2), new LanguageCallback(this, 3));
        }
        // Launches LoadAdBlock through CoroutineLauncher with the scope from O_2.f(this). It runs
        // whether or not an activity was present above.
        CoroutineLauncher.launch(O_2.f(this), null, new LoadAdBlock(this, null), 3);
        // LanguageCallback index 4 is queued through Log2.runWhenReady after the ad coroutine has
        // been launched.
        Log2.runWhenReady(this, new LanguageCallback(this, 4));
        LanguageBinding languageBinding7 = this.binding;
        if (languageBinding7 != null) {
            View languageButton = (MaterialButton) languageBinding7.languageButton;
            if (languageButton != null) {
                // LanguageClickListener indices 0, 1 and 2 go to the language button, the flag
                // image and the back button. A view hidden earlier still gets its listener.
                languageButton.setOnClickListener(new LanguageClickListener(this, 0));
            }
        }
        LanguageBinding languageBinding8 = this.binding;
        if (languageBinding8 != null) {
            View flagImage = (ShapeableImageView) languageBinding8.flagImage;
            if (flagImage != null) {
                flagImage.setOnClickListener(new LanguageClickListener(this, 1));
            }
        }
        LanguageBinding languageBinding9 = this.binding;
        if (languageBinding9 != null) {
            View backButton = (MaterialButton) languageBinding9.backButton;
            if (backButton != null) {
                backButton.setOnClickListener(new LanguageClickListener(this, 2));
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test skips the lock once the manager exists, and
        // the second test inside the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the same manager's generatedComponent(), so all callers get the
        // component that manager provides.
        return this.componentManager.generatedComponent();
    }

    public final void loadNativeAd() {
        // When w_2.s returns true for "language_native", only ShowAdBlock is launched, and the
        // container's visibility is left as it is.
        if (androidx.activity.w_2.s("language_native")) {
            CoroutineLauncher.launch(O_2.f(this), null, new ShowAdBlock(this, null), 3);
            return;
        }
        LanguageBinding languageBinding = this.binding;
        if (languageBinding != null) {
            View nativeAdContainer = (FrameLayout) languageBinding.nativeAdContainer;
            if (nativeAdContainer != null) {
                // The container is made visible before the load starts, so it is shown even if
                // activity or application turns out to be null below.
                nativeAdContainer.setVisibility(View.VISIBLE);
            }
        }
        // Uses the fragment's layout inflater, which comes from onGetLayoutInflater with the
        // wrapped context. It is inflated before the activity check, so with no activity these
        // views are simply not used.
        IntroBinding adViews = IntroBinding.inflate(getLayoutInflater());
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                NativeAdLoader loader = new NativeAdLoader(application, "LanguageFragment");
                String adText = getString(2132017627);
                Checks.checkNotNullExpressionValue(adText, "getString(...)");
                // NativeAdLoader.show gets the ad views plus LanguageCallback 5, 6 and 1 and
                // EmptyCallback 2 and 3. The callbacks hold this fragment.
                boolean nativeAdEnabled = AppSettings.nativeAdEnabled;
                LanguageBinding languageBinding2 = this.binding;
                // Binding may have been cleared by onDestroyView while the load was pending. A null
                // container is then passed on unchanged.
                FrameLayout container = languageBinding2 != null ? (FrameLayout) languageBinding2.nativeAdContainer : null;
                // 1024 marks the parameters left at their defaults
                NativeAdLoader.show(loader, adText, nativeAdEnabled, container, (NativeAdView) adViews.root, (ImageFilterView) adViews.adIcon, (TextView) adViews.adHeadline, (TextView) adViews.adBody, (MaterialButton) adViews.adCallToAction, (MediaView) adViews.mediaView, new LanguageCallback(this, 5), new LanguageCallback(this, 6), new LanguageCallback(this, 1), new EmptyCallback(2), new EmptyCallback(3), 1024);
            }
        }
    }
}
