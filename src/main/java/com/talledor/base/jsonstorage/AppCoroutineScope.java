/*
 * Supplies a CoroutineScope whose context is fixed at construction: the no-argument constructor
 * builds one from the main dispatcher plus a SupervisorJob, and the other wraps a context it is
 * given. The kind field only changes what toString returns; getCoroutineContext returns the same
 * context in either case.
 */
package com.talledor.base.jsonstorage;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AppCoroutineScope implements CoroutineScope {
    // 0 when built on the default context, 1 when wrapping a given context
    public final int kind;
    public final CoroutineContext context;

    public AppCoroutineScope() {
        kind = 0;
        CoroutineDispatcher coroutineDispatchers = Dispatchers.getMain();
        // The SupervisorJob has no parent, so a failing child coroutine does not cancel its
        // siblings or this scope.
        this.context = coroutineDispatchers.plus(SupervisorKt.SupervisorJob(null));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        switch (kind) {
            case 0:
                return context;
            default:
                return context;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "CoroutineScope(coroutineContext=" + context + ")";
            default:
                return super.toString();
        }
    }

    public AppCoroutineScope(CoroutineContext context) {
        kind = 1;
        this.context = context;
    }
}
