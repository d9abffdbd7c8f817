package app.reflect

import kotlin.reflect.jvm.internal.impl.types.b0
import types.captured.CapturedType

/**
 * Checks whether the given type is a captured type.
 */
object TypeParameterCheck : (b0) -> Boolean {
    override fun invoke(type: b0): Boolean {
        // The check applies to the result of o(), not directly to type.
        return type.o() is CapturedType
    }
}
