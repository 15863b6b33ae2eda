/*
 * Ties a coroutine to the owner's started state: onStart launches a job in the owner's lifecycle
 * scope and keeps it in job, and onStop cancels that job and clears the field, so each onStart
 * begins a fresh collection.
 */
package com.brilaro.smart.vpn.blue.presentation.utils.extentions;

import coroutines.CoroutineLauncher;
import coroutines.Job;
import coroutines.LaunchedJob;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import flows.CollectSuspendLambda;

public final class FlowExtKt$collectWhileStarted$1 implements DefaultLifecycleObserver {
    public LaunchedJob job;

    @Override
    public final void onStop(LifecycleOwner owner) {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Cleared after cancelling so a later onStop without a new start finds null and does
        // nothing.
        this.job = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Collection runs in the owner's lifecycle scope until the next onStop
        this.job = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, new CollectSuspendLambda(null), 3);
    }
}
