/*
 * Supplies one IO-dispatcher scope, built when the class loads, on which PopupLauncher records
 * whether a pop-up's page loaded.
 */
package io.jaldafen.android.domain.use_cases.popup;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import scopes.ScopeFactory;

public abstract class PopupStorage {
    public static final CoroutineScope storage;

    static {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        storage = ScopeFactory.INSTANCE.create(Dispatchers.getIO());
    }
}
