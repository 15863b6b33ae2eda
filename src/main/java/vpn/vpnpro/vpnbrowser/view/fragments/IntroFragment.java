/*
 * Shows the privacy intro screen and moves the user on once the policy is accepted. onCreateView
 * builds an IntroBinding only when every required child view is found, and otherwise throws with
 * the name of the first missing ID. onViewCreated asks AdManager to show a native ad in the
 * binding's ad frame, wires the start button, and turns two phrases of the policy text into blue
 * clickable links. onPrivacyAccepted clears the "showPrivacyScreen" flag in the LocationsViewModel
 * and navigates when a fixed destination is current. The binding field is null before onCreateView
 * and after onDestroyView, so every method reads it through a null check.
 */
package vpn.vpnpro.vpnbrowser.view.fragments;

import intro.IntroBinding;

import splash.SplashBinding;

import component.GeneratedComponentHolder;

import runtime.Checks;
import runtime.Reflection;
import kotlin.Lazy;

import viewmodel.LocationsViewModel;

import dialogs.PrivacyDialog;

import fragmentparts.IntroCallback;
import fragmentparts.IntroFragmentInjector;
import fragmentparts.LinkSpan;
import fragmentparts.ViewModelFactory;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import java.util.Iterator;

import screens.Log2;

import nativeads.NativeAdBuilder;

import views.ViewFinder;

import text.Strings;

import fragmentext.FragmentViewModels;

import tuples.Pair;

import config.AdConfig;
import config.Lists;

import navigation.Navigation;

import ads.AdManager;
import ads.Analytics;

import logging.LogConfig;

import adcallbacks.AdCallback;

import conditions.Preconditions;

import contexts.ContextFixes;

import clicks.OnClickAction;

import navgraph.NavController;
import navgraph.NavDestination;

import adview.AdViewBinding;

import vpn.vpnpro.vpnbrowser.R;

public final class IntroFragment extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public IntroBinding binding;
    /**
     * Dismissed in onDestroyView when non-null, so a dialog cannot outlive the view it belongs to.
     */
    public PrivacyDialog dialog;
    public long timestamp;
    /**
     * Created once by ensureHiltContext and returned by getContext in place of the base context.
     */
    public FragmentContextWrapper hiltContext;
    public boolean contextFixDisabled;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the component lookup runs once even when both callbacks
     * fire.
     */
    public boolean injected = false;
    public final Lazy viewModel;

    public IntroFragment() {
        // The three factories go to createViewModelLazy, so the LocationsViewModel is only built
        // on the first viewModel.getValue().
        this.viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ViewModelFactory(3, this), new ViewModelFactory(4, this), new ViewModelFactory(5, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.intro, container, false);
        // i always holds the ID being checked, so the exception at the end names the first lookup
        // that failed.
        int i = R.id.checkBox;
        // checkBox, g1, g2, g3, txt_vpn, txt_vpn_descr and vpnImage1 are only checked for
        // presence; the other views found here go into the binding.
        if (((MaterialTextView) ViewFinder.findView(inflate, R.id.checkBox)) != null) {
            i = R.id.checkBox1;
            CheckBox findView = (CheckBox) ViewFinder.findView(inflate, R.id.checkBox1);
            if (findView != null) {
                i = R.id.frameLayout;
                FrameLayout findView2 = (FrameLayout) ViewFinder.findView(inflate, R.id.frameLayout);
                if (findView2 != null) {
                    i = R.id.g1;
                    if (((Guideline) ViewFinder.findView(inflate, R.id.g1)) != null) {
                        i = R.id.g2;
                        if (((Guideline) ViewFinder.findView(inflate, R.id.g2)) != null) {
                            i = R.id.g3;
                            if (((Guideline) ViewFinder.findView(inflate, R.id.g3)) != null) {
                                i = R.id.startBtn;
                                MaterialButton findView3 = (MaterialButton) ViewFinder.findView(inflate, R.id.startBtn);
                                if (findView3 != null) {
                                    i = R.id.txt_vpn;
                                    if (((MaterialTextView) ViewFinder.findView(inflate, R.id.txt_vpn)) != null) {
                                        i = R.id.txt_vpn_descr;
                                        if (((MaterialTextView) ViewFinder.findView(inflate, R.id.txt_vpn_descr)) != null) {
                                            i = R.id.txtpolicy;
                                            MaterialTextView findView4 = (MaterialTextView) ViewFinder.findView(inflate, R.id.txtpolicy);
                                            if (findView4 != null) {
                                                i = R.id.vpnImage;
                                                View findView5 = ViewFinder.findView(inflate, R.id.vpnImage);
                                                if (findView5 != null) {
                                                    // The vpnImage view is wrapped in its own
                                                    // AdViewBinding, whose root later serves as the ad
                                                    // container passed to AdManager.
                                                    AdViewBinding bind = AdViewBinding.bind(findView5);
                                                    i = R.id.vpnImage1;
                                                    if (((ShapeableImageView) ViewFinder.findView(inflate, R.id.vpnImage1)) != null) {
                                                        this.binding = new IntroBinding((ConstraintLayout) inflate, findView, findView2, findView3, findView4, bind);
                                                        return inflate;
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
        // Reached when any lookup returns null; for example, if txtpolicy is absent, i is
        // R.id.txtpolicy and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        ConstraintLayout constraintLayout;
        // Sets the Fragment's mCalled flag directly instead of calling super.onDestroyView.
        this.mCalled = true;
        Dialog privacyDialog = this.dialog;
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        IntroBinding introBinding = this.binding;
        if (introBinding != null && (constraintLayout = (ConstraintLayout) introBinding.root) != null) {
            constraintLayout.removeAllViews();
        }
        // Clearing the binding makes later callers such as loadNativeAd and onPrivacyAccepted skip
        // their view updates.
        this.binding = null;
        Analytics.logEvent("new_user_privacy_destroy", "new_user_privacy_destroy");
    }

    /**
     * Called when the policy is accepted. The flag and checkbox are updated on every call, but
     * navigation only happens when the current destination has the fixed id tested below; under
     * any other destination nothing further happens.
     */
    public final void onPrivacyAccepted() {
        CompoundButton checkBox;
        ((LocationsViewModel) this.viewModel.getValue()).setFlag("showPrivacyScreen", false);
        IntroBinding introBinding = this.binding;
        if (introBinding != null && (checkBox = (CheckBox) introBinding.checkBox) != null) {
            checkBox.setChecked(true);
        }
        NavDestination currentDestination = Navigation.findNavController(this).getCurrentDestination();
        if (currentDestination != null && currentDestination.id == 2131362344) {
            Analytics.logEvent("new_user_moved_intro_to_home", "new_user_moved_intro_to_home");
            NavController findNavController = Navigation.findNavController(this);
            Bundle bundle = new Bundle();
            // Tells the target destination that it was reached from this screen.
            bundle.putBoolean("isFromPrivacyFragment", true);
            findNavController.navigate(2131361879, bundle);
        }
    }

    /**
     * Builds a native ad from a separately inflated IntroBinding whose fields are cast to the ad's
     * views, and shows it in this fragment's adFrame. No ad is requested without an activity and
     * its application.
     */
    public final void loadNativeAd() {
        // When this check returns true, both ad containers are set to GONE and no ad is
        // requested.
        if (androidx.activity.w_2.s("privacy_policy_native")) {
            View adFrame;
            AdViewBinding bind;
            View adRoot;
            IntroBinding introBinding = this.binding;
            if (introBinding != null && (adFrame = (FrameLayout) introBinding.adFrame) != null) {
                adFrame.setVisibility(View.GONE);
            }
            IntroBinding introBinding2 = this.binding;
            if (!(introBinding2 == null || (bind = (AdViewBinding) introBinding2.adLayout) == null || (adRoot = bind.root) == null)) {
                adRoot.setVisibility(View.GONE);
            }
            return;
        }
        // A new binding, separate from this.binding; its root and children serve as the ad
        // template views in the populate call.
        IntroBinding inflate = IntroBinding.inflate(getLayoutInflater());
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                // Stays null when the view binding has already been cleared, and populate then
                // gets no container.
                FrameLayout frameLayout = null;
                NativeAdBuilder nativeAdBuilder = new NativeAdBuilder(application, "privacy");
                String string = getString(2132017631);
                Checks.checkNotNullExpressionValue(string, "getString(...)");
                boolean nativeEnabled = AdManager.nativeEnabled;
                IntroBinding introBinding4 = this.binding;
                if (introBinding4 != null) {
                    frameLayout = (FrameLayout) introBinding4.adFrame;
                }
                NativeAdBuilder.populate(nativeAdBuilder, string, nativeEnabled, frameLayout, (NativeAdView) inflate.root, (ImageFilterView) inflate.checkBox, (TextView) inflate.policyText, (TextView) inflate.adFrame, (MaterialButton) inflate.startButton, (MediaView) inflate.adLayout, new IntroCallback(this, 4), new IntroCallback(this, 5), new IntroCallback(this, 6), new AdCallback(9), new AdCallback(10), 1024);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The Context overload calls super, unlike the Activity overload below, which sets mCalled
        // directly.
        super.onAttach(context);
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((IntroFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a FragmentContextWrapper, so their context resolves through this
        // fragment's component.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        FragmentContextWrapper fragmentContextWrapper = this.hiltContext;
        // A later attach is only allowed to the activity the existing wrapper was built from; a
        // different activity fails the check with this message.
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((IntroFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MaterialButton materialButton;
        View materialButton2;
        MaterialTextView materialTextView;
        Checks.checkNotNullParameter(view, "view");
        // Global logging tag and ad switch are set each time the view is created.
        LogConfig.loggingTag = "IntroFragment";
        AdConfig.adsDisabled = false;
        // The back callback registered here is removed again further down in this method.
        Log2.addBackCallback(this, new IntroCallback(this, 0));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A fresh native ad view is inflated from the activity's inflater on every call, used
            // as the template for AdManager.
            NativeAdView nativeAdView = (NativeAdView) IntroBinding.inflate(LayoutInflater.from(activity)).root;
            Checks.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
            IntroBinding introBinding = this.binding;
            // These early returns leave onViewCreated entirely, so when any part of the ad layout
            // is missing, the start button and the policy links below are never set up. A null
            // activity, by contrast, skips only the ad.
            if (introBinding == null) {
                return;
            }
            FrameLayout frameLayout = (FrameLayout) introBinding.adFrame;
            if (frameLayout == null) {
                return;
            }
            AdViewBinding bind = (AdViewBinding) introBinding.adLayout;
            if (bind == null) {
                return;
            }
            ConstraintLayout constraintLayout = bind.root;
            if (constraintLayout == null) {
                return;
            }
            AdManager.showNativeAd(activity, true, nativeAdView, frameLayout, constraintLayout, AdManager.nativeEnabled, new IntroCallback(this, 1), new IntroCallback(this, 2), new IntroCallback(this, 3));
        }
        IntroBinding introBinding3 = this.binding;
        if (!(introBinding3 == null || (materialButton = (MaterialButton) introBinding3.startButton) == null)) {
            // The start button is hidden first, then given its click action.
            AdManager.hideView(materialButton);
        }
        IntroBinding introBinding4 = this.binding;
        if (!(introBinding4 == null || (materialButton2 = (MaterialButton) introBinding4.startButton) == null)) {
            materialButton2.setOnClickListener(new OnClickAction(4, this));
        }
        Log2.removeBackCallback(this);
        IntroBinding introBinding5 = this.binding;
        if (introBinding5 != null && (materialTextView = (MaterialTextView) introBinding5.policyText) != null) {
            String string = getString(2132017724);
            Checks.checkNotNullExpressionValue(string, "getString(...)");
            // Each pair links a phrase to the span that handles a tap on it; the phrases must
            // match the resource text exactly.
            Iterable asList = Lists.listOf(new Pair[]{new Pair("Privacy Policy", new LinkSpan(this, 0)), new Pair("Terms and Conditions", new LinkSpan(this, 1))});
            SpannableString spannableString = new SpannableString(string);
            Iterator it = asList.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                String phrase = (String) pair.first;
                ClickableSpan clickableSpan = (ClickableSpan) pair.second;
                // Case-sensitive search from index 0, so only the first occurrence is linked. For
                // "Read our Privacy Policy", start is 9 and end is 9 + 14 = 23. A phrase that is
                // absent gets no span.
                int start = Strings.indexOf(string, phrase, 0, false, 6);
                if (start != -1) {
                    int end = phrase.length() + start;
                    // Exclusive at both ends, so text inserted at either edge is not absorbed into
                    // the span.
                    spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            materialTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Text alignment is set before setText; the spans built above are applied with the
            // text.
            materialTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            materialTextView.setText(spannableString);
        }
    }

    /**
     * Builds the component manager once under componentManagerLock, then returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Wraps the base context only on the first call; contextFixDisabled is read at that same
     * moment and never refreshed.
     */
    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new FragmentContextWrapper(context, this);
            this.contextFixDisabled = ContextFixes.isFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null while detached unless the fix is disabled; in that case the wrapper is returned
     * even when the base context is null.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }
}
