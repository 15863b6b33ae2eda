/*
 * Runs the splash screen: a countdown, ad loading, and the start of the app flow. onCreate resets
 * the global ad counters and ad state, then launches AppStartCoroutine. onViewCreated starts a
 * SplashCountdown of timerDurationMs split into tickCount ticks, launches ad loading on the IO
 * dispatcher, and posts runnables to the view. onPause cancels the timer, and onResume restarts it
 * from the full duration if it had started and not finished. onDestroyView cancels the timer and
 * the child jobs of the fragment's lifecycle scope, then releases the binding.
 */
package vpn.vpnpro.vpnbrowser.view.fragments;

import splash.SplashBinding;

import component.GeneratedComponentHolder;

import runtime.Checks;
import runtime.Reflection;

import viewmodel.LocationsViewModel;

import countdown.SplashCountdown;

import fragmentparts.AppStartCoroutine;
import fragmentparts.OnPauseCoroutine;
import fragmentparts.OnResumeCoroutine;
import fragmentparts.SplashCallback;
import fragmentparts.SplashInjector;
import fragmentparts.SplashRunnable;
import fragmentparts.StartAppFlowCoroutine;
import fragmentparts.ViewModelFactory;

import coroutines.AppDispatchers;
import coroutines.CoroutineLauncher;
import coroutines.Job;
import coroutines.JobKey;

import iteration.JobSequence;

import adtiming.AdTimeout;

import constants.AppConstants;

import adloading.LoadAdsCoroutine;

import injection.AppEntryPoint;

import ads.AdManager;

import counters.AdCounters;

import adloaders.AdLoader;

import conditions.Preconditions;

import contexts.ContextFixes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.O_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import screens.Log2;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import fragmentext.FragmentViewModels;

import config.AdConfig;
import config.Lists;

import vpn.vpnpro.vpnbrowser.AppController;

public final class SplashFragment extends Fragment implements GeneratedComponentHolder {
    public volatile FragmentComponentManager componentManager;
    public SplashBinding binding;
    /**
     * Replaced by each startCountdown call after the previous timer is cancelled; set to null in
     * onDestroyView.
     */
    public SplashCountdown timer;
    public boolean paused;
    public boolean timerStarted;
    public boolean adLoaded;
    public boolean adShown;
    public boolean timerFinished;
    public SharedPreferences preferences;
    public FragmentContextWrapper hiltContext;
    public boolean contextFixDisabled;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Default countdown length in milliseconds. tickCount and stepDurationMs are derived from this
     * value in the constructor, so later changes do not update them.
     */
    public long timerDurationMs = 20000L;
    public String mediationSource = "";
    public final Lazy viewModel;
    public final int tickIntervalMs;
    public final long tickCount;
    public final long stepDurationMs;

    public SplashFragment() {
        this.viewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationsViewModel.class), new ViewModelFactory(6, this), new ViewModelFactory(7, this), new ViewModelFactory(8, this));
        this.tickIntervalMs = 500;
        long duration = this.timerDurationMs;
        long interval = 500;
        // With the default values, 20000 / 500 gives 40 ticks.
        long ticks = duration / interval;
        // at least one tick, even for durations shorter than the interval
        this.tickCount = ticks < 1L ? 1L : ticks;
        // For the defaults, 500 / (20000 / 40) = 500 / 500 = 1. For a 300 ms duration, ticks is 0,
        // tickCount becomes 1, and the result is 500 / 300 = 1 by integer division.
        this.stepDurationMs = interval / (duration / (int) this.tickCount);
    }

    /**
     * Gives other classes access to this fragment's lazily built view model.
     */
    public static final LocationsViewModel access$getViewModel(SplashFragment splashFragment) {
        return (LocationsViewModel) splashFragment.viewModel.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        FragmentContextWrapper fragmentContextWrapper = this.hiltContext;
        Preconditions.checkArgument(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            // SharedPreferences come from the singleton component's provider and are fetched only
            // on the first attach.
            this.preferences = (SharedPreferences) ((AppEntryPoint) (SplashInjector) generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            this.preferences = (SharedPreferences) ((AppEntryPoint) (SplashInjector) generatedComponent()).singletonComponent.preferencesProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clears global ad state and the impression and click counters before AppStartCoroutine
        // runs, so each splash starts from zero with no pending ad.
        AdManager.splashInProgress = false;
        AdLoader adLoader = AdConfig.adLoader;
        if (adLoader != null) {
            adLoader.reset();
        }
        AdCounters.impressions = 0;
        AdCounters.clicks = 0;
        int mode = AppConstants.mode;
        AdConfig.nativeAd = null;
        AdConfig.interstitialReady = false;
        AdConfig.splashDone = false;
        AdConfig.pendingAd = null;
        AdManager.appStarted = true;
        // Launched in this fragment's lifecycle scope.
        CoroutineLauncher.launch(O_2.f(this), null, new AppStartCoroutine(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        Checks.checkNotNullParameter(inflater, "inflater");
        // If inflation throws, the error is logged and a blank View is returned; binding stays
        // null, and later methods check for that.
        try {
            SplashBinding splashBinding = SplashBinding.inflate(inflater, container);
            this.binding = splashBinding;
            root = (ConstraintLayout) splashBinding.root;
        } catch (Exception e) {
            Log.e("SplashFragment", "Inflation error: " + e.getMessage());
            root = new View(Z());
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
        // Each child job of the scope's Job is cancelled, but the Job itself is not.
        LifecycleCoroutineScopeImpl lifecycleScope = O_2.f(this);
        JobKey key = JobKey.INSTANCE;
        Job job = (Job) lifecycleScope.getCoroutineContext().get(key);
        if (job != null) {
            JobSequence children = job.getChildren();
            if (children != null) {
                for (Iterator it = children.iterator(); it.hasNext();) {
                    Job child = (Job) it.next();
                    child.cancel(null);
                }
            }
        }
        SplashBinding splashBinding = this.binding;
        if (splashBinding != null) {
            ViewGroup constraintLayout = (ConstraintLayout) splashBinding.root;
            if (constraintLayout != null) {
                constraintLayout.removeAllViews();
            }
        }
        SplashBinding splashBinding2 = this.binding;
        if (splashBinding2 != null) {
            View skipButton = (MaterialButton) splashBinding2.skipButton;
            if (skipButton != null) {
                // The skip button's listener is removed before the binding reference is dropped.
                skipButton.setOnClickListener(null);
            }
        }
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onPause() {
        // Set before the timer is cancelled; onResume clears it again.
        this.paused = true;
        SplashBinding splashBinding = this.binding;
        if (splashBinding != null) {
            ProgressBar progressBar = (LinearProgressIndicator) splashBinding.progressBar;
            if (progressBar != null) {
                progressBar.getProgress();
            }
        }
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.mCalled = true;
        // The pause coroutine runs after the timer has been cancelled.
        CoroutineLauncher.launch(O_2.f(this), null, new OnPauseCoroutine(this, null), 3);
    }

    @Override
    public final void onResume() {
        this.mCalled = true;
        Log2.logScreen("SplashFragment");
        this.paused = false;
        // A new timer is built with the full timerDurationMs, so the countdown restarts from the
        // beginning rather than from where it paused.
        if (this.timerStarted && !this.timerFinished) {
            startCountdown();
        }
        CoroutineLauncher.launch(O_2.f(this), null, new OnResumeCoroutine(this, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        // The first runnable is posted only when AdConfig allows an ad for this activity.
        if (AdConfig.shouldShowAd(getActivity())) {
            view.post(new SplashRunnable(this, 0));
        }
        Log2.addBackCallback(this, new SplashCallback(this, 2));
        boolean adsEnabled = AdManager.adsEnabled;
        Preconditions.initialized = true;
        // The countdown starts before ad loading, and a second runnable runs 300 ms later.
        startCountdown();
        loadAds(false);
        view.postDelayed(new SplashRunnable(this, 1), 300L);
    }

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
     * Returns without loading when the fragment has no activity. Otherwise it launches
     * LoadAdsCoroutine on the IO dispatcher with the network state, the z flag, a timeout, the
     * fixed string list and a completion callback.
     */
    public final void loadAds(boolean z) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean started = AppController.started;
        boolean networkAvailable = Preconditions.isNetworkAvailable();
        List list = Lists.listOf(new String[]{"C0214A81537BB71EB8DA95AB58B83445", "73A02718D089538E4A5FA511EA713503", "BF4393EAF1B084DA8C14317E2DC1BCB4", "5A1E7834A1F522AE979D8FC4BDB26BCF", "58B61815C94F244DB91335B0DBF3E6E0", "0348C6BDDFB75715BE4D52704F2C3953", "C1E20B7F218A975A2CD5E1E85AE9BB99", "74C68A7BD14A9B62D94FA01BC2B02A96", "32F4CB7BE7F5EA1CA656533828FCB4B0", "30BBFB3B10A35D9A791D3F241FF0F7C2", "73616926F075E8EFFA1F3C2C99A18DF3", "BC10DDD98A53B57618DEBB98FCD72772", "F41CC5E5790023EE54A95FFB73D38891"});
        SplashCallback splashCallback = new SplashCallback(this, 3);
        AdTimeout adTimeout = new AdTimeout(26);
        // The scope comes from the activity rather than this fragment, so the child-job
        // cancellation in onDestroyView does not reach this coroutine.
        CoroutineLauncher.launch(O_2.f(activity), AppDispatchers.IO, new LoadAdsCoroutine(networkAvailable, z, adTimeout, activity, list, 0L, splashCallback, null), 2);
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            Context context = super.getContext();
            this.hiltContext = new FragmentContextWrapper(context, this);
            this.contextFixDisabled = ContextFixes.isFixDisabled(super.getContext());
        }
    }

    public final void startAppFlow() {
        // Launched in the fragment's lifecycle scope.
        CoroutineLauncher.launch(O_2.f(this), null, new StartAppFlowCoroutine(this, null), 3);
    }

    /**
     * Any running timer is cancelled first, so at most one countdown is active. timerStarted lets
     * onResume know a restart is needed.
     */
    public final void startCountdown() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timerStarted = true;
        SplashCountdown splashCountdown = new SplashCountdown(this, this.timerDurationMs, this.tickCount);
        this.timer = splashCountdown;
        splashCountdown.start();
    }

    /**
     * Returns null while detached unless the fix is disabled; otherwise it returns the wrapper
     * built by ensureHiltContext.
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
