package io.jaldafen.android.domain.use_cases.popup;

import android.app.Activity;
import android.content.Context;

import appstate.AppStateHolder;

import clicks.ChoiceCallback;

import com.talledor.base.jsonstorage.AppCoroutineScope;

import dispatchers.CoroutineDispatchers;
import dispatchers.IoDispatcher;

import errorformat.ApiErrorFormatter;

import io.jaldafen.android.application.ApplicationContext;
import io.jaldafen.android.application.ShowPopupContinuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.D_2;
import kotlinx.coroutines.M_2;
import kotlinx.coroutines.internal.n_2;
import kotlinx.coroutines.n0;
import kotlinx.coroutines.v0_2;

import popupmessage.PopUpMessage2;

import scopes.ScopeFactory;

/**
 * showJob and popupStorage are static, so every show call shares them.
 */
public abstract class PopupLauncher {
    public static v0_2 showJob;
    public static final AppCoroutineScope popupStorage;

    static {
        CoroutineDispatchers dispatcher = M_2.a;
        popupStorage = ScopeFactory.create(IoDispatcher.INSTANCE);
    }

    /**
     * Returns Unit at once when no activity is found; otherwise COROUTINE_SUSPENDED if the popup
     * call suspends, else Unit.
     */
    public static final Object show(PopUpMessage2 message, ShowPopupContinuation continuation) {
        ChoiceCallback callback = new ChoiceCallback(message, 4);

        // Cancel the previous show job before launching a new one.
        n0 job = showJob;
        if (job != null) {
            job.a(null);
        }

        // The delay coroutine is launched before the activity check, so it runs even when no popup
        // is shown.
        showJob = D_2.D(popupStorage, null, null, new ShowPopUpDelayCoroutine(callback, null), 3);

        ApplicationContext applicationContext = ApplicationContext.INSTANCE;
        ApiErrorFormatter.getInstance();
        // The tracked current activity wins; the app-state context is used only if it is itself an
        // Activity.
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

        CoroutineDispatchers dispatcher = M_2.a;
        Object popup = D_2.L(n_2.a, new ShowPopUpCoroutine(activity, message, null), continuation);

        // Any result that does not suspend is reported as Unit, and the popup value is dropped.
        return popup == CoroutineSingletons.COROUTINE_SUSPENDED ? popup : Unit.INSTANCE;
    }
}
