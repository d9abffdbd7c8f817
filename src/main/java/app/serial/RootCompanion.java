/*
 * Companion whose serializer() returns the shared ListItems instance on every call.
 */
package app.serial;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class RootCompanion {

    @NotNull
    public final Serializer serializer() {
        return ListItems.INSTANCE;
    }
}
