package io.jaldafen.android.domain.use_cases.popup;

import com.talledor.base.jsonstorage.AppCoroutineScope;

import dispatchers.CoroutineDispatchers;
import dispatchers.IoDispatcher;

import kotlinx.coroutines.M_2;

import scopes.ScopeFactory;

/**
 * Holds one coroutine scope on the IO dispatcher, built when the class loads.
 */
public abstract class PopupStorage {
    public static final AppCoroutineScope storage;

    static {
        CoroutineDispatchers dispatcher = M_2.a;
        storage = ScopeFactory.create(IoDispatcher.INSTANCE);
    }
}
