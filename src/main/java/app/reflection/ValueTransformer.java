package app.reflection;

import kotlin.reflect.KProperty;

/**
 * Turns one value into another, using the property that goes with the value.
 */
public interface ValueTransformer<T> {
    T transform(Object value, KProperty<?> id);
}
