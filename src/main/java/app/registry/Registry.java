/*
 * Keeps the given AppCheckProvider callback alongside an entries HashMap that starts empty.
 */
package app.registry;

import app.appcheck.AppCheckProvider;

import android.content.Context;

import java.util.HashMap;

public final class Registry {

    public final HashMap entries = new HashMap<>();
    public final AppCheckProvider callback;

    public Registry(Context context, AppCheckProvider callback) {
        this.callback = callback;
    }
}
