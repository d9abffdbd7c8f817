package io.jaldafen.android.data.repositories;

import com.talledor.base.jsonstorage.AppCoroutineScope;

import dispatchers.CoroutineDispatchers;
import dispatchers.IoDispatcher;

import kotlinx.coroutines.M_2;
import kotlinx.coroutines.flow.M0_2;
import kotlinx.coroutines.flow.S0_2;
import kotlinx.coroutines.flow.j_2;

import scopes.ScopeFactory;

/**
 * Shared event flow, a read-only view of it, and a coroutine scope on the IO dispatcher.
 */
public abstract class EventStreams {
    /**
     * Created once at class load, so every subscriber shares this single instance.
     */
    public static final S0_2 events =
            j_2.b(0, 16, null, 5);
    /**
     * Wraps the same events instance, so it sees everything emitted there.
     */
    public static final M0_2 publicEvents =
            new M0_2(EventStreams.events);
    public static final AppCoroutineScope storage;

    static {
        CoroutineDispatchers dispatcher = M_2.a;
        // Built in the static initializer, before any member of this class is used.
        storage = ScopeFactory.create(IoDispatcher.INSTANCE);
    }
}
