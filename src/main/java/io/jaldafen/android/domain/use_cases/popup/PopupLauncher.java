/*
 * Shows a pop-up message on the current activity as a suspend call. Each call cancels the previous
 * delayed-show job held in the static showJob and launches a new one on its own IO scope. That job
 * gets a callback that records, on PopupStorage's scope, whether the page loaded. The call then
 * finds an activity and runs the show on the main dispatcher. The delay job is launched even when
 * no activity is found.
 */
package io.jaldafen.android.domain.use_cases.popup;

import android.app.Activity;
import android.content.Context;

import appstate.AppStateHolder;

import dispatch.LoadWebViewObserver;

import io.jaldafen.android.application.ApplicationContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import io.jaldafen.android.data.network.wss_responses.PopUpMessage;

import scopes.ScopeFactory;

public abstract class PopupLauncher {
    /**
     * Holds only the latest show call's delay job, so the next call can cancel it.
     */
    public static Job showJob;
    public static final CoroutineScope popupStorage;

    static {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        popupStorage = ScopeFactory.INSTANCE.create(Dispatchers.getIO());
    }

    public static final Object show(PopUpMessage message, Continuation<? super Unit> continuation) {
        // Each load event of the pop-up's page stores the pop-up as shown or not.
        LoadWebViewObserver callback = loaded -> BuildersKt.launch(PopupStorage.storage, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> new MarkPopUpShownCoroutine(message, loaded).run(c));

        // Cancel the previous show job before launching a new one.
        Job job = showJob;
        if (job != null) {
            job.cancel(null);
        }

        showJob = BuildersKt.launch(popupStorage, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> new ShowPopUpDelayCoroutine(callback).run(c));

        ApplicationContext.getInstance();
        // Prefers the tracked current activity and falls back to the app-state context only when
        // that context is itself an Activity.
        Activity activity = ApplicationContext.activityHolder.currentActivity;
        if (activity == null) {
            Context context = AppStateHolder.INSTANCE.getContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
        }
        // No activity to show the popup on.
        if (activity == null) {
            return Unit.INSTANCE;
        }

        Dispatchers dispatcher = Dispatchers.INSTANCE;
        Activity shownOn = activity;
        Object popup = BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> new ShowPopUpCoroutine(shownOn, message).run(), continuation);

        // Returns the suspension marker when the main-thread work suspended, so the caller resumes
        // later; otherwise the work has finished and Unit is returned.
        return popup == CoroutineSingletons.COROUTINE_SUSPENDED ? popup : Unit.INSTANCE;
    }
}
