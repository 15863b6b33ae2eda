/*
 * Runs the exit screen. onCreateView inflates the layout and confirms each required child view
 * exists, failing with the resource name of the first one missing. It then keeps a SplashBinding
 * that onViewCreated wires to click actions holding this fragment. The static flag
 * AdConfig.exitScreenVisible stays true from onCreate until onDestroyView, and binding is non-null
 * only between onCreateView and onDestroyView. showExitAd either goes straight to openSpeedTest or
 * shows an AdDialog whose result callbacks carry the finish flag. openSpeedTest then leaves the
 * screen by one of two routes.
 */
package vpn.vpnpro.vpnbrowser.view.fragments.exit;

import splash.SplashBinding;

import addialog.AdDialog;

import checks.Checks;

import clicks.OnClickAction;

import exitdialog.ExitDialog;

import exitactions.AdResultCallback;
import exitactions.ButtonClickAction;
import exitactions.EmptyCallback;
import exitactions.FragmentAction;

import placements.AdPlacement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tracking.ScreenTracker;

import adhelper.AdHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import logging.Log2;

import viewfinder.ViewFinder;

import shortcuts.AddAppsShortCutsDao;

import viewmodels.FragmentViewModels;

import lazy.LazyValue;

import adconfig.AdConfig;

import navigation.NavigationHelper;

import settings.AppSettings;

import navgraph.NavEntry;

import vpn.vpnpro.vpnbrowser.view.activities.speed_test.SpeedTestActivity;

import billing.SubscriptionManager;

public final class ExitFragment extends Fragment {

    /**
     * Assigned only by onCreateView, after every lookup has succeeded, and set back to null in
     * onDestroyView, so any reader must handle null.
     */
    public SplashBinding binding;
    /**
     * The dialog is lazy so that onDestroyView can dismiss it only if it was ever created. Checking
     * isInitialized first keeps teardown from building a dialog just to close it.
     */
    public final LazyValue exitDialog = new LazyValue(new FragmentAction(this, 0));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.checkParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, because the fragment framework adds the returned root
        // to the container itself.
        View inflate = layoutInflater.inflate(2131558526, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // view that is missing rather than a generic one.
        int missingId = 2131361981;
        // Each lookup sits inside the previous one's null check, so the search stops at the first
        // absent view. For example, if this first button exists but the next is missing, missingId
        // already holds 2131362235 when the throw at the end runs.
        MaterialButton materialButton = (MaterialButton) ViewFinder.find(inflate, 2131361981);
        if (materialButton != null) {
            missingId = 2131362235;
            MaterialButton materialButton2 = (MaterialButton) ViewFinder.find(inflate, 2131362235);
            if (materialButton2 != null) {
                missingId = 2131362244;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(inflate, 2131362244);
                if (constraintLayout != null) {
                    missingId = 2131362245;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(inflate, 2131362245);
                    if (shapeableImageView != null) {
                        missingId = 2131362365;
                        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.find(inflate, 2131362365);
                        if (materialTextView != null) {
                            missingId = 2131362693;
                            TextView textView = (TextView) ViewFinder.find(inflate, 2131362693);
                            if (textView != null) {
                                missingId = 2131362694;
                                MaterialButton materialButton3 = (MaterialButton) ViewFinder.find(inflate, 2131362694);
                                if (materialButton3 != null) {
                                    missingId = 2131362695;
                                    TextView textView2 = (TextView) ViewFinder.find(inflate, 2131362695);
                                    if (textView2 != null) {
                                        missingId = 2131362749;
                                        TextView textView3 = (TextView) ViewFinder.find(inflate, 2131362749);
                                        if (textView3 != null) {
                                            missingId = 2131362750;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.find(inflate, 2131362750);
                                            if (constraintLayout2 != null) {
                                                missingId = 2131362751;
                                                ImageView imageView = (ImageView) ViewFinder.find(inflate, 2131362751);
                                                if (imageView != null) {
                                                    missingId = 2131362752;
                                                    MaterialButton materialButton4 = (MaterialButton) ViewFinder.find(inflate, 2131362752);
                                                    if (materialButton4 != null) {
                                                        missingId = 2131362753;
                                                        TextView textView4 = (TextView) ViewFinder.find(inflate, 2131362753);
                                                        if (textView4 != null) {
                                                            missingId = 2131362850;
                                                            View topView = ViewFinder.find(inflate, 2131362850);
                                                            if (topView != null) {
                                                                // The inflated root itself is cast to
                                                                // ConstraintLayout, so the layout's top-level
                                                                // element must be one or a ClassCastException is
                                                                // thrown here.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                // The binding holds the root, the four buttons and
                                                                // topView, and these are what onViewCreated later
                                                                // reads through it.
                                                                this.binding = new SplashBinding(root, materialButton, materialButton2, materialButton3, materialButton4, topView, 25);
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
        // Reached when any lookup returns null. getResourceName turns missingId into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        // Logs the screen name on every resume, so coming back to this fragment from another
        // screen logs it again.
        Log2.logScreen("ExitFragment");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Marks this fragment as the current screen in ScreenTracker. onDestroyView writes the
        // same value again.
        ScreenTracker.currentScreen = "ExitFragment";
        // onCreate writes true here and onDestroyView writes false. Any other place that sets
        // exitScreenVisible has to agree with this pairing.
        AdConfig.exitScreenVisible = true;
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        ScreenTracker.currentScreen = "ExitFragment";
        AdConfig.exitScreenVisible = false;
        LazyValue lazyValue = this.exitDialog;
        if (lazyValue.isInitialized()) {
            // The ExitDialog is held as a platform Dialog, so the dismiss call is the standard
            // Dialog one.
            Dialog dialog = (ExitDialog) lazyValue.getValue();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // onViewCreated and the click actions read binding through a null check, so clearing it
        // here makes later calls no-ops instead of touching a dead view.
        this.binding = null;
        // Logged after the dialog is dismissed and binding is cleared, with the same string passed
        // as both arguments.
        FragmentViewModels.logEvent("exit_screen_on_destroy_view", "exit_screen_on_destroy_view");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameter(view, "view");
        // A null binding skips all listener setup, but the runWhenReady call at the end still
        // runs.
        SplashBinding splashBinding = this.binding;
        if (splashBinding != null) {
            MaterialButton backIconBtn = (MaterialButton) splashBinding.backIconBtn;
            Checks.checkNotNullExpressionValue(backIconBtn, "backIconBtn");
            // The three main buttons each get a ButtonClickAction holding this fragment, with
            // indices 0, 1 and 2 selecting the action, and all pass the same 1500L value.
            AddAppsShortCutsDao.setSafeClickListener(backIconBtn, 1500L, new ButtonClickAction(this, 0));
            MaterialButton serverConnectBtn = (MaterialButton) splashBinding.serverConnectBtn;
            Checks.checkNotNullExpressionValue(serverConnectBtn, "serverConnectBtn");
            AddAppsShortCutsDao.setSafeClickListener(serverConnectBtn, 1500L, new ButtonClickAction(this, 1));
            MaterialButton speedTestStartBtn = (MaterialButton) splashBinding.speedTestStartBtn;
            Checks.checkNotNullExpressionValue(speedTestStartBtn, "speedTestStartBtn");
            AddAppsShortCutsDao.setSafeClickListener(speedTestStartBtn, 1500L, new ButtonClickAction(this, 2));
            // The fourth button is registered through a plain setOnClickListener, with
            // OnClickAction index 9, rather than through setSafeClickListener.
            OnClickAction clickAction = new OnClickAction(9, this);
            ((MaterialButton) splashBinding.button).setOnClickListener(clickAction);
        }
        // FragmentAction index 1 is queued through Log2.runWhenReady even when binding is null.
        Log2.runWhenReady(this, new FragmentAction(this, 1));
    }

    /**
     * The finish flag is never read here. It is only forwarded into each AdResultCallback. With no
     * activity, neither openSpeedTest nor the dialog runs, so the call does nothing.
     */
    public final void showExitAd(boolean finish) {
        // Premium users go straight on without the exit ad
        if (SubscriptionManager.isPremium()) {
            openSpeedTest();
        } else if (w_2.s("exit_inter")) {
            openSpeedTest();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AdDialog adDialog = new AdDialog(activity, "ExitScreen");
                String text = getString(2132017208);
                Checks.checkNotNullExpressionValue(text, "getString(...)");
                boolean exitAdEnabled = AppSettings.exitAdEnabled;
                AdHelper adHelper = AdHelper.create(getLayoutInflater());
                // Passes the string from getString, AppSettings.exitAdEnabled, the values 10000L
                // and 3000L, the container from AdHelper and the EXIT_AD placement. The six
                // AdResultCallback instances differ only by index, 0 to 5, and each holds finish
                // and this fragment.
                adDialog.show(text, exitAdEnabled, 10000L, 3000L, new AdResultCallback(finish, this, 3), (ConstraintLayout) adHelper.container, true, null, new EmptyCallback(1), new AdResultCallback(finish, this, 4), new AdResultCallback(finish, this, 5), new AdResultCallback(finish, this, 0), new EmptyCallback(0), new AdResultCallback(finish, this, 1), new AdResultCallback(finish, this, 2), AdPlacement.EXIT_AD);
            }
        }
    }

    /**
     * Leaves the exit screen by one of two routes, depending on the current back stack entry and
     * AppSettings.interstitialEnabled.
     */
    public final void openSpeedTest() {
        NavEntry currentEntry = NavigationHelper.findNavController(this).getCurrentEntry();
        // Example: with the current entry on destination 2131362236 and interstitialEnabled false,
        // all three tests fail and the else branch navigates. If interstitialEnabled is true, or
        // there is no current entry, the first branch runs.
        if (currentEntry == null || currentEntry.destinationId != 2131362236 || AppSettings.interstitialEnabled) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // SpeedTestActivity is started first, and only then is this entry popped. With no
                // activity, neither step runs.
                startActivity(new Intent(activity, SpeedTestActivity.class));
                NavigationHelper.findNavController(this).popBackStack();
            }
        } else {
            // navigate is given null arguments, so the target destination receives no Bundle from
            // here.
            NavigationHelper.findNavController(this).navigate(2131361868, null);
        }
    }
}
