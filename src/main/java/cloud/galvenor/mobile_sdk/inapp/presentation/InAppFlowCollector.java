/*
 * Collects pairs of an InApp and its Timestamp from a delayed flow and passes each one to the
 * owning InAppMessageManagerImpl. For every element it logs the in-app's id, then runs the
 * manager's handling block on the main dispatcher. The collector is suspended until that block
 * finishes.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp;
import cloud.galvenor.mobile_sdk.models.Timestamp;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class InAppFlowCollector implements FlowCollector {
    public final InAppMessageManagerImpl owner;

    public InAppFlowCollector(InAppMessageManagerImpl inAppMessageManagerImpl) {
        this.owner = inAppMessageManagerImpl;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Each element must be a Pair of InApp and Timestamp, or the casts throw
        // ClassCastException.
        Pair pair = (Pair) object;
        InApp inApp = (InApp) pair.component1();
        long timestamp = ((Timestamp) pair.component2()).unbox_impl();
        String message = "Got in-app from DelayedManager: " + inApp.getId();
        com.fasterxml.jackson.databind.util.g_2.s(this.owner, message);
        Object result = BuildersKt.withContext(MainDispatcherLoader.dispatcher,
                new InAppMessageManagerImpl$handleInAppFromDelayedManager$2$1(this.owner, inApp, timestamp, null), continuation);
        // Returning COROUTINE_SUSPENDED lets the caller resume later. Otherwise the block finished
        // inline and emit completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
