package app.reflection;

import kotlin.reflect.KProperty;

/**
 * Extends the transformer with a way to store a value into a target under the given property.
 */
public interface ValueAssigner<T> extends ValueTransformer<T> {
    void assign(KProperty<?> id, Object target, T value);
}
