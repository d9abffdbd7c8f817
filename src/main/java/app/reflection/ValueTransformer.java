package app.reflection;

import kotlin.reflect.x;

/**
 * Turns one value into another, using the x id that goes with the value.
 */
public interface ValueTransformer {
    Object transform(Object value, x id);
}
