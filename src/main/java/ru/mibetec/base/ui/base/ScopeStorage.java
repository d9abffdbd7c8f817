/*
 * A singleton whose static HashMap is shared across the whole process.
 */
package ru.mibetec.base.ui.base;

import java.util.HashMap;

public final class ScopeStorage {
    public static final ScopeStorage INSTANCE = new ScopeStorage();

    public static final HashMap entries = new HashMap<>();
}
