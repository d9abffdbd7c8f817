package io.jaldafen.android.domain.use_cases.triggers;

import dispatchers.CoroutineDispatchers;
import dispatchers.IoDispatcher;

import kotlinx.coroutines.M_2;

import scopes.ScopeFactory;

/**
 * Loading this class creates a coroutine scope on the IO dispatcher.
 */
public abstract class TriggerConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        CoroutineDispatchers dispatcher = M_2.a;
        ScopeFactory.create(IoDispatcher.INSTANCE);
    }
}
