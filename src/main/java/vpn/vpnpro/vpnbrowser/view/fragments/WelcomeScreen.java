/*
 * Builds a welcome screen: it inflates a layout, checks that each required child view exists,
 * wraps them in a SplashBinding, and in onViewCreated wires click listeners on the image and
 * button and places a native ad into the ad container. Hilt support comes from a lazily created
 * FragmentComponentManager, a context wrapper built on first attach, and an inflater cloned with a
 * fresh wrapper. The binding lives from onCreateView to onDestroyView, so each listener and ad
 * step reads it afresh and skips its work when it is null. loadNativeAd and loadBanner start ad
 * loads through AdLoader. loadBanner either hides the ad area or loads a banner into it, depending
 * on a check of the "welcome_screen_native" key.
 */
package vpn.vpnpro.vpnbrowser.view.fragments;

import binding.SplashBinding;

import component.GeneratedComponentHolder;

import runtime.Checks;

import callbacks.ScreenCallback;
import callbacks.ClickListener;
import callbacks.FragmentEntryPoint;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import preconditions.Preconditions;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import logging.Log2;

import ui.ViewUtils;
import ui.Analytics;

import databinding.ViewHolderBinder;
import databinding.ViewBinder;

import viewbindings.ViewFinder;

import contextfix.ActivityUtils;

import adloading.AdLoader;

import adcallbacks.AdCallback;

import vpn.vpnpro.vpnbrowser.R;

/**
 * Fragment that owns its Hilt component and a view binding. The binding is set in onCreateView and
 * cleared in onDestroyView, so every later use of it checks for null first.
 */
public final class WelcomeScreen extends Fragment implements GeneratedComponentHolder {

    /**
     * Created at most once by generatedComponent under componentLock; volatile so that the
     * unlocked first null check sees a manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public SplashBinding binding;
    /**
     * Built once in initializeComponentContext and then returned by getContext in place of the raw
     * host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read by getContext: when true, the wrapper is returned even before the fragment has a host
     * context.
     */
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    /**
     * Shared by the two onAttach overloads. Whichever runs first resolves the component, and the
     * other then skips it.
     */
    public boolean injected = false;
    /**
     * Set in the constructor; onResume passes screenTag to Log2.logScreen.
     */
    public final String screenTag;
    public final String screenTestTag;

    public WelcomeScreen() {
        screenTag = "WelcomeScreen";
        screenTestTag = "WelcomeScreenTest";
    }

    @Override
    public final void onAttach(Activity activity) {
        // Setting mCalled satisfies the Fragment check that a lifecycle override reached the base
        // class, since super is not called in this overload.
        this.mCalled = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Once the wrapper exists, the activity it wraps must be the one now given, otherwise
        // checkState throws with the message below.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolving the entry point creates the component; there is nothing to inject.
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one calls super and does not check for a changed
        // host.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to group; the container adds the returned root itself.
        View view = inflater.inflate(2131558538, group, false);
        // id always holds the resource currently being looked up, so when a lookup fails the
        // exception names exactly that view. For example, if the button lookup returns null, id is
        // still 2131362126 when control falls through to the throw.
        int id = 2131362090;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131362090);
        if (imageView != null) {
            id = 2131362126;
            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131362126);
            if (materialButton != null) {
                id = 2131362267;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131362267);
                if (frameLayout != null) {
                    id = 2131362330;
                    // This view and the two TextViews below are only checked for presence; they
                    // are not passed to the binding.
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131362330) != null) {
                        id = 2131362711;
                        View placeholderView = ViewFinder.findChildViewById(view, 2131362711);
                        if (placeholderView != null) {
                            // The placeholder gets its own nested binding, whose root later serves
                            // as the ad placeholder in onViewCreated.
                            ViewHolderBinder viewHolderBinder = ViewHolderBinder.bind(placeholderView);
                            id = 2131362935;
                            if ((TextView) ViewFinder.findChildViewById(view, 2131362935) != null) {
                                id = 2131362937;
                                if ((TextView) ViewFinder.findChildViewById(view, 2131362937) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    // The trailing 28 is passed to the binding constructor
                                    // unchanged.
                                    binding = new SplashBinding(constraintLayout, imageView, materialButton, frameLayout, viewHolderBinder, 28);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        // Any missing view ends creation with this exception, and binding is not assigned in this
        // call.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        SplashBinding splashBinding = binding;
        if (splashBinding != null) {
            // Removes the root's children before the reference is dropped below.
            ConstraintLayout constraintLayout = (ConstraintLayout) splashBinding.root;
            if (constraintLayout != null) {
                constraintLayout.removeAllViews();
            }
        }
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater handed out is a clone whose context is a new wrapper around the inflater
        // and this fragment, so views inflated through it get the Hilt view context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        // Reports screenTag every time the screen resumes.
        Log2.logScreen(screenTag);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");

        Analytics.logEvent("WelcomeScreen_onViewCreated", "WelcomeScreen_onViewCreated");

        // ScreenCallback instances differ only by the integer passed with this fragment: 0 here, 2
        // to 4 for the native ad below, and 5 to 8 in loadBanner.
        Log2.registerCallback(this, new ScreenCallback(this, 0));
        Log2.setup(this);

        // Each block reads binding again and tests both it and the wanted view for null, so a
        // missing binding skips only that step.
        SplashBinding splashBinding = binding;
        if (splashBinding != null) {
            ImageView imageView = (ImageView) splashBinding.image;
            if (imageView != null) {
                // ClickListener with 1 goes to the image, and with 0 to the button below.
                imageView.setOnClickListener(new ClickListener(this, 1));
            }
        }

        SplashBinding splashBinding2 = binding;
        if (splashBinding2 != null) {
            MaterialButton materialButton = (MaterialButton) splashBinding2.button;
            if (materialButton != null) {
                // The button is set up before its click listener is attached.
                ViewUtils.setupButton(materialButton);
            }
        }

        SplashBinding splashBinding3 = binding;
        if (splashBinding3 != null) {
            MaterialButton materialButton2 = (MaterialButton) splashBinding3.button;
            if (materialButton2 != null) {
                materialButton2.setOnClickListener(new ClickListener(this, 0));
            }
        }

        // The native ad is set up only when getActivity() is non-null at this point. Otherwise
        // nothing is shown and no retry happens here.
        FragmentActivity context = getActivity();
        if (context != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The native ad layout is inflated from the activity's inflater, not this fragment's
            // cloned one; its root is the view handed to showNativeAd.
            NativeAdView nativeAdView = ViewBinder.inflate(layoutInflater).root;
            Checks.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");

            SplashBinding splashBinding4 = binding;
            if (splashBinding4 != null) {
                FrameLayout frameLayout = (FrameLayout) splashBinding4.adContainer;
                if (frameLayout != null) {
                    ViewHolderBinder viewHolderBinder = (ViewHolderBinder) splashBinding4.adPlaceholder;
                    if (viewHolderBinder != null) {
                        ConstraintLayout constraintLayout = viewHolderBinder.root;
                        if (constraintLayout != null) {
                            // Passes false, the ad view, the container and the placeholder root,
                            // the ViewUtils.isProActivated value read at this moment, and
                            // callbacks numbered 2, 3 and 4.
                            ViewUtils.showNativeAd(context, false, nativeAdView, frameLayout, constraintLayout, ViewUtils.isProActivated, new ScreenCallback(this, 2), new ScreenCallback(this, 3), new ScreenCallback(this, 4));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test avoids locking once the manager exists, and the
        // inner test stops two threads that both saw null from each building one.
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
        // Both onAttach overloads and getContext call this, but only the first call reads the host
        // context; later calls find the wrapper set and return.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            // Uses super.getContext() so the check sees the host context rather than the wrapper
            // just built.
            disableGetContextFix = ActivityUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Nothing loads unless getActivity() and its application are both non-null. getActivity() is
     * read a second time for the load itself. The trailing integer is passed as-is.
     */
    public final void loadNativeAd() {
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                // The loader is named "NativeMain" and built on the application, not the activity.
                AdLoader adLoader = new AdLoader(application, "NativeMain");
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    // Only the placement from the activity, the nativeProActivated flag and the
                    // AdCallback instances with 13 and 14 are given; every other slot is null.
                    AdLoader.load(adLoader, androidx.datastore.preferences.protobuf.j0_2.g(activity2), ViewUtils.nativeProActivated, null, null, null, null, null, null, null, new AdCallback(13), new AdCallback(14), null, null, null, 58880);
                }
            }
        }
    }

    public final void loadBanner() {
        // When this check on "welcome_screen_native" is true, no banner is loaded and both the ad
        // container and the placeholder are hidden.
        if (androidx.activity.w_2.s("welcome_screen_native")) {
            SplashBinding splashBinding = binding;
            if (splashBinding != null) {
                FrameLayout frameLayout = (FrameLayout) splashBinding.adContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }

            SplashBinding splashBinding2 = binding;
            if (splashBinding2 != null) {
                ViewHolderBinder viewHolderBinder = (ViewHolderBinder) splashBinding2.adPlaceholder;
                if (viewHolderBinder != null) {
                    View view = viewHolderBinder.root;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // The ad view is inflated before the getActivity() check, so it is created even on
            // paths where no load happens.
            ViewBinder viewBinder = ViewBinder.inflate(getLayoutInflater());

            Activity activity = getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application != null) {
                    AdLoader adLoader = new AdLoader(application, "welcome_screen");
                    // The placement id comes from a string resource and is checked non-null before
                    // use.
                    String placementId = getString(R.string.place_please_banner);
                    Checks.checkNotNullExpressionValue(placementId, "getString(...)");

                    // Pro status is read once here and passed to the load.
                    boolean isProActivated = ViewUtils.isProActivated;

                    SplashBinding splashBinding3 = binding;
                    // The container lookup does not fail on a cleared binding; null is passed as
                    // the target instead.
                    FrameLayout frameLayout2 = splashBinding3 != null ? (FrameLayout) splashBinding3.adContainer : null;

                    ScreenCallback screenCallback = new ScreenCallback(this, 5);

                    ScreenCallback screenCallback2 = new ScreenCallback(this, 6);

                    ScreenCallback screenCallback3 = new ScreenCallback(this, 7);

                    AdCallback adCallback = new AdCallback(15);

                    ScreenCallback screenCallback4 = new ScreenCallback(this, 8);

                    // The load gets the inflated ad view's root, headline, icon, body and
                    // call-to-action button, then ScreenCallbacks 5, 6 and 7, the AdCallback with
                    // 15 and ScreenCallback 8. The last argument 1024 is passed as-is.
                    MaterialButton materialButton = viewBinder.callToAction;
                    AdLoader.load(adLoader, placementId, isProActivated, frameLayout2, viewBinder.root, viewBinder.headline, viewBinder.icon, viewBinder.body, materialButton, null, screenCallback, screenCallback2, screenCallback3, adCallback, screenCallback4, 1024);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when super.getContext() is null and the fix is not disabled. With the
        // fix disabled, the wrapper is returned even when super.getContext() is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // Callers get the Hilt wrapper rather than the host context.
        return componentContext;
    }
}
