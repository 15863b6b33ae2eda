/*
 * Decides when an app-open ad may be loaded and shown, and puts a loading dialog in front of it.
 * The constructor registers the object for per-activity callbacks and as a process lifecycle
 * observer. Activity callbacks keep currentActivity current, while the process ON_START and
 * ON_STOP events drive the ad flow. On start, onStart checks two capping windows, then either
 * loads, waits behind a timed loading dialog, or calls showAd. showAd passes a chain of gates and
 * then posts a ShowAdRunnable on the main handler. Most of the shared state lives in static fields
 * of AdConfig, AppState and CappingState, so other code sees the same loading and showing flags.
 */
package com.brilaro.adssdk.open_app_ad;

import C8.a_2;

import D8.j;
import D8.q_2;

import K8.h_2;

import M8.F_2;
import M8.N_2;

import runnables.ShowAdRunnable;

import billing.Purchases;

import logging.LogEntry;
import logging.LogLevel;
import logging.LogTag;

import openad.AdLoadCallback;
import openad.CapTimer;
import openad.LoadingDialog;
import openad.OpenAdCallback;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.l6_2;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Date;

import config.AdConfig;

import state.AppState;

import dialog.DialogRunnable;

import logger.Logger;

import capping.CappingState;

import owner.OwnerRef;

import removal.RemoveRunnable;

import observer.ObserverAction;

import analytics.Analytics;

import tags.ClassTags;

import utils.ActivityUtils;

import keys.KeyProvider;

/**
 * Implements both callback types so that single activities can be tracked while load and show
 * follow the whole app moving to and from the foreground.
 */
public final class OpenAppAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public final Application application;
    public final String adUnitId;
    /**
     * Gates both paths: when false, loadAd logs a failure instead of requesting, and showAd
     * returns before anything is posted.
     */
    public final boolean remoteEnabled;
    public final boolean showLoadingDialogEnabled;
    /**
     * The constructor always sets this to true. In onStart it selects the load-then-dialog branch,
     * and in loadAd it turns the first test into a plain not-pro-user check.
     */
    public final boolean showOnResume;
    /**
     * Passed from onStart to showLoadingDialog and CapTimer, so the dialog and its timer run for
     * ten seconds.
     */
    public final long dialogTimeoutMillis;
    /**
     * Added to the current time in onStop. For example, 30000 with a stop at time 100000 blocks
     * onStart until 130000.
     */
    public final long backgroundCapMillis;
    public final long showCapMillis;
    /**
     * Set by the created, started and resumed callbacks, and cleared only when that same activity
     * is destroyed.
     */
    public Activity currentActivity;
    /**
     * Built lazily by showLoadingDialog on the current live activity. It is set to null on any
     * activity destruction, so the next use builds it again.
     */
    public LoadingDialog loadingDialog;
    public boolean reloadOnDismiss;
    /**
     * Holds fully qualified class names. showAd consults this list with the current activity's
     * class name before it posts a show.
     */
    public final ArrayList excludedActivities;
    /**
     * Starts true so the first process ON_START returns before any capping check or ad work.
     */
    public boolean skipNextStart;
    /**
     * The delay used by showAd for the posted runnable. Only showAd writes it, to 1000, so it is 0
     * until the loading dialog has been shown once.
     */
    public long showDelay;
    public AdLoadCallback loadCallback;
    public CapTimer capTimer;
    public String screenName;
    /**
     * A wall-clock millisecond time written by onStop. While now is before it, onStart only logs
     * and returns.
     */
    public long backgroundCappedUntil;
    /**
     * A value of -1 is passed unchanged to the LoadingDialog constructor.
     */
    public int dialogTheme;
    /**
     * Static, so every instance shares one freshness clock. An ad counts only while now minus this
     * value is under 14400000 ms.
     */
    public static long lastLoadTime;
    public final Handler mainHandler;
    /**
     * Kept so a later showAd call can remove a show that is still pending before it queues its
     * own.
     */
    public ShowAdRunnable showAdRunnable;

    /**
     * The order of steps matters. The callback left by an earlier instance is released first, and
     * only then is the lifecycle registration made and a new callback installed.
     */
    public OpenAppAd(Application application, String adUnitId, boolean openAppRemote, long backgroundCapMillis, long showCapMillis) {
        this.application = application;
        this.adUnitId = adUnitId;
        remoteEnabled = openAppRemote;
        showLoadingDialogEnabled = true;
        showOnResume = true;
        dialogTimeoutMillis = 10000;
        this.backgroundCapMillis = backgroundCapMillis;
        this.showCapMillis = showCapMillis;
        mainHandler = new Handler(Looper.getMainLooper());
        excludedActivities = new ArrayList();
        skipNextStart = true;
        dialogTheme = -1;
        // Calls k() on whatever callback a previous instance left in the static slot, then empties
        // the slot so two instances never hold it at once.
        final a_2 adHandle = AdConfig.activeCallback;
        if (adHandle != null) {
            adHandle.k();
        }
        AdConfig.activeCallback = null;
        Context baseContext = application.getApplicationContext();
        j.e(baseContext, "getApplicationContext(...)");
        AppState.refresh(baseContext);
        // After this call the activity callbacks fire for every activity in the app, starting with
        // the next one created.
        application.registerActivityLifecycleCallbacks(this);
        // If the process lifecycle is already past CREATED, androidx replays the missed events to
        // a new observer at once. skipNextStart, set above, absorbs a replayed ON_START, and the
        // callback is installed below so that a replayed ON_CREATE in onCreate cannot clear it.
        ProcessLifecycleOwner.i.f.a(this);
        // Registers the given unit id under the "AppOpenAd" key, with KeyProvider's default
        // alongside it.
        AdConfig.registerAdId("AppOpenAd", KeyProvider.APP_OPEN_AD_DEFAULT, adUnitId);

        AdConfig.activeCallback = new OpenAdCallback(this,1);
        screenName = "";
    }

    /**
     * Sends at most one ad request per call. Every blocked path logs its reason and returns, and
     * any exception is swallowed.
     */
    public final void loadAd() {
        try {
            Context context = application;
            LogTag TAG = LogTag.OpenAppAd;
            boolean adDisabled = !AdConfig.isAdEnabled;
            boolean isProUser = ActivityUtils.isProUser();
            // With showOnResume true, this needs a non-pro user, no load already in flight and ads
            // enabled. When it fails, the else-chain below only logs, and its final branch also
            // covers the pro-user case.
            if ((!showOnResume || !isProUser) && !AdConfig.isLoading && !adDisabled) {
                boolean webViewEnabled = AppState.isWebViewEnabled(context);
                boolean enableOpenAd = remoteEnabled;
                // A request also needs the remote flag, a network, no purchase, and AppState
                // reporting WebView as enabled. If any one is missing, the failure log below lists
                // all four values.
                if (enableOpenAd && AppState.isNetworkAvailable() && !Purchases.isPurchased && webViewEnabled) {
                    // A loaded ad counts as available for four hours.
                    boolean adAlreadyAvailable = AdConfig.appOpenAd != null && new Date().getTime() - lastLoadTime < 14400000;
                    if (adAlreadyAvailable) {
                        F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.DEBUG, TAG, null, "Ad is already loaded", null), 3);
                        return;
                    }
                    j.f(adUnitId, "id");
                    // The event name puts the result of h_2.q0 on the unit id between "ad_oa_" and
                    // "_requesting".
                    String event = "ad_oa_" + h_2.q0(adUnitId) + "_requesting";
                    Analytics.logEvent(event, event);
                    // Set before the request goes out, so repeat calls log "Already loading ad"
                    // and onStart takes its waiting branch.
                    AdConfig.isLoading = true;
                    // The request start time is written into this q_2, which is shared with the
                    // AdLoadCallback built from it.
                    q_2 loadState = new q_2();
                    loadCallback = new AdLoadCallback(loadState, this);
                    String msg = "low ad id ".concat(adUnitId);
                    j.f(msg, "msg");
                    F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.DEBUG, TAG, null, msg, null), 3);
                    loadState.a = System.currentTimeMillis();
                    Context applicationContext = context.getApplicationContext();
                    u3.f_2 building = new u3.f_2(new r4.a_2(2));
                    AdLoadCallback adLoadCallback = loadCallback;
                    if (adLoadCallback == null) {
                        return;
                    }
                    // The request uses the application context rather than an activity, so it does
                    // not depend on which screen is current.
                    l6_2.a(applicationContext, adUnitId, building, adLoadCallback);
                    return;
                }

                String msg = "loadAppOpenFail : remote enabled:" + enableOpenAd + " network: " + AppState.isNetworkAvailable()
                        + " purchased:" + Purchases.isPurchased + " web view enabled:" + webViewEnabled;
                j.f(msg, "msg");
                F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.DEBUG, TAG, null, msg, null), 3);
                // AdConfig.notifyLoadFailed is called only while some activity is tracked, so a
                // failure before any activity exists is only logged.
                Activity activity = this.currentActivity;
                if (activity != null) {
                    AdConfig.notifyLoadFailed();
                }
                return;
            }
            if (adDisabled) {
                String msg = "can't load ad its disabled by ".concat(ClassTags.className);
                j.f(msg, "msg");
                F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.INFO, TAG, null, msg, null), 3);
            } else if (AdConfig.isLoading) {
                F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.INFO, TAG, null, "Already loading ad", null), 3);
            } else {
                F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.INFO, TAG, null, "Any other ad is showing can't send load request", null), 3);
            }
        }catch (Exception e){

        }
    }

    /**
     * Appends the name of each Class in the list without removing duplicates or earlier entries.
     * Any item that is not a Class fails the cast with a ClassCastException.
     */
    public final void setExcludedActivities(ArrayList list) {
        j.f(list, "list");
        int i = 0;
        for (Object item : list) {
            int next = i + 1;
            // i counts up from 0 and can only go negative if the index wraps past
            // Integer.MAX_VALUE. In that case q8.j.H() runs and null is thrown, which raises a
            // NullPointerException.
            if (i < 0) {
                q8.j.H();
                throw null;
            }
            Class activity = (Class) item;

            ArrayList excluded = excludedActivities;

            excluded.add(activity.getName());

            LogLevel logLevel = LogLevel.INFO;
            LogTag tag = LogTag.OpenAppAd;
            StringBuilder sb = new StringBuilder("Excluded activity: index: ");
            sb.append(i);
            sb.append(" name: ");
            sb.append(activity.getName());
            String msg = sb.toString();
            j.f(msg, "msg");
            F_2.q(F_2.a(N_2.c), null, new LogEntry(logLevel, tag, null, msg, null), 3);
            i = next;
        }
    }

    /**
     * Does the same release as the constructor's first steps: k() is called on the current static
     * callback, then the slot is emptied.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        a_2 adHandle = AdConfig.activeCallback;
        if (adHandle != null) {
            adHandle.k();
        }
        AdConfig.activeCallback = null;
    }

    /**
     * Hands ObserverAction(1, RemoveRunnable(15)) to the owner behind the weak reference, if it
     * still exists. It then drops the reference and closes any loading dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Reference weakReference = AppState.ownerRef;
        if (weakReference != null) {
            OwnerRef owner = (OwnerRef) weakReference.get();
            if (owner != null) {
                owner.i(new ObserverAction(1, new RemoveRunnable(15)));
            }
        }
        AppState.ownerRef = null;
        dismissLoadingDialog();
    }

    /**
     * Checks run in a fixed order: the first-start skip, the global show cap, the background cap,
     * and then the choice between loading, waiting and showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        AppState.refresh(application);
        if (skipNextStart) {
            skipNextStart = false;
            return;
        }

        long cappedUntil = CappingState.cappedUntil;
        long currentTimeMillis = System.currentTimeMillis();
        LogTag TAG = LogTag.OpenAppAd;

        // CappingState.cappedUntil is a static window shared across the app, so a cap set by other
        // code also blocks this resume.
        if (cappedUntil > currentTimeMillis) {
            CappingState.logCapping(TAG);
            Analytics.logEvent("app_resumed_ad_show_capping_active", "app_resumed_ad_show_capping_active");
            return;
        }
        long bgCappedUntil = backgroundCappedUntil;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (bgCappedUntil > currentTimeMillis2) {
            Analytics.logEvent("app_resumed_moved_frm_bg_capping_active", "app_resumed_moved_frm_bg_capping_active");

            StringBuilder sb = new StringBuilder("can't show ad due to capping from background of ");
            // Integer division gives the seconds, so 30000 is logged as 30 and 1500 as 1.
            sb.append(backgroundCapMillis / 1000);
            sb.append(" seconds");
            String msg = sb.toString();
            j.f(msg, "msg");
            F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.DEBUG, TAG, null, msg, null), 3);
            return;
        }
        dismissLoadingDialog();

        ActivityUtils.canShowAd(this);
        // noSplashAd is true when a_2.e holds nothing, and the check ignores how old any ad is.
        boolean noSplashAd = android.support.v4.media.session.a_2.e == null;
        l6_2 openAd = AdConfig.appOpenAd;
        boolean noOpenAd;
        // True only when there is neither a loaded ad nor a load in flight. Either one moves the
        // flow to the later branches.
        if (openAd == null && !AdConfig.isLoading) {
            noOpenAd = true;
        } else {
            noOpenAd = false;
        }
        long timeout = dialogTimeoutMillis;
        // Decision with example states. Nothing loaded and nothing pending starts a load plus a
        // ten-second dialog. A pending load with no ad shows the dialog while it waits. Any held
        // ad goes to showAd(false) when canShowAd allows, and the dialog is closed otherwise.
        if (noSplashAd && noOpenAd) {
            if (showOnResume) {
                if (!skipNextStart) {
                    loadAd();
                    if (ActivityUtils.canShowLoadingDialog(this)) {
                        F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.DEBUG, TAG, null, "from load and show -> app_resume_should_show_open_ad", null), 3);
                        Analytics.logEvent("app_resume_should_show_open_ad", "app_resume_should_show_open_ad");
                        // The dialog and a CapTimer built with false share the same ten-second
                        // timeout. The waiting branch below builds its timer with true instead.
                        showLoadingDialog(timeout);
                        CapTimer capTimer2 = new CapTimer(timeout, this, false);
                        this.capTimer = capTimer2;
                        capTimer2.start();
                        return;
                    }
                    return;
                }
                skipNextStart = false;
                return;
            }
            loadAd();
        } else if (openAd == null && AdConfig.isLoading) {
            if (ActivityUtils.canShowLoadingDialog(this)) {
                showLoadingDialog(timeout);
                CapTimer capTimer = new CapTimer(timeout, this, true);
                this.capTimer = capTimer;
                capTimer.start();
            }
        } else if (ActivityUtils.canShowAd(this)) {
            showAd(false);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Each time the app leaves the foreground, the background cap restarts from now, and any
     * pending dialog timer is cancelled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        backgroundCappedUntil = System.currentTimeMillis() + backgroundCapMillis;
        CapTimer capTimer = this.capTimer;
        if (capTimer != null) {
            capTimer.cancel();
        }
        // The loading dialog is left open while the open ad is showing, and dismissed in every
        // other case.
        if (AdConfig.isShowingOpenAppAd) {
            return;
        }
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Created, started and resumed all record the activity, so currentActivity follows whichever
     * activity moved most recently. The paused and stopped callbacks leave it alone.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        j.f(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        j.f(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        j.f(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        j.f(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        j.f(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        j.f(activity, "activity");
        j.f(bundle, "p1");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        j.f(activity, "activity");
        dismissLoadingDialog();
        // Any activity's destruction drops the dialog; the tracked activity is dropped only when it
        // is the one destroyed. showLoadingDialog then builds a new dialog on the live activity.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        loadingDialog = null;
    }

    /**
     * Only clears reloadOnDismiss and logs the new value.
     */
    public final void onAdDismissed() {
        reloadOnDismiss = false;
        F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.INFO, LogTag.OpenAppAd, null, "Reload Open Ad On Dismiss: false", null), 3);
    }

    /**
     * Cancels the timer before dismissing, and keeps the dialog object so showLoadingDialog can
     * reuse it. Exceptions from either step are ignored.
     */
    public final void dismissLoadingDialog() {
        try {
            CapTimer capTimer = this.capTimer;
            if (capTimer != null) {
                capTimer.cancel();
            }
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The gates run in order: ads enabled, not purchased, not a pro user, activity not excluded,
     * an ad fresh enough, and the remote flag on. Only after all of them is a ShowAdRunnable
     * posted.
     */
    public final void showAd(boolean forceReload) {
        try {
            boolean adEnabled = AdConfig.isAdEnabled;
            LogTag TAG = LogTag.OpenAppAd;
            if (!adEnabled) {
                String msg = "App Open disabled by class: ".concat(ClassTags.className);
                j.f(msg, "msg");
                F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.INFO, TAG, null, msg, null), 3);
            } else {
                Logger.log(LogLevel.INFO, TAG, "App Open enabled by class: ".concat(ClassTags.className), (Throwable) null);

                if (!Purchases.isPurchased) {
                    boolean isProUser = ActivityUtils.isProUser();

                    if (isProUser) {
                        return;
                    }

                    ArrayList excluded = excludedActivities;
                    String name = null;
                    // An empty list only triggers a hint log and does not stop the show.
                    if (excluded.isEmpty()) {
                        Logger.log(LogLevel.INFO, TAG, "You can pass excluded array list of activities e.g:  OpenAppAd(this, ads ids ).setExcludedActivities(arrayListOf(HomeActivity::class.java))", (Throwable) null);
                    }

                    Activity activity = currentActivity;
                    if (activity != null) {
                        name = activity.getClass().getName();

                    }
                    // The show continues only when q8.i_2.L returns false for the excluded list
                    // and the current class name. That name is null when no activity is tracked.
                    if (!q8.i_2.L(excluded, name)) {
                        StringBuilder sb = new StringBuilder("isShowingOpenAppAd: ");
                        sb.append(AdConfig.isShowingOpenAppAd);
                        sb.append(" isShowingInterAd: ");
                        sb.append(AdConfig.isShowingInterAd);
                        LogLevel debugLevel = LogLevel.DEBUG;
                        Logger.log(debugLevel, TAG, sb.toString(), (Throwable) null);

                        StringBuilder sb2 = new StringBuilder("Will show ad open isOpenAdAvailable: ");
                        sb2.append(AdConfig.appOpenAd != null && new Date().getTime() - lastLoadTime < 14400000);
                        sb2.append(" isSplashOpenAdAvailable: ");
                        sb2.append(android.support.v4.media.session.a_2.e != null && new Date().getTime() - lastLoadTime < 14400000);
                        Logger.log(debugLevel, TAG, sb2.toString(), (Throwable) null);

                        // Either a fresh loaded ad or a fresh a_2.e is enough. When neither
                        // exists, the dialog is closed and a new load is started instead.
                        boolean isOpenAdAvailable = AdConfig.appOpenAd != null && new Date().getTime() - lastLoadTime < 14400000;
                        if (!isOpenAdAvailable) {
                            boolean isSplashAdAvailable = android.support.v4.media.session.a_2.e != null && new Date().getTime() - lastLoadTime < 14400000;
                            if (!isSplashAdAvailable) {
                                Logger.log(debugLevel, TAG, "ad not available", (Throwable) null);

                                dismissLoadingDialog();
                                loadAd();
                                return;
                            }
                        }

                        if (!remoteEnabled) {
                            Logger.log(debugLevel, TAG, "open ad remote disabled", (Throwable) null);

                            return;
                        }

                        // When forceReload is false, a one-second dialog is shown and the post
                        // delay becomes 1000. When it is true, no dialog appears and the delay
                        // keeps its last value.
                        if (showLoadingDialogEnabled && !forceReload) {
                            showLoadingDialog(1000);
                            showDelay = 1000;
                        }

                        // This check comes after the dialog was opened, so when an ad is already
                        // showing the dialog is closed again before returning.
                        if (AdConfig.isShowingOpenAppAd) {
                            dismissLoadingDialog();
                            Logger.log(debugLevel, TAG, "can't show new loading dialog ad is already showing", (Throwable) null);

                            return;
                        }

                        LoadingDialog loadingDialog2 = loadingDialog;
                        if (loadingDialog2 != null) {
                            if (loadingDialog2.timer != null) {
                                loadingDialog2.timer.f(0L);
                            }
                        }
                        long delayMs = showDelay;
                        // A show still queued from an earlier call is dropped first.
                        if (showAdRunnable != null) {
                            mainHandler.removeCallbacks(showAdRunnable);
                        }

                        // With showDelay 1000, the runnable runs one second after the dialog
                        // appears. forceReload is passed through to it unchanged.
                        showAdRunnable = new ShowAdRunnable(this, forceReload);
                        mainHandler.postDelayed(showAdRunnable, delayMs);

                        StringBuilder sb3 = new StringBuilder("current activity:");
                        sb3.append(name);
                        Logger.log(LogLevel.INFO, TAG, sb3.toString(), (Throwable) null);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the dialog if needed, then shows it with the progress view visible and the content
     * hidden. It posts DialogRunnable(12) on the dialog's own handler after delayMillis, for
     * example 10000 from onStart or 1000 from showAd.
     */
    public final void showLoadingDialog(long delayMillis) {
        LogTag TAG = LogTag.OpenAppAd;
        try {
            LoadingDialog loadingDialog2 = this.loadingDialog;

            // A dialog is built only on a current activity that ActivityUtils.isActivityAlive
            // accepts. Otherwise the field stays null and the flow falls through to the log below.
            if (loadingDialog2 == null) {
                Activity activity = this.currentActivity;
                if (activity != null && ActivityUtils.isActivityAlive(activity)) {
                    Activity activity2 = this.currentActivity;
                    if (activity2 == null) {
                        return;
                    } else {
                        this.loadingDialog = new LoadingDialog(activity2, this.dialogTheme, new OpenAdCallback(this, 0));
                    }
                }
            }
            Dialog dialog = this.loadingDialog;
            // showing stays null when no dialog exists. That null is passed to j.a together with
            // Boolean.FALSE and also appears in the log.
            Boolean showing = dialog != null ? Boolean.valueOf(dialog.isShowing()) : null;
            if (j.a(showing, Boolean.FALSE)) {
                Activity activity3 = this.currentActivity;
                if (activity3 != null && ActivityUtils.isActivityAlive(activity3)) {
                    LoadingDialog dialog2 = this.loadingDialog;
                    if (dialog2 != null) {
                        View view = dialog2.progressView;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }

                        View view2 = dialog2.contentView;
                        if (view2 != null) {
                            view2.setVisibility(View.GONE);
                        }
                        dialog2.show();

                        // The runnable goes to the dialog's handler, not to mainHandler, so
                        // removing ShowAdRunnable in showAd does not affect it.
                        dialog2.handler.postDelayed(new DialogRunnable(12, dialog2), delayMillis);
                    }

                    return;
                }
            }

            // Reached whenever no dialog was shown. The log records both the showing value and
            // whether the current activity is alive, with null where there is no dialog or no
            // activity.
            LogLevel debugLevel = LogLevel.DEBUG;
            StringBuilder sb = new StringBuilder("dialog showing:").append(showing).append(" activity alive:");
            Activity activity4 = this.currentActivity;
            sb.append(activity4 != null ? Boolean.valueOf(ActivityUtils.isActivityAlive(activity4)) : null);
            String msg = sb.toString();
            j.f(msg, "msg");
            F_2.q(F_2.a(N_2.c), null, new LogEntry(debugLevel, TAG, null, msg, null), 3);
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder("error showing dialog:");
            sb2.append(e.getMessage());
            String msg = sb2.toString();
            j.f(msg, "msg");
            F_2.q(F_2.a(N_2.c), null, new LogEntry(LogLevel.ERROR, TAG, e, msg, null), 3);
        }
    }

}
