package com.talledor.base.jsonstorage;

import coroutinedispatch.CoroutineDispatchers;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.B_2;
import kotlinx.coroutines.D_2;
import kotlinx.coroutines.M_2;
import kotlinx.coroutines.internal.n_2;

/**
 * The context is fixed at construction. kind records which constructor ran and affects only
 * toString.
 */
public final class AppCoroutineScope implements B_2 {
    // 0 when built on the default context, 1 when wrapping a given context
    public final int kind;
    public final CoroutineContext context;

    public AppCoroutineScope() {
        kind = 0;
        CoroutineDispatchers coroutineDispatchers = M_2.a;
        // The context is built once here and never replaced, because the field is final.
        this.context = n_2.a.plus(D_2.d());
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Both branches return the same context, so kind makes no difference to this getter.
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
            // Only a scope wrapping a given context prints that context. The default-built scope
            // keeps Object.toString.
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
