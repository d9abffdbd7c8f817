package app.reflection;

import kotlin.reflect.x;

/**
 * Extends the transformer with a way to store a value into a target under the given x id.
 */
public interface ValueAssigner extends ValueTransformer {
    void assign(x id, Object target, Object value);
}
