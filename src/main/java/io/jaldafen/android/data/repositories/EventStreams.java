/*
 * Publishes app-wide events through one shared flow, which others may only read through
 * publicEvents. It also creates a coroutine scope on the IO dispatcher when the class is first
 * loaded.
 */
package io.jaldafen.android.data.repositories;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import scopes.ScopeFactory;

/**
 * Shared event flow, a read-only view of it, and a coroutine scope on the IO dispatcher.
 */
public abstract class EventStreams {
    /**
     * There is no replay, so a late subscriber sees only later events; up to 16 events are
     * buffered for slow subscribers before emit suspends.
     */
    public static final MutableSharedFlow<Object> events =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    public static final SharedFlow<Object> publicEvents =
            FlowKt.asSharedFlow(EventStreams.events);
    public static final CoroutineScope storage;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        storage = ScopeFactory.INSTANCE.create(dispatcher);
    }
}
