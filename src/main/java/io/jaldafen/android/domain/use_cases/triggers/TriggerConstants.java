/*
 * Exposes DEFAULT_VALUE of 0; as a compile-time constant it is inlined, so reading it does not run
 * the static block.
 */
package io.jaldafen.android.domain.use_cases.triggers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import scopes.ScopeFactory;

public abstract class TriggerConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ScopeFactory.INSTANCE.create(dispatcher);
    }
}
