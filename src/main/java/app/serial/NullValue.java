/*
 * Singleton JsonValue whose label, and so its toString, is "null"; serializer() returns the shared
 * FragmentFactory instance on every call.
 */
package app.serial;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class NullValue extends JsonValue {

    @NotNull
    public static final NullValue INSTANCE = new NullValue();

    @NotNull
    public final Serializer serializer() {
        return FragmentFactory.INSTANCE;
    }

    @Override
    public final String getLabel() {
        return "null";
    }

    @Override
    public final boolean isNullable() {
        return false;
    }
}
